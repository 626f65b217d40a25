/*
 * Describes one attribute declaration for Silver's lazy attribute-grammar runtime, built from
 * three String children (inh, synPartial, syn) plus sourceGrammar and sourceLocation annotations.
 * Children are kept as possibly unevaluated values and replaced by their forced StringCatter the
 * first time a getter runs. Attribute equations are not per instance: they live in static Lazy
 * tables that initProductionAttributeDefinitions fills and that getSynthesized and the other table
 * getters read, so a slot is null until that method has run. The equations report synPartial as
 * the full name, a Bool type, synthesized status, access and dispatch handlers, and a three-name
 * equality test. Prodleton rebuilds nodes from ASTs or arrays, and Factory builds them from child
 * and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PunificationPartialDcl extends NAttributeDclInfo {

/**
 * Child positions shared by the constructors, getChild, getChildLazy, the isEqual pattern and
 * Factory.invoke; for example children[1] is always read as synPartial.
 */
public static final int i_inh = 0;
public static final int i_synPartial = 1;
public static final int i_syn = 2;
/**
 * One entry per child, all null here; Prodleton.getChildTypes hands this array out unchanged.
 */
public static final String[] childTypes = new String[] {
null,
null,
null
};

/**
 * Local-attribute count taken from Init; it sizes every per-local table below, so those tables
 * stay in step with it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl;

/**
 * Local names indexed by local key, read by getNameOfLocalAttr; entries stay null unless filled
 * elsewhere.
 */
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Shared by all instances and indexed by NAttributeDclInfo's synthesized-attribute numbers;
 * initProductionAttributeDefinitions writes ten of the slots and the rest stay null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
/**
 * One row per child, three in all, but the rows are not allocated here, so
 * getChildInheritedAttributes yields null for a child until a row is assigned.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
/**
 * Same layout as childInheritedAttributes but keyed by local attribute; rows start null.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Sized by the inherited-attribute count even though hasForward is false for this node.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
/**
 * Java defaults every entry to false.
 */
public static final boolean[] localIsForward = new boolean[num_local_attrs];

   /**
    * One -1 per child, in child-index order.
    */
   public static final int[] childInhContextTypeVars = new int[] {-1,
-1,
-1};
   /**
    * Java defaults every entry to 0.
    */
   public static final int[] localInhContextTypeVars = new int[num_local_attrs];

//state of nonterminal node
private Object child_inh;
/**
 * Like child_inh, each child field first holds whatever the constructor received and is
 * overwritten with the forced StringCatter by its getter.
 */
private Object child_synPartial;
private Object child_syn;

/**
 * Stores the three children exactly as given without forcing them; the two annotations go to the
 * superclass constructor.
 */
public PunificationPartialDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

	this.child_inh = c_inh;
	this.child_synPartial = c_synPartial;
	this.child_syn = c_syn;
}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PunificationPartialDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
/**
 * Delegates with a null origin.
 */
public PunificationPartialDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
/**
 * Chains through the origin-taking constructor, so both origin is null and isUniqueInvocation is
 * false.
 */
public PunificationPartialDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}


/**
 * Util.demand forces the stored value and the write-back caches it, so later calls skip the
 * forcing; a forced value that is not a StringCatter fails the cast with ClassCastException.
 */
public final StringCatter getChild_inh() {
   StringCatter result = (StringCatter) Util.demand(child_inh);
   child_inh = result;
   return result;
}


/**
 * Same force-and-cache step as getChild_inh, for synPartial.
 */
public final StringCatter getChild_synPartial() {
   StringCatter result = (StringCatter) Util.demand(child_synPartial);
   child_synPartial = result;
   return result;
}


/**
 * Same force-and-cache step as getChild_inh, for syn.
 */
public final StringCatter getChild_syn() {
   StringCatter result = (StringCatter) Util.demand(child_syn);
   child_syn = result;
   return result;
}

/**
 * Forces the chosen child through its getter; any index other than 0, 1 or 2 yields null instead
 * of throwing.
 */
@Override
public Object getChild(final int index) {
   switch(index) {
      case i_inh: return getChild_inh();
      case i_synPartial: return getChild_synPartial();
      case i_syn: return getChild_syn();
      default: return null;
   }
}

/**
 * Returns the raw field, which is still unforced only if the matching getter has not run yet.
 */
@Override
public Object getChildLazy(final int index) {
   switch(index) {
      case i_inh: return child_inh;
      case i_synPartial: return child_synPartial;
      case i_syn: return child_syn;
      default: return null;
   }
}

/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
}

@Override
public final int getNumberOfChildren() {
   return 3;
}

/**
 * Plain table lookup: a slot not filled by initProductionAttributeDefinitions gives null, and an
 * index outside the table throws ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(final int index) {
   return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
   return localInheritedAttributes[key];
}

/**
 * Gives null for any child whose row was never assigned.
 */
@Override
public Lazy[] getChildInheritedAttributes(final int child) {
   return childInheritedAttributes[child];
}

/**
 * The node is its own undecorated form.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
   return this;
}

/**
 * Never forwards, so evalForward below is reached only by a caller that ignores this answer.
 */
@Override
public boolean hasForward() {
   return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
   throw new SilverInternalError("Production silver:compiler:extension:autoattr:unificationPartialDcl erroneously claimed to forward");
}

/**
 * Returns the shared table itself, not a copy.
 */
@Override
public Lazy[] getForwardInheritedAttributes() {
   return forwardInheritedAttributes;
}

@Override
public boolean getLocalIsForward(final int key) {
   return localIsForward[key];
}

@Override
public Lazy getLocal(final int key) {
   return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
   return localDecSites[key];
}
/**
 * Fixed by the Init count.
 */
@Override
public final int getNumberOfLocalAttrs() {
   return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
   return occurs_local[i];
}


@Override
public String getName() {
   return "silver:compiler:extension:autoattr:unificationPartialDcl";
}
/**
 * Forces each child in turn and unifies its runtime type with String, wrapping any failure in a
 * TraceException that names the child; only after all three pass does it return the
 * AttributeDclInfo type. Calling it therefore also forces and caches every child.
 */
@Override
public final TypeRep getType() {
      try{
   // A false result from unify is turned into SilverInternalError, which the catch below
   // immediately wraps with the child's name.
   if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh())))
      throw new SilverInternalError("Unification failed.");
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
   }
      try{
   if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_synPartial())))
      throw new SilverInternalError("Unification failed.");
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
   }
      try{
   if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn())))
      throw new SilverInternalError("Unification failed.");
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
   }

   // The result does not depend on the children once they have passed the checks.
   return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}


/**
 * Fills the shared static tables, so it must run before any decorated node of this production asks
 * for these attributes; each Lazy computes its value from the DecoratedNode it is given.
 */
static void initProductionAttributeDefinitions() {
   // The full name is the synPartial child, returned as-is and not forced here.
   synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return context.childAsIs(PunificationPartialDcl.i_synPartial);

      }
   };
   // The key is the production name, so it is the same for every node of this production.
   synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return new StringCatter("silver:compiler:extension:autoattr:unificationPartialDcl");

      }
   };
   // Equal when compareTo (possibly through forwards) is a unificationPartialDcl with the same three names
   synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      // Reads the compareTo inherited attribute and follows its forward chain until it reaches a
      // node of this production; from that node it binds the three children and compares them with
      // this node's children. If the chain ends without such a node, the result is false.
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                        // compareTo is fetched lazily and is only evaluated when the pattern loop
                        // starts below.
                        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
}});
                        // Fallback for a failed match: the error thunk is built, and the value
                        // returned is false.
                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFailOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
}});
return false;
}}).eval();
}});
                        // Loop over the forward chain: a match ends it; otherwise a node that
                        // forwards is replaced by its forward and checked again. For example, if
                        // compareTo forwards once to a unificationPartialDcl, the match succeeds
                        // on the second pass.
                        return new PatternLazy<DecoratedNode, Boolean>() { @Override public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) { for(;;) { final DecoratedNode scrutinee = scrutineeIter;if(scrutineeIter.getNode() instanceof PunificationPartialDcl) {final Thunk<StringCatter> pvInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(PunificationPartialDcl.i_inh);
}});
// These pattern variables read the children of the matched compareTo node, not of context.
final Thunk<StringCatter> pvSynPartial = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(PunificationPartialDcl.i_synPartial);
}});
final Thunk<StringCatter> pvSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(PunificationPartialDcl.i_syn);
}});
// The nested failure thunks all resolve to matchFailOuter; no further guard is tested after the
// production match, so they are not used on this path.
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return matchFailOuter.eval();
}});
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFailInner2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return matchFailInner.eval();
}});
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return matchFailInner2.eval();
}});
// Rebinds the pattern variables under the names syn, synPartial and inh, still lazily.
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<StringCatter> syn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return pvSyn.eval();
}});
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<StringCatter> synPartial = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return pvSynPartial.eval();
}});
return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<StringCatter> inh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return pvInh.eval();
}});
// Compares inh, then synPartial, then syn with String equality; && stops at the first mismatch.
// Example: ("i","p","s") against ("i","q","s") matches inh, fails on synPartial, and never
// compares syn.
return (Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PunificationPartialDcl.i_inh), inh}, null)) &&
(Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PunificationPartialDcl.i_synPartial), synPartial}, null)) &&
(Boolean)(new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PunificationPartialDcl.i_syn), syn}, null));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}if(!scrutineeIter.getNode().hasForward())  return matchFailOuter.eval();else {scrutineeIter = scrutineeIter.forward();continue;}}}
}.eval(context, matchExpr.eval());
}}).eval();
}}).eval();
      }
   };
   // The type scheme is always monomorphic Bool, whatever the children hold.
   synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return new PmonoType(false, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PboolType(false);
}}));

      }
   };
   // Constant true for every node of this production.
   synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return true;

      }
   };
   // Returns a function value built through the factory's partial-application call instead of
   // invoking the handler directly.
   synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return (PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null));

      }
   };
   // Wraps the same synthesized decorated-access handler in PaccessBounceDecorate, passing it
   // lazily as argument 0, so undecorated access goes through that handler.
   synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return (PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { return (PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null));
}})}));

      }
   };
   // Returned as a partial-application value, like the handlers above.
   synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return (PsynDataAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null));

      }
   };
   // Returned as a partial-application value, like the handlers above.
   synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return (PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null));

      }
   };
   // Returned as a partial-application value, like the handlers above.
   synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return (PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null));

      }
   };
   // Fills positions 0 and 2 of PpropagateUnificationSynPartial with the unforced inh and syn
   // children and leaves synPartial out; the result is then partially applied again by name.
   synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;

                        return ((PpropagateUnificationSynPartial.factory.invokePartial(new int[]{0, 2}, new Object[]{context.childAsIsLazy(PunificationPartialDcl.i_inh), context.childAsIsLazy(PunificationPartialDcl.i_syn)})).invokeNamedPartial(new int[]{0}, null, null));

      }
   };
}
/**
 * One shared Prodleton instance that every node's getProdleton returns.
 */
public static final RTTIManager.Prodleton<PunificationPartialDcl> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PunificationPartialDcl> {

/**
 * Rebuilds a node from an AST after checking that the requested type unifies with
 * AttributeDclInfo, that there are exactly three children, and that the annotation names match in
 * order. Each child is reified as a String and sourceLocation as a silver:core:Location. Any
 * failure is rethrown as a trace exception naming the part that failed.
 */
public PunificationPartialDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
   // Checked only when Java assertions are enabled.
   assert(annotationNames.length == annotationASTs.length);
   int ia_silver_compiler_definition_env_sourceGrammar = 0;
   int ia_silver_compiler_definition_env_sourceLocation = 1;
  final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");

  if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationPartialDcl AST.");
   }

      // Example: two child ASTs yield "expected 3 child(ren), but got 2."
      if(childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationPartialDcl expected 3 child(ren), but got " + childASTs.length + ".");
   }
      final String[] expectedAnnotationNames = {
"silver:compiler:definition:env:sourceGrammar",
"silver:compiler:definition:env:sourceLocation"};
   // Arrays.equals depends on order, so sourceLocation listed before sourceGrammar is rejected
   // even though both names are present.
   if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationPartialDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
   }
      Object c_inh = null;
      Object c_synPartial;
      try{
      // Children are reified in index order, so the first failing child stops the rest.
      c_inh = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      c_synPartial = null;
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "inh", 3, 0, e);
   }
      Object c_syn;
      try{
      c_synPartial = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      c_syn = null;
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "synPartial", 3, 1, e);
   }
      Object a_silver_compiler_definition_env_sourceGrammar;
      try{
      c_syn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      a_silver_compiler_definition_env_sourceGrammar = null;
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "syn", 3, 2, e);
   }
      Object a_silver_compiler_definition_env_sourceLocation;
      try{
      // sourceGrammar is reified as a String.
      a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      a_silver_compiler_definition_env_sourceLocation = null;
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceGrammar", e);
   }
      try{
      // Only this annotation is reified as silver:core:Location; all other parts use String.
      a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
   }catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceLocation", e);
   }
   return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

/**
 * Reads children[0..2] and annos[0..1] by position with no type checks; shorter arrays throw
 * ArrayIndexOutOfBoundsException and extra entries are ignored.
 */
public PunificationPartialDcl constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_inh = children[counter];
counter = counter + 1;
Object c_synPartial = children[counter];
counter = counter + 1;
Object c_syn = children[counter];
counter = counter + 1;

// The counter is reset because annotations are indexed from zero in their own array.
counter = 0;
Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
counter = counter + 1;
Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
counter = counter + 1;
   return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public String getName() {
   return "silver:compiler:extension:autoattr:unificationPartialDcl";
}

public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
   return NAttributeDclInfo.nonterminalton;
}

public String getTypeUnparse() {
   // Human-readable signature listing the three String children.
   return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String ";
}
   /**
    * These counts match the three children and two annotations that constructDirect and
    * Factory.invoke read.
    */
   public int getChildCount() {return 3;}
   public int getAnnoCount() {return 2;}
   public String[] getOccursInh() { return occurs_inh;}
   public String[] getChildTypes() { return childTypes;}
   public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes;}

}

public RTTIManager.Prodleton<PunificationPartialDcl> getProdleton() {
        return prodleton;
}

/**
 * Shared factory whose invoke builds nodes from child and annotation arrays.
 */
public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NAttributeDclInfo> {
/**
 * The origin context is not passed on; annotations[0] is sourceGrammar and annotations[1] is
 * sourceLocation.
 */
public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PunificationPartialDcl(children[PunificationPartialDcl.i_inh], children[PunificationPartialDcl.i_synPartial], children[PunificationPartialDcl.i_syn], annotations[0], annotations[1]);
}
public final AppTypeRep getType() {
   // Nested applications give a function of three positional Strings and the named sourceGrammar
   // (String) and sourceLocation (Location), returning AttributeDclInfo, with the argument types
   // applied in that order.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
}
public final String toString() {
   return "silver:compiler:extension:autoattr:unificationPartialDcl";
}
}}
