/*
 * Represents a nonterminal declaration that also lists the attributes occurring on it, with eight
 * children held unforced and cached when first read. It adds no checks of its own. evalForward
 * rewrites it into an ordinary nonterminalDcl appended to the occurrence declarations that the
 * QNames child synthesizes. initProductionAttributeDefinitions supplies that child with the
 * declared name and type arguments it needs to build them. The child, local and forward tables are
 * static and shared by every instance, and the Prodleton and Factory rebuild nodes from a
 * reflected AST or from positional arrays.
 */
package silver.compiler.extension.convenience;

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
import silver.compiler.definition.core.NNTDeclQualifiers;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NNonterminalModifiers;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnonterminalDcl;
import silver.compiler.definition.core.TNonTerminal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production silver:compiler:extension:convenience:nonterminalWithDcl
 * top::AGDcl ::= quals::NTDeclQualifiers nt::NonTerminal_kwd id::Name tl::BracketedOptTypeExprs
 * nm::NonterminalModifiers w::With_kwd attrs::QNames s::Semi_t
 *
 * A nonterminal declaration that names the attributes occurring on it: quals 'nonterminal' id tl
 * modifiers 'with' attrs ';'.
 */
public final class PnonterminalWithDcl extends NAGDcl {
  /**
   * Child positions in declaration order. They index the child tables and the childASTs given to
   * reify, and they serve as the keys passed to the context accessors.
   */
  public static final int i_quals = 0;
  public static final int i_nt = 1;
  public static final int i_id = 2;
  public static final int i_tl = 3;
  public static final int i_nm = 4;
  public static final int i_w = 5;
  public static final int i_attrs = 6;
  public static final int i_s = 7;
  /**
   * null marks the terminal children nt, w and s. The other entries name their nonterminal types.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:NTDeclQualifiers", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:NonterminalModifiers", null, "silver:compiler:extension:convenience:QNames", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_nonterminalWithDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child. Only the five nonterminal children get a row in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row has one slot for each inherited attribute of that child's nonterminal, so the slot
    // constants from Init fit it.
    childInheritedAttributes[0] = new Lazy[NNTDeclQualifiers.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NNonterminalModifiers.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NQNames.num_inh_attrs];
  }

  /**
   * Each child field holds the constructor argument, possibly an unforced thunk, until its getter
   * replaces it with the forced value.
   */
  private Object child_quals;
  private Object child_nt;
  private Object child_id;
  private Object child_tl;
  private Object child_nm;
  private Object child_w;
  private Object child_attrs;
  private Object child_s;

  /**
   * Stores the children without forcing them. The location annotation goes to NAGDcl.
   */
  public PnonterminalWithDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_quals, final Object c_nt, final Object c_id, final Object c_tl, final Object c_nm, final Object c_w, final Object c_attrs, final Object c_s, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_quals = c_quals;
    this.child_nt = c_nt;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_nm = c_nm;
    this.child_w = c_w;
    this.child_attrs = c_attrs;
    this.child_s = c_s;
  }
  /**
   * isUniqueInvocation defaults to false.
   */
  public PnonterminalWithDcl(final NOriginInfo origin, final Object c_quals, final Object c_nt, final Object c_id, final Object c_tl, final Object c_nm, final Object c_w, final Object c_attrs, final Object c_s, final Object a_silver_core_location) {
    this(origin, false, c_quals, c_nt, c_id, c_tl, c_nm, c_w, c_attrs, c_s, a_silver_core_location);
  }
  /**
   * origin defaults to null.
   */
  public PnonterminalWithDcl(final boolean isUniqueInvocation, final Object c_quals, final Object c_nt, final Object c_id, final Object c_tl, final Object c_nm, final Object c_w, final Object c_attrs, final Object c_s, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_quals, c_nt, c_id, c_tl, c_nm, c_w, c_attrs, c_s, a_silver_core_location);
  }
  public PnonterminalWithDcl(final Object c_quals, final Object c_nt, final Object c_id, final Object c_tl, final Object c_nm, final Object c_w, final Object c_attrs, final Object c_s, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_quals, c_nt, c_id, c_tl, c_nm, c_w, c_attrs, c_s, a_silver_core_location);
  }

  /**
   * Forces the child once and caches it. A value of another type fails here with a
   * ClassCastException.
   */
  public final NNTDeclQualifiers getChild_quals() {
    final NNTDeclQualifiers result = (NNTDeclQualifiers) Util.demand(this.child_quals);
    this.child_quals = result;
    return result;
  }

  /**
   * The terminal children nt, w and s have no row in childInheritedAttributes, so they never
   * receive inherited attributes.
   */
  public final TNonTerminal_kwd getChild_nt() {
    final TNonTerminal_kwd result = (TNonTerminal_kwd) Util.demand(this.child_nt);
    this.child_nt = result;
    return result;
  }

  public final NName getChild_id() {
    final NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_tl);
    this.child_tl = result;
    return result;
  }

  public final NNonterminalModifiers getChild_nm() {
    final NNonterminalModifiers result = (NNonterminalModifiers) Util.demand(this.child_nm);
    this.child_nm = result;
    return result;
  }

  public final TWith_kwd getChild_w() {
    final TWith_kwd result = (TWith_kwd) Util.demand(this.child_w);
    this.child_w = result;
    return result;
  }

  public final NQNames getChild_attrs() {
    final NQNames result = (NQNames) Util.demand(this.child_attrs);
    this.child_attrs = result;
    return result;
  }

  public final TSemi_t getChild_s() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }

  /**
   * Forces a child by position. An index outside 0..7 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_quals: return getChild_quals();
      case i_nt: return getChild_nt();
      case i_id: return getChild_id();
      case i_tl: return getChild_tl();
      case i_nm: return getChild_nm();
      case i_w: return getChild_w();
      case i_attrs: return getChild_attrs();
      case i_s: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_quals: return child_quals;
      case i_nt: return child_nt;
      case i_id: return child_id;
      case i_tl: return child_tl;
      case i_nm: return child_nm;
      case i_w: return child_w;
      case i_attrs: return child_attrs;
      case i_s: return child_s;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 8;
  }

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
    // The rows for the terminal positions 1, 5 and 7 are null.
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // location are
    // reused as they are.
    return new PnonterminalWithDcl(context.childUndecoratedLazy(0), child_nt, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), child_w, context.childUndecoratedLazy(6), child_s, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true, so attributes with no equation here are taken from the tree that evalForward
    // builds.
    return true;
  }

  /**
   * Forwards to appendAGDcl(nonterminalDcl(quals, nt, id, tl, nm, s), attrs.occursDcls): the
   * nonterminal, then an occurrence on it of each attribute named after 'with'. Both take this
   * declaration's location.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The inner nonterminalDcl is wrapped in a Thunk, so it is built only when the append first
    // needs it. The second part is the occursDcls attribute of the decorated attrs child, also
    // taken lazily.
    return new PappendAGDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Decorated nonterminal children are passed on undecorated through transformUndecorate,
        // while the terminals nt and s go as stored. w and attrs take no part in the inner
        // declaration.
        return new PnonterminalDcl(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_quals)), context.childAsIsLazy(i_nt), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nm)), context.childAsIsLazy(i_s), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The location is read from the term that was decorated, found through the context,
            // rather than from this object's own field.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), context.childDecoratedSynthesizedLazy(i_attrs, Init.silver_compiler_extension_convenience_occursDcls__ON__silver_compiler_extension_convenience_QNames), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // This evaluates the same lookup again, independently of the inner thunk, to give the
        // outer append its location.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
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
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenience:nonterminalWithDcl";
  }

  /**
   * Forces and type-checks every child in declaration order, wrapping a failure with that child's
   * name. When all checks pass, the result is AGDcl.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), Reflection.getType(getChild_quals()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'quals' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), Reflection.getType(getChild_nt()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), Reflection.getType(getChild_nm()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'nm' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild_w()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'w' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_attrs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:convenience:nonterminalWithDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // The names learn the nonterminal's name and type arguments, so each can occur on it.
    childInheritedAttributes[i_attrs][Init.silver_compiler_extension_convenience_ntName__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Decorates the id child and reads its synthesized name attribute, so ntName receives the
        // name value rather than the Name tree.
        return context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
    // The type arguments are handed over undecorated; each occurrence decorates them itself.
    childInheritedAttributes[i_attrs][Init.silver_compiler_extension_convenience_ntTypeArgs__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (NBracketedOptTypeExprs) context.childDecorated(i_tl).undecorate();
      }
    };
  }

  /**
   * One shared reflection descriptor, returned by getProdleton on every instance.
   */
  public static final RTTIManager.Prodleton<PnonterminalWithDcl> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalWithDcl> {
    /**
     * Checks the requested result type, then the eight children, then the single location
     * annotation. It then reifies each child and the location against its declared type, and the
     * first failure ends reify with an exception naming the part.
     */
    @Override
    public PnonterminalWithDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:nonterminalWithDcl AST.");
      }
      // A child count other than 8 fails before any child is reified.
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:extension:convenience:nonterminalWithDcl expected 8 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Exactly one annotation, named silver:core:location, is accepted.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenience:nonterminalWithDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_quals = null;
      try {
        c_quals = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "quals", 8, 0, e);
      }
      Object c_nt = null;
      try {
        c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "nt", 8, 1, e);
      }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "id", 8, 2, e);
      }
      Object c_tl = null;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "tl", 8, 3, e);
      }
      Object c_nm = null;
      try {
        c_nm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "nm", 8, 4, e);
      }
      Object c_w = null;
      try {
        c_w = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "w", 8, 5, e);
      }
      Object c_attrs = null;
      try {
        c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "attrs", 8, 6, e);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "s", 8, 7, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:nonterminalWithDcl", "silver:core:location", e);
      }
      return new PnonterminalWithDcl(c_quals, c_nt, c_id, c_tl, c_nm, c_w, c_attrs, c_s, a_silver_core_location);
    }

    @Override
    public PnonterminalWithDcl constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children from 0 to 7 in declaration order, so children needs at least
      // eight entries.
      int counter = 0;
      final Object c_quals = children[counter];
      counter++;
      final Object c_nt = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;
      final Object c_tl = children[counter];
      counter++;
      final Object c_nm = children[counter];
      counter++;
      final Object c_w = children[counter];
      counter++;
      final Object c_attrs = children[counter];
      counter++;
      final Object c_s = children[counter];
      counter++;
      // Annotation positions start again at 0, separate from the child positions, so annos needs
      // at least one entry.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PnonterminalWithDcl(c_quals, c_nt, c_id, c_tl, c_nm, c_w, c_attrs, c_s, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:convenience:nonterminalWithDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= quals::NTDeclQualifiers nt::NonTerminal_kwd id::Name tl::BracketedOptTypeExprs nm::NonterminalModifiers w::With_kwd attrs::QNames s::Semi_t ";
    }

    @Override
    public int getChildCount() {
      return 8;
    }

    @Override
    public int getAnnoCount() {
      // The only annotation is the location.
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

  @Override
  public RTTIManager.Prodleton<PnonterminalWithDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The eight children fill the constructor in declaration order, and annotations[0] is the
      // location.
      return new PnonterminalWithDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    @Override
    public final TypeRep getType() {
      // The type is curried: an eight-child function with the named annotation location is applied
      // to each child type in order, then to Location, and ends in AGDcl. That gives ten
      // AppTypeRep layers.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenience:nonterminalWithDcl";
    }
  }
}
