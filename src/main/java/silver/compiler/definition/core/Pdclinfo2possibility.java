/*
 * Formats one candidate line for a declaration of any type a. It wraps the declaration in a new
 * function node, decorates it and reads fullName through the slot index it was given. It takes the
 * location from the sourceLocation annotation of the term that was decorated and joins the pieces
 * into a StringCatter. The static invoke does all the work per call, and Factory captures the two
 * dictionaries so the same call can be made later from a children array. Any failure inside invoke
 * is rethrown as a TraceException naming the function.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.TraceException;

/**
 * Function dclinfo2possibility: one line naming a declaration among several candidates, a tab, its
 * full name and, in parentheses, the file, line and column it was declared at. For example a
 * declaration foo:bar in Bar.sv at line 3, column 1 gives "\tfoo:bar (Bar.sv:3:1)". The dictionaries
 * of its constraints on the declaration type a (attribute fullName occurs on a, annotation
 * sourceLocation occurs on a) are held in the d_ fields.
 */
public final class Pdclinfo2possibility extends FunctionNode {

  /**
   * The only child; invoke reads it as childDecorated(0) and childDecoratedLazy(0).
   */
  public static final int i_dcl = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_dclinfo2possibility;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The slot of fullName on the declaration type a.
   */
  public final int d_silver_compiler_definition_env_fullName_a0;
  /**
   * The dictionary of the sourceLocation annotation on a. The annotation is read through its
   * accessor interface, so callers may pass null.
   */
  public final Object d_silver_compiler_definition_env_sourceLocation_a0;

  /**
   * Holds a thunk or the forced declaration; getChild_dcl replaces it with the forced value.
   */
  private Object child_dcl;

  /**
   * The slot and the dictionary are fixed for the node's lifetime; the declaration may still be a
   * thunk.
   */
  public Pdclinfo2possibility(final int fullName, final Object sourceLocation, final Object c_dcl) {
    super();
    this.d_silver_compiler_definition_env_fullName_a0 = fullName;
    this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
    this.child_dcl = c_dcl;
  }

  /**
   * The declaration as given, decorated or not.
   */
  public final Object getChild_dcl() {
    final Object result = common.Util.demand(child_dcl);
    child_dcl = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_dcl();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_dcl;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 1; }

  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:dclinfo2possibility";
  }

  public static StringCatter invoke(final OriginContext originCtx, final int fullName, final Object sourceLocation, final Object c_dcl) {
    try {
      // A new node is built and decorated under originCtx on every call, so nothing carries over
      // between calls.
      final DecoratedNode context = new Pdclinfo2possibility(fullName, sourceLocation, c_dcl).decorate(originCtx);
      // The declaration is decorated under this node with no inherited attributes (a decorated one
      // is used as it is), and its fullName is read through the slot in the dictionary.
      final StringCatter name = (StringCatter) context.childDecorated(0).synthesized(((Pdclinfo2possibility) context.getNode()).d_silver_compiler_definition_env_fullName_a0);
      // The location is the sourceLocation annotation of the term that was decorated.
      final silver.core.NLocation l = ((silver.compiler.definition.env.AsourceLocation) silver.core.PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(0))).getAnno_silver_compiler_definition_env_sourceLocation();
      // Filename, line and column are synthesized attributes read off the Location node itself.
      final StringCatter file = (StringCatter) l.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
      final Integer line = (Integer) l.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
      final Integer column = (Integer) l.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
      return new StringCatter(new StringCatter("\t"), new StringCatter(name, new StringCatter(new StringCatter(" ("), new StringCatter(file, new StringCatter(new StringCatter(":" + line + ":" + column), new StringCatter(")"))))));
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:core:dclinfo2possibility", t);
    }
  }

  /**
   * Captures the dictionaries now; the declaration is supplied later as children[0].
   */
  public static final NodeFactory<StringCatter> getFactory(final int fullName, final Object sourceLocation) {
    return new Factory(fullName, sourceLocation);
  }

  /**
   * Holds the same two dictionaries as the node, captured once by getFactory and reused for every
   * invoke.
   */
  public static final class Factory extends NodeFactory<StringCatter> {
    public final int d_silver_compiler_definition_env_fullName_a0;
    public final Object d_silver_compiler_definition_env_sourceLocation_a0;

    public Factory(final int fullName, final Object sourceLocation) {
      super();
      this.d_silver_compiler_definition_env_fullName_a0 = fullName;
      this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
    }

    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read. An empty children array throws before
      // Pdclinfo2possibility.invoke runs, so that error is not wrapped in its TraceException.
      return Pdclinfo2possibility.invoke(originCtx, d_silver_compiler_definition_env_fullName_a0, d_silver_compiler_definition_env_sourceLocation_a0, children[0]);
    }

    @Override
    public final TypeRep getType() {
      // Each call makes a new type variable, so the factory is typed a -> String for any a.
      final common.VarTypeRep a = new common.VarTypeRep();
      // One positional parameter and no named ones, applied to a and then to the String result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), a), new common.BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:dclinfo2possibility";
    }
  }
}
