/*
 * Defines the `propagate` statement for a monoid attribute inside a production body. The node
 * holds one decorated attribute name and a location, and it computes no meaning of its own: it
 * forwards to a collection base-contribution statement. Three locals build the forward target
 * lazily, each depending on the one before: the attribute's full name, then the production's
 * inputs whose types carry that attribute, then the resulting expression. That expression is
 * either the attribute's empty value or the attribute's append operation folded over accesses to
 * those inputs. initProductionAttributeDefinitions fills the static Lazy tables, which every
 * instance shares, and the nested Prodleton and Factory build instances from reflected ASTs or
 * argument arrays.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr1;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;

// production propagateMonoid 
public final class PpropagateMonoid extends NProductionStmt {
  /**
   * Index of the only child; getChild and getChildLazy answer only for this index.
   */
  public static final int i_attr = 0;
  /**
   * One entry per child; the single entry is null, so no type string is recorded for attr.
   */
  public static final String[] childTypes = { null };
  /**
   * Size of the local tables below. Each local's slot is one of the Init indices used in
   * initProductionAttributeDefinitions: attrFullName, inputsWithAttr and res.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateMonoid;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by synthesized-attribute number. Only the unparse slot is
   * set in this class, so other lookups yield null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child number, so with one child there is a single row, allocated in the
   * static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations supplied to the forward; this class sets none of its entries.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for the only child.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The row is sized to QName's inherited-attribute count because the child is a QName. No entry
    // is set here, so the child gets no inherited equations from this production.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }
  // attr::Decorated QName 
  private Object attr;

  /**
   * Main constructor; the other three delegate here, defaulting isUniqueInvocation to false and
   * origin to null. The origin argument is not passed to super. The attr argument may be an
   * unevaluated thunk and is stored as given, to be forced later by getChild_attr.
   */
  public PpropagateMonoid(final NOriginInfo origin, final boolean isUniqueInvocation, final Object attr, final Object location) {
    super(isUniqueInvocation, location);
    this.attr = attr;
  }
  public PpropagateMonoid(final NOriginInfo origin, final Object attr, final Object location) {
    this(origin, false, attr, location);
  }
  public PpropagateMonoid(final boolean isUniqueInvocation, final Object attr, final Object location) {
    this(null, isUniqueInvocation, attr, location);
  }
  public PpropagateMonoid(final Object attr, final Object location) {
    this(null, attr, location);
  }
  /**
   * Forces the stored value with Util.demand and writes the result back into the field. Later
   * calls therefore skip evaluation, and getChildLazy then returns the DecoratedNode instead of
   * the thunk.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.attr);
    this.attr = result;
    return result;
  }
  /**
   * Only index 0 is a child; any other index yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_attr();
      default: return null;
    }
  }
  /**
   * Returns the field as it stands: a thunk before the first getChild_attr call, the decorated
   * node after it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.attr;
      default: return null;
    }
  }
  /**
   * The switch has only a default branch, so every index, 0 included, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return PpropagateMonoid.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PpropagateMonoid.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PpropagateMonoid.childInheritedAttributes[key];
  }
  /**
   * Undecorating builds a PpropagateOneAttr rather than a propagateMonoid node. It uses the
   * undecorated child and, read lazily, the location of the term that was decorated.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
  }
  /**
   * Always true, because all of the statement's meaning comes from evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Lazily builds the statement `lhs.attr := res;`. Here lhs is the element name of the output in
   * the enclosing production's signature, reached through the inherited frame; attr is a fresh
   * copy of the child made by Pnew; res is the undecorated local res. Tokens get bogus locations,
   * while tree nodes reuse this node's location. Example: in `top::Expr ::= l::Expr r::Expr`,
   * propagating attribute a on Expr forwards to `top.a := append(l.a, r.a);`, where append is the
   * attribute's operation.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PattrContainsBase(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new PconcreteDefLHS(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new TDot_t(new StringCatter("."),PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0))); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new TBaseContains_t(new StringCatter(":="),PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new TSemi_t(new StringCatter(";"),PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
  }
  /**
   * Returns the shared forwardInheritedAttributes table.
   */
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  /**
   * This class never sets an entry of localIsForward, so each entry keeps the Java default of
   * false.
   */
  public boolean getLocalIsForward(final int key) {
    return PpropagateMonoid.localIsForward[key];
  }
  /**
   * Returns the Lazy defining a local, indexed by the Init slot numbers. Slots not filled by
   * initProductionAttributeDefinitions hold null.
   */
  public Lazy getLocal(final int key) {
    return PpropagateMonoid.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return PpropagateMonoid.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Uses the same index as localAttributes and reads the shared occurs_local array.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PpropagateMonoid.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateMonoid";
  }
  /**
   * Before reporting the statement's type, checks that the child really has type Decorated QName.
   * A SilverException raised during the check is wrapped in a TraceException that names the child
   * and the production. The returned type is always ProductionStmt.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr())))
        throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateMonoid'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Fills the shared tables with the equations for unparse and the three locals. It must run
   * before evaluation demands those slots, or the lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparses as `propagate <name>;`, so a child that unparses to `env` gives `propagate env;`.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
    // attrFullName follows the child's attribute lookup to its declaration and decorates that to
    // read the full name. inputsWithAttr passes it to getOccursDcl to test each input type.
    PpropagateMonoid.localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // inputsWithAttr keeps, in signature order, the input elements of the enclosing production
    // whose type is decorable in the environment or is a nonterminal, and whose type name has an
    // occurs declaration for the attribute. Example: for inputs l::Expr, s::String, r::Expr with
    // the attribute occurring on Expr, it keeps [l, r]; s fails the type test.
    PpropagateMonoid.localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() { 
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // The occurs lookup runs only when the type test passes, because && short-circuits. An
            // empty result from getOccursDcl means the attribute has no occurs declaration on that
            // type name, so the element is dropped.
            return ((PisDecorable.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) || (Boolean)((Decorable)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)) && (!Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_129_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)); }})))); }
          // Reports the lambda as a one-argument function from NamedSignatureElement to Boolean.
          public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean")); }
          public final String toString() { return "lambda at silver:compiler:extension:autoattr:Monoid.sv:132:6"; }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); }})));
      }
    };
    // res is the right-hand side of the forwarded `:=` statement, and it depends on inputsWithAttr
    // being computed first.
    PpropagateMonoid.localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_136_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // If no input qualifies, res is the emptyVal expression of the attribute's declaration.
        // Otherwise each kept input is mapped to an access expression, and foldr1 combines them
        // from the right with the append production of the attribute's collection operation;
        // invokePartial binds this node's location as argument index 2. For [a, b, c] the result
        // is append(a.attr, append(b.attr, c.attr)), and for [a] it is just a.attr. The emptiness
        // test comes first because foldr1 needs a non-empty list.
        return (Boolean)(Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid))) ? ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo) : (NExpr)Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((NodeFactory)((Decorable)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation)).invokePartial(new int[] {2}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})} ); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {  new NodeFactory<NExpr>() { 
          // Turns one signature element into `name.attr`. It combines a base expression naming the
          // element, a dot token with a bogus location, and a new copy of the attribute name from
          // Pnew, so each access gets its own tree instead of sharing the child.
          public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new Paccess(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location(); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location(); }}));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new TDot_t(new StringCatter("."),PbogusLoc.invoke(originCtx)); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new PqNameAttrOccur(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0))); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location(); }}));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location(); }}));}
          // Reports the lambda as a one-argument function from NamedSignatureElement to Expr.
          public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
          public final String toString() { return "lambda at silver:compiler:extension:autoattr:Monoid.sv:143:10"; }
        }, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_130_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid) }, (Object[])null); }}))); }
    };
  }
  /**
   * Runtime descriptor through which reflection can rebuild this production from an AST, construct
   * it from arrays, or inspect its shape by name.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateMonoid> {
    public Prodleton() {
    }
    /**
     * Rebuilds a node from an AST after checks in this order: the requested type must unify with
     * ProductionStmt, exactly one child must be given, and the annotation names must be exactly
     * silver:core:location. Any mismatch throws a SilverError with a message describing it.
     */
    public PpropagateMonoid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int annoIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateMonoid AST.");
      }
      if(childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected 1 child(ren), but got " + childASTs.length + '.');
      String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
      Object attr = null;
      try {
        // The child is reified as a Decorated QName, the same type getType checks. A failure is
        // rewrapped in a ChildReifyTraceException naming the production and the attr child.
        attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "attr", 1, 0, e);
      }
      Object location = null;
      try {
        // The annotation is reified as a Location; a failure is rewrapped with the production and
        // annotation names.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "silver:core:location", e);
      }
      return new PpropagateMonoid(attr, location);
    }
    /**
     * Takes children[0] and annos[0] with no length checks. counter is reset between the two
     * arrays because children and annotations are indexed separately.
     */
    public PpropagateMonoid constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object attr = children[counter];
      counter++;
      
      counter = 0;
      Object location = annos[counter];
      counter++;
      
      return new PpropagateMonoid(attr, location);
    }
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateMonoid";
    }
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text for display: the output is a ProductionStmt, and the one child is a
      // decorated QName.
      return "top::ProductionStmt ::= attr::Decorated! QName ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PpropagateMonoid.occurs_inh;
    }
    public String[] getChildTypes() {
      return PpropagateMonoid.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PpropagateMonoid.childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the one shared Prodleton held in the static field below.
   */
  public RTTIManager.Prodleton<PpropagateMonoid> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PpropagateMonoid> prodleton = new Prodleton();
  public static final NodeFactory<NProductionStmt> factory =
        new Factory();
  /**
   * Builds the production when it is invoked as a function: children[0] becomes attr and
   * annotations[0] becomes location. The origin context is ignored, so the origin is never
   * recorded.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() {}
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateMonoid(children[0], annotations[0]);
    }
    /**
     * Describes a function taking a Decorated QName positionally and a named location of type
     * Location, returning ProductionStmt.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateMonoid";
    }
  }
}
