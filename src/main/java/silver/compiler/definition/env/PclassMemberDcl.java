/*
 * Represents one class-member value declaration as a node with five children: a name string, a
 * list of bound type variables, the class head context, a list of further contexts and a member
 * type. It also carries source grammar and source location annotations. Children are stored as
 * whatever the caller passed, possibly unevaluated, and the typed getters force them on first
 * access and cache the result in the same field. Attribute equations live in static per-production
 * tables shared by every instance, and initProductionAttributeDefinitions fills the full name,
 * type scheme and equality entries. The nested Prodleton and Factory build nodes from ASTs or
 * positional arrays and describe the production's signature.
 */
package silver.compiler.definition.env;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PclassMemberDcl extends NValueDclInfo
{
  /**
   * Child slot indices. They match the constructor parameter order, the switch cases in getChild
   * and getChildLazy, and the positions read by reify, constructDirect and Factory.invoke.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_clsHead = 2;
  public static final int i_contexts = 3;
  public static final int i_ty = 4;
  /**
   * Nonterminal type names by child slot. Only the Context at index 2 and the Type at index 4 are
   * named; the String and the two lists are null, and only those two slots are treated as
   * decorated children elsewhere in this class.
   */
  public static final String childTypes[] = { null, null, "silver:compiler:definition:type:Context", null, "silver:compiler:definition:type:Type" };

  /**
   * The count comes from the shared Init registry, so every local table below has this length, and
   * keys passed to the local lookups must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDcl;
  /**
   * Local attribute names by index, read by getNameOfLocalAttr.
   */
  public static final String occurs_local[] = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's synthesized attribute count. Each slot holds the equation for one
   * attribute and stays null until initProductionAttributeDefinitions assigns it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * One row per child slot. Rows stay null unless allocated, which is why the static block fills
   * only rows 2 and 4.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  static
  {
    // Each row is sized by the inherited-attribute count of that child's nonterminal, giving
    // Context and Type one slot per inherited attribute they accept.
    childInheritedAttributes[2] = new common.Lazy[NContext.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Local attribute equations, declaration sites, per-local inherited tables and forward flags,
   * all indexed by the same local key.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Returned by getForwardInheritedAttributes; because hasForward answers false, no forward node
   * receives these.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NValueDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds the caller's object, possibly a thunk. The matching getter
   * replaces it with the forced value, so later reads through getChildLazy may see either form.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_clsHead;
  private Object child_contexts;
  private Object child_ty;

  /**
   * Constructs a new PclassMemberDcl node.
   * 
   * @param c_fn  A child of type String
   * @param c_bound  A child of type [TyVar]
   * @param c_clsHead  A child of type Context
   * @param c_contexts  A child of type [Context]
   * @param c_ty  A child of type Type
   * @param a_silver_compiler_definition_env_sourceGrammar  Annotation silver:compiler:definition:env:sourceGrammar, of type String
   * @param a_silver_compiler_definition_env_sourceLocation  Annotation silver:compiler:definition:env:sourceLocation, of type silver:core:Location
   */
  public PclassMemberDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_clsHead, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation)
  {
    // The unique-invocation flag and both annotations go to the superclass; the five children are
    // stored here without being forced.
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_clsHead = c_clsHead;
    this.child_contexts = c_contexts;
    this.child_ty = c_ty;
  }

  /**
   * Constructs a new PclassMemberDcl node.
   * 
   * @param c_fn  A child of type String
   * @param c_bound  A child of type [TyVar]
   * @param c_clsHead  A child of type Context
   * @param c_contexts  A child of type [Context]
   * @param c_ty  A child of type Type
   * @param a_silver_compiler_definition_env_sourceGrammar  Annotation silver:compiler:definition:env:sourceGrammar, of type String
   * @param a_silver_compiler_definition_env_sourceLocation  Annotation silver:compiler:definition:env:sourceLocation, of type silver:core:Location
   */
  public PclassMemberDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_clsHead, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation)
  {
    // Defaults isUniqueInvocation to false.
    this(origin, false, c_fn, c_bound, c_clsHead, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Constructs a new PclassMemberDcl node.
   * 
   * @param c_fn  A child of type String
   * @param c_bound  A child of type [TyVar]
   * @param c_clsHead  A child of type Context
   * @param c_contexts  A child of type [Context]
   * @param c_ty  A child of type Type
   * @param a_silver_compiler_definition_env_sourceGrammar  Annotation silver:compiler:definition:env:sourceGrammar, of type String
   * @param a_silver_compiler_definition_env_sourceLocation  Annotation silver:compiler:definition:env:sourceLocation, of type silver:core:Location
   */
  public PclassMemberDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_clsHead, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation)
  {
    // Passes a null origin.
    this(null, isUniqueInvocation, c_fn, c_bound, c_clsHead, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Constructs a new PclassMemberDcl node.
   * 
   * @param c_fn  A child of type String
   * @param c_bound  A child of type [TyVar]
   * @param c_clsHead  A child of type Context
   * @param c_contexts  A child of type [Context]
   * @param c_ty  A child of type Type
   * @param a_silver_compiler_definition_env_sourceGrammar  Annotation silver:compiler:definition:env:sourceGrammar, of type String
   * @param a_silver_compiler_definition_env_sourceLocation  Annotation silver:compiler:definition:env:sourceLocation, of type silver:core:Location
   */
  public PclassMemberDcl(final Object c_fn, final Object c_bound, final Object c_clsHead, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation)
  {
    // Null origin and, through the next overload, isUniqueInvocation false. This is the form used
    // by reify, constructDirect, Factory.invoke and evalUndecorate.
    this(null, c_fn, c_bound, c_clsHead, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public final common.StringCatter getChild_fn()
  {
    // demand produces the child's value from the stored object, and the cast fails with
    // ClassCastException if it is not a StringCatter. Writing the result back means a lazy child
    // is evaluated at most once per node.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  public final common.ConsCell getChild_bound()
  {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }

  public final NContext getChild_clsHead()
  {
    // Returns the plain Context term; the attribute equations below reach the decorated form
    // through the DecoratedNode instead.
    final NContext result = (NContext) common.Util.demand(this.child_clsHead);
    this.child_clsHead = result;
    return result;
  }

  public final common.ConsCell getChild_contexts()
  {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_contexts);
    this.child_contexts = result;
    return result;
  }

  public final NType getChild_ty()
  {
    final NType result = (NType) common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index)
  {
    // Forces the child through its typed getter. An index outside 0 to 4 returns null rather than
    // throwing.
    switch (index)
    {
      case 0: return this.getChild_fn();
      case 1: return this.getChild_bound();
      case 2: return this.getChild_clsHead();
      case 3: return this.getChild_contexts();
      case 4: return this.getChild_ty();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index)
  {
    // Returns the stored object without forcing. Before a getter runs it may be a thunk, and
    // afterwards it is the forced value.
    switch (index)
    {
      case 0: return this.child_fn;
      case 1: return this.child_bound;
      case 2: return this.child_clsHead;
      case 3: return this.child_contexts;
      case 4: return this.child_ty;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index)
  {
    // No child declares a decoration site, so every index yields null.
    switch (index)
    {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren()
  {
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(final int index)
  {
    // Plain array lookup. An index at or beyond the nonterminal's synthesized count throws
    // ArrayIndexOutOfBoundsException, and a slot with no equation yields null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key)
  {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key)
  {
    // Yields null for children 0, 1 and 3, whose rows were never allocated.
    return childInheritedAttributes[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context)
  {
    // Rebuilds the node with the undecorated forms of the two decorated children, the Context at 2
    // and the Type at 4, taken from the decoration context. The name, both lists and the
    // annotations are reused from this node unchanged.
    return new PclassMemberDcl(this.child_fn, this.child_bound, context.childUndecoratedLazy(2), this.child_contexts, context.childUndecoratedLazy(4), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward()
  {
    // This production never forwards, and evalForward throws if it is reached anyway.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context)
  {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:classMemberDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy[] getForwardInheritedAttributes()
  {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key)
  {
    // Plain lookup into the shared local forward flags; a key outside the local count throws.
    return localIsForward[key];
  }

  @Override
  public common.Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key)
  {
    return localDecSites[key];
  }

  /**
   * Both read the shared static tables, so every node of this production reports the same locals.
   */
  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName()
  {
    // The same name is returned by Prodleton.getName and Factory.toString, and it appears in this
    // class's error messages.
    return "silver:compiler:definition:env:classMemberDcl";
  }

  @Override
  public final common.TypeRep getType()
  {
    // Each of the five blocks forces one child, gets its runtime type by reflection and unifies it
    // with the declared child type. A false result becomes a SilverInternalError, and that or any
    // other SilverException is rewrapped in a TraceException naming the child and the production.
    // Children are checked in slot order, so the first ill-typed child stops the check.
    try
    {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
      {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch (common.exceptions.SilverException e)
    {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:classMemberDcl'", e);
    }

    try
    {
      // List children are matched as the list constructor applied to the element type, here
      // [TyVar].
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound())))
      {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch (common.exceptions.SilverException e)
    {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:classMemberDcl'", e);
    }

    try
    {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Context"), common.Reflection.getType(this.getChild_clsHead())))
      {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch (common.exceptions.SilverException e)
    {
      throw new common.exceptions.TraceException("While constructing type of child 'clsHead' of production 'silver:compiler:definition:env:classMemberDcl'", e);
    }

    try
    {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_contexts())))
      {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch (common.exceptions.SilverException e)
    {
      throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:classMemberDcl'", e);
    }

    try
    {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
      {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    catch (common.exceptions.SilverException e)
    {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:classMemberDcl'", e);
    }

    // Once all five children unify, the node's type is the ValueDclInfo nonterminal with no type
    // arguments.
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  static void initProductionAttributeDefinitions()
  {
    // fullName is the fn child as stored, with nothing added. A member whose fn is "eq" has
    // fullName "eq".
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy()
    {
      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // Builds the type scheme as a constraint type. The bound list is its first child, the class
    // head is consed onto the front of the other contexts, and the member type comes last. For
    // bound [a], clsHead C a and contexts [D a], the constraint list is [C a, D a].
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy()
    {
      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        // The constraint list is wrapped in a thunk, so the cons cell is built only when demanded.
        // The class head and the type are undecorated first, because the scheme holds plain terms
        // rather than decorated nodes.
        return new PconstraintType(false, context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable<Object>()
          {
            public final Object eval()
            {
              return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.<NType>transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3));
            }
          }), common.Thunk.<NType>transformUndecorate(context.childDecoratedLazy(4)));
      }
    };
    // Equal when the compared declaration is also a class member with the same name and an equal type scheme.
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy()
    {
      public final Object eval(final common.DecoratedNode context)
      {
        final common.OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<Boolean>()
          {
            public final Boolean eval()
            {
              // The other declaration comes from the compareTo inherited attribute. It is read
              // lazily, so it is fetched only when the match starts.
              final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()
                {
                  public final common.DecoratedNode eval()
                  {
                    return (common.DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
                  }
                });
              return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                {
                  public final Boolean eval()
                  {
                    // Fallback for a scrutinee that is not a class member and has no forward. It
                    // returns false, so comparing with any other kind of declaration answers
                    // not-equal.
                    final common.Thunk<Boolean> matchFail0 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                      {
                        public final Boolean eval()
                        {
                          return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                            {
                              public final Boolean eval()
                              {
                                new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                  {
                                    public final Boolean eval()
                                    {
                                      return (Boolean) common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:128:4\n")));
                                    }
                                  }); return false;
                                }
                            }).eval();
                        }
                      });
                    // Matching loop. If the current node is a class member it is compared;
                    // otherwise the loop steps to the node's forward, if it has one, and retries.
                    // A declaration that forwards to a class member is therefore compared as that
                    // member.
                    return new common.PatternLazy<common.DecoratedNode, Boolean>()
                      {
                        public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter)
                        {
                          while (true)
                          {
                            final common.DecoratedNode scrutinee = scrutineeIter;
                            final common.Node scrutineeNode = scrutinee.getNode();
                            if ((scrutineeNode instanceof PclassMemberDcl))
                            {
                              // Each child of the other declaration is wrapped in its own thunk,
                              // so nothing is forced unless it is read.
                              final common.Thunk<common.StringCatter> fnValue = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>()
                                {
                                  public final common.StringCatter eval()
                                  {
                                    return (common.StringCatter) scrutinee.childAsIs(0);
                                  }
                                });
                              final common.Thunk<common.ConsCell> boundTmp = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>()
                                {
                                  public final common.ConsCell eval()
                                  {
                                    return (common.ConsCell) scrutinee.childAsIs(1);
                                  }
                                });
                              final common.Thunk<common.DecoratedNode> clsHeadTmp = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()
                                {
                                  public final common.DecoratedNode eval()
                                  {
                                    return (common.DecoratedNode) scrutinee.childDecorated(2);
                                  }
                                });
                              final common.Thunk<common.ConsCell> contextsTmp = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>()
                                {
                                  public final common.ConsCell eval()
                                  {
                                    return (common.ConsCell) scrutinee.childAsIs(3);
                                  }
                                });
                              final common.Thunk<common.DecoratedNode> tyTmp = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>()
                                {
                                  public final common.DecoratedNode eval()
                                  {
                                    return (common.DecoratedNode) scrutinee.childDecorated(4);
                                  }
                                });
                              return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                {
                                  public final Boolean eval()
                                  {
                                    // matchFail1 through matchFail4 each delegate to the one
                                    // before, so every failure path ends in matchFail0 and answers
                                    // false.
                                    final common.Thunk<Boolean> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                      {
                                        public final Boolean eval()
                                        {
                                          return (Boolean) matchFail0.eval();
                                        }
                                      });
                                    return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                      {
                                        public final Boolean eval()
                                        {
                                          final common.Thunk<Boolean> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                            {
                                              public final Boolean eval()
                                              {
                                                return (Boolean) matchFail1.eval();
                                              }
                                            });
                                          return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                            {
                                              public final Boolean eval()
                                              {
                                                final common.Thunk<Boolean> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                  {
                                                    public final Boolean eval()
                                                    {
                                                      return (Boolean) matchFail2.eval();
                                                    }
                                                  });
                                                return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                  {
                                                    public final Boolean eval()
                                                    {
                                                      final common.Thunk<Boolean> matchFail4 = new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                        {
                                                          public final Boolean eval()
                                                          {
                                                            return (Boolean) matchFail3.eval();
                                                          }
                                                        });
                                                      return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                        {
                                                          public final Boolean eval()
                                                          {
                                                            new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                              {
                                                                public final Boolean eval()
                                                                {
                                                                  return (Boolean) matchFail4.eval();
                                                                }
                                                              });
                                                            return (Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>()
                                                              {
                                                                public final Boolean eval()
                                                                {
                                                                  final common.Thunk<common.StringCatter> fnLocal = new common.Thunk(new common.Thunk.Evaluable<common.StringCatter>()
                                                                    {
                                                                      public final common.StringCatter eval()
                                                                      {
                                                                        return (common.StringCatter) fnValue.eval();
                                                                      }
                                                                    });
                                                                  // Names are compared first with String equality.
                                                                  // Because && short-circuits, the two type schemes
                                                                  // are built and compared with PolyType equality only
                                                                  // when the names match. Members "show" and "show"
                                                                  // whose schemes are both Show a => a -> String give
                                                                  // true, while "show" against "eq" gives false
                                                                  // without computing either scheme.
                                                                  return (Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), fnLocal}, null) && (Boolean) common.Util.<common.NodeFactory<Boolean>>uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType).getMember_eq()).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo), new common.Thunk(new common.Thunk.Evaluable<Object>()
                                                                    {
                                                                      public final Object eval()
                                                                      {
                                                                        // The other side's scheme is read from the compareTo
                                                                        // node's own typeScheme attribute, so that node's
                                                                        // production equations compute it.
                                                                        return ((common.DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
                                                                      }
                                                                    })}, null);
                                                                }
                                                              }).eval();
                                                          }
                                                        }).eval();
                                                    }
                                                  }).eval();
                                              }
                                            }).eval();
                                        }
                                      }).eval();
                                  }
                                }).eval();
                            }
                            // There is no forward left to follow, so the match fails and the
                            // result is false.
                            if (!scrutineeIter.getNode().hasForward())
                            {
                              return (Boolean) matchFail0.eval();
                            }
                            // Continues the loop on the forwarded node.
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }.eval(context, (common.DecoratedNode) matchExpr.eval());
                }
            }).eval();
            }
        }).eval();
      }
    };
  }

  /**
   * Reflection support for this production: rebuilding a node from an AST, constructing one from
   * positional arrays, and describing its signature, child types and attribute tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PclassMemberDcl>
  {
    public PclassMemberDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
    {
      // Names and ASTs are paired by position, so their arrays must have equal length.
      assert annotationNames.length == annotationASTs.length;
      // These fixed positions hold because the names array is checked below to equal the expected
      // list in this exact order.
      int sourceGrammarIndex = 0;
      int sourceLocationIndex = 1;

      {
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
        // Rejects a request for any other result type before looking at the children.
        if (!common.TypeRep.unify(resultType, givenType))
        {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +  " production silver:compiler:definition:env:classMemberDcl AST.");
        }
      }

      // Exactly five child ASTs are required, and a mismatch fails before any child is reified.
      if (childASTs.length != 5)
      {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Annotation names must match exactly and in order. A reordered or partial list is rejected,
      // which is what keeps the fixed indices above correct.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_fn = null;
      try
      {
        // Each child is reified against its declared type. A failure is rewrapped with the child
        // name, the child count 5 and the child's index, so the trace points at the bad child.
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "fn", 5, 0, e);
      }

      Object c_bound = null;
      try
      {
        c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "bound", 5, 1, e);
      }

      Object c_clsHead = null;
      try
      {
        c_clsHead = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "clsHead", 5, 2, e);
      }

      Object c_contexts = null;
      try
      {
        c_contexts = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[3]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "contexts", 5, 3, e);
      }

      Object c_ty = null;
      try
      {
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "ty", 5, 4, e);
      }


      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try
      {
        // Annotations are reified the same way, and failures name the annotation instead of a
        // child.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try
      {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      }
      catch (common.exceptions.SilverException e)
      {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Goes through the constructor chain without origin, so the node gets a null origin and
      // isUniqueInvocation false.
      return new PclassMemberDcl(c_fn, c_bound, c_clsHead, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PclassMemberDcl constructDirect(final Object[] children, final Object[] annos)
    {
      // Reads children in slot order fn, bound, clsHead, contexts, ty, then resets the counter and
      // reads sourceGrammar then sourceLocation. No lengths are checked, so short arrays throw
      // ArrayIndexOutOfBoundsException and extra entries are ignored.
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_bound = children[counter];
      counter++;
      final Object c_clsHead = children[counter];
      counter++;
      final Object c_contexts = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;

      return new PclassMemberDcl(c_fn, c_bound, c_clsHead, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName()
    {
      return "silver:compiler:definition:env:classMemberDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton()
    {
      // Links this production to the shared ValueDclInfo nonterminal descriptor.
      return NValueDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse()
    {
      // Readable signature. Its child names and order match the slot indices declared at the top
      // of the class.
      return "top::ValueDclInfo ::= fn::String bound::[TyVar] clsHead::Context contexts::[Context] ty::Type ";
    }

    @Override
    public int getChildCount()
    {
      // Must agree with the five slots read by reify, constructDirect and Factory.invoke;
      // getAnnoCount likewise matches the two annotations.
      return 5;
    }

    @Override
    public int getAnnoCount()
    {
      return 2;
    }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return PclassMemberDcl.childTypes; }

    /**
     * This is the same static table the node's own getChildInheritedAttributes indexes, so both
     * views share entries.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PclassMemberDcl.childInheritedAttributes; }

  }

  /**
   * A single descriptor shared by the production and returned by every node's getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PclassMemberDcl> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PclassMemberDcl> getProdleton()
  {
    return prodleton;
  }

  /**
   * Shared factory that builds this production from positional child and annotation arrays.
   */
  public static final common.NodeFactory<NValueDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NValueDclInfo>
  {
    public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      // Children 0 to 4 and annotations 0 and 1 follow the same order as constructDirect, and no
      // length check is made.
      return new PclassMemberDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }

    public final common.AppTypeRep getType()
    {
      // Builds a curried function type inside-out. The innermost FunctionTypeRep declares five
      // positional parameters and the named annotations sourceGrammar and sourceLocation. Each
      // enclosing AppTypeRep then applies the next argument type: String, [TyVar], Context,
      // [Context], Type, then the annotation types String and Location. The outermost application
      // supplies the result ValueDclInfo.
      return new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
              new common.FunctionTypeRep(5, new String[] {"sourceGrammar", "sourceLocation"}),
              new common.BaseTypeRep("String")),
              new common.AppTypeRep(
                new common.BaseTypeRep("[]"),
                new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))),
              new common.BaseTypeRep("silver:compiler:definition:type:Context")),
              new common.AppTypeRep(
                new common.BaseTypeRep("[]"),
                new common.BaseTypeRep("silver:compiler:definition:type:Context"))),
              new common.BaseTypeRep("silver:compiler:definition:type:Type")),
              new common.BaseTypeRep("String")),
              new common.BaseTypeRep("silver:core:Location")),
              new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    public final String toString()
    {
      // Matches getName, so the factory prints as the production name.
      return "silver:compiler:definition:env:classMemberDcl";
    }

  }

}
