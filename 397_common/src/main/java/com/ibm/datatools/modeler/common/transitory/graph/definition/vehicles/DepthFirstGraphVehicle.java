/*
 * Does the same recursive pre- and post-order walk as the data graph version, but over a plain
 * graph's adjacency set, which has no direction. With an edge between A and B, starting at A gives
 * pre A, pre B, post B, post A, because B finds A already marked.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitor;

public class DepthFirstGraphVehicle implements IGraphVehicle {
	protected IGraphVisitor preOrderVisitor;
	protected IGraphVisitor postOrderVisitor;
	private IGraph graph;
	private IMarker depthFirstMarker;

	public DepthFirstGraphVehicle(IGraph graph, IGraphVisitor preOrderVisitor, IGraphVisitor postOrderVisitor) {
		this.graph = graph;
		this.preOrderVisitor = preOrderVisitor;
		this.postOrderVisitor = postOrderVisitor;
		depthFirstMarker = graph.getNewMarker();
	}

	public void startTraversal(IGraphVertex graphVertex) {
		// Delegates directly, so a start vertex that is already marked yields no visitor calls.
		travelToVertex(graphVertex);
	}

	public void startTraversal(IGraphVertex[] graphVertices) {
		for (int i = 0; i < graphVertices.length; i++) {
			startTraversal(graphVertices[i]);
		}
	}

	public void startTraversal() {
		graph.traverse(this);
	}

	protected void travelToVertex(final IGraphVertex graphVertex) {
		if (graphVertex.isMarkSet(getMarker())) {
			return;
		}
		// Set before the visitors and the neighbour loop, so the step back to a parent stops at
		// once.
		graphVertex.setMark(getMarker());
		graphVertex.accept(preOrderVisitor);
		graphVertex.enumerateAdjacentGraphVertexSet(new IGraphVertexConsumer() {
			public void consumeGraphVertex(IGraphVertex adjacentGraphVertex) {
				travelToVertex(adjacentGraphVertex);
			}
		});
		graphVertex.accept(postOrderVisitor);
	}

	protected IMarker getMarker() {
		return depthFirstMarker;
	}
}
