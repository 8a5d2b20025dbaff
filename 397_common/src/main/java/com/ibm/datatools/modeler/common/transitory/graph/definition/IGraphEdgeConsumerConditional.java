package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a conditional consumer of graph edge structures
public interface IGraphEdgeConsumerConditional {
    boolean consumeGraphEdge(IGraphEdge graphEdge);
}
