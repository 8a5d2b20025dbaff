package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2IsolationType;
import com.ibm.db.models.sql.query.db2.DB2LockType;
import com.ibm.db.models.sql.query.db2.DB2QueryFactory;
import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpression;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpressionType;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionIsolation;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionOptimizeFor;
import com.ibm.db.models.sql.query.db2.DB2SelectStatement;
import com.ibm.db.models.sql.query.db2.DB2SequenceReference;
import com.ibm.db.models.sql.query.db2.DB2SequenceReferenceType;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;
import com.ibm.db.models.sql.query.db2.DB2XMLBinaryEncodingType;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocument;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocumentContent;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionElementContentList;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionForest;
import com.ibm.db.models.sql.query.db2.XML2CLOB;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class DB2QueryFactoryImpl extends EFactoryImpl implements DB2QueryFactory {
	public static DB2QueryFactory init() {
		try {
			DB2QueryFactory theDB2QueryFactory = (DB2QueryFactory)EPackage.Registry.INSTANCE.getEFactory(DB2QueryPackage.eNS_URI);
			if (theDB2QueryFactory != null) {
				return theDB2QueryFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DB2QueryFactoryImpl();
	}

	public DB2QueryFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DB2QueryPackage.DB2_SELECT_STATEMENT: return createDB2SelectStatement();
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION: return createDB2RowExpressionIsolation();
			case DB2QueryPackage.DB2_ROW_EXPRESSION_OPTIMIZE_FOR: return createDB2RowExpressionOptimizeFor();
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION: return createDB2RowChangeExpression();
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE: return createDB2SequenceReference();
			case DB2QueryPackage.DB2_TABLE_QUERY_LATERAL: return createDB2TableQueryLateral();
			case DB2QueryPackage.XML2_CLOB: return createXML2CLOB();
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT: return createDB2XMLValueFunctionDocument();
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT_CONTENT: return createDB2XMLValueFunctionDocumentContent();
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST: return createDB2XMLValueFunctionElementContentList();
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_FOREST: return createDB2XMLValueFunctionForest();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DB2QueryPackage.DB2_ISOLATION_TYPE:
				return createDB2IsolationTypeFromString(eDataType, initialValue);
			case DB2QueryPackage.DB2_LOCK_TYPE:
				return createDB2LockTypeFromString(eDataType, initialValue);
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION_TYPE:
				return createDB2RowChangeExpressionTypeFromString(eDataType, initialValue);
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE_TYPE:
				return createDB2SequenceReferenceTypeFromString(eDataType, initialValue);
			case DB2QueryPackage.DB2_XML_BINARY_ENCODING_TYPE:
				return createDB2XMLBinaryEncodingTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DB2QueryPackage.DB2_ISOLATION_TYPE:
				return convertDB2IsolationTypeToString(eDataType, instanceValue);
			case DB2QueryPackage.DB2_LOCK_TYPE:
				return convertDB2LockTypeToString(eDataType, instanceValue);
			case DB2QueryPackage.DB2_ROW_CHANGE_EXPRESSION_TYPE:
				return convertDB2RowChangeExpressionTypeToString(eDataType, instanceValue);
			case DB2QueryPackage.DB2_SEQUENCE_REFERENCE_TYPE:
				return convertDB2SequenceReferenceTypeToString(eDataType, instanceValue);
			case DB2QueryPackage.DB2_XML_BINARY_ENCODING_TYPE:
				return convertDB2XMLBinaryEncodingTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DB2SelectStatement createDB2SelectStatement() {
		DB2SelectStatementImpl db2SelectStatement = new DB2SelectStatementImpl();
		return db2SelectStatement;
	}

	public DB2RowExpressionIsolation createDB2RowExpressionIsolation() {
		DB2RowExpressionIsolationImpl db2RowExpressionIsolation = new DB2RowExpressionIsolationImpl();
		return db2RowExpressionIsolation;
	}

	public DB2RowExpressionOptimizeFor createDB2RowExpressionOptimizeFor() {
		DB2RowExpressionOptimizeForImpl db2RowExpressionOptimizeFor = new DB2RowExpressionOptimizeForImpl();
		return db2RowExpressionOptimizeFor;
	}

	public DB2RowChangeExpression createDB2RowChangeExpression() {
		DB2RowChangeExpressionImpl db2RowChangeExpression = new DB2RowChangeExpressionImpl();
		return db2RowChangeExpression;
	}

	public DB2SequenceReference createDB2SequenceReference() {
		DB2SequenceReferenceImpl db2SequenceReference = new DB2SequenceReferenceImpl();
		return db2SequenceReference;
	}

	public DB2TableQueryLateral createDB2TableQueryLateral() {
		DB2TableQueryLateralImpl db2TableQueryLateral = new DB2TableQueryLateralImpl();
		return db2TableQueryLateral;
	}

	public XML2CLOB createXML2CLOB() {
		XML2CLOBImpl xml2clob = new XML2CLOBImpl();
		return xml2clob;
	}

	public DB2XMLValueFunctionDocument createDB2XMLValueFunctionDocument() {
		DB2XMLValueFunctionDocumentImpl db2xmlValueFunctionDocument = new DB2XMLValueFunctionDocumentImpl();
		return db2xmlValueFunctionDocument;
	}

	public DB2XMLValueFunctionDocumentContent createDB2XMLValueFunctionDocumentContent() {
		DB2XMLValueFunctionDocumentContentImpl db2xmlValueFunctionDocumentContent = new DB2XMLValueFunctionDocumentContentImpl();
		return db2xmlValueFunctionDocumentContent;
	}

	public DB2XMLValueFunctionElementContentList createDB2XMLValueFunctionElementContentList() {
		DB2XMLValueFunctionElementContentListImpl db2xmlValueFunctionElementContentList = new DB2XMLValueFunctionElementContentListImpl();
		return db2xmlValueFunctionElementContentList;
	}

	public DB2XMLValueFunctionForest createDB2XMLValueFunctionForest() {
		DB2XMLValueFunctionForestImpl db2xmlValueFunctionForest = new DB2XMLValueFunctionForestImpl();
		return db2xmlValueFunctionForest;
	}

	public DB2IsolationType createDB2IsolationTypeFromString(EDataType eDataType, String initialValue) {
		DB2IsolationType result = DB2IsolationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDB2IsolationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2LockType createDB2LockTypeFromString(EDataType eDataType, String initialValue) {
		DB2LockType result = DB2LockType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDB2LockTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2RowChangeExpressionType createDB2RowChangeExpressionTypeFromString(EDataType eDataType, String initialValue) {
		DB2RowChangeExpressionType result = DB2RowChangeExpressionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDB2RowChangeExpressionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2SequenceReferenceType createDB2SequenceReferenceTypeFromString(EDataType eDataType, String initialValue) {
		DB2SequenceReferenceType result = DB2SequenceReferenceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDB2SequenceReferenceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2XMLBinaryEncodingType createDB2XMLBinaryEncodingTypeFromString(EDataType eDataType, String initialValue) {
		DB2XMLBinaryEncodingType result = DB2XMLBinaryEncodingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDB2XMLBinaryEncodingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2QueryPackage getDB2QueryPackage() {
		return (DB2QueryPackage)getEPackage();
	}

} //DB2QueryFactoryImpl
