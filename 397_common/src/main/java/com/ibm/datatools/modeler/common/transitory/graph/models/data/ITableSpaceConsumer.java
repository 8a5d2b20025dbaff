package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * This interface defines the ability to consume a table space.
 * 
 */
public interface ITableSpaceConsumer {
	/**
	 * Consumes the given tablespace.
	 * 
	 * @param source The table space.
	 */
    void consumeTableSpace(ITableSpace source);
}
