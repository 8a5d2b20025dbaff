/*
 * Adds a commit flag and a pool of states to a directed graph, so its vertices can tell setup-time
 * changes from later ones. Before commitInitialState, new vertices start in the initial state and
 * modifications keep that state; afterwards new vertices start as added and modifications become
 * modified. Commit and reset walk every vertex, and each must be a StateGraphVertex for their
 * casts to hold.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IState;
import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IStatePool;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IStateGraphVisitor;

public abstract class StateGraph 
	extends DirectedGraph 
    implements IStateGraph {

protected StateGraph(IStatePool statePool) {
		
    super();
    this.statePool = statePool; 
		
}
	
protected StateGraph(IStatePool statePool, IGraphConfiguration graphConfiguration) {
		
	super(graphConfiguration);
    this.statePool = statePool;
		
}

/**
 * Used by the StateGraphVertex constructors for both the current and the baseline state: the
 * pool's added state once committed, else its initial state.
 */
IState getConstructedVertexState() {

    if (isInitialStateCommitted) {
        return statePool.getStateAdded();
    } else {
        return statePool.getStateInitial();
    }

}

IState getStateAdded() {
    return statePool.getStateAdded();
} 
    
IState getStateInitial() {
    return statePool.getStateInitial();
}

/**
 * Before commit this returns the initial state, so modified() on a vertex leaves it initial during
 * setup.
 */
IState getStateModified() {

    if (isInitialStateCommitted) {
        return statePool.getStateModified();
    } else {
        return statePool.getStateInitial();
    }
	
}

IState getStateRemoved() {
    return statePool.getStateRemoved();
} 
          
IState getStateVoid() {
    return statePool.getStateVoid();
} 

public boolean isInitialStateCommitted() {
   return isInitialStateCommitted;    
} 

public void commitInitialState() {
        
     isInitialStateCommitted = true;

     enumerateGraphVertexSet(new IGraphVertexConsumer() {
        public void consumeGraphVertex(IGraphVertex vertex) {
             ((StateGraphVertex) vertex).commitInitialState();
       } 
     });
 
} 
   
public void resetInitialState() {
      
     // The commit flag is left as it is; resetInitialStateCommitted clears it separately.
     enumerateGraphVertexSet(new IGraphVertexConsumer() {
        public void consumeGraphVertex(IGraphVertex vertex) {
            ((StateGraphVertex) vertex).resetInitialState();
        }
     });
        
}
   
public void resetInitialStateCommitted() {
     isInitialStateCommitted = false;
} 

public void accept(IStateGraphVisitor visitor) {
	
}
   
 private boolean isInitialStateCommitted;
private IStatePool statePool;

}
