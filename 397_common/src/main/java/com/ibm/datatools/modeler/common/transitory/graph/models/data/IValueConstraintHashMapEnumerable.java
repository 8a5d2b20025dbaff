package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface for enumerating all the value
 * constraints in a map.
 * 
 */
public interface IValueConstraintHashMapEnumerable {
	/**
	 * Enumerates all the value constraints
	 * using the given consumer.
	 * 
	 * @param consumer The consumer to accept
	 * value constraints.
	 */
	void enumerate(IValueConstraintConsumer consumer);
}
