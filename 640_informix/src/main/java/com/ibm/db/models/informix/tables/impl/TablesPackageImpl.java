package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.schema.impl.SchemaPackageImpl;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.storage.impl.StoragePackageImpl;
import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.TablesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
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
public class TablesPackageImpl extends EPackageImpl implements TablesPackage {
	private EClass informixTableEClass = null;

	private EClass informixFragmentEClass = null;

	private EClass informixExpressionFragmentEClass = null;

	private EClass informixTriggerEClass = null;

	private EEnum informixDistributionSchemeEEnum = null;

	private TablesPackageImpl() {
		super(eNS_URI, TablesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static TablesPackage init() {
		if (isInited) return (TablesPackage)EPackage.Registry.INSTANCE.getEPackage(TablesPackage.eNS_URI);

		// Obtain or create and register package
		TablesPackageImpl theTablesPackage = (TablesPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TablesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TablesPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLTablesPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredStoragePackage = EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(registeredStoragePackage instanceof StoragePackageImpl ? registeredStoragePackage : StoragePackage.eINSTANCE);
		Object registeredSchemaPackage = EPackage.Registry.INSTANCE.getEPackage(SchemaPackage.eNS_URI);
		SchemaPackageImpl theSchemaPackage = (SchemaPackageImpl)(registeredSchemaPackage instanceof SchemaPackageImpl ? registeredSchemaPackage : SchemaPackage.eINSTANCE);

		// Create package meta-data objects
		theTablesPackage.createPackageContents();
		theStoragePackage.createPackageContents();
		theSchemaPackage.createPackageContents();

		// Initialize created meta-data
		theTablesPackage.initializePackageContents();
		theStoragePackage.initializePackageContents();
		theSchemaPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTablesPackage.freeze();

		EPackage.Registry.INSTANCE.put(TablesPackage.eNS_URI, theTablesPackage);
		return theTablesPackage;
	}

	public EClass getInformixTable() {
		return informixTableEClass;
	}

	public EAttribute getInformixTable_FirstExtentSize() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInformixTable_NextExtentSize() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getInformixTable_Fragments() {
		return (EReference)informixTableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getInformixTable_DistributionScheme() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getInformixTable_LockMode() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getInformixTable_RawType() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getInformixTable_Locked() {
		return (EAttribute)informixTableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getInformixTable_StorageSpace() {
		return (EReference)informixTableEClass.getEStructuralFeatures().get(7);
	}

	public EClass getInformixFragment() {
		return informixFragmentEClass;
	}

	public EReference getInformixFragment_Dbspace() {
		return (EReference)informixFragmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInformixFragment_Table() {
		return (EReference)informixFragmentEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInformixExpressionFragment() {
		return informixExpressionFragmentEClass;
	}

	public EAttribute getInformixExpressionFragment_Remainder() {
		return (EAttribute)informixExpressionFragmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInformixExpressionFragment_Expression() {
		return (EAttribute)informixExpressionFragmentEClass.getEStructuralFeatures().get(1);
	}

	public EClass getInformixTrigger() {
		return informixTriggerEClass;
	}

	public EAttribute getInformixTrigger_Disabled() {
		return (EAttribute)informixTriggerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getInformixTrigger_BeforeActionStmt() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(1);
	}

	public EReference getInformixTrigger_BeforeWhenCondition() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getInformixTrigger_ForeachActionStmt() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getInformixTrigger_ForeachWhenCondition() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(4);
	}

	public EReference getInformixTrigger_AfterActionStmt() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(5);
	}

	public EReference getInformixTrigger_AfterWhenCondition() {
		return (EReference)informixTriggerEClass.getEStructuralFeatures().get(6);
	}

	public EEnum getInformixDistributionScheme() {
		return informixDistributionSchemeEEnum;
	}

	public TablesFactory getTablesFactory() {
		return (TablesFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		informixTableEClass = createEClass(INFORMIX_TABLE);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__FIRST_EXTENT_SIZE);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__NEXT_EXTENT_SIZE);
		createEReference(informixTableEClass, INFORMIX_TABLE__FRAGMENTS);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__DISTRIBUTION_SCHEME);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__LOCK_MODE);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__RAW_TYPE);
		createEAttribute(informixTableEClass, INFORMIX_TABLE__LOCKED);
		createEReference(informixTableEClass, INFORMIX_TABLE__STORAGE_SPACE);

		informixFragmentEClass = createEClass(INFORMIX_FRAGMENT);
		createEReference(informixFragmentEClass, INFORMIX_FRAGMENT__DBSPACE);
		createEReference(informixFragmentEClass, INFORMIX_FRAGMENT__TABLE);

		informixExpressionFragmentEClass = createEClass(INFORMIX_EXPRESSION_FRAGMENT);
		createEAttribute(informixExpressionFragmentEClass, INFORMIX_EXPRESSION_FRAGMENT__REMAINDER);
		createEAttribute(informixExpressionFragmentEClass, INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION);

		informixTriggerEClass = createEClass(INFORMIX_TRIGGER);
		createEAttribute(informixTriggerEClass, INFORMIX_TRIGGER__DISABLED);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__BEFORE_ACTION_STMT);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__FOREACH_ACTION_STMT);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__AFTER_ACTION_STMT);
		createEReference(informixTriggerEClass, INFORMIX_TRIGGER__AFTER_WHEN_CONDITION);

		// Create enums
		informixDistributionSchemeEEnum = createEEnum(INFORMIX_DISTRIBUTION_SCHEME);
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
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		SQLStatementsPackage theSQLStatementsPackage = (SQLStatementsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLStatementsPackage.eNS_URI);
		SQLExpressionsPackage theSQLExpressionsPackage = (SQLExpressionsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLExpressionsPackage.eNS_URI);

		// Add supertypes to classes
		informixTableEClass.getESuperTypes().add(theSQLTablesPackage.getPersistentTable());
		informixFragmentEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		informixExpressionFragmentEClass.getESuperTypes().add(this.getInformixFragment());
		informixTriggerEClass.getESuperTypes().add(theSQLTablesPackage.getTrigger());

		// Initialize classes and features; add operations and parameters
		initEClass(informixTableEClass, InformixTable.class, "InformixTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixTable_FirstExtentSize(), ecorePackage.getEInt(), "firstExtentSize", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixTable_NextExtentSize(), ecorePackage.getEInt(), "nextExtentSize", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTable_Fragments(), this.getInformixFragment(), this.getInformixFragment_Table(), "fragments", null, 0, -1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixTable_DistributionScheme(), this.getInformixDistributionScheme(), "distributionScheme", "NONE", 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixTable_LockMode(), ecorePackage.getEInt(), "lockMode", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixTable_RawType(), ecorePackage.getEBoolean(), "rawType", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixTable_Locked(), ecorePackage.getEBoolean(), "locked", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTable_StorageSpace(), theStoragePackage.getInformixStorageSpace(), theStoragePackage.getInformixStorageSpace_Tables(), "storageSpace", null, 0, 1, InformixTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixFragmentEClass, InformixFragment.class, "InformixFragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInformixFragment_Dbspace(), theStoragePackage.getInformixStorageSpace(), null, "dbspace", null, 0, 1, InformixFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixFragment_Table(), this.getInformixTable(), this.getInformixTable_Fragments(), "table", null, 0, 1, InformixFragment.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixExpressionFragmentEClass, InformixExpressionFragment.class, "InformixExpressionFragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixExpressionFragment_Remainder(), ecorePackage.getEBoolean(), "remainder", null, 0, 1, InformixExpressionFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixExpressionFragment_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, InformixExpressionFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixTriggerEClass, InformixTrigger.class, "InformixTrigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixTrigger_Disabled(), ecorePackage.getEBoolean(), "disabled", null, 0, 1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_BeforeActionStmt(), theSQLStatementsPackage.getSQLStatement(), null, "beforeActionStmt", null, 0, -1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_BeforeWhenCondition(), theSQLExpressionsPackage.getSearchCondition(), null, "beforeWhenCondition", null, 0, 1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_ForeachActionStmt(), theSQLStatementsPackage.getSQLStatement(), null, "foreachActionStmt", null, 0, -1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_ForeachWhenCondition(), theSQLExpressionsPackage.getSearchCondition(), null, "foreachWhenCondition", null, 0, 1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_AfterActionStmt(), theSQLStatementsPackage.getSQLStatement(), null, "afterActionStmt", null, 0, -1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInformixTrigger_AfterWhenCondition(), theSQLExpressionsPackage.getSearchCondition(), null, "afterWhenCondition", null, 0, 1, InformixTrigger.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(informixDistributionSchemeEEnum, InformixDistributionScheme.class, "InformixDistributionScheme");
		addEEnumLiteral(informixDistributionSchemeEEnum, InformixDistributionScheme.NONE_LITERAL);
		addEEnumLiteral(informixDistributionSchemeEEnum, InformixDistributionScheme.ROUND_ROBIN_LITERAL);
		addEEnumLiteral(informixDistributionSchemeEEnum, InformixDistributionScheme.EXPRESSION_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //TablesPackageImpl
