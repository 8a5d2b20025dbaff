/*
 * Visits each reachable vertex of a data graph only after every vertex in its directed adjacency
 * set has been visited, and hands each visited vertex to the subclass through accept. Traversal
 * starts from given vertices or from the graph's own traverse callback. A queue collects
 * candidates, and a marker fetched once per vehicle records which vertices are done. A candidate
 * whose directed neighbours are not all marked is dropped, and it comes back only if a vertex
 * visited later lists it among its adjacent vertices.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

public abstract class AbstractGuardianFirstDataGraphVehicle implements IDataGraphVehicle {
	private DataGraphVertexQueue queue;
	private IDataGraph dataGraph;
	private IMarker marker;

	protected AbstractGuardianFirstDataGraphVehicle(IDataGraph graph) {
		dataGraph = graph;
		marker = graph.getNewMarker();
		queue = new DataGraphVertexQueue();
	}

	/**
	 * Returns at once for an already marked vertex; otherwise it drains the whole queue before
	 * returning.
	 */
	public void startTraversal(IDataGraphVertex graphVertex) {
		if (graphVertex.isMarkSet(getMarker())) {
			return;
		}
		queue.enqueue(graphVertex);
		processQueue();
	}

	public void startTraversal(IDataGraphVertex[] graphVertices) {
		for (int i = 0; i < graphVertices.length; i++) {
			startTraversal(graphVertices[i]);
		}
	}

	public void startTraversal() {
		// Hands this vehicle to the graph so the graph can drive the traversal itself.
		dataGraph.traverse(this);
	}

	public void run() {
		throw new NotImplementedException();
	}

	private void processQueue() {
		while (!queue.isEmpty()) {
			IDataGraphVertex graphVertex = queue.dequeue();
			// A vertex can be queued several times by different neighbours, and this mark check
			// drops every copy after the first visit.
			if (graphVertex.isMarkSet(getMarker())) {
				continue;
			}
			// a vertex is only visited once all of its directed neighbours have been visited
			final MutableBoolean bflag = new MutableBoolean(true);
			graphVertex.enumerateAdjacentDirectedGraphVertexSet((byte) 0, new IDirectedGraphVertexConsumer() {
				public void consumeDirectedGraphVertex(IDirectedGraphVertex adjacentDirectedGraphVertex) {
					if (!adjacentDirectedGraphVertex.isMarkSet(getMarker()))
						bflag.setAsFalse();
				}
			});

			// The vertex is dropped, not requeued. For example, if A needs B, A is skipped until B
			// is visited and enqueues A again as one of its unmarked adjacent vertices.
			if (bflag.isFalse()) {
				continue;
			}
			// The mark is set before accept and before neighbours are enqueued, so the neighbour
			// loop below never re-adds this vertex.
			graphVertex.setMark(getMarker());
			accept(graphVertex);

			graphVertex.enumerateAdjacentGraphVertexSet(new IGraphVertexConsumer() {
				public void consumeGraphVertex(IGraphVertex adjacentGraphVertex) {
					if (!adjacentGraphVertex.isMarkSet(getMarker()))
						queue.enqueue((IDataGraphVertex) adjacentGraphVertex);
				}
			});
		}
	}

	private IMarker getMarker() {
		return marker;
	}

	/**
	 * Hook called once for each visited vertex, in guardian-first order, after the vertex is
	 * marked.
	 */
	protected abstract void accept(IDataGraphVertex graphVertex);

	private class DataGraphVertexQueue extends AbstractQueue {
		void enqueue(IDataGraphVertex graphVertex) {
			queue.push(graphVertex);
		}

		IDataGraphVertex dequeue() {
			return (IDataGraphVertex) queue.pop();
		}

		IDataGraphVertex peek() {
			return (IDataGraphVertex) queue.peek();
		}
	}
}
