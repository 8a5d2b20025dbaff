/*
 * Maps names to state graph vertices through the inherited hashtable, one vertex per name. Putting
 * a known name re-adds its vertex instead of replacing it, and remove only marks the vertex
 * removed, so its entry stays; removeReference and changeKey drop keys. Enumeration can skip
 * vertices by state byte.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractHashMap;
import com.ibm.datatools.modeler.common.utilities.collections.IObjectConsumer;

public class StateGraphVertexHashMap
    extends AbstractHashMap
    implements IStateGraphVertexHashMapEnumerable {
    
public StateGraphVertex get(String stateGraphVertexName) {
    return (StateGraphVertex) hashtable.get(stateGraphVertexName);
}

/**
 * Example: put("a", f) on an empty map creates a vertex through f and stores it; a second put("a",
 * f) leaves f unused and calls added() on the stored vertex, which can restore it from removed.
 */
public StateGraphVertex put(String stateGraphVertexName, IStateGraphVertexFactory stateGraphVertexFactory) {
       
    StateGraphVertex stateGraphVertex = null;

    if (containsKey(stateGraphVertexName)) {
        stateGraphVertex = get(stateGraphVertexName);
        stateGraphVertex.added();
    } else {
        stateGraphVertex = stateGraphVertexFactory.createStateGraphVertex();
        put(stateGraphVertexName, stateGraphVertex);
    }
    
    return stateGraphVertex;
        
}

/**
 * The entry stays, so containsKey remains true while containsExistentKey follows the vertex's
 * isExistent; removed() also spreads to adjacent directed vertices.
 */
public StateGraphVertex remove(String stateGraphVertexName) {

    StateGraphVertex stateGraphVertex = get(stateGraphVertexName);
    
    stateGraphVertex.removed();
    
    return stateGraphVertex;
   
}

/**
 * Adds the edge from the directing vertex, then stores the directed vertex under the name,
 * replacing any entry there without calling added(); returns the replaced vertex.
 */
public StateGraphVertex putReference(StateGraphVertex directingStateGraphVertex, 
	StateGraphVertex directedStateGraphVertex, String directedStateGraphVertexName) {
    directedStateGraphVertex.addGraphEdgeFrom(directingStateGraphVertex);
    return (StateGraphVertex) hashtable.put(directedStateGraphVertexName, directedStateGraphVertex);
}

/*
 * Removes the directed graph edge from directingStateGraphVertex to directedStateGraphVertex
 * and removes the entry for directedStateGraphVertexName.
 */
public StateGraphVertex removeReference(StateGraphVertex directingStateGraphVertex, 
	StateGraphVertex directedStateGraphVertex, String directedStateGraphVertexName) {
    // Unlike remove, this drops the entry and does not mark the vertex removed.
    directingStateGraphVertex.removeGraphEdgeTo(directedStateGraphVertex);
    return (StateGraphVertex) hashtable.remove(directedStateGraphVertexName);
}

    public boolean containsKey(String stateGraphVertexName) {
        return hashtable.containsKey(stateGraphVertexName);
    }
    
    public boolean containsExistentKey(String stateGraphVertexName) {
	
        if (containsKey(stateGraphVertexName)) {
            if (get(stateGraphVertexName).isExistent()) {
                return true;
            }
        }

        return false;
    }
    
    public boolean contains(StateGraphVertex stateGraphVertex) {
        return hashtable.contains(stateGraphVertex);
    }
    
    /**
     * Whatever was stored under newKey is overwritten; the vertex keeps its state.
     */
    public void changeKey(String originalKey, String newKey) {
    	StateGraphVertex stateGraphVertex = get(originalKey);
    	hashtable.remove(originalKey);
    	put(newKey, stateGraphVertex);
    }
    
    /**
     * Removed vertices keep their entries, so the map stays non-empty while any remain.
     */
    public boolean isEmpty() {
        return hashtable.isEmpty();
    }
    
    public boolean isNotEmpty() {
    	return !isEmpty();
    }

	private StateGraphVertex put(String stateGraphVertexName, StateGraphVertex stateGraphVertex) {
		return (StateGraphVertex) hashtable.put(stateGraphVertexName, stateGraphVertex);
	}

/**
 * Each object is cast to StateGraphVertex and passed on unless its state byte appears in
 * stateToExclude.
 */
public void enumerate(IStateGraphVertexConsumer stateGraphVertexConsumer, byte[] stateToExclude) {

        enumerate(new IObjectConsumer() {
            public void consume(Object object) {

                StateGraphVertex stateGraphVertex = (StateGraphVertex) object;
                byte currentState = stateGraphVertex.getState();
                
                for (byte i = 0; i < stateToExclude.length; ++i) {
                	
                	if (currentState == stateToExclude[i]) {
        		        return; // skip vertices in an excluded state
                	}
                }

            	stateGraphVertexConsumer.consumeStateGraphVertex(stateGraphVertex);
            }
        });
	
}

public void enumerate(IStateGraphVertexConsumer stateGraphVertexConsumer) {
	// An empty exclusion array lets every vertex through.
	enumerate(stateGraphVertexConsumer, new byte[0]);
}

public void enumerateExistent(IStateGraphVertexConsumer stateGraphVertexConsumer) {
	enumerate(stateGraphVertexConsumer, new byte[]{3, 4});
}

}
