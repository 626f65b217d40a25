/*
 * Represents the empty end of a grammar's file list. The node has no children and no annotations,
 * and its equations give empty lists for defs, exportedGrammars and occursDefs. Every attribute
 * lookup reads a static table that all instances share. initProductionAttributeDefinitions must
 * therefore run before any attribute is demanded; until then getSynthesized returns null for those
 * slots. The Prodleton rebuilds a node from an AST after checking the result type, child count and
 * annotation names. The Factory and constructDirect build one straight from argument arrays, which
 * here carry nothing.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:nilGrammar, top::Grammar ::=: a grammar with no more
 * files. It never forwards.
 */
public final class PnilGrammar extends NGrammar {
  /**
   * Empty because the production has no children; getChildTypes in the Prodleton hands out this
   * same array.
   */
  public static final String[] childTypes = {};
  
  /**
   * Every per-local table below is sized by this one count, so a key valid for one is valid for
   * all; with a count of 0 those arrays are empty and any key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nilGrammar;
  public static final String[] occurs_local = new String[PnilGrammar.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NGrammar.num_syn_attrs];
  /**
   * Zero rows because there are no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for every key instead of returning null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PnilGrammar.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnilGrammar.num_local_attrs];
  /**
   * Only the outer array is allocated; each row stays null, so getLocalInheritedAttributes returns
   * null for any valid key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnilGrammar.num_local_attrs][];
  /**
   * Sized by the inherited-attribute count of NGrammar and never written in this class, so every
   * slot stays null here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammar.num_inh_attrs];
  /**
   * Java fills boolean arrays with false, so getLocalIsForward reports false for every valid key.
   */
  public static final boolean[] localIsForward = new boolean [PnilGrammar.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[PnilGrammar.num_local_attrs];
  
  /**
   * All other constructors chain here, and only the uniqueness flag is handed on to NGrammar.
   */
  public PnilGrammar(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PnilGrammar(final NOriginInfo origin) {
    this(origin, false);
  }
  /**
   * Origin defaults to null here while the caller chooses the flag.
   */
  public PnilGrammar(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PnilGrammar() {
    this((NOriginInfo)null);
  }
  /**
   * There are no case labels, so every index, negative or large, yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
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
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  /**
   * Agrees with the empty childTypes and with the Prodleton's getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  /**
   * Reads the shared table by attribute index; a slot with no equation gives null, and an index at
   * or past NGrammar.num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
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
  /**
   * With no children or annotations to carry over, a fresh default node (origin null, flag false)
   * serves as the undecorated form; the context is not read.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PnilGrammar();
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nilGrammar erroneously claimed to forward");
  }
  /**
   * Returns the shared static array itself, so a caller that writes into it changes the table for
   * every instance.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:core:nilGrammar";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
  }
  /**
   * Installs this production's equations into the shared synthesizedAttributes table. defs and
   * occursDefs are collection attributes: the collection object is created only when its slot is
   * empty, so one already placed there is reused, and then its base value is set. exportedGrammars
   * is an ordinary slot and is simply assigned.
   */
  static void initProductionAttributeDefinitions() {
    // No files, no definitions.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] == null) {
      // The collection object is built with the same attribute index that selects its slot.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // ConsCell.nil is a single shared empty list, so each evaluation returns the same object.
        return common.ConsCell.nil;
      }
    });
    // No files export anything.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    // No files, no occurrences.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
  }
  
  /**
   * Runtime type information for this production. It rebuilds nodes from AST values and describes
   * the production's shape, and a single instance is kept in prodleton.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilGrammar> {
    public PnilGrammar reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // If the requested result type does not unify with Grammar, a SilverError names both
        // types.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilGrammar AST.");
      }
      // Any child AST is an error; for example one child gives the message expected 0 child(ren),
      // but got 1.
      if(childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilGrammar expected 0 child(ren), but got " + childASTs.length + ".");
      {
        // The expected list is empty, so Arrays.equals passes only when no annotation names were
        // given; namesToString prints no or none when a list is empty.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nilGrammar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Nothing remains to reify, so rules and origAST are not read and a new default node is
      // returned.
      return new PnilGrammar();
    }
    /**
     * Neither array is read; with no children or annotations the result is always a new default
     * node.
     */
    public PnilGrammar constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      return new PnilGrammar();
    }
    public String getName() {
      return "silver:compiler:definition:core:nilGrammar";
    }
    /**
     * Links the production to the shared descriptor of its nonterminal.
     */
    public common.RTTIManager.Nonterminalton<NGrammar> getNonterminalton() {
      return NGrammar.nonterminalton;
    }
    /**
     * The right-hand side is blank because the production takes no children.
     */
    public String getTypeUnparse() {
      return "top::Grammar ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * The one shared descriptor that getProdleton returns on every instance.
   */
  public static final common.RTTIManager.Prodleton<PnilGrammar> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PnilGrammar> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NGrammar> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NGrammar> {
    /**
     * None of the arguments is read; the result is a default node with null origin and a false
     * flag.
     */
    public final NGrammar invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PnilGrammar();
    }
    public final common.AppTypeRep getType() {
      // Describes a function with zero positional parameters and no named ones that yields a
      // Grammar.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Grammar"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:nilGrammar";
    }
  }
}
