/*
 * Turns a list of type variables into the list of names they carry. invoke wraps the list in a
 * function node and decorates it to get a context. An anonymous NodeFactory decorates each element
 * under that context and reads its varName attribute as a Maybe String. The List functor's map
 * applies it over the unforced argument list, and catMaybes keeps only the present names, in their
 * original order. Any failure is wrapped in a TraceException naming this function.
 */
package silver.compiler.extension.doc.core;

/**
 * Function silver:compiler:extension:doc:core:getFreeTypeNames, [String] ::= tvs::[TyVar]: the
 * names the type variables were written under, in order.
 */
public final class PgetFreeTypeNames extends common.FunctionNode {
  public static final int i_tvs = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFreeTypeNames;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PgetFreeTypeNames.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgetFreeTypeNames.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetFreeTypeNames.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PgetFreeTypeNames.num_local_attrs];

  private Object child_tvs;
  /**
   * The arguments are stored unevaluated. The getters below force them on first access.
   */
  public PgetFreeTypeNames(final Object a_tvs) {
    super();
    this.child_tvs = a_tvs;
  }

  /**
   * The cast throws ClassCastException if the forced argument is not a ConsCell.
   */
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
    child_tvs = result; // for GC, and to ensure the right type
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0:  return this.getChild_tvs();
    default:  return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:  return child_tvs;
    default:  return null;
    }
  }

  /**
   * No argument has a declaration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:  return null;
    }
  }

  public final int getNumberOfChildren()       { return 1; }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetFreeTypeNames.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgetFreeTypeNames.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[ key ];
  }

  public final int getNumberOfLocalAttrs()     { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:doc:core:getFreeTypeNames";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object a_tvs) {
    try {
      // The context serves both to read the argument back and as the parent when each type
      // variable is decorated.
      final common.DecoratedNode context = new PgetFreeTypeNames(a_tvs).decorate(originCtx);
      // Each type variable gives the name it was written under. Variables made up by the compiler have
      // none and are left out, so the result may be shorter than the list.
      return silver.core.PcatMaybes.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        // Example: for variables written a and b with an unnamed variable between them, map yields
        // just a, nothing, just b, and catMaybes gives the list of a and b.
        public final Object eval() {
          // map gets the lambda and the still unforced argument list, with no named arguments. The
          // whole map call sits inside a thunk handed to catMaybes.
          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<silver.core.NMaybe>() {
            public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              // Forces the element, decorates it with this function's context as parent and no
              // inherited attributes, and reads varName. Each call decorates the element afresh.
              return (silver.core.NMaybe) ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar);
            }

            // Lambda type: from TyVar to Maybe String.
            public final common.TypeRep getType() {
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String")));
            }

            public final String toString() {
              // This label stands for the lambda in traces and error messages.
              return "lambda at silver:compiler:extension:doc:core:DocumentedAGDcl.sv:20:21";
            }
          }, context.childAsIsLazy(i_tvs)}, null);
        }
      }));
    } catch (Throwable t) {
      // Failures are wrapped only if they arise before invoke returns.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFreeTypeNames", t);
    }
  }

  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The argument is taken positionally from children[0]; annotations are ignored.
      return PgetFreeTypeNames.invoke(originCtx, children[0]);
    }

    public final common.TypeRep getType() {
      // A one-argument function type from a list of TyVar to a list of String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:getFreeTypeNames";
    }
  }
}
