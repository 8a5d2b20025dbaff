package com.ibm.db.models.informix.tables;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.informix.tables.TablesFactory
 * @model kind="package"
 * @generated
 */
public interface TablesPackage extends EPackage {
	String eNAME = "tables";

	String eNS_URI = "http:///com/ibm/db/models/informix/tables.ecore";

	String eNS_PREFIX = "InformixTables";

	TablesPackage eINSTANCE = com.ibm.db.models.informix.tables.impl.TablesPackageImpl.init();

	int INFORMIX_TABLE = 0;

	int INFORMIX_TABLE__FIRST_EXTENT_SIZE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 0;

	int INFORMIX_TABLE__NEXT_EXTENT_SIZE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 1;

	int INFORMIX_TABLE__FRAGMENTS = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 2;

	int INFORMIX_TABLE__DISTRIBUTION_SCHEME = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 3;

	int INFORMIX_TABLE__LOCK_MODE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 4;

	int INFORMIX_TABLE__RAW_TYPE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 5;

	int INFORMIX_TABLE__LOCKED = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 6;

	int INFORMIX_TABLE__STORAGE_SPACE = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 7;

	int INFORMIX_TABLE_FEATURE_COUNT = SQLTablesPackage.PERSISTENT_TABLE_FEATURE_COUNT + 8;

	int INFORMIX_FRAGMENT = 1;

	int INFORMIX_FRAGMENT__DBSPACE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int INFORMIX_FRAGMENT__TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int INFORMIX_FRAGMENT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int INFORMIX_EXPRESSION_FRAGMENT = 2;

	int INFORMIX_EXPRESSION_FRAGMENT__DBSPACE = TablesPackage.INFORMIX_FRAGMENT__DBSPACE;

	int INFORMIX_EXPRESSION_FRAGMENT__TABLE = TablesPackage.INFORMIX_FRAGMENT__TABLE;

	int INFORMIX_EXPRESSION_FRAGMENT__REMAINDER = TablesPackage.INFORMIX_FRAGMENT_FEATURE_COUNT + 0;

	int INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION = TablesPackage.INFORMIX_FRAGMENT_FEATURE_COUNT + 1;

	int INFORMIX_EXPRESSION_FRAGMENT_FEATURE_COUNT = TablesPackage.INFORMIX_FRAGMENT_FEATURE_COUNT + 2;

	int INFORMIX_TRIGGER = 3;

	int INFORMIX_TRIGGER__DISABLED = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 0;

	int INFORMIX_TRIGGER__BEFORE_ACTION_STMT = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 1;

	int INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 2;

	int INFORMIX_TRIGGER__FOREACH_ACTION_STMT = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 3;

	int INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 4;

	int INFORMIX_TRIGGER__AFTER_ACTION_STMT = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 5;

	int INFORMIX_TRIGGER__AFTER_WHEN_CONDITION = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 6;

	int INFORMIX_TRIGGER_FEATURE_COUNT = SQLTablesPackage.TRIGGER_FEATURE_COUNT + 7;

	int INFORMIX_DISTRIBUTION_SCHEME = 4;

	EClass getInformixTable();

	EAttribute getInformixTable_FirstExtentSize();

	EAttribute getInformixTable_NextExtentSize();

	EReference getInformixTable_Fragments();

	EAttribute getInformixTable_DistributionScheme();

	EAttribute getInformixTable_LockMode();

	EAttribute getInformixTable_RawType();

	EAttribute getInformixTable_Locked();

	EReference getInformixTable_StorageSpace();

	EClass getInformixFragment();

	EReference getInformixFragment_Dbspace();

	EReference getInformixFragment_Table();

	EClass getInformixExpressionFragment();

	EAttribute getInformixExpressionFragment_Remainder();

	EAttribute getInformixExpressionFragment_Expression();

	EClass getInformixTrigger();

	EAttribute getInformixTrigger_Disabled();

	EReference getInformixTrigger_BeforeActionStmt();

	EReference getInformixTrigger_BeforeWhenCondition();

	EReference getInformixTrigger_ForeachActionStmt();

	EReference getInformixTrigger_ForeachWhenCondition();

	EReference getInformixTrigger_AfterActionStmt();

	EReference getInformixTrigger_AfterWhenCondition();

	EEnum getInformixDistributionScheme();

	TablesFactory getTablesFactory();

	interface Literals {
		EClass INFORMIX_TABLE = eINSTANCE.getInformixTable();

		EAttribute INFORMIX_TABLE__FIRST_EXTENT_SIZE = eINSTANCE.getInformixTable_FirstExtentSize();

		EAttribute INFORMIX_TABLE__NEXT_EXTENT_SIZE = eINSTANCE.getInformixTable_NextExtentSize();

		EReference INFORMIX_TABLE__FRAGMENTS = eINSTANCE.getInformixTable_Fragments();

		EAttribute INFORMIX_TABLE__DISTRIBUTION_SCHEME = eINSTANCE.getInformixTable_DistributionScheme();

		EAttribute INFORMIX_TABLE__LOCK_MODE = eINSTANCE.getInformixTable_LockMode();

		EAttribute INFORMIX_TABLE__RAW_TYPE = eINSTANCE.getInformixTable_RawType();

		EAttribute INFORMIX_TABLE__LOCKED = eINSTANCE.getInformixTable_Locked();

		EReference INFORMIX_TABLE__STORAGE_SPACE = eINSTANCE.getInformixTable_StorageSpace();

		EClass INFORMIX_FRAGMENT = eINSTANCE.getInformixFragment();

		EReference INFORMIX_FRAGMENT__DBSPACE = eINSTANCE.getInformixFragment_Dbspace();

		EReference INFORMIX_FRAGMENT__TABLE = eINSTANCE.getInformixFragment_Table();

		EClass INFORMIX_EXPRESSION_FRAGMENT = eINSTANCE.getInformixExpressionFragment();

		EAttribute INFORMIX_EXPRESSION_FRAGMENT__REMAINDER = eINSTANCE.getInformixExpressionFragment_Remainder();

		EAttribute INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION = eINSTANCE.getInformixExpressionFragment_Expression();

		EClass INFORMIX_TRIGGER = eINSTANCE.getInformixTrigger();

		EAttribute INFORMIX_TRIGGER__DISABLED = eINSTANCE.getInformixTrigger_Disabled();

		EReference INFORMIX_TRIGGER__BEFORE_ACTION_STMT = eINSTANCE.getInformixTrigger_BeforeActionStmt();

		EReference INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION = eINSTANCE.getInformixTrigger_BeforeWhenCondition();

		EReference INFORMIX_TRIGGER__FOREACH_ACTION_STMT = eINSTANCE.getInformixTrigger_ForeachActionStmt();

		EReference INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION = eINSTANCE.getInformixTrigger_ForeachWhenCondition();

		EReference INFORMIX_TRIGGER__AFTER_ACTION_STMT = eINSTANCE.getInformixTrigger_AfterActionStmt();

		EReference INFORMIX_TRIGGER__AFTER_WHEN_CONDITION = eINSTANCE.getInformixTrigger_AfterWhenCondition();

		EEnum INFORMIX_DISTRIBUTION_SCHEME = eINSTANCE.getInformixDistributionScheme();
	}

} //TablesPackage
