/*
 * Receives a plain graph vehicle through its single accept method.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

public interface IGraphVehicleAcceptor {
	public void accept(IGraphVehicle vehicle);
}
