/*
 * Base of all terminal values: the constructor forces both arguments, keeps the lexeme as a catter
 * and the location as an NLocation, and subclasses supply only the name. That name drives both the
 * runtime type and the terminalton lookup.
 */
package common;

/**
 * A terminal: its lexeme and location. Terminal classes T<Name> extend this.
 */
public abstract class Terminal implements Typed {
	public final StringCatter lexeme;
	public final silver.core.NLocation location;

	protected Terminal(final Object lexeme, final Object location) {
		final Object l = Util.demand(lexeme);
		// A forced lexeme that is not already a catter is turned into text with String.valueOf, so
		// a plain String or any other object is accepted; a null lexeme becomes the text "null".
		this.lexeme = l instanceof StringCatter ? (StringCatter) l : new StringCatter(String.valueOf(l));
		this.location = (silver.core.NLocation) Util.demand(location);
	}

	public abstract String getName();

	public RTTIManager.Terminalton<?> getTerminalton() {
		return RTTIManager.getTerminalton(getName());
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep(getName());
	}

	@Override
	public String toString() {
		return lexeme.toString();
	}
}
