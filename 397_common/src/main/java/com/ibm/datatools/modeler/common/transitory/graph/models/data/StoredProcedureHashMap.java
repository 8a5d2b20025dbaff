package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * StoredProcedureHashMap is an instantiable; any intended use outside the process of model creation warrants
 * revisiting in the design of the package.
 * Method Index:
 * 	StoredProcedure get(String name)
 * 	StoredProcedure put(String name, IStateGraphVertexFactory factory)
 * 	StoredProcedure remove(String name)
 * 	void changeKey(String originalName, String newName)
 * 	boolean containsKey(String name)
 * 	void enumerateExistent(IStoredProcedureConsumer consumer)
 * 	void enumerate(IStoredProcedureConsumer consumer)
 */
class StoredProcedureHashMap implements IStoredProcedureHashMapEnumerable
{
	/**
	 * This is required in the constructor.
	 */	
	private StateGraphVertexHashMap stateGraphVertexHashMap;
	
	/**
	 * StoredProcedureHashMap is an instantiable; any use outside the process of model creation warrants
	 * revisiting in the design of the package.
	 */
	StoredProcedureHashMap()
	{
		stateGraphVertexHashMap = new StateGraphVertexHashMap();
	}

	StoredProcedure get(String storedProcedureName)
	{
		// The cast holds because every vertex stored here comes from a factory passed to put,
		// which is expected to build a StoredProcedure.
		return (StoredProcedure)stateGraphVertexHashMap.get(storedProcedureName);
	}
	
	StoredProcedure put(String storedProcedureName, IStateGraphVertexFactory storedProcedureFactory)
	{
		// The factory is handed over rather than a built vertex, so the map decides when the
		// StoredProcedure is actually created.
		return (StoredProcedure)stateGraphVertexHashMap.put(storedProcedureName, storedProcedureFactory);
	}

	StoredProcedure remove(String storedProcedureName)
	{
		return (StoredProcedure)stateGraphVertexHashMap.remove(storedProcedureName);
	}
	
	void changeKey(String originalStoredProcedureName, String newStoredProcedureName)
	{
		stateGraphVertexHashMap.changeKey(originalStoredProcedureName, newStoredProcedureName);
	}

	boolean containsKey(String storedProcedureName)
	{
		// Only existent keys count, so a removed entry still held by the underlying map answers
		// false here.
		return stateGraphVertexHashMap.containsExistentKey(storedProcedureName);
	}
	
	public void enumerateExistent(IStoredProcedureConsumer storedProcedureConsumer)
	{
		// Visits only existent entries; enumerate below also passes through entries that are no
		// longer existent.
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(storedProcedureConsumer));
	}
	
	/* (non-Javadoc)
	 * @see IStoredProcedureHashMapEnumerable#enumerate(IStoredProcedureConsumer)
	 */
	public void enumerate(IStoredProcedureConsumer storedProcedureConsumer)
	{
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(storedProcedureConsumer));
	}


	/**
	 * Narrows each StateGraphVertex to a StoredProcedure so consumers never see the generic vertex
	 * type.
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private IStoredProcedureConsumer storedProcedureConsumer;
		
		private StateGraphVertexConsumerAdapter(IStoredProcedureConsumer storedProcedureConsumer)
		{
			this.storedProcedureConsumer = storedProcedureConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			storedProcedureConsumer.consumeStoredProcedure((StoredProcedure)stateGraphVertex);
		}
	}
}
