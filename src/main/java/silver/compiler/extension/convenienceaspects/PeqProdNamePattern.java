/*
 * Compares two decorated patterns by the production name each one applies and returns a Boolean;
 * invoke holds the whole check, the fields and table overrides give the runtime the children and
 * attribute slots of a function node, and Factory lets the function be called through a
 * NodeFactory. invoke decorates a fresh node, walks each child through its forwards until it
 * reaches a production-application pattern or a node that does not forward, and only when both
 * walks end at a production application does it compare the two names with the String Eq instance.
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Eq_String;

/**
 * Function silver:compiler:extension:convenienceaspects:eqProdNamePattern: whether both patterns
 * apply a production and write its name the same way. Any other pattern is equal to nothing.
 */
public final class PeqProdNamePattern extends FunctionNode {

  /**
   * The children are stored exactly as passed and may still be unevaluated; the getters force them
   * only when they are first read.
   */
  public PeqProdNamePattern(final Object c_p1, final Object c_p2) {
    super();
    this.child_p1 = c_p1;
    this.child_p2 = c_p2;
  }

  private Object child_p1;
  public static final int i_p1 = 0;
  /**
   * Forces the stored value with Util.demand and writes the result back into the field, so later
   * calls get the same object; getChildLazy returns whatever the field holds at that moment,
   * forced or not.
   */
  public final NPattern getChild_p1() { return (NPattern) (child_p1 = Util.demand(child_p1)); }
  private Object child_p2;
  public static final int i_p2 = 1;
  public final NPattern getChild_p2() { return (NPattern) (child_p2 = Util.demand(child_p2)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_p1: return getChild_p1();
    case i_p2: return getChild_p2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_p1: return child_p1;
    case i_p2: return child_p2;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Neither child has a declaration site, so every index, valid or not, gives null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqProdNamePattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One row per child, each sized to the number of inherited attributes on Pattern; this file
   * writes no entries into either row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NPattern.num_inh_attrs];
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
    return "silver:compiler:extension:convenienceaspects:eqProdNamePattern";
  }

  public static Boolean invoke(final OriginContext originCtx, final Object c_p1, final Object c_p2) {
    try {
      // The function is evaluated by building and decorating its own node, so the children are
      // read as decorated nodes rather than as the raw arguments.
      final DecoratedNode context = new PeqProdNamePattern(c_p1, c_p2).decorate(originCtx);
      // Only two production applications are compared, by the names they write. The patterns of one
      // convenience aspect name the productions of one nonterminal the same way. A pattern that
      // forwards is matched through its forward.
      DecoratedNode p1 = context.childDecorated(i_p1);
      // The test comes before the forward step, so a pattern that already is a production
      // application is not forwarded; a non-forwarding node of any other kind ends the loop as it
      // is.
      while (!(p1.getNode() instanceof PprodAppPattern) && p1.getNode().hasForward()) {
        p1 = p1.forward();
      }
      DecoratedNode p2 = context.childDecorated(i_p2);
      while (!(p2.getNode() instanceof PprodAppPattern) && p2.getNode().hasForward()) {
        p2 = p2.forward();
      }
      // If either walk ended at a node that does not forward and is not a production application,
      // the result is false and no names are evaluated.
      if (p1.getNode() instanceof PprodAppPattern && p2.getNode() instanceof PprodAppPattern) {
        // The name attribute of each pattern's prod child, a QName, is handed to eq of the String
        // Eq instance, and its Boolean is returned unchanged.
        return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
          p1.childDecoratedSynthesizedLazy(PprodAppPattern.i_prod, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
          p2.childDecoratedSynthesizedLazy(PprodAppPattern.i_prod, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)}, null);
      }
      return Boolean.FALSE;
    } catch (final Throwable t) {
      // Anything thrown while decorating, forwarding or comparing is wrapped with the function's
      // full name, so a trace shows which function failed.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqProdNamePattern", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Position 0 becomes p1 and position 1 becomes p2; annotations are ignored because the
      // function takes none.
      return PeqProdNamePattern.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Built inside out: a two-argument function type with an empty name array, applied to
      // Pattern, then Pattern again, then the result type Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("Boolean"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqProdNamePattern";
    }
  }
}
