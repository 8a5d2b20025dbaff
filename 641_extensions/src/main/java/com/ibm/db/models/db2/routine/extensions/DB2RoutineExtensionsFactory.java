package com.ibm.db.models.db2.routine.extensions;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsPackage
 * @generated
 */
public interface DB2RoutineExtensionsFactory extends EFactory {
	DB2RoutineExtensionsFactory eINSTANCE = com.ibm.db.models.db2.routine.extensions.impl.DB2RoutineExtensionsFactoryImpl.init();

	DB2RoutineRun createDB2RoutineRun();

	DB2zSeriesRoutineRun createDB2zSeriesRoutineRun();

	DB2RoutineExecution createDB2RoutineExecution();

	DB2RoutineExtensionsPackage getDB2RoutineExtensionsPackage();

} //DB2RoutineExtensionsFactory
