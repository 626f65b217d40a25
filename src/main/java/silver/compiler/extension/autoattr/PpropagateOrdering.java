/*
 * Defines an ordering attribute with a propagate statement that forwards to one equation it
 * builds. The node holds two attribute names as strings, inh and keySyn, and the decorated QName
 * syn. evalForward assembles `out.syn = case out.inh of | prod(a2, b2, ...) -> chained child
 * comparisons | _ -> silver:core:compare(out.keySyn, out.inh.keySyn) end;`, taking out, prod and
 * the children from the enclosing signature through the inherited frame attribute. Each tree node
 * sits in a thunk, so the signature and environment are read only on demand. The Prodleton and
 * Factory rebuild nodes in child order inh, keySyn, syn, plus one location.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.Pfoldr1;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * A ProductionStmt node whose three children stay lazy until they are forced. The static tables
 * below are shared by every instance and are indexed by attribute or local number, while the
 * instance fields hold only the children. Because hasForward is true, most behaviour comes from
 * the tree built in evalForward. The class itself answers unparse, the topName local, the
 * reflective type check and undecorating.
 */
public final class PpropagateOrdering extends NProductionStmt {
  /**
   * Child index constants: 0 is the inh attribute name, 1 the key attribute name and 2 the
   * decorated QName of the attribute being defined. getChild, getChildLazy, reify, constructDirect
   * and Factory.invoke all use this order, and so do the childAsIsLazy(0), childAsIsLazy(1) and
   * childDecoratedLazy(2) calls in the forward. Reordering the children therefore means changing
   * all of these places together.
   */
  public static final int i_inh = 0;
  public static final int i_keySyn = 1;
  public static final int i_syn = 2;
  /**
   * One slot per child, and every slot is null. The Prodleton's getChildTypes returns this same
   * array object, so a write to it would be seen by every caller.
   */
  public static final String[] childTypes = new String[]{null, null, null};
  /**
   * The local count comes from the Init constant for this production. It sizes occurs_local,
   * localAttributes, localDecSites, localInheritedAttributes, localIsForward and
   * localInhContextTypeVars, so all six agree on which local indices are valid.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOrdering;
  /**
   * Names of locals by index, read by getNameOfLocalAttr. No code in this class writes an entry,
   * so that method returns whatever the slot already holds.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized-attribute equations indexed by attribute number. getSynthesized reads a slot
   * directly, so an index with no equation yields null. initProductionAttributeDefinitions fills
   * only the unparse slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row of inherited-attribute equations per child, three rows in all. Only row 2 is
   * allocated, in the static block, and it is sized for QName. Rows 0 and 1 belong to the two
   * String children and stay null, so getChildInheritedAttributes(0) and (1) return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  /**
   * Local equations by local index, returned unchanged by getLocal. The topName slot is the only
   * one this class fills, and the forward reads that local through localAsIsLazy.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Declaration-site thunks for locals, returned by getLocalDecSite. This class stores no thunk in
   * any of them.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * A row of inherited equations for each local. No row is allocated here, so
   * getLocalInheritedAttributes returns null for every valid key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Inherited equations handed to the forward tree, with one slot for each inherited-attribute
   * index. getForwardInheritedAttributes returns this array itself, and this class puts nothing in
   * it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Per-local forward flags. Java starts them all at false and nothing here sets one, so
   * getLocalIsForward answers false for every valid key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Holds -1 for each of the three children. Its length matches the child count used everywhere
   * else.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as the object given to the constructor, which may be an unevaluated
   * thunk. The typed getters overwrite it with the forced value, so the content of the field
   * changes during the node's life. getChildLazy reports whichever form is current.
   */
  private Object inh;
  private Object keySyn;
  private Object syn;
  /**
   * The descriptor and the factory are single shared instances created in the static block.
   * getProdleton returns the same prodleton for every node.
   */
  public static final RTTIManager.Prodleton<PpropagateOrdering> prodleton;
  public static final NodeFactory<NProductionStmt> factory;

  static {
    // Allocates the inherited-equation row for child 2 only, sized by NQName.num_inh_attrs because
    // that child is a QName. The row is left empty here, with no equations put in its slots.
    childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Main constructor, which the other three all reach. It passes the unique-invocation flag and
   * the location to the NProductionStmt constructor and stores the three children without forcing
   * them. Building a node therefore evaluates nothing, even when a child thunk would fail once
   * demanded.
   */
  public PpropagateOrdering(final NOriginInfo origin,  boolean isUniqueInvocation, final Object inh, final Object keySyn, final Object syn, final Object location) {
    super( isUniqueInvocation , location);

    this.inh = inh;
    this.keySyn = keySyn;
    this.syn = syn;
  }

  /**
   * Fixes isUniqueInvocation to false and forwards the given origin.
   */
  public PpropagateOrdering(final NOriginInfo origin, final Object inh, final Object keySyn, final Object syn, final Object location) {
    this( origin, false, inh, keySyn, syn, location);

  }

  /**
   * Passes a null origin and keeps the given unique-invocation flag.
   */
  public PpropagateOrdering( boolean isUniqueInvocation, final Object inh, final Object keySyn, final Object syn, final Object location) {
      this( null, isUniqueInvocation, inh, keySyn, syn, location);

    }

  /**
   * Form used by the Prodleton, the Factory and any caller without extra data. It chains through
   * the constructor at the origin-taking overload, which gives a null origin and
   * isUniqueInvocation false.
   */
  public PpropagateOrdering(final Object inh, final Object keySyn, final Object syn, final Object location) { 
    this( null, inh, keySyn, syn, location);

  }

  /**
   * Forces child 0 and caches it. Util.demand evaluates the stored object and the result is
   * written back into the field, so later calls work on the value that was already forced. A
   * result that is not a StringCatter fails the cast with ClassCastException before the field is
   * overwritten.
   */
  public final StringCatter getChild_inh() {
	StringCatter result = (StringCatter) Util.demand(this.inh);
	this.inh = result;
	return result;
  }

  /**
   * Child 1 with the same force, cast and write-back. This string names the key attribute that the
   * wildcard rule of the forward compares.
   */
  public final StringCatter getChild_keySyn() {
	StringCatter result = (StringCatter) Util.demand(this.keySyn);
	this.keySyn = result;
	return result;
  }

  /**
   * Child 2 with the same pattern, but cast to DecoratedNode because the child is declared
   * Decorated QName. The unparse equation and the forward read this child through the context, not
   * through this getter.
   */
  public final DecoratedNode getChild_syn() {
	DecoratedNode result = (DecoratedNode) Util.demand(this.syn);
	this.syn = result;
	return result;
  }

  @Override
  public Object getChild(final int index) {
        switch (index) {
	case 0: return this.getChild_inh();
	case 1: return this.getChild_keySyn();
	case 2: return this.getChild_syn();
	default: return null;
	}
  }

  @Override
  public Object getChildLazy(final int index) {
        switch (index) {
	case 0: return this.inh;
	case 1: return this.keySyn;
	case 2: return this.syn;
	default: return null;
	}
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
        // Constant 3, kept in step with childTypes, childInhContextTypeVars, the length check in
        // reify and getChildCount.
        return 3;
  }

  /**
   * Reads the shared static table by attribute index. A slot without an equation yields null, and
   * an index past the table's end throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
   // Returns the row of the shared table for the local at key. No row is ever allocated, so the
   // result is null for every valid key. A key of num_local_attrs or more throws
   // ArrayIndexOutOfBoundsException.
   return localInheritedAttributes[key];
}

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
   // Row lookup in the shared child table. Key 2 gives the QName row and keys 0 and 1 give null.
   // Any key above 2 throws, because the outer array has exactly three rows.
   return childInheritedAttributes[key];
}

  // Undecorates to the single-attribute propagate statement on the same attribute name.
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The replacement keeps only child 2. Its decorated-child thunk passes through
    // Thunk.transformUndecorate and becomes PpropagateOneAttr's attribute child. The inh and
    // keySyn strings are not passed on, so they do not appear in the result. The leading false is
    // the unique-invocation flag, as in this class's own constructors.
    return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(2)),
            new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // The location is computed lazily from the location annotation of the term that was
            // decorated. The new statement therefore carries the same location as this node's
            // decorated term, not a constant.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),
                    null), context))).getAnno_silver_core_location();
        }
    }));
  }

  /**
   * Always true, so this node is treated as forwarding and evalForward supplies its tree.
   */
  @Override
  public boolean hasForward() { return true; }

  // Forwards to an equation defining the attribute on the production's output by a case on the
  // inherited attribute: for the same production, the children are compared in order and the first
  // nonzero result is taken; otherwise the key attributes are compared.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the equation tree lazily. The root PattributeDef takes, in order, thunks for the
    // left-hand element, the dot, the attribute occurrence, the equals sign, the right-hand case
    // expression and the semicolon, and then a location thunk. None of the signature, environment
    // or child lookups further down run until something demands the matching child of this tree.
    return new PattributeDef(false, new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Left side of the equation, given as a concrete def LHS naming the output element.
            // The equation therefore defines the attribute on the production's own result, not on
            // any child.
            return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // PqNameId wraps a single name plus a location. It is used here and throughout
                    // the tree for names that have no colon-separated prefix.
                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // The element name is the topName local, passed unevaluated through
                            // localAsIsLazy. PmakeName turns that string and the location thunk
                            // into a name node. With an output element called top, the left side
                            // reads top.
                            return PmakeName.invoke(new OriginContext(context.getNode(), null),
                                    context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering),
                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // Location literal naming Ordering.sv with constant numeric
                                    // fields. The name, its PqNameId and the def LHS each build
                                    // their own equal Ploc in separate thunks.
                                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63),
                                            Integer.valueOf(6), Integer.valueOf(63), Integer.valueOf(20),
                                            Integer.valueOf(2191), Integer.valueOf(2205));
                                }
                            }));
                        }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63),
                                    Integer.valueOf(6), Integer.valueOf(63), Integer.valueOf(20),
                                    Integer.valueOf(2191), Integer.valueOf(2205));
                        }
                    }));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63), Integer.valueOf(6),
                            Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(2191), Integer.valueOf(2205));
                }
            }));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Dot token between top and the attribute on the left side. Tokens carry their text
            // and a location, just as tree nodes do.
            return new TDot_t(new StringCatter("."),
                    new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63), Integer.valueOf(20),
                    Integer.valueOf(63), Integer.valueOf(21), Integer.valueOf(2205), Integer.valueOf(2206)));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Attribute occurrence built from child 2 passed through silver:core's new. new yields
            // an undecorated QName, which becomes the occurrence's own child, so the new tree does
            // not take this statement's decorated node as a child.
            return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // childDecoratedLazy(2) gives new the decorated child without forcing it at
                    // this point. uncheckedCast only retypes the result for the constructor.
                    return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null),
                            context.childDecoratedLazy(2)));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63),
                            Integer.valueOf(21), Integer.valueOf(63), Integer.valueOf(37), Integer.valueOf(2206),
                            Integer.valueOf(2222));
                }
            }));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Equals token between the two sides. If syn unparses as ord, the statement now reads
            // top.ord = ... .
            return new TEqual_t(new StringCatter("="),
                    new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63), Integer.valueOf(38),
                    Integer.valueOf(63), Integer.valueOf(39), Integer.valueOf(2223), Integer.valueOf(2224)));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Right side: a case expression made of the case keyword, one scrutinee, of, an
            // optional leading bar, the rule list, end and a location. Rules are tried top to
            // bottom, so the wildcard rule applies only when the production pattern of the first
            // rule fails to match.
            return new PcaseExpr_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // The case keyword token with its constant Ordering.sv location.
                    return new TCase_kwd(new StringCatter("case"),
                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64),
                            Integer.valueOf(8), Integer.valueOf(64), Integer.valueOf(12), Integer.valueOf(2233),
                            Integer.valueOf(2237)));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // The scrutinee list holds exactly one expression: the inh attribute read on
                    // the output element. With output top and inh other, it is top.other. The case
                    // therefore inspects the value that the other attribute supplies on this very
                    // node.
                    return new PexprsSingle(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // Paccess builds `base . attr` from a base expression, a dot token, an
                            // attribute occurrence and a location.
                            return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // The base of the access is the output element name. PbaseExpr
                                    // turns a name node into an expression.
                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Same localAsIsLazy read of topName as on the left
                                                    // side. Each use builds a separate name node with
                                                    // its own location thunk.
                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                            null),
                                                            context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering),
                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(64), Integer.valueOf(13),
                                                                    Integer.valueOf(64), Integer.valueOf(27),
                                                                    Integer.valueOf(2238), Integer.valueOf(2252));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(64), Integer.valueOf(13),
                                                            Integer.valueOf(64), Integer.valueOf(27),
                                                            Integer.valueOf(2238), Integer.valueOf(2252));
                                                }
                                            }));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(64), Integer.valueOf(13), Integer.valueOf(64),
                                                    Integer.valueOf(27), Integer.valueOf(2238),
                                                    Integer.valueOf(2252));
                                        }
                                    }));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // Dot token between top and the inh attribute in the
                                    // scrutinee.
                                    return new TDot_t(new StringCatter("."),
                                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64),
                                            Integer.valueOf(27), Integer.valueOf(64), Integer.valueOf(28),
                                            Integer.valueOf(2252), Integer.valueOf(2253)));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // Attribute part of the scrutinee, built from child 0.
                                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // childAsIsLazy(0) passes the inh string without
                                                    // forcing it. If child 0 holds other, this
                                                    // occurrence names other.
                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                            null), context.childAsIsLazy(0),
                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(64), Integer.valueOf(28),
                                                                    Integer.valueOf(64), Integer.valueOf(38),
                                                                    Integer.valueOf(2253), Integer.valueOf(2263));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(64), Integer.valueOf(28),
                                                            Integer.valueOf(64), Integer.valueOf(38),
                                                            Integer.valueOf(2253), Integer.valueOf(2263));
                                                }
                                            }));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(64), Integer.valueOf(28), Integer.valueOf(64),
                                                    Integer.valueOf(38), Integer.valueOf(2253),
                                                    Integer.valueOf(2263));
                                        }
                                    }));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64),
                                            Integer.valueOf(13), Integer.valueOf(64), Integer.valueOf(38),
                                            Integer.valueOf(2238), Integer.valueOf(2263));
                                }
                            }));
                        }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64),
                                    Integer.valueOf(13), Integer.valueOf(64), Integer.valueOf(38),
                                    Integer.valueOf(2238), Integer.valueOf(2263));
                        }
                    }));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // The of token, which ends the scrutinee list.
                    return new TOf_kwd(new StringCatter("of"),
                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64),
                            Integer.valueOf(39), Integer.valueOf(64), Integer.valueOf(41), Integer.valueOf(2264),
                            Integer.valueOf(2266)));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // Optional leading bar token placed before the first rule. TVbar_kwd, used
                    // further down, is the separator between the two rules.
                    return new TOpt_Vbar_t(new StringCatter("|"),
                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(65),
                            Integer.valueOf(8), Integer.valueOf(65), Integer.valueOf(9), Integer.valueOf(2275),
                            Integer.valueOf(2276)));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // Rule list built as a cons: the production-pattern rule, a bar token, and a
                    // one-rule list holding the wildcard rule. Order matters here, because with
                    // the rules swapped the wildcard would match every value first.
                    return new PmRuleList_cons(false, new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // First match rule: a one-pattern list, the arrow, the body expression
                            // and a location.
                            return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // A single pattern, because the case has a single scrutinee.
                                    return new PpatternList_one(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Production application pattern: a qualified
                                            // production name, an open paren, the argument
                                            // patterns, a close paren and a location.
                                            return new PprodAppPattern(false,
                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // The production name is the enclosing signature's
                                                    // fullName, turned into a qualified name by PqName
                                                    // with the decorated term's location. The rule
                                                    // therefore matches only when the inh value was
                                                    // built by the same production whose body holds this
                                                    // statement.
                                                    return PqName.invoke(new OriginContext(context.getNode(), null),
                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Location for the qualified name, read from the
                                                            // location annotation of the decorated term.
                                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),
                                                                    null), context))).getAnno_silver_core_location();
                                                        }
                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Reads fullName of the enclosing production. The
                                                            // inherited frame is decorated with a null inherited
                                                            // array and its signature is read; that signature is
                                                            // decorated the same way and fullName is read from
                                                            // it. The topName local walks the same chain but
                                                            // ends at outputElement and elementName.
                                                            return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
                                                                    .decorate(context, (Lazy[]) null)
                                                                    .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                                    .decorate(context, (Lazy[]) null)
                                                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Open paren with a PbogusLoc location, unlike the
                                                    // Ordering.sv locations used elsewhere. The commas
                                                    // and the close paren of this pattern use PbogusLoc
                                                    // too.
                                                    return new TLParen_t(new StringCatter("("),
                                                            PbogusLoc.invoke(new OriginContext(context.getNode(),
                                                            null)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Argument patterns come from foldr over the mapped
                                                    // variable patterns. The folding function is
                                                    // patternList_more with its comma and location
                                                    // already filled, and the seed is patternList_nil.
                                                    // Inputs l and r give more(l2, ",", more(r2, ",",
                                                    // nil)). With no inputs the list is just nil and the
                                                    // pattern reads prod().
                                                    return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(),
                                                            null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // invokePartial fixes positional slot 1 with the
                                                            // comma token. Slots 0 and 2 stay open for the head
                                                            // pattern and the tail, which foldr passes in at
                                                            // each step.
                                                            return PpatternList_more.factory.invokePartial(new int[]{1},
                                                                    new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // A new comma token with a bogus location, built
                                                                    // each time this thunk is forced.
                                                                    return new TComma_t(new StringCatter(","),
                                                                            PbogusLoc.invoke(new OriginContext(context.getNode(),
                                                                            null)));
                                                                }
                                                            })}).invokeNamedPartial(null, new int[]{0},
                                                                    new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // invokeNamedPartial then fixes named slot 0, the
                                                                    // location annotation, with a thunk reading the
                                                                    // decorated term's location. Every list cell the
                                                                    // fold builds receives this same thunk.
                                                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),
                                                                            null), context)))
                                                                            .getAnno_silver_core_location();
                                                                }
                                                            })});
                                                        }
                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Seed of the fold: an empty pattern list, also
                                                            // located at the decorated term. It is the tail when
                                                            // there are inputs and the entire argument list when
                                                            // there are none.
                                                            return new PpatternList_nil(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),
                                                                            null), context)))
                                                                            .getAnno_silver_core_location();
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The variable patterns come from mapping over the
                                                            // signature's input elements with the List functor's
                                                            // map. The lambda is a NodeFactory, and map calls
                                                            // its invoke with args[0] holding one
                                                            // NamedSignatureElement.
                                                            return new Isilver_core_Functor_List().getMember_map()
                                                                    .invoke(new OriginContext(context.getNode(),
                                                                    null),
                                                                    new Object[]{new NodeFactory<NPattern>() {
                                                                @Override
                                                                public final NPattern invoke(OriginContext originCtx,
                                                                        Object[] args,
                                                                        Object[] namedArgs) {
                                                                    // Each input element becomes a variable pattern
                                                                    // named elementName plus "2", so child l is bound as
                                                                    // l2. The compare calls in the first rule's body
                                                                    // then use l for this node's child and l2 for the
                                                                    // matched term's child.
                                                                    return new PvarPattern(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // PmakeName receives the appended string and a
                                                                            // constant location, both as thunks, in the lambda's
                                                                            // own origin context.
                                                                            return PmakeName.invoke(originCtx,
                                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // The String semigroup's append joins the element's
                                                                                    // name with the literal "2". An element named r
                                                                                    // yields r2.
                                                                                    return new Isilver_core_Semigroup_String()
                                                                                            .getMember_append()
                                                                                            .invoke(originCtx,
                                                                                            new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            // The element is decorated with a null inherited
                                                                                            // array only to read elementName. This runs when the
                                                                                            // name string is demanded, not when the pattern is
                                                                                            // built.
                                                                                            return ((Decorable) Util.demandIndex(args,
                                                                                                    0)).decorate(context, (Lazy[]) null)
                                                                                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                        }
                                                                                    }), new StringCatter("2")}, null);
                                                                                }
                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // Constant Ordering.sv location. The same values are
                                                                                    // built again for the PvarPattern's own location
                                                                                    // thunk.
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(73),
                                                                                            Integer.valueOf(66),
                                                                                            Integer.valueOf(73),
                                                                                            Integer.valueOf(94),
                                                                                            Integer.valueOf(2631),
                                                                                            Integer.valueOf(2659));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(73),
                                                                                    Integer.valueOf(66),
                                                                                    Integer.valueOf(73),
                                                                                    Integer.valueOf(94),
                                                                                    Integer.valueOf(2631),
                                                                                    Integer.valueOf(2659));
                                                                        }
                                                                    }));
                                                                }

                                                                @Override
                                                                public final TypeRep getType() {
                                                                    // Type the lambda reports: a function of arity 1
                                                                    // with no named parameters, from
                                                                    // NamedSignatureElement to Pattern.
                                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                                            new String[0]),
                                                                            new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
                                                                            new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
                                                                }

                                                                @Override
                                                                public final String toString() {
                                                                    // Display label for the lambda, naming Ordering.sv
                                                                    // and a position within it, shown when the function
                                                                    // value is printed.
                                                                    return "lambda at silver:compiler:extension:autoattr:Ordering.sv:73:18";
                                                                }
                                                            }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // List that map walks: the enclosing signature's
                                                                    // inputElements, read through the same frame and
                                                                    // signature chain as the production name. The
                                                                    // patterns therefore follow the signature's order.
                                                                    return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
                                                                            .decorate(context, (Lazy[]) null)
                                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                                            .decorate(context, (Lazy[]) null)
                                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                                }
                                                            })}, null);
                                                        }
                                                    })));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Close paren, again with a bogus location.
                                                    return new TRParen_t(new StringCatter(")"),
                                                            PbogusLoc.invoke(new OriginContext(context.getNode(),
                                                            null)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Location of the whole application pattern, taken
                                                    // from the decorated term rather than from a
                                                    // constant.
                                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),
                                                            null), context))).getAnno_silver_core_location();
                                                }
                                            }));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Constant location for the first rule's pattern list.
                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(65), Integer.valueOf(10), Integer.valueOf(76),
                                                    Integer.valueOf(37), Integer.valueOf(2277),
                                                    Integer.valueOf(2774));
                                        }
                                    }));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // Arrow token between the first rule's pattern and its body.
                                    return new TArrow_kwd(new StringCatter("->"),
                                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(76),
                                            Integer.valueOf(38), Integer.valueOf(76), Integer.valueOf(40),
                                            Integer.valueOf(2775), Integer.valueOf(2777)));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // The shape of the body is decided in Java when this thunk
                                    // runs, by Pnull on the signature's inputElements. An empty
                                    // list gives the integer literal 0, so two terms of a
                                    // childless production always compare equal. Otherwise foldr1
                                    // combines one comparison per child. booleanValue unboxes the
                                    // Boolean that Pnull returns.
                                    return Pnull.invoke(new OriginContext(context.getNode(), null),
                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // The same inputElements chain as for the patterns, so
                                            // the emptiness test, the pattern variables and the
                                            // fold all see one list.
                                            return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
                                                    .decorate(context, (Lazy[]) null)
                                                    .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                    .decorate(context, (Lazy[]) null)
                                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                        }
                                    })).booleanValue()
                                            ? new PintConst(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Literal built from the token text "0" with a
                                            // constant location. It is the whole first-rule body
                                            // for a production that has no inputs.
                                            return new TInt_t(new StringCatter("0"),
                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(79), Integer.valueOf(31), Integer.valueOf(79),
                                                    Integer.valueOf(32), Integer.valueOf(2881),
                                                    Integer.valueOf(2882)));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Location of the 0 literal node.
                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(79), Integer.valueOf(31), Integer.valueOf(79),
                                                    Integer.valueOf(32), Integer.valueOf(2881),
                                                    Integer.valueOf(2882));
                                        }
                                    })) : (NExpr) Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.getNode(),
                                            null), new NodeFactory<NExpr>() {
                                        // foldr1 needs a nonempty list, which the Pnull test
                                        // guarantees on this branch. For child comparisons cl, cm
                                        // and cr it yields f(cl, f(cm, cr)), and a single child
                                        // yields its comparison alone with no let. With cl = 0 and
                                        // cm = -1 the result is -1 and cr is never consulted. With
                                        // cl = 0, cm = 0 and cr = 1 the result is 1.
                                        @Override
                                        public final NExpr invoke(OriginContext originCtx,
                                                Object[] args, Object[] namedArgs) {
                                            // Combiner, where args[0] is one child's comparison
                                            // and args[1] is the combined result for the children
                                            // after it. It returns let res::Integer = args[0] in
                                            // if res == 0 then args[1] else res end. The first
                                            // nonzero comparison therefore decides the result.
                                            return new Pletp_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // The let keyword token.
                                                    return new TLet_kwd(new StringCatter("let"),
                                                            new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(83), Integer.valueOf(32),
                                                            Integer.valueOf(83), Integer.valueOf(35),
                                                            Integer.valueOf(2995), Integer.valueOf(2998)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // A single binding, res::Integer = args[0], carrying
                                                    // its own location.
                                                    return new PassignListSingle(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The binding parts come in order: the name, the ::
                                                            // token, the type expression, the = token, the bound
                                                            // expression and a location.
                                                            return new PassignExpr(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PnameIdLower(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // Binder named res. Every step of the fold binds res
                                                                            // again, but each inner let sits in the then branch
                                                                            // of the outer if. The inner res therefore only
                                                                            // shadows the outer one where the outer value was
                                                                            // already 0.
                                                                            return new TIdLower_t(new StringCatter("res"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(36),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(39),
                                                                                    Integer.valueOf(2999),
                                                                                    Integer.valueOf(3002)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(36),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(39),
                                                                                    Integer.valueOf(2999),
                                                                                    Integer.valueOf(3002));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // The :: token, placed before the type.
                                                                    return new TColonColon_t(new StringCatter("::"),
                                                                            new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(39),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(41),
                                                                            Integer.valueOf(3002),
                                                                            Integer.valueOf(3004)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Declared type Integer, written with the Integer
                                                                    // keyword token. The == 0 test and the else branch
                                                                    // that returns res both depend on res being an
                                                                    // Integer.
                                                                    return new PintegerTypeExpr(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new TInteger_tkwd(new StringCatter("Integer"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(41),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(48),
                                                                                    Integer.valueOf(3004),
                                                                                    Integer.valueOf(3011)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(41),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(48),
                                                                                    Integer.valueOf(3004),
                                                                                    Integer.valueOf(3011));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // The = token between the type and the bound
                                                                    // expression.
                                                                    return new TEqual_t(new StringCatter("="),
                                                                            new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(49),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(50),
                                                                            Integer.valueOf(3012),
                                                                            Integer.valueOf(3013)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Bound expression: the current child's comparison,
                                                                    // demanded from args[0] when this thunk is forced.
                                                                    return Util.demandIndex(args, 0);
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(36),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(60),
                                                                            Integer.valueOf(2999),
                                                                            Integer.valueOf(3023));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(83), Integer.valueOf(36),
                                                                    Integer.valueOf(83), Integer.valueOf(60),
                                                                    Integer.valueOf(2999), Integer.valueOf(3023));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // The in token, separating the binding from the
                                                    // body.
                                                    return new TIn_kwd(new StringCatter("in"),
                                                            new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(83), Integer.valueOf(61),
                                                            Integer.valueOf(83), Integer.valueOf(63),
                                                            Integer.valueOf(3024), Integer.valueOf(3026)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Body of the let: if res == 0 then rest else res
                                                    // end. A zero means the two children tie, so the
                                                    // remaining children decide.
                                                    return new PifThenElse(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The if keyword token.
                                                            return new TIf_kwd(new StringCatter("if"),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(83), Integer.valueOf(64),
                                                                    Integer.valueOf(83), Integer.valueOf(66),
                                                                    Integer.valueOf(3027), Integer.valueOf(3029)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Condition res == 0, made of a base name res, the
                                                            // == token and an integer literal 0.
                                                            return new PeqOp(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PbaseExpr(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PqNameId(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PnameIdLower(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            // This res token refers to the binder only by its
                                                                                            // text; the tree holds no link to the binding.
                                                                                            return new TIdLower_t(new StringCatter("res"),
                                                                                                    new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(83),
                                                                                                    Integer.valueOf(67),
                                                                                                    Integer.valueOf(83),
                                                                                                    Integer.valueOf(70),
                                                                                                    Integer.valueOf(3030),
                                                                                                    Integer.valueOf(3033)));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(83),
                                                                                                    Integer.valueOf(67),
                                                                                                    Integer.valueOf(83),
                                                                                                    Integer.valueOf(70),
                                                                                                    Integer.valueOf(3030),
                                                                                                    Integer.valueOf(3033));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(67),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(70),
                                                                                            Integer.valueOf(3030),
                                                                                            Integer.valueOf(3033));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(67),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(70),
                                                                                    Integer.valueOf(3030),
                                                                                    Integer.valueOf(3033));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // The == token of the tie test.
                                                                    return new TEQEQ_t(new StringCatter("=="),
                                                                            new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(71),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(73),
                                                                            Integer.valueOf(3034),
                                                                            Integer.valueOf(3036)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PintConst(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // The literal that a tie must equal. Any nonzero
                                                                            // comparison, negative or positive, stops the chain
                                                                            // at this child.
                                                                            return new TInt_t(new StringCatter("0"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(74),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(75),
                                                                                    Integer.valueOf(3037),
                                                                                    Integer.valueOf(3038)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(74),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(75),
                                                                                    Integer.valueOf(3037),
                                                                                    Integer.valueOf(3038));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(67),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(75),
                                                                            Integer.valueOf(3030),
                                                                            Integer.valueOf(3038));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The then keyword token.
                                                            return new TThen_kwd(new StringCatter("then"),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(83), Integer.valueOf(76),
                                                                    Integer.valueOf(83), Integer.valueOf(80),
                                                                    Integer.valueOf(3039), Integer.valueOf(3043)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Then branch: args[1], the result for the following
                                                            // children, reached only when this child tied.
                                                            return Util.demandIndex(args, 1);
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The else keyword token.
                                                            return new TElse_kwd(new StringCatter("else"),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(83), Integer.valueOf(91),
                                                                    Integer.valueOf(83), Integer.valueOf(95),
                                                                    Integer.valueOf(3054), Integer.valueOf(3058)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Else branch: res itself, so this child's nonzero
                                                            // value becomes the result. With res = -1 the whole
                                                            // chain yields -1.
                                                            return new PbaseExpr(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PqNameId(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PnameIdLower(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new TIdLower_t(new StringCatter("res"),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(96),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(99),
                                                                                            Integer.valueOf(3059),
                                                                                            Integer.valueOf(3062)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(96),
                                                                                            Integer.valueOf(83),
                                                                                            Integer.valueOf(99),
                                                                                            Integer.valueOf(3059),
                                                                                            Integer.valueOf(3062));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(96),
                                                                                    Integer.valueOf(83),
                                                                                    Integer.valueOf(99),
                                                                                    Integer.valueOf(3059),
                                                                                    Integer.valueOf(3062));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(96),
                                                                            Integer.valueOf(83),
                                                                            Integer.valueOf(99),
                                                                            Integer.valueOf(3059),
                                                                            Integer.valueOf(3062));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Location spanning the whole if expression.
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(83), Integer.valueOf(64),
                                                                    Integer.valueOf(83), Integer.valueOf(99),
                                                                    Integer.valueOf(3027), Integer.valueOf(3062));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // The end keyword, closing the let.
                                                    return new TEnd_kwd(new StringCatter("end"),
                                                            new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(83), Integer.valueOf(100),
                                                            Integer.valueOf(83), Integer.valueOf(103),
                                                            Integer.valueOf(3063), Integer.valueOf(3066)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Location spanning the whole let.
                                                    return new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(83), Integer.valueOf(32),
                                                            Integer.valueOf(83), Integer.valueOf(103),
                                                            Integer.valueOf(2995), Integer.valueOf(3066));
                                                }
                                            }));
                                        }

                                        @Override
                                        public final TypeRep getType() {
                                            // Type reported for the combiner: arity 2 with no
                                            // named parameters, from Expr and Expr to Expr.
                                            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
                                                    new String[0]),
                                                    new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                                    new BaseTypeRep("silver:compiler:definition:core:Expr")),
                                                    new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                        }

                                        @Override
                                        public final String toString() {
                                            // Display label for the combiner lambda.
                                            return "lambda at silver:compiler:extension:autoattr:Ordering.sv:82:16";
                                        }
                                    }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // List folded by foldr1: each input element mapped to
                                            // one comparison Expr in signature order, so the
                                            // leftmost child is tested first.
                                            return new Isilver_core_Functor_List().getMember_map()
                                                    .invoke(new OriginContext(context.getNode(), null),
                                                    new Object[]{new NodeFactory<NExpr>() {
                                                // Builds one child's comparison, chosen in Java by
                                                // whether the attribute named by child 2 occurs on
                                                // that child's type. The then branch compares the
                                                // child with its counterpart through compare, and
                                                // the else branch reads the attribute on the child.
                                                @Override
                                                public final NExpr invoke(OriginContext originCtx,
                                                        Object[] args, Object[] namedArgs) {
                                                    // Pnull on the result of getOccursDcl. An empty list
                                                    // means the attribute does not occur on that type,
                                                    // and the compare call is built.
                                                    return Pnull.invoke(originCtx,
                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // getOccursDcl takes the attribute's full name, the
                                                            // child's type name and the environment of this
                                                            // statement.
                                                            return PgetOccursDcl.invoke(originCtx,
                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Attribute full name: child 2's lookupAttribute
                                                                    // value, then its dcl, decorated with a null
                                                                    // inherited array, then fullName. It is recomputed
                                                                    // for each child whose test is forced.
                                                                    return ((Decorable) ((DecoratedNode) context.childDecorated(2)
                                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
                                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
                                                                            .decorate(context, (Lazy[]) null)
                                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
                                                                }
                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Child type name: the element is decorated for
                                                                    // typerep, and that type is decorated for typeName.
                                                                    // The env argument is the env inherited by this
                                                                    // ProductionStmt, passed lazily through
                                                                    // contextInheritedLazy.
                                                                    return ((Decorable) ((Decorable) Util.demandIndex(args,
                                                                            0)).decorate(context, (Lazy[]) null)
                                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))
                                                                            .decorate(context, (Lazy[]) null)
                                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                                                }
                                                            }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                                                        }
                                                    })).booleanValue()
                                                            ? new PapplicationExpr(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Function part of the call: silver:core:compare
                                                            // written as a qualified name from the parts silver
                                                            // and core, each followed by a colon token, and
                                                            // ending in compare.
                                                            return new PbaseExpr(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // PqNameCons joins one name, a colon token and the
                                                                    // rest of the qualified name.
                                                                    return new PqNameCons(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PnameIdLower(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // First name part, silver.
                                                                                    return new TIdLower_t(new StringCatter("silver"),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(39),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(45),
                                                                                            Integer.valueOf(3285),
                                                                                            Integer.valueOf(3291)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(39),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(45),
                                                                                            Integer.valueOf(3285),
                                                                                            Integer.valueOf(3291));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new TColon_t(new StringCatter(":"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(45),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(46),
                                                                                    Integer.valueOf(3291),
                                                                                    Integer.valueOf(3292)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PqNameCons(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PnameIdLower(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            // Second name part, core.
                                                                                            return new TIdLower_t(new StringCatter("core"),
                                                                                                    new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(46),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(50),
                                                                                                    Integer.valueOf(3292),
                                                                                                    Integer.valueOf(3296)));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(46),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(50),
                                                                                                    Integer.valueOf(3292),
                                                                                                    Integer.valueOf(3296));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new TColon_t(new StringCatter(":"),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(50),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(51),
                                                                                            Integer.valueOf(3296),
                                                                                            Integer.valueOf(3297)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PqNameId(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PnameIdLower(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // Final name part, compare, held in a PqNameId.
                                                                                                    return new TIdLower_t(new StringCatter("compare"),
                                                                                                            new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(51),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(58),
                                                                                                            Integer.valueOf(3297),
                                                                                                            Integer.valueOf(3304)));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(51),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(58),
                                                                                                            Integer.valueOf(3297),
                                                                                                            Integer.valueOf(3304));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(51),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(58),
                                                                                                    Integer.valueOf(3297),
                                                                                                    Integer.valueOf(3304));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(46),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(58),
                                                                                            Integer.valueOf(3292),
                                                                                            Integer.valueOf(3304));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(39),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(58),
                                                                                    Integer.valueOf(3285),
                                                                                    Integer.valueOf(3304));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(39),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(58),
                                                                            Integer.valueOf(3285),
                                                                            Integer.valueOf(3304));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Open paren of the compare call.
                                                            return new TLParen_t(new StringCatter("("),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(87), Integer.valueOf(58),
                                                                    Integer.valueOf(87), Integer.valueOf(59),
                                                                    Integer.valueOf(3304), Integer.valueOf(3305)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Argument list built as snoc(one(first), comma,
                                                            // second), which gives exactly two arguments in
                                                            // order.
                                                            return new PsnocAppExprs(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PoneAppExprs(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PpresentAppExpr(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PbaseExpr(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PqNameId(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // First argument: the child's own name. For child l
                                                                                                    // this is l.
                                                                                                    return PmakeName.invoke(originCtx,
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            // elementName of the element, read after decorating
                                                                                                            // it with a null inherited array.
                                                                                                            return ((Decorable) Util.demandIndex(args,
                                                                                                                    0)).decorate(context, (Lazy[]) null)
                                                                                                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                        }
                                                                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return new Ploc(false,
                                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                                    Integer.valueOf(87),
                                                                                                                    Integer.valueOf(59),
                                                                                                                    Integer.valueOf(87),
                                                                                                                    Integer.valueOf(80),
                                                                                                                    Integer.valueOf(3305),
                                                                                                                    Integer.valueOf(3326));
                                                                                                        }
                                                                                                    }));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(59),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(80),
                                                                                                            Integer.valueOf(3305),
                                                                                                            Integer.valueOf(3326));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(59),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(80),
                                                                                                    Integer.valueOf(3305),
                                                                                                    Integer.valueOf(3326));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(59),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(80),
                                                                                            Integer.valueOf(3305),
                                                                                            Integer.valueOf(3326));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(59),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(80),
                                                                                    Integer.valueOf(3305),
                                                                                    Integer.valueOf(3326));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Comma between the two compare arguments.
                                                                    return new TComma_t(new StringCatter(","),
                                                                            new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(80),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(81),
                                                                            Integer.valueOf(3326),
                                                                            Integer.valueOf(3327)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Second argument: the counterpart bound by the
                                                                    // pattern, elementName plus "2". For child l the
                                                                    // call reads silver:core:compare(l, l2).
                                                                    return new PpresentAppExpr(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PbaseExpr(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PqNameId(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return PmakeName.invoke(originCtx,
                                                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // Same append as in the variable patterns, so the
                                                                                                    // name built here matches the name bound there.
                                                                                                    return new Isilver_core_Semigroup_String()
                                                                                                            .getMember_append()
                                                                                                            .invoke(originCtx,
                                                                                                            new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return ((Decorable) Util.demandIndex(args,
                                                                                                                    0)).decorate(context, (Lazy[]) null)
                                                                                                                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                                        }
                                                                                                    }), new StringCatter("2")}, null);
                                                                                                }
                                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(82),
                                                                                                            Integer.valueOf(87),
                                                                                                            Integer.valueOf(110),
                                                                                                            Integer.valueOf(3328),
                                                                                                            Integer.valueOf(3356));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(82),
                                                                                                    Integer.valueOf(87),
                                                                                                    Integer.valueOf(110),
                                                                                                    Integer.valueOf(3328),
                                                                                                    Integer.valueOf(3356));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(82),
                                                                                            Integer.valueOf(87),
                                                                                            Integer.valueOf(110),
                                                                                            Integer.valueOf(3328),
                                                                                            Integer.valueOf(3356));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(82),
                                                                                    Integer.valueOf(87),
                                                                                    Integer.valueOf(110),
                                                                                    Integer.valueOf(3328),
                                                                                    Integer.valueOf(3356));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(59),
                                                                            Integer.valueOf(87),
                                                                            Integer.valueOf(110),
                                                                            Integer.valueOf(3305),
                                                                            Integer.valueOf(3356));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Close paren of the compare call.
                                                            return new TRParen_t(new StringCatter(")"),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(87), Integer.valueOf(110),
                                                                    Integer.valueOf(87), Integer.valueOf(111),
                                                                    Integer.valueOf(3356), Integer.valueOf(3357)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(87), Integer.valueOf(39),
                                                                    Integer.valueOf(87), Integer.valueOf(111),
                                                                    Integer.valueOf(3285), Integer.valueOf(3357));
                                                        }
                                                    })) : new Paccess(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Else branch, for a child whose type has the
                                                            // attribute: l.ord, which reads the attribute named
                                                            // by child 2 on this node's child l.
                                                            return new PbaseExpr(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PqNameId(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // The base name is built from the element name in
                                                                            // the lambda's origin context.
                                                                            return PmakeName.invoke(originCtx,
                                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return ((Decorable) Util.demandIndex(args,
                                                                                            0)).decorate(context, (Lazy[]) null)
                                                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                                                                }
                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(88),
                                                                                            Integer.valueOf(39),
                                                                                            Integer.valueOf(88),
                                                                                            Integer.valueOf(60),
                                                                                            Integer.valueOf(3399),
                                                                                            Integer.valueOf(3420));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(88),
                                                                                    Integer.valueOf(39),
                                                                                    Integer.valueOf(88),
                                                                                    Integer.valueOf(60),
                                                                                    Integer.valueOf(3399),
                                                                                    Integer.valueOf(3420));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(88),
                                                                            Integer.valueOf(39),
                                                                            Integer.valueOf(88),
                                                                            Integer.valueOf(60),
                                                                            Integer.valueOf(3399),
                                                                            Integer.valueOf(3420));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new TDot_t(new StringCatter("."),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(88), Integer.valueOf(60),
                                                                    Integer.valueOf(88), Integer.valueOf(61),
                                                                    Integer.valueOf(3420), Integer.valueOf(3421)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Attribute occurrence for the access on the child.
                                                            return new PqNameAttrOccur(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Reuses child 2 through new, as on the equation's
                                                                    // left side, so both places name the same attribute.
                                                                    return Util.uncheckedCast(Pnew.invoke(originCtx,
                                                                            context.childDecoratedLazy(2)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(88),
                                                                            Integer.valueOf(61),
                                                                            Integer.valueOf(88),
                                                                            Integer.valueOf(77),
                                                                            Integer.valueOf(3421),
                                                                            Integer.valueOf(3437));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(88), Integer.valueOf(39),
                                                                    Integer.valueOf(88), Integer.valueOf(77),
                                                                    Integer.valueOf(3399), Integer.valueOf(3437));
                                                        }
                                                    }));
                                                }

                                                @Override
                                                public final TypeRep getType() {
                                                    // Reported lambda type: arity 1, from
                                                    // NamedSignatureElement to Expr.
                                                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
                                                            new String[0]),
                                                            new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")),
                                                            new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                                }

                                                @Override
                                                public final String toString() {
                                                    // Display label for the per-child lambda.
                                                    return "lambda at silver:compiler:extension:autoattr:Ordering.sv:85:18";
                                                }
                                            }, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // The mapped list is again the signature's
                                                    // inputElements, so the comparisons line up one to
                                                    // one with the pattern variables.
                                                    return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
                                                            .decorate(context, (Lazy[]) null)
                                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                            .decorate(context, (Lazy[]) null)
                                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                                                }
                                            })}, null);
                                        }
                                    })));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    // Location of the first rule.
                                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(65),
                                            Integer.valueOf(10), Integer.valueOf(89), Integer.valueOf(54),
                                            Integer.valueOf(2277), Integer.valueOf(3495));
                                }
                            }));
                        }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // Bar token between the first rule and the wildcard rule.
                            return new TVbar_kwd(new StringCatter("|"),
                                    new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(90),
                                    Integer.valueOf(8), Integer.valueOf(90), Integer.valueOf(9),
                                    Integer.valueOf(3504), Integer.valueOf(3505)));
                        }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // Last rule, held in a one-element rule list.
                            return new PmRuleList_one(false, new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // One pattern, matching the single scrutinee.
                                            return new PpatternList_one(false,
                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Wildcard pattern. It matches any out.inh value
                                                    // that the first rule rejected, which means a value
                                                    // built by some other production.
                                                    return new PwildcPattern(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The underscore token of the wildcard.
                                                            return new TUnderScore_t(new StringCatter("_"),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(90), Integer.valueOf(10),
                                                                    Integer.valueOf(90), Integer.valueOf(11),
                                                                    Integer.valueOf(3506), Integer.valueOf(3507)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(90), Integer.valueOf(10),
                                                                    Integer.valueOf(90), Integer.valueOf(11),
                                                                    Integer.valueOf(3506), Integer.valueOf(3507));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    return new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(90), Integer.valueOf(10),
                                                            Integer.valueOf(90), Integer.valueOf(11),
                                                            Integer.valueOf(3506), Integer.valueOf(3507));
                                                }
                                            }));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Arrow of the wildcard rule.
                                            return new TArrow_kwd(new StringCatter("->"),
                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(90), Integer.valueOf(12), Integer.valueOf(90),
                                                    Integer.valueOf(14), Integer.valueOf(3508),
                                                    Integer.valueOf(3510)));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Fallback body: silver:core:compare(out.keySyn,
                                            // out.inh.keySyn). With top, other and key it reads
                                            // silver:core:compare(top.key, top.other.key). Terms
                                            // built by different productions are therefore ordered
                                            // by their key attribute alone.
                                            return new PapplicationExpr(false,
                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    return new PbaseExpr(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // The same three-part qualified name
                                                            // silver:core:compare as in the child comparison,
                                                            // built again with its own tokens and locations.
                                                            return new PqNameCons(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PnameIdLower(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new TIdLower_t(new StringCatter("silver"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(15),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(21),
                                                                                    Integer.valueOf(3511),
                                                                                    Integer.valueOf(3517)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(15),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(21),
                                                                                    Integer.valueOf(3511),
                                                                                    Integer.valueOf(3517));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new TColon_t(new StringCatter(":"),
                                                                            new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(21),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(22),
                                                                            Integer.valueOf(3517),
                                                                            Integer.valueOf(3518)));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PqNameCons(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PnameIdLower(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new TIdLower_t(new StringCatter("core"),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(22),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(26),
                                                                                            Integer.valueOf(3518),
                                                                                            Integer.valueOf(3522)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(22),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(26),
                                                                                            Integer.valueOf(3518),
                                                                                            Integer.valueOf(3522));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new TColon_t(new StringCatter(":"),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(26),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(27),
                                                                                    Integer.valueOf(3522),
                                                                                    Integer.valueOf(3523)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PqNameId(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PnameIdLower(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new TIdLower_t(new StringCatter("compare"),
                                                                                                    new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(27),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(34),
                                                                                                    Integer.valueOf(3523),
                                                                                                    Integer.valueOf(3530)));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(27),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(34),
                                                                                                    Integer.valueOf(3523),
                                                                                                    Integer.valueOf(3530));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(27),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(34),
                                                                                            Integer.valueOf(3523),
                                                                                            Integer.valueOf(3530));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(22),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(34),
                                                                                    Integer.valueOf(3518),
                                                                                    Integer.valueOf(3530));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(15),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(34),
                                                                            Integer.valueOf(3511),
                                                                            Integer.valueOf(3530));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(90), Integer.valueOf(15),
                                                                    Integer.valueOf(90), Integer.valueOf(34),
                                                                    Integer.valueOf(3511), Integer.valueOf(3530));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Open paren of the fallback call.
                                                    return new TLParen_t(new StringCatter("("),
                                                            new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(90), Integer.valueOf(34),
                                                            Integer.valueOf(90), Integer.valueOf(35),
                                                            Integer.valueOf(3530), Integer.valueOf(3531)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Two arguments: the key on this node first, then
                                                    // the key on the inh value.
                                                    return new PsnocAppExprs(false,
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            return new PoneAppExprs(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new PpresentAppExpr(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // First argument top.key: the topName base, a dot
                                                                            // token and the attribute from child 1.
                                                                            return new Paccess(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PbaseExpr(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PqNameId(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // topName, read lazily once more.
                                                                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                                                                            null),
                                                                                                            context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering),
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return new Ploc(false,
                                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(35),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(49),
                                                                                                                    Integer.valueOf(3531),
                                                                                                                    Integer.valueOf(3545));
                                                                                                        }
                                                                                                    }));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(35),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(49),
                                                                                                            Integer.valueOf(3531),
                                                                                                            Integer.valueOf(3545));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(35),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(49),
                                                                                                    Integer.valueOf(3531),
                                                                                                    Integer.valueOf(3545));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // Dot before the key attribute.
                                                                                    return new TDot_t(new StringCatter("."),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(49),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(50),
                                                                                            Integer.valueOf(3545),
                                                                                            Integer.valueOf(3546)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // Key attribute occurrence.
                                                                                    return new PqNameAttrOccur(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PqNameId(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // childAsIsLazy(1) supplies the keySyn string.
                                                                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                                                                            null), context.childAsIsLazy(1),
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return new Ploc(false,
                                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(50),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(63),
                                                                                                                    Integer.valueOf(3546),
                                                                                                                    Integer.valueOf(3559));
                                                                                                        }
                                                                                                    }));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(50),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(63),
                                                                                                            Integer.valueOf(3546),
                                                                                                            Integer.valueOf(3559));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(50),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(63),
                                                                                                    Integer.valueOf(3546),
                                                                                                    Integer.valueOf(3559));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(35),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(63),
                                                                                            Integer.valueOf(3531),
                                                                                            Integer.valueOf(3559));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(35),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(63),
                                                                                    Integer.valueOf(3531),
                                                                                    Integer.valueOf(3559));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(35),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(63),
                                                                            Integer.valueOf(3531),
                                                                            Integer.valueOf(3559));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Comma between the two fallback arguments.
                                                            return new TComma_t(new StringCatter(","),
                                                                    new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(90), Integer.valueOf(63),
                                                                    Integer.valueOf(90), Integer.valueOf(64),
                                                                    Integer.valueOf(3559), Integer.valueOf(3560)));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Second argument top.other.key: an access whose
                                                            // base is itself an access.
                                                            return new PpresentAppExpr(false,
                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    // Outer access: base top.other, a dot token and
                                                                    // keySyn.
                                                                    return new Paccess(false,
                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // Inner access top.other, the same form as the case
                                                                            // scrutinee.
                                                                            return new Paccess(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PbaseExpr(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PqNameId(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // topName as the innermost base.
                                                                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                                                                            null),
                                                                                                            context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering),
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return new Ploc(false,
                                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(65),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(79),
                                                                                                                    Integer.valueOf(3561),
                                                                                                                    Integer.valueOf(3575));
                                                                                                        }
                                                                                                    }));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(65),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(79),
                                                                                                            Integer.valueOf(3561),
                                                                                                            Integer.valueOf(3575));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(65),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(79),
                                                                                                    Integer.valueOf(3561),
                                                                                                    Integer.valueOf(3575));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    // Dot between top and other.
                                                                                    return new TDot_t(new StringCatter("."),
                                                                                            new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(79),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(80),
                                                                                            Integer.valueOf(3575),
                                                                                            Integer.valueOf(3576)));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PqNameAttrOccur(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new PqNameId(false,
                                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    // childAsIsLazy(0) supplies inh for the inner
                                                                                                    // access.
                                                                                                    return PmakeName.invoke(new OriginContext(context.getNode(),
                                                                                                            null), context.childAsIsLazy(0),
                                                                                                            new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                        @Override
                                                                                                        public final Object eval() {
                                                                                                            return new Ploc(false,
                                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(80),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(90),
                                                                                                                    Integer.valueOf(3576),
                                                                                                                    Integer.valueOf(3586));
                                                                                                        }
                                                                                                    }));
                                                                                                }
                                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(80),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(3576),
                                                                                                            Integer.valueOf(3586));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(80),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(3576),
                                                                                                    Integer.valueOf(3586));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(65),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(3561),
                                                                                            Integer.valueOf(3586));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            // Dot between top.other and key.
                                                                            return new TDot_t(new StringCatter("."),
                                                                                    new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(91),
                                                                                    Integer.valueOf(3586),
                                                                                    Integer.valueOf(3587)));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new PqNameAttrOccur(false,
                                                                                    new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new PqNameId(false,
                                                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            // childAsIsLazy(1) supplies keySyn for the outer
                                                                                            // access.
                                                                                            return PmakeName.invoke(new OriginContext(context.getNode(),
                                                                                                    null), context.childAsIsLazy(1),
                                                                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                                @Override
                                                                                                public final Object eval() {
                                                                                                    return new Ploc(false,
                                                                                                            new StringCatter("Ordering.sv"),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(91),
                                                                                                            Integer.valueOf(90),
                                                                                                            Integer.valueOf(104),
                                                                                                            Integer.valueOf(3587),
                                                                                                            Integer.valueOf(3600));
                                                                                                }
                                                                                            }));
                                                                                        }
                                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                        @Override
                                                                                        public final Object eval() {
                                                                                            return new Ploc(false,
                                                                                                    new StringCatter("Ordering.sv"),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(91),
                                                                                                    Integer.valueOf(90),
                                                                                                    Integer.valueOf(104),
                                                                                                    Integer.valueOf(3587),
                                                                                                    Integer.valueOf(3600));
                                                                                        }
                                                                                    }));
                                                                                }
                                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                                @Override
                                                                                public final Object eval() {
                                                                                    return new Ploc(false,
                                                                                            new StringCatter("Ordering.sv"),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(91),
                                                                                            Integer.valueOf(90),
                                                                                            Integer.valueOf(104),
                                                                                            Integer.valueOf(3587),
                                                                                            Integer.valueOf(3600));
                                                                                }
                                                                            }));
                                                                        }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                        @Override
                                                                        public final Object eval() {
                                                                            return new Ploc(false,
                                                                                    new StringCatter("Ordering.sv"),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(65),
                                                                                    Integer.valueOf(90),
                                                                                    Integer.valueOf(104),
                                                                                    Integer.valueOf(3561),
                                                                                    Integer.valueOf(3600));
                                                                        }
                                                                    }));
                                                                }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                @Override
                                                                public final Object eval() {
                                                                    return new Ploc(false,
                                                                            new StringCatter("Ordering.sv"),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(65),
                                                                            Integer.valueOf(90),
                                                                            Integer.valueOf(104),
                                                                            Integer.valueOf(3561),
                                                                            Integer.valueOf(3600));
                                                                }
                                                            }));
                                                        }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                        @Override
                                                        public final Object eval() {
                                                            // Location of the fallback argument list.
                                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                                    Integer.valueOf(90), Integer.valueOf(35),
                                                                    Integer.valueOf(90), Integer.valueOf(104),
                                                                    Integer.valueOf(3531), Integer.valueOf(3600));
                                                        }
                                                    }));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Close paren of the fallback call.
                                                    return new TRParen_t(new StringCatter(")"),
                                                            new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(90), Integer.valueOf(104),
                                                            Integer.valueOf(90), Integer.valueOf(105),
                                                            Integer.valueOf(3600), Integer.valueOf(3601)));
                                                }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                @Override
                                                public final Object eval() {
                                                    // Location of the fallback call.
                                                    return new Ploc(false, new StringCatter("Ordering.sv"),
                                                            Integer.valueOf(90), Integer.valueOf(15),
                                                            Integer.valueOf(90), Integer.valueOf(105),
                                                            Integer.valueOf(3511), Integer.valueOf(3601));
                                                }
                                            }));
                                        }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                            // Location of the wildcard rule.
                                            return new Ploc(false, new StringCatter("Ordering.sv"),
                                                    Integer.valueOf(90), Integer.valueOf(10), Integer.valueOf(90),
                                                    Integer.valueOf(105), Integer.valueOf(3506),
                                                    Integer.valueOf(3601));
                                        }
                                    }));
                                }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                @Override
                                public final Object eval() {
                                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(90),
                                            Integer.valueOf(10), Integer.valueOf(90), Integer.valueOf(105),
                                            Integer.valueOf(3506), Integer.valueOf(3601));
                                }
                            }));
                        }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                            // Location spanning both rules.
                            return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(65),
                                    Integer.valueOf(10), Integer.valueOf(90), Integer.valueOf(105),
                                    Integer.valueOf(2277), Integer.valueOf(3601));
                        }
                    }));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // The end keyword, closing the case.
                    return new TEnd_kwd(new StringCatter("end"),
                            new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(91),
                            Integer.valueOf(8), Integer.valueOf(91), Integer.valueOf(11), Integer.valueOf(3610),
                            Integer.valueOf(3613)));
                }
            }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    // Location of the case expression.
                    return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(64), Integer.valueOf(8),
                            Integer.valueOf(91), Integer.valueOf(11), Integer.valueOf(2233), Integer.valueOf(3613));
                }
            }));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Semicolon ending the equation.
            return new TSemi_t(new StringCatter(";"),
                    new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(91), Integer.valueOf(11),
                    Integer.valueOf(91), Integer.valueOf(12), Integer.valueOf(3613), Integer.valueOf(3614)));
        }
    }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
            // Location of the whole equation.
            return new Ploc(false, new StringCatter("Ordering.sv"), Integer.valueOf(63), Integer.valueOf(6),
                    Integer.valueOf(91), Integer.valueOf(12), Integer.valueOf(2191), Integer.valueOf(3614));
        }
    }));
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    // Returns the shared static array itself. This class leaves all of its slots empty.
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    // Flag for the local at key, which is false for every local here.
    return localIsForward[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    // Shared equation for the local at key. topName's slot is filled, and any other slot holds
    // null.
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    // Declaration site for the local at key. This class stores none.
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
    // Qualified production name, the same text the Prodleton, the Factory and the error messages
    // use.
    return "silver:compiler:extension:autoattr:propagateOrdering";
  }

  @Override
  public final TypeRep getType() {
    // Checks each child against its declared type before reporting ProductionStmt. The checks go
    // through the typed getters, so all three children are forced and cached, and a failing child
    // thunk raises its error here.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
        // A failed unification throws SilverInternalError. A SilverException raised inside the try
        // is rewrapped as a TraceException naming child inh and this production.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateOrdering'", e);
    }
    try {
      // The keySyn child gets the same String check and the same wrapping, naming keySyn.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_keySyn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:propagateOrdering'", e);
    }
    try {
      // The syn child must unify with Decorated QName, the same type that getChild_syn's
      // DecoratedNode cast expects.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateOrdering'", e);
    }
    // Result type, reached only after all three checks pass.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse equation: "propagate " followed by child 2's unparse and ";". With child 2 unparsing
    // as ord the result is propagate ord;. The inh and keySyn strings do not appear in the text.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("propagate "),
                new StringCatter((StringCatter) context.childDecorated(2)
                .synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
                new StringCatter(";")));
      }
    };
    // Name of the production's output element.
    localAttributes[Init.silver_compiler_extension_autoattr_Ordering_sv_60_2_topName__ON__silver_compiler_extension_autoattr_propagateOrdering] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Local topName: frame is decorated for its signature, the signature is decorated for
        // outputElement, and that element is decorated for elementName. For an output element
        // named top this is the string top, which the forward uses as the base name of every
        // access on the result.
        return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };
  }

  /**
   * Runtime descriptor for reflection. It rebuilds instances from ASTs through reify or from plain
   * arrays through constructDirect, and it reports the name, signature text, counts and shared
   * tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOrdering> {
    @Override
    public PpropagateOrdering reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        // The name array and the annotation AST array run in parallel. The assertion is checked
        // only when Java assertions are enabled.
        assert(annotationNames.length == annotationASTs.length);

        int locationAnnoIndex = 0;

        TypeRep givenType;
        givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        // The requested type must unify with ProductionStmt; if not, a SilverError names both
        // types.
        if (!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOrdering AST.");

        // Exactly three child ASTs are accepted. Two, for example, produce a message ending in
        // expected 3 child(ren), but got 2.
        if (childASTs.length != 3)
          throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrdering expected 3 child(ren), but got " + childASTs.length + ".");

        // Annotation names must equal the one-element array holding silver:core:location, with
        // count and order both checked. Having no annotations or an extra annotation each fails
        // here.
        if (!Arrays.equals(annotationNames, new String[]{"silver:core:location"}))
          throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrdering expected " + Util.namesToString(new String[]{"silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

        // Holders for the reified values, filled one at a time below.
        Object inh = null;
        Object keySyn = null;
        Object syn = null;
        Object location = null;

        try {
          // Child 0 is reified as a String. On failure, a ChildReifyTraceException gives the
          // production, the child name inh, the child count and the position 0.
          inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrdering", "inh", 3, 0, e);
        }

        try {
          // Child 1 is reified as a String, with keySyn and position 1 named on failure.
          keySyn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrdering", "keySyn", 3, 1, e);
        }

        try {
          // Child 2 is reified as Decorated QName, with syn and position 2 named on failure.
          syn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[2]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrdering", "syn", 3, 2, e);
        }

        try {
          // The location is reified as silver:core:Location from annotationASTs[0], and an error
          // names the annotation.
          location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (SilverException e) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOrdering", "silver:core:location", e);
        }

        // Built through the four-argument constructor, so the node gets a null origin and
        // isUniqueInvocation false.
        return new PpropagateOrdering(inh, keySyn, syn, location);
    }

    @Override
    public PpropagateOrdering constructDirect(final Object[] children, final Object[] annos) {
        // Children are taken in the order inh, keySyn, syn from children[0] to children[2]. No
        // types are checked here, and a shorter array throws ArrayIndexOutOfBoundsException.
        int index = 0;
        Object inh = children[index];
        index++;
        Object keySyn = children[index];
        index++;
        Object syn = children[index];
        index++;

        // The index restarts at 0 because annotations come from a separate array. Its first entry
        // is the location.
        index = 0;
        Object location = annos[index];
        index++;

        return new PpropagateOrdering(inh, keySyn, syn, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateOrdering";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      // The nonterminal descriptor shared by all ProductionStmt productions.
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for display. It lists the three children but not the location annotation,
      // which getAnnoCount reports.
      return "top::ProductionStmt ::= inh::String keySyn::String syn::Decorated! QName " ;
    }

    @Override
    public int getChildCount() {
      // Matches getNumberOfChildren and the reify check.
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, the location.
      return 1;
    }

    /**
     * Reached through the production class, so every caller sees one shared array.
     */
    public String[] getOccursInh() { return PpropagateOrdering.occurs_inh; }

    /**
     * Returns the shared childTypes array, whose entries are all null.
     */
    @Override
    public String[] getChildTypes() { return PpropagateOrdering.childTypes; }

    /**
     * Returns the shared child table, in which only the row for child 2 is allocated.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PpropagateOrdering.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PpropagateOrdering> getProdleton() {
    // The same static instance for every node.
    return prodleton;
  }

  /**
   * Factory used when the production is applied as a function value: three positional children and
   * one annotation.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {

    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions 0, 1 and 2 map to inh, keySyn and syn, and annotations[0] is the location.
      // Arguments are stored unforced.
      return new PpropagateOrdering(children[0], children[1], children[2], annotations[0]);
    }

    @Override
	public final AppTypeRep getType() {
	    // Curried type: a function of three positional parameters plus the named location, applied
	    // in turn to String, String, Decorated QName and Location, and returning ProductionStmt.
	    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}

    @Override
      public final String toString() {
        // Prints the production's qualified name.
        return "silver:compiler:extension:autoattr:propagateOrdering";
      }
  }
}
