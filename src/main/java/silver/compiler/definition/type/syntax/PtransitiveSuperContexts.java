/*
 * Computes the list of every constraint that a class constraint on a type implies, following
 * superclasses recursively. invoke decorates a fresh node that holds the four arguments. It looks
 * the class up by name in env, then decorates the class's declaration with givenInstanceType set
 * to ty to read its superContexts. The result is those constraints, followed lazily by the
 * recursive results for each instContext among them. The seen list is extended with the current
 * class before any recursion, and it stops cycles. Factory exposes invoke as a function value with
 * the same argument order.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;
import common.Node;

/**
 * Function transitiveSuperContexts: the constraints that an instance of the class className for
 * the type ty implies: those of its superclasses, and theirs in turn. seen holds the classes
 * already on the path.
 */
public final class PtransitiveSuperContexts extends common.FunctionNode {
  /**
   * invoke reads the children by these positions through childAsIs and childAsIsLazy.
   */
  public static final int i_env = 0;
  public static final int i_ty = 1;
  public static final int i_seen = 2;
  public static final int i_className = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only env and ty, at indices 0 and 1, are nonterminals that get inherited-attribute arrays.
   * seen and className, a list and a string, keep null entries.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in the order env, ty, seen, className.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PtransitiveSuperContexts(Object c_env, Object c_ty, Object c_seen, Object c_className) {
    super();
    child_env = c_env;
    child_ty = c_ty;
    child_seen = c_seen;
    child_className = c_className;
  }

  private Object child_env;
  /**
   * Each getter forces its thunk once and stores the result, so later calls return the same
   * object. A cast fails if a caller passes a value of the wrong type.
   */
  public final silver.compiler.definition.env.NEnv getChild_env() {
    silver.compiler.definition.env.NEnv result = (silver.compiler.definition.env.NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }
  private Object child_ty;
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  private Object child_seen;
  public final ConsCell getChild_seen() {
    ConsCell result = (ConsCell) Util.demand(child_seen);
    child_seen = result;
    return result;
  }
  private Object child_className;
  public final StringCatter getChild_className() {
    StringCatter result = (StringCatter) Util.demand(child_className);
    child_className = result;
    return result;
  }

    /**
     * Forces the child. An index outside 0 to 3 yields null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_env();
        case 1: return this.getChild_ty();
        case 2: return this.getChild_seen();
        case 3: return this.getChild_className();
        default: return null;
        }
    }

    /**
     * Returns the stored objects unforced, as thunks or values.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_env;
        case 1: return child_ty;
        case 2: return child_seen;
        case 3: return child_className;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 4;
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:syntax:transitiveSuperContexts";
  }

  /**
   * The result is a list of Context. It is empty when the class is unknown or already in seen.
   */
  public static final ConsCell invoke(final common.OriginContext originCtx, Object c_env, Object c_ty, Object c_seen, Object c_className) {
    try {
      // The node is decorated so its children can be read through context. The class declaration
      // is later decorated under this same context.
      final DecoratedNode context = new PtransitiveSuperContexts(c_env, c_ty, c_seen, c_className).decorate(originCtx);

      // The class is looked up by name. A class that is not found, or that is already on the path
      // from the first class, adds nothing, so a cycle of superclasses ends.
      final StringCatter cls = new StringCatter(context.childAsIs(3).toString());
      // Only the head of the lookup result is used. Any further declarations under the same name
      // are ignored.
      final ConsCell dcls = (ConsCell)silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, cls, context.childAsIsLazy(0));
      // For example, if A has superclass B and B has superclass A, then the call for A passes seen
      // [] and adds A. The call for B passes seen [A] and adds B. The next call for A finds A in
      // seen [B, A] and returns nil.
      if (dcls.nil() || silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), cls, context.childAsIsLazy(2)).booleanValue()) {
        return ConsCell.nil;
      }
      // The superclass constraints of the class, with the class variable standing for ty.
      final ConsCell supers = (ConsCell)((common.Node)dcls.head()).decorate(context, Util.populateInh(silver.compiler.definition.env.NTypeDclInfo.num_inh_attrs, new int[] {silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode ctx) { return context.childAsIs(1); } }})).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
      // This extended list is shared by every recursive call made for this class's superclasses.
      final ConsCell seen = silver.core.Pcons.invoke(originCtx, cls, context.childAsIsLazy(2));
      // Each superclass constraint is followed by those its own class implies.
      return (ConsCell)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {supers, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return (ConsCell)Util.uncheckedCast(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
        public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
          final common.Node c = (common.Node)Util.demandIndex(args, 0);
          // Only instContext constraints recurse. Child 1 becomes the new ty and child 0 the new
          // class name. Other constraints appear once, through supers, and add nothing more.
          if (c instanceof silver.compiler.definition.type.PinstContext) {
            // Every level of recursion uses the original env.
            return PtransitiveSuperContexts.invoke(originCtx, context.childAsIsLazy(0), c.getChildLazy(1), seen, c.getChildLazy(0));
          }
          return ConsCell.nil;
        }
        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")));
        }
        public final String toString() {
          // Identifies the lambda in traces and in toString.
          return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:291:6";
        }
      }, supers)); } })}, null);
    } catch(Throwable t) {
      // Any Throwable raised while building the list is wrapped with this function's name. Nested
      // calls that fail inside this try add one wrapper per level.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperContexts", t);
    }
  }

    /**
     * Passes the children by position in the order env, ty, seen, className. Annotations are
     * ignored.
     */
    public static final class Factory extends common.NodeFactory<ConsCell> {
      public final ConsCell invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        return PtransitiveSuperContexts.invoke(origin, children[0], children[1], children[2], children[3]);
      }

      public final common.AppTypeRep getType() {
        // The function type: Env, Type, a list of String and a String, giving a list of Context.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")));
      }

      public final String toString() { return "silver:compiler:definition:type:syntax:transitiveSuperContexts"; }
    }

  public static final NodeFactory<ConsCell> factory = new Factory();

}
