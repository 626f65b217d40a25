/*
 * Represents a grammar as a list of its files: a Root for one file, followed by a Grammar for the
 * rest, with no annotations. initProductionAttributeDefinitions fills the shared static tables
 * once. grammarName, env, compiledGrammars, config and flowEnv pass unchanged from the grammar to
 * both children, while defs, occursDefs and exportedGrammars are built by appending the first
 * file's list to the rest's. Children may arrive as thunks and are forced and cached by the
 * getters on first use, and the nested Prodleton and Factory build nodes from reflected ASTs or
 * from plain argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:consGrammar, top::Grammar ::= c1::Root c2::Grammar:
 * one file of a grammar followed by its other files. It never forwards.
 */
public final class PconsGrammar extends NGrammar {
  /**
   * Child positions: 0 is the first file's Root and 1 the rest of the grammar; childTypes and
   * every table use this order.
   */
  public static final int i_c1 = 0;
  public static final int i_c2 = 1;
  public static final String[] childTypes = {"silver:compiler:definition:core:Root","silver:compiler:definition:core:Grammar"};
  
  /**
   * The local count comes from Init and sizes every local table below, so a local key must stay
   * below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consGrammar;
  public static final String[] occurs_local = new String[PconsGrammar.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NGrammar.num_syn_attrs];
  /**
   * Rows are keyed by i_c1 and i_c2, and the static block sizes the first for Root's inherited
   * attributes and the second for Grammar's.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PconsGrammar.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PconsGrammar.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PconsGrammar.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammar.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PconsGrammar.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PconsGrammar.num_local_attrs];
  
  static {
    // Root and Grammar number their inherited attributes separately, so an Init index named for
    // Root belongs only in row 0 and one named for Grammar only in row 1.
    childInheritedAttributes[0] = new Lazy[NRoot.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NGrammar.num_inh_attrs];
  }
  
  /**
   * Each field holds a pending thunk or the forced child, and the getters replace a thunk with its
   * value.
   */
  private Object child_c1;
  private Object child_c2;
  
  /**
   * Only the uniqueness flag goes to NGrammar, since there is no annotation to pass, and the
   * children are stored without being demanded.
   */
  public PconsGrammar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c1, final Object c_c2) {
    super(isUniqueInvocation);
    this.child_c1 = c_c1;
    this.child_c2 = c_c2;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PconsGrammar(final NOriginInfo origin, final Object c_c1, final Object c_c2) {
    this(origin, false, c_c1, c_c2);
  }
  /**
   * Origin defaults to null here.
   */
  public PconsGrammar(final boolean isUniqueInvocation, final Object c_c1, final Object c_c2) {
    this(null, isUniqueInvocation, c_c1, c_c2);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PconsGrammar(final Object c_c1, final Object c_c2) {
    this((NOriginInfo)null, c_c1, c_c2);
  }
  public final NRoot getChild_c1() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NRoot result = (NRoot) common.Util.demand(child_c1);
    child_c1 = result;
    return result;
  }
  /**
   * Same demand-and-cache step as getChild_c1, applied to the rest of the grammar.
   */
  public final NGrammar getChild_c2() {
    final NGrammar result = (NGrammar) common.Util.demand(child_c2);
    child_c2 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indexes 0 and 1 force the child; any other index returns null.
    switch(index) {
    case 0: return getChild_c1();
    case 1: return getChild_c2();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Never forces: this returns the thunk or the cached value, whichever is in the field now.
    switch(index) {
    case 0: return child_c1;
    case 1: return child_c2;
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
  @Override
  public final int getNumberOfChildren() {
    // Fixed at 2, matching childTypes and the two rows of childInheritedAttributes.
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Null for an attribute without an equation here; an index outside NGrammar.num_syn_attrs
    // throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Key 0 gives the Root row and key 1 the Grammar row; any other key throws.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PconsGrammar(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:consGrammar erroneously claimed to forward");
  }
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
    return "silver:compiler:definition:core:consGrammar";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // This calls getChild_c1, so a still-pending first file is forced by the check.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Root"), common.Reflection.getType(getChild_c1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'c1\' of production \'silver:compiler:definition:core:consGrammar\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Grammar"), common.Reflection.getType(getChild_c2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'c2\' of production \'silver:compiler:definition:core:consGrammar\'", e);
    }
    // The result type is fixed to Grammar.
    return new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
  }
  /**
   * Until this runs every slot is null, so it must run before any node of this production is
   * evaluated. Each inherited equation reads the grammar's own value and gives it unchanged to a
   * child, under the Root index for c1 and the Grammar index for c2, so the same value reaches
   * every file down the list.
   */
  static void initProductionAttributeDefinitions() {
    // Every file of the grammar is in the grammar named here.
    childInheritedAttributes[PconsGrammar.i_c1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
      }
    };
    childInheritedAttributes[PconsGrammar.i_c2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
      }
    };
    // The definitions of the first file, then those of the others.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Appends the first file's defs to the rest's: if the first gives [d1] and the rest give
        // [d2, d3], the base is [d1, d2, d3].
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsGrammar.i_c1, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root), context.childDecoratedSynthesizedLazy(PconsGrammar.i_c2, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar)}, null);
      }
    });
    // The grammars the first file exports, then those the others export.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsGrammar.i_c1, silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Root), context.childDecoratedSynthesizedLazy(PconsGrammar.i_c2, silver.compiler.definition.core.Init.silver_compiler_definition_core_exportedGrammars__ON__silver_compiler_definition_core_Grammar)}, null);
      }
    };
    // The occurrences the first file declares, then those of the others.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The base value is the first file's occursDefs followed by the rest's.
        return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PconsGrammar.i_c1, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root), context.childDecoratedSynthesizedLazy(PconsGrammar.i_c2, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar)}, null);
      }
    });
    // Every file of the grammar sees the environment of the grammar.
    childInheritedAttributes[PconsGrammar.i_c1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar);
      }
    };
    childInheritedAttributes[PconsGrammar.i_c2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar);
      }
    };
    // Every file of the grammar sees the compiled grammars.
    childInheritedAttributes[PconsGrammar.i_c1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar);
      }
    };
    childInheritedAttributes[PconsGrammar.i_c2][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar);
      }
    };
    // Every file of the grammar is checked under the settings and in the flow environment of the
    // build.
    childInheritedAttributes[PconsGrammar.i_c1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar);
      }
    };
    childInheritedAttributes[PconsGrammar.i_c2][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar);
      }
    };
    // The flow environment is passed to both children in the same way.
    childInheritedAttributes[PconsGrammar.i_c1][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
      }
    };
    childInheritedAttributes[PconsGrammar.i_c2][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
      }
    };
  }
  
  /**
   * Runtime support for rebuilding this production from a reflected AST or from arrays, and for
   * reporting its name, signature and arity.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsGrammar> {
    public PconsGrammar reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The requested result type must unify with Grammar before any child is rebuilt.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Grammar");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consGrammar AST.");
      }
      // The count is checked before childASTs is indexed, so a wrong count gives a SilverError.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consGrammar expected 2 child(ren), but got " + childASTs.length + ".");
      {
        // No annotations are allowed: any non-empty annotationNames fails the Arrays.equals test.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consGrammar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_c1 = null;
      try { 
        // Rebuilds the first child as a Root; a failure is rethrown naming child c1, the count 2
        // and index 0.
        c_c1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Root"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consGrammar", "c1", 2, 0, e);
      }
      Object c_c2 = null;
      try { 
        c_c2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Grammar"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consGrammar", "c2", 2, 1, e);
      }
      // Built with a null origin and the uniqueness flag set to false.
      return new PconsGrammar(c_c1, c_c2);
    }
    public PconsGrammar constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      // children must have at least two entries or these reads throw, and the annotations array is
      // never read.
      final Object c_c1 = children[counter]; counter++;
      final Object c_c2 = children[counter]; counter++;
      return new PconsGrammar(c_c1, c_c2);
    }
    public String getName() {
      return "silver:compiler:definition:core:consGrammar";
    }
    public common.RTTIManager.Nonterminalton<NGrammar> getNonterminalton() {
      return NGrammar.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Grammar ::= c1::Root c2::Grammar ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      // Zero, matching the empty name list that reify requires.
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single shared instance, which getProdleton returns for every node.
   */
  public static final common.RTTIManager.Prodleton<PconsGrammar> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PconsGrammar> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NGrammar> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NGrammar> {
    public final NGrammar invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Takes the two positional children; the origin context and annotation array are not used.
      return new PconsGrammar(c[0], c[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a function of two positional parameters and no named ones, applied to Root
      // and then Grammar, with Grammar as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Root")), new common.BaseTypeRep("silver:compiler:definition:core:Grammar")), new common.BaseTypeRep("silver:compiler:definition:core:Grammar"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:consGrammar";
    }
  }
}
