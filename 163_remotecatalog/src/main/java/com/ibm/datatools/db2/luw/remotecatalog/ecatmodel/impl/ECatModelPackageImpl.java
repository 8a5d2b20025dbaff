package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * This is the implementation of the model <b>Package</b>.
 * <p>
 * It provides the meta objects for the following classes and features:
 * <ul>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteDatabase <em>ECat Remote Database</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteDatabase_VendorDatabase <em>Vendor Database</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteDatabase_RemoteSchemas <em>Remote Schemas</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteSchema <em>ECat Remote Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteSchema_RemoteTables <em>Remote Tables</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteSchema_RemoteDatabase <em>Remote Database</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteSchema_VendorSchema <em>Vendor Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteTable <em>ECat Remote Table</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteTable_RemoteSchema <em>Remote Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteTable_RemoteColumns <em>Remote Columns</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteTable_VendorTable <em>Vendor Table</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteColumn <em>ECat Remote Column</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteColumn_RemoteTable <em>Remote Table</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatRemoteColumn_VendorColumn <em>Vendor Column</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatPrimaryKey <em>ECat Primary Key</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatPrimaryKey_VendorPrimaryKey <em>Vendor Primary Key</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatForeignKey <em>ECat Foreign Key</em>}</li>
 *   <li>{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl#getECatForeignKey_VendorForeignKey <em>Vendor Foreign Key</em>}</li>
 * </ul>
 * </p>
 */
public class ECatModelPackageImpl extends EPackageImpl implements ECatModelPackage {
	private EClass eCatRemoteDatabaseEClass = null;

	private EClass eCatRemoteSchemaEClass = null;

	private EClass eCatRemoteTableEClass = null;

	private EClass eCatRemoteColumnEClass = null;

	private EClass eCatPrimaryKeyEClass = null;

	private EClass eCatForeignKeyEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * namespace URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ECatModelPackageImpl() {
		super("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore", ECatModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, after making sure the DB2 model package it depends on is loaded.
	 * <p>Invocation of this method will not affect any package that has
	 * already been initialized.
	 * @return the package.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ECatModelPackage init() {
		// Once the flag is set, every later call returns whatever the global registry holds under
		// the namespace URI instead of building a second package instance.
		if (isInited) return (ECatModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore");

		// Obtain or create and register package
		ECatModelPackageImpl theECatModelPackage = (ECatModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore") instanceof ECatModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore") : new ECatModelPackageImpl());

		// The flag is set before the dependent package is touched and before contents are built,
		// so a re-entrant call to init() during that work returns the registered package rather
		// than starting a second initialization.
		isInited = true;

		// Make sure the DB2 model package is initialized
		DB2ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theECatModelPackage.createPackageContents();

		// Initialize created meta-data
		theECatModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theECatModelPackage.freeze();

		return theECatModelPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase <em>ECat Remote Database</em>}'.
	 * @return the meta object for class '<em>ECat Remote Database</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase
	 */
	public EClass getECatRemoteDatabase() {
		return eCatRemoteDatabaseEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase#getVendorDatabase <em>Vendor Database</em>}'.
	 * @return the meta object for the reference '<em>Vendor Database</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase#getVendorDatabase()
	 * @see #getECatRemoteDatabase()
	 */
	public EReference getECatRemoteDatabase_VendorDatabase() {
		// The index must agree with the creation order in createPackageContents. If a
		// createEReference call is reordered, this getter silently returns the wrong reference.
		return (EReference)eCatRemoteDatabaseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase#getRemoteSchemas <em>Remote Schemas</em>}'.
	 * @return the meta object for the reference list '<em>Remote Schemas</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase#getRemoteSchemas()
	 * @see #getECatRemoteDatabase()
	 */
	public EReference getECatRemoteDatabase_RemoteSchemas() {
		return (EReference)eCatRemoteDatabaseEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema <em>ECat Remote Schema</em>}'.
	 * @return the meta object for class '<em>ECat Remote Schema</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema
	 */
	public EClass getECatRemoteSchema() {
		return eCatRemoteSchemaEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getRemoteDatabase <em>Remote Database</em>}'.
	 * @return the meta object for the reference '<em>Remote Database</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getRemoteDatabase()
	 * @see #getECatRemoteSchema()
	 */
	public EReference getECatRemoteSchema_RemoteDatabase() {
		return (EReference)eCatRemoteSchemaEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getVendorSchema <em>Vendor Schema</em>}'.
	 * @return the meta object for the reference '<em>Vendor Schema</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getVendorSchema()
	 * @see #getECatRemoteSchema()
	 */
	public EReference getECatRemoteSchema_VendorSchema() {
		return (EReference)eCatRemoteSchemaEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getRemoteTables <em>Remote Tables</em>}'.
	 * @return the meta object for the reference list '<em>Remote Tables</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema#getRemoteTables()
	 * @see #getECatRemoteSchema()
	 */
	public EReference getECatRemoteSchema_RemoteTables() {
		return (EReference)eCatRemoteSchemaEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable <em>ECat Remote Table</em>}'.
	 * @return the meta object for class '<em>ECat Remote Table</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable
	 */
	public EClass getECatRemoteTable() {
		return eCatRemoteTableEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getRemoteSchema <em>Remote Schema</em>}'.
	 * @return the meta object for the reference '<em>Remote Schema</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getRemoteSchema()
	 * @see #getECatRemoteTable()
	 */
	public EReference getECatRemoteTable_RemoteSchema() {
		return (EReference)eCatRemoteTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getRemoteColumns <em>Remote Columns</em>}'.
	 * @return the meta object for the reference list '<em>Remote Columns</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getRemoteColumns()
	 * @see #getECatRemoteTable()
	 */
	public EReference getECatRemoteTable_RemoteColumns() {
		return (EReference)eCatRemoteTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getVendorTable <em>Vendor Table</em>}'.
	 * @return the meta object for the reference '<em>Vendor Table</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getVendorTable()
	 * @see #getECatRemoteTable()
	 */
	public EReference getECatRemoteTable_VendorTable() {
		return (EReference)eCatRemoteTableEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn <em>ECat Remote Column</em>}'.
	 * @return the meta object for class '<em>ECat Remote Column</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn
	 */
	public EClass getECatRemoteColumn() {
		return eCatRemoteColumnEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn#getRemoteTable <em>Remote Table</em>}'.
	 * @return the meta object for the reference '<em>Remote Table</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn#getRemoteTable()
	 * @see #getECatRemoteColumn()
	 */
	public EReference getECatRemoteColumn_RemoteTable() {
		return (EReference)eCatRemoteColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn#getVendorColumn <em>Vendor Column</em>}'.
	 * @return the meta object for the reference '<em>Vendor Column</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn#getVendorColumn()
	 * @see #getECatRemoteColumn()
	 */
	public EReference getECatRemoteColumn_VendorColumn() {
		return (EReference)eCatRemoteColumnEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey <em>ECat Primary Key</em>}'.
	 * @return the meta object for class '<em>ECat Primary Key</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey
	 */
	public EClass getECatPrimaryKey() {
		return eCatPrimaryKeyEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey#getVendorPrimaryKey <em>Vendor Primary Key</em>}'.
	 * @return the meta object for the reference '<em>Vendor Primary Key</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey#getVendorPrimaryKey()
	 * @see #getECatPrimaryKey()
	 */
	public EReference getECatPrimaryKey_VendorPrimaryKey() {
		return (EReference)eCatPrimaryKeyEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey <em>ECat Foreign Key</em>}'.
	 * @return the meta object for class '<em>ECat Foreign Key</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey
	 */
	public EClass getECatForeignKey() {
		return eCatForeignKeyEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey#getVendorForeignKey <em>Vendor Foreign Key</em>}'.
	 * @return the meta object for the reference '<em>Vendor Foreign Key</em>'.
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey#getVendorForeignKey()
	 * @see #getECatForeignKey()
	 */
	public EReference getECatForeignKey_VendorForeignKey() {
		return (EReference)eCatForeignKeyEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public ECatModelFactory getECatModelFactory() {
		return (ECatModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag makes a repeated call a no-op. Without it, a second call would add duplicate
		// features and leave the index-based getters pointing at the wrong ones.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		eCatRemoteDatabaseEClass = createEClass(0);
		// The second argument is the feature ID, and it continues after the IDs inherited from the
		// supertype. Here the two references get 14 and 15, and ECatPrimaryKeyImpl uses 14 for its
		// own reference in its notifications and its eGet and eSet switches. Changing the
		// inherited feature count shifts every one of these numbers.
		createEReference(eCatRemoteDatabaseEClass, 14);
		createEReference(eCatRemoteDatabaseEClass, 15);

		// The class IDs 0 to 5 are positional and must match the order in which the classes are
		// created.
		eCatRemoteSchemaEClass = createEClass(1);
		// The creation order sets each feature's index in getEStructuralFeatures(). Under that
		// order remoteTables is index 0, remoteDatabase is 1 and vendorSchema is 2, which is why
		// the schema getters read 1, 2 and 0 and not the order in which they are declared above.
		createEReference(eCatRemoteSchemaEClass, 19);
		createEReference(eCatRemoteSchemaEClass, 20);
		createEReference(eCatRemoteSchemaEClass, 21);

		eCatRemoteTableEClass = createEClass(2);
		// The feature IDs differ from class to class because each supertype brings its own number
		// of inherited features. Table references start at 20, while column references start at
		// 18.
		createEReference(eCatRemoteTableEClass, 20);
		createEReference(eCatRemoteTableEClass, 21);
		createEReference(eCatRemoteTableEClass, 22);

		eCatRemoteColumnEClass = createEClass(3);
		createEReference(eCatRemoteColumnEClass, 18);
		createEReference(eCatRemoteColumnEClass, 19);

		eCatPrimaryKeyEClass = createEClass(4);
		createEReference(eCatPrimaryKeyEClass, 14);

		eCatForeignKeyEClass = createEClass(5);
		createEReference(eCatForeignKeyEClass, 20);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The flag makes a repeated call a no-op. Without it, a second call would add the
		// supertypes and operations twice.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("ecatmodel");
		setNsPrefix("com.ibm.datatools.db2.luw.remotecatalog.ecatmodel");
		setNsURI("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore");

		// Obtain other dependent packages
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/tables.ecore");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore");

		// Add supertypes to classes
		eCatRemoteDatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());
		eCatRemoteSchemaEClass.getESuperTypes().add(theSQLSchemaPackage.getSchema());
		eCatRemoteTableEClass.getESuperTypes().add(theSQLTablesPackage.getBaseTable());
		eCatRemoteColumnEClass.getESuperTypes().add(theSQLTablesPackage.getColumn());
		eCatPrimaryKeyEClass.getESuperTypes().add(theSQLConstraintsPackage.getPrimaryKey());
		eCatForeignKeyEClass.getESuperTypes().add(theSQLConstraintsPackage.getForeignKey());

		// Initialize classes and features; add operations and parameters
		initEClass(eCatRemoteDatabaseEClass, ECatRemoteDatabase.class, "ECatRemoteDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatRemoteDatabase_VendorDatabase(), theSQLSchemaPackage.getDatabase(), null, "vendorDatabase", null, 0, 1, ECatRemoteDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The remote-to-remote references are paired as opposites, such as remoteSchemas with
		// remoteDatabase, so setting one end updates the other. They are also transient and
		// volatile, so they are neither serialized nor cached in a field. An upper bound of -1
		// means the list is unbounded.
		initEReference(getECatRemoteDatabase_RemoteSchemas(), this.getECatRemoteSchema(), this.getECatRemoteSchema_RemoteDatabase(), "remoteSchemas", null, 0, -1, ECatRemoteDatabase.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(eCatRemoteDatabaseEClass, theLUWPackage.getLUWServer(), "getLUWServer", 0, 1);

		// setLUWServer is declared with a null return type, so it is modeled as a void operation
		// that takes one optional LUWServer parameter.
		EOperation op = addEOperation(eCatRemoteDatabaseEClass, null, "setLUWServer");
		addEParameter(op, theLUWPackage.getLUWServer(), "newServer", 0, 1);

		initEClass(eCatRemoteSchemaEClass, ECatRemoteSchema.class, "ECatRemoteSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatRemoteSchema_RemoteTables(), this.getECatRemoteTable(), this.getECatRemoteTable_RemoteSchema(), "remoteTables", null, 0, -1, ECatRemoteSchema.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A lower bound of 1 marks the owning database as required for every schema, unlike the
		// optional vendor references, which have bounds 0..1.
		initEReference(getECatRemoteSchema_RemoteDatabase(), this.getECatRemoteDatabase(), this.getECatRemoteDatabase_RemoteSchemas(), "remoteDatabase", null, 1, 1, ECatRemoteSchema.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getECatRemoteSchema_VendorSchema(), theSQLSchemaPackage.getSchema(), null, "vendorSchema", null, 0, 1, ECatRemoteSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eCatRemoteTableEClass, ECatRemoteTable.class, "ECatRemoteTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatRemoteTable_RemoteSchema(), this.getECatRemoteSchema(), this.getECatRemoteSchema_RemoteTables(), "remoteSchema", null, 1, 1, ECatRemoteTable.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getECatRemoteTable_RemoteColumns(), this.getECatRemoteColumn(), this.getECatRemoteColumn_RemoteTable(), "remoteColumns", null, 0, -1, ECatRemoteTable.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getECatRemoteTable_VendorTable(), theSQLTablesPackage.getBaseTable(), null, "vendorTable", null, 0, 1, ECatRemoteTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getNickname is declared with the generic EEList type and bounds 0..1.
		addEOperation(eCatRemoteTableEClass, theEcorePackage.getEEList(), "getNickname", 0, 1);

		initEClass(eCatRemoteColumnEClass, ECatRemoteColumn.class, "ECatRemoteColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatRemoteColumn_RemoteTable(), this.getECatRemoteTable(), this.getECatRemoteTable_RemoteColumns(), "remoteTable", null, 1, 1, ECatRemoteColumn.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getECatRemoteColumn_VendorColumn(), theSQLTablesPackage.getColumn(), null, "vendorColumn", null, 0, 1, ECatRemoteColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eCatPrimaryKeyEClass, ECatPrimaryKey.class, "ECatPrimaryKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatPrimaryKey_VendorPrimaryKey(), theSQLConstraintsPackage.getPrimaryKey(), null, "vendorPrimaryKey", null, 0, 1, ECatPrimaryKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eCatForeignKeyEClass, ECatForeignKey.class, "ECatForeignKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getECatForeignKey_VendorForeignKey(), theSQLConstraintsPackage.getForeignKey(), null, "vendorForeignKey", null, 0, 1, ECatForeignKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore");
	}

} //ECatModelPackageImpl
