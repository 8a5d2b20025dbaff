package com.ibm.datatools.modeler.common.transitory.graph.definition;

// An instance of this class represents an undirected graph edge
class GraphEdge implements IGraphEdge {

    //----------------------------------------------------------
    // Fields
    //----------------------------------------------------------

    Graph owningGraph;
    GraphVertexPair owningGraphVertexPair;
    GraphEdgeValue graphEdgeValue;

    //----------------------------------------------------------
    // Constructor methods
    //----------------------------------------------------------

    // Creates an unlabeled edge that joins the two specified vertices
    GraphEdge(Graph owningGraph, GraphVertex referenceGraphVertex, GraphVertex relatedGraphVertex) {
        this.owningGraph = owningGraph;
        owningGraphVertexPair = createInitialOwningGraphVertexPair(referenceGraphVertex, relatedGraphVertex);
        graphEdgeValue = createInitialGraphEdgeValue();
        owningGraph.graphEdgeSet.addElement(this);
    }

    //----------------------------------------------------------
    // Public methods - IGraphEdge
    //----------------------------------------------------------

    public GraphEdgeValue getGraphEdgeValue() {
        return graphEdgeValue;
    }

    public void setGraphEdgeValue(GraphEdgeValue graphEdgeValue) {
        this.graphEdgeValue = graphEdgeValue;
    }

    //----------------------------------------------------------
    // Private methods - create
    //----------------------------------------------------------

    private GraphVertexPair createInitialOwningGraphVertexPair(GraphVertex referenceGraphVertex, GraphVertex relatedGraphVertex) {
        return new GraphVertexPair(referenceGraphVertex, relatedGraphVertex);
    }

    private GraphEdgeValue createInitialGraphEdgeValue() {
        return new GraphEdgeValue();
    }

    //----------------------------------------------------------
    // Public methods - IGraphEdge
    //----------------------------------------------------------

    // Returns true if the receiver joins the two specified vertices in that order
    public boolean joins(IGraphVertex referenceGraphVertex, IGraphVertex relatedGraphVertex) {
        if ((referenceGraphVertex == owningGraphVertexPair.referenceGraphVertex) && (relatedGraphVertex == owningGraphVertexPair.relatedGraphVertex))
            return true;
        return false;
    }

    public void remove() {
        owningGraphVertexPair.referenceGraphVertex.removeGraphEdge(this);
        owningGraphVertexPair.relatedGraphVertex.removeGraphEdge(this);
        owningGraph.graphEdgeSet.removeElement(this);
    }
   
    // Returns the opposite side of the edge using the specified graph vertex
    public GraphVertex getJoinedVertex(IGraphVertex callingGraphVertex) {
        return owningGraphVertexPair.joinedVertex(callingGraphVertex);
    }

    //----------------------------------------------------------
    // Public methods - Object
    //----------------------------------------------------------

    public String toString() {
        return owningGraphVertexPair.toString();
    }

    //----------------------------------------------------------
    // Private methods - create exceptions
    //----------------------------------------------------------

    private GraphUncheckedException createGraphUncheckedException() {
        return new GraphUncheckedException();
    }
}
