package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IGraphVehicle;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IGraphVisitor;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableBoolean;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableInteger;

// This abstract class provides generic behavior for graph vertices, independent 
// of graph type (directed versus undirected) or stylistic nuances.
public abstract class GraphVertex implements IGraphVertex {

    //----------------------------------------------------------
    // Fields
    //----------------------------------------------------------

    Graph owningGraph;
    GraphEdgeSet incidentGraphEdgeSet;
    boolean alreadyVisited = false;

    private IMarkerSet markerSet = new MarkerSet();

    //----------------------------------------------------------
    // Constructor methods
    //----------------------------------------------------------

    // Creates a non-directed graph vertex with no initial graph edges
    GraphVertex(Graph owningGraph) {
        this.owningGraph = owningGraph;
        owningGraph.graphVertexSet.addElement(this);
        incidentGraphEdgeSet = createInitialIncidentGraphEdgeSet();
    }

    // Creates a non-directed graph vertex with graph edges from the graph vertices referenced within the specified array
    GraphVertex(Graph owningGraph, GraphVertex[] referenceGraphVertices) {
        this(owningGraph);
        addGraphEdgesFrom(referenceGraphVertices);
    }

    //----------------------------------------------------------
    // Methods - graph edge handling
    //----------------------------------------------------------

    // Adds a graph edge connected with the specified graph vertex, which then becomes an adjacent graph vertex thereby increasing the degree of both vertices by one
    public void addGraphEdgeFrom(GraphVertex referenceGraphVertex) {
        GraphEdge graphEdge = owningGraph.createGraphEdge(referenceGraphVertex, this);
        addGraphEdge(graphEdge);
        referenceGraphVertex.addGraphEdge(graphEdge); 
    }

    public void addGraphEdgeFrom(GraphVertex referenceGraphVertex, int edgeValue) {
        GraphEdge graphEdge = owningGraph.createGraphEdge(referenceGraphVertex, this);
        graphEdge.setGraphEdgeValue(new GraphEdgeValue(edgeValue));
        addGraphEdge(graphEdge);
        referenceGraphVertex.addGraphEdge(graphEdge); 
    }

    // Adds graph edges connected with the specified array of graph vertices, which then become adjacent graph vertices and increase the degree of both vertices by one
    protected void addGraphEdgesFrom(GraphVertex[] referenceGraphVertices) {
        for (int i = 0; i < referenceGraphVertices.length; i++)
            addGraphEdgeFrom(referenceGraphVertices[i]);
    }

    // Removes graph edges that join the receiver to the specified vertex
    protected void removeGraphEdgeTo(final GraphVertex adjacentGraphVertex) {
        incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
            public void consumeGraphEdge(IGraphEdge graphEdge) {
                if (graphEdge.joins(GraphVertex.this, adjacentGraphVertex))
                    graphEdge.remove();
            }
        });
    }

    void removeGraphEdge(GraphEdge graphEdge) {
        incidentGraphEdgeSet.removeElement(graphEdge);
    }

    protected void setValueOnEdgeConnectedWith(final IGraphVertex otherGraphVertex, final int edgeValue) {
        incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
            public void consumeGraphEdge(IGraphEdge graphEdge) {
                if (graphEdge.joins(otherGraphVertex, GraphVertex.this) || graphEdge.joins(GraphVertex.this, otherGraphVertex)) 
                    graphEdge.setGraphEdgeValue(new GraphEdgeValue(edgeValue)); 
            }
        });
    }

    public int getValueOnEdgeConnectedWith(final IGraphVertex otherGraphVertex) {
        final MutableInteger edgeValue = new MutableInteger(0);
        final MutableBoolean foundEdge = new MutableBoolean(false);
        incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
            public boolean consumeGraphEdge(IGraphEdge graphEdge) {
                if (graphEdge.joins(otherGraphVertex, GraphVertex.this) || graphEdge.joins(GraphVertex.this, otherGraphVertex)) {
                    edgeValue.set(graphEdge.getGraphEdgeValue().getEdgeValue());
                    foundEdge.setAsTrue();
                    return false;
                }
                return true;
            }
        });
        if (foundEdge.isFalse())
        	throw new GraphUncheckedException("Edge not found");
        return edgeValue.getValue();
    }

    //----------------------------------------------------------
    // Methods - non-public graph and graph vertex access methods
    //----------------------------------------------------------

    protected Graph getOwningGraph() {
        return owningGraph;
    }

    private void addGraphEdge(GraphEdge graphEdge) {
        incidentGraphEdgeSet.addElement(graphEdge);
    }

    private GraphEdgeSet createInitialIncidentGraphEdgeSet() {
        return new GraphEdgeSet();
    }
 
    //----------------------------------------------------------
    // Public methods
    //----------------------------------------------------------

    public int getGraphVertexDegree() {
        return incidentGraphEdgeSet.size();
    }

   	// Sequentially passes all graph vertices adjacent to the receiver to the specified graph vertex consumer
    public void enumerateAdjacentGraphVertexSet(final IGraphVertexConsumer graphVertexConsumer) {
        incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumer() {
            public void consumeGraphEdge(IGraphEdge graphEdge) {
                graphVertexConsumer.consumeGraphVertex(graphEdge.getJoinedVertex(GraphVertex.this));
            }
        });
    }

  	// Sequentially passes all graph vertices adjacent to the receiver to the specified graph vertex consumer
    public boolean enumerateAdjacentGraphVertexSet(final IGraphVertexConsumerConditional graphVertexConsumer) {
        return incidentGraphEdgeSet.enumerate(new IGraphEdgeConsumerConditional() {
            public boolean consumeGraphEdge(IGraphEdge graphEdge) {
                return graphVertexConsumer.consumeGraphVertex(graphEdge.getJoinedVertex(GraphVertex.this));
            }
        });
    }

    public void clearVisitationMemory() {
        alreadyVisited = false;
    }

    //--------------------------------
    // Mark-related methods
    //--------------------------------

    public void clearMark(IMarker marker) {
        markerSet.clearMark(marker);
    }
     
    public void setMark(IMarker marker) {
        markerSet.setMark(marker);
    }
    
    public boolean isMarkSet(IMarker marker) {
        return markerSet.isMarkSet(marker);
    }

    //--------------------------------
    // Support methods for visitation mechanism
    //--------------------------------

    protected boolean acceptVisitor() {
        boolean acceptVisitor = !alreadyVisited;
        alreadyVisited = true;
        return acceptVisitor;
    }

    public void setAsAlreadyVisited() {
    	setAlreadyVisited(true);
    }

    public void setAsNotAlreadyVisited() {
    	setAlreadyVisited(false);
    }

    protected void setAlreadyVisited(boolean alreadyVisited) {
        this.alreadyVisited = alreadyVisited;
    }

    public boolean hasAlreadyVisited() {
        return alreadyVisited;
    }

    public boolean hasNotAlreadyVisited() {
        return !hasAlreadyVisited();
    }
         
    //----------------------------------------------------------
    // Public methods - visitor acceptance
    //----------------------------------------------------------

    public void accept(IGraphVisitor graphVisitor) {
        graphVisitor.visit(this);
    }

    //----------------------------------------------------------
    // Public methods - vehicle acceptance
    //----------------------------------------------------------

    public void accept(IGraphVehicle graphVehicle) {
        graphVehicle.startTraversal(new IGraphVertex[] { this });
    }
}
// End of class
