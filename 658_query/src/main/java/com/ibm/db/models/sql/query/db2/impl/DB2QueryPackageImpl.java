package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2IsolationType;
import com.ibm.db.models.sql.query.db2.DB2LockType;
import com.ibm.db.models.sql.query.db2.DB2QueryFactory;
import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpression;
import com.ibm.db.models.sql.query.db2.DB2RowChangeExpressionType;
import com.ibm.db.models.sql.query.db2.DB2RowExpression;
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
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DB2QueryPackageImpl extends EPackageImpl implements DB2QueryPackage {
	private EClass db2SelectStatementEClass = null;

	private EClass db2RowExpressionEClass = null;

	private EClass db2RowExpressionIsolationEClass = null;

	private EClass db2RowExpressionOptimizeForEClass = null;

	private EClass db2RowChangeExpressionEClass = null;

	private EClass db2SequenceReferenceEClass = null;

	private EClass db2TableQueryLateralEClass = null;

	private EClass xml2clobEClass = null;

	private EClass db2xmlValueFunctionDocumentEClass = null;

	private EClass db2xmlValueFunctionDocumentContentEClass = null;

	private EClass db2xmlValueFunctionElementContentListEClass = null;

	private EClass db2xmlValueFunctionForestEClass = null;

	private EEnum db2IsolationTypeEEnum = null;

	private EEnum db2LockTypeEEnum = null;

	private EEnum db2RowChangeExpressionTypeEEnum = null;

	private EEnum db2SequenceReferenceTypeEEnum = null;

	private EEnum db2xmlBinaryEncodingTypeEEnum = null;

	private DB2QueryPackageImpl() {
		super(eNS_URI, DB2QueryFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DB2QueryPackage init() {
		if (isInited) return (DB2QueryPackage)EPackage.Registry.INSTANCE.getEPackage(DB2QueryPackage.eNS_URI);

		// Obtain or create and register package
		DB2QueryPackageImpl theDB2QueryPackage = (DB2QueryPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DB2QueryPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DB2QueryPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLQueryModelPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLXMLQueryModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDB2QueryPackage.createPackageContents();

		// Initialize created meta-data
		theDB2QueryPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDB2QueryPackage.freeze();

		EPackage.Registry.INSTANCE.put(DB2QueryPackage.eNS_URI, theDB2QueryPackage);
		return theDB2QueryPackage;
	}

	public EClass getDB2SelectStatement() {
		return db2SelectStatementEClass;
	}

	public EReference getDB2SelectStatement_RowExprList() {
		return (EReference)db2SelectStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2RowExpression() {
		return db2RowExpressionEClass;
	}

	public EClass getDB2RowExpressionIsolation() {
		return db2RowExpressionIsolationEClass;
	}

	public EAttribute getDB2RowExpressionIsolation_IsolationType() {
		return (EAttribute)db2RowExpressionIsolationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDB2RowExpressionIsolation_LockType() {
		return (EAttribute)db2RowExpressionIsolationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2RowExpressionOptimizeFor() {
		return db2RowExpressionOptimizeForEClass;
	}

	public EAttribute getDB2RowExpressionOptimizeFor_RowCount() {
		return (EAttribute)db2RowExpressionOptimizeForEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2RowChangeExpression() {
		return db2RowChangeExpressionEClass;
	}

	public EAttribute getDB2RowChangeExpression_RowChangeType() {
		return (EAttribute)db2RowChangeExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2RowChangeExpression_TableExpr() {
		return (EReference)db2RowChangeExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDB2SequenceReference() {
		return db2SequenceReferenceEClass;
	}

	public EAttribute getDB2SequenceReference_SequenceReferenceType() {
		return (EAttribute)db2SequenceReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDB2SequenceReference_Sequence() {
		return (EReference)db2SequenceReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDB2SequenceReference_AbbreviateKeywords() {
		return (EAttribute)db2SequenceReferenceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDB2TableQueryLateral() {
		return db2TableQueryLateralEClass;
	}

	public EClass getXML2CLOB() {
		return xml2clobEClass;
	}

	public EClass getDB2XMLValueFunctionDocument() {
		return db2xmlValueFunctionDocumentEClass;
	}

	public EReference getDB2XMLValueFunctionDocument_Db2DocumentContentList() {
		return (EReference)db2xmlValueFunctionDocumentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2XMLValueFunctionDocumentContent() {
		return db2xmlValueFunctionDocumentContentEClass;
	}

	public EClass getDB2XMLValueFunctionElementContentList() {
		return db2xmlValueFunctionElementContentListEClass;
	}

	public EAttribute getDB2XMLValueFunctionElementContentList_BinaryEncodingOption() {
		return (EAttribute)db2xmlValueFunctionElementContentListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDB2XMLValueFunctionForest() {
		return db2xmlValueFunctionForestEClass;
	}

	public EAttribute getDB2XMLValueFunctionForest_BinaryEncodingOption() {
		return (EAttribute)db2xmlValueFunctionForestEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getDB2IsolationType() {
		return db2IsolationTypeEEnum;
	}

	public EEnum getDB2LockType() {
		return db2LockTypeEEnum;
	}

	public EEnum getDB2RowChangeExpressionType() {
		return db2RowChangeExpressionTypeEEnum;
	}

	public EEnum getDB2SequenceReferenceType() {
		return db2SequenceReferenceTypeEEnum;
	}

	public EEnum getDB2XMLBinaryEncodingType() {
		return db2xmlBinaryEncodingTypeEEnum;
	}

	public DB2QueryFactory getDB2QueryFactory() {
		return (DB2QueryFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		db2SelectStatementEClass = createEClass(DB2_SELECT_STATEMENT);
		createEReference(db2SelectStatementEClass, DB2_SELECT_STATEMENT__ROW_EXPR_LIST);

		db2RowExpressionEClass = createEClass(DB2_ROW_EXPRESSION);

		db2RowExpressionIsolationEClass = createEClass(DB2_ROW_EXPRESSION_ISOLATION);
		createEAttribute(db2RowExpressionIsolationEClass, DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE);
		createEAttribute(db2RowExpressionIsolationEClass, DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE);

		db2RowExpressionOptimizeForEClass = createEClass(DB2_ROW_EXPRESSION_OPTIMIZE_FOR);
		createEAttribute(db2RowExpressionOptimizeForEClass, DB2_ROW_EXPRESSION_OPTIMIZE_FOR__ROW_COUNT);

		db2RowChangeExpressionEClass = createEClass(DB2_ROW_CHANGE_EXPRESSION);
		createEAttribute(db2RowChangeExpressionEClass, DB2_ROW_CHANGE_EXPRESSION__ROW_CHANGE_TYPE);
		createEReference(db2RowChangeExpressionEClass, DB2_ROW_CHANGE_EXPRESSION__TABLE_EXPR);

		db2SequenceReferenceEClass = createEClass(DB2_SEQUENCE_REFERENCE);
		createEAttribute(db2SequenceReferenceEClass, DB2_SEQUENCE_REFERENCE__SEQUENCE_REFERENCE_TYPE);
		createEReference(db2SequenceReferenceEClass, DB2_SEQUENCE_REFERENCE__SEQUENCE);
		createEAttribute(db2SequenceReferenceEClass, DB2_SEQUENCE_REFERENCE__ABBREVIATE_KEYWORDS);

		db2TableQueryLateralEClass = createEClass(DB2_TABLE_QUERY_LATERAL);

		xml2clobEClass = createEClass(XML2_CLOB);

		db2xmlValueFunctionDocumentEClass = createEClass(DB2_XML_VALUE_FUNCTION_DOCUMENT);
		createEReference(db2xmlValueFunctionDocumentEClass, DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST);

		db2xmlValueFunctionDocumentContentEClass = createEClass(DB2_XML_VALUE_FUNCTION_DOCUMENT_CONTENT);

		db2xmlValueFunctionElementContentListEClass = createEClass(DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST);
		createEAttribute(db2xmlValueFunctionElementContentListEClass, DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION);

		db2xmlValueFunctionForestEClass = createEClass(DB2_XML_VALUE_FUNCTION_FOREST);
		createEAttribute(db2xmlValueFunctionForestEClass, DB2_XML_VALUE_FUNCTION_FOREST__BINARY_ENCODING_OPTION);

		// Create enums
		db2IsolationTypeEEnum = createEEnum(DB2_ISOLATION_TYPE);
		db2LockTypeEEnum = createEEnum(DB2_LOCK_TYPE);
		db2RowChangeExpressionTypeEEnum = createEEnum(DB2_ROW_CHANGE_EXPRESSION_TYPE);
		db2SequenceReferenceTypeEEnum = createEEnum(DB2_SEQUENCE_REFERENCE_TYPE);
		db2xmlBinaryEncodingTypeEEnum = createEEnum(DB2_XML_BINARY_ENCODING_TYPE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLQueryModelPackage theSQLQueryModelPackage = (SQLQueryModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLQueryModelPackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLXMLQueryModelPackage theSQLXMLQueryModelPackage = (SQLXMLQueryModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLXMLQueryModelPackage.eNS_URI);

		// Add supertypes to classes
		db2SelectStatementEClass.getESuperTypes().add(theSQLQueryModelPackage.getQuerySelectStatement());
		db2RowExpressionEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		db2RowExpressionIsolationEClass.getESuperTypes().add(this.getDB2RowExpression());
		db2RowExpressionOptimizeForEClass.getESuperTypes().add(this.getDB2RowExpression());
		db2RowChangeExpressionEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionAtomic());
		db2SequenceReferenceEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionAtomic());
		db2TableQueryLateralEClass.getESuperTypes().add(theSQLQueryModelPackage.getTableQueryLateral());
		xml2clobEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionFunction());
		db2xmlValueFunctionDocumentEClass.getESuperTypes().add(theSQLXMLQueryModelPackage.getXMLValueFunctionDocument());
		db2xmlValueFunctionDocumentContentEClass.getESuperTypes().add(theSQLXMLQueryModelPackage.getXMLValueFunctionDocumentContent());
		db2xmlValueFunctionElementContentListEClass.getESuperTypes().add(theSQLXMLQueryModelPackage.getXMLValueFunctionElementContentList());
		db2xmlValueFunctionForestEClass.getESuperTypes().add(theSQLXMLQueryModelPackage.getXMLValueFunctionForest());

		// Initialize classes and features; add operations and parameters
		initEClass(db2SelectStatementEClass, DB2SelectStatement.class, "DB2SelectStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2SelectStatement_RowExprList(), this.getDB2RowExpression(), null, "rowExprList", null, 0, -1, DB2SelectStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2RowExpressionEClass, DB2RowExpression.class, "DB2RowExpression", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2RowExpressionIsolationEClass, DB2RowExpressionIsolation.class, "DB2RowExpressionIsolation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2RowExpressionIsolation_IsolationType(), this.getDB2IsolationType(), "isolationType", "CS", 0, 1, DB2RowExpressionIsolation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2RowExpressionIsolation_LockType(), this.getDB2LockType(), "lockType", "NONE", 0, 1, DB2RowExpressionIsolation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2RowExpressionOptimizeForEClass, DB2RowExpressionOptimizeFor.class, "DB2RowExpressionOptimizeFor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2RowExpressionOptimizeFor_RowCount(), ecorePackage.getEInt(), "rowCount", null, 0, 1, DB2RowExpressionOptimizeFor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2RowChangeExpressionEClass, DB2RowChangeExpression.class, "DB2RowChangeExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2RowChangeExpression_RowChangeType(), this.getDB2RowChangeExpressionType(), "rowChangeType", "TOKEN", 0, 1, DB2RowChangeExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2RowChangeExpression_TableExpr(), theSQLQueryModelPackage.getTableExpression(), null, "tableExpr", null, 0, 1, DB2RowChangeExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2SequenceReferenceEClass, DB2SequenceReference.class, "DB2SequenceReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2SequenceReference_SequenceReferenceType(), this.getDB2SequenceReferenceType(), "sequenceReferenceType", "NEXTVAL", 0, 1, DB2SequenceReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDB2SequenceReference_Sequence(), theSQLSchemaPackage.getSequence(), null, "sequence", null, 0, 1, DB2SequenceReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2SequenceReference_AbbreviateKeywords(), ecorePackage.getEBoolean(), "abbreviateKeywords", null, 0, 1, DB2SequenceReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2TableQueryLateralEClass, DB2TableQueryLateral.class, "DB2TableQueryLateral", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(xml2clobEClass, XML2CLOB.class, "XML2CLOB", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2xmlValueFunctionDocumentEClass, DB2XMLValueFunctionDocument.class, "DB2XMLValueFunctionDocument", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDB2XMLValueFunctionDocument_Db2DocumentContentList(), this.getDB2XMLValueFunctionDocumentContent(), null, "db2DocumentContentList", null, 0, -1, DB2XMLValueFunctionDocument.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2xmlValueFunctionDocumentContentEClass, DB2XMLValueFunctionDocumentContent.class, "DB2XMLValueFunctionDocumentContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2xmlValueFunctionElementContentListEClass, DB2XMLValueFunctionElementContentList.class, "DB2XMLValueFunctionElementContentList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2XMLValueFunctionElementContentList_BinaryEncodingOption(), this.getDB2XMLBinaryEncodingType(), "binaryEncodingOption", "NONE", 0, 1, DB2XMLValueFunctionElementContentList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2xmlValueFunctionForestEClass, DB2XMLValueFunctionForest.class, "DB2XMLValueFunctionForest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDB2XMLValueFunctionForest_BinaryEncodingOption(), this.getDB2XMLBinaryEncodingType(), "binaryEncodingOption", "NONE", 0, 1, DB2XMLValueFunctionForest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(db2IsolationTypeEEnum, DB2IsolationType.class, "DB2IsolationType");
		addEEnumLiteral(db2IsolationTypeEEnum, DB2IsolationType.CS_LITERAL);
		addEEnumLiteral(db2IsolationTypeEEnum, DB2IsolationType.RR_LITERAL);
		addEEnumLiteral(db2IsolationTypeEEnum, DB2IsolationType.RS_LITERAL);
		addEEnumLiteral(db2IsolationTypeEEnum, DB2IsolationType.UR_LITERAL);

		initEEnum(db2LockTypeEEnum, DB2LockType.class, "DB2LockType");
		addEEnumLiteral(db2LockTypeEEnum, DB2LockType.NONE_LITERAL);
		addEEnumLiteral(db2LockTypeEEnum, DB2LockType.EXCLUSIVE_LITERAL);
		addEEnumLiteral(db2LockTypeEEnum, DB2LockType.SHARE_LITERAL);
		addEEnumLiteral(db2LockTypeEEnum, DB2LockType.UPDATE_LITERAL);

		initEEnum(db2RowChangeExpressionTypeEEnum, DB2RowChangeExpressionType.class, "DB2RowChangeExpressionType");
		addEEnumLiteral(db2RowChangeExpressionTypeEEnum, DB2RowChangeExpressionType.TOKEN_LITERAL);
		addEEnumLiteral(db2RowChangeExpressionTypeEEnum, DB2RowChangeExpressionType.TIMESTAMP_LITERAL);

		initEEnum(db2SequenceReferenceTypeEEnum, DB2SequenceReferenceType.class, "DB2SequenceReferenceType");
		addEEnumLiteral(db2SequenceReferenceTypeEEnum, DB2SequenceReferenceType.NEXTVAL_LITERAL);
		addEEnumLiteral(db2SequenceReferenceTypeEEnum, DB2SequenceReferenceType.PREVVAL_LITERAL);

		initEEnum(db2xmlBinaryEncodingTypeEEnum, DB2XMLBinaryEncodingType.class, "DB2XMLBinaryEncodingType");
		addEEnumLiteral(db2xmlBinaryEncodingTypeEEnum, DB2XMLBinaryEncodingType.HEX_LITERAL);
		addEEnumLiteral(db2xmlBinaryEncodingTypeEEnum, DB2XMLBinaryEncodingType.BASE64_LITERAL);
		addEEnumLiteral(db2xmlBinaryEncodingTypeEEnum, DB2XMLBinaryEncodingType.NONE_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DB2QueryPackageImpl
