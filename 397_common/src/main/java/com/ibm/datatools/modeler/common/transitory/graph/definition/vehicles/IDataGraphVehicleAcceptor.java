/*
 * Receives a data graph vehicle through its single accept method.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

public interface IDataGraphVehicleAcceptor {
	public void accept(IDataGraphVehicle vehicle);
}
