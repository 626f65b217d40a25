/*
 * Defines a production statement that takes an attribute name and expands into one definition of
 * that attribute for each child of the enclosing production whose type the attribute occurs on.
 * The expansion happens in evalForward, in four steps. First, the enclosing signature's input
 * elements are paired with their positions. Second, the pairs are filtered with an occurs-on
 * lookup in the environment. Third, each kept pair is mapped to a definition that pattern-matches
 * the left-hand side's value of the same attribute and pulls out that child's part. Finally, the
 * definitions are folded together with productionStmtAppend. The numChildren local supplies the
 * arity for both the position range and the trailing wildcard count. Prodleton and Factory build
 * instances from reflected ASTs or from argument arrays, and evalUndecorate rebuilds the statement
 * as a PpropagateOneAttr over the same name.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PplusPlus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prange;
import silver.core.Prepeat;
import silver.core.PzipWith;

/**
 * Instances hold one child, the attribute name as a decorated QName, while the location annotation
 * goes to the superclass. The static Lazy tables are shared by every instance and indexed by
 * attribute numbers from Init. initProductionAttributeDefinitions at the bottom fills the unparse
 * synthesized slot and the numChildren local.
 */
public final class PpropagateDestruct extends NProductionStmt  {
  /**
   * Index of the only child. getChild, getChildLazy and the childDecorated(i_attr) calls below all
   * rely on it being 0.
   */
  public static final int i_attr = 0;
  /**
   * One entry per child, so the array length must match getNumberOfChildren and the Prodleton's
   * getChildCount, both 1.
   */
  public static final String[] childTypes = {null};
  /**
   * Count of locals for this production, read from Init. It sizes every per-local table below, so
   * the local indices used in this class must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateDestruct;
  /**
   * Names of locals indexed by local number and read by getNameOfLocalAttr. Nothing in this class
   * writes to it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
    /**
     * One slot per ProductionStmt synthesized attribute. getSynthesized indexes it directly, so a
     * key at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException rather than returning
     * null.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Outer index is the child number; the inner array holds that child's inherited-attribute
   * equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
  
    // The row for child 0 has to be allocated here because the outer allocation leaves it null. It
    // is sized by the number of QName inherited attributes, and this class assigns no entries in
    // it.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  
  }

  /**
   * Equations for locals, indexed like occurs_local. Only the numChildren slot is assigned, in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Decoration sites for locals. No slot is assigned in this class, so getLocalDecSite returns
   * null for every local here.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Per-local inherited-attribute rows. Each row starts null because only the outer dimension is
   * allocated.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Equations for inherited attributes supplied to the forward tree, one slot per ProductionStmt
   * inherited attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

  /**
   * Java initialises every element to false, and this class never sets one, so no local is marked
   * as a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds a thunk until getChild_attr first forces it, and the forced DecoratedNode after that.
   */
  private  Object attr ;
  /**
   * Constructor for silver:compiler:extension:autoattr:propagateDestruct.
   */
  public  PpropagateDestruct(NOriginInfo origin, final boolean isUniqueInvocation, Object attr, Object location) {
    super(isUniqueInvocation, location);
     this.attr = attr;
  }
  /**
   * Constructor for silver:compiler:extension:autoattr:propagateDestruct, not marked as a unique invocation.
   */
  public  PpropagateDestruct(NOriginInfo origin, Object attr, Object location) {
	  // Convenience form that marks the construction as not a unique invocation.
	  this(origin, false, attr, location);
  }
  /**
   * Constructor for silver:compiler:extension:autoattr:propagateDestruct, but does not track construction of the AST.
   */
  public  PpropagateDestruct(final boolean isUniqueInvocation, Object attr, Object location) {
	  // Passes a null origin, so no construction origin is recorded.
	  this(null, isUniqueInvocation, attr, location);
  }
  /**
   * Constructor for silver:compiler:extension:autoattr:propagateDestruct, but does not track construction of the AST.
   */
  public  PpropagateDestruct(Object attr, Object location) {
	  // Both defaults at once: null origin and not a unique invocation.
	  this(null, attr, location);
  }
  
  /**
   * Forces the stored value and writes the result back, so later calls skip evaluation. The stored
   * value must produce a DecoratedNode, or the cast throws ClassCastException.
   */
  public final DecoratedNode getChild_attr() {
	  DecoratedNode result = (DecoratedNode)Util.demand(attr);
	  attr = result;
	  return result;
  }
    /**
     * Index 0 yields the forced child. Any other index returns null instead of throwing, so
     * callers must check the index themselves.
     */
    public Object getChild(final int index)
  {
    switch(index) {
      
        case i_attr : return getChild_attr();
      default: return null;
    }
  }

  /**
   * Returns the field as it stands without forcing it: a thunk before the first getChild_attr
   * call, and the DecoratedNode after.
   */
  public Object getChildLazy(final int index)
  {
    switch(index) {
      
        case i_attr : return this.attr;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index, including 0, returns null.
   */
  public Lazy getChildDecSite(final int index)
  {
    switch(index) {
      
      default: return null;
    }
  }

  public final int getNumberOfChildren()
  {
    return 1;
  }
  
  /**
   * Plain array lookup; the Lazy may be null when no equation exists for that key.
   */
  public Lazy getSynthesized(final int key)
  {
    return synthesizedAttributes[key];
  }
  /**
   * Returns the row for a local, which is null unless some code has filled it.
   */
  public Lazy[] getLocalInheritedAttributes(final int key)
  {
    return localInheritedAttributes[key];
  }
  /**
   * Only key 0 is valid; any other key throws ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getChildInheritedAttributes(final int key)
  {
    return childInheritedAttributes[key];
  }
  

  /**
   * Singleton runtime type descriptor, returned by getProdleton and used for reflection.
   */
  public final static RTTIManager.Prodleton<PpropagateDestruct> prodleton = new Prodleton();

  public final static class Prodleton extends RTTIManager.Prodleton<PpropagateDestruct> {
    /**
     * Rebuilds a statement from a reflected AST in a fixed order of checks. First, the requested
     * type must unify with ProductionStmt. Next, exactly one child AST is required, and the
     * annotation names must be exactly the location annotation. Only then are the child and the
     * annotation reified.
     */
    public PpropagateDestruct reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // unify may bind type variables in resultType, so a caller asking for a variable type gets
      // it bound to ProductionStmt.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateDestruct AST."); 
    // Wrong child counts are rejected before any reification, so no partial work is done.
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals compares length and order, so a missing or extra annotation, or any other
    // name, fails here.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    // Child
    Object attr = null;

    // Annotations
            Object location;

  try {
     // The child is reified at type Decorated QName to match the child's declared type. A failure
     // is rethrown with the production name, the child name, the count 1 and the index 0, so the
     // trace points at this child.
     attr = (Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
  }  catch (SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "attr", 1, 0, e);
  }  
  try {
    // annotationASTs[0] is known to be the location because the name check above passed.
    location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  }  catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "silver:core:location", e);
  } 
    // Builds with the two-argument constructor, so the result has no origin and is not a unique
    // invocation.
    return new PpropagateDestruct(attr, location);
  }

    /**
     * Reads arguments by position without checking array lengths, so a shorter children or annos
     * array throws ArrayIndexOutOfBoundsException. counter is reset to 0 between the two arrays
     * because each has its own numbering.
     */
    public PpropagateDestruct constructDirect(Object[] children, Object[] annos) {
      int counter = 0;

      final Object attr = (Object)(children[counter]);
      counter++;

      counter = 0;

      final Object location = (Object)(annos[counter]);
      counter++;

      return new PpropagateDestruct(attr, location);
    }
    
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateDestruct";
    }
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
        // Signature text shown in reflection output; it matches the Decorated QName child type
        // checked in reify and getType.
        return "top::ProductionStmt ::= attr::Decorated! QName ";
      }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PpropagateDestruct.occurs_inh;
    }
    public String[] getChildTypes() {
    return PpropagateDestruct.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PpropagateDestruct.childInheritedAttributes;
    } }
    
  public RTTIManager.Prodleton <PpropagateDestruct> getProdleton() {
  	return prodleton;
  }

  /**
   * Undecorating does not produce a PpropagateDestruct. It returns a PpropagateOneAttr built from
   * the undecorated attr child and this statement's own location.
   */
  public Node evalUndecorate(final DecoratedNode context) {
      
      return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // PgetTermThatWasDecorated returns the undecorated term behind context, and its location
    // annotation is this statement's location.
    return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
  }
}));
      

  }
  /**
   * Returning true means this statement has a forward tree, which evalForward builds.
   */
  public boolean hasForward() {
    return true;
  }
  
  
  // Forwards to one attribute definition per child on which the attribute occurs, appended together.
  public Node evalForward(final DecoratedNode context) {
    // The outer call is foldr(append, base, definitions). Two definitions d0 and d2 give
    // productionStmtAppend(d0, productionStmtAppend(d2, base)), and an empty list gives just the
    // base. Everything is wrapped in thunks, so nothing here runs until the forward tree is
    // demanded.
    return (Node)Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // invokeNamedPartial fixes the named location argument, slot 0. That leaves a two-argument
    // function of the left and right statements, as foldr needs.
    return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
  }
})});
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The fold's base case is an errorProductionStmt built with an empty list. This is also the
    // whole forward when no child carries the attribute.
    return new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Maps the lambda over the filtered pairs, giving one PattributeDef per child the attribute
    // occurs on, in signature order.
    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NProductionStmt>() {
      // lambda_97889_args[0] is a Pair of the child's position and its NamedSignatureElement. Both
      // halves are read repeatedly below with Util.demandIndex.
      public final NProductionStmt invoke(final OriginContext originCtx, final Object[] lambda_97889_args, final Object[] namedArgs) {
          // Builds the statement childName.attr = case top.attr of prod(_, …, a, …, _) -> a | a ->
          // error(...) end; and the trailing argument is its location.
          return new PattributeDef(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The definition's left-hand side is the child's name from the signature, turned into a Name
    // by PmakeName.
    return new PconcreteDefLHS(false, 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return PmakeName.invoke(originCtx, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The Pair's second half is decorated with no inherited attributes only so that its
    // elementName can be read. The same decorate(context, null) idiom is used for every signature
    // lookup in this file.
    return ((Decorable)((NPair)Util.demandIndex(lambda_97889_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The name, its qNameId wrapper and the LHS all reuse this same fixed Ploc rather than this
    // statement's location.
    return new Ploc(false, new StringCatter("Destruct.sv"), 96, 12, 96, 37, 3241, 3266);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 96, 12, 96, 37, 3241, 3266);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 96, 12, 96, 37, 3241, 3266);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Dot token between the left-hand-side name and the attribute.
    return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Destruct.sv"), 96, 37, 96, 38, 3266, 3267));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Attribute reference on the left-hand side, built from a copy of this statement's attr child.
    return new PqNameAttrOccur(false, 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Pnew turns the decorated attr child back into a plain QName term so it can be placed in the
    // new tree. It is called separately for the left-hand side and the scrutinee.
    return Pnew.invoke(originCtx, context.childDecoratedLazy(0));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 96, 38, 96, 55, 3267, 3284);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("Destruct.sv"), 96, 56, 96, 57, 3285, 3286));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The right-hand side is a case expression. Its scrutinee is the left-hand side's value of the
    // same attribute, and its two rules follow.
    return new PcaseExpr_c(false, 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TCase_kwd(new StringCatter("case"), new Ploc(false, new StringCatter("Destruct.sv"), 97, 14, 97, 18, 3301, 3305));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PexprsSingle(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Paccess builds outputName.attr, reading the attribute on the enclosing production's own
    // left-hand side.
    return new Paccess(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PbaseExpr(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return PmakeName.invoke(originCtx, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Walks frame, then signature, then outputElement, then elementName to get the enclosing
    // production's left-hand-side name.
    return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 19, 97, 71, 3306, 3358);
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 19, 97, 71, 3306, 3358);
  }
}));
  }
}), 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 19, 97, 71, 3306, 3358);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Destruct.sv"), 97, 71, 97, 72, 3358, 3359));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameAttrOccur(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // A second Pnew copy of the attribute name, this one for the scrutinee, separate from the
    // left-hand side's copy.
    return Pnew.invoke(originCtx, context.childDecoratedLazy(0));
  }
}), 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 72, 97, 89, 3359, 3376);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 19, 97, 89, 3306, 3376);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 19, 97, 89, 3306, 3376);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TOf_kwd(new StringCatter("of"), new Ploc(false, new StringCatter("Destruct.sv"), 97, 90, 97, 92, 3377, 3379));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(false, new StringCatter("Destruct.sv"), 98, 14, 98, 15, 3394, 3395));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Two rules in order: the production pattern that extracts the child, then a catch-all that
    // reports a mismatch.
    return new PmRuleList_cons(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PmatchRule_c(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PpatternList_one(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Pattern of the form prodName(p0, ..., pn-1), built from the enclosing production's full name
    // so that it matches only values built by that production.
    return new PprodAppPattern(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return PqName.invoke(originCtx, 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The enclosing production's full name comes from frame.signature.fullName, the same value
    // used in the error message below.
    return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
  }
}));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Parentheses and commas inside the pattern get PbogusLoc locations instead of real positions.
    return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Folds the pattern list into nested PpatternList_more nodes ending in PpatternList_nil. For
    // example, [_, a, _] becomes more(_, ",", more(a, ",", more(_, ",", nil))).
    return Pfoldr.invoke(originCtx, 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // invokePartial fills positional slot 1 with the comma token, and invokeNamedPartial then
    // fixes the location. That leaves a function of the head pattern and the remaining list.
    return PpatternList_more.factory.invokePartial(new int[]{1}, new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
  }
})}).invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
})});
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // End of the pattern list, with this statement's location.
    return new PpatternList_nil(false, 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Wildcards before the child, a variable for the child, wildcards after it.
    return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Prepeat produces as many wildcards as the child's position, one for each earlier child.
    // Position 0 yields none.
    return Prepeat.invoke(originCtx, 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PwildcPattern(false, 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
  }
}), 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The first half of the Pair is the child's position, used as the count of leading wildcards.
    return ((NPair)Util.demandIndex(lambda_97889_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Puts the variable pattern a at the child's position, followed by the trailing wildcards.
    return Pcons.invoke(originCtx, 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PvarPattern(false, 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The pattern variable is named a, and the rule body and the catch-all both refer to it by
    // that name.
    return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), 106, 39, 106, 40, 3820, 3821));
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 106, 39, 106, 40, 3820, 3821);
  }
}));
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 106, 39, 106, 40, 3820, 3821);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Trailing wildcards fill the rest of the production's arity after the extracted child.
    return Prepeat.invoke(originCtx, 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PwildcPattern(false, 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
  }
}), 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Trailing count is numChildren - (position + 1). With numChildren 3: position 0 gives (a, _,
    // _) with 2 trailing wildcards, position 1 gives (_, a, _), and position 2 gives 0 trailing.
    // Leading plus one plus trailing always equals numChildren, so the pattern arity matches the
    // production.
    return ((Integer)context.localAsIs(Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct)).intValue() - (((Integer)((NPair)Util.demandIndex(lambda_97889_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).intValue() + 1);
  }
}));
  }
}));
  }
})}, null);
  }
}));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Closing parenthesis of the production pattern, again with PbogusLoc.
    return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Location spanning the first match rule.
    return new Ploc(false, new StringCatter("Destruct.sv"), 98, 16, 109, 43, 3396, 3997);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Destruct.sv"), 109, 44, 109, 46, 3998, 4000));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The body of the first rule returns a, the child's part of the matched value, as this child's
    // attribute value.
    return new PbaseExpr(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), 109, 47, 109, 48, 4001, 4002));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 109, 47, 109, 48, 4001, 4002);
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 109, 47, 109, 48, 4001, 4002);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 109, 47, 109, 48, 4001, 4002);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 98, 16, 109, 48, 3396, 4002);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TVbar_kwd(new StringCatter("|"), new Ploc(false, new StringCatter("Destruct.sv"), 110, 14, 110, 15, 4017, 4018));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The last rule binds any other value to a so that it can be shown in the error message.
    return new PmRuleList_one(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PmatchRule_c(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PpatternList_one(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PvarPattern(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 110, 17, 4019, 4020));
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 110, 17, 4019, 4020);
  }
}));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 110, 17, 4019, 4020);
  }
}));
  }
}), 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 110, 17, 4019, 4020);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Destruct.sv"), 110, 18, 110, 20, 4021, 4023));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Calls error with a single string argument, so evaluating the definition fails when the
    // left-hand side's value is not built by this production.
    return new PapplicationExpr(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PbaseExpr(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("error"), new Ploc(false, new StringCatter("Destruct.sv"), 111, 16, 111, 21, 4040, 4045));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 111, 16, 111, 21, 4040, 4045);
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 111, 16, 111, 21, 4040, 4045);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 111, 16, 111, 21, 4040, 4045);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Destruct.sv"), 111, 21, 111, 22, 4045, 4046));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PoneAppExprs(false, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PpresentAppExpr(false, 
            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The message is a right-nested ++ chain of string literals and one unparse call.
    return new PplusPlus(false, 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Token text includes the surrounding quote characters because TString_t holds the literal as
    // written.
    return new TString_t(new StringCatter("\"Destruct attribute \""), new Ploc(false, new StringCatter("Destruct.sv"), 112, 18, 112, 39, 4065, 4086));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 112, 18, 112, 39, 4065, 4086);
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 112, 40, 112, 42, 4087, 4089));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Wraps the attribute's name in quote characters to form a string-literal token, so the name
    // appears in the message as text.
    return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("\""))), ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 112, 140, 112, 142, 4187, 4189));
  }
}), 
                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TString_t(new StringCatter("\" demanded on child \""), new Ploc(false, new StringCatter("Destruct.sv"), 113, 18, 113, 39, 4208, 4229));
  }
}), 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 113, 18, 113, 39, 4208, 4229);
  }
}));
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 113, 40, 113, 42, 4230, 4232));
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The child's name from the signature, quoted the same way for the message.
    return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)((Decorable)((NPair)Util.demandIndex(lambda_97889_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), new StringCatter("\""))), ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 113, 149, 113, 151, 4339, 4341));
  }
}), 
                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TString_t(new StringCatter("\" of production \""), new Ploc(false, new StringCatter("Destruct.sv"), 114, 18, 114, 35, 4360, 4377));
  }
}), 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 114, 18, 114, 35, 4360, 4377);
  }
}));
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 114, 36, 114, 38, 4378, 4380));
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The production's full name, quoted, read from frame.signature.fullName as in the pattern.
    return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), new StringCatter("\""))), ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location());
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return ((Alocation)PgetTermThatWasDecorated.invoke(originCtx, context)).getAnno_silver_core_location();
  }
}));
  }
}), 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 114, 155, 114, 157, 4497, 4499));
  }
}), 
                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TString_t(new StringCatter("\" when given value \""), new Ploc(false, new StringCatter("Destruct.sv"), 115, 18, 115, 38, 4518, 4538));
  }
}), 
                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 18, 115, 38, 4518, 4538);
  }
}));
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 39, 115, 41, 4539, 4541));
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PplusPlus(false, 
                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The offending value is rendered with a call to silver:core:hackUnparse(a). The callee is
    // written as a fully qualified name built from three nested parts: silver, core, hackUnparse.
    return new PapplicationExpr(false, 
                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PbaseExpr(false, 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameCons(false, 
                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 48, 4542, 4548));
  }
}), 
                                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 48, 4542, 4548);
  }
}));
  }
}), 
                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 48, 115, 49, 4548, 4549));
  }
}), 
                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameCons(false, 
                                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 49, 115, 53, 4549, 4553));
  }
}), 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 49, 115, 53, 4549, 4553);
  }
}));
  }
}), 
                                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 53, 115, 54, 4553, 4554));
  }
}), 
                                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("hackUnparse"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 54, 115, 65, 4554, 4565));
  }
}), 
                                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 54, 115, 65, 4554, 4565);
  }
}));
  }
}), 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 54, 115, 65, 4554, 4565);
  }
}));
  }
}), 
                                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 49, 115, 65, 4549, 4565);
  }
}));
  }
}), 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 65, 4542, 4565);
  }
}));
  }
}), 
                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 65, 4542, 4565);
  }
}));
  }
}), 
                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Destruct.sv"), 115, 65, 115, 66, 4565, 4566));
  }
}), 
                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PoneAppExprs(false, 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PpresentAppExpr(false, 
                                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PbaseExpr(false, 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PqNameId(false, 
                                                                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PnameIdLower(false, 
                                                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TIdLower_t(new StringCatter("a"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567));
  }
}), 
                                                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567);
  }
}));
  }
}), 
                                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567);
  }
}));
  }
}), 
                                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567);
  }
}));
  }
}), 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567);
  }
}));
  }
}), 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 66, 115, 67, 4566, 4567);
  }
}));
  }
}), 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 67, 115, 68, 4567, 4568));
  }
}), 
                                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 68, 4542, 4568);
  }
}));
  }
}), 
                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TPlusPlus_t(new StringCatter("++"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 69, 115, 71, 4569, 4571));
  }
}), 
                                                    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new PstringConst(false, 
                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Final literal of the message, closing the ++ chain.
    return new TString_t(new StringCatter("\" does not match.\""), new Ploc(false, new StringCatter("Destruct.sv"), 115, 72, 115, 90, 4572, 4590));
  }
}), 
                                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 72, 115, 90, 4572, 4590);
  }
}));
  }
}), 
                                            new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 42, 115, 90, 4542, 4590);
  }
}));
  }
}), 
                                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 115, 18, 115, 90, 4518, 4590);
  }
}));
  }
}), 
                                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 114, 39, 115, 90, 4381, 4590);
  }
}));
  }
}), 
                        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 114, 18, 115, 90, 4360, 4590);
  }
}));
  }
}), 
                new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 113, 43, 115, 90, 4233, 4590);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 113, 18, 115, 90, 4208, 4590);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 112, 43, 115, 90, 4090, 4590);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 112, 18, 115, 90, 4065, 4590);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 112, 18, 115, 90, 4065, 4590);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 112, 18, 115, 90, 4065, 4590);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Destruct.sv"), 115, 90, 115, 91, 4590, 4591));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 111, 16, 115, 91, 4040, 4591);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 115, 91, 4019, 4591);
  }
}));
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 110, 16, 115, 91, 4019, 4591);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 98, 16, 115, 91, 3396, 4591);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // end keyword closing the case expression.
    return new TEnd_kwd(new StringCatter("end"), new Ploc(false, new StringCatter("Destruct.sv"), 116, 14, 116, 17, 4660, 4663));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 97, 14, 116, 17, 3301, 4663);
  }
}));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Semicolon ending the attribute definition.
    return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("Destruct.sv"), 116, 17, 116, 18, 4663, 4664));
  }
}), 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return new Ploc(false, new StringCatter("Destruct.sv"), 96, 12, 116, 18, 3241, 4664);
  }
}));
      }

      // The lambda's runtime type: it takes a Pair of Integer and NamedSignatureElement and
      // returns a ProductionStmt.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
      }

      // Label shown when the lambda is printed, for example in traces.
      public final String toString() {
        return "lambda at silver:compiler:extension:autoattr:Destruct.sv:94:8";
      }
    }, 
    new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Keep only the children on whose type the attribute occurs.
    return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_97890_args, final Object[] namedArgs) {
          // A child is kept when getOccursDcl returns a non-empty list for this attribute on that
          // child's type name. The env comes from this statement's inherited env.
          return !Pnull.invoke(originCtx, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    return PgetOccursDcl.invoke(originCtx, 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The attribute's full name is found through lookupAttribute.dcl on the attr child, so the
    // name must resolve to an attribute declaration for this to succeed.
    return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
  }
}), 
        new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Type name of the child's declared type, from the signature element's typerep.
    return ((Decorable)((Decorable)((NPair)Util.demandIndex(lambda_97890_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
  }
}), 
        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
  }
}));
      }

      // The filter predicate's runtime type: Pair of Integer and NamedSignatureElement to Boolean.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("Boolean"));
      }

      public final String toString() {
        return "lambda at silver:compiler:extension:autoattr:Destruct.sv:119:10";
      }
    }, 
      new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Pairs each index from range(0, numChildren) with the input element in the same place. For
    // three children a, b, c this gives (0, a), (1, b), (2, c), which feed the filter and then the
    // map.
    return PzipWith.invoke(new OriginContext(context.getNode(), null), Ppair.factory, 
      new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // numChildren is passed lazily, so the local is computed only when the range is needed.
    return Prange.invoke(new OriginContext(context.getNode(), null), 0, 
        context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct));
  }
}), 
      new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // The enclosing production's input elements, in signature order, which the pattern positions
    // are meant to follow.
    return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
  }
}));
  }
}));
  }
})}, null);
  }
}));
  }

  /**
   * Returns the shared table of equations for inherited attributes on the forward tree.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Always false for this production, since no entry of localIsForward is set.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * Lookup by local index; a local without an equation yields null.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads occurs_local, which this class never fills, so each entry is whatever was stored
   * elsewhere, or null.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:propagateDestruct";
  }

  /**
   * Checks that the forced attr child's runtime type unifies with Decorated QName before reporting
   * ProductionStmt. Any SilverException from the check is wrapped in a TraceException that names
   * the child and the production.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateDestruct'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  

  /**
   * Shared factory used when the production is invoked as a function value.
   */
  public final static NodeFactory<NProductionStmt> factory = new Factory();

  public final static class Factory extends NodeFactory<NProductionStmt> {
    /**
     * Builds with the two-argument constructor, so no origin is recorded and the instance is not a
     * unique invocation. children[0] and annotations[0] must both be present.
     */
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateDestruct(children[0], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Function type of arity 1 with one named parameter, location: Decorated QName and Location
      // map to ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateDestruct";
    }
  }
  
  
  /**
   * Installs the equations that are shared by every instance into the static tables. It must run
   * before any instance's unparse or numChildren is demanded, or those slots are still null.
   */
  static void initProductionAttributeDefinitions() {
    
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Unparses as "propagate " followed by the attr child's own unparse and ";". For a name
          // that unparses as env, the result is propagate env;.
          return new StringCatter(new StringCatter("propagate "), new StringCatter(((StringCatter)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";")));
        }
      };
    // numChildren is the number of input elements in the enclosing production's signature. Both
    // the position range in evalForward and the trailing-wildcard count read it, so both always
    // agree on the arity.
    localAttributes[Init.silver_compiler_extension_autoattr_Destruct_sv_88_2_numChildren__ON__silver_compiler_extension_autoattr_propagateDestruct] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval()
  {
    // Same frame, then signature, then inputElements chain as in evalForward; an empty signature
    // gives 0 and therefore no definitions.
    return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
  }
})}, null);
        }
      };
  }

}
