/*
 * Records the two vertices an edge joins, in the order given, and answers which vertex lies
 * opposite a given one. GraphEdge owns one pair per edge and forwards joins, getJoinedVertex and
 * toString to it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

class GraphVertexPair implements Serializable {

    //----------------------------------------------------------
    // Fields
    //----------------------------------------------------------

    GraphVertex referenceGraphVertex;
    GraphVertex relatedGraphVertex;

    //----------------------------------------------------------
    // Constructor methods
    //----------------------------------------------------------

    GraphVertexPair(GraphVertex referenceGraphVertex, GraphVertex relatedGraphVertex) {
        this.referenceGraphVertex = referenceGraphVertex;
        this.relatedGraphVertex = relatedGraphVertex;
    }

    //----------------------------------------------------------
    // Non-public methods
    //----------------------------------------------------------

    GraphVertex joinedVertex(IGraphVertex callingGraphVertex) {
        // Matching is by identity, not equals. If the caller is the reference vertex the related
        // one comes back, otherwise the reverse; for a self-loop where both fields hold the same
        // vertex the first test wins and that vertex is returned. A vertex that is neither end
        // raises GraphUncheckedException with no message.
        if (callingGraphVertex == referenceGraphVertex)
            return relatedGraphVertex;
        else if (callingGraphVertex == relatedGraphVertex)
            return referenceGraphVertex;
        else
            throw createGraphUncheckedException();
    }

    //----------------------------------------------------------
    // Public methods - Object
    //----------------------------------------------------------

    public String toString() {
        // Prefixes the Object.toString identity text of the pair to both vertices' own strings.
        return super.toString() + ": " + referenceGraphVertex + ", " + relatedGraphVertex;
    }

    //----------------------------------------------------------
    // Private methods - create exceptions
    //----------------------------------------------------------

    private GraphUncheckedException createGraphUncheckedException() {
        return new GraphUncheckedException();
    }
}
