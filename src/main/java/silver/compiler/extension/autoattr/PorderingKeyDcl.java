/*
 * Defines the orderingKeyDcl production of the AttributeDclInfo nonterminal, which describes a
 * synthesized String attribute whose full name is its single String child, syn. A node can be
 * built through the constructors, the Factory, or the Prodleton (reify from an AST, or
 * constructDirect from arrays); every path ends in the main constructor, which keeps syn unforced
 * alongside the sourceGrammar and sourceLocation annotations. The static synthesizedAttributes
 * table, filled by initProductionAttributeDefinitions, holds the equations a DecoratedNode of this
 * production evaluates: name, compare key, equality, type scheme, and the handlers for access,
 * definition, attribution and propagation. The production never forwards, so the forward-related
 * members only report that.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PstringType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PorderingKeyDcl extends NAttributeDclInfo {

  /**
   * Index of the syn child; equations read the child through it, e.g. childAsIs(i_syn) for
   * fullName and scrutinee.childAsIs(PorderingKeyDcl.i_syn) in isEqual.
   */
  public static final int i_syn = 0;
  /**
   * One entry per child, matching getNumberOfChildren; the entry for syn holds no type name.
   */
  public static final String[] childTypes = { null };
  /**
   * Local attribute count comes from the grammar's Init; every per-local array below is sized to
   * it, so getLocal and related lookups accept keys from 0 to this count minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the Init attribute indices of AttributeDclInfo; each slot stays null until
   * initProductionAttributeDefinitions stores its equation, and getSynthesized returns whatever
   * the slot holds.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, matching the single child; getChildInheritedAttributes(key) returns the row
   * for that child index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the unforced value passed to the constructor or, once getChild_syn has run, the
   * forced StringCatter.
   */
  private Object child_syn;

  /**
   * Every other constructor and every factory path reaches this one; syn is stored as given,
   * without being forced.
   */
  public PorderingKeyDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    super(isUniqueInvocation, sourceGrammar, sourceLocation);

    this.child_syn = syn;
  }

  /**
   * The overloads supply defaults, false for isUniqueInvocation and null for origin, and each
   * delegates down to the main constructor.
   */
  public PorderingKeyDcl(final NOriginInfo origin, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false, syn, sourceGrammar, sourceLocation);
  }

  public PorderingKeyDcl(final boolean isUniqueInvocation, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation, syn, sourceGrammar, sourceLocation);
  }

  public PorderingKeyDcl(final Object syn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, syn, sourceGrammar, sourceLocation);
  }

  /**
   * Forces the stored child with Util.demand and writes the result back into child_syn, so later
   * calls and getChildLazy see the evaluated StringCatter instead of forcing again; a value that
   * is not a StringCatter fails here with ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_syn() {
    StringCatter result = (StringCatter) Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  /**
   * Index 0 is syn, returned forced; any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_syn();
    default: return null;
    }
  }

  /**
   * Same indexing as getChild, but returns child_syn as currently stored, forced or not.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_syn;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returns this same node; the context argument is not consulted.
   */
  public final Node evalUndecorate(final DecoratedNode context) {

    return this;
  }

  /**
   * Callers must check this before evalForward, which only throws SilverInternalError for this
   * production.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:orderingKeyDcl erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:compiler:extension:autoattr:orderingKeyDcl";
  }

  /**
   * Forces syn, checks its runtime type against String, and wraps any unification failure in a
   * TraceException that names the child; on success reports the result type AttributeDclInfo.
   */
  public final TypeRep getType() {
    // The expected type of the child, built from the RHS type.
    TypeRep fake = new BaseTypeRep("String");
    // Check that the child's actual type unifies with it.
    try {
    if (!TypeRep.unify(fake, Reflection.getType(this.getChild_syn())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException _e_) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingKeyDcl'", _e_);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Stores one Lazy per equation; each receives the DecoratedNode of an orderingKeyDcl and reads
   * the child through it. This must run before any such node is decorated, because until then the
   * slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the syn child as given, e.g. a node built with "foo:bar" has fullName "foo:bar".
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_syn);
      }
    };
    // compareKey is the production name, the same for every orderingKeyDcl node whatever its syn.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter("silver:compiler:extension:autoattr:orderingKeyDcl");
      }
    };
    // isEqual reads the compareTo inherited attribute and matches its node: if it is an
    // orderingKeyDcl, the two syn children are compared with the String Eq instance; otherwise the
    // loop follows that node's forward chain, and once a node with no forward is reached the
    // result comes from matchFail.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
                    return (DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
                } });
        return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
              // matchFail is the fallback used when no case matches, and it evaluates to false.
              final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                  return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
                    } });
                      return false;
                    } }).eval();
              } });
              return new PatternLazy<DecoratedNode, Boolean>() {
                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  // Each pass tests one node, so a production that forwards to an orderingKeyDcl
                  // still matches; e.g. a node forwarding to orderingKeyDcl("x") is compared using
                  // "x".
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    Node scrutineeNode = scrutinee.getNode();
                    if (scrutineeNode instanceof PorderingKeyDcl) {
                    // Reads the other node's syn without forcing it; forcing happens only inside
                    // the Eq comparison.
                    final Thunk<StringCatter> pvSyn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                          return (StringCatter) scrutinee.childAsIs(PorderingKeyDcl.i_syn);
                            } });
                      return (Boolean)new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                            return (Boolean)matchFail.eval();
                      } });
                      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                            public final StringCatter eval() {
                              return pvSyn2.eval();
                            } });
                          // Compares this node's syn thunk with the other node's, e.g. "a" against
                          // "a" gives true and "a" against "b" gives false.
                          return ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(
                            new OriginContext(context.getNode(), null), new Object[] {
                                context.childAsIsLazy(PorderingKeyDcl.i_syn),
                                syn2},
                            null)).booleanValue();
                        }
                      }).eval();
                    } }).eval();
                    } else {
                      // Stops at the first node that cannot forward, leaving matchFail to supply
                      // the result after the loop.
                      if (!scrutineeIter.getNode().hasForward()) break;
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                  return (Boolean) matchFail.eval();
                }
              }.eval(context, matchExpr.eval());
        } }).eval();
        } }).eval();
      }
    };
    // The declared attribute's type scheme is a monomorphic String, consistent with the String
    // type of the keys it compares.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PmonoType(
            false,
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PstringType(false);
        } }));
      }
    };
    // Marks the declared attribute as synthesized, matching the synthesized-attribute handlers
    // chosen below.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // Attribute accesses on decorated trees are handled by a function value built from the
    // synthesized decorated-access factory through invokeNamedPartial.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Undecorated access goes through accessBounceDecorate, which is given the same decorated
    // handler as its argument, delayed inside a Thunk.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        } })});
      }
    };
    // Access on undecorated data values uses the synthesized data-access handler.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynDataAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Equations that define this attribute are dispatched to the synthesized-attribute definition
    // production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Occurs-on declarations for this attribute use the default attribution production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Propagation of this attribute is handled by PpropagateOrderingKey from this grammar.
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PpropagateOrderingKey.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }
  /**
   * Runtime type information shared by all nodes of this production, returned by getProdleton and
   * used to rebuild nodes from ASTs.
   */
  public static final RTTIManager.Prodleton<PorderingKeyDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PorderingKeyDcl> {
    /**
     * Checks run in this order: the requested result type must unify with AttributeDclInfo, there
     * must be exactly one child, and the annotation names must equal sourceGrammar then
     * sourceLocation, in that order, since Arrays.equals compares position by position. Each value
     * is then reified with its expected type, and a failure is rethrown naming the child or
     * annotation that failed.
     */
    public PorderingKeyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int sourceGrammarIndex = 0;
      int sourceLocationIndex = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:orderingKeyDcl AST.");
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object syn = null;
      try {
        // syn must reify as a String.
        syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException _e_) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "syn", 1, 0, _e_);
      }
      Object sourceGrammar = null;
      try {
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException _e_) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceGrammar", _e_);
      }
      Object sourceLocation = null;
      try {
        // The location annotation reifies as silver:core:Location, unlike the two String values
        // before it.
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException _e_) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceLocation", _e_);
      }
      return new PorderingKeyDcl(syn, sourceGrammar, sourceLocation);
    }

    /**
     * Takes values already built, in declaration order: children[0] is syn, annos[0] is
     * sourceGrammar and annos[1] is sourceLocation, with counter restarting at 0 for the
     * annotation array; shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PorderingKeyDcl constructDirect(final Object[] children, final Object[] annos) {

      int counter = 0;
      Object syn = children[counter];
      counter++;

      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;

      Object sourceLocation = annos[counter];
      counter++;

      return new PorderingKeyDcl(syn, sourceGrammar, sourceLocation);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:orderingKeyDcl";
    }

    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    /**
     * Signature text of the production, listing its single String child.
     */
    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= syn::String ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PorderingKeyDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes from positional children and annotation arrays.
   */
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * children[0] becomes syn, and the annotations are taken in the order sourceGrammar,
     * sourceLocation.
     */
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PorderingKeyDcl(children[0], annotations[0], annotations[1]);
    }

    /**
     * Curried type: a function with one positional parameter and two named ones, applied in turn
     * to String for syn, String for sourceGrammar and Location for sourceLocation, giving
     * AttributeDclInfo.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, 
      new String[] { "sourceGrammar", "sourceLocation" })
      , new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:orderingKeyDcl";
    }
  }
}
