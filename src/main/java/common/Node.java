/*
 * Base of undecorated tree nodes. Decoration wraps a node in a DecoratedNode, which reads its
 * equations through the getters here: child and local counts, inherited equations per child and
 * per local, synthesized equations and defaults, the forward and annotations. The defaults
 * describe a node with no locals, attributes, forward or annotations, so subclasses override only
 * what their production has. Reflection reads getProdleton and getAnnoNames.
 */
package common;

import common.exceptions.SilverInternalError;

/**
 * An undecorated tree node: a production applied to its children (and annotations). Nonterminal
 * classes extend this with their attribute tables, productions with their children and equations.
 */
public abstract class Node implements Decorable, Typed {
	/**
	 * Whether this node was built by a unique invocation, so that it may be decorated only once.
	 */
	public final boolean isUnique;

	protected Node() {
		this(false);
	}

	protected Node(final boolean isUniqueInvocation) {
		this.isUnique = isUniqueInvocation;
	}

	// Decoration

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
		// A missing parent is replaced by TopNode.singleton, so a decoration's parent is never
		// null.
		return new DecoratedNode(this, parent == null ? TopNode.singleton : parent, inhs, null, new OriginContext(this, null));
	}

	/**
	 * Decorates a function node: its equations run in the caller's origin context.
	 */
	public DecoratedNode decorate(final OriginContext originCtx) {
		// No inherited equations are given, so any inherited attribute demanded in a function body
		// fails as not provided.
		return new DecoratedNode(this, TopNode.singleton, null, null, originCtx);
	}

	/**
	 * Decorates with no inherited attributes.
	 */
	public DecoratedNode decorate() {
		return decorate(TopNode.singleton, (Lazy[]) null);
	}

	/**
	 * A synthesized attribute of this node decorated with no inherited attributes.
	 */
	public Object synthesized(final int index) {
		// Each call decorates the node afresh, so nothing is cached between calls and every call
		// recomputes the attribute.
		return decorate().synthesized(index);
	}

	public Object inherited(final int index) {
		return decorate().inherited(index);
	}

	// Children

	public abstract int getNumberOfChildren();

	public abstract Object getChild(int index);

	public abstract Object getChildLazy(int index);

	/**
	 * By default there is no decoration-site equation; this and the other per-child and per-local
	 * getters return null, false or zero unless a production overrides them.
	 */
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return null;
	}

	// Locals

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		// This throws because the default local count is zero, so no valid index can reach here.
		throw new SilverInternalError(getName() + " has no local " + index);
	}

	public Lazy getLocal(final int index) {
		return null;
	}

	public Lazy getLocalDecSite(final int index) {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return null;
	}

	public boolean getLocalIsForward(final int index) {
		return false;
	}

	// Attributes of the nonterminal

	public int getNumberOfInhAttrs() {
		return 0;
	}

	public int getNumberOfSynAttrs() {
		return 0;
	}

	public String getNameOfInhAttr(final int index) {
		return "inherited attribute " + index;
	}

	public String getNameOfSynAttr(final int index) {
		return "synthesized attribute " + index;
	}

	public Lazy getSynthesized(final int index) {
		return null;
	}

	/**
	 * The nonterminal's default equation for a synthesized attribute, or null.
	 */
	public Lazy getDefaultSynthesized(final int index) {
		return null;
	}

	// Forwarding

	public boolean hasForward() {
		// A production that returns true here must also override evalForward, whose default
		// throws.
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	/**
	 * This node rebuilt from its decorated form. Nodes keep no decoration, so by default it is the
	 * node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	// Annotations

	/**
	 * Full names of the annotations on this node, in declaration order.
	 */
	public String[] getAnnoNames() {
		// Returns a fresh empty array on each call; reflect passes each returned name to getAnno.
		return new String[0];
	}

	public Object getAnno(final String name) {
		throw new SilverInternalError(getName() + " has no annotation " + name);
	}

	/**
	 * The origin this node was built with, or null when its production keeps none.
	 */
	public silver.core.NOriginInfo getOrigin() {
		return null;
	}

	// Reflection

	public RTTIManager.Prodleton<?> getProdleton() {
		// Null means reflect treats the node as having no registered production and wraps it as an
		// opaque value.
		return null;
	}

	public abstract String getName();

	@Override
	public abstract TypeRep getType();

	@Override
	public String toString() {
		return getName();
	}
}
