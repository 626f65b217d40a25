/*
 * Declares the attributes in a name list to be propagated on an existing production, and does it
 * only by forwarding. evalForward builds an aspect production for the production that child d
 * describes, and its body is a single propagate statement over child attrs. The aspect's left side
 * reuses the output element of d's named signature. Each input element becomes a right-side
 * element with a freshened type. The errors attribute, set up in
 * initProductionAttributeDefinitions, takes the forward's errors and nests any of them under a
 * heading that names the attributes and the production; Prodleton and Factory build instances from
 * an AST or from argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAspectRHSElem;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PaspectProductionLHSFull;
import silver.compiler.definition.core.PaspectProductionSignature;
import silver.compiler.definition.core.PaspectRHSElemCons;
import silver.compiler.definition.core.PaspectRHSElemFull;
import silver.compiler.definition.core.PaspectRHSElemNil;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PfreshenType;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Pnested;

/**
 * An AGDcl node whose hasForward always returns true, so every instance has a forward tree from
 * evalForward.
 */
public final class PpropagateAspectDcl extends NAGDcl {

  /**
   * Child positions used by getChild, getChildLazy and the rows of childInheritedAttributes; they
   * must agree with the order of childTypes and of the constructor arguments.
   */
  public static final int i_d = 0;
  public static final int i_attrs = 1;
  /**
   * Nonterminal names in child order; Prodleton.getChildTypes hands this array out directly.
   */
  public static final String[] childTypes = { "silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:NameList" };

  /**
   * The number of local attributes comes from Init, and every per-local array below is sized with
   * it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NAGDcl's synthesized-attribute indices. The array is static, so all instances share
   * one set of equations. This class fills only the errors slot.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child. The rows are allocated in the static block and sized by each child's own
   * nonterminal inherited-attribute count.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Inherited equations for the forward tree, returned by getForwardInheritedAttributes; nothing
   * in this class writes to it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Both children hold -1 here.
   */
  public static final int[] childInhContextTypeVars = { -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Row 0 belongs to child d (a ValueDclInfo) and row 1 to child attrs (a NameList), matching
    // i_d and i_attrs.
    childInheritedAttributes[0] = new common.Lazy[NValueDclInfo.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NNameList.num_inh_attrs];
  }

  // Constructor
  private Object d;
  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and getChild_d or
   * getChild_attrs later replaces it with the demanded value.
   */
  private Object attrs;
  /**
   * Primary constructor. The location goes to the superclass together with isUniqueInvocation. The
   * origin parameter is not stored by this constructor.
   */
  public PpropagateAspectDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object d, final Object attrs, final Object location) {
    super(isUniqueInvocation, location);
    this.d = d;
    this.attrs = attrs;
  }
  /**
   * The convenience overloads fill in isUniqueInvocation as false and origin as null, then
   * delegate down to the primary constructor.
   */
  public PpropagateAspectDcl(final NOriginInfo origin, final Object d, final Object attrs, final Object location) { this(origin, false, d, attrs, location);
  }
  public PpropagateAspectDcl(final boolean isUniqueInvocation, final Object d, final Object attrs, final Object location) { this(null, isUniqueInvocation, d, attrs, location);
  }
  public PpropagateAspectDcl(final Object d, final Object attrs, final Object location) { this(null, d, attrs, location);
  }

  /**
   * Forces the child through common.Util.demand and writes the result back into the field, so
   * later calls skip the demand. The cast throws if the child is not a ValueDclInfo.
   */
  public final NValueDclInfo getChild_d() {
    final NValueDclInfo result = (NValueDclInfo) common.Util.demand(this.d);
    this.d = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_d, but for the NameList child.
   */
  public final NNameList getChild_attrs() {
    final NNameList result = (NNameList) common.Util.demand(this.attrs);
    this.attrs = result;
    return result;
  }

  /**
   * Index 0 gives d and index 1 gives attrs, both forced. Any other index yields null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_d();
      case 1: return this.getChild_attrs();
      default: return null;
    }
  }
  /**
   * Returns the field as it stands, without forcing it, so an unevaluated thunk comes back
   * unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.d;
      case 1: return this.attrs;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * A lookup in the shared static table; a slot that has no equation here returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Rebuilds an undecorated copy from the context's undecorated children while keeping this node's
   * location annotation. No origin is passed.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PpropagateAspectDcl(context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), this.anno_silver_core_location);
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds the equivalent of "aspect production <d's fullName> <output name>::<output type> ::=
   * <inputs> { propagate <attrs>; }". Every piece is a thunk, so nothing is computed until the
   * forward tree demands it.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PaspectProductionDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Keyword and punctuation terminals get PbogusLoc locations. The nonterminal pieces
        // instead take the location annotation of the term that was decorated, so errors point at
        // this declaration.
        return new TAspect_kwd(new StringCatter("aspect"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TProduction_kwd(new StringCatter("production"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The production name is a qualified name built from d's fullName, read lazily through
        // childDecoratedSynthesizedLazy, and located at this declaration.
        return PqName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The signature is made of the left-hand side, a "::=" terminal, the folded list of
        // right-hand elements and a location.
        return new PaspectProductionSignature(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PaspectProductionLHSFull(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pname.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Walks from namedSignature to outputElement to elementName. Each intermediate
                    // value is decorated with this context and no inherited attributes before its
                    // synthesized attribute is read.
                    return ((common.Decorable)((common.Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The left-hand type is the output element's typerep used as is. Unlike the
                // right-hand types, it is not freshened.
                return ((common.Decorable)((common.Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TCCEQ_t(new StringCatter("::="), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // foldr with a cons function and a nil seed turns the mapped list into a right-nested
            // chain. For example, input elements [a, b] become aspectRHSElemCons(a',
            // aspectRHSElemCons(b', aspectRHSElemNil)).
            return common.Util.uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // A partial application that fixes only the named location argument at index 0.
                // The two positional arguments stay open for foldr to supply as element and rest.
                return (PaspectRHSElemCons.factory).invokeNamedPartial(null, new int[] {0}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                })});
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The empty tail of the chain. With no input elements, this nil node is the entire
                // right-hand side.
                return new PaspectRHSElemNil(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Maps the lambda below over the input elements of d's named signature, giving one
                // AspectRHSElem per input, in order.
                return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NAspectRHSElem>() {
                  public final NAspectRHSElem invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                    // Builds one right-hand element. Its name is the element's elementName, its
                    // type is a freshened copy of the element's typerep, and its location is this
                    // declaration's location.
                    return new PaspectRHSElemFull(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return Pname.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // freshenType receives the element's typerep together with that type's
                        // freeVariables, which are computed by decorating the typerep in this
                        // context.
                        return PfreshenType.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((common.Decorable)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                          }
                        }));
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                  // Reports the lambda's type as a one-argument function from
                  // NamedSignatureElement to AspectRHSElem.
                  public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("silver:compiler:definition:core:AspectRHSElem")); }
                  public final String toString() { return "lambda at silver:compiler:extension:autoattr:Propagate.sv:90:12"; }
                }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The list that map walks: inputElements of the named signature, reached by
                    // decorating namedSignature in this context.
                    return ((common.Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
                  }
                })}, null);
              }
            })));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The body is made of "{", a statement list, "}" and a location.
        return new PproductionBody(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Snoc onto an empty statement list, so the body holds exactly one statement.
            return new PproductionStmtsSnoc(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PproductionStmtsNil(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The one statement propagates the attribute names from child attrs and ends with
                // a ";" terminal.
                return new PpropagateAttrList(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TPropagate_kwd(new StringCatter("propagate"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                  }
                }), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  /**
   * This getter and the ones after it read the shared static tables by key or index and have no
   * per-instance state.
   */
  public common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * The production's full name. getName and Prodleton.getName return the same string.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateAspectDcl";
  }

  /**
   * Checks that each child unifies with its declared nonterminal type. A failed unification, or
   * any SilverException while getting the child's type, is wrapped in a TraceException that names
   * the child. When both checks pass, the result is always AGDcl.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")
, common.Reflection.getType(this.getChild_d()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:extension:autoattr:propagateAspectDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NameList")
, common.Reflection.getType(this.getChild_attrs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateAspectDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");

  }
  /**
   * Installs the errors equation on the shared synthesized table, and must run before any
   * instance's errors attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // Creates the CAerrors collection only if the slot is empty. A repeat call keeps the existing
    // collection and only replaces its base.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // When the forward reports no errors, the result is an empty list. Otherwise it is a
        // one-element list holding a nested message, so the heading never appears without any
        // errors under it.
        return Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
          }
        })).booleanValue() ? ConsCell.nil : Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The nested message takes this declaration's location, the heading text below, and
            // the forward's full error list as its children.
            return new Pnested(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The heading is "In propagate of " followed by the unparse of attrs, then " for
                // production ", then d's fullName, then ":".
                return new StringCatter(new StringCatter("In propagate of "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" for production "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo), new StringCatter(":")))));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
              }
            }));
          }
        }), ConsCell.nil);
      }
    });
  }


  // Prodleton: provides "reify" & other RTTI
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpropagateAspectDcl> {
    /**
     * Rebuilds a node from an AST after checking the expected result type, the child count and the
     * annotation names, and throws a SilverError at the first mismatch.
     */
    public PpropagateAspectDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and their ASTs are parallel arrays, so they must have the same
      // length.
      assert(annotationNames.length == annotationASTs.length);
      // location is the only expected annotation, so its AST is at index 0.
      int locationIndex = 0;
      TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // resultType is the type the caller wants built; it must unify with AGDcl, the only type
      // this production produces.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateAspectDcl AST.");
      }
      // Exactly two children are accepted, matching d and attrs.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares order and length, so the names must be exactly
      // ["silver:core:location"]. An extra annotation, a missing one or a different name is
      // rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, the child name, the child count and the index, so the error can be traced back to
      // its position in the AST.
      Object tmp_d_h71J = null;try {tmp_d_h71J = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "d", 2, 0, e); } final Object d = tmp_d_h71J;
      Object tmp_attrs_h72J = null;try {tmp_attrs_h72J = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "attrs", 2, 1, e); } final Object attrs = tmp_attrs_h72J;
      // The location annotation is reified as a silver:core:Location, and a failure names the
      // annotation instead of a child.
      Object tmp_location_h73J = null;try {tmp_location_h73J = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "silver:core:location", e); } final Object location = tmp_location_h73J;
      return new PpropagateAspectDcl(d, attrs, location);
    }
    /**
     * Reads children and annotations from two separate arrays by position, without any type
     * checks.
     */
    public PpropagateAspectDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object d = children[counter];
      ++counter;
      final Object attrs = children[counter];
      ++counter;
      // The counter restarts at 0 because the annotations come in their own array.
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PpropagateAspectDcl(d, attrs, location);
    }
    public String getName() { return "silver:compiler:extension:autoattr:propagateAspectDcl"; }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    /**
     * The readable signature, with the two children and the AGDcl result.
     */
    public String getTypeUnparse() { return "top::AGDcl ::= d::ValueDclInfo attrs::NameList "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 1; }
    /**
     * occurs_inh is inherited from the superclass; this class does not declare it.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PpropagateAspectDcl> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton, which every instance returns from getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PpropagateAspectDcl> prodleton = new Prodleton();

  // NodeFactory: basically, for using functions.
  public static final NodeFactory<NAGDcl> factory = new Factory();
  /**
   * Lets the production be called like a function: positional children first, then annotations.
   */
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored. children[0] becomes d, children[1] becomes attrs and
      // annotations[0] the location.
      return new PpropagateAspectDcl(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A curried function type of arity 2 with one named argument, location. It takes a
      // ValueDclInfo and a NameList plus a Location and yields an AGDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new common.BaseTypeRep("silver:compiler:definition:core:NameList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateAspectDcl";
    }
  }

}
