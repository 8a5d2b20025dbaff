/*
 * Creates mediators in either direction. Both methods take the same persistent SQLObject array and
 * transitory IDataModel, and the method called picks the direction.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Abstract Factory for mediation between persistent and transitory models.
 */
public interface IModelStoreMediatorFactory {

	public IDataModelPersistentTransitoryMediator createDataModelPersistentTransitoryMediator(
			SQLObject[] persistence,
			IDataModel transitory);

	public IDataModelTransitoryPersistentMediator createDataModelTransitoryPersistentMediator(
			SQLObject[] persistence,
			IDataModel transitory);
}
