/*
 * Represents one node of the mdaSpec production. The node holds three children: fn, a string;
 * host, a list of strings; and ext, a list of strings. Each child may arrive as a pending value,
 * and the typed getters force it and cache the result. Attribute behaviour lives in static tables
 * that every instance shares, and initProductionAttributeDefinitions fills them, so the table
 * getters return null until it has run. The main definition, cstAst, folds the syntax exported by
 * the host grammars and by the extension grammars into a PcstCopperMdaRoot, going through two
 * locals of type ModuleExportedDefs. Prodleton rebuilds a node from ASTs with type checks, and
 * Factory builds one from positional children.
 */
package silver.compiler.modification.copper_mda;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:copper_mda:mdaSpec, top::MdaSpec ::= fn::String
 * host::[String] ext::[String]: the analysis named fn of the extension grammars ext against the
 * host grammars host. It never forwards.
 */
public final class PmdaSpec extends NMdaSpec {
  /**
   * These child indices match the switch cases in getChild and getChildLazy and the childASTs
   * positions that reify reads.
   */
  public static final int i_fn = 0;
  public static final int i_host = 1;
  public static final int i_ext = 2;
  public static final String[] childTypes = {null,null,null};
  
  /**
   * The local count comes from Init and sizes every per-local table below, so the key passed to
   * any local getter must stay under it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_mdaSpec;
  /**
   * Entries start null, and getNameOfLocalAttr returns whatever is stored, so a name never set
   * comes back null.
   */
  public static final String[] occurs_local = new String[PmdaSpec.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NMdaSpec.num_syn_attrs];
  /**
   * There is one row per child, indexed by i_fn, i_host and i_ext; a row stays null unless
   * something assigns it, and getChildInheritedAttributes hands back that row as stored.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PmdaSpec.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PmdaSpec.num_local_attrs];
  /**
   * Rows are indexed by local key and start null, like the other per-local tables.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmdaSpec.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NMdaSpec.num_inh_attrs];
  /**
   * Every entry starts false, and getLocalIsForward reports it unchanged.
   */
  public static final boolean[] localIsForward = new boolean [PmdaSpec.num_local_attrs];
  
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmdaSpec.num_local_attrs];
  
  /**
   * Each child field holds either its unforced value or, once a getter has run, the forced result,
   * which replaces the original.
   */
  private Object child_fn;
  private Object child_host;
  private Object child_ext;
  
  /**
   * The origin is accepted but not stored; only the uniqueness flag, passed to NMdaSpec, and the
   * three children are kept.
   */
  public PmdaSpec(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_host, final Object c_ext) {
    super(isUniqueInvocation);
    this.child_fn = c_fn;
    this.child_host = c_host;
    this.child_ext = c_ext;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PmdaSpec(final NOriginInfo origin, final Object c_fn, final Object c_host, final Object c_ext) {
    this(origin, false, c_fn, c_host, c_ext);
  }
  /**
   * The origin defaults to null here, and the flag is passed through.
   */
  public PmdaSpec(final boolean isUniqueInvocation, final Object c_fn, final Object c_host, final Object c_ext) {
    this(null, isUniqueInvocation, c_fn, c_host, c_ext);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PmdaSpec(final Object c_fn, final Object c_host, final Object c_ext) {
    // The cast picks the overload that takes an origin, which in turn supplies false for the flag.
    this((NOriginInfo)null, c_fn, c_host, c_ext);
  }
  public final common.StringCatter getChild_fn() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  /**
   * This works like getChild_fn. The cast throws ClassCastException if the forced value is not a
   * ConsCell, and the field is then left unchanged.
   */
  public final common.ConsCell getChild_host() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_host);
    child_host = result;
    return result;
  }
  public final common.ConsCell getChild_ext() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_ext);
    child_ext = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Each case forces the child through its typed getter. An index outside 0 to 2 gives null
    // rather than an exception.
    switch(index) {
    case 0: return getChild_fn();
    case 1: return getChild_host();
    case 2: return getChild_ext();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the field without forcing it, so the caller may get a thunk.
    switch(index) {
    case 0: return child_fn;
    case 1: return child_host;
    case 2: return child_ext;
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
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // An unset slot gives null. An index at or above NMdaSpec.num_syn_attrs throws
    // ArrayIndexOutOfBoundsException.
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
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Builds a fresh node over the child objects as currently stored, whether forced or not, with
    // a null origin and a false flag; the context is not read.
    return new PmdaSpec(child_fn, child_host, child_ext);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper_mda:mdaSpec erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself, so anything written into it is seen by every
    // instance.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // The key indexes the shared per-local table, so a key at or above num_local_attrs throws.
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
    return "silver:compiler:modification:copper_mda:mdaSpec";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // getChild_fn forces the child before its type is read, so getType evaluates fn, then host,
      // then ext, and stops at the first child that fails.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'fn\' of production \'silver:compiler:modification:copper_mda:mdaSpec\'", e);
    }
    try {
      // host must unify with a list of String, built as the list constructor "[]" applied to
      // String.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_host())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'host\' of production \'silver:compiler:modification:copper_mda:mdaSpec\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_ext())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ext\' of production \'silver:compiler:modification:copper_mda:mdaSpec\'", e);
    }
    // The result type is fixed once all three checks pass; it does not depend on the children's
    // values.
    return new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec");
  }
  static void initProductionAttributeDefinitions() {
    // The analysis is known by the name it was given.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The child is returned undecorated, so fullName is exactly the fn string.
        return context.childAsIs(i_fn);
      }
    };
    // hostmed and extmed gather what the host grammars and the extension grammars export, looked up
    // among the compiled grammars; each list is both the grammars depended on and those needed,
    // with none seen yet.
    localAttributes[Init.silver_compiler_modification_copper_mda_hostmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Both the location and compiledGrammars are passed lazily, so PbogusLoc runs and the
        // grammar environment is read only if ModuleExportedDefs demands them.
        return new silver.compiler.definition.core.PmoduleExportedDefs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
        } }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec), context.childAsIsLazy(i_host), context.childAsIsLazy(i_host), common.ConsCell.nil);
      }
    };
    // Same construction as hostmed, with ext in place of host, so the two locals are built
    // independently.
    localAttributes[Init.silver_compiler_modification_copper_mda_extmed__ON__silver_compiler_modification_copper_mda_mdaSpec] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PmoduleExportedDefs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
        } }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec), context.childAsIsLazy(i_ext), context.childAsIsLazy(i_ext), common.ConsCell.nil);
      }
    };
    // The concrete syntax handed to the analysis keeps the host syntax and the extension syntax
    // apart. Each is the syntax its grammars export, folded into a Syntax list. The analysis is
    // declared in the grammar that fn is qualified by: "a:b:t" gives "a:b". It names no start
    // nonterminal, no start layout and no terminal prefixes, and has no source location.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // cstAst is built only when demanded, and both syntax lists below stay thunks until
        // PcstCopperMdaRoot asks for them.
        return new PcstCopperMdaRoot(false, context.childAsIsLazy(i_fn), new common.StringCatter(""), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // foldr with consSyntax and nilSyntax rebuilds the syntaxAst list as a Syntax list in
          // the same order: [a, b] gives consSyntax(a, consSyntax(b, nilSyntax)).
          return silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.concrete_syntax.ast.PconsSyntax.factory, new silver.compiler.definition.concrete_syntax.ast.PnilSyntax(false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // localDecorated decorates hostmed before syntaxAst is read from it, so the local's
            // inherited attributes must be available at that point.
            return context.localDecorated(Init.silver_compiler_modification_copper_mda_hostmed__ON__silver_compiler_modification_copper_mda_mdaSpec).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
          } }));
        } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // This is the same fold over extmed's syntaxAst, which keeps extension syntax out of the
          // host list.
          return silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.concrete_syntax.ast.PconsSyntax.factory, new silver.compiler.definition.concrete_syntax.ast.PnilSyntax(false), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return context.localDecorated(Init.silver_compiler_modification_copper_mda_extmed__ON__silver_compiler_modification_copper_mda_mdaSpec).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
          } }));
        } }), new silver.core.Pnothing(false), common.ConsCell.nil, common.ConsCell.nil, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // The name goes through explode, init and implode: "x:y" becomes ["x","y"], then ["x"],
          // then "x". An fn with no ':' leaves an empty list after init.
          return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return silver.core.Pinit.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childAsIsLazy(i_fn));
            } }));
          } }));
        } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null));
        } }));
      }
    };
  }
  
  /**
   * Lets the runtime rebuild this production from an AST or from a child array, and answers
   * metadata queries about it.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmdaSpec> {
    public PmdaSpec reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The result type is checked before any child is reified, so a type mismatch fails without
        // touching childASTs.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper_mda:mdaSpec AST.");
      }
      // The arity check comes before the childASTs indexing below, so indices 0 to 2 are in range
      // there.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:mdaSpec expected 3 child(ren), but got " + childASTs.length + ".");
      {
        // The production takes no annotations, so any non-empty annotationNames fails this
        // comparison.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:mdaSpec expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      try { 
        // Each child is reified against its declared type. A failure is rewrapped with the
        // production name, the child name, the child count and the child index.
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:mdaSpec", "fn", 3, 0, e);
      }
      Object c_host = null;
      try { 
        c_host = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:mdaSpec", "host", 3, 1, e);
      }
      Object c_ext = null;
      try { 
        c_ext = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:mdaSpec", "ext", 3, 2, e);
      }
      // The node is built with a null origin and a false flag, whatever the source AST carried.
      return new PmdaSpec(c_fn, c_host, c_ext);
    }
    public PmdaSpec constructDirect(final Object[] children, final Object[] annotations) {
      // The counter walks the children in declaration order. annotations is ignored, and a
      // children array shorter than 3 throws.
      int counter = 0;
      final Object c_fn = children[counter]; counter++;
      final Object c_host = children[counter]; counter++;
      final Object c_ext = children[counter]; counter++;
      return new PmdaSpec(c_fn, c_host, c_ext);
    }
    public String getName() {
      return "silver:compiler:modification:copper_mda:mdaSpec";
    }
    public common.RTTIManager.Nonterminalton<NMdaSpec> getNonterminalton() {
      return NMdaSpec.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::MdaSpec ::= fn::String host::[String] ext::[String] ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * There is one Prodleton per class, returned by every instance's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PmdaSpec> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PmdaSpec> getProdleton() { return prodleton; }
  /**
   * Shared factory instance; its invoke ignores the annotation array.
   */
  public static final common.NodeFactory<NMdaSpec> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NMdaSpec> {
    public final NMdaSpec invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PmdaSpec(c[0], c[1], c[2]);
    }
    public final common.AppTypeRep getType() {
      // The curried type applies a three-argument function type to String, [String] and [String]
      // in child order, then to the result type MdaSpec.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec"));
    }
    public final String toString() {
      // Gives the same production name as getName and Prodleton.getName.
      return "silver:compiler:modification:copper_mda:mdaSpec";
    }
  }
}
