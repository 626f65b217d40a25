/*
 * Declares the abstract base for InstDclInfo nodes. It holds static per-nonterminal tables of slot
 * counts, slot names and default equations, plus the two annotations each instance carries.
 * Subclasses pass the annotation values up unforced, and each getter demands its value on the
 * first read and caches the result in the field. The Nonterminalton singleton gives RTTIManager
 * the same tables and annotation names, so its list must match the node's.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

/**
 * Nonterminal silver:compiler:definition:env:InstDclInfo: a type class instance, or a constraint
 * that acts as one.
 */
public abstract class NInstDclInfo extends Node implements AsourceGrammar, AsourceLocation {

	/**
	 * Taken from Init once, at class initialization. The arrays below are sized from these counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__InstDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__InstDclInfo;

	/**
	 * Null in every slot when allocated. The lookups and the Nonterminalton return these arrays
	 * themselves.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Equations used when a production gives none of its own. The grammars that declare an
	 * attribute with a default fill its slot.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Each field keeps the value as given, possibly still unevaluated, until its getter replaces
	 * it with the demanded result.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_compiler_definition_env_sourceLocation;

	/**
	 * isUniqueInvocation goes to Node. The annotation values are stored without forcing.
	 */
	protected NInstDclInfo(final boolean isUniqueInvocation, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation);
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation;
	}

	protected NInstDclInfo(final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(false, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		// Demanding and storing the result means later reads skip evaluation. A value that is not
		// a StringCatter fails the cast.
		final common.StringCatter result = (common.StringCatter) Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
		anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
		final silver.core.NLocation result = (silver.core.NLocation) Util.demand(anno_silver_compiler_definition_env_sourceLocation);
		anno_silver_compiler_definition_env_sourceLocation = result;
		return result;
	}

	@Override
	public String[] getAnnoNames() {
		// Returns a fresh array per call. getAnno accepts exactly these two names.
		return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
	}

	@Override
	public Object getAnno(final String name) {
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		if (name.equals("silver:compiler:definition:env:sourceLocation")) {
			return getAnno_silver_compiler_definition_env_sourceLocation();
		}
		// Any other name ends here. A null name throws earlier, because equals is called on it.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		// An index outside the inherited slot count throws ArrayIndexOutOfBoundsException.
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Returns null for a slot where no default has been stored.
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * A single instance made at class initialization. It shares the static arrays rather than
	 * copying them.
	 */
	public static final RTTIManager.Nonterminalton<NInstDclInfo> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NInstDclInfo> {
		public Nonterminalton() {
			super();
		}

		@Override
		public final String getName() {
			return "silver:compiler:definition:env:InstDclInfo";
		}

		@Override
		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getOccursSyn() {
			return occurs_syn;
		}

		@Override
		public final String[] getAnnoNames() {
			return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
		}
	}
}
