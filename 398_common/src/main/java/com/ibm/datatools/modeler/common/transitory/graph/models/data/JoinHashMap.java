/*
 * Keeps joins by name in a state graph vertex map and casts each vertex it returns to Join.
 * Lookups, puts, removals and key changes go straight to the underlying map. Enumeration wraps the
 * caller's join consumer in an adapter that casts each vertex before handing it on. The map must
 * therefore hold only Join vertices, or a ClassCastException follows.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class JoinHashMap implements IJoinHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

	  Join get(String joinName) {
	    return (Join)this.stateGraphVertexHashMap.get(joinName);
	  }

	  Join put(String joinName, IStateGraphVertexFactory joinFactory) {
	    return (Join)this.stateGraphVertexHashMap.put(joinName, joinFactory);
	  }

	  Join remove(String joinName) {
	    return (Join)this.stateGraphVertexHashMap.remove(joinName);
	  }

	  /**
	   * Moves the entry from the original join name to the new one inside the map.
	   */
	  void changeKey(String originalJoinName, String newJoinName) {
	    this.stateGraphVertexHashMap.changeKey(originalJoinName, newJoinName);
	  }
	  
	  boolean containsKey(String joinName) {
	    // Uses containsExistentKey rather than a plain key check.
	    return this.stateGraphVertexHashMap.containsExistentKey(joinName);
	  }
	  
	  public void enumerateExistent(IJoinConsumer joinConsumer) {
		  this.stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(joinConsumer));
	  }
	  
	  public void enumerate(IJoinConsumer joinConsumer) {
		  this.stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(joinConsumer));
	  }
	  
  private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
  {
    private IJoinConsumer joinConsumer;
    
    private StateGraphVertexConsumerAdapter(IJoinConsumer joinConsumer)
    {
      this.joinConsumer = joinConsumer;
    }
    
    public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
      // The cast fails if the map holds any vertex that is not a Join.
      this.joinConsumer.consumeJoin((Join)stateGraphVertex);
    }
  }
}
