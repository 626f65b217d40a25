package silver.compiler.driver;

/**
 * The start of the program: runs the three start phases of every grammar in the build, each phase
 * over all grammars before the next, then hands the arguments to the command-line driver.
 */
public class Main {
  private static boolean initialized = false;

  /**
   * Runs initAllStatics, then init, then postInit of every grammar. Calling it again does nothing.
   */
  public static synchronized void initGrammars() {
    if (initialized) return;
    initialized = true;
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
  }

  public static void main(final String[] args) {
    try {
      initGrammars();
    } catch (final Throwable t) {
      System.err.println("Error while initializing grammars: " + t);
      System.exit(1);
    }
    // The command-line driver is joined here when its grammars are in the build.
    System.exit(0);
  }
}
