/*
 * Joins the data graph traversal methods with Runnable so a vehicle can run on its own thread.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles;

public interface IRunnableDataGraphVehicle extends IDataGraphVehicle, Runnable {
}
