/*
 * Implements the annoOccursContext production of the Context nonterminal, with four children: attr
 * (String), args ([Type]), atty (Type) and ntty (Type). Each child is stored as a possibly
 * unevaluated object and is replaced by its forced value on first access through its getter. All
 * attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills the freeVariables equation, and the accessors only
 * index these tables. The nested Prodleton rebuilds a node from an AST or a plain child array, and
 * Factory builds one from a positional children array.
 */
package silver.compiler.definition.type;

import common.StringCatter;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * An instance carries only its four children. Attribute lookups go through the static tables
 * declared further down.
 */
public final class PannoOccursContext extends NContext {

  /**
   * Constructor with origin and uniqueness flag
   */

  public PannoOccursContext(
      final NOriginInfo origin, 
        final boolean isUniqueInvocation,
        final Object _childattr, final Object _childargs, final Object _childatty, final Object _childntty) {
    // Only the uniqueness flag reaches NContext; the origin argument is not kept by this
    // constructor.
    super(isUniqueInvocation);
    // Children are stored exactly as passed, possibly as thunks, and are forced later by the
    // getters.
    this.attr = _childattr;
    this.args = _childargs;
    this.atty = _childatty;
    this.ntty = _childntty;
    
  }

  /**
   * Constructor with origin, not a unique invocation
   */

  public PannoOccursContext(
      final NOriginInfo origin, 
      final Object _childattr, final Object _childargs, final Object _childatty, final Object _childntty) {
    // Same as the full constructor, but the uniqueness flag is false.
    this(origin, false, _childattr, _childargs, _childatty, _childntty);
  }

  /**
   * Constructor without origin
   */

  public PannoOccursContext(
        final boolean isUniqueInvocation,
        final Object _childattr, final Object _childargs, final Object _childatty, final Object _childntty) {
    // Same as the full constructor, but with a null origin.
    this(null, isUniqueInvocation, _childattr, _childargs, _childatty, _childntty);
    
  }

  /**
   * Constructor without origin, not a unique invocation
   */

  public PannoOccursContext(
      final Object _childattr, final Object _childargs, final Object _childatty, final Object _childntty) {
    this(null, _childattr, _childargs, _childatty, _childntty);
    
  }

  /**
   * Child: attr Type: String
   */

  public final StringCatter getChild_attr() {
    // demand forces a thunk or returns a plain value. The cast throws ClassCastException if the
    // child is not a StringCatter.
    final StringCatter result = (StringCatter) common.Util.demand(attr);
    // Writing the forced value back memoizes it, so later getter calls and getChildLazy see the
    // value instead of re-forcing a thunk.
    attr = result;
    return result;
  
  }
  private Object attr;

  /**
   * Child: args Type: [Type]
   */

  public final common.ConsCell getChild_args() {
    // Same force-and-memoize pattern; the list child is held as a ConsCell.
    final common.ConsCell result = (common.ConsCell) common.Util.demand(args);
    args = result;
    return result;
  
  }
  private Object args;

  /**
   * Child: atty Type: Type
   */

  public final NType getChild_atty() {
    final NType result = (NType) common.Util.demand(atty);
    atty = result;
    return result;
  
  }
  private Object atty;

  /**
   * Child: ntty Type: Type
   */

  public final NType getChild_ntty() {
    final NType result = (NType) common.Util.demand(ntty);
    ntty = result;
    return result;
  
  }
  private Object ntty;


  /**
   * Forces the child at the given index. Any index outside 0..3 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_attr: return getChild_attr();
    case i_args: return getChild_args();
    case i_atty: return getChild_atty();
    case i_ntty: return getChild_ntty();

    default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it. This is a thunk until the matching getter has
   * run, and the memoized value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_attr: return attr;
    case i_args: return args;
    case i_atty: return atty;
    case i_ntty: return ntty;

    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {

    default: return null;
    }
  }

  

  /**
   * Must agree with the four i_ constants and with the length of childTypes.
   */
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table. Entries without an equation are null, and an index past
    // NContext.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
  }


  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
	// Only the atty and ntty slots hold arrays (see the static block), so keys i_attr and i_args
	// return null.
	return childInheritedAttributes[key];
  }

  /**
   * Rebuild this node with the type children undecorated.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // attr and args are reused as stored. Only positions 2 and 3, the Type-typed children, are
    // replaced by the context's undecorated forms.
    return new PannoOccursContext(attr, args, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3));
  }

  /**
   * This production does not forward.
   */
  public boolean hasForward() {
	// Because this is false, evalForward is not expected to run.
	return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
	// Reaching this means a caller ignored hasForward.
	throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:annoOccursContext erroneously claimed to forward");
  }

  /**
   * Return terms associated with values of the forward's inherited attributes.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
	// Shared array sized by NContext.num_inh_attrs; every node of this production returns the same
	// instance.
	return forwardInheritedAttributes;
  }



  
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Accessor for precomputed reference to some local
   */
  @Override
  public common.Lazy getLocal(final int key) {
	return localAttributes[key];
  }

  /**
   * Local lookup for DecSites
   * @param key
   * @return Lazy of the Decorated Site
   */
  public common.Lazy getLocalDecSite(final int key) {
	  return localDecSites[key];
  }

  /**
   * Local attribute count is taken from Init. The local tables below and occurs_local are all
   * sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_annoOccursContext;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

  public final int getNumberOfLocalAttrs() {
    // Reads a static field through this; the value is the same for every instance.
    return this.num_local_attrs;
  }

  public final java.lang.String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  public java.lang.String getName() {
    return "silver:compiler:definition:type:annoOccursContext";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // getType forces all four children and unifies each one's runtime type with its declared
      // type, in index order. A false unify raises SilverInternalError, which is rewrapped as a
      // TraceException naming the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_attr())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:annoOccursContext'", e);
    }

    try {
      // The list type [Type] is expressed as the "[]" constructor applied to Type.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), common.Reflection.getType(getChild_args())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:annoOccursContext'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_atty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:annoOccursContext'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ntty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:annoOccursContext'", e);
    }

    // Reached only if all four children pass their checks.
    return new common.BaseTypeRep("silver:compiler:definition:type:Context");
  }

  /**
   * Child indices
   */

  public static final int i_attr = 0;
  /**
   * Positions match the constructor's parameter order. getChild, reify, evalUndecorate and the
   * static tables all rely on attr=0, args=1, atty=2, ntty=3.
   */
  public static final int i_args = 1;
  public static final int i_atty = 2;
  public static final int i_ntty = 3;

  /**
   * Null marks the String and list children. Only the two Type children get a nonterminal name
   * here and inherited-attribute arrays below.
   */
  public static final java.lang.String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};

  /**
   * These tables are shared by all instances. Their entries stay null until filled, for example by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NContext.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContext.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // only the Type children carry inherited attributes
    childInheritedAttributes[i_atty] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_ntty] = new common.Lazy[NType.num_inh_attrs];
  }

  

  static void initProductionAttributeDefinitions() {

    // freeVariables: free type variables of args and ntty
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
      // Builds the list args ++ [ntty], maps freeVariables over each element, and hands the
      // resulting lists to PsetUnionTyVarsAll. atty is not included. Example: args=[a, Integer]
      // and ntty=b gives [a, Integer, b], which maps to [[a], [], [b]].
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return 

PsetUnionTyVarsAll.invoke(new common.OriginContext(context.getNode(), null),


new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  // The mapped list is a thunk, so the map runs only when PsetUnionTyVarsAll demands it.
  public final Object eval() {
    return 
new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null),
new Object[]{new common.NodeFactory<common.ConsCell>() {
  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args,
      final Object[] namedargs) {
    // Each list element is decorated with this node's context and no inherited attributes, and
    // then its freeVariables synthesized attribute on Type is read.
    return (common.ConsCell) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[]) null)
        .synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);

  }

  // Type of the mapping lambda, Type -> [TyVar].
  public final common.TypeRep getType() {
    return (common.TypeRep) new common.AppTypeRep(
        new common.AppTypeRep(
            new common.FunctionTypeRep(1, new String[0]),
            new common.BaseTypeRep(
                "silver:compiler:definition:type:Type")),
        new common.AppTypeRep(
            new common.BaseTypeRep("[]"),
            new common.BaseTypeRep(
                "silver:compiler:definition:type:TyVar")));
  }

  public final String toString() {
    return "lambda at silver:compiler:definition:type:Type.sv:74:44";
  }}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return 
((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null),
new Object[]{context.childAsIsLazy(1),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return 
Pcons.invoke(new common.OriginContext(context.getNode(), null),
common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), common.ConsCell.nil);
  }
})},null);
  }
})},null);
  }
}));

      }
    };

  }

  /**
   * Runtime type information used by reflection to rebuild this production or to construct it from
   * raw children.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PannoOccursContext> {

    @Override
    public PannoOccursContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
          // Checked only when Java assertions are enabled.
          assert annotationNames.length == annotationASTs.length;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Context");
      // resultType must unify with Context; a mismatch aborts reification with SilverError.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:annoOccursContext AST.");
      
      // Any child count other than exactly four is rejected.
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:annoOccursContext expected 4 child(ren), but got " + childASTs.length + ".");
      
      
      final String[] expectedAnnotationNames = new String[0];
      // The production declares no annotations, so any supplied annotation name makes the arrays
      // differ and raises SilverError.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:type:annoOccursContext expected "
              + common.Util.namesToString(expectedAnnotationNames, "no")
              + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      

      final Object child_attr;
      try {
        // Each child is reified against its declared type in index order. A failure is rewrapped
        // with the production name, the child name, the child count 4 and the child index.
        child_attr = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_attr]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "attr", 4, i_attr, e);
      }
		

      final Object child_args;
      try {
        child_args = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[i_args]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "args", 4, i_args, e);
      }
		

      final Object child_atty;
      try {
        child_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_atty]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "atty", 4, i_atty, e);
      }
		

      final Object child_ntty;
      try {
        child_ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ntty]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "ntty", 4, i_ntty, e);
      }
		

      

      // Builds the node with no origin and the uniqueness flag false.
      return new PannoOccursContext(child_attr, child_args, child_atty, child_ntty);
    }

    @Override
    public PannoOccursContext constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;

      // Children are read positionally in the order attr, args, atty, ntty. An array shorter than
      // four throws ArrayIndexOutOfBoundsException, and the annotations argument is not read.
      final Object child_attr = children[i];
	  ++i;
      final Object child_args = children[i];
	  ++i;
      final Object child_atty = children[i];
	  ++i;
      final Object child_ntty = children[i];
	  ++i;

      

      i = 0;
      
      return new PannoOccursContext(child_attr, child_args, child_atty, child_ntty);
    }

    public java.lang.String getName() {
      return "silver:compiler:definition:type:annoOccursContext";
    }

    public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }

    public java.lang.String getTypeUnparse() {
      // Signature text: a Context built from a String, a list of Type and two Types.
      return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type ";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }

    public java.lang.String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  

  

  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PannoOccursContext> prodleton = new Prodleton();

  public common.RTTIManager.Prodleton<PannoOccursContext> getProdleton() {
	  return prodleton;
  }

  

  /**
   * Shared factory for building this production through the generic NodeFactory interface.
   */
  public static final common.NodeFactory<NContext> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NContext> {

    public final NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are not used. The children array must hold the four children in
      // index order.
      return new PannoOccursContext(children[0], children[1], children[2], children[3]);
    }

    public final common.AppTypeRep getType() {
      // Curried type String -> [Type] -> Type -> Type -> Context, built as FunctionTypeRep(4)
      // applied to each argument type and then the result.
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.AppTypeRep(
                      new common.AppTypeRep(
                          new common.FunctionTypeRep(4, new String[0]),
                          new common.BaseTypeRep("String")),
                      new common.AppTypeRep(
                          new common.BaseTypeRep("[]"),
                          new common.BaseTypeRep(
                              "silver:compiler:definition:type:Type"))),
                  new common.BaseTypeRep("silver:compiler:definition:type:Type")),
              new common.BaseTypeRep("silver:compiler:definition:type:Type")),
          new common.BaseTypeRep("silver:compiler:definition:type:Context"));
    }

    public final java.lang.String toString() {
      // Prints the full production name.
      return "silver:compiler:definition:type:annoOccursContext";
    }
  }

}
