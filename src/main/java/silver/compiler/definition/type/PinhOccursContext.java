/*
 * Represents one Silver tree node of the inhOccursContext production of the Context nonterminal.
 * It holds four children: an attribute name string, a list of Type arguments, an attribute Type
 * and a nonterminal Type. Each child is stored as a possibly unevaluated object, and the getChild_
 * accessors force it on first use and cache the result in the field. Static tables indexed by
 * attribute number hold the production's equations; initProductionAttributeDefinitions fills the
 * freeVariables entry, which stays null until that method runs. Prodleton rebuilds nodes from
 * reflected ASTs or raw child arrays, and Factory builds them from a child array.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PinhOccursContext extends NContext {
  /**
   * Child positions used by getChild, getChildLazy, constructDirect and the decorated context's
   * child accessors; they must match the constructor's argument order.
   */
  public static final int i_attr = 0;
  public static final int i_args = 1;
  public static final int i_atty = 2;
  public static final int i_ntty = 3;
  /**
   * Only the two Type children carry a nonterminal type name; attr and args are a primitive string
   * and a list, so their entries are null.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhOccursContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the Context nonterminal's synthesized attribute count; only the freeVariables slot is
   * assigned, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child, but the static block allocates arrays only for slots 2 and 3, so slots 0
   * and 1 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Never consulted for forwarding, because hasForward always returns false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds one entry per child, and every entry is -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly a thunk. It is overwritten
   * with the forced value once a getter demands it.
   */
  private Object child_attr;
  private Object child_args;
  private Object child_atty;
  private Object child_ntty;
  public PinhOccursContext(
      final NOriginInfo origin,
      final boolean isUniqueInvocation,
      final Object c_attr,
      final Object c_args,
      final Object c_atty,
      final Object c_ntty
  ) {
    super(isUniqueInvocation);
    this.child_attr = c_attr;
    this.child_args = c_args;
    this.child_atty = c_atty;
    this.child_ntty = c_ntty;
  }
  public PinhOccursContext(
      final NOriginInfo origin,
      final Object c_attr,
      final Object c_args,
      final Object c_atty,
      final Object c_ntty
  ) {
    // Delegates with isUniqueInvocation set to false.
    this(origin, false, c_attr, c_args, c_atty, c_ntty);
  }
  public PinhOccursContext(
      final boolean isUniqueInvocation,
      final Object c_attr,
      final Object c_args,
      final Object c_atty,
      final Object c_ntty
  ) {
    // Delegates with a null origin.
    this(null, isUniqueInvocation, c_attr, c_args, c_atty, c_ntty);
  }
  public PinhOccursContext(
      final Object c_attr,
      final Object c_args,
      final Object c_atty,
      final Object c_ntty
  ) {
    this(null, c_attr, c_args, c_atty, c_ntty);
  }
  public final StringCatter getChild_attr() {
    // Util.demand forces a thunk if one is stored. Writing the result back means later calls skip
    // evaluation. If the stored value is not a StringCatter, the cast throws ClassCastException.
    final StringCatter result = (StringCatter)Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }
  public final ConsCell getChild_args() {
    final ConsCell result = (ConsCell)Util.demand(this.child_args);
    this.child_args = result;
    return result;
  }
  public final NType getChild_atty() {
    final NType result = (NType)Util.demand(this.child_atty);
    this.child_atty = result;
    return result;
  }
  public final NType getChild_ntty() {
    final NType result = (NType)Util.demand(this.child_ntty);
    this.child_ntty = result;
    return result;
  }
  /**
   * Forces the child at the given index; any index outside 0 to 3 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_attr();
      case 1: return this.getChild_args();
      case 2: return this.getChild_atty();
      case 3: return this.getChild_ntty();
    default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so a thunk may come back.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_attr;
      case 1: return this.child_args;
      case 2: return this.child_atty;
      case 3: return this.child_ntty;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * attr and args are reused as stored. The two Type children (indices 2 and 3) are taken back out
   * of the decorated context in undecorated, lazy form, so the new node does not hold decorated
   * trees. Because the four-argument constructor is used, the copy is never a unique invocation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinhOccursContext(
      this.child_attr,
      this.child_args,
      context.childUndecoratedLazy(2),
      context.childUndecoratedLazy(3)
    );
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false; it always throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:inhOccursContext erroneously claimed to forward");
  }
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:type:inhOccursContext";
  }
  /**
   * Forces all four children and checks each runtime type against its declared type in constructor
   * order. The first mismatch or error is wrapped in a TraceException naming that child. When all
   * checks pass, the result is always the Context base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
    }
    catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:inhOccursContext'", ex);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(getChild_args()))) { throw new SilverInternalError("Unification failed."); }
    }
    catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:inhOccursContext'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) { throw new SilverInternalError("Unification failed."); }
    }
    catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:inhOccursContext'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) { throw new SilverInternalError("Unification failed."); }
    }
    catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:inhOccursContext'", ex);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }
  /**
   * Builds the freeVariables equation as setUnionTyVarsAll(map(t -> t.freeVariables, args ++
   * [ntty])). atty is not part of the list. For example, with args [a, b] and ntty T, the list is
   * [a, b, T], the map yields three TyVar lists, and the union merges them into one. Everything is
   * wrapped in thunks, so nothing is forced until the attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
              new NodeFactory<ConsCell>() {
                public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // Decorates each Type with this node's context as parent and no inherited
                  // attributes, then reads its freeVariables synthesized attribute, which is a
                  // list of TyVar.
                  return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                }
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                }
                public final String toString() {
                  return "lambda at silver:compiler:definition:type:Type.sv:62:44";
                }
              },
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // List append is obtained through the Semigroup instance built over the Alt
                  // instance for lists. args is passed as is and lazily, so it is not forced here.
                  return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.getNode(), null), new Object[] {
                    context.childAsIsLazy(1),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // ntty is taken from the decorated child 3 and transformed back to its
                        // undecorated form, then wrapped in a singleton list so it can be appended
                        // after args.
                        return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(3)), ConsCell.nil);
                      }
                    })
                  }, null);
                }
              })
            }, null);
          }
        }));
      }
    };
  }
  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PinhOccursContext> prodleton = new Prodleton();
  public static final NodeFactory<NContext> factory = new Factory();
  public static final class Prodleton extends RTTIManager.Prodleton<PinhOccursContext> {
    /**
     * Rejects the AST if the expected result type does not unify with Context, if there are not
     * exactly four child ASTs, or if any annotation is present. It then reifies each child in
     * order against its declared type. A failure is wrapped with the child's name, the total of
     * four, and its index.
     */
    public PinhOccursContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhOccursContext AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:type:inhOccursContext expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;
      Object c_args;
      try {
        // Each try reifies one child. It also pre-sets the next child's variable to null, and that
        // variable is overwritten by its own reification in the following block.
        c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        c_args = null;
      } catch (SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "attr", 4, 0, ex);
      }
      Object c_atty;
      try {
        c_args = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
        c_atty = null;
      } catch (SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "args", 4, 1, ex);
      }
      Object c_ntty;
      try {
        c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
        c_ntty = null;
      } catch (SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "atty", 4, 2, ex);
      }
      try {
        c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "ntty", 4, 3, ex);
      }
      // The rebuilt node has no origin and is not a unique invocation.
      return new PinhOccursContext(c_attr, c_args, c_atty, c_ntty);
    }
    /**
     * Reads children positionally in the order attr, args, atty, ntty. annos is not read, since
     * the production declares no annotations. An array shorter than four throws
     * ArrayIndexOutOfBoundsException.
     */
    public PinhOccursContext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object chRef_attr = children[counter];
      counter++;
      final Object chRef_args = children[counter];
      counter++;
      final Object chRef_atty = children[counter];
      counter++;
      final Object chRef_ntty = children[counter];
      counter++;
      counter = 0;
      return new PinhOccursContext(chRef_attr, chRef_args, chRef_atty, chRef_ntty);
    }
    public String getName() {
      return "silver:compiler:definition:type:inhOccursContext";
    }
    public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature of the production, matching the child order and types checked in
      // reify and getType.
      return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PinhOccursContext.childInheritedAttributes;
    }
  }
  public final RTTIManager.Prodleton<PinhOccursContext> getProdleton() {
    return prodleton;
  }
  static {
    // Only the Type children receive inherited-attribute arrays, each sized by NType's inherited
    // attribute count; the string and list children have no inherited attributes.
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
  }
  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NContext> {
    /**
     * Builds a node from the first four entries of children in constructor order. originCtx and
     * annotations are not passed on, so the node carries no origin.
     */
    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PinhOccursContext(
        children[0],
        children[1],
        children[2],
        children[3]
      );
    }
    public final AppTypeRep getType() {
      // Curried function type: four applications add the parameter types String, [Type], Type and
      // Type in order, and the last application gives the Context result.
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new FunctionTypeRep(4, new String[] {}),
                new BaseTypeRep("String")
              ),
              new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))
            ),
            new BaseTypeRep("silver:compiler:definition:type:Type")
          ),
          new BaseTypeRep("silver:compiler:definition:type:Type")
        ),
        new BaseTypeRep("silver:compiler:definition:type:Context")
      );
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhOccursContext";
    }
  }
}
