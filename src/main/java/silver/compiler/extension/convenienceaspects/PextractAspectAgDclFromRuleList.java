/*
 * Turns a list of match rules written in aspect convenience syntax into one aspect declaration,
 * paired with a list of error messages. Only the head rule decides the shape of the result: its
 * first pattern is tried as a production application, then as a variable, then as a wildcard, and
 * forwards are followed at each test. A production pattern yields an aspect on that production,
 * built by local helper factories that receive the whole rule list. A variable or wildcard yields
 * an aspect default production with a single equation from the equation kind's factory. An empty
 * list or any other pattern gives an empty declaration and one error.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature;
import silver.compiler.modification.defaultattr.TDefault_kwd;
import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

/**
 * A function node with six children, kept unevaluated until demanded. The static invoke decorates
 * a fresh instance once, and every nested closure reads children and locals through that one
 * decorated context. The static tables below describe the node's children and locals to the
 * runtime, which looks them up by index through the overridden accessors.
 */
public final class PextractAspectAgDclFromRuleList extends FunctionNode {

/**
 * Child positions in constructor order. getChild, getChildLazy and the context's childAsIs calls
 * use these same numbers: 0 is the rule list, 1 the decorated aspect left-hand side, 2 the
 * attribute occurrence, 3 the equation kind, 4 the location and 5 the environment.
 */
public static final int i_rules = 0;
public static final int i_aspectLHS = 1;
public static final int i_aspectAttr = 2;
public static final int i_eqKind = 3;
public static final int i_location = 4;
public static final int i_env = 5;
/**
 * Count of local attributes, taken from Init. It sizes every per-local table below. The locals
 * include the helper factories (makeAspectProduction, makeParamsCaseExpr and others) that the
 * production-pattern branch reads with localAsIs.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
/**
 * Names of the locals, indexed by local key; getNameOfLocalAttr reads it without a bounds check.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by child position, then by inherited attribute. Only rows 2 and 3 are allocated in the
 * static block, so rows for the other children stay null and getChildInheritedAttributes returns
 * null for them.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
/**
 * Equations for each local, indexed by the same keys as occurs_local. getLocal hands out these
 * entries, and localAsIs in invoke evaluates them.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child, each -1. Its length must stay equal to getNumberOfChildren, which is six.
 */
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Shared factory, set once in the static block, through which callers apply this function to an
 * argument array.
 */
public static final NodeFactory<NPair> factory;
static {
// Child 2 is read decorated (childDecoratedLazy(2)) when each equation is built, so it needs a
// slot for every inherited attribute of QNameAttrOccur. Child 3 is decorated to read its
// makeAspectEquation attribute, so its row is sized by the equation kind's inherited count.
childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
childInheritedAttributes[3] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
factory = new Factory();
}
/**
 * Each child field holds either a pending thunk or, once a typed getter has run, the demanded
 * value. The getters overwrite the field, so later reads skip evaluation.
 */
private Object child_rules;
private Object child_aspectLHS;
private Object child_aspectAttr;
private Object child_eqKind;
private Object child_location;
private Object child_env;
/**
 * Stores the six arguments as given and forces none of them. Any of them may be a thunk that is
 * evaluated only when the matching getter or a context accessor asks for it.
 */
public PextractAspectAgDclFromRuleList(final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_location, final Object c_env) {
super();
this.child_rules = c_rules;
this.child_aspectLHS = c_aspectLHS;
this.child_aspectAttr = c_aspectAttr;
this.child_eqKind = c_eqKind;
this.child_location = c_location;
this.child_env = c_env;


}
/**
 * Demands the rule list, casts it to ConsCell and caches it in the field. The other five getters
 * follow the same demand, cast and cache pattern for their own child type. A wrong runtime type
 * raises ClassCastException on first access.
 */
public final ConsCell getChild_rules() {
  ConsCell result = (ConsCell) Util.demand(child_rules);
  child_rules = result;
  return result;
}
public final DecoratedNode getChild_aspectLHS() {
  DecoratedNode result = (DecoratedNode) Util.demand(child_aspectLHS);
  child_aspectLHS = result;
  return result;
}
public final NQNameAttrOccur getChild_aspectAttr() {
  NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_aspectAttr);
  child_aspectAttr = result;
  return result;
}
public final NConvenienceAspectEquationKind getChild_eqKind() {
  NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind) Util.demand(child_eqKind);
  child_eqKind = result;
  return result;
}
public final NLocation getChild_location() {
  NLocation result = (NLocation) Util.demand(child_location);
  child_location = result;
  return result;
}
public final NEnv getChild_env() {
  NEnv result = (NEnv) Util.demand(child_env);
  child_env = result;
  return result;
}
/**
 * Forces and returns the child at the given position using the typed getters, so the demanded
 * value is cached as a side effect. Any index other than 0 to 5 yields null rather than an
 * exception.
 */
@Override public final Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_rules();
  case 1: return getChild_aspectLHS();
  case 2: return getChild_aspectAttr();
  case 3: return getChild_eqKind();
  case 4: return getChild_location();
  case 5: return getChild_env();
default: return null;
}

}
/**
 * Returns the field content without forcing it. This can be a thunk before the first getter call
 * and the plain value afterwards. Indexes outside 0 to 5 give null.
 */
@Override public final Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_rules;
  case 1: return child_aspectLHS;
  case 2: return child_aspectAttr;
  case 3: return child_eqKind;
  case 4: return child_location;
  case 5: return child_env;
default: return null;
}

}
/**
 * No child has a decoration site: every index, including 0 to 5, falls to the default branch and
 * returns null.
 */
@Override public final Lazy getChildDecSite(final int index) {
  switch (index) {
default: return null;
}

}
/**
 * Must match the number of child fields and the length of childInhContextTypeVars; the factory
 * also reads exactly six entries from its argument array.
 */
@Override public final int getNumberOfChildren() {
  return 6;
}
/**
 * Plain lookups into the static tables by key. A key at or beyond num_local_attrs, or a child
 * index above 5, throws ArrayIndexOutOfBoundsException instead of returning null.
 */
@Override public final Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
@Override public final Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
@Override public final Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override public final Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
@Override public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
/**
 * Returns the name registered for a local key, or null if no name was stored at that slot.
 */
@Override public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
@Override
public final String getName() {
  // Fully qualified name, the same text that the Factory's toString returns and that the
  // TraceException message in invoke quotes.
  return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList";
}
/**
 * Evaluates the function in one pass. It decorates a node holding the six arguments, then runs a
 * chain of nested pattern matches. The first match that succeeds returns the pair directly. Each
 * failed test calls a fail thunk, and these thunks hand control back outward until one reaches the
 * next alternative or the final error pair. Pair components are thunks, so building the
 * declaration itself is left until a consumer demands it.
 */
public final static NPair invoke(final OriginContext originCtx, final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_location, final Object c_env) {
  try {
    // Decorating once here gives every closure below the same context. That keeps synthesized
    // values of child 1, and the locals read through localAsIs, shared instead of rebuilt per
    // branch.
    final DecoratedNode context = new PextractAspectAgDclFromRuleList(c_rules, c_aspectLHS, c_aspectAttr, c_eqKind, c_location, c_env).decorate(originCtx);
    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
    // The scrutinee is the rule list read as-is from child 0, so its elements are still
    // undecorated MatchRule trees at this point.
    Thunk matchExpr = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
    return (ConsCell)context.childAsIs(0);
    }});
    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
    // Reached when the first rule is missing or its patterns are unsupported: empty declaration plus an error
    Thunk fail0 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
    // The error pair uses child 4, the caller's location, for both parts, because no rule location
    // can be relied on when the list may be empty.
    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
      new Thunk(new Thunk.Evaluable() { public final NPair eval() {
      return (NPair) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:324:9\n")));
      }});
      // First component: an empty declaration at child 4's location. Second component: a
      // one-element message list holding the error, ending in ConsCell.nil.
      return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new PemptyAGDcl(false, context.childAsIsLazy(4));
      }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // The message is built with a new construction origin from originCtx, unlike the pair nodes,
      // which are built with false as their first argument.
      return new Perr(originCtx.makeNewConstructionOrigin(true), false, context.childAsIsLazy(4), new StringCatter("Patterns in aspect convenience syntax should be productions,wildcards, or varpatterns only"));
      }}), ConsCell.nil);
      }}));
    }}).eval();
    }});
    // Matches the rule list. A nil list skips everything and goes to fail0 at the bottom.
    // Otherwise only the head is examined; later rules take part only in the production branch,
    // where child 0 is passed on whole.
    return new PatternLazy<ConsCell,NPair>() { public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
      ConsCell scrutinee = scrutineeIter;
      if (!scrutineeIter.nil()) {
        // The head rule is decorated below with this function's context and no inherited
        // attributes (a null array). Its patterns and body are then read as decorated children.
        Thunk matchRuleThunk = new Thunk(new Thunk.Evaluable() { public final NMatchRule eval() {
        return (NMatchRule)scrutinee.head();
        }});
        new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
        return scrutinee.tail();
        }});
        return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
        // Failing on the head rule falls straight through to the empty-declaration error. This
        // thunk is reached when the rule neither is, nor forwards to, a PmatchRule_c.
        Thunk fail1 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
        return (NPair) fail0.eval();
        }});
        // Each matcher of this form loops. It tests the node's concrete class, returns if a case
        // applies, and otherwise replaces the scrutinee with its forward and tests again. It stops
        // with the failure thunk once a node has no forward.
        return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          while (true) {
          DecoratedNode scrutinee = scrutineeIter;
          Node scrutineeNode = scrutinee.getNode();
          // For PmatchRule_c, child 0 is the pattern list and child 2 the body expression. Both
          // are captured as lazy decorated children, so nothing below is evaluated until a branch
          // needs it.
          if (scrutineeNode instanceof PmatchRule_c) {
            Thunk patterns = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
            return scrutinee.childDecorated(0);
            }});
            new Thunk(new Thunk.Evaluable() { public final TArrow_kwd eval() {
            return (TArrow_kwd)scrutinee.childAsIs(1);
            }});
            Thunk body = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
            return scrutinee.childDecorated(2);
            }});
            return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
            // Leaving the pattern-list match goes back through fail1 to fail0. So a rule whose
            // patterns are neither list form ends in the same error as an empty list.
            Thunk fail2 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
            return (NPair) fail1.eval();
            }});
            // Matches the head rule's pattern list, which may take the multi-pattern or the
            // single-pattern form. In both forms only the first pattern is inspected.
            return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
              DecoratedNode scrutinee = scrutineeIter;
              Node scrutineeNode = scrutinee.getNode();
              // For the multi-pattern form, child 0 is the first pattern and child 2 the remaining
              // patterns. The remaining patterns are never matched here, so rules with several
              // patterns are classified by their first one alone.
              if (scrutineeNode instanceof PpatternList_more) {
                Thunk patternList = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                return scrutinee.childDecorated(0);
                }});
                new Thunk(new Thunk.Evaluable() { public final TComma_t eval() {
                return (TComma_t)scrutinee.childAsIs(1);
                }});
                new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                return scrutinee.childDecorated(2);
                }});
                return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                // Not a production pattern: try a variable or wildcard pattern instead
                Thunk fail3 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                // fail4 ends the variable and wildcard tests by going back to fail2. A first
                // pattern that is none of the three accepted kinds therefore ends in the error
                // pair.
                Thunk fail4 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                return (NPair) fail2.eval();
                }});
                // Second chance for the first pattern of a multi-pattern list. It is entered only
                // through fail3, after the production-application test has failed.
                return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  // A variable pattern such as x keeps its name node, child 0, so the body can see
                  // the aspect's left-hand side under that name.
                  if (scrutineeNode instanceof PvarPattern) {
                    Thunk varName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // These stacked fail thunks each pass control to the one above. Any failure
                    // raised in this branch lands on fail4 and then fail2. None of them is forced
                    // on the success path.
                    Thunk fail5 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail4.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail6 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail5.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail7 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail6.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail8 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail7.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail9 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail8.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail9.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Aliases the head rule's decorated body. It is undecorated again before use,
                    // so the equation receives a plain expression tree.
                    Thunk exprRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Aliases the decorated variable name from the pattern. Like the body, it is
                    // undecorated before being handed to the let builder.
                    Thunk nameRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) varName.eval();
                    }});
                    // Success gives a pair of an aspect default production and an empty message
                    // list. A variable pattern therefore never adds errors here, even though
                    // nested builders may report their own later.
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Keyword tokens for the declaration get fixed, literal source positions.
                    // Those positions do not depend on where the user's rules are.
                    return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(405), Integer.valueOf(10), Integer.valueOf(405), Integer.valueOf(16), Integer.valueOf(15493), Integer.valueOf(15499)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(405), Integer.valueOf(17), Integer.valueOf(405), Integer.valueOf(24), Integer.valueOf(15500), Integer.valueOf(15507)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(405), Integer.valueOf(25), Integer.valueOf(405), Integer.valueOf(35), Integer.valueOf(15508), Integer.valueOf(15518)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // The signature takes the aspect name and type as synthesized attributes of
                    // child 1, passed lazily. A bad left-hand side surfaces only when the
                    // signature is inspected.
                    return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(406), Integer.valueOf(37), Integer.valueOf(406), Integer.valueOf(39), Integer.valueOf(15556), Integer.valueOf(15558)));
                    }}), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(406), Integer.valueOf(71), Integer.valueOf(406), Integer.valueOf(74), Integer.valueOf(15590), Integer.valueOf(15593)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(406), Integer.valueOf(10), Integer.valueOf(406), Integer.valueOf(74), Integer.valueOf(15529), Integer.valueOf(15593));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // The body holds exactly one statement: the equation is appended with
                    // PproductionStmtsSnoc to an empty statement list, so there is no leading
                    // separator to build.
                    return new PproductionBody(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(407), Integer.valueOf(10), Integer.valueOf(407), Integer.valueOf(11), Integer.valueOf(15604), Integer.valueOf(15605)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(407), Integer.valueOf(11), Integer.valueOf(407), Integer.valueOf(11), Integer.valueOf(15605), Integer.valueOf(15605));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Asks the equation kind (child 3, decorated) for its makeAspectEquation
                    // factory and applies it to four arguments: the definition left-hand side, the
                    // undecorated attribute occurrence, the right-hand expression and a location.
                    return ((NodeFactory)context.childDecorated(3).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // The left-hand side is rebuilt from the aspect name. It uses the head rule's
                    // own location, not child 4, so diagnostics point at the user's rule.
                    return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Wraps the body in a let that binds the pattern's variable to the aspect
                    // left-hand side (child 1). For a rule x -> e, the equation's value is e
                    // evaluated with x bound to the left-hand side.
                    return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(nameRef), context.childAsIsLazy(1), Thunk.transformUndecorate(exprRef), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }})}, null);
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(407), Integer.valueOf(11), Integer.valueOf(413), Integer.valueOf(36), Integer.valueOf(15605), Integer.valueOf(15912));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(413), Integer.valueOf(36), Integer.valueOf(413), Integer.valueOf(37), Integer.valueOf(15912), Integer.valueOf(15913)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(407), Integer.valueOf(10), Integer.valueOf(413), Integer.valueOf(37), Integer.valueOf(15604), Integer.valueOf(15913));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(405), Integer.valueOf(10), Integer.valueOf(413), Integer.valueOf(37), Integer.valueOf(15493), Integer.valueOf(15913));
                    }}));
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // A wildcard binds no name, so this branch skips the let wrapper. Its equation
                  // uses the undecorated body directly, at the head rule's location.
                  if (scrutineeNode instanceof PwildcPattern) {
                    new Thunk(new Thunk.Evaluable() { public final TUnderScore_t eval() {
                    return (TUnderScore_t)scrutinee.childAsIs(0);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Same pass-back chain as the variable branch, ending at fail4 and then fail2
                    // if anything below fails.
                    Thunk fail10 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail4.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail11 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail10.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail12 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail11.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail13 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail12.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail14 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail13.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail14.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk exprRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Same declaration shape as the variable branch, with its own fixed keyword
                    // positions. Only the equation's expression argument differs.
                    return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(376), Integer.valueOf(10), Integer.valueOf(376), Integer.valueOf(16), Integer.valueOf(14420), Integer.valueOf(14426)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(376), Integer.valueOf(17), Integer.valueOf(376), Integer.valueOf(24), Integer.valueOf(14427), Integer.valueOf(14434)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(376), Integer.valueOf(25), Integer.valueOf(376), Integer.valueOf(35), Integer.valueOf(14435), Integer.valueOf(14445)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(377), Integer.valueOf(37), Integer.valueOf(377), Integer.valueOf(39), Integer.valueOf(14483), Integer.valueOf(14485)));
                    }}), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(377), Integer.valueOf(71), Integer.valueOf(377), Integer.valueOf(74), Integer.valueOf(14517), Integer.valueOf(14520)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(377), Integer.valueOf(10), Integer.valueOf(377), Integer.valueOf(74), Integer.valueOf(14456), Integer.valueOf(14520));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionBody(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(378), Integer.valueOf(10), Integer.valueOf(378), Integer.valueOf(11), Integer.valueOf(14531), Integer.valueOf(14532)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(378), Integer.valueOf(11), Integer.valueOf(378), Integer.valueOf(11), Integer.valueOf(14532), Integer.valueOf(14532));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Arguments in the same order as the variable case. The third argument is the
                    // plain undecorated body, because a wildcard binds nothing.
                    return ((NodeFactory)context.childDecorated(3).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(exprRef), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }})}, null);
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(378), Integer.valueOf(11), Integer.valueOf(384), Integer.valueOf(36), Integer.valueOf(14532), Integer.valueOf(14773));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(384), Integer.valueOf(36), Integer.valueOf(384), Integer.valueOf(37), Integer.valueOf(14773), Integer.valueOf(14774)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(378), Integer.valueOf(10), Integer.valueOf(384), Integer.valueOf(37), Integer.valueOf(14531), Integer.valueOf(14774));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(376), Integer.valueOf(10), Integer.valueOf(384), Integer.valueOf(37), Integer.valueOf(14420), Integer.valueOf(14774));
                    }}));
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // When no case matched and the pattern has no forward, the variable and wildcard
                  // search is over. Otherwise the loop retries on the forwarded tree, which may be
                  // a variable or wildcard pattern.
                  if (!scrutineeIter.getNode().hasForward()) {
                   return (NPair) fail4.eval();
                  }
                  scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, ((DecoratedNode)patternList.eval()));
                }}).eval();
                }});
                // First test on the first pattern of a multi-pattern list: a production
                // application such as add(l, r). Only the production name, child 0, is used; the
                // argument patterns, child 2, are not examined here.
                return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  // Children are the production name, the left parenthesis, the argument patterns
                  // and the right parenthesis. The parenthesis tokens and the argument patterns
                  // are wrapped in thunks that are never forced.
                  if (scrutineeNode instanceof PprodAppPattern) {
                    Thunk appName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final TLParen_t eval() {
                    return (TLParen_t)scrutinee.childAsIs(1);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(2);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final TRParen_t eval() {
                    return (TRParen_t)scrutinee.childAsIs(3);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // This pass-back chain ends at fail3, so a failure inside the production
                    // branch leads to the variable and wildcard attempt rather than straight to
                    // the error.
                    Thunk fail15 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail3.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail16 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail15.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail17 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail16.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail18 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail17.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail19 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail18.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail20 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail19.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail21 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail20.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail22 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail21.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail22.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Keeps the decorated qualified name. Its name attribute drives the input-type
                    // lookup, and its undecorated form becomes the aspect's production name.
                    Thunk prodName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) appName.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Parameter names come from the head rule and child 4's location. The same
                    // list goes both into the case expression's base names and into the aspect's
                    // right-hand side, so the two stay paired by position.
                    Thunk paramNames = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
                    return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)));
                    }}), context.childAsIsLazy(4));
                    }});
                    // Success gives a pair of the declaration made by the makeAspectProduction
                    // local and an empty message list. Its three arguments are the case
                    // expression, the production name and the aspect right-hand side.
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // The case expression scrutinizes expressions built from the generated
                    // parameter names and matches them against the whole rule list from child 0.
                    // So every rule, not only the head, ends up in the generated aspect.
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{paramNames}, null);
                    }})}, null);
                    }}), context.childAsIsLazy(0)}, null);
                    }}), Thunk.transformUndecorate(prodName), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // The right-hand side pairs each generated name with an input type of the
                    // named production. Names and types are combined by position inside the
                    // element-list builder.
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{paramNames, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Input types are looked up by the production name's string. The decorated
                    // context is presumably what gives the local lookup access to child 5's
                    // environment.
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((DecoratedNode)prodName.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                    }})}, null);
                    }})}, null);
                    }})}, null);
                    }})}, null);
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // No production application, even after following forwards, hands control to
                  // fail3. That runs the variable and wildcard matcher defined above for the same
                  // first pattern.
                  if (!scrutineeIter.getNode().hasForward()) {
                   return (NPair) fail3.eval();
                  }
                  // Moves to the forwarded pattern and loops, so a pattern that forwards to a
                  // production application is still recognised.
                  scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, ((DecoratedNode)patternList.eval()));
                }}).eval();
              }
              // Single-pattern form: child 0 is the only pattern. The branches below repeat the
              // multi-pattern logic: production application first, then variable or wildcard
              // through fail23.
              if (scrutineeNode instanceof PpatternList_one) {
                Thunk patternList = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                return scrutinee.childDecorated(0);
                }});
                return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                // Not a production pattern: try a variable or wildcard pattern instead
                Thunk fail23 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                // fail24 closes the variable and wildcard search for a single pattern by going
                // back to fail2, which leads on to the error pair.
                return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                Thunk fail24 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                return (NPair) fail2.eval();
                }});
                // Same variable and wildcard matcher as for the multi-pattern list, started on the
                // sole pattern.
                return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  // Variable case for a single pattern. It builds the same aspect default
                  // production with a let that binds this name to the aspect left-hand side.
                  if (scrutineeNode instanceof PvarPattern) {
                    Thunk varName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Pass-back chain from this branch to fail24, then fail2.
                    Thunk fail25 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail24.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail26 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail25.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail27 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail26.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail27.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk exprRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk nameRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) varName.eval();
                    }});
                    // Pair of the aspect default production and an empty message list, structured
                    // exactly as in the multi-pattern variable case apart from the fixed token
                    // positions.
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(391), Integer.valueOf(10), Integer.valueOf(391), Integer.valueOf(16), Integer.valueOf(14938), Integer.valueOf(14944)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(391), Integer.valueOf(17), Integer.valueOf(391), Integer.valueOf(24), Integer.valueOf(14945), Integer.valueOf(14952)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(391), Integer.valueOf(25), Integer.valueOf(391), Integer.valueOf(35), Integer.valueOf(14953), Integer.valueOf(14963)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(392), Integer.valueOf(37), Integer.valueOf(392), Integer.valueOf(39), Integer.valueOf(15001), Integer.valueOf(15003)));
                    }}), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(392), Integer.valueOf(71), Integer.valueOf(392), Integer.valueOf(74), Integer.valueOf(15035), Integer.valueOf(15038)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(392), Integer.valueOf(10), Integer.valueOf(392), Integer.valueOf(74), Integer.valueOf(14974), Integer.valueOf(15038));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionBody(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(393), Integer.valueOf(10), Integer.valueOf(393), Integer.valueOf(11), Integer.valueOf(15049), Integer.valueOf(15050)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(393), Integer.valueOf(11), Integer.valueOf(393), Integer.valueOf(11), Integer.valueOf(15050), Integer.valueOf(15050));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Four arguments: the left-hand side from the aspect name, the undecorated
                    // attribute, the let-wrapped body and the head rule's location.
                    return ((NodeFactory)context.childDecorated(3).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // For a rule such as x -> x.size, the equation's value is x.size with x bound
                    // to the aspect left-hand side.
                    return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(nameRef), context.childAsIsLazy(1), Thunk.transformUndecorate(exprRef), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }})}, null);
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(393), Integer.valueOf(11), Integer.valueOf(399), Integer.valueOf(36), Integer.valueOf(15050), Integer.valueOf(15357));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(399), Integer.valueOf(36), Integer.valueOf(399), Integer.valueOf(37), Integer.valueOf(15357), Integer.valueOf(15358)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(393), Integer.valueOf(10), Integer.valueOf(399), Integer.valueOf(37), Integer.valueOf(15049), Integer.valueOf(15358));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(391), Integer.valueOf(10), Integer.valueOf(399), Integer.valueOf(37), Integer.valueOf(14938), Integer.valueOf(15358));
                    }}));
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // Wildcard case for a single pattern. The equation takes the head rule's body
                  // unchanged, since no name is bound.
                  if (scrutineeNode instanceof PwildcPattern) {
                    new Thunk(new Thunk.Evaluable() { public final TUnderScore_t eval() {
                    return (TUnderScore_t)scrutinee.childAsIs(0);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Pass-back chain from this branch to fail24, then fail2.
                    Thunk fail28 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail24.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail29 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail28.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail30 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail29.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail30.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk exprRef = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(362), Integer.valueOf(10), Integer.valueOf(362), Integer.valueOf(16), Integer.valueOf(13932), Integer.valueOf(13938)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(362), Integer.valueOf(17), Integer.valueOf(362), Integer.valueOf(24), Integer.valueOf(13939), Integer.valueOf(13946)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(362), Integer.valueOf(25), Integer.valueOf(362), Integer.valueOf(35), Integer.valueOf(13947), Integer.valueOf(13957)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(363), Integer.valueOf(37), Integer.valueOf(363), Integer.valueOf(39), Integer.valueOf(13995), Integer.valueOf(13997)));
                    }}), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(363), Integer.valueOf(71), Integer.valueOf(363), Integer.valueOf(74), Integer.valueOf(14029), Integer.valueOf(14032)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(363), Integer.valueOf(10), Integer.valueOf(363), Integer.valueOf(74), Integer.valueOf(13968), Integer.valueOf(14032));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionBody(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(364), Integer.valueOf(10), Integer.valueOf(364), Integer.valueOf(11), Integer.valueOf(14043), Integer.valueOf(14044)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(364), Integer.valueOf(11), Integer.valueOf(364), Integer.valueOf(11), Integer.valueOf(14044), Integer.valueOf(14044));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    // Same equation call as the multi-pattern wildcard case: the body goes in
                    // undecorated and without a let.
                    return ((NodeFactory)context.childDecorated(3).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(1, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }}));
                    }}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(exprRef), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
                    }})}, null);
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(364), Integer.valueOf(11), Integer.valueOf(370), Integer.valueOf(36), Integer.valueOf(14044), Integer.valueOf(14285));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(370), Integer.valueOf(36), Integer.valueOf(370), Integer.valueOf(37), Integer.valueOf(14285), Integer.valueOf(14286)));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(364), Integer.valueOf(10), Integer.valueOf(370), Integer.valueOf(37), Integer.valueOf(14043), Integer.valueOf(14286));
                    }}));
                    }}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return new Ploc(false, new StringCatter("AbstractSyntax.sv"), Integer.valueOf(362), Integer.valueOf(10), Integer.valueOf(370), Integer.valueOf(37), Integer.valueOf(13932), Integer.valueOf(14286));
                    }}));
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // Without a forward, a single pattern that is neither variable nor wildcard ends
                  // in the error pair through fail24.
                  if (!scrutineeIter.getNode().hasForward()) {
                   return (NPair) fail24.eval();
                  }
                  // Retries on the forwarded pattern, which may turn out to be a variable or
                  // wildcard.
                  scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, ((DecoratedNode)patternList.eval()));
                }}).eval();
                }});
                // Production-application test for a single pattern. Failing it, after forwards,
                // hands control to fail23 and the variable and wildcard matcher.
                return new PatternLazy<DecoratedNode,NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  if (scrutineeNode instanceof PprodAppPattern) {
                    Thunk appName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(0);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final TLParen_t eval() {
                    return (TLParen_t)scrutinee.childAsIs(1);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return scrutinee.childDecorated(2);
                    }});
                    new Thunk(new Thunk.Evaluable() { public final TRParen_t eval() {
                    return (TRParen_t)scrutinee.childAsIs(3);
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // This pass-back chain ends at fail23, so a failure inside the production
                    // branch falls back to the variable and wildcard attempt.
                    Thunk fail31 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail23.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail32 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail31.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail33 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail32.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail34 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail33.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail35 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail34.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk fail36 = new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail35.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    return (NPair) fail36.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) body.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    Thunk prodName = new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
                    return (DecoratedNode) appName.eval();
                    }});
                    return (NPair) new Thunk(new Thunk.Evaluable() { public final NPair eval() {
                    // Built from the head rule and child 4's location, then shared by the
                    // case-expression base and the aspect right-hand side, as in the multi-pattern
                    // branch.
                    Thunk paramNames = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
                    return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0)));
                    }}), context.childAsIsLazy(4));
                    }});
                    // Same three-argument makeAspectProduction call as before: case expression
                    // over all rules, production name, right-hand side from the looked-up input
                    // types.
                    return new Ppair(false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{paramNames}, null);
                    }})}, null);
                    }}), context.childAsIsLazy(0)}, null);
                    }}), Thunk.transformUndecorate(prodName), new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{paramNames, new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
                    return ((DecoratedNode)prodName.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                    }})}, null);
                    }})}, null);
                    }})}, null);
                    }})}, null);
                    }}), ConsCell.nil);
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                    }}).eval();
                  }
                  // No production application after forwards: try a variable or wildcard via
                  // fail23.
                  if (!scrutineeIter.getNode().hasForward()) {
                   return (NPair) fail23.eval();
                  }
                  scrutineeIter = scrutineeIter.forward();
                  }
                }}.eval(context, ((DecoratedNode)patternList.eval()));
                }}).eval();
              }
              // A pattern list that is neither the single nor the multi form, even after
              // forwarding, ends in the error pair through fail2, fail1 and fail0.
              if (!scrutineeIter.getNode().hasForward()) {
               return (NPair) fail2.eval();
              }
              scrutineeIter = scrutineeIter.forward();
              }
            }}.eval(context, ((DecoratedNode)patterns.eval()));
            }}).eval();
          }
          // A head rule that is not a PmatchRule_c and cannot forward to one ends in the error
          // pair through fail1.
          if (!scrutineeIter.getNode().hasForward()) {
           return (NPair) fail1.eval();
          }
          scrutineeIter = scrutineeIter.forward();
          }
        }}.eval(context, ((NMatchRule)matchRuleThunk.eval()).decorate(context, (Lazy[]) null));
        }}).eval();
      }
      // Reached only for an empty rule list. Then neither child 4 nor any rule location is needed
      // beyond the error pair's own fields.
      return (NPair) fail0.eval();
    }}.eval(context, (ConsCell)matchExpr.eval());
    }}).eval();
    }}).eval();
  } catch (final Throwable t) {
    // Any failure during evaluation is rethrown wrapped with this function's name. A
    // ClassCastException from a bad argument type therefore reaches the caller as a TraceException
    // with the original cause attached.
    throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList", t);
  }
}
/**
 * Lets callers apply the function through the generic NodeFactory interface and gives the runtime
 * its type.
 */
public static final class Factory extends NodeFactory<NPair> {
  @Override
  public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {

    // Passes the first six array entries positionally as rules, aspect left-hand side, attribute,
    // equation kind, location and environment. Named arguments are ignored; an array shorter than
    // six throws ArrayIndexOutOfBoundsException.
    return PextractAspectAgDclFromRuleList.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);}

  @Override
  public final AppTypeRep getType() {
  // A curried function type of six parameters: list of MatchRule, decorated ConvAspectLHS,
  // QNameAttrOccur, ConvenienceAspectEquationKind, Location and Env. The result is a Pair of AGDcl
  // and a list of Message. The order must match the child indexes and the Factory's argument
  // order.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
}
  @Override
  public final String toString() {
    // The same qualified name that getName returns, so a factory and a node print alike.
    return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList";
  }
}

}
