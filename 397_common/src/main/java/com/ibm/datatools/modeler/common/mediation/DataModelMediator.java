/*
 * Base for mediators that hold a transitory data model together with the persistent SQL elements
 * it corresponds to. It can print the transitory model through a guardian-first printing visitor.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class DataModelMediator implements IDataModelMediator {

    IDataModel transitoryDataModel;
    SQLObject[] persistentElements;

    DataModelMediator(SQLObject[] persistentElements, IDataModel transitoryDataModel) {
    	this.persistentElements = persistentElements;
        this.transitoryDataModel = transitoryDataModel;
    }

    private IDataModelDependentFirstVisitor createDataModelTransitoryPersistentGuardianFirstPrintingVisitor() {
        return new DataModelTransitoryPersistentGuardianFirstPrintingVisitor();
    }

    /**
     * Makes a new printing visitor for each call and hands it to the model's accept, which drives
     * the walk.
     */
    void outputDataModel() {
    	transitoryDataModel.accept(createDataModelTransitoryPersistentGuardianFirstPrintingVisitor());
    }
}
