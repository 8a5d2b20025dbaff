/*
 * Walks a data graph breadth-first along directed edges and passes each reachable vertex once to a
 * visitor. Each newly found vertex gets a distance from root equal to its parent's plus one. The
 * marker is fetched once per vehicle and persists across calls, so later starts skip vertices
 * visited earlier. The set of queued vertices lasts only for one run of the queue. The vehicle can
 * also run as a thread, where run starts the graph-driven traversal.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitor;
import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;

import java.util.HashSet;
import java.util.Set;

public class BreadthFirstDataGraphVehicle implements IRunnableDataGraphVehicle {
	protected IDataGraphVisitor visitor;
	protected DataGraphVertexQueue queue;
	private IDataGraph dataGraph;
	private IMarker breadthFirstMarker;
	/**
	 * Stops a vertex from being enqueued twice during one processQueue run and is emptied when the
	 * queue drains. It relies on the vertices' equals and hashCode.
	 */
	private final Set queuedVertices = new HashSet();

	public BreadthFirstDataGraphVehicle(IDataGraph dataGraph, IDataGraphVisitor visitor) {
		this.dataGraph = dataGraph;
		this.visitor = visitor;
		breadthFirstMarker = dataGraph.getNewMarker();
		this.queue = new DataGraphVertexQueue();
	}

	/**
	 * An already marked start vertex is ignored. Its distance is not set here, so a root keeps
	 * whatever distance it already carries.
	 */
	public void startTraversal(IDataGraphVertex dataGraphVertex) {
		if (dataGraphVertex.isMarkSet(getMarker())) {
			return;
		}
		queue.enqueue(dataGraphVertex);
		this.processQueue();
	}

	public void startTraversal(IDataGraphVertex[] dataGraphVertices) {
		for (int i = 0; i < dataGraphVertices.length; i++) {
			startTraversal(dataGraphVertices[i]);
		}
	}

	public void run() {
		// Lets the vehicle serve as a thread body, which is how the linked composite vehicles run
		// it.
		startTraversal();
	}

	public void startTraversal() {
		dataGraph.traverse(this);
	}

	protected void processQueue() {
		while (!queue.isEmpty()) {
			final IDataGraphVertex dataGraphVertex = queue.dequeue();
			if (dataGraphVertex.isMarkSet(getMarker())) {
				continue;
			}
			// Marking happens at dequeue, not enqueue; a vertex already waiting in the queue is not
			// queued again, so it keeps the distance given by its first parent.
			dataGraphVertex.setMark(getMarker());
			dataGraphVertex.accept(visitor);

			dataGraphVertex.enumerateAdjacentDirectedGraphVertexSet(new IDirectedGraphVertexConsumer() {
				public void consumeDirectedGraphVertex(IDirectedGraphVertex adjacentDirectedGraphVertex) {
					if (!adjacentDirectedGraphVertex.isMarkSet(getMarker())) {
						IDataGraphVertex vertex = (IDataGraphVertex) adjacentDirectedGraphVertex;
						// add returns false for a vertex that is already queued, so it keeps its
						// first distance. For example, a root at 0 gives its children 1 and its
						// grandchildren 2, even when a later parent also points at them.
						if (!queuedVertices.add(vertex)) {
							return;
						}
						vertex.setDistanceFromRoot(dataGraphVertex.getDistanceFromRoot() + 1);
						queue.enqueue(vertex);
					}
				}
			});
		}
		// Clearing lets the next start queue vertices again; marks, not this set, stop repeat
		// visits across calls.
		queuedVertices.clear();
	}

	protected IMarker getMarker() {
		return breadthFirstMarker;
	}

	private class DataGraphVertexQueue extends AbstractQueue {
		void enqueue(IDataGraphVertex dataGraphVertex) {
			queue.push(dataGraphVertex);
		}

		IDataGraphVertex dequeue() {
			return (IDataGraphVertex) queue.pop();
		}

		IDataGraphVertex peek() {
			return (IDataGraphVertex) queue.peek();
		}
	}
}
