/*
 * Holds the integer weight carried by a graph edge, serializable so it can be read back with a
 * deserialized graph.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

class GraphEdgeValue implements Serializable {

    //----------------------------------------------------------
    // Fields
    //----------------------------------------------------------

    int edgeValue;

    //----------------------------------------------------------
    // Constructor methods
    //----------------------------------------------------------

    public GraphEdgeValue() {
        // A new value defaults to zero; GraphEdge starts each edge with this constructor, so
        // getValueOnEdgeConnectedWith reports zero until a value is set.
        edgeValue = 0;
    }

    public GraphEdgeValue(int edgeValue) {
        this.edgeValue = edgeValue;
    }

    //----------------------------------------------------------
    // Public methods
    //----------------------------------------------------------

    public int getEdgeValue() {
        return edgeValue;
    }

    public void setEdgeValue(int edgeValue) {
        this.edgeValue = edgeValue;
    }
}
// End of class
