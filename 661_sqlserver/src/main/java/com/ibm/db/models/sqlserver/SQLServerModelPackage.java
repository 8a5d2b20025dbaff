package com.ibm.db.models.sqlserver;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.sqlserver.SQLServerModelFactory
 * @model kind="package"
 * @generated
 */
public interface SQLServerModelPackage extends EPackage {
	String eNAME = "sqlserver";

	String eNS_URI = "http:///com/ibm/db/models/sqlserver/sqlserver.ecore";

	String eNS_PREFIX = "SQLServerModel";

	SQLServerModelPackage eINSTANCE = com.ibm.db.models.sqlserver.impl.SQLServerModelPackageImpl.init();

	int SQL_SERVER_DISTINCT_USER_DEFINED_TYPE = 0;

	int SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE = SQLDataTypesPackage.DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT + 0;

	int SQL_SERVER_DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT = SQLDataTypesPackage.DISTINCT_USER_DEFINED_TYPE_FEATURE_COUNT + 1;

	int SQL_SERVER_VIEW = 1;

	int SQL_SERVER_VIEW__SCHEMA_BINDING = SQLTablesPackage.VIEW_TABLE_FEATURE_COUNT + 0;

	int SQL_SERVER_VIEW_FEATURE_COUNT = SQLTablesPackage.VIEW_TABLE_FEATURE_COUNT + 1;

	EClass getSQLServerDistinctUserDefinedType();

	EAttribute getSQLServerDistinctUserDefinedType_Nullable();

	EClass getSQLServerView();

	EAttribute getSQLServerView_SchemaBinding();

	SQLServerModelFactory getSQLServerModelFactory();

	interface Literals {
		EClass SQL_SERVER_DISTINCT_USER_DEFINED_TYPE = eINSTANCE.getSQLServerDistinctUserDefinedType();

		EAttribute SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE = eINSTANCE.getSQLServerDistinctUserDefinedType_Nullable();

		EClass SQL_SERVER_VIEW = eINSTANCE.getSQLServerView();

		EAttribute SQL_SERVER_VIEW__SCHEMA_BINDING = eINSTANCE.getSQLServerView_SchemaBinding();
	}

} //SQLServerModelPackage
