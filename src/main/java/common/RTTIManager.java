/*
 * Keeps static, name-keyed registries of productions, nonterminals and terminals for reflection,
 * plus a per-nonterminal map from attribute name to slot index. Generated classes register
 * themselves; reify and other callers then look them up by full name, and a name that was never
 * registered fails with a SilverError. Registering a name twice keeps the later entry.
 */
package common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.exceptions.SilverError;

/**
 * Run-time type information: every production, nonterminal and terminal registers here by its full
 * name, so that reflection can rebuild values from their ASTs, and every attribute occurrence
 * registers the slot it takes on its nonterminal.
 */
public final class RTTIManager {
	private RTTIManager() {}

	/**
	 * Keyed by full production name; registerProduction also fills the matching Nonterminalton's
	 * list.
	 */
	private static final Map<String, Prodleton<?>> productions = new HashMap<>();
	private static final Map<String, Nonterminalton<?>> nonterminals = new HashMap<>();
	private static final Map<String, Terminalton<?>> terminals = new HashMap<>();
	/**
	 * Maps a nonterminal name to a map from attribute name to slot index.
	 */
	private static final Map<String, Map<String, Integer>> occurs = new HashMap<>();

	/**
	 * What reflection knows of one production.
	 */
	public abstract static class Prodleton<T> {
		/**
		 * Rebuilds a value of this production from the pieces its caller has taken apart: the
		 * whole AST, the child ASTs in order, and the annotation names with their ASTs in matching
		 * order.
		 */
		public abstract T reify(silver.core.NAST origAST, ConsCell rules, TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs);

		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		/**
		 * Null by default, in which case registration adds the production to no nonterminal's
		 * list.
		 */
		public Nonterminalton<?> getNonterminalton() {
			return null;
		}

		public String getTypeUnparse() {
			return getName();
		}

		public int getChildCount() {
			return 0;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return new String[0];
		}

		public String[] getChildTypes() {
			return new String[0];
		}

		public Lazy[][] getChildInheritedAttributes() {
			return new Lazy[0][];
		}
	}

	/**
	 * What reflection knows of one nonterminal, and the productions registered for it.
	 */
	public abstract static class Nonterminalton<T> {
		/**
		 * Filled by registerProduction through addProduction; getProductions returns this live
		 * list, not a copy.
		 */
		private final List<Prodleton<? extends T>> prods = new ArrayList<>();

		public abstract String getName();

		public String[] getOccursInh() {
			return new String[0];
		}

		public String[] getOccursSyn() {
			return new String[0];
		}

		public String[] getAnnoNames() {
			return new String[0];
		}

		public final List<Prodleton<? extends T>> getProductions() {
			return prods;
		}

		@SuppressWarnings("unchecked")
		final void addProduction(final Prodleton<?> p) {
			// The cast is unchecked; registerProduction adds a production only to the
			// Nonterminalton it names.
			prods.add((Prodleton<? extends T>) p);
		}
	}

	/**
	 * What reflection knows of one terminal.
	 */
	public abstract static class Terminalton<T> {
		public abstract String getName();

		/**
		 * Builds the terminal from its lexeme and location.
		 */
		public abstract T construct(StringCatter lexeme, silver.core.NLocation location);
	}

	public static void registerProduction(final Prodleton<?> prodleton) {
		productions.put(prodleton.getName(), prodleton);
		final Nonterminalton<?> nt = prodleton.getNonterminalton();
		// The contains check keeps a production that registers twice from appearing twice in its
		// nonterminal's list.
		if (nt != null && !nt.getProductions().contains(prodleton)) {
			nt.addProduction(prodleton);
		}
	}

	public static void registerNonterminal(final Nonterminalton<?> nonterminalton) {
		nonterminals.put(nonterminalton.getName(), nonterminalton);
	}

	public static void registerTerminal(final Terminalton<?> terminalton) {
		terminals.put(terminalton.getName(), terminalton);
	}

	public static void registerOccurs(final String nonterminal, final String attribute, final int index) {
		// The inner map is created on first use, and registering the same attribute again replaces
		// its index.
		occurs.computeIfAbsent(nonterminal, k -> new HashMap<>()).put(attribute, index);
	}

	public static Prodleton<?> getProdleton(final String name) {
		final Prodleton<?> p = productions.get(name);
		if (p == null) {
			throw new SilverError("Undefined production " + name);
		}
		return p;
	}

	public static Nonterminalton<?> getNonterminalton(final String name) {
		final Nonterminalton<?> n = nonterminals.get(name);
		if (n == null) {
			throw new SilverError("Undefined nonterminal " + name);
		}
		return n;
	}

	public static Terminalton<?> getTerminalton(final String name) {
		final Terminalton<?> t = terminals.get(name);
		if (t == null) {
			throw new SilverError("Undefined terminal " + name);
		}
		return t;
	}

	/**
	 * The slot of an attribute on a nonterminal, or -1 when it does not occur there.
	 */
	public static int getOccursIndex(final String nonterminal, final String attribute) {
		final Map<String, Integer> m = occurs.get(nonterminal);
		final Integer i = m == null ? null : m.get(attribute);
		// An attribute never registered for the nonterminal and an unknown nonterminal both give
		// -1.
		return i == null ? -1 : i;
	}
}
