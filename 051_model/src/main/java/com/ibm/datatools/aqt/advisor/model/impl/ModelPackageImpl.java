package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;
import com.ibm.datatools.aqt.advisor.model.Workload;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass queryEClass = null;

	private EClass workloadEClass = null;

	private EClass eStringToQueryMapEntryEClass = null;

	private EClass joinEClass = null;

	private EClass tableEClass = null;

	private EClass predicateEClass = null;

	private EClass uniqueIndexEClass = null;

	private EClass eStringToTableMapEntryEClass = null;

	private EClass aqtEClass = null;

	private EClass eStringToAQTMapEntryEClass = null;

	private EClass blockEClass = null;

	private EClass eStringToBlockMapEntryEClass = null;

	private EClass martEClass = null;

	private EClass eStringToMartMapEntryEClass = null;

	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	public EClass getQuery() {
		return queryEClass;
	}

	public EAttribute getQuery_Number() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQuery_Predicates() {
		return (EReference)queryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQuery_NumBlocks() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQuery_Text() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQuery_NumOffloadedBlocks() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQuery_STAT_EXEC() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getQuery_STAT_EROW() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getQuery_STAT_PROW() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getQuery_STAT_ELAP() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getQuery_STAT_CPU() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getQuery_AggregateQuery() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getQuery_ExplainText() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getQuery_NumBlocksBelowThreshold() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(12);
	}

	public EReference getQuery_Blocks() {
		return (EReference)queryEClass.getEStructuralFeatures().get(13);
	}

	public EReference getQuery_Tables() {
		return (EReference)queryEClass.getEStructuralFeatures().get(14);
	}

	public EReference getQuery_Joins() {
		return (EReference)queryEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getQuery_DeltaSize() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(16);
	}

	public EClass getWorkload() {
		return workloadEClass;
	}

	public EAttribute getWorkload_Name() {
		return (EAttribute)workloadEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWorkload_Queries() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(1);
	}

	public EReference getWorkload_Tables() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(2);
	}

	public EReference getWorkload_Joins() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(3);
	}

	public EReference getWorkload_AQTs() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(4);
	}

	public EReference getWorkload_Blocks() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(5);
	}

	public EReference getWorkload_Marts() {
		return (EReference)workloadEClass.getEStructuralFeatures().get(6);
	}

	public EClass getEStringToQueryMapEntry() {
		return eStringToQueryMapEntryEClass;
	}

	public EAttribute getEStringToQueryMapEntry_Key() {
		return (EAttribute)eStringToQueryMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToQueryMapEntry_Value() {
		return (EReference)eStringToQueryMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getJoin() {
		return joinEClass;
	}

	public EReference getJoin_LeftTable() {
		return (EReference)joinEClass.getEStructuralFeatures().get(0);
	}

	public EReference getJoin_DependentJoins() {
		return (EReference)joinEClass.getEStructuralFeatures().get(1);
	}

	public EReference getJoin_RightTable() {
		return (EReference)joinEClass.getEStructuralFeatures().get(2);
	}

	public EReference getJoin_LeftTableIndex() {
		return (EReference)joinEClass.getEStructuralFeatures().get(3);
	}

	public EReference getJoin_RightTableIndex() {
		return (EReference)joinEClass.getEStructuralFeatures().get(4);
	}

	public EReference getJoin_Predicates() {
		return (EReference)joinEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getJoin_Type() {
		return (EAttribute)joinEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getJoin_Name() {
		return (EAttribute)joinEClass.getEStructuralFeatures().get(7);
	}

	public EReference getJoin_Blocks() {
		return (EReference)joinEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getJoin_Runtime() {
		return (EAttribute)joinEClass.getEStructuralFeatures().get(9);
	}

	public EReference getJoin_Queries() {
		return (EReference)joinEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getJoin_DependentJoinsCalculated() {
		return (EAttribute)joinEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getJoin_DeltaSize() {
		return (EAttribute)joinEClass.getEStructuralFeatures().get(12);
	}

	public EClass getTable() {
		return tableEClass;
	}

	public EAttribute getTable_Schema() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTable_Name() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTable_JoinsLeft() {
		return (EReference)tableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTable_JoinsRight() {
		return (EReference)tableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTable_Indexes() {
		return (EReference)tableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTable_Cardinality() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(5);
	}

	public EReference getTable_Blocks() {
		return (EReference)tableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTable_DefaultSize() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(7);
	}

	public EReference getTable_Queries() {
		return (EReference)tableEClass.getEStructuralFeatures().get(8);
	}

	public EReference getTable_DependentTables() {
		return (EReference)tableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTable_DependentTablesCalculated() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTable_DeltaSize() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(11);
	}

	public EClass getPredicate() {
		return predicateEClass;
	}

	public EAttribute getPredicate_Number() {
		return (EAttribute)predicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPredicate_Type() {
		return (EAttribute)predicateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPredicate_LeftSide() {
		return (EAttribute)predicateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPredicate_LeftTable() {
		return (EReference)predicateEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPredicate_RightSide() {
		return (EAttribute)predicateEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPredicate_RightTable() {
		return (EReference)predicateEClass.getEStructuralFeatures().get(5);
	}

	public EClass getUniqueIndex() {
		return uniqueIndexEClass;
	}

	public EAttribute getUniqueIndex_Name() {
		return (EAttribute)uniqueIndexEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUniqueIndex_Columns() {
		return (EAttribute)uniqueIndexEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTableMapEntry() {
		return eStringToTableMapEntryEClass;
	}

	public EAttribute getEStringToTableMapEntry_Key() {
		return (EAttribute)eStringToTableMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTableMapEntry_Value() {
		return (EReference)eStringToTableMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAQT() {
		return aqtEClass;
	}

	public EAttribute getAQT_Schema() {
		return (EAttribute)aqtEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAQT_Name() {
		return (EAttribute)aqtEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAQT_Text() {
		return (EAttribute)aqtEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEStringToAQTMapEntry() {
		return eStringToAQTMapEntryEClass;
	}

	public EAttribute getEStringToAQTMapEntry_Key() {
		return (EAttribute)eStringToAQTMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToAQTMapEntry_Value() {
		return (EReference)eStringToAQTMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getBlock() {
		return blockEClass;
	}

	public EReference getBlock_Tables() {
		return (EReference)blockEClass.getEStructuralFeatures().get(0);
	}

	public EReference getBlock_Joins() {
		return (EReference)blockEClass.getEStructuralFeatures().get(1);
	}

	public EReference getBlock_Predicates() {
		return (EReference)blockEClass.getEStructuralFeatures().get(2);
	}

	public EReference getBlock_Query() {
		return (EReference)blockEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getBlock_Number() {
		return (EAttribute)blockEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getBlock_DeltaSize() {
		return (EAttribute)blockEClass.getEStructuralFeatures().get(5);
	}

	public EClass getEStringToBlockMapEntry() {
		return eStringToBlockMapEntryEClass;
	}

	public EAttribute getEStringToBlockMapEntry_Key() {
		return (EAttribute)eStringToBlockMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToBlockMapEntry_Value() {
		return (EReference)eStringToBlockMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMart() {
		return martEClass;
	}

	public EAttribute getMart_Name() {
		return (EAttribute)martEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMart_Queries() {
		return (EReference)martEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMart_Tables() {
		return (EReference)martEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMart_Joins() {
		return (EReference)martEClass.getEStructuralFeatures().get(3);
	}

	public EReference getMart_Blocks() {
		return (EReference)martEClass.getEStructuralFeatures().get(4);
	}

	public EReference getMart_MnJoins() {
		return (EReference)martEClass.getEStructuralFeatures().get(5);
	}

	public EClass getEStringToMartMapEntry() {
		return eStringToMartMapEntryEClass;
	}

	public EAttribute getEStringToMartMapEntry_Key() {
		return (EAttribute)eStringToMartMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToMartMapEntry_Value() {
		return (EReference)eStringToMartMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		queryEClass = createEClass(QUERY);
		createEAttribute(queryEClass, QUERY__NUMBER);
		createEReference(queryEClass, QUERY__PREDICATES);
		createEAttribute(queryEClass, QUERY__NUM_BLOCKS);
		createEAttribute(queryEClass, QUERY__TEXT);
		createEAttribute(queryEClass, QUERY__NUM_OFFLOADED_BLOCKS);
		createEAttribute(queryEClass, QUERY__STAT_EXEC);
		createEAttribute(queryEClass, QUERY__STAT_EROW);
		createEAttribute(queryEClass, QUERY__STAT_PROW);
		createEAttribute(queryEClass, QUERY__STAT_ELAP);
		createEAttribute(queryEClass, QUERY__STAT_CPU);
		createEAttribute(queryEClass, QUERY__AGGREGATE_QUERY);
		createEAttribute(queryEClass, QUERY__EXPLAIN_TEXT);
		createEAttribute(queryEClass, QUERY__NUM_BLOCKS_BELOW_THRESHOLD);
		createEReference(queryEClass, QUERY__BLOCKS);
		createEReference(queryEClass, QUERY__TABLES);
		createEReference(queryEClass, QUERY__JOINS);
		createEAttribute(queryEClass, QUERY__DELTA_SIZE);

		workloadEClass = createEClass(WORKLOAD);
		createEAttribute(workloadEClass, WORKLOAD__NAME);
		createEReference(workloadEClass, WORKLOAD__QUERIES);
		createEReference(workloadEClass, WORKLOAD__TABLES);
		createEReference(workloadEClass, WORKLOAD__JOINS);
		createEReference(workloadEClass, WORKLOAD__AQ_TS);
		createEReference(workloadEClass, WORKLOAD__BLOCKS);
		createEReference(workloadEClass, WORKLOAD__MARTS);

		eStringToQueryMapEntryEClass = createEClass(ESTRING_TO_QUERY_MAP_ENTRY);
		createEAttribute(eStringToQueryMapEntryEClass, ESTRING_TO_QUERY_MAP_ENTRY__KEY);
		createEReference(eStringToQueryMapEntryEClass, ESTRING_TO_QUERY_MAP_ENTRY__VALUE);

		joinEClass = createEClass(JOIN);
		createEReference(joinEClass, JOIN__LEFT_TABLE);
		createEReference(joinEClass, JOIN__DEPENDENT_JOINS);
		createEReference(joinEClass, JOIN__RIGHT_TABLE);
		createEReference(joinEClass, JOIN__LEFT_TABLE_INDEX);
		createEReference(joinEClass, JOIN__RIGHT_TABLE_INDEX);
		createEReference(joinEClass, JOIN__PREDICATES);
		createEAttribute(joinEClass, JOIN__TYPE);
		createEAttribute(joinEClass, JOIN__NAME);
		createEReference(joinEClass, JOIN__BLOCKS);
		createEAttribute(joinEClass, JOIN__RUNTIME);
		createEReference(joinEClass, JOIN__QUERIES);
		createEAttribute(joinEClass, JOIN__DEPENDENT_JOINS_CALCULATED);
		createEAttribute(joinEClass, JOIN__DELTA_SIZE);

		tableEClass = createEClass(TABLE);
		createEAttribute(tableEClass, TABLE__SCHEMA);
		createEAttribute(tableEClass, TABLE__NAME);
		createEReference(tableEClass, TABLE__JOINS_LEFT);
		createEReference(tableEClass, TABLE__JOINS_RIGHT);
		createEReference(tableEClass, TABLE__INDEXES);
		createEAttribute(tableEClass, TABLE__CARDINALITY);
		createEReference(tableEClass, TABLE__BLOCKS);
		createEAttribute(tableEClass, TABLE__DEFAULT_SIZE);
		createEReference(tableEClass, TABLE__QUERIES);
		createEReference(tableEClass, TABLE__DEPENDENT_TABLES);
		createEAttribute(tableEClass, TABLE__DEPENDENT_TABLES_CALCULATED);
		createEAttribute(tableEClass, TABLE__DELTA_SIZE);

		predicateEClass = createEClass(PREDICATE);
		createEAttribute(predicateEClass, PREDICATE__NUMBER);
		createEAttribute(predicateEClass, PREDICATE__TYPE);
		createEAttribute(predicateEClass, PREDICATE__LEFT_SIDE);
		createEReference(predicateEClass, PREDICATE__LEFT_TABLE);
		createEAttribute(predicateEClass, PREDICATE__RIGHT_SIDE);
		createEReference(predicateEClass, PREDICATE__RIGHT_TABLE);

		uniqueIndexEClass = createEClass(UNIQUE_INDEX);
		createEAttribute(uniqueIndexEClass, UNIQUE_INDEX__NAME);
		createEAttribute(uniqueIndexEClass, UNIQUE_INDEX__COLUMNS);

		eStringToTableMapEntryEClass = createEClass(ESTRING_TO_TABLE_MAP_ENTRY);
		createEAttribute(eStringToTableMapEntryEClass, ESTRING_TO_TABLE_MAP_ENTRY__KEY);
		createEReference(eStringToTableMapEntryEClass, ESTRING_TO_TABLE_MAP_ENTRY__VALUE);

		aqtEClass = createEClass(AQT);
		createEAttribute(aqtEClass, AQT__SCHEMA);
		createEAttribute(aqtEClass, AQT__NAME);
		createEAttribute(aqtEClass, AQT__TEXT);

		eStringToAQTMapEntryEClass = createEClass(ESTRING_TO_AQT_MAP_ENTRY);
		createEAttribute(eStringToAQTMapEntryEClass, ESTRING_TO_AQT_MAP_ENTRY__KEY);
		createEReference(eStringToAQTMapEntryEClass, ESTRING_TO_AQT_MAP_ENTRY__VALUE);

		blockEClass = createEClass(BLOCK);
		createEReference(blockEClass, BLOCK__TABLES);
		createEReference(blockEClass, BLOCK__JOINS);
		createEReference(blockEClass, BLOCK__PREDICATES);
		createEReference(blockEClass, BLOCK__QUERY);
		createEAttribute(blockEClass, BLOCK__NUMBER);
		createEAttribute(blockEClass, BLOCK__DELTA_SIZE);

		eStringToBlockMapEntryEClass = createEClass(ESTRING_TO_BLOCK_MAP_ENTRY);
		createEAttribute(eStringToBlockMapEntryEClass, ESTRING_TO_BLOCK_MAP_ENTRY__KEY);
		createEReference(eStringToBlockMapEntryEClass, ESTRING_TO_BLOCK_MAP_ENTRY__VALUE);

		martEClass = createEClass(MART);
		createEAttribute(martEClass, MART__NAME);
		createEReference(martEClass, MART__QUERIES);
		createEReference(martEClass, MART__TABLES);
		createEReference(martEClass, MART__JOINS);
		createEReference(martEClass, MART__BLOCKS);
		createEReference(martEClass, MART__MN_JOINS);

		eStringToMartMapEntryEClass = createEClass(ESTRING_TO_MART_MAP_ENTRY);
		createEAttribute(eStringToMartMapEntryEClass, ESTRING_TO_MART_MAP_ENTRY__KEY);
		createEReference(eStringToMartMapEntryEClass, ESTRING_TO_MART_MAP_ENTRY__VALUE);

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

		// Add supertypes to classes

		// Initialize classes and features; add operations and parameters
		initEClass(queryEClass, Query.class, "Query", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQuery_Number(), ecorePackage.getEString(), "number", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuery_Predicates(), this.getPredicate(), null, "predicates", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_NumBlocks(), ecorePackage.getEInt(), "numBlocks", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_Text(), ecorePackage.getEString(), "text", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_NumOffloadedBlocks(), ecorePackage.getEInt(), "numOffloadedBlocks", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_STAT_EXEC(), ecorePackage.getEInt(), "STAT_EXEC", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_STAT_EROW(), ecorePackage.getEInt(), "STAT_EROW", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_STAT_PROW(), ecorePackage.getEInt(), "STAT_PROW", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_STAT_ELAP(), ecorePackage.getEDouble(), "STAT_ELAP", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_STAT_CPU(), ecorePackage.getEDouble(), "STAT_CPU", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_AggregateQuery(), ecorePackage.getEBoolean(), "aggregateQuery", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_ExplainText(), ecorePackage.getEString(), "explainText", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_NumBlocksBelowThreshold(), ecorePackage.getEInt(), "numBlocksBelowThreshold", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuery_Blocks(), this.getEStringToBlockMapEntry(), null, "blocks", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuery_Tables(), this.getTable(), this.getTable_Queries(), "tables", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuery_Joins(), this.getJoin(), this.getJoin_Queries(), "joins", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_DeltaSize(), ecorePackage.getEDouble(), "deltaSize", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(workloadEClass, Workload.class, "Workload", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWorkload_Name(), ecorePackage.getEString(), "name", null, 0, 1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_Queries(), this.getEStringToQueryMapEntry(), null, "queries", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_Tables(), this.getEStringToTableMapEntry(), null, "tables", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_Joins(), this.getJoin(), null, "joins", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_AQTs(), this.getEStringToAQTMapEntry(), null, "AQTs", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_Blocks(), this.getEStringToBlockMapEntry(), null, "blocks", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWorkload_Marts(), this.getMart(), null, "marts", null, 0, -1, Workload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToQueryMapEntryEClass, Map.Entry.class, "EStringToQueryMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToQueryMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToQueryMapEntry_Value(), this.getQuery(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(joinEClass, Join.class, "Join", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getJoin_LeftTable(), this.getTable(), this.getTable_JoinsLeft(), "leftTable", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_DependentJoins(), this.getJoin(), null, "dependentJoins", null, 0, -1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_RightTable(), this.getTable(), this.getTable_JoinsRight(), "rightTable", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_LeftTableIndex(), this.getUniqueIndex(), null, "leftTableIndex", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_RightTableIndex(), this.getUniqueIndex(), null, "rightTableIndex", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_Predicates(), this.getPredicate(), null, "predicates", null, 0, -1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoin_Type(), ecorePackage.getEString(), "type", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoin_Name(), ecorePackage.getEString(), "name", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_Blocks(), this.getBlock(), this.getBlock_Joins(), "blocks", null, 0, -1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoin_Runtime(), ecorePackage.getEBoolean(), "runtime", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoin_Queries(), this.getQuery(), this.getQuery_Joins(), "queries", null, 0, -1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoin_DependentJoinsCalculated(), ecorePackage.getEBoolean(), "dependentJoinsCalculated", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoin_DeltaSize(), ecorePackage.getEDouble(), "deltaSize", null, 0, 1, Join.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTable_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Name(), ecorePackage.getEString(), "name", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_JoinsLeft(), this.getJoin(), this.getJoin_LeftTable(), "joinsLeft", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_JoinsRight(), this.getJoin(), this.getJoin_RightTable(), "joinsRight", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_Indexes(), this.getUniqueIndex(), null, "indexes", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_Cardinality(), ecorePackage.getEDouble(), "cardinality", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_Blocks(), this.getBlock(), this.getBlock_Tables(), "blocks", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_DefaultSize(), ecorePackage.getEDouble(), "defaultSize", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_Queries(), this.getQuery(), this.getQuery_Tables(), "queries", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_DependentTables(), this.getTable(), null, "dependentTables", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_DependentTablesCalculated(), ecorePackage.getEBoolean(), "dependentTablesCalculated", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_DeltaSize(), ecorePackage.getEDouble(), "deltaSize", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(predicateEClass, Predicate.class, "Predicate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPredicate_Number(), ecorePackage.getEInt(), "number", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPredicate_Type(), ecorePackage.getEString(), "type", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPredicate_LeftSide(), ecorePackage.getEString(), "leftSide", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPredicate_LeftTable(), this.getTable(), null, "leftTable", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPredicate_RightSide(), ecorePackage.getEString(), "rightSide", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPredicate_RightTable(), this.getTable(), null, "rightTable", null, 0, 1, Predicate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uniqueIndexEClass, UniqueIndex.class, "UniqueIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUniqueIndex_Name(), ecorePackage.getEString(), "name", null, 0, 1, UniqueIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUniqueIndex_Columns(), ecorePackage.getEString(), "columns", null, 0, -1, UniqueIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTableMapEntryEClass, Map.Entry.class, "EStringToTableMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTableMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTableMapEntry_Value(), this.getTable(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aqtEClass, AQT.class, "AQT", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAQT_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, AQT.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAQT_Name(), ecorePackage.getEString(), "name", null, 0, 1, AQT.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAQT_Text(), ecorePackage.getEString(), "text", null, 0, 1, AQT.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToAQTMapEntryEClass, Map.Entry.class, "EStringToAQTMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToAQTMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToAQTMapEntry_Value(), this.getAQT(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockEClass, Block.class, "Block", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBlock_Tables(), this.getTable(), this.getTable_Blocks(), "tables", null, 0, -1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlock_Joins(), this.getJoin(), this.getJoin_Blocks(), "joins", null, 0, -1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlock_Predicates(), this.getPredicate(), null, "predicates", null, 0, -1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlock_Query(), this.getQuery(), null, "query", null, 0, 1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlock_Number(), ecorePackage.getEString(), "number", null, 0, 1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlock_DeltaSize(), ecorePackage.getEDouble(), "deltaSize", null, 0, 1, Block.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToBlockMapEntryEClass, Map.Entry.class, "EStringToBlockMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToBlockMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToBlockMapEntry_Value(), this.getBlock(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(martEClass, Mart.class, "Mart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMart_Name(), ecorePackage.getEString(), "name", null, 0, 1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_Queries(), this.getQuery(), null, "queries", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_Tables(), this.getTable(), null, "tables", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_Joins(), this.getJoin(), null, "joins", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_Blocks(), this.getBlock(), null, "blocks", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMart_MnJoins(), this.getJoin(), null, "mnJoins", null, 0, -1, Mart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToMartMapEntryEClass, Map.Entry.class, "EStringToMartMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToMartMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToMartMapEntry_Value(), this.getQuery(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ModelPackageImpl
