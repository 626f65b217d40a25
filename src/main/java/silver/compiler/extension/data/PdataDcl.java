/*
 * Represents a `data` declaration as a tree node with six children and one location annotation,
 * and gives it meaning by forwarding. The forward appends two declarations: a `nonterminal`
 * declaration built from this node's keyword, name and type list, and the declarations that the
 * constructors child synthesizes as `ctorDcls`. Static `Lazy` tables are shared by every instance
 * and hold the attribute equations. `initProductionAttributeDefinitions` fills them: one unparse
 * equation, and two inherited values (the declared name and the undecorated type list) that the
 * constructors child needs before it can produce `ctorDcls`. `Prodleton` and `Factory` build
 * instances from reified ASTs or plain arrays, and `getType` checks each child's type by
 * unification.
 */
package silver.compiler.extension.data;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PdataNTQualifier;
import silver.compiler.definition.core.PnilNTQualifier;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.PnonterminalModifiersNone;
import silver.compiler.definition.core.TData_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

// top::AGDcl ::= 'data' id::Name tl::BracketedOptTypeExprs '=' ctors::DataConstructors ';'
public final class PdataDcl extends NAGDcl  {
  /**
   * Child positions. They follow the constructor's parameter order, and `getChild`,
   * `getChildLazy`, `Factory.invoke` and the inherited-attribute equations all index children
   * through these constants, so changing one value moves the child for all of them.
   */
  public static final int i__G_5 = 0;
  public static final int i_id = 1;
  public static final int i_tl = 2;
  public static final int i__G_2 = 3;
  public static final int i_ctors = 4;
  public static final int i__G_0 = 5;
  /**
   * Null at positions 0, 3 and 5, the three terminal children. These are the same slots the static
   * block below leaves without an inherited-attribute table.
   */
  public static final String[] childTypes = { null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:extension:data:DataConstructors",null };
  /**
   * The local attribute count comes from the package `Init`, so the local tables below are sized
   * before any instance exists.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_data_dataDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Holds one slot per synthesized attribute of `AGDcl`, indexed by that attribute's `Init` index.
   * A slot stays null until `initProductionAttributeDefinitions` stores an equation in it.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has one row per child, but only rows 1, 2 and 4 (`id`, `tl`, `ctors`) are allocated. For the
   * terminal positions, `getChildInheritedAttributes` returns null.
   */
  @SuppressWarnings("unchecked") public final static Lazy[][] childInheritedAttributes = new Lazy[6][];
  static {
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NDataConstructors.num_inh_attrs];
  }
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  @SuppressWarnings("unchecked") public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Set to -1 for all six children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly a thunk, and is overwritten by
   * the forced value the first time its typed getter runs.
   */
  private Object child_data;
  private Object child_id;
  private Object child_tl;
  private Object child_equal;
  private Object child_ctors;
  private Object child_semi;
  /**
   * `origin` is accepted here but is neither stored nor passed to the superclass. Only the
   * uniqueness flag and the location reach `NAGDcl`.
   */
  public PdataDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_data, final Object c_id, final Object c_tl, final Object c_equal, final Object c_ctors, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_data = c_data;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_equal = c_equal;
    this.child_ctors = c_ctors;
    this.child_semi = c_semi;
  }
  /**
   * Defaults `isUniqueInvocation` to false.
   */
  public PdataDcl(final NOriginInfo origin, final Object c_data, final Object c_id, final Object c_tl, final Object c_equal, final Object c_ctors, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_data, c_id, c_tl, c_equal, c_ctors, c_semi, a_silver_core_location);
  }
  /**
   * Passes a null origin.
   */
  public PdataDcl(final boolean isUniqueInvocation, final Object c_data, final Object c_id, final Object c_tl, final Object c_equal, final Object c_ctors, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_data, c_id, c_tl, c_equal, c_ctors, c_semi, a_silver_core_location);
  }
  /**
   * Combines both defaults: null origin and a non-unique invocation.
   */
  public PdataDcl(final Object c_data, final Object c_id, final Object c_tl, final Object c_equal, final Object c_ctors, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_data, c_id, c_tl, c_equal, c_ctors, c_semi, a_silver_core_location);
  }
  public final TData_kwd getChild__G_5() {
    // `Util.demand` forces a possible thunk. Writing the result back into the field means later
    // calls skip evaluation. The cast throws `ClassCastException` if the stored value is not a
    // `Data_kwd` terminal.
    final TData_kwd result = (TData_kwd)Util.demand(child_data); child_data = result; return result;
  }
  public final NName getChild_id() {
    final NName result = (NName)Util.demand(child_id); child_id = result; return result;
  }
  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_tl); child_tl = result; return result;
  }
  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t)Util.demand(child_equal); child_equal = result; return result;
  }
  public final NDataConstructors getChild_ctors() {
    final NDataConstructors result = (NDataConstructors)Util.demand(child_ctors); child_ctors = result; return result;
  }
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(child_semi); child_semi = result; return result;
  }
  /**
   * Forces the child through its typed getter. An index outside 0 to 5 falls through the switch
   * and yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i__G_5: return this.getChild__G_5();
      case i_id: return this.getChild_id();
      case i_tl: return this.getChild_tl();
      case i__G_2: return this.getChild__G_2();
      case i_ctors: return this.getChild_ctors();
      case i__G_0: return this.getChild__G_0();
    }
    return null;
  }
  /**
   * Unlike `getChild`, this returns the raw field without forcing it, so the caller may receive
   * either a thunk or an already-computed value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_5: return this.child_data;
      case i_id: return this.child_id;
      case i_tl: return this.child_tl;
      case i__G_2: return this.child_equal;
      case i_ctors: return this.child_ctors;
      case i__G_0: return this.child_semi;
    }
    return null;
  }
  /**
   * The switch has no cases, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * The index is not range-checked here; an index outside the table throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds a plain node. The three nonterminal children are taken in undecorated form from
   * `context`, while the terminal fields and the location annotation are reused as stored. The new
   * node has a null origin and is not marked as a unique invocation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PdataDcl(this.child_data
                       ,context.childUndecoratedLazy(i_id)
                       ,context.childUndecoratedLazy(i_tl)
                       ,this.child_equal
                       ,context.childUndecoratedLazy(i_ctors)
                       ,this.child_semi
                       ,this.anno_silver_core_location);
  }
  /**
   * Always true, so attribute lookups that have no equation in this production's tables go to the
   * tree built by `evalForward`.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PappendAGDcl(false,
        new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PnonterminalDcl(false,
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PdataNTQualifier(false,
                    context.childAsIsLazy(i__G_5),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PnilNTQualifier(false,
                          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                            // Each location thunk looks up the term that was decorated and reads
                            // its `location` annotation. Every thunk repeats the lookup on its
                            // own, so all the synthesized nodes share the declaration's source
                            // location.
                            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                          }}));
                    }}),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }}));
              }}),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The keyword and semicolon terminals built for the forward do not come from the
                // source, so they get `bogusLoc` instead of a real location.
                return new TNonTerminal_kwd(new StringCatter("nonterminal"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              }}),
              Thunk.transformUndecorate(context.childDecoratedLazy(i_id)),
              Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PnonterminalModifiersNone(false,
                    new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }}));
              }}),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              }}),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }}));
        }}),
        context.childDecoratedSynthesizedLazy(PdataDcl.i_ctors, Init.silver_compiler_extension_data_ctorDcls__ON__silver_compiler_extension_data_DataConstructors),
        new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }}));
  }
  /**
   * Shared static table; the static initializer leaves it empty.
   */
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  /**
   * Each entry reads the `localIsForward` table, which the static initializer leaves all false.
   */
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Reads the static table by key with no range check.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  /**
   * Comes from `Init` and is shared by every instance.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Reads `occurs_local`, which the static initializer leaves as nulls.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:data:dataDcl";
  }
  /**
   * A single shared runtime-type descriptor for this production, returned by `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PdataDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdataDcl> {
    /**
     * Must match the name returned by `getName` on the node.
     */
    public String getName() { return "silver:compiler:extension:data:dataDcl"; }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
    public String getTypeUnparse() { return "top::AGDcl ::= 'data' id::Name tl::BracketedOptTypeExprs '=' ctors::DataConstructors ';' "; }
    public int getChildCount() { return 6; }
    /**
     * Only the `location` annotation is counted.
     */
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PdataDcl.occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    /**
     * Checks the shape of the input before building anything: the requested type must unify with
     * `AGDcl`, there must be exactly six child ASTs, and the annotation names must be exactly
     * `silver:core:location`. Children are then reified in order against their expected types, and
     * the first failure stops the process.
     */
    public PdataDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled. Otherwise, mismatched arrays are
      // caught only indirectly by the name check below.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:data:dataDcl AST.");
      if (childASTs.length != 6) throw new SilverError("Production silver:compiler:extension:data:dataDcl expected 6 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // `Arrays.equals` compares both length and order. For example, an empty `annotationNames`
      // array, or one holding a second name, fails and reports the expected and found names.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:data:dataDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_data = null;
      Object c_id;
      try {
        c_data = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Data_kwd"), childASTs[0]);
        // This null is overwritten as soon as the next block reifies child 1.
        c_id = null;
      } catch (SilverException e) {
        // Wraps the failure with the child's name, the total of 6 children and its position, 0, so
        // the error points to the exact child.
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "_G_5", 6, 0, e);
      }
      Object c_tl;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
        c_tl = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "id", 6, 1, e);
      }
      Object c_equal;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
        c_equal = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "tl", 6, 2, e);
      }
      Object c_ctors;
      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
        c_ctors = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "_G_2", 6, 3, e);
      }
      Object c_semi;
      try {
        c_ctors = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), childASTs[4]);
        c_semi = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "ctors", 6, 4, e);
      }
      Object a_silver_core_location;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
        a_silver_core_location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:data:dataDcl", "_G_0", 6, 5, e);
      }
      try {
        // Reading index 0 is safe at this point only because the name check above has already
        // required exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:data:dataDcl", "silver:core:location", e);
      }
      // Uses the seven-argument constructor, so the reified node has a null origin and is not a
      // unique invocation.
      return new PdataDcl(c_data, c_id, c_tl, c_equal, c_ctors, c_semi, a_silver_core_location);
    }
    /**
     * Reads children at positions 0 to 5 in constructor order, then resets the counter to read the
     * location from `annos[0]`. Neither array's length is checked, so shorter arrays throw
     * `ArrayIndexOutOfBoundsException`.
     */
    public PdataDcl constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_data = children[counter];
      counter++;
      Object c_id = children[counter];
      counter++;
      Object c_tl = children[counter];
      counter++;
      Object c_equal = children[counter];
      counter++;
      Object c_ctors = children[counter];
      counter++;
      Object c_semi = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PdataDcl(c_data, c_id, c_tl, c_equal, c_ctors, c_semi, a_silver_core_location);
    }
  }
  public RTTIManager.Prodleton<PdataDcl> getProdleton() { return prodleton; }
  public final static NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Indexes the children array through the child constants and takes the location from
     * `annotations[0]`. `originCtx` is not used.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdataDcl(children[i__G_5], children[i_id], children[i_tl], children[i__G_2], children[i_ctors], children[i__G_0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Builds a curried type: a six-child function type with one named `location` parameter,
      // applied in turn to the type of each child, then to `Location`, and finally to the result
      // type `AGDcl`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Data_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:extension:data:dataDcl";
    }
  }
  /**
   * Forces each child through its getter and unifies its runtime type with the declared one. A
   * failed unification raises `SilverInternalError`, which is wrapped in a `TraceException` naming
   * the child. If every check passes, the result is `AGDcl`.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Data_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), Reflection.getType(this.getChild_ctors()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ctors' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:data:dataDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Stores equations in the shared static tables. This must run before any instance's attributes
   * are demanded, because until then those slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Concatenates the pieces as `"data " + name + tl + " = " + ctors + ";"`. There is no
      // separator between the name and the type list, so for example name `Pair`, tl `<a b>` and
      // ctors `P` give `data Pair<a b> = P;`.
      return new StringCatter(new StringCatter("data "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter)context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(i_ctors).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_data_DataConstructors), new StringCatter(";"))))));
    }
};
    // Passes the declared name, as synthesized by the `id` child, down to the constructors as
    // `ntName`.
    childInheritedAttributes[i_ctors][Init.silver_compiler_extension_data_ntName__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
    }
};
    // Passes the type list as an undecorated tree, not as a string, so the constructors can
    // decorate and inspect the type arguments themselves.
    childInheritedAttributes[i_ctors][Init.silver_compiler_extension_data_ntTypeArgs__ON__silver_compiler_extension_data_DataConstructors] = new Lazy() {
public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return (NBracketedOptTypeExprs)context.childDecorated(i_tl).undecorate();
    }
};
  }
}
