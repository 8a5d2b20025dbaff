/*
 * Base class for the mediation visitors, giving subclasses one final helper that clears a vertex's
 * initial state through resetInitialState.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelVisitor;

abstract class DataModelTransitoryPersistentMediationVisitor extends DataModelVisitor {

    final void resetState(IStateGraphVertex stateGraphVertex)
    {
    	stateGraphVertex.resetInitialState();
    }
}
