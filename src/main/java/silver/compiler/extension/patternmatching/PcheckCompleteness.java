/*
 * Finds a row of patterns that a case expression's rules fail to match, or nothing when the rules
 * cover every input, by recursing on the first column of the pattern matrix. invoke decorates a
 * node that holds the rows, the env and the flow env. It then splits the rows by whether their
 * first pattern is a variable and takes one of three paths. If every row starts with a variable,
 * it recurses on the remaining columns and puts a wildcard in front of any result. A literal first
 * column goes through generatePrimitiveMissingPattern, and anything else goes to
 * checkNonterminalCompleteness with both groups. Each recursive step drops one column, and
 * generateWildcards pads a reported row out to full width.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.NMaybe;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Phead;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.Ptail;

/**
 * Function silver:compiler:extension:patternmatching:checkCompleteness: given the pattern rows of a
 * case expression, one row per rule and one column per scrutinee, gives a row of patterns that no
 * rule matches, or nothing when the rows are complete. The first column decides the check:
 * variables only, literals, or production applications.
 */
public final class PcheckCompleteness extends FunctionNode {

  /**
   * Children are stored as given, possibly as unevaluated thunks, and nothing is forced until a
   * getter or the decorated context reads them.
   */
  public PcheckCompleteness(final Object c_rows, final Object c_env, final Object c_flowEnv) {
    super();
    this.child_rows = c_rows;
    this.child_env = c_env;
    this.child_flowEnv = c_flowEnv;
  }

  /**
   * Holds either a thunk or, once demanded, the list of rows itself; i_rows is its index in the
   * child accessors below.
   */
  private Object child_rows;
  public static final int i_rows = 0;
  /**
   * Forces the stored value once and writes the result back into the field, so later reads skip
   * evaluation; the cast fails if the value is not a cons list.
   */
  public final ConsCell getChild_rows() { return (ConsCell) (child_rows = Util.demand(child_rows)); }
  private Object child_env;
  public static final int i_env = 1;
  public final NEnv getChild_env() { return (NEnv) (child_env = Util.demand(child_env)); }
  private Object child_flowEnv;
  public static final int i_flowEnv = 2;
  public final NFlowEnv getChild_flowEnv() { return (NFlowEnv) (child_flowEnv = Util.demand(child_flowEnv)); }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_rows: return getChild_rows();
    case i_env: return getChild_env();
    case i_flowEnv: return getChild_flowEnv();
    // Any index other than the three children gives null rather than throwing.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as it stands, thunk or value, without forcing it.
    case i_rows: return child_rows;
    case i_env: return child_env;
    case i_flowEnv: return child_flowEnv;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The local count comes from Init, and the name and attribute tables below are sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Only env and flowEnv get inherited attribute slots; slot 0 stays null because the rows child
   * is a plain list.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[1] = new Lazy[NEnv.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NFlowEnv.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One -1 entry for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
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
    return "silver:compiler:extension:patternmatching:checkCompleteness";
  }

  public static silver.core.NMaybe invoke(final OriginContext originCtx, final Object c_rows, final Object c_env, final Object c_flowEnv) {
    try {
      // Decorating gives the context through which the children are read as they are, without
      // decorating them further.
      final DecoratedNode context = new PcheckCompleteness(c_rows, c_env, c_flowEnv).decorate(originCtx);
      // No rows, or rows with no columns left, leave nothing to report: in the second case the first
      // row matches whatever reaches it.
      if (Pnull.invoke(originCtx, context.childAsIsLazy(i_rows)).booleanValue() || Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Runs only when the row list is non-empty, since || skips it once the first test holds,
        // so head never sees an empty list.
        public final Object eval() {
          return Phead.invoke(originCtx, context.childAsIsLazy(i_rows));
        }
      })).booleanValue()) {
        return new Pnothing(false);
      }
      // Reads the variable flag of a row's first pattern, so every row needs at least one column;
      // only the first row's width is checked above, and the other rows are taken to have the same
      // width.
      final NodeFactory<Boolean> startsWithVariable = new NodeFactory<Boolean>() {
        public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return (Boolean) ((DecoratedNode) Phead.invoke(originCtx, Util.demandIndex(args, 0))).synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
        }
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("Boolean"));
        }
        public final String toString() {
          return "lambda at silver:compiler:extension:patternmatching:Case.sv:872:26";
        }
      };
      // Kept as a thunk because two of the paths below never look at the variable rows.
      final Thunk<ConsCell> varRows = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          return Pfilter.invoke(originCtx, startsWithVariable, context.childAsIsLazy(i_rows));
        }
      });
      // Filtered at once, because the choice of path right after depends on whether it is empty;
      // together with varRows it puts every row into exactly one group, keeping their order.
      final ConsCell conRows = Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
        public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          return !startsWithVariable.invoke(originCtx, args, namedArgs).booleanValue();
        }
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("Boolean"));
        }
        public final String toString() {
          return "lambda at silver:compiler:extension:patternmatching:Case.sv:873:26";
        }
      }, context.childAsIsLazy(i_rows));
      // The variable rows match any first scrutinee, so what they miss is what their other columns
      // miss, behind a wildcard.
      final Thunk<NMaybe> varResult = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
        public final NMaybe eval() {
          // Drops the first column of each variable row and checks what remains with the same env
          // and flow env; with no variable rows the recursive call sees an empty list and returns
          // nothing.
          final NMaybe rest = PcheckCompleteness.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Ptail.factory, varRows}, null);
            }
          }), context.childAsIsLazy(i_env), context.childAsIsLazy(i_flowEnv));
          // Only a missing row found in the remaining columns is reported, lengthened by one
          // wildcard for the dropped column; a result of nothing stays nothing.
          if (rest instanceof Pjust) {
            return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The head of a one-element wildcard list is a single wildcard at the bogus
                    // location.
                    return Phead.invoke(originCtx, PgenerateWildcards.invoke(originCtx, Integer.valueOf(1)));
                  }
                }), ((Pjust) rest).getChild__G_0());
              }
            }));
          }
          return new Pnothing(false);
        }
      });
      // Every row starts with a variable, so the first column is covered and only the other
      // columns are left to check.
      if (conRows.nil()) {
        return varResult.eval();
      }
      // A literal column is never complete by itself: without a variable row the literal missing from
      // it is reported, the other columns filled with wildcards.
      final NMaybe primitive = PgeneratePrimitiveMissingPattern.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Passes only the first pattern of each non-variable row, so the search for a missing
        // literal looks at the first column alone.
        public final Object eval() {
          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Phead.factory, conRows}, null);
        }
      }));
      if (primitive instanceof Pjust) {
        // Any variable row matches the missing literal, so the answer is whatever those rows miss
        // in the other columns, which may be nothing.
        if (!Pnull.invoke(originCtx, varRows).booleanValue()) {
          return varResult.eval();
        }
        // Example: with rows three columns wide and missing literal p, the result is just [p, _,
        // _].
        return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(originCtx, ((Pjust) primitive).getChild__G_0(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The padding width is the first row's length less one, since the literal fills
                // the first column.
                return PgenerateWildcards.invoke(originCtx, Integer.valueOf(((Integer) new Isilver_core_Length_List_a0().getMember_length().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return Phead.invoke(originCtx, context.childAsIsLazy(i_rows));
                  }
                })}, null)).intValue() - 1));
              }
            }));
          }
        }));
      }
      // Reached when generatePrimitiveMissingPattern gives nothing, so both groups go on to the
      // production check, with the environments passed along unchanged.
      return PcheckNonterminalCompleteness.invoke(originCtx, conRows, varRows, context.childAsIsLazy(i_env), context.childAsIsLazy(i_flowEnv));
    } catch (final Throwable t) {
      // Any failure, including one from a recursive call, is wrapped with this function's name, so
      // nested checks build up a trace of names.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkCompleteness", t);
    }
  }

  /**
   * Shared factory that calls invoke with positional arguments.
   */
  public static final NodeFactory<silver.core.NMaybe> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NMaybe> {
    @Override
    public final silver.core.NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken in order: rows, env, flow env; annotations are ignored.
      return PcheckCompleteness.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // Describes a three-argument function from a list of rows of decorated patterns, an Env and
      // a FlowEnv to a Maybe of an undecorated pattern row.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:checkCompleteness";
    }
  }
}
