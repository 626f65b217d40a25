/*
 * Represents a Constraint node whose two children are a typeError keyword token and a string
 * literal token, and supplies that node's attribute equations and reflection hooks.
 * initProductionAttributeDefinitions fills static arrays shared by every instance, so it must run
 * before any node's attributes are demanded: unparse joins "typeError " with the literal's lexeme,
 * contexts yields a one-element list holding a PtypeErrorContext built from the unescaped literal
 * body, and the errors collection gains a piece that reports an error unless the inherited
 * constraintPos is an instancePos. Children are stored lazily and forced on first getChild access,
 * which then caches the forced value. Prodleton rebuilds nodes from an AST after checking type,
 * child count and annotations, while Factory builds them directly from child and annotation
 * arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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

import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.PtypeErrorContext;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PtypeErrorConstraint extends NConstraint  {
  /**
   * Child indices used by getChild and getChildLazy: 0 is the keyword token and 1 is the message
   * literal.
   */
  public static final int i__G_1 = 0;
  public static final int i_msg = 1;
  public static final String[] childTypes = {null, null};
  /**
   * Local-attribute count taken from Init; the local arrays below are all sized by it, so their
   * indices are Init's local-attribute indices for this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Synthesized equations indexed by Init attribute indices and shared by all instances; entries
   * stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child (two children); each row holds inherited equations for that child and is
   * looked up through getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the inherited-attribute count but only returned as is, since this production never
   * forwards.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



   /**
    * The location annotation and uniqueness flag go to the superclass; children are kept exactly
    * as passed, possibly as unforced thunks, until a getter demands them.
    */
   @SuppressWarnings("unchecked")
  public  PtypeErrorConstraint(final NOriginInfo origin, final boolean isUnique, final Object c_kwd, final Object c_msg, final Object a_silver_core_location) {
    super(isUnique, a_silver_core_location);
    this.child_kwd = c_kwd;
    this.child_msg = c_msg;
  
  
  }

   /**
    * Convenience overloads: a missing origin defaults to null and a missing isUnique to false, all
    * ending in the main constructor.
    */
   public  PtypeErrorConstraint(final NOriginInfo origin, final Object c_kwd, final Object c_msg, final Object a_silver_core_location) {this(origin, false, c_kwd, c_msg, a_silver_core_location);}
   public  PtypeErrorConstraint(final boolean isUnique, final Object c_kwd, final Object c_msg, final Object a_silver_core_location) {this(null, isUnique, c_kwd, c_msg, a_silver_core_location);}
   public  PtypeErrorConstraint(final Object c_kwd, final Object c_msg, final Object a_silver_core_location) {this(null, c_kwd, c_msg, a_silver_core_location);}

  /**
   * Forces the stored keyword with Util.demand and overwrites the field with the result, so later
   * calls skip evaluation; the cast throws ClassCastException if the value is not a
   * TTypeError_kwd.
   */
  public final TTypeError_kwd getChild__G_1()  {
    final TTypeError_kwd result = (TTypeError_kwd)Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }
  /**
   * Holds either the value given at construction or, after getChild__G_1, its forced result.
   */
  private Object child_kwd;
  /**
   * Same force-and-cache scheme as the keyword getter, applied to the message literal.
   */
  public final TString_t getChild_msg()  {
    final TString_t result = (TString_t)Util.demand(child_msg);
    child_msg = result;
    return result;
  }
  private Object child_msg;

  /** Access a child. values are specified by the i_ constants in this class. */
  @Override
  public Object getChild(final int index) {
    // Indices follow the i_ constants; any other index yields null rather than throwing.
    switch (index) {
      case 0:
        return getChild__G_1();
      case 1:
        return getChild_msg();
      default: return null;
    }
  }

  /** Access a child, without forcing decoration. values are specified by the i_ constants in this class. */
  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever is stored, which is the unforced thunk before a getter has run and the
    // forced value afterwards.
    switch (index) {
      case 0:
        return child_kwd;
      case 1:
        return child_msg;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain array lookup; an index outside num_syn_attrs throws ArrayIndexOutOfBoundsException,
    // and an unset slot returns null.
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
    // The node holds no decoration state, so undecorating returns this same object.
    return (Node)this;
  }

  @Override
  public boolean hasForward() {
    // Returns false, so callers that check hasForward never reach evalForward, which only throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeErrorConstraint erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int key) {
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
    return "silver:compiler:definition:type:syntax:typeErrorConstraint";
  }


  @Override
  public final TypeRep getType() {
    try {
      // Forces each child and unifies its runtime type with the expected token type; any failure
      // is rethrown wrapped in a TraceException naming the child, and only when both succeed is
      // the fixed Constraint type returned.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_msg()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:type:syntax:typeErrorConstraint'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }


  static void initProductionAttributeDefinitions() {
    // unparse equation: appends the lexeme of child 1 to "typeError " through the String
    // semigroup, so the literal appears exactly as written in the source, quotes included.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("typeError "), ((TString_t)context.childAsIs(1)).lexeme}, null);
      }
    };
    // contexts equation: Pcons with ConsCell.nil builds a list of exactly one PtypeErrorContext,
    // and its message thunk is only evaluated when the context's message is demanded.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PtypeErrorContext(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Strip the surrounding quotes from the literal and unescape it
                return PunescapeString.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Substring from index 1 to length minus 1 of the lexeme; for a five-character
                    // lexeme the bounds are 1 and 4, dropping the first and last characters before
                    // unescaping.
                    return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // Length comes from the String Length instance as a boxed Integer, unboxed
                        // here before subtracting 1 to get the end bound.
                        return (((Integer)(new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[]{((TString_t)context.childAsIs(1)).lexeme}, null))).intValue() - 1);
                      }
                    }), ((TString_t)context.childAsIs(1)).lexeme);
                  }
                }));
              }
            }));
          }
        }), ConsCell.nil);
      }
    };
    // The errors collection is shared by every Constraint production; only the first to get here
    // creates the CAerrors holder, and every later one just adds its own piece to it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      // Construct the collection attribute definition if no other production has yet
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    // Add the collection contribution for this expression: typeError is only allowed in instance positions
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            // Reads the inherited constraintPos lazily, so the parent must supply it before errors
            // is demanded; it is forced only when matching starts.
            final Thunk<NConstraintPosition> matchExpr = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
              @Override
              public final NConstraintPosition eval() {
                return (NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
              }
            });
            return ((Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                // Fallback result when the position does not match instancePos: a one-element
                // error list.
                final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return ((Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        final Thunk<ConsCell> cond = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:288:4\n")));
                          }
                        });
                        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            // The error is placed at the location annotation of the term that was
                            // decorated and carries the fixed message about instances.
                            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                              }
                            }), new StringCatter("typeError constraint is only permitted on instances"));
                          }
                        }), ConsCell.nil);
                      }
                    })).eval();
                  }
                });
                // Matches the decorated constraint position against instancePos: a match yields an
                // empty list (no error), and anything else falls through to the forwarding step
                // below.
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      // Only the production class is tested; the instancePos children are not
                      // needed to decide the result.
                      if (scrutineeNode instanceof PinstancePos) {
                        
                        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          @Override
                          public final DecoratedNode eval() {
                            return (DecoratedNode)scrutinee.childDecorated(0);
                          }
                        });
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell)(scrutinee.childAsIs(1));
                          }
                        });
                        return ((Thunk<ConsCell>)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell)matchFail.eval();
                              }
                            });
                            return ((Thunk<ConsCell>)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                final Thunk<ConsCell> cond = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell)matchFailInner.eval();
                                  }
                                });
                                // instancePos matched, so this production adds no errors.
                                return ConsCell.nil;
                              }
                            })).eval();
                          }
                        }))).eval();
                      }
                      // A non-matching position that forwards is retried through its forward, so a
                      // production forwarding to instancePos still counts as a match; matchFail is
                      // used only when the forwarding chain ends.
                      if (scrutineeIter.getNode().hasForward()) {
                        scrutineeIter = scrutineeIter.forward();
                      } else {
                        return (ConsCell)matchFail.eval();
                      }
                    }
                  }
                }.eval(context, ((NConstraintPosition)matchExpr.eval()).decorate(context, (Lazy[])null));
              }
            })).eval();
          }
        }).eval();
      }
    });
        
  }

  /**
   * Single shared descriptor that reflection uses to reify or construct this production.
   */
  public static final RTTIManager.Prodleton<PtypeErrorConstraint> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeErrorConstraint> {
    @Override
    public PtypeErrorConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Before building, checks that the requested type unifies with Constraint, that there are
      // exactly two child ASTs, and that the annotation names equal the single location name in
      // order; each mismatch throws SilverError with a message naming the production.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeErrorConstraint AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeErrorConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_kwd = null;
      Object c_msg;
      try {
        // Each child is reified against its expected token type; a failure is wrapped in
        // ChildReifyTraceException with the child name, the child count 2 and the child's index.
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), childASTs[0]);
        c_msg = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "_G_1", 2, 0, e);
      }
      Object a_silver_core_location;
      try {
        c_msg = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "msg", 2, 1, e);
      }
      
      try {
        // The location annotation is reified as silver:core:Location, and failures are wrapped
        // with the annotation name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
            throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "silver:core:location", e);
          }
      return new PtypeErrorConstraint(c_kwd, c_msg, a_silver_core_location);
    }

    @Override
    public PtypeErrorConstraint constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in order keyword then message; the counter is reset to 0 so the first
      // annotation is the location.
      int counter = 0;
      final Object c_kwd = children[counter];
      counter++;
      final Object c_msg = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PtypeErrorConstraint(c_kwd, c_msg, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:typeErrorConstraint";
    }
    @Override
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text: a Constraint built from the typeError keyword and a String_t message.
      return "top::Constraint ::= 'typeError' msg::String_t ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PtypeErrorConstraint.occurs_inh;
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
  public RTTIManager.Prodleton<PtypeErrorConstraint> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();

  public static final class Factory extends NodeFactory<NConstraint> {
    @Override
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects at least two children (keyword, message) and one annotation (location) in these
      // positions.
      return new PtypeErrorConstraint(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: the keyword and string children, then the named location
      // annotation, producing a Constraint.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:typeErrorConstraint";
    }
  }
}
