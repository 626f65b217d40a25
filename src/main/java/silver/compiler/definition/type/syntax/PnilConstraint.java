/*
 * Represents the empty constraint list as a tree node with no children that carries only a source
 * location annotation. Its attribute equations live in static arrays indexed by the attribute
 * numbers in Init. initProductionAttributeDefinitions must fill those arrays before any decorated
 * node asks for a synthesized attribute, or getSynthesized hands back null. Every equation gives
 * an empty result: four empty lists and an empty unparse string. Nodes are made in three ways:
 * through the constructors, through Factory when the production is called as a function, and
 * through Prodleton, which rebuilds a node from an AST after checking its type, child count and
 * annotation names.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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
import common.exceptions.AnnotationReifyTraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production nilConstraint: no constraints.
 */
public final class PnilConstraint extends NConstraintList {
  /**
   * There are no children, so the array of child type names is empty and the child checks in
   * Prodleton expect zero.
   */
  public static final String[] childTypes = {};
  /**
   * Sets the length of every local-attribute array below, so they all share one index space keyed
   * by local attribute number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_nilConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Has one slot per synthesized attribute of the nonterminal. Slots this production never defines
   * stay null, and the ones it does define are set in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Never read for evaluation here, because hasForward is false and no forward tree exists; it is
   * still returned through getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PnilConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, Object a_silver_core_location) {
    // The superclass stores the location annotation; there is no child field to set.
    super(isUniqueInvocation, a_silver_core_location);
  }
  /**
   * The shorter overloads all lead to the first constructor, with isUniqueInvocation defaulting to
   * false and origin to null.
   */
  public PnilConstraint(final NOriginInfo origin, Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }
  public PnilConstraint(final boolean isUniqueInvocation, Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }
  public PnilConstraint(Object a_silver_core_location) {
    this(null, a_silver_core_location);
  }

    /**
     * With no children, every index, including 0, yields null rather than throwing.
     */
    public final Object getChild(final int index) {
        switch(index) {
        default: return null;
        }
    }

    /**
     * Like getChild, this has no stored value for any index.
     */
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
   * A plain lookup by attribute index. An index this production never defined returns null, and
   * one outside num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * childInheritedAttributes has length zero, so any key throws ArrayIndexOutOfBoundsException.
   */
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Rebuilding the undecorated node needs only the location, since there are no children to carry
   * over; the result is a new node, not this one.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.type.syntax.PnilConstraint(this.anno_silver_core_location);
  }

  /**
   * Returns false, so attributes come from the equations in this class instead of from
   * evalForward.
   */
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward; it always throws.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:nilConstraint erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:nilConstraint";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // There are no children to check, so the type is always ConstraintList.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }

  /**
   * Must run once before nodes are decorated; each assignment below fills one slot of
   * synthesizedAttributes.
   */
  static void initProductionAttributeDefinitions() {
    // defs is the empty list, so this node adds nothing to that list.
    synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // occursDefs, and below it contexts and errors, are all ConsCell.nil, so code walking these
    // lists reaches the end at once.
    synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // errors is assigned directly as an empty list, with no collection attribute to add pieces to.
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // unparse yields an empty string, so the empty constraint list prints as nothing.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:nilConstraint
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PnilConstraint> {
    /**
     * Rebuilds a node from an AST. It checks the expected type, then the child count, then the
     * exact annotation names, and only then reifies the location.
     */
    public final silver.compiler.definition.type.syntax.PnilConstraint reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
      // A resultType that does not unify with ConstraintList is rejected with a SilverError naming
      // both types.
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:nilConstraint AST.");
      if(ast.length != 0) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:nilConstraint expected 0 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Arrays.equals compares length and order, so the names must be exactly the single entry
      // silver:core:location; a missing or extra annotation is an error.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:nilConstraint expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object a_silver_core_location = null;
      try {
        // annoASTs[0] is the location because the name check above fixed its position. A failure
        // is rethrown naming both the production and the annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:nilConstraint", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.PnilConstraint(a_silver_core_location);
  }
  /**
   * The location comes from an[0]; there are no children to take from ch.
   */
  public final silver.compiler.definition.type.syntax.PnilConstraint constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    // Annotation reading starts its own count at index 0 of an, separate from any child count.
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PnilConstraint(a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:nilConstraint";
    }
    /**
     * Links the production to the shared descriptor of its nonterminal.
     */
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraintList> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NConstraintList.nonterminalton;
    }
    public final String getTypeUnparse() {
      // The signature text has an empty right-hand side, as there are no children.
      return "top::ConstraintList ::= ";
    }
    public final int getChildCount() {
      return 0;
    }
    public final int getAnnoCount() {
      // One annotation, matching the single location read in reify and constructDirect.
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PnilConstraint.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PnilConstraint.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PnilConstraint.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PnilConstraint> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton for the production, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PnilConstraint> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraintList> factory = new Factory();

  /**
   * Calls through Factory take the location from annotations[0] and build a node with no children.
   */
  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NConstraintList> {
    public final silver.compiler.definition.type.syntax.NConstraintList invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.syntax.PnilConstraint(annotations[0]);
    }
    public final TypeRep getType() {
      // A function type with no child parameters and the location annotation of type Location,
      // returning ConstraintList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:nilConstraint";
    }
  }

}
