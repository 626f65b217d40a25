/*
 * Builds, while compiling, the Silver statement that declares the generator local for one terminal
 * t. invoke decorates a node holding the five arguments as lazy children and looks up t's type
 * declaration in specEnv. It then gathers the fixed texts of the terminals listed under t in
 * dominatingTerminals and folds them into a chain of string tests on the lexeme. That chain is
 * wrapped in a terminal constructor, a map over genArb, a lambda over the depth and finally a
 * local declaration. fixedText is the only helper defined here; every other AST piece comes from
 * PgenNtLocalDecl, and any throwable is rethrown as a TraceException.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import java.util.TreeSet;

import silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PeqOp;
import silver.compiler.definition.core.PterminalConstructor;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEQEQ_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TTerminal_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.NLocation;
import silver.regex.NRegex;
import silver.regex.Pchar;
import silver.regex.Pseq;

/**
 * Function silver:compiler:extension:treegen:genTermLocalDecl, ProductionStmt ::= loc::Location
 * env::Env specEnv::Env dominatingTerminals::EnvTree<Decorated SyntaxDcl> t::String: the statement
 * declaring the local __gen_ generator of the terminal t of the spec and giving its value, a
 * function from a depth to a RandomGen of t whose lexemes avoid the fixed texts of the terminals
 * that dominatingTerminals lists under t.
 */
public final class PgenTermLocalDecl extends FunctionNode {
  /**
   * Child indices for context.childAsIs; they follow the constructor's parameter order and the
   * Factory's children array.
   */
  public static final int i_loc = 0;
  public static final int i_env = 1;
  public static final int i_specEnv = 2;
  public static final int i_dominatingTerminals = 3;
  public static final int i_t = 4;

  /**
   * The local-attribute count is taken from Init, and every per-local array below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genTermLocalDecl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child (five), each left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child holds either an unforced value or its forced result; the getters overwrite it with
   * the forced result.
   */
  private Object child_loc;
  private Object child_env;
  private Object child_specEnv;
  private Object child_dominatingTerminals;
  private Object child_t;

  public PgenTermLocalDecl(final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_dominatingTerminals, final Object c_t) {
    super();
    this.child_loc = c_loc;
    this.child_env = c_env;
    this.child_specEnv = c_specEnv;
    this.child_dominatingTerminals = c_dominatingTerminals;
    this.child_t = c_t;
  }

  /**
   * Util.demand forces the stored child; writing the result back means later calls cast an already
   * forced value.
   */
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  public final NEnv getChild_env() {
    final NEnv result = (NEnv) Util.demand(child_env);
    child_env = result;
    return result;
  }

  public final NEnv getChild_specEnv() {
    final NEnv result = (NEnv) Util.demand(child_specEnv);
    child_specEnv = result;
    return result;
  }

  /**
   * dominatingTerminals arrives as a TreeMap whose values are ConsCell lists, the runtime form of
   * the EnvTree searched in invoke.
   */
  public final java.util.TreeMap<Object, ConsCell> getChild_dominatingTerminals() {
    final java.util.TreeMap<Object, ConsCell> result = (java.util.TreeMap<Object, ConsCell>) Util.demand(child_dominatingTerminals);
    child_dominatingTerminals = result;
    return result;
  }

  public final StringCatter getChild_t() {
    final StringCatter result = (StringCatter) Util.demand(child_t);
    child_t = result;
    return result;
  }

  /**
   * Forces the child; getChildLazy below returns it unforced. Any index outside 0 to 4 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_loc();
      case 1: return getChild_env();
      case 2: return getChild_specEnv();
      case 3: return getChild_dominatingTerminals();
      case 4: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_loc;
      case 1: return child_env;
      case 2: return child_specEnv;
      case 3: return child_dominatingTerminals;
      case 4: return child_t;
      default: return null;
    }
  }

  /**
   * No child of this function has a decoration site.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
    return "silver:compiler:extension:treegen:genTermLocalDecl";
  }

  /**
   * Runs the function eagerly: it returns the finished statement rather than a node whose
   * attributes are demanded later.
   */
  public static NProductionStmt invoke(final OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_specEnv, final Object c_dominatingTerminals, final Object c_t) {
    try {
      final DecoratedNode context = new PgenTermLocalDecl(c_loc, c_env, c_specEnv, c_dominatingTerminals, c_t).decorate(originCtx);
      // The statement declares the generator of the terminal t and gives its value:
      //   local attribute __gen_silver_a_Id_t :: (silver:core:RandomGen<silver:a:Id_t> ::= Integer);
      //   __gen_silver_a_Id_t = \ depth::Integer -> silver:core:map(\ lexeme::String ->
      //     terminal(silver:a:Id_t, lexeme, silver:core:bogusLoc()), silver:util:random:genArb(depth));
      // The lexeme is an arbitrary String drawn at the size depth. A lexeme that is the whole fixed text
      // of a terminal dominating t (a keyword, say) would not lex as t, so the generated code replaces it
      // by that text with underscores appended until it is no such text: with the dominating keywords
      // "if" and "if_", the lexeme "if" becomes "if__".
      final Object loc = context.childAsIsLazy(i_loc);
      // Only t is forced at this point; loc, specEnv and dominatingTerminals are handed on lazily.
      final StringCatter tName = (StringCatter) context.childAsIs(i_t);
      // An empty list means specEnv has no type named t, so no declaration can be built.
      final ConsCell tyDcls = PgetTypeDcl.invoke(originCtx, tName, context.childAsIsLazy(i_specEnv));
      if (tyDcls.nil()) {
        return PgenNtLocalDecl.errorStmt(loc, "No tree generator can be built for " + tName + ": it is not declared in the grammars of the generator");
      }
      // Sorted and without duplicates, so two dominating terminals with the same text produce a
      // single test.
      final TreeSet<String> reserved = new TreeSet<String>();
      // Only PsyntaxTerminal entries are used; any other kind of declaration under t is skipped.
      for (ConsCell c = PsearchEnvTree.invoke(originCtx, tName, context.childAsIsLazy(i_dominatingTerminals)); !c.nil(); c = c.tail()) {
        final DecoratedNode d = (DecoratedNode) c.head();
        if (d.getNode() instanceof PsyntaxTerminal) {
          final String text = fixedText((NRegex) d.childAsIs(PsyntaxTerminal.i_regex));
          // A null text means the regex is not a plain character sequence, and such a terminal
          // adds no test.
          if (text != null) {
            reserved.add(text);
          }
        }
      }
      // Built from the last text back, so the generated tests run in the order of the texts.
      NExpr lexeme = PgenNtLocalDecl.ref(originCtx, loc, "lexeme");
      // The while loop below makes sure a replacement is never itself a reserved text. For
      // example, "do" with only "do" reserved becomes "do_". Replacements are constants and never
      // pass through the other tests.
      for (final String text : reserved.descendingSet()) {
        String replacement = text + "_";
        while (reserved.contains(replacement)) {
          replacement = replacement + "_";
        }
        // The chain built so far becomes the else branch. With reserved {"do", "if"}, "if" is
        // wrapped first and "do" last, so the final expression is: if lexeme == "do" then "do_"
        // else if lexeme == "if" then "if_" else lexeme. With an empty set the expression stays
        // the bare lexeme reference.
        lexeme = PgenNtLocalDecl.ifThenElse(
          new PeqOp(false, PgenNtLocalDecl.ref(originCtx, loc, "lexeme"), new TEQEQ_t(new StringCatter("=="), loc), PgenNtLocalDecl.stringConst(originCtx, loc, text), loc),
          PgenNtLocalDecl.stringConst(originCtx, loc, replacement), lexeme, loc);
      }
      // The same type serves as the terminal argument of the constructor and inside the
      // generator's declared type.
      final NType ty = PgenNtLocalDecl.declaredType(context, tyDcls);
      // Every generated token carries the text chosen by the lexeme chain and the location
      // returned by silver:core:bogusLoc().
      final NExpr token = new PterminalConstructor(false, new TTerminal_kwd(new StringCatter("terminal"), loc), new TLParen_t(new StringCatter("("), loc),
        new PtyperepTypeExpr(false, ty, loc), new TComma_t(new StringCatter(","), loc), lexeme, new TComma_t(new StringCatter(","), loc),
        PgenNtLocalDecl.call(originCtx, loc, "silver:core:bogusLoc"), new TRParen_t(new StringCatter(")"), loc), loc);
      // The lambda parameter is named "lexeme" so that the references built into the chain above
      // bind to it. Likewise, genArb's argument refers to the "depth" parameter of the outer
      // lambda.
      final NExpr body = PgenNtLocalDecl.call(originCtx, loc, "silver:core:map",
        PgenNtLocalDecl.lambda(loc, "lexeme", new PstringType(false), token),
        PgenNtLocalDecl.call(originCtx, loc, "silver:util:random:genArb", PgenNtLocalDecl.ref(originCtx, loc, "depth")));
      // The local's name comes from t's name through localName, so each terminal gets its own
      // local.
      return PgenNtLocalDecl.localDecl(originCtx, loc, PgenNtLocalDecl.localName(tName.toString()), PgenNtLocalDecl.generatorType(ty),
        PgenNtLocalDecl.lambda(loc, "depth", new PintType(false), body));
    } catch (final Throwable t) {
      // Every failure, including a ClassCastException from the casts above, is wrapped with this
      // function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:genTermLocalDecl", t);
    }
  }

  /**
   * The one text that r matches when it is a character or a sequence of characters, as the regex of
   * a keyword is; null for any other regex.
   */
  static String fixedText(final NRegex r) {
    // A single character yields its own text. A sequence yields the two texts joined, but only
    // when both sides are fixed: Pseq(Pchar i, Pchar f) gives "if". A choice or repetition
    // anywhere in the tree gives null, and r2 is not examined once r1 fails.
    if (r instanceof Pchar) {
      return ((Pchar) r).getChild_c().toString();
    }
    if (r instanceof Pseq) {
      final String first = fixedText(((Pseq) r).getChild_r1());
      final String rest = first == null ? null : fixedText(((Pseq) r).getChild_r2());
      return rest == null ? null : first + rest;
    }
    return null;
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold loc, env, specEnv, dominatingTerminals and t in that order;
      // namedNotApplicable is ignored.
      return PgenTermLocalDecl.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final AppTypeRep getType() {
      // Five-argument function type with no named parameters: Location, Env, Env, a Map from
      // String to Decorated SyntaxDcl, and String, returning ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")))), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:genTermLocalDecl";
    }
  }
}
