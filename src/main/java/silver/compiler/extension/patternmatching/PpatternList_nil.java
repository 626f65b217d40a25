/*
 * Represents the empty pattern list as a tree node with no children, whose only data is the
 * location annotation passed to the superclass. Its attribute rules live in static Lazy slots
 * shared by every instance: initProductionAttributeDefinitions fills them, and getSynthesized and
 * the other getters index into them by attribute number. The empty list yields empty lists for
 * patternList, patternVars and the errors base, and an empty string for unparse. The nested
 * Prodleton rebuilds the node from an AST value after checking its type, children and annotations,
 * and Factory builds it from argument arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:patternList_nil
 * top::PatternList ::=
 *
 * The empty pattern list.
 */
public final class PpatternList_nil extends NPatternList {
  /**
   * There are no children, so this list is empty and childInheritedAttributes below has zero rows,
   * leaving getChildInheritedAttributes with no valid key.
   */
  public static final String[] childTypes = {};
  /**
   * The local-attribute count is read from Init, and every local array below is sized by it and
   * shared by all instances of this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_nil;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by the synthesized-attribute numbers of PatternList; a slot that
   * initProductionAttributeDefinitions does not fill stays null, and getSynthesized then returns
   * null for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * The origin argument is accepted but not stored; only isUniqueInvocation and the location reach
   * the superclass.
   */
  public PpatternList_nil(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
  }
  public PpatternList_nil(final NOriginInfo origin, final Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }
  public PpatternList_nil(final boolean isUniqueInvocation, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }
  /**
   * Shortest form, used by Factory, reify and constructDirect: no origin and not a unique
   * invocation.
   */
  public PpatternList_nil(final Object a_silver_core_location) {
    this((NOriginInfo) null, a_silver_core_location);
  }

  @Override
  public Object getChild(final int index) {
    // With no children, every index falls to the default branch and yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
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
    // No child is a nonterminal, so the node itself is its undecorated form.
    return this;
  }

  /**
   * Because this returns false, evalForward is never expected to run, and it throws if it is
   * called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_nil erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:patternList_nil";
  }

  /**
   * The type is fixed, because there are no children whose types could take part in unification.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
  }

  /**
   * Until this runs, getSynthesized returns null for these attributes. Every rule here ignores the
   * decorated context and returns a constant.
   */
  static void initProductionAttributeDefinitions() {
    // The empty list has no patterns.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // unparse of the empty list is an empty StringCatter, so it contributes no text.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.StringCatter("");
      }
    };
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // The errors slot holds a collection object. It is created only if nothing has filled the slot
    // yet, so contributions already attached to an existing object are kept; this production then
    // sets only the base value.
    if (synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] == null) {
      synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });
  }

  /**
   * Single shared Prodleton instance, returned by getProdleton for runtime type information and
   * reflection.
   */
  public static final RTTIManager.Prodleton<PpatternList_nil> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_nil> {
    @Override
    public PpatternList_nil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_nil AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Annotation names must match exactly and in order. An AST with no annotations, or with an
      // extra one, is rejected, and both name lists appear in the message.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_nil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_silver_core_location = null;
      try {
        // Only annotationASTs[0] is read; the name check above guarantees that exactly one entry
        // exists. A failure is rethrown naming the production and the location annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_nil", "silver:core:location", e);
      }
      return new PpatternList_nil(a_silver_core_location);
    }

    @Override
    public PpatternList_nil constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PpatternList_nil(a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:patternList_nil";
    }

    @Override
    public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() {
      return NPatternList.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::PatternList ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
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
  public RTTIManager.Prodleton<PpatternList_nil> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for building this production from argument arrays.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and children are ignored, and annotations[0] must hold the location.
      return new PpatternList_nil(annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The constructor seen as a function: zero positional arguments, one named argument location
      // of type Location, and a result of type PatternList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:patternList_nil";
    }
  }
}
