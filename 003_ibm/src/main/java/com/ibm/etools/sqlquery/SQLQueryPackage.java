package com.ibm.etools.sqlquery;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.etools.sqlquery.SQLQueryFactory
 * @model kind="package"
 * @generated
 */
public interface SQLQueryPackage extends EPackage {
	String eNAME = "sqlquery";

	String eNS_URI = "http:///com/ibm/etools/sqlquery.ecore";

	String eNS_PREFIX = "SQLQuery";

	SQLQueryPackage eINSTANCE = com.ibm.etools.sqlquery.impl.SQLQueryPackageImpl.init();

	int SQL_STATEMENT = 0;

	int SQL_STATEMENT__NAME = 0 + 0;

	int SQL_STATEMENT__SQL_TEXT = 0 + 1;

	int SQL_STATEMENT_FEATURE_COUNT = 0 + 2;

	int SQL_QUERY = 1;

	int SQL_QUERY__NAME = SQLQueryPackage.SQL_STATEMENT__NAME;

	int SQL_QUERY__SQL_TEXT = SQLQueryPackage.SQL_STATEMENT__SQL_TEXT;

	int SQL_QUERY_FEATURE_COUNT = SQLQueryPackage.SQL_STATEMENT_FEATURE_COUNT + 0;

	int RDB_VIEW = 2;

	int RDB_VIEW__DIRTY = RDBSchemaPackage.RDB_ABSTRACT_TABLE__DIRTY;

	int RDB_VIEW__RELATIVE_PATH = RDBSchemaPackage.RDB_ABSTRACT_TABLE__RELATIVE_PATH;

	int RDB_VIEW__NAME = RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME;

	int RDB_VIEW__COMMENTS = RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS;

	int RDB_VIEW__TABLE_TYPE = RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE;

	int RDB_VIEW__DEFINER = RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER;

	int RDB_VIEW__IS_A = RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A;

	int RDB_VIEW__DATABASE = RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE;

	int RDB_VIEW__SCHEMA = RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA;

	int RDB_VIEW__PARENT = RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT;

	int RDB_VIEW__RDB_STRUCTURED_TYPE = RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE;

	int RDB_VIEW__COLUMNS = RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS;

	int RDB_VIEW__TYPE_STRUCTURE = RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE;

	int RDB_VIEW__RDB_VIEW = RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW;

	int RDB_VIEW__QUERY = RDBSchemaPackage.RDB_ABSTRACT_TABLE_FEATURE_COUNT + 0;

	int RDB_VIEW_FEATURE_COUNT = RDBSchemaPackage.RDB_ABSTRACT_TABLE_FEATURE_COUNT + 1;

	int SQL_TRANSIENT_COLUMN = 3;

	int SQL_TRANSIENT_COLUMN__NAME = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__NAME;

	int SQL_TRANSIENT_COLUMN__TYPE = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__TYPE;

	int SQL_TRANSIENT_COLUMN__ROW_TYPE = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__ROW_TYPE;

	int SQL_TRANSIENT_COLUMN__ALLOW_NULL = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__ALLOW_NULL;

	int SQL_TRANSIENT_COLUMN__DEFAULT_VALUE = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__DEFAULT_VALUE;

	int SQL_TRANSIENT_COLUMN__EXTERNAL = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__EXTERNAL;

	int SQL_TRANSIENT_COLUMN__DEFINER = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__DEFINER;

	int SQL_TRANSIENT_COLUMN__GROUP = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__GROUP;

	int SQL_TRANSIENT_COLUMN__SCHEMA = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__SCHEMA;

	int SQL_TRANSIENT_COLUMN__STRUCTURED_TYPE = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__STRUCTURED_TYPE;

	int SQL_TRANSIENT_COLUMN__COMMENTS = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS;

	int SQL_TRANSIENT_COLUMN__OWNING_TABLE = RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE;

	int SQL_TRANSIENT_COLUMN_FEATURE_COUNT = RDBSchemaPackage.RDB_ABSTRACT_COLUMN_FEATURE_COUNT + 0;

	EClass getSQLStatement();

	EAttribute getSQLStatement_Name();

	EAttribute getSQLStatement_SQLText();

	EClass getSQLQuery();

	EClass getRDBView();

	EReference getRDBView_Query();

	EClass getSQLTransientColumn();

	SQLQueryFactory getSQLQueryFactory();

	interface Literals {
		EClass SQL_STATEMENT = eINSTANCE.getSQLStatement();

		EAttribute SQL_STATEMENT__NAME = eINSTANCE.getSQLStatement_Name();

		EAttribute SQL_STATEMENT__SQL_TEXT = eINSTANCE.getSQLStatement_SQLText();

		EClass SQL_QUERY = eINSTANCE.getSQLQuery();

		EClass RDB_VIEW = eINSTANCE.getRDBView();

		EReference RDB_VIEW__QUERY = eINSTANCE.getRDBView_Query();

		EClass SQL_TRANSIENT_COLUMN = eINSTANCE.getSQLTransientColumn();
	}

} //SQLQueryPackage
