/*
 * Holds the focal vertices as an array. A single vertex is wrapped in a one-element array, and a
 * given array is stored by reference without copying.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;

class GraphFocus {
 
    private IGraphVertex[] focalGraphVertexObjects;

    GraphFocus() {
 
    }

    GraphFocus(IGraphVertex[] focalGraphVertices) {
 
        focus(focalGraphVertices);
    }

    GraphFocus(IGraphVertex focalGraphVertexObject) {
 
        focus(focalGraphVertexObject);
    }

    private void focus(IGraphVertex focalGraphVertexObject) {
 
        this.focalGraphVertexObjects = new IGraphVertex[] {focalGraphVertexObject};
    }

    private void focus(IGraphVertex[] focalGraphVertexObjects) {
 
        this.focalGraphVertexObjects = focalGraphVertexObjects;
    }

    IGraphVertex getFocalGraphVertexObject() {
 
        // Throws NullPointerException when no array is held, and ArrayIndexOutOfBoundsException
        // when the array is empty.
        return focalGraphVertexObjects[0];
    }

    IGraphVertex[] getFocalGraphVertexObjects() {
 
        return focalGraphVertexObjects;
    }

    boolean hasFocus() {
 
        // Always true here; GraphFocusVoid overrides it to return false, and hasNoFocus follows
        // that override.
        return true;
    }

    boolean hasNoFocus() {
 
        return !hasFocus();
    }
}
