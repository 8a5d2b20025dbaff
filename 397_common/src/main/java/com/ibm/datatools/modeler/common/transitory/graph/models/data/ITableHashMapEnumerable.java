package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface for enumerating all the tables in a map.
 * 
 */
public interface ITableHashMapEnumerable {
	/**
	 * Enumerates all the tables .
	 * 
	 * @param consumer The consumer to accept tables.
	 */
	void enumerate(ITableConsumer consumer);
}
