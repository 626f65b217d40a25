/*
 * Represents the empty list of nonterminal modifiers: a production with no children and no
 * annotations. Its one equation makes the cstErrors collection start from the empty list.
 * initProductionAttributeDefinitions installs that equation in the static synthesizedAttributes
 * table, which every instance shares; until it runs, getSynthesized gives null for that slot.
 * Nodes come from the constructors, from Factory.invoke, or from Prodleton, which validates a
 * reflected AST in reify and skips validation in constructDirect. All of these ignore children,
 * annotations and origin, so the only per-node state is the isUnique flag held by the superclass.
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
 * Production nilNonterminalMod of nonterminal SyntaxNonterminalModifiers,
 * top::SyntaxNonterminalModifiers ::= .
 * No modifiers.
 */
public final class PnilNonterminalMod extends NSyntaxNonterminalModifiers {

  /**
   * Empty because there are no children; getChildTypes returns this array itself.
   */
  public static final String[] childTypes = {};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilNonterminalMod;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of SyntaxNonterminalModifiers, addressed by Init indices;
   * only the cstErrors slot is filled in this class.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
  /**
   * The zero-length table means no key is valid for getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PnilNonterminalMod(final NOriginInfo origin, final boolean isUniqueInvocation) {
    // The origin parameter is accepted for a uniform constructor shape but never reaches the
    // superclass.
    super(isUniqueInvocation);
  }

  public PnilNonterminalMod(final NOriginInfo origin) {
    // Nodes built with an origin alone are not unique invocations.
    this(origin, false);
  }

  public PnilNonterminalMod(final boolean isUniqueInvocation) {
    // Passes a null origin, which the main constructor ignores anyway.
    this(null, isUniqueInvocation);
  }

  @Override
  public Object getChild(final int index) {
    // With no children, any index gives null rather than throwing.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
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
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // For the cstErrors index this returns the CAcstErrors installed by
    // initProductionAttributeDefinitions; other indices below num_syn_attrs give null, and larger
    // ones throw.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Any key throws ArrayIndexOutOfBoundsException, because the table has length zero.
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
    // Only isUnique is carried into the new node, since there are no children to undecorate.
    return new PnilNonterminalMod((NOriginInfo) null, this.isUnique);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // No modifier: nothing to report.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers] == null) {
      // The slot is created only when it is still null, so a CAcstErrors already placed there is
      // kept rather than replaced.
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxNonterminalModifiers]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PnilNonterminalMod> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PnilNonterminalMod> {

    @Override
    public PnilNonterminalMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is checked only with assertions enabled; the names and ASTs must line up pairwise.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
      // The requested resultType must unify with SyntaxNonterminalModifiers, or reification stops
      // with a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod AST.");
      }
      // The production takes no children, so for example two child ASTs give "expected 0
      // child(ren), but got 2."
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // Only an empty annotationNames equals the empty expected array; any supplied annotation
      // name is an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // origAST and rules are not used; the node is built fresh and not unique.
      return new PnilNonterminalMod((NOriginInfo) null, false);
    }

    @Override
    public PnilNonterminalMod constructDirect(final Object[] children, final Object[] annos) {
      // Skips every shape check, so children and annos are ignored whatever they hold.
      return new PnilNonterminalMod((NOriginInfo) null, false);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> getNonterminalton() {
      return NSyntaxNonterminalModifiers.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The right-hand side is empty, matching zero children.
      return "top::SyntaxNonterminalModifiers ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return PnilNonterminalMod.occurs_inh;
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
  public RTTIManager.Prodleton<PnilNonterminalMod> getProdleton() {
    return prodleton;
  }

  /**
   * A stateless factory shared by all callers.
   */
  public static final NodeFactory<NSyntaxNonterminalModifiers> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxNonterminalModifiers> {

    @Override
    public final NSyntaxNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // Arguments and annotations are ignored, so any array, including an empty one, yields the
      // same kind of node.
      return new PnilNonterminalMod((NOriginInfo) null, false);
    }

    @Override
    public final TypeRep getType() {
      // A function of zero arguments that returns SyntaxNonterminalModifiers.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:nilNonterminalMod";
    }
  }
}
