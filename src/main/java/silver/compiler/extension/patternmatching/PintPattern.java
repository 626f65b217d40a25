/*
 * Represents an integer literal used as a pattern: a node with one terminal child, num, and a
 * location annotation. Attribute equations live in static tables shared by all instances, indexed
 * by attribute numbers from Init and filled by initProductionAttributeDefinitions; the accessor
 * methods just read those tables for the decoration context. The child may be stored unevaluated
 * and is forced on first access. Prodleton rebuilds a node from a reflected AST after checking its
 * shape, while Factory and constructDirect build one straight from argument arrays.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TInt_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:patternmatching:intPattern
 * top::Pattern ::= num::Int_t
 *
 * An integer literal pattern. Its sort key is the literal as written.
 */
public final class PintPattern extends NPattern {
  /**
   * Position of the only child; the getter switches and the equations' childAsIs calls all use it.
   */
  public static final int i_num = 0;
  /**
   * The one entry is null because num is a terminal, not a nonterminal; the cons production
   * likewise leaves its terminal bar child's entry null.
   */
  public static final String[] childTypes = {null};
  /**
   * Count of locals taken from Init; every per-local array below is sized by it, so keys passed to
   * getLocal and the like must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_intPattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation slots indexed by synthesized attribute number; a slot stays null for any attribute
   * this production never defines, and getSynthesized returns that null as is.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but nothing here allocates row 0, so it stays null: the terminal child
   * receives no inherited attribute equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, after getChild_num has run, the forced TInt_t itself.
   */
  private Object child_num;

  public PintPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_num, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_num = c_num;
  }
  /**
   * The shorter constructors fill in defaults, isUniqueInvocation false and origin null, and all
   * end in the first one.
   */
  public PintPattern(final NOriginInfo origin, final Object c_num, final Object a_silver_core_location) {
    this(origin, false, c_num, a_silver_core_location);
  }
  public PintPattern(final boolean isUniqueInvocation, final Object c_num, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_num, a_silver_core_location);
  }
  public PintPattern(final Object c_num, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_num, a_silver_core_location);
  }

  /**
   * Forces the stored child with Util.demand and writes the result back, so later calls skip the
   * demand; the cast fails if the value is not a TInt_t.
   */
  public final TInt_t getChild_num() {
    final TInt_t result = (TInt_t) Util.demand(this.child_num);
    this.child_num = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 yields null rather than an exception.
    switch(index) {
      case i_num: return getChild_num();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so callers may get a thunk or an already forced
   * terminal.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_num: return child_num;
      default: return null;
    }
  }

  /**
   * There are no cases: no child has a decoration site, so every index gives null.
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
    // No child is a nonterminal, so the node itself is its undecorated form.
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if something ignores hasForward, which always answers false, so the throw marks
   * an internal inconsistency.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:intPattern erroneously claimed to forward");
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
    return "silver:compiler:extension:patternmatching:intPattern";
  }

  /**
   * Forces num, then unifies its runtime type with the declared Int_t; a failed unification or any
   * other SilverException is rethrown as a TraceException naming child 'num'. With no type
   * variables involved, the result is always Pattern.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Int_t"), Reflection.getType(getChild_num()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'num' of production 'silver:compiler:extension:patternmatching:intPattern'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }

  /**
   * Fills the shared static tables; until it has run, getSynthesized returns null for these
   * attributes on every instance.
   */
  static void initProductionAttributeDefinitions() {
    // A literal is keyed by its text as written, so equal literals sort together.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // For the literal written 42 the key is the string "42"; the text is used without
        // conversion to a number.
        return ((TInt_t) context.childAsIs(i_num)).lexeme;
      }
    };
    // A literal never counts as a variable pattern.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Boolean.FALSE;
      }
    };
    // An integer literal has no sub-patterns, so the list is empty.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // The integer as written.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Reads the same lexeme as the sort key, through the Terminal type instead of TInt_t.
        return ((common.Terminal) context.childAsIs(i_num)).lexeme;
      }
    };
    // A literal binds no variable.
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // errors is a collection attribute: the CAerrors holder is created only when the slot is still
    // empty, so a holder already there is kept with whatever it carries, and setBase then supplies
    // this production's own contribution, an empty list.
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

  public static final RTTIManager.Prodleton<PintPattern> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PintPattern> {
    @Override
    public PintPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:intPattern AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:intPattern expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:patternmatching:intPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_num = null;
      try {
        c_num = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Int_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:intPattern", "num", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:intPattern", "silver:core:location", e);
      }
      return new PintPattern(c_num, a_silver_core_location);
    }

    @Override
    public PintPattern constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations in declared order, resetting counter between the arrays; an
      // empty array throws ArrayIndexOutOfBoundsException since lengths are not checked.
      int counter = 0;
      final Object c_num = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PintPattern(c_num, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:intPattern";
    }

    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Pattern ::= num::Int_t ";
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
  public RTTIManager.Prodleton<PintPattern> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    @Override
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes num and annotations[0] the location.
      return new PintPattern(children[0], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Builds a curried type: a function of one child plus the named location annotation, applied
      // in turn to Int_t and Location, with Pattern as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Int_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:intPattern";
    }
  }
}
