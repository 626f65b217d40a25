/*
 * Builds a list of n wildcard patterns, which checkCompleteness uses to fill pattern columns that
 * a reported missing row leaves open. invoke decorates a node holding n and returns the empty list
 * when n is zero or less. Otherwise it puts one wildcard in front of a lazy call for n minus one.
 * Each wildcard carries an underscore terminal and the bogus location.
 */
package silver.compiler.extension.patternmatching;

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
import silver.core.PbogusLoc;
import silver.core.Pcons;

/**
 * Function silver:compiler:extension:patternmatching:generateWildcards: a list of n wildcard
 * patterns, each at the bogus location. A count of zero or less gives the empty list.
 */
public final class PgenerateWildcards extends FunctionNode {

  /**
   * n is stored as given and forced only when read.
   */
  public PgenerateWildcards(final Object c_n) {
    super();
    this.child_n = c_n;
  }

  private Object child_n;
  public static final int i_n = 0;
  /**
   * Forces n once and keeps the Integer in the field.
   */
  public final Integer getChild_n() { return (Integer) (child_n = Util.demand(child_n)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_n: return getChild_n();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_n: return child_n;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateWildcards;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot for n, left null since an Integer takes no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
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
    return "silver:compiler:extension:patternmatching:generateWildcards";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_n) {
    try {
      // Decorating gives the context from which n is read, both for the test and for the count
      // passed to the recursive call.
      final DecoratedNode context = new PgenerateWildcards(c_n).decorate(originCtx);
      // One wildcard for each of the n columns. The tail is a thunk, so only the wildcards that are
      // read get built.
      if (((Integer) context.childAsIs(i_n)).intValue() <= 0) {
        // Also the stop case of the recursion: for example n = 2 gives [_, _] through calls with 1
        // and then 0, and the call with 0 gives nil.
        return ConsCell.nil;
      }
      return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The wildcard node gets a false unique flag, an underscore terminal and a location,
          // each wrapped in a thunk.
          return new PwildcPattern(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The terminal's text is a single underscore, placed at the bogus location like the
              // pattern itself.
              return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PbogusLoc.invoke(originCtx);
            }
          }));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Counts down by one each step, so for positive n the list holds exactly n wildcards.
          return PgenerateWildcards.invoke(originCtx, Integer.valueOf(((Integer) context.childAsIs(i_n)).intValue() - 1));
        }
      }));
    } catch (final Throwable t) {
      // Failures are wrapped with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateWildcards", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Child 0 is the count.
      return PgenerateWildcards.invoke(originCtx, children[0]);
    }

    @Override
    public final TypeRep getType() {
      // Type of a one-argument function from Integer to a list of Pattern.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:generateWildcards";
    }
  }
}
