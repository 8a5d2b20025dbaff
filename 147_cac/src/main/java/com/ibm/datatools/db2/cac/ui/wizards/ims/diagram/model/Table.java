package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A segment of the hierarchy diagram: its name and the relationships to its parent (incoming) and
 * to its children (outgoing). Its edit part refreshes its connections on "inputs" and "outputs".
 */
public class Table extends HierarchyElement {

	private static final long serialVersionUID = 1L;

	private String name;
	private final List incoming = new ArrayList();
	private final List outgoing = new ArrayList();

	public Table() {
		this(""); //$NON-NLS-1$
	}

	public Table(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A segment holds no nested elements; the diagram holds the segments. */
	public List getChildren() {
		return Collections.EMPTY_LIST;
	}

	public List getIncomingRelationships() {
		return incoming;
	}

	public List getOutgoingRelationships() {
		return outgoing;
	}

	void addIncoming(Relationship r) {
		incoming.add(r);
		firePropertyChange("inputs", null, r); //$NON-NLS-1$
	}

	void addOutgoing(Relationship r) {
		outgoing.add(r);
		firePropertyChange("outputs", null, r); //$NON-NLS-1$
	}

	public String toString() {
		return name;
	}
}
