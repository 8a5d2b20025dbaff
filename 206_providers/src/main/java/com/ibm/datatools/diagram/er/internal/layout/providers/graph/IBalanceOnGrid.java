package com.ibm.datatools.diagram.er.internal.layout.providers.graph;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid.GridLayout;

import java.util.List;

public interface IBalanceOnGrid {
	/**
	 * Interface fields are implicitly static and final; every caller shares this one GridLayout.
	 */
	static final IBalanceOnGrid INSTANCE = new GridLayout();

	/**
	 * layout the clusters in a grid
	 * 
	 * @param minX,minY
	 *            The starting positions of the layout
	 * 
	 * @param orderClustered
	 *            The Subgraphs to order
	 *    
	 * 
	 */
	void execute(int minX, int minY, List orderClustered);
}
