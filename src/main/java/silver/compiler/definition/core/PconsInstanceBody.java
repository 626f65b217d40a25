/*
 * Builds one link of an instance body list, pairing a head item with the rest of the body, and
 * defines its attribute equations. The children are held lazily and forced on first access. The
 * equations live in static tables indexed by attribute numbers from Init and shared by every node
 * of this production; they stay null until initProductionAttributeDefinitions fills them. The
 * head's full name drives two equations: it is consed onto the tail's definedMembers, and it is
 * removed from the expectedClassMembers list passed to the tail. Prodleton rebuilds a node from
 * ASTs for reflection, and Factory builds one from plain argument arrays.
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsInstanceBody extends NInstanceBody {
  /**
   * Child positions: 0 is the head and 1 the tail, matching the switch cases in getChild and the
   * child indices used in the attribute equations below.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Entries are in child-position order and are returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:InstanceBodyItem","silver:compiler:definition:core:InstanceBody"};
  
  /**
   * Every per-local table below is sized by this count from Init, so they all share one index
   * space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consInstanceBody;
  public static final String[] occurs_local = new String[PconsInstanceBody.num_local_attrs];
  
  /**
   * Indexed by the synthesized-attribute number of InstanceBody; a slot left null means this
   * production gives no equation for that attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBody.num_syn_attrs];
  /**
   * The outer index is the child position; the inner array holds that child's inherited-attribute
   * equations, indexed by the child's own nonterminal numbering.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PconsInstanceBody.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PconsInstanceBody.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PconsInstanceBody.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBody.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PconsInstanceBody.num_local_attrs];
  
  /**
   * Both children have the entry -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PconsInstanceBody.num_local_attrs];
  
  static {
    // The head's row is sized for InstanceBodyItem attributes and the tail's for InstanceBody
    // ones, because each child is a different nonterminal.
    childInheritedAttributes[0] = new Lazy[NInstanceBodyItem.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NInstanceBody.num_inh_attrs];
    
    
  }
  
  /**
   * Holds either the unforced value given to the constructor or, after getChild_h has run, the
   * forced node, which is why the field is typed Object.
   */
  private Object child_h;
  private Object child_t;
  
  /**
   * The origin argument is accepted but not stored by this constructor.
   */
  public PconsInstanceBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  /**
   * Delegates with isUniqueInvocation false; the next two constructors default the origin to null
   * instead.
   */
  public PconsInstanceBody(final NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_h, c_t, a_silver_core_location);
  }
public PconsInstanceBody(final boolean isUniqueInvocation, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c_t, a_silver_core_location);
  }
  public PconsInstanceBody(final Object c_h, final Object c_t, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_h, c_t, a_silver_core_location);
  }
  public final NInstanceBodyItem getChild_h() {
    // Forces the child, then overwrites the field with the result so later calls skip forcing and
    // getChildLazy returns the forced node.
    final NInstanceBodyItem result = (NInstanceBodyItem) common.Util.demand(child_h);
    child_h = result;
    return result;
  }
  public final NInstanceBody getChild_t() {
    final NInstanceBody result = (NInstanceBody) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Any index other than 0 or 1 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_h();
    case 1: return getChild_t();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_h;
    case 1: return child_t;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index yields null.
    switch(index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // No bounds check: the index must be below NInstanceBody.num_syn_attrs, or the array access
    // throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PconsInstanceBody(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:consInstanceBody erroneously claimed to forward");
  }
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:core:consInstanceBody";
  }
  /**
   * Forces both children and checks that each unifies with its declared nonterminal. A failure is
   * wrapped in a TraceException naming the child, so the error shows which child was wrong.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), common.Reflection.getType(getChild_h())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'h\' of production \'silver:compiler:definition:core:consInstanceBody\'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"), common.Reflection.getType(getChild_t())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:consInstanceBody\'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
  }
  static void initProductionAttributeDefinitions() {
    
    // unparse is the head's unparse, then a newline, then the tail's unparse. For example, head
    // "a" and tail "b" give "a\nb". The inner append is wrapped in a Thunk, so the tail's text is
    // computed only when the outer append demands it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), (NOriginInfo)null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), (NOriginInfo)null), new Object[] {new common.StringCatter("\n"), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody)}, null);}})}, null);
      }};
    
    
    // definedMembers is a list with the head's fullName in front of the tail's definedMembers.
    // Full names therefore come out in the same order as the items in the body.
    synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), (NOriginInfo)null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody));
      }};
    
    // The errors of the head's member, then those of the rest of the body.
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Both operands are passed as lazy child attributes, so neither child's errors are
        // computed until the list append demands them.
        return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), (NOriginInfo)null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody)}, null);
      }};
    
    // env is passed to both children unchanged from this node's own inherited env.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
      }};
    
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
      }};
    
    // The head receives the full expectedClassMembers list, unfiltered.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
      }};
    
    // The tail receives this node's expectedClassMembers with every pair whose first component
    // equals the head's fullName removed, duplicates included. Example: with expected [("eq",x),
    // ("neq",y)] and head fullName "eq", the tail gets [("neq",y)]. The filter keeps a pair only
    // when neq returns true.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), (NOriginInfo)null), new common.NodeFactory<Boolean>() { public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
            return (Boolean)new silver.core.Isilver_core_Eq_String().getMember_neq().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return ((silver.core.NPair)common.Util.demandIndex(lambdaArgs, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);}}), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
          }
        public final common.TypeRep getType() {
          // Describes the lambda as a one-argument function from Pair<String, Boolean> to Boolean.
          return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("Boolean"));
        }
        public final String toString() {
          return "lambda at silver:compiler:definition:core:InstanceDcl.sv:109:11";
        }
        }, context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody));
      }};
    
    
  }
  
  /**
   * Runtime type information for this production, used to check and rebuild nodes from AST values.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsInstanceBody> {
    public PconsInstanceBody reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check runs only when Java assertions are enabled; the code below relies on the
      // two arrays matching.
      assert(annotationNames.length == annotationASTs.length);
      final int iaLocation = 0;
      {
        // The requested result type must unify with InstanceBody, or reify fails before looking at
        // any child.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consInstanceBody AST.");
      }
      // Exactly two child ASTs are accepted; any other count is an error.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consInstanceBody expected 2 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // The names must match exactly: one entry, silver:core:location, so missing, extra or
        // misnamed annotations are all rejected.
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:consInstanceBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try { 
        // Each child is reified against its declared type. A failure is rethrown with the
        // production name, the child name, the child count 2 and the child's index, so nested
        // errors point at the failing child.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "h", 2, 0, e);
      }
      Object c_t = null;
      try { 
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:consInstanceBody", "t", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try { 
        // Index 0 is valid because the name check proved there is exactly one annotation name, and
        // the assertion above ties annotationASTs to the same length.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:consInstanceBody", "silver:core:location", e);
      }
      return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
    }
    public PconsInstanceBody constructDirect(final Object[] children, final Object[] annotations) {
      // Reads children in the order head, tail, then resets the counter to 0 to read the location
      // from the annotations array. Nothing checks the array lengths here.
      int counter = 0;
      final Object c_h = children[counter]; counter++;
      final Object c_t = children[counter]; counter++;
      counter = 0;
      final Object a_silver_core_location = annotations[counter]; counter++;
      return new PconsInstanceBody(c_h, c_t, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:consInstanceBody";
    }
    public common.RTTIManager.Nonterminalton<NInstanceBody> getNonterminalton() {
      return NInstanceBody.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production's signature text, with the head and tail children in the same order as
      // childTypes.
      return "top::InstanceBody ::= h::InstanceBodyItem t::InstanceBody ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PconsInstanceBody> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PconsInstanceBody> getProdleton() { return prodleton; }
  /**
   * Shared factory that builds nodes of this production from positional argument arrays.
   */
  public static final common.NodeFactory<NInstanceBody> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NInstanceBody> {
    public final NInstanceBody invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      // c[0] is the head, c[1] the tail and a[0] the location annotation; the origin context is
      // ignored.
      return new PconsInstanceBody(c[0], c[1], a[0]);
    }
    public final common.AppTypeRep getType() {
      // The function type of this production: two positional arguments, InstanceBodyItem and
      // InstanceBody, plus a named "location" argument of type Location, producing an
      // InstanceBody.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:consInstanceBody";
    }
  }
}
