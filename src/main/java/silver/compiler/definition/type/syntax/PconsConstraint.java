/*
 * Represents one cell of a constraint list: a head constraint h and a tail list t, kept as
 * children that may be lazy and are forced on first access. Static per-production tables are
 * filled once by initProductionAttributeDefinitions. They pass the list's grammar name,
 * environment and position down to both children. They also build the list's synthesized
 * attributes from the children's: four list-valued ones append h's value before t's, and unparse
 * joins the pieces with commas. The Prodleton rebuilds a node from a reflected AST after checking
 * its type, child count and annotation names, while the Factory builds one straight from arrays
 * and reports its function type.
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
 * Production consConstraint: the constraint h followed by the constraints t.
 */
public final class PconsConstraint extends NConstraintList {
  /**
   * Child indices used by getChild, getChildLazy and the per-child tables; h is 0 and t is 1,
   * matching the order of the constructor arguments and of the AST children in reify.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Indexed by child position; each entry is the full name of the nonterminal expected at that
   * position.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:ConstraintList"};
  /**
   * The local-attribute tables below are all sized by this count from Init, so their indices line
   * up with the keys passed to getLocal, getLocalDecSite and getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_consConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the ConstraintList synthesized-attribute numbers from Init; entries stay null until
   * initProductionAttributeDefinitions fills them, and slots this production never defines remain
   * null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only the children that are nonterminals get an inherited-attribute array; the others are never
   * decorated by this production and keep a null entry.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Each array is sized by the child's own nonterminal attribute count, because the keys used in
    // initProductionAttributeDefinitions are the child's attribute numbers, not the list's.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NConstraint.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Nothing here writes to this array; hasForward is false, so there is no forward node to
   * decorate.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PconsConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_h, Object c_t, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_h = c_h;
    child_t = c_t;
  }
  /**
   * Each shorter constructor fills an omitted origin with null and an omitted isUniqueInvocation
   * with false before reaching the full constructor.
   */
  public PconsConstraint(final NOriginInfo origin, Object c_h, Object c_t, Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }
  public PconsConstraint(final boolean isUniqueInvocation, Object c_h, Object c_t, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }
  public PconsConstraint(Object c_h, Object c_t, Object a_silver_core_location) {
    this(null, c_h, c_t, a_silver_core_location);
  }

  private Object child_h;
  public final silver.compiler.definition.type.syntax.NConstraint getChild_h() {
    // Util.demand forces the stored value if it is still a thunk; writing the result back means
    // later calls skip the forcing and return the same object. A value of another type fails here
    // with a ClassCastException.
    silver.compiler.definition.type.syntax.NConstraint result = (silver.compiler.definition.type.syntax.NConstraint) Util.demand(child_h);
    child_h = result;
    return result;
  }

  private Object child_t;
  public final silver.compiler.definition.type.syntax.NConstraintList getChild_t() {
    // Same caching as getChild_h: the forced tail overwrites whatever was stored in child_t.
    silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList) Util.demand(child_t);
    child_t = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        // Forces the child; any index other than 0 or 1 yields null instead of throwing.
        case 0: return this.getChild_h();
        case 1: return this.getChild_t();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        // Returns the stored value without forcing it, so this may still be a thunk or, after a
        // getter has run, the forced node.
        case 0: return child_h;
        case 1: return child_t;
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
    return 2;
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
    // Builds an undecorated copy from the context's undecorated children and keeps this node's
    // location; the three-argument constructor leaves origin null and isUniqueInvocation false.
    return new silver.compiler.definition.type.syntax.PconsConstraint(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), this.anno_silver_core_location);
  }

  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    // Callers are expected to check hasForward first; because it returns false, this method always
    // throws.
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:consConstraint erroneously claimed to forward");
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
    return "silver:compiler:definition:type:syntax:consConstraint";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    try {
        // Forces h and unifies its runtime type with Constraint; a failed unification throws, and
        // any SilverException from this step is wrapped in a TraceException that names child h.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), Reflection.getType(this.getChild_h())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:type:syntax:consConstraint'", e);
    }
    try {
        // Same check for t against ConstraintList, run after h, so an error in h is reported
        // first.
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_t())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:consConstraint'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
  }

  /**
   * Fills the static tables once for every node of this production; this must happen before any
   * node is decorated, or lookups through getSynthesized and getChildInheritedAttributes find
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // Each constraint of the list is in the same grammar, environment and position as the list.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The key is h's attribute number on Constraint, while the value is read from the list's
        // own inherited attribute on ConstraintList. t receives the same values below, so every
        // element of a long list sees the values given to the outermost cons.
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    childInheritedAttributes[1][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    childInheritedAttributes[0][Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    childInheritedAttributes[1][Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Calls the append member of the Semigroup instance built over Alt_List, with h's defs
        // first and t's second, both passed as lazy values; the result's origin context is this
        // node. For example, h defining [a] and t defining [b, c] gives [a, b, c].
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same append as for defs, applied to occursDefs: h's entries come first, then t's.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Same append for contexts, so the contexts come out in the order the constraints are
        // written.
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
      }
    };
    // The errors of every constraint, in order.
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
      }
    };
    // The constraints are separated by commas.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The tail is tested as-is, without decorating it, for PnilConstraint; only a non-empty
        // tail adds ", " and its own unparse. With h unparsing to "a" and a tail holding one
        // constraint "b", the result is "a, b" with no trailing comma; with a nil tail it is just
        // "a".
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), context.childAsIs(1) instanceof PnilConstraint ? new StringCatter("") : new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)));
      }
    };
  }

  /*
   * production silver:compiler:definition:type:syntax:consConstraint
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PconsConstraint> {
    /**
     * Checks, in order, that the requested type unifies with ConstraintList, that there are
     * exactly 2 children and that the annotation names are exactly silver:core:location; each
     * failed check throws a SilverError before any child is reified.
     */
    public final silver.compiler.definition.type.syntax.PconsConstraint reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // This holds only when Java assertions are enabled; annoASTs[0] is read below regardless.
      assert(annoNames.length == annoASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:syntax:consConstraint AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{"silver:core:location"};
      // Arrays.equals compares both length and order, so a missing, extra or differently named
      // annotation is rejected.
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      Object c_h = null;
try{c_h=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"),ast[0]);

}catch(SilverException e){
  // The wrapper records the production, the child name, the child count and the index (here h, at
  // 0 of 2), so a failure deep in the AST can be traced back to this child.
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint","h",2,0, e);}
      Object c_t = null;
try{c_t=
    Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint","t",2,1, e);}
      Object a_silver_core_location = null;
      try {
        // The single annotation is at index 0 because the name check above allows exactly one;
        // annoASTs is assumed to match annoNames in length, as the assert states.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "silver:core:location", e);
      }

    return new silver.compiler.definition.type.syntax.PconsConstraint(c_h, c_t, a_silver_core_location);
  }
  /**
   * Builds with no type, count or name checks. Children are read in the order h, t, and cCnt
   * restarts at 0 for the annotations. An array that is too short throws
   * ArrayIndexOutOfBoundsException.
   */
  public final silver.compiler.definition.type.syntax.PconsConstraint constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_h = ch[cCnt]; cCnt++;
    final Object c_t = ch[cCnt]; cCnt++;
    cCnt = 0;
    final Object a_silver_core_location = an[cCnt]; cCnt++;
    return new silver.compiler.definition.type.syntax.PconsConstraint(c_h, c_t, a_silver_core_location);
  }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:consConstraint";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraintList> getNonterminalton() {
      return silver.compiler.definition.type.syntax.NConstraintList.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::ConstraintList ::= h::Constraint t::ConstraintList ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.syntax.PconsConstraint.occurs_inh;
    }

    public final String[] getChildTypes() {
      return silver.compiler.definition.type.syntax.PconsConstraint.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.syntax.PconsConstraint.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PconsConstraint> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton for the production, which getProdleton returns from every node.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.syntax.PconsConstraint> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraintList> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NConstraintList> {
    public final silver.compiler.definition.type.syntax.NConstraintList invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Takes children[0] as h, children[1] as t and annotations[0] as the location, with no
      // checks.
      return new silver.compiler.definition.type.syntax.PconsConstraint(children[0], children[1], annotations[0]);
    }
    public final TypeRep getType() {
      // A two-child function type with one named annotation, location, applied in turn to the
      // argument types Constraint, ConstraintList and Location and then to the result type
      // ConstraintList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:consConstraint";
    }
  }

}
