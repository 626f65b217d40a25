/*
 * Defines a tree node of the Def nonterminal that has one child, an environment item of value
 * declarations, and no forward. Its equations are Lazy objects kept in static arrays indexed by
 * attribute number. They are installed only when initProductionAttributeDefinitions runs, so
 * lookups made before then find null slots. Most equations pass inherited filter, rename, prefix
 * and comparison values from the Def down to the child and lift the child's results back up;
 * renamed and prepended results are rewrapped in a fresh node of this type. Equality
 * pattern-matches the compared Def, following its forwards until a node of this production
 * appears, hands that node's child down as the comparison target and reads back the child's
 * isEqual. The nested Prodleton and Factory rebuild nodes from reflected ASTs or from plain child
 * arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.env.CAfilterIncludeHiding;
import silver.compiler.definition.env.CAfilterIncludeOnly;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnvItem;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PhackUnparse;

public final class PlxrClsDef extends NDef {

    /**
     * Index of the only child, d, used by every child-indexed lookup below; getChild and
     * getChildLazy return null for any other index.
     */
    public final static int i_d = 0;
/**
 * The local attribute count comes from a shared Init table, and all the local arrays below are
 * sized by it; initProductionAttributeDefinitions fills none of them.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lxrClsDef;
public final static String[] occurs_local = new String[PlxrClsDef.num_local_attrs];

    /**
     * Slots are indexed by the Def synthesized-attribute numbers, and any slot that
     * initProductionAttributeDefinitions does not set stays null.
     */
    public final static Lazy[] synthesizedAttributes = new Lazy[NDef.num_syn_attrs];
    /**
     * One row per child; row 0 is sized for all EnvItem inherited attributes, and four of its
     * slots are filled at init: filterItems, withRenames, pfx and compareTo.
     */
    public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
    static {
        childInheritedAttributes[0] = new Lazy[NEnvItem.num_inh_attrs];
    }

    /**
     * The getters below index these local tables directly, so an index at or above num_local_attrs
     * throws ArrayIndexOutOfBoundsException.
     */
    public final static Lazy[] localAttributes = new Lazy[PlxrClsDef.num_local_attrs];
public final static Lazy[] localDecSites = new Lazy[PlxrClsDef.num_local_attrs];
    public final static Lazy[][] localInheritedAttributes = new Lazy[PlxrClsDef.num_local_attrs][];
    
    /**
     * Nothing in the shown code fills this array, which matches hasForward returning false.
     */
    public final static Lazy[] forwardInheritedAttributes = new Lazy[NDef.num_inh_attrs];
    
    public final static boolean[] localIsForward = new boolean[PlxrClsDef.num_local_attrs];
    
    
    /**
     * Holds one entry per child, set to -1 for d.
     */
    public final static int[] childInhContextTypeVars = {-1};
public final static int[] localInhContextTypeVars = new int[PlxrClsDef.num_local_attrs];
    
    /**
     * Holds either the unevaluated child or, once getChild_d has run, the demanded EnvItem itself.
     */
    private Object child_d;

/**
 * The origin argument is not kept by this constructor; only the uniqueness flag goes to the
 * superclass.
 */
public PlxrClsDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_d) {
	super(isUniqueInvocation);
this.child_d = child_d;
}

/**
 * The shorter constructors default the uniqueness flag to false and the origin to null.
 */
public PlxrClsDef(final NOriginInfo origin, final Object child_d) {
  this(origin, false, child_d);
}
public PlxrClsDef(final boolean isUniqueInvocation, final Object child_d) {
  this(null, isUniqueInvocation, child_d);
}
public PlxrClsDef(final Object child_d) {
  this(null, child_d);
}
/**
 * Forces the child with Util.demand and writes the result back into child_d, so later calls skip
 * the evaluation and getChildLazy returns the forced value from then on.
 */
final public NEnvItem getChild_d() {
    final NEnvItem undec = (NEnvItem)Util.demand(child_d);
    child_d = undec;
    return undec;
  }
public Object getChild(final int i) {
    switch(i) {
          case i_d: return this.getChild_d();
          default: return null;
    }
}
/**
 * Returns the raw field, which is still a thunk if getChild_d has not run yet.
 */
public Object getChildLazy(final int i) {
    switch(i) {
          case i_d: return child_d;
          default: return null;
    }
}
/**
 * No child has a declaration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}
final public int getNumberOfChildren() {
  return 1;
}

/**
 * Returns null for any attribute this production leaves without an equation.
 */
public Lazy getSynthesized(final int index) {
  return PlxrClsDef.synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return PlxrClsDef.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return PlxrClsDef.childInheritedAttributes[key];
}
/**
 * Rebuilds a plain node from the decorated one, passing the child's undecorated form lazily
 * instead of the decorated child.
 */
public Node evalUndecorate(DecoratedNode node) {
  return new PlxrClsDef(node.childUndecoratedLazy(i_d));
}
/**
 * Because this is false, the pattern-match loops below stop at a node of this production instead
 * of forwarding past it, and evalForward must never be reached.
 */
public final boolean hasForward() {
  return false;
}
public final Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:modification:copper:lxrClsDef erroneously claimed to forward");
}
public final Lazy[] getForwardInheritedAttributes() {
  return PlxrClsDef.forwardInheritedAttributes;
}
public final boolean getLocalIsForward(final int key) {
  return PlxrClsDef.localIsForward[key];
}
public final Lazy getLocal (final int index) {
  return PlxrClsDef.localAttributes[index];
}
public final Lazy getLocalDecSite (final int index) {
  return PlxrClsDef.localDecSites[index];
}
public final int getNumberOfLocalAttrs() {
  return PlxrClsDef.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return PlxrClsDef.occurs_local[index];
}
public String getName() {
    return "silver:compiler:modification:copper:lxrClsDef";
  }

public RTTIManager.Prodleton<PlxrClsDef> getProdleton() {
return prodleton;
}
static final public class Prodleton extends RTTIManager.Prodleton<PlxrClsDef> {
/**
 * Checks, in order, that the requested type unifies with Def, that exactly one child AST was given
 * and that the annotation list is empty; each failure raises a SilverError. It then reifies
 * childASTs[0] as EnvItem<ValueDclInfo>, and a SilverException raised there is rethrown as a
 * ChildReifyTraceException naming child d at index 0 of 1.
 */
@Override
public PlxrClsDef reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
if(!TypeRep.unify(resultType, givenType)) {
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lxrClsDef" + " AST.");
}
	if (childASTs.length != 1) {
		throw new SilverError("Production silver:compiler:modification:copper:lxrClsDef expected 1 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnos = {};
if (!Arrays.equals(annotationNames, expectedAnnos)) throw new SilverError("Production silver:compiler:modification:copper:lxrClsDef expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	Object child_d = null;
  try {
child_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs[0]);
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:modification:copper:lxrClsDef", "d", 1, 0, e);
  }
return new PlxrClsDef(child_d);
}
/**
 * Takes only children[0] and ignores annos, so longer arrays pass unchecked, while an empty
 * children array throws ArrayIndexOutOfBoundsException.
 */
@Override
public PlxrClsDef constructDirect(final Object[] children, final Object[] annos) {
	int i = 0;
	Object child_d = children[i];
	i++;
	i=0;
  return new PlxrClsDef(child_d);
}
public String getName() {
  return "silver:compiler:modification:copper:lxrClsDef";
}
public RTTIManager.Nonterminalton<NDef> getNonterminalton() {
  return NDef.nonterminalton;
}
public String getTypeUnparse() {
  return "top::Def ::= d::EnvItem<ValueDclInfo> ";
}
@Override public int getChildCount() {
  return 1;
}
@Override public int getAnnoCount() {
  return 0;
}
public String[] getOccursInh() { return PlxrClsDef.occurs_inh; }
@Override public String[] getChildTypes() { return PlxrClsDef.childTypes; }

@Override
public Lazy[][] getChildInheritedAttributes() { return PlxrClsDef.childInheritedAttributes; }
}
/**
 * One null entry, for child d.
 */
public static final String[] childTypes = {
  null
};

/**
 * All instances share this single static Prodleton.
 */
public static final RTTIManager.Prodleton<PlxrClsDef> prodleton = new Prodleton();

/**
 * Demands the child, reads its runtime type and unifies it with EnvItem<ValueDclInfo>; a mismatch
 * raises an internal error, and a SilverException raised inside the check is rethrown wrapped in a
 * TraceException naming child d. When the check passes, the result is the base type Def.
 */
public final TypeRep getType() {
  try {
    if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), Reflection.getType(this.getChild_d())))
      throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) {
      throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:modification:copper:lxrClsDef'", ex);
    }
      return new BaseTypeRep("silver:compiler:definition:env:Def");
    }

public static final NodeFactory<NDef> factory = new Factory();

public static final class Factory extends NodeFactory<NDef> {
    /**
     * Builds the node from children[0] alone and does not use the origin context or the
     * annotations.
     */
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
          return new PlxrClsDef(children[0]);
        }

    /**
     * Describes a one-argument function from EnvItem<ValueDclInfo> to Def with no named
     * parameters.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))),new BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    public final String toString() { return "silver:compiler:modification:copper:lxrClsDef"; }
  }
/**
 * This must run before any node of this production is decorated, because it is what fills the
 * static equation arrays; since those arrays are shared static state, every instance sees the same
 * equations.
 */
static void initProductionAttributeDefinitions() {
// The child's filterItems is copied unchanged from the Def's own inherited filterItems.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterItems__ON__silver_compiler_definition_env_Def);
      }
    };
    // The null check keeps any collection object already in this slot, and setBase then installs
    // this production's base value, which is the child's filterIncludeOnly.
    if(synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] == null) { synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeOnly(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def); }
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_Def]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeOnly__ON__silver_compiler_definition_env_EnvItem);
      }
    }
);
// Follows the same pattern for filterIncludeHiding, whose base is the child's filterIncludeHiding.
if(synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] == null) { synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def] = new CAfilterIncludeHiding(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def); }
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_Def]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_filterIncludeHiding__ON__silver_compiler_definition_env_EnvItem);
      }
    }
);
// withRenames passes straight down from the Def to the child.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_withRenames__ON__silver_compiler_definition_env_Def);
      }
    };
    // renamed rebuilds this production around the child's renamed result; the child value is a
    // lazy reference, so the rename is computed only when the new node's child is demanded.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_Def] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new PlxrClsDef(false, context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_renamed__ON__silver_compiler_definition_env_EnvItem));
      }
    };
// pfx passes straight down to the child.
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_pfx__ON__silver_compiler_definition_env_Def);
      }
    };
    // prepended is built the same way as renamed, from the child's prepended result.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_Def] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new PlxrClsDef(false, context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_prepended__ON__silver_compiler_definition_env_EnvItem));
      }
    };
// d is compared against the child of the Def this one is compared to, which must also be an lxrClsDef
childInheritedAttributes[i_d][silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_EnvItem] = new Lazy() {
// The child's compareTo is evaluated lazily; nothing is computed until the child demands its
// comparison target.
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            // matchExpr reads the Def that this node is compared against, and both the matching
            // loop and the error message use it.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);
          }
        });
            return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            // matchFail is the fallback when the loop reaches no node of this production; it
            // raises a Silver error instead of returning a value.
            final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)Util.<DecoratedNode>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Destruct.sv:97:14\n")));
          }
        });
            // unmatched holds the compared Def as it was given, not the node reached after
            // forwarding, so the message shows the original value.
            return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            final Thunk<DecoratedNode> unmatched = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)matchExpr.eval();
          }
        });
            // The message is built through nested Semigroup appends. For example, if the compared
            // value unparses as X, it reads: Destruct attribute compareTo demanded on child d of
            // production silver:compiler:modification:copper:lxrClsDef when given value X does not
            // match.
            return (DecoratedNode)Util.<DecoratedNode>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Destruct attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("compareTo"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" demanded on child "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("d"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" of production "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("silver:compiler:modification:copper:lxrClsDef"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" when given value "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // hackUnparse renders the unmatched Def as text for the message.
            return PhackUnparse.invoke(new OriginContext(context.getNode(), null), unmatched);
          }
        }), new StringCatter(" does not match.")}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })}, null);
          }
        })));
          }
        }).eval();
          }
        }).eval();
          }
        });
            // walk the forwarding chain until an lxrClsDef is found
            return new PatternLazy<DecoratedNode, DecoratedNode>() {
// The scrutinee is rebound on each pass, so the loop climbs from the given Def through its
// forwards, one forward per iteration.
public final DecoratedNode eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
            final Node scrutineeNode = scrutinee.getNode();
            // The loop ends at the first node of this production that it finds.
            if (scrutineeNode instanceof PlxrClsDef) {
              // pv is that node's decorated child d, which becomes this child's comparison target.
              final Thunk<DecoratedNode> pv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return scrutinee.childDecorated(0);
          }
        });
              return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)matchFail.eval();
          }
        });
            // The result is the matched node's child as decorated in that node's own context, not
            // a fresh decoration.
            return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            final Thunk<DecoratedNode> child = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)pv.eval();
          }
        });
            return child.eval();
          }
        }).eval();
          }
        }).eval();
              }
            // A node that is not of this production and has no forward ends the search in
            // matchFail; for example, comparing against a Def of another production that never
            // forwards to this one raises the Destruct error.
            if (!scrutineeIter.getNode().hasForward()) { return (DecoratedNode)matchFail.eval(); }
            // Otherwise the loop steps to the forwarded node and tests it again.
            scrutineeIter = scrutineeIter.forward();
          }}

        }.eval(context, (DecoratedNode)matchExpr.eval());
          }
        }).eval();
          }
        }).eval();
      }
    };
    // isEqual uses the same match over the compared Def, with the same forward walk, but a failed
    // match yields false instead of an error.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_Def] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Reads the same inherited compareTo value that the child's compareTo equation above
            // destructs.
            final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_Def);
          }
        });
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // When no node of this production is reached, the result is false.
            final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n")));
          }
        });
            return false;
          }
        }).eval();
          }
        });
            return new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
            final Node scrutineeNode = scrutinee.getNode();
            // The match only confirms that the compared Def reaches a node of this production; the
            // equality itself comes from the child.
            if (scrutineeNode instanceof PlxrClsDef) {
              final Thunk<DecoratedNode> dChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return scrutinee.childDecorated(0);
          }
        });
              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            return (Boolean)matchFail.eval();
          }
        });
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)dChild.eval();
          }
        });
            // Reads isEqual from this node's own child, whose compareTo was set above to the
            // matched node's child, so the two equations together compare the two d children.
            return ((Boolean)context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_EnvItem)).booleanValue();
          }
        }).eval();
          }
        }).eval();
              }
            // An unmatched node with no forward ends the loop with false.
            if (!scrutineeIter.getNode().hasForward()) { return (Boolean)matchFail.eval(); }
            scrutineeIter = scrutineeIter.forward();
          }}

        }.eval(context, (DecoratedNode)matchExpr.eval());
          }
        }).eval();
          }
        }).eval();
      }
    };
    // lexerClassList is a one-element list holding the child in undecorated form, taken from the
    // child's lazy decorated reference.
    synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassList__ON__silver_compiler_definition_env_Def] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
      }
    };
// valueList is built the same way, so both lists hold the same single child item.
PlxrClsDef.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
      }
    };
  }
}
