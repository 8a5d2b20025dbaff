package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;

/**
 * DataGraphVehicles move, they traverse the graph (move along the edges towards vertices)
 * They are driven by a visitor (that may do whatever it needs to do at each vertex)
 */
public interface IDataGraphVehicle {
	public void startTraversal();

	/**
	 * The meaning of the array depends on the implementation; the linked composite expects exactly
	 * one vertex per graph.
	 */
	public void startTraversal(IDataGraphVertex[] vertices);
}
