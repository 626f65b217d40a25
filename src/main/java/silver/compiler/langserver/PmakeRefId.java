/*
 * Builds the string id under which a declaration's references are keyed. invoke decorates a node
 * around the declaration, reads the full-name attribute from the decorated child, reads the
 * grammar and location annotations from the undecorated term, and joins the three with @
 * separators. lookupReferenceLocations calls invoke directly; Factory offers the same call as a
 * function value with the d_ values bound.
 */
package silver.compiler.langserver;

public final class PmakeRefId extends common.FunctionNode {
  /**
   * Only child position; invoke and Factory.invoke pass the declaration at index 0.
   */
  public static final int i_dcl = 0;
  /**
   * The count of local attributes comes from Init and sizes the local arrays; keys at or above it
   * throw on access.
   */
  public static final int num_local_attrs = silver.compiler.langserver.Init.count_local__ON__silver_compiler_langserver_makeRefId;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the passed value, thunk or not, until getChild_dcl forces it and stores the result back.
   */
  private Object child_dcl;
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
  /**
   * Index of the synthesized attribute that yields the full name, passed to synthesized() in
   * invoke; the other two d_ values are stored but not read by invoke.
   */
  public final int d_silver_compiler_definition_env_fullName_a0;
  public PmakeRefId(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_dcl) {
    super();
    this.child_dcl = c_dcl;
    this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
    this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
  }
  /**
   * Returns the declaration as Object, since its type is a parameter of the function; the forced
   * value replaces the field so it is computed once.
   */
  public final Object getChild_dcl() {
    Object result = (Object) common.Util.demand(child_dcl);
    child_dcl = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 forces the declaration; any other index gives null.
    switch (index) {
    case 0:
      return this.getChild_dcl();
   default:
      return null;
 }}
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_dcl;
    default:
      return null;
  }}
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The child has no declaration site, so every index yields null.
    switch (index) {
    default:
      return null;
  }}
  @Override
  public final int getNumberOfChildren() {
    return 1;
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
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PmakeRefId.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:langserver:makeRefId";
  }
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0, final Object c_dcl) {
    try {
      // The node must be decorated first: the full name is a synthesized attribute read through
      // childDecorated, while getTermThatWasDecorated recovers the undecorated term for its
      // annotations. For example, full name a:f in grammar a gives an id that starts a:f@a@ and
      // ends with the unparsed location. lookupReferenceLocations uses this string as a refs map
      // key, so lookups succeed only when that map's keys use the same format.
      final common.DecoratedNode context = new PmakeRefId(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, c_dcl).decorate(originCtx);
      // Builds "fullName@sourceGrammar@unparsedSourceLocation" for the declaration.
      return new common.StringCatter((common.StringCatter) context.childDecorated(0).synthesized(((PmakeRefId) context.getNode()).d_silver_compiler_definition_env_fullName_a0), new common.StringCatter(new common.StringCatter("@"), new common.StringCatter(((silver.compiler.definition.env.AsourceGrammar) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0))).getAnno_silver_compiler_definition_env_sourceGrammar(), new common.StringCatter(new common.StringCatter("@"), (common.StringCatter) ((silver.compiler.definition.env.AsourceLocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0))).getAnno_silver_compiler_definition_env_sourceLocation().synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)))));
    } catch (final Throwable t) {
      // If the declaration lacks either annotation interface, the cast fails, and that failure,
      // like any other, is rethrown with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:makeRefId", t);
    }
  }
  public static final common.NodeFactory<common.StringCatter> getFactory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
    // Returns a factory with the three d_ values fixed, so only the declaration needs to be
    // supplied later.
    return new Factory(d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0);
  }
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
  public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;
  public final int d_silver_compiler_definition_env_fullName_a0;
    public Factory(final Object d_silver_compiler_definition_env_sourceGrammar_a0, final Object d_silver_compiler_definition_env_sourceLocation_a0, final int d_silver_compiler_definition_env_fullName_a0) {
      super();
      this.d_silver_compiler_definition_env_sourceGrammar_a0 = d_silver_compiler_definition_env_sourceGrammar_a0;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = d_silver_compiler_definition_env_sourceLocation_a0;
      this.d_silver_compiler_definition_env_fullName_a0 = d_silver_compiler_definition_env_fullName_a0;
    }
    @Override
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeRefId.invoke(originCtx, d_silver_compiler_definition_env_sourceGrammar_a0, d_silver_compiler_definition_env_sourceLocation_a0, d_silver_compiler_definition_env_fullName_a0, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The type is a fresh variable to String, so each call gives a new unconstrained declaration
      // type.
      final common.VarTypeRep freshTypeVar_63815 = new common.VarTypeRep();
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), freshTypeVar_63815), new common.BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:langserver:makeRefId";
    }}
}
