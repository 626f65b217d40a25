/*
 * Represents a rewrite pattern that matches a string AST value. It holds one child string, which
 * is forced on first use and then cached. The static attribute tables are filled by
 * initProductionAttributeDefinitions, which defines two attributes. pp prints the escaped string
 * as text. substitution decorates the inherited matchWith AST, follows its forwards until it
 * reaches a stringAST, and compares the two strings, giving just(nil) on equality and nothing
 * otherwise. Prodleton rebuilds nodes from reified ASTs or raw child arrays, and Factory builds
 * them from a child array.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PescapeString;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

/**
 *	Production attribute evaluation functions
 */
public final class PstringASTPattern extends NASTPattern {
  /**
   * Index of child s, passed to childAsIsLazy when attribute code reads this pattern's own string.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = {null};
  /**
   * Sized from the Init count of locals for this production; occurs_local maps each local index to
   * its name for getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by Init synthesized-attribute ids; its entries stay null until
   * initProductionAttributeDefinitions runs, so getSynthesized returns null before that.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; with a single child, only key 0 is valid in getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * -1 is the entry for the only child s.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unforced lazy value or, once getChild_s has run, the forced StringCatter.
 */
private Object child_s;
  /**
   * Only isBottom is passed to the superclass; origin is not stored by this class.
   */
  public PstringASTPattern(final NOriginInfo origin, final boolean isBottom, final Object c_s) {
    super(isBottom);
    this.child_s = c_s;
  }
  public PstringASTPattern(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  public PstringASTPattern(final boolean isBottom, final Object c_s) {
    this(null, isBottom, c_s);
  }
  public PstringASTPattern(final Object c_s) {
    this(null, c_s);
  }
  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * evaluation; the cast throws ClassCastException if the child is not a StringCatter.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_s();
    default:
      return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so callers may get a thunk or an already forced
   * string depending on whether getChild_s ran.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_s;
    default:
      return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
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
  /**
   * With no forward and no children needing undecoration, the node itself is its undecorated form.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:stringASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:stringASTPattern";
  }
  /**
   * Forces child s and checks that its runtime type unifies with String, wrapping any failure in a
   * TraceException that names child s; the node's own type is always ASTPattern.
   */
  @Override
  public final TypeRep getType() {
        try {
if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
        } catch(SilverException e) {
          throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTPattern'", e);
        }
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }
  static void initProductionAttributeDefinitions() {
        // pp passes a Ptext of the escaped child string to the Document Show instance's pp,
        // wrapping each step in a thunk so nothing is evaluated until pp is demanded.
        synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; { return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {
new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
  return new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
  return PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s));
}
}
));
}
}
) }
, null); }
}
};
        synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; { return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
// The inherited matchWith AST is copied through attrAccessCopy before being decorated as the
// scrutinee.
final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
  return ((NAST) new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
}
}
);
// Shared failure result; evaluating it yields nothing, so a failed match makes substitution
// nothing rather than raising an error.
final Thunk<NMaybe> matchFail = (Thunk<NMaybe>)new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
  return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() { new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() { return ((NMaybe) Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter ( "Error: pattern match failed at silver:rewrite ASTPattern.sv:71:4\n" )));}}
)
; return new Pnothing(false); }}
).eval();
}
}
);
// Loop over the scrutinee: each pass either handles a stringAST node or moves to the node's
// forward.
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
// Only a stringAST scrutinee can match; its child 0 is read lazily as pvS1.
if(scrutineeNode instanceof PstringAST) {
Thunk<StringCatter> pvS1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
  return ((StringCatter) scrutinee.childAsIs(0));
}
}
);
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFailInner = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
  return (NMaybe) matchFail.eval();
}
}
);
// Compares this pattern's string with the scrutinee's string using the String Eq instance. For
// example, pattern "a" against stringAST("a") gives just(nil), while pattern "a" against
// stringAST("b") falls to matchFailInner and gives nothing.
return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<StringCatter> s1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
  return ((StringCatter) pvS1.eval());
}
}
);
return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {
context.childAsIsLazy(i_s), s1 }
, null); }
}
).eval()).booleanValue()? (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() { new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() { return ((StringCatter) pvS1.eval());}}
)
; return new Pjust(false, ConsCell.nil); }}
).eval(): matchFailInner.eval(); }}
).eval();
}
  // A non-string node that cannot forward ends the match with nothing. Otherwise the loop retries
  // on its forward, so a node that forwards to stringAST("a") still matches pattern "a".
  if(!scrutineeIter.getNode().hasForward())
    return matchFail.eval();
  scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NAST)matchExpr.eval()).decorate(context, (Lazy[])null)); }}
).eval(); }
}
};
  }
/**
 * Single shared instance that the runtime uses to reify and construct this production.
 */
public static final RTTIManager.Prodleton<PstringASTPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PstringASTPattern> {
  public Prodleton() {}
  @Override
  public PstringASTPattern reify(final NAST origAST, final ConsCell _rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert(annotationNames.length == annotationASTs.length);
    TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:stringASTPattern AST.");
    if(childASTs.length != 1)
      throw new SilverError("Production silver:rewrite:stringASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
    String[] expectedAnnotationNames = new String[] {  };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:rewrite:stringASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    // A child reification failure is rethrown as ChildReifyTraceException, naming child s at index
    // 0 of 1.
    Object c_s = null;  try {
    c_s=Reflection.reify(_rules, new BaseTypeRep("String"), childASTs[0]);
    } catch(SilverException e) {
       throw new ChildReifyTraceException("silver:rewrite:stringASTPattern", "s", 1, 0, e);
     }
    return new PstringASTPattern(c_s);
  }
  @Override
  public PstringASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_s = children[counter];
      counter++;
      counter = 0;
    return new PstringASTPattern( c_s);
  }
  @Override
  public String getName() {
    return "silver:rewrite:stringASTPattern";
  }
  @Override
  public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
    return NASTPattern.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // Signature text shown for this production: one String child producing an ASTPattern.
    return "top::ASTPattern ::= s::String ";
  }
  @Override
  public int getChildCount() {
    return 1;
  }
  @Override
  public int getAnnoCount() {
    return 0;
  }
  /**
   * Returns the inherited-attribute names shared through NASTPattern.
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
  public RTTIManager.Prodleton<PstringASTPattern> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NASTPattern> factory = new Factory();
  /**
   * Builds nodes from children[0] alone; the origin context and annotations are not used.
   */
  public static final class Factory extends NodeFactory<NASTPattern> {
    public Factory() {}
    @Override
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstringASTPattern(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Function type with one positional String argument, no named parameters, and an ASTPattern
      // result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    @Override
    public final String toString() { return "silver:rewrite:stringASTPattern"; }
  }
}
