/*
 * Represents one cons cell of a list of syntax declarations: a SyntaxDcl head s1 and a Syntax tail
 * s2, plus the rules that compute attributes on such a node. Children are stored as given,
 * possibly unforced, and are forced and cached the first time a typed getter reads them. The
 * attribute rules live in static tables that every instance shares. The static block allocates the
 * tables, initProductionAttributeDefinitions fills them, and the instance getters only index into
 * them, so a lookup before that method runs finds null. List attributes are built by appending the
 * head's list to the tail's, and inherited values pass unchanged to both children; Prodleton and
 * Factory build nodes reflectively, from an AST or from a plain array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production consSyntax of nonterminal Syntax, top::Syntax ::= s1::SyntaxDcl s2::Syntax. The
 * declaration s1 before the declarations s2.
 */
public final class PconsSyntax extends NSyntax {

  /**
   * The child indices used by getChild, getChildLazy and the rows of childInheritedAttributes;
   * reify, constructDirect and Factory.invoke use the literals 0 and 1 instead, so these must stay
   * 0 and 1.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Ordered by child index, s1 first; Prodleton.getChildTypes hands out this array.
   */
  public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:Syntax"};

  /**
   * Sizes every per-local table below; with a count of zero those tables are empty and any local
   * lookup by key fails with an index error.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax;

  /**
   * Indexed by local key and read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of Syntax, indexed by the Init constants; a slot with no
   * rule stays null and getSynthesized returns that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntax.num_syn_attrs];
  /**
   * One row per child; the rows are allocated in the static block because each row's length
   * depends on the child's own nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in child order, both -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The s1 row is sized and later indexed by SyntaxDcl's inherited-attribute constants, because
    // s1 is a SyntaxDcl.
    childInheritedAttributes[i_s1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.num_inh_attrs];
    // The s2 row uses Syntax's numbering, since the tail is itself a Syntax.
    childInheritedAttributes[i_s2] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
  }

  /**
   * Holds either the child value or something Util.demand can force; getChild_s1 overwrites it
   * with the forced value.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PconsSyntax(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    // Only the uniqueness flag reaches the superclass; the origin argument is dropped here, which
    // is why every other constructor may pass null for it.
    super(isUniqueInvocation);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public PconsSyntax(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    this(origin, false, c_s1, c_s2);
  }

  public PconsSyntax(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    this(null, isUniqueInvocation, c_s1, c_s2);
  }

  public PconsSyntax(final Object c_s1, final Object c_s2) {
    this((NOriginInfo) null, c_s1, c_s2);
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl getChild_s1() {
    // Forces the stored child; the cast throws ClassCastException if the forced value is not a
    // SyntaxDcl.
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl) Util.demand(this.child_s1);
    // Caches the forced value so later calls skip forcing, and getChildLazy then returns the value
    // instead of the thunk.
    this.child_s1 = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_s2() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax) Util.demand(this.child_s2);
    this.child_s2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child; any index other than 0 or 1 yields null rather than an exception.
    switch(index) {
    case i_s1: return this.getChild_s1();
    case i_s2: return this.getChild_s2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the child exactly as stored, without forcing it, so a caller can pass it on lazily.
    switch(index) {
    case i_s1: return this.child_s1;
    case i_s2: return this.child_s2;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the two rows of childInheritedAttributes and the two entries of childTypes.
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table, so every consSyntax node returns the same rule object for an
    // index.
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy from the decorated context's undecorated children, keeping this
    // node's uniqueness flag; the origin is null as in every constructor call here.
    return new PconsSyntax((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
  }

  @Override
  public final TypeRep getType() {
    // Forces both children and checks that each one's runtime type unifies with its declared type,
    // s1 first; any failure is rethrown as a TraceException naming the child.
    try {
      // A false result from unify is turned into an exception here so that the catch below wraps
      // it with the child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), Reflection.getType(this.getChild_s1())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_s2())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", __s);
    }
    // The type never depends on the children; the checks above can only throw.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // cstDcls: those of the declaration s1 followed by those of the declarations s2.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds the List Semigroup instance on every evaluation and calls its append on the two
        // child attribute values, head first. The values are passed as lazy child lookups, so a
        // child's list is computed only when append demands it. For example, s1 giving [a] and s2
        // giving [b, c] yields [a, b, c].
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    // allTerminals: those of the declaration s1 followed by those of the declarations s2.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    // allNonterminals: those of the declaration s1 followed by those of the declarations s2.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    // The inherited attributes of the syntax are handed on unchanged to s1 and s2.
    childInheritedAttributes[i_s1][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A copy rule: the child's slot uses SyntaxDcl's constant while the read uses Syntax's,
        // because each nonterminal numbers its attributes separately.
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s1][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s2][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s2][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    // classTerminalContribs: those of s1 followed by those of s2.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_definition_concrete_syntax_ast_classTerminalContribs__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    };
    childInheritedAttributes[i_s1][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s1][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s2][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    childInheritedAttributes[i_s2][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }
    };
    // cstErrors: those of the declaration s1 followed by those of the declarations s2.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s1, Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax)}, null);
      }
    });
  }

  /**
   * A single shared instance, returned by getProdleton for every node.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PconsSyntax> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PconsSyntax> {

    @Override
    public PconsSyntax reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
      // The requested type must unify with Syntax; for example, asking this production for a
      // SyntaxDcl ends here with an error.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consSyntax AST.");
      }
      // Checked before any child is reified, so a wrong count never reaches childASTs[0] or [1].
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation at all fails; a single name such as "x"
      // gives the message that expected no annotations but got x.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_s1 = null;
      Object c_s2 = null;

      try {
        // Reifies the head as a SyntaxDcl, using the same rules list as the parent.
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), childASTs[0]);
      } catch (final SilverException __s) {
        // Records the production, the child name, the child count 2 and the index 0, so the
        // failing child can be traced.
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s1", 2, 0, __s);
      }
      try {
        // s2 is reified only after s1 has succeeded, so a bad s1 reports first.
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s2", 2, 1, __s);
      }

      // Reified children are already values, and they are stored as is, with no origin and not
      // unique.
      return new PconsSyntax((NOriginInfo) null, false, c_s1, c_s2);
    }

    @Override
    public PconsSyntax constructDirect(final Object[] children, final Object[] annos) {
      // Does no type or length check: the array must hold at least two children, and annos is
      // ignored.
      return new PconsSyntax((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntax> getNonterminalton() {
      // Ties this production to the shared Syntax nonterminal descriptor.
      return NSyntax.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Syntax ::= s1::SyntaxDcl s2::Syntax ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // Returns the occurs_inh array reached through this class, the same array on every call.
      return PconsSyntax.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Hands out the static table itself, so a caller that writes into it changes the rules for
      // every node.
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PconsSyntax> getProdleton() {
    return prodleton;
  }

  /**
   * A single shared factory; the list attribute rules of the production use such factories to
   * build nodes by invoke.
   */
  public static final NodeFactory<NSyntax> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntax> {

    @Override
    public final NSyntax invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // The origin context and the annotations are ignored; children are stored unforced, as
      // passed.
      return new PconsSyntax((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the constructor's function type step by step: a two-argument function type applied
      // to SyntaxDcl, then to Syntax, then to the result type Syntax.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
    }
  }
}
