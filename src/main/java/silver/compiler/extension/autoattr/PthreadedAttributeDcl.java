/*
 * Declares a threaded pair of attributes, one inherited and one synthesized, by forwarding to a
 * list of two attribute definitions that share both full names, the type variables of tl and the
 * type of te. The four children are stored unforced, and each getter forces and caches its child.
 * The static block allocates one inherited-attribute row per child, sized by that child's
 * nonterminal. initProductionAttributeDefinitions then fills the unparse and errors equations, and
 * the environment, grammar name, config and flow environment given to tl and te. Prodleton
 * rebuilds the node from a reflected AST, and Factory builds it from positional arrays.
 */
package silver.compiler.extension.autoattr;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:autoattr:threadedAttributeDcl, top::AGDcl ::= inh::Name
 * syn::Name tl::BracketedOptTypeExprs te::TypeExpr: the declaration of a threaded pair, the
 * inherited attribute inh and the synthesized attribute syn, both of type te over the type
 * variables tl. It forwards to the definitions of the two declarations, threaded left to right
 * with plain equations.
 */
public final class PthreadedAttributeDcl extends NAGDcl {
  /**
   * Child positions follow constructor order, and childTypes and the rows of
   * childInheritedAttributes use the same order.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_tl = 2;
  public static final int i_te = 3;
  /**
   * Each entry names the nonterminal of the child at the same index, so index 2 is
   * BracketedOptTypeExprs and index 3 is TypeExpr.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:TypeExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the synthesized attributes of AGDcl; a null slot means no equation here, so the
   * forward answers that attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child; the rows themselves are allocated by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  static {
    // Each row is sized by the inherited attributes of that child's own nonterminal. The static
    // initializer runs before any static method of the class, so
    // initProductionAttributeDefinitions always finds these rows allocated; without them its
    // writes would throw NullPointerException.
    childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the inherited attributes of AGDcl, with one slot per attribute the forward tree may
   * be given.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the value passed to the constructor, possibly a thunk, until its getter
   * replaces it with the forced value.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_tl;
  private Object child_te;

  /**
   * The location goes to the superclass and the children are kept unforced, so construction
   * evaluates nothing.
   */
  public PthreadedAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_tl, final Object c_te, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_tl = c_tl;
    this.child_te = c_te;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PthreadedAttributeDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object c_tl, final Object c_te, final Object a_silver_core_location) {
    this(origin, false, c_inh, c_syn, c_tl, c_te, a_silver_core_location);
  }

  /**
   * Same as the main constructor with a null origin.
   */
  public PthreadedAttributeDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object c_tl, final Object c_te, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_inh, c_syn, c_tl, c_te, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PthreadedAttributeDcl(final Object c_inh, final Object c_syn, final Object c_tl, final Object c_te, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_inh, c_syn, c_tl, c_te, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field.
   */
  public final NName getChild_inh() {
    final NName result = (NName) Util.demand(child_inh);
    child_inh = result;
    return result;
  }

  public final NName getChild_syn() {
    final NName result = (NName) Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  /**
   * The first call forces tl and caches it; a child of another class fails the cast with
   * ClassCastException.
   */
  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl);
    child_tl = result;
    return result;
  }

  public final NTypeExpr getChild_te() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_te);
    child_te = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces through the getter; an index outside 0 to 3 gives null.
    switch (index) {
      case 0: return getChild_inh();
      case 1: return getChild_syn();
      case 2: return getChild_tl();
      case 3: return getChild_te();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // The raw field: an unforced thunk before the getter has run, the cached value after.
    switch (index) {
      case 0: return child_inh;
      case 1: return child_syn;
      case 2: return child_tl;
      case 3: return child_te;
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
    // Fixed at four, matching childTypes, the rows of childInheritedAttributes and getChildCount.
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared table; an index past its length throws ArrayIndexOutOfBoundsException.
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
    // Each child is taken undecorated from the context rather than from the fields, so the copy
    // holds plain trees. The copy gets a null origin and the flag false.
    return new PthreadedAttributeDcl(context.childUndecoratedLazy(i_inh), context.childUndecoratedLazy(i_syn), context.childUndecoratedLazy(i_tl), context.childUndecoratedLazy(i_te), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, so attributes with no equation here go to the forward.
    return true;
  }

  /**
   * Forwards to the definitions of threadedInhDcl and threadedSynDcl, each naming both full names,
   * the free type variables of tl and the type of te. Neither flag is set: the pair is threaded
   * with plain equations, left to right.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Full names are the grammar's name, then ":", then the name as written: grammar "g" and name
    // "ti" give "g:ti".
    final Thunk<Object> inh = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))); }});
    // Built the same way as inh: grammar "g" and syn name "ts" give "g:ts".
    final Thunk<Object> syn = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter((StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))); }});
    // The free type variables of tl, taken lazily from tl as decorated here and not forced at this
    // point.
    final Object bound = context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    // The type rep of te, also left lazy; te is read with the inherited attributes set up in
    // initProductionAttributeDefinitions.
    final Object ty = context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
    // The grammar name is left lazy and handed as-is to both declarations.
    final Object grammarName = context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    // The location of the decorated term is read only when the forward tree demands it, and a
    // fresh origin context is made each time it is evaluated.
    final Thunk<Object> location = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }});
    // The list holds the threadedInhDcl definition first and the threadedSynDcl one second, ending
    // in nil. Both get the same inh and syn full names, bound, ty, grammarName and location, so
    // each declaration carries its partner's name. Each is wrapped as an env item keyed by the
    // AttributeDclInfo fullName, with its compareTo and isEqual.
    return new PdefsAGDcl(false, Pcons.invoke(new OriginContext(context.getNode(), null), new PattrDef(false, PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new PthreadedInhDcl(false, inh, syn, bound, ty, false, false, grammarName, location))),
      Pcons.invoke(new OriginContext(context.getNode(), null), new PattrDef(false, PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new PthreadedSynDcl(false, inh, syn, bound, ty, false, false, grammarName, location))), ConsCell.nil)), location);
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
    return "silver:compiler:extension:autoattr:threadedAttributeDcl";
  }

  /**
   * The four checks run in order and stop at the first failure, and each one forces its child.
   */
  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Name is checked as a plain type here, not as a decorated one.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
    }
    // Reached only when all four children unify with their declared types.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Writes into the shared tables: the unparse slot and the child equations are overwritten, while
   * the errors collection is extended rather than replaced.
   */
  static void initProductionAttributeDefinitions() {
    // Unparses as "threaded attribute inh, syn<tl> :: te;". For example, ti, ts, no type variables
    // and Integer give "threaded attribute ti, ts :: Integer;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("threaded attribute "), new StringCatter((StringCatter) context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter) context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter) context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";"))))))));
      }
    };
    // The errors are those of the type variables and of the type.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Created only if the slot is empty, so a collection registered earlier is kept, and the
      // base and piece below go into it.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base contribution is the errors from tl's type variables.
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The piece added after the base is the errors from te.
        return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // The type variables are bound against the declaration's environment, and the type is read in
    // the environment that binds them.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // tl's initialEnv is the declaration's own env, unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      // tl's env reads envBindingTyVars, which tl itself synthesizes, so this equation depends on
      // another attribute of the same child.
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      // The grammar name passes straight through to tl, as it does to te.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      // The flow environment passes straight through to tl.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // te gets the same value as tl's env, so a type variable written in tl, such as a in <a>,
        // is in scope when te mentions a.
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The grammar name passes straight through to te.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // config is given to te only, and tl gets no config equation here.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The flow environment passes through to te as it does to tl.
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
  }

  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PthreadedAttributeDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PthreadedAttributeDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDcl> {
    /**
     * Rebuilds the node from an AST: it checks the result type, then the child count and
     * annotation list, then reifies each child in order, and the first failure stops the rebuild.
     */
    @Override
    public PthreadedAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // A resultType that cannot unify with AGDcl fails before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedAttributeDcl AST.");
      }
      // Exactly four children are accepted; any other count is an error.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the exact list, with silver:core:location as its only name and nothing
      // after it.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against the type in its childTypes entry, and a failure names the
      // child, the count 4 and its index.
      Object c_inh = null;
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "inh", 4, 0, e);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "syn", 4, 1, e);
      }
      Object c_tl = null;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "tl", 4, 2, e);
      }
      Object c_te = null;
      try {
        c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "te", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // annotationASTs[0] holds the location, since the name check allowed only that annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "silver:core:location", e);
      }
      // Built with a null origin and the uniqueness flag false.
      return new PthreadedAttributeDcl(c_inh, c_syn, c_tl, c_te, a_silver_core_location);
    }

    @Override
    public PthreadedAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      // There are no length checks here: arrays shorter than four children or one annotation throw
      // ArrayIndexOutOfBoundsException.
      return new PthreadedAttributeDcl(children[0], children[1], children[2], children[3], annos[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:threadedAttributeDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The text keeps its trailing space.
      return "top::AGDcl ::= inh::Name syn::Name tl::BracketedOptTypeExprs te::TypeExpr ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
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
      return childInheritedAttributes;
    }
  }

  /**
   * Shared factory used when the production is called as a function.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the location annotation is annotations[0].
      return new PthreadedAttributeDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried from the inside out: a function of four positional children and the
      // named location, applied in turn to Name, Name, BracketedOptTypeExprs, TypeExpr and
      // Location, giving AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:threadedAttributeDcl";
    }
  }
}
