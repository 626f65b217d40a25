/*
 * Holds a deriving declaration with one child, the decorated QName nt, and a location annotation.
 * The production defines no attribute of its own; it forwards to a generated declaration block.
 * evalForward builds that block from nested thunks, so each piece is made only when the forwarded
 * tree asks for it. The static helpers ntParamKinds, ntTypeVarList and ntTypeVars find nt's type
 * and write one type variable per parameter, and PderiveOrdDcl calls ntTypeVars as well. The
 * static attribute tables are shared by all instances. Prodleton and Factory build instances from
 * an AST or from argument arrays.
 */
package silver.compiler.extension.deriving;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NBracketedTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExprs;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.PtypeVariableTypeExpr;
import silver.compiler.extension.autoattr.PprodNameListNil;
import silver.compiler.extension.autoattr.PpropagateOnOneNTDcl;
import silver.core.Alocation;
import silver.core.PgetTermThatWasDecorated;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:extension:deriving:deriveEqDcl, top::AGDcl ::= nt::Decorated! QName:
 * derives the Eq instance of the nonterminal nt, by forwarding to the occurrences and the
 * propagation of silver:core:compareTo and silver:core:isEqual on nt.
 */
public final class PderiveEqDcl extends NAGDcl {
  /**
   * Index of the nt child. It is passed to childDecorated and childDecoratedLazy in the forward
   * and the helpers, so it must stay equal to case 0 in getChild and getChildLazy.
   */
  public static final int i_nt = 0;
  public static final String[] childTypes = {null};

  /**
   * The local tables below all take their length from the grammar's Init counter, so the same key
   * is valid in each of them. occurs_local maps a local index to its name for getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_deriving_deriveEqDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Has one row per child, indexed by i_nt. The row is not allocated here, and
   * getChildInheritedAttributes returns whatever the row holds, even null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the unforced child that the constructor received until getChild_nt replaces it with the
   * forced DecoratedNode. getChildLazy returns whichever of the two is stored at the time.
   */
  private Object child_nt;

  /**
   * Every other constructor ends here. The uniqueness flag and the location go to the NAGDcl
   * constructor, and the child is kept unforced.
   */
  public PderiveEqDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_nt = c_nt;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PderiveEqDcl(final NOriginInfo origin, final Object c_nt, final Object a_silver_core_location) {
    this(origin, false, c_nt, a_silver_core_location);
  }

  /**
   * Passes a null origin through to the four-argument constructor.
   */
  public PderiveEqDcl(final boolean isUniqueInvocation, final Object c_nt, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_nt, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PderiveEqDcl(final Object c_nt, final Object a_silver_core_location) {
    // The cast picks the three-argument constructor that takes an origin, which then supplies
    // false as the flag.
    this((NOriginInfo) null, c_nt, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final DecoratedNode getChild_nt() {
    // If the forced value is not a DecoratedNode, this cast throws ClassCastException.
    final DecoratedNode result = (DecoratedNode) Util.demand(child_nt);
    child_nt = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index gives null and throws nothing.
    switch (index) {
      case 0: return getChild_nt();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Unlike getChild, this returns the stored object without forcing it.
      case 0: return child_nt;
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
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table. A slot with no equation yields null, and an index past
    // num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
    // Builds a new node from the stored child object and the location, with no decoration context.
    // Through the two-argument constructor it gets a null origin and a false uniqueness flag.
    return new PderiveEqDcl(child_nt, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // The derived instance is the declarations this production forwards to.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Forwards to
    //   attribute compareTo occurs on nt<its type variables>;
    //   attribute isEqual occurs on nt<its type variables>;
    //   propagate compareTo, isEqual on nt;
    // which makes nt an instance of silver:core:Eq through Isilver_core_Eq_a0.
    final Thunk<Object> __SV_LOCAL_loc = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // Every generated token and node takes its location from the term that was decorated, read
      // through this one thunk. All the pieces therefore carry the location of this deriving
      // declaration.
      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    }});
    // The block is nested to the right. The first append holds the compareTo occurrence and a
    // second append, and that second append holds the isEqual occurrence and the propagate
    // declaration.
    return new PappendAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return new PattributionDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new TAttribute_kwd(new StringCatter("attribute"), __SV_LOCAL_loc.eval());
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // PqName.invoke builds a QName from the full name string and the shared location. Each
        // such call makes a new QName node, so no node is shared between the generated
        // declarations.
        return PqName.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_loc, new StringCatter("silver:core:compareTo"));
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // compareTo is a destruct attribute: its occurrence declaration gives it nt's type and the
        // inherited attributes itself.
        return new PbotlNone(false, __SV_LOCAL_loc);
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new TOccurs_kwd(new StringCatter("occurs"), __SV_LOCAL_loc.eval());
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new TOn_kwd(new StringCatter("on"), __SV_LOCAL_loc.eval());
      }}), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveEqDcl.i_nt)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Computes the type arguments only when needed. For a nonterminal with two parameters this
        // gives <a1, a2>; for one with none it gives nothing.
        return PderiveEqDcl.ntTypeVars(context, __SV_LOCAL_loc);
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new TSemi_t(new StringCatter(";"), __SV_LOCAL_loc.eval());
      }}), __SV_LOCAL_loc);
    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // Built the same way as the compareTo occurrence, apart from the attribute name.
      return new PappendAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new PattributionDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TAttribute_kwd(new StringCatter("attribute"), __SV_LOCAL_loc.eval());
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PqName.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_loc, new StringCatter("silver:core:isEqual"));
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PbotlNone(false, __SV_LOCAL_loc);
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TOccurs_kwd(new StringCatter("occurs"), __SV_LOCAL_loc.eval());
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TOn_kwd(new StringCatter("on"), __SV_LOCAL_loc.eval());
        }}), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveEqDcl.i_nt)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PderiveEqDcl.ntTypeVars(context, __SV_LOCAL_loc);
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TSemi_t(new StringCatter(";"), __SV_LOCAL_loc.eval());
        }}), __SV_LOCAL_loc);
      }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // The name list is compareTo consed onto a one-element list holding isEqual, with a comma
        // token between them, the same shape as a parsed two-name list.
        return new PpropagateOnOneNTDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PnameListCons(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return PqName.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_loc, new StringCatter("silver:core:compareTo"));
          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new TComma_t(new StringCatter(","), __SV_LOCAL_loc.eval());
          }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new PnameListOne(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return PqName.invoke(new OriginContext(context.getNode(), null), __SV_LOCAL_loc, new StringCatter("silver:core:isEqual"));
            }}), __SV_LOCAL_loc);
          }}), __SV_LOCAL_loc);
        }}), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.deriving.PderiveEqDcl.i_nt)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          // No production of nt is excluded.
          return new PprodNameListNil(false, __SV_LOCAL_loc);
        }}), __SV_LOCAL_loc);
      }}), __SV_LOCAL_loc);
    }}), __SV_LOCAL_loc);
  }

  /**
   * The kinds of nt's parameters, one a parameter, as its nonterminal type carries them.
   */
  static ConsCell ntParamKinds(final DecoratedNode context) {
    // Goes from nt's lookupType result to its type scheme, decorates that with no inherited
    // attributes, and reads its typerep.
    final Node ntType = (Node) ((Decorable) ((DecoratedNode) context.childDecorated(silver.compiler.extension.deriving.PderiveEqDcl.i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
    // Only a nonterminal type carries a list of kinds in its ks child. Any other typerep gives the
    // empty list, and ntTypeVars then writes no type arguments.
    return ntType instanceof PnonterminalType ? (ConsCell) ntType.getChild(PnonterminalType.i_ks) : ConsCell.nil;
  }

  /**
   * The type variables a1, a2, ... standing for nt's parameters, in brackets.
   */
  static NBracketedTypeExprs ntTypeVarList(final int count, final Object loc) {
    // Builds the list from its last element back to its first, so it never needs reversing. For
    // count 3 it starts with [a3], then conses a2 and then a1 to give <a1, a2, a3>. count must be
    // at least 1, which is why ntTypeVars deals with zero before calling this.
    NTypeExprs tl = new PtypeListSingle(false, new PtypeVariableTypeExpr(false, new TIdLower_t(new StringCatter("a" + count), Util.demand(loc)), loc), loc);
    // Counts down to 1 so that the finished list begins with a1.
    for (int i = count - 1; i >= 1; i--) {
      tl = new PtypeListCons(false, new PtypeVariableTypeExpr(false, new TIdLower_t(new StringCatter("a" + i), Util.demand(loc)), loc), tl, loc);
    }
    // Tokens are given the location after forcing it with Util.demand, while the nodes get the
    // lazy loc as it is.
    return new PbTypeList(false, new TLT_t(new StringCatter("<"), Util.demand(loc)), tl, new TGT_t(new StringCatter(">"), Util.demand(loc)), loc);
  }

  /**
   * The type arguments after nt in an occurrence declaration: a type variable for each of nt's
   * parameters; none for a nonterminal without parameters.
   */
  static NBracketedOptTypeExprs ntTypeVars(final DecoratedNode context, final Object loc) {
    // Looks up nt's type again on every call, and the forward calls this once for each occurrence
    // declaration.
    final int count = ntParamKinds(context).length();
    // For example, count 0 gives PbotlNone, so the occurrence reads "on nt"; count 2 gives
    // PbotlSome around <a1, a2>.
    return count == 0 ? new PbotlNone(false, loc) : new PbotlSome(false, ntTypeVarList(count, loc), loc);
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
    return "silver:compiler:extension:deriving:deriveEqDcl";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The child must be a decorated QName. Reflection.getType forces the child through
      // getChild_nt before it can read the runtime type.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_nt()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      // Catches both the internal error thrown just above and any SilverException raised while
      // forcing the child or unifying.
      throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:deriving:deriveEqDcl'", e);
    }
    // Once the child passes the check, the result is always AGDcl.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // This grammar installs no equation of its own here; the tables stay as other grammars leave
    // them.
  }

  /**
   * One static Prodleton serves every instance. getProdleton returns it for reflection and
   * reification.
   */
  public static final RTTIManager.Prodleton<PderiveEqDcl> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PderiveEqDcl> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PderiveEqDcl> {
    @Override
    public PderiveEqDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      // The AST must be reified at a type that unifies with AGDcl. If it does not, reify stops
      // before it looks at any child.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:deriving:deriveEqDcl AST.");
      }
      // An AST with any number of children other than one is rejected here.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The names must be exactly the single location name. An AST with no annotations, or with
      // extra ones, fails this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:deriving:deriveEqDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_nt = null;
      try {
        // The child is reified as a decorated QName, and a failure is rethrown with the production
        // name and the child name nt.
        c_nt = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:deriving:deriveEqDcl", "nt", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The only annotation AST is reified as a Location, and a failure is rethrown with the
        // annotation's name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:deriving:deriveEqDcl", "silver:core:location", e);
      }
      // This two-argument constructor gives the new node a null origin and a false uniqueness
      // flag.
      return new PderiveEqDcl(c_nt, a_silver_core_location);
    }

    @Override
    public PderiveEqDcl constructDirect(final Object[] children, final Object[] annos) {
      // Does no checking. The arrays are assumed to hold the child at index 0 and the location at
      // index 0.
      final Object c_nt = children[0];
      final Object a_silver_core_location = annos[0];
      return new PderiveEqDcl(c_nt, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:deriving:deriveEqDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= nt::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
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

  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PderiveEqDcl(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The nested AppTypeRep applies a function type with one positional parameter and one named
      // parameter, location, to its arguments in turn. These are the decorated QName, then
      // Location, then the result type AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:deriving:deriveEqDcl";
    }
  }
}
