/*
 * Reads and writes the table-reference rows of one workload analysis session through numbered
 * statements of static SQL executors. It inserts single references, rewrites or clears winner
 * index IDs, and loads a statement's references as a linked object graph. A manager built with an
 * executor runs every call that uses executor() on that one executor and never releases it. A
 * manager built without one makes an executor on each call's connection and releases it before the
 * call returns. The load runs two queries whose rows share one set of ID-keyed maps, and on
 * failure it clears and drops every object it generated.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no state besides the optional shared executor, so one instance can serve any number of
 * sequential calls on different connections when that field is null.
 */
public class WIATableRefDataManager {
	
	/**
	 * Passed as the class name to every trace entry, info and exit call below.
	 */
	private final static String CLASS_NAME = WIATableRefDataManager.class.getName();

	/** the executor of the analysis phase the manager works for; null: one made on each call's connection */
	private StaticSQLExecutor executor;

	/**
	 * With no executor, each call that goes through executor() asks the factory for a new executor
	 * on the given connection and releases it at the end of the call.
	 */
	public WIATableRefDataManager() {
	}

	/** a manager whose calls without a connection run on the given phase executor (kept open) */
	public WIATableRefDataManager(StaticSQLExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Passes a null connection to the two-argument form, so the executor comes from the field;
	 * with no field executor, the factory receives that null connection.
	 */
	public int insert(WIATableRefData tableRef) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		return insert(null, tableRef);
	}

	/**
	 * Delegates with a null connection, so it relies on the field executor in the same way as
	 * insert(WIATableRefData).
	 */
	public int replaceWinnerIndex(int replacedIndexID, int replaceByIndexID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		return replaceWinnerIndex(null, replacedIndexID, replaceByIndexID);
	}

	/**
	 * Delegates with a null connection, so the load runs on the field executor when one is set.
	 */
	public WIATableRefData[] selectTableRefsForCIG(int stmtID, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		return selectTableRefsForCIG(null, stmtID, sessionID);
	}

	/**
	 * When the field is set, both the connection and the executor class name are ignored. insert,
	 * replaceWinnerIndex and selectTableRefsForCIG then all send their statement numbers to that
	 * one executor, whatever class each of them names.
	 */
	private StaticSQLExecutor executor(Connection conn, String executorClass) throws StaticSQLExecutorException, SQLException {
		return executor != null ? executor : SQLExecutorFactory.newStaticSQLExecutor(conn, executorClass);
	}

	/**
	 * Releases only executors this call made: the identity test skips the shared field executor.
	 * With a field executor E, release(E) does nothing. With a null field, a fresh executor X
	 * differs from null and is handed back to the factory.
	 */
	private void release(StaticSQLExecutor sqlExec) {
		if (sqlExec != executor)
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
	}

	/**
	 * Writes one row for tableRef and stores the ID read back from the query on tableRef. The same
	 * ID is returned, or -1 when the query gives no row.
	 */
	public int insert(Connection conn, WIATableRefData tableRef) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "insert(Connection,WIATableRefData)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to insert a new table reference no.")
					.append(tableRef.getTabRefNo()).append(" in query block no.")
					.append(tableRef.getQBlockNo()).append(" in session with ID ")
					.append(tableRef.getSessionID()).toString());
		}
		
		// The types match the ten values in paras position by position, so a column added to one
		// array must be added at the same place in the other.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER };
		// The table, winner and original winner IDs are read only when the matching object is
		// present. Otherwise the parameter is null, which the INTEGER type sends as an SQL null.
		Integer tableID = (tableRef.getTableData() == null) ? null : new Integer(tableRef.getTableID());
		Integer winnerIdxID = (tableRef.getWinnerIndexData() == null) ? null : new Integer(tableRef.getWinnerIndexID());
		Integer originalWinnerIdxID = (tableRef.getOriginalWinnerIndexData() == null) ? null : new Integer(tableRef.getOriginalWinnerIndexID());
		// Order: session, statement, query block, table, winner index, access type text, match
		// column count, correlation name, table reference number, original winner index.
		Object[] paras = { new Integer(tableRef.getSessionID()), new Integer(tableRef.getStmtID()),
				new Integer(tableRef.getQBlockNo()), tableID, winnerIdxID,
				tableRef.getAccessType().toString(), new Integer(tableRef.getNumberOfMatchCols()), 
				tableRef.getCorrelationName(), new Integer(tableRef.getTabRefNo()), originalWinnerIdxID };
		// Stays -1 when the query returns no row, and that -1 is then stored on tableRef and
		// returned.
		int tableRefID = -1;

		StaticSQLExecutor sqlExec = executor(conn, "com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl");
		
		ResultSet rs = null;
		try {
			// The insert goes through executeQuery rather than executeUpdate, because the new
			// row's ID comes back as the result column ID.
			rs = sqlExec.executeQuery(8, paraTypes, paras);
			// Each row overwrites tableRefID, so with several rows the last ID wins. With none, -1
			// remains.
			while (rs.next()) {
				tableRefID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("new table reference inserted successfully with ID ")
							.append(tableRefID).toString());
				}
			}
		} finally {
			// If the query or the read throws, the result set and the executor are still released,
			// and tableRef keeps its old ID.
			try {
				if (rs != null)
					rs.close();
			} finally {
				release(sqlExec);
			}
		}
		
		// Reached only when the query and the read succeed, so the ID is set after the executor
		// has been released.
		tableRef.setID(tableRefID);
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns new table reference ID ")
					.append(tableRefID).append(" for table reference no.")
					.append(tableRef.getTabRefNo()).append(" in query block no.")
					.append(tableRef.getQBlockNo()).append(" in session with ID ")
					.append(tableRef.getSessionID()).toString());
		}
		
		return tableRefID;
	}
	
	/**
	 * Runs a session-wide update and returns the number of rows it changed, zero when the session
	 * has none.
	 */
	public int updateWinnerReplaceIndexToNull(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "updateWinnerReplaceIndexToNull(Connection,int)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to update all winner replace index ID to null in DSN_WIA_TAB_REF in session with ID ")
							.append(sessionID).toString());
		}
		
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(sessionID) };
		
		// Always makes its own executor from conn, even when the manager holds a shared one, and
		// releases it directly rather than through release().
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				"com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl");
		int rows;
		try {
			// The row count is read inside the try, so the trace exit and the return run only
			// after a successful update. A failure propagates once the executor has been released.
			rows = sqlExec.executeUpdate(43, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(String.valueOf(rows)).append(" rows are updated to null winner index ID in session with ID ").append(sessionID).toString());
		}
		
		return rows;
	}
	
	/**
	 * Works like updateWinnerReplaceIndexToNull but runs a different numbered statement on an
	 * executor of a different class. It also always uses a fresh executor from conn.
	 */
	public int updateWinnerCandidateIndexToNull(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "updateWinnerCandidateIndexToNull(Connection,int)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to update all winner candidate index ID to null in DSN_WIA_TAB_REF in session with ID ")
							.append(sessionID).toString());
		}
		
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(sessionID) };
		
		// Like the method above, this ignores the shared executor field, so conn must be usable
		// even for a manager built with an executor.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				"com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl");
		int rows;
		try {
			rows = sqlExec.executeUpdate(42, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(String.valueOf(rows)).append(" rows are updated to null winner index ID in session with ID ").append(sessionID).toString());
		}
		
		return rows;
	}
	
	/**
	 * Points every row holding replacedIndexID as winner at replaceByIndexID instead, and returns
	 * the count. For example, replacing 7 by 12 where three rows hold 7 returns 3, and 0 when none
	 * do.
	 */
	public int replaceWinnerIndex(Connection conn, int replacedIndexID, int replaceByIndexID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "replaceWinnerIndex(Connection,int,int)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to update winner index ID ")
							.append(replacedIndexID).append(" to ").append(replaceByIndexID).toString());
		}
		
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER };
		// The replaced ID comes first and the replacing ID second, matching the two INTEGER types.
		Object[] paras = { new Integer(replacedIndexID), new Integer(replaceByIndexID) };
		
		StaticSQLExecutor sqlExec = executor(conn, "com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl");
		int rows;
		try {
			rows = sqlExec.executeUpdate(48, paraTypes, paras);
		} finally {
			release(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(String.valueOf(rows)).append(" rows winner index ID ")
					.append(replacedIndexID).append(" are updated to ")
					.append(replaceByIndexID).toString());
		}
		
		return rows;
	}

	/**
	 * Builds the table references of one statement in a session from two queries. Tables, table
	 * references, columns, column sequences, GB_OB_DIST entries and predicates are each kept once
	 * per ID in the maps. A new column reference is made for every row. Returns the distinct table
	 * references with their column references attached.
	 */
	public WIATableRefData[] selectTableRefsForCIG(Connection conn, int stmtID, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		String METHOD_NAME = "selectTableRefsForCIG(Connection,int,int)";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to select table references and other corresponding objects ")
					.append("for CIG with statement ID ").append(stmtID)
					.append(" and session ID ").append(sessionID).toString());
		}
		
		WIATableData tableData;
		WIATableRefData tabRefData;
		WIAColumnData columnData;

		WIAColSequenceData colSeqData;
		WIAGBOBDistData gbObDistData;
		WIAColumnRefData colRefData;

		WIAPredicateData predData;
		// The six maps are keyed by Integer ID and shared by both query loops, so a table or table
		// reference met in the first query is reused by the second.
		HashMap tableMap = new HashMap();
		HashMap tabRefMap = new HashMap();
		HashMap columnMap = new HashMap();
		HashMap predMap = new HashMap();
		HashMap gbObDistMap = new HashMap();
		HashMap colSeqMap = new HashMap();
		WIATableRefData[] tabRefs = null;
		// Set true only after both queries are read and the array is built; the finally block uses
		// it to tell success from an exception.
		boolean success = false;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER };
		// Both queries take the same statement and session parameters in this order.
		Object[] paras = { new Integer(stmtID), new Integer(sessionID) };
		StaticSQLExecutor sqlExec = executor(conn, "com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl");
		ResultSet rs = null;
		try {
			// Each row of the first query joins one table reference with one column, its column
			// sequence and its GB_OB_DIST entry.
			rs = sqlExec.executeQuery(25, paraTypes, paras);
			int tabRefID;
			int qBlockNo;
			int tabRefNo;
			int tableID;
			String tableCreator;
			String tableName;

			int colCount;
			int priority;
			String gbObDistType;
			int gbObDistID;
			int colSeqID;
			String csKeyColNos;
			String csKeyColOrder;
			int columnID;
			int columnNo;
			String colName;
			int colLength;
			String nullable;
			String isVaryLength;
			double colCardinality;
			double equalWeight;
			double rangeWeight;
			double inWeight;
			double gbObDistWeight;
			double joinWeight;
			double basicEqualWRC;
			double basicRangeWRC;
			double basicInWRC;
			double basicJoinWRC;
			double basicGbObDistWRC;
			while (rs.next()) {
				tabRefID = rs.getInt("ID");
				qBlockNo = rs.getInt("QBLOCKNO");
				tabRefNo = rs.getInt("TABNO");
				tableID = rs.getInt("TABLE_ID");
				tableCreator = rs.getString("CREATOR");
				tableName = rs.getString("NAME");
				colCount = rs.getInt("COLCOUNT");
				priority = rs.getInt("PRIORITY");
				gbObDistType = rs.getString("TYPE");
				gbObDistID = rs.getInt("GBOBDIST_ID");
				colSeqID = rs.getInt("COL_SEQ_ID");
				csKeyColNos = rs.getString("KEY_COLUMN_NOS");
				csKeyColOrder = rs.getString("KEY_COL_ORDER");
				columnID = rs.getInt("COLUMN_ID");
				columnNo = rs.getInt("COL_NO");
				colName = rs.getString("COL_NAME");
				colLength = rs.getInt("LENGTH");
				nullable = rs.getString("NULLABLE");
				isVaryLength = rs.getString("IS_VARY_LENGTH");
				colCardinality = rs.getDouble("CARD");
				equalWeight = rs.getDouble("WEIGHT_EQUAL");
				rangeWeight = rs.getDouble("WEIGHT_RANGE");
				inWeight = rs.getDouble("WEIGHT_IN");
				gbObDistWeight = rs.getDouble("WEIGHT_GBOBDIS");
				joinWeight = rs.getDouble("WEIGHT_JOIN");
				basicEqualWRC = rs.getDouble("BASIC_EQUAL_WRC");
				basicRangeWRC = rs.getDouble("BASIC_RANGE_WRC");
				basicInWRC = rs.getDouble("BASIC_IN_WRC");
				basicJoinWRC = rs.getDouble("BASIC_JOIN_WRC");
				basicGbObDistWRC = rs.getDouble("BASIC_GBOBDIST_WRC");
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("get result set: ")
								.append("ID: ").append(tabRefID)
								.append(", QBLOCKNO: ").append(qBlockNo)
								.append(", TABNO: ").append(tabRefNo)
								.append(", TABLE_ID: ").append(tableID)
								.append(", CREATOR: ").append(tableCreator)
								.append(", NAME: ").append(tableName)
								.append(", COLCOUNT: ").append(colCount)
								.append(", PRIORITY: ").append(priority)
								.append(", TYPE: ").append(gbObDistType)
								.append(", GBOBDIST_ID: ").append(gbObDistID)
								.append(", COL_SEQ_ID: ").append(colSeqID)
								.append(", KEY_COLUMN_NOS: ").append(csKeyColNos)
								.append(", KEY_COL_ORDER: ").append(csKeyColOrder)
								.append(", COLUMN_ID: ").append(columnID)
								.append(", COL_NO: ").append(columnNo)
								.append(", COL_NAME: ").append(colName)
								.append(", LENGTH: ").append(colLength)
								.append(", NULLABLE: ").append(nullable)
								.append(", IS_VARY_LENGTH: ").append(isVaryLength)
								.append(", CARD: ").append(colCardinality)
								.append(", WEIGHT_EQUAL: ").append(equalWeight)
								.append(", WEIGHT_RANGE: ").append(rangeWeight)
								.append(", WEIGHT_IN: ").append(inWeight)
								.append(", WEIGHT_GBOBDIS: ").append(gbObDistWeight)
								.append(", WEIGHT_JOIN: ").append(joinWeight)
								.append(", BASIC_EQUAL_WRC: ").append(basicEqualWRC)
								.append(", BASIC_RANGE_WRC: ").append(basicRangeWRC)
								.append(", BASIC_IN_WRC: ").append(basicInWRC)
								.append(", BASIC_JOIN_WRC: ").append(basicJoinWRC)
								.append(", BASIC_GBOBDIST_WRC: ").append(basicGbObDistWRC).toString());
				}
				
				// The first row for a table ID creates the table; later rows with that ID reuse it
				// and skip the creator, name and priority.
				tableData = (WIATableData) tableMap.get(new Integer(tableID));

				if (tableData == null) {
					tableData = (WIATableData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIATableData");
					tableData.setID(tableID);
					tableData.setSessionID(sessionID);
					tableData.setCreator(tableCreator);
					tableData.setName(tableName);
					tableData.setPriority(priority);
					tableMap.put(new Integer(tableID), tableData);
					
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("a new table generated with ID ")
								.append(tableData.getID()).append(": ")
								.append(tableData.getCreator()).append(".")
								.append(tableData.getName()).toString());
					}
				}

				// Runs on every row, even for a table already in the map, so the column count of
				// the last row read for that table is the one kept.
				tableData.setColCount(colCount);

				// A table reference seen before keeps the table and numbers from its first row.
				tabRefData = (WIATableRefData) tabRefMap.get(new Integer(tabRefID));

				if (tabRefData == null) {
					tabRefData = (WIATableRefData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIATableRefData");
					tabRefData.setID(tabRefID);
					tabRefData.setSessionID(sessionID);
					tabRefData.setQBlockNo(qBlockNo);
					tabRefData.setTabRefNo(tabRefNo);
					tabRefData.setStmtID(stmtID);
					tabRefData.setTableData(tableData);
					tabRefData.setTableID(tableID);
					tabRefMap.put(new Integer(tabRefID), tabRefData);
					
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("a new table reference generated with ID ")
								.append(tabRefData.getID()).append(" and table reference no.")
								.append(tabRefData.getTabRefNo()).append(" in query block no.")
								.append(tabRefData.getQBlockNo()).toString());
					}
				}

				// Column attributes are taken only from the first row carrying that column ID;
				// later rows only link to the existing object.
				columnData = (WIAColumnData) columnMap.get(new Integer(columnID));

				if (columnData == null) {
					columnData = (WIAColumnData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIAColumnData");
					columnData.setID(columnID);
					columnData.setSessionID(sessionID);
					columnData.setTableData(tableData);
					columnData.setTableID(tableID);
					columnData.setColumnNo(columnNo);
					columnData.setName(colName);
					columnData.setLength(colLength);
					// Only "Y", in either case, counts as true; any other value sets false.
					if (nullable.equalsIgnoreCase("Y")) {
						columnData.setNullable(true);
					} else {
						columnData.setNullable(false);
					}
					if (isVaryLength.equalsIgnoreCase("Y")) {
						columnData.setVaryLength(true);
					} else {
						columnData.setVaryLength(false);
					}
					columnData.setCardinality(colCardinality);
					columnData.setEqualPredWeight(equalWeight);
					columnData.setRangePredWeight(rangeWeight);
					columnData.setInPredWeight(inWeight);
					columnData.setJoinPredWeight(joinWeight);
					columnData.setGBOBDistWeight(gbObDistWeight);
					columnData.setBasicEqualWRC(basicEqualWRC);
					columnData.setBasicRangeWRC(basicEqualWRC);
					columnData.setBasicRangeWRC(basicRangeWRC);
					columnData.setBasicInWRC(basicInWRC);
					columnData.setBasicJoinWRC(basicJoinWRC);
					columnData.setBasicGBOBDistWRC(basicGbObDistWRC);
					
					columnMap.put(new Integer(columnID), columnData);
					
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("a new column generated with ID ")
								.append(columnData.getID()).append(" and column no.")
								.append(columnData.getColumnNo()).append(" in table ID ")
								.append(columnData.getTableID()).toString());
					}
				}

				// Column sequences are keyed by their own ID, so several GB_OB_DIST entries can
				// point at one shared sequence object.
				colSeqData = (WIAColSequenceData) colSeqMap.get(new Integer(colSeqID));

				if (colSeqData == null) {
					colSeqData = (WIAColSequenceData) WIAObjectFactory
							.generate("com.ibm.datatools.dsoe.wia.db.WIAColSequenceData");
					colSeqData.setID(colSeqID);
					colSeqData.setSessionID(sessionID);
					colSeqData.setKeyColumnNos(csKeyColNos);
					colSeqData.setKeyColumnOrder(csKeyColOrder);
					
					colSeqMap.put(new Integer(colSeqID), colSeqData);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("new column sequence generated with ID ")
								.append(colSeqID).toString());
					}
				}

				// A new GB_OB_DIST entry links to the sequence of the current row. An existing one
				// keeps the sequence and type from the row that created it.
				gbObDistData = (WIAGBOBDistData) gbObDistMap.get(new Integer(gbObDistID));

				if (gbObDistData == null) {
					gbObDistData = (WIAGBOBDistData) WIAObjectFactory
							.generate("com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData");
					gbObDistData.setID(gbObDistID);
					gbObDistData.setSessionID(sessionID);
					gbObDistData.setStmtID(stmtID);
					gbObDistData.setQBlockNo(qBlockNo);
					gbObDistData.setColSeqData(colSeqData);
					gbObDistData.setColSeqID(colSeqID);
					// The TYPE text must name a ColumnSetType constant, since the value is
					// converted with valueOf.
					gbObDistData.setType(ColumnSetType.valueOf(gbObDistType));
					
					gbObDistMap.put(new Integer(gbObDistID), gbObDistData);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("new GB_OB_DIST generated with ID ")
								.append(gbObDistData.getID()).append(" and column sequence ID ")
								.append(gbObDistData.getColSeqID()).append(" and type ")
								.append(gbObDistData.getType()).toString());
					}
				}

				// Column references are never looked up in a map: every row adds a new one, so
				// each row becomes one column reference on its table reference.
				colRefData = (WIAColumnRefData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIAColumnRefData");
				colRefData.setSessionID(sessionID);
				colRefData.setTableRefData(tabRefData);
				colRefData.setTableRefID(tabRefID);
				colRefData.setColumnData(columnData);
				colRefData.setColumnID(columnID);
				colRefData.setGbOBDistData(gbObDistData);
				colRefData.setGbOBDistID(gbObDistID);
				colRefData.setType(ColumnRefType.GB_OB_DISTINCT);
				
				// The table reference is the only holder of these column references, which is why
				// the failure cleanup reaches them through tabRefMap.
				tabRefData.addColRefData(colRefData);
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("new column reference generated with table reference ID ")
							.append(colRefData.getTableRefID()).append(" and column ID ")
							.append(colRefData.getColumnID()).append(" and GB_OB_DIST ID ")
							.append(colRefData.getGbOBDistID()).toString());
				}
			}

			// Closing and nulling before the second query keeps the finally block from closing
			// this result set again.
			rs.close();
			rs = null;

			// Each row of the second query joins one table reference with one predicate and, where
			// there is one, a column.
			rs = sqlExec.executeQuery(26, paraTypes, paras);

			int predicateID;
			String predicateType;
			double filterFactor;
			while (rs.next()) {
				tabRefID = rs.getInt("ID");
				qBlockNo = rs.getInt("QBLOCKNO");
				tabRefNo = rs.getInt("TABNO");
				tableID = rs.getInt("TABLE_ID");
				tableCreator = rs.getString("CREATOR");
				tableName = rs.getString("NAME");
				priority = rs.getInt("PRIORITY");
				predicateType = rs.getString("TYPE");
				filterFactor = rs.getDouble("FILTER_FACTOR");

				predicateID = rs.getInt("PREDICATE_ID");
				columnID = rs.getInt("COLUMN_ID");
				columnNo = rs.getInt("COL_NO");
				colName = rs.getString("COL_NAME");
				colLength = rs.getInt("LENGTH");
				nullable = rs.getString("NULLABLE");
				isVaryLength = rs.getString("IS_VARY_LENGTH");
				colCardinality = rs.getDouble("CARD");
				equalWeight = rs.getDouble("WEIGHT_EQUAL");
				rangeWeight = rs.getDouble("WEIGHT_RANGE");
				inWeight = rs.getDouble("WEIGHT_IN");
				gbObDistWeight = rs.getDouble("WEIGHT_GBOBDIS");
				joinWeight = rs.getDouble("WEIGHT_JOIN");
				basicEqualWRC = rs.getDouble("BASIC_EQUAL_WRC");
				basicRangeWRC = rs.getDouble("BASIC_RANGE_WRC");
				basicInWRC = rs.getDouble("BASIC_IN_WRC");
				basicJoinWRC = rs.getDouble("BASIC_JOIN_WRC");
				basicGbObDistWRC = rs.getDouble("BASIC_GBOBDIST_WRC");

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("get result set: ")
								.append("ID: ").append(tabRefID)
								.append(", QBLOCKNO: ").append(qBlockNo)
								.append(", TABNO: ").append(tabRefNo)
								.append(", TABLE_ID: ").append(tableID)
								.append(", CREATOR: ").append(tableCreator)
								.append(", NAME: ").append(tableName)
								.append(", PRIORITY: ").append(priority)
								.append(", TYPE: ").append(predicateType)
								.append(", FILTER_FACTOR: ").append(filterFactor)
								.append(", PREDICATE_ID: ").append(predicateID)
								.append(", COLUMN_ID: ").append(columnID)
								.append(", COL_NO: ").append(columnNo)
								.append(", COL_NAME: ").append(colName)
								.append(", LENGTH: ").append(colLength)
								.append(", NULLABLE: ").append(nullable)
								.append(", IS_VARY_LENGTH: ").append(isVaryLength)
								.append(", CARD: ").append(colCardinality)
								.append(", WEIGHT_EQUAL: ").append(equalWeight)
								.append(", WEIGHT_RANGE: ").append(rangeWeight)
								.append(", WEIGHT_IN: ").append(inWeight)
								.append(", WEIGHT_GBOBDIS: ").append(gbObDistWeight)
								.append(", WEIGHT_JOIN: ").append(joinWeight)
								.append(", BASIC_EQUAL_WRC: ").append(basicEqualWRC)
								.append(", BASIC_RANGE_WRC: ").append(basicRangeWRC)
								.append(", BASIC_IN_WRC: ").append(basicInWRC)
								.append(", BASIC_JOIN_WRC: ").append(basicJoinWRC)
								.append(", BASIC_GBOBDIST_WRC: ").append(basicGbObDistWRC).toString());
				}
				
				// getInt returns 0 for an SQL null, so a TABLE_ID of zero or less is treated as no
				// table. Such rows give a null table instead of a map entry keyed 0.
				if (tableID > 0) {
					tableData = (WIATableData) tableMap.get(new Integer(tableID));

					if (tableData == null) {
						tableData = (WIATableData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIATableData");
						tableData.setID(tableID);
						tableData.setSessionID(sessionID);
						tableData.setCreator(tableCreator);
						tableData.setName(tableName);
						tableData.setPriority(priority);
						tableMap.put(new Integer(tableID), tableData);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("a new table generated with ID ")
									.append(tableData.getID()).append(": ")
									.append(tableData.getCreator()).append(".")
									.append(tableData.getName()).toString());
						}
					}
				} else {
					// Clears the table left over from the previous row, so a reference without a
					// table is never linked to another row's table.
					tableData = null;
				}
				
				// A reference already built by the first query is reused as is, keeping its table
				// even when this row carries none.
				tabRefData = (WIATableRefData) tabRefMap.get(new Integer(tabRefID));

				if (tabRefData == null) {
					tabRefData = (WIATableRefData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIATableRefData");
					tabRefData.setID(tabRefID);
					tabRefData.setSessionID(sessionID);
					tabRefData.setQBlockNo(qBlockNo);
					tabRefData.setTabRefNo(tabRefNo);
					tabRefData.setStmtID(stmtID);
					tabRefData.setTableData(tableData);
					// A reference created here without a table records -1 as its table ID.
					if (tableData != null) {
						tabRefData.setTableID(tableID);
					} else {
						tabRefData.setTableID(-1);
					}
					tabRefMap.put(new Integer(tabRefID), tabRefData);
					
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("a new table reference generated with ID ")
								.append(tabRefData.getID()).append(" and table reference no.")
								.append(tabRefData.getTabRefNo()).append(" in query block no.")
								.append(tabRefData.getQBlockNo()).toString());
					}
				}

				// As with tables, a COLUMN_ID of zero or less means the predicate row has no
				// column, and columnData is set to null. This stops the previous row's column from
				// being attached.
				if (columnID > 0) {
					columnData = (WIAColumnData) columnMap.get(new Integer(columnID));

					if (columnData == null) {
						columnData = (WIAColumnData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIAColumnData");
						columnData.setID(columnID);
						columnData.setSessionID(sessionID);
						// tableData may be null here when this row's table ID is zero or less; the
						// column is still created with that null table and the raw table ID.
						columnData.setTableData(tableData);
						columnData.setTableID(tableID);
						columnData.setColumnNo(columnNo);
						columnData.setName(colName);
						columnData.setLength(colLength);
						if (nullable.equalsIgnoreCase("Y")) {
							columnData.setNullable(true);
						} else {
							columnData.setNullable(false);
						}
						if (isVaryLength.equalsIgnoreCase("Y")) {
							columnData.setVaryLength(true);
						} else {
							columnData.setVaryLength(false);
						}
						columnData.setCardinality(colCardinality);
						columnData.setEqualPredWeight(equalWeight);
						columnData.setRangePredWeight(rangeWeight);
						columnData.setInPredWeight(inWeight);
						columnData.setJoinPredWeight(joinWeight);
						columnData.setGBOBDistWeight(gbObDistWeight);
						columnData.setBasicEqualWRC(basicEqualWRC);
						columnData.setBasicRangeWRC(basicEqualWRC);
						columnData.setBasicRangeWRC(basicRangeWRC);
						columnData.setBasicInWRC(basicInWRC);
						columnData.setBasicJoinWRC(basicJoinWRC);
						columnData.setBasicGBOBDistWRC(basicGbObDistWRC);
						
						columnMap.put(new Integer(columnID), columnData);
						
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("a new column generated with ID ")
									.append(columnData.getID()).append(" and column no.")
									.append(columnData.getColumnNo()).append(" in table ID ")
									.append(columnData.getTableID()).toString());
						}
					}
				} else {
					columnData = null;
				}

				// Predicates are shared across rows by ID, so a predicate on several columns
				// collects one column reference per row.
				predData = (WIAPredicateData) predMap.get(new Integer(predicateID));

				if (predData == null) {
					predData = (WIAPredicateData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIAPredicateData");
					predData.setID(predicateID);
					predData.setSessionID(sessionID);
					predData.setStmtID(stmtID);
					predData.setQBlockNo(qBlockNo);
					// TYPE must name a WIAPredicateType constant, since valueOf converts the text.
					predData.setType(WIAPredicateType.valueOf(predicateType));
					predData.setFilterFactor(filterFactor);
					
					predMap.put(new Integer(predicateID), predData);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("new predicate generated with ID ")
								.append(predData.getID()).append(" and type ")
								.append(predData.getType().toString()).toString());
					}
				}

				colRefData = (WIAColumnRefData) WIAObjectFactory.generate("com.ibm.datatools.dsoe.wia.db.WIAColumnRefData");
				colRefData.setSessionID(sessionID);
				colRefData.setTableRefData(tabRefData);
				colRefData.setTableRefID(tabRefID);
				colRefData.setColumnData(columnData);
				if (columnData != null) {
					colRefData.setColumnID(columnID);
				} else {
					// A column reference without a column records -1 as its column ID, in the same
					// way as table references without a table.
					colRefData.setColumnID(-1);
				}
				colRefData.setPredicateData(predData);
				colRefData.setPredicateID(predicateID);
				
				// STAGE1, STAGE1_NOT_IN and LOCAL_IN_NONCORR_SUBQ each get their own column
				// reference type. Every other predicate type maps to the generic PREDICATE.
				if (WIAPredicateType.STAGE1.equals(WIAPredicateType.valueOf(predicateType))) {
					colRefData.setType(ColumnRefType.STAGE1_PREDICATE);
				} else if (WIAPredicateType.STAGE1_NOT_IN.equals(WIAPredicateType.valueOf(predicateType))) {
					colRefData.setType(ColumnRefType.STAGE1_NOT_IN);
				} else if (WIAPredicateType.LOCAL_IN_NONCORR_SUBQ.equals(WIAPredicateType.valueOf(predicateType))) {
					colRefData.setType(ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ);
				} else {
					colRefData.setType(ColumnRefType.PREDICATE);
				}
				// The same column reference object is added to both the predicate and the table
				// reference, so both sides of the graph see it.
				predData.addColumnRefData(colRefData);
				tabRefData.addColRefData(colRefData);
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("new column reference generated with table reference ID ")
							.append(colRefData.getTableRefID()).append(" and column ID ")
							.append(colRefData.getColumnID()).append(" and predicate ID ")
							.append(colRefData.getPredicateID()).toString());
				}
			}

			rs.close();
			rs = null;

			// The array follows the map's iteration order, not the order of the query rows, so
			// callers must not rely on any ordering of the result.
			tabRefs = new WIATableRefData[tabRefMap.values().size()];
			tabRefs = (WIATableRefData[]) tabRefMap.values().toArray(tabRefs);
			
			// Any exception thrown before this point leaves success false, and the finally block
			// then drops everything built so far.
			success = true;
			
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(tabRefs.length)
						.append(" table references and corresponding objects with statment ID ")
						.append(stmtID).append(" and session ID ").append(sessionID).toString());
			}
		} finally {
			// The executor is released on both success and failure, after a result set left open
			// by an exception is closed.
			try {
				// The inner try keeps the executor release running even when closing the leftover
				// result set throws.
				if (rs != null)
					rs.close();
			} finally {
				if (sqlExec != null) {
					release(sqlExec);
				}
			}
			
			// on failure, release every object generated so far
			if (!success) {
				// Column references are reached through their table references, because no map
				// holds them. The column references are dropped first, then the table references
				// that held them.
				Iterator itr = tabRefMap.values().iterator();
				WIATableRefData trData;
				WIAColumnRefData[] crDatas;
				while (itr.hasNext()) {
					trData = (WIATableRefData) itr.next();
					// Because each predicate column reference was also added to its table
					// reference, this pass drops those objects too; the predicate pass below only
					// clears and drops the predicates.
					crDatas = trData.getColRefDatas();
					for (int i = 0; i < crDatas.length; i++) {
						crDatas[i].clear();
						WIAObjectFactory.drop(crDatas[i]);
					}
					trData.clear();
					WIAObjectFactory.drop(trData);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"column references and table references cleared");
				}
				
				// Predicates are cleared and dropped after the table references, so no dropped
				// object is still reachable from a live table reference.
				itr = predMap.values().iterator();
				while (itr.hasNext()) {
					predData = (WIAPredicateData) itr.next();
					predData.clear();
					WIAObjectFactory.drop(predData);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "predicates cleared");
				}
				
				// GB_OB_DIST entries are dropped before the column sequences they point to.
				itr = gbObDistMap.values().iterator();
				WIAGBOBDistData gbData;
				while (itr.hasNext()) {
					gbData = (WIAGBOBDistData) itr.next();
					gbData.clear();
					WIAObjectFactory.drop(gbData);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "GB_OB_DISTs cleared");
				}
				
				itr = colSeqMap.values().iterator();
				WIAColSequenceData csData;
				while (itr.hasNext()) {
					csData = (WIAColSequenceData) itr.next();
					csData.clear();
					WIAObjectFactory.drop(csData);
				}
				// Nulling the local map only drops this method's reference; it has no effect
				// outside the method.
				colSeqMap = null;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequences cleared");
				}
				
				// Columns are dropped after every column reference that pointed at them has been
				// dropped.
				itr = columnMap.values().iterator();
				WIAColumnData colData;
				while (itr.hasNext()) {
					colData = (WIAColumnData) itr.next();
					colData.clear();
					WIAObjectFactory.drop(colData);
				}
				columnMap = null;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "columns cleared");
				}
				
				// Tables come last because columns and table references both link to them.
				itr = tableMap.values().iterator();
				while (itr.hasNext()) {
					tableData = (WIATableData) itr.next();
					tableData.clear();
					WIAObjectFactory.drop(tableData);
				}
				tableMap = null;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "tables cleared");
				}
			}
		}
		// Reached only on success, since any exception propagates after the finally block. The
		// array then holds every distinct table reference found by either query, and it is empty
		// when both queries return no rows.
		return tabRefs;
	}
}
