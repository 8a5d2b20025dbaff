/*
 * A single build step that creates the focal vertices;
 * GraphConfigurationFocusClassToBottomResolvingReferences calls it from construct.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IGraphBuilder {

	void buildFocalVertices();
}
