/*
 * Defines an AttributeDclInfo production that holds three strings, inh, synPartial and syn, and
 * describes a synthesized attribute whose values are Bool. The children are stored unforced and
 * are forced by caching getters. initProductionAttributeDefinitions fills static equation tables
 * that every instance shares: the full name comes from syn, equality compares all three strings
 * against another node of the same production, and propagation is handed to
 * PpropagateUnificationSyn with inh and synPartial. The nested Prodleton rebuilds nodes from ASTs
 * after checking type, child count and annotation names, and Factory builds them from positional
 * argument arrays.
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
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Has no forward, so the three child fields plus the two annotations passed to the superclass are
 * the whole state of a node; every equation reads them through a DecoratedNode context.
 */
public final class PunificationDcl extends NAttributeDclInfo {
  /**
   * Child positions. reify uses them to pick entries of childASTs and to say which child failed.
   */
  public static final int i_inh = 0;
  public static final int i_synPartial = 1;
  public static final int i_syn = 2;
  public static final String[] childTypes = { null, null, null };
  /**
   * Sizes all of the per-local arrays below; occurs_local, localAttributes and the others share
   * this length and are indexed by the same key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and therefore shared by every instance. It is indexed by NAttributeDclInfo's
   * synthesized-attribute numbers, and a slot stays null until initProductionAttributeDefinitions
   * assigns it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * One slot per child. The inner arrays are not allocated here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized to the nonterminal's inherited attributes and returned by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * One -1 per child, the same length as childTypes.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the value as passed in, which may be a thunk, until getChild_inh replaces it with the
   * forced StringCatter. synPartial and syn follow the same scheme.
   */
  private Object inh;
  private Object synPartial;
  private Object syn;

  /**
   * Children are stored exactly as given without being evaluated. Only isUniqueInvocation and the
   * two annotations go to the superclass constructor.
   */
  public PunificationDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object _sourceGrammar, final Object _sourceLocation) {
    super(isUniqueInvocation, _sourceGrammar, _sourceLocation);
    inh = c_inh;
    synPartial = c_synPartial;
    syn = c_syn;
  }

  /**
   * Shortcut that passes isUniqueInvocation as false.
   */
  public PunificationDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object _sourceGrammar, final Object _sourceLocation) {
    this(origin, false, c_inh, c_synPartial, c_syn, _sourceGrammar, _sourceLocation);
  }

  /**
   * Shortcut that passes a null origin.
   */
  public PunificationDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object _sourceGrammar, final Object _sourceLocation) {
    this(null, isUniqueInvocation, c_inh, c_synPartial, c_syn, _sourceGrammar, _sourceLocation);
  }

  /**
   * Shortcut with a null origin and isUniqueInvocation false. reify, constructDirect and Factory
   * all build nodes through this form.
   */
  public PunificationDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object _sourceGrammar, final Object _sourceLocation) {
    this(null, c_inh, c_synPartial, c_syn, _sourceGrammar, _sourceLocation);
  }

  /**
   * Demands the stored value and writes the result back, so later calls return the cached string.
   * A child that is not a StringCatter fails the cast with ClassCastException.
   */
  public final StringCatter getChild_inh() {
    StringCatter result = (StringCatter)Util.demand(inh);
    inh = result;
    return result;
  }

  public final StringCatter getChild_synPartial() {
    StringCatter result = (StringCatter)Util.demand(synPartial);
    synPartial = result;
    return result;
  }

  public final StringCatter getChild_syn() {
    StringCatter result = (StringCatter)Util.demand(syn);
    syn = result;
    return result;
  }

  /**
   * Indexes 0 to 2 force the matching child through its getter. Any other index gives null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_inh();
      case 1: return getChild_synPartial();
      case 2: return getChild_syn();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it, so a child that has never been demanded comes back
   * as whatever was stored.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return inh;
      case 1: return synPartial;
      case 2: return syn;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
          default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * No bounds check: an index beyond num_syn_attrs throws ArrayIndexOutOfBoundsException. An
   * attribute that has no equation here yields null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The node carries no decoration state, so undecorating gives back the same object.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  /**
   * Returning false ends the forward-following loop in the isEqual match as soon as the scrutinee
   * is a node of this kind.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Because hasForward is false, any call here is treated as an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:unificationDcl erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:unificationDcl";
  }

  /**
   * Forces all three children and unifies each runtime type with String, in order inh, synPartial,
   * syn. Any SilverException raised while doing so is wrapped in a TraceException that names the
   * child, so an error in synPartial is reported only after inh has passed.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh())))
        throw new SilverInternalError("Unification failed.");
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_synPartial())))
        throw new SilverInternalError("Unification failed.");
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn())))
        throw new SilverInternalError("Unification failed.");
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Must run before any decorated node of this production evaluates these attributes. Until it
   * runs, getSynthesized returns null for every slot it assigns.
   */
  static void initProductionAttributeDefinitions() {
    // The attribute's full name is the third child, syn.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(2);
        }};
    // The key is the production name and never depends on the children, so every instance of this
    // production reports the same compareKey.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new StringCatter("silver:compiler:extension:autoattr:unificationDcl");
        }};
    // matchExpr lazily reads the inherited compareTo value. The PatternLazy loop then matches it:
    // if it is a unificationDcl, the three strings are compared pairwise; if not and it forwards,
    // the loop moves to its forward and tries again; otherwise matchFail decides the result.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
        return (DecoratedNode)context.inherited((silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo));
        }});
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {

        // Fallback used when compareTo is not a unificationDcl even after all forwards are
        // followed. Its result is false, so attributes of different productions compare unequal.
        final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {

        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
        return Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
        }});
        return false;
        }}).eval(); }});

        return new PatternLazy<DecoratedNode,Boolean>() {
          public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
            // Following forwards by reassigning scrutineeIter and using continue keeps the Java
            // stack flat however long the forward chain is.
            while(true) { // emulating tail recursion for forwarding
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.getNode();

              if(scrutineeNode instanceof PunificationDcl)
              {
                    // The other node's children are wrapped in thunks, so a child is only read
                    // when its comparison is reached.
                    final Thunk<StringCatter> scrutInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(0);
                    }});

                    final Thunk<StringCatter> scrutSynPartial = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(1);
                    }});

                    final Thunk<StringCatter> scrutSyn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutinee.childAsIs(2);
                    }});

                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    // failA, failB and failC each defer to the one before it and end at matchFail.
                    final Thunk<Boolean> failA = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    return (Boolean)matchFail.eval();
                    }});

                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    final Thunk<Boolean> failB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    return (Boolean)failA.eval();
                    }});

                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    final Thunk<Boolean> failC = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    return (Boolean)failB.eval();
                    }});

                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    final Thunk<StringCatter> syn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutSyn.eval();
      }});
                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    final Thunk<StringCatter> synPartial2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutSynPartial.eval();
      }});
                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                    final Thunk<StringCatter> inh2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
                    return (StringCatter)scrutInh.eval();
      }});
                    // Compares this node's children with the other node's, in the order inh,
                    // synPartial, syn, using String equality, and && stops at the first mismatch.
                    // Example: ("a","b","c") against ("a","x","c") gives true, then false, so syn
                    // is never compared and the result is false.
                    return (Boolean)new Isilver_core_Eq_String().getMember_eq().<Boolean>invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), inh2}, null) && (Boolean)new Isilver_core_Eq_String().getMember_eq().<Boolean>invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(1), synPartial2}, null) && (Boolean)new Isilver_core_Eq_String().getMember_eq().<Boolean>invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(2), syn2}, null);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
              }
              
              // Only reached when the node is not a unificationDcl. The loop then retries with the
              // forwarded tree.
              if(scrutineeIter.getNode().hasForward())
              {
                scrutineeIter = scrutineeIter.forward();
                continue;
              }
              
              return (Boolean)matchFail.eval();
            }
          }
        }.eval(context, (DecoratedNode)matchExpr.eval());
        }}).eval();

        }}).eval();
        }};
    // The attribute's type scheme is a monotype of Bool, with no type variables.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PmonoType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new PboolType(false);
        }}));
        }};
    // Always marked synthesized, which agrees with the synthesized handlers chosen below.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
        }};
    // Access, definition and attribution all use the general synthesized-attribute handlers, each
    // partially applied with argument slot 0 left open.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Undecorated access is PaccessBounceDecorate given a thunk of the same decorated handler
        // that decoratedAccessHandler returns.
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        }})});
        }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PsynDataAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
        }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
        }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
        }};
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Passes inh and synPartial lazily, unforced, to PpropagateUnificationSyn; syn is not
        // passed. The result is then partially applied again with slot 0 left open.
        return PpropagateUnificationSyn.factory.invokePartial(new int[] {0,1}, new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1)}).invokeNamedPartial(new int[] {0}, null, null);
        }};
  }

  /**
   * One shared instance that reflection uses to rebuild and describe this production.
   */
  public static final RTTIManager.Prodleton<PunificationDcl> prodleton =
    new PunificationDcl.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PunificationDcl> {
    /**
     * Checks run in this order: result type, child count, annotation names, then children and
     * annotations are reified one at a time. The first failure throws. Example: two child ASTs
     * give "expected 3 child(ren), but got 2."
     */
    public PunificationDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)
    {
      // Checked only when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Unification can also bind type variables inside resultType to AttributeDclInfo; if the two
      // cannot unify, reify stops here.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() + " production " +
          "silver:compiler:extension:autoattr:unificationDcl AST.");

      if(childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:autoattr:unificationDcl" + " expected 3 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares by position, so the names must appear as sourceGrammar then
      // sourceLocation; the right names in reverse order are rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production " +
          "silver:compiler:extension:autoattr:unificationDcl expected " +
          Util.namesToString(expectedAnnotationNames, "no") +
          " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // reify children
      Object c_inh = null;
      Object c_synPartial = null;
      Object c_syn = null;


      try {
        // Each child is reified as String. A failure is rethrown with the production name, the
        // child name, the child count 3 and the child's index.
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_inh]);
      } catch (SilverException silx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "inh", 3, i_inh, silx);
      }
    

      try {
        c_synPartial = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_synPartial]);
      } catch (SilverException silx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "synPartial", 3, i_synPartial, silx);
      }
    

      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_syn]);
      } catch (SilverException silx) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "syn", 3, i_syn, silx);
      }
    

      // reify annotations
      Object a_sourceGrammar = null;
      Object a_sourceLocation = null;

      
      try {
        // Safe to index by position because the name check above fixed the order of
        // annotationASTs.
        a_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      }
      catch(SilverException annx) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceGrammar", annx);
      }
      

      try {
        // sourceLocation is reified as a silver:core:Location, not a String.
        a_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      }
      catch(SilverException annx) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceLocation", annx);
      }
      

      // The five-argument constructor gives a null origin and isUniqueInvocation false.
      return new PunificationDcl(c_inh, c_synPartial, c_syn, a_sourceGrammar, a_sourceLocation);
    }

    /**
     * Reads children 0 to 2 and annotations 0 to 1 by position with no length or type checks;
     * shorter arrays throw ArrayIndexOutOfBoundsException. The values are stored unforced.
     */
    public PunificationDcl constructDirect(Object[] children, Object[] annotations)
    {
      int currentChild = 0;
      Object c_inh = children[currentChild];
      currentChild++;
      Object c_synPartial = children[currentChild];
      currentChild++;
      Object c_syn = children[currentChild];
      currentChild++;

      // The counter is reused to walk the annotations array from its own start.
      currentChild = 0;
      Object a_sourceGrammar = annotations[currentChild];
      currentChild++;
      Object a_sourceLocation = annotations[currentChild];
      currentChild++;

      return new PunificationDcl(c_inh, c_synPartial, c_syn, a_sourceGrammar, a_sourceLocation);
    }

    public String getName()
    {
      return "silver:compiler:extension:autoattr:unificationDcl";
    }

    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton()
    {
      return NAttributeDclInfo.nonterminalton;
    }

    public String getTypeUnparse()
    {
      // The printed signature lists only the three children; the two annotations are not part of
      // it.
      return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String " ;
    }

    public int getChildCount()
    {
      return 3;
    }

    public int getAnnoCount()
    {
      return 2;
    }

    public String[] getOccursInh()
    {
      // Returns the shared static array itself, so a caller that writes to it changes it for every
      // user.
      return PunificationDcl.occurs_inh;
    }
    
    public String[] getChildTypes()
    {
      // Returns the shared array in which every child's entry is null.
      return PunificationDcl.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes()
    {
      return PunificationDcl.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PunificationDcl> getProdleton()
  {
    // An instance call reaches the same static prodleton that every node shares.
    return this.prodleton;
  }

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {

    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions must match the constructor: children are inh, synPartial, syn and annotations
      // are sourceGrammar, sourceLocation.
      return new PunificationDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    public final AppTypeRep getType() {
      // A curried function type of arity 3 with the named parameters sourceGrammar and
      // sourceLocation. It is applied to three Strings for the children, then String and Location
      // for the annotations, and yields AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:unificationDcl";
    }
  }
}
