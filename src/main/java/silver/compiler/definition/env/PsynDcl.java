/*
 * Represents one synthesized-attribute declaration in the environment as a tree node with children
 * fn, bound and ty plus two annotations. initProductionAttributeDefinitions installs its three
 * equations into a table shared by all instances: the full name, the polymorphic type scheme, and
 * the fact that the attribute is synthesized. Children are stored as given and forced by their
 * getters. Only ty is a nonterminal, so only it has an inherited-attribute table and is rebuilt on
 * undecoration. Prodleton rebuilds instances from reflected ASTs or raw arrays after checking
 * counts, types and annotation names, and Factory builds them from positional arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:env:synDcl, top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type: the
 * declaration of a plain synthesized attribute fn of type ty, quantified over bound. It carries the
 * sourceGrammar and sourceLocation annotations. It never forwards.
 */
public final class PsynDcl extends NAttributeDclInfo {
  
  /**
   * Child positions. getChild, getChildLazy, constructDirect, the childASTs in reify and
   * Factory.invoke all rely on this order.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * fn is a String and bound is a list, not nonterminals, so their entries are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_synDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child. Slots i_fn and i_bound stay null because those children are never
   * decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  
  static {
    // Sized by NType.num_inh_attrs, so every inherited attribute of Type has its own slot for the
    // ty child.
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One entry per child, in i_fn, i_bound, i_ty order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds a value or an unforced thunk until its getter forces it and stores the
   * value back.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  
  /**
   * isUniqueInvocation and both annotations are handed to NAttributeDclInfo; the children are
   * stored unforced.
   */
  public PsynDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PsynDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PsynDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Passes a null origin to the origin-taking constructor, which in turn sets isUniqueInvocation
   * to false.
   */
  public PsynDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  public final StringCatter getChild_fn() {
    // Forces fn and caches the StringCatter in the field; a value of any other runtime type fails
    // the cast.
    StringCatter result = (StringCatter)Util.demand(child_fn);
    child_fn = result;
    return result;
  }
  public final ConsCell getChild_bound() {
    // bound is forced and cached as a cons list, but it is never decorated.
    ConsCell result = (ConsCell)Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  public final NType getChild_ty() {
    // Returns ty undecorated; the typeScheme equation reaches the decorated form through the
    // context instead.
    NType result = (NType)Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the requested child. An index outside 0 to 2 gives null instead of throwing.
    switch(index) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the child exactly as stored, without forcing it.
    switch(index) {
      case 0: return child_fn;
      case 1: return child_bound;
      case 2: return child_ty;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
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
    // index is a synthesized-attribute index of AttributeDclInfo. The slots assigned in
    // initProductionAttributeDefinitions hold this production's equations.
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
  public Node evalUndecorate(final DecoratedNode context) {
    // fn and bound are reused as stored, forced or not, since they are never decorated; ty becomes
    // the undecorated form of the decorated child. The annotations are copied, and origin and
    // isUniqueInvocation fall back to null and false through the five-argument constructor.
    return new PsynDcl(
      child_fn,
      child_bound,
      context.childUndecoratedLazy(i_ty),
      anno_silver_compiler_definition_env_sourceGrammar,
      anno_silver_compiler_definition_env_sourceLocation);
  }
  
  @Override
  public boolean hasForward() {
    // Paired with evalForward below, which only throws: this production answers every attribute
    // from its own tables.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:synDcl erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:compiler:definition:env:synDcl";
  }
  @Override
  public final TypeRep getType() {
    // Forces the children in order fn, bound, ty and unifies each runtime type with its declared
    // one; the first mismatch ends the check. A SilverException raised while checking a child is
    // rethrown as a TraceException naming that child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:synDcl'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:synDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:synDcl'", e);
    }
    // Reached only when all three checks pass.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Fills this production's slots in the shared synthesizedAttributes table. Until it runs those
   * slots are null, and getSynthesized returns null for them. The slot indices come from Init.
   */
  static void initProductionAttributeDefinitions() {
    // The full name is the fn child itself, with no qualification added.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // fn is returned as stored, so a declaration whose fn is "foo:bar" has the fullName
        // "foo:bar".
        return context.childAsIs(i_fn);
      }
    };
    // The type scheme quantifies ty over the bound type variables. ty is passed undecorated.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // bound is passed unforced. ty is reached through its decorated form and handed on through
        // Thunk.transformUndecorate, so the scheme holds the undecorated Type of that child.
        return new PpolyType(false, context.childAsIsLazy(i_bound), Thunk.<NType>transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    // A synthesized attribute.
    synthesizedAttributes[Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Autoboxed to Boolean.TRUE, since eval returns Object.
        return true;
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PsynDcl> {
    @Override
    public PsynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert is checked only when assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Rejects a request to reify a type that does not unify with AttributeDclInfo, before any
      // child is touched.
      if(! TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:synDcl AST.");
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:env:synDcl expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares in order, so the names must be exactly sourceGrammar then
      // sourceLocation, fully qualified. For example, the same two in reverse order fail here.
      // This order check is what lets annotationASTs[0] and [1] be read by position below.
      if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:synDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      Object c_bound = null;
      Object c_ty = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      // Children are reified one after another against their declared types. A failure reports the
      // child's name, the child count 3 and its index, and stops the rest.
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:synDcl", "fn", 3, 0, e);
      }
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:synDcl", "bound", 3, 1, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:synDcl", "ty", 3, 2, e);
      }
      // Read by position, relying on the order check above: [0] is the grammar name as a String
      // and [1] is a Location.
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:synDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:synDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Built with the default null origin and isUniqueInvocation false.
      return new PsynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PsynDcl constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children in fn, bound, ty order, then restarts at 0 for annos in
      // sourceGrammar, sourceLocation order. No lengths are checked, so shorter arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_fn = children[counter];
      counter++;
      Object c_bound = children[counter];
      counter++;
      Object c_ty = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PsynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:env:synDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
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
  public RTTIManager.Prodleton<PsynDcl> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton, which getProdleton returns for every PsynDcl.
   */
  public final static RTTIManager.Prodleton<PsynDcl> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are positional, in the same order as constructDirect; originCtx
      // is not used.
      return new PsynDcl(
        children[0],
        children[1],
        children[2],
        annotations[0],
        annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: the three children String, [TyVar] and Type, then the two annotations named
      // in FunctionTypeRep, a String and a Location, in that order, giving AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:synDcl";
    }
  }
  public final static NodeFactory<NAttributeDclInfo> factory = new Factory();
}
