/*
 * Implements the statement `implicit dl.attr = ;` as a tree node that the runtime decorates and
 * then forwards. Static tables are filled once by initProductionAttributeDefinitions and shared by
 * every instance. They hold the pretty-print text, the inherited values passed down to the two
 * nonterminal children, empty bases for five collection attributes, and the local merrors list.
 * merrors collects two checks: the attribute's type must pass PisMonadFail, and its declaration
 * must be, or forward to, a PimplicitInhDcl or PimplicitSynDcl. evalForward reads merrors. With no
 * errors it forwards to the declaration's attrDefDispatcher; otherwise it forwards to a
 * PerrorProductionStmt carrying those errors.
 */
package silver.compiler.extension.implicit_monads;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.CAundecorateExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.Perr;

/**
 * Production silver:compiler:extension:implicit_monads:emptyAttributeDef.
 */
public final class PemptyAttributeDef extends NProductionStmt
     {
  /**
   * Child slot indices in source order: 0 is the 'implicit' keyword, 1 is dl, 2 is '.', 3 is attr,
   * 4 is '=' and 5 is ';'. getChild, getChildLazy, evalUndecorate and every context.child* call in
   * the equations rely on these positions, so they must stay in step with the constructor's
   * parameter order.
   */
  public static final int i__G_5 = 0;
  public static final int i_dl = 1;
  public static final int i__G_3 = 2;
  public static final int i_attr = 3;
  public static final int i__G_1 = 4;
  public static final int i__G_0 = 5;
  /**
   * Nonterminal name for each child slot, in the same order as the index constants. The terminal
   * slots 0, 2, 4 and 5 hold null, which matches the fact that only dl and attr get
   * inherited-attribute tables in the static block below.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, null};
  /**
   * Number of local attributes this production declares, taken from the grammar's Init counters.
   * It sizes the four local tables that follow, so every local key used with them must fall in 0
   * to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef;
  /**
   * Names of the locals, indexed by local key and returned by getNameOfLocalAttr. Java fills a new
   * array with null, so a slot reads null until a name is stored in it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
    /**
     * Synthesized-attribute equations, indexed by NProductionStmt's synthesized-attribute numbers.
     * The array is static, so every instance shares one set of equations;
     * initProductionAttributeDefinitions fills it and getSynthesized reads it. A slot with no
     * equation stays null.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];

    /**
     * One row per child slot (six in all). Only rows i_dl and i_attr are allocated in the static
     * block, so getChildInheritedAttributes returns null for the four terminal slots.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  /**
   * Equations for locals, keyed by local index. Only the merrors slot is assigned in
   * initProductionAttributeDefinitions, and getLocal reads this table.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per-local decoration sites returned by getLocalDecSite. No entry is assigned anywhere in this
   * class, so every lookup yields null.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
    /**
     * Inherited equations supplied to the forward tree, sized to all inherited attributes of
     * ProductionStmt and returned by getForwardInheritedAttributes.
     * initProductionAttributeDefinitions writes no entry here.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

    /**
     * Per-local flag read by getLocalIsForward. A new boolean array holds false everywhere and
     * nothing in this class sets an entry, so no local, merrors included, is treated as a forward.
     */
    public static final boolean[] localIsForward = new boolean[num_local_attrs];

  static {
    // Each row is sized to the child's own count of inherited attributes, so the Init index
    // constants for DefLHS and QNameAttrOccur can be used directly as slots in the equations
    // assigned later.
    childInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    
  }

  /**
   * One entry per child slot. -1 in all six positions means no child takes its inherited context
   * from a type variable.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs]; // ensured to be zeros

  /**
   * Holds the dl child as passed in, which may be an unevaluated lazy value. getChild_dl
   * overwrites it with the forced NDefLHS, while getChildLazy returns whatever is stored at that
   * moment.
   */
  private Object child_dl;
  private Object child_attr;
  /**
   * Primary constructor. It forwards setOriginNote and the location annotation to NProductionStmt
   * and stores all six children as given, forcing none of them. The children are evaluated only
   * when a getter or a decorated context asks for them.
   */
  public PemptyAttributeDef(final NOriginInfo _origin, final boolean setOriginNote,final Object c_implicitKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_semi, final Object anno_silver_core_location1) {
    super(setOriginNote, anno_silver_core_location1);
    this.childImplicitKwd = c_implicitKwd;
    this.child_dl = c_dl;
    this.childDot = c_dot;
    this.child_attr = c_attr;
    this.childEqual = c_equal;
    this.childSemi = c_semi;
  }
  /**
   * Overloads that fill in defaults. Omitting setOriginNote passes false, and omitting the origin
   * passes null. The seven-argument form used by evalUndecorate, reify, constructDirect and the
   * Factory therefore ends up with a null origin and setOriginNote false.
   */
  public PemptyAttributeDef(final NOriginInfo _origin, final Object c_implicitKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_semi, final Object anno_silver_core_location1) { this(_origin, false, c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_semi, anno_silver_core_location1); }
  public PemptyAttributeDef(final boolean setOriginNote,final Object c_implicitKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_semi, final Object anno_silver_core_location1) { this(null, setOriginNote, c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_semi, anno_silver_core_location1); }
  public PemptyAttributeDef(final Object c_implicitKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_semi, final Object anno_silver_core_location1) { this(null, c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_semi, anno_silver_core_location1); }
  private Object childImplicitKwd;
  /**
   * Forces the stored keyword with Util.demand, casts it to TImplicit_kwd and writes the result
   * back. Later calls then find the value already computed, and getChildLazy(0) returns it
   * unwrapped. The other child getters below follow the same force-cast-cache steps.
   */
  public final TImplicit_kwd getChild__G_5() {
    TImplicit_kwd result = (TImplicit_kwd) common.Util.demand(childImplicitKwd);
    childImplicitKwd = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the dl child. The cast to NDefLHS throws ClassCastException
   * if the forced value is of another type, and getType relies on that call.
   */
  public final NDefLHS getChild_dl() {
    NDefLHS result = (NDefLHS) common.Util.demand(this.child_dl);
    this.child_dl = result;
    return result;
  }

  private Object childDot;
  public final TDot_t getChild__G_3() {
    TDot_t result = (TDot_t) common.Util.demand(childDot);
    childDot = result;
    return result;
  }

  public final NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  private Object childEqual;
  public final TEqual_t getChild__G_1() {
    TEqual_t result = (TEqual_t) common.Util.demand(childEqual);
    childEqual = result;
    return result;
  }

  private Object childSemi;
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) common.Util.demand(childSemi);
    childSemi = result;
    return result;
  }

  /**
   * Eager child access by slot index. Each case goes through the caching getter, so asking for a
   * child also replaces its lazy form. An index outside 0 to 5 returns null instead of throwing.
   */
  @Override
  public java.lang.Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild__G_5();
      case 1: return this.getChild_dl();
      case 2: return this.getChild__G_3();
      case 3: return this.getChild_attr();
      case 4: return this.getChild__G_1();
      case 5: return this.getChild__G_0();
      default: return null;
    }
  }
  
  /**
   * Raw access without forcing. It returns the field as it stands, an unevaluated wrapper if no
   * getter has run yet, or the cached value afterwards. Indices outside 0 to 5 give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.childImplicitKwd;
      case 1: return this.child_dl;
      case 2: return this.childDot;
      case 3: return this.child_attr;
      case 4: return this.childEqual;
      case 5: return this.childSemi;
      default: return null;
    }
  }
  
  /**
   * The switch has only a default arm, so every index, valid or not, returns null. No child of
   * this production has a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  /**
   * Must agree with the six index constants, with Prodleton.getChildCount and with the length
   * check in reify.
   */
  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * Looks the equation up in the shared static table. An index at or beyond
   * NProductionStmt.num_syn_attrs throws ArrayIndexOutOfBoundsException, and a valid index with no
   * equation returns null.
   */
  public Lazy getSynthesized(final int index) {
    return PemptyAttributeDef.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PemptyAttributeDef.localInheritedAttributes[key];
  }
  /**
   * Returns the row for a child slot. Keys 1 and 3 give the DefLHS and QNameAttrOccur tables, keys
   * 0, 2, 4 and 5 give null, and keys beyond 5 throw.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PemptyAttributeDef.childInheritedAttributes[key];
  }
  
  
  
  /**
   * Rebuilds a plain node from a decorated one. dl (slot 1) and attr (slot 3) are replaced by
   * their undecorated forms from the context, and the four terminals and the location are reused
   * as stored. It uses the seven-argument constructor, so the copy has a null origin.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PemptyAttributeDef(childImplicitKwd, context.childUndecoratedLazy(1), childDot, context.childUndecoratedLazy(3), childEqual, childSemi, anno_silver_core_location);
  }

  
  /**
   * Returns true for every instance, so the runtime always calls evalForward; this statement is
   * never final.
   */
  public boolean hasForward() {
    
    return true;
  }

  
  /**
   * Chooses the forward tree from the merrors local. When Pnull holds for merrors, it decorates
   * attr's attrDcl with this context and calls that declaration's attrDefDispatcher. The call gets
   * four arguments: dl and attr as decorated children, a PmonadFail thunk and the location.
   * Otherwise it builds a PerrorProductionStmt from the same merrors list and location. merrors is
   * read lazily both times, so the error checks run only when the forward is first demanded.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // without errors, forward to the attribute's own definition dispatcher with a monadFail value
    return Pnull.invoke((new common.OriginContext(context.getNode(), null)), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef)).booleanValue() ? (NProductionStmt)((NodeFactory)((Decorable)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke((new common.OriginContext(context.getNode(), null)), new Object[] {
						    context.childDecoratedLazy(1),
						    context.childDecoratedLazy(3),
						    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){

                    public final Object eval()
						    {

              // Third dispatcher argument. PmonadFail is invoked only when the dispatcher forces
              // this thunk, and its own argument, the location, is deferred again inside a nested
              // thunk.
              return PmonadFail.invoke((new common.OriginContext(context.getNode(), null)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){

                    public final Object eval()
						    {

                 // Takes the Alocation that PgetTermThatWasDecorated returns for this context and
                 // reads its location annotation, so the generated code reports this statement's
                 // location.
                 return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
               }
              }));
             }
            }),
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){

                    public final Object eval()
						    {

              // Fourth dispatcher argument: the same location lookup, kept in a separate thunk so
              // it is evaluated only if the dispatcher uses it.
              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
            }
          })},
          null) : 
                            new PerrorProductionStmt(false, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef),
                              new common.Thunk(new common.Thunk.Evaluable<Object>(){

                    public final Object eval()
						    {

                                                	// Location for the error statement, computed the
                                                	// same way as in the dispatcher branch so the errors
                                                	// point at this equation.
                                                	return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new common.OriginContext(context.getNode(), null)), context))).getAnno_silver_core_location();
                                                }}));
  }
  public Lazy[] getForwardInheritedAttributes() {
    return PemptyAttributeDef.forwardInheritedAttributes;
  }
  /**
   * Always false here, because localIsForward is never set. A key outside the local range throws.
   */
  public boolean getLocalIsForward(final int key) {
    return PemptyAttributeDef.localIsForward[key];
  }
  
  public Lazy getLocal(final int key) {
    return PemptyAttributeDef.localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return PemptyAttributeDef.localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return PemptyAttributeDef.num_local_attrs;
  }
  /**
   * Reads the shared occurs_local table, so the returned name is whatever is stored at that local
   * index, or null if nothing is.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PemptyAttributeDef.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
  }
  /**
   * Checks each child against its declared type in slot order 0 to 5. Each getter call forces that
   * child, so this method evaluates all six. A failed unify throws SilverInternalError, and any
   * SilverException is wrapped in a TraceException that names the child and production. If all six
   * pass, the result is always the ProductionStmt base type.
   */
  public final common.TypeRep getType() {
    try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), (common.Reflection.getType(getChild__G_5())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
  try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"), (common.Reflection.getType(getChild_dl())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
  try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), (common.Reflection.getType(getChild__G_3())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
  try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), (common.Reflection.getType(getChild_attr())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
  try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), (common.Reflection.getType(getChild__G_1())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }
  try {if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), (common.Reflection.getType(getChild__G_0())))) { throw new common.exceptions.SilverInternalError("Unification failed.");} } catch(SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:emptyAttributeDef'", e); }

    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

 
  /**
   * Shared runtime-type descriptor. getProdleton returns this one object for every instance.
   */
  public static final RTTIManager.Prodleton<PemptyAttributeDef> prodleton = new Prodleton ();
  @Override
  public RTTIManager.Prodleton<PemptyAttributeDef> getProdleton() {
    return this.prodleton;
  }
  /**
   * Reflection metadata for this production: its name, child types, counts and the two ways to
   * build an instance, reify from ASTs and constructDirect from arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PemptyAttributeDef> {
    public final String getName() {
      return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
    }
    /**
     * Surface signature used for display. The order of its children, keyword, dl, '.', attr, '='
     * and ';', is the same order as the index constants.
     */
    public final String getTypeUnparse() {
      return "top::ProductionStmt ::= 'implicit' dl::DefLHS '.' attr::QNameAttrOccur '=' ';' ";
    }
    public final String[] getChildTypes() {
      return PemptyAttributeDef.childTypes;
    }
    public final String[] getOccursInh() {
      return PemptyAttributeDef.occurs_inh;
    }
    public final int getChildCount() {
      return 6;
    }
    /**
     * One annotation, silver:core:location, which matches the single name reify accepts and the
     * single annotation slot constructDirect reads.
     */
    public final int getAnnoCount() {
      return 1;
    }
    public final common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return PemptyAttributeDef.childInheritedAttributes;
    }
    /**
     * Rebuilds a node from an AST in three checks, each failing with a SilverError. First the
     * requested type must unify with ProductionStmt. Next there must be exactly six child ASTs:
     * with five the message reads "expected 6 child(ren), but got 5." Finally the annotation names
     * must equal ["silver:core:location"] exactly. Each child is then reified against its expected
     * type, in slot order.
     */
    public final PemptyAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTS, final String[] annoNames, final NAST[] annoASTS) {
      // Java evaluates this assert only when assertions are enabled. Without them, mismatched
      // array lengths surface later as an index error or a failed name check.
      assert (annoNames.length == annoASTS.length);
      int locationIndex = 0;

      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:emptyAttributeDef AST.");

      if (childASTS.length != 6)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected 6 child(ren), but got " + childASTS.length + ".");

      // Arrays.equals compares length and order, so an extra annotation, a missing one or a
      // different name is rejected.
      final String[] expectedAnnoNames = { "silver:core:location" };
      if (!Arrays.equals(annoNames, expectedAnnoNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:emptyAttributeDef expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");

      Object c_implicitKwd = null;
      // A failure reifying one child is wrapped with the child's name, the child count (6) and its
      // slot index, so the trace points at the AST position that went wrong. The five calls after
      // this one follow the same pattern.
      try{ c_implicitKwd = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTS[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_5", 6, 0, e); }

      Object c_dl = null;
      try{ c_dl = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:definition:core:DefLHS"), childASTS[1]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "dl", 6, 1, e); }

      Object c_dot = null;
      try{ c_dot = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:definition:core:Dot_t"), childASTS[2]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_3", 6, 2, e); }

      Object c_attr = null;
      try{ c_attr = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:definition:core:QNameAttrOccur"), childASTS[3]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "attr", 6, 3, e); }

      Object c_equal = null;
      try{ c_equal = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:definition:core:Equal_t"), childASTS[4]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_1", 6, 4, e); }

      Object c_semi = null;
      try{ c_semi = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:compiler:definition:core:Semi_t"), childASTS[5]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "_G_0", 6, 5, e); }

      Object anno_silver_core_location1 = null;
      // The location annotation is reified as silver:core:Location from annoASTS[0]. Failures are
      // wrapped in an AnnotationReifyTraceException rather than a child exception.
      try{ anno_silver_core_location1 = common.Reflection.reify(rules, new common.BaseTypeRep ("silver:core:Location"), annoASTS[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:emptyAttributeDef", "silver:core:location", e); }

      return new PemptyAttributeDef(c_implicitKwd,c_dl,c_dot,c_attr,c_equal,c_semi,anno_silver_core_location1);
    }
    @Override
    public final PemptyAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_implicitKwd = children[counter];
      counter++;
      final Object c_dl = children[counter];
      counter++;
      final Object c_dot = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      final Object c_equal = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      // The counter is reset because annotations are indexed from their own array, starting again
      // at zero.
      counter = 0;
      final Object anno_silver_core_location1 = annos[counter];
      counter++;
      return new PemptyAttributeDef(c_implicitKwd,c_dl,c_dot,c_attr,c_equal,c_semi,anno_silver_core_location1);
    }
  }

  /**
   * Shared constructor function for this production as a ProductionStmt value.
   */
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    /**
     * Builds the node from positional children 0 to 5 and annotations[0], in the same order as
     * constructDirect. Array lengths are not checked.
     */
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PemptyAttributeDef(children[0],children[1],children[2],children[3],children[4],children[5],annotations[0]);
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:emptyAttributeDef";
    }
    /**
     * Curried function type. FunctionTypeRep(6, {"location"}) describes six positional parameters
     * plus a named location parameter, and the eight AppTypeRep layers apply it in turn to the six
     * child types, Location and finally the ProductionStmt result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] { "location" }), new common.BaseTypeRep ("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep ("silver:compiler:definition:core:DefLHS")), new common.BaseTypeRep ("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep ("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep ("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep ("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep ("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
  }

  /**
   * Fills the shared static tables: synthesized equations, inherited equations for dl and attr,
   * collection-attribute bases and the merrors local. It has to run before any instance is
   * decorated, since the getters read these arrays directly and would otherwise find null slots.
   */
  static void initProductionAttributeDefinitions() {
    // unparse for this statement is the text "\timplicit ", then dl's unparse, ".", attr's unparse
    // and " = ;".
    PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        // Builds the string by nested right-associated String appends, each tail wrapped in a
        // thunk. For example, if dl unparses to "top" and attr to "value", the result is
        // "\timplicit top.value = ;".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("\timplicit "),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            public final Object eval()
            {

              return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                  public final Object eval()
                  {

                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new StringCatter("."),
                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                        public final Object eval()
                        {

                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
                            new StringCatter(" = ;")}, null);
                        }
                      })}, null);
                  }
                })}, null);
            }
          })}, null);
      }
    };
    // The grammarName this statement receives is passed unchanged to dl, and the next equation
    // passes it to attr. config and env are likewise copied to both children.
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        // Reads this node's own inherited value, so the child sees exactly what the enclosing
        // statement was given.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // compiledGrammars, frame, flowEnv and originRules are passed down only to dl; attr receives
    // grammarName, config and env, plus attrFor below.
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The collector object is created only if the slot is still empty, so a collector already
    // placed there is kept along with its contributions rather than replaced. The base set just
    // after it, an empty list, is what the attribute yields when nothing else contributes. defs,
    // forwardExpr, returnExpr and undecorateExpr below follow the same install-if-absent, then
    // set-base steps.
    if (PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Install-if-absent for the defs collector, whose base is an empty list, so this statement
    // adds no definitions of its own.
    if (PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    if (PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    if (PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    if (PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
    // Set outright rather than collected. For this production containsPluck is always false.
    PemptyAttributeDef.synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // merrors joins two error lists with the List append from the Alt_List semigroup: first the
    // MonadFail check, then the declaration check. Both arguments are thunks, so neither check
    // runs until the list is walked. evalForward tests this list with Pnull to choose between
    // dispatching and an error statement.
    PemptyAttributeDef.localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_26_2_merrors__ON__silver_compiler_extension_implicit_monads_emptyAttributeDef] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            // Passes attr's typerep and this statement's env to PisMonadFail. If it holds, the
            // list is empty. If not, it is a single Perr at the statement's location whose message
            // is the PmonadToString rendering of the type followed by " is not an instance of
            // MonadFail and cannot be used in an empty equation".
            public final Object eval()
            {
              // the attribute's type has to be a MonadFail instance
              return PisMonadFail.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue() ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                public final Object eval()
                {
                  // The Perr is built with a fresh construction origin from this node. Its
                  // location and message are thunks, so neither is computed unless the error is
                  // printed or inspected.
                  return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

                    public final Object eval()
                    {
                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

                    public final Object eval()
                    {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                          public final Object eval()
                          {
                            return PmonadToString.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur));
                          }
                        }),
                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                          public final Object eval()
                          {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter(" is not an instance of MonadFail and cannot "), new StringCatter("be used in an empty equation")}, null);
                          }
                        })}, null);
                    }
                  }));
                }
              }), common.ConsCell.nil);
            }
          }),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

            // The declaration is examined only when attr's found is true and dl's found is true;
            // && short-circuits, so dl's found is read only if attr's is true. If either lookup
            // failed, the result is dl's errors followed by attr's errors, and attrDcl is never
            // demanded.
            public final Object eval()
            {
              // only attributes declared implicit may be given an empty equation
              return ((Boolean)context.childDecorated(PemptyAttributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(PemptyAttributeDef.i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() ? new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                public final ConsCell eval()
                {
                  // Deferred lookup of the attribute's declaration info. It is forced only at the
                  // end of this block, when the decorated declaration is handed to the pattern
                  // matcher.
                  final common.Thunk<NAttributeDclInfo> attrDclExpr = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {

                    public final NAttributeDclInfo eval()
                    {
                      return (NAttributeDclInfo)context.childDecorated(PemptyAttributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
                    }
                  });
                  return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                    public final ConsCell eval()
                    {
                      // The shared fallback error list: a single Perr at the statement's location
                      // saying implicit equations are only for attributes declared implicit. It is
                      // built inside a thunk, so nothing is constructed unless the match below
                      // falls through to it.
                      final common.Thunk<ConsCell> notImplicitFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                        public final ConsCell eval()
                        {
                          return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval()
                            {
                              new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval()
                                {
                                  return (ConsCell)Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:33:12\n")));
                                }
                              });
                              return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                public final Object eval()
                                {
                                  return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

                                    public final Object eval()
                                    {
                                      return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                  }), new common.Thunk(new common.Thunk.Evaluable<Object>() {

                                    public final Object eval()
                                    {
                                      // The message is assembled as "Implicit equations can only
                                      // be used for " + "attributes declared to be implicit; " +
                                      // attr's unparse + " is not implicit". For an attribute that
                                      // unparses as "value", the text ends "; value is not
                                      // implicit".
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("Implicit equations can only be used for "),
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                          public final Object eval()
                                          {
                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("attributes declared to be implicit; "),
                                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

                                                public final Object eval()
                                                {
                                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not implicit")}, null);
                                                }
                                              })}, null);
                                          }
                                        })}, null);
                                    }
                                  }));
                                }
                              }), common.ConsCell.nil);
                            }
                          }).eval();
                        }
                      });
                      // Matches the decorated declaration against two productions, walking its
                      // forward chain. Each pass checks the current node; if neither matches and
                      // the node forwards, the loop moves to the forward and checks again.
                      // Example: a declaration that forwards once to a PimplicitSynDcl fails the
                      // first pass, steps to its forward and returns the empty list on the second.
                      return new PatternLazy<DecoratedNode, ConsCell>() {

                        public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter)
                        {
                          while (true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            final Node scrutineeNode = scrutinee.getNode();
                            // An implicit inherited declaration yields the empty list, so no error
                            // is added for it.
                            if (scrutineeNode instanceof PimplicitInhDcl) {
                              new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                public final StringCatter eval()
                                {
                                  return (StringCatter)scrutinee.childAsIs(0);
                                }
                              });
                              new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval()
                                {
                                  return (ConsCell)scrutinee.childAsIs(1);
                                }
                              });
                              new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {

                                public final DecoratedNode eval()
                                {
                                  return scrutinee.childDecorated(2);
                                }
                              });
                              return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval()
                                {
                                  final common.Thunk<ConsCell> inhFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                    public final ConsCell eval()
                                    {
                                      return (ConsCell)notImplicitFail.eval();
                                    }
                                  });
                                  return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                    public final ConsCell eval()
                                    {
                                      final common.Thunk<ConsCell> inhInnerFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval()
                                        {
                                          return (ConsCell)inhFail.eval();
                                        }
                                      });
                                      return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval()
                                        {
                                          new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                            public final ConsCell eval()
                                            {
                                              return (ConsCell)inhInnerFail.eval();
                                            }
                                          });
                                          return common.ConsCell.nil;
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                            // The same result for an implicit synthesized declaration: an empty
                            // list and no error.
                            if (scrutineeNode instanceof PimplicitSynDcl) {
                              new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {

                                public final StringCatter eval()
                                {
                                  return (StringCatter)scrutinee.childAsIs(0);
                                }
                              });
                              new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval()
                                {
                                  return (ConsCell)scrutinee.childAsIs(1);
                                }
                              });
                              new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {

                                public final DecoratedNode eval()
                                {
                                  return scrutinee.childDecorated(2);
                                }
                              });
                              return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                public final ConsCell eval()
                                {
                                  final common.Thunk<ConsCell> synFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                    public final ConsCell eval()
                                    {
                                      return (ConsCell)notImplicitFail.eval();
                                    }
                                  });
                                  return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                    public final ConsCell eval()
                                    {
                                      final common.Thunk<ConsCell> synInnerFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval()
                                        {
                                          return (ConsCell)synFail.eval();
                                        }
                                      });
                                      return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                        public final ConsCell eval()
                                        {
                                          new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

                                            public final ConsCell eval()
                                            {
                                              return (ConsCell)synInnerFail.eval();
                                            }
                                          });
                                          return common.ConsCell.nil;
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                            // The chain ended without reaching either implicit form, so the result
                            // is the shared notImplicitFail list with its single error.
                            if (!scrutineeIter.getNode().hasForward()) {
                              return (ConsCell)notImplicitFail.eval();
                            }
                            // Steps one forward deeper. The loop relies on the forward chain
                            // ending in either a match or a node whose hasForward is false.
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }.eval(context, ((NAttributeDclInfo)attrDclExpr.eval()).decorate(context, (Lazy[])null));
                    }
                  }).eval();
                }
              }).eval() : (ConsCell)((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_dl, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(PemptyAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
            }
          })}, null);
      }
    };
    // dl receives attr's decorated node as defLHSattr, while the next equation gives attr dl's
    // typerep as attrFor. The two children are thus linked both ways, and each value is computed
    // only when the child demands it.
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_dl][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PemptyAttributeDef.i_attr);
      }
    };
    // attr's attrFor comes from dl's typerep, so attr is resolved against the type of the
    // left-hand side being defined.
    PemptyAttributeDef.childInheritedAttributes[PemptyAttributeDef.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {

      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PemptyAttributeDef.i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
      }
    };

  }
}
