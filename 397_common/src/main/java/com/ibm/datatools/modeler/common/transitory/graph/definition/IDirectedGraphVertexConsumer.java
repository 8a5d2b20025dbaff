package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a consumer of directed graph vertices
public interface IDirectedGraphVertexConsumer {
    void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex);
}
