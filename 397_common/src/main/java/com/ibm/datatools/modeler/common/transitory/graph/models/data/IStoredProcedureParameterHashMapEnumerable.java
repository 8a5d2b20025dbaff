/*
 * Feeds every contained stored procedure parameter to a supplied consumer callback.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedureParameterHashMapEnumerable {
	public void enumerate(IStoredProcedureParameterConsumer consumer);
}
