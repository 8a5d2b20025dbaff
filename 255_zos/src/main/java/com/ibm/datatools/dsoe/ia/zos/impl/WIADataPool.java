/*
 * Holds the in-memory model of one index-advised statement: the statement, query blocks, tables,
 * columns, indexes, table and column references, predicates, GB_OB_DIST entries, column sequences,
 * reference counts, candidate and winner indexes and table cardinalities. Most stores are hash
 * maps created on first add and keyed by dot-joined names or numbers; others are lists kept in
 * append order. Each add method builds its key from the object's own fields and replaces any entry
 * with the same key, and the matching get rebuilds that key. Three clear methods, one per phase,
 * release the phase's objects through clear() and WIAObjectFactory.drop, and clearSession runs all
 * three.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAQBlockData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Represent the data pool, which stores an index advised statement's meta data, eg., statement,
 * query blocks, tables, columns, indexes, references, predicates, candidate indexes, etc.
 */
public class WIADataPool {

	// statement data
	private WIAStatementData stmtData;

	// query blocks
	// key: query block no.
	private HashMap qblockMap;

	// tables
	// key: tb_creator.tb_name
	private HashMap tableDataMap;

	// columns
	// key: tb_creator.tb_name.col_name
	private HashMap columnDataMap;

	// indexes
	// key: tb_creator.tb_name.idx_creator.idx_name
	private HashMap indexDataMap;

	// table references of a statement
	// key: qblockno.tabrefno
	private HashMap tableRefDataMap;

	// column reference data
	private LinkedList columnRefDataList;

	// predicate references list
	private LinkedList predDataList;

	// GBOBDist list
	private LinkedList gbObDistDataList;

	// column -> column sequence, used in APA stage
	// key: table creator + table name + keycoln + keycolorder
	private HashMap colSeqDataMap;

	// table reference counts map
	// key: tb_creator.tb_name
	// value: Integer
	private HashMap tableRefCountMap;

	// column reference counts map
	// key: tb_creator.tb_name.col_name
	// value: int array
	private HashMap colRefCountMap;

	// table references of a statement
	private LinkedList tabRefList;

	// basic indexes for each table in a statement
	// key: table.creator.table.name
	// value: indexdata[]
	private HashMap basicIndexMap;

	// local filtering index col map
	// key: qblockno.tabrefno
	// value: LinkedList of key columns
	private HashMap localFilterKeyColsMap;

	// local filtering TABREF_IDX for each table reference
	// key: qblockno.tabrefno
	// value: TabRefIndexData
	private HashMap localFilterTabRefIdxMap;

	// candidate index map
	// key: tb_creator.tb_name.keycoln.keycolorder
	private HashMap candidateIndexMap;

	// consolidate index map
	// (A, B), we will keep B as A's longer candidate index
	// key: IndexID of the shorter candidate index
	// value, WIAIndexData of the longer candidate index
	private HashMap consolidateIndexMap;

	// winner candidate indexes
	private WIAIndexData[] winnerCandidateIndexes;

	// table cardinalities
	// key: tb_creator.tb_name
	// value: Double
	private HashMap tableCardfMap;

	/**
	 * Passed with each method's METHOD_NAME to WIATraceLogger so trace lines name their source;
	 * the trace calls here sit behind isTraceEnabled, so message strings are built only when
	 * tracing is on.
	 */
	private static final String CLASS_NAME = WIADataPool.class.getName();

	// get statement data
	public WIAStatementData getStatement() {
		// Null until setStatement is called, and null again after clearStatementInAPA drops the
		// statement and resets this field.
		return this.stmtData;
	}

	// set statement data
	public void setStatement(WIAStatementData stmt) {
		// Replaces the reference without clearing or dropping any statement already held, so the
		// previous object is left to the caller.
		this.stmtData = stmt;
	}
	
	/**
	 * Get an array of all tables in data pool
	 * 
	 * @return WIATableData[] array of tables
	 */
	public WIATableData[] getTables() {
		final String METHOD_NAME = "getTables()";
		// A missing map and an empty map both yield a new zero-length array, so callers can loop
		// without a null check.
		if (tableDataMap == null || tableDataMap.isEmpty()) {
			// return an empty array
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 tables in pool");
			return new WIATableData[0];
		}

		// Presizing the array to the map size lets toArray fill and return that same array. Order
		// follows HashMap iteration, not insertion. The array is new on each call, but its
		// elements are the pooled table objects themselves.
		WIATableData[] tables = new WIATableData[this.tableDataMap.size()];
		tables = (WIATableData[]) this.tableDataMap.values().toArray(tables);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + tables.length + " tables in pool");

		return tables;
	}

	/**
	 * Get table based on incoming table creator and table name. If not found, a null is returned.
	 * 
	 * @param creator
	 * @param name
	 * @return WIATableData
	 */
	public WIATableData getTable(String creator, String name) {
		final String METHOD_NAME = "getTable(String,String)";
		if (tableDataMap != null && !tableDataMap.isEmpty()) {
			// Same key form addTable builds, creator and name joined by a dot: creator ADM and
			// name ORDERS give "ADM.ORDERS".
			String fullname = creator + "." + name;
			WIATableData table = (WIATableData) tableDataMap.get(fullname);
			if (table != null) {

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Returns table "
							+ creator + "." + name + " in pool");

				return table;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Returns null since no such table "
					+ creator + "." + name + " found in pool");

		// Reached both when the map is missing or empty and when the key is absent, so null stands
		// for every not-found case.
		return null;
	}

	/**
	 * Add a table data instance into the pool
	 * 
	 * @param table
	 */
	public void addTable(WIATableData table) {
		final String METHOD_NAME = "addTable(WIATableData)";
		// The map is created lazily on the first add, which is why each reader checks it for null
		// first.
		if (tableDataMap == null)
			tableDataMap = new HashMap();
		String fullname = table.getCreator() + "." + table.getName();
		// A table with the same creator and name replaces the earlier entry; the replaced object
		// is not cleared or dropped here.
		tableDataMap.put(fullname, table);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Table " + fullname + " is added into pool successfully");
	}

	/**
	 * Get a column if exists in pool.
	 * 
	 * @param creator
	 * @param tableName
	 * @param colName
	 * @return WIAColumnData
	 */
	public WIAColumnData getColumn(String creator, String tableName, String colName) {
		final String METHOD_NAME = "getColumn(String,String,String)";
		// search column in pool
		if (columnDataMap != null && !columnDataMap.isEmpty()) {
			// construct key by using creator, name and col name
			String fullname = creator + "." + tableName + "." + colName;
			// Three-part key creator.table.column, the form addColumn builds from the column's
			// owning table, e.g. "ADM.ORDERS.QTY".
			WIAColumnData columnData = (WIAColumnData) columnDataMap.get(fullname);
			if (columnData != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns column " + colName + " in table "
							+ creator + "." + tableName + " in pool");
				return columnData;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null since no such column " + colName
					+ " in table " + creator + "." + tableName + " found in pool");
		return null;
	}

	/**
	 * Stores a column under its owning table's creator and name plus its own name, so getTableData
	 * must return a table or building the key throws NullPointerException.
	 */
	public void addColumn(WIAColumnData columnData) {
		final String METHOD_NAME = "addColumn(WIAColumnData)";
		if (columnDataMap == null)
			columnDataMap = new HashMap();
		// table data
		WIATableData tableData = columnData.getTableData();
		// construct key by using creator, name and col name
		String fullname = tableData.getCreator() + "." + tableData.getName() + "." + columnData.getName();
		// Replaces any column already stored under the same three-part key.
		columnDataMap.put(fullname, columnData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Column " + fullname + " is added into pool successfully");
	}

	/**
	 * Get an index if exists
	 * 
	 * @param tableCreator
	 * @param tableName
	 * @param indexCreator
	 * @param indexName
	 * @return WIAIndexData
	 */
	public WIAIndexData getIndex(String tableCreator, String tableName, String indexCreator, String indexName) {
		final String METHOD_NAME = "getIndex(String,String,String,String)";
		if (indexDataMap != null && !indexDataMap.isEmpty()) {
			// Four-part key of table creator, table name, index creator and index name, matching
			// addIndex; an index is found only together with its table, e.g. "ADM.ORDERS.ADM.IX1".
			String fullname = tableCreator + "." + tableName + "." + indexCreator + "." + indexName;
			WIAIndexData indexData = (WIAIndexData) indexDataMap.get(fullname);
			if (indexData != null) {

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Returns index " + indexCreator + "." + indexName
							+ " of table " + tableCreator + "." + tableName + " in pool");

				return indexData;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Returns null since no such index " + indexCreator + "."
					+ indexName + " of table " + tableCreator + "." + tableName + " found in pool");

		return null;
	}

	/**
	 * Add an index
	 * 
	 * @param indexData
	 */
	public void addIndex(WIAIndexData indexData) {
		final String METHOD_NAME = "addIndex(WIAIndexData)";
		if (indexDataMap == null)
			indexDataMap = new HashMap();
		// table data
		WIATableData tableData = indexData.getTableData();
		// construct key by using creator, name, index creator and index name
		String fullname = tableData.getCreator() + "." + tableData.getName() + "." + indexData.getCreator() + "."
				+ indexData.getName();
		// An index with the same table and index names replaces the earlier one without releasing
		// it.
		indexDataMap.put(fullname, indexData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Index " + fullname + " is added into pool successfully");
	}

	/**
	 * Looks a query block up by its number, boxed to Integer to match the key addQueryBlock
	 * stores; returns null when absent. Unlike the other getters it writes no trace.
	 */
	public WIAQBlockData getQueryBlock(int qBlockNo) {
		if (qblockMap != null && !qblockMap.isEmpty()) {
			WIAQBlockData qblockData = (WIAQBlockData) qblockMap.get(new Integer(qBlockNo));
			if (qblockData != null) {
				return qblockData;
			}
		}

		return null;

	}

	public void addQueryBlock(WIAQBlockData qblockData) {
		final String METHOD_NAME = "addQueryBlock(WIAQueryBlockData)";
		if (qblockMap == null)
			qblockMap = new HashMap();
		// The key is the block's own number, so a second block with the same number replaces the
		// first.
		qblockMap.put(new Integer(qblockData.getQBlockNo()), qblockData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "query block no." + qblockData.getQBlockNo()
					+ " is added into pool");
	}

	/**
	 * Reads tableRefDataMap, which only addTableRef(WIATableRefData) fills; it is a separate store
	 * from the list that getTableRefs(int) reads, and a reference added to one is not seen through
	 * the other.
	 */
	public WIATableRefData getTableRef(int qBlockNo, int tableRefNo) {
		final String METHOD_NAME = "getTableRef(int,int)";
		if (tableRefDataMap != null && !tableRefDataMap.isEmpty()) {
			// Key example: query block 2 and table reference 3 give "2.3", the same string
			// addTableRef builds from the reference's own numbers.
			String key = Integer.toString(qBlockNo) + "." + Integer.toString(tableRefNo);
			WIATableRefData tabRefData = (WIATableRefData) tableRefDataMap.get(key);
			if (tabRefData != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "get table reference no." + tableRefNo
							+ " in query block no." + qBlockNo + " in data pool");

				return tabRefData;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "table reference no." + tableRefNo
					+ " in query block no." + qBlockNo + " is not found in data pool");

		return null;
	}

	public void addTableRef(WIATableRefData tableRefData) {
		final String METHOD_NAME = "addTableRef(WIATableRefData)";
		if (tableRefDataMap == null)
			tableRefDataMap = new HashMap();
		// construct key by using query block no. and table reference no.
		String key = Integer.toString(tableRefData.getQBlockNo()) + "."
				+ Integer.toString(tableRefData.getTabRefNo());

		// One entry per query block and reference number pair; a repeat pair replaces the stored
		// reference.
		tableRefDataMap.put(key, tableRefData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table reference no." + tableRefData.getTabRefNo()
					+ " in query block no." + tableRefData.getQBlockNo() + " is added into data pool");

	}

	/**
	 * Returns the predicates in the order addPredicate appended them, in a new array each call;
	 * zero-length when nothing was ever added.
	 */
	public WIAPredicateData[] getPredicates() {
		final String METHOD_NAME = "getPredicates()";
		if (predDataList != null) {
			WIAPredicateData[] predDatas = new WIAPredicateData[predDataList.size()];
			predDatas = (WIAPredicateData[]) predDataList.toArray(predDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + predDatas.length
						+ " predicates in data pool");
			return predDatas;
		} else {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 predicates in data pool");

			return new WIAPredicateData[0];
		}
	}

	public void addPredicate(WIAPredicateData predData) {
		final String METHOD_NAME = "addPredicate(WIAPredicateData)";
		if (predDataList == null)
			predDataList = new LinkedList();

		// No lookup is done, so adding the same predicate twice stores it twice and getPredicates
		// returns it twice.
		predDataList.add(predData);

		// With tracing on, the message calls getType().toString(), so a predicate with a null type
		// throws NullPointerException here.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "a predicate with type "
					+ predData.getType().toString() + " in query block no." + predData.getQBlockNo()
					+ " is added into data pool");
	}

	public WIAColumnRefData[] getColumnRefs() {
		final String METHOD_NAME = "getColumnRefs()";
		// Same pattern as getPredicates: a new array in append order, or a zero-length one if no
		// column reference was ever added.
		if (columnRefDataList != null) {
			WIAColumnRefData[] colRefDatas = new WIAColumnRefData[columnRefDataList.size()];
			colRefDatas = (WIAColumnRefData[]) columnRefDataList.toArray(colRefDatas);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + colRefDatas.length
						+ " column references in data pool");
			return colRefDatas;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 column reference in data pool");

		return new WIAColumnRefData[0];
	}

	public void addColumnRef(WIAColumnRefData colRefData) {
		final String METHOD_NAME = "addColumnRef(WIAColumnRefData)";
		if (columnRefDataList == null)
			columnRefDataList = new LinkedList();

		// Appended without a duplicate check; the list keeps references in arrival order.
		columnRefDataList.add(colRefData);

		// The trace text depends on whether the reference has a column: with one it names the
		// column and table, without one it names the reference and query block numbers. Both
		// branches go through getTableRefData, so with tracing on that must not be null.
		if (colRefData.getColumnData() != null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "column reference "
						+ colRefData.getColumnData().getName() + " with type " + colRefData.getType().toString() + " in table "
						+ colRefData.getTableRefData().getTableData().getCreator() + "."
						+ colRefData.getTableRefData().getTableData().getName()
						+ " is added into data pool");

		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "column reference with type "
						+ colRefData.getType().toString() + " in table reference no."
						+ colRefData.getTableRefData().getTabRefNo() + " in query block no."
						+ colRefData.getTableRefData().getQBlockNo() + " is added into data pool");
		}
	}

	public WIAGBOBDistData[] getGBOBDistincts() {
		final String METHOD_NAME = "getGBOBDistincts()";
		// A new array in append order, or zero-length when the list was never created.
		if (gbObDistDataList != null) {
			WIAGBOBDistData[] gbObDistDatas = new WIAGBOBDistData[gbObDistDataList.size()];
			gbObDistDatas = (WIAGBOBDistData[]) gbObDistDataList.toArray(gbObDistDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + gbObDistDatas.length
						+ " GB_OB_DIST in data pool");

			return gbObDistDatas;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 GB_OB_DIST in data pool");

		return new WIAGBOBDistData[0];
	}

	public void addGBOBDistinct(WIAGBOBDistData gbObDistData) {
		final String METHOD_NAME = "addGBOBDistinct(WIAGBOBDistData)";
		if (gbObDistDataList == null)
			gbObDistDataList = new LinkedList();

		// Appended without a duplicate check, like predicates and column references.
		gbObDistDataList.add(gbObDistData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "GB_OB_DIST "
					+ gbObDistData.getType().toString() + " in query block no." + gbObDistData.getQBlockNo()
					+ " is added into data pool");
	}

	public WIAColSequenceData[] getColumnSequences() {
		final String METHOD_NAME = "getColumnSequences()";
		// An empty but non-null map also gives a zero-length array, through the toArray branch;
		// order follows HashMap iteration.
		if (colSeqDataMap != null) {
			WIAColSequenceData[] colSeqDatas = new WIAColSequenceData[colSeqDataMap.size()];
			colSeqDatas = (WIAColSequenceData[]) colSeqDataMap.values().toArray(colSeqDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + colSeqDatas.length
						+ " column sequences in data pool");
			return colSeqDatas;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 column sequence in data pool");

		return new WIAColSequenceData[0];
	}

	public WIAColSequenceData getColumnSequence(String tableCreator, String tableName, String keyColNos, String keyColOrder) {
		final String METHOD_NAME = "getColumnSequence(String,String,String)";
		// search column sequence in pool
		if (colSeqDataMap != null && !colSeqDataMap.isEmpty()) {
			// construct key by using creator, name, key column nos and key column order
			String key = tableCreator + "." + tableName + "." + keyColNos + "." + keyColOrder;
			WIAColSequenceData colSeqData = (WIAColSequenceData) colSeqDataMap.get(key);
			if (colSeqData != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns a column sequence on table "
							+ tableCreator + "." + tableName + " in data pool");
				return colSeqData;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no column sequence on table "
					+ tableCreator + "." + tableName + " with same key columns in data pool");
		return null;
	}

	public void addColumnSequence(WIAColSequenceData colSeqData) {
		final String METHOD_NAME = "addColumnSequence(WIAColSequenceData)";
		if (colSeqDataMap == null)
			colSeqDataMap = new HashMap();

		// construct key by using creator, name, key column nos and key column order
		String key = colSeqData.getTableCreator() + "." + colSeqData.getTableName()
				+ "." + colSeqData.getKeyColumnNos() + "."
				+ colSeqData.getKeyColumnOrder();

		// A sequence with the same table, key columns and order replaces the earlier one without
		// releasing it.
		colSeqDataMap.put(key, colSeqData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "a column sequence for table "
					+ colSeqData.getTableCreator() + "." + colSeqData.getTableName() + " is added into data pool");
	}

	public int getTableRefCounts(String creator, String name) {
		final String METHOD_NAME = "getTableRefCounts(String,String)";
		String fullname = creator + "." + name;
		// Returns 0 when the table was never counted, so a missing entry and a zero count cannot
		// be told apart.
		if (tableRefCountMap != null && !tableRefCountMap.isEmpty()) {

			Integer refCounts = (Integer) tableRefCountMap.get(fullname);
			if (refCounts != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns reference counts "
							+ refCounts.intValue() + " for table " + fullname + " in data pool");
				return refCounts.intValue();
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "No reference counts is found for table " + fullname
					+ " in data pool");

		return 0;
	}

	public void addTableRefCounts(String tableCreator, String tableName) {
		final String METHOD_NAME = "addTableRefCounts(String,String)";
		if (tableRefCountMap == null)
			tableRefCountMap = new HashMap();

		String fullname = tableCreator + "." + tableName;
		Integer refCounts = (Integer) tableRefCountMap.get(fullname);
		// The first call for a table starts from 0 and stores 1; each later call stores a new
		// Integer one higher, so three calls for ADM.ORDERS leave 3.
		if (refCounts == null)
			refCounts = new Integer(0);

		// increase ref counts by 1, a new Integer is put into map
		tableRefCountMap.put(fullname, new Integer(refCounts.intValue() + 1));

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "reference counts is add up to "
					+ (refCounts.intValue() + 1) + " for table " + fullname + " in data pool");
	}

	public int[] getColumnRefCounts(String tableCreator, String tableName, String colName) {
		final String METHOD_NAME = "getColumnRefCounts(String,String,String)";
		String fullname = tableCreator + "." + tableName + "." + colName;
		if (colRefCountMap != null && !colRefCountMap.isEmpty()) {
			// Returns the stored counts array itself, not a copy, so changes made by the caller
			// alter the pool's totals; null when the column was never counted.
			int[] refCounts = (int[]) colRefCountMap.get(fullname);
			if (refCounts != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns reference counts for column " + fullname + " in data pool");
				return refCounts;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "No reference counts is found for column " + fullname
					+ " in data pool");

		return null;
	}

	public void addColumnRefCounts(String tableCreator, String tableName, String colName, int[] colRefCounts) {
		final String METHOD_NAME = "addColumnRefCounts(String,String,String)";
		if (colRefCountMap == null)
			colRefCountMap = new HashMap();

		String fullname = tableCreator + "." + tableName + "." + colName;
		int[] refCounts = (int[]) colRefCountMap.get(fullname);
		// On first sight of a column a zero array as long as the incoming one is made, so the sum
		// below copies the incoming values and the caller's array is never stored.
		if (refCounts == null) {
			refCounts = new int[colRefCounts.length];
			for (int i = 0; i < refCounts.length; i++)
				refCounts[i] = 0;
		}

		// accumulate the incoming counts
		for (int i = 0; i < refCounts.length; i++)
			refCounts[i] += colRefCounts[i];
		// put back
		colRefCountMap.put(fullname, refCounts);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"reference counts accumulated for column " + fullname + " in data pool");
	}

	// stmtID is only used for tracing
	public WIATableRefData[] getTableRefs(int stmtID) {
		final String METHOD_NAME = "getTableRefs(int)";
		// Reads tabRefList, filled only by addTableRef(int, WIATableRefData), in append order;
		// stmtID appears only in the trace text.
		if (tabRefList != null) {
			WIATableRefData[] tabRefs = new WIATableRefData[tabRefList.size()];
			tabRefs = (WIATableRefData[]) tabRefList.toArray(tabRefs);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + tabRefs.length
						+ " table references in statement ID " + stmtID + " in data pool");

			return tabRefs;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 table references in statement ID "
					+ stmtID + " in data pool");

		return new WIATableRefData[0];

	}

	public void addTableRef(int stmtID, WIATableRefData tableRef) {
		final String METHOD_NAME = "addTableRef(int,WIATableRefData)";
		if (tabRefList == null)
			tabRefList = new LinkedList();

		// The list has no key, so the same reference added twice is held twice, and
		// clearStatementInCIG would then walk it twice.
		tabRefList.add(tableRef);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "table referece no." + tableRef.getTabRefNo()
					+ " in query block no." + tableRef.getQBlockNo() + " in statement ID " + stmtID
					+ " is added into data pool");
	}

	/**
	 * Get basic indexes for a table in a statement.
	 * 
	 * @param tableCreator
	 * @param tableName
	 * @return WIAIndexData[] basic indexes found for this table
	 */
	public WIAIndexData[] getBasicIndexes(String tableCreator, String tableName) {
		final String METHOD_NAME = "getBasicIndexes(String,String)";
		String key = tableCreator + "." + tableName;
		// Returns null, not an empty array, when no basic indexes were added for the table, so
		// callers must check for null.
		if (basicIndexMap != null) {
			// get indexes map
			WIAIndexData[] basicIndexes = (WIAIndexData[]) basicIndexMap.get(key);
			if (basicIndexes != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + basicIndexes.length
							+ " basic indexes of table " + key + " from data pool");
				return basicIndexes;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no basic indexes for table " + key + " from data pool");

		return null;
	}

	/**
	 * Add basic indexes for a table in a statement
	 * 
	 * @param tableCreator
	 * @param tableName
	 * @param basicIndexes
	 */
	public void addBasicIndex(String tableCreator, String tableName, WIAIndexData[] basicIndexes) {
		final String METHOD_NAME = "addBasicIndex(String,String,WIAIndexData)";
		if (basicIndexMap == null)
			basicIndexMap = new HashMap();

		String key = tableCreator + "." + tableName;
		// Stores the caller's array as given; a later call for the same table replaces it. With
		// tracing on, a null array throws NullPointerException when its length is read.
		basicIndexMap.put(key, basicIndexes); // use map to store

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "add " + basicIndexes.length + " basic indexes for table "
					+ key + " is added into data pool");
	}

	/**
	 * Returns the stored list itself, so callers share it and any change they make is visible
	 * through the pool.
	 */
	public LinkedList getLocalFilteringKeyColList(int qBlockNo, int tabRefNo) {
		final String METHOD_NAME = "getLocalFilteringKeyColList(int,int)";
		if (localFilterKeyColsMap != null) {
			String key = Integer.toString(qBlockNo) + "." + Integer.toString(tabRefNo);
			LinkedList lfKeyColList = (LinkedList) localFilterKeyColsMap.get(key);
			if (lfKeyColList != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + lfKeyColList.size()
							+ " local filtering index keys for table reference no." + tabRefNo + " in query block no."
							+ qBlockNo + " from data pool");
				return lfKeyColList;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no local filtering index keys for table reference no."
					+ tabRefNo + " in query block no." + qBlockNo + " from data pool");

		return null;
	}

	public void addLocalFilteringKeyColList(int qBlockNo, int tabRefNo, LinkedList keyColList) {
		final String METHOD_NAME = "addLocalFilteringKeyColList(int,int,LinkedList)";
		if (localFilterKeyColsMap == null)
			localFilterKeyColsMap = new HashMap();

		String key = Integer.toString(qBlockNo) + "." + Integer.toString(tabRefNo);
		// Keyed "qblockno.tabrefno", e.g. "1.2"; a later list for the same pair replaces the
		// earlier one.
		localFilterKeyColsMap.put(key, keyColList);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "local filtering key column list for table reference no."
					+ tabRefNo + " in query block no." + qBlockNo + " is added into data pool");

	}

	public WIATabRefIndexData getLocalFilteringTabRefIdx(int qBlockNo, int tabRefNo) {
		final String METHOD_NAME = "getLocalFilteringTabRefIdx(int,int)";
		// Same "qblockno.tabrefno" key scheme as the key column lists, so the two maps line up per
		// table reference.
		if (localFilterTabRefIdxMap != null) {
			String key = Integer.toString(qBlockNo) + "." + Integer.toString(tabRefNo);
			WIATabRefIndexData tabRefIdx = (WIATabRefIndexData) localFilterTabRefIdxMap.get(key);
			if (tabRefIdx != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns local filtering TABREF_IDX for table reference no."
							+ tabRefNo + " in query block no." + qBlockNo + " from data pool");
				return tabRefIdx;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns no local filtering TABREF_IDX for table reference no." + tabRefNo + " in query block no."
							+ qBlockNo + " from data pool");

		return null;
	}

	public void addLocalFilteringTabRefIdx(WIATabRefIndexData tabRefIdxData) {
		final String METHOD_NAME = "addLocalFilteringTabRefIdx(WIATabRefIndexData)";
		if (localFilterTabRefIdxMap == null)
			localFilterTabRefIdxMap = new HashMap();

		// The key is taken from the index data's own table reference, so getTableRefData must not
		// be null; one entry per reference, later ones replacing earlier.
		WIATableRefData tabRefData = tabRefIdxData.getTableRefData();

		String key = Integer.toString(tabRefData.getQBlockNo()) + "." + Integer.toString(tabRefData.getTabRefNo());
		localFilterTabRefIdxMap.put(key, tabRefIdxData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "local filtering TABREF_IDX for table reference " + key
					+ " is added into data pool");

	}

	public WIAIndexData[] getCandidateIndexes() {
		final String METHOD_NAME = "getCandidateIndexes()";
		// A new array in HashMap iteration order, zero-length when no candidate was ever added.
		if (candidateIndexMap != null) {
			WIAIndexData[] indexes = new WIAIndexData[candidateIndexMap.size()];
			indexes = (WIAIndexData[]) candidateIndexMap.values().toArray(indexes);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexes.length
						+ " candidate indexes from data pool");
			return indexes;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 candidate indexes from data pool");

		return new WIAIndexData[0];
	}
	
	public WIAIndexData getCandidateIndex(String tableCreator, String tableName, String keyColNos, String keyColOrder) {
		final String METHOD_NAME = "getCandidateIndex(String,String,String,String)";
		// Built before the null check because both trace messages print it.
		String key = tableCreator + "." + tableName + "." + keyColNos + "." + keyColOrder;
		if (candidateIndexMap != null) {
			WIAIndexData index = (WIAIndexData) candidateIndexMap.get(key);
			if (index != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns candidate index " + key + " from data pool");
				return index;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no such candidate index " + key + " from data pool");
		return null;
	}

	public void addCandidateIndex(WIAIndexData candidateIndex) {

		final String METHOD_NAME = "addCandidateIndex(WIAIndexData)";
		if (candidateIndexMap == null)
			candidateIndexMap = new HashMap();

		WIATableData tableData = candidateIndex.getTableData();
		// Candidate key uses the table plus key column numbers and key column order rather than an
		// index name, so two candidates on the same table with the same columns and order share
		// one entry and the later replaces the earlier.
		String key = tableData.getCreator() + "." + tableData.getName() + "." + candidateIndex.getKeyColumnNos() + "."
				+ candidateIndex.getKeyColumnOrder();
		candidateIndexMap.put(key, candidateIndex);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "1 candidate index " + key + " is added into data pool");
	}

	public WIAIndexData[] getWinnerCandidateIndexes(int tableID) {
		final String METHOD_NAME = "getWinnerCandidateIndexes(int)";
		// tableID appears only in trace text: the pool keeps one winner array, so each table ID
		// gets the same array, returned itself rather than copied.
		if (winnerCandidateIndexes != null) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + winnerCandidateIndexes.length
						+ " winner candidate indexes for table ID " + tableID + " from data pool");
			return winnerCandidateIndexes;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no winner candidate indexes for table ID "
					+ tableID + " from data pool");

		return new WIAIndexData[0];
	}

	public void addWinnerCandidateIndexes(int tableID, WIAIndexData[] winnerIndexes) {
		final String METHOD_NAME = "addWinnerCandidateIndexes(int,WIAIndexData[])";
		// A null argument leaves the current winners in place; any non-null array replaces them
		// whole, without releasing the previous ones.
		if (winnerIndexes != null) {
			winnerCandidateIndexes = winnerIndexes;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, winnerIndexes.length
						+ " winner candidate indexes in table ID " + tableID + " are added into data pool");
		}
	}

	public WIAIndexData getConsolidateIndex(WIAIndexData shorterIndex) {
		final String METHOD_NAME = "getConsolidateIndex(WIAIndexData)";
		if (consolidateIndexMap != null && !consolidateIndexMap.isEmpty()) {
			// Looked up by the shorter index's ID boxed to Integer, so shorterIndex must not be
			// null; returns the longer index paired with it, or null.
			WIAIndexData longerIndex = (WIAIndexData) consolidateIndexMap.get(new Integer(shorterIndex.getID()));
			if (longerIndex != null) {

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns consolidate index ID "
							+ longerIndex.getID() + " for index ID " + shorterIndex.getID()
							+ " from data pool");

				return longerIndex;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no consolidate index for index ID "
					+ shorterIndex.getID() + " from data pool");

		return null;
	}

	public void addConsolidateIndexes(WIAIndexData shorterIndex, WIAIndexData longerIndex) {
		final String METHOD_NAME = "addConsolidateIndexes(WIAIndexData,WIAIndexData)";
		if (consolidateIndexMap == null)
			consolidateIndexMap = new HashMap();

		// One longer index per shorter ID; pairing the same shorter index again replaces its
		// earlier partner.
		consolidateIndexMap.put(new Integer(shorterIndex.getID()), longerIndex);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "consolidated index pair (" + shorterIndex.getID() + ", "
					+ longerIndex.getID() + ") is added into data pool");
	}

	// clear consolidated and winner candidate indexes
	public void clearWinnerCandidateIndexesInCIC() {
		// The consolidation map is only emptied below; the index objects it refers to are not
		// cleared or dropped by this method.
		final String METHOD_NAME = "clearWinnerCandidateIndexesInCIC()";
		// clear consolidateIndexMap
		if (consolidateIndexMap != null)
			consolidateIndexMap.clear();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "consolidated indexes are cleared");

		// clear winner candidate indexes
		if (winnerCandidateIndexes != null) {
			// For each winner, its table-reference index entries go first and the index itself
			// last, so the index is still readable while its children are released.
			for (int i = 0; i < winnerCandidateIndexes.length; i++) {
				// clear WIATabRefIndexData
				WIATabRefIndexData[] trIdxDatas = winnerCandidateIndexes[i].getTabRefIdxDatas();
				// Unlike the candidate loop in clearStatementInCIG, a winner without
				// table-reference index data is allowed here and skipped.
				if (trIdxDatas != null) {
					for (int j = 0; j < trIdxDatas.length; j++) {
						// first, clear table reference
						WIATableRefData trData = trIdxDatas[j].getTableRefData();
						trData.clear();
						WIAObjectFactory.drop(trData);
						// clear WIATabRefIndexData
						trIdxDatas[j].clear();
						WIAObjectFactory.drop(trIdxDatas[j]);
					}
				}
				// After the loop the field is set to null, so getWinnerCandidateIndexes then
				// returns a zero-length array.
				winnerCandidateIndexes[i].clear();
				WIAObjectFactory.drop(winnerCandidateIndexes[i]);
			}

			// set to null
			winnerCandidateIndexes = null;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "winner candidate indexes cleared");
	}

	// clear all statement-related info in DataPool during CIG phase
	public void clearStatementInCIG() {
		// Releases what the CIG phase built: local filtering key lists, local filtering
		// table-reference index data, basic indexes, candidate indexes, then the table references
		// in tabRefList together with the objects reached from their column references.
		final String METHOD_NAME = "clearStatementInCIG()";
		// clear local filtering index key col map
		if (localFilterKeyColsMap != null) {
			// Key column lists are only removed from the map; their contents are not cleared.
			localFilterKeyColsMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "local filtering keys cleared");
		}

		// clear TabRefIndexData map
		if (localFilterTabRefIdxMap != null) {
			// recycle TRI objects one by one
			Iterator itr = localFilterTabRefIdxMap.values().iterator();
			// Each value is released before the map is emptied, because the map is the only handle
			// this method has on them.
			WIATabRefIndexData triData;
			while (itr.hasNext()) {
				triData = (WIATabRefIndexData) itr.next();
				triData.clear();
				WIAObjectFactory.drop(triData);
			}

			localFilterTabRefIdxMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "TABREF_IDX cleared");
		}

		// clear basic index
		if (basicIndexMap != null) {
			// recycle index objects one by one
			Iterator itr = basicIndexMap.values().iterator();
			WIAIndexData[] idxDatas;
			while (itr.hasNext()) {
				// Each stored value is a whole array, so every index in each table's array is
				// cleared and dropped.
				idxDatas = (WIAIndexData[]) itr.next();
				for (int i = 0; i < idxDatas.length; i++) {
					idxDatas[i].clear();
					WIAObjectFactory.drop(idxDatas[i]);
				}
			}

			basicIndexMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "basic indexes cleared");
		}

		if (candidateIndexMap != null) {
			// recycle indexes one by one
			Iterator itr = candidateIndexMap.values().iterator();
			WIAIndexData idxData;

			while (itr.hasNext()) {
				idxData = (WIAIndexData) itr.next();

				// first, clear keys
				WIAKeyData[] keyDatas = idxData.getKeyDatas();
				for (int i = 0; i < keyDatas.length; i++) {
					keyDatas[i].clear();
					WIAObjectFactory.drop(keyDatas[i]);
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "keys in candidate index ID " + idxData.getID()
							+ " cleared");
				// second, clear table reference index data
				WIATabRefIndexData[] trIdxDatas = idxData.getTabRefIdxDatas();
				for (int i = 0; i < trIdxDatas.length; i++) {
					trIdxDatas[i].clear();
					WIAObjectFactory.drop(trIdxDatas[i]);
				}

				// third, clear itself
				idxData.clear();
				WIAObjectFactory.drop(idxData);
			}

			candidateIndexMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "candidate indexes cleared");
		}

		// Tables and column sequences can be shared by several references, so they are gathered
		// into these lists with a contains check and released once each, after every reference has
		// been processed.
		LinkedList tableList = new LinkedList();
		LinkedList colseqList = new LinkedList();

		WIATableRefData trData;

		if (tabRefList != null) {
			// recycle table references one by one
			Iterator itr = tabRefList.iterator();

			while (itr.hasNext()) {
				trData = (WIATableRefData) itr.next();
				// first, clear colRefs, predicates, GB_OB_DISTs and columns

				WIAColumnRefData[] crDatas = trData.getColRefDatas();
				for (int i = 0; i < crDatas.length; i++) {
					// Predicate, column and GB_OB_DIST are read off the column reference before it
					// is cleared on the lines below.
					WIAPredicateData predData = crDatas[i].getPredicateData();
					WIAColumnData colData = crDatas[i].getColumnData();
					WIAGBOBDistData gbData = crDatas[i].getGbOBDistData();

					if (gbData != null) {
						// The column sequence is read through the GB_OB_DIST before that is
						// cleared, and listed only if not already present, so a sequence shared by
						// two GB_OB_DISTs is dropped once.
						WIAColSequenceData csData = gbData.getColSeqData();
						if (csData != null && !colseqList.contains(csData))
							colseqList.add(csData);
					}

					crDatas[i].clear();
					WIAObjectFactory.drop(crDatas[i]);

					if (predData != null) {
						predData.clear();
						WIAObjectFactory.drop(predData);
					}

					if (gbData != null) {
						gbData.clear();
						WIAObjectFactory.drop(gbData);
					}

					if (colData != null) {
						colData.clear();
						WIAObjectFactory.drop(colData);
					}
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"column references, predicates, GB_OB_DISTs, columns are cleared for table reference no."
									+ trData.getTabRefNo() + " in query block no." + trData.getQBlockNo());

				// second, collect distinct table data to be freed later

				WIATableData tableData = trData.getTableData();
				// The table is listed rather than released here, since later references in
				// tabRefList may still point to it.
				if (tableData != null && !tableList.contains(tableData))
					tableList.add(tableData);

				trData.clear();
				WIAObjectFactory.drop(trData);
			}

			// Only tabRefList is emptied here; tableRefDataMap is emptied by clearStatementInAPA.
			tabRefList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table references cleared");

		}

		// now free column sequence
		if (colseqList != null) {
			// Each distinct column sequence collected above is cleared and dropped once.
			Iterator itr = colseqList.iterator();
			while (itr.hasNext()) {
				WIAColSequenceData csData = (WIAColSequenceData) itr.next();
				csData.clear();
				WIAObjectFactory.drop(csData);
			}

			colseqList = null;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequences cleared");

		}

		// free tables
		if (tableList != null) {
			// Each distinct table collected above is cleared and dropped once, after all
			// references to it were handled.
			Iterator itr = tableList.iterator();
			WIATableData tableData;

			while (itr.hasNext()) {
				tableData = (WIATableData) itr.next();
				tableData.clear();
				WIAObjectFactory.drop(tableData);
			}

			tableList = null;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "tables cleared");

		}
	}

	// clear statement data, then column sequences, indexes, columns, tables and cardinalities
	public void clearTablesInAPA() {
		final String METHOD_NAME = "clearTablesInAPA()";
		// Statement-level objects go first, so references, predicates and query blocks are
		// released before the column sequences, indexes, columns and tables they point at.
		clearStatementInAPA();

		if (colSeqDataMap != null) {
			WIAColSeqKeyData[] csKeyDatas;
			// recycle column sequences one by one
			Iterator itr = colSeqDataMap.values().iterator();
			WIAColSequenceData csData;

			while (itr.hasNext()) {
				csData = (WIAColSequenceData) itr.next();
				// first, free key datas
				csKeyDatas = csData.getKeyDatas();
				for (int i = 0; i < csKeyDatas.length; i++) {
					csKeyDatas[i].clear();
					WIAObjectFactory.drop(csKeyDatas[i]);
				}

				// second, free the column sequence itself
				csData.clear();
				WIAObjectFactory.drop(csData);
			}

			// column sequence map can also be freed
			colSeqDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequences and keys cleared");
		}

		// indexes
		if (indexDataMap != null) {
			WIAKeyData[] keyDatas;
			// recycle indexes one by one
			Iterator itr = indexDataMap.values().iterator();
			WIAIndexData idxData;

			while (itr.hasNext()) {
				idxData = (WIAIndexData) itr.next();
				// first, free key datas
				keyDatas = idxData.getKeyDatas();
				for (int i = 0; i < keyDatas.length; i++) {
					keyDatas[i].clear();
					WIAObjectFactory.drop(keyDatas[i]);
				}

				// second, free the index itself
				idxData.clear();
				WIAObjectFactory.drop(idxData);
			}

			indexDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "indexes and keys cleared");
		}

		// columns
		if (columnDataMap != null) {

			// recycle columns one by one
			Iterator itr = columnDataMap.values().iterator();
			WIAColumnData colData;

			while (itr.hasNext()) {
				colData = (WIAColumnData) itr.next();
				// free the column data itself
				colData.clear();
				WIAObjectFactory.drop(colData);
			}

			// The map stays allocated but empty, so later addColumn calls reuse it.
			columnDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "columns cleared");
		}

		// tables
		if (tableDataMap != null) {

			// recycle tables one by one
			Iterator itr = tableDataMap.values().iterator();
			WIATableData tabData;

			while (itr.hasNext()) {
				tabData = (WIATableData) itr.next();
				// free the table data itself
				tabData.clear();
				WIAObjectFactory.drop(tabData);
			}

			tableDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "tables cleared");
		}

		// The cardinality map is discarded, not just emptied; getTableCardinality then returns -1
		// and addTableCardinality creates a new map.
		if (tableCardfMap != null) {
			tableCardfMap.clear();
			tableCardfMap = null;
		}
	}

	// clear reference counts, column references, predicates, GB_OB_DISTs,
	// table references, query blocks and the statement
	public void clearStatementInAPA() {
		final String METHOD_NAME = "clearStatementInAPA()";
		// The count maps hold Integer and int[] values, so they are only emptied, with nothing
		// passed to WIAObjectFactory.
		if (tableRefCountMap != null)
			tableRefCountMap.clear();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table reference counts cleared");

		if (colRefCountMap != null)
			colRefCountMap.clear();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column reference counts cleared");

		// Each column reference in the list is cleared and dropped, then the list is emptied but
		// kept for reuse.
		if (columnRefDataList != null) {
			// recycle column references one by one
			Iterator itr = columnRefDataList.iterator();
			WIAColumnRefData crData;

			while (itr.hasNext()) {
				crData = (WIAColumnRefData) itr.next();
				// free the column reference itself
				crData.clear();
				WIAObjectFactory.drop(crData);
			}

			columnRefDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column references cleared");
		}

		if (predDataList != null) {
			// recycle predicates one by one
			Iterator itr = predDataList.iterator();
			WIAPredicateData predData;

			while (itr.hasNext()) {
				predData = (WIAPredicateData) itr.next();
				// free the predicate itself
				predData.clear();
				WIAObjectFactory.drop(predData);
			}

			predDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "predicates cleared");
		}

		if (gbObDistDataList != null) {
			// recycle GB_OB_DISTs one by one
			Iterator itr = gbObDistDataList.iterator();
			WIAGBOBDistData gbData;

			while (itr.hasNext()) {
				gbData = (WIAGBOBDistData) itr.next();
				// free the GB_OB_DIST itself
				gbData.clear();
				WIAObjectFactory.drop(gbData);
			}

			gbObDistDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "gb_ob_distinct cleared");
		}

		// Walks tableRefDataMap, the keyed store; the references in tabRefList are released by
		// clearStatementInCIG.
		if (tableRefDataMap != null) {
			// recycle table references one by one
			Iterator itr = tableRefDataMap.values().iterator();
			WIATableRefData trData;

			while (itr.hasNext()) {
				trData = (WIATableRefData) itr.next();
				// free the table reference itself
				trData.clear();
				WIAObjectFactory.drop(trData);
			}

			tableRefDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table references cleared");
		}

		if (qblockMap != null) {
			// recycle query blocks one by one
			Iterator itr = qblockMap.values().iterator();
			WIAQBlockData qbData;

			while (itr.hasNext()) {
				qbData = (WIAQBlockData) itr.next();
				// only need to free the query block itself
				qbData.clear();
				WIAObjectFactory.drop(qbData);
			}

			qblockMap.clear();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "query blocks cleared");
		}

		// The statement is dropped and the field reset, so getStatement returns null until
		// setStatement is called again.
		if (stmtData != null) {
			stmtData.clear();
			WIAObjectFactory.drop(stmtData);

			stmtData = null;
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "statement cleared");
		}
	}	
	
	// clear everything held by the pool
	public void clearSession() {
		// Runs the APA, CIG and CIC clears in that order; afterwards each add method works again,
		// since it either reuses an emptied collection or creates one when the field is null.
		final String METHOD_NAME = "clearSession()";
		// clear Table in APA
		this.clearTablesInAPA();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "clear objects used during APA");
		// then clear Statement in CIG (including table, index, columns)
		this.clearStatementInCIG();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "clear objects used during CIG");
		// clear winner candidate indexes
		this.clearWinnerCandidateIndexesInCIC();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "clear objects used during CIC");
	}

	public double getTableCardinality(String tbCreator, String tbName) {
		final String METHOD_NAME = "getTableCardinality(String,String)";
		// search cardinality in pool
		if (tableCardfMap != null && !tableCardfMap.isEmpty()) {
			// Same creator.name key as addTableCardinality, e.g. "ADM.ORDERS".
			Double cardf = (Double) tableCardfMap.get(tbCreator + "." + tbName);
			if (cardf != null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get cardinality " + cardf.doubleValue()
							+ " for table " + tbCreator + "." + tbName + " from data pool");

				return cardf.doubleValue();
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns -1 since cardinality is not found for table "
					+ tbCreator + "." + tbName + " in data pool");

		// -1 is the not-found result, returned when the map is missing or empty or holds no entry
		// for the table.
		return -1;
	}

	public void addTableCardinality(String tbCreator, String tbName, double cardinality) {
		final String METHOD_NAME = "addTableCardinality(String,String,double)";
		// add to DataPool
		if (tableCardfMap == null) {
			tableCardfMap = new HashMap();
		}

		// key: table creator and table name
		tableCardfMap.put(tbCreator + "." + tbName, new Double(cardinality));

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "add cardinality " + cardinality + " of table " + tbCreator
					+ "." + tbName + " into data pool");
	}

}
