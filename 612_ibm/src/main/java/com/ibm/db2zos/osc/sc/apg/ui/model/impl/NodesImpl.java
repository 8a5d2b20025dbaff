package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The Nodes of an access plan graph model, held in a list in the order they were added.
 */
public class NodesImpl implements Nodes {

	private final List<Node> list;

	public NodesImpl(List<? extends Node> elements) {
		this.list = new ArrayList<Node>(elements);
	}

	public int size() {
		return list.size();
	}

	public NodeIterator iterator() {
		final java.util.Iterator<Node> i = list.iterator();
		return new NodeIterator() {
			public Node next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}

	public Node getNodeByID(String nodeID) {
		for (Node n : list) {
			if (n.getNodeId() != null && n.getNodeId().equals(nodeID)) {
				return n;
			}
		}
		return null;
	}

	public Node getNodeAt(int index) {
		return list.get(index);
	}
}
