/*
 * Builds and describes one attribute-declaration record that carries a name string, a list of type
 * variables, a type, an "empty" expression and an append operation, plus source-grammar and
 * source-location annotations. Instances come from the constructors, from Factory.invoke with
 * positional arrays, or from Prodleton.reify, which type-checks an AST before building one.
 * Children are held as possibly pending values, and the getters demand and cache them on first
 * use. When a node is decorated, its attribute values come from the shared static tables, which
 * stay empty until initProductionAttributeDefinitions fills them. Those equations give the name,
 * type scheme, empty value and operation, an equality test against an inherited comparison node,
 * and dispatchers that choose how accesses and definitions of the attribute are built, with a
 * plain '=' definition turned into an error.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.modification.collection.NOperation;
import silver.compiler.modification.collection.PsynAppendColAttributeDef;
import silver.compiler.modification.collection.PsynBaseColAttributeDef;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.langutil.Perr;

public final class PmonoidDcl extends NAttributeDclInfo {
  
  /**
   * Child positions. They must agree with the constructor parameter order, the getChild switch,
   * the Factory's children[0..4] and the reify child order. The equations read children through
   * them, as in context.childAsIs(i_fn).
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  public static final int i_empty = 3;
  public static final int i_append = 4;
  /**
   * Entries 0 and 1 are null because fn is a String and bound is a list, neither of them a tree
   * type named here. Entries 2 to 4 give the tree types of ty, empty and append.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:core:Expr", "silver:compiler:modification:collection:Operation"};
  /**
   * The local-attribute count is taken from the grammar's Init class. All the per-local arrays
   * below are sized from it, so they stay the same length.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_monoidDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute index of the nonterminal. Indexes with no equation in
   * initProductionAttributeDefinitions stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One entry per child, five in all. Entries for fn and bound are never given an array, because
   * those children are not decorated with inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  
  static {
    // Sizes each decorable child's inherited-attribute array to its own nonterminal's count, so
    // equations can be stored by attribute index.
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_empty] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[i_append] = new Lazy[NOperation.num_inh_attrs];
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for the nonterminal's inherited attributes but only used through
   * getForwardInheritedAttributes. This production never forwards (hasForward is false).
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever value the caller passed, possibly still pending. The
   * matching getter overwrites it with the demanded result, so each child is demanded at most once
   * through the getters.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  private Object child_empty;
  private Object child_append;
  
  /**
   * Full constructor. The other three constructors delegate here: isUniqueInvocation defaults to
   * false, origin defaults to null, or both. The uniqueness flag and both annotations go to the
   * superclass, and the five children are stored as given without being demanded.
   */
  public PmonoidDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
    this.child_empty = c_empty;
    this.child_append = c_append;
  }
  public PmonoidDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PmonoidDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PmonoidDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Demands the stored fn value, casts it to StringCatter and writes it back into the field. Later
   * calls and getChildLazy then see the already-demanded value.
   */
  public final StringCatter getChild_fn() {
    StringCatter result = (StringCatter)Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  /**
   * Same demand-and-cache pattern as getChild_fn. The bound child must demand to a ConsCell list,
   * or the cast throws.
   */
  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell)Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  public final NType getChild_ty() {
    NType result = (NType)Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  public final NExpr getChild_empty() {
    NExpr result = (NExpr)Util.demand(child_empty);
    child_empty = result;
    return result;
  }
  public final NOperation getChild_append() {
    NOperation result = (NOperation)Util.demand(child_append);
    child_append = result;
    return result;
  }
  /**
   * Forces the child at the given position through its getter, so the field is replaced by its
   * demanded value. Any index outside 0 to 4 yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
      case 3: return getChild_empty();
      case 4: return getChild_append();
      default: return null;
    }
  }
  /**
   * Returns the stored field without demanding it. The result may be pending or already demanded,
   * depending on whether a getter ran before.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_fn;
      case 1: return child_bound;
      case 2: return child_ty;
      case 3: return child_empty;
      case 4: return child_append;
      default: return null;
    }
  }
  /**
   * No child has a decoration site here, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Reads the shared static table, so every instance of this production uses the same equations. A
   * slot left unfilled gives null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Rebuilds an undecorated copy. fn and bound are reused as stored, since they are never
   * decorated. ty, empty and append come from the decorated context's undecorated children, and
   * both annotations are carried over unchanged.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PmonoidDcl(
      child_fn,
      child_bound,
      context.childUndecoratedLazy(i_ty),
      context.childUndecoratedLazy(i_empty),
      context.childUndecoratedLazy(i_append),
      anno_silver_compiler_definition_env_sourceGrammar,
      anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * This production defines all its attributes directly, so evalForward is only reached if that
   * answer is ignored, and it then throws an internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:monoidDcl erroneously claimed to forward");
  }
  /**
   * Always hands back the shared array, which no code here fills.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * The local tables are indexed by key with no extra check. With num_local_attrs entries, a key
   * at or past that count throws an array index exception.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Names come from occurs_local, which has the same length as the local tables.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:monoidDcl";
  }
  /**
   * Checks each child's runtime type against its declared type, in the order fn, bound, ty, empty,
   * append. This demands every child along the way. A failed unification throws, and a
   * SilverException raised inside a check is rewrapped in a TraceException naming that child, so
   * the first mismatched child is the one reported.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_empty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'empty' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:Operation"), Reflection.getType(this.getChild_append()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'append' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
    }
    // The result type is fixed, because this production has no type parameters to fill in from the
    // children.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Fills synthesizedAttributes. Each Lazy runs with the decorated node as context, and nothing
   * here is evaluated until an attribute is demanded. Until this method runs, getSynthesized
   * returns null for every index.
   */
  static void initProductionAttributeDefinitions() {
    
    // The full name is the fn string child taken as is, with no qualification added here.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return context.childAsIs(i_fn);
      }
    };
    
    // Every node of this production reports the same key, namely its own production name. Keys
    // therefore tell productions apart but never distinguish two monoid declarations.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return new StringCatter("silver:compiler:extension:autoattr:monoidDcl");
      }
    };
    
    // Equality against the inherited compareTo node. That node is matched as another monoid
    // declaration, and its name, type scheme, empty expression and operation are compared with
    // this node's.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        /* The value being matched against. */
        final Thunk<DecoratedNode> __SV_LOCAL_11954___match_expr_11951 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        // The scrutinee is the inherited compareTo node. It is read only when the match below
        // runs.
        return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
        }});
        
        /* Perform pattern matching, in order. */
        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        // Fallback used when the other node never becomes a monoid declaration, even after
        // following its forwards. This fallback's value is false, from the return below.
        final Thunk<Boolean> __SV_LOCAL_11952___match_fail_11953 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return (Boolean)Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr DclInfo.sv:44:4\n")));
        }});
        
        return false;
        }}).eval();
        }});
        
        // Loops over the scrutinee. If it is a PmonoidDcl, the four comparisons decide the result.
        // Otherwise the loop moves to its forward and tries again, and a node without a forward
        // falls to the fallback.
        return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
          /* Match rule pattern 1 */
          if(scrutineeIter.getNode() instanceof PmonoidDcl) {
            /* Bind the children to pattern variables. */
            final Thunk<StringCatter> __SV_LOCAL___pv11973___sv_pv_11974_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
            return (StringCatter) scrutinee.childAsIs(i_fn);
            }});
            final Thunk<ConsCell> __SV_LOCAL___pv11975___sv_pv_11976_bound2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
            return (ConsCell) scrutinee.childAsIs(i_bound);
            }});
            final Thunk<DecoratedNode> __SV_LOCAL___pv11977___sv_pv_11978_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return (DecoratedNode) scrutinee.childDecorated(i_ty);
            }});
            final Thunk<DecoratedNode> __SV_LOCAL___pv11979___sv_pv_11980_empty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return (DecoratedNode) scrutinee.childDecorated(i_empty);
            }});
            final Thunk<DecoratedNode> __SV_LOCAL___pv11981___sv_pv_11982_append2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return (DecoratedNode) scrutinee.childDecorated(i_append);
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            // Each nested failure thunk just defers to the one outside it, and the chain ends at
            // the outer fallback. A failure at any depth therefore produces the same false result.
            final Thunk<Boolean> __SV_LOCAL_11971___match_fail_11972 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            return (Boolean)__SV_LOCAL_11952___match_fail_11953.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            final Thunk<Boolean> __SV_LOCAL_11969___match_fail_11970 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            return (Boolean)__SV_LOCAL_11971___match_fail_11972.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            final Thunk<Boolean> __SV_LOCAL_11967___match_fail_11968 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            return (Boolean)__SV_LOCAL_11969___match_fail_11970.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            final Thunk<Boolean> __SV_LOCAL_11965___match_fail_11966 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            return (Boolean)__SV_LOCAL_11967___match_fail_11968.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            return (Boolean)__SV_LOCAL_11965___match_fail_11966.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            // Re-binds the pattern variables under local names. Each is still a thunk, so the
            // other node's children are only decorated when a comparison reaches them.
            final Thunk<DecoratedNode> __SV_LOCAL_11962_append2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return (DecoratedNode)__SV_LOCAL___pv11981___sv_pv_11982_append2.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            final Thunk<DecoratedNode> __SV_LOCAL_11961_empty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
            return (DecoratedNode)__SV_LOCAL___pv11979___sv_pv_11980_empty2.eval();
            }});
            
            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
            final Thunk<StringCatter> __SV_LOCAL_11960_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
            return (StringCatter)__SV_LOCAL___pv11973___sv_pv_11974_fn2.eval();
            }});
            
            // A conjunction of four tests: the fn strings are equal by String Eq, the typeScheme
            // values are equal by PolyType Eq, the unparsed empty expressions are equal as
            // strings, and the undecorated append operations are equal by Operation Eq. The &&
            // operators short-circuit, so if the names match but the empties unparse as "0" and
            // "1", the result is false and the operations are never compared.
            return ((Boolean)(new Isilver_core_Eq_String().getMember_eq()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_fn), __SV_LOCAL_11960_fn2}, null)) && ((Boolean)(((NodeFactory<Object>)Util.uncheckedCast((new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType)).getMember_eq()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return ((DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
            }})}, null)) && ((Boolean)(new Isilver_core_Eq_String().getMember_eq()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_empty, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return ((DecoratedNode)__SV_LOCAL_11961_empty2.eval()).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
            }})}, null)) && ((Boolean)(((NodeFactory<Object>)Util.uncheckedCast((new Isilver_core_Eq_a0(silver.compiler.modification.collection.Init.silver_core_compareTo__ON__silver_compiler_modification_collection_Operation, silver.compiler.modification.collection.Init.silver_core_isEqual__ON__silver_compiler_modification_collection_Operation)).getMember_eq()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_append)), Thunk.transformUndecorate(__SV_LOCAL_11962_append2)}, null));
            }}).eval();
            }}).eval();
            }}).eval();
            }}).eval();
            }}).eval();
            }}).eval();
            }}).eval();
            }}).eval();
          }
          
          
          /* If that pattern does not apply, forward, and try again. */
          
          if (scrutineeIter.getNode().hasForward())
          { DecoratedNode dn = scrutineeIter.forward();
            // Moves to the forwarded node and repeats the instanceof test, so a production that
            // forwards to a monoid declaration can still compare equal.
            scrutineeIter = dn;
            continue;
          } else
          {
          
        // Reached only when the current node is not a PmonoidDcl and has no forward.
        return (Boolean) __SV_LOCAL_11952___match_fail_11953.eval();
        }
        }
        }
        }.eval(context, (DecoratedNode) __SV_LOCAL_11954___match_expr_11951.eval());
        }}).eval();
        }}).eval();
      }
    };
    
    // The type scheme is a polymorphic type. It quantifies over the bound type-variable list and
    // uses the undecorated ty child as its body.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return new PpolyType(false, context.childAsIsLazy(i_bound), Thunk.<NType>transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    
    // A constant true for every node of this production.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return true;
      }
    };
    
    // Gives back the empty expression in undecorated form, so a consumer can decorate it in its
    // own context rather than this node's.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return (NExpr)context.childDecorated(i_empty).undecorate();
      }
    };
    
    // The operation is also returned undecorated, for the same reason as emptyVal.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return (NOperation)context.childDecorated(i_append).undecorate();
      }
    };
    
    // Returns the decorated-access handler factory partially applied with position 0 given as
    // open, leaving the remaining arguments to the caller.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    // For an undecorated access, the bounce-decorate handler is partially applied with a thunk.
    // That thunk yields the same handler factory used for decorated access, so both paths end in
    // the same handler.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
        }})});
      }
    };
    
    // The data-access path uses its own handler factory, applied the same way as the decorated
    // one.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PsynDataAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    // The plain definition dispatcher returns a four-argument function. Per its getType, the
    // arguments are a decorated DefLHS, a decorated QNameAttrOccur, an Expr and a Location. It
    // always builds an error definition carrying a one-element error list and passes all four
    // arguments through unchanged.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return new NodeFactory<NProductionStmt>() { public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return new PerrorAttributeDef(true, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // The error is placed at args[3], the Location argument, and its origin is made fresh from
        // the lambda's origin context.
        return new Perr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Util.demandIndex(args, 3);
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // The message starts with the name synthesized on args[1], the decorated attribute
        // occurrence, and is followed by the fixed text. For a name "x", it reads "x is a monoid
        // collection attribute, and you must use ':=' or '<-', not '='."
        return ((DecoratedNode)Util.demandIndex(args, 1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
        }}), new StringCatter(" is a monoid collection attribute, and you must use ':=' or '<-', not '='.")}, null);
        }}));
        }}), ConsCell.nil);
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Util.demandIndex(args, 0);
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Util.demandIndex(args, 1);
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Util.demandIndex(args, 2);
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return Util.demandIndex(args, 3);
        }}));
        }

        // Describes the lambda as a function of four arguments, a decorated DefLHS, a decorated
        // QNameAttrOccur, an Expr and a Location, that returns a ProductionStmt.
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
        }

        // Identifies the lambda by its source position, so it can be recognized when printed.
        public final String toString() {
          return "lambda at silver:compiler:extension:autoattr:DclInfo.sv:59:4";
        }};
      }
    };
    
    // Unlike the plain definition dispatcher, the base and append dispatchers return real
    // collection-definition factories for synthesized attributes rather than an error.
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PsynBaseColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PsynAppendColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    // Attribution uses the default attribution declaration, partially applied like the other
    // dispatchers.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
    // Propagation is dispatched to the monoid propagation production in this same package.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return PpropagateMonoid.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };
    
  }
  
  /**
   * Rebuilds this production from a generic AST. It checks the result type, the number of children
   * and the annotation names before reifying anything, so a malformed AST fails early with a
   * message naming the production.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmonoidDcl> {

    @Override
    public PmonoidDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation indices
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      // The two parallel annotation arrays must pair up one-to-one. This is only checked when Java
      // assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      
      // Equality to verify the header
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Fails when the requested type cannot unify with AttributeDclInfo, for example when reify
      // is asked to build some other nonterminal from this AST.
      if(! TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:monoidDcl AST.");
      }
      
      // Verify the lengths of arrays
      if(childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:autoattr:monoidDcl expected " + 5 + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals needs the same names in the same order, so an AST listing sourceLocation
      // before sourceGrammar is rejected. That fixed order is what lets indexes 0 and 1 be used
      // for the annotations below.
      String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:monoidDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Done verifying header
      
      // Reified children and annotations
      Object c_fn = null;
      Object c_bound = null;
      Object c_ty = null;
      Object c_empty = null;
      Object c_append = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      
      // Verify and set child 0
      try {
        // Each child is reified against the same type that getType checks. A failure is wrapped
        // with the child's name, the total count of 5 and its position, so the report pinpoints
        // which child went wrong.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "fn", 5, 0, e);
      }
      
      // Verify and set child 1
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "bound", 5, 1, e);
      }
      
      // Verify and set child 2
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "ty", 5, 2, e);
      }
      
      // Verify and set child 3
      try {
        c_empty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "empty", 5, 3, e);
      }
      
      // Verify and set child 4
      try {
        c_append = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "append", 5, 4, e);
      }
      
      // Verify and set annotation sourceGrammar
      try {
        // The fixed indexes 0 and 1 are valid only because the annotation names were already
        // verified to be in that order.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      
      // Verify and set annotation sourceLocation
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      // Built with no origin and with the uniqueness flag false.
      return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PmonoidDcl constructDirect(final Object[] children, final Object[] annos) {
    
      // Children are read in positions 0 to 4, then the counter is reset and annotations are read
      // in positions 0 to 1. This is the same order the constructor expects.
      int counter = 0;
      Object c_fn = children[counter];
      counter++;
      Object c_bound = children[counter];
      counter++;
      Object c_ty = children[counter];
      counter++;
      Object c_empty = children[counter];
      counter++;
      Object c_append = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      
      return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:monoidDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's signature as text: the result nonterminal followed by each child's name
      // and type, in child order.
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type empty::Expr append::Operation ";
    }

    @Override
    public int getChildCount() {
      // These counts, 5 children and 2 annotations, match the checks done in reify.
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  
  }
  @Override
  public RTTIManager.Prodleton<PmonoidDcl> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared instance, which every node returns from getProdleton.
   */
  public final static RTTIManager.Prodleton<PmonoidDcl> prodleton = new Prodleton();
  
  /**
   * Builds nodes from positional arrays. originCtx is not passed on, so nodes made here carry no
   * origin.
   */
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {

    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmonoidDcl(
        children[0],
        children[1],
        children[2],
        children[3],
        children[4],
        annotations[0],
        annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A function type over five children with two named annotations, sourceGrammar as a String
      // and sourceLocation as a Location, returning AttributeDclInfo. The child types appear in
      // the same order as in childTypes and reify.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:modification:collection:Operation")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:monoidDcl";
    }
    
  }
  /**
   * A shared factory instance that other code uses to construct this production by invocation.
   */
  public final static NodeFactory<NAttributeDclInfo> factory = new Factory();
  
}
