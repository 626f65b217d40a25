/*
 * Defines the negChars node of the Regex tree: one Regex child r, no annotations and no forward.
 * Nodes come from the constructors, the Factory, or the Prodleton's reify and constructDirect.
 * Each node holds its child lazily and swaps in the demanded value the first time getChild_r runs.
 * Attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills them, and until it does getSynthesized returns the Java
 * default null for basePP.
 */
package silver.regex;

public final class PnegChars extends NRegex {
  /**
   * Index of child r, used both for childASTs in reify and for childDecorated in the basePP
   * equation.
   */
  public static final int i_r = 0;
  /**
   * One entry per child naming its nonterminal, handed out by Prodleton.getChildTypes.
   */
  public static final String [] childTypes = new String[]                                                                                                                              {"silver:regex:Regex"};
  /**
   * Sizes every local-attribute table below; if the count is zero, any key given to getLocal,
   * getLocalDecSite or getLocalIsForward throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_negChars;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NRegex synthesized-attribute numbers and shared by all instances, so one installed
   * equation serves every negChars node.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRegex.num_syn_attrs];
  /**
   * One row per child; the static block allocates row 0 at the inherited-attribute count, and
   * slots left null carry no equation from this production.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Nothing in this class writes entries here, matching hasForward returning false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRegex.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] { -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static { childInheritedAttributes[0] = new common.Lazy[NRegex.num_inh_attrs]; }
  /**
   * Declared Object because it holds either the unevaluated child or, after getChild_r, the
   * demanded NRegex itself.
   */
  private Object child_r;
  /**
   * The origin argument is accepted but not stored, and only isUniqueInvocation reaches the
   * superclass. The shorter constructors all end here with a null origin and false.
   */
  public PnegChars(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r) {
    super(isUniqueInvocation);
    this.child_r = c_r;
  }
  public PnegChars(final silver.core.NOriginInfo origin, final Object c_r) {
    this(origin, false, c_r);
  }
  public PnegChars(final boolean isUniqueInvocation, final Object c_r) {
    this(null, isUniqueInvocation, c_r);
  }
  public PnegChars(final Object c_r) {
    this(null, c_r);
  }
  /**
   * Storing the demanded result back means later calls skip evaluation; getChildLazy then returns
   * the evaluated node instead of the original lazy value.
   */
  public final NRegex getChild_r() {
    final NRegex result = (NRegex) common.Util.demand(this.child_r);
    this.child_r = result;
    return result;
  }
  /**
   * Any index other than 0 yields null rather than an exception.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_r();
    default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_r;
    default: return null;
    }
  }
  /**
   * No child has a declaration site, so every index returns null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Builds a fresh node from the child's undecorated lazy value through the one-argument
   * constructor, so origin is null and uniqueness is false.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PnegChars(context.childUndecoratedLazy(0));
  }
  public final boolean hasForward() {
    return false;
  }
  /**
   * Reachable only by a caller that ignores hasForward returning false.
   */
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:negChars erroneously claimed to forward");
  }
  public final common.Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public final boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:regex:negChars";
  }
  /**
   * Forces the child and checks it unifies with Regex. Any SilverException, including the internal
   * error thrown on a failed unification, is rewrapped as a TraceException naming child r.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:Regex"), common.Reflection.getType(this.getChild_r()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:regex:negChars'", e);
    }
    return new common.BaseTypeRep("silver:regex:Regex");
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnegChars> {
      /**
       * Checks run in order: result type, child count, annotation names, then child reification.
       * For example, two child ASTs fail with "expected 1 child(ren), but got 2." before any child
       * is touched.
       */
      public final PnegChars reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
          assert annotationNames.length == annotationASTs.length;
          final common.TypeRep givenType = new common.BaseTypeRep("silver:regex:Regex");
          if (!common.TypeRep.unify(resultType, givenType)) {
              throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:negChars AST.");
          }
          if (childASTs.length != 1) {
              throw new common.exceptions.SilverError("Production silver:regex:negChars expected 1 child(ren), but got " + childASTs.length + ".");
          }
          final String[] expectedAnnotationNames = new String[]{};
          // The expected list is empty, so any supplied annotation name fails this comparison.
          if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new common.exceptions.SilverError("Production silver:regex:negChars expected "+
                  common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
                  common.Util.namesToString(annotationNames, "none") + ".");
          }
          Object c_r = null;
          try {
            c_r = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:Regex"), childASTs[i_r]);
          } catch (common.exceptions.SilverException e) {
            // The trace records production, child name r, child count 1 and position 0.
            throw new common.exceptions.ChildReifyTraceException("silver:regex:negChars", "r", 1, 0, e);
          }
          return new PnegChars(c_r);
      }
      /**
       * Reads only children[0] and ignores annos; an empty children array throws
       * ArrayIndexOutOfBoundsException.
       */
      public final PnegChars constructDirect(final Object[] children, final Object[] annos) {
          int counter = 0;
          final Object c_r = children[counter]; ++counter;
          counter = 0;
          return new PnegChars(c_r);
      }
      public final int getChildCount() {
          return 1;
      }
      public final int getAnnoCount() {
          return 0;
      }
    public final String getName() {
      return "silver:regex:negChars";
    }
    public final common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return silver.regex.NRegex.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Regex ::= r::Regex ";
    }
    public final java.lang.String[] getOccursInh() {
      return silver.regex.PnegChars.occurs_inh;
    }
    public final java.lang.String[] getChildTypes() {
      return silver.regex.PnegChars.childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return silver.regex.PnegChars.childInheritedAttributes;
    }
  }
  public final common.RTTIManager.Prodleton<PnegChars> getProdleton() {
    return prodleton;
  }
  public static final common.RTTIManager.Prodleton<PnegChars> prodleton = new Prodleton();
  public static final class Factory extends common.NodeFactory<NRegex> {
    /**
     * The origin context and annotations are ignored, so the node is built exactly as by the
     * one-argument constructor.
     */
    public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnegChars(children[0]);
    }
    /**
     * Describes a one-parameter function from Regex to Regex with no named parameters.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:regex:Regex")), new common.BaseTypeRep("silver:regex:Regex"));
    }
    public final String toString() {
      return "silver:regex:negChars";
    }
  }
  public static final common.NodeFactory<NRegex> factory = new Factory();
  /**
   * Overwrites the shared basePP slot each time it runs, so repeated calls leave a single
   * equation.
   */
  static void initProductionAttributeDefinitions() {
    // basePP prints "[^" classPP "]" when the child has a class form, otherwise "(^" basePP ")".
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;

// Wrapping in a thunk defers all pattern matching until the document is demanded.
return new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// The Maybe being matched comes from the child's classPP.
return (silver.core.NMaybe) context.childDecorated(silver.regex.PnegChars.i_r).synthesized(silver.regex.Init.silver_regex_classPP__ON__silver_regex_Regex);}}); 
return (silver.langutil.pp.NDocument) new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
// Shared fallback that raises a pattern-match error through Perror; it is evaluated only if the
// scrutinee is neither just nor nothing.
final common.Thunk<silver.langutil.pp.NDocument> matchFail = new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
return (silver.langutil.pp.NDocument) common.Util.<silver.langutil.pp.NDocument>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:54:4\n")));}});
return (new common.PatternLazy<silver.core.NMaybe, silver.langutil.pp.NDocument>() {
                  // The scrutinee is the forced value of matchExpr, which is the child's decorated
                  // classPP.
                  public final silver.langutil.pp.NDocument eval(final common.DecoratedNode context, final silver.core.NMaybe scrutineeIter) {
                    final silver.core.NMaybe scrutineeNode = scrutineeIter;
                    if (scrutineeNode instanceof silver.core.Pjust) {
                    final common.Thunk<silver.langutil.pp.NDocument> pv = new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
// Pulls the just payload lazily, so the child's class document is computed only when printed.
return (silver.langutil.pp.NDocument) common.Util.<silver.langutil.pp.NDocument>uncheckedCast(((silver.core.Pjust) scrutineeNode).getChild__G_0());}}); 
return (silver.langutil.pp.NDocument) new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
return (silver.langutil.pp.NDocument) matchFail.eval();}});
return (silver.langutil.pp.NDocument) new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
final common.Thunk<silver.langutil.pp.NDocument> pvDoc = new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() {
return (silver.langutil.pp.NDocument) pv.eval();}});
// Builds cat(cat(text "[^", pp(payload)), text "]"). If the payload prints as a-z, the result is
// [^a-z].
return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Ptext(false, new common.StringCatter("[^"));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { pvDoc }, null);}}));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Ptext(false, new common.StringCatter("]"));}}));}}).eval();}}).eval();
                    }
                    if (scrutineeNode instanceof silver.core.Pnothing) {
                    // Same nesting with "(^" and ")" around the child's basePP, read lazily via
                    // childDecoratedSynthesizedLazy. A child basePP of ab gives (^ab).
                    return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Ptext(false, new common.StringCatter("(^"));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.regex.Init.silver_regex_basePP__ON__silver_regex_Regex) }, null);}}));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));}}));
}
            // Reached only when the scrutinee matched neither constructor, so the error from
            // matchFail is raised.
            return (silver.langutil.pp.NDocument) matchFail.eval();
          }}).eval(context, (silver.core.NMaybe) matchExpr.eval());}}).eval();
}}).eval();
 }};
  }
}
