/*
 * Defines the node for a statement that propagates one attribute named by its QName child, doing
 * all of its work by forwarding. evalForward decorates attr, whose env comes from the statement's
 * env through the equation set in initProductionAttributeDefinitions, and reads the lookup's found
 * flag. A failed lookup forwards to an error statement carrying the lookup's errors. A successful
 * one decorates the found declaration and invokes its propagateDispatcher factory with the
 * decorated attr and the statement's location. Equations live in static tables shared by every
 * instance, so initProductionAttributeDefinitions must have run before any instance is decorated.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:autoattr:propagateOneAttr, top::ProductionStmt ::=
 * attr::QName: propagates one attribute, named by attr, in the production it is written in. It
 * forwards to the statement that the attribute's declaration gives for propagating it.
 */
public final class PpropagateOneAttr extends NProductionStmt {
  /**
   * Index of attr in the child and child-inherited tables; evalForward and the env equation both
   * use it.
   */
  public static final int i_attr = 0;
  /**
   * One declared type name per child, in child order; Prodleton.getChildTypes returns this array
   * itself.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName"};

  /**
   * The number of locals comes from Init and sizes occurs_local and every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr;
  /**
   * Indexed by local key and read by getNameOfLocalAttr; entries stay null unless something
   * assigns them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the only row, for attr, is sized in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Rows start null, so getLocalInheritedAttributes gives null for any local whose row was never
   * assigned.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Every entry is false unless something sets it.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, in the same order as childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The row is sized by QName's inherited-attribute count so that any QName inherited index,
    // such as the env slot written in initProductionAttributeDefinitions, fits. Class
    // initialization runs this before that method can write into the row.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }

  /**
   * Holds either the unevaluated child or, once getChild_attr has run, the demanded NQName;
   * getChildLazy returns whichever is current.
   */
  private Object child_attr;

  /**
   * origin is neither kept nor passed on here; only the flag and the location annotation reach the
   * superclass.
   */
  public PpropagateOneAttr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_attr = c_attr;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PpropagateOneAttr(final NOriginInfo origin, final Object c_attr, final Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_core_location);
  }

  /**
   * The origin defaults to null.
   */
  public PpropagateOneAttr(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_attr, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PpropagateOneAttr(final Object c_attr, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_attr, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final NQName getChild_attr() {
    // The cast throws ClassCastException if the demanded value is not an NQName.
    final NQName result = (NQName) Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Only index 0 is a child; any other index gives null instead of throwing.
      case 0: return getChild_attr();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field without forcing it, so the caller may get a thunk or the
      // already-demanded value.
      case 0: return child_attr;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Matches the length of childTypes and Prodleton.getChildCount.
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Gives null for any synthesized index with no equation installed in the shared table.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child index; only 0 is valid, and any other key throws
    // ArrayIndexOutOfBoundsException.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotations are reused as they are.
    return new PpropagateOneAttr(context.childUndecoratedLazy(0), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, so attributes with no equation here are taken from the node evalForward builds.
    return true;
  }

  /**
   * Forwards to the declaration's propagateDispatcher applied to the decorated attr and this
   * statement's location. An attr that names no attribute forwards to an error statement holding
   * its lookup's errors.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Decorating attr applies the env equation from initProductionAttributeDefinitions, so the
    // name is looked up in this statement's env.
    final DecoratedNode lookup = (DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
    // Wrapped in a thunk, so the location annotation of the term that was decorated is only
    // computed if the error statement or the dispatcher asks for it.
    final Thunk<Object> location = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    });
    // For example, propagating a name that no attribute declares gives found false, and the
    // forward is a PerrorProductionStmt built from that lookup's errors.
    if (!((Boolean) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
      return new PerrorProductionStmt(false, lookup.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), location);
    }
    // The declaration is decorated with no inherited attributes. Its propagateDispatcher is a
    // NodeFactory, invoked with the lazily decorated attr and the location as its two children and
    // no annotations; the Node it returns becomes the forward.
    return (Node) ((NodeFactory) ((Decorable) lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_attr), location}, null);
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returns the shared table itself, not a copy.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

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
    // Sizes the local tables, so valid local keys run from 0 to this value minus one.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateOneAttr";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateOneAttr'", e);
    }
    // The result type is fixed; the check above only guards the child.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs equations into the shared static tables. Running it again reuses the existing
   * collection attributes and only sets their base values again.
   */
  static void initProductionAttributeDefinitions() {
    // A propagate statement declares nothing, neither in the grammar nor in its body, whatever it
    // forwards to: the environments it looks attr up in are built from these.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // The collection attribute is created only if the slot is still empty, so an object that is
      // already installed there is kept.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // The same create-if-absent pattern, here for defs.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // attr is looked up in the statement's environment.
    childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      // Passes the statement's own env down to attr unchanged.
      public final Object eval(final DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
  }

  /**
   * One prodleton serves all instances and is returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PpropagateOneAttr> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PpropagateOneAttr> getProdleton() {
    return prodleton;
  }

  /**
   * Builds instances from reflected ASTs, through reify, or from child and annotation arrays,
   * through constructDirect.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOneAttr> {
    @Override
    public PpropagateOneAttr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // For example, asking reify for any result type that does not unify with ProductionStmt
      // fails here, before any child is read.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOneAttr AST.");
      }
      // Zero or two child ASTs fail here, before any reification starts.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Needs an exact match in count and order, so a missing location or any extra annotation
      // fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;
      try {
        // A failure is rethrown with the production and child name, so the trace shows which child
        // could not be reified.
        c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "attr", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation must reify as a silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "silver:core:location", e);
      }
      // Uses the two-argument constructor, so the origin is null and the invocation is not unique.
      return new PpropagateOneAttr(c_attr, a_silver_core_location);
    }

    @Override
    public PpropagateOneAttr constructDirect(final Object[] children, final Object[] annos) {
      // No length checks are made; arrays that are too short throw ArrayIndexOutOfBoundsException.
      final Object c_attr = children[0];
      final Object a_silver_core_location = annos[0];
      return new PpropagateOneAttr(c_attr, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateOneAttr";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= attr::QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // location is the only annotation.
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class.
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // The same static table that instances use, not a copy.
      return childInheritedAttributes;
    }
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PpropagateOneAttr(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried form: a function type with one positional child and the named annotation location,
      // applied to QName, then Location, giving ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateOneAttr";
    }
  }
}
