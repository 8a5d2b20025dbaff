/*
 * Builds a graph by calling buildFocalVertices on a builder, leaving all focus handling to
 * GraphConfiguration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public class GraphConfigurationFocusClassToBottomResolvingReferences extends GraphConfiguration {
 
    public void construct(IGraphBuilder graphBuilder) {

        graphBuilder.buildFocalVertices();
    }

    // Only the first builder is used.
    public void construct(IGraphBuilder[] graphBuilder) {

        // An empty array throws ArrayIndexOutOfBoundsException here.
        graphBuilder[0].buildFocalVertices();
    }
}
