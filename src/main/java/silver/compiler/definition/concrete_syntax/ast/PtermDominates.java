/*
 * Represents a terminal modifier that lists the names of terminals or lexer classes the terminal
 * dominates, held as one lazily evaluated child of type [String]. Attribute behaviour lives in
 * static Lazy tables shared by every instance, filled by initProductionAttributeDefinitions, which
 * must run before any attribute is demanded because the slots start out null. The local allDoms
 * merges the child list with the names that lookupStrings finds under the inherited subClasses,
 * and domRefs then looks each of those up in cstEnv. cstErrors pairs each child name with its
 * domRefs entry and reports every name whose entry is empty, while dominates_ maps head over
 * domRefs. Prodleton rebuilds the node from an AST or from a child array, and Factory builds it
 * from the first element of a children array.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Punions;
import silver.core.PzipWith;

public final class PtermDominates extends NSyntaxTerminalModifier {
  /**
   * Index of the only child, 'dom'; it matches the case 0 branches of getChild and getChildLazy.
   */
  public static final int i_dom = 0;

  /**
   * One slot per child, and this production has one child; nothing here fills the entry, so it
   * stays null.
   */
  public static final String[] childTypes = new String[1];
  /**
   * Size of every per-local table below; initProductionAttributeDefinitions fills the allDoms and
   * domRefs slots of localAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static and indexed by Init constants, so all instances share these definitions; num_syn_attrs
   * and num_inh_attrs are not declared in this class and so come from a supertype.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; nothing here sets the row for child 0, so getChildInheritedAttributes(0)
   * returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs]; // All false by default.
  /**
   * -1 for the sole child, meaning it has no inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs]; // All zeros by default
  /**
   * Holds either an unevaluated thunk or, after getChild_dom has run, the forced ConsCell.
   */
  private Object child_dom;

  /**
   * isUnique goes to the supertype and c_dom is stored as given, without being forced, so building
   * the node never evaluates the child.
   */
  public PtermDominates(final NOriginInfo origin, boolean isUnique, Object c_dom) {
    super(isUnique);
    this.child_dom = c_dom;
  }

  public PtermDominates(final NOriginInfo origin, Object c_dom) {
    this(origin, false, c_dom);
  }
  public PtermDominates(boolean isUnique, Object c_dom) {
    this(null, isUnique, c_dom);
  }
  public PtermDominates(Object c_dom) {
    this(null, c_dom);
  }

  /**
   * Util.demand forces the stored value, and writing it back makes later calls reuse the forced
   * list. The cast throws ClassCastException if the child does not evaluate to a ConsCell.
   */
  public final ConsCell getChild_dom() {
    ConsCell result = (ConsCell) Util.demand(this.child_dom);
    this.child_dom = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 gives null rather than an exception.
    switch(index) {
      case 0: return getChild_dom();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which is an unforced thunk unless getChild_dom has already replaced
    // it with the list.
    switch(index) {
      case 0: return child_dom;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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

  @Override
  public Node evalUndecorate(final DecoratedNode decorated) {
    // Undecorating returns this same node, since the node keeps no decoration state of its own.
    return this;
  }

  @Override
  public boolean hasForward() {
    // Because this returns false, callers should not reach evalForward, which only throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode decorated) {

    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termDominates erroneously claimed to forward");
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
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:termDominates";
  }

  @Override
  public final TypeRep getType() {
    // The result type is fixed; the child is forced and unified with [String] only as a check, so
    // calling getType evaluates the child thunk.
    TypeRep _res = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_dom()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      // Wraps both a failed unification and any error raised while forcing the child, naming the
      // child and production for the trace.
      throw new TraceException("While constructing type of child 'dom' of production 'silver:compiler:definition:concrete_syntax:ast:termDominates'", e);
    }
    return _res;
  }
  
  /**
   * Installs the local and synthesized attribute definitions into the shared static tables; each
   * Lazy receives the DecoratedNode it is evaluated on.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Conses the child list onto the list that lookupStrings returns, then merges the
          // resulting list of lists using String equality. For example, dom = ["A"] with
          // lookupStrings giving [["B","C"]] yields unions of [["A"],["B","C"]].
          return Punions.invoke(new OriginContext(context.getNode(), null), 
            new Isilver_core_Eq_String(), 
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), 
                  context.childAsIsLazy(0), 
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Looks up the names in the child within the inherited subClasses attribute;
                      // this runs only when the outer cons tail is demanded.
                      return PlookupStrings.invoke(new OriginContext(context.getNode(), null), 
                        context.childAsIsLazy(0), 
                        context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
                    }
                  }));
              }
            }));
        }
      };
    localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Looks up every name in allDoms within the inherited cstEnv, giving one list per name;
          // the cstErrors lambda and dominates_ below consume these lists.
          return PlookupStrings.invoke(new OriginContext(context.getNode(), null), 
            context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates), 
            context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier));
        }
      };
    // The collection object is created only when the slot is still empty, so an object already
    // placed there is kept and only receives a new base through setBase.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // flatMap with the list Monoid instance concatenates the zero-or-one-element lists that
          // the lambda returns for each pair.
          return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null), 
              new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), 
              new NodeFactory<ConsCell>() {
                // Each argument is a Pair of a name and its looked-up declaration list; a
                // non-empty list yields nil, and an empty one yields a single error string.
                public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_100702_args, final Object[] lambda_100702_named) {
                  return !Pnull.invoke(originCtx, 
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((NPair)Util.<Object>demandIndex(lambda_100702_args, 0)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                      }
                    })).booleanValue() ? ConsCell.nil :
                    Pcons.invoke(originCtx, 
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Nested appends build one message: "Terminal / Lexer Class " + name + "
                          // was referenced but this grammar was not included in this parser.
                          // (Referenced from dominates clause on terminal " + terminalName + ")".
                          // For example, name "X" on terminal "T" ends with "terminal T)".
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, 
                            new Object[] {
                              new StringCatter("Terminal / Lexer Class "), 
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, 
                                    new Object[] {
                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return ((NPair)Util.<Object>demandIndex(lambda_100702_args, 0)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                        }
                                      }), 
                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, 
                                            new Object[] {
                                              new StringCatter(" was referenced but "), 
                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, 
                                                    new Object[] {
                                                      new StringCatter("this grammar was not included in this parser. (Referenced from dominates clause on terminal "), 
                                                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public final Object eval() {
                                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, 
                                                            new Object[] {
                                                              context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier), 
                                                              new StringCatter(")")}, null);
                                                        }
                                                      })}, null);
                                                }
                                              })}, null);
                                        }
                                      })}, null);
                                }
                              })}, null);
                        }
                      }), 
                      ConsCell.nil);
                }
                public final TypeRep getType() {
                  // Describes the lambda as a one-argument function from Pair<String, [Decorated
                  // SyntaxDcl]> to [String].
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
                }
                public final String toString() {
                  // Used as the lambda's printable name in diagnostics, pointing at its source
                  // location.
                  return "lambda at silver:compiler:definition:concrete_syntax:ast:TerminalModifiers.sv:164:27";
                }
              }, 
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Pairs the i-th child name with the i-th domRefs entry via Ppair.factory,
                  // producing the list that flatMap walks.
                  return PzipWith.invoke(new OriginContext(context.getNode(), null), 
                    Ppair.factory, 
                    context.childAsIsLazy(0), 
                    context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates));
                }
              })));
        }
      });
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAdominates_(Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Maps Phead over domRefs, taking the first element of each looked-up list as this
          // modifier's contribution to dominates_.
          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), 
            new Object[] {
              Phead.factory, 
              context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates)}, null);
        }
      });
  }

  /**
   * Single shared instance used for reflection-based construction of this production.
   */
  public static final RTTIManager.Prodleton<PtermDominates> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtermDominates> {
    @Override
    public PtermDominates reify(final NAST origAST,  final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays, so their lengths must agree.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
      // The requested result type must unify with SyntaxTerminalModifier; a request for any other
      // nonterminal is rejected.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:termDominates AST.");
      }

      // Exactly one child AST is required; any other count throws before the child is reified.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termDominates expected 1 child(ren), but got " + childASTs.length + ".");
      }


      // No annotations are expected, so only an empty annotationNames array passes the
      // Arrays.equals check.
      String[] expectedAnnotationNames = new String[] {
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:termDominates expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_dom = null;
      try {
        // Converts the child AST into a value of type [String], using the supplied rules.
        c_dom = Reflection.reify(
          rules,
          new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),
          childASTs[0]
          );
      } catch (SilverException e) {
        // Reports the production, child name 'dom', child count 1 and index 0 together with the
        // underlying error.
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termDominates", "dom", 1, 0, e);
      }
  

      // Built with the constructor that passes a null origin and a non-unique flag.
      return new PtermDominates(c_dom);
    }

    @Override
    public PtermDominates constructDirect(Object[] children, Object[] annos) {
      // The counter walks the children array in order; with one child it reads children[0] and is
      // then reset to 0.
      int i = 0;
      Object c_dom;

      c_dom = children[i]; ++i;

      i = 0;

      return new PtermDominates(c_dom);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:termDominates";
    }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() {
      // Links the production to its nonterminal's reflection data.
      return NSyntaxTerminalModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
        // Human-readable signature: one child 'dom' of type [String], producing
        // SyntaxTerminalModifier.
        return "top::SyntaxTerminalModifier ::= dom::[String] ";
    }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PtermDominates> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that the runtime can invoke to build this production from a children array.
   */
  public static final NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
  public static final class Factory extends NodeFactory<NSyntaxTerminalModifier> {
    @Override
    public final NSyntaxTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the first element of children as the dom child, forced or not.
      return new PtermDominates(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Function type [String] -> SyntaxTerminalModifier, matching the signature in
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:termDominates";
    }
  }
}
