/*
 * Represents a failed name lookup as one alternative of QNameLookup. It holds a single child, a
 * list of Message values, and answers the lookup attributes with fixed placeholders: an empty dcls
 * list, found as true, fullName "err" and an error type scheme. It adds its messages to errors,
 * and demanding dcl raises an error. initProductionAttributeDefinitions fills the static
 * per-production tables below, and the getters read them by index. Nodes come from the
 * constructors, from the Factory given an argument array, or from the Prodleton, which checks the
 * reflected type, child count and annotations before it builds one.
 */
package silver.compiler.definition.core;

import common.Reflection;

public final class PerrorLookup extends NQNameLookup {

	/**
	 * Index of the msg child; it matches case 0 in getChild and the childAsIs(0) read by the
	 * errors base below.
	 */
	public static final int i_msg = 0;
	/**
	 * One entry for the single msg child, left null.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorLookup;
	public static final String[] occurs_local =  new String[num_local_attrs];
	/**
	 * Evaluators indexed by the Init constants for QNameLookup attributes; a slot stays null until
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, and this production has only msg; the row itself is left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Sized for every inherited attribute and returned by getForwardInheritedAttributes, even
	 * though hasForward reports false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin argument is not stored. Only isUniqueInvocation reaches the superclass, and msg
	 * is kept exactly as passed, which may be an unevaluated thunk.
	 */
	public PerrorLookup(final silver.core.NOriginInfo origin, boolean isUniqueInvocation, final Object c_msg) {
		super(isUniqueInvocation);

		child_msg = c_msg;
		
	}
	
	/**
	 * The shorter constructors all lead here: those without the flag pass false, and those without
	 * an origin pass null.
	 */
	public PerrorLookup(final silver.core.NOriginInfo origin, final Object c_msg) {
		this(origin, false, c_msg);
	}
	
	public PerrorLookup(boolean isUniqueInvocation, final Object c_msg) {
		this(null, isUniqueInvocation, c_msg);
	}
	
	public PerrorLookup(final Object c_msg) {
		this(null, c_msg);
	}


	/**
	 * Holds either the object given to the constructor or, once getChild_msg has run, the
	 * evaluated list.
	 */
	private Object child_msg;
	public final common.ConsCell getChild_msg() {
		// demand forces the value, and writing it back means later calls, and getChildLazy, see
		// the evaluated list rather than the original thunk; a value that is not a ConsCell fails
		// the cast.
		common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_msg();
		}
		// Any index other than 0 yields null rather than an error.
		return null;
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored object unforced, so before the first getChild_msg it may still be
			// a thunk.
			case 0: return this.child_msg;
		}
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index returns null.
		switch(index) {
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 1;
	}
	

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Undecorating gives back this same node.
		return this;
	}
	
	@Override
	public boolean hasForward() {
		// Because this is false, evalForward below is not expected to run; if it is called it
		// throws.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorLookup erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:core:errorLookup";
	}
	
	@Override
	public final common.TypeRep getType() {
		common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		
		{
			try {
				// Forces msg and unifies its runtime type with the declared type [Message]. A
				// mismatch throws SilverInternalError, and the catch wraps any SilverException
				// with the child and production names.
				if(!common.TypeRep.unify( new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), Reflection.getType(getChild_msg()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch(common.exceptions.SilverException proj_e) {
				throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorLookup'", proj_e);
			}
		
		}
		
		// msg does not constrain freshTypeVar, so the result is QNameLookup applied to an unbound
		// variable, as in QNameLookup<a>.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), freshTypeVar);
	}
	
	
	/**
	 * Installs one evaluator for each attribute this production defines. getSynthesized only reads
	 * the array, so an attribute queried before this runs yields null.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		
		{
			// silver:compiler:definition:core:errorLookup.top.QNameLookup.dcls = 	[]
			synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return common.ConsCell.nil;
				}
			};
			
		}
		
		{
			// silver:compiler:definition:core:errorLookup.top.QNameLookup.found = 	true
			synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// found is true even though dcls is empty, so the placeholder counts as found.
					return true;
				}
			};
			
		}
		
		{
			// silver:compiler:definition:core:errorLookup.top.errors := 	msg
			if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) {
				synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// The base is the msg child taken as is, so the messages given at construction
					// become the start of errors.
					return context.childAsIs(0);
				}
			});
			
		}
		
		{
			// silver:compiler:definition:core:errorLookup.top.QNameLookup.dcl = 	silver:core:error("dcl demanded from errorLookup")
			synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// The error is raised only when dcl is demanded, and it carries an origin
					// built from this node.
					return silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("dcl demanded from errorLookup"));
				}
			};
			
		}
		
		{
			// silver:compiler:definition:core:errorLookup.top.QNameLookup.fullName = 	"err"
			synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter("err");
				}
			};
			
		}
		
		{
			// silver:compiler:definition:core:errorLookup.top.QNameLookup.typeScheme = 	monoType(false, errorType(false))
			synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// errorType sits inside a thunk, so the PerrorType is created only when the
					// monoType's second child is demanded.
					return new silver.compiler.definition.type.PmonoType(false, new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() { return new silver.compiler.definition.type.PerrorType(false); }
					}));
				}
			};
			
		}
		
	}
	
	/**
	 * Shared reflection descriptor for this production, and the value that getProdleton returns.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.definition.core.PerrorLookup> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.core.PerrorLookup> {

		@Override
		public silver.compiler.definition.core.PerrorLookup reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks that annotation names and ASTs pair up one to one; this runs only when Java
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			
			common.VarTypeRep freshTypeVar = new common.VarTypeRep();
			
			common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), freshTypeVar);
			
			// The requested type must unify with QNameLookup of a fresh variable. For example,
			// QNameLookup<Integer> passes, while a different nonterminal fails and raises
			// SilverError.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorLookup AST.");
			}
			
			// Exactly one child AST is accepted; zero or two raise SilverError with the count
			// found.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorLookup expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so Arrays.equals accepts only an empty annotationNames
			// array, and any annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorLookup expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_msg = null;
			try {
				
				// The lone child AST is reified at type [Message]. A failure is rethrown as
				// ChildReifyTraceException naming the production and the msg child.
				c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch (common.exceptions.SilverException proj_e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorLookup", "msg", 1, 0, proj_e);
			}
			
			
			// Uses the one-argument constructor, so the node gets a null origin and
			// isUniqueInvocation false.
			return new silver.compiler.definition.core.PerrorLookup(c_msg);
			
		}
		
		@Override
		public silver.compiler.definition.core.PerrorLookup constructDirect(final Object[] children, final Object[] annos) {
			
			int counter = 0;
			// children[0] is msg; annos is not read.
			Object c_msg = children[counter];
			counter++;
			
			counter = 0;
			return new silver.compiler.definition.core.PerrorLookup(c_msg);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:errorLookup";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() {
			return NQNameLookup.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::QNameLookup<a> ::= msg::[Message] ";
		}
		
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return PerrorLookup.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}

	@Override
	public common.RTTIManager.Prodleton<silver.compiler.definition.core.PerrorLookup> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<NQNameLookup> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NQNameLookup> {
		
		public final NQNameLookup invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are not passed on.
			return new silver.compiler.definition.core.PerrorLookup(children[0]);
		}
		
		public final common.AppTypeRep getType() {
			common.VarTypeRep freshTypeVar = new common.VarTypeRep();
			
			// Describes a one-argument function with no named parameters, from [Message] to
			// QNameLookup over a fresh variable, with a new variable on each call.
			return new common.AppTypeRep(
			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{  }),
			new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))
			)
						,
			new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameLookup"), freshTypeVar)
			);
		}
		public final String toString() {
			return "silver:compiler:definition:core:errorLookup";
		}
	}
}
