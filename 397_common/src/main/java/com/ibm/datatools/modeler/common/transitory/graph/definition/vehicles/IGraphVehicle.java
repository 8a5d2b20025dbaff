package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;

/**
 * GraphVehicles move, they traverse the graph (move along the edges towards vertices)
 * They are driven by a visitor (that may do whatever it needs to do at each vertex)
 */
public interface IGraphVehicle {
	public void startTraversal();

	public void startTraversal(IGraphVertex[] graphVertices);
}
