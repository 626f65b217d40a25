/*
 * Runtime node for the lexerClassDcl production of the ValueDclInfo nonterminal. It has two
 * children, a String name and a list of String superclass names, and two annotations,
 * sourceGrammar and sourceLocation. Children may be stored unevaluated and are forced on first
 * access by getters that cache the forced value. Attribute equations live in static tables shared
 * by all instances. initProductionAttributeDefinitions fills these tables, and the decoration
 * machinery reads them by index through getSynthesized, getLocal and the related getters. The
 * nested Prodleton rebuilds instances from reflected ASTs, and the nested Factory builds them from
 * positional argument arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassDcl extends NValueDclInfo  {
  /**
   * Child positions used by getChild, getChildLazy and the reify error reports; fn is child 0 and
   * superClasses is child 1.
   */
  public static final int i_fn = 0;
  public static final int i_superClasses = 1;
  /**
   * One entry per child; both entries are null, so this table records no child type names.
   */
  public static final String[] childTypes = {null,null};
  /**
   * The local-attribute count comes from the grammar's Init class, and every per-local array below
   * is sized by it.
   */
  public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_lexerClassDcl;
  public static final String[] occurs_local = new String[PlexerClassDcl.num_local_attrs];
  /**
   * Indexed by NValueDclInfo's synthesized attribute numbers and shared by every instance; a slot
   * stays null unless initProductionAttributeDefinitions assigns an equation to it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * One row per child; no row is assigned in this file, so getChildInheritedAttributes returns
   * null for both children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PlexerClassDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PlexerClassDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlexerClassDcl.num_local_attrs][];
  /**
   * The production never forwards (hasForward is false), so no slot here is given an equation.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
  // PERF: Use BitSet instead?
  public static final boolean[] localIsForward = new boolean[PlexerClassDcl.num_local_attrs];
  /**
   * One -1 per child, matching the two children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PlexerClassDcl.num_local_attrs];
  
  /**
   * Holds either an unevaluated thunk or the already forced value; the typed getters replace the
   * thunk with its result.
   */
  private Object child_fn;
  private Object child_superClasses;
  public PlexerClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object superClasses, final Object annotation_sourceGrammar, final Object annotation_sourceLocation) {
    super(isUniqueInvocation, annotation_sourceGrammar, annotation_sourceLocation);
    this.child_fn = fn;
    this.child_superClasses = superClasses;
    
  }
  /**
   * The convenience constructors default origin to null and isUniqueInvocation to false, then
   * chain into the full constructor.
   */
  public PlexerClassDcl(final NOriginInfo origin, final Object fn, final Object superClasses, final Object annotation_sourceGrammar, final Object annotation_sourceLocation) {
    this( origin, false, fn, superClasses, annotation_sourceGrammar, annotation_sourceLocation);
  }
  public PlexerClassDcl(final boolean isUniqueInvocation, final Object fn, final Object superClasses, final Object annotation_sourceGrammar, final Object annotation_sourceLocation) {
    this( null, isUniqueInvocation, fn, superClasses, annotation_sourceGrammar, annotation_sourceLocation);
  }
  public PlexerClassDcl(final Object fn, final Object superClasses, final Object annotation_sourceGrammar, final Object annotation_sourceLocation) {
    this( null, fn, superClasses, annotation_sourceGrammar, annotation_sourceLocation);
  }
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_fn() {
    // Util.demand forces the stored value, and writing it back means later calls skip the forcing;
    // the cast throws ClassCastException if the child is not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_superClasses() {
    final ConsCell result = (ConsCell) Util.demand(this.child_superClasses);
    this.child_superClasses = result;
    return result;
  }
 /**
  * Forces the child through its typed getter; any index other than 0 or 1 yields null instead of
  * throwing.
  */
 @Override public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_fn();
      case 1: return getChild_superClasses();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the caller may receive a thunk.
   */
  @Override public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_fn;
      case 1: return this.child_superClasses;
      default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
    }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * A null result means this production defines no equation for attribute i.
   */
  @Override public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  /**
   * Undecorating returns this same node.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }
  @Override public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int pos) {
    return localIsForward[pos];
  }
  @Override public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:modification:copper:lexerClassDcl";
  }
  /**
   * Forces both children and unifies their runtime types with String and [String]; a mismatch
   * becomes a TraceException naming the offending child.
   */
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:lexerClassDcl'", e); }
    try {
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_superClasses()))) {throw new SilverInternalError("Unification failed.");}
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'superClasses' of production 'silver:compiler:modification:copper:lexerClassDcl'", e); }
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child itself, taken as is without decoration.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);}
    };
    
    // isEqual compares this node with the compareTo inherited value by pattern-matching that value
    // against lexerClassDcl. Example: fn "A" with ["B"] against fn "A" with ["B"] gives true;
    // against fn "C" it gives false.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
        }});
        return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<Boolean> matchFail = new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return (Boolean) Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.getNode(),null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
        }});
        return false;
        }}).eval();
      }});
      // Walks the scrutinee and then its chain of forwards until a node built by this production
      // is found.
      return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      // Try the scrutinee, then each of its forwards in turn
      while (true) {
      final DecoratedNode scrutinee = scrutineeIter;
      final Node scrutineeNode = scrutinee.getNode();
      // On a match the other node's two children are bound lazily, so only the parts the
      // comparison needs get evaluated.
      if (scrutineeNode instanceof PlexerClassDcl) {
          final Thunk<common.StringCatter> scrutineeFn = new Thunk(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
            return (common.StringCatter) scrutinee.childAsIs(0);
            }});
        final Thunk<common.ConsCell> scrutineeSuperClasses = new Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
            return (common.ConsCell) scrutinee.childAsIs(1);
            }});
        return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<Boolean> innerMatchFail = new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                return (Boolean) matchFail.eval();
                }});
        return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                return (Boolean) innerMatchFail.eval();
                }});
        return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<common.ConsCell> superClasses = new Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
            return (common.ConsCell) scrutineeSuperClasses.eval();
            }});
        return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<common.StringCatter> fn = new Thunk(new Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
            return (common.StringCatter) scrutineeFn.eval();
            }});

                // String equality on the names comes first, and && skips the list comparison
                // whenever the names already differ.
                return (((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(),null), new Object[] {context.childAsIsLazy(0),fn}, null)) && (((Boolean) ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq())).invoke(new OriginContext(context.getNode(),null), new Object[] {context.childAsIsLazy(1),superClasses}, null))));
              }}).eval();
      }}).eval();
      }}).eval();
      }}).eval();
      }
        // With no match and nothing left to forward to, the result comes from the matchFail thunk.
        if (!scrutineeIter.getNode().hasForward()) return (Boolean) matchFail.eval();
        scrutineeIter = scrutineeIter.forward();
      }
        }}.eval(context, (DecoratedNode) matchExpr.eval());
        }}).eval();
        }}).eval();}
    };
    
    // The collection attribute object is created only if the slot is empty, so a CAsuperClasses
    // already placed in the slot is reused rather than replaced.
    if (synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] == null) {
      synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo] = new CAsuperClasses(Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.childAsIs(1);}
    });
    
    // A lexer class name has the monomorphic type of a list of terminal identifiers.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.compiler.modification.list.PlistType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new silver.compiler.definition.type.PterminalIdType(false);
        }}));
        }}));}
    };
    
    // Referencing the name goes through lexerClassReference, whereas the definition dispatchers
    // below all go through error productions.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return silver.compiler.modification.copper.PlexerClassReference.factory.invokeNamedPartial(new int[] {0}, null, null);}
    };
    
    // Treating a lexer class as a value definition target is routed to errorValueDef.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);}
    };
    
    // Routed to errorDefLHS when it appears on the left of a definition.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);}
    };
    
    // Routed to errorTransAttrDefLHS when it appears as a translation-attribute definition target.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PerrorTransAttrDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);}
    };
    
  }
  /**
   * Shared runtime-type descriptor, which getProdleton returns for every instance.
   */
  public static final common.RTTIManager.Prodleton<PlexerClassDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassDcl> {
    public Prodleton() {super();}
    /**
     * Checks the requested result type, the child count and the annotation names before reifying
     * any child, so a malformed AST fails early with a SilverError.
     */
    @Override public final PlexerClassDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when JVM assertions are enabled; otherwise a length mismatch surfaces later as
    // an index error on annotationASTs.
    assert(annotationNames.length == annotationASTs.length);
    
    final int i_annotation_sourceGrammar = 0;
    final int i_annotation_sourceLocation = 1;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
    // Unification can bind type variables in resultType, so a generic request is narrowed to
    // ValueDclInfo.
    if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:copper:lexerClassDcl AST.");
    }
    if (childASTs.length != 2) {
    throw new SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected 2 child(ren), but got "+childASTs.length+".");
    }
    final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
    // Arrays.equals is order-sensitive: the names must be exactly sourceGrammar then
    // sourceLocation, and the reversed order is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:modification:copper:lexerClassDcl expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
    }
    final Object annotation_sourceGrammar;
    final Object annotation_sourceLocation;
    final Object fn;
    final Object superClasses;
    try {
      // Each child is reified against its declared type; a failure is rethrown with the production
      // name, the child name, the arity 2 and the child index.
      fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "fn", 2, i_fn, e);
    }
    try {
      superClasses = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
      } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "superClasses", 2, i_superClasses, e);
    }
    try {
      // The annotation ASTs are read by the fixed positions 0 and 1, which the name check above
      // ties to sourceGrammar and sourceLocation.
      annotation_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceGrammar", e);
    }
    try {
      annotation_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassDcl", "silver:compiler:definition:env:sourceLocation", e);
    }
    // The reified values are passed positionally in the same order the Factory uses, with no
    // origin and isUniqueInvocation false.
    return new PlexerClassDcl(fn, superClasses, annotation_sourceGrammar, annotation_sourceLocation);}
    @Override public final PlexerClassDcl constructDirect(final Object[] children, final Object[] annos) {
      // A single counter walks the children array in order, so fn must be at index 0 and
      // superClasses at index 1.
      int c = 0;
      final Object fn = children[c++];
      final Object superClasses = children[c++];
      // The counter restarts at 0 because annotations come from a separate array.
      c = 0;
      final Object annotation_sourceGrammar = annos[c++];
      final Object annotation_sourceLocation = annos[c++];
      // Extra array elements are ignored, while a shorter array throws
      // ArrayIndexOutOfBoundsException.
      return new PlexerClassDcl(fn, superClasses, annotation_sourceGrammar, annotation_sourceLocation);
    }
    @Override public String getName() {
      return "silver:compiler:modification:copper:lexerClassDcl";
    }
    @Override public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Unparsed signature used when describing this production's type.
      return "top::ValueDclInfo ::= fn::String superClasses::[String] " ;
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return PlexerClassDcl.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PlexerClassDcl.childInheritedAttributes;
    }
  }
  
  @Override
  public final common.RTTIManager.Prodleton<PlexerClassDcl> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NValueDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public Factory() {}
    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are positional: children[0] is fn and children[1] is superClasses, then
      // annotations[0] is sourceGrammar and annotations[1] is sourceLocation.
      return new PlexerClassDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type with two positional parameters and the named annotations
      // sourceGrammar and sourceLocation. It is applied in turn to String, [String], String and
      // silver:core:Location, and the result is ValueDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"sourceGrammar","sourceLocation"}),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))),new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    @Override
    public final String toString() {
      // Same production name as getName, used when the factory is printed.
      return "silver:compiler:modification:copper:lexerClassDcl";
    }
}
}
