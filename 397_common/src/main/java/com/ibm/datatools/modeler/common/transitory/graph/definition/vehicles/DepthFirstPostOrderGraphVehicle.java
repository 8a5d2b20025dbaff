/*
 * Walks a plain graph depth-first with an empty pre-order visitor, so only post-order calls reach
 * the caller, each vertex after all vertices reached from it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitor;

public class DepthFirstPostOrderGraphVehicle extends DepthFirstGraphVehicle {
	public DepthFirstPostOrderGraphVehicle(IGraph graph, IGraphVisitor postOrderVisitor) {
		super(graph, new IGraphVisitor() {
			public void visit(IGraphVertex graphVertex) {
			}
		}, postOrderVisitor);
	}
}
