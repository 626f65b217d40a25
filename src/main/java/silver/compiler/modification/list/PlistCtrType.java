/*
 * Defines the list type constructor as a childless node of the type nonterminal and gives it
 * attribute equations and two ways to be built. Static tables shared by every instance hold lazy
 * equations, indexed by attribute numbers from the type package's Init.
 * initProductionAttributeDefinitions must fill synthesizedAttributes before any decorated node
 * asks for an attribute; until then each slot is null. The equations make substitution and
 * renaming yield a fresh node, make every free-variable set empty, print "[]", and give a kind
 * taking one star-kinded argument. Unification succeeds only against another node of this
 * production, following forwards; otherwise it yields an error substitution. Prodleton rebuilds
 * the node from an AST after checking its shape, and Factory builds it from a plain invocation.
 */
package silver.compiler.modification.list;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PerrorSubst;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * A nonterminal node with no children, no annotations and no forward, so every child-related table
 * below is empty and every lookup by child index has nothing to return.
 */
public final class PlistCtrType extends NType {
  /**
   * Empty because the production takes no children; getChildTypes hands this same array out.
   */
  public static final String[] childTypes = 
      new String[]{};

  /**
   * Sizes every local-attribute table below, so their lengths stay equal to the count registered
   * for this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listCtrType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one set of equations serves every instance; slots are indexed by the type package's
   * attribute numbers and stay null until initProductionAttributeDefinitions runs.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
  /**
   * The outer array has length zero, matching the zero children, so there is no valid key for
   * getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized to the nonterminal's inherited-attribute count but never filled here, since hasForward
   * is false and nothing forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
  /**
   * Java zero-fills boolean arrays, so every local reads as not-a-forward unless set elsewhere.
   */
  public static final boolean[] localIsForward = new boolean[PlistCtrType.num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The origin argument is accepted but not stored; only the uniqueness flag reaches the NType
   * constructor.
   */
  public PlistCtrType(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);


  }
  /**
   * The three shorter constructors all funnel into the two-argument one, defaulting origin to null
   * and the flag to false.
   */
  public PlistCtrType(final NOriginInfo origin) { this(origin, false); }
  public PlistCtrType(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
  public PlistCtrType() { this(null); }


  /**
   * With no children, every index, including negative ones, falls to the default branch and yields
   * null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Fixed at zero, in agreement with the empty childTypes and the zero-length
   * childInheritedAttributes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain array lookup: an index outside NType.num_syn_attrs throws
    // ArrayIndexOutOfBoundsException, and an index inside it can still give null before
    // initialization.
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
   * Returns the node itself, since there are no decorated children to strip back to undecorated
   * form.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    
    return this;
  }

  @Override
  public boolean hasForward() {
    // Returning false here is what makes the pattern loop in unify stop at this node instead of
    // stepping to a forward.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward; it throws rather than invent a forward tree.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:list:listCtrType erroneously claimed to forward");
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
    return "silver:compiler:modification:list:listCtrType";
  }

  /**
   * Builds a new BaseTypeRep on every call, naming the nonterminal this node belongs to.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }


  /**
   * Installs each equation into the shared static table; every equation reads context.originCtx
   * but never uses it. This must run before any node of this production is decorated and queried.
   */
  static void initProductionAttributeDefinitions() {
    // The list constructor holds no type variables, so applying a substitution just yields a new
    // identical node; passing false sets the flag that every PlistCtrType(false) call here uses.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            new PlistCtrType(false);
      }
    }
    ;
    // Renaming is likewise a no-op in effect, returning a fresh childless node.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            new PlistCtrType(false);
      }
    }
    ;
    
    // No type variables occur, so the set of free variables is the empty cons list.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            common.ConsCell.nil;
      }
    }
    ;
    // This slot holds a collection attribute that may already have been created, so one is only
    // made when the slot is still null; setBase then gives it the empty list as its base value.
    if(synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type] == null) {
      synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type] =
        new silver.compiler.definition.type.CAfreeSkolemVars(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeSkolemVars__ON__silver_compiler_definition_type_Type]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            common.ConsCell.nil;
      }
    }
);

    // Same create-if-absent step as above for the flexible-variable collection, again with an
    // empty base.
    if(synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type] == null) {
      synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type] =
        new silver.compiler.definition.type.CAfreeFlexibleVars(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeFlexibleVars__ON__silver_compiler_definition_type_Type]).setBase(new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            common.ConsCell.nil;
      }
    }
);

    // Pretty-prints the bare constructor as "[]", without any element type.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            new common.StringCatter("[]");
      }
    }
    ;
    // The next four equations answer false, since a bare list constructor is not a nonterminal,
    // decorated, data or tracked type.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            false;
      }
    }
    ;
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            false;
      }
    }
    ;
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            false;
      }
    }
    ;
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_isTracked__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            false;
      }
    }
    ;
    // Kind is an arrow from star to star: the constructor awaits one argument of kind star before
    // it becomes a complete type. Each side is wrapped in a Thunk, so the PstarKind nodes are only
    // built when demanded.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            new ParrowKind(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {return
                  new PstarKind(false);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {

              public final Object eval() {return
                  new PstarKind(false);
              }
            }));
      }
    }
    ;
    // Unification reads the inherited unifyWith type, decorates it with no inherited attributes,
    // and pattern-matches on it. The nested thunks defer all of this work until the attribute is
    // demanded, and each is then evaluated at once.
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_unify__ON__silver_compiler_definition_type_Type] =
        new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return
            new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
              public final NSubstitution eval() {
                    // Deferred read of the type being unified against; it is only evaluated at the
                    // end, when it is decorated and handed to the pattern match as the scrutinee.
                    final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {

                      public final NType eval() {return
                          (NType)context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type);
                      }
                    });
                return
                  new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                    public final NSubstitution eval() {
                    // Failure branch, built lazily so the message is only formed when matching
                    // fails. It produces an error substitution whose message is "Tried to unify
                    // List with " followed by the pretty-printed unifyWith type.
                    final Thunk<NSubstitution> matchFail = new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {

                      
                      public final NSubstitution eval() {return
                          (NSubstitution)new Thunk<NSubstitution>(new Thunk.Evaluable<NSubstitution>() {
                            public final NSubstitution eval() {new Thunk(new Thunk.Evaluable<NSubstitution>() {


                                public final NSubstitution eval() {return
                                    (NSubstitution) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:list Type.sv:34:4\n")));
                                }
                              }
);return
                                PerrorSubst.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {


                                  public final Object eval() {return
                                      new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Tried to unify List with "), new Thunk(new Thunk.Evaluable<Object>() {


                                        public final Object eval() {return
                                            PprettyType.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyWith__ON__silver_compiler_definition_type_Type));
                                        }
                                      })}, null);
                                  }
                                }));
                            }
                          }).eval();
                      }
                    }
);
                    // Matching loop: if the scrutinee node is this production, the result is the
                    // empty substitution. Otherwise a node without a forward ends in matchFail,
                    // and a node with one is replaced by its forward and tested again. For
                    // example, unifying with another listCtrType succeeds at once. A node that
                    // forwards to listCtrType succeeds after one forward step, and any other node
                    // without a forward reaches the error substitution.
                    return
                        (NSubstitution)new PatternLazy<common.DecoratedNode, NSubstitution>() {

                          @Override
                          public final NSubstitution eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {while(true) {final common.DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.getNode();
                                if (scrutineeNode instanceof PlistCtrType) {return
                                        PemptySubst.invoke(new OriginContext(context.getNode(), null));
                                }
else {if (!(scrutineeIter.getNode().hasForward())) {return matchFail.eval();
                                }
else {scrutineeIter = scrutineeIter.forward();
                                }
}}}
}.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[])null));}
                  }).eval();
              }
            }).eval();
      }
    }
    ;
  }

  /**
   * Single shared runtime-type-info object for this production, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PlistCtrType> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PlistCtrType> {



    /**
     * Rebuilds the node from an AST, but only after checking that the requested result type
     * unifies with Type and that there are zero children and no annotations. Each mismatch throws
     * SilverError with the expected and actual shape.
     */
    @Override
    public PlistCtrType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, 
                      final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled; otherwise the two arrays may
      // differ in length unnoticed.
      assert(annotationNames.length == annotationASTs.length);


      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // TypeRep.unify decides compatibility, so a result type that can unify with Type is
      // accepted. For example, asking for Type passes, while asking for a different nonterminal
      // throws.
      if (!(TypeRep.unify(resultType, givenType))) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listCtrType AST.");
      }


      
      // Any child AST at all is rejected, since the production has none.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:modification:list:listCtrType expected 0 child(ren), but got " + childASTs.length + ".");
      }

      
      final String[] expectedAnnotationNames = new String[0];
      // Arrays.equals compares contents, so only an empty name array passes; a single annotation
      // name already fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:list:listCtrType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }






      return
          new PlistCtrType();

    }
    /**
     * Children and annotations are not read; a fresh childless node is returned whatever arrays
     * are passed.
     */
    @Override
    public PlistCtrType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;






















      counter = 0;
      return
          new PlistCtrType();

    }
    @Override
    public String getName() {
      return "silver:compiler:modification:list:listCtrType";
    }
    @Override
    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text with nothing after "::=", reflecting the empty child list.
      return "top::Type ::= ";
    }


    @Override
    public int getChildCount() {
      return 0;
    }


    @Override
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Returns the occurs_inh array, which this class uses but does not declare itself.
     */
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
  public RTTIManager.Prodleton<PlistCtrType> getProdleton() {
    return prodleton;
  }


  /**
   * Shared factory instance for building this production through the generic NodeFactory
   * interface.
   */
  public static final NodeFactory<NType> factory = new Factory();

  public static final class Factory extends NodeFactory<NType> {

    @Override
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return
          new PlistCtrType();
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the production as a zero-argument function returning Type, matching
      // getChildCount and the empty childTypes.
      return
          new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:list:listCtrType";
    }
  }
}
