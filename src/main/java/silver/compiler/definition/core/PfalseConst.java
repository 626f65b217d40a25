/*
 * Represents the literal false as an expression node whose one child is the keyword terminal and
 * whose annotation is the source location. initProductionAttributeDefinitions fills tables shared
 * by every instance. It makes the keyword's lexeme the unparse, a boolean type node the typerep,
 * and empty lists the base values of the collection attributes freeVars and errors. A collection
 * slot is created only while still null and is then given a base, so an object already placed in
 * the slot is kept. The child is stored unforced and demanded on first read; reify and the factory
 * build nodes from an AST or from argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:falseConst, top::Expr ::= 'false': the constant
 * false. It carries the location annotation. It never forwards.
 */
public final class PfalseConst extends NExpr {
  /**
   * Index of the keyword child, which the unparse definition reads through the decorated context.
   */
  public static final int i__G_0 = 0;
  /**
   * The single entry is null; the child's declared type, False_kwd, appears instead in getType,
   * reify and the factory type.
   */
  public static final String[] childTypes = {null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_falseConst;
  public static final String[] occurs_local = new String[PfalseConst.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One row for the keyword child. Nothing in this class allocates it, so
   * getChildInheritedAttributes(0) returns null here, unlike exprsSingle, whose row is allocated
   * in a static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PfalseConst.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfalseConst.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfalseConst.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PfalseConst.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PfalseConst.num_local_attrs];
  
  /**
   * Holds either a thunk or the keyword terminal; getChild__G_0 swaps in the forced value.
   */
  private Object child__G_0;
  
  public PfalseConst(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child__G_0 = c__G_0;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PfalseConst(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    this(origin, false, c__G_0, a_silver_core_location);
  }
  public PfalseConst(final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c__G_0, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PfalseConst(final Object c__G_0, final Object a_silver_core_location) {
    this((NOriginInfo)null, c__G_0, a_silver_core_location);
  }
  public final TFalse_kwd getChild__G_0() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final TFalse_kwd result = (TFalse_kwd) common.Util.demand(child__G_0);
    // Reached only after the cast succeeds; a demanded value that is not a TFalse_kwd throws
    // ClassCastException first, leaving the field unchanged.
    child__G_0 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_0();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child__G_0;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key 0 returns the unallocated null row; any other key throws ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The child is reused as stored, forced or not, and the context is not read; exprsSingle
    // instead takes its child through the context.
    return new PfalseConst(child__G_0, anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:falseConst erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:core:falseConst";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Forces the keyword child and requires its type to unify with False_kwd, so after getType
      // the field holds the forced terminal.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:False_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:falseConst\'", e);
    }
    // Returned only when the child check passes; otherwise the TraceException above propagates.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static void initProductionAttributeDefinitions() {
    // The keyword as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Reads the undecorated child and casts it to a terminal, so the unparse is the matched
        // text itself; for source written false, the result is that lexeme.
        return ((common.Terminal) context.childAsIs(PfalseConst.i__G_0)).lexeme;
      }
    };
    // A literal uses no names.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // A Boolean literal.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A new type node is built on each evaluation rather than shared.
        return new silver.compiler.definition.type.PboolType(false);
      }
    };
    // A literal has nothing to report.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfalseConst> {
    public PfalseConst reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        // Rejects a request for any type that does not unify with Expr before looking at children.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:falseConst AST.");
      }
      // Exactly one child AST, the keyword itself, is required; an AST without it fails with "got
      // 0".
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:falseConst expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:falseConst expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try { 
        // The keyword is reified as a False_kwd terminal before the location, so its error wins
        // when both are bad.
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:False_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Rethrows naming the child _G_0 and this production, so the trace shows where reification
        // broke.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:falseConst", "_G_0", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:falseConst", "silver:core:location", e);
      }
      return new PfalseConst(c__G_0, a_silver_core_location);
    }
    public PfalseConst constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // children[0] may be a thunk or a terminal and is stored unforced. Extra entries in either
      // array are ignored; an empty array throws ArrayIndexOutOfBoundsException.
      final Object c__G_0 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PfalseConst(c__G_0, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:falseConst";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= 'false' ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PfalseConst> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PfalseConst> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PfalseConst(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes one positional parameter of type False_kwd and one named parameter, location of
      // type Location, producing Expr; invoke reads them from c[0] and a[0].
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:False_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:falseConst";
    }
  }
}
