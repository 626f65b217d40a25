/*
 * Defines the classPos form of a constraint position: a node holding a class name string and a
 * list of type variables. The nested Prodleton rebuilds it from an AST after checking the result
 * type, the child count and the annotations, while constructDirect and Factory build it straight
 * from a child array. Children may be stored as unevaluated thunks; each getter forces its child
 * on first use and caches the result in the field. Attribute equations live in static tables
 * shared by every instance, and getSynthesized only returns them after
 * initProductionAttributeDefinitions has filled them. The production never forwards, and
 * undecorating returns the node itself.
 */
package silver.compiler.definition.type.syntax;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.PcurrentInstDcl;
import silver.compiler.definition.env.PinstSuperDcl;
import silver.compiler.definition.env.PoccursSuperDcl;
import silver.compiler.definition.env.PtypeableSuperDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;

public final class PclassPos extends NConstraintPosition {
  /**
   * Child positions used by getChild, getChildLazy and the childAsIsLazy calls in the equations
   * below; className is child 0 and tvs is child 1.
   */
  public static final int i_className = 0;
  public static final int i_tvs = 1;
  public static final String[] childTypes = { null,null };
  @Override
  public RTTIManager.Prodleton<PclassPos> getProdleton() { return prodleton; }
  /**
   * Single shared reflection handle for this production, returned by getProdleton for every
   * instance.
   */
  public static final RTTIManager.Prodleton<PclassPos> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PclassPos> {
    /**
     * Checks run in a fixed order: the requested type must unify with ConstraintPosition, there
     * must be exactly two child ASTs, and there must be no annotations. Only then is each child
     * reified against its declared type. A failure inside a child is rethrown as
     * ChildReifyTraceException carrying the child name, the child count 2 and that child's index.
     */
    @Override public PclassPos reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      if (!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classPos AST.");
      if (childASTs.length != 2)
          throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected 2 child(ren), but got " + childASTs.length + ".");
      // Comparing against an empty array means any annotation name at all fails the check; only an
      // empty annotationNames passes.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_className = null;
      try {
        // The className child must reify as a String value.
        c_className = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "className", 2, 0, e);
      }
      Object c_tvs = null;
      try {
        // The tvs child must reify as a list of TyVar, written as the list constructor applied to
        // TyVar.
        c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "tvs", 2, 1, e);
      }
      return new PclassPos(c_className, c_tvs);
    }
    /**
     * Reads the children by position, so the array needs at least two entries or an
     * ArrayIndexOutOfBoundsException follows; the annos argument is not read.
     */
    @Override public PclassPos constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_className = children[counter++];
      final Object c_tvs = children[counter++];
      counter = 0;
      
      return new PclassPos(c_className, c_tvs);
    }
    @Override public String getName() { return "silver:compiler:definition:type:syntax:classPos"; }
    @Override public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() { return NConstraintPosition.nonterminalton; }
    @Override public String getTypeUnparse() {
      return "top::ConstraintPosition ::= className::String tvs::[TyVar] ";
    }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  };
  /**
   * Children are kept exactly as passed, possibly as thunks, so constructing the node evaluates
   * nothing. The isUniqueInvocation flag goes to the superclass.
   */
  public PclassPos(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
    super(isUniqueInvocation);
    this.child_className = c_className;
    this.child_tvs = c_tvs;
  }
  /**
   * Delegates to the main constructor with isUniqueInvocation set to false.
   */
  public PclassPos(final NOriginInfo origin, final Object c_className, final Object c_tvs) {
    this(origin, false,
       c_className, c_tvs);
  }
  /**
   * Delegates with a null origin.
   */
  public PclassPos(final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
    this(null, isUniqueInvocation,
       c_className, c_tvs);
  }
  /**
   * Shortest form: null origin and isUniqueInvocation false, as used by reify, constructDirect and
   * Factory.
   */
  public PclassPos(final Object c_className, final Object c_tvs) {
    this(null,
       c_className, c_tvs);
  }
  private Object child_className;
  /**
   * Util.demand evaluates the stored value if it is a thunk. The result is cast to StringCatter,
   * so a value of another type fails here with ClassCastException. Writing it back to the field
   * means later calls skip evaluation.
   */
  public final StringCatter getChild_className() {
    final StringCatter result = (StringCatter) Util.demand(child_className);
    child_className = result;
    return result;
  }
  private Object child_tvs;
  /**
   * Same force-and-cache step as getChild_className, but the value is cast to ConsCell, the list
   * representation.
   */
  public final ConsCell getChild_tvs() {
    final ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }
  /**
   * Forces the requested child through its getter; an index other than 0 or 1 yields null instead
   * of an exception.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
      case i_className: return this.getChild_className();
      case i_tvs: return this.getChild_tvs();
    default:
      return null;
    }
  }
  /**
   * Returns the stored field without forcing it. Depending on whether the getter has already run,
   * this is either the original thunk or the cached value.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case i_className: return child_className;
      case i_tvs: return child_tvs;
    default:
      return null;
    }
  }
  /**
   * Neither child has a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  @Override public final int getNumberOfChildren() { return 2; }
  /**
   * The local-attribute count comes from Init, and all the local tables below are sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classPos;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared by all classPos nodes. It is indexed by the Init attribute constants, sized
   * by the nonterminal's synthesized-attribute count, and empty until
   * initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintPosition.num_syn_attrs];
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Two outer slots, one per child. The inner arrays are not allocated here, so a lookup returns
   * null unless they are populated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * The node already is its undecorated form, so it returns itself.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so callers must check it first; reaching this method signals an
   * internal inconsistency and throws.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:classPos erroneously claimed to forward");
  }
  /**
   * Sized by the nonterminal's inherited-attribute count, and static like the other attribute
   * tables.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintPosition.num_inh_attrs];
  @Override public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  @Override public boolean getLocalIsForward(int key) { return localIsForward[key]; }
  @Override public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override public String getName() { return "silver:compiler:definition:type:syntax:classPos"; }
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Forces both children and checks that their runtime types unify with String and with a list of
   * TyVar. A failed unification raises SilverInternalError, which is wrapped in a TraceException
   * naming the child being checked. If both checks pass, the fixed ConstraintPosition type is
   * returned.
   */
  @Override public final TypeRep getType() {
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_className()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classPos'", e);
    }
    
    
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classPos'", e);
    }
    
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }
  /**
   * Fills six slots of the shared synthesizedAttributes table: three function-valued declaration
   * builders, one error, and the two class-name and instance-head answers.
   */
  static void initProductionAttributeDefinitions() {
    
    // Yields a four-argument function (String, Type, String, Location) to InstDclInfo. Invoked
    // with arguments a, t, s, l, it builds PinstSuperDcl(a, PcurrentInstDcl(className, t, s, l),
    // s, l), so s and l each feed both the outer record and the inner one.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new NodeFactory<NInstDclInfo>() {
          
          @Override
          public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // Each argument is wrapped in a Thunk, so lambdaArgs entries are only demanded if the
            // built record actually reads them.
            return new PinstSuperDcl(false, new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 0);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                // childAsIsLazy passes the className child through without forcing it, keeping the
                // name lazy inside the nested record.
                return new PcurrentInstDcl(false, context.childAsIsLazy(PclassPos.i_className), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 1);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 2);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 3);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 2);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 3);
              }
            }));
          }
          
          @Override
          public final TypeRep getType() {
            // Describes the lambda's type by applying a four-parameter function type to each
            // parameter type in order, ending with the InstDclInfo result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:320:21"; }
        };
      }
    };
    
    // Yields a five-argument function (String, Type, Type, String, Location) to OccursDclInfo.
    // Invoked with a0 through a4, it builds PoccursSuperDcl(a0, a2, PcurrentInstDcl(className, a1,
    // a3, a4), a3, a4): the second Type goes to the outer record while the first goes into the
    // inner one.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new NodeFactory<NOccursDclInfo>() {
          
          @Override
          public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            // Argument order here must match the index pattern above; swapping indices 1 and 2
            // would attach the two Type arguments to the wrong records.
            return new PoccursSuperDcl(false, new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 0);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 2);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return new PcurrentInstDcl(false, context.childAsIsLazy(PclassPos.i_className), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 1);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 3);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 4);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 3);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 4);
              }
            }));
          }
          
          @Override
          public final TypeRep getType() {
            // Five parameter types in order, with OccursDclInfo as the result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:324:22"; }
        };
      }
    };
    
    // Yields a three-argument function (Type, String, Location) to InstDclInfo. Invoked with t, s,
    // l, it builds PtypeableSuperDcl(PcurrentInstDcl(className, t, s, l), s, l); there is no
    // leading name argument, unlike classInstDcl.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new NodeFactory<NInstDclInfo>() {
          
          @Override
          public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return new PtypeableSuperDcl(false, new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return new PcurrentInstDcl(false, context.childAsIsLazy(PclassPos.i_className), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 0);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 1);
                  }
                }), new Thunk(new Thunk.Evaluable(){
                  public final Object eval() {
                    return Util.demandIndex(lambdaArgs, 2);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 1);
              }
            }), new Thunk(new Thunk.Evaluable(){
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 2);
              }
            }));
          }
          
          @Override
          public final TypeRep getType() {
            // Three parameter types in order, with InstDclInfo as the result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
          }
          @Override
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:328:24"; }
        };
      }
    };
    
    // Demanding this attribute on a classPos node calls Perror with the message, using an origin
    // built from this node, so the error is raised instead of a value being produced.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("subset constraint not permitted as superclass")));
      }
    };
    
    // Wraps the still-lazy className child in a just value, so the name is only evaluated when the
    // option's contents are read.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pjust(false, context.childAsIsLazy(PclassPos.i_className));
      }
    };
    // A superclass constraint is not in the context of an instance.
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing(false);
      }
    };
    
  }
  
  /**
   * Shared factory instance for building classPos nodes from a child array.
   */
  public static final NodeFactory<NConstraintPosition> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NConstraintPosition> {
    @Override
    public final NConstraintPosition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PclassPos(children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // A two-parameter function type, String then a list of TyVar, producing ConstraintPosition.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
    }
    
    /**
     * Prints as the full production name, the same string the Prodleton's getName returns.
     */
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:classPos"; }
  }
}
