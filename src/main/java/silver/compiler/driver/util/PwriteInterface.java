/*
 * Builds the IO action that writes a grammar's serialized interface file into a source directory.
 * invoke decorates a PwriteInterface node over the silverGen string and an already-decorated
 * RootSpec, then chains IO actions with applySecond and bind. The chain prints the grammar name in
 * brackets and tests whether srcPath is a directory. If it is not, the chain creates it and exits
 * with code -5 when that fails. It then runs PdeleteDirFiles on srcPath and writes the RootSpec's
 * serInterface as binary to srcPath followed by Silver.svi. srcPath is a local attribute of this
 * node, read by key from the decorated context, and every step sits in a thunk, so no file-system
 * work happens until the returned action is run.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Bind_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NIO;
import silver.core.PapplySecond;
import silver.core.PdeleteDirFiles;
import silver.core.Peprintln;
import silver.core.Pexit;
import silver.core.PisDirectory;
import silver.core.Pmkdir;
import silver.core.Punless;
import silver.core.PwriteBinaryFile;

public final class PwriteInterface extends FunctionNode {
  public static final int i_silverGen = 0;
  public static final int i_r = 1;
  /**
   * The table sizes come from the shared Init count, so each local table has one slot per local
   * attribute key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeInterface;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field may hold a thunk at first and is replaced by its demanded value on first
   * access.
   */
  private Object child_silverGen;
  private Object child_r;
  
  public PwriteInterface(final Object c_silverGen, final Object c_r) {
    super();
    this.child_silverGen = c_silverGen;
    this.child_r = c_r;
  }
  public final StringCatter getChild_silverGen() {
    // Forces and caches the string child, so later calls skip evaluation; a value that is not a
    // StringCatter fails with a ClassCastException.
    StringCatter tmp_child_silverGen = (StringCatter) Util.demand(this.child_silverGen);
    this.child_silverGen = tmp_child_silverGen;
    return tmp_child_silverGen;
  }
  public final DecoratedNode getChild_r() {
    // r is demanded and cached as a DecoratedNode, so the caller must pass a tree that is already
    // decorated rather than a bare RootSpec.
    DecoratedNode tmp_child_r = (DecoratedNode) Util.demand(this.child_r);
    this.child_r = tmp_child_r;
    return tmp_child_r;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_silverGen: return getChild_silverGen();
    case i_r: return getChild_r();
    // Indices other than 0 or 1 yield null.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_silverGen: return child_silverGen;
    case i_r: return child_r;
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
    // Keys index the static tables directly, so an out-of-range key throws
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
    return "silver:compiler:driver:util:writeInterface";
  }
  
  
  public static NIO invoke(final OriginContext originCtx, final Object c_silverGen, final Object c_r) {
    try {
      
      // The decorated context is how the lambdas below read the synthesized attributes of r and
      // the local srcPath.
      final  DecoratedNode context = new PwriteInterface(c_silverGen, c_r).decorate(originCtx);
      // Print the grammar name, ensure srcPath exists (exit -5 if it cannot be created),
      // clear it, then write the serialized interface file
      return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // This is the first half of the outer applySecond, and its result is discarded, so the
          // message is only ordered before the directory work.
          return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Example: declaredName "foo:bar" yields the line "\t[foo:bar]", which is a tab
              // followed by the name in brackets.
              return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("\t["), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // declaredName is read lazily as a synthesized attribute of child 1, the
                  // RootSpec.
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsSynthesizedLazy(1, Init.silver_compiler_definition_env_declaredName__ON__silver_compiler_driver_util_RootSpec), new StringCatter("]")}, null);
                }
              })}, null);
            }
          }));
        }
      }), new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // bind passes the Boolean produced by isDirectory(srcPath) to the lambda below as its
          // single argument.
          return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // srcPath is read from the local attribute table by its Init key, and the same key
              // supplies the mkdir target, the error message, the clearing step and the output
              // path.
              return new PisDirectory(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
            }
          }), new NodeFactory<NIO>() {
            @Override
            public final NIO invoke(final OriginContext originCtx, final Object[] lambda_100570_args, final Object[] namedArgs) {
              // Inside the lambda, applySecond orders the directory-creation step before the
              // clear-and-write step.
              return (NIO) Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // unless runs its action only when the Boolean is false, so mkdir is tried only
                  // when srcPath is not already a directory.
                  return Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return Util.demandIndex(lambda_100570_args, 0);
                    }
                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // bind hands the Boolean result of mkdir to the inner lambda: true lets the
                      // chain continue, false leads to the error path.
                      return new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Pmkdir(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
                        }
                      }), new NodeFactory<NIO>() {
                        @Override
                        public final NIO invoke(final OriginContext originCtx, final Object[] lambda_100571_args, final Object[] namedArgs) {
                          // Again unless: the error message and the exit run only when mkdir
                          // returned false.
                          return (NIO) Util.uncheckedCast(Punless.invoke(originCtx, new Isilver_core_Applicative_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.demandIndex(lambda_100571_args, 0);
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  return Peprintln.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      // The fixed text is joined directly with srcPath, so srcPath
                                      // "gen/foo/" gives "Unrecoverable Error: Unable to create
                                      // directory: gen/foo/".
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Unrecoverable Error: Unable to create directory: "), context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface)}, null);
                                    }
                                  }));
                                }
                              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                  // applySecond sequences exit with -5 after the message, so the
                                  // message is printed before the program ends.
                                  return new Pexit(false, Integer.valueOf(-5));
                                }
                              })));
                            }
                          })));
                        }
                        @Override
                        public final TypeRep getType() {
                          // The type is Boolean -> IO<Unit>, the shape bind needs for a
                          // continuation that takes mkdir's result.
                          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
                        }
                        @Override
                        public final String toString() {
                          return "lambda at silver:compiler:driver:util:RootSpec.sv:429:6";
                        }
                      }}, null);
                    }
                  })));
                }
              }), new Thunk<>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // This step is reached whether srcPath already existed or was just created, and
                  // the clearing step always runs before the write.
                  return Util.uncheckedCast(PapplySecond.invoke(originCtx, new Isilver_core_Apply_silver_core_IO(), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // Because it is sequenced before the write, whatever PdeleteDirFiles clears
                      // in srcPath is handled before Silver.svi is written.
                      return new PdeleteDirFiles(false, context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface));
                    }
                  }), new Thunk<>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // A binary write whose contents are the serInterface synthesized attribute
                      // of the RootSpec, read lazily from child 1.
                      return new PwriteBinaryFile(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          // The file name is appended with no separator: srcPath "gen/foo/" gives
                          // "gen/foo/Silver.svi", so srcPath must end in a path separator for the
                          // file to land inside the directory.
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_driver_util_RootSpec_sv_423_2_srcPath__ON__silver_compiler_driver_util_writeInterface), new StringCatter("Silver.svi")}, null);
                        }
                      }), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_driver_util_serInterface__ON__silver_compiler_driver_util_RootSpec));
                    }
                  })));
                }
              })));
            }
            @Override
            public final TypeRep getType() {
              // The type is Boolean -> IO<Unit>, the continuation that receives the isDirectory
              // result.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
            }
            @Override
            public final String toString() {
              return "lambda at silver:compiler:driver:util:RootSpec.sv:427:4";
            }
          }}, null);
        }
      })));
    } catch (final Throwable t) {
      // A failure while the action is built is rethrown with the function's name attached; errors
      // in the deferred IO steps show up only when they are forced.
      throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeInterface", t);
    }
  }
  
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is silverGen and children[1] the decorated RootSpec, so the array must hold at
      // least two entries.
      return PwriteInterface.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is String -> Decorated RootSpec -> IO<Unit>, so the second argument is a
      // decorated tree.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:writeInterface";
    }
    
  }
  /**
   * A single shared Factory instance for callers that need the function as a value.
   */
  public static final NodeFactory<NIO> factory = new Factory();
  
}
