/*
 * Produces a pattern list of wildcards, one for each sub-pattern of the production application a
 * match rule begins with. invoke first collects the patterns held in the local patList into a
 * plain list. It then maps every element to a fresh wildcard pattern at loc through the List
 * Functor instance. Finally, PmakePatternListFromListofPatterns turns the result back into a
 * PatternList. The shapes of the original sub-patterns are discarded; only their number and order
 * of positions survive.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;

/**
 * Function silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule: a pattern list
 * with one wildcard for each sub-pattern of the production application the rule starts with, at
 * loc.
 */
public final class PmakeWildcardsFromMatchRule extends FunctionNode {

  /**
   * Both arguments are kept unevaluated until demanded.
   */
  public PmakeWildcardsFromMatchRule(final Object c_m, final Object c_loc) {
    super();
    this.child_m = c_m;
    this.child_loc = c_loc;
  }

  private Object child_m;
  public static final int i_m = 0;
  /**
   * Forces the rule on first use and caches it in child_m.
   */
  public final NMatchRule getChild_m() { return (NMatchRule) (child_m = Util.demand(child_m)); }
  private Object child_loc;
  public static final int i_loc = 1;
  /**
   * Demand-and-cache for the location given to every wildcard.
   */
  public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_m: return getChild_m();
    case i_loc: return getChild_loc();
    default: return null;
    }
  }

  /**
   * Returns either child as stored, without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_m: return child_m;
    case i_loc: return child_loc;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so null is returned for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * The count includes the patList local read in invoke. Its Lazy sits in localAttributes at an
   * index kept in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child, each sized to its nonterminal's inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in child order.
   */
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
    return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule";
  }

  public static NPatternList invoke(final OriginContext originCtx, final Object c_m, final Object c_loc) {
    try {
      // The decorated context gives access to the local patList as well as to the two children.
      final DecoratedNode context = new PmakeWildcardsFromMatchRule(c_m, c_loc).decorate(originCtx);
      // patList holds the sub-patterns of the production application the rule starts with; each of
      // them becomes a wildcard at loc.
      return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Evaluated only when the pattern-list builder demands its list argument.
        public final Object eval() {
          // map receives the function and the list as its two positional arguments, with no named
          // arguments.
          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NPattern>() {
            @Override
            public final NPattern invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              // The lambda never reads args, so every element yields the same kind of node
              // whatever its shape. For example, sub-patterns x, _ and p(y) become _, _ and _, and
              // an empty list stays empty.
              return new PwildcPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Each wildcard gets its own underscore token, built from the forced location
                  // value.
                  return new TUnderScore_t(new StringCatter("_"), context.childAsIs(i_loc));
                }
              }), context.childAsIsLazy(i_loc));
            }
            @Override
            public final TypeRep getType() {
              // Type Pattern -> Pattern, matching the element type of the list before and after
              // mapping.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
            }
            @Override
            public final String toString() {
              return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:151:14";
            }
          }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Patterns are collected from patList starting from an empty accumulator,
              // ConsCell.nil.
              return PcollectPatternsFromPatternList.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule), ConsCell.nil);
            }
          })}, null);
        }
      }), context.childAsIsLazy(i_loc));
    } catch (final Throwable t) {
      // Any failure in collecting, mapping or rebuilding is rethrown inside a TraceException
      // naming this function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule", t);
    }
  }

  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the rule and children[1] the location; annotations are ignored.
      return PmakeWildcardsFromMatchRule.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Type MatchRule -> Location -> PatternList: a two-argument function type applied to each
      // parameter type, then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule";
    }
  }
}
