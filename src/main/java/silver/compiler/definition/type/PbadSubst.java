/*
 * Represents a Substitution that records failure, holding two plain list children: sublst of
 * TyVar-Type pairs and msgs of strings. Its equations always make failure true and give substList
 * and substErrors the children unchanged, so readers see the partial mappings next to the
 * messages. Children are held lazily until read, the production never forwards and takes no
 * annotations, and Prodleton and Factory rebuild nodes from an AST or a child array.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production badSubst: the substitution of a failed unification. It keeps the mappings found
 * before the failure in sublst, and the reasons in msgs.
 */
public final class PbadSubst extends NSubstitution {
  /**
   * Child positions, in the order of the constructor arguments and of getChild.
   */
  public static final int i_sublst = 0;
  public static final int i_msgs = 1;
  /**
   * Both entries are null because neither child has a nonterminal type.
   */
  public static final String[] childTypes = {null, null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_badSubst;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * No inner arrays are created here, so getChildInheritedAttributes yields null for either child
   * index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  /**
   * Local tables are sized by num_local_attrs from Init and indexed by local-attribute number.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The children may be unevaluated thunks. They are forced only when first read through a getter.
   */
  public PbadSubst(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_sublst, Object c_msgs) {
    super(isUniqueInvocation);
    child_sublst = c_sublst;
    child_msgs = c_msgs;
  }
  /**
   * Shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PbadSubst(final NOriginInfo origin, Object c_sublst, Object c_msgs) {
    this(origin, false, c_sublst, c_msgs);
  }
  public PbadSubst(final boolean isUniqueInvocation, Object c_sublst, Object c_msgs) {
    this(null, isUniqueInvocation, c_sublst, c_msgs);
  }
  public PbadSubst(Object c_sublst, Object c_msgs) {
    this(null, c_sublst, c_msgs);
  }

  private Object child_sublst;
  /**
   * The demanded list replaces the stored child, so later reads return it without demanding again;
   * a value that is not a ConsCell fails the cast.
   */
  public final ConsCell getChild_sublst() {
    ConsCell result = (ConsCell) Util.demand(child_sublst);
    child_sublst = result;
    return result;
  }
  private Object child_msgs;
  public final ConsCell getChild_msgs() {
    ConsCell result = (ConsCell) Util.demand(child_msgs);
    child_msgs = result;
    return result;
  }

    /**
     * Both children are forced through their getters; any other index gives null.
     */
    public final Object getChild(final int index) {
        switch(index) {
        case 0: return this.getChild_sublst();
        case 1: return this.getChild_msgs();
        default: return null;
        }
    }

    /**
     * Returns the stored children unforced, so callers can pass them on without evaluating them.
     */
    public final Object getChildLazy(final int index) {
        switch(index) {
        case 0: return child_sublst;
        case 1: return child_msgs;
        default: return null;
        }
    }

    /**
     * No child has a decoration site, so every index yields null.
     */
    public final Lazy getChildDecSite(final int index) {
        switch(index) {
        default: return null;
        }
    }

  /**
   * Must agree with getChildCount in the Prodleton and with the length check in reify.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Looks up an equation by synthesized-attribute index; only substList, failure and substErrors
   * are set in this class.
   */
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds from this node's own stored children, not from the context; the new node shares
    // them, whether forced yet or not.
    return new silver.compiler.definition.type.PbadSubst(this.child_sublst, this.child_msgs);
  }

  /**
   * Answers false; evalForward throws a SilverInternalError if it is called regardless.
   */
  public final boolean hasForward() {
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:badSubst erroneously claimed to forward");
  }

  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:compiler:definition:type:badSubst";
  }

  /**
   * @return The type of this production, after checking the types of its children.
   */
  public final TypeRep getType() {
    // sublst must unify with a list of TyVar-Type pairs and msgs with a list of String; each child
    // is forced to read its type, and a SilverException is rewrapped naming the child.
    try {
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type"))), Reflection.getType(this.getChild_sublst())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'sublst' of production 'silver:compiler:definition:type:badSubst'", e);
    }
    try {
        if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_msgs())))throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'msgs' of production 'silver:compiler:definition:type:badSubst'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Substitution");
  }

  /**
   * Sets three slots of the shared table; substList and substErrors hand back the children at
   * positions 0 and 1 through childAsIsLazy, without inspecting them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIsLazy(0);
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A bad substitution reports failure whatever its lists hold, even when msgs is empty.
        return true;
      }
    };
    synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substErrors__ON__silver_compiler_definition_type_Substitution] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIsLazy(1);
      }
    };
  }

  /*
   * production silver:compiler:definition:type:badSubst
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PbadSubst> {
    public final silver.compiler.definition.type.PbadSubst reify
        (final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST ast[], final String [] annoNames, final NAST [] annoASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert(annoNames.length == annoASTs.length);
      // Rejects, in order, a result type not unifying with Substitution, a child count other than
      // two, and any annotation name.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Substitution");
      if(!TypeRep.unify(resultType, givenType))
          throw new SilverError(
                      "reify is constructing " + resultType.toString() +
                      ", but found " + givenType.toString() + " production " +
                      "silver:compiler:definition:type:badSubst AST.");
      if(ast.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:badSubst expected 2 child(ren), but got " + ast.length + ".");
      }
      final String annoExpectedArray[] = new String[]{};
      if(!Arrays.equals(annoNames, annoExpectedArray))
        throw new SilverError("Production silver:compiler:definition:type:badSubst expected " +
            Util.namesToString(annoExpectedArray, "no") +
            " annotation(s), but got " + Util.namesToString(annoNames, "none")
            + ".");
      // sublst is reified as a list of TyVar-Type pairs and msgs as a list of String; a failure is
      // rewrapped with the production name, child name, child count and position.
      Object c_sublst = null;
try{c_sublst=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type"))),ast[0]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:badSubst","sublst",2,0, e);}
      Object c_msgs = null;
try{c_msgs=
    Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),ast[1]);

}catch(SilverException e){
  throw new ChildReifyTraceException("silver:compiler:definition:type:badSubst","msgs",2,1, e);}

    return new silver.compiler.definition.type.PbadSubst(c_sublst, c_msgs);
  }
  /**
   * Takes ch[0] as sublst and ch[1] as msgs; the annotation array is not read.
   */
  public final silver.compiler.definition.type.PbadSubst constructDirect(final Object[] ch, final Object[] an) {
    int cCnt = 0;
    final Object c_sublst = ch[cCnt]; cCnt++;
    final Object c_msgs = ch[cCnt]; cCnt++;
    cCnt = 0;
    return new silver.compiler.definition.type.PbadSubst(c_sublst, c_msgs);
  }
    public final String getName() {
      return "silver:compiler:definition:type:badSubst";
    }
    public final RTTIManager.Nonterminalton<silver.compiler.definition.type.NSubstitution> getNonterminalton() {
      return silver.compiler.definition.type.NSubstitution.nonterminalton;
    }
    public final String getTypeUnparse() {
      return "top::Substitution ::= sublst::[Pair<TyVar Type>] msgs::[String] ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    /**
     * Passes on the inherited-attribute names of Substitution, which PbadSubst inherits as a
     * static field.
     */
    public final String[] getOccursInh() {
      return silver.compiler.definition.type.PbadSubst.occurs_inh;
    }

    /**
     * Returns the shared childTypes array itself, both entries null.
     */
    public final String[] getChildTypes() {
      return silver.compiler.definition.type.PbadSubst.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.type.PbadSubst.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<silver.compiler.definition.type.PbadSubst> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance serves every badSubst node.
   */
  public static final RTTIManager.Prodleton<silver.compiler.definition.type.PbadSubst> prodleton = new Prodleton();

  public static final common.NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NSubstitution> {
    /**
     * Children 0 and 1 become sublst and msgs; origin and annotations are ignored.
     */
    public final silver.compiler.definition.type.NSubstitution invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.type.PbadSubst(children[0], children[1]);
    }
    public final TypeRep getType() {
      // A two-parameter function type from the sublst list type and the String list type to
      // Substitution, built by applying the function type constructor to each in turn.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:badSubst";
    }
  }

}
