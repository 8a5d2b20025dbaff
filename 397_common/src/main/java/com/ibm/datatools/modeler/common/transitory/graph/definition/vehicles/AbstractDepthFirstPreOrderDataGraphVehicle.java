package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraph;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IMarker;
import com.ibm.datatools.modeler.common.utilities.system.NotImplementedException;

/**
 * An <code>AbstractDepthFirstPreOrderDataGraphVehicle</code> is a
 * <code>IDataGraphVehicle</code> that is used to traverse an
 * <code>IDataGraph</code> in a pre order depth first manner.
 *
 * <p>
 * <code>AbstractDepthFirstPreOrderDataGraphVehicle</code> is the class used
 * to implement a pre order depth first graph traversal. Subclasses only need to
 * implement the <code>accept()</code> method to process pre order depth first
 * traversals of graph vertices.
 * </p>
 *
 * @see IDataGraph
 * @see IDataGraphVehicle
 */
public abstract class AbstractDepthFirstPreOrderDataGraphVehicle implements IDataGraphVehicle {

	/**
	 * The marker records visited vertices for this vehicle only; marks persist across
	 * startTraversal calls.
	 */
	private IDataGraph dataGraph;
	private IMarker marker;

	/**
	 * Constructor for use by subclasses to initialize a pre order depth first
	 * graph traversal.
	 *
	 * @param graph instance of <code>IDataGraph</code> to begin traversal on
	 */
	protected AbstractDepthFirstPreOrderDataGraphVehicle(IDataGraph graph) {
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
		// Starts are processed in array order; vertices reached from an earlier start are not
		// accepted again.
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
	 * Pre order depth first traversal of graph vertices.
	 *
	 * @param graphVertex - <code>IDataGraphVertex</code> to process
	 */
	private void travelToVertex(IDataGraphVertex graphVertex) {
		// Stops at visited vertices, which ends recursion on cycles.
		if (graphVertex.isMarkSet(getMarker()))
			return;
		// Marked before accept and before descending, so a cycle back here returns at once.
		graphVertex.setMark(getMarker());
		// Accepted before any successor, so a parent is always seen before the children it first
		// reaches.
		accept(graphVertex);
		// Recursion depth grows with the longest unvisited directed path, so very deep graphs use
		// a deep call stack.
		graphVertex.enumerateAdjacentDirectedGraphVertexSet(new IDirectedGraphVertexConsumer() {

			public void consumeDirectedGraphVertex(IDirectedGraphVertex adjacentDirectedGraphVertex) {
				travelToVertex((IDataGraphVertex) adjacentDirectedGraphVertex);
			}

		});
	}

	/**
	 * Returns the marker used for pre order depth first traversal.
	 *
	 * @return marker used for pre order depth first traversal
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
