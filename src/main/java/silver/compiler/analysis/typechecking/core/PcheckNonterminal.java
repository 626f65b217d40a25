/*
 * Represents one checkNonterminal node of the TypeCheck tree and defines how its attributes are
 * computed. Its children are e (an Env), allowDecorated (a Boolean) and l (a Type); they are held
 * lazily and forced at most once through their getters. The static tables are sized from Init
 * counts and shared by every instance. initProductionAttributeDefinitions fills them once, and
 * after that getSynthesized and the other lookups only index into them. The typeerror equation
 * substitutes downSubst into l, then either searches the environment (skolem types) or reads the
 * type's own flags; upSubst passes downSubst through, and leftpp prints l under finalSubst.
 */
package silver.compiler.analysis.typechecking.core;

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
 * Production checkNonterminal of nonterminal TypeCheck, top::TypeCheck ::= e::Env
 * allowDecorated::Boolean l::Type. Checks that l is a nonterminal type, or a decorated one when
 * allowDecorated.
 */
public final class PcheckNonterminal extends NTypeCheck {

  /**
   * Child positions used by getChild, getChildLazy and the attribute tables; they must match the
   * order in which the constructors, reify and the Factory take the children.
   */
  public static final int i_e = 0;
  public static final int i_allowDecorated = 1;
  public static final int i_l = 2;
  /**
   * Type names of the children by position; allowDecorated is a Boolean and has no such name, so
   * its entry is null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:Env", null, "silver:compiler:definition:type:Type"};

  /**
   * The count comes from the grammar's Init, so every per-local table below has one slot per local
   * attribute of this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkNonterminal;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeCheck.num_syn_attrs];
  /**
   * One row per child; only e and l get a row in the static block below, so the allowDecorated row
   * is left null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each row is as long as the child's nonterminal has inherited attributes, so an equation can
    // be stored at that attribute's index.
    childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
    childInheritedAttributes[i_l] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  /**
   * Each child field holds either the value or a thunk until the matching getter forces it and
   * writes the value back.
   */
  private Object child_e;
  private Object child_allowDecorated;
  private Object child_l;

  /**
   * The origin is not stored. Children may be passed as thunks and are only forced on demand.
   */
  public PcheckNonterminal(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_allowDecorated, final Object c_l) {
    super(isUniqueInvocation);
    this.child_e = c_e;
    this.child_allowDecorated = c_allowDecorated;
    this.child_l = c_l;
  }

  public PcheckNonterminal(final NOriginInfo origin, final Object c_e, final Object c_allowDecorated, final Object c_l) {
    this(origin, false, c_e, c_allowDecorated, c_l);
  }

  public PcheckNonterminal(final boolean isUniqueInvocation, final Object c_e, final Object c_allowDecorated, final Object c_l) {
    this(null, isUniqueInvocation, c_e, c_allowDecorated, c_l);
  }

  public PcheckNonterminal(final Object c_e, final Object c_allowDecorated, final Object c_l) {
    this((NOriginInfo) null, c_e, c_allowDecorated, c_l);
  }

  public final silver.compiler.definition.env.NEnv getChild_e() {
    // Util.demand forces a thunk, and storing the result back means the child is evaluated once; a
    // value of another type fails here with a ClassCastException.
    final silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final Boolean getChild_allowDecorated() {
    final Boolean result = (Boolean) Util.demand(this.child_allowDecorated);
    this.child_allowDecorated = result;
    return result;
  }

  public final silver.compiler.definition.type.NType getChild_l() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_e: return this.getChild_e();
    case i_allowDecorated: return this.getChild_allowDecorated();
    case i_l: return this.getChild_l();
    // An index outside 0 to 2 returns null rather than throwing.
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the field as it stands: an unforced thunk before the first getChild call for that
    // child, the cached value after it.
    case i_e: return this.child_e;
    case i_allowDecorated: return this.child_allowDecorated;
    case i_l: return this.child_l;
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
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // All instances share the static tables, so the equation found here is the same for every
    // checkNonterminal node.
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
    // Rebuilds a plain node from a decorated one: e and l are undecorated lazily, while
    // allowDecorated is a Boolean and is passed as it is; the unique flag is kept and the origin
    // is dropped.
    return new PcheckNonterminal((NOriginInfo) null, this.isUnique, context.childUndecoratedLazy(0), context.childAsIsLazy(1), context.childUndecoratedLazy(2));
  }

  @Override
  public String getName() {
    return "silver:compiler:analysis:typechecking:core:checkNonterminal";
  }

  @Override
  public final TypeRep getType() {
    // Forces each child in turn and unifies its runtime type with the declared one; the first
    // mismatch stops the method and is wrapped in a TraceException that names the child.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Env"), Reflection.getType(this.getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_allowDecorated())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'allowDecorated' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", __s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_l())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException __s) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:checkNonterminal'", __s);
    }
    return new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
  }


  /**
   * Fills the static attribute tables of this production. It runs from the grammar's Init, after the
   * attribute indices are fixed.
   */
  static void initProductionAttributeDefinitions() {
    // upSubst: the check binds no type variable, so the incoming downSubst passes through as it is.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
      }
    };
    // typeerror matches on l after applying downSubst. A skolem type is in error when searching the
    // Env's occursTree under its typeName gives an empty list (no attribute occurs on it). Any other
    // type is in error when it is neither a nonterminal nor, when allowDecorated, a decorated type;
    // an error type raises nothing here, so one bad type does not give a second message.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // refined is l with downSubst applied, decorated with this node as parent and no inherited
        // attributes given; both the skolem search and the flag checks below read it.
        final DecoratedNode refined = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).decorate(context, (Lazy[]) null);
        // A type that is not a skolemType but forwards is retried through its forward.
        DecoratedNode scrutineeIter = refined;
        while (true) {
          // The match looks through forwards, but typeName is read from refined itself, not from
          // the node the loop stopped on.
          if (scrutineeIter.getNode() instanceof silver.compiler.definition.type.PskolemType) {
            // Both arguments are thunks, so typeName and the Env's occursTree are computed only
            // when the search demands them.
            return silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return silver.compiler.definition.env.PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return refined.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((silver.compiler.definition.env.NEnv) context.childAsIs(i_e)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
                  }
                }));
              }
            }));
          }
          // A node with no forward cannot match further, so the loop ends and the flag checks
          // apply; for example, a type that forwards once to a skolemType is matched on the second
          // pass.
          if (!scrutineeIter.getNode().hasForward()) break;
          scrutineeIter = scrutineeIter.forward();
        }
        // With isError false and isNonterminal false: allowDecorated true and isDecorated true
        // give !false && !(false || true), which is false, so there is no error; allowDecorated
        // false gives !(false || false), which is true, so there is an error. When isError is true
        // the && stops at once and no other flag is read.
        return !(Boolean) refined.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)
          && !((Boolean) refined.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)
            || ((Boolean) context.childAsIs(i_allowDecorated) && (Boolean) refined.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)));
      }
    };
    // leftpp applies finalSubst, so the printed type shows every binding solved by the end.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // This wraps the original l child with finalSubst, not the refined node from
            // typeerror, and stays a thunk until prettyType demands it.
            return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
          }
        }));
      }
    };
  }

  /**
   * One shared instance through which reflection finds this production by name and rebuilds it
   * from an AST.
   */
  @SuppressWarnings(value = {"unchecked", "rawtypes"})
  public static final RTTIManager.Prodleton<PcheckNonterminal> prodleton = (new Prodleton());

  public static final class Prodleton extends RTTIManager.Prodleton<PcheckNonterminal> {

    @Override
    public PcheckNonterminal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; pairing annotation names with their ASTs by
      // index relies on it.
      assert (annotationNames.length == annotationASTs.length);

      // Verify that the resultType is this production's type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
      // Unification may bind type variables in resultType; a result type that cannot be TypeCheck
      // is rejected before any child is read.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:checkNonterminal AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:analysis:typechecking:core:checkNonterminal expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation at all makes the arrays differ and raises an
      // error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:analysis:typechecking:core:checkNonterminal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_e = null;
      Object c_allowDecorated = null;
      Object c_l = null;

      // Children are reified in order, each against its declared type; the first failure is
      // wrapped with the child's name, the child count and its index, and later children are not
      // tried.
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Env"), childASTs[0]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "e", 3, 0, __s);
      }
      try {
        c_allowDecorated = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "allowDecorated", 3, 1, __s);
      }
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (final SilverException __s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkNonterminal", "l", 3, 2, __s);
      }

      // A rebuilt node never carries an origin and is never a unique invocation.
      return new PcheckNonterminal((NOriginInfo) null, false, c_e, c_allowDecorated, c_l);
    }

    @Override
    public PcheckNonterminal constructDirect(final Object[] children, final Object[] annos) {
      // The annos array is ignored and the children are stored unchecked; an array shorter than
      // three throws ArrayIndexOutOfBoundsException.
      return new PcheckNonterminal((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public String getName() {
      return "silver:compiler:analysis:typechecking:core:checkNonterminal";
    }

    @Override
    public RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
      return NTypeCheck.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::TypeCheck ::= e::Env allowDecorated::Boolean l::Type ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so the name resolves to an inherited static
      // table.
      return PcheckNonterminal.occurs_inh;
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
  public RTTIManager.Prodleton<PcheckNonterminal> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NTypeCheck> factory = new Factory();

  public static final class Factory extends NodeFactory<NTypeCheck> {

    @Override
    public final NTypeCheck invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // The origin context and the annotations are ignored, as in constructDirect.
      return new PcheckNonterminal((NOriginInfo) null, false, children[0], children[1], children[2]);
    }

    @Override
    public final TypeRep getType() {
      // The type is curried: a three-argument function with no annotations, applied in turn to
      // Env, Boolean and Type, giving TypeCheck.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:checkNonterminal";
    }
  }
}
