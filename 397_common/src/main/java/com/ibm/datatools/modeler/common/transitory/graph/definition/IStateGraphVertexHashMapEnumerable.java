/*
 * Lets a vertex collection feed each StateGraphVertex it holds to a consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public interface IStateGraphVertexHashMapEnumerable {

public void enumerate(IStateGraphVertexConsumer stateGraphVertexConsumer);

}
