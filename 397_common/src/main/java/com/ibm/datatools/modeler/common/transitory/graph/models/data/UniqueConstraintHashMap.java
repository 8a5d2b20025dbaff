/*
 * Keeps a table's unique constraints by name on top of StateGraphVertexHashMap, casting each
 * stored vertex back to UniqueConstraint. Queries separate existent entries from entries in any
 * state: containsKey and the enumerateExistent-based finders look only at existent ones, while
 * containsKeyWithAllStates and enumerate see all. Each finder walks the existent entries with a
 * small consumer object that records a match, then reads the result from it. The primary key is
 * found this way as an interface and then fetched again by name as its concrete object.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class UniqueConstraintHashMap implements IUniqueConstraintHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
	
	UniqueConstraint get(String uniqueConstraintName)
	{
		return (UniqueConstraint)stateGraphVertexHashMap.get(uniqueConstraintName);
	}
	
	/**
	 * The map builds the vertex from the factory; the result is cast to UniqueConstraint whatever
	 * the factory made.
	 */
	UniqueConstraint put(String uniqueConstraintName, IStateGraphVertexFactory uniqueConstraintFactory)
	{
		return (UniqueConstraint)stateGraphVertexHashMap.put(uniqueConstraintName, uniqueConstraintFactory);
	}
	
	UniqueConstraint remove(String uniqueConstraintName)
	{
		return (UniqueConstraint)stateGraphVertexHashMap.remove(uniqueConstraintName);
	}
	
	/**
	 * True only for an existent entry; containsKeyWithAllStates also counts entries in any other
	 * state.
	 */
	boolean containsKey(String uniqueConstraintName)
	{
		return stateGraphVertexHashMap.containsExistentKey(uniqueConstraintName);
	}
	
	boolean containsKeyWithAllStates(String uniqueConstraintName)
	{
		return stateGraphVertexHashMap.containsKey(uniqueConstraintName);
	}
	
	void changeKey(String originalUniqueConstraintName, String newUniqueConstraintName)
	{
		stateGraphVertexHashMap.changeKey(originalUniqueConstraintName, newUniqueConstraintName);
	}
	
	
	/**
	 * If several existent constraints have this key, the last one enumerated wins; null when none
	 * match.
	 */
	IUniqueConstraint find(final IColumn[] owningColumnInterfaces)
	{
		class FindUniqueConstraint implements IUniqueConstraintConsumer
		{
			private IUniqueConstraint uniqueConstraint;

			public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
			{
				if (uniqueConstraint.hasKey(owningColumnInterfaces))
					this.uniqueConstraint = uniqueConstraint;
			}
			
			IUniqueConstraint getUniqueConstraint()
			{
				return uniqueConstraint;
			}
		}
		FindUniqueConstraint findUniqueConstraint = new FindUniqueConstraint();
		enumerateExistent(findUniqueConstraint);
		return findUniqueConstraint.getUniqueConstraint();
	}
	
	
	boolean contains(IColumn[] owningColumnInterfaces)
	{
		if (this.find(owningColumnInterfaces) != null)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Each call runs a fresh scan of the existent constraints.
	 */
	boolean containsPrimaryKeyConstraint()
	{
		return getFindPrimaryKeyConstraint().foundPrimaryKeyConstraint();
	}
	
	
	/**
	 * Null when no existent primary key is found; otherwise the interface's name is looked up
	 * again with get to return the concrete PrimaryKeyConstraint.
	 */
	PrimaryKeyConstraint getPrimaryKeyConstraint()
	{	
		return getPrimaryKeyConstraintObject(getFindPrimaryKeyConstraint().getPrimaryKeyConstraint());
	}
	
	
	private PrimaryKeyConstraint getPrimaryKeyConstraintObject(IPrimaryKeyConstraint primaryKeyConstraint)
	{
		if (primaryKeyConstraint == null) 
			return null;
		else
			return (PrimaryKeyConstraint)get(primaryKeyConstraint.getName());
	}
	
	
	public void enumerateExistent(IUniqueConstraintConsumer uniqueConstraintConsumer) {
		stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(uniqueConstraintConsumer));
	}
	
	
	public void enumerate(IUniqueConstraintConsumer uniqueConstraintConsumer) {
		stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(uniqueConstraintConsumer));
	}
	
	/**
	 * Casts each vertex to UniqueConstraint, so the map must hold only unique constraints or
	 * enumeration fails with ClassCastException.
	 */
	private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
	{
		private IUniqueConstraintConsumer uniqueConstraintConsumer;
		
		private StateGraphVertexConsumerAdapter(IUniqueConstraintConsumer uniqueConstraintConsumer)
		{
			this.uniqueConstraintConsumer = uniqueConstraintConsumer;
		}
		
		public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
		{
			uniqueConstraintConsumer.consumeUniqueConstraint((UniqueConstraint)stateGraphVertex);
		}
	}
	
	
	private FindPrimaryKeyConstraint getFindPrimaryKeyConstraint()
	{	
		FindPrimaryKeyConstraint findPrimaryKeyConstraint = new FindPrimaryKeyConstraint();
		enumerateExistent(findPrimaryKeyConstraint);
		return findPrimaryKeyConstraint;
	}
	
	
	/**
	 * Keeps the last primary key seen during a scan, so with several existent ones only the last
	 * enumerated is reported.
	 */
	private class FindPrimaryKeyConstraint implements IUniqueConstraintConsumer
	{
		private IPrimaryKeyConstraint primaryKeyConstraint;

		
		public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
		{
			if (uniqueConstraint.isPrimaryKeyConstraint())
			{
				primaryKeyConstraint = (IPrimaryKeyConstraint)uniqueConstraint;
			}
		}
		
		boolean foundPrimaryKeyConstraint()
		{	
			if (primaryKeyConstraint != null)
				return true;
			else
				return false;
		}
		
		IPrimaryKeyConstraint getPrimaryKeyConstraint()
		{
			return primaryKeyConstraint;
		}
	}
	
	
	/**
	 * Like find, but a constraint counts only when isUniqueKeyConstraint() is also true; last
	 * match wins and null means none.
	 */
	IUniqueConstraint findUniqueKeyConstraint(final IColumn[] owningColumnInterfaces)
	{
		class FindUniqueKeyConstraint implements IUniqueConstraintConsumer
		{
			private IUniqueConstraint uniqueConstraint;

			public void consumeUniqueConstraint(IUniqueConstraint uniqueConstraint)
			{
				if (uniqueConstraint.hasKey(owningColumnInterfaces) && uniqueConstraint.isUniqueKeyConstraint())
					this.uniqueConstraint = uniqueConstraint;
			}
			
			IUniqueConstraint getUniqueConstraint()
			{
				return uniqueConstraint;
			}
		}
		FindUniqueKeyConstraint findUniqueKeyConstraint = new FindUniqueKeyConstraint();
		enumerateExistent(findUniqueKeyConstraint);
		return findUniqueKeyConstraint.getUniqueConstraint();
	}

	
	/**
	 * Returns null both when the name is absent and when the named entry is some other kind of
	 * unique constraint.
	 */
	IUniqueConstraint findUniqueKeyConstraint(String name)
	{
		IUniqueConstraint uniqueConstraint = get(name);
		
		if (uniqueConstraint != null && uniqueConstraint.isUniqueKeyConstraint())
			return uniqueConstraint;
		else
			return null;
	}

	boolean isNotEmpty() 
	{
	    return stateGraphVertexHashMap.isNotEmpty();
	}
}
