/*
 * Base class for graph configurations that hands every focus query and change to one
 * GraphFocusConfiguration it owns. That helper is created in the constructor and starts with no
 * focus; the focus methods replace its state, and defocus resets it. Subclasses supply the
 * construct behaviour.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IGraphVertexConsumer;

abstract class GraphConfiguration implements IGraphConfiguration {
 
    private GraphFocusConfiguration graphFocusConfiguration;

    public GraphConfiguration() {
 
        super();
        this.graphFocusConfiguration = new GraphFocusConfiguration();
    }

    /**
     * Does nothing by default; subclasses override this to run their builders.
     */
    public void construct(IGraphBuilder[] graphBuilders) {
 
    }

    /**
     * With no focus the held array is null, so this throws NullPointerException.
     */
    public IGraphVertex getFocalGraphVertexObject() {
 
        return graphFocusConfiguration.getFocalGraphVertexObject();
    }

    public IGraphVertex[] getFocalGraphVertexObjects() {
 
        return graphFocusConfiguration.getFocalGraphVertexObjects();
    }

    public IGraphVertex[] getFocalGraphVertexObjects(byte focalGraphVertexClass) {
 
        // The class argument is not consulted: all focal vertices are returned.
        return graphFocusConfiguration.getFocalGraphVertexObjects();
    }

    public void enumerateFocalGraphVertexObjects(IGraphVertexConsumer graphVertexConsumer) {
 
        // A null focal array, which is the state before any focus, counts as zero elements, so the
        // consumer is never called.
        for (int j = 0, numberOfFocalObjects = graphFocusConfiguration.getFocalGraphVertexObjects() == null ? 0 : graphFocusConfiguration.getFocalGraphVertexObjects().length; j < numberOfFocalObjects; j++) {
 
            graphVertexConsumer.consumeGraphVertex(graphFocusConfiguration.getFocalGraphVertexObjects()[j]);
        }
    }

    public boolean hasFocus() {
 
        return graphFocusConfiguration.hasFocus();
    }

    public boolean hasNoFocus() {
 
        return graphFocusConfiguration.hasNoFocus();
    }

    public IGraphVertex[] focus() {
 
        return graphFocusConfiguration.focus();
    }

    public void focus(IGraphVertex[] focalGraphVertices) {
 
        graphFocusConfiguration.focus(focalGraphVertices);
    }

    public void focus(IGraphVertex focalGraphVertexObject) {
 
        graphFocusConfiguration.focus(focalGraphVertexObject);
    }

    public byte getFocalGraphVertexClass() {
 
        return graphFocusConfiguration.getFocalGraphVertexClass();
    }

    public byte[] getFocalGraphVertexClasses() {
        
        // The single class comes from GraphFocusConfiguration, which throws RuntimeException, so
        // this method throws before the array is returned.
        byte[] focalGraphVertexClasses = new byte[1];
        focalGraphVertexClasses[0] = graphFocusConfiguration.getFocalGraphVertexClass();
        return focalGraphVertexClasses;
    }

    public void defocus() {
 
        graphFocusConfiguration.defocus();
    }
}
