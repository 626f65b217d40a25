/*
 * Finds the first string, starting from initial and growing by one asterisk per step, that is not
 * in lst, and builds a string pattern for it. invoke decorates a node holding the two lazy
 * children. It then asks containsBy, using String equality, whether the candidate is in the list.
 * On a hit it calls itself with the same list and the candidate with an asterisk appended; on a
 * miss it builds a strPattern whose literal is the candidate wrapped in double quotes. For
 * example, lst ["a", "a*"] with initial "a" tries "a" and "a*", then stops at "a**".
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

import silver.core.PbogusLoc;
import silver.core.PcontainsBy;

public final class PgenerateMissingStringPattern extends FunctionNode {

	public PgenerateMissingStringPattern(final Object child_lst, final Object child_initial) {
		super();
		this.child_lst = child_lst;
		this.child_initial = child_initial;
	}

	private Object child_lst;
	public static final int i_lst = 0;
	/**
	 * Forces the lazy child on first access and writes the forced value back into the field, so
	 * later calls skip the demand.
	 */
	public final ConsCell getChild_lst() { return (ConsCell) (child_lst = Util.demand(child_lst)); }
	private Object child_initial;
	public static final int i_initial = 1;
	public final StringCatter getChild_initial() { return (StringCatter) (child_initial = Util.demand(child_initial)); }

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_lst: return getChild_lst();
		case i_initial: return getChild_initial();
		// Index 0 is the list and index 1 the start string; any other index yields null rather
		// than throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the stored value without forcing it; once a getChild_ accessor has run, this is
		// already the forced value.
		case i_lst: return child_lst;
		case i_initial: return child_initial;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a decoration site, so every index yields null.
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateMissingStringPattern;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One row per child, indexed by i_lst and i_initial.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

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

	public String getName() {
		return "silver:compiler:extension:patternmatching:generateMissingStringPattern";
	}

	public static NPattern invoke(final OriginContext cxt, final Object lst, final Object initial) {
		try {
		// Decorating gives the node whose childAsIs and childAsIsLazy accessors the rest of the
		// body reads: child 1 is the candidate and child 0 the list.
		final DecoratedNode context = new PgenerateMissingStringPattern(lst, initial).decorate(cxt);
		// containsBy receives the equality lambda, the candidate and the list, in that order; true
		// means the candidate is already taken.
		return PcontainsBy.invoke(cxt, new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext cxt, final Object[] args, final Object[] namedArgs) {
				// Each argument is wrapped in a Thunk, so String equality forces it only when
				// comparing.
				return ((Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(cxt, new Object[]{new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Util.demandIndex(args, 0);
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Util.demandIndex(args, 1);
					}
				})}, null)));
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:compiler:extension:patternmatching:Case.sv:732:23";
			}
		}, context.childAsIsLazy(1), context.childAsIsLazy(0)).booleanValue() ? PgenerateMissingStringPattern.invoke(cxt, context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// Appending goes through the String Semigroup, passing the candidate still lazy,
				// so it is not forced here.
				return (new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(cxt, new Object[]{context.childAsIsLazy(1), new StringCatter("*")}, null));
			}
		})) : new silver.compiler.extension.patternmatching.PstrPattern(false, new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// The outer append puts the opening quote before the result of the inner append,
				// which adds the closing quote after the candidate. The candidate a** thus becomes
				// the seven-character text "a**" with the quotes.
				return new silver.compiler.definition.core.TString_t(((common.StringCatter)(new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(cxt, new Object[]{new StringCatter("\""), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return (new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(cxt, new Object[]{context.childAsIsLazy(1), new StringCatter("\"")}, null));
					}
				})}, null))), PbogusLoc.invoke(cxt));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return PbogusLoc.invoke(cxt);
			}
		}));
		} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateMissingStringPattern", t); }
	}
	public static final NodeFactory<NPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NPattern> {
		@Override
		public final NPattern invoke(final OriginContext cxt, final Object[] child, final Object[] annotation) {
			// child[0] is the list and child[1] the start string; annotations are ignored.
			return PgenerateMissingStringPattern.invoke(cxt, child[0], child[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a two-argument function from a list of String and a String to Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:generateMissingStringPattern";
		}
	}

}
