/*
 * Keeps a graph's vertices in insertion order and feeds them one at a time to a consumer; the
 * GraphVertex constructor adds each new vertex here.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

// An instance of this class represents a set of graph vertices
class GraphVertexSet extends AbstractVector implements IGraphVertexSetEnumerable {

    //----------------------------------------------------------
    // Methods
    //----------------------------------------------------------

    void addElement(GraphVertex graphVertex) {
        // No duplicate check is made here, so adding the same vertex twice stores it twice.
        vector.addElement(graphVertex);
    }

    boolean removeElement(GraphVertex graphVertex) {
        return vector.removeElement(graphVertex);
    }

    // IGraphVertexSetEnumerable methods

    public void enumerate(IGraphVertexConsumer graphVertexConsumer) {
        for (int i = 0; i < vector.size(); i++)
            graphVertexConsumer.consumeGraphVertex((GraphVertex) vector.elementAt(i));
    }

    /**
     * Stops at the first vertex whose consumer call returns false and reports false; returns true
     * when every vertex was accepted, including when the set is empty.
     */
    public boolean enumerate(IGraphVertexConsumerConditional graphVertexConsumer) {
        for (int i = 0; i < vector.size(); i++)
            if (!graphVertexConsumer.consumeGraphVertex((GraphVertex) vector.elementAt(i)))
                return false;
        return true;
    }

}
