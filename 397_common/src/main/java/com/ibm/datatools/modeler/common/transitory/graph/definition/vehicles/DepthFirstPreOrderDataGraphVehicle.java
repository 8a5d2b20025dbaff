/*
 * Walks a data graph depth-first with an empty post-order visitor, so the caller's visitor sees
 * each vertex on entry, before any vertex reached through its directed edges.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;

public class DepthFirstPreOrderDataGraphVehicle extends DepthFirstDataGraphVehicle {
	public DepthFirstPreOrderDataGraphVehicle(IDataGraph dataGraph, IDataGraphVisitor preOrderVisitor) {
		super(dataGraph, preOrderVisitor, new IDataGraphVisitor() {
			public void visit(IDataGraphVertex dataGraphVertex) {
			}
		});
	}
}
