/*
 * Implements the lambda expression: a node holds the lambda keyword, a parameter signature, the
 * arrow and a body expression. initProductionAttributeDefinitions installs its equations in shared
 * static tables. They build the unparsed text, take errors and the outgoing substitution from the
 * body, and give the lambda a function type built from the parameter types and the body's type.
 * The body is decorated in a new scope that holds one value declaration per parameter. All the
 * lambda's other inherited attributes pass to the body unchanged, except isRoot. Prodleton and
 * Factory build nodes from ASTs or positional arrays, checking the shape first.
 */
package silver.compiler.modification.lambda_fn;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionRHS;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:lambda_fn:lambda_c
 * top::Expr ::= l::Lambda_kwd params::ProductionRHS arr::Arrow_t e::Expr
 *
 * The lambda expression as written: '\\' params '->' e.
 */
public final class Plambda_c extends NExpr {
  /**
   * Child positions: keyword 0, parameters 1, arrow 2 and body 3. The equations, evalUndecorate
   * and reify all depend on this order.
   */
  public static final int i_l = 0;
  public static final int i_params = 1;
  public static final int i_arr = 2;
  public static final int i_e = 3;
  /**
   * Entries 0 and 2, for the keyword and arrow children, are null; only params and e name
   * nonterminal types.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:ProductionRHS", null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambda_c;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by Expr's synthesized attribute numbers. Only unparse, errors, upSubst and typerep get
   * equations here.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Four rows, one per child. The static block gives arrays only to params and e, and only e's row
   * receives equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized for Expr's inherited attributes and handed out by getForwardInheritedAttributes,
   * although this production never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by its child's own nonterminal, so the slot index of an equation must be
    // an inherited attribute number of that nonterminal.
    childInheritedAttributes[1] = new Lazy[NProductionRHS.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field holds the constructor argument until its getter forces it and stores the result
   * back.
   */
  private Object child_l;
  private Object child_params;
  private Object child_arr;
  private Object child_e;

  /**
   * Children are kept unforced. The location annotation and the uniqueness flag go to the NExpr
   * constructor.
   */
  public Plambda_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_l = c_l;
    this.child_params = c_params;
    this.child_arr = c_arr;
    this.child_e = c_e;
  }
  public Plambda_c(final NOriginInfo origin, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }
  public Plambda_c(final boolean isUniqueInvocation, final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }
  /**
   * Shortest form: origin is null and the invocation is not unique.
   */
  public Plambda_c(final Object c_l, final Object c_params, final Object c_arr, final Object c_e, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_l, c_params, c_arr, c_e, a_silver_core_location);
  }

  /**
   * Forces the keyword child and overwrites the stored thunk with the value, so the next call
   * skips evaluation. The cast throws ClassCastException on a value of another type.
   */
  public final TLambda_kwd getChild_l() {
    final TLambda_kwd result = (TLambda_kwd) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  /**
   * Forces the parameter signature. The equations below read it decorated through the context, not
   * through this getter.
   */
  public final NProductionRHS getChild_params() {
    final NProductionRHS result = (NProductionRHS) Util.demand(this.child_params);
    this.child_params = result;
    return result;
  }

  public final TArrow_t getChild_arr() {
    final TArrow_t result = (TArrow_t) Util.demand(this.child_arr);
    this.child_arr = result;
    return result;
  }

  /**
   * Same force-and-store pattern for the body. evalUndecorate and the equations reach the body
   * through the decorated context instead.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Switches on the named child indices; any other index yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_l: return getChild_l();
      case i_params: return getChild_params();
      case i_arr: return getChild_arr();
      case i_e: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the stored object as it is, which may be a thunk that has not run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_l: return child_l;
      case i_params: return child_params;
      case i_arr: return child_arr;
      case i_e: return child_e;
      default: return null;
    }
  }

  /**
   * None of the four children has a declaration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Must match the four child indices, Prodleton.getChildCount and the child-count check in reify.
   */
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Reads the shared table; an attribute with no equation here gives null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new Plambda_c(child_l, context.childUndecoratedLazy(1), child_arr, context.childUndecoratedLazy(3), anno_silver_core_location);
  }

  /**
   * Fixed at false for every lambda node.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller asks for a forward even though hasForward returned false.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:lambda_fn:lambda_c erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * All local lookups go to static tables that every lambda node shares.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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

  /**
   * Fully qualified name, the same text used in this class's error messages.
   */
  @Override
  public String getName() {
    return "silver:compiler:modification:lambda_fn:lambda_c";
  }

  /**
   * Forces all four children, keyword and arrow included, and checks each against its declared
   * type in order. The first mismatch is rethrown naming that child, so if both 'l' and 'params'
   * fail, the message names 'l'.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), Reflection.getType(getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(getChild_params()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), Reflection.getType(getChild_arr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'arr' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambda_c'", e);
    }
    // With every child checked, the lambda node itself is an Expr.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs every equation into the shared tables. Before it runs, lookups for these attributes
   * return null.
   */
  static void initProductionAttributeDefinitions() {
    // "\\" params "-> " e, as written; the parameters end in a space of their own.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The append calls nest to the right. The backslash is joined to a thunk that joins the
        // params text to a thunk joining "-> " with the body text. For params text "x::Integer "
        // and body text "x", the result is a backslash followed by "x::Integer -> x".
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("\\"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_params, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("-> "), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // The errors of the body.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      // Created only while the slot is still empty, so a collection attribute already installed at
      // this index is kept and only its base is set.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base value is exactly the body's errors; this equation adds nothing of its own.
        return context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    // Type checking goes through the body, which starts from the lambda's own substitution.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // A lambda has the function type from its parameters' types to its body's type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Worked case: with two parameters of types A and B and a body of type C, appTypes
        // receives functionType(2, []) and the list [A, B, C].
        return ((NodeFactory) Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.PfunctionType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The arity is the length of the params' inputElements list, counted without
                // decorating any element.
                return new silver.core.Isilver_core_Length_List_a0().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_params, silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)}, null);
              }
            }), ConsCell.nil);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The parameter types mapped from inputElements are appended in front of a one-element
            // list holding the body's typerep, so the body's type always comes last.
            return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<silver.compiler.definition.type.NType>() {
                  public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    // Each element is decorated under this lambda's context with no inherited
                    // attributes supplied, and then its typerep is read.
                    return (silver.compiler.definition.type.NType) ((common.Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:type:Type"));
                  }
                  public final String toString() {
                    // Fixed text returned when this function value is printed.
                    return "lambda at silver:compiler:modification:lambda_fn:Lambda.sv";
                  }
                }, context.childDecoratedSynthesizedLazy(i_params, silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)}, null);
              }
            }), new ConsCell(context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), ConsCell.nil)}, null);
          }
        })}, null);
      }
    };
    // The body sees the parameters, each declared with its type, in a scope of its own over the
    // lambda's environment.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.env.PnewScopeEnv(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // One map over inputElements gives one value Def per parameter, in parameter order;
            // parameters x and y yield the Def for x and then the one for y.
            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<silver.compiler.definition.env.NDef>() {
              public final silver.compiler.definition.env.NDef invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Each element is decorated once here, and the name and typerep thunks of its
                // declaration share that decoration.
                final DecoratedNode elem = ((common.Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null);
                return new silver.compiler.definition.env.PvalueDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The declaration takes the element's name and typerep, two empty lists,
                        // the grammarName inherited by the lambda, and the lambda's own location.
                        // So every parameter reports the lambda's position, not its own.
                        return new silver.compiler.definition.env.PglobalValueDcl(false, elem.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), common.ConsCell.nil, common.ConsCell.nil, elem.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), ((NExpr) context.getNode()).getAnno_silver_core_location());
                      }
                    }));
                  }
                }));
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:Def"));
              }
              public final String toString() {
                return "lambda at silver:compiler:modification:lambda_fn:Lambda.sv";
              }
            }, context.childDecoratedSynthesizedLazy(i_params, silver.compiler.definition.core.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_core_ProductionRHS)}, null);
          }
        }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
      }
    };
    // The rest of the body's context is the lambda's own, but for isRoot.
    childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The parameter declarations above read this same grammarName from the lambda, so the body and
    // its parameters agree on it.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The body is evaluated where the lambda is applied, not as the root of an equation.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
      }
    };
    // compiledGrammars and config reach the body exactly as the lambda received them.
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
      }
    };
    // downSubst and finalSubst flow to the body unchanged. With upSubst taken back from the body,
    // the lambda adds no step between the substitution it receives and the one it returns.
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
  }

  public static final RTTIManager.Prodleton<Plambda_c> prodleton = new Prodleton();

  /**
   * Runtime type information: rebuilds a lambda node from an AST and describes the production's
   * shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Plambda_c> {
    @Override
    public Plambda_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; annotation names and ASTs must pair up by
      // index.
      assert annotationNames.length == annotationASTs.length;
      // The requested resultType must unify with Expr; a request for any other nonterminal fails
      // before any child is read.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambda_c AST.");
      }
      // Exactly four child ASTs are needed, in the order keyword, params, arrow, body.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // location is the only annotation accepted. Arrays.equals rejects an empty list and any
      // extra name.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:lambda_fn:lambda_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown naming the child,
      // the count 4 and its index, for example 'e' at index 3.
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "l", 4, 0, e);
      }
      Object c_params = null;
      try {
        c_params = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "params", 4, 1, e);
      }
      Object c_arr = null;
      try {
        c_arr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "arr", 4, 2, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "e", 4, 3, e);
      }
      // The name check above guarantees that annotationASTs[0] is the location, so it is read as a
      // Location.
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambda_c", "silver:core:location", e);
      }
      // Uses the five-argument constructor, so origin is null and the node is not marked unique.
      return new Plambda_c(c_l, c_params, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public Plambda_c constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks the children in order, then restarts at zero for the annotations array.
      // No lengths are checked, so short arrays throw on indexing.
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_params = children[counter];
      counter++;
      final Object c_arr = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Plambda_c(c_l, c_params, c_arr, c_e, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:lambda_fn:lambda_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    /**
     * The production's signature as text, ending in a trailing space.
     */
    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= l::Lambda_kwd params::ProductionRHS arr::Arrow_t e::Expr ";
    }

    /**
     * Four children and one annotation, which must agree with constructDirect and Factory.
     */
    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Returns the shared static Prodleton.
   */
  @Override
  public RTTIManager.Prodleton<Plambda_c> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds a lambda node from positional children and the location annotation.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on. The children go in the order l, params, arr, e, and
      // annotations[0] is the location.
      return new Plambda_c(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // Applies a function type of four positional parameters plus the named parameter location to
      // the four child types, then Location, then the result Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:lambda_fn:Lambda_kwd")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:lambda_fn:lambda_c";
    }
  }
}
