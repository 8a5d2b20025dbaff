package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.iSeries.ISeriesAlias;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartition;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartitionKey;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;
import com.ibm.db.models.db2.iSeries.ISeriesMaterializedQueryTable;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesPartitionExpression;
import com.ibm.db.models.db2.iSeries.ISeriesStorageTable;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.iSeries.ISeriesTemporaryTable;
import com.ibm.db.models.db2.iSeries.ISeriesView;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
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
public class ISeriesPackageImpl extends EPackageImpl implements ISeriesPackage {
	private EClass iSeriesCharacterSetEClass = null;

	private EClass iSeriesColumnEClass = null;

	private EClass iSeriesStorageTableEClass = null;

	private EClass iSeriesTableEClass = null;

	private EClass iSeriesMaterializedQueryTableEClass = null;

	private EClass iSeriesTemporaryTableEClass = null;

	private EClass iSeriesViewEClass = null;

	private EClass iSeriesAliasEClass = null;

	private EClass iSeriesGlobalVariableEClass = null;

	private EClass iSeriesDataPartitionKeyEClass = null;

	private EClass iSeriesPartitionExpressionEClass = null;

	private EClass iSeriesDataPartitionEClass = null;

	private EEnum iSeriesCharacterSetSubtypeEEnum = null;

	private ISeriesPackageImpl() {
		super(eNS_URI, ISeriesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ISeriesPackage init() {
		if (isInited) return (ISeriesPackage)EPackage.Registry.INSTANCE.getEPackage(ISeriesPackage.eNS_URI);

		// Obtain or create and register package
		ISeriesPackageImpl theISeriesPackage = (ISeriesPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ISeriesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ISeriesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLDataTypesPackage.eINSTANCE.eClass();
		DB2ModelPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		LUWPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theISeriesPackage.createPackageContents();

		// Initialize created meta-data
		theISeriesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theISeriesPackage.freeze();

		EPackage.Registry.INSTANCE.put(ISeriesPackage.eNS_URI, theISeriesPackage);
		return theISeriesPackage;
	}

	public EClass getISeriesCharacterSet() {
		return iSeriesCharacterSetEClass;
	}

	public EAttribute getISeriesCharacterSet_Subtype() {
		return (EAttribute)iSeriesCharacterSetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getISeriesCharacterSet_Ccsid() {
		return (EAttribute)iSeriesCharacterSetEClass.getEStructuralFeatures().get(1);
	}

	public EClass getISeriesColumn() {
		return iSeriesColumnEClass;
	}

	public EAttribute getISeriesColumn_LabelText() {
		return (EAttribute)iSeriesColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getISeriesColumn_Hidden() {
		return (EAttribute)iSeriesColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getISeriesColumn_SystemName() {
		return (EAttribute)iSeriesColumnEClass.getEStructuralFeatures().get(2);
	}

	public EClass getISeriesStorageTable() {
		return iSeriesStorageTableEClass;
	}

	public EReference getISeriesStorageTable_PartitionKey() {
		return (EReference)iSeriesStorageTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getISeriesStorageTable_DataPartitionKey() {
		return (EReference)iSeriesStorageTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getISeriesStorageTable_DataPartitions() {
		return (EReference)iSeriesStorageTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getISeriesTable() {
		return iSeriesTableEClass;
	}

	public EAttribute getISeriesTable_HashPartitionQuantity() {
		return (EAttribute)iSeriesTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getISeriesMaterializedQueryTable() {
		return iSeriesMaterializedQueryTableEClass;
	}

	public EClass getISeriesTemporaryTable() {
		return iSeriesTemporaryTableEClass;
	}

	public EClass getISeriesView() {
		return iSeriesViewEClass;
	}

	public EClass getISeriesAlias() {
		return iSeriesAliasEClass;
	}

	public EClass getISeriesGlobalVariable() {
		return iSeriesGlobalVariableEClass;
	}

	public EClass getISeriesDataPartitionKey() {
		return iSeriesDataPartitionKeyEClass;
	}

	public EReference getISeriesDataPartitionKey_PartitionExpressions() {
		return (EReference)iSeriesDataPartitionKeyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getISeriesPartitionExpression() {
		return iSeriesPartitionExpressionEClass;
	}

	public EReference getISeriesPartitionExpression_Column() {
		return (EReference)iSeriesPartitionExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getISeriesDataPartition() {
		return iSeriesDataPartitionEClass;
	}

	public EReference getISeriesDataPartition_RegularDataTableSpace() {
		return (EReference)iSeriesDataPartitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getISeriesDataPartition_LOBDataTableSpace() {
		return (EReference)iSeriesDataPartitionEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getISeriesCharacterSetSubtype() {
		return iSeriesCharacterSetSubtypeEEnum;
	}

	public ISeriesFactory getISeriesFactory() {
		return (ISeriesFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iSeriesCharacterSetEClass = createEClass(I_SERIES_CHARACTER_SET);
		createEAttribute(iSeriesCharacterSetEClass, I_SERIES_CHARACTER_SET__SUBTYPE);
		createEAttribute(iSeriesCharacterSetEClass, I_SERIES_CHARACTER_SET__CCSID);

		iSeriesColumnEClass = createEClass(I_SERIES_COLUMN);
		createEAttribute(iSeriesColumnEClass, I_SERIES_COLUMN__LABEL_TEXT);
		createEAttribute(iSeriesColumnEClass, I_SERIES_COLUMN__HIDDEN);
		createEAttribute(iSeriesColumnEClass, I_SERIES_COLUMN__SYSTEM_NAME);

		iSeriesStorageTableEClass = createEClass(I_SERIES_STORAGE_TABLE);
		createEReference(iSeriesStorageTableEClass, I_SERIES_STORAGE_TABLE__PARTITION_KEY);
		createEReference(iSeriesStorageTableEClass, I_SERIES_STORAGE_TABLE__DATA_PARTITION_KEY);
		createEReference(iSeriesStorageTableEClass, I_SERIES_STORAGE_TABLE__DATA_PARTITIONS);

		iSeriesTableEClass = createEClass(I_SERIES_TABLE);
		createEAttribute(iSeriesTableEClass, I_SERIES_TABLE__HASH_PARTITION_QUANTITY);

		iSeriesMaterializedQueryTableEClass = createEClass(I_SERIES_MATERIALIZED_QUERY_TABLE);

		iSeriesTemporaryTableEClass = createEClass(I_SERIES_TEMPORARY_TABLE);

		iSeriesViewEClass = createEClass(I_SERIES_VIEW);

		iSeriesAliasEClass = createEClass(I_SERIES_ALIAS);

		iSeriesGlobalVariableEClass = createEClass(I_SERIES_GLOBAL_VARIABLE);

		iSeriesDataPartitionKeyEClass = createEClass(I_SERIES_DATA_PARTITION_KEY);
		createEReference(iSeriesDataPartitionKeyEClass, I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS);

		iSeriesPartitionExpressionEClass = createEClass(I_SERIES_PARTITION_EXPRESSION);
		createEReference(iSeriesPartitionExpressionEClass, I_SERIES_PARTITION_EXPRESSION__COLUMN);

		iSeriesDataPartitionEClass = createEClass(I_SERIES_DATA_PARTITION);
		createEReference(iSeriesDataPartitionEClass, I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE);
		createEReference(iSeriesDataPartitionEClass, I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE);

		// Create enums
		iSeriesCharacterSetSubtypeEEnum = createEEnum(I_SERIES_CHARACTER_SET_SUBTYPE);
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
		DB2ModelPackage theDB2ModelPackage = (DB2ModelPackage)EPackage.Registry.INSTANCE.getEPackage(DB2ModelPackage.eNS_URI);
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);

		// Add supertypes to classes
		iSeriesCharacterSetEClass.getESuperTypes().add(theSQLDataTypesPackage.getCharacterSet());
		iSeriesColumnEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Column());
		iSeriesStorageTableEClass.getESuperTypes().add(theSQLTablesPackage.getTable());
		iSeriesTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Table());
		iSeriesTableEClass.getESuperTypes().add(this.getISeriesStorageTable());
		iSeriesMaterializedQueryTableEClass.getESuperTypes().add(theDB2ModelPackage.getDB2MaterializedQueryTable());
		iSeriesMaterializedQueryTableEClass.getESuperTypes().add(this.getISeriesStorageTable());
		iSeriesTemporaryTableEClass.getESuperTypes().add(theSQLTablesPackage.getTemporaryTable());
		iSeriesTemporaryTableEClass.getESuperTypes().add(this.getISeriesStorageTable());
		iSeriesViewEClass.getESuperTypes().add(theDB2ModelPackage.getDB2View());
		iSeriesAliasEClass.getESuperTypes().add(theDB2ModelPackage.getDB2Alias());
		iSeriesGlobalVariableEClass.getESuperTypes().add(theLUWPackage.getLUWGlobalVariable());
		iSeriesDataPartitionKeyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		iSeriesPartitionExpressionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		iSeriesDataPartitionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(iSeriesCharacterSetEClass, ISeriesCharacterSet.class, "ISeriesCharacterSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getISeriesCharacterSet_Subtype(), this.getISeriesCharacterSetSubtype(), "subtype", "UNDEFINED", 0, 1, ISeriesCharacterSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getISeriesCharacterSet_Ccsid(), ecorePackage.getEString(), "ccsid", null, 0, 1, ISeriesCharacterSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesColumnEClass, ISeriesColumn.class, "ISeriesColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getISeriesColumn_LabelText(), ecorePackage.getEString(), "labelText", null, 0, 1, ISeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getISeriesColumn_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ISeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getISeriesColumn_SystemName(), ecorePackage.getEString(), "systemName", null, 0, 1, ISeriesColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesStorageTableEClass, ISeriesStorageTable.class, "ISeriesStorageTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISeriesStorageTable_PartitionKey(), theLUWPackage.getLUWPartitionKey(), null, "partitionKey", null, 0, 1, ISeriesStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getISeriesStorageTable_DataPartitionKey(), this.getISeriesDataPartitionKey(), null, "dataPartitionKey", null, 0, 1, ISeriesStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getISeriesStorageTable_DataPartitions(), this.getISeriesDataPartition(), null, "dataPartitions", null, 0, -1, ISeriesStorageTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesTableEClass, ISeriesTable.class, "ISeriesTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getISeriesTable_HashPartitionQuantity(), ecorePackage.getEInt(), "hashPartitionQuantity", null, 0, 1, ISeriesTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesMaterializedQueryTableEClass, ISeriesMaterializedQueryTable.class, "ISeriesMaterializedQueryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSeriesTemporaryTableEClass, ISeriesTemporaryTable.class, "ISeriesTemporaryTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSeriesViewEClass, ISeriesView.class, "ISeriesView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSeriesAliasEClass, ISeriesAlias.class, "ISeriesAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSeriesGlobalVariableEClass, ISeriesGlobalVariable.class, "ISeriesGlobalVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iSeriesDataPartitionKeyEClass, ISeriesDataPartitionKey.class, "ISeriesDataPartitionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISeriesDataPartitionKey_PartitionExpressions(), this.getISeriesPartitionExpression(), null, "partitionExpressions", null, 0, -1, ISeriesDataPartitionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesPartitionExpressionEClass, ISeriesPartitionExpression.class, "ISeriesPartitionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISeriesPartitionExpression_Column(), theSQLTablesPackage.getColumn(), null, "column", null, 0, 1, ISeriesPartitionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iSeriesDataPartitionEClass, ISeriesDataPartition.class, "ISeriesDataPartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getISeriesDataPartition_RegularDataTableSpace(), theLUWPackage.getLUWTableSpace(), null, "regularDataTableSpace", null, 0, 1, ISeriesDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getISeriesDataPartition_LOBDataTableSpace(), theLUWPackage.getLUWTableSpace(), null, "LOBDataTableSpace", null, 0, 1, ISeriesDataPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.class, "ISeriesCharacterSetSubtype");
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.FOR_BIT_DATA_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NORMALIZED_LITERAL);
		addEEnumLiteral(iSeriesCharacterSetSubtypeEEnum, ISeriesCharacterSetSubtype.NO_CHARSET_XLATION_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //ISeriesPackageImpl
