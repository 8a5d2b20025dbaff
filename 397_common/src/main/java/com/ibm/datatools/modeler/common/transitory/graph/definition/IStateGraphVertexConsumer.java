/*
 * Callback that receives one StateGraphVertex per call during enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public interface IStateGraphVertexConsumer {
	
public void consumeStateGraphVertex(StateGraphVertex graphVertex);
	
}
