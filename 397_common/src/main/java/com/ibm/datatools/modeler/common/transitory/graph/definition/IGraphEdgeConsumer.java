package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a consumer of graph edge structures
public interface IGraphEdgeConsumer {
    void consumeGraphEdge(IGraphEdge graphEdge);
}
