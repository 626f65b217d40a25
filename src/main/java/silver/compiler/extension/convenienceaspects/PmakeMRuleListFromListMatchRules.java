/*
 * Turns a list of match rules into an MRuleList tree. invoke hands two lambdas and the list child
 * to foldrLastElem. The one-argument lambda builds an mRuleList_one node for a single rule, and
 * the two-argument lambda builds an mRuleList_cons node that links a rule to the list already
 * built from the rules after it, with a synthesized bar token between them. Each node takes its
 * location annotation from its own match rule. The list child stays a thunk until the fold demands
 * it.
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

import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.PfoldrLastElem;

public final class PmakeMRuleListFromListMatchRules extends FunctionNode {
  public static final int i_l = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeMRuleListFromListMatchRules;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // The single child is a list, so its slot gets no inherited-attribute array.
    childInheritedAttributes = new Lazy[1][];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_l;
  public PmakeMRuleListFromListMatchRules(final Object c_l) {
    super();
    this.child_l = c_l;
  }
  public final ConsCell getChild_l() {
    // Forcing the thunk and storing the result back makes later calls reuse the forced list
    // without evaluating it again.
    final ConsCell result = (ConsCell) common.Util.demand(this.child_l);
    this.child_l = result;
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
    // Only index 0 is a child; any other index yields null.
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
    return 1;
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
    return "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules";
  }
  public static NMRuleList invoke(final OriginContext originCtx, final Object c_l) {
    try {
      // Decorating first lets the fold read the list child lazily through context.
      final DecoratedNode context = (new PmakeMRuleListFromListMatchRules(c_l)).decorate(originCtx);
      // The fold's result is cast without a check to NMRuleList; for example [r1, r2, r3] becomes
      // cons(r1, |, cons(r2, |, one(r3))), where the one-rule lambda handles the last rule and the
      // cons lambda each rule before it.
      return (NMRuleList) common.Util.uncheckedCast(PfoldrLastElem.invoke(originCtx, new NodeFactory<NMRuleList>(){
      public final NMRuleList invoke(final OriginContext originCtx, final Object[] lambda_98501_args, final Object[] namedNotApplicableArgs) {
        return new PmRuleList_cons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // Argument 0 is the current match rule; argument 1, read below, is the MRuleList already built
    // for the rules after it.
    return common.Util.demandIndex(lambda_98501_args, 0);
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // The bar separator is created here with the text | and PbogusLoc, so it carries no real
    // source position.
    return new TVbar_kwd(new StringCatter("|"), PbogusLoc.invoke(originCtx));
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return common.Util.demandIndex(lambda_98501_args, 1);
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // The node's location is read from the location annotation on the match rule itself, so
    // argument 0 must be annotated with one.
    return ((Alocation) common.Util.demandIndex(lambda_98501_args, 0)).getAnno_silver_core_location();
  }
}
));
      }
  public final common.TypeRep getType() {
    // Type of the cons lambda: a MatchRule and an MRuleList to an MRuleList.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
  }
  
  public final String toString() {
    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:93:3";
  }
}
, new NodeFactory<NMRuleList>(){
      public final NMRuleList invoke(final OriginContext originCtx, final Object[] lambda_98502_args, final Object[] namedNotApplicableArgs) {
        // Single-rule node, which needs no separator token; like the cons case, it takes its
        // location from the rule it wraps.
        return new PmRuleList_one(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return common.Util.demandIndex(lambda_98502_args, 0);
  }
}
), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return ((Alocation) common.Util.demandIndex(lambda_98502_args, 0)).getAnno_silver_core_location();
  }
}
));
      }
  public final common.TypeRep getType() {
    // Type of the single-rule lambda: a MatchRule to an MRuleList.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
  }
  
  public final String toString() {
    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:94:3";
  }
}
, context.childAsIsLazy(0)));
    } catch (Throwable t) {
      // Any Throwable raised while invoke runs is rethrown wrapped in a TraceException naming this
      // function; thunks forced later are outside this catch.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules", t);
    }
  }
  /**
   * Shared factory instance; its invoke forwards children[0] as the list of rules.
   */
  public static final NodeFactory<NMRuleList> factory = new Factory();
  public static final class Factory extends NodeFactory<NMRuleList> {
    public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicableArgs) {
      return PmakeMRuleListFromListMatchRules.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Type of the whole function: a list of MatchRule to an MRuleList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules";
    }
  }
}
