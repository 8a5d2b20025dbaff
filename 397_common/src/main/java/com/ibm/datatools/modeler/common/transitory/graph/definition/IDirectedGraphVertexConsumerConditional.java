package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a conditional consumer of directed graph vertices
public interface IDirectedGraphVertexConsumerConditional {
    boolean consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex);
}
