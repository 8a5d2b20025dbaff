package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;

/**
 * The square grid of one cluster: rings of cells around a middle cell (ring 1 is the middle, ring
 * i the border of the square of side 2i-1), rows and columns counted from 1, and the positions of
 * the nodes placed in it. The middle stays where it was when the grid grows by rings.
 */
public class GridStructure {
	private int rings;
	private final int members;
	private final Subgraph s;
	private final boolean inner;
	private final int middle;
	private final List gridPositionList = new LinkedList();

	public GridStructure(int rings, int members, Subgraph s, boolean inner) {
		this.rings = rings;
		this.members = members;
		this.s = s;
		this.inner = inner;
		this.middle = rings;
	}

	/** The side of the square of the given ring. */
	public int getRows(int ring) {
		return 2 * ring - 1;
	}

	/** The side of the grid. */
	public int getRows() {
		return getRows(rings);
	}

	public int getRings() {
		return rings;
	}

	public void setRings(int rings) {
		this.rings = rings;
	}

	public int getMembers() {
		return members;
	}

	/** The cluster of the grid. */
	public Subgraph getS() {
		return s;
	}

	public boolean isInner() {
		return inner;
	}

	public int getMiddleRow() {
		return middle;
	}

	public int getMiddleColumn() {
		return middle;
	}

	public List getGridPositionList() {
		return gridPositionList;
	}

	/** The node placed in the cell, or null. */
	public Node getNode(int row, int column) {
		for (Iterator it = gridPositionList.iterator(); it.hasNext();) {
			GridPosition position = (GridPosition) it.next();
			if (position.row == row && position.column == column) {
				return position.node;
			}
		}
		return null;
	}

	/** Moves every placed node by the given rows and columns. */
	public void translate(int rows, int columns) {
		for (Iterator it = gridPositionList.iterator(); it.hasNext();) {
			GridPosition position = (GridPosition) it.next();
			position.row += rows;
			position.column += columns;
		}
	}
}
