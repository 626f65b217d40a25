/*
 * Represents a type expression applied to a bracketed list of argument type expressions, such as a
 * name followed by its type arguments, and carries a location annotation. Both children are stored
 * lazily and forced on first access, and the attribute equations live in static tables shared by
 * every instance; initProductionAttributeDefinitions fills these tables. The node always forwards:
 * evalForward inspects the decorated head child and follows its forward chain until it reaches a
 * nominalTypeExpr or a node with no forward. If the head names a type alias with at least one
 * bound variable, the node becomes an aliasAppTypeExpr; otherwise it becomes a typeAppTypeExpr.
 * Prodleton.reify and Factory build new instances from ASTs or from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.BaseTypeRep;
import common.TypeRep;

@SuppressWarnings("unused")
public final class PappTypeExpr extends NTypeExpr {
  /**
   * Child slot indices: ty is child 0 and tl is child 1. getChild, getChildLazy and the
   * inherited-attribute tables all use this same order.
   */
  public static final int i_ty = 0;
  public static final int i_tl = 1;
  /**
   * Nonterminal names of the children, in slot order. Prodleton.getChildTypes exposes this array.
   */
  public static final java.lang.String[] childTypes = {
      "silver:compiler:definition:type:syntax:TypeExpr",
      "silver:compiler:definition:type:syntax:BracketedTypeExprs"
    };

  /**
   * Size of every per-local table below. If it is zero, those tables are empty, and any index
   * passed to getNameOfLocalAttr, getLocal or similar accessors throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
  /**
   * Indexed by TypeExpr synthesized-attribute index. A slot stays null until
   * initProductionAttributeDefinitions stores an equation in it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One row per child. Each row is sized by that child's own nonterminal in the static block,
   * because the two children have different nonterminal types.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites     = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Sized by the TypeExpr inherited count, because the forward target built in evalForward is a
   * TypeExpr.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Child 0 is a TypeExpr, so its row is indexed by TypeExpr inherited indices. Child 1's row
    // uses BracketedTypeExprs indices instead.
    childInheritedAttributes[0] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NBracketedTypeExprs.num_inh_attrs];
  }

  /**
   * Holds either an unforced thunk or, after getChild_ty has run once, the forced NTypeExpr
   * itself.
   */
  private java.lang.Object child_ty;
  public final NTypeExpr getChild_ty() {
    // The cast throws ClassCastException if the demanded value is not a TypeExpr node.
    final NTypeExpr result = (NTypeExpr) common.Util.demand(child_ty);
    // keep the demanded value so it is only forced once
    child_ty = result;
    return result;
  }
  private java.lang.Object child_tl;
  public final NBracketedTypeExprs getChild_tl() {
    final NBracketedTypeExprs result = (NBracketedTypeExprs) common.Util.demand(child_tl);
    // Caches the forced value the same way getChild_ty does, so repeated calls do not demand the
    // thunk again.
    child_tl = result;
    return result;
  }

  /**
   * Convenience constructor that passes a null origin and isUnique false. Factory.invoke, reify
   * and evalUndecorate use this form or the same defaults.
   */
  public PappTypeExpr(final Object ty, final Object tl, final Object location) {
    this(null, ty, tl, location);
  }
  public PappTypeExpr(final silver.core.NOriginInfo _origin_, final Object ty, final Object tl, Object _anno_silver_core_location) {
    this(_origin_, false, ty, tl, _anno_silver_core_location);
  }
  public PappTypeExpr(final boolean isUnique, final Object ty, final Object tl, final Object silver_core_location) {
    this(null, isUnique, ty, tl, silver_core_location);
  }
  public PappTypeExpr(final silver.core.NOriginInfo _origin_, final boolean isUnique, final Object ty, final Object tl, Object _anno_silver_core_location) {
    // The superclass receives the uniqueness flag and the location annotation. Only the two
    // children are stored here, still in whatever lazy form the caller passed.
    super(isUnique, _anno_silver_core_location);
    this.child_ty = ty;
    this.child_tl = tl;

  }

  @Override
  public java.lang.Object getChild(final int index) {
    // Forces the requested child. Any index other than 0 or 1 yields null rather than an
    // exception.
    switch (index) {
      case 0: return getChild_ty();
      case 1: return getChild_tl();
      default: return null;
    }
  }

  @Override
  public java.lang.Object getChildLazy(final int index) {
    // Returns the stored child without forcing it. This is a thunk until the matching getter has
    // run, and the forced node afterwards.
    switch (index) {
      case 0: return child_ty;
      case 1: return child_tl;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a declaration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any synthesized attribute that has no equation on this production.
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
  public java.lang.String getName() {
    return "silver:compiler:definition:type:syntax:appTypeExpr";
  }

  /**
   * Forces both children and checks that each one's runtime type unifies with its declared
   * nonterminal. The result is always the TypeExpr base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_ty()))) {
        // A unification failure is raised here and then wrapped just below. The surrounding
        // TraceException names which child failed, so the error points at ty or tl.
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), common.Reflection.getType(getChild_tl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Single shared Prodleton instance; getProdleton returns it for every node of this production.
   */
  public final static common.RTTIManager.Prodleton<PappTypeExpr> prodleton = new Prodleton();
  public final static class Prodleton extends common.RTTIManager.Prodleton<PappTypeExpr> {
    @Override
    public final PappTypeExpr constructDirect(java.lang.Object[] children, java.lang.Object[] annotations) {
      // o walks the children array in slot order and is reset to 0 before the annotations. A
      // children array shorter than 2, or an empty annotations array, throws
      // ArrayIndexOutOfBoundsException.
      int o = 0;
      final java.lang.Object ty = children[o];
      o++;
      final java.lang.Object tl = children[o];
      o++;
      
      o = 0;
      final java.lang.Object location = annotations[o];
      o++;
      // The three-argument constructor is used here, so the new node gets a null origin and
      // isUnique false.
      return new PappTypeExpr(ty, tl, location);
    }
  
    @Override
    public final java.lang.String getName() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }
    @Override
    public final common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    
    @Override
    public final java.lang.String getTypeUnparse() {
      // Signature text for this production: one TypeExpr child and one BracketedTypeExprs child,
      // producing a TypeExpr.
      return "top::TypeExpr ::= ty::TypeExpr tl::BracketedTypeExprs ";
    }
  
    @Override
    public final int getChildCount() {
      return 2;
    }
    @Override
    public final int getAnnoCount() {
      // The one annotation is location, matching the single annotation read in constructDirect and
      // checked in reify.
      return 1;
    }
    public final java.lang.String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final java.lang.String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    @Override
    public final PappTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] children, final java.lang.String[] annotationNames, final silver.core.NAST[] annotations) {
      // This check only runs when Java assertions are enabled. The explicit name check below still
      // rejects mismatched annotations either way.
      assert(annotationNames.length == annotations.length);
      final TypeRep giventype = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // The requested result type must unify with TypeExpr. For example, asking reify for a
      // BracketedTypeExprs fails here before any child is touched.
      if(!TypeRep.unify(resultType, giventype))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + giventype.toString() + " production silver:compiler:definition:type:syntax:appTypeExpr AST.");
      // For example, an AST with 3 children fails with "expected 2 child(ren), but got 3."
      if (children.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected 2 child(ren), but got " + children.length + ".");
      final String[] expected = {"silver:core:location"};
      // Arrays.equals needs exactly the one name silver:core:location, in that position. Both a
      // missing annotation and an extra one are rejected.
      if(!java.util.Arrays.equals(annotationNames, expected))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected " + common.Util.namesToString(expected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Child: ty
      final java.lang.Object ty;
      try {
        final common.TypeRep _ty__expected = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
        // Each child is reified against its own expected nonterminal. A failure is rethrown with
        // the production name, the child name, the child count 2 and the child's index, so the
        // error locates the bad subtree.
        ty = common.Reflection.reify(rules, _ty__expected, children[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "ty", 2, 0, e);
      }
  
      // Child: tl
      final java.lang.Object tl;
      try {
        final common.TypeRep _tl__expected = new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
        tl = common.Reflection.reify(rules, _tl__expected, children[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "tl", 2, 1, e);
      }

      // Annotation: location
      final java.lang.Object location;
      try {
        final common.TypeRep _location__expected = new common.BaseTypeRep("silver:core:Location");
        // The annotation value must reify as a Location. A failure is reported with the annotation
        // name rather than a child index.
        location = common.Reflection.reify(rules, _location__expected, annotations[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "silver:core:location", e);
      }
  
      return new PappTypeExpr(ty, tl, location);
    }
  }
  
  @Override
  public final common.RTTIManager.Prodleton<PappTypeExpr> getProdleton() {
    return prodleton;
  }
  // Factory
  public final static common.NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeExpr> {
    @Override
    public final NTypeExpr invoke(final common.OriginContext _origin_, final java.lang.Object[] children, final java.lang.Object[] annotations) {
      // Builds the node from positional arrays: children[0] is ty, children[1] is tl and
      // annotations[0] is location. The origin context passed in is not forwarded, so the node
      // gets a null origin.
      final common.Node _result_ = new PappTypeExpr(children[0], children[1], annotations[0]);
      return (NTypeExpr) _result_;
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type: a two-parameter function with the named annotation location,
      // applied in turn to TypeExpr, BracketedTypeExprs, Location and finally the TypeExpr result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new java.lang.String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }

    @Override
    public final java.lang.String toString() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }
  }
  
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated copy from the decorated context. The children are taken lazily in
    // undecorated form, and this node's location annotation is reused.
    return new PappTypeExpr(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1) ,anno_silver_core_location);
  }
  @Override
  public final boolean hasForward() {
    // Returning true makes decoration use evalForward, so most attributes of this node come from
    // the forward target rather than from equations here.
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Everything is wrapped in thunks and evaluated immediately. The choice of forward target is
    // still made only when this method runs, not at construction.
    return new common.Thunk<NTypeExpr>(new common.Thunk.Evaluable<NTypeExpr>() {
      @Override
      public final NTypeExpr eval() {

      // Match on the decorated child ty
      final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(
          new common.Thunk.Evaluable<common.DecoratedNode>() {
            @Override
            public final common.DecoratedNode eval() {
              // The scrutinee is the decorated head child. Decorating it gives it the inherited
              // env that the alias lookup below depends on.
              return context.childDecorated(0);
            }
          });
      return new common.Thunk<NTypeExpr>(
          new common.Thunk.Evaluable<NTypeExpr>() {
            @Override
            public final NTypeExpr eval() {
              // Fallback target, used when the head is not a qualifying alias or when the forward
              // chain ends without reaching a nominalTypeExpr.
              final common.Thunk<NTypeExpr> matchFail = new common.Thunk<NTypeExpr>(
                  new common.Thunk.Evaluable<NTypeExpr>() {
                    @Override
                    public final NTypeExpr eval() {
                      return new common.Thunk<NTypeExpr>(
                          new common.Thunk.Evaluable<NTypeExpr>() {
                            @Override
                            public final NTypeExpr eval() {
        
        
                            new common.Thunk<NTypeExpr>(
                                new common.Thunk.Evaluable<NTypeExpr>() {
                                  @Override
                                  public final NTypeExpr eval() {
                                    return (NTypeExpr) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null),
                                        new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:244:4\n")));
                                        
                                  }
                                });
                                
                            // Builds a typeAppTypeExpr. It passes the head lazily in decorated
                            // form, the argument list undecorated so the new node can decorate it
                            // itself, and a lazily read location.
                            return new silver.compiler.definition.type.syntax.PtypeAppTypeExpr(false,
                                                                                               context.childDecoratedLazy(0),
                                                                                               common.Thunk.transformUndecorate(context.childDecoratedLazy(1)),
                                                                                               new common.Thunk<Object>(
                                                                                                 new common.Thunk.Evaluable<Object>() {
                                                                                                   @Override
                                                                                                   public final Object eval() {
                                                                                                     // Reads the location annotation from the term this
                                                                                                     // context decorated, which is this node. The forward
                                                                                                     // target therefore reports the same source position.
                                                                                                     return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                                                   }
                                                                                                 }));
                                                            
                            }
                          }).eval();
                    }
                  });
              // Pattern matcher over the scrutinee. Its context parameter shadows the outer one
              // but refers to the same decorated node passed in at the call below.
              return new common.PatternLazy<common.DecoratedNode, NTypeExpr>() {

              @Override
              public final NTypeExpr eval(final common.DecoratedNode context,
                  common.DecoratedNode scrutineeIter) {
                // Each pass tests the current node. A node that does not match is replaced by its
                // forward and tested again, so a head that forwards to a nominalTypeExpr still
                // counts as nominal.
                while (true) {
                  // A final copy of the current node, because the anonymous thunks below need an
                  // effectively final variable while scrutineeIter keeps changing.
                  final common.DecoratedNode scrutinee = scrutineeIter;
                // Matching production: silver:compiler:definition:type:syntax:nominalTypeExpr
                if (scrutineeIter.getNode() instanceof silver.compiler.definition.type.syntax.PnominalTypeExpr) {
        
                  // Child 0 of a nominalTypeExpr, decorated. This is the qualified name whose type
                  // lookup decides the branch.
                  final common.Thunk<common.DecoratedNode> pv = new common.Thunk<common.DecoratedNode>(
                      new common.Thunk.Evaluable<common.DecoratedNode>() {
                        @Override
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                  
                  return new common.Thunk<NTypeExpr>(
                      new common.Thunk.Evaluable<NTypeExpr>() {
                        @Override
                        public final NTypeExpr eval() {
                          // A matched nominal head that is not a qualifying alias still ends at
                          // the same typeAppTypeExpr fallback.
                          final common.Thunk<NTypeExpr> matchFailInner = new common.Thunk<NTypeExpr>(
                              new common.Thunk.Evaluable<NTypeExpr>() {
                                @Override
                                public final NTypeExpr eval() {
                                  return matchFail.eval();
                                }
                              });
        
                          // Applies an alias only if the name is found, is a type alias and takes parameters
                          return ((java.lang.Boolean) new common.Thunk<java.lang.Boolean>(new common.Thunk.Evaluable<java.lang.Boolean>() {
                                @Override
                                public final java.lang.Boolean eval() {
        
                                  final common.Thunk<common.DecoratedNode> q = new common.Thunk<common.DecoratedNode>(
                                      new common.Thunk.Evaluable<common.DecoratedNode>() {
                                        @Override
                                        public final common.DecoratedNode eval() {
                                          return (common.DecoratedNode) pv
                                              .eval();
                                        }
                                      });
                                  // The conditions are chained with &&, so each one runs only if
                                  // the previous one held. A name that is not found never reaches
                                  // the dcl lookup, and a non-alias never has its type scheme's
                                  // bound variables counted.
                                  return
                                  ((java.lang.Boolean) ((common.DecoratedNode) q
                                      .eval()
                                      .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))
                                      .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))
                                      &&
                                      ((java.lang.Boolean) ((common.Decorable) ((common.DecoratedNode) q
                                          .eval()
                                          .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))
                                          .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
                                          .decorate(context, (common.Lazy[]) null)
                                          .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo))
                                      &&
                                      ((java.lang.Boolean) (new silver.core.Isilver_core_Ord_Integer()).getMember_gt()
                                          .invoke(new common.OriginContext(context.getNode(), null),
                                              new java.lang.Object[]{new common.Thunk<java.lang.Object>(
                                                  new common.Thunk.Evaluable<java.lang.Object>() {
                                                    @Override
                                                    public final java.lang.Object eval() {
        
                                                      // Counts the bound variables of the found type
                                                      // scheme and compares that count with 0. For
                                                      // example, an alias declared with two parameters
                                                      // gives 2 > 0, which picks the alias branch, while
                                                      // an alias with no parameters gives 0 > 0, which is
                                                      // false and falls back.
                                                      return ((common.NodeFactory) common.Util
                                                          .<common.NodeFactory>uncheckedCast(
                                                              (new silver.core.Isilver_core_Length_List_a0()).getMember_length()))
                                                          .invoke(new common.OriginContext(context.getNode(), null),
                                                              new java.lang.Object[]{new common.Thunk<java.lang.Object>(
                                                                  new common.Thunk.Evaluable<java.lang.Object>() {
                                                                    @Override
                                                                    public final java.lang.Object eval() {
                                                                      return ((common.Decorable) ((common.DecoratedNode) q
                                                                          .eval()
                                                                          .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))
                                                                          .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))
                                                                          .decorate(context, (common.Lazy[]) null)
                                                                          .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                                    }
        
                                                                  })}, null);
                                                    }
        
                                                  }), 0}, null));
                                }
        
                              }).eval()).booleanValue()
                              ? new common.Thunk<NTypeExpr>(
                                  new common.Thunk.Evaluable<NTypeExpr>() {
                                    @Override
                                    public final NTypeExpr eval() {
        
                                      // Lazy handle on the same decorated name. The alias node
                                      // receives the name in decorated form, so its lookup is not
                                      // redone from an undecorated term.
                                      final common.Thunk<common.DecoratedNode> q2 = new common.Thunk<common.DecoratedNode>(
                                          new common.Thunk.Evaluable<common.DecoratedNode>() {
                                            @Override
                                            public final common.DecoratedNode eval() {
                                              return (common.DecoratedNode) pv
                                                  .eval();
                                            }
                                          });
        
                                      // Builds an aliasAppTypeExpr from the decorated name, the
                                      // undecorated argument list and this node's location. It
                                      // uses the same argument and location handling as the
                                      // fallback.
                                      return
                                          new silver.compiler.definition.type.syntax.PaliasAppTypeExpr(false,
                                                                                                       q2,
                                                                                                       common.Thunk.transformUndecorate(context.childDecoratedLazy(1)),
                                                                                                       new common.Thunk<Object>(
                                                                                                         new common.Thunk.Evaluable<Object>() {
                                                                                                           @Override
                                                                                                           public final Object eval() {
                                                                                                             return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                                                                                           }
                                                                                                         }));
                                    }
                                  }).eval()
                              : matchFailInner.eval();
                        }
                      }).eval();
                       
        
        
                }
                        
                // A non-nominal node with no forward ends the search, and the fallback
                // typeAppTypeExpr is used.
                if(!scrutineeIter.getNode().hasForward())
                    return matchFail.eval();
                  // Follow the forward and loop again. A forward chain that never reaches a
                  // nominal or non-forwarding node would keep this loop running.
                  scrutineeIter = scrutineeIter.forward();
                  }

              }
            }.eval(context,  matchExpr.eval());
           }
        }).eval();

      }
    }).eval();
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  static void initProductionAttributeDefinitions() {
    // unparse is the string append of the head's unparse followed by the argument list's unparse,
    // with no separator added here. For example, "A" and "(B)" give "A(B)".
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
      new common.Lazy() {
        @Override
        public final java.lang.Object eval(final common.DecoratedNode context) {
          common.OriginContext _localCtx = context.originCtx;
          return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
        }
    };
    // Both children receive the same grammarName, env and flowEnv as this node. Each value is read
    // from this node's TypeExpr inherited slot and stored under the child's own nonterminal index.
    childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    // The read index is the TypeExpr one because context is this TypeExpr node. The write index is
    // the BracketedTypeExprs one because child 1 has that type.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    // The argument list sees the same environment as the head, so names in either position resolve
    // alike.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    childInheritedAttributes[0][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = 
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            common.OriginContext _localCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        };

    // The collection attribute object is created only if the slot is still empty. This keeps an
    // existing object, and anything already attached to it, from being replaced.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(
      new common.Lazy() {
        @Override
        public final java.lang.Object eval(final common.DecoratedNode context) {
          common.OriginContext _localCtx = context.originCtx;
          // List append of the two children's lexical type variables, with the head's list first.
          // For example, [a] from ty and [b] from tl give [a, b].
          return ((common.NodeFactory) common.Util.<common.NodeFactory>uncheckedCast(( new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new java.lang.Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
        }
      }
    );
  }
}
