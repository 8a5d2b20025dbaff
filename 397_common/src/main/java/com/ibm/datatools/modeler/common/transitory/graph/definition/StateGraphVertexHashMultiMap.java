/*
 * Maps names to state graph vertices where one name may hold several: each hashtable value is a
 * single StateGraphVertex or a List of them, and enumerate, containsExistentKey, enumerateKey and
 * changeKey check which before casting. put always creates a new vertex, turning a single entry
 * into a list on the second put for that name. Removal only marks vertices, while removeReference
 * and putReference drop or replace the whole entry.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractHashMultiMap;
import com.ibm.datatools.modeler.common.utilities.collections.IObjectConsumer;

import java.util.Iterator;
import java.util.List;

public class StateGraphVertexHashMultiMap
    extends AbstractHashMultiMap
    implements IStateGraphVertexHashMapEnumerable {
   
/**
 * Example: a first put("t", f) stores vertex v1 alone; a second builds a list of v1 and v2 through
 * createList; a third appends v3. The new vertex is returned each time.
 */
public StateGraphVertex put(String stateGraphVertexName, IStateGraphVertexFactory stateGraphVertexFactory) {

    StateGraphVertex stateGraphVertex = stateGraphVertexFactory.createStateGraphVertex();

    if (containsKey(stateGraphVertexName)) {
        if (keyContainsList(stateGraphVertexName)) {
            List list = (List) get(stateGraphVertexName);
            list.add(stateGraphVertex);
        } else {
            List list = createList(get(stateGraphVertexName), stateGraphVertex);
            put(stateGraphVertexName, list);
        }
    } else {
        put(stateGraphVertexName, stateGraphVertex);
    }
    
    return stateGraphVertex;
        
}

    /**
     * Matches stored values only, so a vertex held inside a list is not found.
     */
    public boolean contains(StateGraphVertex stateGraphVertex) {
        return hashtable.contains(stateGraphVertex);
    }

    public boolean containsKey(String stateGraphVertexName) {
        return hashtable.containsKey(stateGraphVertexName);
    }
    
    /**
     * True when any vertex under the name is existent, whether stored alone or in a list.
     */
    public boolean containsExistentKey(String stateGraphVertexName) {
	
        if (containsKey(stateGraphVertexName)) {
        	if (keyContainsList(stateGraphVertexName)) {
        		Iterator iterator = ((List) get(stateGraphVertexName)).iterator();
        		while (iterator.hasNext()) {
        			if (((StateGraphVertex) iterator.next()).isExistent()) {
        				return true;
        			}
        		}
        	} else if (((StateGraphVertex) get(stateGraphVertexName)).isExistent()) {
                return true;
            }
        }
	
        return false;
    }
    
	private void put(String stateGraphVertexName, List list) {
		hashtable.put(stateGraphVertexName, list);
	}

	private void put(String stateGraphVertexName, StateGraphVertex stateGraphVertex) {
		hashtable.put(stateGraphVertexName, stateGraphVertex);
	}
	
public void enumerate(IStateGraphVertexConsumer stateGraphVertexConsumer, byte[] stateToExclude) {
	
	enumerate(new IObjectConsumer() {
		public void consume(Object object) {

			// A non-vertex value is taken to be a List and its items go back through consume, so
			// each listed vertex gets the same state filter.
			if (object instanceof StateGraphVertex) {
				StateGraphVertex stateGraphVertex = (StateGraphVertex) object;
				byte currentState = stateGraphVertex.getState();
                
           		for (byte i = 0; i < stateToExclude.length; ++i) {                
		           	if (currentState == stateToExclude[i]) {
		       		    return; // skip vertices in an excluded state
		           	}
           		}

				stateGraphVertexConsumer.consumeStateGraphVertex(stateGraphVertex);
			} else {
				Iterator iterator = ((List) object).iterator();
				
				while (iterator.hasNext()) {
					consume(iterator.next());
				}
			}
		}
	});

}

public void enumerate(IStateGraphVertexConsumer stateGraphVertexConsumer) {
	enumerate(stateGraphVertexConsumer, new byte[0]);
}

/**
 * Passes every vertex under the key to the consumer with no state filter, so removed and void
 * vertices are included.
 */
public void enumerateKey(String key, IStateGraphVertexConsumer stateGraphVertexConsumer) {
	
	if(keyContainsList(key)) {
		List list = (List) get(key);
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			stateGraphVertexConsumer.consumeStateGraphVertex((StateGraphVertex) iterator.next());
		}
	} else {
		StateGraphVertex stateGraphVertex = (StateGraphVertex) get(key);
		stateGraphVertexConsumer.consumeStateGraphVertex(stateGraphVertex);
	}
	
}

public void enumerateExistent(IStateGraphVertexConsumer stateGraphVertexConsumer) {
	enumerate(stateGraphVertexConsumer, new byte[]{3, 4});
}

public void changeKey(String originalKey, String newKey) {
	
	// Moves the value, single or list, to newKey, overwriting whatever was stored there.
	if(keyContainsList(originalKey)) {
		List list = (List) get(originalKey);
		hashtable.remove(originalKey);
		put(newKey, list);
	} else {
		StateGraphVertex stateGraphVertex = (StateGraphVertex) get(originalKey);
		hashtable.remove(originalKey);
		put(newKey, stateGraphVertex);
	}
}

public boolean isEmpty() {
    return hashtable.isEmpty();
}

public boolean isNotEmpty() {
	return !isEmpty();
}

/**
 * Leaves the map untouched and marks the vertex removed, which spreads to adjacent directed
 * vertices; null is returned as is.
 */
public StateGraphVertex remove(StateGraphVertex stateGraphVertex) {
	
	if (stateGraphVertex != null) {
	    stateGraphVertex.removed();
	}
	
    return stateGraphVertex;
}

public StateGraphVertex removeReference(StateGraphVertex directingStateGraphVertex, 
	StateGraphVertex directedStateGraphVertex, String directedStateGraphVertexName) {
    directingStateGraphVertex.removeGraphEdgeTo(directedStateGraphVertex);
    // Drops the whole entry, including any other vertices listed under the name; returns null when
    // that entry was a list or absent.
    Object removed = hashtable.remove(directedStateGraphVertexName);
    return removed instanceof StateGraphVertex ? (StateGraphVertex) removed : null;
}

public StateGraphVertex putReference(StateGraphVertex directingStateGraphVertex, 
	StateGraphVertex directedStateGraphVertex, String directedStateGraphVertexName) {
    directedStateGraphVertex.addGraphEdgeFrom(directingStateGraphVertex);
    // Replaces even a list with the single directed vertex; the previous value is returned only
    // when it was one vertex.
    Object previous = hashtable.put(directedStateGraphVertexName, directedStateGraphVertex);
    return previous instanceof StateGraphVertex ? (StateGraphVertex) previous : null;
}

    /**
     * Returns the raw value, a StateGraphVertex or a List, for callers to check.
     */
    public Object get(String stateGraphVertexName) {
        return hashtable.get(stateGraphVertexName);
    }

}
