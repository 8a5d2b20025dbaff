/*
 * Wraps a state-graph vertex map keyed by constraint name so that index constraints can be stored,
 * renamed, looked up by exact column key and enumerated. containsKey consults only existent
 * entries, while containsKeyWithAllStates asks the map for any key. enumerateExistent returns
 * existent constraints sorted by dimension ordinal position and drops negative positions.
 * enumerate passes every vertex the map yields through a casting adapter, with no sorting or
 * skipping. find and contains build on the sorted enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

import java.util.Vector;

/** 
 * A smart HashMap that has knowledge of collaborators stored in the
 * HashMap. The smart HashMap is delegated to by a Class that has a HashMap
 * field defined.
 */
class IndexConstraintHashMap implements IIndexConstraintHashMapEnumerable
{
	/**
	 * Backing store for every method here; values are cast to IndexConstraint on the way out.
	 */
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
	IndexConstraint get(String indexConstraintName)
	{
		return (IndexConstraint) stateGraphVertexHashMap.get(indexConstraintName);
	}
	
	IndexConstraint put(String indexConstraintName, IStateGraphVertexFactory databaseFactory)
	{
		return (IndexConstraint) stateGraphVertexHashMap.put(indexConstraintName, databaseFactory);
	}
	
	IndexConstraint remove(String indexConstraintName)
	{
		return (IndexConstraint) stateGraphVertexHashMap.remove(indexConstraintName);
	}
	
	/**
	 * Uses containsExistentKey, unlike containsKeyWithAllStates below, which uses the map's plain
	 * containsKey.
	 */
	boolean containsKey(String indexConstraintName)
	{
		return stateGraphVertexHashMap.containsExistentKey(indexConstraintName);
	}
	
	boolean containsKeyWithAllStates(String indexConstraintName)
	{
		return stateGraphVertexHashMap.containsKey(indexConstraintName);
	}
	
	void changeKey(String originalIndexConstraintName, String newIndexConstraintName)
	{
		stateGraphVertexHashMap.changeKey(originalIndexConstraintName, newIndexConstraintName);
	}
	
	/**
	 * Scans the sorted existent constraints and keeps the last one whose key equals the given
	 * columns. If several match, the one with the highest ordinal position wins: matches at
	 * positions 0 and 2 return the one at 2. The result is null when nothing matches or when every
	 * match has a negative position.
	 */
	IIndexConstraint find(final IColumn[] owningColumnInterfaces)
	{
		class FindIndexConstraint implements IIndexConstraintConsumer
		{
			private IIndexConstraint indexConstraint;
			
			public void consumeIndexConstraint(IIndexConstraint indexConstraint)			
			{
				if (indexConstraint.hasKey(owningColumnInterfaces))
					this.indexConstraint = indexConstraint;
									
			}
			
			IIndexConstraint getIndexConstraint()
			{
				return indexConstraint;
				
			}
		}
		
		FindIndexConstraint findIndexConstraint = new FindIndexConstraint();
		enumerateExistent(findIndexConstraint);
		
		return findIndexConstraint.getIndexConstraint();
	}
	
	/**
	 * Follows find, so the same ordering and negative-position skipping apply.
	 */
	boolean contains(IColumn[] owningColumnInterfaces)
	{
		if (find(owningColumnInterfaces) != null)
			return true;
		
		return false;
	}
	
	/**
	 * Runs in two passes: the map first feeds existent vertices into the enumerator, which inserts
	 * each one in sorted place, and then the sorted list is replayed to the consumer.
	 */
	public void enumerateExistent(IIndexConstraintConsumer indexConstraintConsumer)
	{
		OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
		stateGraphVertexHashMap.enumerateExistent(orderedEnumerator);
		orderedEnumerator.enumerate(indexConstraintConsumer);
	}
	
	public void enumerate(IIndexConstraintConsumer indexConstraintConsumer)
	{
		// The adapter only casts each vertex; nothing is sorted or filtered here.
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(indexConstraintConsumer));
	}
	
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private IIndexConstraintConsumer indexConstraintConsumer;
		
		private StateGraphVertexConsumerAdapter(IIndexConstraintConsumer indexConstraintConsumer)
		{
			this.indexConstraintConsumer = indexConstraintConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			indexConstraintConsumer.consumeIndexConstraint((IndexConstraint) stateGraphVertex);
		}		
	}
	
	private OrderedEnumerator createOrderedEnumerator()
	{
		return new OrderedEnumerator();
	}
	
	/*
	 * Collects indexes ordered by their dimension ordinal position.
	 */
	private class OrderedEnumerator implements IStateGraphVertexConsumer
	{
		/**
		 * Kept in ascending dimension ordinal position as vertices arrive.
		 */
		private Vector indexVector = new Vector();			
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			IndexConstraint index = (IndexConstraint) stateGraphVertex;
			int ordinalPosition = index.getDimensionOrdinalPosition();			
			try
			{
				// Indexes with a negative ordinal position are skipped.
				if(ordinalPosition >= 0){
					insertIndex(index);
				}
			}
			catch (Exception e)
			{
			}			
		}
		
		void enumerate(IIndexConstraintConsumer indexConsumer)
		{
			// Start from smallest index
			for (int i = 0; i < indexVector.size(); i++)
			{						
				IndexConstraint index = (IndexConstraint) indexVector.elementAt(i);				
				if (index != null)
				{
					indexConsumer.consumeIndexConstraint(index);
				}
			}
		}
		
		/**
		 * Returns the first slot whose constraint has a strictly greater position, so equal
		 * positions keep their arrival order. With positions [0, 2, 2, 5], a new 2 gets slot 3,
		 * after both existing 2s. When no position is greater, the result is size + 1, one past
		 * the end.
		 */
		private int getIndex(int ordinalPosition)
		{
			IndexConstraint index = null;			
			for (int i = 0; i < indexVector.size(); i++)
			{				
				index = (IndexConstraint) indexVector.elementAt(i);
				if (index.getDimensionOrdinalPosition() > ordinalPosition)
				{
					return i;
				}
			}
			return indexVector.size() + 1;
		}
		
		private void insertIndex(IndexConstraint indexConstraint)
		{
			int index = getIndex(indexConstraint.getDimensionOrdinalPosition());
			// Any slot at or beyond the end, including the size + 1 result, becomes an append.
			if (index < indexVector.size())
			{				
				indexVector.insertElementAt(indexConstraint, index);
			}
			else
			{				
				indexVector.addElement(indexConstraint);
			}
		}
	}
}
