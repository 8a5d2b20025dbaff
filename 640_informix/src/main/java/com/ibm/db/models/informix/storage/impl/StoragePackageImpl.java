package com.ibm.db.models.informix.storage.impl;

import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.schema.impl.SchemaPackageImpl;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StorageFactory;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.tables.TablesPackage;
import com.ibm.db.models.informix.tables.impl.TablesPackageImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class StoragePackageImpl extends EPackageImpl implements StoragePackage {
	private EClass informixStorageSpaceEClass = null;

	private StoragePackageImpl() {
		super(eNS_URI, StorageFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static StoragePackage init() {
		if (isInited) return (StoragePackage)EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);

		// Obtain or create and register package
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof StoragePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new StoragePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredSchemaPackage = EPackage.Registry.INSTANCE.getEPackage(SchemaPackage.eNS_URI);
		SchemaPackageImpl theSchemaPackage = (SchemaPackageImpl)(registeredSchemaPackage instanceof SchemaPackageImpl ? registeredSchemaPackage : SchemaPackage.eINSTANCE);
		Object registeredTablesPackage = EPackage.Registry.INSTANCE.getEPackage(TablesPackage.eNS_URI);
		TablesPackageImpl theTablesPackage = (TablesPackageImpl)(registeredTablesPackage instanceof TablesPackageImpl ? registeredTablesPackage : TablesPackage.eINSTANCE);

		// Create package meta-data objects
		theStoragePackage.createPackageContents();
		theSchemaPackage.createPackageContents();
		theTablesPackage.createPackageContents();

		// Initialize created meta-data
		theStoragePackage.initializePackageContents();
		theSchemaPackage.initializePackageContents();
		theTablesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStoragePackage.freeze();

		EPackage.Registry.INSTANCE.put(StoragePackage.eNS_URI, theStoragePackage);
		return theStoragePackage;
	}

	public EClass getInformixStorageSpace() {
		return informixStorageSpaceEClass;
	}

	public EReference getInformixStorageSpace_Tables() {
		return (EReference)informixStorageSpaceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInformixStorageSpace_Database() {
		return (EReference)informixStorageSpaceEClass.getEStructuralFeatures().get(1);
	}

	public StorageFactory getStorageFactory() {
		return (StorageFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		informixStorageSpaceEClass = createEClass(INFORMIX_STORAGE_SPACE);
		createEReference(informixStorageSpaceEClass, INFORMIX_STORAGE_SPACE__TABLES);
		createEReference(informixStorageSpaceEClass, INFORMIX_STORAGE_SPACE__DATABASE);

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
		TablesPackage theTablesPackage = (TablesPackage)EPackage.Registry.INSTANCE.getEPackage(TablesPackage.eNS_URI);
		SchemaPackage theSchemaPackage = (SchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SchemaPackage.eNS_URI);

		// Add supertypes to classes
		informixStorageSpaceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(informixStorageSpaceEClass, InformixStorageSpace.class, "InformixStorageSpace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInformixStorageSpace_Tables(), theTablesPackage.getInformixTable(), theTablesPackage.getInformixTable_StorageSpace(), "tables", null, 0, -1, InformixStorageSpace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixStorageSpace_Database(), theSchemaPackage.getInformixDatabase(), theSchemaPackage.getInformixDatabase_Dbspaces(), "database", null, 0, 1, InformixStorageSpace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //StoragePackageImpl
