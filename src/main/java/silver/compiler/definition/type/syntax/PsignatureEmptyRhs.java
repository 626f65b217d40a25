/*
 * Builds the syntax-tree node for a signature made only of a left-hand side followed by the "::="
 * terminal, with nothing on the right. The two children are stored lazily and forced on first
 * access. Attribute behaviour lives in static tables shared by every instance and filled by
 * initProductionAttributeDefinitions. Of these, unparse appends " ::=" to the child's text, and
 * typerep feeds a functionType node and a zero- or one-element list, taken from the child's
 * maybeType, to the appTypes global. The nested Prodleton rebuilds nodes from reflected ASTs or
 * plain arrays, and Factory builds them from positional arrays.
 */
package silver.compiler.definition.type.syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PsignatureEmptyRhs extends NSignature {
  /**
   * Child positions used by getChild, getChildLazy, the inherited-attribute table and
   * evalUndecorate; they must match the constructor's argument order.
   */
  public static final int i_l = 0;
  public static final int i__G_0 = 1;
  /**
   * Declared nonterminal type per child position; the terminal child at position 1 has a null
   * entry.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:SignatureLHS", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables indexed by attribute numbers from Init and shared by all instances; they stay
   * empty until initProductionAttributeDefinitions fills them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSignature.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSignature.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only child l gets a slot array for inherited attributes, sized to what SignatureLHS
    // declares; the terminal child's slot stays null.
    childInheritedAttributes[i_l] = new Lazy[NSignatureLHS.num_inh_attrs];
  }
  /**
   * Holds either an unevaluated thunk or the demanded node; getChild_l overwrites it with the
   * forced value so later reads skip evaluation.
   */
  private Object childL;
  private Object childCceq;
  /**
   * The origin argument is accepted but not stored or passed to the superclass here, so all four
   * constructors end up in the same state apart from the uniqueness flag.
   */
  @SuppressWarnings("unchecked")
  public PsignatureEmptyRhs(final NOriginInfo origin,
      final boolean isUniqueInvocation, final Object childL,
      final Object childCceq, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);

    this.childL = childL;
    this.childCceq = childCceq;
  }
  @SuppressWarnings("unchecked")
  public PsignatureEmptyRhs(final NOriginInfo origin,
      final Object childL, final Object childCceq,
      final Object anno_silver_core_location) {
    this(origin, false, childL, childCceq, anno_silver_core_location);
  }
  @SuppressWarnings("unchecked")
  public PsignatureEmptyRhs(final boolean isUniqueInvocation,
      final Object childL, final Object childCceq,
      final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, childL, childCceq, anno_silver_core_location);
  }
  @SuppressWarnings("unchecked")
  public PsignatureEmptyRhs(final Object childL, final Object childCceq,
      final Object anno_silver_core_location) {
    this(null, childL, childCceq, anno_silver_core_location);
  }
  /**
   * Forces the stored child via Util.demand, casts it to SignatureLHS and caches the result back
   * into the field. A wrongly typed child fails here with a ClassCastException.
   */
  public final NSignatureLHS getChild_l() {
    final NSignatureLHS result;
    result = (NSignatureLHS)Util.demand(childL);
    childL = result;
    return result;
  }
  /**
   * Same force-and-cache pattern for the "::=" terminal child.
   */
  public final TCCEQ_t getChild__G_0() {
    final TCCEQ_t result;
    result = (TCCEQ_t)Util.demand(childCceq);
    childCceq = result;
    return result;
  }
  /**
   * Forcing accessor by position; any index other than 0 or 1 yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_l();
    case 1: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so it may be a thunk or an already demanded node
   * depending on earlier calls.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return childL;
    case 1: return childCceq;
    default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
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
  /**
   * Rebuilds an undecorated copy: child l is taken in undecorated form from the decorated context,
   * while the terminal and the location annotation are reused as stored; the origin is dropped
   * because the three-argument constructor passes null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    return new PsignatureEmptyRhs(context.childUndecoratedLazy(i_l), this.childCceq, this.anno_silver_core_location);
  }
  /**
   * Because this returns false, evalForward below should never be called, and it throws if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @SuppressWarnings("unchecked")
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs erroneously claimed to forward");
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
  public Lazy getLocalDecSite(final int key)
  {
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
    return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
  }
  /**
   * Checks that each forced child's runtime type unifies with its declared type, and wraps any
   * failure in a TraceException naming the child. Calling this demands both children. The returned
   * type is always the plain Signature base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      final boolean unifyResult = common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), common.Reflection.getType(this.getChild_l()));
      if (!unifyResult) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", _e);
    }
    try {
      final boolean unifyResult = common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(this.getChild__G_0()));
      if (!unifyResult) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", _e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
  }
  /**
   * Fills the synthesized-attribute table; this must run before any instance's unparse or typerep
   * is demanded, or getSynthesized returns null for those slots.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;;
        // Appends via the String semigroup: if child l unparses to "f::Integer", the result is
        // "f::Integer ::=" with one space before the terminal text.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_l, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new StringCatter(" ::=") }, null);
      }};
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;;
        // Calls the appTypes global with two lazily built arguments: a functionType node and a
        // list derived from the child's maybeType.
        return ((common.NodeFactory<NType>)(common.Util.<common.NodeFactory<NType>>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              
              public final Object eval() {

                    // First argument: a functionType node built from 0 and an empty list,
                    // evaluated only if appTypes demands it.
                    return new PfunctionType(false, Integer.valueOf(0), ConsCell.nil);
                  }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              
              public final Object eval() {

                    // The scrutinee is the maybeType attribute synthesized on decorated child 0,
                    // wrapped so it is computed only when the match runs.
                    final common.Thunk<NMaybe> matchExpr = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() {
                      
                      public final NMaybe eval() {
                        return (NMaybe)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
                      }
                    });
                    return ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      
                      public final Object eval() {

                            final common.Thunk<Object> matchFail;
                            // Fallback that raises an error with the source-position message; it
                            // is reached only when the scrutinee is neither just nor nothing.
                            matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              
                              public final Object eval() {
                                return common.Util.<Object>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:424:46\n")));
                              }
                            });
                            return new common.PatternLazy<NMaybe, Object>() {
                              
                              @Override
                              public final Object eval(
                                  final common.DecoratedNode context,
                                  final NMaybe scrutineeIter) {
                                NMaybe scrutineeNode = scrutineeIter;
                                // Just case: the wrapped type is pulled out lazily and becomes the
                                // sole element of the list.
                                if (scrutineeNode instanceof Pjust) {
                                  final common.Thunk<NType> pv;
                                  pv = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
                                    
                                    public final NType eval() {
                                      return common.Util.<NType>uncheckedCast(((Pjust)((NMaybe)scrutineeNode)).getChild__G_0());
                                    }
                                  });
                                  return ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    
                                    public final Object eval() {

                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            
                                            public final Object eval() {
                                              return matchFail.eval();
                                            }
                                          });
                                          return (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                            
                                            public final Object eval() {

                                                  common.Thunk<NType> type = new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
                                                    
                                                    public final NType eval() {
                                                      return pv.eval();
                                                    }
                                                  });
                                                  // Builds a one-element list, so a maybeType of
                                                  // just(T) yields [T].
                                                  return Pcons.invoke(new common.OriginContext(context.getNode(), null), type, ConsCell.nil);
                                                }
                                          })).eval();
                                        }
                                  }))).eval();
                                }
                                // Nothing case yields the empty list, so appTypes receives no
                                // argument types.
                                if (scrutineeNode instanceof Pnothing) {
                                  return ConsCell.nil;
                                }
                                return matchFail.eval();
                              }
                            }.eval(context, matchExpr.eval());
                          }
                    }))).eval();
                  }
            })}, null);
      }};
  }
  
  /**
   * Runtime metadata for this production, used to rebuild nodes from reflected ASTs or from plain
   * child and annotation arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsignatureEmptyRhs> {
    
    @Override
    public PsignatureEmptyRhs reify(final NAST origAST,
        common.ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Names and values must pair up one-to-one; this is checked only when Java assertions are
      // enabled.
      assert(annotationNames.length == annotationASTs.length);
      int childCount = 0;
      int annoCount = 0;
      TypeRep givenType = 
      ((common.TypeRep)(new BaseTypeRep("silver:compiler:definition:type:syntax:Signature")));
      // Rejects a request whose expected result type cannot unify with Signature, for example a
      // reify aimed at some other nonterminal.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureEmptyRhs AST.");
      // Exactly two child ASTs are required; the terminal child counts as one.
      if(childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames;
      expectedAnnotationNames = new String[] {"silver:core:location"};
      // Annotation names must equal exactly the single name silver:core:location, in order; an
      // extra, missing or differently named annotation fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object childL = null; 
      Object childCceq = null; 
      Object anno_silver_core_location = null;
            
      // Reification for silver:compiler:definition:type:syntax:signatureEmptyRhs.l
      try {
      // Reifies child 0 as a SignatureLHS; the post-increment moves childCount on to the next AST.
      childL = 
      Reflection.reify(rules, ((common.TypeRep)(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"))), childASTs[childCount++]);
      } catch (common.exceptions.SilverException _e) {
      // Wraps the failure with the production name, the child name, the total child count 2 and
      // the failing index 0.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "l", 2, 0, _e);
      }
      
      // Reification for silver:compiler:definition:type:syntax:signatureEmptyRhs._G_0
      try {
      // Reifies child 1 against the terminal type CCEQ_t.
      childCceq = 
      Reflection.reify(rules, ((common.TypeRep)(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"))), childASTs[childCount++]);
      } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "_G_0", 2, 1, _e);
      }
      
      // Reification for silver:compiler:definition:type:syntax:signatureEmptyRhs.@silver:core:location
      try {
      // The only annotation is reified as a Location from the first annotation AST.
      anno_silver_core_location = 
      Reflection.reify(rules, ((common.TypeRep)(new BaseTypeRep("silver:core:Location"))), annotationASTs[annoCount++]);
      } catch (common.exceptions.SilverException _e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "silver:core:location", _e);
      }
      // Builds the node without origin information.
      return new PsignatureEmptyRhs(childL,childCceq,anno_silver_core_location);
    }
    @Override
    public PsignatureEmptyRhs constructDirect(final Object[] children,
        final Object[] annotations) {
      // Takes children and annotations positionally with no length check, so arrays that are too
      // short throw ArrayIndexOutOfBoundsException.
      int childCount = 0;
      int annoCount = 0;
      final Object childL = children[childCount++];
      final Object childCceq = children[childCount++];
      childCount = 0;
      final Object anno_silver_core_location = annotations[annoCount++];
      return new PsignatureEmptyRhs(childL,childCceq,anno_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
      return NSignature.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production as shown in reflection messages.
      return "top::Signature ::= l::SignatureLHS \'::=\' ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    /**
     * Returns occurs_inh, a field not declared in this class and so inherited from NSignature or
     * above.
     */
    public String[] getOccursInh() {
      return occurs_inh;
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
  public common.RTTIManager.Prodleton<PsignatureEmptyRhs> getProdleton() {
    return prodleton;
  }
  
  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PsignatureEmptyRhs> prodleton = new Prodleton();
  
  /**
   * Builds nodes from positional arrays: children[0] is l, children[1] is the terminal and
   * annotations[0] is the location; any origin context is ignored.
   */
  public static final class Factory extends common.NodeFactory<NSignature> {
    
    public final NSignature invoke(final common.OriginContext originCtx,
        final Object[] children, final Object[] annotations) {
      return new PsignatureEmptyRhs(children[0],children[1],annotations[0]);
    }
    /**
     * Curried type: a function of two children plus the location annotation, applied to
     * SignatureLHS, CCEQ_t and Location in turn, giving Signature.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
        new common.AppTypeRep(
        new common.AppTypeRep(
        new common.AppTypeRep(
        new common.FunctionTypeRep(2, new String[] { "location" }), 
        new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), 
        new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), 
        new common.BaseTypeRep("silver:core:Location")), 
        new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
    }
  }
  
  /**
   * Shared factory instance through which other code constructs this production as a function
   * value.
   */
  public static final common.NodeFactory<NSignature> factory = new Factory();
}
