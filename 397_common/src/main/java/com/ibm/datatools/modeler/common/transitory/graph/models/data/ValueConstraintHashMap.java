/*
 * Keeps value constraints by name on top of StateGraphVertexHashMap, casting each stored vertex
 * back to ValueConstraint. containsKey and enumerateExistent look only at existent entries, while
 * containsKeyWithAllStates and enumerate see entries in every state. changeKey moves an entry to a
 * new name, and enumeration goes through an adapter that narrows each vertex for an
 * IValueConstraintConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class ValueConstraintHashMap implements IValueConstraintHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
	
	ValueConstraint get(String valueConstraintName)
	{
		return (ValueConstraint)stateGraphVertexHashMap.get(valueConstraintName);
	}
	
	
	/**
	 * The map builds the vertex from the factory; whatever it returns is cast to ValueConstraint.
	 */
	ValueConstraint put(String valueConstraintName, IStateGraphVertexFactory valueConstraintFactory)
	{
		return (ValueConstraint)stateGraphVertexHashMap.put(valueConstraintName, valueConstraintFactory);
	}
	
	
	ValueConstraint remove(String valueConstraintName)
	{
		return (ValueConstraint)stateGraphVertexHashMap.remove(valueConstraintName);
	}
	
	
	/**
	 * True only for an existent entry, whereas containsKeyWithAllStates also counts entries in any
	 * other state.
	 */
	boolean containsKey(String valueConstraintName)
	{
		return stateGraphVertexHashMap.containsExistentKey(valueConstraintName);
	}
	
	
	boolean containsKeyWithAllStates(String valueConstraintName)
	{
		return stateGraphVertexHashMap.containsKey(valueConstraintName);
	}
	
	
	void changeKey(String orginalValueConstraintName, String newValueConstraintName)
	{
		stateGraphVertexHashMap.changeKey(orginalValueConstraintName, newValueConstraintName);
	}
	
	
	public void enumerateExistent(IValueConstraintConsumer valueConstraintConsumer) {
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(valueConstraintConsumer));
	}
	
	
	public void enumerate(IValueConstraintConsumer valueConstraintConsumer) {
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(valueConstraintConsumer));
	}
	
	/**
	 * Casts each vertex to ValueConstraint, so the map must hold only value constraints or
	 * enumeration fails with ClassCastException.
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private IValueConstraintConsumer valueConstraintConsumer;
		
		private StateGraphVertexConsumerAdapter(IValueConstraintConsumer valueConstraintConsumer)
		{
			this.valueConstraintConsumer = valueConstraintConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			valueConstraintConsumer.consumeValueConstraint((ValueConstraint)stateGraphVertex);
		}
	}
}
