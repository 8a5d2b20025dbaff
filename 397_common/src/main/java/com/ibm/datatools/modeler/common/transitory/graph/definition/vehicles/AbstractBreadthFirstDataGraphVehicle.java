package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.utilities.collections.AbstractQueue;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

/**
 * An <code>AbstractBreadthFirstDataGraphVehicle</code> is a
 * <code>IDataGraphVehicle</code> that is used to traverse an
 * <code>IDataGraph</code> in a breadthfirst manner.
 *
 * <p>
 * <code>AbstractBreadthFirstDataGraphVehicle</code> is the class used to
 * implement a breadth first graph traversal. Subclasses only need to implement
 * the <code>accept()</code> method to process breadth first queued graph
 * vertices.
 * </p>
 *
 * @see IDataGraph
 * @see IDataGraphVehicle
 */
public abstract class AbstractBreadthFirstDataGraphVehicle implements IDataGraphVehicle {

	/**
	 * Holds vertices waiting to be visited; a vertex may be queued more than once and is skipped
	 * on dequeue if already marked.
	 */
	private DataGraphVertexQueue queue;
	private IDataGraph dataGraph;
	private IMarker marker;

	/**
	 * Constructor for use by subclasses to initialize a breadth first graph
	 * traversal.
	 *
	 * @param dataGraph instance of <code>IDataGraph</code> to begin traversal on
	 */
	protected AbstractBreadthFirstDataGraphVehicle(IDataGraph dataGraph) {
		this.dataGraph = dataGraph;
		// A fresh marker per vehicle keeps this traversal's visited marks apart from other
		// traversals of the same graph.
		this.marker = dataGraph.getNewMarker();
		this.queue = new DataGraphVertexQueue();
	}

	/**
	 * Begin traversal with the specified graph vertex.
	 *
	 * @param graphVertex - <code>IDataGraphVertex</code> to begin traversal with
	 */
	public void startTraversal(IDataGraphVertex graphVertex) {
		// Exclude vertices that have been visited and marked
		if (graphVertex.isMarkSet(getMarker()))
			return;
		// Marks persist across calls, so later start vertices skip anything already reached.
		queue.enqueue(graphVertex);
		processQueue();
	}

	/**
	 * Begin traversal with the specified array of graph vertices.
	 *
	 * @param graphVertices - array of <code>IDataGraphVertex</code> objects to
	 *           begin traversal with
	 */
	public void startTraversal(IDataGraphVertex[] graphVertices) {
		// Each start runs a full traversal; vertices reached from earlier starts are not visited
		// again.
		for (int i = 0; i < graphVertices.length; i++)
			startTraversal(graphVertices[i]);
	}

	/**
	 * Begin traversal with all vertices in the graph, using
	 * <code>IDataGraph.traverse()</code>.
	 *
	 * @see IDataGraph
	 */
	public void startTraversal() {
		// The graph decides which vertices are passed back as start points.
		dataGraph.traverse(this);
	}

	/**
	 * Not implemented; always throws <code>NotImplementedException</code>.
	 */
	public void run() {
		throw new NotImplementedException();
	}

	/**
	 * Drains the queue; the mark check after dequeue drops duplicates queued before their first
	 * visit.
	 */
	private void processQueue() {
		while (!queue.isEmpty()) {
			final IDataGraphVertex graphVertex = queue.dequeue();
			// Exclude vertices that have been visited and marked
			if (graphVertex.isMarkSet(getMarker()))
				continue;
			// Mark the node before visiting to prevent looping
			graphVertex.setMark(getMarker());
			// The vertex is already marked, so accept runs at most once per vertex for this
			// marker.
			accept(graphVertex);
			graphVertex.enumerateAdjacentGraphVertexSet(new IGraphVertexConsumer() {

				public void consumeGraphVertex(IGraphVertex adjacentGraphVertex) {
					// Marked neighbours are not queued, which bounds queue growth on cyclic
					// graphs.
					if (!adjacentGraphVertex.isMarkSet(getMarker()))
						queue.enqueue((IDataGraphVertex) adjacentGraphVertex);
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
	protected abstract void accept(IDataGraphVertex graphVertex);

	/**
	 * A <code>DataGraphVertexQueue</code> holds the
	 * <code>IDataGraphVertex</code> objects waiting to be visited.
	 *
	 * @see AbstractQueue
	 */
	private class DataGraphVertexQueue extends AbstractQueue {

		/**
		 * Order of visiting follows the push and pop behaviour of the underlying queue.
		 */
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
