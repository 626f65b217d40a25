/*
 * Implements a function from a file name and text to Either String AST by parsing the text and
 * then reading the tree's attributes. The local result equation runs a fresh parser. invoke
 * decorates the call, forces that local, and returns at once if it is a Left. Otherwise it
 * decorates the parsed tree under the call, checks its errors attribute before reading ast, and
 * turns any messages into one newline-separated string. Any other failure is wrapped in a
 * TraceException naming the function. Factory lets the function be applied to an argument array.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NEither;
import silver.core.Pleft;
import silver.core.Pright;
import silver.reflect.concretesyntax.NAST_c;

/**
 * Reads AST text back: the text is parsed as an AST_c of silver:reflect:concretesyntax, and the
 * tree's ast attribute is the result. A syntax error gives Left with the error and its location; a
 * tree whose errors are not empty (a terminal whose location is not a Location) gives Left with
 * those messages. The result type is Either String AST.
 */
public final class PdeserializeAST extends FunctionNode {

/**
 * The child order (fileName, then text) is the argument order of invoke and Factory.invoke.
 */
public static final int i_fileName = 0;
public static final int i_text = 1;
/**
 * Sizes the per-local tables below; local keys come from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_deserializeAST;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Two rows, one per child; nothing is stored in them here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child holds a thunk until its getter demands it and stores the value back.
 */
private Object child_fileName;
private Object child_text;

public PdeserializeAST(final Object c_fileName, final Object c_text) {
super();
this.child_fileName = c_fileName;
this.child_text = c_text;

}

/**
 * The cast throws ClassCastException if the demanded value is not a StringCatter.
 */
public final StringCatter getChild_fileName() {
  StringCatter tmp = (StringCatter) common.Util.demand(child_fileName);
  child_fileName = tmp;
  return tmp;
}

public final StringCatter getChild_text() {
  StringCatter tmp = (StringCatter) common.Util.demand(child_text);
  child_text = tmp;
  return tmp;
}

public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_fileName();
case 1: return this.getChild_text();
default: return null;
}
}

public Object getChildLazy(final int index) {
switch(index) {
case 0: return child_fileName;
case 1: return child_text;
default: return null;
}
}
/**
 * Neither child has a decoration site.
 */
public Lazy getChildDecSite(final int index) {
switch(index) {default: return null;}
}

public final int getNumberOfChildren() {
return 2;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) { 
return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) { 
return childInheritedAttributes[key];
}
@Override
public common.Lazy getLocal(final int key) { 
return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) { 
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
	return "silver:reflect:deserializeAST";
}

/**
 * Installs the equation of local result: the parse of text, Right with the AST_c tree or Left with
 * the syntax error.
 */
static void initProductionAttributeDefinitions() {
	// A new parser is built for each evaluation because the parser keeps its per-parse state in
	// fields. Note that parse takes the text first and the file name second, the reverse of the
	// child order.
	localAttributes[Init.silver_reflect_AST_sv_163_2_result__ON__silver_reflect_deserializeAST] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			// Only SyntaxError is caught here; any other exception escapes to invoke's catch.
			try {
				return new Pright(false, new Parser_silver_reflect_parse().parse(
					((StringCatter) context.childAsIs(i_text)).toString(),
					((StringCatter) context.childAsIs(i_fileName)).toString()));
			} catch (final Parser_silver_reflect_parse.SyntaxError e) {
				// The message already carries the "file:line:column: Syntax error:" prefix.
				return new Pleft(false, new StringCatter(e.getMessage()));
			}
		}
	};
}

public static silver.core.NEither invoke(final OriginContext originCtx, final Object c_fileName, final Object c_text) {
try {

// The call node is decorated so the local equation can read its children with childAsIs.
final DecoratedNode context = (new PdeserializeAST(c_fileName, c_text)).decorate(originCtx);

final NEither result = (NEither) context.localAsIs(Init.silver_reflect_AST_sv_163_2_result__ON__silver_reflect_deserializeAST);
// A syntax error is handed on unchanged.
if (result instanceof Pleft) {
	// The Left value is taken out and put into a new Pleft.
	return new Pleft(false, ((Pleft) result).getChild_value());
}
// The tree is decorated with this call as its parent; AST_c has no inherited attributes.
final DecoratedNode tree = ((NAST_c) Util.demand(((Pright) result).getChild_value())).decorate(context, (Lazy[]) null);
// Errors are read before ast, so ast is never asked for when errors is not empty.
final ConsCell errors = (ConsCell) tree.synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
if (!errors.nil()) {
	return new Pleft(false, messagesToString(errors));
}
// Right wraps the AST taken from the tree's ast attribute.
final silver.core.NEither defaultResult = new Pright(false, tree.synthesized(silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));

return defaultResult;
} catch (final Throwable t) {    throw new common.exceptions.TraceException("Error while evaluating function silver:reflect:deserializeAST", t);
}
}

/**
 * One line a message: file:line:column: error: text, read from the message's location and text
 * children (err's children are the location, then the text). The location is written by its
 * unparse attribute of silver:langutil.
 */
private static StringCatter messagesToString(final ConsCell messages) {
	// Messages are joined with a newline between them and none after the last. A message whose
	// location is not a Ploc gets no position prefix and starts with "error: ".
	final StringBuilder sb = new StringBuilder();
	for (final Object m : messages.toList()) {
		final Node message = (Node) Util.demand(m);
		final Object location = Util.demand(message.getChild(0));
		if (sb.length() > 0) {
			sb.append("\n");
		}
		if (location instanceof silver.core.Ploc) {
			// The Location node is decorated with no parent only to read its unparse text.
			sb.append(((Node) location).decorate().<Object>synthesized(silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)).append(": ");
		}
		// Child 1, the message text, is demanded and appended through its string form.
		sb.append("error: ").append(Util.<Object>demand(message.getChild(1)));
	}
	return new StringCatter(sb.toString());
}

/**
 * Shared Factory instance for applying deserializeAST as a function value.
 */
public static final NodeFactory<silver.core.NEither> factory = new Factory();

public static final class Factory extends NodeFactory<silver.core.NEither> {
	@Override
	public final silver.core.NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children must hold at least two entries. Named arguments are ignored.
		return PdeserializeAST.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
	  // String -> String -> Either String AST
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
	}
	/**
	 * Prints the function's full name, the same as getName.
	 */
	public final String toString() {
		return "silver:reflect:deserializeAST";
	}
}
}
