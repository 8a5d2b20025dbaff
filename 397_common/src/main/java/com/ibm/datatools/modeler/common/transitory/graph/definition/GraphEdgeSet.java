/*
 * Keeps graph edges in insertion order and hands them one at a time to a consumer; each
 * GraphVertex keeps one as its incident edges, and each new GraphEdge adds itself to its graph's
 * set.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

// An instance of this class represents a set of graph edges
class GraphEdgeSet extends AbstractVector implements IGraphEdgeSetEnumerable {

    //----------------------------------------------------------
    // Methods
    //----------------------------------------------------------

    void addElement(GraphEdge graphEdge) {
        // No duplicate check is made here, so adding the same edge twice stores it twice.
        vector.addElement(graphEdge);
    }

    boolean removeElement(GraphEdge graphEdge) {
        return vector.removeElement(graphEdge);
    }

    // IGraphEdgeSetEnumerable methods

    public void enumerate(IGraphEdgeConsumer graphEdgeConsumer) {
        for (int i = 0; i < vector.size(); i++) {   
            graphEdgeConsumer.consumeGraphEdge((GraphEdge) vector.elementAt(i));
        }
    }

    /**
     * Stops at the first edge whose consumer call returns false and reports false; returns true
     * when every edge was accepted, including when the set is empty.
     */
    public boolean enumerate(IGraphEdgeConsumerConditional graphEdgeConsumer) {
        for (int i = 0; i < vector.size(); i++) {
            if (!graphEdgeConsumer.consumeGraphEdge((GraphEdge) vector.elementAt(i)))
                return false;
        }
        return true;
    }

}
