/*
 * Evaluates applyAST. invoke forces the function AST and the two argument lists. apply then
 * unwraps the anyAST value, splits its FunctionTypeRep into parameter and result types, and
 * reifies each just argument against its type. After that it either calls the function or wraps it
 * in Partial. Every result that is reached is reflected back to an AST inside Pright, while
 * failures of shape, count, name or reification come back as Pleft with a message. The node class
 * itself only stores the three children lazily and answers the generic Node queries; Factory is
 * the shared entry point that sends calls to the static invoke.
 */
package silver.reflect.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.ArrayList;
import java.util.List;

import silver.core.NAST;
import silver.core.NEither;

/**
 * Function node for applyAST. It applies the function held in an anyAST to argument ASTs: each
 * argument is reified against the function's parameter type, the function is invoked, and its
 * value is reflected back to an AST. An argument given as nothing is left open, and the result is
 * then the partially applied function. The result type is Either String AST.
 */
public final class PapplyAST extends FunctionNode {

/**
 * Child indices; they match the order of the constructor arguments and of the getChild and
 * getChildLazy switches.
 */
public static final int i_fn = 0;
public static final int i_args = 1;
public static final int i_namedArgs = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_util_applyAST;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child starts as a possibly lazy value and is replaced by its forced value the first time
 * its getter runs.
 */
private Object child_fn;
private Object child_args;
private Object child_namedArgs;

public PapplyAST(final Object a0, final Object a1, final Object a2) {
  super();
  this.child_fn = a0;
  this.child_args = a1;
  this.child_namedArgs = a2;
}

public final NAST getChild_fn() {
  // Writing the forced value back means later calls, including getChildLazy, see the evaluated
  // value instead of forcing it again.
  final NAST tmp = (NAST) Util.demand(this.child_fn);
  this.child_fn = tmp;
  return tmp;
}
public final ConsCell getChild_args() {
  final ConsCell tmp = (ConsCell) Util.demand(this.child_args);
  this.child_args = tmp;
  return tmp;
}
public final ConsCell getChild_namedArgs() {
  final ConsCell tmp = (ConsCell) Util.demand(this.child_namedArgs);
  this.child_namedArgs = tmp;
  return tmp;
}
public final Object getChild(final int i) {
  switch(i) {
    case 0: return this.getChild_fn();
    case 1: return this.getChild_args();
    case 2: return this.getChild_namedArgs();
    // Any index outside 0 to 2 yields null rather than throwing.
    default: return null;
  }
}
public final Object getChildLazy(final int i) {
  switch(i) {
    case 0: return this.child_fn;
    case 1: return this.child_args;
    case 2: return this.child_namedArgs;
    default: return null;
  }
}
public final Lazy getChildDecSite(final int i) {
  switch(i) {
    // No child has a declaration site, so every index yields null.
    default: return null;
  }
}
public final int getNumberOfChildren() { return 3; }

public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public final Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

public final Lazy getLocal(final int index) { return localAttributes[index]; }
public final Lazy getLocalDecSite(final int index) { return localDecSites[index]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public static NEither invoke(final OriginContext originCtx, final Object a0, final Object a1, final Object a2) {
  try {
    // The three arguments are forced here; the argument ASTs inside the lists stay lazy until
    // they are reified.
    final ConsCell rules = originCtx != null ? originCtx.rulesAsSilverList() : null;
    // rules is null when there is no origin context; it is passed unchanged to both reify and
    // reflect.
    return apply(originCtx, rules, (NAST) Util.demand(a0), (ConsCell) Util.demand(a1), (ConsCell) Util.demand(a2));
  } catch(Throwable e) {
    // Any throwable, including one raised inside the applied function, is wrapped with this
    // function's name. Mismatches never reach here, because apply returns them as Left.
    throw new TraceException("Error while evaluating function silver:reflect:util:applyAST", e);
  }
}

/**
 * Checks the function AST and the arguments against the function's type. Every mismatch becomes a
 * Left naming it; only a failure inside the applied function itself is raised.
 */
private static NEither apply(final OriginContext originCtx, final ConsCell rules, final NAST fnAST, final ConsCell args, final ConsCell namedArgs) {
  // Only anyAST carries a runtime value; any other AST constructor is rejected by name.
  if (!(fnAST instanceof silver.core.PanyAST)) {
    return new silver.core.Pleft(false, new StringCatter("Cannot apply a non-function AST (" + fnAST.getName() + ")"));
  }
  final Object fnValue = Util.demand(fnAST.getChild(0));
  if (!(fnValue instanceof NodeFactory)) {
    return new silver.core.Pleft(false, new StringCatter("Cannot apply a value of type " + Reflection.getType(fnValue) + ", which is not a function"));
  }
  final NodeFactory<?> fn = (NodeFactory<?>) fnValue;

  // The function type reads FunctionTypeRep(n, names) applied to the n positional parameter types,
  // then the named parameter types, then the result type.
  final List<TypeRep> typeArgs = new ArrayList<>();
  // Each peel inserts the argument at the front, so the outermost argument ends last. Example:
  // App(App(App(App(Fn(2,[n]),A),B),N),R) gives typeArgs [A,B,N,R].
  TypeRep head = fn.getType().resolve();
  while (head instanceof AppTypeRep) {
    typeArgs.add(0, ((AppTypeRep) head).arg);
    head = ((AppTypeRep) head).cons.resolve();
  }
  // A NodeFactory whose type does not end in a FunctionTypeRep is still rejected as a
  // non-function.
  if (!(head instanceof FunctionTypeRep)) {
    return new silver.core.Pleft(false, new StringCatter("Cannot apply a value of type " + fn.getType() + ", which is not a function"));
  }
  final FunctionTypeRep fnType = (FunctionTypeRep) head;
  final int params = fnType.params;
  final String[] namedParams = fnType.namedParams;
  // The result type is always the last, outermost type argument.
  final TypeRep resultType = typeArgs.get(typeArgs.size() - 1);

  final List<Object> argList = args.toList();
  // nothing entries count toward the length, so an open position must be written as nothing and
  // cannot be left out. With 2 parameters, a list holding only just(a) gives "Expected 2
  // argument(s), but got 1".
  if (argList.size() != params) {
    return new silver.core.Pleft(false, new StringCatter("Expected " + params + " argument(s), but got " + argList.size()));
  }

  // Positional arguments: just(ast) is reified, nothing leaves the position open.
  final Object[] children = new Object[params];
  final boolean[] given = new boolean[params];
  for (int i = 0; i < params; i++) {
    // A non-just element leaves children[i] null and given[i] false. The index in error messages
    // is zero-based.
    final Node maybe = (Node) Util.demand(argList.get(i));
    if (maybe instanceof silver.core.Pjust) {
      try {
        children[i] = Reflection.reify(rules, typeArgs.get(i), (NAST) Util.demand(maybe.getChild(0)));
      } catch (final SilverException e) {
        return new silver.core.Pleft(false, new StringCatter("In argument " + i + ": " + common.Reflection.messageOf(e)));
      }
      given[i] = true;
    }
  }

  // Named arguments are matched by name, full or short; each named parameter must be mentioned.
  final Object[] named = new Object[namedParams.length];
  final boolean[] namedGiven = new boolean[namedParams.length];
  final boolean[] namedMentioned = new boolean[namedParams.length];
  for (final Object p : namedArgs.toList()) {
    final Node pair = (Node) Util.demand(p);
    final String name = Util.demand(pair.getChild(0)).toString();
    // A name that matches no parameter stops the whole application at once, before any later pairs
    // are read.
    final int k = namedIndex(namedParams, name);
    if (k < 0) {
      return new silver.core.Pleft(false, new StringCatter("Unexpected named argument " + name));
    }
    namedMentioned[k] = true;
    final Node maybe = (Node) Util.demand(pair.getChild(1));
    if (maybe instanceof silver.core.Pjust) {
      try {
        // The type for named parameter k comes after all positional types, at index params + k.
        named[k] = Reflection.reify(rules, typeArgs.get(params + k), (NAST) Util.demand(maybe.getChild(0)));
      } catch (final SilverException e) {
        return new silver.core.Pleft(false, new StringCatter("In named argument " + name + ": " + common.Reflection.messageOf(e)));
      }
      namedGiven[k] = true;
    }
  }
  // Mentioning a name with nothing passes this check but leaves that named argument open.
  for (int k = 0; k < namedParams.length; k++) {
    if (!namedMentioned[k]) {
      return new silver.core.Pleft(false, new StringCatter("Missing named argument " + namedParams[k]));
    }
  }

  // The function is called only when every positional and named slot holds a value. With no
  // parameters at all, it is called at once.
  boolean complete = true;
  for (final boolean g : given) complete &= g;
  for (final boolean g : namedGiven) complete &= g;
  if (complete) {
    return new silver.core.Pright(false, Reflection.reflect(rules, fn.invoke(originCtx, children, named)));
  }
  // The arrays built above are handed to Partial directly; Partial only reads them.
  return new silver.core.Pright(false, Reflection.reflect(rules, new Partial(fn, children, given, named, namedGiven, namedParams, typeArgs, resultType)));
}

/**
 * Matches either the full name or its part after the last colon. Example: "a:b:loc" also tries
 * "loc". A name with no colon gives lastIndexOf -1, so shortName is the whole name. The first
 * matching slot wins.
 */
private static int namedIndex(final String[] namedParams, final String name) {
  final String shortName = name.substring(name.lastIndexOf(':') + 1);
  for (int k = 0; k < namedParams.length; k++) {
    if (namedParams[k].equals(name) || namedParams[k].equals(shortName)) {
      return k;
    }
  }
  return -1;
}

/**
 * The function with its given arguments fixed. It takes the open positional arguments in order,
 * and the open named arguments by their names.
 */
private static final class Partial extends NodeFactory<Object> {
  /**
   * The arrays run in parallel. given[i] says whether children[i] is fixed, namedGiven[k] says
   * whether named[k] is fixed, and namedParams[k] names slot k.
   */
  private final NodeFactory<?> fn;
  private final Object[] children;
  private final boolean[] given;
  private final Object[] named;
  private final boolean[] namedGiven;
  private final String[] namedParams;
  private final List<TypeRep> typeArgs;
  private final TypeRep resultType;

  Partial(final NodeFactory<?> fn, final Object[] children, final boolean[] given, final Object[] named, final boolean[] namedGiven, final String[] namedParams, final List<TypeRep> typeArgs, final TypeRep resultType) {
    this.fn = fn;
    this.children = children;
    this.given = given;
    this.named = named;
    this.namedGiven = namedGiven;
    this.namedParams = namedParams;
    this.typeArgs = typeArgs;
    this.resultType = resultType;
  }

  @Override
  public Object invoke(final OriginContext originCtx, final Object[] rest, final Object[] restNamed) {
    // Cloning leaves the captured arrays untouched, so one Partial can be invoked many times.
    // Example: with given [true,false,true], children [c0,null,c2] and rest [x], the result is
    // [c0,x,c2].
    final Object[] allChildren = children.clone();
    int r = 0;
    for (int i = 0; i < allChildren.length; i++) {
      if (!given[i]) {
        allChildren[i] = rest[r++];
      }
    }
    // The open named arguments come in the order of the remaining named parameters.
    final Object[] allNamed = named.clone();
    int n = 0;
    for (int k = 0; k < allNamed.length; k++) {
      if (!namedGiven[k]) {
        allNamed[k] = restNamed[n++];
      }
    }
    return fn.invoke(originCtx, allChildren, allNamed);
  }

  @Override
  public TypeRep getType() {
    // Rebuilds a function type from the open slots only, in the layout apply peels apart. Example:
    // with types [A,B,N,R], given [true,false] and namedGiven [false], the result is
    // FunctionTypeRep(1,[n]) applied to B, then N, then R.
    final List<String> openNames = new ArrayList<>();
    int openCount = 0;
    for (final boolean g : given) {
      if (!g) openCount++;
    }
    for (int k = 0; k < namedParams.length; k++) {
      if (!namedGiven[k]) openNames.add(namedParams[k]);
    }
    TypeRep result = new FunctionTypeRep(openCount, openNames.toArray(new String[0]));
    for (int i = 0; i < given.length; i++) {
      if (!given[i]) result = new AppTypeRep(result, typeArgs.get(i));
    }
    for (int k = 0; k < namedParams.length; k++) {
      // Named types sit at given.length + k, which is the same offset apply reads at params + k.
      if (!namedGiven[k]) result = new AppTypeRep(result, typeArgs.get(given.length + k));
    }
    return new AppTypeRep(result, resultType);
  }

  @Override
  public String toString() {
    return "partial application of " + fn;
  }
}

public final String getName() { return "silver:reflect:util:applyAST"; }

/**
 * No type rep is needed, so one factory instance is shared by all uses.
 */
public static final NodeFactory<NEither> factory = new Factory();
public static final class Factory extends NodeFactory<NEither> {

  public Factory() {
    super();
  }

  public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children[0] to children[2] are read; annotations are ignored.
    return PapplyAST.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final AppTypeRep getType() {
    // AST -> [Maybe<AST>] -> [Pair<String Maybe<AST>>] -> Either<String AST>
    final TypeRep maybeAST = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:AST"));
    return new AppTypeRep(
      new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(3, new String[]{}),
            new BaseTypeRep("silver:core:AST")
          ),
          new AppTypeRep(new BaseTypeRep("[]"), maybeAST)
        ),
        new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), maybeAST))
      ),
      new AppTypeRep(
        new AppTypeRep(
          new BaseTypeRep("silver:core:Either"),
          new BaseTypeRep("String")
        ),
        new BaseTypeRep("silver:core:AST")
      )
    );
  }
  public final String toString() { return "silver:reflect:util:applyAST"; }

}
}
