/*
 * Models one cons cell of a list of data constructors: a head DataConstructor, a separator child
 * of type DataConstructorOr_t, and a tail DataConstructors. Children are stored as possibly lazy
 * values and are forced on first access through the typed getters, which cache the forced value
 * back into the field. Attribute equations live in static arrays indexed by constants from Init,
 * and initProductionAttributeDefinitions fills the unparse and ctorDcls slots, which read the
 * head's and tail's synthesized attributes through a DecoratedNode. The nested Prodleton rebuilds
 * instances from AST values after checking type, child count and annotation names, while Factory
 * builds them directly from argument arrays.
 */
package silver.compiler.extension.data;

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

import silver.compiler.definition.core.PappendAGDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PconsDataConstructor extends NDataConstructors {
  /**
   * Child positions used by getChild, getChildLazy and the attribute equations, which read
   * positions 0 and 2 from the decorated context.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * Index 1 is the separator child, which has no nonterminal type name here, so its entry is null.
   */
  public static final String[] childTypes = {"silver:compiler:extension:data:DataConstructor",null,"silver:compiler:extension:data:DataConstructors"};
  /**
   * The local-attribute count comes from Init, and every local array below is sized by it, so it
   * must be set before this class initializes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_consDataConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only the head (0) and tail (2) get inherited-attribute arrays, each sized by its own
    // nonterminal's count; slot 1 stays null because the separator receives no inherited
    // attributes.
    childInheritedAttributes[0] = new Lazy[NDataConstructor.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NDataConstructors.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Children
  private Object child_h;
  private Object child_or_t;
  private Object child_t;
  // Children accessors
  public final NDataConstructor getChild_h() {
    // Forces the stored value, which may be a thunk, and writes the result back so later calls
    // skip evaluation.
    final NDataConstructor result = (NDataConstructor) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }
  public final TDataConstructorOr_t getChild__G_1() {
    final TDataConstructorOr_t result = (TDataConstructorOr_t) Util.demand(this.child_or_t);
    this.child_or_t = result;
    return result;
  }
  public final NDataConstructors getChild_t() {
    final NDataConstructors result = (NDataConstructors) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  /**
   * Returns forced children; any index outside 0..2 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_h();
    case 1: return this.getChild__G_1();
    case 2: return this.getChild_t();
    default: return null;
    } }
  /**
   * Unlike getChild, returns the stored value without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_h;
    case 1: return this.child_or_t;
    case 2: return this.child_t;
    default: return null;
    } }
    /**
     * No child of this production has a decoration site, so every index maps to null.
     */
    @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    } }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * The array is static, so every instance shares the same equations, looked up by Init attribute
   * indices.
   */
  public Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  // Constructors
  public PconsDataConstructor(final NOriginInfo originNotUsed, final boolean isUniqueInvocation, final Object c_h, final Object c_or_t, final Object c_t, final Object a_silver_core_location) {
    // The origin argument is never stored; only the uniqueness flag and the location annotation go
    // to the superclass.
    super(isUniqueInvocation, a_silver_core_location);
    
    
    this.child_h = c_h;
    this.child_or_t = c_or_t;
    this.child_t = c_t;
  }
  /**
   * Callers that omit the flag get a non-unique invocation.
   */
  public PconsDataConstructor(final NOriginInfo originNotUsed, final Object c_h, final Object c_or_t, final Object c_t, final Object a_silver_core_location) {
    this(originNotUsed, false, c_h, c_or_t, c_t, a_silver_core_location);
  }
  public PconsDataConstructor(final boolean isUniqueInvocation, final Object c_h, final Object c_or_t, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_or_t, c_t, a_silver_core_location);
  }
  public PconsDataConstructor(final Object c_h, final Object c_or_t, final Object c_t, final Object a_silver_core_location) {
    this(null, c_h, c_or_t, c_t, a_silver_core_location);
  }
  public Node evalUndecorate(DecoratedNode context) {
    // Head and tail are rebuilt from their undecorated forms via the context, while the separator
    // and the location annotation are reused as they are.
    return new PconsDataConstructor(context.childUndecoratedLazy(0),this.child_or_t,context.childUndecoratedLazy(2),anno_silver_core_location);
  }
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means the caller ignored that answer.
    throw new SilverInternalError("Production silver:compiler:extension:data:consDataConstructor erroneously claimed to forward");
  }
    @Override public Lazy[] getForwardInheritedAttributes() {
      return forwardInheritedAttributes;
    }
  public boolean getLocalIsForward(int index) {return localIsForward[index];}
  public Lazy getLocal(final int index) { return localAttributes[index]; }
  public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() { return "silver:compiler:extension:data:consDataConstructor"; }

  // Typechecking
  public final TypeRep getType() {
    // Each child is forced and unified against its declared type; a failed unification or any
    // SilverException is wrapped in a TraceException naming the child, so getType forces all three
    // children.
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), Reflection.getType(getChild_h()))) {
  throw new SilverInternalError("Unification failed.");
    }
    } catch(common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:data:consDataConstructor'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t"), Reflection.getType(getChild__G_1()))) {
  throw new SilverInternalError("Unification failed.");
    }
    } catch(common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:data:consDataConstructor'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), Reflection.getType(getChild_t()))) {
  throw new SilverInternalError("Unification failed.");
    }
    } catch(common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:data:consDataConstructor'", e);
    }
    // The production's own result type, returned only after all three child checks pass.
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // Unparse joins head and tail with a spaced bar, for example head "A" and tail "B | C" give "A
    // | B | C".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Body of attribute equation
          return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructor), new StringCatter(new StringCatter(" | "), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors)));}};
    
    // ctorDcls appends the head's declarations to the tail's, passing both as lazy synthesized
    // values so neither is computed until the append demands it.
    synthesizedAttributes[Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Body of attribute equation
          return new PappendAGDcl(false, context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructor), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));}};
    
  }

  // Prodleton
  public static final class Prodleton extends RTTIManager.Prodleton<PconsDataConstructor> {
    public Prodleton() { super(); }
    /**
     * Rebuilds a node from AST form: result type, child count and annotation names are checked
     * first, then each child and the annotation are reified against their expected types.
     */
    public PconsDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
      // Unification may bind type variables in resultType; a mismatch is reported with both types
      // in the message.
      if(!TypeRep.unify(resultType,givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:consDataConstructor AST.");}
      // Exactly three child ASTs are required, one per slot, even for the separator.
      if(childASTs.length != 3) {throw new SilverError("Production silver:compiler:extension:data:consDataConstructor expected 3 child(ren), but got " + childASTs.length + ".");}
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares in order, so the annotation list must be exactly the single
      // location name, with no extras.
      if(!Arrays.equals(annotationNames,expectedAnnotationNames)) {throw new SilverError("Production silver:compiler:extension:data:consDataConstructor expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");}
      Object c_h = null;
      Object c_or_t = null;
      Object c_t = null;
      Object a_silver_core_location = null;

      try {
        // A failure here is rethrown as a ChildReifyTraceException carrying the production name,
        // child name, child count 3 and position 0.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:consDataConstructor", "h", 3, 0, e);
      }

      try {
        // Same pattern for the separator at position 1, reified as DataConstructorOr_t.
        c_or_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:consDataConstructor", "_G_1", 3, 1, e);
      }

      try {
        // The tail at position 2 is reified as DataConstructors.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:consDataConstructor", "t", 3, 2, e);
      }

      try {
        // annotationASTs[0] is safe to read because the name check above guaranteed exactly one
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:data:consDataConstructor", "silver:core:location", e);
      }
      return new PconsDataConstructor(c_h, c_or_t, c_t, a_silver_core_location);}

    /**
     * Reads children 0..2 in order and the first annotation; the counter is reset to 0 before
     * reading annos, and extra array elements are ignored.
     */
    public PconsDataConstructor constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c_or_t = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PconsDataConstructor(c_h, c_or_t, c_t, a_silver_core_location);}

    public String getName() {
      return "silver:compiler:extension:data:consDataConstructor";
    }

    public RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() {
      return NDataConstructors.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature showing the bar separator between head and tail.
      return "top::DataConstructors ::= h::DataConstructor '|' t::DataConstructors ";
    }

    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      // One annotation, the location, matching expectedAnnotationNames in reify.
      return 1;
    }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PconsDataConstructor> getProdleton() {
    return prodleton;
  }
  /**
   * A single shared Prodleton instance is returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<PconsDataConstructor> prodleton = new Prodleton();

  // Factory
  public static final class Factory extends NodeFactory<NDataConstructors> {
    public Factory() { super(); }
    /**
     * The origin context is not passed on; children and the first annotation are used
     * positionally, as in constructDirect.
     */
    public final NDataConstructors invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsDataConstructor(children[0],children[1],children[2],annotations[0]);
    }
    public final AppTypeRep getType() {

      // Curried type built by applying a three-child function type with a location annotation, in
      // turn, to the head, separator and tail types, then Location, and finally the
      // DataConstructors result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }),new BaseTypeRep("silver:compiler:extension:data:DataConstructor")),new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t")),new BaseTypeRep("silver:compiler:extension:data:DataConstructors")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:extension:data:DataConstructors"));
    }
    public final String toString() { return "silver:compiler:extension:data:consDataConstructor"; }

  }
  /**
   * Shared factory instance; its toString gives the production name.
   */
  public static final NodeFactory<NDataConstructors> factory = new Factory();
}
