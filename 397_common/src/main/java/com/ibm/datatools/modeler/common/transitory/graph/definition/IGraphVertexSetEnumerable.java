package com.ibm.datatools.modeler.common.transitory.graph.definition;

/**
 * A source of vertices that can be enumerated either fully or until the consumer asks to stop.
 */
public interface IGraphVertexSetEnumerable {

public void enumerate(IGraphVertexConsumer graphVertexConsumer);

/* 
 * Stop enumerating GraphVertex if consumeGraphVertex returns
 * false or if there are no more remaining GraphVertexs to
 * continue on to. 
 */
public boolean enumerate(IGraphVertexConsumerConditional graphVertexConsumer);

}
