/*
 * Represents a production statement for an attribute equation that could not be accepted, holding
 * a list of messages, an already decorated left-hand side, an already decorated attribute
 * occurrence, an expression and a location. Children are stored possibly unevaluated, and each
 * getter forces its child once and keeps the result. The only equation installed by
 * initProductionAttributeDefinitions sets the errors base to the messages child; the left-hand
 * side, attribute and expression are kept, but no equation here reads them. That method must run
 * before decoration; Prodleton rebuilds a node from an AST with type, count and annotation checks,
 * and Factory builds one from positional arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:errorAttributeDef, top::ProductionStmt ::=
 * msg::[Message] dl::Decorated DefLHS attr::Decorated QNameAttrOccur e::Expr: an attribute
 * equation that cannot be given, reporting msg. It carries the location annotation. It never
 * forwards.
 */
public final class PerrorAttributeDef extends NProductionStmt {
  /**
   * Child positions; getChild, getChildLazy, the reify order, constructDirect and Factory's c
   * array all follow this numbering, so changing one means changing all of them.
   */
  public static final int i_msg = 0;
  public static final int i_dl = 1;
  public static final int i_attr = 2;
  public static final int i_e = 3;
  /**
   * Only the Expr child at index 3 names a nonterminal type; the list and the two decorated
   * children are null, matching the rows of childInheritedAttributes that stay null.
   */
  public static final String[] childTypes = {null,null,null,"silver:compiler:definition:core:Expr"};
  
  /**
   * Every local table below is sized by this count, so any key passed to the local getters must be
   * below it; a count of zero makes every such call throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAttributeDef;
  public static final String[] occurs_local = new String[PerrorAttributeDef.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Four rows, one per child; only row 3 is allocated, in the static block, and this file puts no
   * equations into it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PerrorAttributeDef.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PerrorAttributeDef.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorAttributeDef.num_local_attrs][];
  /**
   * Sized for every inherited attribute of ProductionStmt but never filled here, since the node
   * has no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Java initialises these to false and nothing here changes them, so getLocalIsForward reports
   * false for every valid key.
   */
  public static final boolean[] localIsForward = new boolean [PerrorAttributeDef.num_local_attrs];
  
  /**
   * One entry per child, so its length must match getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PerrorAttributeDef.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * Each child field holds the constructor argument, possibly a thunk, until its getter forces it
   * and stores the result back.
   */
  private Object child_msg;
  private Object child_dl;
  private Object child_attr;
  private Object child_e;
  
  /**
   * The origin argument is neither stored nor passed on; only the flag and the location reach the
   * NProductionStmt constructor.
   */
  public PerrorAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_msg = c_msg;
    this.child_dl = c_dl;
    this.child_attr = c_attr;
    this.child_e = c_e;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PerrorAttributeDef(final NOriginInfo origin, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }
  /**
   * Used when no origin is known; it passes null for it.
   */
  public PerrorAttributeDef(final boolean isUniqueInvocation, final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PerrorAttributeDef(final Object c_msg, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_msg, c_dl, c_attr, c_e, a_silver_core_location);
  }
  public final common.ConsCell getChild_msg() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg);
    child_msg = result;
    return result;
  }
  public final common.DecoratedNode getChild_dl() {
    // The dl child must already be a DecoratedNode once forced; the cast throws ClassCastException
    // for anything else, and nothing here decorates it.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  public final common.DecoratedNode getChild_attr() {
    // The attribute occurrence follows the same pattern and is also held as a DecoratedNode.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final NExpr getChild_e() {
    // Unlike dl and attr, the expression child is held undecorated, as an NExpr.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the requested child, so it may evaluate a thunk; indexes outside 0 to 3 yield null
    // instead of throwing.
    switch(index) {
    case 0: return getChild_msg();
    case 1: return getChild_dl();
    case 2: return getChild_attr();
    case 3: return getChild_e();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns stored objects without forcing them, so the result may be a thunk or a value
    // depending on earlier getter calls.
    switch(index) {
    case 0: return child_msg;
    case 1: return child_dl;
    case 2: return child_attr;
    case 3: return child_e;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // Must agree with childTypes, the rows of childInheritedAttributes, childInhContextTypeVars
    // and Prodleton.getChildCount.
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for every attribute other than errors, since that is the only slot this
    // production fills, and throws for an index outside NProductionStmt.num_syn_attrs.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Rows 0 to 2 are null, so callers asking for the inherited attributes of msg, dl or attr
    // receive null rather than an array.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PerrorAttributeDef(child_msg, child_dl, child_attr, context.childUndecoratedLazy(3), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorAttributeDef erroneously claimed to forward");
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
    return "silver:compiler:definition:core:errorAttributeDef";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Each child is forced through its getter in the order msg, dl, attr, e, so getType
      // evaluates all four; the first failing check stops the rest and names that child.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(getChild_msg())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'msg\' of production \'silver:compiler:definition:core:errorAttributeDef\'", e);
    }
    try {
      // dl and attr are checked against decorated types, so a child that reflects as an
      // undecorated DefLHS or QNameAttrOccur fails unification here.
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), common.Reflection.getType(getChild_dl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'dl\' of production \'silver:compiler:definition:core:errorAttributeDef\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attr\' of production \'silver:compiler:definition:core:errorAttributeDef\'", e);
    }
    try {
      // The expression is checked against the plain, undecorated Expr type.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:errorAttributeDef\'", e);
    }
    // Reached only after all four checks pass; the node's own type is fixed.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Installs the single equation this production defines; it must have run before any node is
   * decorated, and every other synthesized slot stays null.
   */
  static void initProductionAttributeDefinitions() {
    // The equation reports exactly the messages it was given.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // Created only while the slot is empty, so an existing collection object is reused; the cast
      // on the next statement needs it to be a CollectionAttribute.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is the msg child as stored, so an empty list gives no errors of its own, and
        // nothing from dl, attr or e is added here.
        return context.childAsIs(PerrorAttributeDef.i_msg);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorAttributeDef> {
    /**
     * Checks the requested type, the child count and the annotation names before reifying any
     * child, so a mismatched AST fails early with a SilverError.
     */
    public PerrorAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        // Unification accepts a resultType that is ProductionStmt or can be unified with it;
        // anything else stops reification with an error naming both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorAttributeDef AST.");
      }
      // Exactly four child ASTs are accepted, matching getChildCount.
      if(childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributeDef expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares lengths and then elements in order, so the names must be exactly
        // the one entry silver:core:location.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:errorAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_msg = null;
      try { 
        // Children are reified in index order, each against its declared type; a failure reports
        // the child's name, the count 4 and its index, here 0.
        c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "msg", 4, 0, e);
      }
      Object c_dl = null;
      try { 
        // The declared type here is Decorated DefLHS, the same type getType checks for this child.
        c_dl = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "dl", 4, 1, e);
      }
      Object c_attr = null;
      try { 
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "attr", 4, 2, e);
      }
      Object c_e = null;
      try { 
        // The expression is reified against the plain Expr type, index 3.
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "e", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try { 
        // annotationASTs[0] pairs with the single name checked above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:errorAttributeDef", "silver:core:location", e);
      }
      // The five-argument constructor gives the node a null origin and a false uniqueness flag.
      return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
    }
    public PerrorAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      // Performs no type or length checks; the children array needs at least four entries and the
      // annotations array at least one, or ArrayIndexOutOfBoundsException is thrown.
      int counter = 0;
      final Object c_msg = children[counter]; counter++;
      final Object c_dl = children[counter]; counter++;
      final Object c_attr = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PerrorAttributeDef(c_msg, c_dl, c_attr, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:errorAttributeDef";
    }
    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      // Readable signature, kept in step with childTypes and the type built by Factory.getType.
      return "top::ProductionStmt ::= msg::[Message] dl::Decorated DefLHS attr::Decorated QNameAttrOccur e::Expr ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared Prodleton serves every node; getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PerrorAttributeDef> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PerrorAttributeDef> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PerrorAttributeDef(c[0], c[1], c[2], c[3], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The type is built curried: a four-argument function type with the named annotation
      // location, applied in turn to the list of Message, Decorated DefLHS, Decorated
      // QNameAttrOccur and Expr, then to Location, giving ProductionStmt.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:errorAttributeDef";
    }
  }
}
