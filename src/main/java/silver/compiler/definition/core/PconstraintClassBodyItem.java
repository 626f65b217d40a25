/*
 * Represents one class body item of the form `name :: constraints => type ;` as a node of the
 * attribute-grammar runtime. Each instance stores only its six children, evaluated lazily. Every
 * attribute equation lives in static tables shared by all instances and filled by
 * initProductionAttributeDefinitions. Those equations compute an unparse string, a full member
 * name, the bound type variables, a class member entry, a definition and errors, and they pass env
 * and a constraint position down to the constraint list and type children. Prodleton rebuilds the
 * node from AST values for reflection, and Factory builds it from plain argument arrays.
 */
package silver.compiler.definition.core;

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
import common.PatternLazy;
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Per-node state is limited to the six child slots. The equation tables are static, so any change
 * to an entry affects every node of this production.
 */
public final class PconstraintClassBodyItem extends NClassBodyItem {
   /**
    * Child positions used by getChild, getChildLazy and the equations. The nonterminals id, cl and
    * ty are at 0, 2 and 4, and the token children (ColonColon_t, CtxArrow_t, Semi_t) are at 1, 3
    * and 5.
    */
   public static final int i_id = 0;
   public static final int i__G_4 = 1;
   public static final int i_cl = 2;
   public static final int i__G_2 = 3;
   public static final int i_ty = 4;
   public static final int i__G_0 = 5;

   /**
    * Declared nonterminal type per child position. The null entries are the three token positions,
    * which carry no attributes.
    */
   public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:type:syntax:TypeExpr", null};

   /**
    * Number of local attributes, taken from Init so that the index constants used in the equations
    * fit the arrays sized below.
    */
   public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_constraintClassBodyItem;

   public static final String[] occurs_local = new String[PconstraintClassBodyItem.num_local_attrs];

   /**
    * Indexed by the synthesized-attribute numbers of ClassBodyItem. A slot left null means this
    * production defines no equation for that attribute.
    */
   public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];

   /**
    * One row per child. Only rows 0, 2 and 4 are allocated in the static block; rows for the token
    * children stay null, so writing into them would throw a NullPointerException.
    */
   public static final Lazy[][] childInheritedAttributes = new Lazy[6][];

   /**
    * Equations for the local attributes fName and boundVars, indexed by local number.
    */
   public static final Lazy[] localAttributes = new Lazy[PconstraintClassBodyItem.num_local_attrs];

   /**
    * Stays all null, since no local here is given a decoration site.
    */
   public static final Lazy[] localDecSites = new Lazy[PconstraintClassBodyItem.num_local_attrs];

   /**
    * No local here is decorated with inherited attributes, so every entry stays null.
    */
   public static final Lazy[][] localInheritedAttributes = new Lazy[PconstraintClassBodyItem.num_local_attrs][];

   /**
    * Never filled, because this production does not forward.
    */
   public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];

   /**
    * Defaults to all false; no local here is a forward.
    */
   public static final boolean[] localIsForward = new boolean[PconstraintClassBodyItem.num_local_attrs];

   /**
    * One entry per child; -1 for all six.
    */
   public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};

   public static final int[] localInhContextTypeVars = new int[PconstraintClassBodyItem.num_local_attrs];

   static {
      // Each row is sized by the child nonterminal's inherited-attribute count. This block must
      // run before initProductionAttributeDefinitions writes into rows i_cl and i_ty.
      PconstraintClassBodyItem.childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
      PconstraintClassBodyItem.childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
      PconstraintClassBodyItem.childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
   }

   /**
    * Each slot holds either an unevaluated thunk or, after its getter has run once, the demanded
    * value itself.
    */
   private Object child_id;
   private Object child_colonColon;
   private Object child_cl;
   private Object child_ctxArrow;
   private Object child_ty;
   private Object child_semi;

   /** Construct a new silver:compiler:definition:core:constraintClassBodyItem. The origin argument is not used. */
   public PconstraintClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi, final Object a_silver_core_location) {
      // Children are stored as given and nothing is evaluated here. The location annotation and
      // the uniqueness flag go to the superclass.
      super(isUniqueInvocation, a_silver_core_location);
      this.child_id = c_id;
      this.child_colonColon = c_colonColon;
      this.child_cl = c_cl;
      this.child_ctxArrow = c_ctxArrow;
      this.child_ty = c_ty;
      this.child_semi = c_semi;
   }

   /**
    * Convenience form for a non-unique invocation.
    */
   public PconstraintClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi, final Object a_silver_core_location) {
      this(origin, false, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi, a_silver_core_location);
   }

   /**
    * Convenience form with no origin information.
    */
   public PconstraintClassBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi, final Object a_silver_core_location) {
      this(null, isUniqueInvocation, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi, a_silver_core_location);
   }

   /**
    * Shortest form, with a null origin and a non-unique invocation; both the Prodleton and the
    * Factory build nodes through it.
    */
   public PconstraintClassBodyItem(final Object c_id, final Object c_colonColon, final Object c_cl, final Object c_ctxArrow, final Object c_ty, final Object c_semi, final Object a_silver_core_location) {
      this(null, c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi, a_silver_core_location);
   }

   /**
    * Demands the slot and writes the result back, so later calls skip the thunk. The cast throws
    * ClassCastException if the slot holds another kind of value. The five getters below follow the
    * same pattern.
    */
   public final NName getChild_id() {
      final NName result = (NName)Util.demand(this.child_id);
      this.child_id = result;
      return result;
   }

   /**
    * Token child at position 1; the same demand-and-cache pattern applies.
    */
   public final TColonColon_t getChild__G_4() {
      final TColonColon_t result = (TColonColon_t)Util.demand(this.child_colonColon);
      this.child_colonColon = result;
      return result;
   }

   public final NConstraintList getChild_cl() {
      final NConstraintList result = (NConstraintList)Util.demand(this.child_cl);
      this.child_cl = result;
      return result;
   }

   public final TCtxArrow_t getChild__G_2() {
      final TCtxArrow_t result = (TCtxArrow_t)Util.demand(this.child_ctxArrow);
      this.child_ctxArrow = result;
      return result;
   }

   public final NTypeExpr getChild_ty() {
      final NTypeExpr result = (NTypeExpr)Util.demand(this.child_ty);
      this.child_ty = result;
      return result;
   }

   public final TSemi_t getChild__G_0() {
      final TSemi_t result = (TSemi_t)Util.demand(this.child_semi);
      this.child_semi = result;
      return result;
   }

   /**
    * Forces the requested child through its getter. An index outside 0..5 yields null instead of
    * an exception.
    */
   @Override
   public Object getChild(final int index) {
      switch(index) {
         case i_id: return this.getChild_id();
         case i__G_4: return this.getChild__G_4();
         case i_cl: return this.getChild_cl();
         case i__G_2: return this.getChild__G_2();
         case i_ty: return this.getChild_ty();
         case i__G_0: return this.getChild__G_0();
         default: return null;
      }
   }

   /**
    * Returns the raw slot without forcing it. The result is either a thunk or an already demanded
    * value, depending on whether the getter has run.
    */
   @Override
   public Object getChildLazy(final int index) {
      switch(index) {
         case i_id: return this.child_id;
         case i__G_4: return this.child_colonColon;
         case i_cl: return this.child_cl;
         case i__G_2: return this.child_ctxArrow;
         case i_ty: return this.child_ty;
         case i__G_0: return this.child_semi;
         default: return null;
      }
   }

   /**
    * No child has a decoration site, so null is returned for every index.
    */
   @Override
   public Lazy getChildDecSite(final int index) {
      switch(index) {
         default: return null;
      }
   }

   @Override
   public final int getNumberOfChildren() {
      return 6;
   }

   /**
    * The key is an attribute number from Init. A null result means no equation is installed here.
    */
   @Override
   public Lazy getSynthesized(final int key) {
      return PconstraintClassBodyItem.synthesizedAttributes[key];
   }

   @Override
   public Lazy[] getLocalInheritedAttributes(final int key) {
      return PconstraintClassBodyItem.localInheritedAttributes[key];
   }

   @Override
   public Lazy[] getChildInheritedAttributes(final int key) {
      return PconstraintClassBodyItem.childInheritedAttributes[key];
   }

   /**
    * Builds an undecorated copy of this node. The three nonterminal children are taken lazily in
    * undecorated form from the decorated context. The token children and the location are reused
    * exactly as stored.
    */
   @Override
   public Node evalUndecorate(final DecoratedNode context) {
      return new PconstraintClassBodyItem(context.childUndecoratedLazy(i_id), this.child_colonColon, context.childUndecoratedLazy(i_cl), this.child_ctxArrow, context.childUndecoratedLazy(i_ty), this.child_semi, this.anno_silver_core_location);
   }

   /**
    * Because this returns false, the runtime should never call evalForward, which throws if it is
    * reached.
    */
   @Override
   public boolean hasForward() {
      return false;
   }

   @Override
   public Node evalForward(final DecoratedNode context) {
      // Reaching this means the forwarding flag and the call disagree, so this is reported as an
      // internal error.
      throw new SilverInternalError("Production silver:compiler:definition:core:constraintClassBodyItem erroneously claimed to forward");
   }

   /**
    * Returns the shared, never-filled array.
    */
   @Override
   public Lazy[] getForwardInheritedAttributes() {
      return PconstraintClassBodyItem.forwardInheritedAttributes;
   }

   /**
    * Always false for every key, since the array is never written.
    */
   @Override
   public boolean getLocalIsForward(final int key) {
      return PconstraintClassBodyItem.localIsForward[key];
   }

   @Override
   public Lazy getLocal(final int key) {
      return PconstraintClassBodyItem.localAttributes[key];
   }

   @Override
   public Lazy getLocalDecSite(final int key) {
      return PconstraintClassBodyItem.localDecSites[key];
   }

   @Override
   public final int getNumberOfLocalAttrs() {
      return PconstraintClassBodyItem.num_local_attrs;
   }

   /**
    * Looks up the name in occurs_local, which is sized by num_local_attrs but not filled in here.
    */
   @Override
   public final String getNameOfLocalAttr(final int index ) {
      return PconstraintClassBodyItem.occurs_local[index];
   }

   @Override
   public String getName() {
      return "silver:compiler:definition:core:constraintClassBodyItem";
   }

   /**
    * Forces all six children and unifies each child's runtime type with its declared type, in
    * order from position 0 to position 5. The first failure stops the check. The result is always
    * the ClassBodyItem type and does not depend on the children.
    */
   @Override
   public final TypeRep getType() {
      try {
         // A false result from unify is turned into an internal error so that the catch below
         // wraps it with the child's name. The same wrapping pattern is used for the remaining
         // children.
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      try {
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      try {
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      try {
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_2()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      try {
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      try {
         if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
            throw new SilverInternalError("Unification failed.");
         }
      } catch (final SilverException s) {
         throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:constraintClassBodyItem'", s);
      }
      return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
   }

   /**
    * Installs every equation into the static tables. It must run after Init has assigned the
    * attribute numbers and after the static block has allocated the child rows. For the collection
    * attributes defs and errors, the collection object is created only if its slot is still empty.
    * The base and pieces are then attached to it.
    */
   static void initProductionAttributeDefinitions() {
      // Joins id's name, " :: ", cl's unparse, " => ", ty's unparse and ";". The separators are
      // fixed strings, not the token children. For example, name f, constraints unparsing to "C a"
      // and type unparsing to "a" give "f :: C a => a;".
      PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";"))))));
            }
         };
      // Full member name: grammarName appended to (":" appended to id's name). The inner part is a
      // thunk, so id's name is demanded only when the append needs it. For example, grammar "a:b"
      // and name "f" give "a:b:f".
      PconstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                     return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
                  }
               })}, null);
            }
         };
      // Builds a list of type-variable lists and hands it to setUnionTyVarsAll. The list is: class
      // head variables, then one list per context in cl, followed by the type's variables. For
      // example, a head over a, one context over a and b, and a type over c give [[a], [a, b],
      // [c]].
      PconstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                     // Alt-list append concatenates the class-head-plus-constraints part with the
                     // one-element list holding the type's variables, keeping that order.
                     return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                 return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                       @Override
                                       public final Object eval() {
                                          // The inherited class head is decorated with this node
                                          // as its parent and no extra inherited attributes, only
                                          // to read its freeVariables.
                                          return ((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                                       }
                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                       @Override
                                       public final Object eval() {
                                          // Maps each context of cl to its free variables,
                                          // decorating every context in the same way as the class
                                          // head above.
                                          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<ConsCell>() {
                                                @Override
                                                public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                   return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
                                                }
                                             
                                                @Override
                                                public final TypeRep getType() {
                                                   // Describes the lambda as a function from Context to
                                                   // a list of TyVar.
                                                   return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                                                }
                                             
                                                @Override
                                                public final String toString() {
                                                   // Label shown when the lambda is printed.
                                                   return "lambda at silver:compiler:definition:core:ClassDcl.sv:118:57";
                                                }
                                             }, context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
                                       }
                                    }));
                              }
                           }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                 return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                       @Override
                                       public final Object eval() {
                                          // ty's typerep is a Type, not a TypeExpr, so it is
                                          // decorated here with this node as parent to read
                                          // freeVariables on Type.
                                          return ((Decorable)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                                       }
                                    }), ConsCell.nil);
                              }
                           })}, null);
                  }
               }));
            }
         };
      // A one-element list holding a pair of the local fName and false. The pair's first field is
      // read lazily from the local.
      PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                     @Override
                     public final Object eval() {
                        return new Ppair(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), false);
                     }
                  }), ConsCell.nil);
            }
         };
      // Constraint position for cl. The inherited class head is matched against instContext, and
      // on a match the position is a classMemberPos carrying the class name and boundVars. If
      // neither the head nor anything it forwards to is an instContext, evaluation reaches the
      // error "Class head is not an instContext".
      PconstraintClassBodyItem.childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                  @Override
                  public final NConstraintPosition eval() {
                     // classHead is read lazily and decorated only when the match below starts.
                     final Thunk<NContext> matchExpr = new Thunk<NContext>(new Thunk.Evaluable<NContext>() {
                        @Override
                        public final NContext eval() {
                           return (NContext)context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
                        }
                     });
                     return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                        @Override
                        public final NConstraintPosition eval() {
                           // Shared failure path, used both when the forwarding chain ends without
                           // a match and from the nested match.
                           final Thunk<NConstraintPosition> matchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                              @Override
                              public final NConstraintPosition eval() {
                                 return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                    @Override
                                    public final NConstraintPosition eval() {
                                       new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                          @Override
                                          public final NConstraintPosition eval() {
                                             return (NConstraintPosition)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:122:4\n")));
                                          }
                                       });
                                       return (NConstraintPosition)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Class head is not an instContext")));
                                    }
                                 }).eval();
                              }
                           });
                           return new PatternLazy<DecoratedNode, NConstraintPosition>() {
                              @Override
                              public final NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              // Checks the current node and, if it does not match, moves to its
                              // forward. A head that forwards to an instContext therefore still
                              // matches, and the loop ends at the first node without a forward.
                              iterBlock:
                                 while(true) {
                                    final DecoratedNode scrutinee = scrutineeIter;
                                    final Node scrutineeNode = scrutinee.getNode();
                                    if (scrutineeNode instanceof PinstContext) {
                                       final Thunk<StringCatter> pvCls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                             // Child 0 of the instContext is taken as-is as the
                                             // class name string.
                                             return (StringCatter)scrutinee.childAsIs(0);
                                          }
                                       });
                                       new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                          @Override
                                          public final DecoratedNode eval() {
                                             return scrutinee.childDecorated(1);
                                          }
                                       });
                                       return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                          @Override
                                          public final NConstraintPosition eval() {
                                             final Thunk<NConstraintPosition> nestedMatchFail = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                                @Override
                                                public final NConstraintPosition eval() {
                                                   return (NConstraintPosition)matchFail.eval();
                                                }
                                             });
                                             return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                                @Override
                                                public final NConstraintPosition eval() {
                                                   new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                                      @Override
                                                      public final NConstraintPosition eval() {
                                                         return (NConstraintPosition)nestedMatchFail.eval();
                                                      }
                                                   });
                                                   return (NConstraintPosition)new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
                                                      @Override
                                                      public final NConstraintPosition eval() {
                                                         final Thunk<StringCatter> cls = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                            @Override
                                                            public final StringCatter eval() {
                                                               return (StringCatter)pvCls.eval();
                                                            }
                                                         });
                                                         // boundVars is passed lazily, so the union is
                                                         // computed only if the position's consumer needs it.
                                                         return new PclassMemberPos(false, cls, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem));
                                                      }
                                                   }).eval();
                                                }
                                             }).eval();
                                          }
                                       }).eval();
                                    }
                                    // No forward means no further node can match, so the failure
                                    // path is taken.
                                    if (!scrutineeIter.getNode().hasForward()) {
                                       return (NConstraintPosition)matchFail.eval();
                                    }
                                    scrutineeIter = scrutineeIter.forward();
                                    continue iterBlock;
                                 }
                              }
                           }.eval(context, ((NContext)matchExpr.eval()).decorate(context, null));
                        }
                     }).eval();
                  }
               }).eval();
            }
         };
      // The constraint list gets constraintEnv, while the type child below gets the ordinary env.
      // Swapping them would resolve constraints and the member type against different
      // environments.
      PconstraintClassBodyItem.childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
            }
         };
      // The type child is resolved against the env this item inherits.
      PconstraintClassBodyItem.childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] =
         new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
               final OriginContext originCtx = context.originCtx;
               return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
            }
         };

      // Creates the defs collection only if no other definition has already installed one. The
      // base set below is this production's own value.
      if(PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
         PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
      }
      ((CollectionAttribute)PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(
            new Lazy() {
                  @Override
                  public final Object eval(final DecoratedNode context) {
                     final OriginContext originCtx = context.originCtx;
                     // The base is a single classMemberDef built from grammarName, this node's
                     // location, fName, boundVars, classHead, cl's contexts and ty's typerep, all
                     // passed lazily.
                     return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                           @Override
                           public final Object eval() {
                              return PclassMemberDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                       // getTermThatWasDecorated returns the undecorated node
                                       // behind the context, and its location annotation is read.
                                       return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                    }
                                 }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                           }
                        }), ConsCell.nil);
                  }
               }
      );
   
      // Creates the errors collection if absent. The first piece added reports a duplicate value
      // name.
      if(PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
         PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
      }
      ((CollectionAttribute)PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(
            new Lazy() {
               @Override
               public final Object eval(final DecoratedNode context) {
                  final OriginContext originCtx = context.originCtx;
                  // Counts the value declarations that env holds for fName and reports an error
                  // only when the count is greater than 1. With one declaration, 1 > 1 is false
                  // and the piece is an empty list; with two, it is a one-element list.
                  return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(
                                    new Thunk.Evaluable<Object>() {
                                       @Override
                                       public final Object eval() {
                                          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                   @Override
                                                   public final Object eval() {
                                                      return PgetValueDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
                                                   }
                                                })}, null);
                                       }
                                    }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                 // The error is placed at the location of the id child rather than
                                 // at the whole item.
                                 return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                             return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                          }
                                       }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                             // Builds the message by appending. For fName "a:b:f"
                                             // it reads: Value 'a:b:f' is already bound.
                                             return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
                                                new StringCatter("Value '"),
                                                   new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                         @Override
                                                         public final Object eval() {
                                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), new StringCatter("' is already bound.")}, null);
                                                         }
                                                      })}, null);
                                          }
                                       }));
                              }
                           }), ConsCell.nil) : ConsCell.nil;
               }
            }
      );
      // The errors of the constraints, then those of the member's type.
      ((CollectionAttribute)PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(
            new Lazy() {
               @Override
               public final Object eval(final DecoratedNode context) {
                  final OriginContext originCtx = context.originCtx;
                  // Both children are decorated on demand with the env and constraintPos equations
                  // set above. An empty list from either child simply leaves the other's errors.
                  return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
               }
            }
      );
   }

   /**
    * Reflection support: reify rebuilds a node from AST values, constructDirect builds one from
    * arrays, and the remaining methods describe the production's shape.
    */
   public static final class Prodleton extends RTTIManager.Prodleton<PconstraintClassBodyItem> {
      @Override
      public PconstraintClassBodyItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
         // Checked only when assertions are enabled. The name comparison below relies on the two
         // arrays having equal lengths.
         assert(annotationNames.length == annotationASTs.length);
         final int locationIndex = 0;
         final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
         // The requested result type must unify with ClassBodyItem, otherwise reification stops
         // before any child is read.
         if (!TypeRep.unify(resultType, givenType)) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:constraintClassBodyItem AST.");
         }
         // Exactly six child ASTs are required, one for each position including the tokens.
         if (childASTs.length != 6) {
            throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected 6 child(ren), but got " + childASTs.length + ".");
         }
         // Annotation names must equal exactly the single location name, in count and order. An
         // extra, missing or renamed annotation is rejected.
         final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
         if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
            throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
         }
         // Children are reified in order from 0 to 5, each against its declared type. A failure is
         // wrapped with the production name, the child name, the child count 6 and the failing
         // index.
         Object c_id = null;
         Object c_colonColon;
         try {
            c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
            c_colonColon = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "id", 6, 0, s);
         }
         Object c_cl;
         try {
            c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
            c_cl = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_4", 6, 1, s);
         }
         Object c_ctxArrow;
         try {
            c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
            c_ctxArrow = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "cl", 6, 2, s);
         }
         Object c_ty;
         try {
            c_ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
            c_ty = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_2", 6, 3, s);
         }
         Object c_semi;
         try {
            c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
            c_semi = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "ty", 6, 4, s);
         }
         Object a_silver_core_location;
         try {
            c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
            a_silver_core_location = null;
         } catch (final SilverException s) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_0", 6, 5, s);
         }
         try {
            // The location annotation is reified from the first annotation AST, whose name was
            // checked above.
            a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
         } catch (final SilverException s) {
            throw new AnnotationReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "silver:core:location", s);
         }
         return new PconstraintClassBodyItem(c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi, a_silver_core_location);
      }
      @Override
      public PconstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
         int counter = 0;
         final Object c_id = children[counter];
         counter++;
         final Object c_colonColon = children[counter];
         counter++;
         final Object c_cl = children[counter];
         counter++;
         final Object c_ctxArrow = children[counter];
         counter++;
         final Object c_ty = children[counter];
         counter++;
         final Object c_semi = children[counter];
         counter++;
         counter = 0;
         final Object a_silver_core_location = annos[counter];
         counter++;

         return new PconstraintClassBodyItem(c_id, c_colonColon, c_cl, c_ctxArrow, c_ty, c_semi, a_silver_core_location);
      }
      /**
       * Metadata used by the runtime: the production name, its nonterminal, its signature text,
       * six children and one annotation.
       */
      @Override public String getName() { return "silver:compiler:definition:core:constraintClassBodyItem"; }
      @Override public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() { return NClassBodyItem.nonterminalton; }
      @Override public String getTypeUnparse() { return "top::ClassBodyItem ::= id::Name '::' cl::ConstraintList '=>' ty::TypeExpr ';' "; }
      @Override public int getChildCount() { return 6; }
      @Override public int getAnnoCount() { return 1; }
      public String[] getOccursInh() { return PconstraintClassBodyItem.occurs_inh; }
      @Override public String[] getChildTypes() { return PconstraintClassBodyItem.childTypes; }
      @Override public Lazy[][] getChildInheritedAttributes() { return PconstraintClassBodyItem.childInheritedAttributes; }
   }

   /**
    * Single shared Prodleton returned by getProdleton.
    */
   public static final RTTIManager.Prodleton<PconstraintClassBodyItem> prodleton = new PconstraintClassBodyItem.Prodleton();

   @Override
   public RTTIManager.Prodleton<PconstraintClassBodyItem> getProdleton() { return PconstraintClassBodyItem.prodleton; }

   /**
    * Shared factory that builds nodes of this production through the NodeFactory interface.
    */
   public static final NodeFactory<NClassBodyItem> factory = new Factory();

   /**
    * invoke ignores originCtx and uses children 0 to 5 and annotations[0] positionally.
    */
   public static final class Factory extends NodeFactory<NClassBodyItem> {
      @Override
      public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            return new PconstraintClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
       }
      @Override
      public final AppTypeRep getType() {
         // FunctionTypeRep(6, {"location"}) stands for six positional arguments and one named
         // argument. Each AppTypeRep applies one argument type in order, and the last one supplies
         // the result type.
         return /* ClassBodyItem ::= Name ColonColon_t ConstraintList CtxArrow_t TypeExpr Semi_t [Location] */
                new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}),new BaseTypeRep("silver:compiler:definition:core:Name")),new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")),new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")),new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")),new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),new BaseTypeRep("silver:compiler:definition:core:Semi_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
      }
      /**
       * Printed form is the full production name.
       */
      @Override
      public final String toString() { return "silver:compiler:definition:core:constraintClassBodyItem"; }
   }
}
