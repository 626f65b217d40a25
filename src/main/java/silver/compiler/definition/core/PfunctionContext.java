/*
 * Builds the block context node for the statements of a function, whose single child is its
 * NamedSignature. It has no annotations, so the superclass gets only the uniqueness flag. The
 * attribute equations, installed by initProductionAttributeDefinitions into tables shared by every
 * instance, all answer from the signature. They return the signature itself, the signature's full
 * name, and the left-hand nonterminal name. That name is found by decorating the output element
 * and then its type. Prodleton rebuilds a node from an AST after checking the result type, the
 * child count and that there are no annotations, and Factory builds one from c[0].
 */
package silver.compiler.definition.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production silver:compiler:definition:core:functionContext, top::BlockContext ::= sig::NamedSignature:
 * the context of the statements of a function or of an aspect of one, whose signature is sig. It
 * never forwards.
 */
public final class PfunctionContext extends NBlockContext {
  /**
   * Index of the signature child, used by the attribute equations through childAsIs and
   * childDecorated.
   */
  public static final int i_sig = 0;
  /**
   * One entry per child, naming the declared type of sig.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature"};
  
  /**
   * Sizes every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionContext;
  public static final String[] occurs_local = new String[PfunctionContext.num_local_attrs];
  
  /**
   * These tables are shared by every instance and filled in by initProductionAttributeDefinitions.
   * Slots for attributes this production does not define stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NBlockContext.num_syn_attrs];
  /**
   * The single row for sig is allocated in the static block that follows.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PfunctionContext.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfunctionContext.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfunctionContext.num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NBlockContext.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean [PfunctionContext.num_local_attrs];
  
  /**
   * One entry per child, and -1 is the value given for sig.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PfunctionContext.num_local_attrs];
  
  static {
    // The row is sized to the inherited attributes of NamedSignature and starts all null, so
    // getChildInheritedAttributes(0) returns an array rather than null.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
  }
  
  /**
   * Holds either the pending thunk or the forced NNamedSignature, and getChild_sig overwrites it.
   */
  private Object child_sig;
  
  /**
   * The origin is accepted but not stored.
   */
  public PfunctionContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sig) {
    super(isUniqueInvocation);
    this.child_sig = c_sig;
  }
  /**
   * Omitting the flag means the invocation is treated as not unique.
   */
  public PfunctionContext(final NOriginInfo origin, final Object c_sig) {
    this(origin, false, c_sig);
  }
  /**
   * Passes a null origin, keeping the caller's flag.
   */
  public PfunctionContext(final boolean isUniqueInvocation, final Object c_sig) {
    this(null, isUniqueInvocation, c_sig);
  }
  /**
   * Both origin and the uniqueness flag default here, to null and false.
   */
  public PfunctionContext(final Object c_sig) {
    this((NOriginInfo)null, c_sig);
  }
  public final silver.compiler.definition.env.NNamedSignature getChild_sig() {
    // Demanding the child forces a pending thunk once and stores the result back in the field, so
    // later calls return the value without re-evaluating. getChildLazy returns whatever is
    // stored now, thunk or forced value.
    final silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(child_sig);
    child_sig = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 forces and caches the signature, and every other index gives null.
    switch(index) {
    case 0: return getChild_sig();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the field without forcing it.
    switch(index) {
    case 0: return child_sig;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child of this production has a declaration site, so every index gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * An attribute without an equation here gives null.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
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
  /**
   * Unlike floatConst, this reads the child through context rather than from the field.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // The signature is rebuilt from its undecorated view.
    return new PfunctionContext(context.childUndecoratedLazy(0));
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:functionContext erroneously claimed to forward");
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
    return "silver:compiler:definition:core:functionContext";
  }
  /**
   * Forces the signature child in order to get its runtime type.
   */
  public final common.TypeRep getType() {
    // The child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(getChild_sig())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'sig\' of production \'silver:compiler:definition:core:functionContext\'", e);
    }
    // The declared result type is always BlockContext once the check passes.
    return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  /**
   * Until this runs, every synthesized slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // The signature is sig itself.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns the child undecorated.
        return context.childAsIs(PfunctionContext.i_sig);
      }
    };
    // The full name is the signature's.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The child is decorated by context before fullName is read from it.
        return context.childDecorated(PfunctionContext.i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    // The nonterminal name is that of the type of the signature's output element.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Reads outputElement from the decorated signature and decorates it with no inherited
        // attributes, passing null. It then reads its typerep, decorates that Type the same way
        // and reads typeName. So an output element typed Expr yields the typeName of that Expr
        // type.
        return ((common.Decorable) ((common.Decorable) context.childDecorated(PfunctionContext.i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
  }
  
  /**
   * Runtime type information used to rebuild this production from an AST.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionContext> {
    public PfunctionContext reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only with Java assertions enabled. Annotation names and ASTs are expected
      // to pair up by index.
      assert(annotationNames.length == annotationASTs.length);
      {
        // The requested type must unify with BlockContext, or reify fails first.
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionContext AST.");
      }
      // Exactly one child AST is accepted.
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionContext expected 1 child(ren), but got " + childASTs.length + ".");
      {
        // With an empty expected list, any annotation name supplied is an error.
        final String[] expectedAnnotationNames = {};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_sig = null;
      try { 
        // A failure is rethrown naming child sig, a count of 1 and index 0.
        c_sig = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionContext", "sig", 1, 0, e);
      }
      // origAST is not used, and the node gets a null origin.
      return new PfunctionContext(c_sig);
    }
    /**
     * The annotations array is ignored, and an empty children array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PfunctionContext constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object c_sig = children[counter]; counter++;
      return new PfunctionContext(c_sig);
    }
    public String getName() {
      return "silver:compiler:definition:core:functionContext";
    }
    public common.RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
      return NBlockContext.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::BlockContext ::= sig::NamedSignature ";
    }
    public int getChildCount() {
      return 1;
    }
    /**
     * Kept equal to the empty expected annotation list in reify.
     */
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * The single shared instance that getProdleton returns.
   */
  public static final common.RTTIManager.Prodleton<PfunctionContext> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<PfunctionContext> getProdleton() { return prodleton; }
  public static final common.NodeFactory<NBlockContext> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NBlockContext> {
    /**
     * Only c[0] is read, and originCtx and a are ignored.
     */
    public final NBlockContext invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PfunctionContext(c[0]);
    }
    public final common.AppTypeRep getType() {
      // Applies a function type with one positional argument and no named annotations to
      // NamedSignature, then to the result BlockContext.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:functionContext";
    }
  }
}
