/*
 * Converts between runtime values and silver:core:AST values, and computes runtime types. reflect
 * turns a value into an AST. reify rebuilds a value of an expected type from an AST, checking each
 * part by unification and handing nonterminals to their registered Prodleton. Native serialization
 * reflects the value and writes the AST as tagged binary; deserialization reads the tags back into
 * an AST and reifies it. The checked entry points return errors as Left messages.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Reflection between runtime values and their ASTs (silver:core:AST), runtime types of values, and
 * the native serialization of values.
 */
public final class Reflection {
	private Reflection() {}

	// Runtime types

	public static TypeRep getType(final Object value) {
		// The value is forced first, so a thunk gets the type of what it evaluates to.
		final Object o = Util.demand(value);
		if (o instanceof Integer) {
			return new BaseTypeRep("Integer");
		} else if (o instanceof Float) {
			return new BaseTypeRep("Float");
		} else if (o instanceof Boolean) {
			return new BaseTypeRep("Boolean");
		} else if (o instanceof StringCatter) {
			return new BaseTypeRep("String");
		} else if (o instanceof ConsCell) {
			// One fresh type variable is unified with each element's type in turn, so all elements
			// must agree. An empty list leaves the variable unbound, giving a list whose element
			// type is not known.
			final TypeRep elem = new VarTypeRep();
			for (ConsCell c = (ConsCell) o; !c.nil(); c = c.tail()) {
				if (!TypeRep.unify(elem, getType(c.head()))) {
					// The element's type is computed a second time only to build the message.
					throw new SilverError("List elements of different types: " + elem + " and " + getType(c.head()));
				}
			}
			return new AppTypeRep(new BaseTypeRep("[]"), elem);
		} else if (o instanceof DecoratedNode) {
			// The inner node's type is found recursively and then wrapped.
			return new DecoratedTypeRep(getType(((DecoratedNode) o).getNode()));
		} else if (o instanceof Typed) {
			return ((Typed) o).getType();
		} else if (o instanceof byte[]) {
			return new BaseTypeRep("silver:core:ByteArray");
		}
		// A null value, or a Java class not handled above, has no type.
		throw new SilverError("Reflection: no type known for " + (o == null ? "null" : o.getClass().getName()));
	}

	/**
	 * The full name of the nonterminal or terminal type of a value, or nothing for other values.
	 */
	public static silver.core.NMaybe reflectTypeName(final Object value) {
		final Object o = Util.demand(value);
		// Function call nodes are excluded, because FunctionNode's getType throws.
		if (o instanceof Node && !(o instanceof FunctionNode) || o instanceof Terminal) {
			TypeRep t = getType(o).resolve();
			// Example: a value of type App(App(T, Integer), String) reports T; a head that is not
			// a named constant gives nothing.
			while (t instanceof AppTypeRep) {
				t = ((AppTypeRep) t).cons.resolve();
			}
			if (t instanceof BaseTypeRep) {
				return new silver.core.Pjust(false, new StringCatter(((BaseTypeRep) t).name));
			}
		}
		return new silver.core.Pnothing(false);
	}

	// reflect: value to AST

	public static NAST reflect(final ConsCell rules, final Object value) {
		final Object o = Util.demand(value);
		// Every AST built here carries no origin.
		final NOriginInfo origin = null;
		if (o instanceof Integer) {
			return new silver.core.PintegerAST(origin, false, o);
		} else if (o instanceof Float) {
			return new silver.core.PfloatAST(origin, false, o);
		} else if (o instanceof Boolean) {
			return new silver.core.PbooleanAST(origin, false, o);
		} else if (o instanceof StringCatter) {
			return new silver.core.PstringAST(origin, false, o);
		} else if (o instanceof ConsCell) {
			final List<Object> items = new ArrayList<>();
			// toList forces the whole list, and each element is reflected recursively.
			for (final Object item : ((ConsCell) o).toList()) {
				items.add(reflect(rules, item));
			}
			return new silver.core.PlistAST(origin, false, asts(items));
		} else if (o instanceof Terminal) {
			final Terminal t = (Terminal) o;
			return new silver.core.PterminalAST(origin, false, new StringCatter(t.getName()), t.lexeme, t.location);
		} else if (o instanceof Node && !(o instanceof FunctionNode) && ((Node) o).getProdleton() != null) {
			final Node n = (Node) o;
			final List<Object> children = new ArrayList<>();
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				children.add(reflect(rules, n.getChild(i)));
			}
			Object annos = new silver.core.PnilNamedAST(origin, false);
			final String[] names = n.getAnnoNames();
			// Walking the names backwards while consing keeps the annotations in declaration
			// order.
			for (int i = names.length - 1; i >= 0; i--) {
				annos = new silver.core.PconsNamedAST(origin, false, new silver.core.PnamedAST(origin, false, new StringCatter(names[i]), reflect(rules, n.getAnno(names[i]))), annos);
			}
			return new silver.core.PnonterminalAST(origin, false, new StringCatter(n.getName()), asts(children), annos);
		}
		// Functions, decorated nodes and foreign values have no AST of their own and are wrapped.
		return new silver.core.PanyAST(origin, false, o);
	}

	private static Object asts(final List<Object> items) {
		// The list is built from the end backwards, so the AST list keeps the items' order; an
		// empty list gives the nil AST alone.
		Object result = new silver.core.PnilAST((NOriginInfo) null, false);
		for (int i = items.size() - 1; i >= 0; i--) {
			result = new silver.core.PconsAST((NOriginInfo) null, false, items.get(i), result);
		}
		return result;
	}

	private static List<NAST> astList(final Object asts) {
		final List<NAST> out = new ArrayList<>();
		Node n = (Node) Util.demand(asts);
		// The inverse of asts: it walks the cons chain, forcing each item and tail, and stops at
		// the first cell that is not a cons.
		while (n instanceof silver.core.PconsAST) {
			out.add((NAST) Util.demand(n.getChild(0)));
			n = (Node) Util.demand(n.getChild(1));
		}
		return out;
	}

	// reify: AST to value

	/**
	 * Rebuilds a value of the given type from its AST, or raises a SilverError naming what did not
	 * fit.
	 */
	public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		final Node a = (Node) Util.demand(ast);
		if (a instanceof silver.core.PnonterminalAST) {
			// A nonterminal AST holds the production name, the child list and the named annotation
			// list, in child slots 0 to 2.
			final String prodName = Util.demand(a.getChild(0)).toString();
			final List<NAST> children = astList(a.getChild(1));
			final List<String> annoNames = new ArrayList<>();
			final List<NAST> annoASTs = new ArrayList<>();
			Node annos = (Node) Util.demand(a.getChild(2));
			while (annos instanceof silver.core.PconsNamedAST) {
				final Node named = (Node) Util.demand(annos.getChild(0));
				annoNames.add(Util.demand(named.getChild(0)).toString());
				annoASTs.add((NAST) Util.demand(named.getChild(1)));
				annos = (Node) Util.demand(annos.getChild(1));
			}
			// An unknown production name raises a SilverError here; the expected type is passed on
			// to the Prodleton.
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(prodName);
			return prodleton.reify((NAST) a, rules, resultType, children.toArray(new NAST[0]), annoNames.toArray(new String[0]), annoASTs.toArray(new NAST[0]));
		} else if (a instanceof silver.core.PterminalAST) {
			final String name = Util.demand(a.getChild(0)).toString();
			final RTTIManager.Terminalton<?> terminalton = RTTIManager.getTerminalton(name);
			// The terminal must be registered and must fit the expected type before it is built
			// from its lexeme and location.
			checkType(resultType, new BaseTypeRep(name), "terminal " + name);
			return terminalton.construct((StringCatter) Util.demand(a.getChild(1)), (silver.core.NLocation) Util.demand(a.getChild(2)));
		} else if (a instanceof silver.core.PlistAST) {
			final TypeRep elem = new VarTypeRep();
			// Unifying the expected type with a list of a fresh variable checks that a list is
			// expected, and lets each element be reified at the element type: with [Integer]
			// expected, every element is checked as Integer.
			checkType(resultType, new AppTypeRep(new BaseTypeRep("[]"), elem), "list");
			final List<Object> items = new ArrayList<>();
			int i = 0;
			for (final NAST item : astList(a.getChild(0))) {
				try {
					items.add(reify(rules, elem, item));
				} catch (final SilverException e) {
					// The failing element's index is added as a trace line above the cause.
					throw new common.exceptions.TraceException("While reifying list element " + i, e);
				}
				i++;
			}
			return ConsCell.fromList(items);
		} else if (a instanceof silver.core.PstringAST) {
			checkType(resultType, new BaseTypeRep("String"), "String");
			// For primitive ASTs the stored value is returned as it is, once the expected type is
			// confirmed.
			return Util.demand(a.getChild(0));
		} else if (a instanceof silver.core.PintegerAST) {
			checkType(resultType, new BaseTypeRep("Integer"), "Integer");
			return Util.demand(a.getChild(0));
		} else if (a instanceof silver.core.PfloatAST) {
			checkType(resultType, new BaseTypeRep("Float"), "Float");
			return Util.demand(a.getChild(0));
		} else if (a instanceof silver.core.PbooleanAST) {
			checkType(resultType, new BaseTypeRep("Boolean"), "Boolean");
			return Util.demand(a.getChild(0));
		} else if (a instanceof silver.core.PanyAST) {
			final Object v = Util.demand(a.getChild(0));
			// The wrapped value's own runtime type must fit the expected type.
			checkType(resultType, getType(v), "value");
			return v;
		}
		throw new SilverError("reify: unknown AST " + a.getName());
	}

	private static void checkType(final TypeRep resultType, final TypeRep givenType, final String what) {
		// Unification may bind variables in resultType, and later checks see those bindings, as
		// with the list element type.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + what + " AST.");
		}
	}

	/**
	 * reify that reports a failure as Left(message) and a value as Right(value).
	 */
	public static silver.core.NEither reifyChecked(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		try {
			return new silver.core.Pright(false, reify(rules, resultType, ast));
		} catch (final SilverException e) {
			// Only SilverException becomes a Left; other exceptions propagate.
			return new silver.core.Pleft(false, new StringCatter(messageOf(e)));
		}
	}

	/**
	 * The messages of an error and of its causes, one a line, outermost first.
	 */
	public static String messageOf(final Throwable e) {
		final StringBuilder sb = new StringBuilder();
		// Example: a TraceException "While reifying list element 2" whose cause reads "bad" gives
		// "While reifying list element 2\nbad".
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(t.getMessage());
		}
		return sb.toString();
	}

	// Native serialization: the value's AST written in a compact binary form.

	private static final int TAG_NT = 1, TAG_TERM = 2, TAG_LIST = 3, TAG_STRING = 4, TAG_INT = 5, TAG_FLOAT = 6, TAG_BOOL = 7, TAG_LONG_STRING = 8;

	public static silver.core.NEither nativeSerialize(final Object value) {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(bytes);
			// The value is reflected with no rules and then written as its AST; no origin is
			// written for any node.
			write(out, reflect(ConsCell.nil, value));
			out.flush();
			return new silver.core.Pright(false, bytes.toByteArray());
		} catch (final SilverException | IOException e) {
			// Only the outermost message is kept here, unlike reifyChecked and nativeDeserialize,
			// which join the whole cause chain.
			return new silver.core.Pleft(false, new StringCatter(e.getMessage()));
		}
	}

	private static void write(final DataOutputStream out, final NAST ast) throws IOException {
		final Node a = (Node) Util.demand(ast);
		if (a instanceof silver.core.PnonterminalAST) {
			// Layout: tag, production name, child count, the children, annotation count, then each
			// annotation's name followed by its value.
			out.writeByte(TAG_NT);
			out.writeUTF(Util.demand(a.getChild(0)).toString());
			final List<NAST> children = astList(a.getChild(1));
			out.writeInt(children.size());
			for (final NAST c : children) {
				write(out, c);
			}
			final List<Node> annos = new ArrayList<>();
			Node rest = (Node) Util.demand(a.getChild(2));
			while (rest instanceof silver.core.PconsNamedAST) {
				annos.add((Node) Util.demand(rest.getChild(0)));
				rest = (Node) Util.demand(rest.getChild(1));
			}
			out.writeInt(annos.size());
			for (final Node named : annos) {
				out.writeUTF(Util.demand(named.getChild(0)).toString());
				write(out, (NAST) Util.demand(named.getChild(1)));
			}
		} else if (a instanceof silver.core.PterminalAST) {
			out.writeByte(TAG_TERM);
			out.writeUTF(Util.demand(a.getChild(0)).toString());
			out.writeUTF(Util.demand(a.getChild(1)).toString());
			// The terminal AST holds a location value rather than an AST, so the location is
			// reflected here and written as a nested AST; read reifies it back.
			write(out, reflect(ConsCell.nil, a.getChild(2)));
		} else if (a instanceof silver.core.PlistAST) {
			out.writeByte(TAG_LIST);
			final List<NAST> items = astList(a.getChild(0));
			out.writeInt(items.size());
			for (final NAST c : items) {
				write(out, c);
			}
		} else if (a instanceof silver.core.PstringAST) {
			final String s = Util.demand(a.getChild(0)).toString();
			// writeUTF holds at most 65535 encoded bytes: one for a char 1 to 0x7F, two up to
			// 0x7FF, three above.
			int encodedLength = 0;
			for (int i = 0; i < s.length(); i++) {
				final char c = s.charAt(i);
				// Example: 30000 copies of é (0xE9) encode to 60000 bytes and use the short form,
				// while 40000 copies need 80000 bytes and use the long form. Char 0 counts as two
				// bytes, because writeUTF encodes it that way.
				encodedLength += c >= 1 && c <= 0x7F ? 1 : c <= 0x7FF ? 2 : 3;
			}
			if (encodedLength <= 65535) {
				out.writeByte(TAG_STRING);
				out.writeUTF(s);
			} else {
				out.writeByte(TAG_LONG_STRING);
				out.writeInt(s.length());
				// The long form stores the char count as an int, then two bytes per char, so it
				// has no length limit of its own.
				out.writeChars(s);
			}
		} else if (a instanceof silver.core.PintegerAST) {
			out.writeByte(TAG_INT);
			out.writeInt((Integer) Util.demand(a.getChild(0)));
		} else if (a instanceof silver.core.PfloatAST) {
			out.writeByte(TAG_FLOAT);
			out.writeFloat((Float) Util.demand(a.getChild(0)));
		} else if (a instanceof silver.core.PbooleanAST) {
			out.writeByte(TAG_BOOL);
			out.writeBoolean((Boolean) Util.demand(a.getChild(0)));
		} else {
			// Any other AST, such as an opaque wrapper around a function or a decorated node,
			// cannot be written; the message names the wrapped value's type.
			throw new SilverError("Cannot serialize a value of type " + getType(a.getChild(0)));
		}
	}

	public static silver.core.NEither nativeDeserialize(final TypeRep resultType, final byte[] bytes) {
		try {
			final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
			final NAST ast = read(in);
			// The bytes must hold exactly one value; leftover bytes cause a failure rather than
			// being ignored.
			if (in.available() > 0) {
				throw new SilverError("Trailing bytes after serialized value");
			}
			return new silver.core.Pright(false, reify(ConsCell.nil, resultType, ast));
		} catch (final EOFException e) {
			return new silver.core.Pleft(false, new StringCatter("Serialized value ends too soon"));
		} catch (final SilverException | IOException e) {
			return new silver.core.Pleft(false, new StringCatter(messageOf(e)));
		}
	}

	private static NAST read(final DataInputStream in) throws IOException {
		// readByte is signed; any tag outside 1 to 8 reaches the default case.
		final int tag = in.readByte();
		switch (tag) {
		case TAG_NT: {
			final String name = in.readUTF();
			final List<Object> children = new ArrayList<>();
			for (int n = in.readInt(); n > 0; n--) {
				children.add(read(in));
			}
			final int annoCount = in.readInt();
			final String[] names = new String[annoCount];
			final NAST[] values = new NAST[annoCount];
			for (int i = 0; i < annoCount; i++) {
				names[i] = in.readUTF();
				values[i] = read(in);
			}
			// Annotations are consed back to front, so the rebuilt list keeps the order in which
			// they were written.
			Object annos = new silver.core.PnilNamedAST((NOriginInfo) null, false);
			for (int i = annoCount - 1; i >= 0; i--) {
				annos = new silver.core.PconsNamedAST((NOriginInfo) null, false, new silver.core.PnamedAST((NOriginInfo) null, false, new StringCatter(names[i]), values[i]), annos);
			}
			return new silver.core.PnonterminalAST((NOriginInfo) null, false, new StringCatter(name), asts(children), annos);
		}
		case TAG_TERM: {
			final String name = in.readUTF();
			final String lexeme = in.readUTF();
			// The location is reified at once as silver:core:Location, because a terminal AST
			// holds the location value itself.
			final Object location = reify(ConsCell.nil, new BaseTypeRep("silver:core:Location"), read(in));
			return new silver.core.PterminalAST((NOriginInfo) null, false, new StringCatter(name), new StringCatter(lexeme), location);
		}
		case TAG_LIST: {
			final List<Object> items = new ArrayList<>();
			for (int n = in.readInt(); n > 0; n--) {
				items.add(read(in));
			}
			return new silver.core.PlistAST((NOriginInfo) null, false, asts(items));
		}
		case TAG_STRING:
			return new silver.core.PstringAST((NOriginInfo) null, false, new StringCatter(in.readUTF()));
		case TAG_LONG_STRING: {
			// Matches the long form in write: a char count, then that many chars.
			final char[] chars = new char[in.readInt()];
			for (int i = 0; i < chars.length; i++) {
				chars[i] = in.readChar();
			}
			return new silver.core.PstringAST((NOriginInfo) null, false, new StringCatter(new String(chars)));
		}
		case TAG_INT:
			return new silver.core.PintegerAST((NOriginInfo) null, false, in.readInt());
		case TAG_FLOAT:
			return new silver.core.PfloatAST((NOriginInfo) null, false, in.readFloat());
		case TAG_BOOL:
			return new silver.core.PbooleanAST((NOriginInfo) null, false, in.readBoolean());
		default:
			throw new SilverError("Bad serialized value: tag " + tag);
		}
	}
}
