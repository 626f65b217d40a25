/*
 * Builds an IO action that writes a list of string pairs as files under one path prefix. invoke
 * wraps the two arguments in a PwriteFiles node and decorates it. It then hands Ptraverse_ the IO
 * Applicative instance, a per-pair lambda and the lazy list child, so one PwriteFile action is
 * made per pair and the actions run in list order. The path and contents of each file are thunks
 * that read the decorated node's children, so nothing is forced until the IO action runs. Factory
 * exposes the same function through the generic NodeFactory interface.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.NPair;
import silver.core.Ptraverse_;
import silver.core.PwriteFile;

public final class PwriteFiles extends FunctionNode {
  public static final int i_path = 0;
  public static final int i_s = 1;
  /**
   * The table sizes come from the shared Init count, so occurs_local, localAttributes,
   * localDecSites and localInheritedAttributes each have one slot per local attribute key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeFiles;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, matching the two child indices i_path and i_s.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the demanded value on first access.
   */
  private Object child_path;
  private Object child_s;
  
  public PwriteFiles(final Object c_path, final Object c_s) {
    super();
    this.child_path = c_path;
    this.child_s = c_s;
  }
  public final StringCatter getChild_path() {
    // Util.demand forces the stored value, and writing it back lets later calls return the cached
    // StringCatter without evaluating again; a value of another type fails here with a
    // ClassCastException.
    StringCatter tmp_child_path = (StringCatter) Util.demand(this.child_path);
    this.child_path = tmp_child_path;
    return tmp_child_path;
  }
  public final ConsCell getChild_s() {
    ConsCell tmp_child_s = (ConsCell) Util.demand(this.child_s);
    this.child_s = tmp_child_s;
    return tmp_child_s;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_path: return getChild_path();
    case i_s: return getChild_s();
    // Any index other than 0 or 1 yields null rather than throwing.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored object without forcing it, so it may still be a thunk if getChild_path
    // has not run yet.
    case i_path: return child_path;
    case i_s: return child_s;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    // Every index gives null, because neither child has a decoration site.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Keys index straight into the static tables, so a key outside 0..num_local_attrs-1 throws
    // ArrayIndexOutOfBoundsException.
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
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
  public String getName() {
    return "silver:compiler:driver:util:writeFiles";
  }
  
  
  public static NIO invoke(final OriginContext originCtx, final Object c_path, final Object c_s) {
    try {
      
      // Decorating the node gives the context through which the lambda below reads the children
      // lazily with childAsIsLazy.
      final  DecoratedNode context = new PwriteFiles(c_path, c_s).decorate(originCtx);
      // Writes each (name, contents) pair to path ++ name
      return (NIO) Util.uncheckedCast(Ptraverse_.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new NodeFactory<NIO>() {
        @Override
        public final NIO invoke(final OriginContext originCtx, final Object[] lambda_100544_args, final Object[] namedArgs) {
          // Each pair becomes one PwriteFile action whose path and contents are separate thunks,
          // evaluated only when that action runs.
          return new PwriteFile(false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The String append of child 0 and the pair's first component adds no separator:
              // path "out/" with name "A.java" gives "out/A.java", but path "out" gives
              // "outA.java".
              return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(0), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((NPair) Util.demandIndex(lambda_100544_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                }
              })}, null);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The pair's second component is the text written to the file.
              return ((NPair) Util.demandIndex(lambda_100544_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
            }
          }));
        }
        @Override
        public final TypeRep getType() {
          // The reported type is Pair<String,String> -> IO<Unit>, the shape traverse_ expects for
          // its mapped function.
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
        }
        @Override
        public final String toString() {
          return "lambda at silver:compiler:driver:util:Util.sv:25:19";
        }
      }, context.childAsIsLazy(1)));
    } catch (final Throwable t) {
      // A failure while the action is built is rethrown with the function's name attached;
      // failures inside the deferred thunks only show up later, when those thunks are forced.
      throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeFiles", t);
    }
  }
  
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the path and children[1] the list, so the array must hold at least two
      // entries.
      return PwriteFiles.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is String -> [Pair<String,String>] -> IO<Unit>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:writeFiles";
    }
    
  }
  /**
   * A single shared Factory instance for callers that need the function as a value.
   */
  public static final NodeFactory<NIO> factory = new Factory();
  
}
