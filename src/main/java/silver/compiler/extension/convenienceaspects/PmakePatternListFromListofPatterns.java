/*
 * Builds a PatternList from a list of patterns with a right fold. Each pattern becomes a
 * patternList_more node that holds the pattern, a synthesized comma token and the list built from
 * the patterns after it, and that node is located at its own pattern. The fold starts from a
 * patternList_nil node placed at the default location child. An empty input therefore yields just
 * that nil node, and the default location is used only for the terminating node.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;

public final class PmakePatternListFromListofPatterns extends FunctionNode {
  public static final int i_l = 0;
  /**
   * Index of the location used only by the terminating nil node; invoke reads it through
   * childAsIsLazy(1).
   */
  public static final int i_defaultLoc = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // Neither child, the list nor the location, gets an inherited-attribute array.
    childInheritedAttributes = new Lazy[2][];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_l;
  private Object child_defaultLoc;
  public PmakePatternListFromListofPatterns(final Object c_l, final Object c_defaultLoc) {
    super();
    this.child_l = c_l;
    this.child_defaultLoc = c_defaultLoc;
  }
  public final ConsCell getChild_l() {
    // Forcing the thunk and storing the result back caches the list for later calls.
    final ConsCell result = (ConsCell) common.Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  public final NLocation getChild_defaultLoc() {
    // Same caching for the default location: it is forced once and then reused.
    final NLocation result = (NLocation) common.Util.demand(this.child_defaultLoc);
    this.child_defaultLoc = result;
    return result;
  }
  @Override
  public Object getChild(final int i) {
    final Object result;
    switch (i) {
    case i_l: {
      result = getChild_l();
      break;
    }
    case i_defaultLoc: {
      result = getChild_defaultLoc();
      break;
    }
    default:
      result = null;
    }
    return result;
  }
  @Override
  public Object getChildLazy(final int i) {
    final Object result;
    switch (i) {
    case i_l: {
      result = this.child_l;
      break;
    }
    case i_defaultLoc: {
      // Returns the stored value as is, possibly still an unforced thunk.
      result = this.child_defaultLoc;
      break;
    }
    default:
      result = null;
    }
    return result;
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    final Lazy result;
    switch (i) {
    // No child has a decoration site, so every index gives null.
    default:
      result = null;
    }
    return result;
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
  }
  public static NPatternList invoke(final OriginContext originCtx, final Object c_l, final Object c_defaultLoc) {
    try {
      // Decorating exposes both children to the fold lazily through context.
      final DecoratedNode context = (new PmakePatternListFromListofPatterns(c_l, c_defaultLoc)).decorate(originCtx);
      // Folds from the right, so [p1, p2] becomes more(p1, ',', more(p2, ',', nil(defaultLoc)));
      // the result is cast without a check to NPatternList.
      return (NPatternList) common.Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NPatternList>(){
      public final NPatternList invoke(final OriginContext originCtx, final Object[] lambda_98497_args, final Object[] namedNotApplicableArgs) {
        return new PpatternList_more(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // Argument 0 is the current pattern; argument 1, read below, is the PatternList already built
    // from the patterns after it.
    return common.Util.demandIndex(lambda_98497_args, 0);
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // The comma separator is created with the text , and PbogusLoc, so it has no real source
    // position.
    return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return common.Util.demandIndex(lambda_98497_args, 1);
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // Each more node is located at the pattern it holds, read from that pattern's location
    // annotation, so the default location plays no part here.
    return ((Alocation) common.Util.demandIndex(lambda_98497_args, 0)).getAnno_silver_core_location();
  }
}
));
      }
  public final common.TypeRep getType() {
    // Type of the cons lambda: a Pattern and a PatternList to a PatternList.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
  }
  
  public final String toString() {
    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:16:6";
  }
}
, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // The fold's starting value sits in a thunk, so the nil node is built only when demanded, and
    // it passes child 1 lazily as its location.
    return new PpatternList_nil(false, context.childAsIsLazy(1));
  }
}
), context.childAsIsLazy(0)));
    } catch (Throwable t) {
      // Any Throwable raised while invoke runs is rethrown wrapped in a TraceException naming this
      // function; thunks forced later are outside this catch.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns", t);
    }
  }
  public static final NodeFactory<NPatternList> factory = new Factory();
  public static final class Factory extends NodeFactory<NPatternList> {
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicableArgs) {
      // Unpacks children by position: index 0 is the pattern list, index 1 the default location.
      return PmakePatternListFromListofPatterns.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Type of the whole function: a list of Pattern and a Location to a PatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
    }
  }
}
