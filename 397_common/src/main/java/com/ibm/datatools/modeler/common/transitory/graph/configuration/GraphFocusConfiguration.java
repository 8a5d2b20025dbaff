/*
 * Tracks the current focus by swapping the GraphFocus object it holds. It holds a GraphFocusVoid
 * after construction and after defocus, and a new GraphFocus after each focus call. Queries pass
 * straight to whichever object is held, so hasFocus is false only in the void state.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;

class GraphFocusConfiguration {
 
    private GraphFocus graphFocus;

    GraphFocusConfiguration() {
 
        graphFocus = createGraphFocusVoid();
    }

    /**
     * Returns the same array as getFocalGraphVertexObjects, which is null in the void state.
     */
    IGraphVertex[] focus() {
 
        return graphFocus.getFocalGraphVertexObjects();
    }

    void focus(IGraphVertex focalGraphVertexObject) {
 
        graphFocus = createGraphFocus(focalGraphVertexObject);
    }

    void focus(IGraphVertex[] focalGraphVertexObjects) {
 
        // A null or empty array still creates a GraphFocus, so hasFocus reports true afterwards.
        graphFocus = createGraphFocus(focalGraphVertexObjects);
    }

    IGraphVertex getFocalGraphVertexObject() {
 
        return graphFocus.getFocalGraphVertexObject();
    }

    IGraphVertex[] getFocalGraphVertexObjects() {
 
        return graphFocus.getFocalGraphVertexObjects();
    }

    void defocus() {
 
        graphFocus = createGraphFocusVoid();
    }

    boolean hasFocus() {
 
        return graphFocus.hasFocus();
    }

    boolean hasNoFocus() {
 
        return graphFocus.hasNoFocus();
    }

    byte getFocalGraphVertexClass() {
 
        throw new RuntimeException("Not implemented!");
    }

    private GraphFocus createGraphFocus(IGraphVertex focalGraphVertexObject) {
 
        return new GraphFocus(focalGraphVertexObject);
    }

    private GraphFocus createGraphFocus(IGraphVertex[] focalGraphVertexObjects) {
 
        return new GraphFocus(focalGraphVertexObjects);
    }

    private GraphFocusVoid createGraphFocusVoid() {
 
        return new GraphFocusVoid();
    }
}
