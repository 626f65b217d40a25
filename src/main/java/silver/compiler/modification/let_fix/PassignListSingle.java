/*
 * Represents a let's bindings when there is exactly one binding, which is an AssignExpr child held
 * lazily and forced and cached the first time it is asked for. All attribute equations live in
 * static tables shared by every instance and stay null until initProductionAttributeDefinitions
 * fills them, so attribute lookups depend on that call having run. Each synthesized attribute is
 * copied up from the child, and each inherited attribute of the child is copied down from this
 * node's own inherited value. Instances are built either directly, by reflection from an AST
 * (Prodleton.reify), or from argument arrays (Factory).
 */
package silver.compiler.modification.let_fix;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:let_fix:assignListSingle
 * top::LetAssigns ::= ae::AssignExpr
 *
 * The bindings of a let expression made of one binding.
 */
public final class PassignListSingle extends NLetAssigns {
  /**
   * Position of the only child, used both as the getChild switch case and as the row of
   * childInheritedAttributes.
   */
  public static final int i_ae = 0;
  /**
   * Type names indexed by child position, so the one entry describes child 0.
   */
  public static final String[] childTypes = {"silver:compiler:modification:let_fix:AssignExpr"};
  /**
   * Sizes every local-attribute array below, so when it is zero those arrays are empty and any key
   * passed to the local getters is out of range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_assignListSingle;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the synthesized-attribute numbers in Init, and static, so one equation table serves
   * every node of this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the row itself is allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The row is sized by AssignExpr's inherited-attribute count because it is indexed by
    // AssignExpr attribute numbers; without it the child equations in
    // initProductionAttributeDefinitions would write into a null row.
    childInheritedAttributes[0] = new Lazy[NAssignExpr.num_inh_attrs];
  }

  /**
   * Holds either the unevaluated child or, after getChild_ae, the demanded NAssignExpr itself.
   */
  private Object child_ae;

  /**
   * The child is stored without being evaluated; the unique-invocation flag and the location
   * annotation go to the superclass.
   */
  public PassignListSingle(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ae, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ae = c_ae;
  }
  /**
   * The shorter constructors all end here, defaulting the flag to false and the origin to null.
   */
  public PassignListSingle(final NOriginInfo origin, final Object c_ae, final Object a_silver_core_location) {
    this(origin, false, c_ae, a_silver_core_location);
  }
  public PassignListSingle(final boolean isUniqueInvocation, final Object c_ae, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_ae, a_silver_core_location);
  }
  public PassignListSingle(final Object c_ae, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_ae, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip the
   * forcing; a value that is not an NAssignExpr fails at the cast.
   */
  public final NAssignExpr getChild_ae() {
    final NAssignExpr result = (NAssignExpr) Util.demand(this.child_ae);
    this.child_ae = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_ae: return getChild_ae();
      // Only index 0 exists, so any other index gives null rather than an exception.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Unlike getChild, this hands back whatever is stored, possibly still unevaluated.
      case i_ae: return child_ae;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      // The child has no declaration site here, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // No range check: an index of num_syn_attrs or more throws, and an attribute with no equation
    // gives null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index, so 0 is the only valid key.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PassignListSingle(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward is not expected to be reached, and it throws if it is.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:let_fix:assignListSingle erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returned as allocated; this file never assigns any entry of it.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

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

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:let_fix:assignListSingle";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with AssignExpr before reporting
      // this node's own type.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), Reflection.getType(getChild_ae()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      // Any failure, including the unification error above, is wrapped so that the trace names the
      // child and the production.
      throw new TraceException("While constructing type of child 'ae' of production 'silver:compiler:modification:let_fix:assignListSingle'", e);
    }
    // The node's own type is fixed and does not depend on the child.
    return new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
  }

  /**
   * Fills the static tables once for the whole production; running it again would replace every
   * entry except the errors collection, which is only created when absent.
   */
  static void initProductionAttributeDefinitions() {
    // The one binding.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The child's unparse is returned unchanged, cast to the string-builder type the attribute
        // holds.
        return (common.StringCatter) context.childDecorated(i_ae).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // The bindings are the one binding: its errors, substitution and definitions.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns] == null) {
      // Errors is a collection attribute, so it is created only when no entry exists yet;
      // equations that other code may already have contributed to an existing entry are kept.
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_LetAssigns]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_ae).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    });
    // With downSubst passed straight down at the line further below, the substitution is threaded
    // through the child alone: this node's upSubst is exactly the child's.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_ae).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // The definitions this let introduces are exactly those of its one binding.
    synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_LetAssigns] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_ae).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_let_fix_AssignExpr);
      }
    };
    // The binding is checked in the same context.
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    // Frame, grammar name, origin rules, compiled grammars and config are all passed to the child
    // without change.
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_core_originRules__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    childInheritedAttributes[i_ae][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    // The child receives the incoming substitution and its result comes back up through the
    // upSubst equation above.
    childInheritedAttributes[i_ae][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
    // The final substitution is shared unchanged, so the child resolves its types against the same
    // result as this node.
    childInheritedAttributes[i_ae][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_AssignExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_let_fix_LetAssigns);
      }
    };
  }

  /**
   * A single shared descriptor that lets reflection and serialization code construct and inspect
   * this production.
   */
  public static final RTTIManager.Prodleton<PassignListSingle> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PassignListSingle> {
    @Override
    public PassignListSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled; the checks below always run.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns");
      // Unification may bind variables in resultType, so a type variable passes and becomes
      // LetAssigns, while an unrelated type fails.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:assignListSingle AST.");
      }
      // Exactly one child AST is accepted, matching the one child.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so the names must be exactly one entry,
      // silver:core:location, with none missing or extra.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:let_fix:assignListSingle expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ae = null;
      try {
        c_ae = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr"), childASTs[0]);
      } catch (final SilverException e) {
        // The trace records the production, the child name, the child count 1 and the failing
        // position 0.
        throw new ChildReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "ae", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:assignListSingle", "silver:core:location", e);
      }
      // The origin is not passed on, so the rebuilt node gets the null origin default.
      return new PassignListSingle(c_ae, a_silver_core_location);
    }

    @Override
    public PassignListSingle constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ae = children[counter];
      counter++;
      // Children and annotations are separate arrays, each starting at position 0, so the counter
      // is reset; for example children {ae} and annos {loc} take ae from children[0] and loc from
      // annos[0].
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PassignListSingle(c_ae, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:let_fix:assignListSingle";
    }

    @Override
    public RTTIManager.Nonterminalton<NLetAssigns> getNonterminalton() {
      // Ties the production to the descriptor of the LetAssigns type it builds.
      return NLetAssigns.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::LetAssigns ::= ae::AssignExpr ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and the single child check in reify.
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, the location, as reify and constructDirect expect.
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the same static table that initProductionAttributeDefinitions fills.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PassignListSingle> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NLetAssigns> factory = new Factory();

  public static final class Factory extends NodeFactory<NLetAssigns> {
    @Override
    public final NLetAssigns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The arrays are not length-checked; an empty array fails at index 0 and extra entries are
      // ignored.
      return new PassignListSingle(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Built as nested applications: the function type is applied to AssignExpr, then to Location
      // for the named location argument, and finally to the LetAssigns result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:let_fix:AssignExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"));
    }

    @Override
    public final String toString() {
      // Gives the full production name, matching getName in the node and in Prodleton.
      return "silver:compiler:modification:let_fix:assignListSingle";
    }
  }
}
