/*
 * Defines the Silver abstract-syntax production for a declaration that derives a list of type
 * classes on one nonterminal; it has a name-list child, a qualified-name child and a location
 * annotation. It adds no semantics of its own but always forwards. A list with two or more names
 * becomes a PappendAGDcl of a PderiveDcl for the first name and a new node of this production for
 * the rest, and a one-name list becomes a single PderiveDcl. Attribute tables are static and
 * shared by every instance; initProductionAttributeDefinitions fills in the unparse equation.
 * Prodleton and Factory build instances from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.deriving;

import common.Thunk;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PderiveTCsOnOneNTDcl extends NAGDcl {

/**
 * Child indices used by getChild, getChildLazy and the forward's childDecorated calls; they must
 * match the constructor's argument order and the order of childASTs in reify.
 */
public static final int i_tcs = 0;
public static final int i_nt = 1;

/**
 * Runtime type names of the children, in child-index order, returned by Prodleton.getChildTypes.
 */
public static final String[] childTypes = {
	"silver:compiler:definition:core:NameList",
	"silver:compiler:definition:core:QName"
};

/**
 * The local-attribute count comes from Init and sizes every per-local array below, so a key passed
 * to getLocal and similar methods must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveTCsOnOneNTDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so an attribute equation stored here applies to every node of this
 * production; slots are indexed by the attribute numbers of the AGDcl nonterminal.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Each child's row is sized by the inherited-attribute count of that child's own nonterminal,
	// so entries are indexed by NameList and QName attribute numbers respectively.
	childInheritedAttributes[i_tcs] = new common.Lazy[NNameList.num_inh_attrs];
	childInheritedAttributes[i_nt] = new common.Lazy[NQName.num_inh_attrs];

	
}

/**
 * A child holds either an unevaluated thunk or an already-built node until a getter demands it.
 */
private Object child_tcs;
private Object child_nt;

/**
 * Primary constructor; the three others delegate here, defaulting origin to null and
 * isUniqueInvocation to false.
 */
public PderiveTCsOnOneNTDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tcs, final Object c_nt, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	child_tcs = c_tcs;
	child_nt = c_nt;
}
public PderiveTCsOnOneNTDcl(final NOriginInfo origin, final Object c_tcs, final Object c_nt, final Object a_silver_core_location) {
	this(origin, false, c_tcs, c_nt, a_silver_core_location);
}
public PderiveTCsOnOneNTDcl(final boolean isUniqueInvocation, final Object c_tcs, final Object c_nt, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_tcs, c_nt, a_silver_core_location);
}
public PderiveTCsOnOneNTDcl(final Object c_tcs, final Object c_nt, final Object a_silver_core_location) {
	this(null, c_tcs, c_nt, a_silver_core_location);
}

/**
 * Demands the child and writes the result back to the field, so later calls and getChildLazy see
 * the evaluated node and evaluation runs only once.
 */
public final NNameList getChild_tcs() {
	NNameList result = (NNameList) common.Util.demand(child_tcs);
	child_tcs = result;
	return result;
}

public final NQName getChild_nt() {
	NQName result = (NQName) common.Util.demand(child_nt);
	child_nt = result;
	return result;
}

@Override
public Object getChild(final int index) {
	switch(index) {
		case PderiveTCsOnOneNTDcl.i_tcs: return getChild_tcs();
		case PderiveTCsOnOneNTDcl.i_nt: return getChild_nt();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case PderiveTCsOnOneNTDcl.i_tcs: return child_tcs;
		case PderiveTCsOnOneNTDcl.i_nt: return child_nt;
		default: return null;
	}
}

/**
 * No child has a decoration site here, so every index yields null.
 */
@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 2;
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
	return new PderiveTCsOnOneNTDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return true;
}
/**
 * Most of the nested thunks below are evaluated immediately with eval(), so the forward is
 * computed strictly down to the chosen branch; only leaf arguments such as children and locations
 * stay lazy.
 */
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	return (common.Node)new common.Thunk(new common.Thunk.Evaluable() {
				  public final Object eval(){
				    
	    // The scrutinee is the decorated name-list child.
	    final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	        public final common.DecoratedNode eval() {
	          return (common.DecoratedNode)context.childDecorated(PderiveTCsOnOneNTDcl.i_tcs);
	        }});
	    return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	    
	    // Fallback that raises a Silver error with a source-position message; it is evaluated only
	    // if no pattern below matches.
	    final common.Thunk<NAGDcl> matchFail = new common.Thunk<NAGDcl>(new common.Thunk.Evaluable() {
	    public final NAGDcl eval(){
	      return (NAGDcl)common.Util.uncheckedCast((Perror.invoke((new common.OriginContext(context.getNode(), null)),new common.StringCatter("Error: pattern match failed at silver:compiler:extension:deriving Derive.sv:37:4\n"))));
	  }});
	  // Match the name list, following forwards until a cons or single-element list is found
	  return new common.PatternLazy<common.DecoratedNode,NAGDcl>() {
	    public final NAGDcl eval(final common.DecoratedNode context,
	        	      common.DecoratedNode scrutineeIter) {
	      // Tests the scrutinee against PnameListCons and then PnameListOne; any other node is
	      // replaced by its forward and tested again, so list productions that forward to these
	      // shapes are handled too.
	      while (true) {
	        final common.DecoratedNode scrutinee = scrutineeIter;
	        final common.Node scrutineeNode = scrutinee.getNode();
	        if (scrutineeNode instanceof PnameListCons) {
	           // A cons node carries the first name at child 0 and the remaining list at child 2.
	           final common.Thunk<common.DecoratedNode> firstTc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)scrutinee.childDecorated(0);
	  }});
	           new common.Thunk<TComma_t>(new common.Thunk.Evaluable() {
	    public final TComma_t eval(){
	      return (TComma_t)scrutinee.childAsIs(1);
	  }});
	           final common.Thunk<common.DecoratedNode> firstRest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)scrutinee.childDecorated(2);
	  }});
	           
	          return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      
	          final common.Thunk<NAGDcl> consFail = new common.Thunk<NAGDcl>(new common.Thunk.Evaluable() {
	    public final NAGDcl eval(){
	      return matchFail.eval();
	  }});
	          return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      
	          final common.Thunk<NAGDcl> consFail2 = new common.Thunk<NAGDcl>(new common.Thunk.Evaluable() {
	    public final NAGDcl eval(){
	      return consFail.eval();
	  }});
	          return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      new common.Thunk<NAGDcl>(new common.Thunk.Evaluable() {
	    public final NAGDcl eval(){
	      return consFail2.eval();
	  }});
	          
	        return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      
	    final common.Thunk<common.DecoratedNode> rest = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)firstRest.eval();
	  }});
	      return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      
	    final common.Thunk<common.DecoratedNode> tc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)firstTc.eval();
	  }});
	    // Worked example: for tcs = cons(Eq, ",", one(Ord)) and nt = Foo, this yields
	    // PappendAGDcl(PderiveDcl(Eq, Foo), deriveTCsOnOneNTDcl(one(Ord), Foo)); that inner node
	    // then forwards through the PnameListOne branch to PderiveDcl(Ord, Foo).
	    return new PappendAGDcl(false,new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      // transformUndecorate hands undecorated terms to the new nodes so they are decorated
	      // afresh in their new position; the same nt child is passed to both the PderiveDcl and
	      // the recursive node.
	      return new PderiveDcl(false,Thunk.transformUndecorate(tc),Thunk.transformUndecorate(context.childDecoratedLazy(PderiveTCsOnOneNTDcl.i_nt)),new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      // The location is read from the term that was decorated, i.e. this node, so every
	      // generated declaration reports this declaration's source location.
	      return ((Alocation)common.Util.uncheckedCast((PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)),context)))).getAnno_silver_core_location();
	  }}));
	  }}),new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      // Recurses on the tail, so each step removes one name and the chain ends at the one-name
	      // case; a list of n names yields n PderiveDcl nodes joined by n-1 appends.
	      return new PderiveTCsOnOneNTDcl(false,Thunk.transformUndecorate(rest),Thunk.transformUndecorate(context.childDecoratedLazy(PderiveTCsOnOneNTDcl.i_nt)),new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      return ((Alocation)common.Util.uncheckedCast((PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)),context)))).getAnno_silver_core_location();
	  }}));
	  }}),new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      return ((Alocation)common.Util.uncheckedCast((PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)),context)))).getAnno_silver_core_location();
	  }}));
	        
	  }}).eval();
	  }}).eval();
	  }}).eval();
	  }}).eval();
	  
	    }}).eval();
	  
	        } else if (scrutineeNode instanceof PnameListOne) {
	           // A one-name list needs no append; it forwards straight to a single PderiveDcl for
	           // that name.
	           final common.Thunk<common.DecoratedNode> oneTc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)scrutinee.childDecorated(0);
	  }});
	           
	          return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      new common.Thunk<NAGDcl>(new common.Thunk.Evaluable() {
	    public final NAGDcl eval(){
	      return matchFail.eval();
	  }});
	          
	      return (NAGDcl)new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval(){
	      
	    final common.Thunk<common.DecoratedNode> tc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable() {
	    public final common.DecoratedNode eval(){
	      return (common.DecoratedNode)oneTc.eval();
	  }});
	    return new PderiveDcl(false,Thunk.transformUndecorate(tc),Thunk.transformUndecorate(context.childDecoratedLazy(PderiveTCsOnOneNTDcl.i_nt)),new common.Thunk(new common.Thunk.Evaluable() {
	    public final Object eval() {
	      return ((Alocation)common.Util.uncheckedCast((PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)),context)))).getAnno_silver_core_location();
	  }}));
	  }}).eval();
	  
	    }}).eval();
	  
	        } else {
	          // A node that matches neither shape and cannot forward ends the search with the
	          // match-failure error; otherwise the loop continues on its forward.
	          if (!scrutineeIter.getNode().hasForward()) return (NAGDcl)matchFail.eval();
	          scrutineeIter = scrutineeIter.forward();
	        }
	      }
	    }
	  }.eval(context,matchExpr.eval());
	  }}).eval();
	    }}).eval();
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
@Override
public String getName() { return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl"; }
@Override
public final common.TypeRep getType() {
	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList"), common.Reflection.getType(getChild_tcs()))) throw new common.exceptions.SilverInternalError("Unification failed."); }
	catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'tcs' of production 'silver:compiler:extension:deriving:deriveTCsOnOneNTDcl'", e);
	}

	try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt()))) throw new common.exceptions.SilverInternalError("Unification failed."); }
	catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:deriving:deriveTCsOnOneNTDcl'", e);
	}

	return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Installs the unparse equation in the shared synthesized table; it must run before unparse is
 * demanded on any node of this production.
 */
static void initProductionAttributeDefinitions() {
	
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = (common.OriginContext)context.originCtx;
			
			
			// Joins "derive ", the name list's unparse, " on ", the qualified name's unparse and
			// ";" in that order.
			return new common.StringCatter(new common.StringCatter("derive "),new common.StringCatter((common.StringCatter)context.childDecorated(PderiveTCsOnOneNTDcl.i_tcs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList),new common.StringCatter(new common.StringCatter(" on "),new common.StringCatter((common.StringCatter)context.childDecorated(PderiveTCsOnOneNTDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),new common.StringCatter(";")))));
		}
	};
}


/**
 * Single shared descriptor that reflection uses to reify and inspect this production.
 */
public static final common.RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> prodleton = new Prodleton();

public static final class Prodleton extends common.RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> {
	@Override
	public final PderiveTCsOnOneNTDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
	    final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	  assert (annotationNames.length == annotationASTs.length);
	  // Location is the only annotation, so it sits at index 0 of annotationASTs.
	  final int ia_silver_core_location = 0;
	  common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	  if (!common.TypeRep.unify(resultType, givenType)) {
	    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl AST.");
	  }
	  if (childASTs.length != 2) {
	    throw new common.exceptions.SilverError("Production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl expected " + 2 + " child(ren), but got " + childASTs.length + ".");
	  }
	  
	  final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so a missing, extra or differently named
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:deriving:deriveTCsOnOneNTDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
	  Object c_tcs = null;
	  try {
	    // Each child is reified against its declared type; a failure is rethrown with the
	    // production name, child name, child count and child index so the report shows where in
	    // the AST it arose.
	    c_tcs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
	  } catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnOneNTDcl", "tcs", 2, 0, e);
	  }
	  Object c_nt = null;
	  try {
	    c_nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
	  } catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnOneNTDcl", "nt", 2, 1, e);
	  }
	  Object a_silver_core_location = null;
	  try {
	    a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
	  } catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:deriving:deriveTCsOnOneNTDcl", "silver:core:location", e);
	  }
	  
	  return new PderiveTCsOnOneNTDcl(c_tcs, c_nt, a_silver_core_location);	
	}
	@Override       
	public final PderiveTCsOnOneNTDcl constructDirect(final Object[] children,
	    final Object[] annos) {
	  int counter = 0;
	  final Object c_tcs = children[counter];
	  counter++;
	  final Object c_nt = children[counter];
	  counter++;
	  
	  // The counter restarts because annotations come from a separate array.
	  counter = 0;
	  final Object a_silver_core_location = annos[counter];
	  counter++;
	  
	  return new PderiveTCsOnOneNTDcl(c_tcs, c_nt, a_silver_core_location);
	}
	
	@Override
	public String getName() { return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl"; }

	@Override
	public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; } 
	
	@Override
	public String getTypeUnparse() { return "top::AGDcl ::= tcs::NameList nt::QName "; }
	
  @Override
	public int getChildCount() { return 2; }
	@Override
	public int getAnnoCount() { return 1; }
	public String[] getOccursInh() { return occurs_inh; }
	@Override
	public String[] getChildTypes() { return childTypes; }
	@Override
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public common.RTTIManager.Prodleton<PderiveTCsOnOneNTDcl> getProdleton() { return prodleton; }

public static final common.NodeFactory<NAGDcl> factory = new Factory();

/**
 * Builds nodes from positional arguments: children[0] is the name list, children[1] the qualified
 * name, annotations[0] the location.
 */
public static final class Factory extends common.NodeFactory<NAGDcl> {
	@Override
	public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PderiveTCsOnOneNTDcl(children[0], children[1], annotations[0]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Curried function type NameList -> QName -> Location -> AGDcl, where FunctionTypeRep
		// records two positional parameters plus the named location annotation.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:extension:deriving:deriveTCsOnOneNTDcl";
	}
}

}
