/*
 * Supplies equality for StrategyExpr values by comparing their unparsed text. The eq member
 * decorates each of its two arguments, reads the unparse synthesized attribute, and passes both
 * strings, each wrapped in a thunk, to the String equality instance. Two expressions that unparse
 * to the same text therefore compare equal, even if they were built differently.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_String;

// Delegate to its String representation
public class Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr implements CEq {
    /**
     * Both arguments are decorated against this single top-level node with a null
     * inherited-attribute array, so no inherited attribute is supplied when unparse is computed.
     */
    static final DecoratedNode context = TopNode.singleton;
    
    @Override
	public NodeFactory<Boolean> getMember_eq() {
	  return new NodeFactory<Boolean>() {
	    @Override
	    public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
	      return new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
	        (new Thunk<Object>(new Thunk.Evaluable<Object>() {
	            @Override
	            public final Object eval() {
	              // The thunk delays decoration until String equality demands the value. Argument
	              // 0 is cast to Decorable, so an argument of another kind fails with
	              // ClassCastException only at that point.
	              return ((DecoratedNode)((Decorable)Util.<Object>demandIndex(args, 0)).decorate(context, (Lazy[])null)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	            }
	          })
	        ),
	        (new Thunk<Object>(new Thunk.Evaluable<Object>() {
	            @Override
	            public final Object eval() {
	              return ((DecoratedNode)((Decorable)Util.<Object>demandIndex(args, 1)).decorate(context, (Lazy[])null)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	            }
	          })
	        )
	      }, null);
	    }

	    @Override
	    public final TypeRep getType() {
	      // Curried type StrategyExpr -> StrategyExpr -> Boolean: a two-argument function type
	      // applied to both argument types and then to the result type.
	      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("Boolean"));
	    }

	    @Override
	    public final String toString() {
	      return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1075:7";
	    }
	  };
	}
}
