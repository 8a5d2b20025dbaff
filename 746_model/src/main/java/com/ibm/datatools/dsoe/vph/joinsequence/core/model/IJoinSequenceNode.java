package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

import java.util.List;

/** A node of a join sequence: an operator, a table reference or a nested query block. */
public interface IJoinSequenceNode {
	String getId();

	/** the nodes that feed this node, outer input first */
	List<IJoinSequenceNode> getChildren();

	/** the node this node feeds (the one whose children it is among), or null for a root */
	IJoinSequenceNode getParent();

	/** the property with the given full name among this node's properties and their sets, or null */
	IProperty getPropertyByName(String name);

	/** adds the node as this node's last input (it gets this node as its parent) */
	void addChildNode(IJoinSequenceNode node);

	/** drops all this node's inputs */
	void removeChildren();
}
