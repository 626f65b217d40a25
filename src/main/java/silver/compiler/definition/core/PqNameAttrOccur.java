/*
 * Resolves an attribute name used after a dot against the type it is accessed on. The QName child
 * is looked up in the inherited env, and the lookup's full name plus the type name of the
 * inherited attrFor select occurrence declarations, held in the occursDcls local. found, typerep
 * and errors all derive from that local, so they agree on whether the attribute occurs on attrFor.
 * The equations live in shared static tables that initProductionAttributeDefinitions fills.
 * Prodleton and Factory rebuild instances from ASTs or argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:qNameAttrOccur, top::QNameAttrOccur ::= at::QName: an
 * attribute named on the right of a dot. It carries the location annotation. It never forwards.
 */
public final class PqNameAttrOccur extends NQNameAttrOccur {
  /**
   * Index of the only child, used by the child getters and as the row of childInheritedAttributes.
   */
  public static final int i_at = 0;
  /**
   * Declared type of child 0, reported through Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
  
  /**
   * Size of the per-production local tables; occurs_local maps a local index to its name.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_qNameAttrOccur;
  public static final String[] occurs_local = new String[PqNameAttrOccur.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NQNameAttrOccur.num_syn_attrs];
  /**
   * One row per child; the row for child 0 is allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PqNameAttrOccur.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PqNameAttrOccur.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PqNameAttrOccur.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NQNameAttrOccur.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PqNameAttrOccur.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PqNameAttrOccur.num_local_attrs];
  
  static {
    // The row is sized by QName's inherited attributes because its entries supply inherited
    // attributes to the QName child, such as env and grammarName below.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }
  
  /**
   * Holds a thunk or, after getChild_at has run, the forced NQName.
   */
  private Object child_at;
  
  /**
   * The uniqueness flag and the location annotation go to the NQNameAttrOccur constructor, and the
   * child is kept here.
   */
  public PqNameAttrOccur(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_at = c_at;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PqNameAttrOccur(final NOriginInfo origin, final Object c_at, final Object a_silver_core_location) {
    this(origin, false, c_at, a_silver_core_location);
  }
  /**
   * Delegates with a null origin.
   */
  public PqNameAttrOccur(final boolean isUniqueInvocation, final Object c_at, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_at, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PqNameAttrOccur(final Object c_at, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_at, a_silver_core_location);
  }
  public final NQName getChild_at() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NQName result = (NQName) common.Util.demand(child_at);
    child_at = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Any index other than 0 returns null.
    switch(index) {
    case 0: return getChild_at();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_at;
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
    // Indexed by the NQNameAttrOccur synthesized-attribute numbering; a null slot means this
    // production gives no equation for that attribute.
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
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PqNameAttrOccur(context.childUndecoratedLazy(0), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:qNameAttrOccur erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // The array starts all false, and initProductionAttributeDefinitions sets no entry in it.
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
    return "silver:compiler:definition:core:qNameAttrOccur";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // getChild_at forces the child, so asking for the type evaluates a pending child.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_at())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      // Only SilverException is wrapped here; other exceptions pass through unchanged.
      throw new common.exceptions.TraceException("While constructing type of child \'at\' of production \'silver:compiler:definition:core:qNameAttrOccur\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
  }
  /**
   * Fills the static tables shared by all instances. Each Lazy receives the DecoratedNode being
   * evaluated, so the equations are shared but the values they compute belong to each node.
   */
  static void initProductionAttributeDefinitions() {
    // An attribute occurrence unparses as the attribute's name, as written.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates the child with the inherited equations set below and returns its unparse.
        return (common.StringCatter) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
    // The attribute name is looked up in the environment the occurrence is in.
    childInheritedAttributes[PqNameAttrOccur.i_at][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The occurrence's own env is passed to the child unchanged, so the lookup sees the scope
        // of the access.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // The grammar name is passed through to the child unchanged as well.
    childInheritedAttributes[PqNameAttrOccur.i_at][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // The name is the declared attribute's full name, or the name as written when the attribute
    // is not declared.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // lookupAttribute is a decorated lookup node; its found, fullName, dcl and errors are read
        // here and in the equations below.
        final common.DecoratedNode lookup = (common.DecoratedNode) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        if (((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
          return (common.StringCatter) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
        // For a declared attribute the result is the lookup's fullName; for an undeclared one it
        // falls back to the child's own name.
        return (common.StringCatter) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
      }
    };
    // The declarations of the attribute's occurrence on the type it is used on (attrFor): none
    // when the attribute itself is not declared.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Checking found first keeps getOccursDcl from being called with the full name of a failed
        // lookup, and it makes occursDcls empty whenever the lookup fails.
        final common.DecoratedNode lookup = (common.DecoratedNode) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        if (!((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // getOccursDcl gets three lazy arguments: the attribute's full name, the type name of
        // attrFor, and the env. attrFor is decorated with this context and no extra inherited
        // attributes before typeName is read. Because the arguments are thunks, none is forced
        // unless getOccursDcl uses it.
        return silver.compiler.definition.env.PgetOccursDcl.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
          }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur));
      }
    };
    // The attribute's declaration, undecorated; only meaningful when the attribute is found.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // There is no found check here, so for a failed lookup the value is whatever the lookup's
        // dcl gives.
        return ((common.DecoratedNode) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // Found when the attribute is declared and occurs on attrFor.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Found depends only on occursDcls being non-empty; since that local is nil when the
        // lookup fails, found is false both for an undeclared attribute and for one that does not
        // occur on attrFor.
        return !((common.ConsCell) context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur)).nil();
      }
    };
    // The attribute's type on attrFor: the type of its occurrence, with the occurrence's
    // nonterminal type unified with attrFor. An attribute not found has the error type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only the first occurrence declaration is used when several are returned.
        final common.ConsCell occursDcls = (common.ConsCell) context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur);
        if (occursDcls.nil()) {
          return new silver.compiler.definition.type.PerrorType(false);
        }
        final common.DecoratedNode occ = ((common.Decorable) occursDcls.head()).decorate(context, (common.Lazy[]) null);
        // The attribute's type is the type scheme's typerep, with the substitution from unifying
        // the occurrence's attrFor with this node's attrFor applied to it. Both arguments are
        // thunks, forced only by performSubstitution.
        return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return ((common.Decorable) occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return occ.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrFor__ON__silver_compiler_definition_env_OccursDclInfo); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur));
          }}));
      }
    };
    // The errors of the name's lookup, and an error when a declared attribute does not occur on
    // attrFor, placed at this occurrence.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.DecoratedNode lookup = (common.DecoratedNode) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
        final common.ConsCell lookupErrors = (common.ConsCell) lookup.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        // Lookup not found gives just the lookup errors, and found with at least one occurrence
        // also gives just the lookup errors. Only a found attribute with no occurrence on attrFor
        // adds the does-not-occur error, placed in front.
        if (!((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            || !((common.ConsCell) context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_occursDcls__ON__silver_compiler_definition_core_qNameAttrOccur)).nil()) {
          return lookupErrors;
        }
        return new common.ConsCell(new silver.langutil.Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The error's location is the location annotation of the term this node decorates,
            // that is this occurrence, not the QName child.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // The message joins the QName's name and the pretty-printed attrFor, for example
            // "Attribute 'x' does not occur on 'T'."
            return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter((common.StringCatter) context.childDecorated(PqNameAttrOccur.i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("' does not occur on '"), new common.StringCatter(silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur)), new common.StringCatter("'.")))));
          }})), lookupErrors);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PqNameAttrOccur> {
    /**
     * Checks the result type, then the child count, then the annotation names, and only then
     * reifies the child and the annotation.
     */
    public PqNameAttrOccur reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
        // unify can bind type variables in resultType; a mismatch throws SilverError naming both
        // types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameAttrOccur AST.");
      }
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected 1 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals requires exactly the single name silver:core:location, nothing more or
        // less.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:qNameAttrOccur expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_at = null;
      try { 
        // A failure is rethrown with the production name, the child name "at", the child count 1
        // and the index 0.
        c_at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "at", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try { 
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:qNameAttrOccur", "silver:core:location", e);
      }
      // The rebuilt node gets a null origin and a false uniqueness flag.
      return new PqNameAttrOccur(c_at, a_silver_core_location);
    }
    public PqNameAttrOccur constructDirect(final Object[] children, final Object[] annotations) {
      // Reads only children[0] and annotations[0]; any further entries are ignored.
      int counter = 0;
      final Object c_at = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PqNameAttrOccur(c_at, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:qNameAttrOccur";
    }
    public common.RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() {
      return NQNameAttrOccur.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::QNameAttrOccur ::= at::QName ";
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
  /**
   * A single Prodleton shared by the production and returned by every instance.
   */
  public static final common.RTTIManager.Prodleton<PqNameAttrOccur> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PqNameAttrOccur> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NQNameAttrOccur> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NQNameAttrOccur> {
    public final NQNameAttrOccur invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PqNameAttrOccur(c[0], a[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes a function with one positional argument and a named location parameter: QName
      // and Location give QNameAttrOccur.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:qNameAttrOccur";
    }
  }
}
