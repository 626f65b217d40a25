/*
 * Defines the GeneratorComponents case holding a single QName child plus a location annotation.
 * Its two synthesized attributes, unparse and moduleNames, are defined only when
 * initProductionAttributeDefinitions fills their Lazy slots; until then those slots are null. Both
 * attributes read only the decorated child m: unparse passes the child's unparse through, and
 * moduleNames is a one-element list holding the child's name. The production never forwards. The
 * Prodleton rebuilds it from an AST after checking its type, child count and annotation names,
 * while the Factory and constructDirect build it directly from their positional arrays.
 */
package silver.compiler.extension.treegen;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * Production silver:compiler:extension:treegen:oneGeneratorComponent
 * top::GeneratorComponents ::= m::QName
 *
 * The last grammar named in a generator declaration.
 */
public final class PoneGeneratorComponent extends NGeneratorComponents {
  /**
   * Index of the only child, used by getChild, getChildLazy and the attribute definitions.
   */
  public static final int i_m = 0;
  /**
   * Returned by Prodleton.getChildTypes and matching the type that getType unifies against.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_oneGeneratorComponent;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot for each synthesized attribute index of GeneratorComponents; this class fills only
   * two of them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * No entries are filled here, which fits a production that never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The slot for child m gets room for every inherited attribute of QName, with all entries left
    // null here.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }

  private Object child_m;

  /**
   * All the shorter constructors end here, defaulting isUniqueInvocation to false and origin to
   * null.
   */
  public PoneGeneratorComponent(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_m = c_m;
  }
  public PoneGeneratorComponent(final NOriginInfo origin, final Object c_m, final Object a_silver_core_location) {
    this(origin, false, c_m, a_silver_core_location);
  }
  public PoneGeneratorComponent(final boolean isUniqueInvocation, final Object c_m, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_m, a_silver_core_location);
  }
  public PoneGeneratorComponent(final Object c_m, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_m, a_silver_core_location);
  }

  /**
   * Forces the child and caches it, so a later getChildLazy returns the forced NQName.
   */
  public final NQName getChild_m() {
    final NQName result = (NQName) Util.demand(this.child_m);
    this.child_m = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_m: return getChild_m();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_m: return child_m;
      default: return null;
    }
  }

  /**
   * No child has a decoration site; every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are reused as they are.
    return new PoneGeneratorComponent(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  /**
   * Because hasForward is false, evalForward should never be called, and it throws if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:treegen:oneGeneratorComponent erroneously claimed to forward");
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
    return "silver:compiler:extension:treegen:oneGeneratorComponent";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Checks that the forced child has type QName. A SilverException raised while doing so is
      // rethrown with the child's name and the production's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_m()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:treegen:oneGeneratorComponent'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
  }

  /**
   * Must run before either attribute is demanded on a decorated node of this production; otherwise
   * the lookup finds a null Lazy.
   */
  static void initProductionAttributeDefinitions() {
    // The grammar's name as written.
    synthesizedAttributes[silver.compiler.extension.treegen.Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates child m and returns its unparse attribute unchanged.
        return context.childDecorated(i_m).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
    // The one grammar whose exported declarations the generator covers.
    synthesizedAttributes[silver.compiler.extension.treegen.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The list's head is the child's name attribute, still unevaluated, and its tail is nil;
        // for example, m written as silver:a gives the one-element list ["silver:a"].
        return Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_m, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
      }
    };
  }

  /**
   * Single shared instance used for reflection and reification of this production.
   */
  public static final RTTIManager.Prodleton<PoneGeneratorComponent> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PoneGeneratorComponent> {
    @Override
    public PoneGeneratorComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled; the checks below always run.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
      // Fails when the caller expects a type other than GeneratorComponents.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:oneGeneratorComponent AST.");
      }
      // Exactly one child AST is required; it becomes m.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:treegen:oneGeneratorComponent expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires exactly the one name "silver:core:location", so any missing, extra
      // or differently ordered annotation is rejected.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:treegen:oneGeneratorComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        // Records the production, the child name, the child count 1 and the index 0 of the child
        // that failed.
        throw new ChildReifyTraceException("silver:compiler:extension:treegen:oneGeneratorComponent", "m", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // annotationASTs[0] is the location, as the name check above requires.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:oneGeneratorComponent", "silver:core:location", e);
      }
      return new PoneGeneratorComponent(c_m, a_silver_core_location);
    }

    @Override
    public PoneGeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
      // children and annos are indexed separately, so the counter is reset; only children[0] and
      // annos[0] are read, and any extra entries are ignored.
      int counter = 0;
      final Object c_m = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PoneGeneratorComponent(c_m, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:oneGeneratorComponent";
    }

    @Override
    public RTTIManager.Nonterminalton<NGeneratorComponents> getNonterminalton() {
      return NGeneratorComponents.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::GeneratorComponents ::= m::QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      // Returns the inherited-attribute names inherited from the nonterminal class.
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
  public RTTIManager.Prodleton<PoneGeneratorComponent> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NGeneratorComponents> factory = new Factory();

  public static final class Factory extends NodeFactory<NGeneratorComponents> {
    @Override
    public final NGeneratorComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The child and the location are passed through unforced.
      return new PoneGeneratorComponent(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // One positional child of type QName plus a named parameter location of type Location,
      // returning GeneratorComponents.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:oneGeneratorComponent";
    }
  }
}
