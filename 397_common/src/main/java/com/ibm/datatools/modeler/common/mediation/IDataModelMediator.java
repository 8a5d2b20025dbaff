/*
 * Single entry point shared by both mediator directions; execute runs the mediation.
 */
package com.ibm.datatools.modeler.common.mediation;

public interface IDataModelMediator {

	public void execute();
}
