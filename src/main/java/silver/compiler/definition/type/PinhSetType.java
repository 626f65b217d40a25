/*
 * Represents a type that is a list of attribute names as strings, whose kind is inhSetKind. The
 * single child is stored unforced and read through getChild_inhs. Nodes are built by the
 * constructors, by Factory.invoke, or by Prodleton.reify, which checks the requested type, the
 * child count and that there are no annotations before reifying the child as [String]. When the
 * node is decorated, initProductionAttributeDefinitions supplies typepp, kindrep, freeVariables,
 * substituted, flatRenamed and unify. Substitution and renaming rebuild the node over the same
 * list, which holds no type variables, and unify matches the inherited unifyWith type case by
 * case, following forwards until a case matches.
 */
package silver.compiler.definition.type;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production inhSetType: a set of inherited attributes, by their full names in sorted order. It
 * stands as the second argument of a decorated type.
 */
public final class PinhSetType extends NType {
  /**
   * Index of the sole child; it matches case 0 in getChild and getChildLazy, childAsIsLazy(0) in
   * the attributes, and ast[0] in reify.
   */
  public static final int i_inhs = 0;
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSetType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the Type attribute count; the six slots set in initProductionAttributeDefinitions are
   * filled, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PinhSetType(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_inhs) {
    super(isUniqueInvocation);
    child_inhs = c_inhs;
  }
  public PinhSetType(final NOriginInfo origin, Object c_inhs) {
    this(origin, false, c_inhs);
  }
  public PinhSetType(final boolean isUniqueInvocation, Object c_inhs) {
    this(null, isUniqueInvocation, c_inhs);
  }
  public PinhSetType(Object c_inhs) {
    this(null, c_inhs);
  }

  private Object child_inhs;
  public final ConsCell getChild_inhs() {
    // Forces the list on first read and caches it in the field, so later calls and getChildLazy
    // see the forced ConsCell; a value that is not a list fails the cast.
    ConsCell result = (ConsCell) Util.demand(child_inhs);
    child_inhs = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_inhs();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_inhs;
        default: return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final Node evalUndecorate(final DecoratedNode context) {
    // The copy shares the child as stored and always has isUniqueInvocation false.
    return new silver.compiler.definition.type.PinhSetType(this.child_inhs);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:inhSetType erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:inhSetType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Reading the child here forces it, and its runtime type must unify with [String] or a
        // SilverInternalError is thrown. A SilverException inside the try is rethrown as a
        // TraceException that names child inhs.
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_inhs())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:inhSetType'", e);
    }
    // Whatever the list holds, the node's type is Type.
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  static void initProductionAttributeDefinitions() {
    // Printed as the attribute names between braces, for example {env, grammarName}.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pimplode receives the child lazily through childAsIsLazy, with a comma and a space as
        // separator, and nested StringCatters put the joined text between the braces.
        return new StringCatter(new StringCatter("{"), new StringCatter(silver.core.Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), context.childAsIsLazy(0)), new StringCatter("}")));
      }
    };
    // Sets of inherited attributes have their own kind.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each evaluation builds a new PinhSetKind with isUniqueInvocation false.
        return new PinhSetKind(false);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The child holds only strings, so there are no type variables to report.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A substitution cannot change a list of names, so the result is a new node over the same
        // unforced child.
        return new PinhSetType(false, context.childAsIsLazy(0));
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // There is nothing to rename either, so flatRenamed copies the node in the same way.
        return new PinhSetType(false, context.childAsIsLazy(0));
      }
    };
    // Two sets unify when they hold the same attributes.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The other type comes from the inherited unifyWith attribute. It is decorated with this
        // context as parent and no inherited attributes, and passed to the match below as the
        // first scrutinee.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Each pass tests the scrutinee's node against inhSetType, varType and errorType, in
            // that order. If none matches, the loop either ends with an errorSubst or moves to the
            // forward and tests again.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              if (scrutineeNode instanceof PinhSetType) {
                // The two child lists are compared with the Eq instance for lists of strings:
                // equal lists give emptySubst, and any difference gives errorSubst. The error
                // message is built inside a Thunk, so both types are pretty-printed only if the
                // message is read.
                return ((Boolean)new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), scrutinee.childAsIsLazy(0)}, null)).booleanValue() ? PemptySubst.invoke(new OriginContext(context.getNode(), null)) : PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              if (scrutineeNode instanceof PvarType) {
                // A type variable on the other side is bound, through Psubst, to this whole set,
                // using the variable's first child and this node undecorated.
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              if (scrutineeNode instanceof PerrorType) {
                // An error type unifies with the set without producing a new error, giving the
                // empty substitution.
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              // A node with no forward that matched no case cannot be unified with a set, so the
              // same Tried to unify message as above is produced lazily.
              if (!scrutineeIter.getNode().hasForward()) {
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // Moving to the forward lets a production that forwards to one of the matched cases
              // unify as that case.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:inhSetType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PinhSetType> {
    /**
     * Checks, in order, that the requested type unifies with Type, that there is exactly one child
     * AST and that there are no annotations; then ast[0] is reified as [String] with rules.
     */
    public final silver.compiler.definition.type.PinhSetType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:inhSetType AST.");
      if(ast.length != 1) {
        // For example, two child ASTs give expected 1 child(ren), but got 2.
        throw new SilverError("Production silver:compiler:definition:type:inhSetType expected 1 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // Only an empty annoNames equals the empty expected array, so any annotation is rejected.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:inhSetType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_inhs = null;
try{c_inhs=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),ast[0]);

}catch(SilverException e){
  // Failures while reifying the child are wrapped together with the production and child names, so
  // the trace shows where reification stopped.
  throw new ChildReifyTraceException("silver:compiler:definition:type:inhSetType","inhs",1,0, e);}

    return new silver.compiler.definition.type.PinhSetType(c_inhs);
  }
  /**
   * The child is taken from ch[0] unforced and unchecked, so ch needs at least one element; an is
   * ignored.
   */
  public final silver.compiler.definition.type.PinhSetType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_inhs = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PinhSetType(c_inhs);
  }
    public final String getName() {
      return "silver:compiler:definition:type:inhSetType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature names the one child, inhs, with type [String].
      return "top::Type ::= inhs::[String] ";
    }
    public final int getChildCount() {
      return 1;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PinhSetType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PinhSetType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PinhSetType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PinhSetType> getProdleton() {
    return prodleton;
  }
  /**
   * Created once when the class initializes and returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PinhSetType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; origin and annotations are not consulted.
      return new silver.compiler.definition.type.PinhSetType(children[0]);
    }
    public final TypeRep getType() {
      // A one-argument function type from [String] to Type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhSetType";
    }
  }

}
