package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for graph edge collection structures
public interface IGraphEdgeSetEnumerable {
    void enumerate(IGraphEdgeConsumer graphEdgeConsumer);
    boolean enumerate(IGraphEdgeConsumerConditional graphEdgeConsumer);
}
