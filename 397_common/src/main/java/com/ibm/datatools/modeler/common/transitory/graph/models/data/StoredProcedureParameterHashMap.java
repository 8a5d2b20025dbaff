/*
 * Keeps a procedure's parameters in a StateGraphVertexHashMap keyed by parameter name and casts
 * each vertex back to StoredProcedureParameter. Plain enumeration passes vertices straight to the
 * consumer in the map's order. The two ordered forms first feed every vertex into an
 * OrderedEnumerator, which builds a list sorted by ordinal position, and then replay that list.
 * The next ordinal position is derived from the map size.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

import java.util.Vector;

class StoredProcedureParameterHashMap implements IStoredProcedureParameterHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
	StoredProcedureParameter get(String storedProcedureParameterName)
	{
		return (StoredProcedureParameter)stateGraphVertexHashMap.get(storedProcedureParameterName);
	}
	
	StoredProcedureParameter put(String storedProcedureParameterName, IStateGraphVertexFactory storedProcedureParameterFactory)
	{
		return (StoredProcedureParameter)stateGraphVertexHashMap.put(storedProcedureParameterName, storedProcedureParameterFactory);
	}
	
	StoredProcedureParameter remove(String storedProcedureParameterName)
	{
		return (StoredProcedureParameter)stateGraphVertexHashMap.remove(storedProcedureParameterName);
	}
	
	void changeKey(String originalStoredProcedureParameterName, String newStoredProcedureParameterName)
	{
		stateGraphVertexHashMap.changeKey(originalStoredProcedureParameterName, newStoredProcedureParameterName);
	}
	
	boolean containsKey(String storedProcedureParameterName)
	{
		return stateGraphVertexHashMap.containsExistentKey(storedProcedureParameterName);
	}
	
	// next position is one past the number of parameters in the map
	int queryNextAvailableOrdinalPosition()
	{
		// With three entries the result is 4, so positions count from 1, matching the ordered
		// enumerator, which drops positions of zero or below.
		return stateGraphVertexHashMap.size()+1;
	}

	
	public void enumerateExistent(IStoredProcedureParameterConsumer storedProcedureParameterConsumer)
	{
		// Collection finishes before any consumer call, so consumers see the sorted list rather
		// than map order; this differs from enumerateAccordingordinalPosition only in using the
		// map's enumerateExistent instead of enumerate.
		OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
		stateGraphVertexHashMap.enumerateExistent(orderedEnumerator);
		orderedEnumerator.enumerate(storedProcedureParameterConsumer);
	}
	
	public void enumerateAccordingordinalPosition(IStoredProcedureParameterConsumer storedProcedureParameterConsumer)
	{
		OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
		stateGraphVertexHashMap.enumerate(orderedEnumerator);
		orderedEnumerator.enumerate(storedProcedureParameterConsumer);
	}
	
	public void enumerate(final IStoredProcedureParameterConsumer storedProcedureParameterConsumer)
	{
		// Unordered: each vertex is handed over as it arrives, including those with non-positive
		// ordinal positions.
		stateGraphVertexHashMap.enumerate(new com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer()
			{
				public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
				{
					storedProcedureParameterConsumer.consumeStoredProcedureParameter((IStoredProcedureParameter)stateGraphVertex);
				}
			}
		);
	}
	
	private OrderedEnumerator createOrderedEnumerator()
	{
		return new OrderedEnumerator();
	}
	
	private class OrderedEnumerator implements IStateGraphVertexConsumer
	{
		/**
		 * Raw Vector of parameters, kept in ascending ordinal position by insertParameter.
		 */
		private Vector parameterVector;
		
		private OrderedEnumerator()
		{
			parameterVector = new Vector();
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			StoredProcedureParameter storedProcedureParameter = (StoredProcedureParameter)stateGraphVertex;
			int ordinalPosition = storedProcedureParameter.getOrdinalPosition();

			try
			{
				// Positions of zero or less are left out; an exception while inserting is caught,
				// which also leaves that parameter out.
				if (ordinalPosition > 0)
					insertParameter(storedProcedureParameter);
			}
			catch (Exception exception)
			{
			}
		}
		
		void enumerate(IStoredProcedureParameterConsumer storedProcedureParameterConsumer)
		{
			StoredProcedureParameter storedProcedureParameter;
			
			for (int i = 0; i < parameterVector.size(); i++)
			{
				storedProcedureParameter = (StoredProcedureParameter)parameterVector.elementAt(i);
				
				if (storedProcedureParameter != null)
					storedProcedureParameterConsumer.consumeStoredProcedureParameter(storedProcedureParameter);
			}
		}
		
		private int getIndex(int ordinalPosition)
		{
			StoredProcedureParameter parameter = null;
			
			for (int i = 0; i < parameterVector.size(); i++)
			{
				parameter = (StoredProcedureParameter)parameterVector.elementAt(i);
				
				// The strict comparison places a parameter after existing ones with the same
				// position, so ties keep arrival order; for positions [1, 3] and a new 2, the
				// index is 1, giving [1, 2, 3].
				if (parameter.getOrdinalPosition() > ordinalPosition)
					return i;
			}
			
			// Size plus one is always past the end, which insertParameter treats as an append; for
			// [1, 3] and a new 4, this returns 3.
			return parameterVector.size() + 1;
		}
		
		private void insertParameter(StoredProcedureParameter storedProcedureParameter)
		{
			int index = getIndex(storedProcedureParameter.getOrdinalPosition());
			
			if (index < parameterVector.size())
				parameterVector.insertElementAt(storedProcedureParameter, index);
			else
				parameterVector.addElement(storedProcedureParameter);
		}
	}

}
