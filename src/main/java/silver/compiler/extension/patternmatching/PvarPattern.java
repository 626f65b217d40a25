/*
 * Implements the variable case of the Pattern nonterminal. It holds a Name child, which is a
 * nonterminal that gets decorated, plus a location annotation. As in the other pattern
 * productions, behaviour is stored in static Lazy tables that initProductionAttributeDefinitions
 * fills once and the instance accessors index with Init slot numbers. Unlike a literal, the child
 * has an inherited-attribute row, the unparse and bound-variable attributes are read from the
 * decorated Name, and evalUndecorate rebuilds a fresh node from the child's undecorated view.
 * Prodleton rebuilds nodes from ASTs after checking type, arity and annotation names, and Factory
 * serves generic invocation.
 */
package silver.compiler.extension.patternmatching;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:varPattern
 * top::Pattern ::= v::Name
 *
 * A pattern variable, which matches anything and binds it.
 */
public final class PvarPattern extends NPattern {
  /**
   * Index of the only child, used by getChild, getChildLazy and childDecorated in the thunks
   * below.
   */
  public static final int i_v = 0;
  /**
   * Names the child's nonterminal type, where a terminal child would leave the entry null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_varPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  /**
   * One entry per local, all starting at zero.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates row 0, sized by NName.num_inh_attrs, so inherited equations for the Name child
    // have slots to live in. Without this row, getChildInheritedAttributes(0) would return null.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
  }

  /**
   * Holds either a thunk or, after the first getChild_v call, the demanded NName.
   */
  private Object child_v;

  /**
   * Every shorter constructor ends here. The uniqueness flag and the location are passed to
   * NPattern.
   */
  public PvarPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_v = c_v;
  }
  public PvarPattern(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
    this(origin, false, c_v, a_silver_core_location);
  }
  public PvarPattern(final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_v, a_silver_core_location);
  }
  /**
   * Defaults to no origin and a non-unique invocation.
   */
  public PvarPattern(final Object c_v, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_v, a_silver_core_location);
  }

  /**
   * Forces the child through Util.demand and caches the result in child_v, so later calls skip
   * evaluation. The cast fails if the value is not an NName.
   */
  public final NName getChild_v() {
    final NName result = (NName) Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than i_v yields null rather than throwing.
    switch(index) {
      case i_v: return getChild_v();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw slot, which is a thunk until getChild_v has demanded it.
      case i_v: return child_v;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // There are no cases, so every index yields null.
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
    // The index must be an Init slot within num_syn_attrs. A slot left unassigned yields null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Key 0 is the Name child's row, allocated in the static block.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PvarPattern(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Unreachable as long as callers consult hasForward, which always answers false.
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:varPattern erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:varPattern";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child through getChild_v, then checks that its runtime type unifies with Name.
      // Any SilverException is wrapped with the child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:patternmatching:varPattern'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }

  /**
   * Must run before any PvarPattern is decorated, because every getSynthesized lookup reads these
   * tables.
   */
  static void initProductionAttributeDefinitions() {
    // A variable matches anything; it shares the wildcard's sort key, since neither names a production.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For example, both x and y in separate cases produce the key "_", so they sort together.
        return new StringCatter("_");
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Always true. This is what separates a variable from every literal or constructor pattern
        // here.
        return Boolean.TRUE;
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A variable is a leaf, so it has no sub-patterns.
        return ConsCell.nil;
      }
    };
    // The variable's name.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates the Name child and reads its own unparse attribute. The child is decorated
        // using the inherited equations in row 0.
        return context.childDecorated(i_v).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
      }
    };
    // The one variable it binds.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a one-element list whose head is a lazy reference to the Name child's name
        // attribute. The name is therefore computed only when the list element is read.
        return silver.core.Pcons.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_v, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.ConsCell.nil);
      }
    };
    // The errors collection object is created only if the slot is still empty, so an object
    // already stored there is reused.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
  }

  /**
   * The single instance that getProdleton returns for every PvarPattern.
   */
  public static final RTTIManager.Prodleton<PvarPattern> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PvarPattern> {
    @Override
    public PvarPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled, since annotationASTs is indexed by position
      // below.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      // A request for any type that does not unify with Pattern is rejected before the child is
      // reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:varPattern AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals demands exactly one annotation name, silver:core:location, in that single
      // position.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      try {
        // The rules list is passed through unchanged, and the child is reified at type Name.
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final SilverException e) {
        // The child's reification failure is wrapped with the production and child name, so the
        // trace points at v.
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:varPattern", "v", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:varPattern", "silver:core:location", e);
      }
      // Uses the two-argument constructor, so the rebuilt node carries no origin and is not a
      // unique invocation.
      return new PvarPattern(c_v, a_silver_core_location);
    }

    @Override
    public PvarPattern constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are each read from index 0, and counter is reset in between.
      // Neither array's length is checked, so an empty array throws.
      int counter = 0;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PvarPattern(c_v, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:varPattern";
    }

    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Pattern ::= v::Name ";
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
  public RTTIManager.Prodleton<PvarPattern> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    @Override
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The child and the location are passed unevaluated. The Name is demanded only later,
      // through getChild_v or decoration.
      return new PvarPattern(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The curried type reads as a function with one positional Name child and a named location
      // annotation of type Location, whose result is Pattern.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:varPattern";
    }
  }
}
