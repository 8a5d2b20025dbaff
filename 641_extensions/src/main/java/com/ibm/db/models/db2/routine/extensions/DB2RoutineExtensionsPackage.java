package com.ibm.db.models.db2.routine.extensions;

import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory
 * @model kind="package"
 * @generated
 */
public interface DB2RoutineExtensionsPackage extends EPackage {
	String eNAME = "extensions";

	String eNS_URI = "http:///com/ibm/db/models/db2/routine/extensions.ecore";

	String eNS_PREFIX = "DB2RoutineExtensions";

	DB2RoutineExtensionsPackage eINSTANCE = com.ibm.db.models.db2.routine.extensions.impl.DB2RoutineExtensionsPackageImpl.init();

	int DB2_ROUTINE_RUN = 0;

	int DB2_ROUTINE_RUN__PRE_EXECUTION = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 0;

	int DB2_ROUTINE_RUN__POST_EXECUTION = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 1;

	int DB2_ROUTINE_RUN__AUTO_COMMIT = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 2;

	int DB2_ROUTINE_RUN__ENABLE_PRE = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 3;

	int DB2_ROUTINE_RUN__ENABLE_POST = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 4;

	int DB2_ROUTINE_RUN_FEATURE_COUNT = DB2ModelPackage.DB2_ROUTINE_EXTENSION_FEATURE_COUNT + 5;

	int DB2Z_SERIES_ROUTINE_RUN = 1;

	int DB2Z_SERIES_ROUTINE_RUN__PRE_EXECUTION = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION;

	int DB2Z_SERIES_ROUTINE_RUN__POST_EXECUTION = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION;

	int DB2Z_SERIES_ROUTINE_RUN__AUTO_COMMIT = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__AUTO_COMMIT;

	int DB2Z_SERIES_ROUTINE_RUN__ENABLE_PRE = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_PRE;

	int DB2Z_SERIES_ROUTINE_RUN__ENABLE_POST = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__ENABLE_POST;

	int DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN_FEATURE_COUNT + 0;

	int DB2Z_SERIES_ROUTINE_RUN_FEATURE_COUNT = DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN_FEATURE_COUNT + 1;

	int DB2_ROUTINE_EXECUTION = 2;

	int DB2_ROUTINE_EXECUTION__STATEMENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int DB2_ROUTINE_EXECUTION__SQL_STATEMENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int DB2_ROUTINE_EXECUTION__PRE_RUN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int DB2_ROUTINE_EXECUTION__POST_RUN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int DB2_ROUTINE_EXECUTION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	EClass getDB2RoutineRun();

	EReference getDB2RoutineRun_PreExecution();

	EReference getDB2RoutineRun_PostExecution();

	EAttribute getDB2RoutineRun_AutoCommit();

	EAttribute getDB2RoutineRun_EnablePre();

	EAttribute getDB2RoutineRun_EnablePost();

	EClass getDB2zSeriesRoutineRun();

	EAttribute getDB2zSeriesRoutineRun_CollectionId();

	EClass getDB2RoutineExecution();

	EAttribute getDB2RoutineExecution_Statement();

	EReference getDB2RoutineExecution_SqlStatement();

	EReference getDB2RoutineExecution_PreRun();

	EReference getDB2RoutineExecution_PostRun();

	DB2RoutineExtensionsFactory getDB2RoutineExtensionsFactory();

	interface Literals {
		EClass DB2_ROUTINE_RUN = eINSTANCE.getDB2RoutineRun();

		EReference DB2_ROUTINE_RUN__PRE_EXECUTION = eINSTANCE.getDB2RoutineRun_PreExecution();

		EReference DB2_ROUTINE_RUN__POST_EXECUTION = eINSTANCE.getDB2RoutineRun_PostExecution();

		EAttribute DB2_ROUTINE_RUN__AUTO_COMMIT = eINSTANCE.getDB2RoutineRun_AutoCommit();

		EAttribute DB2_ROUTINE_RUN__ENABLE_PRE = eINSTANCE.getDB2RoutineRun_EnablePre();

		EAttribute DB2_ROUTINE_RUN__ENABLE_POST = eINSTANCE.getDB2RoutineRun_EnablePost();

		EClass DB2Z_SERIES_ROUTINE_RUN = eINSTANCE.getDB2zSeriesRoutineRun();

		EAttribute DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID = eINSTANCE.getDB2zSeriesRoutineRun_CollectionId();

		EClass DB2_ROUTINE_EXECUTION = eINSTANCE.getDB2RoutineExecution();

		EAttribute DB2_ROUTINE_EXECUTION__STATEMENT = eINSTANCE.getDB2RoutineExecution_Statement();

		EReference DB2_ROUTINE_EXECUTION__SQL_STATEMENT = eINSTANCE.getDB2RoutineExecution_SqlStatement();

		EReference DB2_ROUTINE_EXECUTION__PRE_RUN = eINSTANCE.getDB2RoutineExecution_PreRun();

		EReference DB2_ROUTINE_EXECUTION__POST_RUN = eINSTANCE.getDB2RoutineExecution_PostRun();
	}

} //DB2RoutineExtensionsPackage
