/*
 * Stores and loads table-reference records through numbered static statements, each run on an
 * executor taken from SQLExecutorFactory and released in a finally block once obtained. insert
 * binds one reference's fields and writes the returned ID back onto it. The three update methods
 * clear or swap winner index IDs and return affected row counts. selectTableRefsForCIG runs two
 * queries for one statement and merges their rows into ID-keyed maps, so that each table, column,
 * predicate, column sequence and GB_OB_DIST is built once and linked through new column
 * references. If loading fails, every object built so far is cleared and dropped back to
 * WIAObjectFactory.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no instance state, so one manager can serve any session; every method builds, uses and
 * releases its own executor on the caller's connection and leaves transaction control to the
 * caller.
 */
public class WIATableRefDataManager {
	/**
	 * Passed as the class argument of every trace call so entries from this manager can be told
	 * apart.
	 */
	private static final String CLASS_NAME = WIATableRefDataManager.class.getName();

	public WIATableRefDataManager()
	{
		
	}
	
	/**
	 * Returns the new row's ID, or -1 when the query returns no row, and in both cases also stores
	 * that value on tableRef through setID. tableRef must be non-null, and its access type must be
	 * non-null because toString is called on it.
	 */
	public int insert(Connection conn,
				      WIATableRefData tableRef) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIATableRefData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new table reference no." + 
					tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo() + " in session with ID " + tableRef.getSessionID());
		}
		
		// Nine types, one per entry of paras below and in the same order; the executor pairs them
		// by position, so adding or moving a value means changing both arrays together.
		ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER,
				                              ParaType.INTEGER,
				                              ParaType.INTEGER,
				                              ParaType.INTEGER,
				                              ParaType.INTEGER,
				                              ParaType.CHAR,
				                              ParaType.INTEGER,
				                              ParaType.VARCHAR,
				                              ParaType.INTEGER};
		
		// A Java null is bound instead of an ID when the linked table or winner index object is
		// absent, so the column gets no value rather than whatever ID the getter would return. For
		// example, a reference with no winner index binds null as its fifth parameter.
		Integer tableID = (tableRef.getTableData() == null) ? null : new Integer(tableRef.getTableID());
		Integer winnerIdxID = (tableRef.getWinnerIndexData() == null) ? null : new Integer(tableRef.getWinnerIndexID());
		// Order: session, statement, query block, table, winner index, access type (as CHAR),
		// match column count, correlation name (as VARCHAR), table reference number.
		Object[] paras = new Object[]{new Integer(tableRef.getSessionID()),
				                      new Integer(tableRef.getStmtID()),
				                      new Integer(tableRef.getQBlockNo()),
				                      tableID,
				                      winnerIdxID,
				                      tableRef.getAccessType().toString(),
				                      new Integer(tableRef.getNumberOfMatchCols()),
				                      tableRef.getCorrelationName(),
				                      new Integer(tableRef.getTabRefNo())};
		
		// Stays -1 when the query returns no row, and that -1 is what the caller receives and what
		// gets set on tableRef.
		int tableRefID = -1;
		// The executor implementation is chosen by class name and tied to the session ID; it must
		// be handed back through releaseSQLExecutor, which the finally block below does.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				                                                            WIAAPAStaticSQLExecutorImpl.class.getName(),
				                                                            tableRef.getSessionID());
		ResultSet rs = null;
		try
		{
			// The insert is run as a query because the generated ID comes back as a result row to
			// read.
			rs = sqlExec.executeQuery(8, paraTypes, paras);
		
			// If more than one row came back, the last row's ID wins, since each pass overwrites
			// tableRefID.
			while (rs.next())
			{
				tableRefID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new table reference inserted successfully with ID " + tableRefID);
				}
			}
		}
		finally
		{
			// The nested finally releases the executor even when closing the result set throws.
			try
			{
				if (rs != null)
				{
					rs.close();
				}
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		
		// Runs only after the statement succeeded; an exception skips it and leaves tableRef's ID
		// unchanged.
		tableRef.setID(tableRefID);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new table reference ID " + tableRefID + " for table reference no." + 
					tableRef.getTabRefNo() + " in query block no." + tableRef.getQBlockNo() + " in session with ID " + tableRef.getSessionID());
		}
		
		return tableRefID;
	}
	
	/**
	 * Clears the winner index ID on the session's table references, using the CIC executor and
	 * statement 43, and returns the number of rows the update changed (0 if none matched).
	 */
	public int updateWinnerReplaceIndexToNull(Connection conn,
										      int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "updateWinnerReplaceIndexToNull(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update all winner replace index ID to null in DSN_WIA_TAB_REF in session with ID " + sessionID);
		}

		// The session ID is the only bound parameter, so the update is scoped by session.
		ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER};
		Object[] paras = new Object[]{new Integer(sessionID)};
					
		// The session ID is passed both here, to create the executor, and as the bound parameter
		// above.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
						                                                    WIACICStaticSQLExecutorImpl.class.getName(),
						                                                    sessionID);
		
		int rows;
		try
		{
			// rows is assigned only when executeUpdate returns; on an exception the finally block
			// still releases the executor and the exception reaches the caller.
			rows = sqlExec.executeUpdate(43, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " rows are updated to null winner index ID in session with ID " + sessionID);
		}
		return rows;		
	}
	
	/**
	 * Same shape as updateWinnerReplaceIndexToNull but uses the CIG executor and statement 42, and
	 * returns the changed row count for the session.
	 */
	public int updateWinnerCandidateIndexToNull(Connection conn,
			                                    int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "updateWinnerCandidateIndexToNull(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update all winner candidate index ID to null in DSN_WIA_TAB_REF in session with ID " + sessionID);
		}

		ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER};
		Object[] paras = new Object[]{new Integer(sessionID)};
					
		// The CIG executor is the same implementation selectTableRefsForCIG uses.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
						                                                    WIACIGStaticSQLExecutorImpl.class.getName(),
						                                                    sessionID);
		
		int rows;
		try
		{
			rows = sqlExec.executeUpdate(42, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " rows are updated to null winner index ID in session with ID " + sessionID);
		}
		return rows;		
	}
	
	/**
	 * Rewrites references to replacedIndexID so they point to replaceByIndexID and returns the
	 * count of changed rows. Nothing checks that the two IDs differ or exist; an ID that matches
	 * nothing simply yields 0.
	 */
	public int replaceWinnerIndex(Connection conn,
			                      int replacedIndexID,
			                      int replaceByIndexID,
			                      int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "replaceWinnerIndex(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update winner index ID " + replacedIndexID + " to " + replaceByIndexID);
		}

		// Two integers bound in order: the index ID being replaced, then the one replacing it.
		ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER,
				                              ParaType.INTEGER};
		Object[] paras = new Object[]{new Integer(replacedIndexID),
				                      new Integer(replaceByIndexID)};
		
						
		// sessionID is used only to create the executor; it is not one of the bound parameters.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
						                                                    WIACICStaticSQLExecutorImpl.class.getName(),
						                                                    sessionID);
		
		int rows;
		try
		{
			// Uses the CIC executor, the same one updateWinnerReplaceIndexToNull uses.
			rows = sqlExec.executeUpdate(48, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " rows winner index ID " + replacedIndexID + " are updated to " + replaceByIndexID);
		}
		return rows;		
	}
	
	/**
	 * Builds the object graph for one statement from two queries: query 25 yields GB_OB_DIST
	 * column references and query 26 yields predicate column references. Each result row describes
	 * one column reference joined with its table reference, table and column, so parent objects
	 * repeat across rows and are deduplicated through the maps below.
	 */
	public WIATableRefData[] selectTableRefsForCIG(Connection conn,
			                                       int stmtID,
			                                       int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "selectTableRefsForCIG(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select table references and other corresponding objects for CIG with statement ID " + 
					stmtID + " and session ID " + sessionID);
		}
		
		// Each map is keyed by the database ID wrapped in an Integer and lives for the whole call.
		// Because tableMap, tabRefMap and columnMap are shared by both queries, a table reference
		// built from query 25 gets its predicate column references attached during query 26.
		HashMap tableMap = new HashMap();
		HashMap tabRefMap = new HashMap();
		HashMap columnMap = new HashMap();
		HashMap predMap = new HashMap();
		HashMap gbObDistMap = new HashMap();
		HashMap colSeqMap = new HashMap();

		// Set to true only after both result sets are read and the array is built; the finally
		// block uses it to decide whether to tear down everything created.
		boolean success = false;
		
		// Only the statement ID is bound; the session ID reaches the queries only through the
		// executor.
		ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER};
		Object[] paras = new Object[]{new Integer(stmtID)};
		// One executor serves both queries in turn, so the first result set is closed before the
		// second query runs.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				                                                            WIACIGStaticSQLExecutorImpl.class.getName(),
				                                                            sessionID);
		
		ResultSet rs = null;
		try
		{
			/*select, table info and column info*/
			rs = sqlExec.executeQuery(25, paraTypes, paras);
			// Each pass reads every column of the row before building objects, then reuses or
			// creates the table, table reference, column, column sequence and GB_OB_DIST for the
			// row's IDs, and always creates a new column reference. This query has no zero-ID
			// checks, so each row builds or reuses all of these objects.
			while (rs.next())
			{
				int tabRefID = rs.getInt("ID");
				int qBlockNo = rs.getInt("QBLOCKNO");
				int tabRefNo = rs.getInt("TABNO");
				
				int tableID = rs.getInt("TABLE_ID");
				String tableCreator = rs.getString("CREATOR");
				String tableName    = rs.getString("NAME");
				int colCount = rs.getInt("COLCOUNT");
				
				String gbObDistType = rs.getString("TYPE");
				int gbObDistID = rs.getInt("GBOBDIST_ID");
				int colSeqID = rs.getInt("COL_SEQ_ID");
				String csKeyColNos = rs.getString("KEY_COLUMN_NOS");
				String csKeyColOrder = rs.getString("KEY_COL_ORDER");
				
				int columnID = rs.getInt("COLUMN_ID");
				int columnNo = rs.getInt("COL_NO");
				String colName = rs.getString("COL_NAME");
				int colLength = rs.getInt("LENGTH");
				String nullable = rs.getString("NULLABLE");
				String isVaryLength = rs.getString("IS_VARY_LENGTH");
				double colCardinality = rs.getDouble("CARD");
				double equalWeight = rs.getDouble("WEIGHT_EQUAL");
				double rangeWeight = rs.getDouble("WEIGHT_RANGE");
				double inWeight = rs.getDouble("WEIGHT_IN");
				double gbObDistWeight = rs.getDouble("WEIGHT_GBOBDIS");
				double joinWeight = rs.getDouble("WEIGHT_JOIN");
				double basicEqualWRC = rs.getDouble("BASIC_EQUAL_WRC");
				double basicRangeWRC = rs.getDouble("BASIC_RANGE_WRC");
				double basicInWRC = rs.getDouble("BASIC_IN_WRC");
				double basicJoinWRC = rs.getDouble("BASIC_JOIN_WRC");
				double basicGbObDistWRC = rs.getDouble("BASIC_GBOBDIST_WRC");
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get result set: ID: " + tabRefID
							+ ", QBLOCKNO: " + qBlockNo
							+ ", TABNO: " + tabRefNo
							
							+ ", TABLE_ID: " + tableID
							+ ", CREATOR: " + tableCreator
							+ ", NAME: " + tableName
							+ ", COLCOUNT: " + colCount
							
							+ ", TYPE: " + gbObDistType
							+ ", GBOBDIST_ID: " + gbObDistID
							+ ", COL_SEQ_ID: " + colSeqID
							+ ", KEY_COLUMN_NOS: " + csKeyColNos
							+ ", KEY_COL_ORDER: " + csKeyColOrder
							
							+ ", COLUMN_ID: " + columnID
							+ ", COL_NO: " + columnNo
							+ ", COL_NAME: " + colName
							+ ", LENGTH: " + colLength
							+ ", NULLABLE: " + nullable
							+ ", IS_VARY_LENGTH: " + isVaryLength
							+ ", CARD: " + colCardinality
							+ ", WEIGHT_EQUAL: " + equalWeight
							+ ", WEIGHT_RANGE: " + rangeWeight
							+ ", WEIGHT_IN: " + inWeight
							+ ", WEIGHT_GBOBDIS: " + gbObDistWeight
							+ ", WEIGHT_JOIN: " + joinWeight
							+ ", BASIC_EQUAL_WRC: " + basicEqualWRC
							+ ", BASIC_RANGE_WRC: " + basicRangeWRC
							+ ", BASIC_IN_WRC: " + basicInWRC
							+ ", BASIC_JOIN_WRC: " + basicJoinWRC
							+ ", BASIC_GBOBDIST_WRC: " + basicGbObDistWRC);
				}
				
				// process table
				WIATableData tableData = (WIATableData) tableMap.get(new Integer(tableID));
				// The first row carrying a table ID creates the table; later rows with the same ID
				// reuse it and keep its original creator and name.
				if (tableData == null)
				{
					// new table
					tableData = (WIATableData) WIAObjectFactory.generate(WIATableData.class.getName());
					tableData.setID(tableID);
					tableData.setSessionID(sessionID);
					tableData.setCreator(tableCreator);
					tableData.setName(tableName);
					tableMap.put(new Integer(tableID), tableData);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table generated with ID " + tableData.getID() + ": " + tableData.getCreator() + "." + tableData.getName());
					}
				}
				// Runs on every row, including rows for a reused table, so the table keeps the
				// COLCOUNT of the last row read for it.
				tableData.setColCount(colCount);
				
				// process table reference
				WIATableRefData tabRefData = (WIATableRefData) tabRefMap.get(new Integer(tabRefID));
				// A table reference is created once per ID and linked to the table of the row that
				// first named it.
				if (tabRefData == null)
				{
					// new table reference
					tabRefData = (WIATableRefData) WIAObjectFactory.generate(WIATableRefData.class.getName());
					tabRefData.setID(tabRefID);
					tabRefData.setSessionID(sessionID);
					tabRefData.setQBlockNo(qBlockNo);
					tabRefData.setTabRefNo(tabRefNo);
					tabRefData.setStmtID(stmtID);
					
					tabRefData.setTableData(tableData);
					tabRefData.setTableID(tableID);
					
					tabRefMap.put(new Integer(tabRefID), tabRefData);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table reference generated with ID " + tabRefData.getID() + " and table reference no." + tabRefData.getTabRefNo() + " in query block no." + tabRefData.getQBlockNo());
					}
				}
				
				// process column
				WIAColumnData columnData = (WIAColumnData) columnMap.get(new Integer(columnID));
				// Column attributes are set only when the column is first met; later rows for the
				// same column ID change nothing on it.
				if (columnData == null)
				{
					columnData = (WIAColumnData) WIAObjectFactory.generate(WIAColumnData.class.getName());
					columnData.setID(columnID);
					columnData.setSessionID(sessionID);
					
					columnData.setTableData(tableData);
					columnData.setTableID(tableID);
					columnData.setColumnNo(columnNo);
					columnData.setName(colName);
					columnData.setLength(colLength);
					// Only "Y" or "y" counts as true; any other value gives false.
					if (nullable.equalsIgnoreCase("Y"))
					{
						columnData.setNullable(true);
					}
					else
					{
						columnData.setNullable(false);
					}
					if (isVaryLength.equalsIgnoreCase("Y"))
					{
						columnData.setVaryLength(true);
					}
					else
					{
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
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new column generated with ID " + columnData.getID() + " and column no." + columnData.getColumnNo() + " in table ID " + columnData.getTableID());
					}
				}
				
				// The column sequence is looked up before the GB_OB_DIST because a newly created
				// GB_OB_DIST is linked to it.
				WIAColSequenceData colSeqData = (WIAColSequenceData) colSeqMap.get(new Integer(colSeqID));
				if (colSeqData == null)
				{
					colSeqData = (WIAColSequenceData) WIAObjectFactory.generate(WIAColSequenceData.class.getName());
					colSeqData.setID(colSeqID);
					colSeqData.setSessionID(sessionID);
					colSeqData.setKeyColumnNos(csKeyColNos);
					colSeqData.setKeyColumnOrder(csKeyColOrder);
					
					colSeqMap.put(new Integer(colSeqID), colSeqData);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new column sequence generated with ID " + colSeqID);
					}
				}
				
				// A GB_OB_DIST is built once per ID with the first row's query block, type and
				// column sequence; later rows with the same ID only add column references that
				// point to it.
				WIAGBOBDistData gbObDistData = (WIAGBOBDistData) gbObDistMap.get(new Integer(gbObDistID));
				if (gbObDistData == null)
				{
					gbObDistData = (WIAGBOBDistData) WIAObjectFactory.generate(WIAGBOBDistData.class.getName());
					gbObDistData.setID(gbObDistID);
					gbObDistData.setSessionID(sessionID);
					gbObDistData.setStmtID(stmtID);
					gbObDistData.setQBlockNo(qBlockNo);
					gbObDistData.setColSeqData(colSeqData);
					gbObDistData.setColSeqID(colSeqID);
					gbObDistData.setType(ColumnSetType.valueOf(gbObDistType));
					
					gbObDistMap.put(new Integer(gbObDistID), gbObDistData);
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new GB_OB_DIST generated with ID " + gbObDistData.getID() + " and column sequence ID " + gbObDistData.getColSeqID() + " and type " + gbObDistData.getType());
					}
				}
				
				// generate column reference
				WIAColumnRefData colRefData = (WIAColumnRefData) WIAObjectFactory.generate(WIAColumnRefData.class.getName());
				// A fresh column reference is made for every row, even when the same table
				// reference and column pair appeared before, so the count of column references
				// equals the number of rows returned.
				colRefData.setSessionID(sessionID);
				colRefData.setTableRefData(tabRefData);
				colRefData.setTableRefID(tabRefID);
				colRefData.setColumnData(columnData);
				colRefData.setColumnID(columnID);
				colRefData.setGbOBDistData(gbObDistData);
				colRefData.setGbOBDistID(gbObDistID);
				// Every reference from this query is typed GB_OB_DISTINCT, whatever the
				// GB_OB_DIST's own type is.
				colRefData.setType(ColumnRefType.GB_OB_DISTINCT);
				
				// Attaching to the table reference is what the cleanup path relies on to find and
				// drop column references later.
				tabRefData.addColRefData(colRefData);
		
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new column reference generated with table reference ID " + colRefData.getTableRefID() + " and column ID " + colRefData.getColumnID() + " and GB_OB_DIST ID " + colRefData.getGbOBDistID());
				}
			}
			// Closed and set to null before the second query so that the finally block never
			// closes this result set a second time.
			rs.close();
			rs = null;
			
			/*where and join predicate*/
			rs = sqlExec.executeQuery(26, paraTypes, paras);
			// Same row layout as the first query but carrying predicate fields. Table and column
			// IDs may be absent here: a SQL NULL integer reads as 0 through getInt, and the zero
			// checks below then leave the table or column unset.
			while (rs.next())
			{
				int tabRefID = rs.getInt("ID");
				int qBlockNo = rs.getInt("QBLOCKNO");
				int tabRefNo = rs.getInt("TABNO");
				
				int tableID = rs.getInt("TABLE_ID");
				String tableCreator = rs.getString("CREATOR");
				String tableName    = rs.getString("NAME");
				
				String predicateType = rs.getString("TYPE");
				double filterFactor = rs.getDouble("FILTER_FACTOR");
				int predicateID = rs.getInt("PREDICATE_ID");
				
				int columnID = rs.getInt("COLUMN_ID");
				int columnNo = rs.getInt("COL_NO");
				String colName = rs.getString("COL_NAME");
				int colLength = rs.getInt("LENGTH");
				String nullable = rs.getString("NULLABLE");
				String isVaryLength = rs.getString("IS_VARY_LENGTH");
				double colCardinality = rs.getDouble("CARD");
				double equalWeight = rs.getDouble("WEIGHT_EQUAL");
				double rangeWeight = rs.getDouble("WEIGHT_RANGE");
				double inWeight = rs.getDouble("WEIGHT_IN");
				double gbObDistWeight = rs.getDouble("WEIGHT_GBOBDIS");
				double joinWeight = rs.getDouble("WEIGHT_JOIN");
				double basicEqualWRC = rs.getDouble("BASIC_EQUAL_WRC");
				double basicRangeWRC = rs.getDouble("BASIC_RANGE_WRC");
				double basicInWRC = rs.getDouble("BASIC_IN_WRC");
				double basicJoinWRC = rs.getDouble("BASIC_JOIN_WRC");
				double basicGbObDistWRC = rs.getDouble("BASIC_GBOBDIST_WRC");
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get result set: ID: " + tabRefID
							+ ", QBLOCKNO: " + qBlockNo
							+ ", TABNO: " + tabRefNo
							
							+ ", TABLE_ID: " + tableID
							+ ", CREATOR: " + tableCreator
							+ ", NAME: " + tableName
							
							+ ", TYPE: " +  predicateType
							+ ", FILTER_FACTOR: " + filterFactor
							+ ", PREDICATE_ID: " + predicateID
							
							+ ", COLUMN_ID: " + columnID
							+ ", COL_NO: " + columnNo
							+ ", COL_NAME: " + colName
							+ ", LENGTH: " + colLength
							+ ", NULLABLE: " + nullable
							+ ", IS_VARY_LENGTH: " + isVaryLength
							+ ", CARD: " + colCardinality
							+ ", WEIGHT_EQUAL: " + equalWeight
							+ ", WEIGHT_RANGE: " + rangeWeight
							+ ", WEIGHT_IN: " + inWeight
							+ ", WEIGHT_GBOBDIS: " + gbObDistWeight
							+ ", WEIGHT_JOIN: " + joinWeight
							+ ", BASIC_EQUAL_WRC: " + basicEqualWRC
							+ ", BASIC_RANGE_WRC: " + basicRangeWRC
							+ ", BASIC_IN_WRC: " + basicInWRC
							+ ", BASIC_JOIN_WRC: " + basicJoinWRC
							+ ", BASIC_GBOBDIST_WRC: " + basicGbObDistWRC);
				}
				
				// process table
				WIATableData tableData = null;
				// For example, a row whose TABLE_ID is NULL reads as 0, so no table is looked up
				// or created and tableData stays null for this row.
				if (tableID > 0)
				{
					tableData = (WIATableData) tableMap.get(new Integer(tableID));
					if (tableData == null)
					{
						// new table
						tableData = (WIATableData) WIAObjectFactory.generate(WIATableData.class.getName());
						tableData.setID(tableID);
						tableData.setSessionID(sessionID);
						tableData.setCreator(tableCreator);
						tableData.setName(tableName);
						
						tableMap.put(new Integer(tableID), tableData);
						
						if (WIATraceLogger.isTraceEnabled())
						{
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table generated with ID " + tableData.getID() + ": " + tableData.getCreator() + "." + tableData.getName());
						}
					}
				}
				// else, for predicate without table like non optional dummy predicate
				
				// process table reference
				WIATableRefData tabRefData = (WIATableRefData) tabRefMap.get(new Integer(tabRefID));
				// If query 25 already created this table reference, it is reused as is, including
				// its table link, even when this row's table ID differs.
				if (tabRefData == null)
				{
					// new table reference
					tabRefData = (WIATableRefData) WIAObjectFactory.generate(WIATableRefData.class.getName());
					tabRefData.setID(tabRefID);
					tabRefData.setSessionID(sessionID);
					tabRefData.setQBlockNo(qBlockNo);
					tabRefData.setTabRefNo(tabRefNo);
					tabRefData.setStmtID(stmtID);
					
					tabRefData.setTableData(tableData);
					// A table reference with no table gets -1 as its table ID, so it does not keep
					// the 0 read from a NULL column.
					if (tableData != null)
					{
						tabRefData.setTableID(tableID);
					}
					else
					{
						tabRefData.setTableID(-1);
					}
					
					tabRefMap.put(new Integer(tabRefID), tabRefData);
					
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table reference generated with ID " + tabRefData.getID() + " and table reference no." + tabRefData.getTabRefNo() + " in query block no." + tabRefData.getQBlockNo());
					}
				}
				// else, it has been generated in previous step
				
				// process column
				WIAColumnData columnData = null;
				// Same zero check as for tables; a column created here takes its table from this
				// row, which may be null when the row had no table ID.
				if (columnID > 0)
				{
					columnData = (WIAColumnData) columnMap.get(new Integer(columnID));
					if (columnData == null)
					{
						columnData = (WIAColumnData) WIAObjectFactory.generate(WIAColumnData.class.getName());
						columnData.setID(columnID);
						columnData.setSessionID(sessionID);
						
						columnData.setTableData(tableData);
						columnData.setTableID(tableID);
						columnData.setColumnNo(columnNo);
						columnData.setName(colName);
						columnData.setLength(colLength);
						if (nullable.equalsIgnoreCase("Y"))
						{
							columnData.setNullable(true);
						}
						else
						{
							columnData.setNullable(false);
						}
						if (isVaryLength.equalsIgnoreCase("Y"))
						{
							columnData.setVaryLength(true);
						}
						else
						{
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
						
						if (WIATraceLogger.isTraceEnabled())
						{
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new column generated with ID " + columnData.getID() + " and column no." + columnData.getColumnNo() + " in table ID " + columnData.getTableID());
						}
					}
					
				}
				// else, for predicate without column like non optional dummy predicate
				
				
				// generate predicate
				WIAPredicateData predData = (WIAPredicateData) predMap.get(new Integer(predicateID));
				// Predicates are deduplicated by ID; type and filter factor come from the first
				// row for each predicate ID.
				if (predData == null)
				{
					predData = (WIAPredicateData) WIAObjectFactory.generate(WIAPredicateData.class.getName());
					predData.setID(predicateID);
					predData.setSessionID(sessionID);
					predData.setStmtID(stmtID);
					predData.setQBlockNo(qBlockNo);
					predData.setType(WIAPredicateType.valueOf(predicateType));
					predData.setFilterFactor(filterFactor);
					
					predMap.put(new Integer(predicateID), predData);
					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new predicate generated with ID " + predData.getID() + " and type " + predData.getType().toString());
					}
				}
				
				// generate column reference
				WIAColumnRefData colRefData = (WIAColumnRefData) WIAObjectFactory.generate(WIAColumnRefData.class.getName());
				colRefData.setSessionID(sessionID);
				colRefData.setTableRefData(tabRefData);
				colRefData.setTableRefID(tabRefID);
				colRefData.setColumnData(columnData);
				// Without a column the reference keeps -1 as its column ID, matching the -1 used
				// for a table reference with no table.
				if (columnData != null)
				{
					colRefData.setColumnID(columnID);
				}
				else
				{
					colRefData.setColumnID(-1);
				}
				colRefData.setPredicateData(predData);
				colRefData.setPredicateID(predicateID);
				
				// column reference type follows the predicate type
				if (WIAPredicateType.STAGE1.equals(WIAPredicateType.valueOf(predicateType)))
				{
					colRefData.setType(ColumnRefType.STAGE1_PREDICATE);
				}
				else 
				{
					// Only reached when the type is not STAGE1: STAGE1_NOT_IN and
					// LOCAL_IN_NONCORR_SUBQ map to their own reference types, and every other
					// predicate type becomes a plain PREDICATE reference.
					if (WIAPredicateType.STAGE1_NOT_IN.equals(WIAPredicateType.valueOf(predicateType)))
					{
						colRefData.setType(ColumnRefType.STAGE1_NOT_IN);
					}
					else if (WIAPredicateType.LOCAL_IN_NONCORR_SUBQ.equals(WIAPredicateType.valueOf(predicateType)))
					{
						colRefData.setType(ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ);
					}
					else
					{
						colRefData.setType(ColumnRefType.PREDICATE);
					}
				}
				
				// The same column reference object is held by both its predicate and its table
				// reference; the cleanup path drops it only through the table reference, so it is
				// released once.
				predData.addColumnRefData(colRefData);
				tabRefData.addColRefData(colRefData);
		
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new column reference generated with table reference ID " + colRefData.getTableRefID() + " and column ID " + colRefData.getColumnID() + " and predicate ID " + colRefData.getPredicateID());
				}
			}
			
			rs.close();
			rs = null;
			
			// The array holds one entry per distinct table reference ID from either query; its
			// order follows HashMap iteration, not ID or query order. With no rows from both
			// queries it is empty.
			WIATableRefData[] datas = new WIATableRefData[tabRefMap.values().size()];
			datas = (WIATableRefData[]) tabRefMap.values().toArray(datas);
			
			// Set after the array is built, so an exception up to this point still triggers the
			// cleanup in the finally block.
			success = true;
			
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + datas.length + " table references and corresponding objects with statment ID " + stmtID + " and session ID " + sessionID);
			}
			return datas;
		}
		finally
		{
			// Runs on both the normal and the exceptional path, so a result set left open by an
			// exception is closed and the executor is returned to the factory either way.
			try
			{
				if (rs != null)
				{
					rs.close();
				}
			}
			finally
			{
				if (sqlExec != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(sqlExec);
				}
			}
			// Only on failure are the built objects torn down; on success they are owned by the
			// caller through the returned table references.
			if (!success)
			{
				// clear maps
				Iterator itr;
				
				// Table references are emptied first together with their column references, before
				// the predicates, GB_OB_DISTs, column sequences, columns and tables those
				// references point to are cleared.
				itr = tabRefMap.values().iterator();
				while (itr.hasNext())
				{
					WIATableRefData trData = (WIATableRefData) itr.next();
					
					// Each column reference is cleared and dropped here, which covers the
					// predicate references as well, since they are the same objects.
					WIAColumnRefData[] crDatas = trData.getColRefDatas();
					for (int i = 0; i < crDatas.length; i ++)
					{
						crDatas[i].clear();
						WIAObjectFactory.drop(crDatas[i]);
					}
					
					trData.clear();
					WIAObjectFactory.drop(trData);
				}
				
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column references and table references cleared");
				}
				
				// Predicates are cleared after their column references are already dropped.
				itr = predMap.values().iterator();
				while (itr.hasNext())
				{
					WIAPredicateData predData = (WIAPredicateData) itr.next();
					predData.clear();
					WIAObjectFactory.drop(predData);
				}
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "predicates cleared");
				}
				
				itr = gbObDistMap.values().iterator();
				while (itr.hasNext())
				{
					WIAGBOBDistData gbData = (WIAGBOBDistData) itr.next();
					gbData.clear();
					WIAObjectFactory.drop(gbData);
				}
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "GB_OB_DISTs cleared");
				}
				
				itr = colSeqMap.values().iterator();
				while (itr.hasNext())
				{
					WIAColSequenceData csData = (WIAColSequenceData) itr.next();
					csData.clear();
					WIAObjectFactory.drop(csData);
				}
				// Only the local variable is set to null; the map objects are not needed again
				// once their entries are dropped.
				colSeqMap = null;
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequences cleared");
				}
				
				itr = columnMap.values().iterator();
				while (itr.hasNext())
				{
					WIAColumnData colData = (WIAColumnData) itr.next();
					colData.clear();
					WIAObjectFactory.drop(colData);
				}
				columnMap = null;
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "columns cleared");
				}
				
				// Tables are cleared last, after every table reference and column that pointed to
				// them.
				itr = tableMap.values().iterator();
				while (itr.hasNext())
				{
					WIATableData tableData = (WIATableData) itr.next();
					tableData.clear();
					WIAObjectFactory.drop(tableData);
				}
				tableMap = null;
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "tables cleared");
				}
			}
		}
	}
	
}
