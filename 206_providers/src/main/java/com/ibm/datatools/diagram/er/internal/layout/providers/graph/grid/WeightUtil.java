package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.graph.Node;

/**
 * Finds the cells of a grid that fit a node best: those next to the nodes it has the most links
 * with.
 */
public class WeightUtil {

	/** The nodes placed in the four cells next to the cell. */
	public static List getImmediateNeighboors(int row, int column, GridStructure structure) {
		return getNeighboors(row, column, structure, false);
	}

	/** The nodes next to the cell: the four beside it, and the four at its corners where asked. */
	private static List getNeighboors(int row, int column, GridStructure structure, boolean corners) {
		List neighboors = new ArrayList();
		for (int r = row - 1; r <= row + 1; r++) {
			for (int c = column - 1; c <= column + 1; c++) {
				boolean beside = (r == row) != (c == column);
				boolean corner = r != row && c != column;
				if (beside || (corners && corner)) {
					Node node = structure.getNode(r, c);
					if (node != null) {
						neighboors.add(node);
					}
				}
			}
		}
		return neighboors;
	}

	/**
	 * The best free cell for the node in the column between the rows; the cells are tried from
	 * the first row down where first is set, else from the last row up, and the first of equal
	 * weights wins. Busy when the column has no free cell there.
	 */
	public static Weight findVerticalWeight(Node node, int startRow, int endRow, int column, GridStructure structure,
			boolean first, boolean corners) {
		Weight best = null;
		for (int i = 0; i <= endRow - startRow; i++) {
			int row = first ? startRow + i : endRow - i;
			best = better(best, weigh(node, row, column, structure, corners));
		}
		return best != null ? best : new Weight(startRow, column, node, -1, true);
	}

	/** The best free cell for the node in the row between the columns (see findVerticalWeight). */
	public static Weight findHorizontalWeight(Node node, int row, int startColumn, int endColumn, GridStructure structure,
			boolean first, boolean corners) {
		Weight best = null;
		for (int i = 0; i <= endColumn - startColumn; i++) {
			int column = first ? startColumn + i : endColumn - i;
			best = better(best, weigh(node, row, column, structure, corners));
		}
		return best != null ? best : new Weight(row, startColumn, node, -1, true);
	}

	/** The weight of a free cell for the node; null for a busy cell. */
	private static Weight weigh(Node node, int row, int column, GridStructure structure, boolean corners) {
		if (structure.getNode(row, column) != null) {
			return null;
		}
		return new Weight(row, column, node, GridOrderUtil.findWeight(node, getNeighboors(row, column, structure, corners)), false);
	}

	private static Weight better(Weight best, Weight candidate) {
		if (candidate == null) {
			return best;
		}
		return best == null || candidate.value > best.value ? candidate : best;
	}

	/** The better of two weights: a free cell over a busy one, then the higher value; the first on a tie. */
	public static Weight findBestWeight(Weight first, Weight second) {
		if (first == null || (first.isBusy() && second != null && !second.isBusy())) {
			return second;
		}
		if (second == null || (second.isBusy() && !first.isBusy())) {
			return first;
		}
		return second.value > first.value ? second : first;
	}

	public static Weight findBestWeight(Weight e, Weight w, Weight n, Weight s) {
		return findBestWeight(findBestWeight(e, w), findBestWeight(n, s));
	}
}
