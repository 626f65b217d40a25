/*
 * Tree node for an attribute access e.q on an expression. It holds three children (e, the dot
 * token and q) plus the location annotation, keeps each child unforced until a getter demands it,
 * and reads its equations from static tables that all instances share.
 * initProductionAttributeDefinitions writes those tables: the unparse, the free variables, the
 * inherited attributes for e and q, and this production's piece of the errors. evalForward uses
 * q's declaration and e's substituted type to choose the factory that builds the forwarded tree,
 * or an error expression when q is not found. Prodleton and Factory rebuild the node from an AST
 * or from argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:access, top::Expr ::= e::Expr '.' q::QNameAttrOccur:
 * an attribute access, e.q. It carries the location annotation. It forwards to the access its
 * attribute's declaration gives for the type of e.
 */
public final class Paccess extends NExpr {
  /**
   * Child indices, in the order used by getChild, getChildLazy, childTypes and the constructors;
   * index 1 is the dot token.
   */
  public static final int i_e = 0;
  public static final int i__G_0 = 1;
  public static final int i_q = 2;
  /**
   * The null at index 1 is the dot token's slot; it lines up with the null row at index 1 of
   * childInheritedAttributes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:QNameAttrOccur"};
  
  /**
   * Init supplies the number of locals, and every local table below uses it as its length, so
   * local keys must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_access;
  public static final String[] occurs_local = new String[Paccess.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[Paccess.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[Paccess.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Paccess.num_local_attrs][];
  /**
   * Sized by NExpr's inherited count, and getForwardInheritedAttributes hands out this array
   * itself; entries stay null unless set.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [Paccess.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[Paccess.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  }
  
  /**
   * Each field holds either a pending thunk or the forced value the getter has stored back.
   */
  private Object child_e;
  private Object child__G_0;
  private Object child_q;
  
  public Paccess(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_0, final Object c_q, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e = c_e;
    this.child__G_0 = c__G_0;
    this.child_q = c_q;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public Paccess(final NOriginInfo origin, final Object c_e, final Object c__G_0, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_e, c__G_0, c_q, a_silver_core_location);
  }
  public Paccess(final boolean isUniqueInvocation, final Object c_e, final Object c__G_0, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c__G_0, c_q, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public Paccess(final Object c_e, final Object c__G_0, final Object c_q, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_e, c__G_0, c_q, a_silver_core_location);
  }
  public final NExpr getChild_e() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TDot_t getChild__G_0() {
    final TDot_t result = (TDot_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NQNameAttrOccur getChild_q() {
    final NQNameAttrOccur result = (NQNameAttrOccur) common.Util.demand(child_q);
    child_q = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Any index outside 0 to 2 gives null instead of throwing.
    switch(index) {
    case 0: return getChild_e();
    case 1: return getChild__G_0();
    case 2: return getChild_q();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_e;
    case 1: return child__G_0;
    case 2: return child_q;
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
    // Matches the three entries of childTypes and the child count that reify checks.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Null for an attribute that initProductionAttributeDefinitions gave no equation here.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key 1, the dot token, returns null because the static block never allocates that row.
    return childInheritedAttributes[key];
  }
  /**
   * The rebuilt node goes through the four-argument constructor, so it has no origin and is
   * treated as not unique; positions 0 and 2 are e and q.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new Paccess(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    // Always true, so every access is answered through the tree that evalForward builds.
    return true;
  }
  /**
   * ety is computed before found is tested, so e's type is substituted and decorated even when the
   * error branch is taken.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // When q is found on the type of e, its declaration gives the access for a decorated value, a
    // value of a data nonterminal, or an undecorated value, and it is handed e and q (decorated
    // here, so the forward shares their checks) and this access's location. The name of a child or
    // of the left-hand side stands for its decorated tree here, though its value is undecorated
    // where it is passed on. Otherwise the forward is an error expression with no messages of its
    // own, so only q's errors are reported.
    final common.DecoratedNode ety = eType(context);
    // The first test that holds wins. A decorated type, or e naming a child or the left-hand side,
    // picks the decorated handler before isData is ever read, so a child name whose type is data
    // still gets the decorated handler. Both branches are invoked with the same three-element
    // argument array.
    return (NExpr) (((java.lang.Boolean) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ?
      (common.NodeFactory) ((common.Decorable) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null).synthesized(
        ((java.lang.Boolean) ety.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() || namesTree(context.childDecorated(i_e)) ? Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo :
        ((java.lang.Boolean) ety.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)).booleanValue() ? Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo :
        Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo) :
      PerrorExpr.factory.invokePartial(new int[] {0}, new Object[] {common.ConsCell.nil}).invokeNamedPartial(new int[] {0}, null, null)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childDecoratedLazy(i_e),
        context.childDecoratedLazy(i_q),
        new common.Thunk(new common.Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The location is read from the result of PgetTermThatWasDecorated on this context,
            // cast to Alocation, and only when the chosen factory first evaluates this thunk.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })}, null);
  }
  /**
   * Whether the decorated expression e is the name of a child or of the left-hand side.
   */
  private static boolean namesTree(final common.DecoratedNode e) {
    // Only a bare name expression, a PbaseExpr, can name a tree; any other form, such as a nested
    // access, gives false.
    if (!(e.getNode() instanceof PbaseExpr)) {
      return false;
    }
    // The name's lookupValue gives a QNameLookup whose dcl is tested; any declaration other than a
    // child or left-hand-side declaration gives false.
    final Object dcl = ((common.DecoratedNode) e.childDecorated(PbaseExpr.i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    return dcl instanceof silver.compiler.definition.env.PchildDcl || dcl instanceof silver.compiler.definition.env.PlhsDcl;
  }
  /**
   * The type of e under the substitution its checking leaves, decorated to read its attributes.
   */
  private static common.DecoratedNode eType(final common.DecoratedNode context) {
    // e's typerep and upSubst are passed as lazy values, and the substituted type is decorated
    // against this context with a null inherited-attribute array. Both evalForward and q's attrFor
    // equation call this, so the two see the same type for e.
    return ((common.Decorable) silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, (common.Lazy[]) null);
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // key must be below num_local_attrs; entries are false unless something sets them, since a new
    // boolean array starts false.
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
    return "silver:compiler:definition:core:access";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Each check calls the getter, so getType forces every child, the dot token included, and
      // stores the forced values.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:access\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:access\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_q())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'q\' of production \'silver:compiler:definition:core:access\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Writes the shared static tables, so every instance is affected. For the freeVars and errors
   * collections, a new collection is created only when the slot is still null; if another grammar
   * created it first, this adds to that collection instead of replacing it.
   */
  static void initProductionAttributeDefinitions() {
    // An access unparses as the expression, a dot and the attribute.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Example: e unparsing to "x" and q to "pp" gives "x.pp".
        return new common.StringCatter((common.StringCatter) context.childDecorated(Paccess.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("."), (common.StringCatter) context.childDecorated(Paccess.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
      }
    };
    // The names the accessed expression uses.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(Paccess.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
      }
    });
    // The accessed expression is checked in the access's context; it is not the root of an expression.
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Like env above, frame, grammarName, originRules, compiledGrammars, config and flowEnv are
    // copied unchanged from the access to e.
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return false;
      }
    };
    // The attribute is looked up in the environment of the access.
    childInheritedAttributes[Paccess.i_q][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[Paccess.i_q][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The attribute must occur on the nonterminal of e, whether e's value is decorated or not.
    childInheritedAttributes[Paccess.i_q][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Example: if e has type Decorated Expr, attrFor is Expr, the child of the decorated type;
        // if e has type Expr, attrFor is that type's node itself.
        final common.DecoratedNode ety = eType(context);
        return ety.getNode() instanceof silver.compiler.definition.type.PdecoratedType ? ety.childAsIs(silver.compiler.definition.type.PdecoratedType.i_te) : ety.getNode();
      }
    };
    // This access's part of the errors, after the forward's: those of e and of the attribute,
    // undeclared or not occurring on e's type.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The two lists are appended in order. Example: e with one error and q with two give three
        // messages, e's first.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Paccess.i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(Paccess.i_q, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
      }
    });
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<Paccess> {
    /**
     * The checks run in order: result type, child count, annotation names, then each child and the
     * annotation are reified, and the first failure throws with the production named. Example: an
     * AST with 2 children fails with "expected 3 child(ren), but got 2.".
     */
    public Paccess reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:access AST.");
      }
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:access expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same names in the same order, so exactly the one location name
        // passes.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:access expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The wrapped exception records the child's name, the count 3 and its position, here 0.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "e", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "_G_0", 3, 1, e);
      }
      Object c_q = null;
      try { 
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:access", "q", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // annotationASTs[0] is the location, since the name check above allowed exactly that one
        // name.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:access", "silver:core:location", e);
      }
      return new Paccess(c_e, c__G_0, c_q, a_silver_core_location);
    }
    public Paccess constructDirect(final Object[] children, final Object[] annotations) {
      // Children are read by position: children[0] is e, [1] the dot token and [2] q. Extra
      // entries are ignored, and a shorter array throws.
      int counter = 0;
      final Object c_e = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_q = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new Paccess(c_e, c__G_0, c_q, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:access";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= e::Expr '.' q::QNameAttrOccur ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Returns the shared table itself, with row 1 null.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<Paccess> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<Paccess> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new Paccess(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A function type of three positional arguments and one named argument, location. The nested
      // applications list the argument types Expr, Dot_t, QNameAttrOccur and Location in order,
      // with the result type Expr last.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Dot_t")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:access";
    }
  }
}
