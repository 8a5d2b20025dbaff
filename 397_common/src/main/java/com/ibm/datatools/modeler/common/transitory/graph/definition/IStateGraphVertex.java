/*
 * Graph vertex that carries a change state and can be forced into a given state, told of
 * modification or removal, reset or committed against its initial state, and flagged as blocking
 * direct action.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IState;

public interface IStateGraphVertex extends IState, IDirectedGraphVertex {

public void forceToAdded();

public void forceToModified();

public void forceToVoid();

public void forceToRemoved();

public boolean isDirectActionNotBlocked();

public void modified();

public void removed();

public void resetInitialState();

public void setAsDirectActionBlocked();

public void setAsDirectActionNotBlocked();

public void setDirectActionBlocked(boolean blocked);

public boolean stateChanged();

public void commitInitialState();

}
