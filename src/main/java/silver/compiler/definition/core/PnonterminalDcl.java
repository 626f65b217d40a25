/*
 * Represents a nonterminal declaration with six children: qualifiers, keyword, name, bracketed
 * type expressions, modifiers and semicolon. Children are kept as Objects that may be pending
 * thunks; each typed getter forces one and caches the value, and getChild goes through those
 * getters. initProductionAttributeDefinitions fills the shared static tables: it passes the
 * environment, grammar name and flow environment down to tl, and defines defs, errors, occursDefs,
 * syntaxAst and unparse from the children's synthesized attributes. Prodleton and Factory rebuild
 * the node in the same child order.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:nonterminalDcl, top::AGDcl ::=
 * quals::NTDeclQualifiers 'nonterminal' id::Name tl::BracketedOptTypeExprs
 * nm::NonterminalModifiers ';': the declaration of a nonterminal. It carries the location
 * annotation. It never forwards.
 */
public final class PnonterminalDcl extends NAGDcl {
  /**
   * Child positions. These indices must agree with the constructor argument order, childTypes, the
   * getChild switch and the childInheritedAttributes rows. _G_0 holds the keyword terminal and
   * _G_1 the semicolon, as the casts in their getters show.
   */
  public static final int i_quals = 0;
  public static final int i__G_0 = 1;
  public static final int i_id = 2;
  public static final int i_tl = 3;
  public static final int i_nm = 4;
  public static final int i__G_1 = 5;
  /**
   * The declared type of each child by index; the terminal positions 1 and 5 are null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:NTDeclQualifiers",null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs","silver:compiler:definition:core:NonterminalModifiers",null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl;
  public static final String[] occurs_local = new String[PnonterminalDcl.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child. The static block below allocates rows only for the four nonterminal
   * children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PnonterminalDcl.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnonterminalDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnonterminalDcl.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PnonterminalDcl.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PnonterminalDcl.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NNTDeclQualifiers.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NNonterminalModifiers.num_inh_attrs];
  }
  
  /**
   * Each field holds either the value passed to the constructor, which may be an unforced thunk,
   * or the forced value once its getter has run.
   */
  private Object child_quals;
  private Object child__G_0;
  private Object child_id;
  private Object child_tl;
  private Object child_nm;
  private Object child__G_1;
  
  /**
   * Stores the children as given without forcing them. origin is dropped, and only the flag and
   * the location go to NAGDcl.
   */
  public PnonterminalDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_quals, final Object c__G_0, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_1, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_quals = c_quals;
    this.child__G_0 = c__G_0;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_nm = c_nm;
    this.child__G_1 = c__G_1;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PnonterminalDcl(final NOriginInfo origin, final Object c_quals, final Object c__G_0, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_1, final Object a_silver_core_location) {
    this(origin, false, c_quals, c__G_0, c_id, c_tl, c_nm, c__G_1, a_silver_core_location);
  }
  /**
   * Used when there is no origin; null is passed in its place.
   */
  public PnonterminalDcl(final boolean isUniqueInvocation, final Object c_quals, final Object c__G_0, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_1, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_quals, c__G_0, c_id, c_tl, c_nm, c__G_1, a_silver_core_location);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PnonterminalDcl(final Object c_quals, final Object c__G_0, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_1, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_quals, c__G_0, c_id, c_tl, c_nm, c__G_1, a_silver_core_location);
  }
  public final NNTDeclQualifiers getChild_quals() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final NNTDeclQualifiers result = (NNTDeclQualifiers) common.Util.demand(child_quals);
    child_quals = result;
    return result;
  }
  /**
   * Same force-and-cache pattern. The cast throws ClassCastException if the forced value is not
   * the keyword terminal.
   */
  public final TNonTerminal_kwd getChild__G_0() {
    final TNonTerminal_kwd result = (TNonTerminal_kwd) common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /**
   * Forces id and caches it. Later equations read its name through childDecorated, not through
   * this getter.
   */
  public final NName getChild_id() {
    final NName result = (NName) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl);
    child_tl = result;
    return result;
  }
  public final NNonterminalModifiers getChild_nm() {
    final NNonterminalModifiers result = (NNonterminalModifiers) common.Util.demand(child_nm);
    child_nm = result;
    return result;
  }
  /**
   * Forces the semicolon terminal and caches it in its field.
   */
  public final TSemi_t getChild__G_1() {
    final TSemi_t result = (TSemi_t) common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  /**
   * Forces the child through its typed getter, so a thunk is evaluated and cached. An index
   * outside 0 to 5 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_quals();
    case 1: return getChild__G_0();
    case 2: return getChild_id();
    case 3: return getChild_tl();
    case 4: return getChild_nm();
    case 5: return getChild__G_1();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so it may return a thunk before the child is
   * first demanded.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_quals;
    case 1: return child__G_0;
    case 2: return child_id;
    case 3: return child_tl;
    case 4: return child_nm;
    case 5: return child__G_1;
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
    return 6;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table. A slot this production leaves unset, or one that
    // initProductionAttributeDefinitions has not filled yet, gives null.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Rows 1 and 5 are null for the terminals, and a key of 6 or more throws.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children and the
    // annotation are reused as they are.
    return new PnonterminalDcl(context.childUndecoratedLazy(0), child__G_0, context.childUndecoratedLazy(2), context.childUndecoratedLazy(3), context.childUndecoratedLazy(4), child__G_1, anno_silver_core_location);
  }
  /**
   * The production defines its attributes directly, so evalForward is never meant to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nonterminalDcl erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // The shared static array, sized by AGDcl's inherited-attribute count.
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
    return "silver:compiler:definition:core:nonterminalDcl";
  }
  /**
   * Forces all six children in order, quals to _G_1, and returns AGDcl only when each one unifies
   * with its declared type. The first mismatch throws, so the children after it are not checked.
   */
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // For example, if quals were reified as a Name rather than an NTDeclQualifiers, unify
      // returns false. The SilverInternalError is then raised inside the try, and the catch wraps
      // it in a TraceException naming child 'quals'.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), common.Reflection.getType(getChild_quals())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'quals\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'tl\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), common.Reflection.getType(getChild_nm())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'nm\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:nonterminalDcl\'", e);
    }
    // Unification only checks the children; the result names the nonterminal, not the production.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Installs this production's equations into the static tables. Until it runs, the slots it
   * writes are null and the collection attributes here have no base.
   */
  static void initProductionAttributeDefinitions() {
    // The type variables are bound against the declaration's environment, and the list is then
    // checked in the environment that binds them, as an occurs declaration does.
    childInheritedAttributes[PnonterminalDcl.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // tl's env is read from tl's own synthesized envBindingTyVars, so that attribute cannot itself
    // depend on env without forming a cycle.
    childInheritedAttributes[PnonterminalDcl.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PnonterminalDcl.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // The nonterminal is declared under its full name, with the kinds of its type parameters and
    // what its qualifiers make of it.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The ntDcl receives, in order: the full name, the kinds of tl's types, isClosed,
        // isTracked and isData from quals, the grammar name, and the location of the term that was
        // decorated. The full name joins grammarName and the Name's name with a colon, so grammar
        // a:b and name Expr give a:b:Expr. With nilNTQualifier as quals, the three flags are all
        // false.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new silver.compiler.definition.env.PntDcl(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PnonterminalDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<Object>() {
          // map applies this to each element of tl's types. It decorates that Type with this node
          // as parent and no inherited attributes, then reads its kindrep.
          public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return ((common.Decorable) common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
          }
          public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind")); }
          public final String toString() { return "lambda at silver:compiler:definition:core:nonterminalDcl"; }
        }, context.childDecoratedSynthesizedLazy(PnonterminalDcl.i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null); }}), context.childDecoratedSynthesizedLazy(PnonterminalDcl.i_quals, silver.compiler.definition.core.Init.silver_compiler_definition_env_isClosed__ON__silver_compiler_definition_core_NTDeclQualifiers), context.childDecoratedSynthesizedLazy(PnonterminalDcl.i_quals, silver.compiler.definition.core.Init.silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_core_NTDeclQualifiers), context.childDecoratedSynthesizedLazy(PnonterminalDcl.i_quals, silver.compiler.definition.core.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_core_NTDeclQualifiers), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})))); }}), common.ConsCell.nil);
      }
    });
    // Its type parameters must be distinct type variables.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(PnonterminalDcl.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
    // It declares no occurrences.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    });
    // It is a nonterminal of the grammar's syntax, under its full name, with no modifiers.
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each evaluation builds a new one-element list. The full name is formed exactly as in
        // defs: the grammar name, a colon, then the Name's name.
        return new common.ConsCell(new silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(PnonterminalDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))); }}), new silver.compiler.definition.concrete_syntax.ast.PnilNonterminalMod(false)), common.ConsCell.nil);
      }
    };
    // The declaration as written, with no space between the name and its parameters.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter((common.StringCatter) context.childDecorated(PnonterminalDcl.i_quals).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers), new common.StringCatter(new common.StringCatter("nonterminal "), new common.StringCatter((common.StringCatter) context.childDecorated(PnonterminalDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter((common.StringCatter) context.childDecorated(PnonterminalDcl.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter((common.StringCatter) context.childDecorated(PnonterminalDcl.i_nm).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers), new common.StringCatter(";"))))));
      }
    };
    // The type variables are declared in the grammar, and read in the flow environment, of the
    // declaration.
    childInheritedAttributes[PnonterminalDcl.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[PnonterminalDcl.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      }
    };
  }
  
  /**
   * Rebuilds the node from an AST. It checks the result type, the child count of 6 and the exact
   * annotation list, then reifies each child against its declared type in index order.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalDcl> {
    public PnonterminalDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // The requested type must unify with AGDcl; otherwise a SilverError names both types.
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalDcl AST.");
      }
      // Exactly six child ASTs are required, one per position.
      if(childASTs.length != 6)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalDcl expected 6 child(ren), but got " + childASTs.length + ".");
      {
        // The names must match exactly in count and order: the location annotation alone.
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified in turn. A failure is wrapped with the production name, the child
      // name, the child count and the index, for instance quals, 6, 0, and the children after it
      // are not attempted.
      Object c_quals = null;
      try { 
        c_quals = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "quals", 6, 0, e);
      }
      Object c__G_0 = null;
      try { 
        c__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "_G_0", 6, 1, e);
      }
      Object c_id = null;
      try { 
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "id", 6, 2, e);
      }
      Object c_tl = null;
      try { 
        c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "tl", 6, 3, e);
      }
      Object c_nm = null;
      try { 
        c_nm = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "nm", 6, 4, e);
      }
      Object c__G_1 = null;
      try { 
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "_G_1", 6, 5, e);
      }
      Object a_silver_core_location = null;
      try { 
        // The location comes from annotationASTs[0]; the name check above guarantees that is the
        // only entry.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "silver:core:location", e);
      }
      // Built through the seven-argument constructor, so the node has no origin and a false
      // uniqueness flag.
      return new PnonterminalDcl(c_quals, c__G_0, c_id, c_tl, c_nm, c__G_1, a_silver_core_location);
    }
    /**
     * Reads children[0] to children[5] in order, then annotations[0]. A shorter array throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public PnonterminalDcl constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_quals = children[counter]; counter++;
      final Object c__G_0 = children[counter]; counter++;
      final Object c_id = children[counter]; counter++;
      final Object c_tl = children[counter]; counter++;
      final Object c_nm = children[counter]; counter++;
      final Object c__G_1 = children[counter]; counter++;
      // Children and annotations come in separate arrays, so the counter restarts at 0 for the
      // annotations.
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PnonterminalDcl(c_quals, c__G_0, c_id, c_tl, c_nm, c__G_1, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:nonterminalDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Spells out the production's signature; its child order matches the index constants above.
      return "top::AGDcl ::= quals::NTDeclQualifiers 'nonterminal' id::Name tl::BracketedOptTypeExprs nm::NonterminalModifiers ';' ";
    }
    public int getChildCount() {
      return 6;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton serves all nodes, and getProdleton returns it.
   */
  public static final common.RTTIManager.Prodleton<PnonterminalDcl> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PnonterminalDcl> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    /**
     * Extra entries in c or a are ignored. Fewer than six children, or no annotation, throws.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // Positional children come first and the location annotation is a[0]. The origin context is
      // not used.
      return new PnonterminalDcl(c[0], c[1], c[2], c[3], c[4], c[5], a[0]);
    }
    public final common.AppTypeRep getType() {
      // A nested application: FunctionTypeRep(6, [location]) is applied to the six child types in
      // order, then to Location for the named argument, then to AGDcl as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new common.BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:nonterminalDcl";
    }
  }
}
