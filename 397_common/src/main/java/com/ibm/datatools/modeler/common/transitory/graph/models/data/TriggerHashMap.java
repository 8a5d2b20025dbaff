/*
 * Keeps triggers by name in a StateGraphVertexHashMap and casts each value it returns to Trigger,
 * so only Trigger entries may be stored. Lookup, removal, renaming and enumeration all delegate to
 * the backing map, and enumeration wraps the caller's consumer in an adapter.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * Type-safe map of Trigger objects keyed by name, backed by a
 * StateGraphVertexHashMap.
 */

class TriggerHashMap implements ITriggerHashMapEnumerable {

	private StateGraphVertexHashMap stateGraphVertexHashMap;

	TriggerHashMap() {
		stateGraphVertexHashMap = new StateGraphVertexHashMap();
	}

	Trigger get(String name) {
		return (Trigger) stateGraphVertexHashMap.get(name);
	}
	
	/**
	 * Takes a factory rather than a Trigger; the vertex the backing map returns is cast to
	 * Trigger.
	 */
	Trigger put(String name, IStateGraphVertexFactory stateGraphVertextFactory) {
		return (Trigger) stateGraphVertexHashMap.put(name, stateGraphVertextFactory);
	}
	
	Trigger remove(String name) {
		return (Trigger) stateGraphVertexHashMap.remove(name);
	}
	
	void changeKey(String originalName, String newName) {
		stateGraphVertexHashMap.changeKey(originalName, newName);
	}
	
	/**
	 * Uses containsExistentKey, so only keys the backing map reports as existent count.
	 */
	boolean containsKey(String name) {
		return stateGraphVertexHashMap.containsExistentKey(name);
	}
	
	public void enumerateExistent(ITriggerConsumer consumer) {
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(consumer));
	}
	
	public void enumerate(ITriggerConsumer consumer) {
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(consumer));
	}
	
	/**
	 * Casts each visited vertex to Trigger and forwards it to the trigger consumer.
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer {
		
		private ITriggerConsumer triggerConsumer;

		private StateGraphVertexConsumerAdapter(ITriggerConsumer triggerConsumer) {
			this.triggerConsumer = triggerConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
			triggerConsumer.consumeTrigger((Trigger) stateGraphVertex);
		}
		
	}

}
