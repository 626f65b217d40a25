/*
 * Builds and evaluates the syntax-tree node for a type-class declaration of the form 'class'
 * constraints '=>' name type '{' body '}', as one production of the AGDcl nonterminal. Each node
 * holds only its eight children, stored unevaluated and forced on first access. All attribute
 * equations live in static tables shared by every node, and they hold nulls until
 * initProductionAttributeDefinitions fills them. Those equations derive the full class name, its
 * type variable and its superclasses. They emit a class definition and error pieces into
 * collection attributes, and they pass nested environments down to the constraints, the type
 * expression and the body. The nested Prodleton and Factory classes rebuild a node from a
 * reflected AST or from positional argument arrays.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Per-node state is only the eight child slots. Every table below is static, so a change to any
 * table changes the behaviour of every declaration that uses this production.
 */
public final class PtypeClassDcl extends silver.compiler.definition.core.NAGDcl {
  /**
   * Child indices in source order, 0 to 7, used throughout getChild, getChildLazy, childTypes,
   * childInheritedAttributes and the childDecorated calls in the equations. Positions 0, 2, 5 and
   * 7 hold the class keyword, the context arrow and the two curly-brace terminals.
   */
  public static final int i__G_7 = 0;
  public static final int i_cl = 1;
  public static final int i__G_5 = 2;
  public static final int i_id = 3;
  public static final int i_var = 4;
  public static final int i__G_2 = 5;
  public static final int i_body = 6;
  public static final int i__G_0 = 7;
  /**
   * Nonterminal type name of each child by index, with null at the four terminal positions.
   * Prodleton.getChildTypes hands this array out, so its order must stay in step with the index
   * constants.
   */
  public static final String childTypes[] = {null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:ClassBody", null};
  /**
   * Number of local attributes of this production, taken from Init. It sizes occurs_local and
   * every local table, so each local index used in the equations must be below it.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_typeClassDcl;
  /**
   * getNameOfLocalAttr returns slot i as the name of local i; this class allocates the array with
   * null entries and writes none of them itself.
   */
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * One equation slot per synthesized attribute of AGDcl, indexed by the Init constants. A slot
   * this production leaves null has no equation here, and getSynthesized then returns null for it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];;
  /**
   * One row per child. Only rows 1, 3, 4 and 6 are allocated by the static block, so
   * getChildInheritedAttributes returns null for the terminal positions 0, 2, 5 and 7.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];;
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];;
  /**
   * Decoration sites of locals, returned by getLocalDecSite; allocated with null entries and not
   * written in this class.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];;
  /**
   * Only the outer array is allocated, and this class stores no row in it, so
   * getLocalInheritedAttributes returns null for each local index.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtypeClassDcl.num_local_attrs][];
  /**
   * Sized for every inherited attribute of AGDcl. Because hasForward returns false, this
   * production never builds a forward for these equations to decorate.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
  /**
   * Each entry defaults to false and this class sets none, so getLocalIsForward reports no local
   * as a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * The value -1 for each of the eight children, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1};
  /**
   * Zero-filled, with one entry per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each nonterminal child's row is sized by the inherited-attribute count of its own
    // nonterminal. These allocations must exist before initProductionAttributeDefinitions stores
    // equations into rows 1, 3, 4 and 6. As a static initializer they run when the class is
    // initialized, which precedes any call of that static method.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new common.Lazy[silver.compiler.definition.core.NClassBody.num_inh_attrs];
    
  }
  /**
   * Child slots. Each holds the constructor argument as given or, once its getter has run, the
   * demanded and cast value.
   */
  private Object classKw;
  private Object cl;
  private Object arrow;
  private Object id;
  private Object var;
  private Object lcurly;
  private Object body;
  private Object rcurly;
  /**
   * The single shared reflection handle for this production, returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PtypeClassDcl> prodleton = new Prodleton();
  /**
   * Shared constructor function for this production as a value; see Factory.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  /**
   * Stores all eight children unforced, so building a node does no work on its subtrees.
   * isUniqueInvocation and the location annotation go to the NAGDcl constructor.
   */
  public PtypeClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object classKw1, final Object cl1, final Object arrow1, final Object id1, final Object var1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    super(isUniqueInvocation, location1);
    this.classKw = classKw1;
    this.cl = cl1;
    this.arrow = arrow1;
    this.id = id1;
    this.var = var1;
    this.lcurly = lcurly1;
    this.body = body1;
    this.rcurly = rcurly1;
  }
  /**
   * Same as the full constructor, with isUniqueInvocation set to false.
   */
  public PtypeClassDcl(final NOriginInfo origin, final Object classKw1, final Object cl1, final Object arrow1, final Object id1, final Object var1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    this(origin, false, classKw1, cl1, arrow1, id1, var1, lcurly1, body1, rcurly1, location1);
  }
  /**
   * Same as the full constructor, with a null origin.
   */
  public PtypeClassDcl(final boolean isUniqueInvocation, final Object classKw1, final Object cl1, final Object arrow1, final Object id1, final Object var1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    this(null, isUniqueInvocation, classKw1, cl1, arrow1, id1, var1, lcurly1, body1, rcurly1, location1);
  }
  /**
   * Null origin and isUniqueInvocation false. evalUndecorate, reify, constructDirect and
   * Factory.invoke all build nodes through this form.
   */
  public PtypeClassDcl(final Object classKw1, final Object cl1, final Object arrow1, final Object id1, final Object var1, final Object lcurly1, final Object body1, final Object rcurly1, final Object location1) {
    this(null, classKw1, cl1, arrow1, id1, var1, lcurly1, body1, rcurly1, location1);
  }
  /**
   * Forces the slot with Util.demand, casts the result to the class-keyword terminal and writes it
   * back. Later reads through this getter or getChildLazy therefore see the forced value. A value
   * of any other type fails with ClassCastException.
   */
  public final silver.compiler.definition.core.TClass_kwd getChild__G_7() {
    final silver.compiler.definition.core.TClass_kwd childResult = (silver.compiler.definition.core.TClass_kwd) (Util.demand(this.classKw));
    this.classKw = childResult;
    return  childResult;
  }
  /**
   * Same demand, cast and write-back, here for the superclass constraint list. The equations read
   * it as child 1 for supers, headDefs, the errors and the shared env.
   */
  public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
    final silver.compiler.definition.type.syntax.NConstraintList childResult = (silver.compiler.definition.type.syntax.NConstraintList) (Util.demand(this.cl));
    this.cl = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TCtxArrow_t getChild__G_5() {
    final silver.compiler.definition.core.TCtxArrow_t childResult = (silver.compiler.definition.core.TCtxArrow_t) (Util.demand(this.arrow));
    this.arrow = childResult;
    return  childResult;
  }
  /**
   * The class name. fName, the name checks and the location of every reported error except the
   * cycle error are all read from this child.
   */
  public final silver.compiler.definition.core.NQNameType getChild_id() {
    final silver.compiler.definition.core.NQNameType childResult = (silver.compiler.definition.core.NQNameType) (Util.demand(this.id));
    this.id = childResult;
    return  childResult;
  }
  /**
   * The type expression after the name. tv, the kind recorded for the class, classHead and the
   * current-instance definition all come from its typerep.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_var() {
    final silver.compiler.definition.type.syntax.NTypeExpr childResult = (silver.compiler.definition.type.syntax.NTypeExpr) (Util.demand(this.var));
    this.var = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
    final silver.compiler.definition.core.TLCurly_t childResult = (silver.compiler.definition.core.TLCurly_t) (Util.demand(this.lcurly));
    this.lcurly = childResult;
    return  childResult;
  }
  /**
   * The class body. It supplies classMembers and defs to the class definition and its own errors
   * to the errors collection.
   */
  public final silver.compiler.definition.core.NClassBody getChild_body() {
    final silver.compiler.definition.core.NClassBody childResult = (silver.compiler.definition.core.NClassBody) (Util.demand(this.body));
    this.body = childResult;
    return  childResult;
  }
  public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
    final silver.compiler.definition.core.TRCurly_t childResult = (silver.compiler.definition.core.TRCurly_t) (Util.demand(this.rcurly));
    this.rcurly = childResult;
    return  childResult;
  }
  /**
   * Forcing accessor by index. Each case runs the matching getter, so asking for a child demands
   * it and caches the result. An index outside 0 to 7 yields null instead of throwing.
   */
  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild__G_7();
    case 1: return this.getChild_cl();
    case 2: return this.getChild__G_5();
    case 3: return this.getChild_id();
    case 4: return this.getChild_var();
    case 5: return this.getChild__G_2();
    case 6: return this.getChild_body();
    case 7: return this.getChild__G_0();
    default: return null;
    }
  }
  /**
   * Non-forcing accessor. It returns the slot as it stands, which is still the original argument
   * unless the matching getter has already run. An index outside 0 to 7 yields null.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.classKw;
    case 1: return this.cl;
    case 2: return this.arrow;
    case 3: return this.id;
    case 4: return this.var;
    case 5: return this.lcurly;
    case 6: return this.body;
    case 7: return this.rcurly;
    default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  /**
   * Fixed at eight, matching the index constants and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Reads the shared table directly. An index at or past the AGDcl synthesized count throws
   * ArrayIndexOutOfBoundsException, and a slot with no equation gives null.
   */
  @Override
  public final common.Lazy getSynthesized(final int index) {
    return PtypeClassDcl.synthesizedAttributes[index];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    return PtypeClassDcl.localInheritedAttributes[index];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int index) {
    return PtypeClassDcl.childInheritedAttributes[index];
  }
  /**
   * Rebuilds the node, reusing the four terminal slots as they stand and replacing each
   * nonterminal child (1, 3, 4 and 6) with the context's lazy undecorated form of it. The same
   * location annotation is kept. The copy goes through the short constructor, so it gets a null
   * origin and isUniqueInvocation false.
   */
  @Override
  public final common.Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.definition.core.PtypeClassDcl(this.classKw, context.childUndecoratedLazy(1), this.arrow, context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), this.lcurly, context.childUndecoratedLazy(6), this.rcurly, anno_silver_core_location);
  }
  /**
   * The production gives its attributes its own equations and has no forward, which is why
   * evalForward only throws.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward; it throws SilverInternalError for any context.
   */
  @Override
  public final common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:typeClassDcl erroneously claimed to forward");
  }
  @Override
  public final common.Lazy[] getForwardInheritedAttributes() {
    return PtypeClassDcl.forwardInheritedAttributes;
  }
  @Override
  public final boolean getLocalIsForward(final int index) {
    return PtypeClassDcl.localIsForward[index];
  }
  /**
   * Local equations are indexed by the Init constants for typeClassDcl, the same indices used when
   * the table is filled below.
   */
  @Override
  public final common.Lazy getLocal(final int index) {
    return PtypeClassDcl.localAttributes[index];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int index) {
    return PtypeClassDcl.localDecSites[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PtypeClassDcl.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(int index) {
    return PtypeClassDcl.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:core:typeClassDcl";
  }
  /**
   * Checks each child against its declared type in index order 0 to 7 by unifying a base type,
   * built from the expected name, with the runtime type of the forced child. Because it calls
   * every getter, it demands all eight children. A failed unification throws SilverInternalError.
   * A SilverException raised while checking a child is rethrown as a TraceException naming that
   * child. If all eight checks pass, the result is the AGDcl base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd"), common.Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), common.Reflection.getType(this.getChild_cl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), common.Reflection.getType(this.getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_var()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'var' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"), common.Reflection.getType(this.getChild_body()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:typeClassDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Stores every equation of this production into the static tables. It must have run before any
   * node of this production is decorated, since until then getSynthesized, getLocal and the child
   * inherited rows return null slots.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse text joins the keyword, the unparses of children 1, 3, 4 and 6, and fixed
    // separators. For example, if those children unparse to C, Foo, a and m, the result is "class
    // C => Foo a", then a newline, "{", a newline, "m", a newline and "}".
    PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new StringCatter(new StringCatter("class "), new StringCatter((StringCatter) (context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList)), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) (context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType)), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter) (context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter) (context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody)), new StringCatter("\n}")))))))));
        }
      };
    PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Appends the inherited grammarName to ":" followed by the name of child 3. The inner
          // append is wrapped in a thunk, so it runs only when the outer append needs it. For
          // grammar my:grammar and class Foo the result is my:grammar:Foo.
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
          }
        })}, null);
        }
      };
    // tv is the class's one type variable: the first free variable of child 4's type, or a fresh
    // variable when that type has none. The whole match is wrapped in thunks that are evaluated as
    // soon as the local is read.
    PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
          @Override
          public final silver.compiler.definition.type.NTyVar eval() {
            // The scrutinee comes from decorating child 4's typerep with no inherited attributes
            // and reading its freeVariables list.
            final common.Thunk<ConsCell> matchExpr_9_7 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return (ConsCell) ((common.Decorable) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
              }
            });
            return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
            @Override
            public final silver.compiler.definition.type.NTyVar eval() {
              final common.Thunk<silver.compiler.definition.type.NTyVar> matchFail_10_5 = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                @Override
                public final silver.compiler.definition.type.NTyVar eval() {
                  return (silver.compiler.definition.type.NTyVar) new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return (Object) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:12:4\n")));
                    }
                  });
                  // When the free-variable list is empty, the result is a fresh type variable of
                  // star kind, so tv is defined even when child 4 names no variable.
                  return (Object) silver.compiler.definition.type.PfreshTyVar.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return (Object) new silver.compiler.definition.type.PstarKind(false);
                  }
                }));
                }
              }).eval();
                }
              });
              return new common.PatternLazy<ConsCell, silver.compiler.definition.type.NTyVar>() {
                @Override
                public silver.compiler.definition.type.NTyVar eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
                  ConsCell scrutinee = scrutineeIter;
                  // An empty list goes straight to the fallback above.
                  if (scrutineeIter.nil()) {
                return matchFail_10_5.eval();
              }
              final common.Thunk<silver.compiler.definition.type.NTyVar> v_NTyHole = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
              @Override
              public final silver.compiler.definition.type.NTyVar eval() {
                // The head of a non-empty list becomes the result.
                return (silver.compiler.definition.type.NTyVar) scrutinee.head();
              }
            });
            final common.Thunk<ConsCell> scrutinee_NIterConsHole = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // The tail is bound but never inspected, so a list such as [a, b] also matches and
                // yields a.
                return scrutinee.tail();
              }
            });
                  return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                  @Override
                  public final silver.compiler.definition.type.NTyVar eval() {
                    final common.Thunk<silver.compiler.definition.type.NTyVar> matchFail_NElemHole = new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                  @Override
                  public final silver.compiler.definition.type.NTyVar eval() {
                    return (silver.compiler.definition.type.NTyVar) matchFail_10_5.eval();
                  }
                });
                return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                @Override
                public final silver.compiler.definition.type.NTyVar eval() {
                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return (Object) matchFail_NElemHole.eval();
                  }
                });
                return (silver.compiler.definition.type.NTyVar) new common.Thunk<silver.compiler.definition.type.NTyVar>(new common.Thunk.Evaluable<silver.compiler.definition.type.NTyVar>() {
                @Override
                public final silver.compiler.definition.type.NTyVar eval() {
                  // Returns the head bound above; the element pattern places no further condition
                  // on it.
                  final common.Thunk<silver.compiler.definition.type.NTyVar> v = v_NTyHole;
                  return v.eval();
                }
              }).eval();
              }
            }).eval();
                  }
                }).eval();
                }
              }.eval(context, (ConsCell) matchExpr_9_7.eval());
            }
          }).eval();
            }
          }).eval();
        }
      };
    // supers are the contexts written before the arrow, taken unchanged from child 1.
    PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // A one-element list holding tv in undecorated form. boundVars never holds more than
          // that one variable, even when child 4's type has several free variables.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl)), ConsCell.nil);
        }
      };
    // The defs slot is created only when empty, so a collection already stored there keeps its
    // pieces. setBase then fixes that collection's base value.
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The base list is the single class definition built here followed by the defs of the
          // body, child 6, so the class definition comes first.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // classDef receives, in order: the grammar name, the class name's location, fName,
            // supers, tv undecorated, the kind of child 4's typerep and the body's classMembers.
            // Each is passed as a deferred value.
            return silver.compiler.definition.env.PclassDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The location is the one annotated on the term that child 3 was decorated from.
              return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
            }
          }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The kind comes from decorating child 4's typerep with no inherited attributes and
              // reading kindrep. tv uses the same decoration to read freeVariables.
              return ((common.Decorable) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
            }
          }), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody));
        }
      }), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody));
        }
      });
    // A class declares no occurrences.
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      // Created only when the slot is empty, as with defs, so a collection already stored there
      // keeps its pieces.
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });
    // Each of the six errors pieces below repeats this null check. The first block to run creates
    // the CAerrors collection, and every later block only adds to it.
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // A class name passes when indexOf finds no ":" in it and returns -1. For Foo the piece
          // is the empty list; for a:Foo, indexOf gives 1 and one error is reported.
          return ((java.lang.Boolean) new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.core.PindexOf.invoke(new common.OriginContext(context.getNode(), null), new StringCatter(":"), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType));
          }
        }), (Object) ((Integer) (-1))}, (Object[]) null)).booleanValue() ? ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The error node gets a new construction origin and a fixed message. Its location,
            // that of child 3, is inside a thunk and is only computed when demanded.
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
              }
            }), new StringCatter("Class name must be unqualified."));
          }
        }), ConsCell.nil);
        }
      });
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Child 4's own errorsTyVars list is added unchanged as a piece.
          return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      });
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The errors of the superclass constraints in child 1, then those of the members in
          // child 6.
          return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody)}, null);
        }
      });
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Counts the type declarations that the environment holds under fName and reports an
          // error only when the count exceeds 1. A count of 1 gives the empty list; a count of 2
          // gives the single "already bound" error.
          return ((java.lang.Boolean) new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The lookup uses the full name fName, not the bare name of child 3, in the env
              // inherited by this declaration.
              return silver.compiler.definition.env.PgetTypeDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
            }
          })}, null);
          }
        }), (Object) ((Integer) (1))}, (Object[]) null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("Type '"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The message wraps fName in quotes, for example: Type 'my:grammar:Foo' is
                  // already bound.
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new StringCatter("' is already bound.")}, null);
                }
              })}, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
        }
      });
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The first character decides. For foo, the substring is f, isLower is true and one
          // error is reported. For Foo it is F and the piece is empty.
          return silver.core.PisLower.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Characters 0 to 1 are taken from the bare name of child 3, not from fName, whose
            // first character would come from the grammar name.
            return silver.core.Psubstring.invoke(new common.OriginContext(context.getNode(), null), (Integer) (0), (Integer) (1), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType));
          }
        })).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The message ends with the bare class name, for example: Types must be
                // capitalized. Invalid class name foo.
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object) (new StringCatter("Types must be capitalized. Invalid class name ")), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
        }
      });
    if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Reports a cycle when fName appears among the class names of the transitive superclass
          // contexts. The names are compared with string equality, and a single match is enough
          // for one error.
          return silver.core.Pcontains.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.core.PcatMaybes.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Each Context is decorated with no inherited attributes to read contextClassName, a
              // Maybe String. catMaybes then drops the contexts with no name and keeps the names
              // of the rest.
              return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NMaybe>() {
              @Override
              public final NMaybe invoke(final common.OriginContext context_openParen_reifiedExpr_closeParen_1_11, final Object[] children_openParen_reifiedExpr_closeParen_1_11, final Object[] annotations_openParen_reifiedExpr_closeParen_1_11) {
                return (NMaybe) ((common.Decorable) common.Util.demandIndex(children_openParen_reifiedExpr_closeParen_1_11, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
              }
              @Override
              public final common.TypeRep getType() {
                // Reports the lambda's type as a one-argument function from Context to Maybe
                // String.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
              }
              public final String toString() {
                // Source position shown when the lambda is printed.
                return "lambda at silver:compiler:definition:core:ClassDcl.sv:41:37";
              }
            }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The contexts come from transitiveSuperContexts, called with the inherited env,
              // child 4's typerep, an empty list and fName.
              return silver.compiler.definition.type.syntax.PtransitiveSuperContexts.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl));
            }
          })}, null);
            }
          }));
          }
        })).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Unlike the other errors, this one is placed at the location of the whole
                // declaration, read from the decorated context itself rather than from child 3.
                return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new StringCatter("Cycle exists in superclass relationships."));
          }
        }), ConsCell.nil) : ConsCell.nil;
        }
      });
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new common.Lazy() {
        // This local collection is cast and used without the null check that the synthesized
        // collections get, so its slot must already hold a CollectionAttribute when this runs. Its
        // base is the empty list.
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });
    // The class's type variable, written in child 4, is declared there with the kind it is given.
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // addNewLexicalTyVars receives the grammar name, the location of child 4, and that
          // child's lexicalTyVarKinds and lexicalTypeVariables.
          return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The location is the one annotated on the term that child 4 was decorated from.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
          }
        }), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
      });
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The base of headDefs is the defs of the constraint list, child 1. As with headPreDefs,
          // the slot must already hold a collection.
          return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      });
    ((common.CollectionAttribute)silver.compiler.definition.core.PtypeClassDcl.localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Adds a one-element list holding the current-instance definition.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // currentInstDef is built from the grammar name, the class name's location, fName and
            // the typerep of child 4.
            return silver.compiler.definition.env.PcurrentInstDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
            }
          }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), ConsCell.nil);
        }
      });
    PtypeClassDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Child 1's constraint position is a classPos built from fName and the free variables of
          // child 4's type expression.
          return new silver.compiler.definition.type.syntax.PclassPos(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
      };
    PtypeClassDcl.childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The constraint list sees a new scope holding headPreDefs, the lexical type variables
          // of child 4, on top of the env inherited by this declaration.
          return new silver.compiler.definition.env.PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
        }
      };
    PtypeClassDcl.childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The class name is looked up in the env computed for child 1, so the name, the
          // constraints and the type expression share one scope.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    PtypeClassDcl.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Child 4 takes its env from child 1, and child 1's env is built from headPreDefs, which
          // reads child 4's lexicalTyVarKinds and lexicalTypeVariables. This loop only resolves
          // while those two attributes of child 4 are computed without reading child 4's env.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    PtypeClassDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The body's env has three layers: child 1's env, then a new scope holding headDefs,
          // then occurrence entries from child 1's occursDefs around that. It therefore holds
          // everything in child 1's env plus headDefs and the constraints' occurrences.
          return new silver.compiler.definition.env.PoccursEnv(false, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.compiler.definition.env.PnewScopeEnv(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
            }
          }));
          }
        }));
        }
      };
    PtypeClassDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // The body's constraintEnv is child 1's env, without the headDefs scope or the
          // occurrence entries that the body's env adds.
          return context.childDecorated(1).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
        }
      };
    PtypeClassDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // classHead is an instContext pairing fName with child 4's typerep, the same pair that
          // currentInstDef records.
          return new silver.compiler.definition.type.PinstContext(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
      };
    PtypeClassDcl.childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // frameContexts is the supers list itself, that is, the contexts of child 1.
          return context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl);
        }
      };
    
  }
  /**
   * Reflection entry point: reify turns a generic AST back into this production after checking its
   * shape, and constructDirect builds one from argument arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeClassDcl> {
    public Prodleton() {}
    @Override
    public final PtypeClassDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position, so the two arrays must have the same
      // length.
      assert annotationNames.length == annotationASTs.length;
      int iaLocation = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl. If it does not, a SilverError reports
      // both types and nothing is reified.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDcl AST." );
      }
      // Exactly eight child ASTs are required, one per child index.
      if (childASTs.length != 8) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDcl expected " + Integer.toString(8) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must be exactly the single name silver:core:location. Arrays.equals
      // rejects any extra, missing or differently named annotation.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:typeClassDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object classKw;
      try {
        // Each child is reified against its expected type in index order. A failure is rethrown as
        // ChildReifyTraceException carrying the production name, the child name, the count 8 and
        // the failing index, and no later child is reified.
        classKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_7", 8, 0, e);
      }
      Object cl;
      try {
        cl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "cl", 8, 1, e);
      }
      Object arrow;
      try {
        arrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_5", 8, 2, e);
      }
      Object id;
      try {
        id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "id", 8, 3, e);
      }
      Object var;
      try {
        var = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "var", 8, 4, e);
      }
      Object lcurly;
      try {
        lcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_2", 8, 5, e);
      }
      Object body;
      try {
        body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "body", 8, 6, e);
      }
      Object rcurly;
      try {
        rcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_0", 8, 7, e);
      }
      Object location;
      try {
        // The location is the only annotation, so it is read from annotationASTs[0] against
        // silver:core:Location.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:typeClassDcl", "silver:core:location", e);
      }
      // The node is built through the short constructor, so it gets a null origin and
      // isUniqueInvocation false, with the reified children in index order.
      return new silver.compiler.definition.core.PtypeClassDcl(classKw, cl, arrow, id, var, lcurly, body, rcurly, location);
    }
    @Override
    public final PtypeClassDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object classKw = children[counter];
      counter++;
      Object cl = children[counter];
      counter++;
      Object arrow = children[counter];
      counter++;
      Object id = children[counter];
      counter++;
      Object var = children[counter];
      counter++;
      Object lcurly = children[counter];
      counter++;
      Object body = children[counter];
      counter++;
      Object rcurly = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are a separate array; the location is its
      // entry 0.
      counter = 0;
      Object location = annotations[counter];
      counter++;
      return new silver.compiler.definition.core.PtypeClassDcl(classKw, cl, arrow, id, var, lcurly, body, rcurly, location);
    }
    /**
     * Same qualified name as the node-level getName.
     */
    @Override
    public final String getName() {
      return "silver:compiler:definition:core:typeClassDcl";
    }
    @Override
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      // Links the production to the AGDcl nonterminal's shared handle.
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Signature text of the production, listing the children in the same order as the index
      // constants.
      return "top::AGDcl ::= 'class' cl::ConstraintList '=>' id::QNameType var::TypeExpr '{' body::ClassBody '}' ";
    }
    @Override
    public final int getChildCount() {
      // Matches getNumberOfChildren.
      return 8;
    }
    @Override
    public final int getAnnoCount() {
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * Returns the shared prodleton, not a new one per node.
   */
  public final common.RTTIManager.Prodleton<PtypeClassDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Node factory for this production: invoke builds a node from positional arrays as
   * constructDirect does, and getType describes that as a function type.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() { }
    /**
     * children[0] to children[7] become the eight children in index order, and annotations[0]
     * becomes the location; the node gets a null origin.
     */
    public final NAGDcl invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.core.PtypeClassDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    /**
     * The type applies a function type of eight positional arguments plus a named location
     * argument, in turn, to the eight child types, then Location, then the result type AGDcl.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new common.BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ClassBody")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * The printed form is the production's qualified name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:definition:core:typeClassDcl";
    }
  }
}
