/*
 * Holds a deque node of four children, two counts and two lists, and lets the runtime read, type
 * and rebuild it. Children are stored as given, possibly unevaluated. The typed getters force them
 * and cache the result, and getChild goes through those getters while getChildLazy does not.
 * getType forces all four to work out the element type. The Prodleton's reify rebuilds a node from
 * AST children after checking the expected type, the child count and the annotations, and Factory
 * and constructDirect build nodes straight from an array in ln, l, rn, r order.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The one production of Deque: a front list l of ln elements, in order, and a back list r of rn
 * elements, last element first. The deque holds l followed by the reverse of r.
 */
public final class Pdeque extends NDeque {
  /**
   * These indices match the constructor's argument order, the getChild and getChildLazy switches,
   * the childASTs positions in reify and the array order in constructDirect and Factory, so
   * reordering one means reordering all of them.
   */
  public static final int i_ln = 0;
  public static final int i_l = 1;
  public static final int i_rn = 2;
  public static final int i_r = 3;
  /**
   * None of the four children is a nonterminal, so no child type is recorded.
   */
  public static final String[] childTypes = {null, null, null, null};
  /**
   * Every per-local array below is sized by this count, so a local key is valid only from 0 to
   * num_local_attrs - 1. Any other key makes the getters that index these arrays throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_deque;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No code in this class writes to these attribute tables; it only reads them through the getters
   * below.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is one row per child and every row stays null, so getChildInheritedAttributes returns
   * null for keys 0 to 3.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either the value passed to the constructor or, once its getter has run, the
   * forced value. getChildLazy therefore returns a thunk before the first forcing and the plain
   * value after it.
   */
  private Object child_ln;
  private Object child_l;
  private Object child_rn;
  private Object child_r;
  public Pdeque(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
    // isUniqueInvocation goes to the superclass, and the origin is not stored on this node.
    super(isUniqueInvocation);
    this.child_ln = c_ln;
    this.child_l = c_l;
    this.child_rn = c_rn;
    this.child_r = c_r;
  }
  /**
   * The shorter constructors chain into the full one, using false for isUniqueInvocation and null
   * for the origin when these are not given.
   */
  public Pdeque(final NOriginInfo origin, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
    this(origin, false, c_ln, c_l, c_rn, c_r);
  }
  public Pdeque(final boolean isUniqueInvocation, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
    this(null, isUniqueInvocation, c_ln, c_l, c_rn, c_r);
  }
  public Pdeque(final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
    this(null, c_ln, c_l, c_rn, c_r);
  }
  /**
   * Each getter forces its child on first use and stores the value back into the field, so later
   * calls skip the thunk.
   */
  public final Integer getChild_ln() {
    // A child whose forced value is not an Integer fails here with a ClassCastException, before
    // the field is overwritten.
    final Integer result = (Integer) Util.demand(child_ln);
    child_ln = result;
    return result;
  }
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell) Util.demand(child_l);
    child_l = result;
    return result;
  }
  public final Integer getChild_rn() {
    final Integer result = (Integer) Util.demand(child_rn);
    child_rn = result;
    return result;
  }
  public final ConsCell getChild_r() {
    final ConsCell result = (ConsCell) Util.demand(child_r);
    child_r = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Out-of-range indices give null rather than an exception. Indices 0 to 3 force the child
    // through its getter, which also caches it.
    switch (index) {
    case 0:
      return getChild_ln();
    case 1:
      return getChild_l();
    case 2:
      return getChild_rn();
    case 3:
      return getChild_r();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this forces nothing, so callers can pass a child on without evaluating it.
    switch (index) {
    case 0:
      return this.child_ln;
    case 1:
      return this.child_l;
    case 2:
      return this.child_rn;
    case 3:
      return this.child_r;
    default:
      return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index, valid or not, gives null.
    switch (index) {
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Lazy getSynthesized(final int index) {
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
    // The node has no decoration-dependent structure, so undecorating gives back this very node.
    return this;
  }
  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward is never meant to be reached; calling it anyway
    // throws.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:util:deque:deque erroneously claimed to forward");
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
    return "silver:util:deque:deque";
  }
  /**
   * The element type is found by unifying both lists' types with one variable, so the lists are
   * forced, and with them every element's type.
   */
  @Override
  public final TypeRep getType() {
    // One fresh variable stands for the element type of both lists. For example, with l = [1, 2]
    // the first list unification binds it to Integer, so an r holding Strings would then fail to
    // unify. A SilverException raised while typing a child is rethrown as a TraceException that
    // names that child.
    final VarTypeRep freshTypeVar_14012 = new VarTypeRep();
    try {
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_ln())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ln' of production 'silver:util:deque:deque'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14012), Reflection.getType(getChild_l())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:util:deque:deque'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_rn())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'rn' of production 'silver:util:deque:deque'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14012), Reflection.getType(getChild_r())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'r' of production 'silver:util:deque:deque'", e);
    }
    // The Deque type is built on the same variable that the l and r unifications bound.
    return new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14012);
  }
  static void initProductionAttributeDefinitions() {
    // Deque has no attributes, so the production installs no equations.
  }
  public static final RTTIManager.Prodleton<Pdeque> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pdeque> {
    public Prodleton() {}
    @Override
    public Pdeque reify(final NAST origAST, final ConsCell _rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep freshTypeVar_14013 = new VarTypeRep();
      // Unifying resultType with Deque of a fresh variable binds that variable to the requested
      // element type. For example, a resultType of Deque<Integer> binds it to Integer. Any
      // resultType that is not a Deque fails with a SilverError.
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14013);
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:deque:deque AST.");
      // Exactly four child ASTs are accepted, in ln, l, rn, r order. Any other count fails before
      // any child is reified.
      if(childASTs.length != 4)
        throw new SilverError("Production silver:util:deque:deque expected 4 child(ren), but got " + childASTs.length + ".");
      // An empty array is expected, so any annotation name at all makes Arrays.equals false and
      // raises the error.
      String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:util:deque:deque expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Both lists are reified at the one element type taken from the result type.
      Object c_ln = null;  try {
        // A failure reifying a child is wrapped with the production name, the child's name, the
        // child count 4 and the child's index, here 0.
        c_ln = Reflection.reify(_rules, new BaseTypeRep("Integer"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:util:deque:deque", "ln", 4, 0, e);
      }
      Object c_l = null;  try {
        c_l = Reflection.reify(_rules, new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14013), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:util:deque:deque", "l", 4, 1, e);
      }
      Object c_rn = null;  try {
        c_rn = Reflection.reify(_rules, new BaseTypeRep("Integer"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:util:deque:deque", "rn", 4, 2, e);
      }
      Object c_r = null;  try {
        c_r = Reflection.reify(_rules, new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14013), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:util:deque:deque", "r", 4, 3, e);
      }
      // The rebuilt node has no origin and is built with isUniqueInvocation false, as the
      // four-argument constructor chain gives.
      return new Pdeque(c_ln, c_l, c_rn, c_r);
    }
    @Override
    public Pdeque constructDirect(final Object[] children, final Object[] annos) {
      // children must hold at least four entries, taken in ln, l, rn, r order. Fewer throw
      // ArrayIndexOutOfBoundsException, and extra entries are not read.
      int counter = 0;
      Object c_ln = children[counter];
      counter++;
      Object c_l = children[counter];
      counter++;
      Object c_rn = children[counter];
      counter++;
      Object c_r = children[counter];
      counter++;
      counter = 0;
      return new Pdeque(c_ln, c_l, c_rn, c_r);
    }
    @Override
    public String getName() {
      return "silver:util:deque:deque";
    }
    @Override
    public RTTIManager.Nonterminalton<NDeque> getNonterminalton() {
      return NDeque.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // This is the production's signature as text, listing the children in the order the indices
      // above use.
      return "top::Deque<a> ::= ln::Integer l::[a] rn::Integer r::[a] ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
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
  @Override
  public RTTIManager.Prodleton<Pdeque> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NDeque> factory = new Factory();
  public static final class Factory extends NodeFactory<NDeque> {
    public Factory() {}
    @Override
    public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken in index order 0 to 3, and the node is built without an origin.
      return new Pdeque(children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // A new variable is made on each call, so every use of this type can bind the element type
      // on its own.
      final VarTypeRep freshTypeVar_14014 = new VarTypeRep();
      // Integer -> [a] -> Integer -> [a] -> Deque<a>, the two lists sharing one element type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {  }), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14014)), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_14014)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14014));
    }
    @Override
    public final String toString() { return "silver:util:deque:deque"; }
  }
}
