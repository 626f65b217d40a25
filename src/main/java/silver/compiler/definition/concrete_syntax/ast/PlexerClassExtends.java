/*
 * Builds and describes one kind of Silver tree node: a lexer-class modifier with a single child, a
 * list of strings, and two annotations, sourceGrammar and location, which go to the superclass.
 * The child is stored unevaluated and forced on first use. Attribute equations sit in static
 * tables shared by every instance and indexed by constants from Init.
 * initProductionAttributeDefinitions fills the local superRefs equation and the base of the
 * superClassContribs collection attribute, which reads superRefs. The Prodleton rebuilds nodes
 * from a reflected AST after checking type, child count and annotation names, while Factory and
 * constructDirect build them positionally from arrays; the node never forwards.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ppair;

public final class PlexerClassExtends extends NSyntaxLexerClassModifier {
	
	/**
	 * Position of the only child; getChild and getChildLazy accept it as case 0 and answer null
	 * for every other index.
	 */
	public static final int i_super = 0;
	
	/**
	 * One entry per child, handed out by Prodleton.getChildTypes; its length must match the child
	 * count of 1 used throughout the class.
	 */
	public static final String[] childTypes = {
		null
	};
	
	/**
	 * Holds either the unevaluated child value or, once getChild_super has run, the forced
	 * ConsCell that replaced it.
	 */
	private Object child_super;
	/**
	 * The annotations go straight to the superclass constructor; the child is stored as given,
	 * without being demanded.
	 */
	public PlexerClassExtends(NOriginInfo origin, boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		
		this.child_super = c_super;
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PlexerClassExtends(NOriginInfo origin, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(origin, false, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	
	/**
	 * Defaults the origin to null.
	 */
	public PlexerClassExtends(boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	
	/**
	 * Defaults both origin and isUniqueInvocation, and is the form that reify, constructDirect and
	 * Factory call.
	 */
	public PlexerClassExtends(final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(null, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	
	/**
	 * Forces the child once and writes the result back into the field, so later calls skip
	 * evaluation; a forced value that is not a ConsCell fails the cast with ClassCastException.
	 */
	public final ConsCell getChild_super() {
		ConsCell result = (ConsCell) Util.demand(child_super);
		child_super = result;
		return result;
	}
	
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_super();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the field as it stands: a thunk before getChild_super has run, the forced list
	 * afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_super; // Note: RAW ACCESS.
		default:
			return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	// ----------------------------------------------------------------------------
	
	public final int getNumberOfChildren() {
		// Must agree with the one-slot childInheritedAttributes, childTypes and
		// Prodleton.getChildCount.
		return 1;
	}
	
	// ------------------------------------------------------
	
	public Lazy getSynthesized(final int index) {
		// Reads the static table shared by all instances; an index that
		// initProductionAttributeDefinitions left unset yields null.
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[index];
	}
	
	// ----------------------------------------------------------------------------
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.localInheritedAttributes[key];
	}
	
	// ----------------------------------------------------------------------------
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.childInheritedAttributes[key];
	}
	
	/**
	 * Undecorating gives back the node itself, since it keeps no separate undecorated form.
	 */
	public common.Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	
	/**
	 * Because this returns false, evalForward is reached only if a caller ignores it.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public common.Node evalForward(DecoratedNode context) {
		// Signals an internal inconsistency instead of returning a node.
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends erroneously claimed to forward");
	}
	
	// ----------------------------------------------------------------------------
	
	public Lazy[] getForwardInheritedAttributes() {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.forwardInheritedAttributes;
	}
	
	// ----------------------------------------------------------------------------
	
	public boolean getLocalIsForward(final int index) {
		// Indexed by local attribute key, like the other local tables sized by num_local_attrs.
		return localIsForward[index];
	}
	
	// ----------------------------------------------------------------------------
	
	public Lazy getLocal(final int key) {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.localAttributes[key];
	}
	
	// ------------------------------------------------------
	
	public Lazy getLocalDecSite(final int key) {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.localDecSites[key];
	}
	
	// ----------------------------------------------------------------------------
	
	public final int getNumberOfLocalAttrs() {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.occurs_local[index];
	}
	
	// ----------------------------------------------------------------------------
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends;
	/**
	 * Every per-local table is sized by the local count from Init, so an Init local key such as
	 * superRefs indexes all of them alike.
	 */
	public static final String[] occurs_local = new String[silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.num_local_attrs][];
	
	/**
	 * One row per child; the single row matches getNumberOfChildren.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	
	/**
	 * Sized by the nonterminal's synthesized attribute count, so the Init indices for
	 * SyntaxLexerClassModifier attributes such as superClassContribs are valid here.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.num_syn_attrs];
	public static final boolean[] localIsForward = new boolean[PlexerClassExtends.num_local_attrs];
	
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.num_inh_attrs];
	
	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PlexerClassExtends.num_local_attrs];
	
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
	}
	
	/**
	 * Forces the child and checks that its runtime type unifies with [String] before reporting the
	 * nonterminal type; a unification failure or other SilverException comes out as a
	 * TraceException naming the child super.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new AppTypeRep (new BaseTypeRep("[]"), new BaseTypeRep("String")), common.Reflection.getType(getChild_super()))) {
				throw new SilverInternalError("Unification failed.");
			}
			
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'super' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassExtends'", e);
		}
		
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	/**
	 * Installs the equations this production defines into the shared static tables.
	 */
	static void initProductionAttributeDefinitions() {
		// Local superRefs equation, evaluated per decorated node through the context.
		silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Passes a single thunk to the list Monoid's concat member, so the lookup runs
				// only when concat demands its argument.
				return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List())).getMember_concat())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Hands the child and the inherited cstEnv over
												// lazily, so neither is evaluated when the thunk is
												// built.
												return PlookupStrings.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
											}
										})}, null);
			}
		};
		// Creates the collection attribute object only when the slot is empty, so an object
		// already installed at this index is kept and only its base is set below.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]==null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAsuperClassContribs(Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((common.CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier])).setBase(
			new Lazy() {
				// Base value: pairs each entry of superRefs with the inherited className.
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return (new Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Partially applies pair with position 0 fixed to
												// className, giving a one-argument function that
												// supplies the second component.
												return Ppair.factory.invokePartial(new int[]{0}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)});
											}
										}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												// The inner map turns each decorated SyntaxDcl in
												// superRefs into its fullName; e.g. with className
												// "C" and superRefs whose fullNames are "g:X" and
												// "g:Y", the outer map yields [pair("C","g:X"),
												// pair("C","g:Y")].
												return (new Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
													public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
														return ((StringCatter)((DecoratedNode)Util.demandIndex(children, 0)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
													}
													
													// Runtime type of the lambda: a function from a
													// decorated SyntaxDcl to String.
													public final TypeRep getType() {
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
														}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
													}
													
													public final String toString() {
														// Label that names the lambda's source position in
														// messages.
														return "lambda at silver:compiler:definition:concrete_syntax:ast:LexerClassModifiers.sv:69:60";
													}
												},context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends)}, null);
											}
										})}, null);
				}
			}
		);
	}
	
	// ----------------------------------------------------------------------------
	
	public static final RTTIManager.Prodleton<PlexerClassExtends> prodleton = new Prodleton();
	
	/**
	 * Every instance returns the same static prodleton.
	 */
	public RTTIManager.Prodleton<PlexerClassExtends> getProdleton() {
		return prodleton;
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassExtends> {
		// Standard constructor
		public Prodleton() {
			
		}
		
		/**
		 * Rebuilds a node from a reflected AST, checking the result type, child count and
		 * annotation names before reifying any part.
		 */
		public PlexerClassExtends reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only when Java assertions are enabled, so normally arrays of unequal length are
			// caught by the name check below.
			assert (annotationNames.length == annotationASTs.length);
			
			int indexSourceGrammar = 0;
			int indexLocation = 1;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			
			// The requested type must unify with SyntaxLexerClassModifier, otherwise reification
			// stops with a SilverError.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends AST.");
			}
			
			// Exactly one child AST is accepted.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			// Arrays.equals compares length and order, so the same two names in reversed order are
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_super = null;
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_core_location = null;
			
			try {
				// The child is reified as [String]; a failure is rethrown as
				// ChildReifyTraceException naming this production and the child super.
				c_super = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "super", 1, 0, e);
			}
			
			try {
				// Position 0 of annotationASTs is sourceGrammar, as fixed by the name check,
				// reified as String.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:compiler:definition:env:sourceGrammar", e);
			}
			
			try {
				// Position 1 is location, reified as silver:core:Location.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:core:location", e);
			}
			
			// Built with a null origin and isUniqueInvocation false.
			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		
		/**
		 * Reads the arrays by position without checking their lengths, so arrays that are too
		 * short throw ArrayIndexOutOfBoundsException.
		 */
		public PlexerClassExtends constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			
			counter = 0;
			final Object c_super = children[counter]; 
			counter++;
			
			// The counter restarts because annotations are indexed separately from children.
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
		}
		
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
			return NSyntaxLexerClassModifier.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// Signature text shown for this production: one child super of type [String].
			return "top::SyntaxLexerClassModifier ::= super::[String] ";
		}
		
		public int getChildCount() {
			return 1;
		}
		
		/**
		 * Matches the two names in expectedAnnotationNames.
		 */
		public int getAnnoCount() {
			return 2;
		}
		
		public String[] getOccursInh() {
			return PlexerClassExtends.occurs_inh;
		}
		
		public String[] getChildTypes() {
			return PlexerClassExtends.childTypes;
		}
		
		public common.Lazy[][] getChildInheritedAttributes() {
			return PlexerClassExtends.childInheritedAttributes;
		}
	}
	
	/**
	 * One shared factory for building this production from arrays.
	 */
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		public Factory() { }
		
		public final NSyntaxLexerClassModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations are read by position: child 0 is super, annotation 0 is
			// sourceGrammar, annotation 1 is location.
			return new PlexerClassExtends(children[0], annotations[0], annotations[1]);
		}
		
		public final AppTypeRep getType() {
			// Curried function type built innermost out: a one-child function with the named
			// annotations sourceGrammar and location, applied to [String], String, Location and
			// then the result SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
					"sourceGrammar",
					"location"
				}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}
		
		public final String toString() {
			// Gives the production's full name, the same string as getName.
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
		}
	}
}
