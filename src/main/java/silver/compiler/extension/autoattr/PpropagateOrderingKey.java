/*
 * Defines the node for a statement that propagates an ordering key attribute. It forwards to a
 * built equation of the form top.attr = "<full production name>";. The equation is assembled from
 * lazily evaluated pieces: the statement's location, the enclosing production's signature read
 * through the inherited frame, the name of its left-hand side and its full name. The attr child
 * arrives already decorated, so the production installs no inherited equations for it and reuses
 * it when undecorating. Only the unparse equation is set in initProductionAttributeDefinitions,
 * and the equation tables are static and shared by all instances.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;
import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;

/**
 * Production silver:compiler:extension:autoattr:propagateOrderingKey, top::ProductionStmt ::=
 * attr::Decorated! QName: propagates an ordering key attribute, whose value on a production is the
 * production's name. It forwards to that equation.
 */
public final class PpropagateOrderingKey extends NProductionStmt {
  /**
   * Index of attr in the child tables; evalForward and the unparse equation read the child through
   * it.
   */
  public static final int i_attr = 0;
  /**
   * The entry is null rather than a type name; the declared type Decorated! QName appears only in
   * getType, reify and Factory.getType.
   */
  public static final String[] childTypes = {null};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are shared by every instance and filled by initProductionAttributeDefinitions and
   * by the grammars that add equations. Slots for attributes no grammar defines here stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * No row is ever sized here, so the row for attr stays null and getChildInheritedAttributes(0)
   * returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the unevaluated child or, once getChild_attr has run, the demanded DecoratedNode.
   */
  private Object child_attr;

  /**
   * origin is neither kept nor passed on; only the flag and the location go to the superclass.
   */
  public PpropagateOrderingKey(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_attr = c_attr;
  }

  /**
   * Omitting the flag means the invocation is not unique.
   */
  public PpropagateOrderingKey(final NOriginInfo origin, final Object c_attr, final Object a_silver_core_location) {
    this(origin, false, c_attr, a_silver_core_location);
  }

  public PpropagateOrderingKey(final boolean isUniqueInvocation, final Object c_attr, final Object a_silver_core_location) {
    // The origin defaults to null.
    this(null, isUniqueInvocation, c_attr, a_silver_core_location);
  }

  /**
   * Both the origin and the uniqueness flag default here, to null and false.
   */
  public PpropagateOrderingKey(final Object c_attr, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_attr, a_silver_core_location);
  }

  /**
   * Demanding a child forces its thunk once and stores the value back in the field, so later calls
   * return it without evaluating again.
   */
  public final DecoratedNode getChild_attr() {
    // The cast is to DecoratedNode because the child is passed in already decorated; any other
    // value throws ClassCastException.
    final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Only index 0 is a child; other indices give null.
      case 0: return getChild_attr();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field without forcing it.
      case 0: return child_attr;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child of this production has a decoration site, so every index gives null.
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Gives null for synthesized indices with no equation, which is every one except unparse
    // unless other code adds more.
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Unlike a plain nonterminal child, attr is reused exactly as stored, thunk or value, and is
    // not undecorated.
    return new PpropagateOrderingKey(child_attr, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true; every attribute except unparse comes from the forwarded equation.
    return true;
  }

  /**
   * Forwards to the equation that gives the attribute, on the left-hand side, the full name of the
   * production the statement is in.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // One origin context, pointing at this node, is shared by every piece of the built equation.
    final OriginContext originCtx = new OriginContext(context.getNode(), null);
    final Thunk<Object> location = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The location annotation of the term that was decorated; it becomes the location of the
        // LHS, the attribute reference, the literal and the whole equation.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
      }
    });
    // The signature of the production this statement is in, reached through frame.signature, and
    // the name of its left-hand side.
    final Thunk<DecoratedNode> signature = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
      public final DecoratedNode eval() {
        // The inherited frame is decorated with no inherited attributes to read its signature,
        // which is then decorated in turn so topName and the literal can read its synthesized
        // attributes.
        return ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null);
      }
    });
    final Thunk<Object> topName = new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The elementName of the signature's output element, for example top in a production whose
        // left-hand side is written top::ProductionStmt.
        return ((Decorable) signature.eval().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    });
    // top.attr = "<the production's full name>";
    return new PattributeDef(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The left-hand side refers to the production's own LHS name, at the statement's location.
        return new PconcreteDefLHS(false, PqName.invoke(originCtx, location, topName), location);
      }
    }), new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Pnew takes the lazily decorated child to build the attribute reference. The dot, equals
        // and semicolon tokens between the pieces get PbogusLoc locations, not the statement's.
        return new PqNameAttrOccur(false, Pnew.invoke(originCtx, context.childDecoratedLazy(i_attr)), location);
      }
    }), new TEqual_t(new StringCatter("="), PbogusLoc.invoke(originCtx)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      // The quotes are part of the token text: for a production whose fullName is a:b:p the token
      // text is "a:b:p" with its quote marks.
      public final Object eval() {
        // The key is the production's full name as a string literal.
        return new PstringConst(false, new TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter) signature.eval().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), new StringCatter("\""))), location), location);
      }
    }), new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(originCtx)), location);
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
    return "silver:compiler:extension:autoattr:propagateOrderingKey";
  }

  @Override
  public final TypeRep getType() {
    // Each child's runtime type must unify with its declared type. A failure is wrapped so the
    // trace names the child that broke.
    try {
      // The expected type is Decorated QName, so an undecorated QName child fails unification.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateOrderingKey'", e);
    }
    // The result type is fixed; the check above only guards the child.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Sets only unparse, and unlike propagateOneAttr installs no env equation for attr, since attr
   * is already decorated.
   */
  static void initProductionAttributeDefinitions() {
    // For an attribute written as foo, unparse gives "propagate foo;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Uses attr's own unparse, so the statement unparses as the keyword, that text and a
        // semicolon.
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
  }

  /**
   * One prodleton serves all instances and is returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PpropagateOrderingKey> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PpropagateOrderingKey> getProdleton() {
    return prodleton;
  }

  /**
   * Builds instances from reflected ASTs, through reify, or from child and annotation arrays,
   * through constructDirect.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOrderingKey> {
    @Override
    public PpropagateOrderingKey reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with assertions enabled; the names and the ASTs pair up by index.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Fails before any child is read if the requested type does not unify with ProductionStmt.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOrderingKey AST.");
      }
      // Zero or two child ASTs fail here, before any reification starts.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Needs exactly the location annotation, in count and order.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;
      try {
        // The child is reified at the decorated type, matching the child type this production
        // expects.
        c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (final SilverException e) {
        // The failure names the production and the child, so the trace shows which child could not
        // be reified.
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "attr", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation must reify as a silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "silver:core:location", e);
      }
      // Uses the two-argument constructor, so the origin is null and the invocation is not unique.
      return new PpropagateOrderingKey(c_attr, a_silver_core_location);
    }

    @Override
    public PpropagateOrderingKey constructDirect(final Object[] children, final Object[] annos) {
      // No length checks are made; arrays that are too short throw ArrayIndexOutOfBoundsException.
      final Object c_attr = children[0];
      final Object a_silver_core_location = annos[0];
      return new PpropagateOrderingKey(c_attr, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateOrderingKey";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Shows the child's Decorated! type, which childTypes leaves as null.
      return "top::ProductionStmt ::= attr::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // location is the only annotation.
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // The same static table that instances use; its only row stays null.
      return childInheritedAttributes;
    }
  }

  /**
   * Shared factory that builds instances from positional children and annotations.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional children come first; the annotations follow in declaration order.
      return new PpropagateOrderingKey(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried form: one positional child of type Decorated QName and the named location
      // annotation, giving ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateOrderingKey";
    }
  }
}
