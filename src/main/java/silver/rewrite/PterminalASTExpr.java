/*
 * Models an AST expression that stands for a terminal. It holds a terminalName string plus two
 * ASTExpr children, one for the lexeme and one for the location. Children are stored as possibly
 * unevaluated objects; each typed getter forces, casts and caches its child on first access, and
 * getChild and getChildLazy expose the children by index 0–2. initProductionAttributeDefinitions
 * fills the static synthesizedAttributes table, shared by all instances, with two equations: pp,
 * which prints the node, and value, which turns the children's own value attributes into a String
 * and a Location and builds a core terminal AST. The Prodleton and Factory build instances from
 * reflected AST subtrees or from raw child arrays, both through the three-argument constructor.
 */
package silver.rewrite;

/**
 * Every per-production table below is static and shared by all instances; an instance holds only
 * its three child slots.
 */
public final class PterminalASTExpr extends silver.rewrite.NASTExpr {
	/**
	 * Child positions used by getChild, getChildLazy and the attribute equations; they must match
	 * the constructor parameter order and the subtree order read in reify.
	 */
	public static final int i_terminalName = 0;
	public static final int i_lexeme = 1;
	public static final int i_location = 2;
	/**
	 * Indexed by child position: null at index 0 for the String child terminalName, and the
	 * ASTExpr type name at indices 1 and 2.
	 */
	public static final String[] childTypes = new String[]{null, "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};
	/**
	 * Length of every local-attribute table below, taken from Init so the arrays match the count
	 * registered there.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_terminalASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
	/**
	 * Only indices 1 and 2 get arrays, in the static block, so getChildInheritedAttributes(0)
	 * returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each ASTExpr child gets one slot per inherited attribute of ASTExpr.
		childInheritedAttributes[1] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	}
	/**
	 * Children are kept exactly as passed, possibly as unevaluated thunks, and are forced only
	 * when a getter asks for them.
	 */
	public PterminalASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
		super(isUniqueInvocation);
		this.child_terminalName = child_terminalName;
		this.child_lexeme = child_lexeme;
		this.child_location = child_location;
	}
	/**
	 * The shorter overloads default isUniqueInvocation to false and origin to null. A call with
	 * just three children therefore reaches this constructor as (null, false, terminalName,
	 * lexeme, location).
	 */
	public PterminalASTExpr(final silver.core.NOriginInfo origin, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
		this(origin, false, child_terminalName, child_lexeme, child_location);
	}
	public PterminalASTExpr(final boolean isUniqueInvocation, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
		this(null, isUniqueInvocation, child_terminalName, child_lexeme, child_location);
	}
	public PterminalASTExpr(final Object child_terminalName, final Object child_lexeme, final Object child_location) {
		this(null, child_terminalName, child_lexeme, child_location);
	}
	private Object child_terminalName;
	/**
	 * Forces the stored child through Util.demand, casts it to StringCatter and writes the value
	 * back, so later calls skip the demand; a child of another type fails here with
	 * ClassCastException.
	 */
	public final common.StringCatter getChild_terminalName() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_terminalName);
		child_terminalName = o;
		return o;
	}
	private Object child_lexeme;
	/**
	 * Same force, cast and cache pattern as getChild_terminalName, applied to the lexeme ASTExpr.
	 */
	public final silver.rewrite.NASTExpr getChild_lexeme() {
		final silver.rewrite.NASTExpr o = (silver.rewrite.NASTExpr) common.Util.demand(child_lexeme);
		child_lexeme = o;
		return o;
	}
	private Object child_location;
	public final silver.rewrite.NASTExpr getChild_location() {
		final silver.rewrite.NASTExpr o = (silver.rewrite.NASTExpr) common.Util.demand(child_location);
		child_location = o;
		return o;
	}
	/**
	 * Forces and returns the child at index i; any index outside 0–2 yields null rather than an
	 * exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_terminalName();
			case 1: return getChild_lexeme();
			case 2: return getChild_location();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result may still be a thunk, or the
	 * cached value once a getter has run.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_terminalName;
			case 1: return child_lexeme;
			case 2: return child_location;
			default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Reads the shared static table; an entry is null until initProductionAttributeDefinitions has
	 * stored its equation.
	 */
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] /* Inherited */ getLocalInheritedAttributes(final int prod) { return localInheritedAttributes[prod]; }
	public common.Lazy[] /* Inherited */ getChildInheritedAttributes(final int child) { return childInheritedAttributes[child]; }
	/**
	 * terminalName is reused as stored, while the lexeme and location children are fetched lazily
	 * and undecorated from the decorated node at indices 1 and 2.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode originRef) {
		return new PterminalASTExpr(child_terminalName, originRef.childUndecoratedLazy(1), originRef.childUndecoratedLazy(2));
	}
	/**
	 * The production does not forward, so evalForward is never expected to run and throws if it
	 * does.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode forwardee) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:terminalASTExpr erroneously claimed to forward");
	}
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	/**
	 * These local-attribute lookups index arrays of length num_local_attrs; an index at or beyond
	 * that count throws ArrayIndexOutOfBoundsException.
	 */
	public boolean getLocalIsForward(final int prod) {
		return localIsForward[prod];
	}
	public common.Lazy getLocal(final int prod) {
		return localAttributes[prod];
	}
	public common.Lazy getLocalDecSite(final int prod) {
		return localDecSites[prod];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:rewrite:terminalASTExpr";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared type, in the order
	 * terminalName, lexeme, location. A failed unification throws, and any SilverException raised
	 * while checking a child is rethrown as a TraceException naming that child. When all three
	 * checks pass, the result is the fixed type ASTExpr.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep ( "String" ), common.Reflection.getType(getChild_terminalName()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terminalName' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep ( "silver:rewrite:ASTExpr" ), common.Reflection.getType(getChild_lexeme()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'lexeme' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep ( "silver:rewrite:ASTExpr" ), common.Reflection.getType(getChild_location()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:rewrite:terminalASTExpr'", e);
		}
		return new common.BaseTypeRep ( "silver:rewrite:ASTExpr" );
	}
	/**
	 * Stores both equations into the static table used by every instance; until this runs,
	 * getSynthesized returns null for pp and value.
	 */
	static void initProductionAttributeDefinitions() {
		// pp: terminal(<terminalName>, <lexeme.pp>, <location.pp>)
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
// terminalName is wrapped as plain text with no decoration, while the two ASTExpr parts demand pp
// on the decorated children, so printing recurses into them. Every piece is a thunk, so nothing is
// built until the concatenation tree is consumed. Example: a terminalName of x, with children that
// print as a and b, gives terminal(x, a, b).
return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter ( "terminal(" )); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(i_terminalName)); }}) }, null); }})); }}),
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter ( ", " )); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_lexeme, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null); }})); }}),
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter ( ", " )); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_location, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null); }})); }}),
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.StringCatter ( ")" )); }})); }})); }}));
 }};
		// value: reify the lexeme as a String and the location as a Location, then build a terminalAST
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
// stringMatch asks reify to turn the lexeme child's value attribute into a String, yielding an
// Either that is Pright on success. locationMatch does the same for the location child with type
// Location. locationMatch is only forced inside the Pright branch for the lexeme, so a failed
// lexeme never triggers the location reification.
return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NEither> stringMatch = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {public final silver.core.NEither eval() { return silver.reflect.util.Preify.invoke(new common.OriginContext(context.getNode(), null), new common.BaseTypeRep ( "String" ), context.childDecoratedSynthesizedLazy(i_lexeme, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NEither> locationMatch = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {public final silver.core.NEither eval() { return silver.reflect.util.Preify.invoke(new common.OriginContext(context.getNode(), null), new common.BaseTypeRep ( "silver:core:Location" ), context.childDecoratedSynthesizedLazy(i_location, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NAST> matchFail1 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NAST> matchFail2 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter ( "Error: pattern match failed at silver:rewrite ASTExpr.sv:83:4\n" ))); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return matchFail2.eval(); }});

        // Reached through matchFail1 whenever either reification gives a non-Pright result. The
        // value is then this error call rather than an AST.
        return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter ( "Invalid values to terminal constructor" ))); }}).eval(); }}).eval(); }});
 // Outer match on stringMatch: only a Pright continues to the location match, and anything else
 // falls to matchFail1.
 return new common.PatternLazy<silver.core.NEither, silver.core.NAST>() {
public final silver.core.NAST eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
final silver.core.NEither scrutineeNode = scrutineeIter;
if (scrutineeNode instanceof silver.core.Pright) {
// Binds the reified String from the Pright payload. It then sets up matchFail4 and matchFail3,
// which both lead back to matchFail1, so a failure of the inner match ends in the same error as a
// failure of the outer one.
final common.Thunk<common.StringCatter> pvLexeme = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() { return (common.StringCatter) common.Util.<common.StringCatter>uncheckedCast(((silver.core.Pright)scrutineeNode).getChild_value()); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NAST> matchFail3 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return matchFail1.eval(); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NAST> matchFail4 = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return matchFail3.eval(); }}); return new common.PatternLazy<silver.core.NEither, silver.core.NAST>() {
// Inner match on locationMatch, evaluated with the same decorated context.
public final silver.core.NAST eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
final silver.core.NEither scrutineeNode = scrutineeIter;
if (scrutineeNode instanceof silver.core.Pright) {
// pvLocation lazily casts the Pright payload to Location; the cast happens only when the built AST
// demands it.
final common.Thunk<silver.core.NLocation> pvLocation = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {public final silver.core.NLocation eval() { return (silver.core.NLocation) common.Util.<silver.core.NLocation>uncheckedCast(((silver.core.Pright)scrutineeNode).getChild_value()); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { return matchFail4.eval(); }});

        // Builds the core terminal AST from a fresh construction origin, the terminalName child
        // taken as-is, and the two reified values. Example: a lexeme reifying to Pright("x") and a
        // location reifying to Pright(loc) give a terminal AST of terminalName, "x" and loc.
        return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<silver.core.NLocation> location = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {public final silver.core.NLocation eval() { return pvLocation.eval(); }}); return new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {public final silver.core.NAST eval() { final common.Thunk<common.StringCatter> lexeme = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() { return pvLexeme.eval(); }}); return new silver.core.PterminalAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_terminalName), lexeme, location); }}).eval(); }}).eval(); }}).eval();
}
// A non-Pright location result goes through matchFail4 and matchFail3 to the error in matchFail1.
return matchFail4.eval(); }}.eval(context, (silver.core.NEither)locationMatch.eval()); }}).eval(); }}).eval();
}
// Forces stringMatch as the scrutinee of the outer match; a non-Pright lexeme result goes straight
// to matchFail1.
return matchFail1.eval(); }}.eval(context, (silver.core.NEither)stringMatch.eval()); }}).eval(); }}).eval(); }}).eval(); }};
	}
	/**
	 * Reflection handle for this production, giving its name, child types and counts, and building
	 * instances from AST subtrees or child arrays.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalASTExpr> {
		public Prodleton() {
		}
		/**
		 * Checks, in order, that the expected type unifies with ASTExpr, that there are exactly
		 * three subtrees, and that there are no annotations; each failed check throws SilverError.
		 * Children are then reified one by one as String, ASTExpr and ASTExpr. A failure in child
		 * k is wrapped in ChildReifyTraceException carrying the child name, the count 3 and the
		 * index k. Example: two subtrees fail the count check before any child is reified.
		 */
		public PterminalASTExpr reify(final silver.core.NAST original, final common.ConsCell rules, final common.TypeRep expectedType, final silver.core.NAST[] subtrees, final String[] annotationNames, final silver.core.NAST[] annotationValues) {
			// Checked only when Java assertions are enabled; otherwise mismatched lengths reach
			// the name comparison below.
			assert annotationNames.length == annotationValues.length;
			common.TypeRep t;
			t = new common.BaseTypeRep ( "silver:rewrite:ASTExpr" );
			if(!common.TypeRep.unify(expectedType, t)) throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + t.toString() + " production silver:rewrite:terminalASTExpr AST.");

			if(!(subtrees.length == 3)) throw new common.exceptions.SilverError("Production silver:rewrite:terminalASTExpr expected 3 child(ren), but got " + subtrees.length + ".");
			String[] expectedAnnotationNames;
			expectedAnnotationNames = new String[0];
			// The expected list is empty, so any non-empty annotationNames fails this check.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:terminalASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			Object _reflect_child_terminalName = null;
			try { _reflect_child_terminalName = common.Reflection.reify(rules, new common.BaseTypeRep ( "String" ), subtrees[i_terminalName]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "terminalName", 3, 0, e); }
			Object _reflect_child_lexeme = null;
			try { _reflect_child_lexeme = common.Reflection.reify(rules, new common.BaseTypeRep ( "silver:rewrite:ASTExpr" ), subtrees[i_lexeme]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "lexeme", 3, 1, e); }
			Object _reflect_child_location = null;
			try { _reflect_child_location = common.Reflection.reify(rules, new common.BaseTypeRep ( "silver:rewrite:ASTExpr" ), subtrees[i_location]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:terminalASTExpr", "location", 3, 2, e); }
			// Goes through the three-argument constructor, so the result has a null origin and
			// isUniqueInvocation set to false.
			return new PterminalASTExpr(_reflect_child_terminalName, _reflect_child_lexeme, _reflect_child_location);
		}
		/**
		 * Reads children 0, 1 and 2 in constructor order and ignores annotations; an array shorter
		 * than three throws ArrayIndexOutOfBoundsException.
		 */
		public PterminalASTExpr constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			final Object child_terminalName = children[i];
			i++;
			final Object child_lexeme = children[i];
			i++;
			final Object child_location = children[i];
			i++;
			i = 0;
			return new PterminalASTExpr(child_terminalName, child_lexeme, child_location);
		}
		public final String getName() { return "silver:rewrite:terminalASTExpr"; }
		public final common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		/**
		 * Readable signature of the production; it must stay in step with childTypes, getType and
		 * the Factory type.
		 */
		public final String getTypeUnparse() { return "top::ASTExpr ::= terminalName::String lexeme::ASTExpr location::ASTExpr "; }
		/**
		 * Must agree with getNumberOfChildren and with the subtree count checked in reify.
		 */
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PterminalASTExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * Singletons returned by getProdleton and exposed for construction from child arrays.
	 */
	public static final common.RTTIManager.Prodleton<PterminalASTExpr> prodleton = new Prodleton();
	public static final common.NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NASTExpr> {
		public Factory() {}
		@Override
		public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Like constructDirect, takes children 0–2 by position and ignores originCtx and
			// annotations, so the new node has a null origin.
			return new PterminalASTExpr(children[0], children[1], children[2]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: a three-parameter function applied in turn to String, ASTExpr
			// and ASTExpr, with the last application giving the ASTExpr result.
			return new common.AppTypeRep (
				new common.AppTypeRep (
					new common.AppTypeRep (
						new common.AppTypeRep (
							new common.FunctionTypeRep (3, new String[0]),
							new common.BaseTypeRep ( "String" )
						),
						new common.BaseTypeRep ( "silver:rewrite:ASTExpr" )
					),
					new common.BaseTypeRep ( "silver:rewrite:ASTExpr" )
				),
				new common.BaseTypeRep ( "silver:rewrite:ASTExpr" )
			);
		}

		/**
		 * Matches getName and the Prodleton name, so all three report the same production name.
		 */
		public final String toString() {
			return "silver:rewrite:terminalASTExpr";
		}
	}
}
