/*
 * A configuration whose construct methods do nothing, so no builder is ever called; focus handling
 * is inherited.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public class GraphConfigurationVoid extends GraphConfiguration {
 
	private static final byte GRAPH_CONFIGURATION_VOID_CLASS_DEPTH = 0;

    public void construct(IGraphBuilder graphBuilder) {
 
    }

    public void construct(IGraphBuilder[] graphBuilder) {
 
    }
}
