package com.ibm.db.models.db2.ddl;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.ddl.DDLFactory
 * @model kind="package"
 * @generated
 */
public interface DDLPackage extends EPackage {
	String eNAME = "ddl";

	String eNS_URI = "http:///com/ibm/db/models/db2/ddl.ecore";

	String eNS_PREFIX = "ddl";

	DDLPackage eINSTANCE = com.ibm.db.models.db2.ddl.impl.DDLPackageImpl.init();

	int SQL_SOURCE_INFO = 0;

	int SQL_SOURCE_INFO__SPAN_START_OFFSET = 0 + 0;

	int SQL_SOURCE_INFO__SPAN_END_OFFSET = 0 + 1;

	int SQL_SOURCE_INFO__LINE_NUMBER_START = 0 + 2;

	int SQL_SOURCE_INFO__LINE_NUMBER_END = 0 + 3;

	int SQL_SOURCE_INFO__COLUMN_NUMBER_START = 0 + 4;

	int SQL_SOURCE_INFO__COLUMN_NUMBER_END = 0 + 5;

	int SQL_SOURCE_INFO_FEATURE_COUNT = 0 + 6;

	int DDL_STATEMENT = 1;

	int DDL_STATEMENT__SQL_SOURCE_INFO = SQLStatementsPackage.SQL_STATEMENT_DEFAULT_FEATURE_COUNT + 0;

	int DDL_STATEMENT_FEATURE_COUNT = SQLStatementsPackage.SQL_STATEMENT_DEFAULT_FEATURE_COUNT + 1;

	int CREATE_STATEMENT = 2;

	int CREATE_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int CREATE_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int ALTER_STATEMENT = 3;

	int ALTER_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int ALTER_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int DROP_STATEMENT = 4;

	int DROP_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int DROP_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int GRANT_STATEMENT = 5;

	int GRANT_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int GRANT_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int REVOKE_STATEMENT = 6;

	int REVOKE_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int REVOKE_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int SET_STATEMENT = 7;

	int SET_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int SET_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int COMMENT_ON_STATEMENT = 8;

	int COMMENT_ON_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int COMMENT_ON_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int CONNECT_STATEMENT = 9;

	int CONNECT_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int CONNECT_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int DECLARE_STATEMENT = 10;

	int DECLARE_STATEMENT__SQL_SOURCE_INFO = DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO;

	int DECLARE_STATEMENT_FEATURE_COUNT = DDLPackage.DDL_STATEMENT_FEATURE_COUNT + 0;

	int OPTION_TYPE_ENUMERATION = 11;

	EClass getSQLSourceInfo();

	EAttribute getSQLSourceInfo_SpanStartOffset();

	EAttribute getSQLSourceInfo_SpanEndOffset();

	EAttribute getSQLSourceInfo_LineNumberStart();

	EAttribute getSQLSourceInfo_LineNumberEnd();

	EAttribute getSQLSourceInfo_ColumnNumberStart();

	EAttribute getSQLSourceInfo_ColumnNumberEnd();

	EClass getDDLStatement();

	EReference getDDLStatement_SqlSourceInfo();

	EClass getCreateStatement();

	EClass getAlterStatement();

	EClass getDropStatement();

	EClass getGrantStatement();

	EClass getRevokeStatement();

	EClass getSetStatement();

	EClass getCommentOnStatement();

	EClass getConnectStatement();

	EClass getDeclareStatement();

	EEnum getOptionTypeEnumeration();

	DDLFactory getDDLFactory();

	interface Literals {
		EClass SQL_SOURCE_INFO = eINSTANCE.getSQLSourceInfo();

		EAttribute SQL_SOURCE_INFO__SPAN_START_OFFSET = eINSTANCE.getSQLSourceInfo_SpanStartOffset();

		EAttribute SQL_SOURCE_INFO__SPAN_END_OFFSET = eINSTANCE.getSQLSourceInfo_SpanEndOffset();

		EAttribute SQL_SOURCE_INFO__LINE_NUMBER_START = eINSTANCE.getSQLSourceInfo_LineNumberStart();

		EAttribute SQL_SOURCE_INFO__LINE_NUMBER_END = eINSTANCE.getSQLSourceInfo_LineNumberEnd();

		EAttribute SQL_SOURCE_INFO__COLUMN_NUMBER_START = eINSTANCE.getSQLSourceInfo_ColumnNumberStart();

		EAttribute SQL_SOURCE_INFO__COLUMN_NUMBER_END = eINSTANCE.getSQLSourceInfo_ColumnNumberEnd();

		EClass DDL_STATEMENT = eINSTANCE.getDDLStatement();

		EReference DDL_STATEMENT__SQL_SOURCE_INFO = eINSTANCE.getDDLStatement_SqlSourceInfo();

		EClass CREATE_STATEMENT = eINSTANCE.getCreateStatement();

		EClass ALTER_STATEMENT = eINSTANCE.getAlterStatement();

		EClass DROP_STATEMENT = eINSTANCE.getDropStatement();

		EClass GRANT_STATEMENT = eINSTANCE.getGrantStatement();

		EClass REVOKE_STATEMENT = eINSTANCE.getRevokeStatement();

		EClass SET_STATEMENT = eINSTANCE.getSetStatement();

		EClass COMMENT_ON_STATEMENT = eINSTANCE.getCommentOnStatement();

		EClass CONNECT_STATEMENT = eINSTANCE.getConnectStatement();

		EClass DECLARE_STATEMENT = eINSTANCE.getDeclareStatement();

		EEnum OPTION_TYPE_ENUMERATION = eINSTANCE.getOptionTypeEnumeration();
	}

} //DDLPackage
