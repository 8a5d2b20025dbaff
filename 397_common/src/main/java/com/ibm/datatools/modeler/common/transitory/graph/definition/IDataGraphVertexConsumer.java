package com.ibm.datatools.modeler.common.transitory.graph.definition;

// Interface for a consumer of data graph vertices
public interface IDataGraphVertexConsumer {
    void consume(IDataGraphVertex dataGraphVertex);
}
