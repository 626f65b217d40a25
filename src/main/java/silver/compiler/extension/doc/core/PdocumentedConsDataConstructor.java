/*
 * Defines a constructor-list node made of a constructor, a doc comment, a bar token and the rest
 * of the list. The node forwards to plain cons, one or nil constructor-list nodes. Children are
 * stored possibly unevaluated and are forced on first typed access, which caches the forced value
 * back into the field. The forward decorates the tail and looks at its shape, then wraps the
 * tail's first constructor in a documented-constructor node; a nil tail instead drops the comment.
 * Attribute tables are static arrays shared by all instances, and the Prodleton and Factory build
 * instances from ASTs or from positional arrays.
 */
package silver.compiler.extension.doc.core;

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

import silver.compiler.extension.data.NDataConstructor;
import silver.compiler.extension.data.NDataConstructors;
import silver.compiler.extension.data.PconsDataConstructor;
import silver.compiler.extension.data.PnilDataConstructor;
import silver.compiler.extension.data.PoneDataConstructor;
import silver.compiler.extension.data.TDataConstructorOr_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PdocumentedConsDataConstructor extends NDataConstructors {
  /**
   * Child indices used by getChild, getChildLazy and the forward. Index 2 is the bar token: its
   * field is child_bar, but its accessor is getChild__G_1.
   */
  public static final int i_h = 0;
  public static final int i_comment = 1;
  public static final int i__G_1 = 2;
  public static final int i_t = 3;
  /**
   * Nonterminal type names indexed by child. The two terminal children, comment and bar, have null
   * entries here.
   */
  public static final String[] childTypes = { "silver:compiler:extension:data:DataConstructor", null, null, "silver:compiler:extension:data:DataConstructors" };
  /**
   * Number of local attributes, which sizes the occurs_local, localAttributes, localDecSites,
   * localInheritedAttributes, localIsForward and localInhContextTypeVars arrays below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedConsDataConstructor;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Indexed by child. Only slots 0 and 3 receive arrays in the static block, because only those
   * two children are nonterminals.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each array is sized by the inherited-attribute count of that child's own nonterminal, not of
    // this production's nonterminal.
    childInheritedAttributes[0] = new Lazy[NDataConstructor.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NDataConstructors.num_inh_attrs];
  }
  /**
   * Each field first holds what the caller passed, possibly an unevaluated thunk, and is
   * overwritten by the forced value when its typed getter first runs.
   */
  private Object child_h;
  private Object child_comment;
  private Object child_bar;
  private Object child_t;

  /**
   * Stores the four children unforced and hands the location annotation to the superclass; the
   * other three constructors delegate here with false and/or null defaults.
   */
  public PdocumentedConsDataConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_comment, final Object c_bar, final Object c_t, final Object a_silver_core_location)
  {
    super(isUniqueInvocation, a_silver_core_location);

    child_h = c_h;
    child_comment = c_comment;
    child_bar = c_bar;
    child_t = c_t;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PdocumentedConsDataConstructor(final NOriginInfo origin, final Object c_h, final Object c_comment, final Object c_bar, final Object c_t, final Object a_silver_core_location)
  {
    this(origin, false, c_h, c_comment, c_bar, c_t, a_silver_core_location);
  }

  /**
   * Passes a null origin.
   */
  public PdocumentedConsDataConstructor(final boolean isUniqueInvocation, final Object c_h, final Object c_comment, final Object c_bar, final Object c_t, final Object a_silver_core_location)
  {
    this(null, isUniqueInvocation, c_h, c_comment, c_bar, c_t, a_silver_core_location);
  }

  /**
   * Null origin and a non-unique invocation, the form used by the Prodleton, the Factory,
   * evalUndecorate and the forward.
   */
  public PdocumentedConsDataConstructor(final Object c_h, final Object c_comment, final Object c_bar, final Object c_t, final Object a_silver_core_location)
  {
    this(null, c_h, c_comment, c_bar, c_t, a_silver_core_location);
  }

/**
 * Forces child_h through Util.demand and writes the result back, so later calls return the cached
 * node; a value of another type fails at the cast.
 */
public final NDataConstructor getChild_h() {
    NDataConstructor result = (NDataConstructor)Util.demand(child_h);
    child_h = result;
    return result;
  }
/**
 * Same force-and-cache pattern for the comment terminal.
 */
public final TDocComment_t getChild_comment() {
    TDocComment_t result = (TDocComment_t)Util.demand(child_comment);
    child_comment = result;
    return result;
  }
/**
 * Reads child_bar, the '|' terminal, under the generated name _G_1.
 */
public final TDataConstructorOr_t getChild__G_1() {
    TDataConstructorOr_t result = (TDataConstructorOr_t)Util.demand(child_bar);
    child_bar = result;
    return result;
  }
public final NDataConstructors getChild_t() {
    NDataConstructors result = (NDataConstructors)Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Returns forced children by index; any index outside 0 to 3 yields null rather than throwing.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case i_h: return this.getChild_h();
    case i_comment: return this.getChild_comment();
    case i__G_1: return this.getChild__G_1();
    case i_t: return this.getChild_t();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so the caller gets either a thunk or, once a
   * getter has run, the cached value.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_h: return this.child_h;
    case i_comment: return this.child_comment;
    case i__G_1: return this.child_bar;
    case i_t: return this.child_t;
    }
    return null;
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
default: return null;    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Lookups index the static tables, so every instance shares one set of attribute equations.
   */
  public final Lazy getSynthesized(final int index) { return PdocumentedConsDataConstructor.synthesizedAttributes[index]; }

  public final Lazy[] getLocalInheritedAttributes(final int key) { return PdocumentedConsDataConstructor.localInheritedAttributes[key]; }

  public final Lazy[] getChildInheritedAttributes(final int key) { return PdocumentedConsDataConstructor.childInheritedAttributes[key]; }

  /**
   * Rebuilds an undecorated copy. The two nonterminal children come from the context's undecorated
   * views, while the comment and bar terminals and the location are reused as stored.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PdocumentedConsDataConstructor(context.childUndecoratedLazy(0), child_comment, child_bar, context.childUndecoratedLazy(3), anno_silver_core_location);
  }

  /**
   * Always true, so the decorated node's attributes not defined here come from evalForward.
   */
  public final boolean hasForward() {
    return true;
  }

  // The doc comment is attached to the constructor that follows the '|' in the tail.
  public final Node evalForward(final DecoratedNode context) {
    // Each wrapper thunk below is evaluated at once by its trailing eval call, so the net effect
    // is a direct pattern match on the decorated tail.
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
// The scrutinee is child 3, the tail list, decorated in this node's context.
final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(3);
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
// Fallback for when no case matches, even after following forwards; it raises a Silver error that
// names the match's source position.
final Thunk<NDataConstructors> matchFail = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
return (NDataConstructors)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DataDcl.sv:35:4\n")));}}
);
// Each pass of the loop tries the cons, nil and one shapes in that order. If none fits, the
// scrutinee is replaced by its forward, so a production that forwards to one of these shapes still
// matches.
return new PatternLazy<DecoratedNode, NDataConstructors>() {
public final NDataConstructors eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
do { {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
// Example: with h = A and tail cons(B, '|', rest), the forward is cons(A, '|',
// cons(documented(comment, B), '|', rest)), so the comment ends up on B instead of A.
if (scrutineeNode instanceof PconsDataConstructor) {
// Head is child 0 and tail is child 2 of the matched cons; child 1 is its bar token.
final Thunk<DecoratedNode> consHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}}
);
new Thunk<TDataConstructorOr_t>(new Thunk.Evaluable<TDataConstructorOr_t>() {
public final TDataConstructorOr_t eval() {
return (TDataConstructorOr_t)scrutinee.childAsIs(1);
}}
);
final Thunk<DecoratedNode> consTail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
// These failure thunks only pass through to the outer matchFail, since the cons case has no
// sub-pattern that can fail.
final Thunk<NDataConstructors> matchFailInner = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
return matchFail.eval();
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
final Thunk<NDataConstructors> matchFailInnermost = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
return matchFailInner.eval();
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
return matchFailInnermost.eval();
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
final Thunk<DecoratedNode> tailNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return consTail.eval();
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
final Thunk<DecoratedNode> headNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return consHead.eval();
}}
);
// Outer node: the undecorated h, a fresh '|' token with a bogus location, the rebuilt tail, and
// the location of the term this node was decorated from.
return new PconsDataConstructor(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return new TDataConstructorOr_t(new StringCatter("|"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
// Inner cons: the documented head, another fresh bar, the matched tail's own rest, and the
// location taken from the decorated child 3.
return new PconsDataConstructor(false, new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
// The documented constructor takes the comment child as is, without forcing it, plus the
// undecorated head, located where the head term was.
return new PdocumentedConstructor(false, context.childAsIsLazy(1), Thunk.transformUndecorate(headNode), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), headNode))).getAnno_silver_core_location();
}}
));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return new TDataConstructorOr_t(new StringCatter("|"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}}
), Thunk.transformUndecorate(tailNode), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
}}
));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
));
}}
).eval();
}}
).eval();
}}
).eval();
}}
).eval();
}}
).eval();
}
// A nil tail has no constructor to carry the comment. The forward is h, a fresh bar and the tail
// unchanged, so the comment does not appear in the result.
if (scrutineeNode instanceof PnilDataConstructor) {
return new PconsDataConstructor(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return new TDataConstructorOr_t(new StringCatter("|"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}}
), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
));
}
// A one-constructor tail becomes one(documented(comment, head)), located at child 3, under the
// same outer cons as the other cases.
if (scrutineeNode instanceof PoneDataConstructor) {
final Thunk<DecoratedNode> oneHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
return matchFail.eval();
}}
);
return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
public final NDataConstructors eval() {
final Thunk<DecoratedNode> oneHeadNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return oneHead.eval();
}}
);
return new PconsDataConstructor(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return new TDataConstructorOr_t(new StringCatter("|"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
// The one node keeps the single-constructor shape, so the list length is unchanged.
return new PoneDataConstructor(false, new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return new PdocumentedConstructor(false, context.childAsIsLazy(1), Thunk.transformUndecorate(oneHeadNode), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), oneHeadNode))).getAnno_silver_core_location();
}}
));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
}}
));
}}
), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval(){
return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}
));
}}
).eval();
}}
).eval();
}
// When no shape matched, a node that does not forward ends the match with the error. Otherwise the
// loop retries on its forward, and it stops only when the forward chain reaches a cons, one, nil
// or non-forwarding node.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail.eval();
}
else {
scrutineeIter = scrutineeIter.forward();
continue;
}
} }while (true);
}}
.eval(context, matchExpr.eval());
}}
).eval();}}
).eval();
}
  /**
   * The tables from here down to the local-attribute name lookup are static, so the key or index
   * must be within each array's bounds or Java throws ArrayIndexOutOfBoundsException.
   */
  public final Lazy[] getForwardInheritedAttributes() { return PdocumentedConsDataConstructor.forwardInheritedAttributes; }

  public final boolean getLocalIsForward(final int key) { return PdocumentedConsDataConstructor.localIsForward[key]; }

  public final Lazy getLocal(final int key) { return PdocumentedConsDataConstructor.localAttributes[key]; }
  public final Lazy getLocalDecSite(final int key) { return PdocumentedConsDataConstructor.localDecSites[key]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Valid indices run from 0 to num_local_attrs minus 1.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
  }

  /**
   * Forces each child in the order h, comment, bar, t and unifies its runtime type with the
   * declared type. A failed unification, or any Silver error, is rethrown as a TraceException that
   * names the child. The returned type is fixed as DataConstructors.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:doc:core:documentedConsDataConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(this.getChild_comment()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedConsDataConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:documentedConsDataConstructor'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:doc:core:documentedConsDataConstructor'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
  }
  /**
   * The body is empty, so no attribute equations are registered at startup for this production.
   */
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Runtime handle used to rebuild this production from an AST and to report its signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedConsDataConstructor> {
    public Prodleton() {}
    /**
     * Validates the requested type, the child count and the annotation names before reifying
     * anything, so malformed input fails before any child work is done.
     */
    public final PdocumentedConsDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
      // Rejects a request to reify any type that does not unify with DataConstructors.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedConsDataConstructor AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedConsDataConstructor expected 4 child(ren), but got " + childASTs.length + ".");
      }
      {
        String[] expectedAnnotationNames = { "silver:core:location" };
        // Names must match exactly in count and order, so only the single location annotation is
        // accepted; the annotationASTs[0] read below relies on this.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:doc:core:documentedConsDataConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      Object c_h = null;
      Object c_comment = null;
      Object c_bar = null;
      Object c_t = null;
      Object location = null;
      try {
        // Children are reified in declaration order, and the first failure stops the process. Each
        // failure is wrapped with the production name, child name, child count and index.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), childASTs[0]);
      }
      catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "h", 4, 0, e);
      }
      try {
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[1]);
      }
      catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "comment", 4, 1, e);
      }
      try {
        c_bar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t"), childASTs[2]);
      }
      catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "_G_1", 4, 2, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), childASTs[3]);
      }
      catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "t", 4, 3, e);
      }
      try {
        // The location annotation is reified last, as a silver:core:Location.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "silver:core:location", e);
      }
      return new PdocumentedConsDataConstructor(c_h, c_comment, c_bar, c_t, location);
    }
    /**
     * Takes the four children in declaration order and the location as the only annotation.
     * Nothing checks the array lengths or types here, so a short array throws on access.
     */
    public final PdocumentedConsDataConstructor constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_h = children[counter];
      counter++;
      Object c_comment = children[counter];
      counter++;
      Object c_bar = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      // Annotations are indexed separately from children, so the counter restarts at 0.
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PdocumentedConsDataConstructor(c_h, c_comment, c_bar, c_t, location);
    }
    public final String getName() {
      return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
    }
    public final RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() {
      return NDataConstructors.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Signature text in source grammar form, with the bar written as its literal token.
      return "top::DataConstructors ::= h::DataConstructor comment::DocComment_t '|' t::DataConstructors ";
    }
    public final int getChildCount() { return 4; }
    /**
     * Matches the single annotation name checked in reify.
     */
    public final int getAnnoCount() { return 1; }
    public String[] getOccursInh() {
      // Exposes the inherited-attribute names that occur on this production's nonterminal.
      return PdocumentedConsDataConstructor.occurs_inh;
    }
    public String[] getChildTypes() {
      return PdocumentedConsDataConstructor.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return PdocumentedConsDataConstructor.childInheritedAttributes;
    }

  }
  public final RTTIManager.Prodleton<PdocumentedConsDataConstructor> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PdocumentedConsDataConstructor> prodleton = new PdocumentedConsDataConstructor.Prodleton();

  /**
   * Builds instances from positional arrays; originCtx is not used.
   */
  public static final class Factory extends NodeFactory<NDataConstructors> {
    public final NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children 0 to 3 and annotation 0 map straight to h, comment, bar, t and location.
      return new PdocumentedConsDataConstructor(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type: a four-child function with a named location parameter, applied in
      // turn to the four child types and Location, with DataConstructors as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
    }
  }
  /**
   * Single shared factory instance, exposed as a NodeFactory of the DataConstructors nonterminal.
   */
  public static final NodeFactory<NDataConstructors> factory = new PdocumentedConsDataConstructor.Factory();

}
