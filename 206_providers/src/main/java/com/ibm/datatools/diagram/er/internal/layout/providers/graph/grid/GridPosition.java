package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import org.eclipse.draw2d.graph.Node;

/**
 * The cell (row, column) of a grid a node is placed in.
 */
public class GridPosition {
	public int row;
	public int column;
	public Node node;

	public GridPosition(int row, int column, Node node) {
		this.row = row;
		this.column = column;
		this.node = node;
	}
}
