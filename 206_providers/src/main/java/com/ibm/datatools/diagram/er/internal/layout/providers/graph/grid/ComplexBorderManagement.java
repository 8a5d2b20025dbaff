/*
 * Tracks a rectangular frame of four border segments around a square node grid and rebuilds it
 * when a placement range runs past the current edges. initializeBorder clears the list and adds
 * the top, right, bottom and left segments in that order, and the four getters rely on that order.
 * The find*Start methods compute a new interior size from a GridStructure's row count and the old
 * totals, rebuild the frame, and return the offset where existing content should now start.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.LinkedList;
import java.util.List;

public class ComplexBorderManagement  {
	private static final boolean DEBUG = false;
	/**
	 * Holds the four segments at indexes 0 to 3 only after initializeBorder has run; before that
	 * the getters throw IndexOutOfBoundsException.
	 */
	private LinkedList borderList = new LinkedList();
	private int totalColumns;
	private int totalRows;

	class Start {
		int row;
		int column;

		public Start(int row, int column) {
			this.row = row;
			this.column = column;
		}
	}

	class Border {
		int startColumn;
		int endColumn;
		int startRow;
		int endRow;

		private Border(int startRow, int endRow, int startColumn, int endColumn) {
			this. startRow = startRow;
			this. endRow = endRow;
			this. startColumn = startColumn;
			this. endColumn = endColumn;
		}

		/**
		 * True only for a vertical segment whose two columns both equal column and whose row span,
		 * ascending or descending, contains row; the left border runs from totalRow+1 down to 0,
		 * hence the reversed branch.
		 */
		public boolean intersectsRow(int row, int column) {
			if (startRow < endRow) {
				if ((row >= startRow) && (row <= endRow)
					&& (column == startColumn) && (column == endColumn))
					return true;
				return false;	
			}
			if ((row <= startRow) && (row >= endRow)
				&& (column == startColumn) && (column == endColumn))
				return true;
			return false;
		}
		
		/**
		 * Horizontal counterpart of intersectsRow: both rows must equal row, and the column span
		 * may run either way, as the bottom border does from totalColumn+1 to 0.
		 */
		public boolean intersectsColumn(int row, int column) {
			if (startColumn < endColumn) {
				if ((column >= startColumn) && (column <= endColumn)
					&& (row == startRow) && (row == endRow))
					return true;
				return false;	
			}
			if ((column <= startColumn) && (column >= endColumn)
				&& (row == startRow) && (row == endRow))
				return true;
			return false;
		}
		
		/**
		 * This is half the segment's length, not an absolute row: rows 0 to 4 and 4 to 0 both give
		 * 2.
		 */
		public int getMiddleRow() {
			return Math.abs(endRow-startRow)/2;
		}
		
		public int getMiddleColumn() {
			return Math.abs(endColumn-startColumn)/2;
		}
	}

	private void addBorder(int startRow, int endRow, int startColumn, int endColumn) {
		borderList.add(new Border(startRow, endRow, startColumn, endColumn));
	}

	/**
	 * The branches split on whether the range starts at or above row 0 and whether it reaches the
	 * right border's last row. totalRows and totalColumns are evaluated as arguments before
	 * initializeBorder overwrites them, so the old sizes feed the new frame: startRow -2 with
	 * totalRows 3 rebuilds with 6 rows and returns Start(3, 0), moving row -2 to row 1.
	 */
	public Start findRightStart(Border border, int startRow, int endRow, GridStructure structure) {
		Start start = null;
		if ((startRow <= 0) && (endRow >= border.endRow)) {
			initializeBorder(structure.getRows(), structure.getRows()+totalColumns);
			start = new Start(-startRow+1, 0);
		}
		else if (startRow <= 0) {
			initializeBorder(-startRow+totalRows+1, structure.getRows()+totalColumns);
			start = new Start(-startRow+1, 0);
		}
		else if (endRow >= border.endRow) {
			initializeBorder(endRow, structure.getRows()+totalColumns);
			start = new Start(0, 0);
		}
		else { 
			initializeBorder(totalRows, structure.getRows()+totalColumns);
			start = new Start(0, 0);
		}
		return start;
	}

	/**
	 * Column-wise mirror of findRightStart; border.startColumn is the bottom border's rightmost
	 * column because that segment runs right to left, and startColumn -1 yields Start(0, 2).
	 */
	public Start findBottomStart(Border border, int startColumn, int endColumn, GridStructure structure) {
		Start start = null;
		if ((startColumn <= 0) && (endColumn >= border.startColumn)) {
			initializeBorder(structure.getRows()+totalRows, structure.getRows());
			start = new Start(0, -startColumn+1);
		}
		else if (startColumn <= 0) {
			initializeBorder(structure.getRows()+totalRows, -startColumn+totalColumns+1);
			start = new Start(0, -startColumn+1);
		}
		else if (endColumn >= border.startColumn) {
			initializeBorder(structure.getRows()+totalRows, endColumn);
			start = new Start(0, 0);
		}
		else { 
			initializeBorder(structure.getRows()+totalRows, totalColumns);
			start = new Start(0, 0);
		}
		return start;
	}

	/**
	 * Same row cases as findRightStart, compared with the left border's startRow (its bottom row),
	 * with the start column fixed at structure.getRows().
	 */
	public Start findLeftStart(Border border, int startRow, int endRow, GridStructure structure) {
		Start start = null;
		if ((startRow <= 0) && (endRow >= border.startRow)) {
			initializeBorder(structure.getRows(), structure.getRows()+totalColumns);
			start = new Start(-startRow+1, structure.getRows());
		}
		else if (startRow <= 0) {
			initializeBorder(-startRow+totalRows+1, structure.getRows()+totalColumns);
			start = new Start(-startRow+1, structure.getRows());
		}
		else if (endRow >= border.startRow) {
			initializeBorder(endRow, structure.getRows()+totalColumns);
			start = new Start(0, structure.getRows());
		}
		else { 
			initializeBorder(totalRows, structure.getRows()+totalColumns);
			start = new Start(0, structure.getRows());
		}
		return start;
	}

	public Start findTopStart(Border border, int startColumn, int endColumn, GridStructure structure) {
		Start start = null;
		if ((startColumn <= 0) && (endColumn >= border.endColumn)) {
			initializeBorder(structure.getRows()+totalRows, structure.getRows());
			start = new Start(structure.getRows(), -startColumn+1);
		}
		else if (startColumn <= 0) {
			initializeBorder(structure.getRows()+totalRows, -startColumn+totalColumns+1);
			start = new Start(structure.getRows(), -startColumn+1);
		}
		else if (endColumn >= border.endColumn) {
			initializeBorder(structure.getRows()+totalRows, endColumn);
			start = new Start(structure.getRows(), 0);
		}
		else { 
			initializeBorder(structure.getRows()+totalRows, totalColumns);
			start = new Start(structure.getRows(), 0);
		}
		return start;
	}

	/**
	 * Corners sit at 0 and at total+1, so the interior is rows 1..totalRow and columns
	 * 1..totalColumn; with (3, 4) the right border covers rows 0 to 4 at column 5.
	 */
	public void initializeBorder(int totalRow, int totalColumn) {
		borderList.clear();
		totalColumns = totalColumn;
		totalRows = totalRow;
		addBorder(0, 0, 0, totalColumn+1);
		addBorder(0, totalRow+1, totalColumn+1, totalColumn+1);
		addBorder(totalRow+1, totalRow+1, totalColumn+1, 0);
		addBorder(totalRow+1, 0, 0, 0);
	}

	public Border getTopBorder() {
		return (Border)borderList.get(0);
	}

	public Border getRightBorder() {
		return (Border)borderList.get(1);
	}

	public Border getBottomBorder() {
		return (Border)borderList.get(2);
	}

	public Border getLeftBorder() {
		return (Border)borderList.get(3);
	}

	public List getBorderList() {
		return borderList;
	}

	public int getColumns() {
		return totalColumns;
	}

	public int getRows() {
		return totalRows;
	}
}
