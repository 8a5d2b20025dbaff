/*
 * Passes each contained stored procedure package into a supplied consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedurePackageHashMapEnumerable {
	public void enumerate(IStoredProcedurePackageConsumer consumer);
}
