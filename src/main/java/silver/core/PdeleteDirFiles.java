/*
 * Represents an IO action of type IO<Boolean> built from one String child s. The production has no
 * forward. Instead, initProductionAttributeDefinitions fills the shared attribute tables so that a
 * local res is computed by calling PdeleteDirFilesT.invoke with s and the inherited stateIn. The
 * synthesized stateOut and stateVal are both read from that same IOVal local. Prodleton rebuilds
 * the node from an AST after checking its type, child count and annotations, while Factory builds
 * it directly from a child array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PdeleteDirFiles extends NIO  {
/**
 * Index of child s, used as the key for childAsIsLazy and in the getChild switch.
 */
public static final int i_s = 0;
public static final String[] childTypes = new String[] {null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFiles;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Synthesized-attribute table indexed by NIO's attribute keys. All instances share it, and its
 * entries stay null until initProductionAttributeDefinitions has run.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
public final static boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars =
    {-1};

public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];


/**
 * Passes the uniqueness flag to NIO and stores the child as given, possibly still unevaluated.
 */
public PdeleteDirFiles(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
  super(isUniqueInvocation);
  this.child_s = c_s;
}

/**
 * The shorter constructors default isUniqueInvocation to false and origin to null.
 */
public PdeleteDirFiles(final NOriginInfo origin, final Object c_s) {
  this(origin, false, c_s);

}

public PdeleteDirFiles(final boolean isUniqueInvocation, final Object c_s) {
  this(null, isUniqueInvocation, c_s);
}
public PdeleteDirFiles(final Object c_s) {
  this(null, c_s);
}
private Object child_s;
/**
 * Forces s and stores the resulting StringCatter back into child_s, so later getChildLazy calls
 * return the evaluated value.
 */
public final StringCatter getChild_s() {
  final StringCatter result = (StringCatter)Util.demand(child_s);
  child_s = result;
  return result;
}

@Override
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_s();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_s;
    default: return null;
  }
}

/**
 * No child has a declaration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch (index) {
    default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy getSynthesized(final int key) {
  return synthesizedAttributes[key];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

/**
 * Returns this node itself as its undecorated form.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  return this;
}

/**
 * There is no forward: hasForward is false and evalForward throws, so callers must check
 * hasForward before asking for a forward.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:core:deleteDirFiles erroneously claimed to forward");
}

@Override
public Lazy[] getForwardInheritedAttributes() {
  return forwardInheritedAttributes;
}

@Override
public boolean getLocalIsForward(final int index) {
  return localIsForward[index];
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
  return "silver:core:deleteDirFiles";
}

/**
 * Checks that the child's runtime type unifies with String before reporting IO<Boolean>. A failed
 * unification throws SilverInternalError, and any SilverException raised during the check is
 * rethrown as a TraceException naming child s.
 */
@Override
public final TypeRep getType() {
  try {
    final TypeRep _typerep_s = Reflection.getType(getChild_s());
    final boolean _rc;
    _rc = TypeRep.unify(new BaseTypeRep("String"), _typerep_s);
    if (!_rc) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 's' of production 'silver:core:deleteDirFiles'" , e);
  }
  return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
}

/**
 * Must run before any instance is evaluated, because the shared tables are empty until then. Both
 * synthesized definitions depend on the res local, so res is the only place PdeleteDirFilesT is
 * invoked.
 */
static void initProductionAttributeDefinitions() {
  localAttributes[Init.silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles] = new Lazy()
  {

      @Override
    public final Object eval(final DecoratedNode context) {
      final TypeRep sigma = null;
      final OriginContext originCtx = context.originCtx;
      // Passes s and stateIn as lazy values, so neither is demanded here. The node itself is
      // handed to a new OriginContext for the call.
      return PdeleteDirFilesT.invoke(new OriginContext(context.getNode(), sigma), context.childAsIsLazy(i_s) /* s */, context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO) /* top.silver:core:IO.silver:core:stateIn */);
        }
      }; /*end new*/
  synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy()
  {

      @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // stateOut takes the io attribute of the IOVal held in res. stateVal below reads iovalue
      // from that same local.
      return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
        }
      }; /*end new*/
  synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy()
  {

      @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_292_2_res__ON__silver_core_deleteDirFiles)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
        }
      }; /*end new*/
}


public static final RTTIManager.Prodleton<PdeleteDirFiles> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PdeleteDirFiles> {
@Override
public PdeleteDirFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Annotation names and ASTs are parallel arrays; their lengths are checked only when assertions
  // are enabled.
  assert(annotationNames.length == annotationASTs.length);
  final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
  // Reifying as IO<Boolean>, or as a type with variables that unify with it, passes this check.
  // Asking for IO<Integer> throws SilverError before any child is inspected.
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteDirFiles AST.");
  }
  if (childASTs.length != 1) {
    throw new SilverError("Production silver:core:deleteDirFiles expected " + 1 + " child(ren), but got " + childASTs.length + ".");
  }
  {
    final String[] expectedAnnotationNames = new String[] {};
    // The expected names are empty, so any annotation at all fails Arrays.equals and raises
    // SilverError.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:core:deleteDirFiles expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
  }
  Object c_s = null;
  try {
    // The single child must reify as String. Any SilverException is rethrown with the production
    // and child name attached for tracing.
    c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:core:deleteDirFiles", "s", 1, 0, e);
  }
  return new PdeleteDirFiles(c_s);
}

/**
 * Takes children[0] as s and ignores annos. Unlike reify, it performs no type or count checks.
 */
@Override
public PdeleteDirFiles constructDirect(final Object[] children, final Object[] annos) {
  {
    int counter = 0;
    final Object c_s = children[counter];
    counter++;
    counter = 0;
    return new PdeleteDirFiles(c_s);
  }
}
@Override
public String getName() {
  return "silver:core:deleteDirFiles";
}

@Override
public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
  return NIO.nonterminalton;
}

@Override
public String getTypeUnparse() {
  return "top::IO<Boolean> ::= s::String ";
}
@Override
public int getChildCount() {
  return 1;
}
@Override
public int getAnnoCount() {
  return 0;
}
public String[] getOccursInh() {
  return PdeleteDirFiles.occurs_inh;
}
@Override
public String[] getChildTypes() {
  return PdeleteDirFiles.childTypes;
}
@Override
public Lazy[][] getChildInheritedAttributes() {
  return PdeleteDirFiles.childInheritedAttributes;
}
}
@Override
public RTTIManager.Prodleton<PdeleteDirFiles> getProdleton() { return prodleton; }

public static final NodeFactory<NIO> factory = new Factory();

/**
 * Direct construction path: builds the node from children[0] without decoration or checks. Its
 * getType reports String -> IO<Boolean>.
 */
public static final class Factory extends NodeFactory<NIO> {
@Override
public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PdeleteDirFiles(children[0]);
}
@Override
public final AppTypeRep getType() {
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
}
@Override
public final String toString() { return "silver:core:deleteDirFiles"; }
}
}
