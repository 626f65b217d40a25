/*
 * Implements the empty ProdNameList. It has no children, never forwards, and its only data is the
 * location annotation kept by NProdNameList. Its equations live in static tables shared by every
 * instance, and initProductionAttributeDefinitions fills them: unparse is the empty string, names
 * is the empty list, and errors has an empty base. Prodleton rebuilds a node from a reflected AST
 * after checking its type, child count and annotations. Factory builds one from an annotations
 * array.
 */
package silver.compiler.extension.autoattr;

/**
 * Production silver:compiler:extension:autoattr:prodNameListNil, top::ProdNameList ::= : an empty
 * list of production names, for a propagate declaration that excludes no production.
 */
public final class PprodNameListNil extends NProdNameList {
  /**
   * There are no children, so there are no child types.
   */
  public static final String[] childTypes = {};
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListNil;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProdNameList.num_syn_attrs];
  /**
   * With zero rows, any call to getChildInheritedAttributes(key) throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * The table is sized for the nonterminal's inherited attributes, though this production never
   * forwards.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProdNameList.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final common.RTTIManager.Prodleton<PprodNameListNil> prodleton = new PprodNameListNil.Prodleton();
  public static final common.NodeFactory<NProdNameList> factory = new PprodNameListNil.Factory();

  /**
   * Every other constructor ends here. Only the flag and the location reach NProdNameList.
   */
  public PprodNameListNil(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
  }

  public PprodNameListNil(final silver.core.NOriginInfo origin, Object a_silver_core_location) {
    this(origin, false, a_silver_core_location);
  }
  /**
   * The origin defaults to null.
   */
  public PprodNameListNil(final boolean isUniqueInvocation, Object a_silver_core_location) {
    this(null, isUniqueInvocation, a_silver_core_location);
  }

  /**
   * The cast makes this call the constructor that takes an origin, which then defaults the flag to
   * false.
   */
  public PprodNameListNil(Object a_silver_core_location) {
    this((silver.core.NOriginInfo) null, a_silver_core_location);
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    // Every index gives null because there are no children.
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // This gives null when no equation for that attribute is installed on this production.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // There is no child to undecorate, so only the annotation is carried over, forced or not as it
    // stands.
    return new PprodNameListNil(anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Callers must check this before calling evalForward, which throws here.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListNil erroneously claimed to forward");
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

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListNil";
  }

  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }

  static void initProductionAttributeDefinitions() {
    // An empty list prints as nothing.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("");
    }
    };

    // No name, so no production is excluded.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }
    };

    { if (synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
      // The collection object is created only if no other grammar made it first, so contributions
      // already attached to it are kept.
      synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    }
     ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The base of the errors collection is the empty list. Its final value also includes any
      // contributions registered on the same object.
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }
    });}
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListNil> {
    @Override
    public PprodNameListNil reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This is checked only when assertions are enabled. The names and ASTs pair up by index.
      assert(annotationNames.length == annotationASTs.length);

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // A caller that asks for another nonterminal type gets a SilverError instead of a node.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListNil AST.");
      }
      // Any child AST is an error because the production takes none.
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = { "silver:core:location" };
      // The arrays must match exactly in count and order, so a missing location or any extra
      // annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object a0 = null;
      try {
        // The first annotation AST is reified as a Location. A failure is rethrown with the
        // production and annotation names attached.
        a0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListNil", "silver:core:location", ex);
      }

      return new PprodNameListNil(a0);
    }

    @Override
    public PprodNameListNil constructDirect(final Object[] children, final Object annos[]) {
      int counter = 0;
      // The counter reads annotations in declaration order, and location is the only one. The
      // children array is ignored.
      Object a_silver_core_location = annos[counter++];
      return new PprodNameListNil(a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:prodNameListNil";
    }

    public common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::ProdNameList ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      // Location is the only annotation.
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  @Override
  public common.RTTIManager.Prodleton<PprodNameListNil> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NProdNameList> {
    @Override
    public final NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // annotations[0] is the location, and the children array is ignored.
      return new PprodNameListNil(annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is Location -> ProdNameList. It comes from a FunctionTypeRep with no positional
      // parameters and one named parameter, "location", applied to Location and then to the
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] { "location" }), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:prodNameListNil";
    }

  }

}
