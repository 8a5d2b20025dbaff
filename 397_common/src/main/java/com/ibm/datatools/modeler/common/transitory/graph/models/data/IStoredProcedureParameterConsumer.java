/*
 * Callback that receives each stored procedure parameter or result column in turn.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedureParameterConsumer {
	public void consumeStoredProcedureParameter(
			IStoredProcedureParameter spparam);
}
