/*
 * Builds the syntax tree of the annotation argument "anno = baseName.anno" for one element of a
 * signature. invoke wraps its three arguments in a node and decorates it so it can read them back.
 * It decorates n only to read its elementName, then assembles an annoExpr from a qName, an '='
 * token and a presentAppExpr over an access on baseName. Every node and token gets the same loc.
 * Factory lets the runtime call invoke with an array of children and reports the function's
 * curried type. Any failure during evaluation is rethrown as a TraceException that names the
 * function.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAnnoExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PannoExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.core.NLocation;

/**
 * Function silver:compiler:extension:autoattr:makeAnnoArg, AnnoExpr ::= loc::Location
 * baseName::String n::NamedSignatureElement: the annotation argument that copies the annotation n
 * from the term named baseName.
 */
public final class PmakeAnnoArg extends FunctionNode {
  /**
   * These positions fix the order of the children in getChild, getChildLazy, invoke and
   * Factory.invoke.
   */
  public static final int i_loc = 0;
  public static final int i_baseName = 1;
  public static final int i_n = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child. No row is filled here, so each stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_loc;
  private Object child_baseName;
  private Object child_n;

  public PmakeAnnoArg(final Object c_loc, final Object c_baseName, final Object c_n) {
    super();
    this.child_loc = c_loc;
    this.child_baseName = c_baseName;
    this.child_n = c_n;
  }

  /**
   * The child is forced once and the value replaces the thunk in the field, so later calls skip
   * evaluation.
   */
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  public final StringCatter getChild_baseName() {
    final StringCatter result = (StringCatter) Util.demand(child_baseName);
    child_baseName = result;
    return result;
  }

  public final NNamedSignatureElement getChild_n() {
    final NNamedSignatureElement result = (NNamedSignatureElement) Util.demand(child_n);
    child_n = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_loc();
      case 1: return getChild_baseName();
      case 2: return getChild_n();
      // An index past the third child gives null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_loc;
      case 1: return child_baseName;
      case 2: return child_n;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this function has a decoration site.
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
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
    return "silver:compiler:extension:autoattr:makeAnnoArg";
  }

  public static NAnnoExpr invoke(final OriginContext originCtx, final Object c_loc, final Object c_baseName, final Object c_n) {
    try {
      // Decorating the new node yields a context whose childAsIs and childAsIsLazy return the
      // objects passed in.
      final DecoratedNode context = new PmakeAnnoArg(c_loc, c_baseName, c_n).decorate(originCtx);
      // The annotation argument  anno = baseName.anno  for the annotation n, which copies the value of
      // the annotation from the term named baseName.
      final Object loc = context.childAsIsLazy(i_loc);
      // n is decorated with no inherited attributes because only elementName is read. The same
      // name becomes both the annotation being set and the attribute accessed. For example, an
      // element named location with baseName "t" gives "location = t.location".
      final Object annoName = ((NNamedSignatureElement) context.childAsIs(i_n)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      // qName is invoked twice with annoName, so the left side and the accessed attribute are
      // separate nodes. The shared loc gives the whole generated argument one source location.
      return new PannoExpr(false, PqName.invoke(originCtx, loc, annoName), new TEqual_t(new StringCatter("="), loc),
        new PpresentAppExpr(false,
          new Paccess(false,
            new PbaseExpr(false, PqName.invoke(originCtx, loc, context.childAsIsLazy(i_baseName)), loc),
            new TDot_t(new StringCatter("."), loc),
            new PqNameAttrOccur(false, PqName.invoke(originCtx, loc, annoName), loc), loc), loc), loc);
    } catch (final Throwable t) {
      // Every Throwable is caught, errors included, and kept as the cause.
      throw new TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeAnnoArg", t);
    }
  }

  public static final NodeFactory<NAnnoExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NAnnoExpr> {
    @Override
    public final NAnnoExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children must arrive in the order loc, baseName, n. The array of named arguments is
      // ignored.
      return PmakeAnnoArg.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried as Location -> String -> NamedSignatureElement -> AnnoExpr. It applies
      // a three-argument FunctionTypeRep with no named parameters to each argument type in order,
      // then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:makeAnnoArg";
    }
  }
}
