/*
 * Callback that receives one stored procedure package per enumeration step.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStoredProcedurePackageConsumer {
	public void consumeStoredProcedurePackage(IStoredProcedurePackage spp);
}
