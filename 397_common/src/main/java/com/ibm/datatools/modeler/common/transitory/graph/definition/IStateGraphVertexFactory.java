/*
 * Supplies new StateGraphVertex instances to the vertex maps' put methods.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public interface IStateGraphVertexFactory {
	
public StateGraphVertex createStateGraphVertex();
	
}
