/*
 * Runs grid layout: builds per-cluster sub-grids, composes them into one structure, assigns
 * coordinates from the given origin, then releases each helper's state.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.IBalanceOnGrid;

import java.util.List;

public class GridLayout implements IBalanceOnGrid {

	@Override
	public void execute(int minX, int minY, List nodesList) {
		Grid grid = new Grid();
		SubGridComposition subGridComposition = new SubGridComposition();
		GridCoordinate coordinate = new GridCoordinate();
		List subGrids = grid.layout(nodesList);
		GridStructure composedGrid = subGridComposition.compose(subGrids);
		coordinate.assignCoordinate(minX, minY, composedGrid.getGridPositionList());
		// Must come after assignCoordinate, because it clears the lists that the composition
		// reads.
		grid.cleanup();
		subGridComposition.cleanup();
		coordinate.cleanup();
	}
}
