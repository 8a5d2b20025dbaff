package com.ibm.datatools.modeler.common.transitory.graph.definition;

/**
 * Callback for a stoppable enumeration, where the return value decides whether to go on.
 */
public interface IGraphVertexConsumerConditional {
	

/* 
 * Consume the IGraphVertex indicated by the graphVertex parameter.
 *  
 * Continue enumerating onto next graph vertex if true is returned. 
 * If false is returned then stop enumerating.
 */
public boolean consumeGraphVertex(IGraphVertex graphVertex);
	
}
