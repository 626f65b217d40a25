/*
 * Orders abstract match rules by the same head-pattern sort key that the matching equality
 * instance compares. The less-than-or-equal member decorates each rule at the top level, reads its
 * head pattern's sort key and defers to the String ordering instance. Because the superclass
 * equality is built on the same key, two rules compare equal exactly when each is less than or
 * equal to the other under String order.
 */
package silver.compiler.extension.patternmatching;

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
import silver.core.COrd;
import silver.core.Isilver_core_Ord_String;

public class Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule implements COrd {


  /**
   * Rules are decorated against this shared top-level node, so ordering never reads inherited
   * context from where a rule sits.
   */
  static final DecoratedNode context = TopNode.singleton;
    public Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule(){}

  /**
   * A new equality instance is returned on each call; it compares the same head-pattern sort key,
   * which keeps Eq and Ord consistent with each other.
   */
  public final CEq getSuper_silver_core_Eq() {
    return new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule();
  }

  /**
   * Gives a two-argument function node whose result is the String ordering of the two rules'
   * head-pattern sort keys, evaluated lazily through thunks.
   */
  public NodeFactory<Boolean> getMember_lte() {

    return new NodeFactory<Boolean>() {

      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Only the String instance's lte is used here, so how ties and case are ordered follows
        // whatever that instance does for the two keys.
        return (Boolean)new Isilver_core_Ord_String().getMember_lte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval(){
          // Argument index 0 is forced, decorated with no inherited attributes, then its head
          // pattern's sort key is read; the second thunk does the same for index 1.
          return ((DecoratedNode)((Decorable)Util.demandIndex(args,0)).decorate(Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule.context, (Lazy[])null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval(){
          return ((DecoratedNode)((Decorable)Util.demandIndex(args,1)).decorate(Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule.context, (Lazy[])null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }})}, null);
      }

      public final TypeRep getType() {
        // The function type takes two abstract match rules and yields Boolean, built as repeated
        // type applications over a two-parameter function type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }

      public final String toString() {
        // Returns a fixed label for the lambda's source position, used only when this node is
        // printed.
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1298:8";
      }
    };
  }

}
