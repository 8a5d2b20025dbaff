/*
 * Holds, in memory, the catalog objects and per-statement query details gathered during analysis,
 * each in a HashMap keyed by a dotted string (built from creator, table and object names, or from
 * query block and reference numbers) or in an insertion-ordered LinkedList. The add methods, apart
 * from the statement-grouped addTableRef, create their container on first use, and the lookups
 * treat a missing container like a missing key, answering null, an empty array, 0 or -1. Data has
 * two lifetimes: clearStatementInAPA wipes the current statement, query blocks, table references,
 * predicates, column references and reference counts. clearTablesInAPA, and clearSession, which
 * delegates to it, also wipe tables, columns, indexes, column sequences and cardinalities.
 * Statement weights, total costs and the per-statement table reference groups are left alone by
 * both clear methods.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.HashHashSet;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class keeps WIA processed data which includes catalog schema and query information.
 */
public class WIADataPool
{
	
	// statement data pool
	private WIAStatementData stmtData; // current statement in data pool
	
	/**
	 * Keyed by the boxed query block number; created by the first addQueryBlock and emptied, but
	 * not set back to null, by clearStatementInAPA.
	 */
	private HashMap<Integer, WIAQBlockData> qblockMap; // query block data
	
	/**
	 * Keyed by "creator.name". A second addTable with the same creator and name replaces the
	 * earlier object rather than keeping both.
	 */
	private HashMap<String, WIATableData> tableDataMap; // table data
	
	/**
	 * Keyed by "creator.table.column", where the creator and table come from the column's own
	 * table data and not from a separate argument.
	 */
	private HashMap<String, WIAColumnData> columnDataMap; // column data
	
	/**
	 * Keyed by four dotted parts: table creator, table name, index creator and index name.
	 */
	private HashMap<String, WIAIndexData> indexDataMap; // index data
	
	/**
	 * Keyed by "queryBlockNo.tableRefNo", so block 2 with reference 3 gives "2.3". This map is
	 * separate from tabRefMap, which groups references by statement ID instead.
	 */
	private HashMap<String, WIATableRefData> tableRefDataMap; // table reference
	
	/**
	 * Keeps duplicates in the order they were added; getColumnRefs copies it out in that same
	 * order.
	 */
	private LinkedList<WIAColumnRefData> columnRefDataList; // column references in query
	
	/**
	 * Keeps duplicates in insertion order; emptied together with the other statement data.
	 */
	private LinkedList<WIAPredicateData> predDataList; // predicates in query
	
	/**
	 * GB_OB_DIST entries in insertion order, emptied by clearStatementInAPA like the other lists.
	 */
	private LinkedList<WIAGBOBDistData> gbObDistDataList;
	
	/**
	 * Keyed by "creator.table.keyColNos.keyColOrder", so the same table with a different key
	 * column list or order gets its own entry. Cleared along with the tables, not with the
	 * statement.
	 */
	private HashMap<String, WIAColSequenceData> colSeqDataMap;
	
	// key as "table creator+.+table name" and value as Integer for reference counts
	private HashMap<String, Integer> tableRefCountMap;
	/**
	 * Each value is a counter array that addColumnRefCounts adds into element by element and
	 * getColumnRefCounts hands out directly, so a caller holding it sees later additions and can
	 * change the stored counts.
	 */
	private HashMap<String, int[]> colRefCountMap; // reference counts of columns
	// table statistics data pool
	
	private HashMap<String, Double> tableCardfMap;
	
	// workload statements weights map
	private Map<Integer, Double> stmtWeightMap;
	/**
	 * Both totals are plain holders set and read only through their accessors. Neither clear
	 * method resets them, so they stay 0.0 until set and keep their value across sessions.
	 */
	private double totalOrigCost;
	private double totalEstCost;
	
	/**
	 * Passed as the class identifier in every trace call.
	 */
	private static final String CLASS_NAME = WIADataPool.class.getName();

	/**
	 * Get the current statement in pool.
	 * 
	 * @return
	 */
	public WIAStatementData getStatement()
	{
		return this.stmtData;
	}

	/**
	 * Set current statement.
	 * 
	 * @param stmt
	 *            the statement data object
	 */
	public void setStatement(WIAStatementData stmt)
	{
		
		// Only the reference is replaced. The previous statement is not cleared or dropped here;
		// clearStatementInAPA does that for whichever statement is current when it runs.
		this.stmtData = stmt;
	}

	/**
	 * Get all the tables accessed by the statement. If session is not ended these tables exist in pool memory until
	 * session is cleared.
	 * 
	 * @return all tables accessed in pool
	 */
	public WIATableData[] getTables()
	{
		String METHOD_NAME = "getTables()";
		// A null map and an empty map both lead to the zero-length array, so callers never receive
		// null from this method.
		if (this.tableDataMap != null && !this.tableDataMap.isEmpty())
		{
			WIATableData[] tables = new WIATableData[this.tableDataMap.size()];
			
			// The array order follows HashMap iteration, not the order in which tables were added.
			tables = this.tableDataMap.values().toArray(tables);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(tables.length).append(" tables in pool").toString());
			return tables;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 tables in pool");
			return new WIATableData[0];
		}
	}

	/**
	 * Get one table accessed by the statement.
	 * 
	 * @param creator
	 *            table creator
	 * @param name
	 *            table name
	 * 
	 * @return
	 */
	public WIATableData getTable(String creator, String name)
	{
		String METHOD_NAME = "getTable(String,String)";
		// The empty check skips building the key when nothing can match, and control then falls
		// through to the shared "not found" trace and null.
		if (this.tableDataMap != null && !this.tableDataMap.isEmpty())
		{
			// Must match the "creator.name" key built by addTable. String.valueOf and
			// StringBuilder.append both turn a null part into the text "null", so a null creator
			// finds a table that was stored with a null creator.
			String fullname = new StringBuilder(String.valueOf(creator)).append(".").append(name).toString();
			WIATableData table = this.tableDataMap.get(fullname);
			
			if (table != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns table ").append(creator)
							.append(".").append(name).append(" in pool").toString());
				return table;
				
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns null since no such table ")
					.append(creator).append(".").append(name).append(" found in pool").toString());
		return null;
	}

	/**
	 * Add a table accessed by statement.
	 * 
	 * @param table
	 *            table data
	 */
	public void addTable(WIATableData table)
	{
		String METHOD_NAME = "addTable(WIATableData)";
		if (this.tableDataMap == null) this.tableDataMap = new HashMap<String, WIATableData>();
		
		// The same key shape as getTable. Putting a table whose creator and name already exist
		// overwrites the earlier entry.
		String fullname = new StringBuilder(String.valueOf(table.getCreator())).append(".").append(table.getName())
				.toString();
		this.tableDataMap.put(fullname, table);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Table ").append(fullname).append(
					" is added into pool successfully").toString());
	}

	/**
	 * Get the column with given creator and name in the pool.
	 * 
	 * @param creator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param colName
	 *            column name
	 * @return the column
	 */
	public WIAColumnData getColumn(String creator, String tableName, String colName)
	{
		String METHOD_NAME = "getColumn(String,String,String)";
		if (this.columnDataMap != null && !this.columnDataMap.isEmpty())
		{
			// Must match the three-part key addColumn builds from the column's table data.
			String fullname = new StringBuilder(String.valueOf(creator)).append(".").append(tableName).append(".")
					.append(colName).toString();
			WIAColumnData columnData = this.columnDataMap.get(fullname);
			
			if (columnData != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns column ").append(colName)
							.append(" in table ").append(creator).append(".").append(tableName).append(" in pool")
							.toString());
				return columnData;
				
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns null since no such column ").append(colName).append(" in table ").append(creator)
					.append(".").append(tableName).append(" found in pool").toString());
		return null;
	}

	/**
	 * Add a column into pool
	 * 
	 * @param columnData
	 *            column data
	 */
	public void addColumn(WIAColumnData columnData)
	{
		String METHOD_NAME = "addColumn(WIAColumnData)";
		if (this.columnDataMap == null) this.columnDataMap = new HashMap<String, WIAColumnData>();
		
		// The column must already carry its table data, because the key's creator and table parts
		// are read from it; a column from a different table with the same name gets a different
		// key.
		WIATableData tableData = columnData.getTableData();
		String fullname = new StringBuilder(String.valueOf(tableData.getCreator())).append(".")
				.append(tableData.getName()).append(".").append(columnData.getName()).toString();
		this.columnDataMap.put(fullname, columnData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Column ").append(fullname).append(
					" is added into pool successfully").toString());
	}

	/**
	 * Get index from pool.
	 * 
	 * @param tableCreator
	 *            creator of the table index defined on
	 * @param tableName
	 *            name of the table index defined on
	 * @param indexCreator
	 *            creator of the index
	 * @param indexName
	 *            name of the index
	 * 
	 * @return
	 */
	public WIAIndexData getIndex(String tableCreator, String tableName, String indexCreator, String indexName)
	{
		String METHOD_NAME = "getIndex(String,String,String,String)";
		// Missing map or missing key both end at the trace and null below; the key is built only
		// when the map holds entries.
		if (this.indexDataMap != null && !this.indexDataMap.isEmpty())
		{
			String fullname = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
					.append(indexCreator).append(".").append(indexName).toString();
			WIAIndexData indexData = this.indexDataMap.get(fullname);
			
			if (indexData != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns index ").append(
							indexCreator).append(".").append(indexName).append(" of table ").append(tableCreator).append(
							".").append(tableName).append(" in pool").toString());
				return indexData;
				
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns null since no such index ").append(indexCreator).append(".").append(indexName).append(
					" of table ").append(tableCreator).append(".").append(tableName).append(" found in pool")
					.toString());
		return null;
	}

	/**
	 * Add index into pool
	 * 
	 * @param indexData
	 */
	public void addIndex(WIAIndexData indexData)
	{
		String METHOD_NAME = "addIndex(WIAIndexData)";
		if (this.indexDataMap == null) this.indexDataMap = new HashMap<String, WIAIndexData>();
		
		// The table part of the key comes from the index's table data, and the index part from the
		// index itself. Two indexes with the same creator and name on different tables are
		// therefore kept as separate entries.
		WIATableData tableData = indexData.getTableData();
		String fullname = new StringBuilder(String.valueOf(tableData.getCreator())).append(".")
				.append(tableData.getName()).append(".").append(indexData.getCreator()).append(".")
				.append(indexData.getName()).toString();
		this.indexDataMap.put(fullname, indexData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Index ").append(fullname).append(
					" is added into pool successfully").toString());
	}

	/**
	 * Get query block from pool with no.
	 * 
	 * @param qBlockNo
	 *            query block no.
	 * @return WIAQBlockData object
	 */
	public WIAQBlockData getQueryBlock(int qBlockNo)
	{
		if (this.qblockMap != null && !this.qblockMap.isEmpty())
		{
			// Null is returned both when no block was ever added and when this number is simply
			// absent.
			WIAQBlockData qblockData = this.qblockMap.get(new Integer(qBlockNo));
			
			if (qblockData != null)
			{
				return qblockData;
			}
		}
		return null;
	}

	/**
	 * Add query block into pool.
	 * 
	 * @param qblockData
	 */
	public void addQueryBlock(WIAQBlockData qblockData)
	{
		String METHOD_NAME = "addQueryBlock(WIAQueryBlockData)";
		if (this.qblockMap == null) this.qblockMap = new HashMap<Integer, WIAQBlockData>();
		
		// A later block with the same number replaces the earlier one.
		this.qblockMap.put(new Integer(qblockData.getQBlockNo()), qblockData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("query block no.").append(
					qblockData.getQBlockNo()).append(" is added into pool").toString());
	}

	/**
	 * Get table reference from data pool with query block no. and it's no.
	 * 
	 * @param qBlockNo
	 *            query block no.
	 * @param tableRefNo
	 *            table reference no.
	 * @return
	 */
	public WIATableRefData getTableRef(int qBlockNo, int tableRefNo)
	{
		String METHOD_NAME = "getTableRef(int,int)";
		if (this.tableRefDataMap != null && !this.tableRefDataMap.isEmpty())
		{
			// For example, block 2 and reference 3 give "2.3", the same key shape
			// addTableRef(WIATableRefData) stores under.
			String key = new StringBuilder(Integer.toString(qBlockNo)).append(".").append(Integer.toString(tableRefNo))
					.toString();
			WIATableRefData tabRefData = this.tableRefDataMap.get(key);
			if (tabRefData != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"get table reference no.").append(tableRefNo).append(" in query block no.").append(qBlockNo)
							.append(" in data pool").toString());
				return tabRefData;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("table reference no.").append(
					tableRefNo).append(" in query block no.").append(qBlockNo).append(" is not found in data pool")
					.toString());
		return null;
	}

	/**
	 * Add table reference into data pool.
	 * 
	 * @param tableRefData
	 */
	public void addTableRef(WIATableRefData tableRefData)
	{
		String METHOD_NAME = "addTableRef(WIATableRefData)";
		if (this.tableRefDataMap == null) this.tableRefDataMap = new HashMap<String, WIATableRefData>();
		
		// Must stay in step with the key built in getTableRef; a later reference with the same
		// block and reference numbers overwrites the earlier one.
		String key = new StringBuilder(Integer.toString(tableRefData.getQBlockNo())).append(".").append(
				Integer.toString(tableRefData.getTabRefNo())).toString();
		this.tableRefDataMap.put(key, tableRefData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("table reference no.").append(
					tableRefData.getTabRefNo()).append(" in query block no.").append(tableRefData.getQBlockNo()).append(
					" is added into data pool").toString());
	}

	/**
	 * Get all the predicates in query.
	 * 
	 * @return
	 */
	public WIAPredicateData[] getPredicates()
	{
		String METHOD_NAME = "getPredicates()";
		// Only a list that was never created takes the else branch. A list emptied by
		// clearStatementInAPA goes through the first branch and still yields a zero-length array.
		if (this.predDataList != null)
		{
			WIAPredicateData[] predDatas = new WIAPredicateData[this.predDataList.size()];
		
			predDatas = predDataList.toArray(predDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ").append(
						predDatas.length).append(" predicates in data pool").toString());
			return predDatas;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 predicates in data pool");
			return new WIAPredicateData[0];
		}
	}

	/**
	 * Add predicate into data pool.
	 * 
	 * @param predData
	 */
	public void addPredicate(WIAPredicateData predData)
	{
		String METHOD_NAME = "addPredicate(WIAPredicateData)";
		if (this.predDataList == null) this.predDataList = new LinkedList<WIAPredicateData>();
		
		// Duplicates are kept and nothing is keyed, so the same predicate added twice appears
		// twice in getPredicates.
		this.predDataList.add(predData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("a predicate with type ").append(
					predData.getType().toString()).append(" in query block no.").append(predData.getQBlockNo()).append(
					" is added into data pool").toString());
	}

	/**
	 * Get all columns which is referred by sql clauses.
	 * 
	 * @return
	 */
	public WIAColumnRefData[] getColumnRefs()
	{
		String METHOD_NAME = "getColumnRefs()";
		if (this.columnRefDataList != null)
		{
			WIAColumnRefData[] colRefDatas = new WIAColumnRefData[this.columnRefDataList.size()];
			
			colRefDatas = this.columnRefDataList.toArray(colRefDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ").append(
						colRefDatas.length).append(" column references in data pool").toString());
			return colRefDatas;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 column reference in data pool");
			return new WIAColumnRefData[0];
		}
	}

	/**
	 * Add column reference into data pool.
	 * 
	 * @param colRefData
	 */
	public void addColumnRef(WIAColumnRefData colRefData)
	{
		String METHOD_NAME = "addColumnRef(WIAColumnRefData)";
		if (this.columnRefDataList == null) this.columnRefDataList = new LinkedList<WIAColumnRefData>();
		
		// The reference is stored before any tracing. The column data check below only chooses
		// which trace message to build, and both messages are built only when tracing is on.
		this.columnRefDataList.add(colRefData);
		// With column data, the message names the column and its table. Without it, the message
		// falls back to the table reference and query block numbers.
		if (colRefData.getColumnData() != null)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("column reference ").append(
						colRefData.getColumnData().getName()).append(" with type ").append(
						colRefData.getType().toString()).append(" in table ").append(
						colRefData.getTableRefData().getTableData().getCreator()).append(".").append(
						colRefData.getTableRefData().getTableData().getName()).append(" is added into data pool")
						.toString());
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("column reference with type ")
						.append(colRefData.getType().toString()).append(" in table reference no.").append(
								colRefData.getTableRefData().getTabRefNo()).append(" in query block no.").append(
								colRefData.getTableRefData().getQBlockNo()).append(" is added into data pool")
						.toString());

		}
	}

	/**
	 * Get all GB_OB_DIST_DATA in data pool.
	 * @return
	 */
	public WIAGBOBDistData[] getGBOBDistincts()
	{
		String METHOD_NAME = "getGBOBDistincts()";
		if (this.gbObDistDataList != null)
		{
			WIAGBOBDistData[] gbObDistDatas = new WIAGBOBDistData[this.gbObDistDataList.size()];
			
			gbObDistDatas = this.gbObDistDataList.toArray(gbObDistDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(gbObDistDatas.length).append(" GB_OB_DIST in data pool")
								.toString());
			return gbObDistDatas;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 GB_OB_DIST in data pool");
			return new WIAGBOBDistData[0];
		}
	}

	/**
	 * Add gb_ob_distinct data into data pool.
	 * 
	 * @param gbObDistData
	 */
	public void addGBOBDistinct(WIAGBOBDistData gbObDistData)
	{
		String METHOD_NAME = "addGBOBDistinct(WIAGBOBDistData)";
		if (this.gbObDistDataList == null) this.gbObDistDataList = new LinkedList<WIAGBOBDistData>();
		
		// Appended in call order with duplicates kept; getGBOBDistincts returns them in this
		// order.
		this.gbObDistDataList.add(gbObDistData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("GB_OB_DIST ").append(
					gbObDistData.getType().toString()).append(" in query block no.").append(
					gbObDistData.getQBlockNo()).append(" is added into data pool").toString());
	}

	/**
	 * Returns every column sequence in HashMap order. A null map gives a zero-length array, and a
	 * map emptied by clearTablesInAPA gives one too through toArray.
	 */
	public WIAColSequenceData[] getColumnSequences()
	{
		String METHOD_NAME = "getColumnSequences()";
		if (this.colSeqDataMap != null)
		{
			WIAColSequenceData[] colSeqDatas = new WIAColSequenceData[this.colSeqDataMap.size()];
			
			colSeqDatas = this.colSeqDataMap.values().toArray(colSeqDatas);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ").append(
						colSeqDatas.length).append(" column sequences in data pool").toString());
			return colSeqDatas;
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 0 column sequence in data pool");
			return new WIAColSequenceData[0];
		}
	}

	/**
	 * Looks up by the same four-part key addColumnSequence builds. For example, creator C, table
	 * T, key column numbers K and order O give "C.T.K.O", and all four must match exactly or null
	 * is returned.
	 */
	public WIAColSequenceData getColumnSequence(String tableCreator, String tableName, String keyColNos,
			String keyColOrder)
	{
		String METHOD_NAME = "getColumnSequence(String,String,String)";
		if (this.colSeqDataMap != null && !this.colSeqDataMap.isEmpty())
		{
			String key = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
					.append(keyColNos).append(".").append(keyColOrder).toString();
			WIAColSequenceData colSeqData = this.colSeqDataMap.get(key);
			if (colSeqData != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns a column sequence on table ").append(tableCreator).append(".").append(tableName)
							.append(" in data pool").toString());
				return colSeqData;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns no column sequence on table ").append(tableCreator).append(".").append(tableName).append(
					" with same key columns in data pool").toString());
		return null;
	}

	public void addColumnSequence(WIAColSequenceData colSeqData)
	{
		String METHOD_NAME = "addColumnSequence(WIAColSequenceData)";
		if (this.colSeqDataMap == null) this.colSeqDataMap = new HashMap<String, WIAColSequenceData>();
		
		String key = new StringBuilder(String.valueOf(colSeqData.getTableCreator())).append(".")
				.append(colSeqData.getTableName()).append(".").append(colSeqData.getKeyColumnNos()).append(".")
				.append(colSeqData.getKeyColumnOrder()).toString();
		// An existing sequence with the same table and key columns is replaced, not merged.
		this.colSeqDataMap.put(key, colSeqData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("a column sequence for table ").append(
					colSeqData.getTableCreator()).append(".").append(colSeqData.getTableName()).append(
					" is added into data pool").toString());
	}

	/**
	 * Returns how many times addTableRefCounts ran for this creator and name since the last
	 * clearStatementInAPA, or 0 when there is none. Absent and zero are not told apart.
	 */
	public int getTableRefCounts(String creator, String name)
	{
		String METHOD_NAME = "getTableRefCounts(String,String)";
		String fullname = new StringBuilder(String.valueOf(creator)).append(".").append(name).toString();
		if (this.tableRefCountMap != null && !this.tableRefCountMap.isEmpty())
		{
			Integer refCounts = this.tableRefCountMap.get(fullname);
			if (refCounts != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns reference counts ").append(refCounts.intValue()).append(" for table ").append(
							fullname).append(" in data pool").toString());
				return refCounts.intValue();
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"No reference counts is found for table ").append(fullname).append(" in data pool").toString());
		return 0;
	}

	/**
	 * Each call adds exactly one to the count for "creator.name".
	 */
	public void addTableRefCounts(String tableCreator, String tableName)
	{
		String METHOD_NAME = "addTableRefCounts(String,String)";
		if (this.tableRefCountMap == null) this.tableRefCountMap = new HashMap<String, Integer>();
		
		String fullname = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).toString();
		Integer refCounts = this.tableRefCountMap.get(fullname);
		
		// The first call starts from 0 and stores 1, and a third call stores 3. A new Integer is
		// stored each time rather than the old one being changed.
		if (refCounts == null) refCounts = new Integer(0);
		this.tableRefCountMap.put(fullname, new Integer(refCounts.intValue() + 1));
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"reference counts is add up to ").append(refCounts.intValue() + 1).append(" for table ").append(
					fullname).append(" in data pool").toString());
	}

	/**
	 * Returns the stored counter array itself, not a copy, or null when the column has no counts.
	 */
	public int[] getColumnRefCounts(String tableCreator, String tableName, String colName)
	{
		String METHOD_NAME = "getColumnRefCounts(String,String,String)";
		String fullname = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
				.append(colName).toString();
		if (this.colRefCountMap != null && !this.colRefCountMap.isEmpty())
		{
			int[] refCounts = this.colRefCountMap.get(fullname);
			if (refCounts != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns reference counts for column ").append(fullname).append(
									" in data pool").toString());
				return refCounts;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"No reference counts is found for column ").append(fullname).append(" in data pool").toString());
		return null;
	}

	/**
	 * Accumulates per position into the counter array for "creator.table.column". The first call
	 * fixes the array length from colRefCounts.
	 */
	public void addColumnRefCounts(String tableCreator, String tableName,
			String colName, int[] colRefCounts)
	{
		String METHOD_NAME = "addColumnRefCounts(String,String,String)";
		if (this.colRefCountMap == null) this.colRefCountMap = new HashMap<String, int[]>();
		
		String fullname = new StringBuilder(String.valueOf(tableCreator)).append(".").append(tableName).append(".")
				.append(colName).toString();
		int[] refCounts = this.colRefCountMap.get(fullname);
		if (refCounts == null)
		{
			// A fresh zero-filled array is used for a new column, so the caller's array is never
			// stored and later changes to it do not leak in.
			refCounts = new int[colRefCounts.length];
			for (int i = 0; i < refCounts.length; i++)
				refCounts[i] = 0;
		}
		// Loops over the stored array's length, so colRefCounts must be at least that long. For
		// example, stored [1,0,2] plus [0,1,1] becomes [1,1,3].
		for (int i = 0; i < refCounts.length; i++)
			refCounts[i] += colRefCounts[i];
		// The put only matters for a new array; an existing one has already been updated in place.
		this.colRefCountMap.put(fullname, refCounts);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"reference counts accumulated for column ").append(fullname).append(" in data pool").toString());
	}

	/**
	 * Clear tables and related data in pool APA(Analyze), including the statement related data.
	 */
	public void clearTablesInAPA()
	{
		String METHOD_NAME = "clearTablesInAPA()";
		
		// Statement-level data is cleared first, so one call empties every pool except the
		// statement weights, cost totals and per-statement table reference groups.
		this.clearStatementInAPA();
		
		if (this.colSeqDataMap != null)
		{
			this.colSeqDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequences and keys cleared");
		}
		// clear index
		if (this.indexDataMap != null)
		{
			this.indexDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "indexes and keys cleared");
		}
		// clear columns
		if (this.columnDataMap != null)
		{
			this.columnDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "columns cleared");
		}
		// clear tables
		if (this.tableDataMap != null)
		{
			this.tableDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "tables cleared");
		}
		
		// clear table card
		if (this.tableCardfMap != null)
		{
			// Unlike the other maps, which are emptied and kept, the cardinality map is dropped to
			// null, and addTableCardinality creates a new one on its next call.
			this.tableCardfMap.clear();
			this.tableCardfMap = null;
		}

	}

	/**
	 * Clear statement related data in pool.
	 */
	public void clearStatementInAPA()
	{
		String METHOD_NAME = "clearStatementInAPA()";
		
		// clear table reference counts
		if (this.tableRefCountMap != null) this.tableRefCountMap.clear();
		// The two count maps are emptied only when present, but their trace messages are written
		// even when a map was never created.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table reference counts cleared");

		if (this.colRefCountMap != null) this.colRefCountMap.clear();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column reference counts cleared");

		// clear column references
		if (this.columnRefDataList != null)
		{
			this.columnRefDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column references cleared");
		}

		// clear predicates
		if (this.predDataList != null)
		{
			this.predDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "predicates cleared");
		}

		// clear gb_ob_distinct
		if (this.gbObDistDataList != null)
		{
			this.gbObDistDataList.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "gb_ob_distinct cleared");
		}

		// clear table reference
		if (this.tableRefDataMap != null)
		{
			this.tableRefDataMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "table references cleared");
		}

		// clear query block
		if (this.qblockMap != null)
		{
			this.qblockMap.clear();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "query blocks cleared");
		}

		// clear statement
		if (this.stmtData != null)
		{
			// The statement's own clear runs before it is handed to WIAObjectFactory.drop. The
			// field is then nulled, so getStatement returns null until setStatement is called
			// again.
			this.stmtData.clear(); // self clear
			WIAObjectFactory.drop(this.stmtData);
			this.stmtData = null;
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "statement cleared");
		}

	}

	/**
	 * Returns the stored cardinality for "creator.name", or -1.0 when none is stored, so callers
	 * can tell "not loaded" apart from any non-negative value.
	 */
	public double getTableCardinality(String tbCreator, String tbName)
	{
		String METHOD_NAME = "getTableCardinality(String,String)";
		if (this.tableCardfMap != null && !this.tableCardfMap.isEmpty())
		{
			Double cardf = this.tableCardfMap.get(new StringBuilder(String.valueOf(tbCreator)).append(".")
					.append(tbName).toString());
			if (cardf != null)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("get cardinality ").append(
							cardf.doubleValue()).append(" for table ").append(tbCreator).append(".").append(tbName)
							.append(" from data pool").toString());
				return cardf.doubleValue();
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Returns -1 since cardinality is not found for table ").append(tbCreator).append(".").append(tbName)
					.append(" in data pool").toString());
		return -1.0;
	}

	public void addTableCardinality(String tbCreator, String tbName,
			double cardinality)
	{
		String METHOD_NAME = "addTableCardinality(String,String,double)";
		if (this.tableCardfMap == null) this.tableCardfMap = new HashMap<String, Double>();
		
		// A later call for the same creator and name replaces the stored value.
		this.tableCardfMap.put(new StringBuilder(String.valueOf(tbCreator)).append(".").append(tbName).toString(),
				new Double(cardinality));
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("add cardinality ").append(cardinality)
					.append(" of table ").append(tbCreator).append(".").append(tbName).append(" into data pool")
					.toString());
	}

	/**
	 * Clear session data, including all DDL, statistics, catalog data from data pool.
	 */
	public void clearSession()
	{
		// Delegates entirely, so a session clear covers exactly what clearTablesInAPA covers and
		// no more.
		this.clearTablesInAPA();
	}
	
	/**
	 * Returns -1 both when no weight map has been set and when this statement ID has no entry.
	 */
	public double getStmtWeight(Integer stmtID)
	{
		if (this.stmtWeightMap != null && this.stmtWeightMap.containsKey(stmtID))
			return this.stmtWeightMap.get(stmtID).doubleValue();
		return -1;
	}
	
	public void setStmtWeightMap(Map<Integer, Double> stmtWeightMap)
	{
		// The given map itself is stored, not a copy, so later changes the caller makes to it are
		// seen by getStmtWeight and getStmtList.
		this.stmtWeightMap = stmtWeightMap;
	}
	public Collection<Integer> getStmtList()
	{
		// Requires setStmtWeightMap to have been called with a non-null map first. The result is
		// the map's key set view, so it follows later changes to that map.
		return this.stmtWeightMap.keySet();
	}
	public void setTotalOrigCost(double totalOrigCost)
	{
		this.totalOrigCost = totalOrigCost;
	}
	public double getTotalOrigCost()
	{
		return this.totalOrigCost;
	}

	public void setTotalEstCost(double totalEstCost)
	{
		this.totalEstCost = totalEstCost;
	}
	public double getTotalEstCost()
	{
		return this.totalEstCost;
	}
	
	// table references grouped by statement ID
	private HashHashSet<Integer, WIATableRefData> tabRefMap = new HashHashSet<Integer,WIATableRefData>();
	/**
	 * A statement without table references (all its tables disabled) gets an empty array.
	 * Entries here are never removed by clearSession or clearStatementInAPA.
	 */
	public WIATableRefData[] getTableRefs(int stmtID)
	{
		// A statement ID never passed to addTableRef(int, ...) has no group, and gets an empty
		// array here. Otherwise the group's contents are copied into a new array.
		Collection<WIATableRefData> ret = this.tabRefMap.get(stmtID);
		if (ret == null)
			return new WIATableRefData[0];
		return ret.toArray(new WIATableRefData[0]);
	}
	public void addTableRef(int stmtID,WIATableRefData tableRef)
	{
		// Files the reference under its statement ID in tabRefMap only. It does not touch
		// tableRefDataMap, so getTableRef(int,int) will not find a reference added this way.
		this.tabRefMap.put(stmtID, tableRef);
	}

}
