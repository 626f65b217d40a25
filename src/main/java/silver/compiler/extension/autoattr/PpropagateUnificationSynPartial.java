/*
 * Defines a ProductionStmt production whose three children are an inherited-attribute name string,
 * an already-decorated QName for the attribute being defined, and a synthesized-attribute name
 * string. The production forwards to a tree that evalForward builds on demand. That tree reads the
 * enclosing production's signature through the inherited frame and looks names up in the inherited
 * env. It produces an attribute definition that sets the QName attribute on the output element to
 * a case match over the output's inh attribute. Static tables hold the equations shared by every
 * instance. The nested Prodleton and Factory rebuild instances from reified ASTs or positional
 * argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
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
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * The only per-instance state is the three child slots inherited through the constructor;
 * everything else a node needs, such as equation tables, local-attribute tables and the reflection
 * helpers, is static and shared by every node of this production, so changing one of those tables
 * affects all of them at once.
 */
public final class PpropagateUnificationSynPartial extends NProductionStmt {
  
  /**
   * Positions of the three children: 0 is the inh name, 1 the QName and 2 the syn name. The same
   * numbers appear as literals in getChild, getChildLazy and the context.childAsIsLazy and
   * childDecoratedLazy calls inside evalForward and evalUndecorate. Reordering the children means
   * updating all of those places together, along with the reify and constructDirect order.
   */
  public static final int i_inh = 0;
  public static final int i_synPartial = 1;
  public static final int i_syn = 2;
  
  /**
   * One entry per child, and every entry is null; Prodleton.getChildTypes returns this array as
   * is. Its length has to stay equal to the child count of 3 reported by getNumberOfChildren and
   * getChildCount.
   */
  public static final String[] childTypes = new String[] {
    null,
    null,
    null,
  };
  
  /**
   * Number of local attributes, taken from the package Init counter. It sizes every local table
   * declared below. These tables must all keep this same length, because getLocal,
   * getLocalDecSite, getLocalIsForward and getNameOfLocalAttr all index them with the same key. If
   * the count is zero, every one of those accessors throws ArrayIndexOutOfBoundsException for any
   * key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial;
  /**
   * Local attribute names by index, read back through getNameOfLocalAttr. Java starts every slot
   * as null, so a name appears here only once something stores it.
   */
  public static final String[] occurs_local = new String[PpropagateUnificationSynPartial.num_local_attrs];
  
  /**
   * Synthesized-attribute equations for this production, indexed by ProductionStmt's
   * synthesized-attribute numbering and shared by every instance because the array is static.
   * initProductionAttributeDefinitions stores the unparse equation here. Any slot without an
   * equation reads back as null through getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child. The static block allocates a row only for child 1, the QName. Rows 0 and 2
   * stay null, since those children are plain strings and take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  /**
   * Local-attribute equations, their decoration sites and their inherited-attribute rows, all
   * indexed by local key and all of length num_local_attrs.
   */
  public static final Lazy[] localAttributes = new Lazy[PpropagateUnificationSynPartial.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PpropagateUnificationSynPartial.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateUnificationSynPartial.num_local_attrs][];
  /**
   * Inherited-attribute equations applied to the forwarded tree, indexed like ProductionStmt's
   * inherited attributes and handed out by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Per-local flag read by getLocalIsForward; Java initializes every entry to false.
   */
  public static final boolean[] localIsForward = new boolean[PpropagateUnificationSynPartial.num_local_attrs];
  /**
   * One entry per child, holding -1 for all three. The length must follow the child count in the
   * same way childTypes does.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
  };
  /**
   * Per-local counterpart of the array above, left zero-filled at length num_local_attrs.
   */
  public static final int[] localInhContextTypeVars = new int[PpropagateUnificationSynPartial.num_local_attrs];
  
  /**
   * Reflection helper for this production, assigned once in the static block and returned by
   * getProdleton.
   */
  public static final RTTIManager.Prodleton<PpropagateUnificationSynPartial> prodleton;
  /**
   * Factory used when the production is called as a function value; it is also assigned once in
   * the static block.
   */
  public static final NodeFactory<NProductionStmt> factory;
  
  static {
    // Static field initializers run in textual order before this block, so the tables above
    // already exist here. The row for child 1 is sized to QName's inherited-attribute count, so
    // index values taken from NQName stay inside it. The Prodleton and Factory are created
    // afterwards so that the final fields are set exactly once.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }
  
  /**
   * Each child slot holds either an unevaluated thunk or an already-computed value. The typed
   * getters overwrite the slot with the forced value, so a child is evaluated at most once per
   * node through those getters.
   */
  private Object child_inh;
  private Object child_synPartial;
  private Object child_syn;
  
  /**
   * Main constructor. It hands isUniqueInvocation and the location to the NProductionStmt
   * superclass and stores the three children exactly as given, without forcing them. Laziness is
   * kept until something asks for a child.
   */
  public PpropagateUnificationSynPartial(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object location) {
    super(isUniqueInvocation, location);
    this.child_inh = c_inh;
    this.child_synPartial = c_synPartial;
    this.child_syn = c_syn;
  }
  
  /**
   * Overload that fixes isUniqueInvocation to false and keeps the given origin.
   */
  public PpropagateUnificationSynPartial(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object location) {
    this(origin, /*isUniqueInvocation*/false, c_inh, c_synPartial, c_syn, location);
  }
  
  /**
   * Overload that passes a null origin and keeps the given isUniqueInvocation.
   */
  public PpropagateUnificationSynPartial(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object location) {
    this(/*origin*/null, isUniqueInvocation, c_inh, c_synPartial, c_syn, location);
  }
  
  /**
   * Shortest overload: null origin and isUniqueInvocation false. Prodleton.reify, constructDirect
   * and Factory.invoke all build nodes through it.
   */
  public PpropagateUnificationSynPartial(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object location) {
    this(/*origin*/null, c_inh, c_synPartial, c_syn, location);
  }
  
  /**
   * Forces the inh child with Util.demand, casts it to StringCatter and writes the result back
   * into the field so that later calls skip evaluation. If the stored value is not a StringCatter,
   * the cast throws ClassCastException before the field is updated.
   */
  public final StringCatter getChild_inh() {
    final StringCatter result = (StringCatter) Util.demand(this.child_inh);
    this.child_inh = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern as the inh getter. Child 1 is declared as a Decorated QName, so
   * the forced value is expected to be a DecoratedNode; it is not decorated again here.
   */
  public final DecoratedNode getChild_synPartial() {
    final DecoratedNode result = (DecoratedNode) Util.demand(this.child_synPartial);
    this.child_synPartial = result;
    return result;
  }
  
  /**
   * Force-and-cache getter for the syn name. It is used by getChild and getType, while evalForward
   * reads this child lazily through the context instead.
   */
  public final StringCatter getChild_syn() {
    final StringCatter result = (StringCatter) Util.demand(this.child_syn);
    this.child_syn = result;
    return result;
  }
  
  /**
   * Forcing accessor used by generic runtime code. It goes through the typed getters, so calling
   * it also caches each child.
   */
  @Override
  public Object getChild(final int i) {
    // An index outside 0 to 2 falls to the default branch and yields null instead of throwing; for
    // example getChild(3) returns null.
    switch (i) {
      case 0: return this.getChild_inh();
      case 1: return this.getChild_synPartial();
      case 2: return this.getChild_syn();
      default: return null;
    }
  }
  
  /**
   * Returns whatever is currently stored, a thunk or a cached value, without forcing it. This lets
   * callers pass a child along lazily; the context methods evalForward calls, such as
   * childAsIsLazy, are the lazy path used there.
   */
  @Override
  public Object getChildLazy(final int i) {
    // Indexes outside 0 to 2 yield null, the same as in getChild.
    switch (i) {
      case 0: return this.child_inh;
      case 1: return this.child_synPartial;
      case 2: return this.child_syn;
      default: return null;
    }
  }
  
  /**
   * The switch has only a default branch, so every index, including 0 to 2, yields null: no child
   * of this production has a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  
  /**
   * Must agree with the three child fields, the length of childTypes and childInhContextTypeVars,
   * and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads the shared static table with no bounds check. An index at or above
   * NProductionStmt.num_syn_attrs throws ArrayIndexOutOfBoundsException, and an attribute without
   * an equation returns null.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return PpropagateUnificationSynPartial.synthesizedAttributes[i];
  }
  /**
   * Returns the inherited-attribute row for local attribute i. A row that was never allocated
   * comes back as null, and a key outside num_local_attrs throws.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PpropagateUnificationSynPartial.localInheritedAttributes[i];
  }
  /**
   * Index 1 returns the QName's row allocated in the static block; indexes 0 and 2 return null
   * because the string children have no row.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PpropagateUnificationSynPartial.childInheritedAttributes[i];
  }
  /**
   * Gives the undecorated form of this statement: a PpropagateOneAttr over the undecorated QName
   * alone, so the inh and syn strings do not survive undecoration. Both constructor arguments are
   * thunks, so neither the undecoration of child 1 nor the location lookup runs until the new node
   * asks for them.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Thunk.transformUndecorate wraps the decorated child-1 thunk so that the undecorated term is
    // produced only when the new node demands it.
    return
        new PpropagateOneAttr(
          /*isUniqueInvocation*/false,
          Thunk.transformUndecorate(context.childDecoratedLazy(1)),
          // location
          new Thunk<Object>(
            new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // PgetTermThatWasDecorated returns the term this context decorates, here this
                // statement node, and the cast to Alocation exposes its location annotation. The
                // same idiom recurs throughout evalForward, so every built node that has no fixed
                // location carries this statement's own location.
                return 
                    ((Alocation)Util.<Alocation>uncheckedCast(
                        PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                            context))).
                      getAnno_silver_core_location();
              }
            }
          )
        );
  }
  /**
   * Returning true marks the production as forwarding, so the tree built by evalForward is the one
   * consulted for this statement's behaviour beyond the equations set here.
   */
  @Override
  public boolean hasForward() { return true; }
  // Forwards to `top.synPartial = case top.inh of prod(c2, ...) -> <all children match> | _ -> false end;`,
  // where a child matches by `c.syn` when syn occurs on its type and by `silver:core:eq(c, c2)` otherwise.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the PattributeDef with its children in order: defined-on LHS, "." token, attribute
    // name, "=" token, value expression, ";" token and location. Every child is wrapped in a
    // thunk, so building the outer node is cheap and each subtree, including the signature and env
    // lookups inside it, is computed only when the forwarded tree demands that child.
    return
        new PattributeDef(
          /*isUniqueInvocation*/false,
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The LHS is a PconcreteDefLHS holding a PqNameId for the output element's name. For
              // a signature such as `top::Expr ::= ...` it refers to `top`.
              return
                  new PconcreteDefLHS(
                    /*isUniqueInvocation*/false,
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The name is wrapped as a single-identifier PqNameId, with no
                        // qualification, because a signature element name is a plain local name.
                        return
                            new PqNameId(
                              /*isUniqueInvocation*/false,
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // PmakeName turns a string into a Name node at the given
                                  // location. The string comes from the signature chain in the
                                  // thunk below and the location from the fixed Ploc after it.
                                  return
                                      PmakeName.invoke(new OriginContext(context.getNode(), /*context*/null),
                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              // Reads frame, then its signature, then the
                                              // signature's outputElement, then that element's
                                              // elementName. Each intermediate value is decorated
                                              // with this context as parent and a null
                                              // inherited-attribute array before its synthesized
                                              // attribute is read. The statement must have
                                              // received a frame as an inherited attribute, or the
                                              // first lookup fails when the thunk is forced.
                                              return
                                                  ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).
                                                      decorate(context, (Lazy[])null).
                                                      synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).
                                                    decorate(context, (Lazy[])null).
                                                    synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).
                                                  decorate(context, (Lazy[])null).
                                                  synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                            }
                                          }),
                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                              // Fixed Ploc naming Unification.sv, used for the
                                              // Name node. The PqNameId and the LHS below reuse
                                              // the same values, so all three report one location.
                                              return new Ploc(false, new StringCatter("Unification.sv"), 75, 6, 75, 58, 2763, 2815);
                                            }
                                          }));
                                }
                              }),
                              // location
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // Location of the PqNameId, identical to the one given to the
                                  // Name.
                                  return new Ploc(false, new StringCatter("Unification.sv"), 75, 6, 75, 58, 2763, 2815);
                                }
                              })
                            );
                      }
                    }),
                    // location
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Location of the whole LHS, again the same fixed value.
                        return new Ploc(false, new StringCatter("Unification.sv"), 75, 6, 75, 58, 2763, 2815);
                      }
                    })
                  );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The "." token between the LHS and the attribute name, with its own fixed location;
              // only the lexeme and location are given.
              return
                  new TDot_t(
                    // lexeme
                    new StringCatter("."),
                    // location
                    new Ploc(false, new StringCatter("Unification.sv"), 75, 58, 75, 59, 2815, 2816)
                  );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The attribute being defined. Its qName child is new(child 1): an undecorated copy
              // of the decorated QName, which the new definition then decorates in its own
              // position instead of reusing the decorated child.
              return
                  new PqNameAttrOccur(
                    /*isUniqueInvocation*/false,
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // context.childDecoratedLazy(1) supplies the decorated QName lazily. Pnew
                        // strips the decoration, and Util.uncheckedCast performs no runtime type
                        // check, so a wrong value would surface only later where the result is
                        // used.
                        return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), /*context*/null),
                            context.childDecoratedLazy(1)));
                      }
                    }),
                    // location
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Fixed location for the attribute-name part of the definition.
                        return new Ploc(false, new StringCatter("Unification.sv"), 75, 59, 75, 82, 2816, 2839);
                      }
                    })
                  );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The "=" token separating the attribute reference from its value expression.
              return
                  new TEqual_t(
                    // lexeme
                    new StringCatter("="),
                    // location
                    new Ploc(false, new StringCatter("Unification.sv"), 75, 83, 75, 84, 2840, 2841)
                  );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The value is a PcaseExpr_c with children in order: "case" keyword, scrutinee list,
              // "of" keyword, optional leading bar, rule list, "end" keyword and location. Its
              // result is the Boolean built by the two rules further down.
              return
                  new PcaseExpr_c(
                    /*isUniqueInvocation*/false,
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The "case" keyword token, with a fixed location.
                        return
                            new TCase_kwd(
                              // lexeme
                              new StringCatter("case"),
                              // location
                              new Ploc(false, new StringCatter("Unification.sv"), 76, 8, 76, 12, 2850, 2854)
                            );
                      }
                    }),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // PexprsSingle holds exactly one scrutinee, which matches the
                        // single-pattern lists used by both rules below; a mismatch in count
                        // between scrutinees and patterns would not line up.
                        return
                            new PexprsSingle(
                              /*isUniqueInvocation*/false,
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // Scrutinee `out.inh`, where out is the signature's output name
                                  // and inh is the string in child 0. For example, with output
                                  // `top` and child 0 holding "myInh", the expression is
                                  // `top.myInh`.
                                  return
                                      new Paccess(
                                        /*isUniqueInvocation*/false,
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Left side of the access: the output name again,
                                            // wrapped as PbaseExpr of PqNameId. It is rebuilt here
                                            // rather than shared with the LHS, so it gets its own
                                            // location.
                                            return
                                                new PbaseExpr(
                                                  /*isUniqueInvocation*/false,
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return
                                                          new PqNameId(
                                                            /*isUniqueInvocation*/false,
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Same PmakeName pattern as for the LHS. The name
                                                                // string comes from the identical signature chain,
                                                                // paired with a different fixed location.
                                                                return
                                                                    PmakeName.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // Identical frame, signature, outputElement,
                                                                            // elementName chain as in the LHS. It is evaluated
                                                                            // again independently when this thunk is forced.
                                                                            return
                                                                                ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).
                                                                                    decorate(context, (Lazy[])null).
                                                                                    synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).
                                                                                  decorate(context, (Lazy[])null).
                                                                                  synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).
                                                                                decorate(context, (Lazy[])null).
                                                                                synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                          }
                                                                        }),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // Fixed location for the output-name reference
                                                                            // inside the scrutinee; the PqNameId and PbaseExpr
                                                                            // below reuse it.
                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 76, 13, 76, 65, 2855, 2907);
                                                                          }
                                                                        }));
                                                              }
                                                            }),
                                                            // location
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("Unification.sv"), 76, 13, 76, 65, 2855, 2907);
                                                              }
                                                            })
                                                          );
                                                    }
                                                  }),
                                                  // location
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("Unification.sv"), 76, 13, 76, 65, 2855, 2907);
                                                    }
                                                  })
                                                );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The "." token of the scrutinee access.
                                            return
                                                new TDot_t(
                                                  // lexeme
                                                  new StringCatter("."),
                                                  // location
                                                  new Ploc(false, new StringCatter("Unification.sv"), 76, 65, 76, 66, 2907, 2908)
                                                );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Right side of the access: the inh attribute name as
                                            // a PqNameAttrOccur over a single-identifier name.
                                            return
                                                new PqNameAttrOccur(
                                                  /*isUniqueInvocation*/false,
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return
                                                          new PqNameId(
                                                            /*isUniqueInvocation*/false,
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // context.childAsIsLazy(0) passes the inh string as
                                                                // a lazy value without decorating it, since a string
                                                                // child has nothing to decorate. The string is
                                                                // forced only when PmakeName needs it.
                                                                return
                                                                    PmakeName.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                        context.childAsIsLazy(0),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // Fixed location for the inh name; the PqNameId and
                                                                            // PqNameAttrOccur above reuse it.
                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 76, 66, 76, 76, 2908, 2918);
                                                                          }
                                                                        }));
                                                              }
                                                            }),
                                                            // location
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("Unification.sv"), 76, 66, 76, 76, 2908, 2918);
                                                              }
                                                            })
                                                          );
                                                    }
                                                  }),
                                                  // location
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("Unification.sv"), 76, 66, 76, 76, 2908, 2918);
                                                    }
                                                  })
                                                );
                                          }
                                        }),
                                        // location
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Location spanning the whole access expression.
                                            // PexprsSingle below reuses it.
                                            return new Ploc(false, new StringCatter("Unification.sv"), 76, 13, 76, 76, 2855, 2918);
                                          }
                                        })
                                      );
                                }
                              }),
                              // location
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("Unification.sv"), 76, 13, 76, 76, 2855, 2918);
                                }
                              })
                            );
                      }
                    }),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The "of" keyword token ending the scrutinee list.
                        return
                            new TOf_kwd(
                              // lexeme
                              new StringCatter("of"),
                              // location
                              new Ploc(false, new StringCatter("Unification.sv"), 76, 77, 76, 79, 2919, 2921)
                            );
                      }
                    }),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Optional leading bar placed before the first rule, carrying a fixed
                        // location.
                        return
                            new TOpt_Vbar_t(
                              // lexeme
                              new StringCatter("|"),
                              // location
                              new Ploc(false, new StringCatter("Unification.sv"), 77, 8, 77, 9, 2930, 2931)
                            );
                      }
                    }),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Rule list of exactly two rules, tried in order. The first matches values
                        // built by the very production containing this statement. The second, a
                        // wildcard, catches every other production and yields false.
                        return
                            new PmRuleList_cons(
                              /*isUniqueInvocation*/false,
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // First rule: a PmatchRule_c made of pattern list, "->" token,
                                  // body expression and location.
                                  return
                                      new PmatchRule_c(
                                        /*isUniqueInvocation*/false,
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // PpatternList_one holds the single production
                                            // pattern, matching the single scrutinee.
                                            return
                                                new PpatternList_one(
                                                  /*isUniqueInvocation*/false,
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // PprodAppPattern with children in order: production
                                                      // name, "(", sub-pattern list, ")" and location. It
                                                      // binds each child of the scrutinee value to a fresh
                                                      // variable.
                                                      return
                                                          new PprodAppPattern(
                                                            /*isUniqueInvocation*/false,
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // PqName takes the location first and then the name
                                                                // string. The name is the signature's fullName, so
                                                                // the pattern names the enclosing production itself.
                                                                // For example, fullName "foo:add" gives the pattern
                                                                // `foo:add(...)`.
                                                                return
                                                                    PqName.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // The pattern's production name uses this
                                                                            // statement's own location rather than a fixed one.
                                                                            return
                                                                                ((Alocation)Util.<Alocation>uncheckedCast(
                                                                                    PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                        context))).
                                                                                  getAnno_silver_core_location();
                                                                          }
                                                                        }),
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            // Reads frame, then signature, then fullName,
                                                                            // decorating each step with this context and no
                                                                            // inherited attributes. It needs the same inherited
                                                                            // frame as the LHS lookup.
                                                                            return
                                                                                ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).
                                                                                    decorate(context, (Lazy[])null).
                                                                                    synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).
                                                                                  decorate(context, (Lazy[])null).
                                                                                  synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
                                                                          }
                                                                        }));
                                                              }
                                                            }),
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // The "(" of the production pattern uses PbogusLoc,
                                                                // because this token stands for no written text. The
                                                                // other structural tokens in the pattern and the
                                                                // conjunction do the same.
                                                                return
                                                                    new TLParen_t(
                                                                      // lexeme
                                                                      new StringCatter("("),
                                                                      // location
                                                                      PbogusLoc.invoke(new OriginContext(context.getNode(), /*context*/null))
                                                                    );
                                                              }
                                                            }),
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Right fold over the mapped pattern variables with
                                                                // PpatternList_nil as the seed. For inputs [l, r] it
                                                                // yields more(l2, more(r2, nil)), giving `(l2, r2)`.
                                                                // With no input elements the result is just nil, so
                                                                // a nullary production gets the pattern `prod()`.
                                                                return
                                                                    Util.uncheckedCast(
                                                                      Pfoldr.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Partial application of PpatternList_more: the
                                                                              // comma token fills position 1, and
                                                                              // invokeNamedPartial then fills named index 0, the
                                                                              // location annotation. What remains is a
                                                                              // two-argument function that the fold calls with the
                                                                              // head pattern and the already-folded tail.
                                                                              return
                                                                                  PpatternList_more.factory.invokePartial(
                                                                                    new int[] {1},
                                                                                    new Object[] {
                                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // This one comma thunk is held by the partial
                                                                                          // application, so every list cell the fold builds
                                                                                          // reuses it. Its location is PbogusLoc.
                                                                                          return
                                                                                              new TComma_t(
                                                                                                // lexeme
                                                                                                new StringCatter(","),
                                                                                                // location
                                                                                                PbogusLoc.invoke(new OriginContext(context.getNode(), /*context*/null))
                                                                                              );
                                                                                        }
                                                                                      })
                                                                                    }).
                                                                                  invokeNamedPartial(
                                                                                    null,
                                                                                    new int[] {0},
                                                                                    new Object[] {
                                                                                      // location
                                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                          // Location annotation of each PpatternList_more
                                                                                          // cell: this statement's location.
                                                                                          return
                                                                                              ((Alocation)Util.<Alocation>uncheckedCast(
                                                                                                  PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                                      context))).
                                                                                                getAnno_silver_core_location();
                                                                                        }
                                                                                      })
                                                                                    });
                                                                            }
                                                                          }),
                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Fold seed: the empty pattern list, located at this
                                                                              // statement. It is all that remains when the
                                                                              // production has no input elements.
                                                                              return
                                                                                  new PpatternList_nil(
                                                                                    /*isUniqueInvocation*/false,
                                                                                    // location
                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                      @Override
                                                                                      public final Object eval() {
                                                                                        // The empty list takes its location from the
                                                                                        // statement as well, like the more-cells.
                                                                                        return
                                                                                            ((Alocation)Util.<Alocation>uncheckedCast(
                                                                                                PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                                    context))).
                                                                                              getAnno_silver_core_location();
                                                                                      }
                                                                                    })
                                                                                  );
                                                                            }
                                                                          }),
                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                              // Maps a lambda over the signature's input elements
                                                                              // through the List Functor instance's map member,
                                                                              // with null named arguments. Map keeps the list
                                                                              // order, so the nth pattern variable lines up with
                                                                              // the production's nth child.
                                                                              return
                                                                                  new Isilver_core_Functor_List().getMember_map().
                                                                                    invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                      new Object[] {
                                                                                        new NodeFactory<NPattern>() {
                                                                                          // Lambda body applied to one NamedSignatureElement.
                                                                                          // It returns a PvarPattern named after the element
                                                                                          // plus "2"; for example element `l` binds `l2`. The
                                                                                          // suffix keeps the pattern variable from shadowing
                                                                                          // the child's own name, which the rule body still
                                                                                          // uses next to it, as in `silver:core:eq(l, l2)`.
                                                                                          @Override
                                                                                          public final NPattern invoke(final OriginContext originCtx, final Object[] patternArgs, final Object[] namedArgs) {
                                                                                            return
                                                                                                new PvarPattern(
                                                                                                  /*isUniqueInvocation*/false,
                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                    @Override
                                                                                                    public final Object eval() {
                                                                                                      // PmakeName builds the variable's Name from the
                                                                                                      // appended string at a fixed location. originCtx
                                                                                                      // here is the one the map passes to the lambda, not
                                                                                                      // this statement's context.
                                                                                                      return
                                                                                                          PmakeName.invoke(originCtx,
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // String append through the String Semigroup
                                                                                                                  // instance's append member. The arguments are the
                                                                                                                  // element name and the literal "2", in that order,
                                                                                                                  // so the suffix goes at the end.
                                                                                                                  return
                                                                                                                      new Isilver_core_Semigroup_String().getMember_append().
                                                                                                                        invoke(originCtx,
                                                                                                                          new Object[] {
                                                                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                              @Override
                                                                                                                              public final Object eval() {
                                                                                                                                // Util.demandIndex forces the lambda's first
                                                                                                                                // argument, the list element. It is then decorated
                                                                                                                                // with this context as parent and no inherited
                                                                                                                                // attributes so its elementName can be read.
                                                                                                                                return
                                                                                                                                    ((Decorable)Util.demandIndex(patternArgs, 0)).
                                                                                                                                      decorate(context, (Lazy[])null).
                                                                                                                                      synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                                              }
                                                                                                                            }),
                                                                                                                            new StringCatter("2")
                                                                                                                          }, null);
                                                                                                                }
                                                                                                              }),
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // Fixed location for the variable's Name; the
                                                                                                                  // PvarPattern reuses the same values.
                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 85, 66, 85, 94, 3286, 3314);
                                                                                                                }
                                                                                                              }));
                                                                                                    }
                                                                                                  }),
                                                                                                  // location
                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                    @Override
                                                                                                    public final Object eval() {
                                                                                                      return new Ploc(false, new StringCatter("Unification.sv"), 85, 66, 85, 94, 3286, 3314);
                                                                                                    }
                                                                                                  })
                                                                                                );
                                                                                          }
                                                                                          // Runtime type of the lambda: a one-argument
                                                                                          // function from NamedSignatureElement to Pattern,
                                                                                          // with no named parameters.
                                                                                          @Override
                                                                                          public final TypeRep getType() {
                                                                                            return
                                                                                                new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
                                                                                          }
                                                                                          @Override
                                                                                          public final String toString() {
                                                                                            // Label the runtime shows when it prints this
                                                                                            // function value.
                                                                                            return "lambda at silver:compiler:extension:autoattr:Unification.sv:85:18";
                                                                                          }
                                                                                        },
                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                          @Override
                                                                                          public final Object eval() {
                                                                                            // The list being mapped: the signature's
                                                                                            // inputElements, read through the same frame and
                                                                                            // signature chain as the other lookups. The
                                                                                            // conjunction built for the rule body reads this
                                                                                            // list again on its own.
                                                                                            return
                                                                                                ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).
                                                                                                    decorate(context, (Lazy[])null).
                                                                                                    synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).
                                                                                                  decorate(context, (Lazy[])null).
                                                                                                  synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                                          }
                                                                                        })
                                                                                      }, null);
                                                                            }
                                                                          })));
                                                              }
                                                            }),
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Closing ")" of the production pattern, also at
                                                                // PbogusLoc.
                                                                return
                                                                    new TRParen_t(
                                                                      // lexeme
                                                                      new StringCatter(")"),
                                                                      // location
                                                                      PbogusLoc.invoke(new OriginContext(context.getNode(), /*context*/null))
                                                                    );
                                                              }
                                                            }),
                                                            // location
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // The production pattern takes this statement's
                                                                // location.
                                                                return
                                                                    ((Alocation)Util.<Alocation>uncheckedCast(
                                                                        PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                            context))).
                                                                      getAnno_silver_core_location();
                                                              }
                                                            })
                                                          );
                                                    }
                                                  }),
                                                  // location
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Fixed location covering the pattern list of the
                                                      // first rule.
                                                      return new Ploc(false, new StringCatter("Unification.sv"), 77, 10, 88, 37, 2932, 3429);
                                                    }
                                                  })
                                                );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The "->" token between the first rule's pattern and
                                            // its body.
                                            return
                                                new TArrow_kwd(
                                                  // lexeme
                                                  new StringCatter("->"),
                                                  // location
                                                  new Ploc(false, new StringCatter("Unification.sv"), 88, 38, 88, 40, 3430, 3432)
                                                );
                                          }
                                        }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Rule body: a right fold with Pand over the per-child
                                            // checks, seeded with true. For inputs [l, r] the body
                                            // is `l.syn && (r.syn && true)` when syn occurs on
                                            // both types. With no input elements the body is just
                                            // `true`, so a nullary production always matches.
                                            return
                                                Util.uncheckedCast(
                                                  Pfoldr.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                          // Partial application of Pand: the "&&" token fills
                                                          // position 1 and the location fills named index 0.
                                                          // The fold then supplies the left operand, this
                                                          // child's check, and the right operand, the folded
                                                          // rest.
                                                          return
                                                              Pand.factory.invokePartial(
                                                                new int[] {1},
                                                                new Object[] {
                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      // As with the comma, this single "&&" thunk is held
                                                                      // by the partial application and reused by every
                                                                      // conjunction the fold produces.
                                                                      return
                                                                          new TAnd_t(
                                                                            // lexeme
                                                                            new StringCatter("&&"),
                                                                            // location
                                                                            PbogusLoc.invoke(new OriginContext(context.getNode(), /*context*/null))
                                                                          );
                                                                    }
                                                                  })
                                                                }).
                                                              invokeNamedPartial(
                                                                null,
                                                                new int[] {0},
                                                                new Object[] {
                                                                  // location
                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                    @Override
                                                                    public final Object eval() {
                                                                      return
                                                                          ((Alocation)Util.<Alocation>uncheckedCast(
                                                                              PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                  context))).
                                                                            getAnno_silver_core_location();
                                                                    }
                                                                  })
                                                                });
                                                        }
                                                      }),
                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                          // The fold seed, a true constant whose token sits at
                                                          // PbogusLoc and whose node carries this statement's
                                                          // location.
                                                          return
                                                              new PtrueConst(
                                                                /*isUniqueInvocation*/false,
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return
                                                                        new TTrue_kwd(
                                                                          // lexeme
                                                                          new StringCatter("true"),
                                                                          // location
                                                                          PbogusLoc.invoke(new OriginContext(context.getNode(), /*context*/null))
                                                                        );
                                                                  }
                                                                }),
                                                                // location
                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return
                                                                        ((Alocation)Util.<Alocation>uncheckedCast(
                                                                            PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                                context))).
                                                                          getAnno_silver_core_location();
                                                                  }
                                                                })
                                                              );
                                                        }
                                                      }),
                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                          // Maps the per-child check lambda over the
                                                          // signature's input elements, again through the List
                                                          // Functor instance, so conjuncts follow the
                                                          // children's order.
                                                          return
                                                              new Isilver_core_Functor_List().getMember_map().
                                                                invoke(new OriginContext(context.getNode(), /*context*/null),
                                                                  new Object[] {
                                                                    new NodeFactory<NExpr>() {
                                                                      // Builds one child's check. Unlike the other parts,
                                                                      // the Pnull test runs right away when the lambda is
                                                                      // called, because it chooses which constructor to
                                                                      // return; this forces the occurs lookup for that
                                                                      // element. An empty lookup gives `silver:core:eq(c,
                                                                      // c2)`. A non-empty one gives `c.syn`, with syn
                                                                      // named by child 2.
                                                                      @Override
                                                                      public final NExpr invoke(final OriginContext originCtx, final Object[] exprArgs, final Object[] namedArgs) {
                                                                        // Pnull returns a Boolean that is true when the
                                                                        // lookup list is empty. booleanValue then selects
                                                                        // the branch: true leads to the eq call, false to
                                                                        // the attribute access.
                                                                        return
                                                                            Pnull.invoke(originCtx,
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // PgetOccursDcl looks up occurrences of the
                                                                                    // attribute named by child 2 on the element's type
                                                                                    // name in the statement's env. childAsIsLazy(2)
                                                                                    // passes that string without forcing it, and the env
                                                                                    // comes in lazily through contextInheritedLazy, so
                                                                                    // the lookup depends on the environment this
                                                                                    // statement was decorated with.
                                                                                    return
                                                                                        PgetOccursDcl.invoke(originCtx,
                                                                                            context.childAsIsLazy(2),
                                                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                              @Override
                                                                                              public final Object eval() {
                                                                                                // Reads the element's typerep, then that type's
                                                                                                // typeName, decorating each with this context and no
                                                                                                // inherited attributes. Types whose typeName finds
                                                                                                // no occurrence take the eq branch.
                                                                                                return
                                                                                                    ((Decorable)((Decorable)Util.demandIndex(exprArgs, 0)).
                                                                                                        decorate(context, (Lazy[])null).
                                                                                                        synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).
                                                                                                      decorate(context, (Lazy[])null).
                                                                                                      synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                                                                              }
                                                                                            }),
                                                                                            context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                                                                                  }
                                                                                })).booleanValue()
                                                                            ? new PapplicationExpr(
                                                                                /*isUniqueInvocation*/false,
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  // Then-branch: PapplicationExpr with function
                                                                                  // expression, "(", argument list, ")" and location.
                                                                                  // It stands for `silver:core:eq(c, c2)`, comparing a
                                                                                  // child with the matched value's corresponding
                                                                                  // child.
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return
                                                                                        new PbaseExpr(
                                                                                          /*isUniqueInvocation*/false,
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // The function name is built as nested PqNameCons
                                                                                              // nodes, silver then ":" then a further cons of
                                                                                              // core, ":" and the final identifier eq, giving the
                                                                                              // fully qualified `silver:core:eq`.
                                                                                              return
                                                                                                  new PqNameCons(
                                                                                                    /*isUniqueInvocation*/false,
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return
                                                                                                            new PnameIdLower(
                                                                                                              /*isUniqueInvocation*/false,
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // First name segment, the identifier token with
                                                                                                                  // lexeme "silver".
                                                                                                                  return
                                                                                                                      new TIdLower_t(
                                                                                                                        // lexeme
                                                                                                                        new StringCatter("silver"),
                                                                                                                        // location
                                                                                                                        new Ploc(false, new StringCatter("Unification.sv"), 96, 37, 96, 43, 3757, 3763)
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              // location
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 96, 37, 96, 43, 3757, 3763);
                                                                                                                }
                                                                                                              })
                                                                                                            );
                                                                                                      }
                                                                                                    }),
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        // Colon token after the first segment.
                                                                                                        return
                                                                                                            new TColon_t(
                                                                                                              // lexeme
                                                                                                              new StringCatter(":"),
                                                                                                              // location
                                                                                                              new Ploc(false, new StringCatter("Unification.sv"), 96, 43, 96, 44, 3763, 3764)
                                                                                                            );
                                                                                                      }
                                                                                                    }),
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        // Inner cons holding the second segment and the
                                                                                                        // final identifier.
                                                                                                        return
                                                                                                            new PqNameCons(
                                                                                                              /*isUniqueInvocation*/false,
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return
                                                                                                                      new PnameIdLower(
                                                                                                                        /*isUniqueInvocation*/false,
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            // Second segment, lexeme "core".
                                                                                                                            return
                                                                                                                                new TIdLower_t(
                                                                                                                                  // lexeme
                                                                                                                                  new StringCatter("core"),
                                                                                                                                  // location
                                                                                                                                  new Ploc(false, new StringCatter("Unification.sv"), 96, 44, 96, 48, 3764, 3768)
                                                                                                                                );
                                                                                                                          }
                                                                                                                        }),
                                                                                                                        // location
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 96, 44, 96, 48, 3764, 3768);
                                                                                                                          }
                                                                                                                        })
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // Colon token after the second segment.
                                                                                                                  return
                                                                                                                      new TColon_t(
                                                                                                                        // lexeme
                                                                                                                        new StringCatter(":"),
                                                                                                                        // location
                                                                                                                        new Ploc(false, new StringCatter("Unification.sv"), 96, 48, 96, 49, 3768, 3769)
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // Last segment, a PqNameId ending the qualified
                                                                                                                  // name.
                                                                                                                  return
                                                                                                                      new PqNameId(
                                                                                                                        /*isUniqueInvocation*/false,
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return
                                                                                                                                new PnameIdLower(
                                                                                                                                  /*isUniqueInvocation*/false,
                                                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                    @Override
                                                                                                                                    public final Object eval() {
                                                                                                                                      // The final identifier token, lexeme "eq".
                                                                                                                                      return
                                                                                                                                          new TIdLower_t(
                                                                                                                                            // lexeme
                                                                                                                                            new StringCatter("eq"),
                                                                                                                                            // location
                                                                                                                                            new Ploc(false, new StringCatter("Unification.sv"), 96, 49, 96, 51, 3769, 3771)
                                                                                                                                          );
                                                                                                                                    }
                                                                                                                                  }),
                                                                                                                                  // location
                                                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                    @Override
                                                                                                                                    public final Object eval() {
                                                                                                                                      return new Ploc(false, new StringCatter("Unification.sv"), 96, 49, 96, 51, 3769, 3771);
                                                                                                                                    }
                                                                                                                                  })
                                                                                                                                );
                                                                                                                          }
                                                                                                                        }),
                                                                                                                        // location
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 96, 49, 96, 51, 3769, 3771);
                                                                                                                          }
                                                                                                                        })
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              // location
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  // Location covering the inner part of the qualified
                                                                                                                  // name; the outer cons below covers the full name.
                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 96, 44, 96, 51, 3764, 3771);
                                                                                                                }
                                                                                                              })
                                                                                                            );
                                                                                                      }
                                                                                                    }),
                                                                                                    // location
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return new Ploc(false, new StringCatter("Unification.sv"), 96, 37, 96, 51, 3757, 3771);
                                                                                                      }
                                                                                                    })
                                                                                                  );
                                                                                            }
                                                                                          }),
                                                                                          // location
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              return new Ploc(false, new StringCatter("Unification.sv"), 96, 37, 96, 51, 3757, 3771);
                                                                                            }
                                                                                          })
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // The "(" of the call, at a fixed location.
                                                                                    return
                                                                                        new TLParen_t(
                                                                                          // lexeme
                                                                                          new StringCatter("("),
                                                                                          // location
                                                                                          new Ploc(false, new StringCatter("Unification.sv"), 96, 51, 96, 52, 3771, 3772)
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // Arguments are assembled by appending at the end:
                                                                                    // PoneAppExprs holds the first argument, and
                                                                                    // PsnocAppExprs adds a comma and the second. The
                                                                                    // call therefore gets (c, c2) in that order.
                                                                                    return
                                                                                        new PsnocAppExprs(
                                                                                          /*isUniqueInvocation*/false,
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              return
                                                                                                  new PoneAppExprs(
                                                                                                    /*isUniqueInvocation*/false,
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        // First argument, wrapped as a PpresentAppExpr
                                                                                                        // holding a plain name reference to the child
                                                                                                        // itself.
                                                                                                        return
                                                                                                            new PpresentAppExpr(
                                                                                                              /*isUniqueInvocation*/false,
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return
                                                                                                                      new PbaseExpr(
                                                                                                                        /*isUniqueInvocation*/false,
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return
                                                                                                                                new PqNameId(
                                                                                                                                  /*isUniqueInvocation*/false,
                                                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                    @Override
                                                                                                                                    public final Object eval() {
                                                                                                                                      return
                                                                                                                                          PmakeName.invoke(originCtx,
                                                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                @Override
                                                                                                                                                public final Object eval() {
                                                                                                                                                  // The child's own elementName, read from the element
                                                                                                                                                  // forced by demandIndex. For element `n` the first
                                                                                                                                                  // argument is `n`.
                                                                                                                                                  return
                                                                                                                                                      ((Decorable)Util.demandIndex(exprArgs, 0)).
                                                                                                                                                        decorate(context, (Lazy[])null).
                                                                                                                                                        synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                                                                }
                                                                                                                                              }),
                                                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                @Override
                                                                                                                                                public final Object eval() {
                                                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 73, 3772, 3793);
                                                                                                                                                }
                                                                                                                                              }));
                                                                                                                                    }
                                                                                                                                  }),
                                                                                                                                  // location
                                                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                    @Override
                                                                                                                                    public final Object eval() {
                                                                                                                                      return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 73, 3772, 3793);
                                                                                                                                    }
                                                                                                                                  })
                                                                                                                                );
                                                                                                                          }
                                                                                                                        }),
                                                                                                                        // location
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 73, 3772, 3793);
                                                                                                                          }
                                                                                                                        })
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              // location
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 73, 3772, 3793);
                                                                                                                }
                                                                                                              })
                                                                                                            );
                                                                                                      }
                                                                                                    }),
                                                                                                    // location
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 73, 3772, 3793);
                                                                                                      }
                                                                                                    })
                                                                                                  );
                                                                                            }
                                                                                          }),
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // The comma token between the two call arguments.
                                                                                              return
                                                                                                  new TComma_t(
                                                                                                    // lexeme
                                                                                                    new StringCatter(","),
                                                                                                    // location
                                                                                                    new Ploc(false, new StringCatter("Unification.sv"), 96, 73, 96, 74, 3793, 3794)
                                                                                                  );
                                                                                            }
                                                                                          }),
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // Second argument: the pattern variable bound by the
                                                                                              // first rule for this same child.
                                                                                              return
                                                                                                  new PpresentAppExpr(
                                                                                                    /*isUniqueInvocation*/false,
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return
                                                                                                            new PbaseExpr(
                                                                                                              /*isUniqueInvocation*/false,
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return
                                                                                                                      new PqNameId(
                                                                                                                        /*isUniqueInvocation*/false,
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return
                                                                                                                                PmakeName.invoke(originCtx,
                                                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                      @Override
                                                                                                                                      public final Object eval() {
                                                                                                                                        // Appends "2" to the element name exactly as the
                                                                                                                                        // pattern lambda does. The names must match,
                                                                                                                                        // otherwise the reference would not find the
                                                                                                                                        // variable bound by the pattern; for example `n`
                                                                                                                                        // pairs with `n2`.
                                                                                                                                        return
                                                                                                                                            new Isilver_core_Semigroup_String().getMember_append().
                                                                                                                                              invoke(originCtx,
                                                                                                                                                new Object[] {
                                                                                                                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                                    @Override
                                                                                                                                                    public final Object eval() {
                                                                                                                                                      return
                                                                                                                                                          ((Decorable)Util.demandIndex(exprArgs, 0)).
                                                                                                                                                            decorate(context, (Lazy[])null).
                                                                                                                                                            synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                                                                    }
                                                                                                                                                  }),
                                                                                                                                                  new StringCatter("2")
                                                                                                                                                }, null);
                                                                                                                                      }
                                                                                                                                    }),
                                                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                                      @Override
                                                                                                                                      public final Object eval() {
                                                                                                                                        return new Ploc(false, new StringCatter("Unification.sv"), 96, 75, 96, 103, 3795, 3823);
                                                                                                                                      }
                                                                                                                                    }));
                                                                                                                          }
                                                                                                                        }),
                                                                                                                        // location
                                                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          @Override
                                                                                                                          public final Object eval() {
                                                                                                                            return new Ploc(false, new StringCatter("Unification.sv"), 96, 75, 96, 103, 3795, 3823);
                                                                                                                          }
                                                                                                                        })
                                                                                                                      );
                                                                                                                }
                                                                                                              }),
                                                                                                              // location
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                @Override
                                                                                                                public final Object eval() {
                                                                                                                  return new Ploc(false, new StringCatter("Unification.sv"), 96, 75, 96, 103, 3795, 3823);
                                                                                                                }
                                                                                                              })
                                                                                                            );
                                                                                                      }
                                                                                                    }),
                                                                                                    // location
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return new Ploc(false, new StringCatter("Unification.sv"), 96, 75, 96, 103, 3795, 3823);
                                                                                                      }
                                                                                                    })
                                                                                                  );
                                                                                            }
                                                                                          }),
                                                                                          // location
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // Location covering both arguments of the call.
                                                                                              return new Ploc(false, new StringCatter("Unification.sv"), 96, 52, 96, 103, 3772, 3823);
                                                                                            }
                                                                                          })
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // Closing ")" of the eq call.
                                                                                    return
                                                                                        new TRParen_t(
                                                                                          // lexeme
                                                                                          new StringCatter(")"),
                                                                                          // location
                                                                                          new Ploc(false, new StringCatter("Unification.sv"), 96, 103, 96, 104, 3823, 3824)
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                // location
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("Unification.sv"), 96, 37, 96, 104, 3757, 3824);
                                                                                  }
                                                                                })
                                                                              )
                                                                            : new Paccess(
                                                                                /*isUniqueInvocation*/false,
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  // Else-branch: a Paccess building `c.syn`, where c
                                                                                  // is the child's element name and syn comes from
                                                                                  // child 2. It is used when the occurs lookup finds
                                                                                  // the attribute on the child's type.
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return
                                                                                        new PbaseExpr(
                                                                                          /*isUniqueInvocation*/false,
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              return
                                                                                                  new PqNameId(
                                                                                                    /*isUniqueInvocation*/false,
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return
                                                                                                            PmakeName.invoke(originCtx,
                                                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                  @Override
                                                                                                                  public final Object eval() {
                                                                                                                    // Child name for the access's left side, read from
                                                                                                                    // the element in the same way as for the eq call.
                                                                                                                    return
                                                                                                                        ((Decorable)Util.demandIndex(exprArgs, 0)).
                                                                                                                          decorate(context, (Lazy[])null).
                                                                                                                          synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                                  }
                                                                                                                }),
                                                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                  @Override
                                                                                                                  public final Object eval() {
                                                                                                                    return new Ploc(false, new StringCatter("Unification.sv"), 97, 37, 97, 58, 3864, 3885);
                                                                                                                  }
                                                                                                                }));
                                                                                                      }
                                                                                                    }),
                                                                                                    // location
                                                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                      @Override
                                                                                                      public final Object eval() {
                                                                                                        return new Ploc(false, new StringCatter("Unification.sv"), 97, 37, 97, 58, 3864, 3885);
                                                                                                      }
                                                                                                    })
                                                                                                  );
                                                                                            }
                                                                                          }),
                                                                                          // location
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              return new Ploc(false, new StringCatter("Unification.sv"), 97, 37, 97, 58, 3864, 3885);
                                                                                            }
                                                                                          })
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    // The "." token of the `c.syn` access.
                                                                                    return
                                                                                        new TDot_t(
                                                                                          // lexeme
                                                                                          new StringCatter("."),
                                                                                          // location
                                                                                          new Ploc(false, new StringCatter("Unification.sv"), 97, 58, 97, 59, 3885, 3886)
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return
                                                                                        new PqNameAttrOccur(
                                                                                          /*isUniqueInvocation*/false,
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              // PmakeQName turns the syn string from child 2 into
                                                                                              // the QName of the attribute, reading the child
                                                                                              // lazily through childAsIsLazy.
                                                                                              return
                                                                                                  PmakeQName.invoke(originCtx,
                                                                                                      context.childAsIsLazy(2),
                                                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                          return new Ploc(false, new StringCatter("Unification.sv"), 97, 59, 97, 70, 3886, 3897);
                                                                                                        }
                                                                                                      }));
                                                                                            }
                                                                                          }),
                                                                                          // location
                                                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            @Override
                                                                                            public final Object eval() {
                                                                                              return new Ploc(false, new StringCatter("Unification.sv"), 97, 59, 97, 70, 3886, 3897);
                                                                                            }
                                                                                          })
                                                                                        );
                                                                                  }
                                                                                }),
                                                                                // location
                                                                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return new Ploc(false, new StringCatter("Unification.sv"), 97, 37, 97, 70, 3864, 3897);
                                                                                  }
                                                                                })
                                                                              );
                                                                      }
                                                                      // Runtime type of the check lambda: a one-argument
                                                                      // function from NamedSignatureElement to Expr.
                                                                      @Override
                                                                      public final TypeRep getType() {
                                                                        return
                                                                            new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                                      }
                                                                      @Override
                                                                      public final String toString() {
                                                                        // Label shown when the runtime prints this function
                                                                        // value.
                                                                        return "lambda at silver:compiler:extension:autoattr:Unification.sv:94:16";
                                                                      }
                                                                    },
                                                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        // The input-element list read again for the
                                                                        // conjunction. It is the same signature list as the
                                                                        // pattern mapping uses, so the nth conjunct refers
                                                                        // to the nth pattern variable.
                                                                        return
                                                                            ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).
                                                                                decorate(context, (Lazy[])null).
                                                                                synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).
                                                                              decorate(context, (Lazy[])null).
                                                                              synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                      }
                                                                    })
                                                                  }, null);
                                                        }
                                                      })));
                                          }
                                        }),
                                        // location
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Location covering the whole first rule.
                                            return new Ploc(false, new StringCatter("Unification.sv"), 77, 10, 98, 52, 2932, 3953);
                                          }
                                        })
                                      );
                                }
                              }),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // The "|" token separating the two rules.
                                  return
                                      new TVbar_kwd(
                                        // lexeme
                                        new StringCatter("|"),
                                        // location
                                        new Ploc(false, new StringCatter("Unification.sv"), 99, 8, 99, 9, 3962, 3963)
                                      );
                                }
                              }),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // PmRuleList_one holds the last rule, so the list ends after the
                                  // wildcard.
                                  return
                                      new PmRuleList_one(
                                        /*isUniqueInvocation*/false,
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return
                                                new PmatchRule_c(
                                                  /*isUniqueInvocation*/false,
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return
                                                          new PpatternList_one(
                                                            /*isUniqueInvocation*/false,
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Wildcard pattern `_`, which matches any value the
                                                                // first rule rejected.
                                                                return
                                                                    new PwildcPattern(
                                                                      /*isUniqueInvocation*/false,
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return
                                                                              new TUnderScore_t(
                                                                                // lexeme
                                                                                new StringCatter("_"),
                                                                                // location
                                                                                new Ploc(false, new StringCatter("Unification.sv"), 99, 10, 99, 11, 3964, 3965)
                                                                              );
                                                                        }
                                                                      }),
                                                                      // location
                                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                          return new Ploc(false, new StringCatter("Unification.sv"), 99, 10, 99, 11, 3964, 3965);
                                                                        }
                                                                      })
                                                                    );
                                                              }
                                                            }),
                                                            // location
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("Unification.sv"), 99, 10, 99, 11, 3964, 3965);
                                                              }
                                                            })
                                                          );
                                                    }
                                                  }),
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return
                                                          new TArrow_kwd(
                                                            // lexeme
                                                            new StringCatter("->"),
                                                            // location
                                                            new Ploc(false, new StringCatter("Unification.sv"), 99, 12, 99, 14, 3966, 3968)
                                                          );
                                                    }
                                                  }),
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      // Fallback body `false`: a value built by any other
                                                      // production fails the check.
                                                      return
                                                          new PfalseConst(
                                                            /*isUniqueInvocation*/false,
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return
                                                                    new TFalse_kwd(
                                                                      // lexeme
                                                                      new StringCatter("false"),
                                                                      // location
                                                                      new Ploc(false, new StringCatter("Unification.sv"), 99, 15, 99, 20, 3969, 3974)
                                                                    );
                                                              }
                                                            }),
                                                            // location
                                                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("Unification.sv"), 99, 15, 99, 20, 3969, 3974);
                                                              }
                                                            })
                                                          );
                                                    }
                                                  }),
                                                  // location
                                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                      return new Ploc(false, new StringCatter("Unification.sv"), 99, 10, 99, 20, 3964, 3974);
                                                    }
                                                  })
                                                );
                                          }
                                        }),
                                        // location
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("Unification.sv"), 99, 10, 99, 20, 3964, 3974);
                                          }
                                        })
                                      );
                                }
                              }),
                              // location
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return new Ploc(false, new StringCatter("Unification.sv"), 77, 10, 99, 20, 2932, 3974);
                                }
                              })
                            );
                      }
                    }),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The "end" keyword closing the case.
                        return
                            new TEnd_kwd(
                              // lexeme
                              new StringCatter("end"),
                              // location
                              new Ploc(false, new StringCatter("Unification.sv"), 100, 8, 100, 11, 3983, 3986)
                            );
                      }
                    }),
                    // location
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Location spanning the whole case expression.
                        return new Ploc(false, new StringCatter("Unification.sv"), 76, 8, 100, 11, 2850, 3986);
                      }
                    })
                  );
            }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The ";" ending the attribute definition.
              return
                  new TSemi_t(
                    // lexeme
                    new StringCatter(";"),
                    // location
                    new Ploc(false, new StringCatter("Unification.sv"), 100, 11, 100, 12, 3986, 3987)
                  );
            }
          }),
          // location
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Location spanning the entire definition.
              return new Ploc(false, new StringCatter("Unification.sv"), 75, 6, 100, 12, 2763, 3987);
            }
          })
        );
  }
  
  /**
   * Returns the shared static array itself, not a copy, so writes through the result change it for
   * every instance.
   */
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  
  /**
   * Direct index into the static flags with no bounds check; a key outside num_local_attrs throws.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  /**
   * Returns the shared equation for local key, or null if none was stored.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  /**
   * Returns the shared decoration site for local key, or null if none was stored.
   */
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  /**
   * Same count that sizes every local table.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  /**
   * Returns the stored name for the index, or null if none was stored.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * Fully qualified production name. The Prodleton, Factory and getType messages use the same
   * string, so a rename has to change all of them.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
  }
  
  /**
   * Checks each child's runtime type against the declared signature: String, Decorated QName,
   * String. Each child is forced through its getter, which also caches it. The result is always
   * the plain ProductionStmt type, because no child type has a type variable that could flow into
   * it.
   */
  @Override
  public final TypeRep getType() {
    try {
      // TypeRep.unify returns false on a mismatch. That is turned into a SilverInternalError,
      // which the catch below wraps, together with any SilverException raised while forcing the
      // child, in a TraceException naming the child.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
    }
    try {
      // Child 1 must unify with a Decorated QName, matching its declaration.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_synPartial()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
    }
    try {
      // The syn child must be a String, the same check as for inh.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  
  /**
   * Fills the static unparse equation. It has to run before any statement of this production is
   * unparsed; until then the slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // Stored at ProductionStmt's unparse index, so every node of this production shares this one
    // Lazy.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds "propagate " followed by the QName's own unparse and ";". Its structure is nested
        // StringCatter pieces rather than a flat copy. For a QName unparsing as `myAttr` the
        // result is "propagate myAttr;".
        return new StringCatter(new StringCatter("propagate "),
            new StringCatter((StringCatter) context.childDecorated(1).
                synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
              new StringCatter(";")));
      }
    };
  }
  
  /**
   * Runtime reflection support. It rebuilds a node from a reified AST, builds one directly from
   * argument arrays, and reports the production's name, signature, child and annotation counts,
   * and tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateUnificationSynPartial> {
    @Override
    public PpropagateUnificationSynPartial reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled. Otherwise unequal lengths pass
      // silently at this point.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The expected result type must unify with ProductionStmt; otherwise the error reports both
      // types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateUnificationSynPartial AST.");
      }
      // Exactly three child ASTs are required; for example two or four children raise a
      // SilverError that states the actual count.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the same length and order, so the list must be exactly the single
      // name "silver:core:location"; a missing or extra annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_inh = null;
      try {
        // Reifies child 0 as a String using the supplied rules.
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "inh", 3, 0, e);
      }
      Object c_synPartial = null;
      try {
        // Child 1 is reified at the Decorated QName type it is declared with.
        c_synPartial = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "synPartial", 3, 1, e);
      }
      Object c_syn = null;
      try {
        // Child 2 is reified as a String, the same as child 0.
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "syn", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists here because the name check required exactly one annotation name and the
        // assertion expects matching array lengths.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so the node gets a null origin and isUniqueInvocation
      // false.
      return new PpropagateUnificationSynPartial(c_inh, c_synPartial, c_syn, a_silver_core_location);
    }
    
    /**
     * Takes children positionally, 0 to 2, then resets the counter and takes the location from
     * annos[0]. There is no length or type check: a short array throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    @Override
    public PpropagateUnificationSynPartial constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_inh = children[counter++];
      final Object c_synPartial = children[counter++];
      final Object c_syn = children[counter++];
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new PpropagateUnificationSynPartial(c_inh, c_synPartial, c_syn, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production, matching the child types that getType and
      // reify check.
      return "top::ProductionStmt ::= inh::String synPartial::Decorated! QName syn::String ";
    }
    
    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and the three children reify expects.
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      // One annotation, the location, matching reify's expected name list.
      return 1;
    }
    
    public String[] getOccursInh() {
      return PpropagateUnificationSynPartial.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      // Returns the shared all-null child-type array.
      return PpropagateUnificationSynPartial.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Returns the shared per-child inherited-attribute rows, where only row 1 is allocated.
      return PpropagateUnificationSynPartial.childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PpropagateUnificationSynPartial> getProdleton() {
    // Every instance returns the same static Prodleton.
    return prodleton;
  }
  
  /**
   * Function-value form of the production. children[0] to [2] become inh, synPartial and syn, and
   * annotations[0] becomes the location, with no checks on array length or element types.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateUnificationSynPartial(children[0], children[1], children[2], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried function type: FunctionTypeRep(3, ["location"]) applied to String, Decorated QName
      // and String for the three positional parameters, then to Location for the named location
      // parameter, and finally to the result type ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    @Override
    public final String toString() {
      // Printed form of the factory: the production's full name.
      return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
    }
  }
}
