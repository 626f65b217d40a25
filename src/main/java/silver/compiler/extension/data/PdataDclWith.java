/*
 * Represents a parsed `data` declaration that ends with a `with` clause, matching 'data' id tl '='
 * ctors 'with' attrs ';', as a tree node with eight lazily held children. Typed getters force each
 * child on first use and cache it; getChild, getType, reify and the Factory all rely on the same
 * slot order 0 to 7. The node forwards to an appended pair of declarations. The first is a
 * nonterminal-with declaration built from the name, type list and attribute names. The second is
 * the constructor declarations that the ctors child synthesizes. Attribute equations live in
 * shared static tables indexed by attribute id, and initProductionAttributeDefinitions must fill
 * them before decoration needs them.
 */
package silver.compiler.extension.data;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PdataNTQualifier;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.TData_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PnonterminalWithDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

/**
 * Every node of this production shares the static tables below; instances hold only their eight
 * children and the location passed to the superclass.
 */
public final class PdataDclWith extends NAGDcl  {
  /**
   * Child slot indices, matching the case labels in getChild and getChildLazy; i__G_7 is slot 0,
   * whose getter yields the data keyword terminal.
   */
  public static final int i__G_7 = 0;
  public static final int i_id = 1;
  public static final int i_tl = 2;
  public static final int i__G_4 = 3;
  public static final int i_ctors = 4;
  public static final int i__G_2 = 5;
  public static final int i_attrs = 6;
  public static final int i__G_0 = 7;
  /**
   * Terminal slots 0, 3, 5 and 7 have null here; the nonterminal slots carry the full type name of
   * their child.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:extension:data:DataConstructors",null,"silver:compiler:extension:convenience:QNames",null};
  /**
   * The count comes from Init and sizes every per-local table that follows.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_dataDclWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child slot; only the rows for nonterminal children are allocated in the static
   * block, so rows 0, 3, 5 and 7 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * All eight entries are -1, one per child slot.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized to the child nonterminal's inherited-attribute count, so an attribute id
    // from Init can index it directly.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NDataConstructors.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NQNames.num_inh_attrs];
  }
  
  
  /**
   * Children are stored exactly as given, possibly as unevaluated thunks, and are forced only when
   * a typed getter is first called; the uniqueness flag and location go to the NAGDcl constructor.
   */
  public PdataDclWith(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_data, final Object c_id, final Object c_tl, final Object c_eq, final Object c_ctors, final Object c_with, final Object c_attrs, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_data = c_data;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_eq = c_eq;
    this.child_ctors = c_ctors;
    this.child_with = c_with;
    this.child_attrs = c_attrs;
    this.child_semi = c_semi;
  }
  
  // Convenience constructor without uniqueness.
  public PdataDclWith(final NOriginInfo origin, final Object c_data, final Object c_id, final Object c_tl, final Object c_eq, final Object c_ctors, final Object c_with, final Object c_attrs, final Object c_semi, final Object a_silver_core_location) {
    // Delegates with isUniqueInvocation set to false, keeping the origin.
    this(origin, false, c_data, c_id, c_tl, c_eq, c_ctors, c_with, c_attrs, c_semi, a_silver_core_location);
  }
  
  // Convenience constructor without origin or uniqueness.
  public PdataDclWith(final Object c_data, final Object c_id, final Object c_tl, final Object c_eq, final Object c_ctors, final Object c_with, final Object c_attrs, final Object c_semi, final Object a_silver_core_location) {
    // Delegates with a null origin and isUniqueInvocation set to false.
    this(null, false, c_data, c_id, c_tl, c_eq, c_ctors, c_with, c_attrs, c_semi, a_silver_core_location);
  }
  
  // Convenience constructor without origin.
  public PdataDclWith(final boolean isUniqueInvocation, final Object c_data, final Object c_id, final Object c_tl, final Object c_eq, final Object c_ctors, final Object c_with, final Object c_attrs, final Object c_semi, final Object a_silver_core_location) {
    // Delegates with a null origin, keeping the caller's uniqueness flag.
    this(null, isUniqueInvocation, c_data, c_id, c_tl, c_eq, c_ctors, c_with, c_attrs, c_semi, a_silver_core_location);
  }
  
  /**
   * Holds either the pending thunk or, once forced, the terminal itself.
   */
  private Object child_data;
  public final TData_kwd getChild__G_7() {
    // demand forces the stored object; the cast throws ClassCastException if the forced value is
    // not a TData_kwd.
    TData_kwd result = (TData_kwd)common.Util.demand(child_data);
    // Overwriting the field with the forced value means later calls skip evaluation and return the
    // same object.
    child_data = result;
    return result;
  }
  
  private Object child_id;
  /**
   * Forces and caches slot 1 the same way as getChild__G_7, so the thunk is evaluated at most once
   * per node.
   */
  public final NName getChild_id() {
    NName result = (NName)common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  
  private Object child_tl;
  /**
   * Slot 2 getter; the forced value replaces the stored thunk.
   */
  public final NBracketedOptTypeExprs getChild_tl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  
  private Object child_eq;
  /**
   * Slot 3 getter for the equals terminal.
   */
  public final TEqual_t getChild__G_4() {
    TEqual_t result = (TEqual_t)common.Util.demand(child_eq);
    child_eq = result;
    return result;
  }
  
  private Object child_ctors;
  /**
   * Slot 4 getter; this child's ctorDcls feed the second half of the forward.
   */
  public final NDataConstructors getChild_ctors() {
    NDataConstructors result = (NDataConstructors)common.Util.demand(child_ctors);
    child_ctors = result;
    return result;
  }
  
  private Object child_with;
  /**
   * Slot 5 getter for the with keyword terminal.
   */
  public final TWith_kwd getChild__G_2() {
    TWith_kwd result = (TWith_kwd)common.Util.demand(child_with);
    child_with = result;
    return result;
  }
  
  private Object child_attrs;
  /**
   * Slot 6 getter; the undecorated form of this child becomes the attribute list of the forwarded
   * declaration.
   */
  public final NQNames getChild_attrs() {
    NQNames result = (NQNames)common.Util.demand(child_attrs);
    child_attrs = result;
    return result;
  }
  
  private Object child_semi;
  /**
   * Slot 7 getter for the semicolon terminal.
   */
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)common.Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its typed getter; any index outside 0 to 7 yields null
    // rather than throwing.
    switch(index) {
    case 0: return getChild__G_7();
    case 1: return getChild_id();
    case 2: return getChild_tl();
    case 3: return getChild__G_4();
    case 4: return getChild_ctors();
    case 5: return getChild__G_2();
    case 6: return getChild_attrs();
    case 7: return getChild__G_0();
    default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch(index) {
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored object without forcing it: a thunk if the child was
    // never demanded, or the cached value otherwise.
    switch(index) {
    case 0: return child_data;
    case 1: return child_id;
    case 2: return child_tl;
    case 3: return child_eq;
    case 4: return child_ctors;
    case 5: return child_with;
    case 6: return child_attrs;
    case 7: return child_semi;
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Fixed at eight, agreeing with childTypes, getChildCount and the arity checked in reify.
    return 8;
  }
  
  
  @Override
  public String getName() {
    return "silver:compiler:extension:data:dataDclWith";
  }
  
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up the shared table by attribute id; ids with no equation in
    // initProductionAttributeDefinitions give null.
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from the undecorated forms of the nonterminal children 1, 2, 4 and 6 taken
    // from the decoration context. The four terminal slots and the location are reused as stored.
    // The constructor used here takes no origin or uniqueness flag.
    PdataDclWith res = new PdataDclWith(child_data, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), child_eq, context.childUndecoratedLazy(4), child_with, context.childUndecoratedLazy(6), child_semi, anno_silver_core_location);
    return res;
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public boolean hasForward() {
    // Always true; the tree that decoration forwards to is built by evalForward.
    return true;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward tree is PappendAGDcl(nonterminal-with declaration, ctors child's ctorDcls,
    // location). Every part is wrapped in a Thunk or taken as a lazy child view, so nothing is
    // evaluated until the forward tree itself demands it. The second argument reads the ctorDcls
    // attribute from the decorated ctors child at slot 4.
    PappendAGDcl res = new PappendAGDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Arguments in order: qualifiers, a new nonterminal keyword, the id and tl children
        // undecorated, no modifiers, a new with keyword, the attrs child undecorated, a new
        // semicolon, and the location.
        return new PnonterminalWithDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The data qualifier takes child 0, the original data keyword, as-is; the qualifier
            // list ends with the nil qualifier below.
            return new PdataNTQualifier(false, context.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PnilNTQualifier(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Every location in the forward tree is the location annotation of the term
                    // that was decorated. Any range reported against the forward points back at
                    // this declaration.
                    return ((Alocation) common.Util.<Alocation>uncheckedCast(
                        PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
                      )).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation) common.Util.<Alocation>uncheckedCast(
                    PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
                  )).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // This keyword has no source text behind it, so it is given PbogusLoc's location
            // instead of a real position.
            return new TNonTerminal_kwd(new common.StringCatter("nonterminal"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // No modifiers are applied to the generated nonterminal declaration.
            return new PnonterminalModifiersNone(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation) common.Util.<Alocation>uncheckedCast(
                    PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
                  )).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // A with keyword at a bogus location; the source's own with terminal at slot 5 is not
            // reused.
            return new TWith_kwd(new common.StringCatter("with"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(6)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The semicolon is likewise new, with a bogus location.
            return new TSemi_t(new common.StringCatter(";"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation) common.Util.<Alocation>uncheckedCast(
                PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
              )).getAnno_silver_core_location();
          }
        }));
      }
    }), context.<Object>childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      // Location of the outer append node, taken from the decorated term as for the inner parts.
      public final Object eval() {
        return ((Alocation) common.Util.<Alocation>uncheckedCast(
            PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)
          )).getAnno_silver_core_location();
      }
    }));
    return res;
  }
  
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Shared by all nodes of this production, indexed by inherited-attribute id.
    return forwardInheritedAttributes;
  }
  
  @Override
  public final TypeRep getType() {
    // Forces each child in slot order and unifies its runtime type with the expected base type.
    // The first mismatch, or a SilverException from forcing, is rethrown as a TraceException
    // naming that child, and later children are not checked.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Data_kwd"), Reflection.getType(getChild__G_7())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), Reflection.getType(getChild_ctors())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ctors' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_attrs())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:data:dataDclWith'", e);
    }
    // Reached only when all eight children unify; the production's result type is always AGDcl.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  /**
   * Single shared runtime type information object for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PdataDclWith> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdataDclWith> {
    public Prodleton() {}
    
    @Override
    public PdataDclWith reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled; annotationASTs[0] is read below on
      // the strength of the name check.
      assert (annotationNames.length == annotationASTs.length);
      int i = 0;
      Object c_data = null;
      Object c_id = null;
      Object c_tl = null;
      Object c_eq = null;
      Object c_ctors = null;
      Object c_with = null;
      Object c_attrs = null;
      Object c_semi = null;
      Object a_silver_core_location = null;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unification can bind type variables in resultType, so a caller asking for a polymorphic
      // type learns it is AGDcl.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:dataDclWith AST.");
      if (childASTs.length != 8)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:data:dataDclWith expected 8 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so with no annotations the lengths differ,
      // 0 against 1, and the error message reports "none".
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:data:dataDclWith expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      try {
        c_data = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Data_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The trace records the production, child name, arity 8 and failing index so nested reify
        // errors show their path.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "_G_7", 8, 0, e);
      }
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "id", 8, 1, e);
      }
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "tl", 8, 2, e);
      }
      try {
        c_eq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "_G_4", 8, 3, e);
      }
      try {
        c_ctors = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "ctors", 8, 4, e);
      }
      try {
        c_with = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "_G_2", 8, 5, e);
      }
      try {
        c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "attrs", 8, 6, e);
      }
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:data:dataDclWith", "_G_0", 8, 7, e);
      }
      try {
        // The single annotation is reified as a Location; its failure is reported with the
        // annotation's full name rather than a child index.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:data:dataDclWith", "silver:core:location", e);
      }
      
      // Uses the constructor without origin, so reified nodes never carry origin information or a
      // uniqueness flag.
      return new PdataDclWith(c_data, c_id, c_tl, c_eq, c_ctors, c_with, c_attrs, c_semi, a_silver_core_location);
    }
    
    @Override
    public PdataDclWith constructDirect(final Object[] children, final Object[] annos) {
      int counter=0;
      Object c_data = children[counter];
      counter++;
      Object c_id = children[counter];
      counter++;
      Object c_tl = children[counter];
      counter++;
      Object c_eq = children[counter];
      counter++;
      Object c_ctors = children[counter];
      counter++;
      Object c_with = children[counter];
      counter++;
      Object c_attrs = children[counter];
      counter++;
      Object c_semi = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed in their own array.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PdataDclWith(c_data, c_id, c_tl, c_eq, c_ctors, c_with, c_attrs, c_semi, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:data:dataDclWith";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'data' id::Name tl::BracketedOptTypeExprs '=' ctors::DataConstructors 'with' attrs::QNames ';' ";
    }
    
    @Override
    public int getChildCount() {
      // Same arity as getNumberOfChildren and the check in reify.
      return 8;
    }
    
    @Override
    public int getAnnoCount() {
      // The location is the only annotation, matching the expected names in reify.
      return 1;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      // Returns the shared array itself, so callers that write to it change it for every node.
      return childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PdataDclWith> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory that builds this production from positional argument arrays.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() {}
    
    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children map to slots 0 to 7 in getChild order and annotations[0] is the location;
      // originCtx is not passed on to the node.
      return new PdataDclWith(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // The nesting is a curried function type, innermost first. FunctionTypeRep(8, {"location"})
      // is applied to Data_kwd, Name, BracketedOptTypeExprs, Equal_t, DataConstructors, With_kwd,
      // QNames and Semi_t. Location follows, and AGDcl is the outermost argument as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8,new String[] {"location"}),new BaseTypeRep("silver:compiler:definition:core:Data_kwd")),new BaseTypeRep("silver:compiler:definition:core:Name")),new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),new BaseTypeRep("silver:compiler:definition:core:Equal_t")),new BaseTypeRep("silver:compiler:extension:data:DataConstructors")),new BaseTypeRep("silver:compiler:definition:core:With_kwd")),new BaseTypeRep("silver:compiler:extension:convenience:QNames")),new BaseTypeRep("silver:compiler:definition:core:Semi_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:data:dataDclWith";
    }
  }
  
  /**
   * Fills the shared static tables for every node of this production. Until it runs, the unparse
   * and the two inherited-attribute slots set here stay null, so it must run before decoration
   * demands them.
   */
  static void initProductionAttributeDefinitions() {
    {
      Lazy[] inhs;
      // silver:compiler:definition:core:AGDcl.silver:langutil:unparse = 
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] =new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return new common.StringCatter(new common.StringCatter("data "), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter((common.StringCatter)context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors), new common.StringCatter(";"))))));
        }
      
      };
      // silver:compiler:extension:data:DataConstructors.silver:compiler:extension:data:ntName = 
      inhs = childInheritedAttributes[4];
      // The constructors child at slot 4 receives as ntName the name synthesized by the id child
      // at slot 1. Only that child's row is written here.
      inhs[Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors] =new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
        }
      
      };
      
      // silver:compiler:extension:data:DataConstructors.silver:compiler:extension:data:ntTypeArgs = 
      inhs = childInheritedAttributes[4];
      // The constructors child also receives as ntTypeArgs the undecorated type-list child from
      // slot 2. The cast requires that undecorate yields an NBracketedOptTypeExprs.
      inhs[Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors] =new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return (NBracketedOptTypeExprs)context.childDecorated(2).undecorate();
        }
      
      };
      
    }
  }
}
