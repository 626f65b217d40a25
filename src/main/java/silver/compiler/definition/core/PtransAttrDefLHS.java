/*
 * Represents one production node: a definition left-hand side built from a name child and an
 * attribute-occurrence child, plus a location annotation. Children are held unevaluated and forced
 * on first access. Attribute equations live in static tables shared by every instance, filled once
 * by initProductionAttributeDefinitions, and read back through getSynthesized,
 * getChildInheritedAttributes and the local getters. Until that method has run, the synthesized
 * and child-inherited slots stay null. Nodes are built either by Prodleton.reify from an AST or by
 * Factory.invoke from argument arrays, and both paths go through the three-argument constructor.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:transAttrDefLHS, top::DefLHS ::= q::QName
 * attr::QNameAttrOccur: an equation on the translation attribute of a name. It carries the
 * location annotation. It never forwards.
 */
public final class PtransAttrDefLHS extends NDefLHS {
  /**
   * Child indexes used by getChild, getChildLazy, childInheritedAttributes and the equations
   * below. They must match constructor order: q is 0 and attr is 1.
   */
  public static final int i_q = 0;
  public static final int i_attr = 1;
  /**
   * Declared child type names, in the same order as i_q and i_attr. Prodleton.getChildTypes hands
   * this array out.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName","silver:compiler:definition:core:QNameAttrOccur"};
  
  /**
   * Every local-attribute table below is sized by this count, so any key passed to the local
   * getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_transAttrDefLHS;
  /**
   * Holds one name per local slot and is read by getNameOfLocalAttr with the same index.
   */
  public static final String[] occurs_local = new String[PtransAttrDefLHS.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
  /**
   * Outer index is the child index, giving two rows. Each row is allocated in the static block
   * with the size of that child's own inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PtransAttrDefLHS.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PtransAttrDefLHS.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtransAttrDefLHS.num_local_attrs][];
  /**
   * Sized by DefLHS's inherited count and returned whole by getForwardInheritedAttributes. Nothing
   * here writes to it, so every slot stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];
  /**
   * Java initializes every slot to false, and nothing here sets one.
   */
  public static final boolean[] localIsForward = new boolean [PtransAttrDefLHS.num_local_attrs];
  
  /**
   * One entry per child, in child-index order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PtransAttrDefLHS.num_local_attrs];
  
  static {
    // The static initializer runs at class load, so both rows exist before
    // initProductionAttributeDefinitions writes into them. Without it those writes would hit a
    // null row.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  }
  
  /**
   * Typed Object because each field holds either a pending thunk or, after the first getter call,
   * the forced node.
   */
  private Object child_q;
  private Object child_attr;
  
  /**
   * The uniqueness flag and the location annotation go to NDefLHS. The children are stored exactly
   * as given, unevaluated.
   */
  public PtransAttrDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object c_attr, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_q = c_q;
    this.child_attr = c_attr;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PtransAttrDefLHS(final NOriginInfo origin, final Object c_q, final Object c_attr, final Object a_silver_core_location) {
    this(origin, false, c_q, c_attr, a_silver_core_location);
  }
  /**
   * Origin defaults to null here.
   */
  public PtransAttrDefLHS(final boolean isUniqueInvocation, final Object c_q, final Object c_attr, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, c_attr, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PtransAttrDefLHS(final Object c_q, final Object c_attr, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_q, c_attr, a_silver_core_location);
  }
  public final NQName getChild_q() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NQName result = (NQName) common.Util.demand(child_q);
    child_q = result;
    return result;
  }
  /**
   * Uses the same force-and-store pattern as getChild_q, so the attr thunk is evaluated at most
   * once.
   */
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child. Any index other than 0 or 1 yields null rather than an exception.
    switch(index) {
    case 0: return getChild_q();
    case 1: return getChild_attr();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Never forces anything, so calling this does not trigger child evaluation.
    switch(index) {
    case 0: return child_q;
    case 1: return child_attr;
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
    // Must agree with childTypes.length and Prodleton.getChildCount.
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Yields null for any synthesized attribute without an equation in this production. An index
    // at or above NDefLHS.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // The key indexes the local tables, so it must be below num_local_attrs.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Only keys 0 and 1 have rows. For a valid key, the row is indexed by that child's
    // inherited-attribute numbers.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PtransAttrDefLHS(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:transAttrDefLHS erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself, not a copy, so callers see the same null slots for
    // every instance.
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
    return "silver:compiler:definition:core:transAttrDefLHS";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Calling getChild_q here forces the child, so getType evaluates both children. For example,
      // a SilverException thrown while forcing q ends up wrapped in a TraceException naming 'q'.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_q())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'q\' of production \'silver:compiler:definition:core:transAttrDefLHS\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'attr\' of production \'silver:compiler:definition:core:transAttrDefLHS\'", e);
    }
    // Reached only if both children unified; the node's own type is fixed to DefLHS.
    return new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
  }
  /**
   * These equations capture no per-instance state; every read goes through the DecoratedNode
   * context passed to eval. That is why one static table can serve all instances. The method
   * writes into the shared arrays, so it should run once, before any node of this production is
   * decorated.
   */
  static void initProductionAttributeDefinitions() {
    // The name and the translation attribute defined upon.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Joins q's unparse, a dot, and attr's unparse. For example, "x" and "t" produce "x.t".
        return new common.StringCatter((common.StringCatter) context.childDecorated(PtransAttrDefLHS.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("."), (common.StringCatter) context.childDecorated(PtransAttrDefLHS.i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
      }
    };
    // The name and the translation attribute are looked up in the environment of the definition.
    childInheritedAttributes[PtransAttrDefLHS.i_q][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The env of the DefLHS is passed through unchanged to q.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
      }
    };
    childInheritedAttributes[PtransAttrDefLHS.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
      }
    };
    // grammarName is passed through unchanged from the DefLHS to attr.
    childInheritedAttributes[PtransAttrDefLHS.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
      }
    };
    // The translation attribute occurs on the type of the value the name stands for.
    childInheritedAttributes[PtransAttrDefLHS.i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Takes q's lookupValue, then its typeScheme. It decorates that with this node as parent
        // and no inherited attributes, then reads the typerep, which becomes attr's attrFor.
        return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(PtransAttrDefLHS.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // Found when the name stands for a value and the translation attribute occurs on its type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Java's && short-circuits. If q's lookup reports not found, attr's found is never
        // demanded and the result is false. If both are true the result is true.
        return ((Boolean) ((common.DecoratedNode) context.childDecorated(PtransAttrDefLHS.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && ((Boolean) context.childDecorated(PtransAttrDefLHS.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue();
      }
    };
    // What is defined upon is the translation attribute of the value: its type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The type is taken from attr alone; q's own type only reaches attr through attrFor above.
        return context.childDecorated(PtransAttrDefLHS.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // The errors of the name's look-up and of the translation attribute.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends via the List Semigroup instance, so q's lookup errors come before attr's errors.
        // Both arguments are lazy (a Thunk and a lazy child read), so neither child's errors are
        // computed until append demands them.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode) context.childDecorated(PtransAttrDefLHS.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); }}), context.childDecoratedSynthesizedLazy(PtransAttrDefLHS.i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
      }
    });
  }
  
  /**
   * Runtime type information for this production, used to rebuild a node from an AST and to
   * describe its shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtransAttrDefLHS> {
    public PtransAttrDefLHS reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The requested result type must unify with DefLHS. A mismatch throws SilverError naming
        // both types before any child is touched.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:transAttrDefLHS AST.");
      }
      // Checking the count first keeps the childASTs[0] and childASTs[1] reads below in bounds.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:transAttrDefLHS expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals demands exactly one name, silver:core:location, so an empty array or any
        // extra annotation is rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:transAttrDefLHS expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_q = null;
      try { 
        // Each child is reified against its declared type. A failure is rethrown with the child's
        // name, the child count 2, and its index.
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "q", 2, 0, e);
      }
      Object c_attr = null;
      try { 
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "attr", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The sole annotation AST is reified as a Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:transAttrDefLHS", "silver:core:location", e);
      }
      // Reified nodes get a null origin and are not marked unique.
      return new PtransAttrDefLHS(c_q, c_attr, a_silver_core_location);
    }
    public PtransAttrDefLHS constructDirect(final Object[] children, final Object[] annotations) {
      // No lengths are checked here, so children needs at least 2 entries and annotations at least
      // 1.
      int counter = 0;
      final Object c_q = children[counter]; counter++;
      final Object c_attr = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      // Annotation order follows the single expected name, so index 0 is the location.
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PtransAttrDefLHS(c_q, c_attr, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:transAttrDefLHS";
    }
    public common.RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
      return NDefLHS.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature: one left-hand side and two named children.
      return "top::DefLHS ::= q::QName attr::QNameAttrOccur ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PtransAttrDefLHS> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PtransAttrDefLHS> getProdleton() { return prodleton; }
  /**
   * Shared factory that builds these nodes from argument arrays, typed as the DefLHS nonterminal.
   */
  public static final common.NodeFactory<NDefLHS> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDefLHS> {
    public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PtransAttrDefLHS(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Nested applications build the curried type: a function type with 2 positional parameters
      // and one named "location". It is applied in order to QName, QNameAttrOccur and Location,
      // with DefLHS as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:transAttrDefLHS";
    }
  }
}
