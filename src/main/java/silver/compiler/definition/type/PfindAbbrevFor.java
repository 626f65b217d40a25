/*
 * Produces a string for a TyVar by decorating a node that holds the TyVar and a list of TyVars,
 * then passing the work to PfindAbbrevHelp. The helper receives the undecorated TyVar child, the
 * named and anon local attributes joined into one list, a lazily built list of sixteen one-letter
 * strings from a to p, and an empty list. The node only supplies a decoration context for those
 * locals, and Factory routes reflective calls to invoke. Any failure is rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;

public final class PfindAbbrevFor extends common.FunctionNode {
  public static final int i_tv = 0;
  public static final int i_bv = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_findAbbrevFor; 
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
            // Only the TyVar child at index 0 gets an inherited attribute array; the row for the
            // list child is not filled.
            childInheritedAttributes[0] = new Lazy[NTyVar.num_inh_attrs];
        }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Stores both children as given, values or thunks, without forcing them.
   */
  public PfindAbbrevFor(Object c_tv, Object c_bv) {
    super();
    child_tv = c_tv;
    child_bv = c_bv;
  }

  private Object child_tv;
  /**
   * Forces the child once and caches the result, so later calls skip evaluation.
   */
  public final NTyVar getChild_tv() {
    NTyVar result = (NTyVar) Util.demand(child_tv);
    child_tv = result;
    return result;
  }
  private Object child_bv;
  public final ConsCell getChild_bv() {
    ConsCell result = (ConsCell) Util.demand(child_bv);
    child_bv = result;
    return result;
  }

    /**
     * Forces the requested child; any index other than 0 or 1 yields null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_tv();
        case 1: return this.getChild_bv();
        default: return null;
        }
    }

    /**
     * Returns the stored child unforced, a thunk if the getter has not run yet.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_tv;
        case 1: return child_bv;
        default: return null;
        }
    }

    /**
     * No child has a declaration site, so every index returns null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:definition:type:findAbbrevFor";
  }

  public static final StringCatter invoke(final common.OriginContext originCtx, Object c_tv, Object c_bv) {
    try {
      // Decorating a node is what gives access to the local attributes read below; originCtx is
      // reused for every nested call.
      final DecoratedNode context = new PfindAbbrevFor(c_tv, c_bv).decorate(originCtx);

    // Arguments in order are the TyVar child, undecorated but still lazy; the named local appended
    // before the anon local, using the List semigroup's append; the letters a to p; and nil. Each
    // list cell is a thunk, so letters are built only as far as the helper reads them.
    return
PfindAbbrevHelp.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(PfindAbbrevFor.i_tv)),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return
((NodeFactory)
Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).
invoke(originCtx, new Object[] {(Object)
context.localAsIsLazy(Init.silver_compiler_definition_type_PrettyPrinting_sv_264_2_named__ON__silver_compiler_definition_type_findAbbrevFor) ,(Object)
context.localAsIsLazy(Init.silver_compiler_definition_type_PrettyPrinting_sv_265_2_anon__ON__silver_compiler_definition_type_findAbbrevFor) }, null);}}),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("a"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("b"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("c"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("d"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("e"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("f"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("g"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("h"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("i"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("j"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("k"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("l"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("m"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("n"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("o"),new Thunk<Object>(new common.Thunk.Evaluable<Object>(){public final Object eval(){return Pcons.invoke(originCtx ,new StringCatter("p"),ConsCell.nil);}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}));}}), ConsCell.nil)
;
    } catch(Throwable t) {
      // Catches every Throwable, runtime errors included, so the trace always names this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:findAbbrevFor", t);
    }
  }
  

    public static final class Factory extends common.NodeFactory<StringCatter> {
      /**
       * Passes children[0] and children[1] straight to invoke; annotations are ignored.
       */
      public final StringCatter invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
        return PfindAbbrevFor.invoke(origin, children[0], children[1]);
      }

      /**
       * Describes a two-argument function from a TyVar and a list of TyVar to String.
       */
      public final common.AppTypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(
            new common.AppTypeRep(
                new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")),
            new common.AppTypeRep(
                new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))
        ), new BaseTypeRep("String"));
}

      public final String toString() { return "silver:compiler:definition:type:findAbbrevFor"; }
    }
    
  /**
   * One shared factory, used for calls that go through NodeFactory instead of invoke.
   */
  public static final NodeFactory<StringCatter> factory = new Factory();
  
}
