package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.TeradataDatabase;
import com.ibm.db.models.teradata.TeradataIndex;
import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataJoinIndex;
import com.ibm.db.models.teradata.TeradataModelFactory;
import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.TeradataSchema;
import com.ibm.db.models.teradata.TeradataTable;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class TeradataModelPackageImpl extends EPackageImpl implements TeradataModelPackage {
	private EClass teradataIndexEClass = null;

	private EClass teradataIndexPartitionExpressionEClass = null;

	private EClass teradataColumnEClass = null;

	private EClass teradataJoinIndexEClass = null;

	private EClass teradataDatabaseEClass = null;

	private EClass teradataSchemaEClass = null;

	private EClass teradataTableEClass = null;

	private TeradataModelPackageImpl() {
		super(eNS_URI, TeradataModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static TeradataModelPackage init() {
		if (isInited) return (TeradataModelPackage)EPackage.Registry.INSTANCE.getEPackage(TeradataModelPackage.eNS_URI);

		// Obtain or create and register package
		TeradataModelPackageImpl theTeradataModelPackage = (TeradataModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TeradataModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TeradataModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTeradataModelPackage.createPackageContents();

		// Initialize created meta-data
		theTeradataModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTeradataModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(TeradataModelPackage.eNS_URI, theTeradataModelPackage);
		return theTeradataModelPackage;
	}

	public EClass getTeradataIndex() {
		return teradataIndexEClass;
	}

	public EReference getTeradataIndex_PartitionExpression() {
		return (EReference)teradataIndexEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTeradataIndexPartitionExpression() {
		return teradataIndexPartitionExpressionEClass;
	}

	public EAttribute getTeradataIndexPartitionExpression_Value() {
		return (EAttribute)teradataIndexPartitionExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTeradataColumn() {
		return teradataColumnEClass;
	}

	public EAttribute getTeradataColumn_Compress() {
		return (EAttribute)teradataColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTeradataColumn_CompressValues() {
		return (EAttribute)teradataColumnEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTeradataJoinIndex() {
		return teradataJoinIndexEClass;
	}

	public EClass getTeradataDatabase() {
		return teradataDatabaseEClass;
	}

	public EClass getTeradataSchema() {
		return teradataSchemaEClass;
	}

	public EClass getTeradataTable() {
		return teradataTableEClass;
	}

	public TeradataModelFactory getTeradataModelFactory() {
		return (TeradataModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		teradataIndexEClass = createEClass(TERADATA_INDEX);
		createEReference(teradataIndexEClass, TERADATA_INDEX__PARTITION_EXPRESSION);

		teradataIndexPartitionExpressionEClass = createEClass(TERADATA_INDEX_PARTITION_EXPRESSION);
		createEAttribute(teradataIndexPartitionExpressionEClass, TERADATA_INDEX_PARTITION_EXPRESSION__VALUE);

		teradataColumnEClass = createEClass(TERADATA_COLUMN);
		createEAttribute(teradataColumnEClass, TERADATA_COLUMN__COMPRESS);
		createEAttribute(teradataColumnEClass, TERADATA_COLUMN__COMPRESS_VALUES);

		teradataJoinIndexEClass = createEClass(TERADATA_JOIN_INDEX);

		teradataDatabaseEClass = createEClass(TERADATA_DATABASE);

		teradataSchemaEClass = createEClass(TERADATA_SCHEMA);

		teradataTableEClass = createEClass(TERADATA_TABLE);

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
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);

		// Add supertypes to classes
		teradataIndexEClass.getESuperTypes().add(theSQLConstraintsPackage.getIndex());
		teradataIndexPartitionExpressionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		teradataColumnEClass.getESuperTypes().add(theSQLTablesPackage.getColumn());
		teradataJoinIndexEClass.getESuperTypes().add(theSQLTablesPackage.getDerivedTable());
		teradataDatabaseEClass.getESuperTypes().add(theSQLSchemaPackage.getDatabase());
		teradataSchemaEClass.getESuperTypes().add(theSQLSchemaPackage.getSchema());
		teradataTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());

		// Initialize classes and features; add operations and parameters
		initEClass(teradataIndexEClass, TeradataIndex.class, "TeradataIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTeradataIndex_PartitionExpression(), this.getTeradataIndexPartitionExpression(), null, "partitionExpression", null, 0, 1, TeradataIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(teradataIndexPartitionExpressionEClass, TeradataIndexPartitionExpression.class, "TeradataIndexPartitionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTeradataIndexPartitionExpression_Value(), ecorePackage.getEString(), "value", null, 0, 1, TeradataIndexPartitionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(teradataColumnEClass, TeradataColumn.class, "TeradataColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTeradataColumn_Compress(), ecorePackage.getEBoolean(), "compress", null, 0, 1, TeradataColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataColumn_CompressValues(), ecorePackage.getEString(), "compressValues", null, 0, 1, TeradataColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(teradataJoinIndexEClass, TeradataJoinIndex.class, "TeradataJoinIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(teradataDatabaseEClass, TeradataDatabase.class, "TeradataDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(teradataSchemaEClass, TeradataSchema.class, "TeradataSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(teradataTableEClass, TeradataTable.class, "TeradataTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //TeradataModelPackageImpl
