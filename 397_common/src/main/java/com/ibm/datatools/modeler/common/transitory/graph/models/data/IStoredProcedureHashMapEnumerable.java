package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedureHashMapEnumerable {
	/**
	 * Passes each enumerated stored procedure into the given consumer.
	 */
	public void enumerate(IStoredProcedureConsumer consumer);
}
