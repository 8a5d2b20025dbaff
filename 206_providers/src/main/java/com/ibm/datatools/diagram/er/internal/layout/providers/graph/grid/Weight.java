package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import org.eclipse.draw2d.graph.Node;

/**
 * A candidate cell for a node and how well it fits: the number of the node's links to the nodes
 * already placed next to the cell. A busy weight has no free cell.
 */
public class Weight {
	public int row;
	public int column;
	public Node node;
	public int value;
	private final boolean busy;

	public Weight(int row, int column, Node node, int value, boolean busy) {
		this.row = row;
		this.column = column;
		this.node = node;
		this.value = value;
		this.busy = busy;
	}

	public boolean isBusy() {
		return busy;
	}
}
