package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Turns grid cells into diagram coordinates: each used column is as wide as its widest node and
 * each used row as high as its highest node, with a gap between them; a node sits in the middle
 * of its cell, and the grid starts at the given point.
 */
public class GridCoordinate {
	private static final int GAP = 60;

	private final TreeMap columnWidths = new TreeMap();
	private final TreeMap rowHeights = new TreeMap();

	public void assignCoordinate(int minX, int minY, List gridPositions) {
		for (Iterator it = gridPositions.iterator(); it.hasNext();) {
			GridPosition position = (GridPosition) it.next();
			widen(columnWidths, position.column, position.node.width);
			widen(rowHeights, position.row, position.node.height);
		}
		TreeMap columnStarts = starts(columnWidths, minX);
		TreeMap rowStarts = starts(rowHeights, minY);
		for (Iterator it = gridPositions.iterator(); it.hasNext();) {
			GridPosition position = (GridPosition) it.next();
			int width = ((Integer) columnWidths.get(Integer.valueOf(position.column))).intValue();
			int height = ((Integer) rowHeights.get(Integer.valueOf(position.row))).intValue();
			position.node.x = ((Integer) columnStarts.get(Integer.valueOf(position.column))).intValue() + (width - position.node.width) / 2;
			position.node.y = ((Integer) rowStarts.get(Integer.valueOf(position.row))).intValue() + (height - position.node.height) / 2;
		}
	}

	private static void widen(TreeMap sizes, int index, int size) {
		Integer key = Integer.valueOf(index);
		Integer known = (Integer) sizes.get(key);
		if (known == null || known.intValue() < size) {
			sizes.put(key, Integer.valueOf(size));
		}
	}

	/** Where each used row or column starts, in order. */
	private static TreeMap starts(TreeMap sizes, int min) {
		TreeMap starts = new TreeMap();
		int next = min;
		for (Iterator it = sizes.keySet().iterator(); it.hasNext();) {
			Object index = it.next();
			starts.put(index, Integer.valueOf(next));
			next += ((Integer) sizes.get(index)).intValue() + GAP;
		}
		return starts;
	}

	public void cleanup() {
		columnWidths.clear();
		rowHeights.clear();
	}
}
