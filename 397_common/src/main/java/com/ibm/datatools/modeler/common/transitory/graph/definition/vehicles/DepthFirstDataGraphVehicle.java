/*
 * Walks a data graph depth-first and recursively along directed edges. It calls a pre-order
 * visitor on entering a vertex and a post-order visitor after everything reachable from it is
 * done. There is one marker per vehicle, so each vertex is visited at most once across all starts
 * on this vehicle. For a chain A to B to C the calls are pre A, pre B, pre C, post C, post B, post
 * A.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

public class DepthFirstDataGraphVehicle implements IDataGraphVehicle {
	protected IDataGraphVisitor preOrderVisitor;
	protected IDataGraphVisitor postOrderVisitor;
	private IDataGraph dataGraph;
	private IMarker depthFirstMarker;

	public DepthFirstDataGraphVehicle(IDataGraph dataGraph, IDataGraphVisitor preOrderVisitor, IDataGraphVisitor postOrderVisitor) {
		this.dataGraph = dataGraph;
		this.preOrderVisitor = preOrderVisitor;
		this.postOrderVisitor = postOrderVisitor;
		depthFirstMarker = dataGraph.getNewMarker();
	}

	public void startTraversal(IDataGraphVertex dataGraphVertex) {
		// No mark check here; travelToVertex does it, so a marked start vertex produces no visitor
		// calls.
		travelToVertex(dataGraphVertex);
	}

	public void run() {
		throw new NotImplementedException();
	}

	public void startTraversal(IDataGraphVertex[] dataGraphVertices) {
		for (int i = 0; i < dataGraphVertices.length; i++) {
			startTraversal(dataGraphVertices[i]);
		}
	}

	public void startTraversal() {
		dataGraph.traverse(this);
	}

	protected void travelToVertex(final IDataGraphVertex dataGraphVertex) {
		if (dataGraphVertex.isMarkSet(getMarker())) {
			return;
		}
		// Marking before descending stops cycles, because a path that leads back here returns at
		// the check above.
		dataGraphVertex.setMark(getMarker());
		dataGraphVertex.accept(preOrderVisitor);
		dataGraphVertex.enumerateAdjacentDirectedGraphVertexSet(new IDirectedGraphVertexConsumer() {
			public void consumeDirectedGraphVertex(IDirectedGraphVertex adjacentDirectedGraphVertex) {
				// Recursion depth grows with the longest chain of unmarked vertices reached.
				travelToVertex((IDataGraphVertex) adjacentDirectedGraphVertex);
			}
		});
		dataGraphVertex.accept(postOrderVisitor);
	}

	protected IMarker getMarker() {
		return depthFirstMarker;
	}
}
