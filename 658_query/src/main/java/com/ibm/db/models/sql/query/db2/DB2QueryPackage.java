package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.sql.query.db2.DB2QueryFactory
 * @model kind="package"
 * @generated
 */
public interface DB2QueryPackage extends EPackage {
	String eNAME = "db2";

	String eNS_URI = "http:///com/ibm/db/models/sql/query/db2.ecore";

	String eNS_PREFIX = "DB2Query";

	DB2QueryPackage eINSTANCE = com.ibm.db.models.sql.query.db2.impl.DB2QueryPackageImpl.init();

	int DB2_SELECT_STATEMENT = 0;

	int DB2_SELECT_STATEMENT__ROW_EXPR_LIST = SQLQueryModelPackage.QUERY_SELECT_STATEMENT_FEATURE_COUNT + 0;

	int DB2_SELECT_STATEMENT_FEATURE_COUNT = SQLQueryModelPackage.QUERY_SELECT_STATEMENT_FEATURE_COUNT + 1;

	int DB2_ROW_EXPRESSION = 1;

	int DB2_ROW_EXPRESSION_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int DB2_ROW_EXPRESSION_ISOLATION = 2;

	int DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE = DB2QueryPackage.DB2_ROW_EXPRESSION_FEATURE_COUNT + 0;

	int DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE = DB2QueryPackage.DB2_ROW_EXPRESSION_FEATURE_COUNT + 1;

	int DB2_ROW_EXPRESSION_ISOLATION_FEATURE_COUNT = DB2QueryPackage.DB2_ROW_EXPRESSION_FEATURE_COUNT + 2;

	int DB2_ROW_EXPRESSION_OPTIMIZE_FOR = 3;

	int DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT = DB2QueryPackage.DB2_ROW_EXPRESSION_FEATURE_COUNT + 0;

	int DB2_ROW_EXPRESSION_OPTIMIZE_FOR_FEATURE_COUNT = DB2QueryPackage.DB2_ROW_EXPRESSION_FEATURE_COUNT + 1;

	int DB2_ROW_CHANGE_EXPRESSION = 4;

	int DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 0;

	int DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 1;

	int DB2_ROW_CHANGE_EXPRESSION_FEATURE_COUNT = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 2;

	int DB2_SEQUENCE_REFERENCE = 5;

	int DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 0;

	int DB2_SEQUENCE_REFERENCE__SEQUENCE = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 1;

	int DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 2;

	int DB2_SEQUENCE_REFERENCE_FEATURE_COUNT = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 3;

	int DB2_TABLE_QUERY_LATERAL = 6;

	int DB2_TABLE_QUERY_LATERAL_FEATURE_COUNT = SQLQueryModelPackage.TABLE_QUERY_LATERAL_FEATURE_COUNT + 0;

	int XML2_CLOB = 7;

	int XML2_CLOB_FEATURE_COUNT = SQLQueryModelPackage.VALUE_EXPRESSION_FUNCTION_FEATURE_COUNT + 0;

	int DB2_ISOLATION_TYPE = 8;

	int DB2_LOCK_TYPE = 9;

	int DB2_ROW_CHANGE_EXPRESSION_TYPE = 10;

	int DB2_SEQUENCE_REFERENCE_TYPE = 11;

	int DB2_XML_BINARY_ENCODING_TYPE = 12;

	EClass getDB2SelectStatement();

	EReference getDB2SelectStatement_RowExprList();

	EClass getDB2RowExpression();

	EClass getDB2RowExpressionIsolation();

	EAttribute getDB2RowExpressionIsolation_IsolationType();

	EAttribute getDB2RowExpressionIsolation_LockType();

	EClass getDB2RowExpressionOptimizeFor();

	EAttribute getDB2RowExpressionOptimizeFor_RowCount();

	EClass getDB2RowChangeExpression();

	EAttribute getDB2RowChangeExpression_RowChangeType();

	EReference getDB2RowChangeExpression_TableExpr();

	EClass getDB2SequenceReference();

	EAttribute getDB2SequenceReference_SequenceReferenceType();

	EReference getDB2SequenceReference_Sequence();

	EAttribute getDB2SequenceReference_AbbreviateKeywords();

	EClass getDB2TableQueryLateral();

	EClass getXML2CLOB();

	EEnum getDB2IsolationType();

	EEnum getDB2LockType();

	EEnum getDB2RowChangeExpressionType();

	EEnum getDB2SequenceReferenceType();

	EEnum getDB2XMLBinaryEncodingType();

	DB2QueryFactory getDB2QueryFactory();

	interface Literals {
		EClass DB2_SELECT_STATEMENT = eINSTANCE.getDB2SelectStatement();

		EReference DB2_SELECT_STATEMENT__ROW_EXPR_LIST = eINSTANCE.getDB2SelectStatement_RowExprList();

		EClass DB2_ROW_EXPRESSION = eINSTANCE.getDB2RowExpression();

		EClass DB2_ROW_EXPRESSION_ISOLATION = eINSTANCE.getDB2RowExpressionIsolation();

		EAttribute DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE = eINSTANCE.getDB2RowExpressionIsolation_IsolationType();

		EAttribute DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE = eINSTANCE.getDB2RowExpressionIsolation_LockType();

		EClass DB2_ROW_EXPRESSION_OPTIMIZE_FOR = eINSTANCE.getDB2RowExpressionOptimizeFor();

		EAttribute DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT = eINSTANCE.getDB2RowExpressionOptimizeFor_RowCount();

		EClass DB2_ROW_CHANGE_EXPRESSION = eINSTANCE.getDB2RowChangeExpression();

		EAttribute DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE = eINSTANCE.getDB2RowChangeExpression_RowChangeType();

		EReference DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR = eINSTANCE.getDB2RowChangeExpression_TableExpr();

		EClass DB2_SEQUENCE_REFERENCE = eINSTANCE.getDB2SequenceReference();

		EAttribute DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE = eINSTANCE.getDB2SequenceReference_SequenceReferenceType();

		EReference DB2_SEQUENCE_REFERENCE__SEQUENCE = eINSTANCE.getDB2SequenceReference_Sequence();

		EAttribute DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS = eINSTANCE.getDB2SequenceReference_AbbreviateKeywords();

		EClass DB2_TABLE_QUERY_LATERAL = eINSTANCE.getDB2TableQueryLateral();

		EClass XML2_CLOB = eINSTANCE.getXML2CLOB();

		EEnum DB2_ISOLATION_TYPE = eINSTANCE.getDB2IsolationType();

		EEnum DB2_LOCK_TYPE = eINSTANCE.getDB2LockType();

		EEnum DB2_ROW_CHANGE_EXPRESSION_TYPE = eINSTANCE.getDB2RowChangeExpressionType();

		EEnum DB2_SEQUENCE_REFERENCE_TYPE = eINSTANCE.getDB2SequenceReferenceType();

		EEnum DB2_XML_BINARY_ENCODING_TYPE = eINSTANCE.getDB2XMLBinaryEncodingType();
	}

} //DB2QueryPackage
