/*
 * Unchecked exception the graph classes throw, for example when an edge is asked about a vertex it
 * does not join.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

class GraphUncheckedException extends RuntimeException { 

    //----------------------------------------------------------
    // Constructor methods
    //----------------------------------------------------------

    GraphUncheckedException() {
        super();
    }

    GraphUncheckedException(String details) {
        super(details);
    }
}
