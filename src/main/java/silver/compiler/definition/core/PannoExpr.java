/*
 * Represents one named argument, name = value, inside a function application, and type-checks it
 * against the function's named parameters. A node holds the name, the '=' token and the value as
 * lazily forced children, plus a location. The applied function comes from the inherited
 * appFunction and the starting substitution from downSubst. upSubst extends the value's
 * substitution by unifying the value's type with the parameter type that namedParamType finds. The
 * errors collection reports an unknown name or a type mismatch under finalSubst. As in Pand, the
 * equations sit in static tables set once by initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:annoExpr, top::AnnoExpr ::= n::QName '=' e::AppExpr:
 * a named argument, n = e. It carries the location annotation. It never forwards.
 */
public final class PannoExpr extends NAnnoExpr {
  /**
   * Child positions shared by the getChild methods, childTypes, the equation tables and reify.
   */
  public static final int i_n = 0;
  public static final int i__G_0 = 1;
  public static final int i_e = 2;
  /**
   * Declared types by index: the name is a QName, the value an AppExpr, and the '=' token has
   * null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:AppExpr"};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annoExpr;
  public static final String[] occurs_local = new String[PannoExpr.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoExpr.num_syn_attrs];
  /**
   * Rows are indexed by child. The row for n is sized by QName's inherited count and the row for e
   * by AppExpr's, because the two children are different nonterminals.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PannoExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PannoExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PannoExpr.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAnnoExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PannoExpr.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PannoExpr.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NAppExpr.num_inh_attrs];
  }
  
  /**
   * Typed as Object so a thunk can sit here until its getChild method forces it.
   */
  private Object child_n;
  private Object child__G_0;
  private Object child_e;
  
  /**
   * The origin argument is accepted but this body does not store it.
   */
  public PannoExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_n = c_n;
    this.child__G_0 = c__G_0;
    this.child_e = c_e;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PannoExpr(final NOriginInfo origin, final Object c_n, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_n, c__G_0, c_e, a_silver_core_location);
  }
  public PannoExpr(final boolean isUniqueInvocation, final Object c_n, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    // Origin defaults to null here, while the caller still chooses the uniqueness flag.
    this(null, isUniqueInvocation, c_n, c__G_0, c_e, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PannoExpr(final Object c_n, final Object c__G_0, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_n, c__G_0, c_e, a_silver_core_location);
  }
  public final NQName getChild_n() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NQName result = (NQName) common.Util.demand(child_n);
    child_n = result;
    return result;
  }
  /**
   * The cast throws ClassCastException if the forced value is not the '=' token.
   */
  public final TEqual_t getChild__G_0() {
    final TEqual_t result = (TEqual_t) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  public final NAppExpr getChild_e() {
    final NAppExpr result = (NAppExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child at the index. An index outside 0 to 2 yields null.
    switch(index) {
    case 0: return getChild_n();
    case 1: return getChild__G_0();
    case 2: return getChild_e();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field as is, without forcing.
    switch(index) {
    case 0: return child_n;
    case 1: return child__G_0;
    case 2: return child_e;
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
    return 3;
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
    // The key is a child index. Key 1 yields null because the token row is never allocated.
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds the node from undecorated n and e at positions 0 and 2, keeping the original token
   * and location. The result has a null origin and is not unique.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PannoExpr(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:annoExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:core:annoExpr";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // Each getChild call forces its child. A false from unify becomes an internal error that is
      // wrapped with the child's name.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_n())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'n\' of production \'silver:compiler:definition:core:annoExpr\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:annoExpr\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:annoExpr\'", e);
    }
    // Once the checks pass, the result is always the AnnoExpr type.
    return new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
  }
  /**
   * Every slot stays null until this runs. Each slot is written directly.
   */
  static void initProductionAttributeDefinitions() {
    // The annotation name and its value.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // With n unparsing to "x" and the value to "1", the result is "x=1". No spaces are added
        // around '=', unlike the " && " in Pand.
        return new common.StringCatter((common.StringCatter) context.childDecorated(PannoExpr.i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter("="), (common.StringCatter) context.childDecorated(PannoExpr.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr)));
      }
    };
    // The names the value uses; the annotation name is not a variable.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr] == null) {
      // The collection is created only when the slot is empty; otherwise this production just sets
      // the base of the existing one.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base is exactly e's list, passed through unchanged.
        return context.childDecorated(PannoExpr.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
      }
    });
    // The value is checked in the application's context, with the substitution threaded through
    // it; then its type is unified with the type of the function's named parameter of this name.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // s is the value's upSubst. Because downSubst is copied into e below, s already carries
        // everything known before this argument was checked.
        final Object s = context.childDecorated(PannoExpr.i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
        // The head of the value's exprs is the decorated expression whose typerep is compared. An
        // empty list is the left-out case that the guard below returns early on.
        final common.ConsCell args = (common.ConsCell) context.childDecorated(PannoExpr.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr);
        // The function's typerep is read lazily from the appFunction node, and s is applied before
        // the search so that type variables solved while checking the value are resolved. The
        // parameter is looked up by the string form of n's name.
        final Object expected = namedParamType(silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr)).contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s), context.childDecorated(PannoExpr.i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
        // A name the function does not have, or an argument left out, unifies nothing.
        if (expected == null || args.nil()) {
          return s;
        }
        // Unifies the parameter type with the value's type, both under s, and composes that result
        // after s. For example, if the parameter is Integer and the value's type is a
        // still-unbound variable, upSubst is s extended by binding that variable to Integer.
        return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), s, silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), expected, s), silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode) args.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s)));
      }
    };
    // The errors of the value, then, under the final substitution, a name that is not one of the
    // function's named parameters or a value of another type than the parameter's.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base holds the errors of every expression in e's exprs, concatenated in list order
        // through flatMap with the List monoid. An empty exprs list gives an empty base.
        return silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
          public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Each element is forced with demandIndex and must be a decorated Expr.
            return (common.ConsCell) ((common.DecoratedNode) common.Util.demandIndex(args, 0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
          }
          public final common.TypeRep getType() {
            // Describes the lambda as a function from a decorated Expr to a list of Message.
            // toString only labels it.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:core:Expr.sv";
          }
        }, context.childDecoratedSynthesizedLazy(PannoExpr.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr));
      }
    });
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr]).addPiece(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // This piece uses finalSubst inherited from the parent, not the threaded s that upSubst
        // uses.
        final Object finalSubst = context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr);
        final common.DecoratedNode fn = (common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appFunction__ON__silver_compiler_definition_core_AnnoExpr);
        final Object fnType = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), fn.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // The function type is decorated only to read isError. When it is an error type the piece
        // is empty, so a function that already failed adds no further message for each named
        // argument.
        if (((Boolean) ((common.Decorable) fnType).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue()) {
          return common.ConsCell.nil;
        }
        final String n = context.childDecorated(PannoExpr.i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
        final String f = fn.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
        // Messages carry this node's own location annotation.
        final Object loc = ((NAnnoExpr) context.getNode()).getAnno_silver_core_location();
        // This is the same lookup as in upSubst, but on fnType under finalSubst. Null here covers
        // an unknown name, and also a fnType that is not a function type; both get the message
        // below.
        final Object expected = namedParamType(fnType, n);
        if (expected == null) {
          // For example, n "size" with a function unparsing to "mk" gives "Function 'mk' has no
          // named parameter 'size'".
          return new common.ConsCell(new silver.langutil.Perr(false, loc, new common.StringCatter("Function '" + f + "' has no named parameter '" + n + "'")), common.ConsCell.nil);
        }
        final common.ConsCell args = (common.ConsCell) context.childDecorated(PannoExpr.i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr);
        // A left-out value produces no message here; the value's own errors come only from the
        // base.
        if (args.nil()) {
          return common.ConsCell.nil;
        }
        // The value's type, brought up to date with finalSubst so that it is compared on the same
        // footing as expected.
        final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode) args.head()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), finalSubst);
        // A failure flag of false means the two types unify, so the piece is empty. Only a failed
        // unification falls through to the message.
        if (!((Boolean) silver.compiler.definition.type.Punify.invoke(new common.OriginContext(context.getNode(), null), expected, actual).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
          return common.ConsCell.nil;
        }
        // The message names the argument and the function, then both types as prettyType renders
        // them, the expected type first.
        return new common.ConsCell(new silver.langutil.Perr(false, loc, new common.StringCatter("Named argument '" + n + "' of function '" + f + "' expected " + silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), expected) + " but argument is of type " + silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), actual))), common.ConsCell.nil);
      }
    });
    // The value is checked in the application's context.
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    // downSubst goes into the value unchanged. The value's checking therefore starts from the
    // substitution this argument was given, and its upSubst, read as s above, continues from that.
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
    // finalSubst also goes down unchanged, so the value's own errors use the same final
    // substitution as the checks above.
    childInheritedAttributes[PannoExpr.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr);
      }
    };
  }

  /**
   * The type of the named parameter n of the function type fnType: a function type is the function
   * type constructor applied to the positional input types, then to the named ones in the order of
   * its named parameters, then to the result type. A named parameter of an annotation has the
   * annotation's full name, so it is n when that ends in ':' n. Null when fnType is not a function
   * type with such a named parameter.
   */
  static Object namedParamType(final Object fnType, final String n) {
    // Collects the type arguments in application order, the first applied first.
    final java.util.LinkedList<Object> applied = new java.util.LinkedList<Object>();
    // Forces fnType in case it is still a thunk.
    Object t = common.Util.demand(fnType);
    // Each PappType is constructor c applied to argument a. Walking down c while adding each a at
    // the front reverses the walk, which runs from the outermost application inward. Example: for
    // F applied to Integer, then Location, then String, the walk meets String first and ends with
    // applied = [Integer, Location, String] and t = F.
    while (t instanceof silver.compiler.definition.type.PappType) {
      applied.addFirst(((silver.compiler.definition.type.PappType) t).getChild_a());
      t = ((silver.compiler.definition.type.PappType) t).getChild_c();
    }
    // Any other head, such as a type variable or an error type, has no named parameters to search.
    if (!(t instanceof silver.compiler.definition.type.PfunctionType)) {
      return null;
    }
    // Positional parameters come first, so the first named parameter's type sits at index params.
    // In the example, F has 1 positional parameter and named list [silver:core:location], so i
    // starts at 1.
    int i = ((Integer) ((silver.compiler.definition.type.PfunctionType) t).getChild_params()).intValue();
    for (final Object p : ((silver.compiler.definition.type.PfunctionType) t).getChild_namedParams().toList()) {
      final String param = common.Util.demand(p).toString();
      // Either the full name or a suffix after ':' matches, and the first match wins. In the
      // example, n "location" matches "silver:core:location", and the result is applied.get(1),
      // which is Location.
      if (param.equals(n) || param.endsWith(":" + n)) {
        // A function type applied to fewer types than its parameters has no entry at index i,
        // which also gives null.
        return i < applied.size() ? applied.get(i) : null;
      }
      // Keeps i at the index in applied of the next named parameter.
      i++;
    }
    return null;
  }
  
  /**
   * Reflection entry point for this production, shaped like the one in Pand.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PannoExpr> {
    public PannoExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
        // A requested type that does not unify with AnnoExpr fails before any child is touched.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annoExpr AST.");
      }
      // This is checked first, so childASTs[0] to childASTs[2] below are in range.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annoExpr expected 3 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Exactly the location annotation must be present, and under its full name.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:annoExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_n = null;
      try { 
        // Each child is reified against its declared type. A failure is rethrown with the child's
        // name, the child count and the child's index.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "n", 3, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "_G_0", 3, 1, e);
      }
      Object c_e = null;
      try { 
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The annotation is reified from the first annotation AST; a failure names the annotation.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:annoExpr", "silver:core:location", e);
      }
      // Built with a null origin and as not unique.
      return new PannoExpr(c_n, c__G_0, c_e, a_silver_core_location);
    }
    public PannoExpr constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // There is no length check, so short arrays throw ArrayIndexOutOfBoundsException.
      final Object c_n = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_e = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PannoExpr(c_n, c__G_0, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:annoExpr";
    }
    public common.RTTIManager.Nonterminalton<NAnnoExpr> getNonterminalton() {
      return NAnnoExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // The signature as the grammar writes it, with a trailing space.
      return "top::AnnoExpr ::= n::QName '=' e::AppExpr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PannoExpr> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PannoExpr> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAnnoExpr> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAnnoExpr> {
    /**
     * There is no arity check. c[0] to c[2] become n, the token and e.
     */
    public final NAnnoExpr invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PannoExpr(c[0], c[1], c[2], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A function type with 3 positional parameters and the named "location", applied to QName,
      // Equal_t and AppExpr, then to Location for the named slot, and finally to the result
      // AnnoExpr. The Location lands at index 3, the number of positional parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:AppExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AnnoExpr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:annoExpr";
    }
  }
}
