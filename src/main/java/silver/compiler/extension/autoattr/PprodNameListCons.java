/*
 * Represents one link of a comma-separated list of production names, holding a QName head, a comma
 * token and a tail list, each stored lazily and forced only on first access. Attribute equations
 * live in static tables shared by all instances, indexed by numbers taken from Init.
 * initProductionAttributeDefinitions must run before nodes are queried, since it installs the
 * unparse, names and errors equations. unparse joins the head and tail with ", ", and names
 * prepends the head's resolved full name to the tail's names. errors gathers the head's lookup
 * errors and reports a head that resolves to something other than a production declaration.
 */
package silver.compiler.extension.autoattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PprodDcl;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

//top::ProdNameList ::= h::QName ',' t::ProdNameList
public final class PprodNameListCons extends NProdNameList {
  /**
   * Child indices match the positions used by getChild, getChildLazy and the children arrays given
   * to Factory.invoke and constructDirect: 0 is the head name, 1 the comma, 2 the tail.
   */
  public static final int i_h = 0;
  /**
   * Holds either an unevaluated thunk or the QName itself; getChild_h overwrites it with the
   * demanded value so later calls skip evaluation.
   */
  private Object child_h;
  public final NQName getChild_h() {
    // Util.demand forces the stored value if it is lazy; the cast throws ClassCastException if the
    // result is not a QName.
    NQName result = (NQName) common.Util.demand(child_h);
    child_h = result;
    return result;
  }
  public static final int i__G_1 = 1;
  /**
   * The comma token is exposed under the child name _G_1 rather than a user-chosen name.
   */
  private Object child_comma;
  public final TComma_t getChild__G_1() {
    TComma_t result = (TComma_t) common.Util.demand(child_comma);
    child_comma = result;
    return result;
  }
  public static final int i_t = 2;
  /**
   * Tail list; at index 2 it receives both its own inherited-attribute row and the unparse and
   * names values that the head is joined to.
   */
  private Object child_t;
  public final NProdNameList getChild_t() {
    NProdNameList result = (NProdNameList) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  
  
  /**
   * Stores the children exactly as passed without forcing them; origin is not kept by this code,
   * only IS_UNIQUE_INVOCATION and location reach the superclass.
   */
  public PprodNameListCons(final NOriginInfo origin, final boolean IS_UNIQUE_INVOCATION, final Object h, final Object comma, final Object t, final Object location) {
    super(IS_UNIQUE_INVOCATION, location);
    this.child_h = h;
    this.child_comma = comma;
    this.child_t = t;
  }
  
  public PprodNameListCons(final NOriginInfo origin, final Object h, final Object comma, final Object t, final Object location) {
    this(origin, false, h, comma, t, location);
  }
  
  public PprodNameListCons(final boolean IS_UNIQUE_INVOCATION, final Object h, final Object comma, final Object t, final Object location) {
    this(null, IS_UNIQUE_INVOCATION, h, comma, t, location);
  }
  
  /**
   * Factory, reify and constructDirect all use this form, so the nodes they build have a null
   * origin and are not unique invocations.
   */
  public PprodNameListCons(final Object h, final Object comma, final Object t, final Object location) {
    this(null, h, comma, t, location);
  }
  
  /**
   * Forces and caches the child at the index; any index outside 0 to 2 yields null instead of
   * throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_h();
      case 1: return getChild__G_1();
      case 2: return getChild_t();
      default: return null;
    }
  }
  
  /**
   * Returns the raw stored value, which may still be a thunk, so reflection can inspect children
   * without evaluating them.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_h;
      case 1: return child_comma;
      case 2: return child_t;
      default: return null;
    }
  }
  
  /**
   * No child here has a declaration-site equation, so every index gives null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * Returns null for attributes that have no equation installed; an index at or above
   * NProdNameList.num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getSynthesized(final int index) {
    return PprodNameListCons.synthesizedAttributes[index];
  }
  
  
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PprodNameListCons.localInheritedAttributes[key];
  }
  
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return PprodNameListCons.childInheritedAttributes[key];
  }
  
  /**
   * Head and tail come from the decorated context's undecorated children, while the comma and the
   * location annotation are reused from this node unchanged.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PprodNameListCons(context.childUndecoratedLazy(0), this.child_comma, context.childUndecoratedLazy(2), this.anno_silver_core_location);
  }
  
  /**
   * All attributes are defined directly, so evalForward should never be reached and throws if it
   * is.
   */
  public final boolean hasForward() {
    return false;
  }
  
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListCons erroneously claimed to forward");  }
  
  /**
   * The array is allocated but never filled by this class.
   */
  public final common.Lazy[] getForwardInheritedAttributes() {
    return PprodNameListCons.forwardInheritedAttributes;
  }
  
  public final boolean getLocalIsForward(final int key) {
    return PprodNameListCons.localIsForward[key];
  }
  
  public final common.Lazy getLocal(final int key) {
    return PprodNameListCons.localAttributes[key];
  }
  
  public final common.Lazy getLocalDecSite(final int key) {
    return PprodNameListCons.localDecSites[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PprodNameListCons.occurs_local[index];
  }
  
  public final java.lang.String getName() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }
  
  /**
   * One shared Prodleton per production supplies the metadata used to reify and construct nodes
   * reflectively.
   */
  public static final common.RTTIManager.Prodleton<PprodNameListCons> prodleton = new Prodleton();
  public final common.RTTIManager.Prodleton<PprodNameListCons> getProdleton() {
    return prodleton;
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListCons> {
    public Prodleton() {}
    
    /**
     * Checks the requested type, the child count and the annotation names before reifying
     * anything, then reifies each child and the location against their expected types. Any failure
     * is rethrown with the production name, child name, arity and child index, so a nested error
     * can be traced to its child.
     */
    public final PprodNameListCons reify(final NAST origAST, final common.ConsCell rules,
                                        final common.TypeRep resultType,
			       final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      int iaLocation = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // A resultType that cannot unify with ProdNameList aborts before any child AST is examined.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListCons AST.");
      
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected 3 child(ren), but got " + childASTs.length + ".");
      
      String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order, so an extra, missing or differently named
      // annotation fails here.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      Object reified_h = null, reified_comma, reified_t, reified_location;
      try {
        reified_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "h", 3, 0, e);
      } 
      try {
        reified_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "_G_1", 3, 1, e);
      } 
      try {
        reified_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "t", 3, 2, e);
      } 
      
      try {
        // The name check above guarantees exactly one annotation, so index 0 is the location.
        reified_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "silver:core:location", e);
      } 
      
      // The children are already reified values, so the stored fields hold concrete objects rather
      // than thunks.
      return new PprodNameListCons(reified_h, reified_comma, reified_t, reified_location);    }
    
    /**
     * Takes children in the order h, comma, t and annotations with location first; it does no type
     * or count checks, so short arrays throw ArrayIndexOutOfBoundsException.
     */
    public final PprodNameListCons constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object reified_h = children[counter]; counter++;
      Object reified_comma = children[counter]; counter++;
      Object reified_t = children[counter]; counter++;
      
      // The counter is reset because annotations come from a separate array with its own indexing.
      counter = 0;
      Object reified_location = annos[counter]; counter++;
      
      return new PprodNameListCons(reified_h, reified_comma, reified_t, reified_location);    }
    
    public final int getChildCount() {
      return 3;
    }
    
    public final common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }
    
    public final java.lang.String getName() {
      return "silver:compiler:extension:autoattr:prodNameListCons";
    }
    
    public final java.lang.String getTypeUnparse() {
      return "top::ProdNameList ::= h::QName ',' t::ProdNameList ";
    }
    
    public final int getAnnoCount() {
      // Matches the single location annotation required by reify.
      return 1;
    }
    
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    
    public final common.Lazy[][] getChildInheritedAttributes() {
      return PprodNameListCons.childInheritedAttributes;
    }
    
    public final java.lang.String[] getChildTypes() {
      return PprodNameListCons.childTypes;
    }
      }
  
  public static final common.NodeFactory<NProdNameList> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProdNameList> {
    public Factory() {}
    
    /**
     * originCtx is ignored; children and annotations are read by position, as in constructDirect.
     */
    public final NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodNameListCons(children[0], children[1], children[2], annotations[0]);
    }
    
    /**
     * Applies a three-parameter function type with one named location parameter, in turn, to
     * QName, Comma_t, ProdNameList and Location, and finally to the result type ProdNameList.
     */
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")); }
    public final java.lang.String toString() { return "silver:compiler:extension:autoattr:prodNameListCons"; }
      }
  
  /**
   * Forces each child and checks that its runtime type unifies with the declared type. Any
   * SilverException raised for a child is rethrown as a TraceException naming that child, so a
   * failure on child t reports 't' instead of a bare unification error.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), common.Reflection.getType(this.getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }
  
  /**
   * Index 1 is null because the comma token has no nonterminal type entry.
   */
  public static final String[] childTypes = (String[]) new String[] { "silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ProdNameList" };
  
  /**
   * Every per-local table below is sized by this count, so all of them share the same local
   * indices.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListCons;
  public static final String[] occurs_local = new String[PprodNameListCons.num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProdNameList.num_syn_attrs];
  /**
   * One row per child; the static block fills rows 0 and 2, and row 1, the comma, stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PprodNameListCons.num_local_attrs];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PprodNameListCons.num_local_attrs];
  
  
  
  
  public static final common.Lazy[] localDecSites = new common.Lazy[PprodNameListCons.num_local_attrs];
  
  @SuppressWarnings(value = "unchecked")
  public static final common.Lazy[][] localInheritedAttributes = (common.Lazy[][]) new common.Lazy[PprodNameListCons.num_local_attrs][];
  
  static {
    // Each row is sized by the inherited-attribute count of that child's nonterminal, so the
    // indices used by NQName and NProdNameList fit.
    PprodNameListCons.childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
    PprodNameListCons.childInheritedAttributes[2] = new common.Lazy[NProdNameList.num_inh_attrs];
  
    
  }
  
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProdNameList.num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[PprodNameListCons.num_local_attrs];
  
  /**
   * Until this runs, getSynthesized returns null for unparse, names and errors. Each equation
   * reads child 0 and child 2 through the decorated context, so the results depend on the
   * attributes the tail supplies.
   */
  static void initProductionAttributeDefinitions() {
    // h.unparse ++ ", " ++ t.unparse
    PprodNameListCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
            new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                    new StringCatter(", "),
                    context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList) }, null);
              }
            }) }, null);
      }
    };
    
    // h.lookupValue.fullName :: t.names
    PprodNameListCons.synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Appends a one-element list holding the head's full name to the tail's names; a head
        // resolving to "p:foo" with tail names ["p:bar"] gives ["p:foo", "p:bar"]. The lookup sits
        // in nested thunks, so it runs only when that element is read.
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {
            new Thunk<>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                  }
                }), ConsCell.nil);
              }
            }),
            context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList) }, null);
      }
    };
    
    // h.lookupValue.errors
    if (PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null)
      PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    ((CollectionAttribute) PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
      // Contributes the errors that the head's value lookup reports, such as for a name that
      // resolves to nothing.
      public final Object eval(final DecoratedNode context) {
        return ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    
    // if h.lookupValue.found then case h.lookupValue.dcl of prodDcl(_, _) -> [] else [err(h.location, h.name ++ " is not a production")] end else []
    if (PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null)
      PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
    ((CollectionAttribute) PprodNameListCons.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
      // If the lookup found nothing, this piece yields an empty list and leaves the reporting to
      // the lookup-errors piece. Otherwise it decorates the found declaration and matches it
      // against prodDcl, following forwards.
      public final Object eval(final DecoratedNode context) {
        return ((Boolean) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? new Thunk<>(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // Reads the declaration lazily, so it is requested only when found is true.
            final Thunk<NValueDclInfo> matchExpr = new Thunk<>(new Thunk.Evaluable<NValueDclInfo>() {
              public final NValueDclInfo eval() {
                return (NValueDclInfo) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
              }
            });
            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // Result when the declaration is not a production
                final Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:196:6\n")));
                          }
                        });
                        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The location comes from the undecorated term behind child 0,
                                // read through its location annotation.
                                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                    context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                    new StringCatter(" is not a production") }, null);
                              }
                            }));
                          }
                        }), ConsCell.nil);
                      }
                    }).eval();
                  }
                });
                // The scrutinee starts as the decorated declaration, and the loop walks its
                // forward chain.
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow forwards until a prodDcl is found or none remain
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      // A prodDcl at any point in the forward chain means the name is a
                      // production, so this branch yields an empty list.
                      if (scrutineeNode instanceof PprodDcl) {
                        new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
                          public final DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        new Thunk<>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) scrutinee.childAsIs(1);
                          }
                        });
                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            final Thunk<ConsCell> innerMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) matchFail.eval();
                              }
                            });
                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell) innerMatchFail.eval();
                                  }
                                });
                                return ConsCell.nil;
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // If the current node is neither a prodDcl nor forwarding, the match has
                      // failed and the "is not a production" error is returned.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (ConsCell) matchFail.eval();
                      }
                      // Moves to the forwarded decorated node; the loop ends only on a prodDcl or
                      // on a node without a forward.
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((NValueDclInfo) matchExpr.eval()).decorate(context, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval() : ConsCell.nil;
      }
    });
  }

}
