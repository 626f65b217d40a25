/*
 * Represents the empty list of lexer class modifiers: a production with no children and no
 * annotations, and no equations set in initProductionAttributeDefinitions. Its attribute tables
 * are static and shared by every instance, so nodes differ only in the isUnique flag passed to the
 * superclass. A node can come from the constructors, from Factory.invoke for generic application,
 * or from Prodleton. Prodleton checks a reflected AST against this production's shape in reify and
 * skips those checks in constructDirect. Factory, reify and constructDirect all pass a null origin
 * and ignore any children or annotations they are given.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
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
 * Production nilLexerClassMod of nonterminal SyntaxLexerClassModifiers,
 * top::SyntaxLexerClassModifiers ::= .
 * No modifiers.
 */
public final class PnilLexerClassMod extends NSyntaxLexerClassModifiers {

  /**
   * Empty because the production has no children; Prodleton.getChildTypes hands out this same
   * array.
   */
  public static final String[] childTypes = {};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilLexerClassMod;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's synthesized-attribute count and indexed by Init attribute indices;
   * a slot this production never fills stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifiers.num_syn_attrs];
  /**
   * With no children there are no per-child inherited tables, so this array has length zero.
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
  public PnilLexerClassMod(final NOriginInfo origin, final boolean isUniqueInvocation) {
    // Only isUniqueInvocation reaches the superclass; the origin argument is dropped.
    super(isUniqueInvocation);
  }

  public PnilLexerClassMod(final NOriginInfo origin) {
    // Nodes built with an origin alone are not unique invocations.
    this(origin, false);
  }

  public PnilLexerClassMod(final boolean isUniqueInvocation) {
    // Passes a null origin, which the main constructor ignores anyway.
    this(null, isUniqueInvocation);
  }

  @Override
  public Object getChild(final int index) {
    // With no children, every index gives null rather than an exception.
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
    // An index not below NSyntaxLexerClassModifiers.num_syn_attrs throws
    // ArrayIndexOutOfBoundsException; an attribute with no equation here gives null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Every key is out of range for the zero-length table, so any call throws
    // ArrayIndexOutOfBoundsException.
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
    // Rebuilds an undecorated node from nothing but the isUnique flag, since there are no children
    // to carry over; the decorated context is not consulted.
    return new PnilLexerClassMod((NOriginInfo) null, this.isUnique);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PnilLexerClassMod> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PnilLexerClassMod> {

    @Override
    public PnilLexerClassMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is checked only when assertions are enabled; it guards the pairing of names with
      // their ASTs.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
      // TypeRep.unify compares the requested type with SyntaxLexerClassModifiers, and a mismatch
      // means the AST is being reified at the wrong type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod AST.");
      }
      // Any child AST is an error. For example, one child gives the message "expected 0
      // child(ren), but got 1."
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // Arrays.equals against an empty array accepts only an empty annotationNames, so any name at
      // all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // origAST and rules are not used, and the node is built fresh once all checks pass.
      return new PnilLexerClassMod((NOriginInfo) null, false);
    }

    @Override
    public PnilLexerClassMod constructDirect(final Object[] children, final Object[] annos) {
      // No checks run here: children and annos are ignored, so a caller must already know the
      // shape fits.
      return new PnilLexerClassMod((NOriginInfo) null, false);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> getNonterminalton() {
      return NSyntaxLexerClassModifiers.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Nothing follows ::= because the production has no children.
      return "top::SyntaxLexerClassModifiers ::= ";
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
      return PnilLexerClassMod.occurs_inh;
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
  public RTTIManager.Prodleton<PnilLexerClassMod> getProdleton() {
    return prodleton;
  }

  /**
   * One shared factory instance; it keeps no state.
   */
  public static final NodeFactory<NSyntaxLexerClassModifiers> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxLexerClassModifiers> {

    @Override
    public final NSyntaxLexerClassModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // children and anns are ignored, so extra arguments pass silently.
      return new PnilLexerClassMod((NOriginInfo) null, false);
    }

    @Override
    public final TypeRep getType() {
      // A function of zero arguments that returns SyntaxLexerClassModifiers.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:nilLexerClassMod";
    }
  }
}
