/*
 * Function node for translate. It stores a location and an AST as lazy children and decorates
 * itself in the caller's origin context. It then decorates the AST child and returns its
 * translation synthesized attribute as an Expr. Both children get an inherited-attribute row,
 * sized for Location and AST respectively. Factory lets the function be called positionally and
 * reports its Location -> AST -> Expr type.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NLocation;

/**
 * Function silver:compiler:metatranslation:translate: the expression that builds the value the AST
 * ast describes, with every piece of syntax at loc.
 */
public final class Ptranslate extends FunctionNode {

  public Ptranslate(final Object c_loc, final Object c_ast) {
    super();
    this.child_loc = c_loc;
    this.child_ast = c_ast;
  }

  private Object child_loc;
  public static final int i_loc = 0;
  /**
   * Forces the child once and keeps the value in the field; the cast throws if it is not a
   * Location.
   */
  public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }
  private Object child_ast;
  public static final int i_ast = 1;
  /**
   * Same for the AST child; the cast throws if the value is not an AST.
   */
  public final NAST getChild_ast() { return (NAST) (child_ast = Util.demand(child_ast)); }

  @Override
  public Object getChild(final int index) {
    // Index 0 is loc and 1 is ast, matching i_loc and i_ast; other indices give null.
    switch (index) {
    case i_loc: return getChild_loc();
    case i_ast: return getChild_ast();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // The raw fields, still thunks until a getter forces them.
    case i_loc: return child_loc;
    case i_ast: return child_ast;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a declaration site; every index gives null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_translate;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Unlike makeName and makeQName, both rows are allocated here, because both children are
   * decorated with inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Row 0 has one slot per inherited attribute of Location.
    childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
    // Row 1 has one slot per inherited attribute of AST; childDecorated on the ast child reads its
    // inherited equations from here.
    childInheritedAttributes[1] = new Lazy[NAST.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
    return "silver:compiler:metatranslation:translate";
  }

  public static NExpr invoke(final OriginContext originCtx, final Object c_loc, final Object c_ast) {
    // Any Throwable, including a ClassCastException when the translation is not an Expr, is
    // wrapped with this function's name.
    try {
      final DecoratedNode context = new Ptranslate(c_loc, c_ast).decorate(originCtx);
      // The AST is decorated with the location its syntax is given, and its translation read off.
      return (NExpr) context.childDecorated(i_ast).synthesized(Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:metatranslation:translate", t);
    }
  }

  /**
   * A single shared factory, so the function can be passed as a value.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is loc and children[1] is ast; the annotations array is ignored.
      return Ptranslate.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // A two-argument function type, Location then AST, returning Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:metatranslation:translate";
    }
  }
}
