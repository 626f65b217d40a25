/*
 * Decides equality of two abstract match rules by comparing a string key taken from each rule's
 * head pattern. Each argument is decorated, its head pattern is read, and that pattern's sort key
 * is handed to the String equality instance. The two keys are wrapped in thunks, so a rule is only
 * decorated when the String comparison asks for its key.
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
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule implements CEq {


  /**
   * Both key thunks decorate their rule against this shared top-level node, so the comparison
   * never depends on the rule's parent tree.
   */
  static final DecoratedNode context = TopNode.singleton;
    public Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule(){}

  /**
   * Each call builds a new two-argument function node; the result is the String equality of the
   * two keys, so two rules are equal exactly when their head patterns share a sort key.
   */
  public NodeFactory<Boolean> getMember_eq() {

    return new NodeFactory<Boolean>() {

      public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // The result is cast straight to Boolean because the String instance returns a Boolean for
        // its two keys; named arguments are ignored and passed on as null.
        return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval(){
          // The first argument is demanded, decorated with no inherited attributes, and then the
          // head pattern's sort key is read from it; the second thunk repeats this for argument
          // index 1.
          return ((DecoratedNode)((Decorable)Util.demandIndex(args,0)).decorate(Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule.context, (Lazy[])null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval(){
          return ((DecoratedNode)((Decorable)Util.demandIndex(args,1)).decorate(Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule.context, (Lazy[])null).synthesized(Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
        }})}, null);
      }

      public final TypeRep getType() {
        // Describes a function from two abstract match rules to Boolean, the parameter types
        // nested left to right around a two-parameter function type with no named parameters.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("Boolean"));
      }

      public final String toString() {
        // Returns a fixed label naming the source position of this lambda, not a value of the
        // comparison.
        return "lambda at silver:compiler:extension:patternmatching:Case.sv:1294:7";
      }
    };
  }

}
