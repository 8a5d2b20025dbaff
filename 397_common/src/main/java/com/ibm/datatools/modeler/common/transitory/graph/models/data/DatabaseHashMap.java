package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * Object type specialized {@link StateGraphVertexHashMap} for {@link Database} model objects. Contains the embedded
 * {@link StateGraphVertexHashMap} to deepen encapsulation behind method wrapping. These methods restrict the specific values
 * returned to Database model objects.
 */
class DatabaseHashMap implements IDatabaseHashMapEnumerable
{
	/** stateGraphVertexHashMap is the nested {@link StateGraphVertexHashMap} to delegate Database collection functionality to */
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

	/**
	 * Looks up a database within this state graph model object.
	 *
	 * @param databaseName name of the database to look up
	 * @return found database
	 */
	Database get(String databaseName)
	{
		return (Database) stateGraphVertexHashMap.get(databaseName);
	}

	/**
	 * Adds a database to this state graph model object with the specified database name and the specified factory creates the
	 * Database.
	 *
	 * @param databaseName name of the database to add
	 * @param databaseFactory factory to create the database
	 * @return the database stored for the specified database name
	 */
	Database put(String databaseName, IStateGraphVertexFactory databaseFactory)
	{
		return (Database) stateGraphVertexHashMap.put(databaseName, databaseFactory);
	}

	/**
	 * Removes a database within this state graph model object.
	 *
	 * @param databaseName name of the database to remove
	 * @return removed database
	 */
	Database remove(String databaseName)
	{
		return (Database) stateGraphVertexHashMap.remove(databaseName);
	}

	/**
	 * Returns flag of whether the database key is contained in this state graph model object.
	 *
	 * @param databaseName db name to find
	 * @return flag of whether the database key is contained in this state graph model object
	 */
	boolean containsKey(String databaseName)
	{
		// Only keys whose entries exist count here, which may differ from what get returns for the
		// same name.
		return stateGraphVertexHashMap.containsExistentKey(databaseName);
	}

	/**
	 * Changes the key for the entry with the specified original database name to the specified database name.
	 *
	 * @param originalDatabaseName Original database name for the entry that needs a key change
	 * @param newDatabaseName New database name for the entry to change to
	 */
	void changeKey(String originalDatabaseName, String newDatabaseName)
	{
		stateGraphVertexHashMap.changeKey(originalDatabaseName, newDatabaseName);
	}

	/**
	 * Enumerates the database hash map, passing each existent Database into the specified Database consumer.
	 *
	 * @param databaseConsumer Caller imposed consumer to consume each Database
	 */
	public void enumerateExistent(IDatabaseConsumer databaseConsumer)
	{
		// enumerateExistent skips entries that are not existent, while enumerate below passes
		// every entry held by the nested map.
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(databaseConsumer));
	}

	public void enumerate(IDatabaseConsumer databaseConsumer)
	{
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(databaseConsumer));
	}

	/**
	 * StateGraphVertexConsumerAdapter is a refinement implementation of the {@link IStateGraphVertexConsumer} that adapts the
	 * the consume method to enumerate {@link Database} model objects where the method is passed a generic
	 * {@link StateGraphVertex} and must be downcast to a Database.
	 *
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		/** databaseConsumer is the parent's {@link Database} specific consumer to delegate to */
		private IDatabaseConsumer databaseConsumer;

		/**
		 * Constructor for StateGraphVertexConsumerAdapter setting this consumer to the parent's internal consumer to delegate
		 * to.
		 *
		 * @param databaseConsumer is the parent's Database specific consumer to delegate to
		 */
		private StateGraphVertexConsumerAdapter(IDatabaseConsumer databaseConsumer)
		{
			this.databaseConsumer = databaseConsumer;
		}

		/**
		 * Passed StateGraphVertex are cast into Database and forwarded to the delegate Database consumer.
		 *
		 * @param stateGraphVertex The state graph being enumerated, passed in as a State Graph Vertex
		 */
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			databaseConsumer.consumeDatabase((Database) stateGraphVertex);
		}
	}
}
