/*
 * Brings every grammar of the compiler up and then drives one compilation. initGrammars calls the
 * three setup phases over a fixed list of grammar Init classes, once per process. main calls it,
 * turns any failure into exit status 1, and otherwise exits with run's result. run turns the
 * argument array into a Silver list and runs the EitherT from cmdLineRunInitial through runIO; it
 * then either prints a RunError or runs the compilation's postOps through runAll. runIO is the one
 * place where an IO value is started with a token and forced.
 */
package silver.compiler.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import silver.compiler.composed.Default.SvParserStandIn;
import silver.compiler.driver.util.PrunAll;
import silver.core.NEither;
import silver.core.NEitherT;
import silver.core.NIO;
import silver.core.Pleft;
import silver.core.Pright;

/**
 * The start of the program: runs the three start phases of every grammar in the build, each phase
 * over all grammars before the next, then hands the arguments to the command-line driver.
 */
public class Main {
  /**
   * Guarded by the class lock that initGrammars holds, so two threads cannot both pass the check
   * and run the phases twice.
   */
  private static boolean initialized = false;

  /**
   * Runs initAllStatics, then init, then postInit of every grammar. Calling it again does nothing.
   */
  public static synchronized void initGrammars() {
    if (initialized) return;
    // Set before any phase starts, so a call made after a failed start also returns at once
    // instead of repeating the phases; main exits the process on such a failure anyway.
    initialized = true;
    // Phase one: every grammar's initAllStatics runs before any init, and every init before any
    // postInit. The grammars keep the same order in all three phases, beginning with silver.core
    // and the libraries and ending with the compiler's extensions. A grammar left out of one
    // phase's list never gets that phase.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.langutil.reflect.Init.initAllStatics();
    silver.regex.Init.initAllStatics();
    silver.util.treeset.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    silver.util.graph.Init.initAllStatics();
    silver.util.deque.Init.initAllStatics();
    silver.util.random.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.reflect.nativeserialize.Init.initAllStatics();
    silver.reflect.concretesyntax.Init.initAllStatics();
    silver.rewrite.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.flow.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.flow.driver.Init.initAllStatics();
    silver.compiler.definition.flow.syntax.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.analysis.uniqueness.Init.initAllStatics();
    silver.compiler.analysis.warnings.flow.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.translation.java.driver.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    silver.compiler.langserver.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
    silver.compiler.modification.let_fix.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.modification.collection.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    silver.compiler.modification.copper_mda.Init.initAllStatics();
    silver.compiler.modification.defaultattr.Init.initAllStatics();
    silver.compiler.extension.constructparser.Init.initAllStatics();
    silver.compiler.extension.convenience.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.extension.convenienceaspects.Init.initAllStatics();
    silver.compiler.extension.silverconstruction.Init.initAllStatics();
    silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
    silver.compiler.extension.doc.core.Init.initAllStatics();
    silver.compiler.extension.autoattr.Init.initAllStatics();
    silver.compiler.extension.strategyattr.Init.initAllStatics();
    silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
    silver.compiler.extension.implicit_monads.Init.initAllStatics();
    silver.compiler.extension.rewriting.Init.initAllStatics();
    silver.compiler.extension.data.Init.initAllStatics();
    silver.compiler.extension.deriving.Init.initAllStatics();
    silver.compiler.extension.treegen.Init.initAllStatics();

    // Phase two starts only after the statics of every grammar are in place, so an init can reach
    // another grammar's statics wherever that grammar sits in the list.
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.langutil.pp.Init.init();
    silver.langutil.reflect.Init.init();
    silver.regex.Init.init();
    silver.util.treeset.Init.init();
    silver.util.treemap.Init.init();
    silver.util.graph.Init.init();
    silver.util.deque.Init.init();
    silver.util.random.Init.init();
    silver.reflect.Init.init();
    silver.reflect.util.Init.init();
    silver.reflect.nativeserialize.Init.init();
    silver.reflect.concretesyntax.Init.init();
    silver.rewrite.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.flow.ast.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.flow.driver.Init.init();
    silver.compiler.definition.flow.syntax.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.concrete_syntax.copper.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.analysis.uniqueness.Init.init();
    silver.compiler.analysis.warnings.flow.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.translation.java.driver.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.driver.Init.init();
    silver.compiler.langserver.Init.init();
    silver.compiler.metatranslation.Init.init();
    silver.compiler.modification.let_fix.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.modification.collection.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.modification.copper_mda.Init.init();
    silver.compiler.modification.defaultattr.Init.init();
    silver.compiler.extension.constructparser.Init.init();
    silver.compiler.extension.convenience.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.extension.convenienceaspects.Init.init();
    silver.compiler.extension.silverconstruction.Init.init();
    silver.compiler.extension.doc.core.doclang.Init.init();
    silver.compiler.extension.doc.core.Init.init();
    silver.compiler.extension.autoattr.Init.init();
    silver.compiler.extension.strategyattr.Init.init();
    silver.compiler.extension.strategyattr.convenience.Init.init();
    silver.compiler.extension.implicit_monads.Init.init();
    silver.compiler.extension.rewriting.Init.init();
    silver.compiler.extension.data.Init.init();
    silver.compiler.extension.deriving.Init.init();
    silver.compiler.extension.treegen.Init.init();

    // Phase three runs once every grammar's init has finished.
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.langutil.reflect.Init.postInit();
    silver.regex.Init.postInit();
    silver.util.treeset.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.util.graph.Init.postInit();
    silver.util.deque.Init.postInit();
    silver.util.random.Init.postInit();
    silver.reflect.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.reflect.nativeserialize.Init.postInit();
    silver.reflect.concretesyntax.Init.postInit();
    silver.rewrite.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.flow.ast.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.flow.driver.Init.postInit();
    silver.compiler.definition.flow.syntax.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.concrete_syntax.copper.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.analysis.uniqueness.Init.postInit();
    silver.compiler.analysis.warnings.flow.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.translation.java.driver.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.driver.Init.postInit();
    silver.compiler.langserver.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();
    silver.compiler.modification.let_fix.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    silver.compiler.modification.copper.Init.postInit();
    silver.compiler.modification.copper_mda.Init.postInit();
    silver.compiler.modification.defaultattr.Init.postInit();
    silver.compiler.extension.constructparser.Init.postInit();
    silver.compiler.extension.convenience.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.extension.convenienceaspects.Init.postInit();
    silver.compiler.extension.silverconstruction.Init.postInit();
    silver.compiler.extension.doc.core.doclang.Init.postInit();
    silver.compiler.extension.doc.core.Init.postInit();
    silver.compiler.extension.autoattr.Init.postInit();
    silver.compiler.extension.strategyattr.Init.postInit();
    silver.compiler.extension.strategyattr.convenience.Init.postInit();
    silver.compiler.extension.implicit_monads.Init.postInit();
    silver.compiler.extension.rewriting.Init.postInit();
    silver.compiler.extension.data.Init.postInit();
    silver.compiler.extension.deriving.Init.postInit();
    silver.compiler.extension.treegen.Init.postInit();
  }

  /**
   * The process always ends through System.exit: status 1 when initialization throws, otherwise
   * the status that run returns.
   */
  public static void main(final String[] args) {
    try {
      initGrammars();
    } catch (final Throwable t) {
      System.err.println("Error while initializing grammars: " + t);
      System.exit(1);
    }
    System.exit(run(args));
  }

  /**
   * Runs the driver on the program's arguments, with the stand-in for the parser of Silver source:
   * cmdLineRunInitial reads the arguments and builds the named grammars, and runAll runs the
   * actions of the compilation. The status is runAll's; an error of the driver prints its message
   * and gives its code.
   */
  public static int run(final String[] args) {
    // The Java array becomes a Silver cons list of StringCatter, built from the last element to
    // the first so the list keeps the array's order. For args {"a", "b", "g"} the loop conses "g",
    // then "b", then "a", giving ["a", "b", "g"]. An empty array gives the nil list.
    ConsCell argList = ConsCell.nil;
    for (int i = args.length - 1; i >= 0; i--) {
      argList = new ConsCell(new StringCatter(args[i]), argList);
    }
    // Built with both arguments null and shared by cmdLineRunInitial and runAll.
    final OriginContext originCtx = new OriginContext(null, null);
    final NEitherT initial = PcmdLineRunInitial.invoke(originCtx, argList, SvParserStandIn.instance);
    // The EitherT's IO is taken from its run attribute and forced by runIO, giving an Either: a
    // Pleft carries a RunError, a Pright the decorated Compilation.
    final NEither result = (NEither) runIO((NIO) initial.synthesized(silver.core.Init.silver_core_run__ON__silver_core_EitherT));
    if (result instanceof Pleft) {
      // The Left's value is demanded because the child may still be a thunk.
      final NRunError error = (NRunError) Util.demand(((Pleft) result).getChild_value());
      // The RunError's msg goes to standard error, and its code becomes run's result, which main
      // passes to System.exit.
      System.err.println(error.synthesized(Init.silver_compiler_driver_msg__ON__silver_compiler_driver_RunError).toString());
      return ((Integer) error.synthesized(Init.silver_compiler_driver_code__ON__silver_compiler_driver_RunError)).intValue();
    }
    // Any Either that is not a Pleft is taken as a Pright that holds the decorated Compilation.
    final DecoratedNode compilation = (DecoratedNode) Util.demand(((Pright) result).getChild_value());
    // postOps is read as a list of actions and handed to runAll, whose IO, forced by runIO, yields
    // the status as an Integer.
    final ConsCell actions = (ConsCell) compilation.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    return ((Integer) runIO(PrunAll.invoke(originCtx, actions))).intValue();
  }

  /**
   * Runs an IO action from a fresh token to its end and gives its value.
   */
  private static Object runIO(final NIO io) {
    // Inherited slots are sized by NIO's count; only stateIn is filled, and the others stay null.
    final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
    // A new plain Object for each call is the token the IO starts from.
    final Object token = new Object();
    // The Lazy ignores its context and always returns the same token, so every demand of stateIn
    // sees one object.
    inhs[silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return token;
      }
    };
    // Decorated under TopNode.singleton, as the root of its own tree.
    final DecoratedNode run = io.decorate(TopNode.singleton, inhs);
    // The token that comes out is demanded first: that runs every action threaded before it,
    // including those whose values nothing reads.
    run.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_IO);
    // stateVal is read last, after the whole chain has run, and is the value that run uses.
    return run.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO);
  }
}
