/*
 * Writes a list of (name, bytes) pairs as binary files whose paths are a shared prefix joined to
 * each name. `traverse_` over the IO applicative turns each pair into one `writeBinaryFile` action
 * and sequences them in list order, discarding their results. The path string and the list are the
 * node's two children. The lambda reads them through the decorated node built in `invoke`.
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

import silver.core.NIO;
import silver.core.NPair;

public final class PwriteBinaryFiles extends FunctionNode {
/**
 * Child indices: 0 is the path prefix, 1 is the pair list. `childAsIsLazy` below relies on these
 * positions.
 */
public static final int i_path = 0;
public static final int i_s = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_writeBinaryFiles;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Two rows, one per child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Thunk until `getChild_path` forces it and caches the StringCatter in place.
 */
private Object child_path;
public final StringCatter getChild_path() {
  StringCatter undecorating_path = (StringCatter) Util.demand(child_path);
  child_path = undecorating_path;
  return undecorating_path;
}
private Object child_s;
/**
 * Forces the pair list and stores the evaluated value back, replacing the thunk.
 */
public final ConsCell getChild_s() {
  ConsCell undecorating_s = (ConsCell) Util.demand(child_s);
  child_s = undecorating_s;
  return undecorating_s;
}
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return getChild_path();
  case 1:
    return getChild_s();
  default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    return child_path;
  case 1:
    return child_s;
  default: return null;
  }
}
/**
 * No child has a decoration site, so all indices give null.
 */
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 2;
}
public PwriteBinaryFiles(final Object path, final Object s) {
  super();
  this.child_path = path;
  this.child_s = s;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return PwriteBinaryFiles.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return PwriteBinaryFiles.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
  return PwriteBinaryFiles.localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return PwriteBinaryFiles.localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:driver:util:writeBinaryFiles";
}
/**
 * -1 for both children: neither is tied to a context type variable.
 */
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Builds, but does not run, an IO Unit. An empty list gives an IO that writes nothing.
 */
public static NIO invoke(final common.OriginContext originCtx, final Object path, final Object s) {
  try {
  // Decorated node whose children the per-pair lambda reads lazily.
  final DecoratedNode context = new PwriteBinaryFiles(path, s).decorate(originCtx);
 // `traverse_` with the IO applicative runs the lambda's action for each pair in turn and keeps
 // only Unit.
 NIO upped = Util.<NIO>uncheckedCast(silver.core.Ptraverse_.invoke(originCtx, new silver.core.Isilver_core_Applicative_silver_core_IO(), 
        new NodeFactory<NIO>() {
        @Override
        public final NIO invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          // The boolean argument is passed as a constant false. The file path and byte contents
          // are thunks, so nothing is computed until the write runs.
          return new silver.core.PwriteBinaryFile((boolean) (false), new Thunk(new Thunk.Evaluable<Object>() {
        
            @Override
            public final Object eval() {
              // Plain string append with no separator is added: prefix "out/" and name "a.bin"
              // give "out/a.bin", while prefix "out" gives "outa.bin". The prefix must therefore
              // carry any separator it needs.
              return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                
                    @Override
                    public final Object eval() {
                      // First component of the pair: the file name appended to the prefix.
                      return ((NPair) Util.<NPair>uncheckedCast(Util.demandIndex(args, 0))).<StringCatter>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                    }
                  })}, null);
            }
          }
          ), new Thunk(new Thunk.Evaluable<Object>() {
        
            @Override
            public final Object eval() {
              // Second component: the byte contents to write.
              return ((NPair) Util.<NPair>uncheckedCast(Util.demandIndex(args, 0))).<ConsCell>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
            }
          }
          ));
        }
        
      public final TypeRep getType() {
        // Runtime type of the lambda, Pair String ByteArray to IO Unit.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
        
                }
                
                @Override
                public final String toString() {
                  return "lambda at silver:compiler:driver:util:Util.sv:31:19";
                }
              }
      , context.childAsIsLazy(1))
    );
    // Returned IO performs the writes only when executed.
    return upped;
    } catch (Throwable t) {
    // Wraps errors raised while this call builds the traversal, naming the function.
    throw new TraceException("Error while evaluating function silver:compiler:driver:util:writeBinaryFiles", t);
  }}

public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends NodeFactory<NIO> {
  public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Maps positional children 0 and 1 to path and list.
    return PwriteBinaryFiles.invoke(originCtx, children[0], children[1]);
  }
public final AppTypeRep getType() {
  // Type (String, [Pair String ByteArray]) to IO Unit.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
  }
public final String toString() {
  return "silver:compiler:driver:util:writeBinaryFiles";
}
  }
}
