/*
 * Lets a configuration run graph building with a set of builders.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

public interface IAcceptGraphBuilder {
 
    void construct(IGraphBuilder[] graphBuilders);
}
