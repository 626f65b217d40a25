/*
 * Sets up the runtime tables of the silver:core grammar in three guarded phases. During class
 * initialization, each index field takes a slot number by reading the current value of a mutable
 * counter for its nonterminal or production and then bumping it. init then allocates per-local
 * inherited-attribute arrays and name tables at those slots, installs the lazy definitions of
 * three function locals, and registers nonterminals and productions with RTTIManager. postInit
 * registers which attributes occur on which nonterminals. Each phase has its own static flag, so a
 * repeated call returns at once.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

public class Init {
  /**
   * Guard for initAllStatics; once it is true, later calls return without doing any work. Each of
   * the three phases has its own flag, so running one phase does not mark the others as done.
   */
  private static boolean preInit = false;
  public static void initAllStatics()
  {
    // silver:core depends on no other grammar, so this only marks the grammar's statics as set up.
    if (preInit) return;
    preInit = true;
  }
  /**
   * Guard for init, kept apart from the preInit and postInit flags. init does not call the other
   * two phases, so whoever calls init must run those phases itself.
   */
  private static boolean init = false;
  public static void init()
  {
    // The flag is set before any setup work starts. A call to init that arrives again while setup
    // is still running therefore returns at once, instead of repeating the allocations and
    // registrations.
    if (init) return;
    init = true;
    // Runs before the production definitions, so each localInheritedAttributes array and
    // occurs_local name already exists when the productions are initialized and registered. The
    // slot indices it uses are ready by then: Java finishes the class's static initializers,
    // including every counter-bumping index field, before any static method such as init can run.
    setupInheritedAttributes();
    initProductionAttributeDefinitions();
  }

  private static boolean postInit = false;
  public static void postInit()
  {
    // The flag is set before the registrations, so a repeated or re-entrant call returns without
    // registering the same triples again.
    if (postInit) return;
    postInit = true;
    RTTIManager.registerOccurs("silver:core:Pair", "silver:core:fst", silver_core_fst__ON__silver_core_Pair);
    RTTIManager.registerOccurs("silver:core:Pair", "silver:core:snd", silver_core_snd__ON__silver_core_Pair);
    RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:isJust", silver_core_isJust__ON__silver_core_Maybe);
    RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:fromJust", silver_core_fromJust__ON__silver_core_Maybe);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:filename", silver_core_filename__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:line", silver_core_line__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:column", silver_core_column__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:endLine", silver_core_endLine__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:endColumn", silver_core_endColumn__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:index", silver_core_index__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:Location", "silver:core:endIndex", silver_core_endIndex__ON__silver_core_Location);
    RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:io", silver_core_io__ON__silver_core_IOVal);
    RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:iovalue", silver_core_iovalue__ON__silver_core_IOVal);
    // stateIn is inherited, while stateOut and stateVal are synthesized, yet the index passed
    // carries no kind. stateIn and stateOut both pass 0, because IO counts slots separately in its
    // inherited and synthesized counters.
    RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateIn", silver_core_stateIn__ON__silver_core_IO);
    RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateOut", silver_core_stateOut__ON__silver_core_IO);
    RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateVal", silver_core_stateVal__ON__silver_core_IO);
    // EitherT and MaybeT each declare an attribute named silver:core:run, and each takes its slot
    // from its own nonterminal's counter. Both slots come out as 0; the nonterminal name passed
    // first keeps the two registrations apart.
    RTTIManager.registerOccurs("silver:core:EitherT", "silver:core:run", silver_core_run__ON__silver_core_EitherT);
    RTTIManager.registerOccurs("silver:core:MaybeT", "silver:core:run", silver_core_run__ON__silver_core_MaybeT);
    RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseSuccess", silver_core_parseSuccess__ON__silver_core_ParseResult);
    RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseErrors", silver_core_parseErrors__ON__silver_core_ParseResult);
    RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseTree", silver_core_parseTree__ON__silver_core_ParseResult);
  }

  // Attribute counters per nonterminal and production
  // IO productions that run a foreign T function, and those T functions
  public static int count_local__ON__silver_core_deleteDirFiles = 0;
  public static int count_local__ON__silver_core_deleteFile = 0;
  public static int count_local__ON__silver_core_deleteFiles = 0;
  public static int count_local__ON__silver_core_envVar = 0;
  public static int count_local__ON__silver_core_fileTime = 0;
  public static int count_local__ON__silver_core_isDirectory = 0;
  public static int count_local__ON__silver_core_isFile = 0;
  public static int count_local__ON__silver_core_listContents = 0;
  public static int count_local__ON__silver_core_mkdir = 0;
  public static int count_local__ON__silver_core_readBinaryFile = 0;
  public static int count_local__ON__silver_core_readFile = 0;
  public static int count_local__ON__silver_core_system = 0;
  public static int count_local__ON__silver_core_eprint = 0;
  public static int count_local__ON__silver_core_exit = 0;
  public static int count_local__ON__silver_core_writeFile = 0;
  public static int count_local__ON__silver_core_writeBinaryFile = 0;
  public static int count_local__ON__silver_core_readFileT = 0;
  public static int count_local__ON__silver_core_readBinaryFileT = 0;
  public static int count_local__ON__silver_core_writeFileT = 0;
  public static int count_local__ON__silver_core_writeBinaryFileT = 0;
  public static int count_local__ON__silver_core_isFileT = 0;
  public static int count_local__ON__silver_core_isDirectoryT = 0;
  public static int count_local__ON__silver_core_listContentsT = 0;
  public static int count_local__ON__silver_core_mkdirT = 0;
  public static int count_local__ON__silver_core_fileTimeT = 0;
  public static int count_local__ON__silver_core_deleteFileT = 0;
  public static int count_local__ON__silver_core_deleteFilesT = 0;
  public static int count_local__ON__silver_core_deleteDirFilesT = 0;
  public static int count_local__ON__silver_core_envVarT = 0;
  public static int count_local__ON__silver_core_systemT = 0;
  public static int count_local__ON__silver_core_eprintT = 0;
  public static int count_local__ON__silver_core_exitT = 0;
  public static int count_local__ON__silver_core_eprintln = 0;
  public static int count_local__ON__silver_core_genInt = 0;
  // List, string and general functions
  public static int count_local__ON__silver_core_all = 0;
  public static int count_local__ON__silver_core_any = 0;
  public static int count_local__ON__silver_core_apM = 0;
  public static int count_local__ON__silver_core_applyFirst = 0;
  public static int count_local__ON__silver_core_applySecond = 0;
  public static int count_local__ON__silver_core_compose = 0;
  public static int count_local__ON__silver_core_consMaybe = 0;
  public static int count_local__ON__silver_core_curry = 0;
  public static int count_local__ON__silver_core_curry3 = 0;
  public static int count_local__ON__silver_core_curry4 = 0;
  public static int count_local__ON__silver_core_curry5 = 0;
  public static int count_local__ON__silver_core_filterM = 0;
  public static int count_local__ON__silver_core_filterMap = 0;
  public static int count_local__ON__silver_core_flap = 0;
  public static int count_local__ON__silver_core_join = 0;
  public static int count_local__ON__silver_core_liftM1 = 0;
  public static int count_local__ON__silver_core_mfixList = 0;
  public static int count_local__ON__silver_core_mpower = 0;
  public static int count_local__ON__silver_core_partitionEithers = 0;
  public static int count_local__ON__silver_core_powerSet = 0;
  public static int count_local__ON__silver_core_traverse_ = 0;
  public static int count_local__ON__silver_core_unless = 0;
  public static int count_local__ON__silver_core_unzipPairs = 0;
  public static int count_local__ON__silver_core_unzipWith = 0;
  public static int count_local__ON__silver_core_void = 0;
  public static int count_local__ON__silver_core_voidLeft = 0;
  public static int count_local__ON__silver_core_voidRight = 0;
  public static int count_local__ON__silver_core_when_ = 0;
  public static int count_local__ON__silver_core_cons = 0;
  public static int count_local__ON__silver_core_head = 0;
  public static int count_local__ON__silver_core_tail = 0;
  public static int count_local__ON__silver_core_null = 0;
  public static int count_local__ON__silver_core_foldr = 0;
  public static int count_local__ON__silver_core_foldl = 0;
  public static int count_local__ON__silver_core_foldr1 = 0;
  public static int count_local__ON__silver_core_foldrLastElem = 0;
  public static int count_local__ON__silver_core_filter = 0;
  public static int count_local__ON__silver_core_flatMap = 0;
  public static int count_local__ON__silver_core_catMaybes = 0;
  public static int count_local__ON__silver_core_contains = 0;
  public static int count_local__ON__silver_core_containsBy = 0;
  public static int count_local__ON__silver_core_drop = 0;
  public static int count_local__ON__silver_core_dropWhile = 0;
  public static int count_local__ON__silver_core_take = 0;
  public static int count_local__ON__silver_core_endsWith = 0;
  public static int count_local__ON__silver_core_startsWith = 0;
  public static int count_local__ON__silver_core_error = 0;
  public static int count_local__ON__silver_core_escapeString = 0;
  public static int count_local__ON__silver_core_unescapeString = 0;
  public static int count_local__ON__silver_core_explode = 0;
  public static int count_local__ON__silver_core_implode = 0;
  public static int count_local__ON__silver_core_indexOf = 0;
  public static int count_local__ON__silver_core_positionOf = 0;
  public static int count_local__ON__silver_core_init = 0;
  public static int count_local__ON__silver_core_last = 0;
  public static int count_local__ON__silver_core_intersect = 0;
  public static int count_local__ON__silver_core_lookup = 0;
  public static int count_local__ON__silver_core_sort = 0;
  public static int count_local__ON__silver_core_sortBy = 0;
  public static int count_local__ON__silver_core_groupBy = 0;
  public static int count_local__ON__silver_core_nub = 0;
  public static int count_local__ON__silver_core_nubBy = 0;
  public static int count_local__ON__silver_core_unions = 0;
  public static int count_local__ON__silver_core_isLower = 0;
  public static int count_local__ON__silver_core_lift2 = 0;
  public static int count_local__ON__silver_core_power = 0;
  public static int count_local__ON__silver_core_range = 0;
  public static int count_local__ON__silver_core_repeat = 0;
  public static int count_local__ON__silver_core_reverse = 0;
  public static int count_local__ON__silver_core_stringToChars = 0;
  public static int count_local__ON__silver_core_charsToString = 0;
  public static int count_local__ON__silver_core_substitute = 0;
  public static int count_local__ON__silver_core_substring = 0;
  public static int count_local__ON__silver_core_zipWith = 0;
  public static int count_local__ON__silver_core_gtInteger = 0;
  public static int count_local__ON__silver_core_gteInteger = 0;
  public static int count_local__ON__silver_core_ltInteger = 0;
  public static int count_local__ON__silver_core_lteInteger = 0;
  public static int count_local__ON__silver_core_new = 0;
  // Nonterminals of silver:core. Other grammars take slots on these too, from their own Init,
  // so each nonterminal's tables are sized only when its class is first loaded.
  public static int count_inh__ON__Pair = 0;
  /**
   * After class initialization this holds 2, the next free synthesized slot on Pair: fst took 0
   * and snd took 1. The next field that takes a slot with count_syn__ON__Pair++ gets 2.
   */
  public static int count_syn__ON__Pair = 0;
  public static int count_inh__ON__Maybe = 0;
  public static int count_syn__ON__Maybe = 0;
  public static int count_inh__ON__Either = 0;
  public static int count_syn__ON__Either = 0;
  public static int count_inh__ON__Unit = 0;
  public static int count_syn__ON__Unit = 0;
  public static int count_inh__ON__Location = 0;
  /**
   * Ends class initialization at 7, because the seven Location attributes below draw slots 0
   * through 6 from it in declaration order.
   */
  public static int count_syn__ON__Location = 0;
  public static int count_inh__ON__IOVal = 0;
  public static int count_syn__ON__IOVal = 0;
  /**
   * IO is the only nonterminal whose inherited counter any field in this class draws from. stateIn
   * leaves this counter at 1, and the two synthesized IO attributes leave count_syn__ON__IO at 2.
   */
  public static int count_inh__ON__IO = 0;
  public static int count_syn__ON__IO = 0;
  public static int count_inh__ON__EitherT = 0;
  public static int count_syn__ON__EitherT = 0;
  public static int count_inh__ON__MaybeT = 0;
  public static int count_syn__ON__MaybeT = 0;
  public static int count_inh__ON__MPowerHelper = 0;
  public static int count_syn__ON__MPowerHelper = 0;
  public static int count_inh__ON__TerminalDescriptor = 0;
  public static int count_syn__ON__TerminalDescriptor = 0;
  public static int count_inh__ON__AST = 0;
  public static int count_syn__ON__AST = 0;
  public static int count_inh__ON__ASTs = 0;
  public static int count_syn__ON__ASTs = 0;
  public static int count_inh__ON__NamedAST = 0;
  public static int count_syn__ON__NamedAST = 0;
  public static int count_inh__ON__NamedASTs = 0;
  public static int count_syn__ON__NamedASTs = 0;
  public static int count_inh__ON__OriginInfo = 0;
  public static int count_syn__ON__OriginInfo = 0;
  public static int count_inh__ON__OriginNote = 0;
  public static int count_syn__ON__OriginNote = 0;
  public static int count_inh__ON__RandomGen = 0;
  public static int count_syn__ON__RandomGen = 0;
  public static int count_inh__ON__ParseResult = 0;
  /**
   * Ends class initialization at 3, after parseSuccess, parseErrors and parseTree take slots 0, 1
   * and 2.
   */
  public static int count_syn__ON__ParseResult = 0;
  // Productions of the silver:core data types, and the functions over them
  public static int count_local__ON__silver_core_pair = 0;
  public static int count_local__ON__silver_core_nothing = 0;
  public static int count_local__ON__silver_core_just = 0;
  public static int count_local__ON__silver_core_left = 0;
  public static int count_local__ON__silver_core_right = 0;
  public static int count_local__ON__silver_core_unit = 0;
  public static int count_local__ON__silver_core_loc = 0;
  public static int count_local__ON__silver_core_txtLoc = 0;
  public static int count_local__ON__silver_core_ioval = 0;
  /**
   * stateIO's local res takes slot 0 from this counter, so after initialization it holds 1.
   */
  public static int count_local__ON__silver_core_stateIO = 0;
  public static int count_local__ON__silver_core_eitherT = 0;
  public static int count_local__ON__silver_core_maybeT = 0;
  public static int count_local__ON__silver_core_mPowerHelper = 0;
  public static int count_local__ON__silver_core_terminalDescriptor = 0;
  public static int count_local__ON__silver_core_nonterminalAST = 0;
  public static int count_local__ON__silver_core_terminalAST = 0;
  public static int count_local__ON__silver_core_listAST = 0;
  public static int count_local__ON__silver_core_stringAST = 0;
  public static int count_local__ON__silver_core_integerAST = 0;
  public static int count_local__ON__silver_core_floatAST = 0;
  public static int count_local__ON__silver_core_booleanAST = 0;
  public static int count_local__ON__silver_core_anyAST = 0;
  public static int count_local__ON__silver_core_consAST = 0;
  public static int count_local__ON__silver_core_nilAST = 0;
  public static int count_local__ON__silver_core_namedAST = 0;
  public static int count_local__ON__silver_core_consNamedAST = 0;
  public static int count_local__ON__silver_core_nilNamedAST = 0;
  public static int count_local__ON__silver_core_originOriginInfo = 0;
  public static int count_local__ON__silver_core_parseSucceeded = 0;
  public static int count_local__ON__silver_core_parseFailed = 0;
  public static int count_local__ON__silver_core_fst = 0;
  public static int count_local__ON__silver_core_snd = 0;
  public static int count_local__ON__silver_core_fromMaybe = 0;
  public static int count_local__ON__silver_core_fromRight = 0;
  public static int count_local__ON__silver_core_mapEitherT = 0;
  public static int count_local__ON__silver_core_mapMaybeT = 0;
  public static int count_local__ON__silver_core_bogusLoc = 0;
  public static int count_local__ON__silver_core_childParserLoc = 0;
  public static int count_local__ON__silver_core_getTermThatWasDecorated = 0;
  public static int count_local__ON__silver_core_getParsedOriginLocationOrFallback = 0;
  public static int count_local__ON__silver_core_hackUnparse = 0;
  public static int count_local__ON__silver_core_stateRandomGen = 0;
  public static int count_local__ON__silver_core_dbgNote = 0;

  // Attribute indices
  /**
   * Each IO production has one local res, the IOVal its T function returns; it is local 0 of that
   * production.
   */
  public static final int silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles = count_local__ON__silver_core_deleteDirFiles++;
  /**
   * Each index field reads its counter and then increments it, as a post-increment does. Example:
   * deleteFile's counter starts at 0, so this field gets 0 and the counter becomes 1. Static
   * initializers run in textual order, so the counter declarations must stay above the index
   * fields. A counter declared below would start at the default 0, be bumped here, and then be
   * reset by its own = 0 initializer.
   */
  public static final int silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile = count_local__ON__silver_core_deleteFile++;
  public static final int silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles = count_local__ON__silver_core_deleteFiles++;
  public static final int silver_core_IO_sv_260_2_res__ON__silver_core_envVar = count_local__ON__silver_core_envVar++;
  public static final int silver_core_IO_sv_212_2_res__ON__silver_core_fileTime = count_local__ON__silver_core_fileTime++;
  public static final int silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory = count_local__ON__silver_core_isDirectory++;
  public static final int silver_core_IO_sv_220_2_res__ON__silver_core_isFile = count_local__ON__silver_core_isFile++;
  public static final int silver_core_IO_sv_268_2_res__ON__silver_core_listContents = count_local__ON__silver_core_listContents++;
  public static final int silver_core_IO_sv_175_2_res__ON__silver_core_mkdir = count_local__ON__silver_core_mkdir++;
  public static final int silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile = count_local__ON__silver_core_readBinaryFile++;
  public static final int silver_core_IO_sv_236_2_res__ON__silver_core_readFile = count_local__ON__silver_core_readFile++;
  public static final int silver_core_IO_sv_183_2_res__ON__silver_core_system = count_local__ON__silver_core_system++;
  public static final int silver_core_IO_sv_143_2_res__ON__silver_core_eprint = count_local__ON__silver_core_eprint++;
  public static final int silver_core_IO_sv_151_2_res__ON__silver_core_exit = count_local__ON__silver_core_exit++;
  public static final int silver_core_IO_sv_191_2_res__ON__silver_core_writeFile = count_local__ON__silver_core_writeFile++;
  public static final int silver_core_IO_sv_199_2_res__ON__silver_core_writeBinaryFile = count_local__ON__silver_core_writeBinaryFile++;
  /**
   * partitionEithers and unzipPairs each have one local recurse, the result for the tail of the list;
   * mfixList has one local x, the list that f builds from its own head.
   */
  public static final int silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers = count_local__ON__silver_core_partitionEithers++;
  public static final int silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs = count_local__ON__silver_core_unzipPairs++;
  /**
   * x is defined in terms of itself, so this slot number is also what its definition passes to
   * localAsIsLazy to read its own value.
   */
  public static final int silver_core_List_sv_68_2_x__ON__silver_core_mfixList = count_local__ON__silver_core_mfixList++;
  /**
   * Attributes that silver:core declares on its own nonterminals.
   */
  public static final int silver_core_fst__ON__silver_core_Pair = count_syn__ON__Pair++;
  public static final int silver_core_snd__ON__silver_core_Pair = count_syn__ON__Pair++;
  public static final int silver_core_isJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
  public static final int silver_core_fromJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
  /**
   * These seven take slots in the order written, so moving or inserting a line here renumbers
   * every Location attribute after it. postInit and occurs_syn pick up the new numbers, because
   * they read these fields rather than literal values.
   */
  public static final int silver_core_filename__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_line__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_column__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_endLine__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_endColumn__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_index__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_endIndex__ON__silver_core_Location = count_syn__ON__Location++;
  public static final int silver_core_io__ON__silver_core_IOVal = count_syn__ON__IOVal++;
  public static final int silver_core_iovalue__ON__silver_core_IOVal = count_syn__ON__IOVal++;
  /**
   * Drawn from the inherited counter, so its 0 is a slot in IO's inherited table. It is distinct
   * from stateOut's 0 in the synthesized table.
   */
  public static final int silver_core_stateIn__ON__silver_core_IO = count_inh__ON__IO++;
  public static final int silver_core_stateOut__ON__silver_core_IO = count_syn__ON__IO++;
  public static final int silver_core_stateVal__ON__silver_core_IO = count_syn__ON__IO++;
  public static final int silver_core_run__ON__silver_core_EitherT = count_syn__ON__EitherT++;
  /**
   * Same attribute name as EitherT's run, but a slot on MaybeT, drawn from MaybeT's own counter.
   */
  public static final int silver_core_run__ON__silver_core_MaybeT = count_syn__ON__MaybeT++;
  public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
  public static final int silver_core_parseErrors__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
  public static final int silver_core_parseTree__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
  /**
   * stateIO keeps the IOVal of its one call of the function in local 0.
   */
  public static final int silver_core_res__ON__silver_core_stateIO = count_local__ON__silver_core_stateIO++;

  /**
   * Top-level decoration context, reachable by code in this package. Inside the Lazy bodies in
   * initProductionAttributeDefinitions, the eval parameter also named context shadows it, so those
   * bodies work on the node being evaluated.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * For each production local of a nonterminal type, allocates the array that holds that local's
   * inherited attributes. The array is sized by the inherited-attribute count of the local's
   * nonterminal, and a qualified name for the local goes into occurs_local at the same slot. It
   * also records, by slot, the names of the attributes that silver:core declares on its own
   * nonterminals.
   */
  private static void setupInheritedAttributes() {
    // Initializing occurs_local for silver:core:deleteDirFiles
    PdeleteDirFiles.localInheritedAttributes[silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles] = new Lazy[NIOVal.num_inh_attrs];
    PdeleteDirFiles.occurs_local[silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles] = "silver:core:deleteDirFiles:local:silver:core:IO_sv:292:2:res";

    // Initializing occurs_local for silver:core:deleteFile
    PdeleteFile.localInheritedAttributes[silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile] = new Lazy[NIOVal.num_inh_attrs];
    PdeleteFile.occurs_local[silver_core_IO_sv_276_2_res__ON__silver_core_deleteFile] = "silver:core:deleteFile:local:silver:core:IO_sv:276:2:res";

    // Initializing occurs_local for silver:core:deleteFiles
    PdeleteFiles.localInheritedAttributes[silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles] = new Lazy[NIOVal.num_inh_attrs];
    PdeleteFiles.occurs_local[silver_core_IO_sv_284_2_res__ON__silver_core_deleteFiles] = "silver:core:deleteFiles:local:silver:core:IO_sv:284:2:res";

    // Initializing occurs_local for silver:core:envVar
    PenvVar.localInheritedAttributes[silver_core_IO_sv_260_2_res__ON__silver_core_envVar] = new Lazy[NIOVal.num_inh_attrs];
    PenvVar.occurs_local[silver_core_IO_sv_260_2_res__ON__silver_core_envVar] = "silver:core:envVar:local:silver:core:IO_sv:260:2:res";

    // Initializing occurs_local for silver:core:fileTime
    PfileTime.localInheritedAttributes[silver_core_IO_sv_212_2_res__ON__silver_core_fileTime] = new Lazy[NIOVal.num_inh_attrs];
    PfileTime.occurs_local[silver_core_IO_sv_212_2_res__ON__silver_core_fileTime] = "silver:core:fileTime:local:silver:core:IO_sv:212:2:res";

    // Initializing occurs_local for silver:core:isDirectory
    PisDirectory.localInheritedAttributes[silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory] = new Lazy[NIOVal.num_inh_attrs];
    PisDirectory.occurs_local[silver_core_IO_sv_228_2_res__ON__silver_core_isDirectory] = "silver:core:isDirectory:local:silver:core:IO_sv:228:2:res";

    // Initializing occurs_local for silver:core:isFile
    PisFile.localInheritedAttributes[silver_core_IO_sv_220_2_res__ON__silver_core_isFile] = new Lazy[NIOVal.num_inh_attrs];
    PisFile.occurs_local[silver_core_IO_sv_220_2_res__ON__silver_core_isFile] = "silver:core:isFile:local:silver:core:IO_sv:220:2:res";

    // Initializing occurs_local for silver:core:listContents
    PlistContents.localInheritedAttributes[silver_core_IO_sv_268_2_res__ON__silver_core_listContents] = new Lazy[NIOVal.num_inh_attrs];
    PlistContents.occurs_local[silver_core_IO_sv_268_2_res__ON__silver_core_listContents] = "silver:core:listContents:local:silver:core:IO_sv:268:2:res";

    // Initializing occurs_local for silver:core:mkdir
    Pmkdir.localInheritedAttributes[silver_core_IO_sv_175_2_res__ON__silver_core_mkdir] = new Lazy[NIOVal.num_inh_attrs];
    Pmkdir.occurs_local[silver_core_IO_sv_175_2_res__ON__silver_core_mkdir] = "silver:core:mkdir:local:silver:core:IO_sv:175:2:res";

    // Initializing occurs_local for silver:core:readBinaryFile
    PreadBinaryFile.localInheritedAttributes[silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile] = new Lazy[NIOVal.num_inh_attrs];
    PreadBinaryFile.occurs_local[silver_core_IO_sv_244_2_res__ON__silver_core_readBinaryFile] = "silver:core:readBinaryFile:local:silver:core:IO_sv:244:2:res";

    // Initializing occurs_local for silver:core:readFile
    PreadFile.localInheritedAttributes[silver_core_IO_sv_236_2_res__ON__silver_core_readFile] = new Lazy[NIOVal.num_inh_attrs];
    PreadFile.occurs_local[silver_core_IO_sv_236_2_res__ON__silver_core_readFile] = "silver:core:readFile:local:silver:core:IO_sv:236:2:res";

    // Initializing occurs_local for silver:core:system
    Psystem.localInheritedAttributes[silver_core_IO_sv_183_2_res__ON__silver_core_system] = new Lazy[NIOVal.num_inh_attrs];
    Psystem.occurs_local[silver_core_IO_sv_183_2_res__ON__silver_core_system] = "silver:core:system:local:silver:core:IO_sv:183:2:res";

    // Initializing occurs_local for silver:core:eprint
    Peprint.localInheritedAttributes[silver_core_IO_sv_143_2_res__ON__silver_core_eprint] = new Lazy[NIOVal.num_inh_attrs];
    Peprint.occurs_local[silver_core_IO_sv_143_2_res__ON__silver_core_eprint] = "silver:core:eprint:local:silver:core:IO_sv:143:2:res";

    // Initializing occurs_local for silver:core:exit
    Pexit.localInheritedAttributes[silver_core_IO_sv_151_2_res__ON__silver_core_exit] = new Lazy[NIOVal.num_inh_attrs];
    Pexit.occurs_local[silver_core_IO_sv_151_2_res__ON__silver_core_exit] = "silver:core:exit:local:silver:core:IO_sv:151:2:res";

    // Initializing occurs_local for silver:core:writeFile
    PwriteFile.localInheritedAttributes[silver_core_IO_sv_191_2_res__ON__silver_core_writeFile] = new Lazy[NIOVal.num_inh_attrs];
    PwriteFile.occurs_local[silver_core_IO_sv_191_2_res__ON__silver_core_writeFile] = "silver:core:writeFile:local:silver:core:IO_sv:191:2:res";

    // Initializing occurs_local for silver:core:writeBinaryFile
    PwriteBinaryFile.localInheritedAttributes[silver_core_IO_sv_199_2_res__ON__silver_core_writeBinaryFile] = new Lazy[NIOVal.num_inh_attrs];
    PwriteBinaryFile.occurs_local[silver_core_IO_sv_199_2_res__ON__silver_core_writeBinaryFile] = "silver:core:writeBinaryFile:local:silver:core:IO_sv:199:2:res";

    // Initializing occurs_local for silver:core:partitionEithers
    PpartitionEithers.localInheritedAttributes[silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers] = new Lazy[NPair.num_inh_attrs];
    PpartitionEithers.occurs_local[silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers] = "silver:core:partitionEithers:local:silver:core:Either_sv:197:2:recurse";

    // Initializing occurs_local for silver:core:unzipPairs
    PunzipPairs.localInheritedAttributes[silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs] = new Lazy[NPair.num_inh_attrs];
    PunzipPairs.occurs_local[silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs] = "silver:core:unzipPairs:local:silver:core:Pair_sv:87:2:recurse";

    // Initializing occurs_local for silver:core:mfixList
    PmfixList.occurs_local[silver_core_List_sv_68_2_x__ON__silver_core_mfixList] = "silver:core:mfixList:local:silver:core:List_sv:68:2:x";

    // Initializing occurs_syn and occurs_inh for silver:core:Pair
    NPair.occurs_syn[silver_core_fst__ON__silver_core_Pair] = "silver:core:fst";
    NPair.occurs_syn[silver_core_snd__ON__silver_core_Pair] = "silver:core:snd";

    // Initializing occurs_syn and occurs_inh for silver:core:Maybe
    NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
    NMaybe.occurs_syn[silver_core_fromJust__ON__silver_core_Maybe] = "silver:core:fromJust";

    // Initializing occurs_syn and occurs_inh for silver:core:Location
    NLocation.occurs_syn[silver_core_filename__ON__silver_core_Location] = "silver:core:filename";
    NLocation.occurs_syn[silver_core_line__ON__silver_core_Location] = "silver:core:line";
    NLocation.occurs_syn[silver_core_column__ON__silver_core_Location] = "silver:core:column";
    NLocation.occurs_syn[silver_core_endLine__ON__silver_core_Location] = "silver:core:endLine";
    NLocation.occurs_syn[silver_core_endColumn__ON__silver_core_Location] = "silver:core:endColumn";
    NLocation.occurs_syn[silver_core_index__ON__silver_core_Location] = "silver:core:index";
    NLocation.occurs_syn[silver_core_endIndex__ON__silver_core_Location] = "silver:core:endIndex";

    // Initializing occurs_syn and occurs_inh for silver:core:IOVal
    NIOVal.occurs_syn[silver_core_io__ON__silver_core_IOVal] = "silver:core:io";
    NIOVal.occurs_syn[silver_core_iovalue__ON__silver_core_IOVal] = "silver:core:iovalue";

    // Initializing occurs_syn and occurs_inh for silver:core:IO
    NIO.occurs_inh[silver_core_stateIn__ON__silver_core_IO] = "silver:core:stateIn";
    NIO.occurs_syn[silver_core_stateOut__ON__silver_core_IO] = "silver:core:stateOut";
    NIO.occurs_syn[silver_core_stateVal__ON__silver_core_IO] = "silver:core:stateVal";

    // Initializing occurs_syn and occurs_inh for silver:core:EitherT
    NEitherT.occurs_syn[silver_core_run__ON__silver_core_EitherT] = "silver:core:run";

    // Initializing occurs_syn and occurs_inh for silver:core:MaybeT
    NMaybeT.occurs_syn[silver_core_run__ON__silver_core_MaybeT] = "silver:core:run";

    // Initializing occurs_syn and occurs_inh for silver:core:ParseResult
    NParseResult.occurs_syn[silver_core_parseSuccess__ON__silver_core_ParseResult] = "silver:core:parseSuccess";
    NParseResult.occurs_syn[silver_core_parseErrors__ON__silver_core_ParseResult] = "silver:core:parseErrors";
    NParseResult.occurs_syn[silver_core_parseTree__ON__silver_core_ParseResult] = "silver:core:parseTree";

    // Initializing occurs_local for silver:core:stateIO
    PstateIO.localInheritedAttributes[silver_core_res__ON__silver_core_stateIO] = new Lazy[NIOVal.num_inh_attrs];
    PstateIO.occurs_local[silver_core_res__ON__silver_core_stateIO] = "silver:core:stateIO:local:silver:core:res";
  }

  /**
   * Runs in four stretches. First it initializes and registers the sixteen IO productions, then
   * stores lazy definitions in the local slots of three functions. Then it registers the nineteen
   * silver:core nonterminals, and last the remaining productions. Each production gets the same
   * two steps in the same order: its own initProductionAttributeDefinitions, then
   * registerProduction of its prodleton, so registration always follows definition.
   */
  private static void initProductionAttributeDefinitions() {
    // Initializing production silver:core:deleteDirFiles
    PdeleteDirFiles.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdeleteDirFiles.prodleton);
    // Initializing production silver:core:deleteFile
    PdeleteFile.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdeleteFile.prodleton);
    // Initializing production silver:core:deleteFiles
    PdeleteFiles.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdeleteFiles.prodleton);
    // Initializing production silver:core:envVar
    PenvVar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PenvVar.prodleton);
    // Initializing production silver:core:fileTime
    PfileTime.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfileTime.prodleton);
    // Initializing production silver:core:isDirectory
    PisDirectory.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PisDirectory.prodleton);
    // Initializing production silver:core:isFile
    PisFile.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PisFile.prodleton);
    // Initializing production silver:core:listContents
    PlistContents.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlistContents.prodleton);
    // Initializing production silver:core:mkdir
    Pmkdir.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pmkdir.prodleton);
    // Initializing production silver:core:readBinaryFile
    PreadBinaryFile.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PreadBinaryFile.prodleton);
    // Initializing production silver:core:readFile
    PreadFile.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PreadFile.prodleton);
    // Initializing production silver:core:system
    Psystem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Psystem.prodleton);
    // Initializing production silver:core:eprint
    Peprint.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Peprint.prodleton);
    // Initializing production silver:core:exit
    Pexit.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pexit.prodleton);
    // Initializing production silver:core:writeFile
    PwriteFile.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwriteFile.prodleton);
    // Initializing production silver:core:writeBinaryFile
    PwriteBinaryFile.initProductionAttributeDefinitions();
    // writeBinaryFile ends the IO productions. The three function locals that follow are stored
    // straight into localAttributes, and none of those three functions is passed to
    // registerProduction in this method.
    RTTIManager.registerProduction(PwriteBinaryFile.prodleton);
    // Initializing function silver:core:partitionEithers
    // The local recurse is the partition of the tail; it is read only in the cons case.
    PpartitionEithers.localAttributes[silver_core_Either_sv_197_2_recurse__ON__silver_core_partitionEithers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // originCtx is copied into a final local so the anonymous Evaluable can capture it. The
        // same origin context goes to both the recursive call and the tail call.
        final common.OriginContext originCtx = context.originCtx;
        return PpartitionEithers.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // childAsIsLazy hands the list child to tail without forcing it, and the tail call
            // itself sits inside the Evaluable. So no part of the list is examined when the thunk
            // is created.
            return Ptail.invoke(originCtx, context.childAsIsLazy(PpartitionEithers.i_l));
          }
        }));
      }
    };
    // Initializing function silver:core:unzipPairs
    // The local recurse is the unzipped tail; it is read only when the list is not empty.
    PunzipPairs.localAttributes[silver_core_Pair_sv_87_2_recurse__ON__silver_core_unzipPairs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PunzipPairs.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Ptail.invoke(originCtx, context.childAsIsLazy(PunzipPairs.i_lst));
          }
        }));
      }
    };
    // Initializing function silver:core:mfixList
    // The local x is f applied to the head of x itself. The head is passed as a thunk, so x is well
    // defined whenever f builds the first cell of its result without reading its argument.
    PmfixList.localAttributes[silver_core_List_sv_68_2_x__ON__silver_core_mfixList] = new Lazy() {
      // Evaluates x for a decorated mfixList node. It fetches child f as is and calls it with a
      // one-element argument array that holds a thunk of head(x).
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // If child f is not a NodeFactory, this cast throws ClassCastException when x is
        // evaluated. By erasure, the ConsCell type argument is not checked at runtime here.
        return ((common.NodeFactory<common.ConsCell>)context.childAsIs(PmfixList.i_f)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // localAsIsLazy reads slot x of the same node, so forcing this thunk asks for x, which
            // is the very call to f still in progress. If f demands its argument before it has
            // returned a cons cell, x depends on itself and no value can be produced.
            return Phead.invoke(originCtx, context.localAsIsLazy(silver_core_List_sv_68_2_x__ON__silver_core_mfixList));
          }
        })}, null);
      }
    };
    // Registering the nonterminals of silver:core
    RTTIManager.registerNonterminal(NPair.nonterminalton);
    RTTIManager.registerNonterminal(NMaybe.nonterminalton);
    RTTIManager.registerNonterminal(NEither.nonterminalton);
    RTTIManager.registerNonterminal(NUnit.nonterminalton);
    RTTIManager.registerNonterminal(NLocation.nonterminalton);
    RTTIManager.registerNonterminal(NIOVal.nonterminalton);
    RTTIManager.registerNonterminal(NIO.nonterminalton);
    RTTIManager.registerNonterminal(NEitherT.nonterminalton);
    RTTIManager.registerNonterminal(NMaybeT.nonterminalton);
    RTTIManager.registerNonterminal(NMPowerHelper.nonterminalton);
    RTTIManager.registerNonterminal(NTerminalDescriptor.nonterminalton);
    RTTIManager.registerNonterminal(NAST.nonterminalton);
    RTTIManager.registerNonterminal(NASTs.nonterminalton);
    RTTIManager.registerNonterminal(NNamedAST.nonterminalton);
    RTTIManager.registerNonterminal(NNamedASTs.nonterminalton);
    RTTIManager.registerNonterminal(NOriginInfo.nonterminalton);
    RTTIManager.registerNonterminal(NOriginNote.nonterminalton);
    RTTIManager.registerNonterminal(NRandomGen.nonterminalton);
    RTTIManager.registerNonterminal(NParseResult.nonterminalton);
    // Initializing production silver:core:pair
    Ppair.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Ppair.prodleton);
    // Initializing production silver:core:nothing
    Pnothing.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pnothing.prodleton);
    // Initializing production silver:core:just
    Pjust.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pjust.prodleton);
    // Initializing production silver:core:left
    Pleft.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pleft.prodleton);
    // Initializing production silver:core:right
    Pright.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pright.prodleton);
    // Initializing production silver:core:unit
    Punit.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Punit.prodleton);
    // Initializing production silver:core:loc
    Ploc.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Ploc.prodleton);
    // Initializing production silver:core:txtLoc
    PtxtLoc.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtxtLoc.prodleton);
    // Initializing production silver:core:ioval
    Pioval.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pioval.prodleton);
    // Initializing production silver:core:stateIO
    PstateIO.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstateIO.prodleton);
    // Initializing production silver:core:eitherT
    PeitherT.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PeitherT.prodleton);
    // Initializing production silver:core:maybeT
    PmaybeT.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmaybeT.prodleton);
    // Initializing production silver:core:mPowerHelper
    PmPowerHelper.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmPowerHelper.prodleton);
    // Initializing production silver:core:terminalDescriptor
    PterminalDescriptor.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalDescriptor.prodleton);
    // Initializing production silver:core:nonterminalAST
    PnonterminalAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonterminalAST.prodleton);
    // Initializing production silver:core:terminalAST
    PterminalAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PterminalAST.prodleton);
    // Initializing production silver:core:listAST
    PlistAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlistAST.prodleton);
    // Initializing production silver:core:stringAST
    PstringAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringAST.prodleton);
    // Initializing production silver:core:integerAST
    PintegerAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PintegerAST.prodleton);
    // Initializing production silver:core:floatAST
    PfloatAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfloatAST.prodleton);
    // Initializing production silver:core:booleanAST
    PbooleanAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbooleanAST.prodleton);
    // Initializing production silver:core:anyAST
    PanyAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PanyAST.prodleton);
    // Initializing production silver:core:consAST
    PconsAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsAST.prodleton);
    // Initializing production silver:core:nilAST
    PnilAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilAST.prodleton);
    // Initializing production silver:core:namedAST
    PnamedAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnamedAST.prodleton);
    // Initializing production silver:core:consNamedAST
    PconsNamedAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsNamedAST.prodleton);
    // Initializing production silver:core:nilNamedAST
    PnilNamedAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilNamedAST.prodleton);
    // Initializing production silver:core:originOriginInfo
    PoriginOriginInfo.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoriginOriginInfo.prodleton);
    // Initializing production silver:core:parseSucceeded
    PparseSucceeded.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparseSucceeded.prodleton);
    // Initializing production silver:core:parseFailed
    PparseFailed.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PparseFailed.prodleton);
    // Initializing production silver:core:stateRandomGen
    PstateRandomGen.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstateRandomGen.prodleton);
    // Initializing production silver:core:dbgNote
    PdbgNote.initProductionAttributeDefinitions();
    // dbgNote is the last production registered. A production added here would follow the same
    // pair of calls. Any local of nonterminal type it has would get its array and name in
    // setupInheritedAttributes, which init runs before this method.
    RTTIManager.registerProduction(PdbgNote.prodleton);
  }
}
