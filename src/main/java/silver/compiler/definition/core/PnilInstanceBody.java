/*
 * Represents an instance body with no members: a leaf of the InstanceBody nonterminal with no
 * children and one location annotation. Per-production tables of lazy attribute definitions are
 * static and sized from counts in Init, so every node of this production shares them; the instance
 * accessors only index into them. initProductionAttributeDefinitions fills those tables: unparse
 * becomes the empty string, definedMembers the empty list, and the errors collection gains a piece
 * that reports each expected class member that is not yet defined. Nodes come from the
 * constructors, from Factory, which takes annotations[0] as the location, or from Prodleton.reify,
 * which first checks the type, the child count and the annotation names.
 */
package silver.compiler.definition.core;

import silver.core.NAST;

public final class PnilInstanceBody extends NInstanceBody {
    public static final String[] childTypes = new String[] {

    };

    
    /**
     * Every local-attribute table below is sized by this count from Init, so getLocal and the
     * other local accessors accept indices from 0 up to this value minus one.
     */
    public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_nilInstanceBody;
	public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * Indexed by the nonterminal's synthesized-attribute numbers. A slot stays null until
     * initProductionAttributeDefinitions assigns it, so getSynthesized returns null for any
     * attribute this production does not define.
     */
    public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NInstanceBody.num_syn_attrs];
    /**
     * Zero rows because the production has no children, so getChildInheritedAttributes throws
     * ArrayIndexOutOfBoundsException for every index.
     */
    public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
    public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
    public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
    public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NInstanceBody.num_inh_attrs];
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    // Constructor
    public PnilInstanceBody(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
        super(isUniqueInvocation, location);
    }
    /**
     * The shorter overloads fill in the missing values, using false for isUniqueInvocation and
     * null for origin.
     */
    public PnilInstanceBody(final silver.core.NOriginInfo origin, final Object location) {
        this(origin, false, location);
    }
    public PnilInstanceBody(final boolean isUniqueInvocation, final Object location) {
        this(null, isUniqueInvocation, location);
    }
    public PnilInstanceBody(final Object location) {
        this(null, location);
    }

    @Override
    public final Object getChild(final int i) {
        // With no children, every index falls through to the default and yields null, in the same
        // way as getChildLazy and getChildDecSite below.
        switch(i) {
            default: return null;
        }
    }
	@Override
	public final Object getChildLazy(final int i) {
        switch(i) {
            default: return null;
        }
	}

    @Override
    public final common.Lazy getChildDecSite(final int i) {
        switch(i) {
            default: return null;
        }
    }

    @Override
    public final int getNumberOfChildren() {
        return 0;
    }

	@Override
	public final common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
    public final common.Lazy[] getLocalInheritedAttributes(final int i) {
        return localInheritedAttributes[i];
    }

    @Override
    public final common.Lazy[] getChildInheritedAttributes(final int i) {
        return childInheritedAttributes[i];
    }

    @Override
    public final common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;
        
    }

    /**
     * This production never forwards, so evalForward is not expected to run and throws an internal
     * error if it does.
     */
    public final boolean hasForward() {
	return false;
    }

    @Override
    public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilInstanceBody erroneously claimed to forward");
    }

    @Override
    public final common.Lazy[] getForwardInheritedAttributes() {
        return forwardInheritedAttributes;
    }

    @Override
    public final boolean getLocalIsForward(final int i) {
        return localIsForward[i];
    }

    @Override
    public final common.Lazy getLocal(final int i){
        return localAttributes[i];
    }

    @Override
    public final common.Lazy getLocalDecSite(final int i){
        return localDecSites[i];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(final int i) {
        return occurs_local[i];
    }

    @Override
	public final String getName() {
	return "silver:compiler:definition:core:nilInstanceBody";
}

    @Override
    public final common.TypeRep getType() {
        return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
    }

/**
 * Installs the shared attribute definitions for this production. Until this method runs, the slots
 * read by getSynthesized are null.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = 
	new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
		    (new common.StringCatter(""));
	}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = 
	new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return
		    common.ConsCell.nil;
	}
	};
	{
		// errors is a collection attribute. The CAerrors holder is created only if the slot is
		// still empty, so a holder created earlier is kept, and this production's contribution is
		// appended with addPiece.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] =
				new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody]).addPiece(
	new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// One error for each expected class member (fst) that is not defined (snd is false)
		return
		    common.Util.<common.ConsCell>uncheckedCast((silver.core.PflatMap.invoke(new common.OriginContext(((common.Node)(context.getNode())), null) ,new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()),new common.NodeFactory<common.ConsCell>() {
				
				@Override
				public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// For each pair, a true second component yields the empty list; otherwise it
					// yields one error located at the decorated term's location. For example, if
					// expectedClassMembers is [("toString", false), ("eq", true)] and className is
					// "C", the result is the single message "Missing instance member toString for
					// class C".
					return ((Boolean)((silver.core.NPair)common.Util.demandIndex(args, 0)).synthesized( silver.core.Init.silver_core_snd__ON__silver_core_Pair)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {  return
		new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {  return
		((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(originCtx, (common.DecoratedNode)context))).getAnno_silver_core_location(); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {  return
		new common.StringCatter(new common.StringCatter("Missing instance member "), new common.StringCatter((common.StringCatter)((silver.core.NPair)common.Util.demandIndex(args, 0)).synthesized( silver.core.Init.silver_core_fst__ON__silver_core_Pair), new common.StringCatter(new common.StringCatter(" for class "), ((common.StringCatter)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody)))))); }})); }}), common.ConsCell.nil);
				}
			
				@Override
				public final common.TypeRep getType() {
					// Describes the lambda as a one-argument function from Pair<String, Boolean>
					// to a list of Message.
					return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(1, new String[]{})), (new common.AppTypeRep((new common.AppTypeRep((new common.BaseTypeRep("silver:core:Pair")), (new common.BaseTypeRep("String")))), (new common.BaseTypeRep("Boolean")))))), (new common.AppTypeRep((new common.BaseTypeRep("[]")), (new common.BaseTypeRep("silver:langutil:Message")))));
				}
			
				@Override
				public final String toString() {
					return "lambda at silver:compiler:definition:core:InstanceDcl.sv:119:6";
				}
			}, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody))));
	}
	});
	}
}
     
	public static final common.RTTIManager.Prodleton<PnilInstanceBody> prodleton = new PnilInstanceBody.Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnilInstanceBody> {
		/**
		 * Rebuilds a node from an AST. The result type must unify with InstanceBody, there must be
		 * no child ASTs, and the annotation names must be exactly the location annotation. Only
		 * then is the location value reified.
		 */
		@Override public PnilInstanceBody reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// i stays 0, so annotationASTs[0] is read as the location.
			int i = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilInstanceBody AST.");

			if(childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilInstanceBody expected 0 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals compares both length and order, so a missing annotation or any extra
			// annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilInstanceBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			Object l$location = null; /* Initialize to null to placate javac */
			// A reify failure is rewrapped so that the trace names this production and the
			// annotation that failed.
			try {
				l$location = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[i]));
			} catch (common.exceptions.SilverException silverReifyException) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nilInstanceBody", "silver:core:location", silverReifyException);
			}
	
			
			return new PnilInstanceBody(l$location);
		}
		
		@Override
		public PnilInstanceBody constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			// Handle annotations
			i = 0;
			final Object l$location = annos[i++];
			
			return new PnilInstanceBody(l$location);
		}

		@Override public final String getName() {
			return "silver:compiler:definition:core:nilInstanceBody";
		}

		@Override public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NInstanceBody> getNonterminalton() {
			return silver.compiler.definition.core.NInstanceBody.nonterminalton;
		}

		@Override public final String getTypeUnparse() {
			return "top::InstanceBody ::= ";
		}
		
		@Override public final int getChildCount() {
			return 0;
		}
		
		@Override public final int getAnnoCount() {
			return 1;
		}
		
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override public final String[] getChildTypes () { return childTypes; }

		@Override public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public common.RTTIManager.Prodleton<PnilInstanceBody> getProdleton() { return prodleton; }


	public static final common.NodeFactory<silver.compiler.definition.core.NInstanceBody> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NInstanceBody> {
		@Override
		public final silver.compiler.definition.core.NInstanceBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and children are not used; annotations[0] supplies the location.
			return new PnilInstanceBody(annotations[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// Typed as a function with no positional arguments and a named location argument of
			// type Location, returning InstanceBody.
			return new common.AppTypeRep((new common.AppTypeRep((new common.FunctionTypeRep(0, new String[]{"location"})), (new common.BaseTypeRep("silver:core:Location")))), (new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody")));
		}
	
		@Override
		public final String toString() {
			 return "silver:compiler:definition:core:nilInstanceBody";
		}
	}
}
