package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.rlogic.impl.RLogicPackageImpl;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryFactory;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;
import com.ibm.etools.sqlquery.SQLTransientColumn;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class SQLQueryPackageImpl extends EPackageImpl implements SQLQueryPackage {
	private EClass sqlStatementEClass = null;

	private EClass sqlQueryEClass = null;

	private EClass rdbViewEClass = null;

	private EClass sqlTransientColumnEClass = null;

	private SQLQueryPackageImpl() {
		super(eNS_URI, SQLQueryFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static SQLQueryPackage init() {
		if (isInited) return (SQLQueryPackage)EPackage.Registry.INSTANCE.getEPackage(SQLQueryPackage.eNS_URI);

		// Obtain or create and register package
		SQLQueryPackageImpl theSQLQueryPackage = (SQLQueryPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SQLQueryPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SQLQueryPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Obtain or create and register interdependencies
		Object registeredRDBSchemaPackage = EPackage.Registry.INSTANCE.getEPackage(RDBSchemaPackage.eNS_URI);
		RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl)(registeredRDBSchemaPackage instanceof RDBSchemaPackageImpl ? registeredRDBSchemaPackage : RDBSchemaPackage.eINSTANCE);
		Object registeredRLogicPackage = EPackage.Registry.INSTANCE.getEPackage(RLogicPackage.eNS_URI);
		RLogicPackageImpl theRLogicPackage = (RLogicPackageImpl)(registeredRLogicPackage instanceof RLogicPackageImpl ? registeredRLogicPackage : RLogicPackage.eINSTANCE);

		// Create package meta-data objects
		theSQLQueryPackage.createPackageContents();
		theRDBSchemaPackage.createPackageContents();
		theRLogicPackage.createPackageContents();

		// Initialize created meta-data
		theSQLQueryPackage.initializePackageContents();
		theRDBSchemaPackage.initializePackageContents();
		theRLogicPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSQLQueryPackage.freeze();

		EPackage.Registry.INSTANCE.put(SQLQueryPackage.eNS_URI, theSQLQueryPackage);
		return theSQLQueryPackage;
	}

	public EClass getSQLStatement() {
		return sqlStatementEClass;
	}

	public EAttribute getSQLStatement_Name() {
		return (EAttribute)sqlStatementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLStatement_SQLText() {
		return (EAttribute)sqlStatementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLQuery() {
		return sqlQueryEClass;
	}

	public EClass getRDBView() {
		return rdbViewEClass;
	}

	public EReference getRDBView_Query() {
		return (EReference)rdbViewEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLTransientColumn() {
		return sqlTransientColumnEClass;
	}

	public SQLQueryFactory getSQLQueryFactory() {
		return (SQLQueryFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		sqlStatementEClass = createEClass(SQL_STATEMENT);
		createEAttribute(sqlStatementEClass, SQL_STATEMENT__NAME);
		createEAttribute(sqlStatementEClass, SQL_STATEMENT__SQL_TEXT);

		sqlQueryEClass = createEClass(SQL_QUERY);

		rdbViewEClass = createEClass(RDB_VIEW);
		createEReference(rdbViewEClass, RDB_VIEW__QUERY);

		sqlTransientColumnEClass = createEClass(SQL_TRANSIENT_COLUMN);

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
		RDBSchemaPackage theRDBSchemaPackage = (RDBSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(RDBSchemaPackage.eNS_URI);

		// Add supertypes to classes
		sqlQueryEClass.getESuperTypes().add(this.getSQLStatement());
		rdbViewEClass.getESuperTypes().add(theRDBSchemaPackage.getRDBAbstractTable());
		sqlTransientColumnEClass.getESuperTypes().add(theRDBSchemaPackage.getRDBAbstractColumn());

		// Initialize classes and features; add operations and parameters
		initEClass(sqlStatementEClass, SQLStatement.class, "SQLStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLStatement_Name(), ecorePackage.getEString(), "name", null, 0, 1, SQLStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLStatement_SQLText(), ecorePackage.getEString(), "SQLText", null, 0, 1, SQLStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlQueryEClass, SQLQuery.class, "SQLQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(rdbViewEClass, RDBView.class, "RDBView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRDBView_Query(), this.getSQLQuery(), null, "query", null, 0, 1, RDBView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlTransientColumnEClass, SQLTransientColumn.class, "SQLTransientColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //SQLQueryPackageImpl
