/*
 * Decorates an undecorated Node. It holds the parent, the inherited equations given to it and an
 * origin context, and computes attributes, children, locals and the forward on demand. Each kind
 * has a cache array that is created on first use and sized from the node's counts. Synthesized
 * attributes fall back to the forward and then to a default; inherited ones fall back to the
 * forwarding node. Equation failures are wrapped in TraceException naming the attribute and
 * production, so a nested failure carries one line per level.
 */
package common;

import common.exceptions.MissingDefinitionException;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

/**
 * A node together with its inherited attributes. Every attribute, child decoration, local and
 * forward is computed at most once, when first demanded, and kept.
 */
public class DecoratedNode {
	/**
	 * Marks an empty slot, so a computed null value is still cached and not evaluated again.
	 */
	private static final Object UNSET = new Object();

	protected final Node self;
	/** The decorated node whose context the inherited equations run in. */
	protected final DecoratedNode parent;
	/**
	 * May be null or shorter than the number of inherited attributes; missing entries count as not
	 * given.
	 */
	protected final Lazy[] inhs;
	/** For a forward: the node that forwards here, whose inherited attributes are copied. */
	protected final DecoratedNode forwardParent;
	public final OriginContext originCtx;

	private Object[] synValues;
	private Object[] inhValues;
	private DecoratedNode[] childDecorations;
	private Object[] localValues;
	private DecoratedNode[] localDecorations;
	private DecoratedNode forwardValue;
	private Node undecorated;

	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inhs = inhs;
		this.forwardParent = forwardParent;
		this.originCtx = originCtx;
	}

	public Node getNode() {
		return self;
	}

	public DecoratedNode getParent() {
		return parent;
	}

	private static Object[] table(final int n) {
		final Object[] t = new Object[n];
		java.util.Arrays.fill(t, UNSET);
		return t;
	}

	// Synthesized and inherited attributes

	@SuppressWarnings("unchecked")
	public <T> T synthesized(final int index) {
		if (synValues == null) {
			synValues = table(self.getNumberOfSynAttrs());
		}
		// The equation's result is forced before caching, so later reads return a plain value
		// rather than a thunk.
		if (synValues[index] == UNSET) {
			synValues[index] = Util.demand(evalSynthesized(index));
		}
		return (T) synValues[index];
	}

	private Object evalSynthesized(final int index) {
		final Lazy eq = self.getSynthesized(index);
		try {
			// The lookup order is the production's own equation, then the forward's value, then
			// the nonterminal's default.
			if (eq != null) {
				return eq.eval(this);
			}
			if (self.hasForward()) {
				return forward().<Object>synthesized(index);
			}
			final Lazy dflt = self.getDefaultSynthesized(index);
			if (dflt != null) {
				return dflt.eval(this);
			}
		} catch (final SilverException e) {
			throw new TraceException("While evaluating synthesized attribute '" + self.getNameOfSynAttr(index) + "' of production '" + self.getName() + "'", e);
		}
		// This is thrown outside the try, so it is not wrapped here; only a failure inside an
		// equation gets this node's trace line.
		throw new MissingDefinitionException("Synthesized attribute '" + self.getNameOfSynAttr(index) + "' not defined by production '" + self.getName() + "'");
	}

	public Object inherited(final int index) {
		if (inhValues == null) {
			inhValues = table(self.getNumberOfInhAttrs());
		}
		if (inhValues[index] == UNSET) {
			inhValues[index] = Util.demand(evalInherited(index));
		}
		return inhValues[index];
	}

	private Object evalInherited(final int index) {
		final Lazy eq = inhs == null || index >= inhs.length ? null : inhs[index];
		try {
			if (eq != null) {
				// Inherited equations are written by the parent production, so they run in the
				// parent's context, not this node's.
				return eq.eval(parent);
			}
			// A forward has no equation of its own for an attribute its forwarding node was given,
			// so it reads that node's value.
			if (forwardParent != null) {
				return forwardParent.inherited(index);
			}
		} catch (final SilverException e) {
			throw new TraceException("While evaluating inherited attribute '" + self.getNameOfInhAttr(index) + "' of production '" + self.getName() + "'", e);
		}
		throw new MissingDefinitionException("Inherited attribute '" + self.getNameOfInhAttr(index) + "' not provided to production '" + self.getName() + "'");
	}

	public Object contextInheritedLazy(final int index) {
		// These thunk helpers put off the lookup until the value is demanded; because of the
		// caches, forcing repeatedly still computes the value once.
		return new Thunk<Object>(() -> inherited(index));
	}

	public Object contextSynthesizedLazy(final int index) {
		return new Thunk<Object>(() -> synthesized(index));
	}

	// Forwarding

	public DecoratedNode forward() {
		// The forward is built once. It is decorated with this node as both parent and
		// forwardParent, so its given inherited equations run in this node's context and all other
		// inherited attributes are read from this node.
		if (forwardValue == null) {
			final Node fwd;
			try {
				fwd = self.evalForward(this);
			} catch (final SilverException e) {
				throw new TraceException("While evaluating forward of production '" + self.getName() + "'", e);
			}
			// Inherited attributes given to the forward are evaluated here; the rest are copied.
			forwardValue = new DecoratedNode(fwd, this, self.getForwardInheritedAttributes(), this, new OriginContext(fwd, null));
		}
		return forwardValue;
	}

	public Node undecorate() {
		if (undecorated == null) {
			// The result is cached on the first call; the default evalUndecorate returns the node
			// itself.
			undecorated = self.evalUndecorate(this);
		}
		return undecorated;
	}

	// Children

	@SuppressWarnings("unchecked")
	public <T> T childAsIs(final int index) {
		return (T) self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		final Object c = self.getChildLazy(index);
		// A stored thunk is wrapped in a new thunk that reads the child through getChild when
		// demanded; any other stored child is returned as is.
		return c instanceof Thunk ? new Thunk<Object>(() -> self.getChild(index)) : c;
	}

	public DecoratedNode childDecorated(final int index) {
		if (childDecorations == null) {
			childDecorations = new DecoratedNode[self.getNumberOfChildren()];
		}
		// Null marks a child not yet decorated, since a decoration is never null.
		if (childDecorations[index] == null) {
			childDecorations[index] = createDecoratedChild(index);
		}
		return childDecorations[index];
	}

	/**
	 * Decorates child index with the inherited attributes this production gives it.
	 */
	public DecoratedNode createDecoratedChild(final int index) {
		final Object child = self.getChild(index);
		// A child that is already decorated is shared as it is, and the inherited equations this
		// production gives it are not applied.
		if (child instanceof DecoratedNode) {
			return (DecoratedNode) child;
		}
		return ((Decorable) child).decorate(this, self.getChildInheritedAttributes(index));
	}

	public Object childDecoratedLazy(final int index) {
		return new Thunk<Object>(() -> childDecorated(index));
	}

	public Object childDecoratedSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(index).synthesized(attribute));
	}

	public Object childAsIsSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<Object>(() -> ((DecoratedNode) childAsIs(index)).synthesized(attribute));
	}

	public Object childUndecoratedLazy(final int index) {
		return new Thunk<Object>(() -> {
			final Object c = self.getChild(index);
			// If this node has already decorated the child, the child is rebuilt from that
			// decoration; otherwise it is returned as stored.
			return c instanceof Node && childDecorations != null && childDecorations[index] != null ? childDecorations[index].undecorate() : c;
		});
	}

	// Locals

	public Object localAsIs(final int index) {
		if (localValues == null) {
			localValues = table(self.getNumberOfLocalAttrs());
		}
		if (localValues[index] == UNSET) {
			final Lazy eq = self.getLocal(index);
			// A missing local is reported outside the try, so it carries no trace line from this
			// node.
			if (eq == null) {
				throw new MissingDefinitionException("Local '" + self.getNameOfLocalAttr(index) + "' not defined by production '" + self.getName() + "'");
			}
			try {
				localValues[index] = Util.demand(eq.eval(this));
			} catch (final SilverException e) {
				throw new TraceException("While evaluating local '" + self.getNameOfLocalAttr(index) + "' of '" + self.getName() + "'", e);
			}
		}
		return localValues[index];
	}

	public Object localAsIsLazy(final int index) {
		return new Thunk<Object>(() -> localAsIs(index));
	}

	public DecoratedNode localDecorated(final int index) {
		if (localDecorations == null) {
			localDecorations = new DecoratedNode[self.getNumberOfLocalAttrs()];
		}
		if (localDecorations[index] == null) {
			final Object v = localAsIs(index);
			// As with children, a local that holds a decorated node is used directly. Otherwise it
			// is decorated here with the production's inherited equations for that local.
			localDecorations[index] = v instanceof DecoratedNode ? (DecoratedNode) v
				: ((Decorable) v).decorate(this, self.getLocalInheritedAttributes(index));
		}
		return localDecorations[index];
	}

	public Object localDecoratedLazy(final int index) {
		return new Thunk<Object>(() -> localDecorated(index));
	}

	@Override
	public String toString() {
		return "Decorated " + self;
	}
}
