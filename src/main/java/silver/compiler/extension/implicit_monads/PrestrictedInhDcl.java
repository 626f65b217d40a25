/*
 * Declares an `AttributeDclInfo` variant for a restricted inherited attribute with name `fn`,
 * bound type variables and type `ty`, and carries the `sourceGrammar` and `sourceLocation`
 * annotations. Its behaviour lives in static tables shared by every instance.
 * `initProductionAttributeDefinitions` fills the synthesized-attribute slots with `Lazy`
 * equations, and the getters index into those tables by attribute key. The first equations give
 * the full name, the type scheme and the inherited flag. The others pick the equation dispatcher,
 * the occurrence dispatcher and the handlers for decorated, undecorated and data access.
 * `Prodleton` rebuilds instances from an AST after checking the result type, the child count and
 * the annotation names. `Factory` builds them from positional arrays.
 */
package silver.compiler.extension.implicit_monads;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import java.util.Arrays;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:implicit_monads:restrictedInhDcl, top::AttributeDclInfo ::=
 * fn::String bound::[TyVar] ty::Type: the declaration of a restricted inherited attribute fn of
 * type ty. It never forwards.
 */
public final class PrestrictedInhDcl extends NAttributeDclInfo {
  /**
   * These indices must match the order of the constructor parameters, of `childTypes` and of the
   * children in the type unparse string.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only `ty` lists a nonterminal type, so only that child gets an inherited-attribute table in
   * the static block below.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for every inherited attribute of `AttributeDclInfo`. It is returned by
   * `getForwardInheritedAttributes` even though this production has no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The other two child slots stay null because a `String` and a list take no inherited
    // attributes.
    childInheritedAttributes[i_ty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Each field holds a thunk until its getter forces it and stores the result back.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;

  /**
   * The uniqueness flag and both annotations are passed to the superclass. The children are stored
   * unforced.
   */
  public PrestrictedInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PrestrictedInhDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public PrestrictedInhDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PrestrictedInhDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this((NOriginInfo) null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  /**
   * The cast expects a `ConsCell`, so a list of any other runtime class fails here when forced.
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(child_bound);
    child_bound = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fn;
      case 1: return child_bound;
      case 2: return child_ty;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The copy reuses the same child objects and annotation values but takes the short
    // constructor, so its origin is null and its uniqueness flag is false.
    return new PrestrictedInhDcl(child_fn, child_bound, child_ty, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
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
    return "silver:compiler:extension:implicit_monads:restrictedInhDcl";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Forcing the child for this check evaluates it, and the forced value is cached in its
      // field.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    // The production's own type is only returned once all three child checks have passed.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * The runtime must call this before any synthesized attribute of this production is demanded.
   * Until then the slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // The declaration is found under its full name fn.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // `fn` is returned as the stored `StringCatter`, not decorated.
        return context.childAsIs(i_fn);
      }
    };
    // The type scheme quantifies ty over the bound type variables.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The bound variables go in lazily. `ty` is taken from its decorated form and turned back
        // into a plain tree with `transformUndecorate`, so the scheme holds an undecorated `Type`.
        return new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    // It is an attribute of the inherited kind.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The value is a constant, so it does not depend on any child.
        return true;
      }
    };
    // Once its checks pass, an equation for it is an ordinary inherited attribute equation.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Every dispatcher and handler below is the named factory partially applied with `new
        // int[] {0}` and null for both remaining arguments.
        return silver.compiler.definition.core.PinheritedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // It occurs on a nonterminal as a plain attribute does, and is accessed as a plain inherited
    // attribute is: only on a decorated value. Their locations are left open.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Accessing the attribute on a decorated value uses the ordinary inherited-attribute
        // handler.
        return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // On an undecorated value, the access is routed to a handler named as an error handler.
        return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Data access uses the same error handler as undecorated access.
        return silver.compiler.definition.core.PinhUndecoratedAccessErrorHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }

  /**
   * One shared instance serves every node of this production through `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PrestrictedInhDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PrestrictedInhDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedInhDcl> {
    @Override
    public PrestrictedInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // The result type is checked first, so a wrong type fails before the child count or
      // annotations are examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedInhDcl AST.");
      }
      // This rejects any AST that does not have exactly three children, so the fixed indices used
      // below stay in range.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // `Arrays.equals` compares element by element, so the two annotations must also appear in
      // this order. The same names swapped are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      try {
        // Each child is reified against its declared type. A failure is wrapped with the
        // production name, the child name, the child count and the index.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "fn", 3, 0, e);
      }
      Object c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "bound", 3, 1, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "ty", 3, 2, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // The annotations are reified against `String` and `Location`, in the same order as the
        // expected names.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PrestrictedInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PrestrictedInhDcl constructDirect(final Object[] children, final Object[] annos) {
      final Object c_fn = children[0];
      final Object c_bound = children[1];
      final Object c_ty = children[2];
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[0];
      final Object a_silver_compiler_definition_env_sourceLocation = annos[1];
      return new PrestrictedInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:restrictedInhDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      // `occurs_inh` is not declared in this class, so the value comes from `NAttributeDclInfo` or
      // one of its supertypes.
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

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PrestrictedInhDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The first three argument types are the positional children. The named `sourceGrammar` and
      // `sourceLocation` follow as `String` and `Location`, and the result is `AttributeDclInfo`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:restrictedInhDcl";
    }
  }
}
