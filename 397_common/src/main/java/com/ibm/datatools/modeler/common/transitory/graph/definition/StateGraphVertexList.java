/*
 * Public class with no fields or methods.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

public class StateGraphVertexList {
    	
}
