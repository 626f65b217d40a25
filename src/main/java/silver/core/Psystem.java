/*
 * Represents the IO<Integer> production silver:core:system, a node with one String child s. When a
 * node is decorated, a local attribute passes the child, as it was given, to PsystemT.invoke along
 * with the stateIn value the node inherits. The synthesized attributes stateOut and stateVal both
 * read from that one local result. initProductionAttributeDefinitions fills the static attribute
 * tables that all instances share, so it must run before any node is decorated. Prodleton rebuilds
 * nodes from ASTs after checking their type, child count and annotations, and Factory builds them
 * from a plain children array.
 */
package silver.core;

public final class Psystem extends silver.core.NIO {
  /**
   * Position of child s in getChild, getChildLazy and childTypes.
   */
  public static final int i_s = 0;
  /**
   * Handed out through Prodleton.getChildTypes; it has one entry, for the single child s.
   */
  public static final String childTypes[] =
      new String[] { null };

  public static final int num_local_attrs =
      silver.core.Init.count_local__ON__silver_core_system;
  public static final String [] occurs_local =
      new String[Psystem.num_local_attrs];
  /**
   * Indexed by the NIO-wide synthesized attribute numbers from Init, so slots for attributes this
   * production does not define stay null; stateOut and stateVal are filled in
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes =
      new common.Lazy[silver.core.NIO.num_syn_attrs];
  /**
   * One row per child, so getChildInheritedAttributes with any key other than 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[1][];
  /**
   * Sized by the Init count of locals for this production; the result local read by both
   * synthesized attributes sits at Init.silver_core_IO_sv_183_2_res__ON__silver_core_system.
   */
  public static final common.Lazy[] localAttributes =
      new common.Lazy[Psystem.num_local_attrs];
  public static final common.Lazy[] localDecSites =
      new common.Lazy[Psystem.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[Psystem.num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes =
      new common.Lazy[silver.core.NIO.num_inh_attrs];
  public static final boolean[] localIsForward =
      new boolean[Psystem.num_local_attrs];

  public static final int[] childInhContextTypeVars =
				    new int[] {-1};
public static final int[] localInhContextTypeVars =
				    new int[Psystem.num_local_attrs];;

  /**
   * Holds the child as passed in until getChild_s runs once, then the StringCatter it produced.
   */
  private Object child_s;

  /**
   * Every other constructor funnels into this one, supplying null for origin and false for
   * isUniqueInvocation when those are left out.
   */
  public Psystem(final silver.core.NOriginInfo origin,
      final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);
    this.child_s = c_s;
  }
  public Psystem(final silver.core.NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  public Psystem(final boolean isUniqueInvocation, final Object c_s) {
    this(null, isUniqueInvocation, c_s);
  }
  public Psystem(final Object c_s) {
    this(null, c_s);
  }
  /**
   * Demands the child and writes the result back into child_s, so later calls return the stored
   * StringCatter; a value that is not a StringCatter fails here with ClassCastException.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  /**
   * Index 0 forces the child through getChild_s; any other index yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_s();
    }
    return null;
  }
  /**
   * Unlike getChild this does not demand the child, though the field may already hold a value
   * forced by getChild_s.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_s;
    }
    return null;
  }
  /**
   * No child has a declaration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
        return null;
        
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public common.Lazy getSynthesized(final int index) {
    return Psystem.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return Psystem.localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return Psystem.childInheritedAttributes[key];
  }
  public common.Node evalUndecorate(final common.DecoratedNode context) {
      return this;
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Matches hasForward returning false; reaching this means a caller ignored that answer.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError(
        "Production silver:core:system erroneously claimed to forward");
    
  }
  public common.Lazy[] getForwardInheritedAttributes() {
    return Psystem.forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return Psystem.localIsForward[key];
  }
  public common.Lazy getLocal(final int key) {
    return Psystem.localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return Psystem.localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return Psystem.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return Psystem.occurs_local[index];
  }
  public String getName() {
    return "silver:core:system";
  }
  /**
   * Forces the child and checks that its runtime type unifies with String before reporting
   * IO<Integer>; a failed unification throws SilverInternalError, and a SilverException raised
   * inside the try is rethrown as a TraceException naming child s.
   */
  public final common.TypeRep getType() {
    
    {
      try {
      if (!common.TypeRep.unify(
          new common.BaseTypeRep(
          (new common.StringCatter("String")).toString()), common.Reflection
              .getType(this.getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException(
              "While constructing type of child 's' of production " + "'" +
              "silver:core:system" + "'", e);
      }
      // IO<Integer> is the base type silver:core:IO applied to the base type Integer.
      return new common.AppTypeRep(new common.BaseTypeRep(
          (new common.StringCatter("silver:core:IO")).toString()),
          new common.BaseTypeRep(
          (new common.StringCatter("Integer")).toString()));
      
    }
  }
  
  /**
   * Until this runs, getLocal and getSynthesized return null for the slots it fills.
   */
  static void initProductionAttributeDefinitions() {
    // Passes child 0 unforced and the lazily read stateIn to PsystemT.invoke, so neither is
    // demanded when this local is built.
    Psystem.localAttributes[silver.core.Init.
        silver_core_IO_sv_183_2_res__ON__silver_core_system] = 
       new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            return silver.core.PsystemT.invoke(new common.OriginContext(context.getNode(),
                  null), context.childAsIsLazy(0), context
                  .contextInheritedLazy(silver.core.Init.
                  silver_core_stateIn__ON__silver_core_IO));
          }
        };
    
    
    // stateOut takes the io attribute of the result local, which must be an NIOVal or the cast
    // fails.
    Psystem.synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO
        ] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        
            return ((silver.core.NIOVal)context.localAsIs(
                    silver.core.Init.
                     silver_core_IO_sv_183_2_res__ON__silver_core_system))
                    .synthesized(silver.core.Init.
                     silver_core_io__ON__silver_core_IOVal);
          }
    };
    
    
    // stateVal takes iovalue from the same local, so both synthesized attributes come from one
    // PsystemT result.
    Psystem.synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO
        ] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        
            return ((silver.core.NIOVal)context.localAsIs(
                    silver.core.Init.
                     silver_core_IO_sv_183_2_res__ON__silver_core_system))
                    .synthesized(silver.core.Init.
                     silver_core_iovalue__ON__silver_core_IOVal);
          }
    };
    
  }
  
  
  
  public static final common.RTTIManager.Prodleton<Psystem> prodleton = new Prodleton();
  /**
   * Rebuilds Psystem nodes from reflected ASTs and describes the production's shape to the runtime
   * type manager.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Psystem> {
    /**
     * Checks in order that resultType unifies with IO<Integer>, that there is exactly one child
     * AST and that there are no annotations, then reifies the child against String; for example,
     * two child ASTs stop at the count check with a SilverError reporting 1 expected and 2
     * received.
     */
    @Override
    public Psystem reify(final silver.core.NAST origAST, final common.ConsCell rules,
        final common.TypeRep resultType, final silver.core.NAST[] childASTs,
        final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      {
        common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep(
            (new common.StringCatter("silver:core:IO")).toString()),
            new common.BaseTypeRep((new common.StringCatter("Integer")).toString()));
        if (common.TypeRep.unify(resultType, givenType)) {
        } else throw new common.exceptions.SilverError(
            "reify is constructing " + resultType.toString() + ", but found " +
            givenType.toString() + " production " + "silver:core:system" + " AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production " +
            "silver:core:system" + " expected " + 1 + " child(ren), but got " +
            childASTs.length + ".");
      }
      {
        String[] expectedAnnotationNames = new String[] {
            };
        // The expected array is empty, so any supplied annotation name fails this check.
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production " +
              "silver:core:system" + " expected " +
              common.Util.namesToString(expectedAnnotationNames,
              "no") + " annotation(s), but got " +
              common.Util.namesToString(
              annotationNames, "none") + ".");
        }
      }
      final Object c_s;
      try {
        c_s = common.Reflection.reify(rules,
          new common.BaseTypeRep((new common.StringCatter("String")).toString()),
          childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Wraps a child failure with the production name, child name s, child count 1 and index 0.
        throw new common.exceptions.ChildReifyTraceException(
            "silver:core:system", "s", 1, 0, e);
      }
      
      return new Psystem(c_s
        );
    }
    @Override
    
  public Psystem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      final Object c_s = children[counter];
      counter++;

      counter = 0;
      
      
      return new Psystem(c_s
        );
  }
    @Override
    public String getName() {
      return "silver:core:system";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.core.NIO>
        getNonterminalton() {
      return silver.core.NIO.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Agrees with the checks in reify: one String child producing IO<Integer>.
      return "top::IO<Integer> ::= s::String ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return Psystem.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return Psystem.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return Psystem.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<Psystem>
      getProdleton() {
    return Psystem.prodleton;
  }
  public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
  
  /**
   * invoke builds a Psystem from children[0] only; originCtx and annotations are not passed on.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NIO> {
    
    @Override
    public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Psystem(children[0]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // A one-parameter function type from String to IO<Integer>, built with an empty name array.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[] {}), new common.BaseTypeRep((new common.StringCatter("String")).toString())), new common.AppTypeRep(new common.BaseTypeRep( (new common.StringCatter("silver:core:IO")).toString()), new common.BaseTypeRep( (new common.StringCatter("Integer")).toString())));
    }
    
    @Override
    public final String toString() { return "silver:core:system"; }
  }
}
