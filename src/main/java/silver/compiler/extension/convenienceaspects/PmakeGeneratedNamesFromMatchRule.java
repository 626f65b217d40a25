/*
 * Produces one fresh Name for each pattern of a match rule. The patterns come from the node's
 * local patList, which is undecorated and flattened by collectPatternsFromPatternList. The
 * resulting list is mapped through a lambda that ignores the pattern and builds a name from the
 * prefix __generated_ plus a genInt value, placed at the location child. Children are stored as
 * thunks and forced on first use, and invoke decorates a node so both the local and the location
 * child can be read lazily.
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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.Pname;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.PgenInt;

public final class PmakeGeneratedNamesFromMatchRule extends FunctionNode {
  /**
   * Child indices shared by getChild and getChildLazy; the location is child 1, which is what
   * childAsIsLazy(1) in invoke hands to each Name.
   */
  public static final int i_mr = 0;
  public static final int i_loc = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule;
  /**
   * Local attribute names, indexed in step with localAttributes, localDecSites and
   * localInheritedAttributes; all four arrays take num_local_attrs as their length.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // Only the match-rule child gets an inherited-attribute array, sized to NMatchRule's inherited
    // attributes; slot 1, for the location, stays null.
    childInheritedAttributes = new Lazy[2][];
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_mr;
  private Object child_loc;
  public PmakeGeneratedNamesFromMatchRule(final Object c_mr, final Object c_loc) {
    super();
    this.child_mr = c_mr;
    this.child_loc = c_loc;
  }
  public final NMatchRule getChild_mr() {
    // Forcing the stored value and writing it back into the field means later calls return the
    // cached node without evaluating the thunk again.
    final NMatchRule result = (NMatchRule) common.Util.demand(this.child_mr);
    this.child_mr = result;
    return result;
  }
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) common.Util.demand(this.child_loc);
    this.child_loc = result;
    return result;
  }
  @Override
  public Object getChild(final int i) {
    final Object result;
    switch (i) {
    case i_mr: {
      result = getChild_mr();
      break;
    }
    case i_loc: {
      result = getChild_loc();
      break;
    }
    // Any index other than 0 or 1 yields null rather than throwing.
    default:
      result = null;
    }
    return result;
  }
  @Override
  public Object getChildLazy(final int i) {
    final Object result;
    switch (i) {
    case i_mr: {
      // Returns the field as stored, which is still an unforced thunk unless getChild_mr has
      // already replaced it with the forced value.
      result = this.child_mr;
      break;
    }
    case i_loc: {
      result = this.child_loc;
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
    return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
  }
  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_mr, final Object c_loc) {
    try {
      // Decorating the node makes the patList local and the location child reachable through
      // context; nothing is evaluated until a value is demanded.
      final DecoratedNode context = (new PmakeGeneratedNamesFromMatchRule(c_mr, c_loc)).decorate(originCtx);
      // Maps the name-building lambda over the collected patterns, so the result holds exactly one
      // Name per collected pattern, in the same order.
      return (ConsCell) (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NName>(){
      public final NName invoke(final OriginContext originCtx, final Object[] lambda_98503_args, final Object[] namedNotApplicableArgs) {
        // The lambda's arguments are never read, so each name depends only on genInt, called when
        // its string is demanded: a value of 7 gives __generated_7, and every name shares the
        // location child.
        return Pname.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new StringCatter("__generated_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return (new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    return PgenInt.invoke(originCtx);
  }
}
)}
, null);
  }
}
)}
, null);
  }
}
), context.childAsIsLazy(1));
      }
  // Type of the lambda: a one-argument function from Pattern to Name.
  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
  }
  
  public final String toString() {
    return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:133:8";
  }
}
, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() {
    // The decorated local is undecorated before collection, and an empty list is passed as the
    // extra argument.
    return PcollectPatternsFromPatternList.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_124_2_patList__ON__silver_compiler_extension_convenienceaspects_makeGeneratedNamesFromMatchRule)), common.ConsCell.nil);
  }
}
)}
, null);
    } catch (Throwable t) {
      // Any Throwable raised while invoke runs is rethrown inside a TraceException naming this
      // function; failures in thunks forced after invoke returns are not caught here.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule", t);
    }
  }
  public static final class Factory extends NodeFactory<common.ConsCell> {
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicableArgs) {
      // Unpacks the children array by position: index 0 is the match rule, index 1 the location.
      return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Type of the whole function: MatchRule and Location to a list of Name.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeGeneratedNamesFromMatchRule";
    }
  }
  public static final NodeFactory<common.ConsCell> factory = new Factory();
}
