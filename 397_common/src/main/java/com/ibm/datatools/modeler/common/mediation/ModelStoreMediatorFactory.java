/*
 * The default factory: each call builds a new mediator from its two arguments and keeps no
 * reference to it.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Default Mediator Factory
 */
public class ModelStoreMediatorFactory implements IModelStoreMediatorFactory {

	/**
	 * @param persistence -
	 *            persistent SQL objects
	 * @param transitory IDataModel
	 * @see com.ibm.datatools.modeler.common.mediation.IModelStoreMediatorFactory#createDataModelPersistentTransitoryMediator(SQLObject[],IDataModel)
	 */
	public IDataModelPersistentTransitoryMediator createDataModelPersistentTransitoryMediator(
			SQLObject[] persistence, IDataModel transitory) {

		// The arguments go straight to the constructor; no null or empty-array check happens here,
		// so such input reaches the mediator as given.
		return new DataModelPersistentTransitoryMediator(
				persistence, transitory);
	}

	/**
	 * @param persistence -
	 *            persistent SQL objects
	 * @param transitory IDataModel
	 * @see com.ibm.datatools.modeler.common.mediation.IModelStoreMediatorFactory#createDataModelTransitoryPersistentMediator(SQLObject[],IDataModel)
	 */
	public IDataModelTransitoryPersistentMediator createDataModelTransitoryPersistentMediator(
			SQLObject[] persistence, IDataModel transitory) {

		// A fresh instance is made per call, so two calls with the same arguments yield distinct
		// mediators.
		return new DataModelTransitoryPersistentMediator(
				persistence, transitory);
	}
}
