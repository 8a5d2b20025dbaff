package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface for enumerating all the unique constraints in a map.
 * 
 */
public interface IUniqueConstraintHashMapEnumerable {
	/**
	 * Enumerates the unique constraints in a 
	 * hash map to the given consumer.
	 * 
	 * @param consumer The consumer to receive the unique constraints.
	 */
	void enumerate(IUniqueConstraintConsumer consumer);
}
