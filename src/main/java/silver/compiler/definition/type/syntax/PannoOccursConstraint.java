/*
 * Represents one parsed constraint of the form `annotation <name> <type args> occurs on <type>` as
 * a tree node with six children and a location annotation, and defines how that node's attributes
 * are computed. Children are stored as possibly unevaluated objects. The typed getters force them
 * on first access and cache the result. Equations live in static tables shared by every instance,
 * and their slots stay null until initProductionAttributeDefinitions fills them. The equations
 * look the name up as an attribute, check that it is an annotation and that the supplied type
 * arguments match its bound variables in number and kind, and from the looked-up type scheme build
 * a context entry and an occurs declaration. Nodes are built directly through the constructors,
 * from positional arrays through Factory, or through Prodleton from reflected ASTs or raw arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.RTTIManager;

import silver.compiler.definition.type.NKind;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Extends NConstraint, which receives the uniqueness flag and the location annotation from the
 * primary constructor. Everything specific to this production lives in the static tables below and
 * in the six child fields.
 */
public final class PannoOccursConstraint extends NConstraint {
  /**
   * Positions of the six children, in the order the constructors, reify and constructDirect take
   * them. getChild, getChildLazy and childTypes all index by these constants. _G_5, _G_2 and _G_1
   * are the keyword children at positions 0, 3 and 4.
   */
  public static final int i__G_5 = 0 ;
  public static final int i_at = 1 ;
  public static final int i_attl = 2 ;
  public static final int i__G_2 = 3 ;
  public static final int i__G_1 = 4 ;
  public static final int i_t = 5 ;
  /**
   * Declared type of each child by position. The keyword positions 0, 3 and 4 hold null. Positions
   * 1, 2 and 5 name the nonterminal types QName, BracketedOptTypeExprs and TypeExpr, which are the
   * only children that get inherited-attribute rows.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * Number of locals this production declares. It sizes every per-local table below, so
   * occurs_local, localAttributes, localDecSites, localInheritedAttributes, localIsForward and
   * localInhContextTypeVars share one index space, keyed by the Init constants used in
   * initProductionAttributeDefinitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint ;
  /**
   * Local names by index, read back by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation for each synthesized attribute of Constraint, indexed by that nonterminal's attribute
   * numbers. Because the array is static, filling a slot once in
   * initProductionAttributeDefinitions defines the attribute for every node of this production. A
   * slot with no equation stays null, and getSynthesized returns that null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NConstraint.num_syn_attrs] ;
  /**
   * Per-child arrays of inherited-attribute equations, one row per child position. The static
   * block allocates only rows 1, 2 and 5, each sized by that child type's inherited-attribute
   * count, so the keyword rows at 0, 3 and 4 remain null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][] ;
  /**
   * Equations for the locals (dcl, fName, atTypeScheme, the rewrite substitution, attrTy and
   * instDcl). initProductionAttributeDefinitions installs them, and getLocal returns them by key.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs] ;
  /**
   * Declaration-site equations per local, returned by getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs] ;
  /**
   * Inherited-attribute equations supplied to each local, by local index; a local with none keeps
   * a null row.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][] ;
  /**
   * Inherited equations for a forward. Since hasForward returns false, this production never
   * forwards, and the table is only handed out by getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NConstraint.num_inh_attrs] ;
  /**
   * Whether each local is a forward. Java initialises every entry to false, and getLocalIsForward
   * reads them by key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs] ;

  /**
   * One entry per child position, each -1; the six values line up with i__G_5 through i_t.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};

  /**
   * Same kind of entry for locals, sized to num_local_attrs and left at Java's default of 0 for
   * each.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Rows are allocated only for children that can carry inherited attributes. Each length comes
    // from that child's nonterminal, so an equation can be stored at the nonterminal's own
    // attribute index.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }
  /**
   * Child slots. Each may hold an unevaluated value until its getter forces it. The getter then
   * writes the forced result back, so later reads skip the demand, while getChildLazy sees
   * whichever form is currently stored.
   */
  private Object childAnnotationKw;
  private Object childAt;
  private Object childAttl;
  private Object childOccursKw;
  private Object childOnKw;
  private Object childT;

  /**
   * Primary constructor. The six children are kept exactly as passed, possibly as thunks, and
   * forced only when a getter, getChild or getType asks for them. The uniqueness flag and the
   * location go to NConstraint.
   */
  public PannoOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object annotationKw, final Object at, final Object attl, final Object occursKw, final Object onKw, final Object t, final Object location) {
    super(isUniqueInvocation, location);
    this.childAnnotationKw = annotationKw;
    this.childAt = at;
    this.childAttl = attl;
    this.childOccursKw = occursKw;
    this.childOnKw = onKw;
    this.childT = t;

  }

  /**
   * Overload that marks the node as not a unique invocation and keeps the given origin.
   */
  public PannoOccursConstraint(final NOriginInfo origin, final Object annotationKw, final Object at, final Object attl, final Object occursKw, final Object onKw, final Object t, final Object location) {
    this(origin, false, annotationKw, at, attl, occursKw, onKw, t, location);
  }

  /**
   * Overload with a null origin that keeps the caller's uniqueness flag.
   */
  public PannoOccursConstraint(final boolean isUniqueInvocation, final Object annotationKw, final Object at, final Object attl, final Object occursKw, final Object onKw, final Object t, final Object location) {
    this(null, isUniqueInvocation, annotationKw, at, attl, occursKw, onKw, t, location);
  }

  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. It chains through
   * the two overloads above, giving a null origin and isUniqueInvocation false.
   */
  public PannoOccursConstraint(final Object annotationKw, final Object at, final Object attl, final Object occursKw, final Object onKw, final Object t, final Object location) {
    this(null, annotationKw, at, attl, occursKw, onKw, t, location);
  }

  /**
   * Forces the annotation keyword child through common.Util.demand, caches the forced value in the
   * field and returns it cast to the terminal type. If the stored value is of another type, the
   * cast throws ClassCastException. The remaining getters follow the same force-and-cache pattern.
   */
  public final silver.compiler.definition.core.TAnnotation_kwd getChild__G_5() {
    final silver.compiler.definition.core.TAnnotation_kwd result = (silver.compiler.definition.core.TAnnotation_kwd) common.Util.demand(childAnnotationKw);
    childAnnotationKw = result;
      return result;
  }

  /**
   * Returns the attribute name as an undecorated QName. The equations reach its decorated form,
   * with lookupAttribute and name, through the context as childDecorated(1) rather than through
   * this getter.
   */
  public final silver.compiler.definition.core.NQName getChild_at() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(childAt);
    childAt = result;
      return result;
  }

  /**
   * Forces and caches the type-argument list at position 2; the equations read its types,
   * missingCount and unparse through the decorated child.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(childAttl);
    childAttl = result;
      return result;
  }

  /**
   * Forces and caches the occurs keyword at position 3; it feeds only getType, getChild and
   * undecoration, not any equation.
   */
  public final silver.compiler.definition.core.TOccurs_kwd getChild__G_2() {
    final silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd) common.Util.demand(childOccursKw);
    childOccursKw = result;
      return result;
  }

  /**
   * Forces and caches the on keyword at position 4, with the same limited use as the other
   * keywords.
   */
  public final silver.compiler.definition.core.TOn_kwd getChild__G_1() {
    final silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(childOnKw);
    childOnKw = result;
      return result;
  }

  /**
   * Forces and caches the type the annotation is said to occur on, position 5; its typerep feeds
   * the context entry and the occurs declaration.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(childT);
    childT = result;
      return result;
  }

  /**
   * Forcing accessor by position. An index outside 0..5 returns null rather than throwing. For
   * example, getChild(i_at) forces position 1 and returns the QName, which is also cached in
   * childAt.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i__G_5:
      return getChild__G_5();
    case i_at:
      return getChild_at();
    case i_attl:
      return getChild_attl();
    case i__G_2:
      return getChild__G_2();
    case i__G_1:
      return getChild__G_1();
    case i_t:
      return getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the stored slot without forcing it. The value may still be a thunk, or already the
   * forced node if a getter ran earlier. An index outside 0..5 returns null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i__G_5:
      return childAnnotationKw;
    case i_at:
      return childAt;
    case i_attl:
      return childAttl;
    case i__G_2:
      return childOccursKw;
    case i__G_1:
      return childOnKw;
    case i_t:
      return childT;
      default: return null;
    }
  }

  /**
   * No child of this production has a declaration-site equation, so every index, valid or not,
   * returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Fixed at six, matching i__G_5 through i_t, the child count reify checks and
   * Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Looks up the shared equation by synthesized-attribute index. An index with no equation yields
   * null, and one at or beyond NConstraint.num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Returns the inherited equations for a local's key, or null for a local whose row was never
   * set.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns the row for a child position. Positions 0, 3 and 4 give null, since only rows 1, 2 and
   * 5 were allocated.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Builds an undecorated copy. The three nonterminal children come from the context's undecorated
   * lazies for positions 1, 2 and 5, while the keyword children and the location are reused from
   * this node as stored. The copy uses the shortest constructor, so it is not a unique invocation
   * and has a null origin.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PannoOccursConstraint(childAnnotationKw, context.childUndecoratedLazy(1), context.childUndecoratedLazy(2), childOccursKw, childOnKw, context.childUndecoratedLazy(5), anno_silver_core_location);
  }

  /**
   * This production never forwards, so evalForward is not expected to be asked for a forward tree.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward; it throws an internal error naming the production
   * instead of returning a node.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:annoOccursConstraint erroneously claimed to forward");
  }

  /**
   * Always the shared static table; it is never filled here because no forward exists.
   */
  @Override
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  /**
   * Reads the shared flag for a local key; an out-of-range key throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  /**
   * Returns the shared local equation for a key, null if none was installed.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Returns the declaration-site equation for a local, null when the slot was never set.
   */
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Same count that sizes every local table, so valid keys run from 0 to this value minus one.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Looks up the stored name for a local index in occurs_local.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Full production name, the same string that Prodleton.getName and Factory.toString report.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:annoOccursConstraint";
  }

  /**
   * Forces every child in order 0 to 5 and unifies its runtime type with the declared one. A
   * failed unification raises SilverInternalError. Any SilverException from forcing or unifying is
   * wrapped in a TraceException naming the child, so the first bad child stops the check. Once all
   * six pass, the result is the plain Constraint type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), common.Reflection.getType(getChild__G_5())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_at())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_2())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_1())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    // Constraint takes no type parameters, so the returned type does not depend on anything bound
    // by the unifications above.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }

  /**
   * Installs this production's equations into the static tables. Each Lazy receives the decorated
   * node as its context only when evaluated, so one set of equations serves every instance. The
   * bodies refer to children, locals and inherited attributes only by index, so nothing they name
   * is computed while this method runs.
   */
  static void initProductionAttributeDefinitions() {

	// unparse is built as 'annotation ' ++ at.unparse ++ attl.unparse ++ ' occurs on ' ++
	// t.unparse through nested appends. Each tail sits in a thunk, so the right-hand parts are
	// evaluated only when the string is demanded. With at unparsing to x and t to Expr, the text
	// reads annotation x, then attl's text directly after it with no added space, then occurs on
	// Expr.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            new common.StringCatter("annotation "),

            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                  context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),

                  new common.Thunk(new common.Thunk.Evaluable() {

                    @Override
                    public final Object eval() {
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                        context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),

                        new common.Thunk(new common.Thunk.Evaluable() {

                          @Override
                          public final Object eval() {
                            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                              new common.StringCatter(" occurs on "),

                              context.childDecoratedSynthesizedLazy(5, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)
                            }, null);
                          }
                        })
                      }, null);
                    }
                  })
                }, null);
              }
            })
          }, null);
        }
      };

	// contexts is a one-element list holding an annotation-occurs context. It is built from the
	// attribute's full name, the supplied type arguments, the renamed attribute type attrTy
	// (undecorated) and t's type representation. The cons cell is made eagerly, but its element
	// stays a thunk, so the lookups behind fName and attrTy run only when the element is
	// inspected.
	synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new silver.compiler.definition.type.PannoOccursContext(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
            }
          }), common.ConsCell.nil);
        }
      };

	// dcl is the declaration found when at is looked up as an attribute. The second error piece
	// reads isAnnotation from it, but only after confirming that the lookup found something.
	localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return ((common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
        }
      };

	// fName is the lookup's full name. It names the attribute in the context entry, in the 'is not
	// an annotation' message and in the occurs declaration passed to occursInstDcl.
	localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return ((common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
      };

	// The errors collection is created on first contribution. Whichever block meets an empty slot
	// installs the CAerrors, and every block then appends its own piece. The same guard precedes
	// each piece, so the blocks do not depend on one another's order.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // First piece passes on the errors that the QName's attribute lookup itself reports,
          // unchanged.
          return ((common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        }
      });

	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Reports only when the lookup succeeded and the found declaration is not an annotation.
          // The && short-circuits, so dcl is never inspected for a failed lookup, whose errors
          // come from the piece above. For an attribute with full name g:a, the message reads g:a
          // is not an annotation, using fName rather than the name as written.
          return ((java.lang.Boolean)(((common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && !((java.lang.Boolean)(context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo))).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  // The error is placed at the location annotation of the QName term that was
                  // decorated, not at the whole constraint.
                  return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1))).getAnno_silver_core_location();
                }
              }), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                    context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint),

                    new common.StringCatter(" is not an annotation")
                  }, null);
                }
              }));
            }
          }), common.ConsCell.nil):common.ConsCell.nil;
        }
      });

	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Fires when attl's missingCount is greater than 0. Whatever the count, at most one
          // error is produced: a count of 2 still gives the single message, placed at attl's own
          // location.
          return ((java.lang.Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),

            java.lang.Integer.valueOf(0)
          }, null)).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(2))).getAnno_silver_core_location();
                }
              }), new common.StringCatter("Annotation type arguments cannot contain _"));
            }
          }), common.ConsCell.nil):common.ConsCell.nil;
        }
      });

	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	// Arity check first; only when the counts agree are the kinds compared.
	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Compares the number of bound variables in the attribute's type scheme with the number
          // of supplied type arguments. For a scheme with 2 bound variables and 1 argument, the
          // lengths 2 and 1 differ, and the message reads <name> expects 2 type variables, but 1
          // were provided.
          return ((java.lang.Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                return ((common.NodeFactory)(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                  new common.Thunk(new common.Thunk.Evaluable() {

                    @Override
                    public final Object eval() {
                      return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                    }
                  })
                }, null);
              }
            }),

            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                return ((common.NodeFactory)(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                  context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                }, null);
              }
            })
          }, null)).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  // Arity and kind errors both point at the QName's location, not at the
                  // type-argument list.
                  return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1))).getAnno_silver_core_location();
                }
              }), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  // The message uses the QName's name attribute, the name as written, whereas the
                  // 'is not an annotation' message uses the resolved fName.
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                    context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),

                    new common.Thunk(new common.Thunk.Evaluable() {

                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                          new common.StringCatter(" expects "),

                          new common.Thunk(new common.Thunk.Evaluable() {

                            @Override
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                new common.Thunk(new common.Thunk.Evaluable() {

                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                      new common.Thunk(new common.Thunk.Evaluable() {

                                        @Override
                                        public final Object eval() {
                                          return ((common.NodeFactory)(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                            new common.Thunk(new common.Thunk.Evaluable() {

                                              @Override
                                              public final Object eval() {
                                                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                              }
                                            })
                                          }, null);
                                        }
                                      })
                                    }, null);
                                  }
                                }),

                                new common.Thunk(new common.Thunk.Evaluable() {

                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                      new common.StringCatter(" type variables, but "),

                                      new common.Thunk(new common.Thunk.Evaluable() {

                                        @Override
                                        public final Object eval() {
                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                            new common.Thunk(new common.Thunk.Evaluable() {

                                              @Override
                                              public final Object eval() {
                                                return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                                  new common.Thunk(new common.Thunk.Evaluable() {

                                                    @Override
                                                    public final Object eval() {
                                                      return ((common.NodeFactory)(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                                        context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                                                      }, null);
                                                    }
                                                  })
                                                }, null);
                                              }
                                            }),

                                            new common.StringCatter(" were provided.")
                                          }, null);
                                        }
                                      })
                                    }, null);
                                  }
                                })
                              }, null);
                            }
                          })
                        }, null);
                      }
                    })
                  }, null);
                }
              }));
            }
          }), common.ConsCell.nil):(((java.lang.Boolean)(((common.NodeFactory)(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // Maps each bound variable to its kind by decorating the TyVar with this context
                // and no inherited attributes, then reading kindrep. The list is compared through
                // Eq on lists of Kind with neq, so any position whose kinds differ raises the
                // error.
                return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                  new common.NodeFactory<NKind>() {

                    @Override
                    public final NKind invoke(final common.OriginContext originCtx, final Object[] tyVarArgs, final Object[] namedArgs) {
                      return (NKind)((common.Decorable)common.Util.demandIndex(tyVarArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                    }

                    @Override
                    public final common.TypeRep getType() {
                      // Reports this lambda's run-time type as a one-argument function from TyVar
                      // to Kind.
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                    }

                    @Override
                    public final String toString() {
                      // Label for the lambda when it is printed, giving its source position.
                      return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:213:16";
                    }
                  },

                  new common.Thunk(new common.Thunk.Evaluable() {

                    @Override
                    public final Object eval() {
                      return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                    }
                  })
                }, null);
              }
            }),

            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // Kinds of the supplied type arguments, each Type decorated the same way and read
                // through kindrep. This branch runs only after the arity test, so both lists have
                // the same length here.
                return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                  new common.NodeFactory<NKind>() {

                    @Override
                    public final NKind invoke(final common.OriginContext originCtx, final Object[] typeArgs, final Object[] namedArgs) {
                      return (NKind)((common.Decorable)common.Util.demandIndex(typeArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                    }

                    @Override
                    public final common.TypeRep getType() {
                      // One-argument function type from Type to Kind, the counterpart of the TyVar
                      // lambda above.
                      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                    }

                    @Override
                    public final String toString() {
                      return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:213:59";
                    }
                  },

                  context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                }, null);
              }
            })
          }, null))).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(1))).getAnno_silver_core_location();
                }
              }), new common.Thunk(new common.Thunk.Evaluable() {

                @Override
                public final Object eval() {
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                    context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),

                    new common.Thunk(new common.Thunk.Evaluable() {

                      @Override
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                          new common.StringCatter(" has kind "),

                          new common.Thunk(new common.Thunk.Evaluable() {

                            @Override
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                new common.Thunk(new common.Thunk.Evaluable() {

                                  @Override
                                  public final Object eval() {
                                    return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

                                      @Override
                                      public final Object eval() {
                                        // The expected kind is rebuilt from the bound variables'
                                        // kinds by folding arrowKind from the right onto starKind,
                                        // and prettyKind then renders it. With kinds k1 and k2
                                        // this gives arrowKind(k1, arrowKind(k2, starKind)). With
                                        // no bound variables it would be starKind alone.
                                        return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.ParrowKind.factory, new common.Thunk(new common.Thunk.Evaluable() {

                                          @Override
                                          public final Object eval() {
                                            return new silver.compiler.definition.type.PstarKind(false);
                                          }
                                        }), new common.Thunk(new common.Thunk.Evaluable() {

                                          @Override
                                          public final Object eval() {
                                            return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                              new common.NodeFactory<NKind>() {

                                                @Override
                                                public final NKind invoke(final common.OriginContext originCtx, final Object[] tyVarKindArgs, final Object[] namedArgs) {
                                                  return (NKind)((common.Decorable)common.Util.demandIndex(tyVarKindArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                                                }

                                                @Override
                                                public final common.TypeRep getType() {
                                                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                                                }

                                                @Override
                                                public final String toString() {
                                                  return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:215:77";
                                                }
                                              },

                                              new common.Thunk(new common.Thunk.Evaluable() {

                                                @Override
                                                public final Object eval() {
                                                  return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                }
                                              })
                                            }, null);
                                          }
                                        })));
                                      }
                                    }));
                                  }
                                }),

                                new common.Thunk(new common.Thunk.Evaluable() {

                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                      new common.StringCatter("but type variable(s) have kind(s) "),

                                      new common.Thunk(new common.Thunk.Evaluable() {

                                        @Override
                                        public final Object eval() {
                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                            new common.Thunk(new common.Thunk.Evaluable() {

                                              @Override
                                              public final Object eval() {
                                                // The actual kinds are rendered one per type
                                                // argument and joined with ', ', then a full stop is
                                                // appended. For example, two arguments with kinds
                                                // shown as K1 and K2 end the message with K1, K2.
                                                return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter(", "), new common.Thunk(new common.Thunk.Evaluable() {

                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{
                                                      new common.Thunk(new common.Thunk.Evaluable() {

                                                        @Override
                                                        public final Object eval() {
                                                          // prettyKind is composed after the kindrep lambda,
                                                          // so each argument is decorated, its kind read and
                                                          // the kind rendered in a single mapped step.
                                                          return common.Util.uncheckedCast(silver.core.Pcompose.invoke(new common.OriginContext(context.getNode(), null), silver.compiler.definition.type.PprettyKind.factory, new common.NodeFactory<NKind>() {

                                                            @Override
                                                            public final NKind invoke(final common.OriginContext originCtx, final Object[] typeKindArgs, final Object[] namedArgs) {
                                                              return (NKind)((common.Decorable)common.Util.demandIndex(typeKindArgs, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                                            }

                                                            @Override
                                                            public final common.TypeRep getType() {
                                                              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
                                                            }

                                                            @Override
                                                            public final String toString() {
                                                              return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:216:86";
                                                            }
                                                          }));
                                                        }
                                                      }),

                                                      context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                                                    }, null);
                                                  }
                                                }));
                                              }
                                            }),

                                            new common.StringCatter(".")
                                          }, null);
                                        }
                                      })
                                    }, null);
                                  }
                                })
                              }, null);
                            }
                          })
                        }, null);
                      }
                    })
                  }, null);
                }
              }));
            }
          }), common.ConsCell.nil):common.ConsCell.nil);
        }
      });

	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Last piece passes on t's errorsKindStar unchanged. Unlike the pieces above, it does
          // not consult the attribute lookup.
          return context.childDecorated(5).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      });

	// The looked-up attribute's type scheme. Its boundVars drive the arity and kind checks and the
	// rewrite substitution, and its typerep is the type renamed into attrTy.
	localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return ((common.DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
        }
      };

	// Zips the scheme's bound variables with the supplied type arguments, position by position,
	// into a substitution. The equation does not consult the arity or kind errors above; those are
	// reported separately.
	localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
            }
          }), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
        }
      };

	// The attribute's type with its bound variables renamed by the rewrite substitution. For
	// example, a scheme with bound variable a, given type arguments [Integer], gives a rewrite
	// mapping a to Integer, and attrTy is the scheme's type with Integer in place of a.
	localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return silver.compiler.definition.type.PperformRenaming.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {

            @Override
            public final Object eval() {
              return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
            }
          }), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)));
        }
      };

	// Decorates the inherited constraintPos, takes its occursInstDcl function and applies it to
	// fName, t's type, attrTy, the inherited grammar name and this node's location. The
	// declaration therefore depends on the position value the parent supplies, not just on this
	// constraint's own children.
	localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          return ((common.NodeFactory)((common.Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{
            context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint),

            context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),

            common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)),

            context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint),

            new common.Thunk(new common.Thunk.Evaluable() {

              @Override
              public final Object eval() {
                // The location comes from the undecorated term behind this context, which is the
                // location annotation of the whole constraint rather than of any child.
                return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
              }
            })
          }, null);
        }
      };

	// occursDefs uses the same create-on-first-piece guard as errors, with its own collection
	// type.
	if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    }

	((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;

          // Contributes exactly one occurs definition, the undecorated instDcl, as a one-element
          // list.
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)), common.ConsCell.nil);
        }
      });

  }

  /**
   * Shared factory instance used to build this production from positional arrays.
   */
  public static final common.NodeFactory<NConstraint> factory = new Factory();

  /**
   * Every instance reports the same static Prodleton.
   */
  @Override
  public RTTIManager.Prodleton<PannoOccursConstraint> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PannoOccursConstraint> prodleton = new Prodleton();

  /**
   * Runtime description of the production. It rebuilds nodes from reflected ASTs or raw arrays and
   * reports the production's name, signature, child and annotation counts, and tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PannoOccursConstraint> {
    /**
     * Checks, in order, that the requested result type unifies with Constraint, that there are
     * exactly six child ASTs and that the annotation names are exactly silver:core:location. The
     * first mismatch throws SilverError. Each child is then reified against its declared type and
     * the location against Location. A failure is rethrown naming the child, its position and the
     * total of 6.
     */
    @Override
    public PannoOccursConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:type:syntax:annoOccursConstraint AST.");
      // Six is the fixed child count, the same as getNumberOfChildren.
      if (childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:annoOccursConstraint expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation is rejected. Two annotations fail even if one of them is location.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)){
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:annoOccursConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

	Object annotationKw = null;
	try {
        // Keyword children are reified as well, against their terminal types, so a malformed
        // keyword AST fails here like any other child.
        annotationKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[0]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_5", 6, 0, __e);
      }
	Object at = null;
	try {
        at = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "at", 6, 1, __e);
      }
	Object attl = null;
	try {
        attl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "attl", 6, 2, __e);
      }
	Object occursKw = null;
	try {
        occursKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_2", 6, 3, __e);
      }
	Object onKw = null;
	try {
        onKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "_G_1", 6, 4, __e);
      }
	Object t = null;
	try {
        t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch(common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "t", 6, 5, __e);
      }
      // The single annotation is read from position 0, which the name check above guarantees is
      // location.
      Object location = null;
      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", "silver:core:location", e);
      }
      // Built with the shortest constructor, so a reified node has a null origin and is not a
      // unique invocation.
      return new PannoOccursConstraint(annotationKw, at, attl, occursKw, onKw, t, location);
    }

    /**
     * Takes the children in declaration order from children[0..5] and the location from annos[0],
     * resetting counter between the two arrays. Lengths are not checked: shorter arrays throw
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    @Override
    public PannoOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object annotationKw = children[counter];
      counter++;
      Object at = children[counter];
      counter++;
      Object attl = children[counter];
      counter++;
      Object occursKw = children[counter];
      counter++;
      Object onKw = children[counter];
      counter++;
      Object t = children[counter];
      counter++;
	  counter = 0;
      Object location = annos[counter];
      counter++;
      return new PannoOccursConstraint(annotationKw, at, attl, occursKw, onKw, t, location);
    }
    /**
     * Same production name as PannoOccursConstraint.getName.
     */
    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:annoOccursConstraint"; }
    /**
     * Links back to the shared description of the Constraint nonterminal.
     */
    @Override
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }
    /**
     * Signature text with the six children and the result named top, matching the child order used
     * throughout.
     */
    @Override
    public String getTypeUnparse() {
      return "top::Constraint ::= 'annotation' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' t::TypeExpr ";
    }
    /**
     * Agrees with getNumberOfChildren and the length check in reify.
     */
    @Override
    public int getChildCount() { return 6; }
    /**
     * One annotation, location, as reify and Factory expect.
     */
    @Override
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    /**
     * The same static array as PannoOccursConstraint.childTypes, with null at the keyword
     * positions.
     */
    @Override
    public String[] getChildTypes() { return childTypes; }
    /**
     * Hands out the same static per-child rows, so rows 0, 3 and 4 are null here too.
     */
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * Positional builder that passes children[0..5] in child order and annotations[0] as location to
   * the shortest constructor.
   */
  public static final class Factory extends common.NodeFactory<NConstraint> {
    @Override
    public final NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    /**
     * Curried function type with six positional parameters, in child order, and one named
     * parameter, location, ending in Constraint. The innermost FunctionTypeRep is applied to each
     * parameter type in turn, then to Location, then to the result type.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location", }), new common.BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
    /**
     * Printed form of the factory, the full production name.
     */
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:annoOccursConstraint"; }
  }
}
