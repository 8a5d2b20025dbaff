/*
 * Tracks a vertex's change state as two IState references from the owning StateGraph: the current
 * state and the baseline it is compared with. added(), modified() and removed() move the current
 * state, and removal also reaches adjacent directed vertices. resetInitialState rebases the
 * baseline, and each force method rebases and then jumps to a target state. The typed stateChanged
 * overloads compare two values and call modified() when they differ.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IState;

public abstract class StateGraphVertex 
    extends DirectedGraphVertex 
    implements IStateGraphVertex {

public boolean isAdded() {
    return state.isAdded();
}

public boolean isInitial() {
    return state.isInitial();
}

public boolean isModified() {
    return state.isModified();
}

public boolean isRemoved() {
    return state.isRemoved();
}

public boolean isVoid() {
    return state.isVoid();
}

public boolean isExistent() {
    return state.isExistent();
}

/**
 * Both fields start as the graph's constructed state: initial before the graph commits, added
 * after.
 */
protected StateGraphVertex(StateGraph owningStateGraph) {
    super(owningStateGraph);
    state = initialState = owningStateGraph.getConstructedVertexState();
}

protected StateGraphVertex(StateGraph owningStateGraph, StateGraphVertex[] guardianStateGraphVertices) {
	
   super(owningStateGraph, guardianStateGraphVertices);

    state = initialState = owningStateGraph.getConstructedVertexState();
}

/**
 * Compares references, not equals, so this is true only when the current IState object differs
 * from the baseline object.
 */
public boolean stateChanged() {

   if (state != initialState) {
       return true;
   }

   return false;

}

/**
 * Void has no branch and stays void. Example: a removed vertex becomes void and a modified one
 * initial; the baseline is then set equal, so stateChanged() returns false.
 */
public void resetInitialState() {
    
  if (isAdded() || isModified() || isInitial()) {  // added, modified and initial revert to initial
      state = getOwningStateGraph()
              .getStateInitial();
  } else if (isRemoved()) {    // removed reverts to void
			state = getOwningStateGraph().getStateVoid();
  }

  initialState = state;

}

public void commitInitialState() {

}

/**
 * A removed or initial vertex returns to its baseline, undoing a removal; any other state becomes
 * added. Example: baseline initial, state removed, added() gives initial.
 */
public void added() {
    
    if (state.isRemoved() || state.isInitial()) {
        state = initialState;
    } else {
        state = getOwningStateGraph().getStateAdded();
    }
    
}
    
/**
 * Initial and modified take the graph's modified state, which stays initial until the graph
 * commits.
 */
public void modified() {
        
	if (state.isAdded() || state.isRemoved() || state.isVoid()) {
		return;
	} else {
        state = getOwningStateGraph().getStateModified();
	}
}

public boolean isDirectActionNotBlocked() {
    return !directActionBlocked;
}

public void setAsDirectActionNotBlocked() {
    setDirectActionBlocked(false);
}

public void setAsDirectActionBlocked() {
    setDirectActionBlocked(true);        
} 

public void setDirectActionBlocked(boolean trueOrFalse) {
    directActionBlocked = trueOrFalse;        
} 
    
/**
 * Returns whether modified() was called, not whether the state moved; an added vertex still yields
 * true.
 */
private boolean modified(boolean stateChanged) {
    
 	boolean modifiedStateSet = false;
	    
    if (stateChanged) {
     	modified();
     	modifiedStateSet = true;
	}        

    return modifiedStateSet;
        
}

/**
 * Rebasing first makes the baseline initial or void, so the forced state counts as a change unless
 * it equals that baseline.
 */
public void forceToAdded() {
    resetInitialState();

    state = getOwningStateGraph().getStateAdded();
} 

public void forceToModified() {
    resetInitialState();

    state = getOwningStateGraph().getStateModified();
} 

public void forceToVoid() {
    resetInitialState();

    state = getOwningStateGraph().getStateVoid();
} 

public void forceToRemoved() {
    resetInitialState();

    state = getOwningStateGraph().getStateRemoved();
} 

private boolean isNonExistent() {
    return !isExistent();
} 

/**
 * A removed or void vertex is left as it is and does not propagate again, so cycles of directed edges end.
 */
public void removed() {

    if (!state.isRemoved() && !state.isVoid()) {

        if (state.isAdded()) {
            state = getOwningStateGraph().getStateVoid();
        } else if (state.isInitial()) {
            state = getOwningStateGraph().getStateRemoved();
        } else if (state.isModified()) {
            if (initialState.isInitial()) {
                state = getOwningStateGraph().getStateRemoved();
            } else {
                state = getOwningStateGraph().getStateVoid();
            }
        }

        // Removal propagates to the adjacent directed vertices
        enumerateAdjacentDirectedGraphVertexSet(new IDirectedGraphVertexConsumer() {
            // The callback casts each adjacent vertex to StateGraphVertex, so every one must be
            // one or a ClassCastException is thrown.
            @Override
            public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {        
                ((StateGraphVertex) directedGraphVertex).removed();
            }
        });
    }
} 

/**
 * owningGraph is inherited; the constructors pass a StateGraph to super, which this cast relies
 * on.
 */
private StateGraph getOwningStateGraph() {  // Essentially a cast
	return (StateGraph) owningGraph;
}

public boolean stateChanged(byte referenceByteState, byte newByteState) {
	return modified(referenceByteState != newByteState);
}

public boolean stateChanged(int referenceIntegerState, int newIntegerState) {
	return modified(referenceIntegerState != newIntegerState);
}

/**
 * A null reference is read as an empty string, so a null new value always counts as a change; for
 * example (null, null) calls modified().
 */
public boolean stateChanged(String referenceStringState, String newStringState) {
	
    if (referenceStringState == null) {
        referenceStringState = "";
    }
	return modified(!referenceStringState.equals(newStringState) );
    
}

/**
 * XOR is true exactly when the two flags differ.
 */
public boolean stateChanged(boolean referenceBooleanState, boolean newBooleanState) {
	return modified(referenceBooleanState ^ newBooleanState);
}

/**
 * A null reference always counts as changed, and other values compare by identity, so two equal
 * but distinct objects also count as changed.
 */
public boolean stateChanged(Object referenceObjectState, Object newObjectState) {	
	return modified((referenceObjectState == null) || !(referenceObjectState == newObjectState));
}  

public byte getState() {
    return state.getState();
}

public String toString() {   
    return super.toString() + " -- " + state.toString();    	
}

/**
 * A null vertex counts as not existent.
 */
protected boolean isExistent(IStateGraphVertex stateGraphVertex) {
	
	if (stateGraphVertex != null) {
		if (stateGraphVertex.isExistent()) {
			return true;
		}
	}

	return false;
}

private boolean directActionBlocked = false;
protected IState initialState;
protected IState state;
}
