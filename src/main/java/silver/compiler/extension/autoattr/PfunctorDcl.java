/*
 * Represents an attribute declaration whose only child is the String fn, so the attribute can be
 * looked up and type-checked like other declarations. Nodes are built in three ways: by the
 * constructors, by Factory.invoke from positional arrays, or by Prodleton.reify from an AST. All
 * attribute equations sit in static Lazy tables shared by every instance.
 * initProductionAttributeDefinitions fills these tables, and getSynthesized returns null for a
 * slot until that method has run. Each equation receives the DecoratedNode of the instance it is
 * evaluated for, and reads the child through it.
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PsynDataAccessHandler;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;

public final class PfunctorDcl extends NAttributeDclInfo {
  /**
   * Index of the fn child; it matches case 0 in getChild and getChildLazy, and the 0 passed to
   * childAsIs in the equations.
   */
  public static final int i_fn = 0;
  public static final String[] childTypes = { null };
  /**
   * Sizes every per-local table below; the tyVar local defined in
   * initProductionAttributeDefinitions uses one of these slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and indexed by the nonterminal's synthesized-attribute numbering;
   * slots this production never assigns stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * One row for the single child; no row is assigned here, so getChildInheritedAttributes(0)
   * yields null unless another class fills it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a not-yet-evaluated value or, after getChild_fn, the demanded StringCatter that
   * replaced it.
   */
  private Object fn;

  /**
   * Primary constructor; the other three delegate here, defaulting origin to null and
   * isUniqueInvocation to false.
   */
  public PfunctorDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn, final Object sourceGrammar, final Object sourceLocation) {
    super(isUniqueInvocation, sourceGrammar, sourceLocation);
    this.fn = fn;
  }
  public PfunctorDcl(final NOriginInfo origin, final Object fn, final Object sourceGrammar, final Object sourceLocation) {
    this(origin, false, fn, sourceGrammar, sourceLocation);
  }
  public PfunctorDcl(final boolean isUniqueInvocation, final Object fn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, isUniqueInvocation, fn, sourceGrammar, sourceLocation);
  }
  public PfunctorDcl(final Object fn, final Object sourceGrammar, final Object sourceLocation) {
    this(null, fn, sourceGrammar, sourceLocation);
  }
  /**
   * Demands fn once and writes the result back into the field, so later calls return the cached
   * string without re-evaluating; a non-StringCatter value fails the cast.
   */
  public final StringCatter getChild_fn() { final StringCatter result = (StringCatter)Util.demand(fn); fn = result; return result; }
  @Override
  public Object getChild(int index) {
    // Only index 0 exists, and it is forced; any other index gives null rather than an exception.
    switch (index) {
      case 0: return this.getChild_fn();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(int index) {
    // Returns the field as stored, which is a thunk before the first getChild_fn call and the
    // cached string afterwards.
    switch (index) {
      case 0: return fn;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(int index) {
    // The child has no decoration site, so every index yields null.
    switch (index) {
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
  public Node evalUndecorate(final common.DecoratedNode context) {
    // The node carries no decoration state of its own, so undecorating yields the same object.
    return this;
  }
  @Override
  public boolean hasForward() {
    // Because this is false, the pattern-match loop in isEqual stops at this node instead of
    // calling forward(), and evalForward should never be reached.
    return false;
  }
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:functorDcl erroneously claimed to forward");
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
    return "silver:compiler:extension:autoattr:functorDcl";
  }
  @Override
  public final TypeRep getType() {
    // Forces fn and checks that its runtime type unifies with String; a mismatch or other
    // SilverException is rethrown as a TraceException naming child fn.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:functorDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child taken as is, so the declared name is exactly the string this node
    // was built with.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // The key is the constant production name, so every functorDcl shares one key and orders apart
    // from other productions' declarations purely by that string.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter("silver:compiler:extension:autoattr:functorDcl");
      }
    };
    // isEqual reads the inherited compareTo node and pattern-matches it against functorDcl; on a
    // match it compares both fn strings with the String Eq instance. For example, fn "x" compared
    // with a functorDcl holding "x" gives true, while a node of another production that does not
    // forward gives false.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          @Override
          public final Boolean eval() {
            // Wrapped in a thunk so compareTo is requested only when the match runs, just before
            // the scrutinee is inspected.
            Thunk<common.DecoratedNode> matchExpr = new Thunk<common.DecoratedNode>(new Thunk.Evaluable<common.DecoratedNode>() {
              @Override
              public final common.DecoratedNode eval() {
                return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
              }
            });
            return (Boolean)new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The fallback when no functorDcl is found; evaluating it yields false.
                Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return (Boolean)new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(),null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
                          }
                        });
                        return false;
                      }
                    }).eval();
                  }
                });
                return new PatternLazy<DecoratedNode, Boolean>() {
                  @Override
                  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Each pass tests the current scrutinee. A non-matching node that forwards is
                    // replaced by its forward and tested again, so the loop ends only at a
                    // functorDcl or at a node without a forward.
                    while (true) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof PfunctorDcl) {
                        // Reads the other node's child lazily, so its string is computed only if
                        // the equality check demands it.
                        final Thunk<StringCatter> pvFn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                          @Override
                          public final StringCatter eval() {
                            return (StringCatter)scrutinee.childAsIs(0);
                          }
                        });

                      return (Boolean)new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return matchFail.eval();
                            }
                          });
                         return (Boolean)new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              Thunk<StringCatter> fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                @Override
                                public final StringCatter eval() {
                                  return pvFn.eval();
                                }
                              });
                               // Passes this node's child unevaluated alongside the other's thunk;
                               // the Eq member decides how much of each to force, and its boxed
                               // Boolean is unboxed for the result.
                               return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(),null), new Object[] {context.childAsIsLazy(0), fn}, null)).booleanValue();
                            }
                          }).eval();
                        }
                      }).eval();
                      } else {
                        // A non-matching node with nothing to forward to ends the search with the
                        // fallback result false.
                        if (!scrutineeIter.getNode().hasForward())
                          return (Boolean)matchFail.eval();
                        scrutineeIter = scrutineeIter.forward();
                        continue;
                      }
                    }
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    };
    // Local tyVar is a fresh type variable of kind star. Both typeScheme thunks read this same
    // local, so the bound-variable list and the body name the same variable.
    localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PfreshTyVar.invoke(new OriginContext(context.getNode(),null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PstarKind(false);
          }
        }));
      }
    };
    // The scheme is polymorphic in one variable: the first thunk gives the bound variables, a list
    // holding only tyVar, and the second gives the body, that variable as a type.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PpolyType(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Builds the one-element list tyVar :: nil; the local is undecorated before it goes
            // into the list.
            return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)), ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PvarType(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)));
          }
        }));
      }
    };
    // Declares the attribute as synthesized, which agrees with the attrDefDispatcher below using
    // the synthesized-attribute definition production.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // The value is a partial application built from the factory, not a finished node, so the
    // access site supplies the remaining arguments when it uses it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Undecorated access is routed through accessBounceDecorate, which is given the same decorated
    // handler as its argument, so both access forms end at synDecoratedAccessHandler.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
          }
        })});
      }
    };
    // Access on data values uses the synthesized data-access handler, partially applied in the
    // same way as the two above.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dataAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynDataAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Equations for this attribute are handled by the ordinary synthesized-attribute definition
    // production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Occurrence declarations are handled by functorAttributionDcl rather than a generic
    // attribution production.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PfunctorAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // Propagation of this attribute is handled by propagateFunctor, partially applied like the
    // other dispatchers.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PpropagateFunctor.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }
  /**
   * Single runtime-type-information object for this production, returned by getProdleton and used
   * to rebuild nodes from ASTs.
   */
  public static final RTTIManager.Prodleton<PfunctorDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PfunctorDcl> {
    public Prodleton() {}
    @Override
    public PfunctorDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the annotation-name comparison below catches
      // length mismatches in any case.
      assert annotationNames.length == annotationASTs.length;
      int sourceGrammarIndex = 0;
      int sourceLocationIndex = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorDcl AST.");
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorDcl expected 1 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:functorDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object fn = null;
      Object sourceGrammar;
      try {
        // fn is reified as a String; a failure is rethrown as a ChildReifyTraceException naming
        // child fn at position 0 of 1.
        fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        sourceGrammar = null;
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "fn", 1, 0, e); }

      Object sourceLocation;
      try {
        // The annotations are reified by position, index 0 as the String sourceGrammar and index 1
        // as the Location sourceLocation; this is valid only because the name check above fixed
        // that order.
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        sourceLocation = null;
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceGrammar", e); }

      try {
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceLocation", e); }

      return new PfunctorDcl(fn, sourceGrammar, sourceLocation);
    }
    @Override
    public PfunctorDcl constructDirect(final Object[] children, final Object[] annos) {
      // The counter is reset to 0 before reading annotations because children and annos are
      // separate arrays. No lengths are checked, so arrays shorter than one child or two
      // annotations throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object fn = children[counter];
      counter++;
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;
      return new PfunctorDcl(fn, sourceGrammar, sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:functorDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text for display: a single String child named fn producing an AttributeDclInfo.
      return "top::AttributeDclInfo ::= fn::String ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      // Two annotations, matching expectedAnnotationNames in reify and the two named parameters in
      // Factory.getType.
      return 2;
    }
    public String[] getOccursInh() {
      return PfunctorDcl.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PfunctorDcl.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PfunctorDcl.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PfunctorDcl> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public Factory() {}
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children[0] to fn and annotations[0] and [1] to sourceGrammar and sourceLocation, in
      // the same order constructDirect uses.
      return new PfunctorDcl(children[0], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type with one positional String argument, named sourceGrammar (String)
      // and sourceLocation (Location) arguments, and result AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:functorDcl";
    }
  }
}
// vim: set shiftwidth=2 softtabstop=2 expandtab :
