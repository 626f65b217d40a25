/*
 * Defines the childless floatType production of Type and its attribute equations.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table, which all
 * instances share and which must be filled before getSynthesized is used. Most equations are
 * constants; unify is the one that reads context. It takes the inherited unifyWith type, decorates
 * it and matches its production: floatType or errorType give an empty substitution, and varType
 * gives a binding of that variable to Float. Any other production is followed along its forward
 * chain until it matches, or yields an error substitution once no forward is left. Prodleton and
 * Factory rebuild or build the node.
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
 * Production floatType: the primitive type Float.
 */
public final class PfloatType extends NType {
  public static final String[] childTypes = {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_floatType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Entries stay null until initProductionAttributeDefinitions assigns them, so reading an
   * attribute before that gets null from getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Returned by getForwardInheritedAttributes; nothing here writes it, and hasForward always
   * answers false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PfloatType(final NOriginInfo origin, final boolean isUniqueInvocation) {
    // The origin is not kept: only the uniqueness flag is passed up, and every other constructor
    // ends here with a null origin or a false flag.
    super(isUniqueInvocation);
  }
  public PfloatType(final NOriginInfo origin) {
    this(origin, false);
  }
  public PfloatType(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PfloatType() {
    this(null);
  }

    public final Object getChild(final int index) {
        switch(index) {
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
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
    return 0;
  }

  /**
   * Indexes the shared table with an Init constant; an index at or beyond num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Undecorating discards the context and returns a fresh node with the default flag; there are no
   * children to copy.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.PfloatType();
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which is always false here.
    throw new SilverInternalError("Production silver:compiler:definition:type:floatType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:floatType";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // Always the base type Type; with no children there is nothing to check.
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The pretty-printed form; each demand makes a fresh StringCatter.
        return new StringCatter("Float");
      }
    };
    // A type of values has kind *.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PstarKind(false);
      }
    };
    // No type variable occurs in it.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // Nothing in it can be substituted, so the result is a fresh node of the same production.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PfloatType(false);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Renaming likewise returns a new floatType node with the false flag.
        return new PfloatType(false);
      }
    };
    // It unifies with itself, with a type variable, which is bound to it, and with an error type.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The partner comes from the inherited unifyWith attribute and is decorated in this
        // context before matching starts.
        return new PatternLazy<DecoratedNode, NSubstitution>() {
          public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Each pass tests the current node's production, and the loop continues only by moving
            // to a forward, so it ends at the first match or at the first node without a forward.
            while(true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();
              // Float against Float needs no binding.
              if (scrutineeNode instanceof PfloatType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              if (scrutineeNode instanceof PvarType) {
                // Binds the variable held as the partner's first child to this type in undecorated
                // form; the child is passed lazily, so the variable is not forced here.
                return Psubst.invoke(new OriginContext(context.getNode(), null), scrutinee.childAsIsLazy(0), context.undecorate());
              }
              // An error partner also gives an empty substitution, the same answer errorType gives
              // from its own side.
              if (scrutineeNode instanceof PerrorType) {
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
              }
              if (!scrutineeIter.getNode().hasForward()) {
                // The message is a thunk, built only if something reads it. It reads Tried to
                // unify, then this type printed by prettyType, then with, then the partner printed
                // the same way; the partner is read again lazily from unifyWith.
                return PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Tried to unify "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), context.undecorate()), new StringCatter(new StringCatter(" with "), PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type))))); } }));
              }
              // Worked case: if the partner's production is none of the three but forwards to
              // floatType, the first pass falls through to here, and the second pass sees
              // PfloatType and returns the empty substitution.
              scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[])null));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:floatType
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> {
    public final silver.compiler.definition.type.PfloatType reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Because this is an assertion, the pairing check runs only when Java assertions are
      // enabled.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // The requested result type must unify with Type, or a SilverError naming both types is
      // thrown.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:floatType AST.");
      // Any child AST is rejected, since floatType takes none.
      if(ast.length != 0) {
        throw new SilverError("Production silver:compiler:definition:type:floatType expected 0 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      // Only an empty annotation-name array passes; even a single annotation raises a SilverError
      // listing the expected and found names.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:floatType expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");

    return new silver.compiler.definition.type.PfloatType();
  }
  /**
   * Both arrays are ignored, and each call builds a new node.
   */
  public final silver.compiler.definition.type.PfloatType constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    cCnt = 0;
    return new silver.compiler.definition.type.PfloatType();
  }
    public final String getName() {
      return "silver:compiler:definition:type:floatType";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature text has nothing after ::=, matching zero children.
      return "top::Type ::= ";
    }
    public final int getChildCount() {
      return 0;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      // occurs_inh is not declared in this class, so this reads the table inherited from a
      // supertype.
      return silver.compiler.definition.type.PfloatType.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PfloatType.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PfloatType.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> getProdleton() {
    return prodleton;
  }
  /**
   * A single Prodleton, shared by all instances through getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
    public final silver.compiler.definition.type.NType invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Origin, children and annotations are ignored; each call makes a new node.
      return new silver.compiler.definition.type.PfloatType();
    }
    public final TypeRep getType() {
      // Describes a zero-argument function returning Type.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:floatType";
    }
  }

}
