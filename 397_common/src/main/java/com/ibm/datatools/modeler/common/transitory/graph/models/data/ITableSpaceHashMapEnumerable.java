package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface that allows for enumerating the tablespaces
 * in a map.
 * 
 */
public interface ITableSpaceHashMapEnumerable {
	/**
	 * Enumerates the tablespaces in a 
	 * hash map to the given consumer.
	 * 
	 * @param consumer The consumer to receive the tablespaces.
	 */
	void enumerate(ITableSpaceConsumer consumer);
}
