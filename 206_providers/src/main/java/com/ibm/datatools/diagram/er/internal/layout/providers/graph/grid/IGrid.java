package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import java.util.List;

/**
 * Places the nodes of ordered clusters in the cells of grids, one grid per root cluster.
 */
public interface IGrid {

	/** The sub grids of the clusters (ClusterOrder list), largest cluster first. */
	List layout(List clusters);

	/** Forgets the clusters and grids of the last layout. */
	void cleanup();
}
