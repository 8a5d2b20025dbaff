package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

/**
 * An <code>AbstractDepthFirstPostOrderDataGraphVehicle</code> is a
 * <code>IDataGraphVehicle</code> that is used to traverse an
 * <code>IDataGraph</code> in a post order depth first manner.
 *
 * <p>
 * <code>AbstractDepthFirstPostOrderDataGraphVehicle</code> is the class used
 * to implement a post order depth first graph traversal. Subclasses only need
 * to implement the <code>accept()</code> method to process post order depth
 * first traversals of graph vertices.
 * </p>
 *
 * @see IDataGraph
 * @see IDataGraphVehicle
 */
public abstract class AbstractDepthFirstPostOrderDataGraphVehicle implements IDataGraphVehicle {

	/**
	 * The marker records visited vertices for this vehicle only; marks persist across
	 * startTraversal calls.
	 */
	private IDataGraph dataGraph;
	private IMarker marker;

	/**
	 * Constructor for use by subclasses to initialize a post order depth first
	 * graph traversal.
	 *
	 * @param graph instance of <code>IDataGraph</code> to begin traversal on
	 */
	protected AbstractDepthFirstPostOrderDataGraphVehicle(IDataGraph graph) {
		super();
		this.dataGraph = graph;
		// A new marker per vehicle keeps its visited set apart from other traversals.
		this.marker = graph.getNewMarker();
	}

	/**
	 * Begin traversal with the specified graph vertex.
	 *
	 * @param graphVertex - <code>IDataGraphVertex</code> to begin traversal with
	 */
	public void startTraversal(IDataGraphVertex graphVertex) {
		// A start vertex already visited by an earlier call is ignored.
		travelToVertex(graphVertex);
	}

	/**
	 * Begin traversal with the specified array of graph vertices.
	 *
	 * @param graphVertices - array of <code>IDataGraphVertex</code> objects to
	 *           begin traversal with
	 */
	public void startTraversal(IDataGraphVertex[] graphVertices) {
		// Starts are processed in array order; shared descendants are accepted only once, on the
		// first start that reaches them.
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
		dataGraph.traverse(this);
	}

	/**
	 * Not implemented; always throws <code>NotImplementedException</code>.
	 */
	public void run() {
		throw new NotImplementedException();
	}

	/**
	 * Post order depth first traversal of graph vertices.
	 *
	 * @param graphVertex - <code>IDataGraphVertex</code> to process
	 */
	private void travelToVertex(IDataGraphVertex graphVertex) {
		// Stops at visited vertices, which ends recursion on cycles.
		if (graphVertex.isMarkSet(getMarker()))
			return;
		// Marked before descending, so a cycle back here returns at once; on a cycle the vertex is
		// accepted after its reachable successors except itself.
		graphVertex.setMark(getMarker());
		// Recursion depth grows with the longest unvisited directed path, so very deep graphs use
		// a deep call stack.
		graphVertex.enumerateAdjacentDirectedGraphVertexSet(new IDirectedGraphVertexConsumer() {

			public void consumeDirectedGraphVertex(IDirectedGraphVertex adjacentDirectedGraphVertex) {
				travelToVertex((IDataGraphVertex) adjacentDirectedGraphVertex);
			}

		});
		// Accepted only after all unvisited successors, so in an acyclic graph children are
		// accepted before parents.
		accept(graphVertex);
	}

	/**
	 * Returns the marker used for post order depth first traversal.
	 *
	 * @return marker used for post order depth first traversal
	 */
	private IMarker getMarker() {
		return marker;
	}

	/**
	 * The <code>accept()</code> method is called by each traversal of a graph
	 * vertex. Concrete sub-classes must implement this accept function.
	 *
	 * @param graphVertex - graph vertex in depth first data graph traversal
	 */
	protected abstract void accept(IDataGraphVertex graphVertex);

}
