/*
 * A transitory-to-persistent mediator that can also edit the persistent model and return its
 * Database objects.
 */
package com.ibm.datatools.modeler.common.mediation;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface IDataModelTransitoryPersistentMediator extends
		IDataModelMediator, IManipulatePersistentDataModel {

	public Database[] getDatabases();

}
