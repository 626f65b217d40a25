/*
 * Handles the statement "propagate a, b, c;". The node holds the keyword token, a NameList and the
 * semicolon as unforced children, plus the location annotation. Most of its meaning comes from
 * evalForward. That method decorates the attrs child and walks its forwards to a cons or a
 * single-name node. It builds the forward tree from the undecorated pieces and gives every new
 * node a shared location thunk. The only equation installed here is an empty base for defs.
 * Prodleton checks and reifies a reflected AST, and Factory builds the node from positional
 * children and annotations.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import java.util.Arrays;

import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:autoattr:propagateAttrList, top::ProductionStmt ::=
 * 'Propagate_kwd' attrs::NameList 'Semi_t': the statement "propagate a, b, c;", propagating each
 * listed attribute. It forwards to one propagateOneAttr per name, appended together.
 */
public final class PpropagateAttrList extends NProductionStmt {
  /**
   * These positions are used by getChild, getChildLazy, the reification order and evalForward.
   */
  public static final int i__G_0 = 0;
  public static final int i_attrs = 1;
  public static final int i__G_1 = 2;
  /**
   * The null entries mark the two terminal children. Only attrs has a nonterminal type.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:NameList", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateAttrList;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * Each of the three children gets -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only nonterminal children that are decorated here get a row; the others take no inherited
    // attributes.
    childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
  }

  private Object child__G_0;
  private Object child_attrs;
  private Object child__G_1;

  /**
   * Children may be thunks or values. They stay unforced until a getter demands them.
   */
  public PpropagateAttrList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object c_attrs, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
    this.child_attrs = c_attrs;
    this.child__G_1 = c__G_1;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PpropagateAttrList(final NOriginInfo origin, final Object c__G_0, final Object c_attrs, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c__G_0, c_attrs, c__G_1, a_silver_core_location);
  }

  public PpropagateAttrList(final boolean isUniqueInvocation, final Object c__G_0, final Object c_attrs, final Object c__G_1, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, c_attrs, c__G_1, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PpropagateAttrList(final Object c__G_0, final Object c_attrs, final Object c__G_1, final Object a_silver_core_location) {
    this((NOriginInfo) null, c__G_0, c_attrs, c__G_1, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final TPropagate_kwd getChild__G_0() {
    final TPropagate_kwd result = (TPropagate_kwd) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  public final NNameList getChild_attrs() {
    final NNameList result = (NNameList) Util.demand(child_attrs);
    child_attrs = result;
    return result;
  }

  /**
   * The child is forced once and the value is stored back.
   */
  public final TSemi_t getChild__G_1() {
    final TSemi_t result = (TSemi_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_0();
      case 1: return getChild_attrs();
      case 2: return getChild__G_1();
      // An index outside 0 to 2 gives null rather than throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child__G_0;
      case 1: return child_attrs;
      // The lazy getter returns the stored object without forcing it, thunk or value.
      case 2: return child__G_1;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // This gives null when no grammar has installed an equation for that attribute on this
    // production. The runtime then looks to the forward.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotations are reused as they are.
    return new PpropagateAttrList(child__G_0, context.childUndecoratedLazy(1), child__G_1, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Because this is true, an attribute with no equation here is answered through evalForward.
    return true;
  }

  /**
   * Matches on the decorated attrs child. For attrs a, b, c the forward is append(one(a),
   * list(b, c)); the list expands again when its own forward is demanded. A single name gives just
   * one(a), with no append.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The thunk finds the term that was decorated for this context and reads its location
    // annotation. Every node built below shares this one thunk, so all of them carry the location
    // of the original statement, and nothing is computed here.
    final Thunk<Object> location = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    });
    // The match object is built and evaluated at once, with the decorated attrs child as the first
    // scrutinee.
    return new PatternLazy<DecoratedNode, NProductionStmt>() {
      public final NProductionStmt eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        // Each pass tests one node. If the node is neither a cons nor a single name, the loop
        // moves on to its forward and tries again.
        while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
          // The head and tail are taken from the decorated list and turned back into plain terms
          // with transformUndecorate. The new statements therefore receive undecorated children,
          // the same way as terms written by hand.
          if (scrutineeNode instanceof PnameListCons) {
            // The tail keeps the keyword and semicolon of this statement.
            return new PproductionStmtAppend(false, new PpropagateOneAttr(false, Thunk.transformUndecorate(scrutinee.childDecoratedLazy(PnameListCons.i_h)), location), new PpropagateAttrList(false, context.childAsIsLazy(i__G_0), Thunk.transformUndecorate(scrutinee.childDecoratedLazy(PnameListCons.i_t)), context.childAsIsLazy(i__G_1), location), location);
          }
          // A single name ends the recursion with no append and no further propagateAttrList.
          if (scrutineeNode instanceof PnameListOne) {
            return new PpropagateOneAttr(false, Thunk.transformUndecorate(scrutinee.childDecoratedLazy(PnameListOne.i_n)), location);
          }
          // A node that is neither follows its forward; one with no forward fails the match.
          if (!scrutineeIter.getNode().hasForward()) {
            // This is reached only when the chain of forwards ends without a cons or a single-name
            // node. The error call carries the match-failure message, and its result is cast to
            // the statement type.
            return (NProductionStmt) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv\n")));
          }
          // The scrutinee is replaced by its forward, so a NameList that forwards to a cons or a
          // single name still matches.
          scrutineeIter = scrutineeIter.forward();
        }
      }
    }.eval(context, context.childDecorated(i_attrs));
  }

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

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateAttrList";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The children are checked in position order, so the first mismatch is the one reported.
      // Each getter forces its child here.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:propagateAttrList'", e);
    }
    try {
      // The attrs child must unify with NameList.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_attrs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateAttrList'", e);
    }
    try {
      // The semicolon child must unify with Semi_t.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:propagateAttrList'", e);
    }
    // The result type is fixed and does not depend on the children.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
    // This grammar installs no equation of its own here; the tables stay as other grammars leave
    // them.
    // A propagate statement declares nothing in the grammar, whatever it forwards to: what it
    // propagates is looked up in the environment built from these.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // The collection object is created only if absent, so contributions already attached to it
      // survive.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base of defs is the empty list. With no contributions, the statement's defs stay
        // empty.
        return common.ConsCell.nil;
      }
    });
  }

  public static final RTTIManager.Prodleton<PpropagateAttrList> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PpropagateAttrList> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateAttrList> {
    @Override
    public PpropagateAttrList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // The caller's resultType must unify with ProductionStmt, or a SilverError names both types.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateAttrList AST.");
      }
      // Exactly three child ASTs are required: keyword, names and semicolon.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateAttrList expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateAttrList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try {
        // Each child is reified against its declared type in position order. A failure records the
        // child's name, the child count and its index.
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "_G_0", 3, 0, e);
      }
      Object c_attrs = null;
      try {
        c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "attrs", 3, 1, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "_G_1", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The only annotation is reified as a Location. A failure names the production and the
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateAttrList", "silver:core:location", e);
      }
      return new PpropagateAttrList(c__G_0, c_attrs, c__G_1, a_silver_core_location);
    }

    @Override
    public PpropagateAttrList constructDirect(final Object[] children, final Object[] annos) {
      // The children are read by position and the annotations in declaration order, with no
      // checking.
      final Object c__G_0 = children[0];
      final Object c_attrs = children[1];
      final Object c__G_1 = children[2];
      final Object a_silver_core_location = annos[0];
      return new PpropagateAttrList(c__G_0, c_attrs, c__G_1, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateAttrList";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The terminal children are shown by their quoted terminal names, and only attrs has a
      // label.
      return "top::ProductionStmt ::= 'Propagate_kwd' attrs::NameList 'Semi_t' ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // Location is the only annotation.
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PpropagateAttrList(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is Propagate_kwd -> NameList -> Semi_t -> Location -> ProductionStmt. It comes
      // from a FunctionTypeRep with three positional parameters and the named parameter
      // "location", applied to each argument type in order and then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateAttrList";
    }
  }
}
