package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.AlterStatement;
import com.ibm.db.models.db2.ddl.CommentOnStatement;
import com.ibm.db.models.db2.ddl.ConnectStatement;
import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.DDLFactory;
import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.DDLStatement;
import com.ibm.db.models.db2.ddl.DeclareStatement;
import com.ibm.db.models.db2.ddl.DropStatement;
import com.ibm.db.models.db2.ddl.GrantStatement;
import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.RevokeStatement;
import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import com.ibm.db.models.db2.ddl.SetStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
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
public class DDLPackageImpl extends EPackageImpl implements DDLPackage {
	private EClass sqlSourceInfoEClass = null;

	private EClass ddlStatementEClass = null;

	private EClass createStatementEClass = null;

	private EClass alterStatementEClass = null;

	private EClass dropStatementEClass = null;

	private EClass grantStatementEClass = null;

	private EClass revokeStatementEClass = null;

	private EClass setStatementEClass = null;

	private EClass commentOnStatementEClass = null;

	private EClass connectStatementEClass = null;

	private EClass declareStatementEClass = null;

	private EEnum optionTypeEnumerationEEnum = null;

	private DDLPackageImpl() {
		super(eNS_URI, DDLFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DDLPackage init() {
		if (isInited) return (DDLPackage)EPackage.Registry.INSTANCE.getEPackage(DDLPackage.eNS_URI);

		// Obtain or create and register package
		DDLPackageImpl theDDLPackage = (DDLPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DDLPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DDLPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLStatementsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDDLPackage.createPackageContents();

		// Initialize created meta-data
		theDDLPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDDLPackage.freeze();

		EPackage.Registry.INSTANCE.put(DDLPackage.eNS_URI, theDDLPackage);
		return theDDLPackage;
	}

	public EClass getSQLSourceInfo() {
		return sqlSourceInfoEClass;
	}

	public EAttribute getSQLSourceInfo_SpanStartOffset() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLSourceInfo_SpanEndOffset() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLSourceInfo_LineNumberStart() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSQLSourceInfo_LineNumberEnd() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSQLSourceInfo_ColumnNumberStart() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSQLSourceInfo_ColumnNumberEnd() {
		return (EAttribute)sqlSourceInfoEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDDLStatement() {
		return ddlStatementEClass;
	}

	public EReference getDDLStatement_SqlSourceInfo() {
		return (EReference)ddlStatementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCreateStatement() {
		return createStatementEClass;
	}

	public EClass getAlterStatement() {
		return alterStatementEClass;
	}

	public EClass getDropStatement() {
		return dropStatementEClass;
	}

	public EClass getGrantStatement() {
		return grantStatementEClass;
	}

	public EClass getRevokeStatement() {
		return revokeStatementEClass;
	}

	public EClass getSetStatement() {
		return setStatementEClass;
	}

	public EClass getCommentOnStatement() {
		return commentOnStatementEClass;
	}

	public EClass getConnectStatement() {
		return connectStatementEClass;
	}

	public EClass getDeclareStatement() {
		return declareStatementEClass;
	}

	public EEnum getOptionTypeEnumeration() {
		return optionTypeEnumerationEEnum;
	}

	public DDLFactory getDDLFactory() {
		return (DDLFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		sqlSourceInfoEClass = createEClass(SQL_SOURCE_INFO);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__SPAN_START_OFFSET);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__SPAN_END_OFFSET);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__LINE_NUMBER_START);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__LINE_NUMBER_END);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__COLUMN_NUMBER_START);
		createEAttribute(sqlSourceInfoEClass, SQL_SOURCE_INFO__COLUMN_NUMBER_END);

		ddlStatementEClass = createEClass(DDL_STATEMENT);
		createEReference(ddlStatementEClass, DDL_STATEMENT__SQL_SOURCE_INFO);

		createStatementEClass = createEClass(CREATE_STATEMENT);

		alterStatementEClass = createEClass(ALTER_STATEMENT);

		dropStatementEClass = createEClass(DROP_STATEMENT);

		grantStatementEClass = createEClass(GRANT_STATEMENT);

		revokeStatementEClass = createEClass(REVOKE_STATEMENT);

		setStatementEClass = createEClass(SET_STATEMENT);

		commentOnStatementEClass = createEClass(COMMENT_ON_STATEMENT);

		connectStatementEClass = createEClass(CONNECT_STATEMENT);

		declareStatementEClass = createEClass(DECLARE_STATEMENT);

		// Create enums
		optionTypeEnumerationEEnum = createEEnum(OPTION_TYPE_ENUMERATION);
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
		SQLStatementsPackage theSQLStatementsPackage = (SQLStatementsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLStatementsPackage.eNS_URI);

		// Add supertypes to classes
		ddlStatementEClass.getESuperTypes().add(theSQLStatementsPackage.getSQLStatementDefault());
		createStatementEClass.getESuperTypes().add(this.getDDLStatement());
		alterStatementEClass.getESuperTypes().add(this.getDDLStatement());
		dropStatementEClass.getESuperTypes().add(this.getDDLStatement());
		grantStatementEClass.getESuperTypes().add(this.getDDLStatement());
		revokeStatementEClass.getESuperTypes().add(this.getDDLStatement());
		setStatementEClass.getESuperTypes().add(this.getDDLStatement());
		commentOnStatementEClass.getESuperTypes().add(this.getDDLStatement());
		connectStatementEClass.getESuperTypes().add(this.getDDLStatement());
		declareStatementEClass.getESuperTypes().add(this.getDDLStatement());

		// Initialize classes and features; add operations and parameters
		initEClass(sqlSourceInfoEClass, SQLSourceInfo.class, "SQLSourceInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLSourceInfo_SpanStartOffset(), ecorePackage.getEInt(), "spanStartOffset", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLSourceInfo_SpanEndOffset(), ecorePackage.getEInt(), "spanEndOffset", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLSourceInfo_LineNumberStart(), ecorePackage.getEInt(), "lineNumberStart", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLSourceInfo_LineNumberEnd(), ecorePackage.getEInt(), "lineNumberEnd", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLSourceInfo_ColumnNumberStart(), ecorePackage.getEInt(), "columnNumberStart", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLSourceInfo_ColumnNumberEnd(), ecorePackage.getEInt(), "columnNumberEnd", null, 0, 1, SQLSourceInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddlStatementEClass, DDLStatement.class, "DDLStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDDLStatement_SqlSourceInfo(), this.getSQLSourceInfo(), null, "sqlSourceInfo", null, 0, 1, DDLStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(createStatementEClass, CreateStatement.class, "CreateStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(alterStatementEClass, AlterStatement.class, "AlterStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dropStatementEClass, DropStatement.class, "DropStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(grantStatementEClass, GrantStatement.class, "GrantStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(revokeStatementEClass, RevokeStatement.class, "RevokeStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(setStatementEClass, SetStatement.class, "SetStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(commentOnStatementEClass, CommentOnStatement.class, "CommentOnStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(connectStatementEClass, ConnectStatement.class, "ConnectStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(declareStatementEClass, DeclareStatement.class, "DeclareStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(optionTypeEnumerationEEnum, OptionTypeEnumeration.class, "OptionTypeEnumeration");
		addEEnumLiteral(optionTypeEnumerationEEnum, OptionTypeEnumeration.IN_LITERAL);
		addEEnumLiteral(optionTypeEnumerationEEnum, OptionTypeEnumeration.OUT_LITERAL);
		addEEnumLiteral(optionTypeEnumerationEEnum, OptionTypeEnumeration.INOUT_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DDLPackageImpl
