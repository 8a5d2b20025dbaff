package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model;

/**
 * The parent-child link of two segments: made, it is the parent's outgoing and the child's incoming
 * relationship.
 */
public class Relationship extends HierarchyElement {

	private static final long serialVersionUID = 1L;

	private final Table source;
	private final Table target;

	public Relationship(Table parent, Table child) {
		this.source = parent;
		this.target = child;
		parent.addOutgoing(this);
		child.addIncoming(this);
	}

	public Table getSource() {
		return source;
	}

	public Table getTarget() {
		return target;
	}
}
