/*
 * Computes the stitch points that subterm decoration equations contribute from a list of flow
 * definitions. The code is a function node with three children: flow environment, real environment
 * and definition list. The static invoke decorates a node built from its arguments, so the
 * children can be fetched lazily. It then flatMaps a per-definition lambda over the definitions
 * and concatenates the resulting lists. For each subterm decoration equation, it looks up the term
 * production's declarations in the real environment and turns each one into a projection stitch
 * point. The nested Factory exposes the same call through the NodeFactory interface.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsubtermDecEq;
import silver.compiler.definition.flow.ast.PsubtermVertexType;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Perror;
import silver.core.PflatMap;

/**
 * An instance only holds the three children so they can be decorated; the computation itself lives
 * in the static invoke.
 */
public final class PsubtermDecSiteStitchPoints extends FunctionNode {

  /**
   * Child slot indices; they match the positions used by getChild, getChildLazy and the
   * context.childAsIsLazy lookups in invoke.
   */
  public static final int i_flowEnv = 0;
  public static final int i_realEnv = 1;
  public static final int i_defs = 2;
  /**
   * The local-attribute arrays below are all sized from this count, so every index passed to the
   * local accessors must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_subtermDecSiteStitchPoints;
public static final String[] occurs_local = new String[PsubtermDecSiteStitchPoints.num_local_attrs];
  /**
   * Has one slot per child, matching getNumberOfChildren; getChildInheritedAttributes indexes it
   * directly, so an index of 3 or more throws.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[PsubtermDecSiteStitchPoints.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsubtermDecSiteStitchPoints.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsubtermDecSiteStitchPoints.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PsubtermDecSiteStitchPoints.num_local_attrs];
  /**
   * Each child starts as whatever was passed in, possibly an unevaluated thunk, and is replaced by
   * its forced value on first access through the typed getter.
   */
  private Object child_flowEnv;
  private Object child_realEnv;
  private Object child_defs;
  public PsubtermDecSiteStitchPoints(final Object c_flowEnv, final Object c_realEnv, final Object c_defs) {
    super();
    this.child_flowEnv = c_flowEnv;
    this.child_realEnv = c_realEnv;
    this.child_defs = c_defs;
  }
  /**
   * Forces the stored child with Util.demand and caches the result back in the field, so later
   * calls return the same object without forcing again; the cast throws if the forced value is not
   * an NFlowEnv.
   */
  public final NFlowEnv getChild_flowEnv() {
    NFlowEnv result = (NFlowEnv)Util.demand(child_flowEnv);
    child_flowEnv = result;
    return (NFlowEnv)result;
  }
  public final NEnv getChild_realEnv() {
    NEnv result = (NEnv)Util.demand(child_realEnv);
    child_realEnv = result;
    return (NEnv)result;
  }
  public final ConsCell getChild_defs() {
    ConsCell result = (ConsCell)Util.demand(child_defs);
    child_defs = result;
    return (ConsCell)result;
  }
  /**
   * Returns forced children by index; any index other than 0, 1 or 2 yields null rather than
   * throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_flowEnv();
      case 1: return this.getChild_realEnv();
      case 2: return this.getChild_defs();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored field as is, so the value may still be an unforced
   * thunk unless a typed getter has already run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_flowEnv;
      case 1: return this.child_realEnv;
      case 2: return this.child_defs;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * These accessors index the static arrays directly; an index outside an array throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return PsubtermDecSiteStitchPoints.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PsubtermDecSiteStitchPoints.occurs_local[index];
  }
  /**
   * Fully qualified function name; the same string appears in the Factory's toString and in the
   * TraceException message.
   */
  public String getName() {
    return "silver:compiler:definition:flow:driver:subtermDecSiteStitchPoints";
  }
/**
 * Returns the per-definition results joined in definition order; for example, defs [eqA, other,
 * eqB] give the points of eqA followed by the points of eqB.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object c_flowEnv, final Object c_realEnv, final Object c_defs) {
try {
// Decorating the node gives the lambdas below a DecoratedNode, through which children are fetched
// lazily and against which looked-up declarations are decorated.
final DecoratedNode context = new PsubtermDecSiteStitchPoints(c_flowEnv , c_realEnv , c_defs ).decorate(originCtx);
// flatMap receives the list Monoid built from the list Plus instance, which supplies the append
// that joins the per-definition lists.
return (ConsCell)(Util.<ConsCell>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// Delays forcing the lambda's only argument until the pattern match needs it.
final Thunk<NFlowDef> flowDefThunk = new Thunk<NFlowDef>(new Thunk.Evaluable<NFlowDef>() {
public final NFlowDef eval() {
return (NFlowDef)(Util.<NFlowDef>demandIndex(args, 0));
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// Fallback for a definition that does not match: it returns ConsCell.nil, and the error thunk
// built beside it is not forced, so such a definition contributes nothing instead of aborting the
// traversal.
final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)(Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver ProductionGraph.sv:506:4\n"))));
}
});
return ConsCell.nil;
}
}).eval());
}
});
// Only subterm decoration equations yield stitch points; any other flow def yields none.
return new PatternLazy<NFlowDef, ConsCell>() {
// context here is the function's decorated node, passed in explicitly where this pattern is
// evaluated at the end of the lambda.
public final ConsCell eval(final DecoratedNode context, final NFlowDef scrutineeIter) {
final NFlowDef scrutineeNode = scrutineeIter;
// The equation's four children are captured as thunks, so each is read from the node only if a
// later step needs it.
if (scrutineeNode instanceof PsubtermDecEq) {
final Thunk<StringCatter> prodName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PsubtermDecEq)scrutineeNode).getChild_prod();
}
});
final Thunk<NVertexType> parent = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
public final NVertexType eval() {
return ((PsubtermDecEq)scrutineeNode).getChild_parent();
}
});
final Thunk<StringCatter> termProdName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PsubtermDecEq)scrutineeNode).getChild_termProd();
}
});
final Thunk<StringCatter> sigName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return ((PsubtermDecEq)scrutineeNode).getChild_sigName();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell> matchFailA = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFail.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell> matchFailB = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailA.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell> matchFailC = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailB.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)matchFailC.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<StringCatter> sigNameValue = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)sigName.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<StringCatter> termProdNameValue = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)termProdName.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<NVertexType> parentValue = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
public final NVertexType eval() {
return (NVertexType)parent.eval();
}
});
return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)prodName.eval();
}
});
// Maps the stitch-point lambda over the declaration list that getValueDcl returns for the term
// production name, so the equation yields one stitch point per declaration found and none when the
// lookup is empty.
return (ConsCell)((Isilver_core_Functor_List)(new Isilver_core_Functor_List())).getMember_map().invoke(originCtx, new Object[] {new NodeFactory<NStitchPoint>() {
public final NStitchPoint invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Builds a projection stitch point for the term production from four parts: the subterm vertex
// (parent, term production and signature name), the parent vertex, the right-hand-side vertex for
// the signature name, and an attribute list as the last argument.
return new PprojectionStitchPoint(false, termProdNameValue, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (new PsubtermVertexType(false, parentValue, termProdNameValue, sigNameValue));
}
}), parentValue, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (new PrhsVertexType(false, sigNameValue));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The attribute list comes from getInhAndInhOnTransAttrsOn, applied to a type name and to the real
// environment in child slot 1.
return (PgetInhAndInhOnTransAttrsOn.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Walks from the mapped declaration to its named signature, then to that signature's output
// element, then to its type, and finally to the type's name, decorating each intermediate value
// against context with no inherited attributes supplied.
return (((Decorable)(((Decorable)(((Decorable)(((Decorable)(Util.demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type));
}
}), context.childAsIsLazy(PsubtermDecSiteStitchPoints.i_realEnv)));
}
}));
}
// Reports this lambda's type as a one-argument function from ValueDclInfo to StitchPoint.
public final TypeRep getType() {
return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), (new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")))), (new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
}
public final String toString() {
return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:508:10";
}
}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The lookup is keyed by the equation's term production name in the real environment; because it
// is wrapped in a thunk, it runs only when map demands its list.
return PgetValueDcl.invoke(originCtx, termProdNameValue, context.childAsIsLazy(PsubtermDecSiteStitchPoints.i_realEnv));
}
})}, null);
}
}).eval());
}
}).eval());
}
}).eval());
}
}).eval());
}
}).eval());
}
}).eval());
}
}).eval());
}
}).eval());
}
// Reached for each definition that is not a subterm decoration equation.
return (ConsCell)matchFail.eval();
}
}.eval(context, (NFlowDef)flowDefThunk.eval());
}
}).eval());
}
}).eval());
}
// Type of the per-definition lambda: a FlowDef to a list of StitchPoint, matching what flatMap
// concatenates.
public final TypeRep getType() {
return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[] {})), (new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")))));
}
public final String toString() {
return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:505:17";
}
}, context.childAsIsLazy(PsubtermDecSiteStitchPoints.i_defs))));
} catch(Throwable t) {
// A throwable raised while invoke runs is wrapped so the trace names this function, with the
// original kept as the cause.
throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:subtermDecSiteStitchPoints", t);
}
}
/**
 * Shared factory instance for callers that invoke this function generically through NodeFactory.
 */
public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {
/**
 * Expects at least three positional children, in the order flowEnv, realEnv, defs; named arguments
 * are not consulted.
 */
public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
return PsubtermDecSiteStitchPoints.invoke(originCtx, children[0], children[1], children[2]);
}
/**
 * Curried three-argument function type: FlowEnv, Env and a FlowDef list, producing a StitchPoint
 * list.
 */
public final AppTypeRep getType() {
return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(3, new String[] {})), (new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")))), (new BaseTypeRep("silver:compiler:definition:env:Env")))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")))))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")))));
}
public final String toString() {
return "silver:compiler:definition:flow:driver:subtermDecSiteStitchPoints";
}
}
}
