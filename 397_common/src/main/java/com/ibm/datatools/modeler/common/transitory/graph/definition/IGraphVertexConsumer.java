/*
 * Callback that receives one graph vertex per call during enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public interface IGraphVertexConsumer {
	
public void consumeGraphVertex(IGraphVertex graphVertex);
	
}
