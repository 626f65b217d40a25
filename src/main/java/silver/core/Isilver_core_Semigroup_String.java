/*
 * Provides string concatenation as the Semigroup append, returned as a node factory that also
 * reports its type and a printable name.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * Semigroup for String: append is concatenation, left operand first.
 */
public class Isilver_core_Semigroup_String implements CSemigroup {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<StringCatter> getMember_append() {
    return new NodeFactory<StringCatter>() {
      @Override
      public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Both operands are demanded. The result is a StringCatter node over the two pieces, so
        // no characters are copied until its text is read. An operand that is some other
        // CharSequence is first wrapped as a StringCatter of its text.
        final Object left = Util.demandIndex(args, 0);
        final Object right = Util.demandIndex(args, 1);
        // Order is kept: args[0] comes first, so appending "ab" and "cd" gives a StringCatter
        // whose text is "abcd".
        return new StringCatter(left instanceof StringCatter ? (StringCatter) left : new StringCatter(left.toString()), right instanceof StringCatter ? (StringCatter) right : new StringCatter(right.toString()));
      }

      @Override
      public final TypeRep getType() {
        // Builds the curried type String -> String -> String: a two-argument function type applied
        // to each argument type, then to the result type.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
      }

      @Override
      public final String toString() {
        // Only a label for printing; it plays no part in invoke or getType.
        return "lambda at silver:core:String.sv:7:11";
      }

    };
  }

}
