/*
 * Walks a plain graph depth-first with an empty post-order visitor, so the caller's visitor sees
 * each vertex once, when it is first entered.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitor;

public class DepthFirstPreOrderGraphVehicle extends DepthFirstGraphVehicle {
	public DepthFirstPreOrderGraphVehicle(IGraph graph, IGraphVisitor preOrderVisitor) {
		super(graph, preOrderVisitor, new IGraphVisitor() {
			public void visit(IGraphVertex graphVertex) {
			}
		});
	}
}
