package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;

/**
 * An <code>AbstractBreadthFirstGraphVehicle</code> is a
 * <code>IGraphVehicle</code> that is used to traverse an <code>IGraph</code>
 * in a breadth first manner.
 *
 * <p>
 * <code>AbstractBreadthFirstGraphVehicle</code> is the class used to
 * implement a breadth first graph traversal. Subclasses only need to implement
 * the <code>accept()</code> method to process breadth first queued graph
 * vertices.
 * </p>
 *
 * @see IGraph
 * @see IGraphVehicle
 */
public abstract class AbstractBreadthFirstGraphVehicle implements IGraphVehicle {

	/**
	 * Holds vertices waiting to be visited; duplicates are possible and are dropped on dequeue
	 * once marked.
	 */
	private GraphVertexQueue queue;
	private IGraph graph;
	private IMarker marker;

	/**
	 * Constructor for use by subclasses to initialize a breadth first graph
	 * traversal.
	 *
	 * @param graph instance of <code>IGraph</code> to begin traversal on
	 */
	protected AbstractBreadthFirstGraphVehicle(IGraph graph) {
		this.graph = graph;
		// A fresh marker per vehicle keeps this traversal's marks separate from other traversals.
		this.marker = graph.getNewMarker();
		this.queue = new GraphVertexQueue();
	}

	/**
	 * Begin traversal with the specified graph vertex.
	 *
	 * @param graphVertex - <code>IGraphVertex</code> to begin traversal with
	 */
	public void startTraversal(IGraphVertex graphVertex) {
		// Exclude vertices that have been visited and marked
		if (graphVertex.isMarkSet(getMarker()))
			return;
		// Marks persist across calls, so a second start skips vertices already visited.
		queue.enqueue(graphVertex);
		processQueue();
	}

	/**
	 * Begin traversal with the specified array of graph vertices.
	 *
	 * @param graphVertices - array of <code>IGraphVertex</code> objects to begin
	 *           traversal with
	 */
	public void startTraversal(IGraphVertex[] graphVertices) {
		// Each start runs to completion before the next one; already visited vertices are skipped.
		for (int i = 0; i < graphVertices.length; i++)
			startTraversal(graphVertices[i]);
	}

	/**
	 * Begin traversal with all vertices in the graph, using
	 * <code>IGraph.traverse()</code>.
	 *
	 * @see IGraph
	 */
	public void startTraversal() {
		// The graph supplies the start vertices by calling back into this vehicle.
		graph.traverse(this);
	}

	/**
	 * Drains the queue; a vertex queued twice is accepted only once thanks to the mark check.
	 */
	private void processQueue() {
		while (!queue.isEmpty()) {
			final IGraphVertex graphVertex = queue.dequeue();
			// Exclude vertices that have been visited and marked
			if (graphVertex.isMarkSet(getMarker()))
				continue;
			// Mark the node before visiting to prevent looping
			graphVertex.setMark(getMarker());
			// Marking happens before accept and before queuing neighbours, so a cycle back to this
			// vertex is ignored.
			accept(graphVertex);
			graphVertex.enumerateAdjacentGraphVertexSet(new IGraphVertexConsumer() {

				public void consumeGraphVertex(IGraphVertex adjacentGraphVertex) {
					if (!adjacentGraphVertex.isMarkSet(getMarker())) {
						// Only unmarked neighbours are queued, limiting repeats on cyclic graphs.
						queue.enqueue(adjacentGraphVertex);
					}
				}

			});
		}
	}

	/**
	 * Returns the marker used for breadth first traversal.
	 *
	 * @return marker used for breadth first traversal
	 */
	private IMarker getMarker() {
		return marker;
	}

	/**
	 * The <code>accept()</code> method is called by each traversal of a dequeued
	 * graph vertex. Concrete sub-classes must implement this accept function.
	 *
	 * @param graphVertex - dequeued graph vertex from the processing queue
	 */
	protected abstract void accept(IGraphVertex graphVertex);

	/**
	 * A <code>GraphVertexQueue</code> holds the <code>IGraphVertex</code>
	 * objects waiting to be visited.
	 *
	 * @see AbstractQueue
	 */
	private class GraphVertexQueue extends AbstractQueue {

		/**
		 * Visiting order follows the push and pop behaviour of the underlying queue.
		 */
		void enqueue(IGraphVertex graphVertex) {
			queue.push(graphVertex);
		}

		IGraphVertex dequeue() {
			return (IGraphVertex) queue.pop();
		}

		IGraphVertex peek() {
			return (IGraphVertex) queue.peek();
		}

	}

}
