/*
 * Owns the transitory data model that the executive fills and the parser writes into. The
 * constructor builds the model, loads it from the given SQLObjects when they are non-null, and
 * then fixes its initial state. commitDataModel hands the model and the SQLObjects to a fresh
 * transitory-to-persistent mediator and returns that mediator's databases. The failed flag is set
 * by the executive when parsing throws.
 */
package com.ibm.datatools.modeler.re.language;

import com.ibm.datatools.modeler.common.mediation.IDataModelPersistentTransitoryMediator;
import com.ibm.datatools.modeler.common.mediation.IDataModelTransitoryPersistentMediator;
import com.ibm.datatools.modeler.common.mediation.ModelStoreMediatorFactory;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelFactory;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.re.language.interaction.IDdlReverseInteraction;

import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class DdlEngineeringServices implements IDdlEngineeringServices {
	/**
	 * This starts false and is set by setfailed. Nothing shown ever resets it.
	 */
	private boolean failed = false; 
	
	/**
	 * A null array is accepted and leaves the model empty. The provider always passes null.
	 */
	public DdlEngineeringServices(SQLObject[] sqlObjects) {

		this.sqlObjects = sqlObjects;
		
		constructTransitoryModel();
	}

	public IDdlEngineeringExecutive createDdlReverseEngineeringExecutive(IDdlReverseInteraction interaction) {
		return new DdlEngineeringExecutive(this, interaction);
	}

	/**
	 * This replaces the current model with a new one and reloads it from the stored SQLObjects.
	 */
	public void refreshTransitoryModelStoreFromPersistentModelStore() {

		this.transitoryDataModel = createTransitoryDataModel();

		this.createDataModelPersistentTransitoryMediator().execute();
	}

	public final IDataModel getDataModel() {
		return transitoryDataModel;
	}

	public final void abortDataModel() {
	}
	
	/**
	 * Each call builds a new mediator over the current SQLObjects and model.
	 */
	public final Database[] commitDataModel() {

		IDataModelTransitoryPersistentMediator mediator = createDataModelTransitoryPersistentMediator();
		mediator.execute();

		return mediator.getDatabases();
	}	
	
	
	public final void setfailed() {
		failed = true;
	}
	
	public final boolean getfailed() {
		return failed;
	}

	private IDataModel createTransitoryDataModel() {
		return (new DataModelFactory()).createDataModel();
	}

	private void constructTransitoryModel() {

		transitoryDataModel = createTransitoryDataModel();
		// The load is skipped when there are no SQLObjects, so the model stays empty.
		if (sqlObjects != null) {
			createDataModelPersistentTransitoryMediator().execute();
		}
		// This runs after any load, so loaded elements count as part of the initial state.
		transitoryDataModel.commitInitialState();
	}

	private IDataModelPersistentTransitoryMediator createDataModelPersistentTransitoryMediator() {
		return (new ModelStoreMediatorFactory()).createDataModelPersistentTransitoryMediator(sqlObjects, transitoryDataModel);
	}

	private IDataModelTransitoryPersistentMediator createDataModelTransitoryPersistentMediator() {
		return (new ModelStoreMediatorFactory()).createDataModelTransitoryPersistentMediator(sqlObjects, transitoryDataModel);
	}

	private IDataModel transitoryDataModel;
	private SQLObject[] sqlObjects;

}
