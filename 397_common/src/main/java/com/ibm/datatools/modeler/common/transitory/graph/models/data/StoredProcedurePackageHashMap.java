package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * StoredProcedurePackageHashMap is an instantiable; any intended use outside the process of model creation warrants
 * revisiting in the design of the package.
 * Method Index:
 * 	StoredProcedurePackage get(String name)
 * 	StoredProcedurePackage put(String name, IStateGraphVertexFactory iStateGraphVertexFactory)
 * 	StoredProcedurePackage remove(String name)
 * 	void changeKey(String originalName, String newName)
 * 	boolean containsKey(String name)
 * 	boolean isNotEmpty()
 * 	void enumerate(IStoredProcedurePackageConsumer storedProcedurePackageConsumer)
 * 	void enumerateExistent(IStoredProcedurePackageConsumer storedProcedurePackageConsumer)
 */
class StoredProcedurePackageHashMap implements IStoredProcedurePackageHashMapEnumerable
{
	/**
	 * This is required in the constructor.
	 */	
	private StateGraphVertexHashMap stateGraphVertexHashMap;
	
	/**
	 * StoredProcedurePackageHashMap is an instantiable; any intended use outside the process of model creation warrants
	 * revisiting in the design of the package.
	 */
	StoredProcedurePackageHashMap()
	{
		stateGraphVertexHashMap = new StateGraphVertexHashMap();
	}

	StoredProcedurePackage get(String storedProcedurePackageName)
	{
		// The cast relies on every factory passed to put producing a StoredProcedurePackage.
		return (StoredProcedurePackage)stateGraphVertexHashMap.get(storedProcedurePackageName);
	}
	
	StoredProcedurePackage put(String storedProcedurePackageName, IStateGraphVertexFactory storedProcedurePackageFactory)
	{
		// The vertex is built by the supplied factory when the map creates it, not by the caller.
		return (StoredProcedurePackage)stateGraphVertexHashMap.put(storedProcedurePackageName, storedProcedurePackageFactory);
	}

	StoredProcedurePackage remove(String storedProcedurePackageName)
	{
		return (StoredProcedurePackage)stateGraphVertexHashMap.remove(storedProcedurePackageName);
	}
	
	void changeKey(String originalStoredProcedurePackageName, String newStoredProcedurePackageName)
	{
		stateGraphVertexHashMap.changeKey(originalStoredProcedurePackageName, newStoredProcedurePackageName);
	}

	boolean containsKey(String storedProcedurePackageName)
	{
		// A name whose entry has been removed but is still tracked reports false.
		return stateGraphVertexHashMap.containsExistentKey(storedProcedurePackageName);
	}
	
	boolean isNotEmpty()
	{
		return stateGraphVertexHashMap.isNotEmpty();
	}
	
	/**
	 * Marks every existent package as modified; entries that are no longer existent are skipped.
	 */
	void modified()
	{
		stateGraphVertexHashMap.enumerateExistent(new IStateGraphVertexConsumer()
		{
			public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
			{
				stateGraphVertex.modified();
			}	
		});
	}
	
	public void enumerateExistent(IStoredProcedurePackageConsumer storedProcedurePackageConsumer)
	{
		// Only existent packages reach the consumer, unlike enumerate below.
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(storedProcedurePackageConsumer));
	}

	public void enumerate(IStoredProcedurePackageConsumer storedProcedurePackageConsumer)
	{
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(storedProcedurePackageConsumer));
	}

	/**
	 * Casts each vertex to StoredProcedurePackage before handing it to the package-typed consumer.
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private IStoredProcedurePackageConsumer storedProcedurePackageConsumer;
		
		private StateGraphVertexConsumerAdapter(IStoredProcedurePackageConsumer storedProcedurePackageConsumer)
		{
			this.storedProcedurePackageConsumer = storedProcedurePackageConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			storedProcedurePackageConsumer.consumeStoredProcedurePackage((StoredProcedurePackage)stateGraphVertex);
		}
	}
}
