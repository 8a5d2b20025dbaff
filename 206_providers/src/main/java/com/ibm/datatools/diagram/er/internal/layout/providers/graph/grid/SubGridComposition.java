package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Puts the grids of the clusters together into one grid: the first (largest) in the middle, each
 * next one beside what is there, going around it in turn on the right, bottom, left and top, each
 * centred on its side. The frame of what is there is kept by a ComplexBorderManagement; where a
 * grid reaches past the frame, what is there moves to make room.
 */
public class SubGridComposition {
	private static final int RIGHT = 0;
	private static final int BOTTOM = 1;
	private static final int LEFT = 2;
	private static final int TOP = 3;

	private final ComplexBorderManagement borders = new ComplexBorderManagement();
	private GridStructure composed;

	/** The grid of all the sub grids (Grid.SubGrid list), with the positions of all their nodes. */
	public GridStructure compose(List subGrids) {
		composed = new GridStructure(0, 0, null, false);
		int side = RIGHT;
		boolean first = true;
		for (Iterator it = subGrids.iterator(); it.hasNext();) {
			List positions = positions((Grid.SubGrid) it.next());
			if (positions.isEmpty()) {
				continue;
			}
			int[] box = box(positions);
			int size = Math.max(box[1] - box[0], box[3] - box[2]) + 1;
			GridStructure block = new GridStructure((size + 2) / 2, positions.size(), null, false);
			block.getGridPositionList().addAll(positions);
			// the block from its own cell (1, 1)
			block.translate(1 - box[0], 1 - box[2]);
			if (first) {
				borders.initializeBorder(size, size);
				add(block, 0, 0);
				first = false;
				continue;
			}
			place(block, size, side);
			side = (side + 1) % 4;
		}
		return composed;
	}

	/** Places the block of the given side on the given side of what is there. */
	private void place(GridStructure block, int size, int side) {
		int rows = borders.getRows();
		int columns = borders.getColumns();
		ComplexBorderManagement.Start start;
		if (side == RIGHT || side == LEFT) {
			int startRow = (rows - size) / 2 + 1;
			int endRow = startRow + size - 1;
			start = side == RIGHT ? borders.findRightStart(borders.getRightBorder(), startRow, endRow, block)
					: borders.findLeftStart(borders.getLeftBorder(), startRow, endRow, block);
			composed.translate(start.row, start.column);
			int row = startRow <= 0 ? 1 : startRow + start.row;
			add(block, row - 1, side == RIGHT ? columns : 0);
		} else {
			int startColumn = (columns - size) / 2 + 1;
			int endColumn = startColumn + size - 1;
			start = side == BOTTOM ? borders.findBottomStart(borders.getBottomBorder(), startColumn, endColumn, block)
					: borders.findTopStart(borders.getTopBorder(), startColumn, endColumn, block);
			composed.translate(start.row, start.column);
			int column = startColumn <= 0 ? 1 : startColumn + start.column;
			add(block, side == BOTTOM ? rows : 0, column - 1);
		}
	}

	private void add(GridStructure block, int rows, int columns) {
		block.translate(rows, columns);
		composed.getGridPositionList().addAll(block.getGridPositionList());
	}

	/** The positions of all the grids of a sub grid. */
	private static List positions(Grid.SubGrid subGrid) {
		List positions = new ArrayList();
		for (Iterator it = subGrid.getGridStructuresList().iterator(); it.hasNext();) {
			positions.addAll(((GridStructure) it.next()).getGridPositionList());
		}
		return positions;
	}

	/** The first and last row and the first and last column of the positions. */
	private static int[] box(List positions) {
		int[] box = { Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE };
		for (Iterator it = positions.iterator(); it.hasNext();) {
			GridPosition position = (GridPosition) it.next();
			box[0] = Math.min(box[0], position.row);
			box[1] = Math.max(box[1], position.row);
			box[2] = Math.min(box[2], position.column);
			box[3] = Math.max(box[3], position.column);
		}
		return box;
	}

	public void cleanup() {
		composed = null;
		borders.getBorderList().clear();
	}
}
