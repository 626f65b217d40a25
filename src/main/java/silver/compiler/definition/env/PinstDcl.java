/*
 * Represents one instance-declaration record as a tree node with five children (a name string, a
 * list of bound type variables, a list of contexts, a type and a list of member names) and two
 * annotations. Children are stored unevaluated and resolved on first access through the typed
 * getters, and each getter writes the resolved value back. The attribute equations live in static
 * tables shared by every instance, indexed by Init constants and filled by
 * initProductionAttributeDefinitions, which must run before any decorated node reads them. The
 * nested Prodleton rebuilds nodes from reflected ASTs with type and arity checks, while Factory
 * and constructDirect build them from plain arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pany;

/**
 * Of the five children, only ty is a decorable nonterminal, so it is the only child with
 * inherited-attribute tables and the only one replaced when the node is undecorated.
 */
public final class PinstDcl extends NInstDclInfo {
  /**
   * These child positions must match the constructor argument order, the Factory and
   * constructDirect array order, and the indexes used by reify and the attribute equations.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_contexts = 2;
  public static final int i_ty = 3;
  public static final int i_definedMembers = 4;
  /**
   * Holds one entry per child, and only position 3 (ty) names a nonterminal type. This agrees with
   * the static block, which allocates an inherited-attribute row only for i_ty.
   */
  public static final String[] childTypes = {null,null,null,"silver:compiler:definition:type:Type",null};
  
  
  
  
  
  /**
   * The count comes from Init, and every per-local array below is sized by it, so all of them
   * share the same index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and filled only by initProductionAttributeDefinitions. A slot with no
   * equation stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * Has one row per child, but only row i_ty is allocated. The other rows stay null because those
   * children are never decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Nothing writes to this table here, because the production never forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  /**
   * Holds -1 for each of the five children, in child-index order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each of these fields holds either a lazily evaluated value or the value it produced. The
   * getters replace the first with the second.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_contexts;
  private Object child_ty;
  private Object child_definedMembers;
  
  
  
  
  

  

  
  static {
    
    
    // The row is sized by NType's inherited-attribute count so that equations can be stored for
    // the decorated ty child.
    childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs];
    
    
  }

  /**
   * Passes the uniqueness flag and both annotations to the superclass and stores the children
   * exactly as given, without evaluating them.
   */
  public PinstDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_contexts = c_contexts;
    this.child_ty = c_ty;
    this.child_definedMembers = c_definedMembers;
    
    
    
    
    
  }
  
  /**
  * Constructs a new 'silver:compiler:definition:env:instDcl' node, with origin information.
  *
  * @param origin       The information describing the origin of this node.
  * @param c_fn       Child <code>fn</code> ({@link StringCatter})
  * @param c_bound       Child <code>bound</code> ({@link ConsCell})
  * @param c_contexts       Child <code>contexts</code> ({@link ConsCell})
  * @param c_ty       Child <code>ty</code> ({@link NType})
  * @param c_definedMembers       Child <code>definedMembers</code> ({@link ConsCell})
  * @param a_silver_compiler_definition_env_sourceGrammar      Annotation <code>silver:compiler:definition:env:sourceGrammar</code>
  * @param a_silver_compiler_definition_env_sourceLocation     Annotation <code>silver:compiler:definition:env:sourceLocation</code>
  */
  public PinstDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Defaults isUniqueInvocation to false.
    this(origin, false, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
  * Constructs a new 'silver:compiler:definition:env:instDcl' node, without origin information.
  *
  * @param c_fn       Child <code>fn</code> ({@link StringCatter})
  * @param c_bound       Child <code>bound</code> ({@link ConsCell})
  * @param c_contexts       Child <code>contexts</code> ({@link ConsCell})
  * @param c_ty       Child <code>ty</code> ({@link NType})
  * @param c_definedMembers       Child <code>definedMembers</code> ({@link ConsCell})
  * @param a_silver_compiler_definition_env_sourceGrammar      Annotation <code>silver:compiler:definition:env:sourceGrammar</code>
  * @param a_silver_compiler_definition_env_sourceLocation     Annotation <code>silver:compiler:definition:env:sourceLocation</code>
  */
  public PinstDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Passes a null origin through to the main constructor.
    this(null, isUniqueInvocation, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
  * Constructs a new 'silver:compiler:definition:env:instDcl' node, without origin information.
  *
  * @param c_fn       Child <code>fn</code> ({@link StringCatter})
  * @param c_bound       Child <code>bound</code> ({@link ConsCell})
  * @param c_contexts       Child <code>contexts</code> ({@link ConsCell})
  * @param c_ty       Child <code>ty</code> ({@link NType})
  * @param c_definedMembers       Child <code>definedMembers</code> ({@link ConsCell})
  * @param a_silver_compiler_definition_env_sourceGrammar      Annotation <code>silver:compiler:definition:env:sourceGrammar</code>
  * @param a_silver_compiler_definition_env_sourceLocation     Annotation <code>silver:compiler:definition:env:sourceLocation</code>
  */
  public PinstDcl(final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Chains through the origin-taking overload with a null origin, so isUniqueInvocation also
    // ends up false.
    this(null, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  
  /**
   * Util.demand resolves the stored object. The write-back means later calls and getChildLazy see
   * the resolved value instead of re-evaluating it.
   */
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  /**
   * Follows the same demand-and-cache pattern as getChild_fn, here for the list of bound type
   * variables.
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(child_bound);
    child_bound = result;
    return result;
  }

  public final ConsCell getChild_contexts() {
    final ConsCell result = (ConsCell) Util.demand(child_contexts);
    child_contexts = result;
    return result;
  }

  /**
   * Returns the undecorated ty value. The decorated form is reached through the DecoratedNode
   * context, as in the typeScheme equation.
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final ConsCell getChild_definedMembers() {
    final ConsCell result = (ConsCell) Util.demand(child_definedMembers);
    child_definedMembers = result;
    return result;
  }

  
  /**
   * Forces the requested child. Any index outside 0 to 4 gives null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_fn: return this.getChild_fn();
      case i_bound: return this.getChild_bound();
      case i_contexts: return this.getChild_contexts();
      case i_ty: return this.getChild_ty();
      case i_definedMembers: return this.getChild_definedMembers();
      default: return null;
    }
  }

  /**
   * Returns the field without forcing it. It may already hold a plain value if a typed getter ran
   * earlier.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fn: return child_fn;
      case i_bound: return child_bound;
      case i_contexts: return child_contexts;
      case i_ty: return child_ty;
      case i_definedMembers: return child_definedMembers;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index falls to the default and yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      
      default: return null;
    }
  }






  @Override
  public final int getNumberOfChildren() {
    // Must stay equal to the number of index constants above and to getChildCount in Prodleton.
    return 5;
  }

  /**
   * Returns null when no equation was installed for that attribute index.
   */
  @Override
  public Lazy getSynthesized(final int index) {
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

  
  
  /**
   * Rebuilds the node from the stored children, but takes ty from the context's undecorated lazy
   * copy, since ty is the only decorated child. The 7-argument constructor used here gives the
   * copy a null origin and a false uniqueness flag.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinstDcl(child_fn, child_bound, child_contexts, context.childUndecoratedLazy(i_ty), child_definedMembers, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  
  /**
   * Keep this as false. Otherwise evalForward would be called and would throw the internal error
   * below.
   */
  @Override
  public boolean hasForward() { return false; }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:instDcl erroneously claimed to forward");
  }
  
  @Override
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  
  /**
   * Indexed by local-attribute key. Nothing here sets any entry, so each one keeps Java's default
   * of false.
   */
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Comes from the same Init count that sizes the local tables, so valid keys are 0 to
   * num_local_attrs minus 1.
   */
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
    return "silver:compiler:definition:env:instDcl";
  }

  /**
   * Forces all five children and unifies each one's runtime type with its declared type, in child
   * order. The first mismatch stops the check and is rethrown as a TraceException that names the
   * child. For example, a bound list whose elements are not TyVar fails at the second check and
   * reports 'bound'.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:instDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:instDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_contexts())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:instDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:instDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_definedMembers())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'definedMembers' of production 'silver:compiler:definition:env:instDcl'", e);
    }
    // Returned only when all five children unify.
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }


  /**
   * Installs the equations for fullName, typeScheme, the base of isTypeError, and definedMembers
   * into the shared static table. Nodes decorated before this runs would find null slots.
   */
  static void initProductionAttributeDefinitions() {
    
    // The fullName attribute is the fn child itself, so no decoration is involved.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        
        return context.childAsIs(i_fn);
      }

    };
    
    
    
    

        

    
    
    
    
    
    // The typeScheme equation builds a constraint type from the three children.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        
        // The bound and contexts children are passed lazily and as-is. The ty child is taken
        // decorated and then undecorated through transformUndecorate, so the scheme holds a plain
        // Type and nothing is evaluated until it is demanded.
        return new PconstraintType(false, context.childAsIsLazy(i_bound), context.childAsIsLazy(i_contexts), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }

    };
    
    
    
    
    
    
    
        

    
    
    // Creates the collection attribute only if the slot is still empty, so a collection that
    // another definition already placed there is kept. Only its base contribution is set
    // afterwards.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = new CAisTypeError(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo]).setBase(new Lazy() {
    

    // The base value maps each element of the contexts list to that context's isTypeError Boolean
    // and hands the resulting list, wrapped in a thunk, to Pany.invoke.
    @Override public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      
      return Pany.invoke(
        new OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
      
        // Uses the List functor's map member, with the lambda below as the function and the
        // contexts child passed lazily as the list.
        public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] {new NodeFactory<Boolean>() {

              public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                
                // Decorates each Context with this node's decorated context as parent and no
                // inherited attributes, then reads its isTypeError synthesized attribute as a
                // Boolean.
                return (Boolean)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
        
              }

              public final TypeRep getType() {
                // Describes the lambda as a one-argument function from Context to Boolean, with no
                // named annotations.
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("Boolean"));
              }
              
              public final String toString() {
                // This label identifies the lambda only in runtime messages.
                return "lambda at silver:compiler:definition:env:DclInfo.sv:454:29";
              }
              
            },
            
            context.childAsIsLazy(i_contexts)
          },
          null
          );
        }
      }));
      
    }});
    
    
    
    
    
    
        

    
    
    
    
    
    // The definedMembers attribute passes the definedMembers child through unchanged.
    synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        
        return context.childAsIs(i_definedMembers);
      }

    };
    
    
    
    
    
    
    
        
  }

  

  /**
   * Connects this production to runtime reflection, supplying name, arity, annotation count and
   * child metadata, and building nodes from ASTs.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinstDcl> {
    
    /**
     * Checks, in order, the expected result type, the child count and the annotation names, before
     * reifying any child. Each child and annotation is then reified against its declared type, and
     * a failure is wrapped with the production name and the child or annotation name.
     */
    public PinstDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // These fixed positions are valid only because the annotation-name check below requires
      // exactly this order.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // The check fails when the caller expects a type that does not unify with InstDclInfo.
      if(!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instDcl AST.");
      
      
      
      // An AST with any count other than 5 is rejected before any child is reified.
      if(!(childASTs.length == 5)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      
      

      // Check that the annotation names passed are the same as the annotations used here
      if(!Arrays.equals(annotationNames, new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"})) {
        // Reached when the names differ in content or in order. For example, passing
        // sourceLocation before sourceGrammar fails, because Arrays.equals compares position by
        // position.
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected " + Util.namesToString(new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"},"no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      
      final Object c_fn; 
      final Object c_bound; 
      final Object c_contexts; 
      final Object c_ty; 
      final Object c_definedMembers; 
      final Object a_silver_compiler_definition_env_sourceGrammar; 
      final Object a_silver_compiler_definition_env_sourceLocation; 
      
      try {
        // The fn child is reified as a String, matching the check in getType.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fn]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "fn", 5, i_fn, s); }
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_bound]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "bound", 5, i_bound, s); }
      try {
        c_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[i_contexts]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "contexts", 5, i_contexts, s); }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "ty", 5, i_ty, s); }
      try {
        c_definedMembers = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String")), childASTs[i_definedMembers]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "definedMembers", 5, i_definedMembers, s); }
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceGrammar", s); }
      try {
        // The sourceLocation annotation is reified as silver:core:Location, matching the last
        // annotation type in Factory.getType.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch(final common.exceptions.SilverException s) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceLocation", s); }
      
      return new PinstDcl(c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Performs no checks. It needs at least five children and two annotations in declaration
     * order, or the array reads throw.
     */
    public PinstDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_bound = children[counter];
      counter++;
      final Object c_contexts = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_definedMembers = children[counter];
      counter++;
      // Resets the counter so that annotations are read from index 0 of their own array.
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PinstDcl(c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override public String getName() { return "silver:compiler:definition:env:instDcl"; }
    @Override public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
    /**
     * Gives the production signature as text, listing the five children in index order.
     */
    @Override public String getTypeUnparse() { return "top::InstDclInfo ::= fn::String bound::[TyVar] contexts::[Context] ty::Type definedMembers::[String] "; }
    @Override public int getChildCount() { return 5; }
    @Override public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  @Override
  public RTTIManager.Prodleton<PinstDcl> getProdleton() { return prodleton; }
  
  public static final RTTIManager.Prodleton<PinstDcl> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NInstDclInfo> {

    /**
     * The originCtx argument is not passed on, so nodes built here have a null origin. The arrays
     * must be in the same order as the index constants.
     */
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinstDcl(
        children[0],
        children[1],
        children[2],
        children[3],
        children[4],
        annotations[0],
        annotations[1]
      );
    }
    
    /**
     * Builds a curried function type. The FunctionTypeRep takes five positional children and the
     * named annotations sourceGrammar and sourceLocation. It is then applied in turn to String,
     * [TyVar], [Context], Type and [String], then to String and Location for the two annotations,
     * and finally to the InstDclInfo result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new AppTypeRep(
                  new AppTypeRep(
                    new AppTypeRep(
                      new FunctionTypeRep(5, new String[] {"sourceGrammar", "sourceLocation"}),
                      new BaseTypeRep("String")
                    ),
                    new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))
                  ),
                  new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))
                ),
                new BaseTypeRep("silver:compiler:definition:type:Type")
              ),
              new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))
            ),
            new BaseTypeRep("String")
          ),
          new BaseTypeRep("silver:core:Location")
        ),
        new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")
      );
    }
    
    public final String toString() {
      return "silver:compiler:definition:env:instDcl";
    }
    
  }
  /**
   * This single shared instance is the factory used to build instDcl nodes from plain arrays.
   */
  public static final NodeFactory<NInstDclInfo> factory = new Factory();

}
