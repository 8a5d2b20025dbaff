/*
 * Describes the advisor model as an EMF package: each modeled class gets an integer classifier ID,
 * each of its features gets a per-class feature ID, and each class and feature has an accessor
 * that returns its EClass, EAttribute or EReference meta-object. The eINSTANCE field ties the
 * interface to ModelPackageImpl, and every accessor is called on the object that
 * ModelPackageImpl.init() returns. The nested Literals interface reads each meta-object once
 * through eINSTANCE and keeps it as a field. The classes point at one another: queries reference
 * predicates, blocks, tables and joins, while workloads and marts reference queries, tables, joins
 * and blocks. String-keyed map-entry classes hold the entries of keyed collections such as
 * Query.getBlocks().
 */
package com.ibm.datatools.aqt.advisor.model;

import com.ibm.datatools.aqt.advisor.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage
{
  /**
   * eNAME, eNS_URI and eNS_PREFIX are compile-time String constants, so the compiler inlines them
   * wherever they are read, and reading them never initializes this interface or calls
   * ModelPackageImpl.init().
   */
  String eNAME = "model";
  /**
   * The namespace URI identifies this package in EMF's package registry and in serialized model
   * documents, so changing it leaves previously saved documents pointing at a package URI that no
   * longer matches.
   */
  String eNS_URI = "http:///com/ibm/datatools/aqt/advisor/model.ecore";

  String eNS_PREFIX = "com.ibm.datatools.aqt.advisor.model";

  /**
   * This is not a constant expression, so it is evaluated only when the interface is initialized,
   * which happens on the first read of eINSTANCE, whether directly or through Literals. The int
   * IDs below are inlined by the compiler and never trigger this initialization.
   */
  ModelPackage eINSTANCE = ModelPackageImpl.init();

  /**
   * Classifier IDs run from 0 (QUERY) to 13 (ESTRING_TO_MART_MAP_ENTRY), one for each modeled
   * class. Each class's feature IDs start again at 0, and its FEATURE_COUNT equals its number of
   * features: QUERY's 17 features use IDs 0 to 16, so QUERY_FEATURE_COUNT is 17.
   */
  int QUERY = 0;

  /**
   * Feature IDs are positional within their class. Inserting a feature means renumbering every
   * later ID of that class together with its FEATURE_COUNT, and keeping the accessor and the
   * literal of the same name in step.
   */
  int QUERY__NUMBER = 0;

  int QUERY__PREDICATES = 1;

  int QUERY__NUM_BLOCKS = 2;

  int QUERY__TEXT = 3;

  int QUERY__NUM_OFFLOADED_BLOCKS = 4;

  /**
   * QUERY__STAT_EXEC through QUERY__STAT_CPU take the consecutive IDs 5 to 9. The first three are
   * int-valued and the last two are double-valued in Query.
   */
  int QUERY__STAT_EXEC = 5;

  int QUERY__STAT_EROW = 6;

  int QUERY__STAT_PROW = 7;

  int QUERY__STAT_ELAP = 8;

  int QUERY__STAT_CPU = 9;

  int QUERY__AGGREGATE_QUERY = 10;

  int QUERY__EXPLAIN_TEXT = 11;

  int QUERY__NUM_BLOCKS_BELOW_THRESHOLD = 12;

  int QUERY__BLOCKS = 13;

  int QUERY__TABLES = 14;

  int QUERY__JOINS = 15;

  int QUERY__DELTA_SIZE = 16;

  int QUERY_FEATURE_COUNT = 17;

  /**
   * WORKLOAD's features 0 to 6 are one attribute, its name, and six references, so
   * WORKLOAD_FEATURE_COUNT is 7.
   */
  int WORKLOAD = 1;

  int WORKLOAD__NAME = 0;

  int WORKLOAD__QUERIES = 1;

  int WORKLOAD__TABLES = 2;

  int WORKLOAD__JOINS = 3;

  /**
   * The constant is spelled AQ_TS, but it pairs with getWorkload_AQTs() and
   * Literals.WORKLOAD__AQ_TS; all three refer to the same feature, ID 4.
   */
  int WORKLOAD__AQ_TS = 4;

  int WORKLOAD__BLOCKS = 5;

  int WORKLOAD__MARTS = 6;

  int WORKLOAD_FEATURE_COUNT = 7;

  /**
   * The value 2 here is a classifier ID, not a feature ID. Each map-entry class has exactly two
   * features, KEY at 0 (an EAttribute) and VALUE at 1 (an EReference), so its FEATURE_COUNT is 2.
   */
  int ESTRING_TO_QUERY_MAP_ENTRY = 2;

  int ESTRING_TO_QUERY_MAP_ENTRY__KEY = 0;

  int ESTRING_TO_QUERY_MAP_ENTRY__VALUE = 1;

  int ESTRING_TO_QUERY_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * A join references a left table and a right table, and each side has its own index reference.
   * DEPENDENT_JOINS_CALCULATED is an attribute kept apart from the DEPENDENT_JOINS reference.
   */
  int JOIN = 3;

  int JOIN__LEFT_TABLE = 0;

  int JOIN__DEPENDENT_JOINS = 1;

  int JOIN__RIGHT_TABLE = 2;

  int JOIN__LEFT_TABLE_INDEX = 3;

  int JOIN__RIGHT_TABLE_INDEX = 4;

  int JOIN__PREDICATES = 5;

  int JOIN__TYPE = 6;

  int JOIN__NAME = 7;

  int JOIN__BLOCKS = 8;

  int JOIN__RUNTIME = 9;

  int JOIN__QUERIES = 10;

  int JOIN__DEPENDENT_JOINS_CALCULATED = 11;

  int JOIN__DELTA_SIZE = 12;

  int JOIN_FEATURE_COUNT = 13;

  /**
   * TABLE__JOINS_LEFT and TABLE__JOINS_RIGHT are references that look at the same link from the
   * table's side that JOIN__LEFT_TABLE and JOIN__RIGHT_TABLE look at from the join's side. Twelve
   * features give TABLE_FEATURE_COUNT 12.
   */
  int TABLE = 4;

  int TABLE__SCHEMA = 0;

  int TABLE__NAME = 1;

  int TABLE__JOINS_LEFT = 2;

  int TABLE__JOINS_RIGHT = 3;

  int TABLE__INDEXES = 4;

  int TABLE__CARDINALITY = 5;

  int TABLE__BLOCKS = 6;

  int TABLE__DEFAULT_SIZE = 7;

  int TABLE__QUERIES = 8;

  int TABLE__DEPENDENT_TABLES = 9;

  int TABLE__DEPENDENT_TABLES_CALCULATED = 10;

  int TABLE__DELTA_SIZE = 11;

  int TABLE_FEATURE_COUNT = 12;

  /**
   * Each side of a predicate is stored twice: LEFT_SIDE and RIGHT_SIDE are attributes (Strings in
   * Predicate), while LEFT_TABLE and RIGHT_TABLE are references to Table objects. Together they
   * make six features, IDs 0 to 5.
   */
  int PREDICATE = 5;

  int PREDICATE__NUMBER = 0;

  int PREDICATE__TYPE = 1;

  int PREDICATE__LEFT_SIDE = 2;

  int PREDICATE__LEFT_TABLE = 3;

  int PREDICATE__RIGHT_SIDE = 4;

  int PREDICATE__RIGHT_TABLE = 5;

  int PREDICATE_FEATURE_COUNT = 6;

  /**
   * Both features of a unique index are attributes, so COLUMNS holds plain values rather than
   * references to other model objects.
   */
  int UNIQUE_INDEX = 6;

  int UNIQUE_INDEX__NAME = 0;

  int UNIQUE_INDEX__COLUMNS = 1;

  int UNIQUE_INDEX_FEATURE_COUNT = 2;

  int ESTRING_TO_TABLE_MAP_ENTRY = 7;

  int ESTRING_TO_TABLE_MAP_ENTRY__KEY = 0;

  int ESTRING_TO_TABLE_MAP_ENTRY__VALUE = 1;

  int ESTRING_TO_TABLE_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * AQT has only the three attributes schema, name and text and no references, which gives
   * AQT_FEATURE_COUNT 3.
   */
  int AQT = 8;

  int AQT__SCHEMA = 0;

  int AQT__NAME = 1;

  int AQT__TEXT = 2;

  int AQT_FEATURE_COUNT = 3;

  int ESTRING_TO_AQT_MAP_ENTRY = 9;

  int ESTRING_TO_AQT_MAP_ENTRY__KEY = 0;

  int ESTRING_TO_AQT_MAP_ENTRY__VALUE = 1;

  int ESTRING_TO_AQT_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * BLOCK__QUERY is a reference from a block to a query. Query reaches its blocks the other way,
   * through string-keyed ESTRING_TO_BLOCK_MAP_ENTRY entries.
   */
  int BLOCK = 10;

  int BLOCK__TABLES = 0;

  int BLOCK__JOINS = 1;

  int BLOCK__PREDICATES = 2;

  int BLOCK__QUERY = 3;

  int BLOCK__NUMBER = 4;

  int BLOCK__DELTA_SIZE = 5;

  int BLOCK_FEATURE_COUNT = 6;

  int ESTRING_TO_BLOCK_MAP_ENTRY = 11;

  int ESTRING_TO_BLOCK_MAP_ENTRY__KEY = 0;

  int ESTRING_TO_BLOCK_MAP_ENTRY__VALUE = 1;

  int ESTRING_TO_BLOCK_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * MART__MN_JOINS is a reference separate from MART__JOINS. Both are EReferences (see
   * getMart_MnJoins and getMart_Joins), so a mart can hold two distinct join collections.
   */
  int MART = 12;

  int MART__NAME = 0;

  int MART__QUERIES = 1;

  int MART__TABLES = 2;

  int MART__JOINS = 3;

  int MART__BLOCKS = 4;

  int MART__MN_JOINS = 5;

  int MART_FEATURE_COUNT = 6;

  int ESTRING_TO_MART_MAP_ENTRY = 13;

  int ESTRING_TO_MART_MAP_ENTRY__KEY = 0;

  int ESTRING_TO_MART_MAP_ENTRY__VALUE = 1;

  int ESTRING_TO_MART_MAP_ENTRY_FEATURE_COUNT = 2;

  /**
   * Each accessor belongs by name to the int constant above it. Its return type shows whether the
   * feature is an attribute or a reference: getQuery_Predicates() returns an EReference, while
   * getQuery_Text() returns an EAttribute.
   */
  EClass getQuery();

  EAttribute getQuery_Number();

  EReference getQuery_Predicates();

  EAttribute getQuery_NumBlocks();

  EAttribute getQuery_Text();

  EAttribute getQuery_NumOffloadedBlocks();

  /**
   * The STAT_ accessors keep their upper-case names, and they line up with QUERY__STAT_EXEC
   * through QUERY__STAT_CPU, IDs 5 to 9.
   */
  EAttribute getQuery_STAT_EXEC();

  EAttribute getQuery_STAT_EROW();

  EAttribute getQuery_STAT_PROW();

  EAttribute getQuery_STAT_ELAP();

  EAttribute getQuery_STAT_CPU();

  EAttribute getQuery_AggregateQuery();

  EAttribute getQuery_ExplainText();

  EAttribute getQuery_NumBlocksBelowThreshold();

  EReference getQuery_Blocks();

  EReference getQuery_Tables();

  EReference getQuery_Joins();

  EAttribute getQuery_DeltaSize();

  EClass getWorkload();

  EAttribute getWorkload_Name();

  EReference getWorkload_Queries();

  EReference getWorkload_Tables();

  EReference getWorkload_Joins();

  EReference getWorkload_AQTs();

  EReference getWorkload_Blocks();

  EReference getWorkload_Marts();

  /**
   * Map-entry accessors return the key as an EAttribute and the value as an EReference, matching
   * KEY = 0 and VALUE = 1 in every ESTRING_TO_*_MAP_ENTRY class.
   */
  EClass getEStringToQueryMapEntry();

  EAttribute getEStringToQueryMapEntry_Key();

  EReference getEStringToQueryMapEntry_Value();

  EClass getJoin();

  EReference getJoin_LeftTable();

  EReference getJoin_DependentJoins();

  EReference getJoin_RightTable();

  /**
   * The index ends of a join are EReferences, so a join points at index objects rather than
   * holding index names as values.
   */
  EReference getJoin_LeftTableIndex();

  EReference getJoin_RightTableIndex();

  EReference getJoin_Predicates();

  EAttribute getJoin_Type();

  EAttribute getJoin_Name();

  EReference getJoin_Blocks();

  EAttribute getJoin_Runtime();

  EReference getJoin_Queries();

  EAttribute getJoin_DependentJoinsCalculated();

  EAttribute getJoin_DeltaSize();

  EClass getTable();

  EAttribute getTable_Schema();

  EAttribute getTable_Name();

  EReference getTable_JoinsLeft();

  EReference getTable_JoinsRight();

  EReference getTable_Indexes();

  EAttribute getTable_Cardinality();

  EReference getTable_Blocks();

  EAttribute getTable_DefaultSize();

  EReference getTable_Queries();

  EReference getTable_DependentTables();

  /**
   * DEPENDENT_TABLES_CALCULATED is an attribute stored next to the DEPENDENT_TABLES reference, the
   * same pairing Join has for its dependent joins.
   */
  EAttribute getTable_DependentTablesCalculated();

  EAttribute getTable_DeltaSize();

  EClass getPredicate();

  EAttribute getPredicate_Number();

  EAttribute getPredicate_Type();

  EAttribute getPredicate_LeftSide();

  EReference getPredicate_LeftTable();

  EAttribute getPredicate_RightSide();

  EReference getPredicate_RightTable();

  EClass getUniqueIndex();

  EAttribute getUniqueIndex_Name();

  EAttribute getUniqueIndex_Columns();

  EClass getEStringToTableMapEntry();

  EAttribute getEStringToTableMapEntry_Key();

  EReference getEStringToTableMapEntry_Value();

  EClass getAQT();

  EAttribute getAQT_Schema();

  EAttribute getAQT_Name();

  EAttribute getAQT_Text();

  EClass getEStringToAQTMapEntry();

  EAttribute getEStringToAQTMapEntry_Key();

  EReference getEStringToAQTMapEntry_Value();

  EClass getBlock();

  EReference getBlock_Tables();

  EReference getBlock_Joins();

  EReference getBlock_Predicates();

  /**
   * getBlock_Query is a single reference, while getQuery_Blocks is reached through map entries, so
   * each direction has its own feature ID in its own class.
   */
  EReference getBlock_Query();

  EAttribute getBlock_Number();

  EAttribute getBlock_DeltaSize();

  EClass getEStringToBlockMapEntry();

  EAttribute getEStringToBlockMapEntry_Key();

  EReference getEStringToBlockMapEntry_Value();

  EClass getMart();

  EAttribute getMart_Name();

  EReference getMart_Queries();

  EReference getMart_Tables();

  EReference getMart_Joins();

  EReference getMart_Blocks();

  EReference getMart_MnJoins();

  EClass getEStringToMartMapEntry();

  EAttribute getEStringToMartMapEntry_Key();

  EReference getEStringToMartMapEntry_Value();

  /**
   * EPackage's factory accessor returns an EFactory; this one is typed as ModelFactory so callers
   * need no cast.
   */
  ModelFactory getModelFactory();

  /**
   * Each field is read from eINSTANCE when Literals is first initialized, so touching any literal
   * forces ModelPackage, and with it ModelPackageImpl.init(), to initialize first. The names
   * repeat the int constants' names but hold meta-objects: ModelPackage.QUERY is the int 0, while
   * Literals.QUERY is the EClass.
   */
  public static abstract interface Literals
  {
    /**
     * Each literal gets its value from the accessor of the same name, so the order of the fields
     * does not affect any ID.
     */
    EClass QUERY = ModelPackage.eINSTANCE.getQuery();

    EAttribute QUERY__NUMBER = ModelPackage.eINSTANCE.getQuery_Number();

    EReference QUERY__PREDICATES = ModelPackage.eINSTANCE.getQuery_Predicates();

    EAttribute QUERY__NUM_BLOCKS = ModelPackage.eINSTANCE.getQuery_NumBlocks();

    EAttribute QUERY__TEXT = ModelPackage.eINSTANCE.getQuery_Text();

    EAttribute QUERY__NUM_OFFLOADED_BLOCKS = ModelPackage.eINSTANCE.getQuery_NumOffloadedBlocks();

    EAttribute QUERY__STAT_EXEC = ModelPackage.eINSTANCE.getQuery_STAT_EXEC();

    EAttribute QUERY__STAT_EROW = ModelPackage.eINSTANCE.getQuery_STAT_EROW();

    EAttribute QUERY__STAT_PROW = ModelPackage.eINSTANCE.getQuery_STAT_PROW();

    EAttribute QUERY__STAT_ELAP = ModelPackage.eINSTANCE.getQuery_STAT_ELAP();

    EAttribute QUERY__STAT_CPU = ModelPackage.eINSTANCE.getQuery_STAT_CPU();

    EAttribute QUERY__AGGREGATE_QUERY = ModelPackage.eINSTANCE.getQuery_AggregateQuery();

    EAttribute QUERY__EXPLAIN_TEXT = ModelPackage.eINSTANCE.getQuery_ExplainText();

    EAttribute QUERY__NUM_BLOCKS_BELOW_THRESHOLD = ModelPackage.eINSTANCE.getQuery_NumBlocksBelowThreshold();

    EReference QUERY__BLOCKS = ModelPackage.eINSTANCE.getQuery_Blocks();

    EReference QUERY__TABLES = ModelPackage.eINSTANCE.getQuery_Tables();

    EReference QUERY__JOINS = ModelPackage.eINSTANCE.getQuery_Joins();

    EAttribute QUERY__DELTA_SIZE = ModelPackage.eINSTANCE.getQuery_DeltaSize();

    EClass WORKLOAD = ModelPackage.eINSTANCE.getWorkload();

    EAttribute WORKLOAD__NAME = ModelPackage.eINSTANCE.getWorkload_Name();

    EReference WORKLOAD__QUERIES = ModelPackage.eINSTANCE.getWorkload_Queries();

    EReference WORKLOAD__TABLES = ModelPackage.eINSTANCE.getWorkload_Tables();

    EReference WORKLOAD__JOINS = ModelPackage.eINSTANCE.getWorkload_Joins();

    /**
     * Like the int constant, this literal keeps the AQ_TS spelling and takes its value from
     * getWorkload_AQTs().
     */
    EReference WORKLOAD__AQ_TS = ModelPackage.eINSTANCE.getWorkload_AQTs();

    EReference WORKLOAD__BLOCKS = ModelPackage.eINSTANCE.getWorkload_Blocks();

    EReference WORKLOAD__MARTS = ModelPackage.eINSTANCE.getWorkload_Marts();

    EClass ESTRING_TO_QUERY_MAP_ENTRY = ModelPackage.eINSTANCE.getEStringToQueryMapEntry();

    EAttribute ESTRING_TO_QUERY_MAP_ENTRY__KEY = ModelPackage.eINSTANCE.getEStringToQueryMapEntry_Key();

    EReference ESTRING_TO_QUERY_MAP_ENTRY__VALUE = ModelPackage.eINSTANCE.getEStringToQueryMapEntry_Value();

    EClass JOIN = ModelPackage.eINSTANCE.getJoin();

    EReference JOIN__LEFT_TABLE = ModelPackage.eINSTANCE.getJoin_LeftTable();

    EReference JOIN__DEPENDENT_JOINS = ModelPackage.eINSTANCE.getJoin_DependentJoins();

    EReference JOIN__RIGHT_TABLE = ModelPackage.eINSTANCE.getJoin_RightTable();

    EReference JOIN__LEFT_TABLE_INDEX = ModelPackage.eINSTANCE.getJoin_LeftTableIndex();

    EReference JOIN__RIGHT_TABLE_INDEX = ModelPackage.eINSTANCE.getJoin_RightTableIndex();

    EReference JOIN__PREDICATES = ModelPackage.eINSTANCE.getJoin_Predicates();

    EAttribute JOIN__TYPE = ModelPackage.eINSTANCE.getJoin_Type();

    EAttribute JOIN__NAME = ModelPackage.eINSTANCE.getJoin_Name();

    EReference JOIN__BLOCKS = ModelPackage.eINSTANCE.getJoin_Blocks();

    EAttribute JOIN__RUNTIME = ModelPackage.eINSTANCE.getJoin_Runtime();

    EReference JOIN__QUERIES = ModelPackage.eINSTANCE.getJoin_Queries();

    EAttribute JOIN__DEPENDENT_JOINS_CALCULATED = ModelPackage.eINSTANCE.getJoin_DependentJoinsCalculated();

    EAttribute JOIN__DELTA_SIZE = ModelPackage.eINSTANCE.getJoin_DeltaSize();

    EClass TABLE = ModelPackage.eINSTANCE.getTable();

    EAttribute TABLE__SCHEMA = ModelPackage.eINSTANCE.getTable_Schema();

    EAttribute TABLE__NAME = ModelPackage.eINSTANCE.getTable_Name();

    EReference TABLE__JOINS_LEFT = ModelPackage.eINSTANCE.getTable_JoinsLeft();

    EReference TABLE__JOINS_RIGHT = ModelPackage.eINSTANCE.getTable_JoinsRight();

    EReference TABLE__INDEXES = ModelPackage.eINSTANCE.getTable_Indexes();

    EAttribute TABLE__CARDINALITY = ModelPackage.eINSTANCE.getTable_Cardinality();

    EReference TABLE__BLOCKS = ModelPackage.eINSTANCE.getTable_Blocks();

    EAttribute TABLE__DEFAULT_SIZE = ModelPackage.eINSTANCE.getTable_DefaultSize();

    EReference TABLE__QUERIES = ModelPackage.eINSTANCE.getTable_Queries();

    EReference TABLE__DEPENDENT_TABLES = ModelPackage.eINSTANCE.getTable_DependentTables();

    EAttribute TABLE__DEPENDENT_TABLES_CALCULATED = ModelPackage.eINSTANCE.getTable_DependentTablesCalculated();

    EAttribute TABLE__DELTA_SIZE = ModelPackage.eINSTANCE.getTable_DeltaSize();

    EClass PREDICATE = ModelPackage.eINSTANCE.getPredicate();

    EAttribute PREDICATE__NUMBER = ModelPackage.eINSTANCE.getPredicate_Number();

    EAttribute PREDICATE__TYPE = ModelPackage.eINSTANCE.getPredicate_Type();

    EAttribute PREDICATE__LEFT_SIDE = ModelPackage.eINSTANCE.getPredicate_LeftSide();

    EReference PREDICATE__LEFT_TABLE = ModelPackage.eINSTANCE.getPredicate_LeftTable();

    EAttribute PREDICATE__RIGHT_SIDE = ModelPackage.eINSTANCE.getPredicate_RightSide();

    EReference PREDICATE__RIGHT_TABLE = ModelPackage.eINSTANCE.getPredicate_RightTable();

    EClass UNIQUE_INDEX = ModelPackage.eINSTANCE.getUniqueIndex();

    EAttribute UNIQUE_INDEX__NAME = ModelPackage.eINSTANCE.getUniqueIndex_Name();

    EAttribute UNIQUE_INDEX__COLUMNS = ModelPackage.eINSTANCE.getUniqueIndex_Columns();

    EClass ESTRING_TO_TABLE_MAP_ENTRY = ModelPackage.eINSTANCE.getEStringToTableMapEntry();

    EAttribute ESTRING_TO_TABLE_MAP_ENTRY__KEY = ModelPackage.eINSTANCE.getEStringToTableMapEntry_Key();

    EReference ESTRING_TO_TABLE_MAP_ENTRY__VALUE = ModelPackage.eINSTANCE.getEStringToTableMapEntry_Value();

    EClass AQT = ModelPackage.eINSTANCE.getAQT();

    EAttribute AQT__SCHEMA = ModelPackage.eINSTANCE.getAQT_Schema();

    EAttribute AQT__NAME = ModelPackage.eINSTANCE.getAQT_Name();

    EAttribute AQT__TEXT = ModelPackage.eINSTANCE.getAQT_Text();

    EClass ESTRING_TO_AQT_MAP_ENTRY = ModelPackage.eINSTANCE.getEStringToAQTMapEntry();

    EAttribute ESTRING_TO_AQT_MAP_ENTRY__KEY = ModelPackage.eINSTANCE.getEStringToAQTMapEntry_Key();

    EReference ESTRING_TO_AQT_MAP_ENTRY__VALUE = ModelPackage.eINSTANCE.getEStringToAQTMapEntry_Value();

    EClass BLOCK = ModelPackage.eINSTANCE.getBlock();

    EReference BLOCK__TABLES = ModelPackage.eINSTANCE.getBlock_Tables();

    EReference BLOCK__JOINS = ModelPackage.eINSTANCE.getBlock_Joins();

    EReference BLOCK__PREDICATES = ModelPackage.eINSTANCE.getBlock_Predicates();

    EReference BLOCK__QUERY = ModelPackage.eINSTANCE.getBlock_Query();

    EAttribute BLOCK__NUMBER = ModelPackage.eINSTANCE.getBlock_Number();

    /**
     * BLOCK__DELTA_SIZE follows the same pattern as the DELTA_SIZE attributes of Query, Join and
     * Table, each stored as a separate feature of its own class.
     */
    EAttribute BLOCK__DELTA_SIZE = ModelPackage.eINSTANCE.getBlock_DeltaSize();

    EClass ESTRING_TO_BLOCK_MAP_ENTRY = ModelPackage.eINSTANCE.getEStringToBlockMapEntry();

    EAttribute ESTRING_TO_BLOCK_MAP_ENTRY__KEY = ModelPackage.eINSTANCE.getEStringToBlockMapEntry_Key();

    EReference ESTRING_TO_BLOCK_MAP_ENTRY__VALUE = ModelPackage.eINSTANCE.getEStringToBlockMapEntry_Value();

    EClass MART = ModelPackage.eINSTANCE.getMart();

    EAttribute MART__NAME = ModelPackage.eINSTANCE.getMart_Name();

    EReference MART__QUERIES = ModelPackage.eINSTANCE.getMart_Queries();

    EReference MART__TABLES = ModelPackage.eINSTANCE.getMart_Tables();

    EReference MART__JOINS = ModelPackage.eINSTANCE.getMart_Joins();

    EReference MART__BLOCKS = ModelPackage.eINSTANCE.getMart_Blocks();

    EReference MART__MN_JOINS = ModelPackage.eINSTANCE.getMart_MnJoins();

    EClass ESTRING_TO_MART_MAP_ENTRY = ModelPackage.eINSTANCE.getEStringToMartMapEntry();

    EAttribute ESTRING_TO_MART_MAP_ENTRY__KEY = ModelPackage.eINSTANCE.getEStringToMartMapEntry_Key();

    /**
     * A new modeled class needs its classifier and feature IDs, its accessors and its literals
     * added together, so that the three lists stay parallel.
     */
    EReference ESTRING_TO_MART_MAP_ENTRY__VALUE = ModelPackage.eINSTANCE.getEStringToMartMapEntry_Value();
  }
}
