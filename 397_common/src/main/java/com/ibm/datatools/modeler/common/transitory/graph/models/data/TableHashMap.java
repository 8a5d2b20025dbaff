/*
 * Holds tables in a StateGraphVertexHashMap keyed by table name and casts vertices back to Table
 * on the way out. Enumeration wraps the table consumer in an adapter that casts each vertex.
 * modified() passes a modification mark to every existent table, and renames go through changeKey
 * so the entry moves to the new key.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class TableHashMap implements ITableHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
	Table get(String tableName)
	{
		return (Table)stateGraphVertexHashMap.get(tableName);
	}
	
	Table put(String tableName, IStateGraphVertexFactory tableFactory)
	{
		return (Table)stateGraphVertexHashMap.put(tableName, tableFactory);
	}
	
	Table remove(String tableName)
	{
		return (Table)stateGraphVertexHashMap.remove(tableName);
	}
	
	boolean containsKey(String tableName)
	{
		return stateGraphVertexHashMap.containsExistentKey(tableName);
	}
	
	void changeKey(String originalTableName, String newTableName)
	{
		stateGraphVertexHashMap.changeKey(originalTableName, newTableName);
	}
	
	boolean isNotEmpty()
	{
		return stateGraphVertexHashMap.isNotEmpty();
	}
	
	void modified()
	{
		// Uses enumerateExistent, so only the vertices the map reports as existent are marked
		// modified.
		stateGraphVertexHashMap.enumerateExistent
		(
			new IStateGraphVertexConsumer()
			{
				public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
				{
					stateGraphVertex.modified();
				}
			}
		);
	}
	
	public void enumerateExistent(ITableConsumer tableConsumer)
	{
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(tableConsumer));
	}
	
	public void enumerate(ITableConsumer tableConsumer)
	{
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(tableConsumer));
	}
	
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private ITableConsumer tableConsumer;
		
		private StateGraphVertexConsumerAdapter(ITableConsumer tableConsumer)
		{
			this.tableConsumer = tableConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			// A vertex that is not a Table throws ClassCastException here.
			tableConsumer.consumeTable((Table)stateGraphVertex);
		}
	}

}
