/*
 * Defines the syntax-tree node for a type expression that applies a looked-up type alias to a
 * bracketed list of type arguments, and registers how its attributes are computed. Children are
 * stored unevaluated and forced on first access through the getChild_ methods, which cache the
 * forced value back into the field. All attribute equations live in static arrays shared by every
 * instance, and they are empty until initProductionAttributeDefinitions runs. The typerep equation
 * instantiates the alias's type scheme with the supplied arguments, and two error pieces report a
 * wrong argument count or missing arguments. The nested Prodleton rebuilds nodes from reflected
 * ASTs, and Factory builds them from plain child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final
class PaliasAppTypeExpr extends NTypeExpr {
            /**
             * Child positions used by getChild, getChildLazy and by the equations below, which
             * read child 0 through context.childAsIs(0) and child 1 through
             * context.childDecorated(1).
             */
            public static final int i_q = 0;
      public static final int i_tl = 1;
      /**
       * Indexed by child position and returned by getChildTypes; the entry for child 0 is null
       * while child 1 names BracketedTypeExprs.
       */
      public static final String[] childTypes = new String[] {
          null,
                "silver:compiler:definition:type:syntax:BracketedTypeExprs"
      };
    /**
     * Sizes every per-local array below; each local slot is addressed by an index constant from
     * Init, such as the ts and tlCount slots filled in initProductionAttributeDefinitions.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per synthesized attribute of NTypeExpr, shared by all instances; a slot stays null
   * unless initProductionAttributeDefinitions assigns it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * Row 1 is allocated in the static block for child tl, but row 0 is never allocated, so no
   * inherited-attribute equations are held for child q, which the equations read already
   * decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for both children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
  // Row size comes from the child's own inherited-attribute count, so the array matches whatever
  // NBracketedTypeExprs declares.
  childInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
}
  /**
   * childOriginInfo is accepted but not stored. childq and childtl may be unevaluated thunks or
   * finished values; nothing is forced here, so construction never evaluates either child.
   */
  public PaliasAppTypeExpr(final NOriginInfo childOriginInfo, final boolean givenRefCountOn, final Object childq, final Object childtl, final Object anno_silver_core_location) {
      super(givenRefCountOn, anno_silver_core_location);
      this.childQ = childq;
      this.childTl = childtl;
    }
    /**
     * Defaults reference counting to off while still accepting an origin argument.
     */
    public PaliasAppTypeExpr(final NOriginInfo childOriginInfo, final Object childq, final Object childtl, final Object anno_silver_core_location){
      this(childOriginInfo, false, childq, childtl, anno_silver_core_location);
    }
  /**
   * Passes a null origin and keeps the caller's reference-count flag.
   */
  public PaliasAppTypeExpr(final boolean givenRefCountOn, final Object childq, final Object childtl, final Object anno_silver_core_location){
      this(null, givenRefCountOn, childq, childtl, anno_silver_core_location);
    }
    /**
     * Shortest form, used by Factory, constructDirect and reify: null origin and reference
     * counting off.
     */
    public PaliasAppTypeExpr(final Object childq, final Object childtl, final Object anno_silver_core_location){
      this(null, false, childq, childtl, anno_silver_core_location);
    }
  private Object childQ;
  /**
   * common.Util.demand forces the stored object, and writing the result back means later calls
   * skip the evaluation. The cast requires child q to end up as a DecoratedNode, matching the
   * Decorated QNameType signature.
   */
  public final DecoratedNode getChild_q() {
    DecoratedNode undec_ = (DecoratedNode) common.Util.demand(childQ);
    childQ = undec_;
    return undec_;
  }
  private Object childTl;
  /**
   * Same force-and-cache step as getChild_q, but the cast expects an undecorated
   * NBracketedTypeExprs, which the runtime decorates when equations ask for it.
   */
  public final NBracketedTypeExprs getChild_tl() {
    NBracketedTypeExprs undec_ = (NBracketedTypeExprs) common.Util.demand(childTl);
    childTl = undec_;
    return undec_;
  }
  /**
   * Forces the requested child; any index other than 0 or 1 returns null without throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case i_q: return this.getChild_q();
      case i_tl: return this.getChild_tl();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it, so the caller may get a thunk before the first
   * getChild_ call and the forced value after it.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      case i_q: return childQ;
      case i_tl: return childTl;
      default: return null;
    }
  }
  /**
   * Every index falls to the default branch, so no child has a decoration site.
   */
  public final Lazy getChildDecSite(final int index) {
      switch (index) {
        default: return null;
      }
    }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * No bounds check: an index outside the array throws, and a slot that was never assigned returns
   * null.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public final Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  /**
   * Keeps child 0 as the decorated value it already is and takes child 1 in undecorated form, then
   * builds a fresh node that reuses this node's location annotation.
   */
  public Node evalUndecorate(final DecoratedNode decContext) {
    return new PaliasAppTypeExpr(decContext.childAsIsLazy(0), decContext.childUndecoratedLazy(1), this.anno_silver_core_location);
  }

  /**
   * Returning false tells the runtime never to call evalForward, and forwardInheritedAttributes is
   * therefore never consulted for forwarding.
   */
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward; it fails loudly instead of returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr erroneously claimed to forward");
    }
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public final boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  public final Lazy getLocal(final int childIndex) {
    return localAttributes[childIndex];
  }
  public final Lazy getLocalDecSite(final int childIndex) {
    return localDecSites[childIndex];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
      public final String getNameOfLocalAttr(final int attrIndex) {
      return occurs_local[attrIndex];
    }
  public final String getName() {
    return "silver:compiler:definition:type:syntax:aliasAppTypeExpr";
  }
  /**
   * Forces both children and unifies each one's runtime type with the declared child type; a
   * failed unification, or any Silver error during it, is rethrown inside a TraceException naming
   * the child, and success always yields the TypeExpr base type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), common.Reflection.getType(this.getChild_q())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", se);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), common.Reflection.getType(this.getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    catch (common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", se);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  /**
   * Must run before any node of this production is decorated, since until then the synthesized and
   * local slots are null. The collection-attribute blocks create the collection only when its slot
   * is empty and then append a piece, so running this method a second time would add every piece
   * again.
   */
  static void initProductionAttributeDefinitions() {
        // Joins q's unparse and tl's unparse with the String semigroup append, with no separator
        // inserted between them. Child 0 is read as-is because it is already decorated, while
        // child 1 is decorated on demand.
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType) /* q */, context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) /* tl */}, null);

      }
    };
        // Local ts: looks up the type named by q and takes the typeScheme of that lookup; the
        // typerep equation and the first error piece read its typerep and boundVars.
        localAttributes[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType) /* q.lookupType */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup) /* .typeScheme */;

      }
    };
        // typerep is performRenaming applied to ts.typerep with a substitution built from
        // ts.boundVars and tl.types. Both arguments are thunks, so the alias lookup runs only when
        // typerep is demanded. For an alias whose scheme binds two variables and two supplied
        // types, each bound variable is paired with the type in the same position. Count
        // mismatches are not handled here and are left to the errors pieces below.
        synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.type.PperformRenaming.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* ts */.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType) /* .typerep */;
          }
        }) /* ts.typerep */, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* ts */.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType) /* .boundVars */;
              }
            }) /* ts.boundVars */, context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) /* tl.types */);

          }
        }) /* zipVarsAndTypesIntoSubstitution(ts.boundVars, tl.types) */);

      }
    };
            // mentionedAliases is a collection attribute: the slot is created once, then this
            // production adds its own piece to it.
            if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
    	  	  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(
    	  	    Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    	  	((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).
    	  	  addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {

            common.OriginContext originCtx = context.originCtx;

            // Conses the full name of the looked-up type onto the mentionedAliases of its
            // declaration, so the result lists this alias first and then whatever its declaration
            // mentions.
            return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType) /* q.lookupType */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup) /* .fullName */;
              }
            }) /* q.lookupType.fullName */, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The declaration is decorated with this node as parent and a null
                // inherited-attribute array before mentionedAliases is read from it.
                return ((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType) /* q.lookupType */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup) /* .dcl */).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo) /* .mentionedAliases */;
              }
            }) /* q.lookupType.dcl.mentionedAliases */);

          }
        });

        // Local tlCount counts argument slots, both supplied and missing. For example, two
        // supplied types with one missing slot give 2 + 1 = 3.
        localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_263_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        common.OriginContext originCtx = context.originCtx;
        // The length result is cast to Integer before adding, so tl.types must be a list that the
        // Length instance accepts and missingCount must be an Integer.
        return ((java.lang.Integer)((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) /* tl.types */}, null)) + ((java.lang.Integer)context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)) /* length(tl.types) + tl.missingCount */;

      }
    };
          // First errors piece: adds one err when tlCount differs from the number of bound
          // variables in ts. Because tlCount includes missing slots, a partial application with
          // the correct total slot count passes this check, and only the second piece below
          // reports it.
          if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
    	  	  synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(
    	  	    Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    	  	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).
    	  	  addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {

            common.OriginContext originCtx = context.originCtx;

            // The neq comparison receives tlCount lazily and the bound-variable length as a thunk,
            // so ts is looked up only while this piece is evaluated.
            return ((java.lang.Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_263_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* tlCount */, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* ts */.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType) /* .boundVars */;
                  }
                }) /* ts.boundVars */}, null);
              }
            }) /* length(ts.boundVars) */}, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error location comes from the term that was decorated to make this context,
                // so the message points at the whole alias application.
                return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The message is built by nested appends, for example an alias with 2 bound
                    // variables given 3 arguments yields the full name followed by " expects 2
                    // type arguments, but there are 3 supplied here.".
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType) /* q.lookupType */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup) /* .fullName */;
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" expects "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((common.NodeFactory<java.lang.Integer>)common.Util.<common.NodeFactory<java.lang.Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* ts */.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType) /* .boundVars */;
                  }
                }) /* ts.boundVars */}, null);
                  }
                }) /* length(ts.boundVars) */}, null);
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" type arguments, but there are "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_263_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr) /* tlCount */}, null);
                  }
                }) /* toString(tlCount) */, new common.StringCatter(" supplied here.")}, null);
                  }
                })}, null);
                  }
                })}, null);
              }
            })}, null);
              }
            })}, null);
                  }
                }));
              }
            }), ConsCell.nil) : ConsCell.nil;

          }
        });
              // Second errors piece, added to the same errors collection: reports partial
              // application whenever tl.missingCount is greater than zero, independent of the
              // count check above, so both errors can appear for one node.
              if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
    	  	  synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(
    	  	    Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    	  	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).
    	  	  addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {

            common.OriginContext originCtx = context.originCtx;
            // The gt comparison uses the Integer Ord instance with a boxed zero; a missingCount of
            // 0 yields the empty list.
            return ((java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs) /* tl.missingCount */, Integer.valueOf(0)}, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Unlike the count error, this location is taken from child tl, so the message
                    // points at the argument list rather than the whole expression.
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The message starts with the alias's full name from the same lookup used for
                    // ts, followed by the fixed partial-application text.
                    return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType) /* q.lookupType */).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup) /* .fullName */;
                  }
                }), new common.StringCatter(" is a type alias and cannot be partially applied.")}, null);
                  }
                }));
              }
            }), ConsCell.nil) : ConsCell.nil;

          }
        });

    }
  /**
   * Runtime type information for this production, used by reflection to rebuild and describe
   * nodes.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PaliasAppTypeExpr> {
    public Prodleton() {
      super();
    }
    /**
     * Checks run in a fixed order before any child is reified: the expected result type must unify
     * with TypeExpr, there must be exactly two child ASTs, and the annotation names must equal the
     * single expected location name. Each child is then reified against its declared type, and a
     * failure is rethrown with the child's name, the child count and the child's position.
     */
    public PaliasAppTypeExpr reify(final NAST origAST, final ConsCell rules, common.TypeRep resultType, NAST[] childASTs, final String[] anno_missingNames_, final NAST[] anno_missingASTs_) {
      // Enforced only when Java assertions are enabled; otherwise mismatched arrays pass through
      // to the name check.
      assert(anno_missingNames_.length == anno_missingASTs_.length);
      Object anno_silver_core_location_ = null;
      {
        // The annotation-name check further down guarantees exactly one entry, so index 0 of this
        // array holds the location AST.
        final NAST[] anno_otherASTs_ = anno_missingASTs_;

                    common.TypeRep UNIFY_givenType_ = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
    if (!common.TypeRep.unify(resultType, UNIFY_givenType_))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + UNIFY_givenType_.toString() + " production silver:compiler:definition:type:syntax:aliasAppTypeExpr AST.");
if (childASTs.length != 2)
      throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
    {
    final String[] expectedAnnotationNames = {"silver:core:location"};
    if (!Arrays.equals(anno_missingNames_, expectedAnnotationNames))
       throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected "
            + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
            + common.Util.namesToString(anno_missingNames_, "none") + ".");
    }
                    Object childq_ = null;
                    Object childtl_ = null;
                    try {
          // Child q is reified with a Decorated type, matching the cast in getChild_q.
          childq_ = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), childASTs[0]);
        } catch (common.exceptions.SilverException se) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "q", 2, 0, se);
        }
                    try {
          childtl_ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
        } catch (common.exceptions.SilverException se) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "tl", 2, 1, se);
        }
    try {
      anno_silver_core_location_ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), anno_otherASTs_[0]);
    } catch (common.exceptions.SilverException se) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "silver:core:location", se);
    }

        return new PaliasAppTypeExpr(childq_, childtl_, anno_silver_core_location_);
      }
    }
    /**
     * Reads children in the order q then tl, and the first annotation as location; no lengths are
     * checked, so arrays shorter than expected throw.
     */
    public final PaliasAppTypeExpr constructDirect(final Object[] originalChildren, final Object[] originalAnnotations) {
      int index = 0;
      final Object constructorParameter_childq_ = originalChildren[index++];
      final Object constructorParameter_childtl_ = originalChildren[index++];
      index = 0;
      final Object constructorParameter_anno_silver_core_location_ = originalAnnotations[index++];
      return new PaliasAppTypeExpr(constructorParameter_childq_, constructorParameter_childtl_, constructorParameter_anno_silver_core_location_);
    }
    public final String getName() {
      return "silver:compiler:definition:type:syntax:aliasAppTypeExpr";
    }
  public final common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    public final String getTypeUnparse() {
    // Human-readable signature of the production, showing q as decorated with env and tl as plain.
    return "top::TypeExpr ::= q::Decorated QNameType with {env} tl::BracketedTypeExprs ";
  }
    public final int getChildCount() {
      return 2;
    }
    /**
     * Matches the single location annotation checked by reify and read by constructDirect and
     * Factory.
     */
    public final int getAnnoCount() {
      return 1;
    }
  public final String[] getOccursInh() {
    return occurs_inh;
  }
  public final String[] getChildTypes() {
    return childTypes;
  }
  public final Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

  }
  public final common.RTTIManager.Prodleton<PaliasAppTypeExpr> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared descriptor returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PaliasAppTypeExpr> prodleton = new Prodleton();
  /**
   * Shared factory that builds nodes from child and annotation arrays.
   */
  public static final common.NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeExpr> {
    /**
     * originCtx is not used; children[0] becomes q, children[1] becomes tl, and annotations[0]
     * becomes the location.
     */
    public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaliasAppTypeExpr(children[0], children[1], annotations[0]);
    }

    /**
     * Describes the constructor as a curried function: FunctionTypeRep with two positional
     * parameters and the named location parameter, applied in turn to Decorated QNameType,
     * BracketedTypeExprs and Location, and producing TypeExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
                new AppTypeRep(
                  new AppTypeRep(
                    new AppTypeRep(
                      new FunctionTypeRep(2, new String[]{"location"}),
                      new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType"))
                    ),
                    new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")
                  ),
                  new BaseTypeRep("silver:core:Location")
                ),
                new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")
              );
    }

    /**
     * Returns the production's full name, the same string getName reports.
     */
    public final String toString() {
      return "silver:compiler:definition:type:syntax:aliasAppTypeExpr";
    }

  }
}
