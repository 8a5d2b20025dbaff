package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface encapsulating the ability to receive tables.
 *
 */
public interface ITableConsumer {
	/**
	 * Consumes the given table.
	 */
	void consumeTable(ITable target);
}
