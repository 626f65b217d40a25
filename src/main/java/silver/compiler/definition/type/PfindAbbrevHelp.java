/*
 * Chooses the name one type variable is given by walking a list of type variables in order while
 * tracking the names already claimed. The static invoke decorates a node holding the four
 * arguments. It then recurses on the tail of the list, carrying the remaining candidate names and
 * the growing list of claimed names, until it reaches the target variable or runs out of list or
 * candidates. When no name can be chosen, it falls back to a V_ label built from the target's
 * extractTyVarRep attribute. Each step decorates a new node, so the recursion depth grows with the
 * target's position in the list.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function findAbbrevHelp: the name tv is printed under, when the variables bv are named in order.
 * A variable with a source name keeps it, and adds it to used; the others take the candidate names
 * vn that are not used, in order.
 */
public final class PfindAbbrevHelp extends common.FunctionNode {
  /**
   * Child indices for the target variable, the variable list, the candidate names and the claimed
   * names, in constructor order.
   */
  public static final int i_tv = 0;
  public static final int i_bv = 1;
  public static final int i_vn = 2;
  public static final int i_used = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_findAbbrevHelp;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // Only the first child, the TyVar, gets an inherited-attribute row, sized by NTyVar; the three
    // list children keep null rows.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The arguments are stored unforced. They are evaluated only through the getters or by the body.
   */
  public PfindAbbrevHelp(Object c_tv, Object c_bv, Object c_vn, Object c_used) {
    super();
    child_tv = c_tv;
    child_bv = c_bv;
    child_vn = c_vn;
    child_used = c_used;
  }

  private Object child_tv;
  /**
   * Each getter forces its argument at most once and caches the result in the field, so a later
   * getChildLazy returns the forced value.
   */
  public final silver.compiler.definition.type.NTyVar getChild_tv() {
    silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar) Util.demand(child_tv);
    child_tv = result;
    return result;
  }
  private Object child_bv;
  public final ConsCell getChild_bv() {
    ConsCell result = (ConsCell) Util.demand(child_bv);
    child_bv = result;
    return result;
  }
  private Object child_vn;
  public final ConsCell getChild_vn() {
    ConsCell result = (ConsCell) Util.demand(child_vn);
    child_vn = result;
    return result;
  }
  private Object child_used;
  public final ConsCell getChild_used() {
    ConsCell result = (ConsCell) Util.demand(child_used);
    child_used = result;
    return result;
  }

    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv();
        case 1: return this.getChild_bv();
        case 2: return this.getChild_vn();
        case 3: return this.getChild_used();
        default: return null;
        }
    }

    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tv;
        case 1: return child_bv;
        case 2: return child_vn;
        case 3: return child_used;
        default: return null;
        }
    }

    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 4;
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:type:findAbbrevHelp";
  }

  public static final StringCatter invoke(final common.OriginContext originCtx, Object c_tv, Object c_bv, Object c_vn, Object c_used) {
    try {
      final DecoratedNode context = new PfindAbbrevHelp(c_tv, c_bv, c_vn, c_used).decorate(originCtx);

      // The list must be forced here to test it for nil; the other children stay lazy unless a
      // branch reads them.
      final ConsCell bv = (ConsCell)context.childAsIs(1);
      // Past the end of the bound variables tv is unnamed, and is shown by its number.
      final Thunk<StringCatter> byNumber = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
        // Built lazily and forced only on the fallback branches, so the target's attribute is
        // computed only when no name is chosen; with an empty list, for example, the result is V_
        // followed by that attribute's text.
        return new StringCatter("V_" + String.valueOf((Object)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar)));
      } });
      if (bv.nil()) {
        return byNumber.eval();
      }
      // The head variable is decorated in this function's context so that its varName attribute
      // can be read.
      final DecoratedNode h = ((NTyVar)bv.head()).decorate(context, (Lazy[])null);
      // Compares the target with the head using the Eq instance built from the TyVar compareTo and
      // isEqual attributes; both sides are passed lazily.
      final boolean isTv = ((Boolean)new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq().invoke(originCtx, new Object[] {context.childAsIsLazy(0), bv.headLazy()}, null)).booleanValue();
      final DecoratedNode name = ((silver.core.NMaybe)h.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_varName__ON__silver_compiler_definition_type_TyVar)).decorate(context, (Lazy[])null);
      // Worked example with list [a named x, b unnamed, c unnamed], candidates [x, y, z], nothing
      // claimed, and target c. First, a is named and is not the target, so the call recurses with
      // [b, c] and claimed [x]. Next, b is unnamed, the unclaimed candidates are [y, z], and b is
      // not the target, so the call recurses with [c] and candidates [z]. Finally, c is unnamed,
      // free is [z], and c is the target, so the result is z.
      if (((Boolean)name.synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) {
        // A variable named in the source keeps its name, which no unnamed variable may then take.
        return isTv ? (StringCatter)name.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)
            : PfindAbbrevHelp.invoke(originCtx, context.childAsIsLazy(0), bv.tailLazy(), context.childAsIsLazy(2), silver.core.Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return name.synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe); } }), context.childAsIsLazy(3)));
      }
      // An unnamed variable takes the next candidate name that no named variable has.
      final ConsCell free = silver.core.Pfilter.invoke(originCtx, new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Keeps a candidate only if it is absent from the claimed list, compared with the
            // String Eq instance; duplicate entries in the claimed list change nothing.
            return !silver.core.Pcontains.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), Util.demandIndex(args, 0), context.childAsIsLazy(3)).booleanValue();
          }
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            return "lambda at silver:compiler:definition:type:PrettyPrinting.sv:279:21";
          }
        }, context.childAsIsLazy(2));
      // Running out of candidates gives the V_ fallback even though the target has not been
      // reached.
      if (free.nil()) {
        return byNumber.eval();
      }
      // On recursion the candidate list becomes the tail of the filtered list, so the name just
      // passed to a non-target variable, and every claimed name, drop out for the rest of the
      // walk.
      return isTv ? (StringCatter)free.head()
          : PfindAbbrevHelp.invoke(originCtx, context.childAsIsLazy(0), bv.tailLazy(), free.tailLazy(), context.childAsIsLazy(3));
    } catch(Throwable t) {
      // Any failure in the walk, including a ClassCastException from a wrongly typed argument, is
      // rethrown as a TraceException; nested calls wrap it again, once per level.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:findAbbrevHelp", t);
    }
  }

    public static final class Factory extends common.NodeFactory<StringCatter> {
      public final StringCatter invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        // Reads four children with no length check, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return PfindAbbrevHelp.invoke(origin, children[0], children[1], children[2], children[3]);
      }

      public final common.AppTypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String"));
      }

      public final String toString() { return "silver:compiler:definition:type:findAbbrevHelp"; }
    }

  public static final NodeFactory<StringCatter> factory = new Factory();

}
