/*
 * Builds the IO action that answers with a Boolean for one String child, s. Each node stores that
 * child, possibly still unevaluated, and replaces it with its demanded value on first typed
 * access. Attribute behaviour lives in static tables that all instances share, and
 * initProductionAttributeDefinitions fills them. In those tables, the state output and the value
 * both read one local result, which comes from PisDirectoryT.invoke applied to the child and the
 * inherited stateIn. Prodleton rebuilds a node from an AST after checking its type, child count
 * and annotations, and Factory builds one straight from a child array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

public final class PisDirectory extends NIO {

  // Constructor: by container
  public PisDirectory(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    // origin is accepted but not kept; only the uniqueness flag reaches the superclass, and c_s
    // may be a thunk or an already computed value.
    super(isUniqueInvocation);
    child_s = c_s;
  }

  public PisDirectory(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }

  // Constructor: is unique invocation, by programmer
  public PisDirectory(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }

  // Constructor: is not unique invocation, by programmer
  public PisDirectory(final Object c_s) {
    this(null, c_s);
  }

  // Child: s
  public static final int i_s = 0;
  /**
   * Holds either the unevaluated child or, once getChild_s has run, its StringCatter value.
   */
  private Object child_s; /* Unique to PisDirectory */
  public final StringCatter getChild_s() {
    // The demanded value is written back so later calls reuse it instead of forcing the child
    // again; getChildLazy then returns this stored value too.
    final StringCatter result = (StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_s();
    }
    // Only index 0 names a child, so every other index falls through to null.
    return null; // this cannot happen
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_s;
    }
    return null; // this cannot happen
  }

  /**
   * The switch has no cases, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    }
    return null; // this cannot happen
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * key selects a row in a static table, so any change through the returned array affects every
   * instance.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public common.Node evalUndecorate(common.DecoratedNode context) { return this; }
  public boolean hasForward() { return false; }
  /**
   * Calling this is an error because hasForward reports false.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:core:isDirectory erroneously claimed to forward");
	}
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  // Attributes of NIO
  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
  /**
   * index must lie in 0..NIO.num_syn_attrs-1; a slot stays null until
   * initProductionAttributeDefinitions fills it.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  /**
   * One row per child, and row 0 belongs to s.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];

  // Attributes of NIO:isDirectory
  public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectory;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  /**
   * The single entry -1 belongs to child s.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  public String getName() { return "silver:core:isDirectory"; }
  /**
   * Forces the child and checks that its runtime type unifies with String; a SilverException is
   * wrapped with the child and production names, and success always yields IO<Boolean>.
   */
  public final TypeRep getType() { try {
    if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:core:isDirectory'", e);
  }
  return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")); }

  public static final String[] childTypes = { null };

  /**
   * Must run before any attribute of this production is evaluated, otherwise getLocal and
   * getSynthesized return null slots.
   */
  static void initProductionAttributeDefinitions() {
      // The local result passes a fresh OriginContext for this node, child 0 as stored and the
      // inherited stateIn, still lazy, to PisDirectoryT.invoke.
      localAttributes[Init.silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory] = new Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return (PisDirectoryT.invoke(new OriginContext(context.getNode(),null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)));
        }
      };
      // stateOut is the io attribute of the local IOVal, so both synthesized attributes reach the
      // invoke call only through the local.
      synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
        }
      };
      // stateVal is the iovalue attribute of that same local IOVal.
      synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
        }
      };
    }

  public static final common.RTTIManager.Prodleton<PisDirectory> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PisDirectory> {
    public PisDirectory reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
      // Example: if resultType is IO<String>, unification with IO<Boolean> fails and a SilverError
      // names both types.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isDirectory AST.");

      // Example: with two child ASTs the message reads "expected 1 child(ren), but got 2."
      if(childASTs.length != 1) throw new SilverError("Production silver:core:isDirectory expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name makes the arrays unequal and reify
      // fails.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:core:isDirectory expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_s = null;
      try {
        // The child is reified as a String, and a failure is rewrapped with the production name,
        // child name s, one child and index 0.
        c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:isDirectory", "s", 1, 0, e);
      }

      return new PisDirectory(c_s);
    }

    public PisDirectory constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0; // separate so we can flip it back to 0 later.
      // Only children[0] is read and annos is ignored; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      return new PisDirectory(c_s);
    }

    public String getName() { return "silver:core:isDirectory"; }

    public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    public String getTypeUnparse() { return "top::IO<Boolean> ::= s::String "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return PisDirectory.occurs_inh; }
    public String[] getChildTypes() { return PisDirectory.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PisDirectory.childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PisDirectory> getProdleton() { return prodleton; }

  // Factory for this node
  public static final common.NodeFactory<NIO> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NIO> {
    public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored, and the node is built as a non-unique invocation.
      return new PisDirectory(children[0]);
    }
    /**
     * Describes a one-argument function with no annotation names that maps String to IO<Boolean>.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))); }
    public final String toString() { return "silver:core:isDirectory"; }
  }
}
