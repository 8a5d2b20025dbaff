package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface for enumerating all the triggers in a map.
 *
 */
public interface ITriggerHashMapEnumerable {
	/**
	 * Enumerates the triggers in a 
	 * hash map to the given consumer.
	 * 
	 * @param consumer The consumer to receive the triggers.
	 */
	void enumerate(ITriggerConsumer consumer);
}
