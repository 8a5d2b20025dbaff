/*
 * Holds containers keyed by name in a StateGraphVertexHashMap and casts each stored vertex back to
 * Container. enumerate hands every vertex to the consumer in the map's own order.
 * enumerateExistent instead gathers only existent vertices into an OrderedEnumerator, which sorts
 * them by ordinal position, and only then feeds the consumer. modified() marks each existent
 * container as modified.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

import java.util.Vector;

class ContainerHashMap implements IContainerHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

	Container get(String key)
	{
		return (Container)stateGraphVertexHashMap.get(key);
	}

	Container put(String key, IStateGraphVertexFactory stateGraphVertexFactory)
	{
		return (Container)stateGraphVertexHashMap.put(key, stateGraphVertexFactory);
	}

	Container remove(String key)
	{
		return (Container)stateGraphVertexHashMap.remove(key);
	}

	boolean containsKey(String key)
	{
		// Uses containsExistentKey, so a key held for a vertex that is not existent reports false.
		return stateGraphVertexHashMap.containsExistentKey(key);
	}

	void changeKey(String originalKey, String newKey)
	{
		stateGraphVertexHashMap.changeKey(originalKey, newKey);
	}

	int queryNextAvailableOrdinalPosition()
	{
		// One past the number of entries in the map; e.g. four entries give 5.
		return stateGraphVertexHashMap.size() + 1;
	}

	boolean isNotEmpty()
	{
		return stateGraphVertexHashMap.isNotEmpty();
	}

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

	public void enumerateExistent(final IContainerConsumer containerConsumer)
	{
		OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
		// Sorting happens while the vertices are gathered, so this pass must finish before the
		// consumer is fed.
		stateGraphVertexHashMap.enumerateExistent(orderedEnumerator);
		orderedEnumerator.enumerate(containerConsumer);
	}
	
	public void enumerate(final IContainerConsumer containerConsumer)
	{
		stateGraphVertexHashMap.enumerate(new IStateGraphVertexConsumer()
		{
			public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
			{
				containerConsumer.consumeContainer((IContainer)stateGraphVertex);
			}
		});
	}
	
	private OrderedEnumerator createOrderedEnumerator()
	{
		return new OrderedEnumerator();
	}

	// Collects containers sorted by ordinal position, skipping those without a positive position
	private class OrderedEnumerator implements IStateGraphVertexConsumer
	{
		private Vector containerVector = new Vector();
			
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			Container container = (Container)stateGraphVertex;
			int ordinalPosition = container.getOrdinalPosition();
			try
			{
				// A position of zero or below keeps the container out of the ordered walk. An
				// exception while inserting leaves that container out as well.
				if (ordinalPosition > 0)
				{
					insertContainer(container);
				}
			}
			catch (Exception exception)
			{
			}
		}
		
		void enumerate(IContainerConsumer containerConsumer)
		{
			for (int ii = 0; ii < containerVector.size(); ii++)
			{
				Container container = (Container)containerVector.elementAt(ii);
				if (container != null) containerConsumer.consumeContainer(container);
			}
		}
		
		private int getIndex(int ordinalPosition)
		{
			Container container = null;
			
			for (int ii = 0; ii < containerVector.size(); ii++)
			{
				container = (Container)containerVector.elementAt(ii);
				// The test is strictly greater, so a container whose position equals one already
				// held goes after it; e.g. inserting 2 into positions 1,2,3 lands at index 2.
				if (container.getOrdinalPosition() > ordinalPosition)
				{
					return ii;
				}
			}
			// No larger position was found, and size()+1 is past the end, which insertContainer
			// turns into an append.
			return containerVector.size() + 1;
		}
		
		private void insertContainer(Container container)
		{
			int index = getIndex(container.getOrdinalPosition());
			if (index < containerVector.size())
			{
				containerVector.insertElementAt(container,index);
			}
			else
			{
				containerVector.addElement(container);
			}
				
		}
	}


}
