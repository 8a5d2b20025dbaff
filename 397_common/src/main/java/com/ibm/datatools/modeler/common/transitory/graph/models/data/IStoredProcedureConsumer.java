package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedureConsumer {
	/**
	 * consumes a given stored procedure.
	 */
	public void consumeStoredProcedure(IStoredProcedure storedProcedure);
}
