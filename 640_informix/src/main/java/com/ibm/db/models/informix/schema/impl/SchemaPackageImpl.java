package com.ibm.db.models.informix.schema.impl;

import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.storage.impl.StoragePackageImpl;
import com.ibm.db.models.informix.tables.TablesPackage;
import com.ibm.db.models.informix.tables.impl.TablesPackageImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class SchemaPackageImpl extends EPackageImpl implements SchemaPackage {
	private EClass informixDatabaseEClass = null;

	private SchemaPackageImpl() {
		super(eNS_URI, SchemaFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static SchemaPackage init() {
		if (isInited) return (SchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SchemaPackage.eNS_URI);

		// Obtain or create and register package
		SchemaPackageImpl theSchemaPackage = (SchemaPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SchemaPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SchemaPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredStoragePackage = EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredStoragePackage instanceof StoragePackageImpl ? registeredStoragePackage : StoragePackage.eINSTANCE);
		Object registeredTablesPackage = EPackage.Registry.INSTANCE.getEPackage(TablesPackage.eNS_URI);
		TablesPackageImpl theTablesPackage = (TablesPackageImpl)(registeredTablesPackage instanceof TablesPackageImpl ? registeredTablesPackage : TablesPackage.eINSTANCE);

		// Create package meta-data objects
		theSchemaPackage.createPackageContents();
		theStoragePackage.createPackageContents();
		theTablesPackage.createPackageContents();

		// Initialize created meta-data
		theSchemaPackage.initializePackageContents();
		theStoragePackage.initializePackageContents();
		theTablesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSchemaPackage.freeze();

		EPackage.Registry.INSTANCE.put(SchemaPackage.eNS_URI, theSchemaPackage);
		return theSchemaPackage;
	}

	public EClass getInformixDatabase() {
		return informixDatabaseEClass;
	}

	public EAttribute getInformixDatabase_Logging() {
		return (EAttribute)informixDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInformixDatabase_Dbspaces() {
		return (EReference)informixDatabaseEClass.getEStructuralFeatures().get(1);
	}

	public SchemaFactory getSchemaFactory() {
		return (SchemaFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		informixDatabaseEClass = createEClass(INFORMIX_DATABASE);
		createEAttribute(informixDatabaseEClass, INFORMIX_DATABASE__LOGGING);
		createEReference(informixDatabaseEClass, INFORMIX_DATABASE__DBSPACES);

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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);

		// Add supertypes to classes
		informixDatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());

		// Initialize classes and features; add operations and parameters
		initEClass(informixDatabaseEClass, InformixDatabase.class, "InformixDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixDatabase_Logging(), ecorePackage.getEBoolean(), "logging", null, 0, 1, InformixDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixDatabase_Dbspaces(), theStoragePackage.getInformixStorageSpace(), theStoragePackage.getInformixStorageSpace_Database(), "dbspaces", null, 0, -1, InformixDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //SchemaPackageImpl
