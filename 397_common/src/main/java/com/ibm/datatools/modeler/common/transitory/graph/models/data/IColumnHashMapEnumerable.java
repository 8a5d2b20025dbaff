package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * This interface is used to enumerate over the columns contained within a ColumnHashMap. 
 */
public interface IColumnHashMapEnumerable {
	/**
	 * Visits every column in the map, in the order the map defines.
	 */
	void enumerate(IColumnConsumer columnConsumer);
}
