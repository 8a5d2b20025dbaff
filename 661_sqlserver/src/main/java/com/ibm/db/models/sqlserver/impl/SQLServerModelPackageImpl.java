package com.ibm.db.models.sqlserver.impl;

import com.ibm.db.models.sqlserver.SQLServerDistinctUserDefinedType;
import com.ibm.db.models.sqlserver.SQLServerModelFactory;
import com.ibm.db.models.sqlserver.SQLServerModelPackage;
import com.ibm.db.models.sqlserver.SQLServerView;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class SQLServerModelPackageImpl extends EPackageImpl implements SQLServerModelPackage {
	private EClass sqlServerDistinctUserDefinedTypeEClass = null;

	private EClass sqlServerViewEClass = null;

	private SQLServerModelPackageImpl() {
		super(eNS_URI, SQLServerModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static SQLServerModelPackage init() {
		if (isInited) return (SQLServerModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLServerModelPackage.eNS_URI);

		// Obtain or create and register package
		SQLServerModelPackageImpl theSQLServerModelPackage = (SQLServerModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SQLServerModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SQLServerModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theSQLServerModelPackage.createPackageContents();

		// Initialize created meta-data
		theSQLServerModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSQLServerModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(SQLServerModelPackage.eNS_URI, theSQLServerModelPackage);
		return theSQLServerModelPackage;
	}

	public EClass getSQLServerDistinctUserDefinedType() {
		return sqlServerDistinctUserDefinedTypeEClass;
	}

	public EAttribute getSQLServerDistinctUserDefinedType_Nullable() {
		return (EAttribute)sqlServerDistinctUserDefinedTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLServerView() {
		return sqlServerViewEClass;
	}

	public EAttribute getSQLServerView_SchemaBinding() {
		return (EAttribute)sqlServerViewEClass.getEStructuralFeatures().get(0);
	}

	public SQLServerModelFactory getSQLServerModelFactory() {
		return (SQLServerModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		sqlServerDistinctUserDefinedTypeEClass = createEClass(SQL_SERVER_DISTINCT_USER_DEFINED_TYPE);
		createEAttribute(sqlServerDistinctUserDefinedTypeEClass, SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE);

		sqlServerViewEClass = createEClass(SQL_SERVER_VIEW);
		createEAttribute(sqlServerViewEClass, SQL_SERVER_VIEW__SCHEMA_BINDING);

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
		SQLDataTypesPackage theSQLDataTypesPackage = (SQLDataTypesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLDataTypesPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);

		// Add supertypes to classes
		sqlServerDistinctUserDefinedTypeEClass.getESuperTypes().add(theSQLDataTypesPackage.getDistinctUserDefinedType());
		sqlServerViewEClass.getESuperTypes().add(theSQLTablesPackage.getViewTable());

		// Initialize classes and features; add operations and parameters
		initEClass(sqlServerDistinctUserDefinedTypeEClass, SQLServerDistinctUserDefinedType.class, "SQLServerDistinctUserDefinedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLServerDistinctUserDefinedType_Nullable(), ecorePackage.getEBooleanObject(), "nullable", null, 0, 1, SQLServerDistinctUserDefinedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlServerViewEClass, SQLServerView.class, "SQLServerView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLServerView_SchemaBinding(), ecorePackage.getEBoolean(), "schemaBinding", null, 0, 1, SQLServerView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //SQLServerModelPackageImpl
