/*
 * Holds a diagram's id, name, structure, owning document and root node, and keeps a flat list of
 * every node reachable from the root. The list is rebuilt by a depth-first walk whenever the root
 * is set, so it shows the tree as it stood at the last setRootNode or rebuildNodes call.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramStructure;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;

/**
 * A diagram of a document: a tree of nodes under its root node.
 */
public class DiagramImpl implements Diagram {

	private AccessPlanGraphDocument document;
	private DiagramStructure structure;
	private String id;
	private String name;
	private Node rootNode;
	/**
	 * Starts empty so getAllNodes never returns null before a root is set.
	 */
	private Nodes allNodes = new NodesImpl(new ArrayList<Node>());

	public DiagramStructure getStructure() {
		return structure;
	}

	public void setStructure(DiagramStructure structure) {
		this.structure = structure;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Node getRootNode() {
		return rootNode;
	}

	public void setRootNode(Node rootNode) {
		this.rootNode = rootNode;
		rebuildNodes();
	}

	/** The nodes of the tree under the root, parents before their children, as last gathered. */
	public Nodes getAllNodes() {
		return allNodes;
	}

	public AccessPlanGraphDocument getAccessPlanGraphDocument() {
		return document;
	}

	public void setAccessPlanGraphDocument(AccessPlanGraphDocument document) {
		this.document = document;
	}

	void rebuildNodes() {
		List<Node> nodes = new ArrayList<Node>();
		// A null root gives an empty list.
		collect(rootNode, nodes);
		allNodes = new NodesImpl(nodes);
	}

	private static void collect(Node node, List<Node> nodes) {
		// The contains check lists a node reached through two parents only once and stops a cycle
		// from recursing forever; being a linear scan, it makes the walk quadratic in the node
		// count.
		if (node == null || nodes.contains(node)) {
			return;
		}
		nodes.add(node);
		Nodes children = node.getChildNodes();
		for (NodeIterator it = children.iterator(); it.hasNext();) {
			collect(it.next(), nodes);
		}
	}
}
