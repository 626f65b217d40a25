/*
 * Defines a driver-action node with three children: an analysis spec, the map of compiled grammars
 * and a generated-code path string. Its attribute definitions live in static tables shared by
 * every instance. Children are stored as thunks and forced on first demand through the getChild_
 * accessors, and the generic accessors index them 0 to 2 in the order spec, compiledGrammars,
 * silverGen. initProductionAttributeDefinitions fills the tables: it passes the grammar map to the
 * spec, then builds locals specCstAst, outDir, parserName, dumpFile and buildGrammar, which feed
 * the order and run attributes. Running prints a message, then binds the built grammar pair into
 * MdaStandIn.instance together with the parser name and report path. Prodleton and Factory rebuild
 * the node from an AST or from a plain child array.
 */
package silver.compiler.modification.copper_mda;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:modification:copper_mda:runMdaAction, top::DriverAction ::=
 * spec::MdaSpec compiledGrammars::Map<String Decorated RootSpec> silverGen::String: the driver
 * action that writes the analysis spec and runs it. It never forwards.
 */
public final class PrunMdaAction extends silver.compiler.driver.util.NDriverAction {
  /**
   * Child positions, used both by the getChild switches (0, 1, 2) and by the attribute definitions
   * to reach a child of the decorated node; changing one without the other reorders the children.
   */
  public static final int i_spec = 0;
  public static final int i_compiledGrammars = 1;
  public static final int i_silverGen = 2;
  /**
   * Declared types by child index; only spec, the one nonterminal child, has a named type here,
   * and the map and string positions are null.
   */
  public static final String[] childTypes = {"silver:compiler:modification:copper_mda:MdaSpec",null,null};
  
  /**
   * The local count comes from Init, so occurs_local, localAttributes, localDecSites,
   * localInheritedAttributes, localIsForward and localInhContextTypeVars all share this length and
   * are indexed by the same Init keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_runMdaAction;
  /**
   * getNameOfLocalAttr reads names from here by local key; nothing in this class writes to it.
   */
  public static final String[] occurs_local = new String[PrunMdaAction.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_syn_attrs];
  /**
   * One row per child, indexed by i_spec and its siblings; a row, where present, is indexed by
   * that child's inherited-attribute numbers.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PrunMdaAction.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PrunMdaAction.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PrunMdaAction.num_local_attrs][];
  /**
   * Sized for every DriverAction inherited attribute but never filled here, since this production
   * has no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.driver.util.NDriverAction.num_inh_attrs];
  /**
   * Entries default to false and the definitions below set none of them.
   */
  public static final boolean[] localIsForward = new boolean [PrunMdaAction.num_local_attrs];
  
  /**
   * One entry per child, in the same order as the child indices.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PrunMdaAction.num_local_attrs];
  
  static {
    // Rows of terminal, decorated and primitive children stay null: they take no inherited
    // attributes here.
    childInheritedAttributes[0] = new Lazy[NMdaSpec.num_inh_attrs];
  }
  
  /**
   * Each child field holds either a pending thunk or, once its getChild_ accessor has run, the
   * forced value itself.
   */
  private Object child_spec;
  private Object child_compiledGrammars;
  private Object child_silverGen;
  
  public PrunMdaAction(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen) {
    // The superclass receives only the uniqueness flag; the origin argument is not stored by this
    // constructor.
    super(isUniqueInvocation);
    this.child_spec = c_spec;
    this.child_compiledGrammars = c_compiledGrammars;
    this.child_silverGen = c_silverGen;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PrunMdaAction(final NOriginInfo origin, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen) {
    this(origin, false, c_spec, c_compiledGrammars, c_silverGen);
  }
  /**
   * With only the flag given, the origin defaults to null.
   */
  public PrunMdaAction(final boolean isUniqueInvocation, final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen) {
    this(null, isUniqueInvocation, c_spec, c_compiledGrammars, c_silverGen);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PrunMdaAction(final Object c_spec, final Object c_compiledGrammars, final Object c_silverGen) {
    // The cast picks the origin-first overload, which in turn sets the uniqueness flag to false.
    this((NOriginInfo)null, c_spec, c_compiledGrammars, c_silverGen);
  }
  public final NMdaSpec getChild_spec() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is stored
    // now, thunk or forced value.
    final NMdaSpec result = (NMdaSpec) common.Util.demand(child_spec);
    child_spec = result;
    return result;
  }
  /**
   * Forced once, like spec; the cast throws ClassCastException if the forced value is not a
   * TreeMap.
   */
  public final java.util.TreeMap<Object, common.ConsCell> getChild_compiledGrammars() {
    final java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>) common.Util.demand(child_compiledGrammars);
    child_compiledGrammars = result;
    return result;
  }
  /**
   * Same force-and-store pattern; the stored value is a StringCatter, not a java.lang.String.
   */
  public final common.StringCatter getChild_silverGen() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_silverGen);
    child_silverGen = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Unlike getChildLazy, this forces the child. Any index other than 0, 1 or 2 returns null
    // instead of throwing.
    switch(index) {
    case 0: return getChild_spec();
    case 1: return getChild_compiledGrammars();
    case 2: return getChild_silverGen();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, so a child not yet demanded comes back as its thunk and nothing is
    // evaluated.
    switch(index) {
    case 0: return child_spec;
    case 1: return child_compiledGrammars;
    case 2: return child_silverGen;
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
    // Must agree with the three child fields, childTypes, getChildCount and the child-count check
    // in reify.
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table directly: an index with no definition gives null, and one outside
    // num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // No row of this table is filled by the definitions below, so these lookups return null.
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Row i_spec holds the spec's inherited attributes; rows 1 and 2 are null.
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Nonterminal children are rebuilt from their undecorated views; the other children are reused as
    // they are.
    return new PrunMdaAction(context.childUndecoratedLazy(0), child_compiledGrammars, child_silverGen);
  }
  @Override
  public boolean hasForward() {
    // Fixed at false because this production defines its own run and order attributes instead of
    // forwarding.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper_mda:runMdaAction erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    // Returns the shared table, which nothing here fills because there is no forward.
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    // Locals are lazy definitions shared by every instance; the context passed to eval supplies
    // this instance's children.
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    // The definitions below set no declaration sites, so each key gives null.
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
    // Same full name as the Prodleton, the Factory's toString and the error messages.
    return "silver:compiler:modification:copper_mda:runMdaAction";
  }
  public final common.TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // getChild_spec forces the child, so computing the type evaluates all three children in
      // turn.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec"), common.Reflection.getType(getChild_spec())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'spec\' of production \'silver:compiler:modification:copper_mda:runMdaAction\'", e);
    }
    try {
      // The expected type applies Map to String, then Decorated, then RootSpec; the runtime type
      // of the forced TreeMap must unify with it.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Decorated")), new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")), common.Reflection.getType(getChild_compiledGrammars())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'compiledGrammars\' of production \'silver:compiler:modification:copper_mda:runMdaAction\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_silverGen())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'silverGen\' of production \'silver:compiler:modification:copper_mda:runMdaAction\'", e);
    }
    // Reached only when all three children have unified with their declared types.
    return new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
  }
  static void initProductionAttributeDefinitions() {
    // The spec looks its grammars up among the grammars of the build.
    childInheritedAttributes[i_spec][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_mda_MdaSpec] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_compiledGrammars);
      }
    };
    // specCstAst is the concrete syntax of the analysis, host and extension kept apart.
    localAttributes[Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The spec is decorated using the inherited row set above; buildGrammar later reads this
        // result through localDecorated.
        return context.childDecorated(i_spec).synthesized(Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_modification_copper_mda_MdaSpec);
      }
    };
    // outDir is the folder of the grammar that declares the analysis, under silverGen: "gen/src/"
    // and "a:b:t" give "gen/src/a/b/".
    localAttributes[Init.silver_compiler_modification_copper_mda_BuildProcess_sv_26_2_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The pieces are built from the inside out: fullName is split on colons, init drops the
        // last segment, the rest is joined with colons, colons become slashes and a slash is
        // appended. A one-segment name such as "t" leaves an empty list after init, so outDir is
        // silverGen followed by "/". No separator is added between silverGen and the grammar path.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_silverGen), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return silver.core.Psubstitute.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.StringCatter("/"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return silver.core.Pinit.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                  // Lazy: fullName is read from the decorated spec only when explode needs it.
                  return silver.core.Pexplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(i_spec, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec));
                } }));
              } }));
            } }));
          } }), new common.StringCatter("/")}, null);
        } })}, null);
      }
    };
    // parserName names the analysed parser after the analysis: "a:b:t" gives "Parser_a_b_t".
    localAttributes[Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_2_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Parser_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // The prefix is fixed; only the part after "Parser_" depends on the spec, through
          // makeIdName applied to fullName.
          return silver.compiler.translation.java.core.PmakeIdName.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_spec, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec));
        } })}, null);
      }
    };
    // dumpFile is the report of the analysis, in outDir and named after the parser.
    localAttributes[Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_2_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // This reads the outDir and parserName locals instead of recomputing them. With outDir
        // "gen/src/a/b/" and parserName "Parser_a_b_t", the result is
        // "gen/src/a/b/Parser_a_b_t.html".
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_26_2_outDir__ON__silver_compiler_modification_copper_mda_runMdaAction), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_2_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction), new common.StringCatter(".html")}, null);
        } })}, null);
      }
    };
    // buildGrammar gives the grammars handed to the analysis: the host syntax and the extension
    // syntax of specCstAst, as a pair.
    localAttributes[Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_2_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // pure wraps the pair without performing any IO. Because the match sits inside a thunk, a
        // mismatch raises its error only when run's lambda demands the pair, not when buildGrammar
        // itself is read.
        return new silver.core.Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          final common.DecoratedNode scrutinee = context.localDecorated(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_25_2_specCstAst__ON__silver_compiler_modification_copper_mda_runMdaAction);
          // Only a PcstCopperMdaRoot has host and ext children; any other cstAst shape falls
          // through to the error below.
          if (scrutinee.getNode() instanceof PcstCopperMdaRoot) {
            // Both children are passed lazily and already decorated, matching the Pair of
            // Decorated Syntax in the lambda's type.
            return new silver.core.Ppair(false, scrutinee.childDecoratedLazy(PcstCopperMdaRoot.i_host), scrutinee.childDecoratedLazy(PcstCopperMdaRoot.i_ext));
          }
          // Perror raises the failure; uncheckedCast only lets its result stand where a Pair is
          // expected.
          return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper_mda BuildProcess.sv:30:2\n")));
        } })}, null);
      }
    };
    // The analysis runs after the build's other actions (which have order 0).
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Boxed because attribute values are returned as Object.
        return Integer.valueOf(5);
      }
    };
    // run names the analysis, builds its grammars and hands them with the parser's name and the
    // report file to the analysis, whose status is the status of the action.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_run__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // applySecond performs the message action first and keeps only the second action's result,
        // so the printed line never becomes the action's status.
        return silver.core.PapplySecond.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Apply_silver_core_IO(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.Peprintln.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // With fullName "a:b:t", eprintln prints "Running the modular determinism analysis
            // a:b:t."
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("Running the modular determinism analysis "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_spec, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_modification_copper_mda_MdaSpec), new common.StringCatter(".")}, null);
            } })}, null);
          } }));
        } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // bind performs buildGrammar and passes the resulting pair to the lambda; the IO Integer
          // the lambda returns is the value of run.
          return new silver.core.Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_30_2_buildGrammar__ON__silver_compiler_modification_copper_mda_runMdaAction), new common.NodeFactory<silver.core.NIO>() {
            public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] lambda_args, final Object[] namedArgs) {
              // The built pair reaches the lambda as argument 0: the host grammar first, then the
              // extension grammar.
              return MdaStandIn.instance.invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                // demandIndex forces the pair; fst and snd then read the host and extension
                // grammars from that same forced value.
                return ((silver.core.NPair) common.Util.demandIndex(lambda_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
              } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return ((silver.core.NPair) common.Util.demandIndex(lambda_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
              } }), context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_27_2_parserName__ON__silver_compiler_modification_copper_mda_runMdaAction), context.localAsIsLazy(Init.silver_compiler_modification_copper_mda_BuildProcess_sv_28_2_dumpFile__ON__silver_compiler_modification_copper_mda_runMdaAction)}, null);
            }
            public final common.TypeRep getType() {
              // Type of the lambda: one argument, a Pair of two Decorated Syntax values, giving IO
              // Integer.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer")));
            }
            public final String toString() {
              return "lambda at silver:compiler:modification:copper_mda:BuildProcess.sv:35:4";
            }
          }}, null);
        } }));
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrunMdaAction> {
    /**
     * Checks run in a fixed order: result type, child count, annotations, then each child. The
     * first failure throws, so later children are never reified.
     */
    public PrunMdaAction reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // resultType must unify with DriverAction, the only type this production builds.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:DriverAction");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper_mda:runMdaAction AST.");
      }
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:runMdaAction expected 3 child(ren), but got " + childASTs.length + ".");
      {
        // An empty expected list means any annotation at all is rejected.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:modification:copper_mda:runMdaAction expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rewrapped with the
      // production name, the child's name, the count 3 and the child's index, so the trace points
      // at the failing child.
      Object c_spec = null;
      try { 
        c_spec = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "spec", 3, 0, e);
      }
      Object c_compiledGrammars = null;
      try { 
        c_compiledGrammars = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Decorated")), new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "compiledGrammars", 3, 1, e);
      }
      Object c_silverGen = null;
      try { 
        c_silverGen = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper_mda:runMdaAction", "silverGen", 3, 2, e);
      }
      // Built with the three-child constructor, so a reified node has a null origin and is not a
      // unique invocation.
      return new PrunMdaAction(c_spec, c_compiledGrammars, c_silverGen);
    }
    public PrunMdaAction constructDirect(final Object[] children, final Object[] annotations) {
      // counter walks the children in the order spec, compiledGrammars, silverGen. Annotations are
      // ignored, and an array shorter than three throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_spec = children[counter]; counter++;
      final Object c_compiledGrammars = children[counter]; counter++;
      final Object c_silverGen = children[counter]; counter++;
      return new PrunMdaAction(c_spec, c_compiledGrammars, c_silverGen);
    }
    public String getName() {
      return "silver:compiler:modification:copper_mda:runMdaAction";
    }
    public common.RTTIManager.Nonterminalton<silver.compiler.driver.util.NDriverAction> getNonterminalton() {
      return silver.compiler.driver.util.NDriverAction.nonterminalton;
    }
    public String getTypeUnparse() {
      // The signature as text; it must match childTypes and the Factory's getType.
      return "top::DriverAction ::= spec::MdaSpec compiledGrammars::Map<String Decorated RootSpec> silverGen::String ";
    }
    public int getChildCount() {
      // Agrees with getNumberOfChildren and the child-count check in reify.
      return 3;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    /**
     * Exposes the same static table that instances read, not a copy.
     */
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * A single Prodleton and a single Factory serve every instance.
   */
  public static final common.RTTIManager.Prodleton<PrunMdaAction> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PrunMdaAction> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.compiler.driver.util.NDriverAction> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.driver.util.NDriverAction> {
    public final silver.compiler.driver.util.NDriverAction invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // The children are positional. The origin context is not used.
      return new PrunMdaAction(c[0], c[1], c[2]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type of three arguments (MdaSpec, then the grammar map, then String)
      // giving DriverAction.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:compiler:modification:copper_mda:MdaSpec")), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Decorated")), new common.BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:driver:util:DriverAction"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper_mda:runMdaAction";
    }
  }
}
