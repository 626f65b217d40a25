/*
 * Builds a VertexType node for a translation attribute of another site v, holding v and the
 * attribute's name lazily. Its inhVertex equation, installed by
 * initProductionAttributeDefinitions, does not build a vertex itself. It returns a one-argument
 * function that forwards to v's own inhVertex with the name prefixed by transAttr and a dot, so
 * nested translation attributes build up dotted prefixes. Nodes come from the constructors, the
 * Factory or the Prodleton; only a caller of a constructor can set the uniqueness flag, and the
 * other two paths always pass false.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production transAttrVertexType of nonterminal VertexType, top::VertexType ::= v::VertexType
 * transAttr::String. The translation attribute transAttr of the site v.
 */
public final class PtransAttrVertexType extends NVertexType {

  /**
   * Child positions: 0 is v and 1 is transAttr, in the same order as the constructor arguments,
   * the factory arrays and the reified child ASTs.
   */
  public static final int i_v = 0;
  public static final int i_transAttr = 1;
  /**
   * Only v is a nonterminal; transAttr, a string, has null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:flow:ast:VertexType", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_transAttrVertexType;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by VertexType synthesized attribute numbers and shared by all instances; only the
   * inhVertex slot is assigned, in initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NVertexType.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only v gets an inherited-attribute array, sized for VertexType, so v can be decorated by the
    // inhVertex equation through childDecorated.
    childInheritedAttributes[i_v] = new Lazy[silver.compiler.definition.flow.ast.NVertexType.num_inh_attrs];
  }

  /**
   * Both fields may hold thunks until their getters force and cache the values.
   */
  private Object child_v;
  private Object child_transAttr;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PtransAttrVertexType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v, final Object c_transAttr) {
    // The origin is discarded; the uniqueness flag is kept by NVertexType for evalUndecorate.
    super(isUniqueInvocation);
    this.child_v = c_v;
    this.child_transAttr = c_transAttr;
  }

  public PtransAttrVertexType(final NOriginInfo origin, final Object c_v, final Object c_transAttr) {
    this(origin, false, c_v, c_transAttr);
  }

  public PtransAttrVertexType(final boolean isUniqueInvocation, final Object c_v, final Object c_transAttr) {
    this(null, isUniqueInvocation, c_v, c_transAttr);
  }

  public PtransAttrVertexType(final Object c_v, final Object c_transAttr) {
    this((NOriginInfo) null, c_v, c_transAttr);
  }

  public final silver.compiler.definition.flow.ast.NVertexType getChild_v() {
    // Forces v if it is a thunk; a non-VertexType value fails this cast, since construction does
    // not check types.
    final silver.compiler.definition.flow.ast.NVertexType result = (silver.compiler.definition.flow.ast.NVertexType) Util.demand(this.child_v);
    // Caching the result makes repeated calls cheap and makes getChildLazy return the forced node
    // afterwards.
    this.child_v = result;
    return result;
  }

  public final StringCatter getChild_transAttr() {
    final StringCatter result = (StringCatter) Util.demand(this.child_transAttr);
    this.child_transAttr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Forces the child at the index; indices other than 0 and 1 return null.
    case i_v: return this.getChild_v();
    case i_transAttr: return this.getChild_transAttr();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the raw stored value without forcing it.
    case i_v: return this.child_v;
    case i_transAttr: return this.child_transAttr;
    default: return null;
    }
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // No bounds check; the index must come from Init's VertexType synthesized numbering.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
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
  public Node evalUndecorate(final DecoratedNode context) {
    // Copies the node undecorated: v through childUndecoratedLazy, the name through childAsIsLazy,
    // with nothing forced and isUnique kept.
    return new PtransAttrVertexType((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childAsIsLazy(1));
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:transAttrVertexType";
  }

  @Override
  public final TypeRep getType() {
    // v is forced and checked first, then transAttr; the first mismatch is wrapped with that
    // child's name and stops the check.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_v())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:definition:flow:ast:transAttrVertexType'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_transAttr())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:flow:ast:transAttrVertexType'", __s);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // inhVertex: the inherited attribute a of the translation attribute is the inherited attribute transAttr ++ "." ++ a of the site v.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each eval returns a new function value whose type, String to FlowVertex, matches what
        // v's inhVertex supplies, so the two can be chained.
        return new NodeFactory<NFlowVertex>() {
          @Override
          public final NFlowVertex invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // childDecorated gives v decorated in this node's context; its inhVertex is cast to a
            // FlowVertex factory and called with one thunk, so the prefixed name is built only if
            // v's function forces it. Worked example: with transAttr "b" over an inner
            // transAttrVertexType with "a", a call with "env" passes "b.env" inward, and the inner
            // node passes "a.b.env" to its own v.
            return ((NodeFactory<NFlowVertex>) context.childDecorated(i_v).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Appends transAttr in front of the rest using the String Semigroup instance;
                // transAttr is passed as is, so it is forced only inside append, and a new
                // instance is created on every evaluation.
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childAsIsLazy(i_transAttr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Util.demandIndex forces the caller's first argument, the attribute name; for
                    // "env" this builds ".env". Callers must pass that one name, since args gives
                    // no other.
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("."), Util.demandIndex(args, 0)}, null);
                  }
                })}, null);
              }
            })}, null);
          }

          @Override
          public final TypeRep getType() {
            // One positional String parameter, no named ones, and FlowVertex as the result.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
          }

          @Override
          public final String toString() {
            // The text printed for the function value, giving the source file and production of
            // the lambda.
            return "lambda at silver:compiler:definition:flow:ast:VertexType.sv:transAttrVertexType";
          }
        };
      }
    };
  }

  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PtransAttrVertexType> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PtransAttrVertexType> {

    @Override
    public PtransAttrVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      // The target type is checked before children, so a request for another type fails without
      // reifying anything.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:transAttrVertexType AST.");
      }
      // Exactly two child ASTs are required; any other count is rejected here with the actual
      // count in the message.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation causes rejection.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:transAttrVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_v = null;
      Object c_transAttr = null;

      try {
        // v is reified before transAttr; either failure is wrapped with its child name, count 2
        // and index.
        c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "v", 2, 0, __s);
      }
      try {
        c_transAttr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:transAttrVertexType", "transAttr", 2, 1, __s);
      }

      // Reified nodes are non-unique and have no origin.
      return new PtransAttrVertexType((NOriginInfo) null, false, c_v, c_transAttr);
    }

    @Override
    public PtransAttrVertexType constructDirect(final Object[] children, final Object[] annos) {
      // Positional children, used without forcing; annos is ignored.
      return new PtransAttrVertexType((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:transAttrVertexType";
    }

    @Override
    public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::VertexType ::= v::VertexType transAttr::String ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return PtransAttrVertexType.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtransAttrVertexType> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NVertexType> factory = new Factory();

  public static final class Factory extends NodeFactory<NVertexType> {

    @Override
    public final NVertexType invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // originCtx and anns are ignored; the two children are passed through as given.
      return new PtransAttrVertexType((NOriginInfo) null, false, children[0], children[1]);
    }

    @Override
    public final TypeRep getType() {
      // A curried 2-argument function type applied to VertexType and then String, with VertexType
      // as the final, result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:transAttrVertexType";
    }
  }
}
