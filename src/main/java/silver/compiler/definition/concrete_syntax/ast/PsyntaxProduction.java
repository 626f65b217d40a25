/*
 * Represents one concrete production declaration in the concrete syntax tree as a node with a
 * NamedSignature child and a modifiers child. Its fullName and cstDcls come from the decorated
 * signature. The local lhsRef finds, in the inherited cstEnv, the declarations under the
 * signature's left-hand type name. All definitions sit in static tables shared by every instance,
 * and initProductionAttributeDefinitions must fill them before decoration. The getters force and
 * cache stored children, getChildLazy returns them unforced, and Prodleton and Factory rebuild
 * nodes from an AST or from a plain array.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production syntaxProduction of nonterminal SyntaxDcl, top::SyntaxDcl ::= ns::NamedSignature
 * modifiers::SyntaxProductionModifiers. The concrete production with signature ns.
 */
public final class PsyntaxProduction extends NSyntaxDcl {

  /**
   * Child positions used by getChild, getChildLazy, the inherited tables and the reify traces, so
   * ns must stay 0 and modifiers 1.
   */
  public static final int i_ns = 0;
  public static final int i_modifiers = 1;
  /**
   * Both children are nonterminals, so both entries carry a full type name; getChildTypes returns
   * this array.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature", "silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"};

  /**
   * Local attribute count from Init; it sizes every local table below, including the lhsRef slot
   * filled later.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of SyntaxDcl, shared by every instance; slots not filled
   * here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxDcl.num_syn_attrs];
  /**
   * Indexed by child position; both rows are allocated in the static block because both children
   * are nonterminals.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is sized by its own child nonterminal's inherited attribute count, so Init indices
    // for NamedSignature and SyntaxProductionModifiers fit their rows.
    childInheritedAttributes[i_ns] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
    childInheritedAttributes[i_modifiers] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.num_inh_attrs];
  }

  /**
   * Holds an unevaluated child or its value; the getter replaces it once forced.
   */
  private Object child_ns;
  private Object child_modifiers;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PsyntaxProduction(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ns, final Object c_modifiers) {
    super(isUniqueInvocation);
    this.child_ns = c_ns;
    this.child_modifiers = c_modifiers;
  }

  public PsyntaxProduction(final NOriginInfo origin, final Object c_ns, final Object c_modifiers) {
    this(origin, false, c_ns, c_modifiers);
  }

  public PsyntaxProduction(final boolean isUniqueInvocation, final Object c_ns, final Object c_modifiers) {
    this(null, isUniqueInvocation, c_ns, c_modifiers);
  }

  public PsyntaxProduction(final Object c_ns, final Object c_modifiers) {
    this((NOriginInfo) null, c_ns, c_modifiers);
  }

  public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
    // Forces the signature and stores it back, so repeated calls do not force again and
    // getChildLazy then returns the value; a non-NamedSignature value fails the cast.
    final silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) Util.demand(this.child_ns);
    this.child_ns = result;
    return result;
  }

  public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers getChild_modifiers() {
    final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers) Util.demand(this.child_modifiers);
    this.child_modifiers = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An index other than 0 or 1 returns null instead of throwing.
    switch(index) {
    case i_ns: return this.getChild_ns();
    case i_modifiers: return this.getChild_modifiers();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child unforced, so the result may still be a thunk.
    switch(index) {
    case i_ns: return this.child_ns;
    case i_modifiers: return this.child_modifiers;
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
    return 2;
  }

  /**
   * Reads the shared static table by index; every instance answers alike, and an unset index
   * returns null.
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

  /**
   * Index by the Init local keys; the lhsRef key maps to the definition filled in
   * initProductionAttributeDefinitions.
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
   * Unlike the String-named declarations, both children are undecorated here, since both are
   * nonterminals; they stay lazy, the unique flag is kept and the origin is dropped.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PsyntaxProduction((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction";
  }

  /**
   * Forces both children and unifies each with its declared type; a mismatch becomes a
   * TraceException naming the child.
   */
  @Override
  public final TypeRep getType() {
    try {
      // A false unification is turned into an internal error so the catch below can attach the
      // child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(this.getChild_ns())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxProduction'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), Reflection.getType(this.getChild_modifiers())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxProduction'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // The full name of the production is that of its signature ns.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Decorates ns through the context and reads its fullName, so the name depends on the
        // signature rather than on a stored string.
        return context.childDecorated(i_ns).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    // The production declares its full name, standing for this decorated declaration.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a one-element list holding the pair (full name, this decorated node); the name
        // sits in a thunk, so building the list does not decorate ns.
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return context.childDecorated(i_ns).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
          }
        }), context), ConsCell.nil);
      }
    };
    // lhsRef: the declarations that cstEnv holds under the name of the left-hand side nonterminal of ns.
    localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_lhsRef__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Passes the lookup key as a thunk and cstEnv in its lazy form, so neither is computed
        // while the call is being set up.
        return silver.compiler.definition.env.PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Decorates outputElement with a null inherited array, reads its typerep, decorates
            // that type the same way and reads typeName; for an output of nonterminal type Expr
            // the key is that type's typeName, which is then searched in cstEnv.
            return ((Decorable) ((Decorable) context.childDecorated(i_ns).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
      }
    };
  }

  /**
   * Single shared runtime descriptor, returned by getProdleton for every instance.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PsyntaxProduction> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxProduction> {

    /**
     * Checks the result type, then the child count, then the annotations, so a malformed AST fails
     * before any child is reified.
     */
    @Override
    public PsyntaxProduction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxProduction AST.");
      }
      // With three children the message reads "expected 2 child(ren), but got 3."
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxProduction expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name fails and only an empty array passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxProduction expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_ns = null;
      Object c_modifiers = null;

      // A failure here is reported with child name ns, child total 2 and position 0; modifiers is
      // reified only after ns succeeds and reports position 1.
      try {
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "ns", 2, 0, __s);
      }
      try {
        c_modifiers = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "modifiers", 2, 1, __s);
      }

      // The origin is null and the node is never marked unique.
      return new PsyntaxProduction((NOriginInfo) null, false, c_ns, c_modifiers);
    }

    @Override
    public PsyntaxProduction constructDirect(final Object[] children, final Object[] annos) {
      // Takes the children by position with no type or count checks and ignores annos.
      return new PsyntaxProduction((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
      return NSyntaxDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxDcl ::= ns::NamedSignature modifiers::SyntaxProductionModifiers ";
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
      return PsyntaxProduction.occurs_inh;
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
  public RTTIManager.Prodleton<PsyntaxProduction> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NSyntaxDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxDcl> {

    @Override
    public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // originCtx and anns are ignored; only children[0] and children[1] are used.
      return new PsyntaxProduction((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // Builds the type NamedSignature -> SyntaxProductionModifiers -> SyntaxDcl by applying a
      // two-parameter function constructor to both child types and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction";
    }
  }
}
