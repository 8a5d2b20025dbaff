/*
 * Base graph holding a vertex set, an edge set, a marker manager and a configuration object. Focus
 * queries, focus changes and construction from builders are passed straight to the configuration,
 * so replacing the configuration also replaces the focus. Operations over all vertices, such as
 * clearing visitation memory or marks and starting traversals, work by enumerating the vertex set.
 * Edge objects are created here for pairs of vertices, and save writes the whole graph with Java
 * object serialization.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphBuilder;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitor;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public abstract class Graph
implements IGraph {

	GraphVertexSet graphVertexSet;
	GraphEdgeSet graphEdgeSet;
	IGraphConfiguration graphConfiguration;
	private MarkerManager markerManager;

	Graph() {
		graphVertexSet = new GraphVertexSet();
		graphEdgeSet = new GraphEdgeSet();
		markerManager = new MarkerManager();
		// Without a supplied configuration, a VoidGraphConfiguration is installed so that
		// delegating calls have a target from the start.
		graphConfiguration = createVoidGraphConfiguration();
	}

	Graph(IGraphConfiguration graphConfiguration) {
		graphVertexSet = new GraphVertexSet();
		graphEdgeSet = new GraphEdgeSet();
		markerManager = new MarkerManager();
		this.graphConfiguration = graphConfiguration;
	}

	private IGraphConfiguration createVoidGraphConfiguration() {
		return new IGraphConfiguration.VoidGraphConfiguration();
	}

	protected void enumerateFocalGraphVertexObjects(
		IGraphVertexConsumer graphVertexConsumer) {
		graphConfiguration.enumerateFocalGraphVertexObjects(graphVertexConsumer);
	}

	protected IGraphVertex getFocalGraphVertexObject() {
		return graphConfiguration.getFocalGraphVertexObject();
	}

	/**
	 * Takes the first focal vertex of the class, so an empty array from the configuration makes
	 * this throw ArrayIndexOutOfBoundsException.
	 */
	protected IGraphVertex getFocalGraphVertexObject(byte focalGraphVertexClass) {
		return getFocalGraphVertexObjects(focalGraphVertexClass)[0];
	}

	protected IGraphVertex[] getFocalGraphVertexObjects() {
		return graphConfiguration.getFocalGraphVertexObjects();
	}

	protected IGraphVertex[] getFocalGraphVertexObjects(byte focalGraphVertexClass) {
		return graphConfiguration
			.getFocalGraphVertexObjects(focalGraphVertexClass);
	}

	public IGraphVertex[] focus(){
		return graphConfiguration.focus();
	}
	
	public void focus(IGraphVertex focalGraphVertexObject){
		graphConfiguration.focus(focalGraphVertexObject);
	}

	public void focus(IGraphVertex[] focalGraphVertexObjects){
		graphConfiguration.focus(focalGraphVertexObjects);
	}

	public boolean hasFocus(){
		return graphConfiguration.hasFocus();
	}
		
	public boolean hasNoFocus(){
		return graphConfiguration.hasNoFocus();
	}

	public void defocus(){
		graphConfiguration.defocus();
	}
	
	public void construct(IGraphBuilder[] graphBuilders) {
		graphConfiguration.construct(graphBuilders);
	}

	GraphEdge createGraphEdge(GraphVertex referenceGraphVertex,
		GraphVertex relatedGraphVertex) {
		// Only builds the edge object; this method does not add it to graphEdgeSet.
		return new GraphEdge(this, referenceGraphVertex, relatedGraphVertex);
	}

	/**
	 * Size counts edges and order counts vertices, following graph-theory usage.
	 */
	public int getGraphSize(){
		return graphEdgeSet.size();
	}
	
	public int getGraphOrder(){
		return graphVertexSet.size();
	}

	protected byte getFocalGraphVertexClass() {
		return graphConfiguration.getFocalGraphVertexClass();
	}

	protected byte[] getFocalGraphVertexClasses() {
		return graphConfiguration.getFocalGraphVertexClasses();
	}

	/**
	 * Linear scan of the configured focal classes for an exact match. The array is fetched again
	 * on every iteration, so each comparison goes back to the configuration.
	 */
	protected boolean hasFocus(byte focalGraphVertexClass) {
		boolean hasFocus = false;
		byte[] focalGraphVertexClasses = getFocalGraphVertexClasses();
		for (int i = 0; i < focalGraphVertexClasses.length; i++)
			if (getFocalGraphVertexClasses()[i] == focalGraphVertexClass) {
				hasFocus = true;
				break;
			}
		return hasFocus;
	}

	public void enumerateGraphVertexSet(IGraphVertexConsumer graphVertexConsumer) {
		graphVertexSet.enumerate(graphVertexConsumer);
	}

	public void enumerateGraphEdgeSet(IGraphEdgeConsumer graphEdgeConsumer) {
		graphEdgeSet.enumerate(graphEdgeConsumer);
	}

	public void clearVisitationMemory() {
		enumerateGraphVertexSet(new IGraphVertexConsumer() {
			public void consumeGraphVertex(IGraphVertex graphVertex) {
				graphVertex.clearVisitationMemory();
			}
		});
	}
	
	/**
	 * Starts a separate traversal from each vertex supplied by the hook below, each as a
	 * one-vertex start array, so parts of the graph that cannot reach one another are still
	 * covered.
	 */
	public void traverse(final IGraphVehicle graphVehicle) {
		enumeratePossiblyDisconnectedVertices(new IGraphVertexConsumer() {
			public void consumeGraphVertex(IGraphVertex graphVertex) {
				graphVehicle.startTraversal(new IGraphVertex[] { graphVertex });	
			}
		});
	}
	
	/**
	 * Overridable hook; by default every vertex in the set is a starting point.
	 */
	protected void enumeratePossiblyDisconnectedVertices(IGraphVertexConsumer 
		graphVertexConsumer){
		enumerateGraphVertexSet(graphVertexConsumer);
	}
	
	public void enumerateFocalGraphVertices(IGraphVertexConsumer
		graphVertexConsumer) {
		graphConfiguration.enumerateFocalGraphVertexObjects(graphVertexConsumer);
	}


	public void enumerateFocalObjects(byte focalGraphVertexClass) {
	}
	
	public IGraphVertex[] getFocalObjects(){
		return graphConfiguration.getFocalGraphVertexObjects();
	}

	public IMarker getNewMarker(){
		return markerManager.getNewMarker();
	}
	
	/**
	 * Asks each vertex in the set to clear the mark belonging to the given marker.
	 */
	public void clearAllMarks(final IMarker marker){
		enumerateGraphVertexSet(new IGraphVertexConsumer(){
			public void consumeGraphVertex(IGraphVertex graphVertex){
				graphVertex.clearMark(marker);
			}
		});
	}
	
	/**
	 * Replaces the configuration outright, so any focus held by the old configuration is no longer
	 * seen.
	 */
	public void resetGraphConfiguration(IGraphConfiguration graphConfiguration){
		this.graphConfiguration = graphConfiguration;		
	}

	public void accept(IGraphVisitor graphVisitor) {
	}

	public void save(String qualifiedFileName) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(qualifiedFileName);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(this);
			// Flushing the object stream pushes its buffered bytes into the file stream before
			// that stream is closed. Any exception is printed to standard output and not rethrown.
			objectOutputStream.flush();
			fileOutputStream.close();
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			// The finally block closes the file even when writing failed. After a successful write
			// it repeats the close, which has no effect on an already closed FileOutputStream.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception closeException) {
				}
			}
		}
	}

}
