package com.ibm.db.models.sql.query.db2;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.sql.query.db2.DB2QueryPackage
 * @generated
 */
public interface DB2QueryFactory extends EFactory {
	DB2QueryFactory eINSTANCE = com.ibm.db.models.sql.query.db2.impl.DB2QueryFactoryImpl.init();

	DB2SelectStatement createDB2SelectStatement();

	DB2RowExpressionIsolation createDB2RowExpressionIsolation();

	DB2RowExpressionOptimizeFor createDB2RowExpressionOptimizeFor();

	DB2RowChangeExpression createDB2RowChangeExpression();

	DB2SequenceReference createDB2SequenceReference();

	DB2TableQueryLateral createDB2TableQueryLateral();

	XML2CLOB createXML2CLOB();

	DB2XMLValueFunctionDocument createDB2XMLValueFunctionDocument();

	DB2XMLValueFunctionDocumentContent createDB2XMLValueFunctionDocumentContent();

	DB2XMLValueFunctionElementContentList createDB2XMLValueFunctionElementContentList();

	DB2XMLValueFunctionForest createDB2XMLValueFunctionForest();

	DB2QueryPackage getDB2QueryPackage();

} //DB2QueryFactory
