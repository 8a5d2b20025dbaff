/*
 * Loads, for one statement ID and session ID, the table references of a workload analysis session
 * and builds a linked object graph of tables, table references, columns, predicates and column
 * references from one joined query. The constructor prepares that query once on the given
 * connection; selectTableRefs binds and runs it, turning each result row into one column reference
 * and reusing shared table, table reference, column and predicate objects through per-call maps
 * keyed by ID. If building fails partway, every object created so far is cleared and dropped back
 * through the object factory before the exception leaves. cleanup closes the prepared statement;
 * after it, selectTableRefs returns null.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds one prepared statement for its whole life, so an instance is meant to be built once,
 * queried any number of times, then released with cleanup; the connection itself is never closed
 * here and stays owned by the caller.
 */
public class WAQTTableRefDataManager {

	private static final String CLASS_NAME = WAQTTableRefDataManager.class.getName();

	/**
	 * Each result row is one column reference joined to its table reference, column and table, all
	 * in the same session. The predicate join is a left outer join, so column references with no
	 * predicate still appear, with null predicate columns. Parameter 1 is the statement ID,
	 * parameter 2 the session ID.
	 */
	private static final String SELECT_COL_REFS_BY_STMT_ID = ""
			+ "SELECT TR.ID "
			+ ",TR.QBLOCKNO "
			+ ",TR.TABNO "
			+ ",TR.TABLE_ID "
			+ ",T.CREATOR "
			+ ",T.NAME "
			+ ",T.PRIORITY "
			+ ",P.TYPE "
			+ ",P.FILTER_FACTOR "
			+ ",CR.PREDICATE_ID "
			+ ",CR.COLUMN_ID "
			+ ",CR.TYPE AS COLREFTYPE"
			
			+ ",C.COL_NO "
			+ ",C.COL_NAME "
			+ ",C.LENGTH "
			+ ",C.COLTYPE "
			+ ",C.NULLABLE "
			+ ",C.IS_VARY_LENGTH "
			+ ",C.CARD "
			+ ",C.WEIGHT_EQUAL "
			+ ",C.WEIGHT_RANGE "
			+ ",C.WEIGHT_IN "
			+ ",C.WEIGHT_GBOBDIS "
			+ ",C.WEIGHT_JOIN "
			+ ",C.BASIC_EQUAL_WRC "
			+ ",C.BASIC_RANGE_WRC "
			+ ",C.BASIC_IN_WRC "
			+ ",C.BASIC_JOIN_WRC "
			+ ",C.BASIC_GBOBDIST_WRC "

			+ "FROM DB2OE.DSN_WIA_COL_REF CR "
			+ " INNER JOIN DB2OE.DSN_WIA_TAB_REF TR "
			+ " ON CR.TAB_REF_ID = TR.ID AND CR.SESSION_ID = TR.SESSION_ID "
			+ "LEFT OUTER JOIN DB2OE.DSN_WIA_PREDICATE P "
			+ "ON CR.PREDICATE_ID = P.ID AND TR.STMT_ID = P.STMT_ID AND TR.SESSION_ID = P.SESSION_ID "
			+ "INNER JOIN (DB2OE.DSN_WIA_COLUMNS C INNER JOIN DB2OE.DSN_WIA_TABLES T ON C.TABLE_ID = T.ID AND C.SESSION_ID = T.SESSION_ID) " + "ON CR.COLUMN_ID = C.ID AND TR.TABLE_ID = T.ID AND TR.SESSION_ID = T.SESSION_ID "
			+ "WHERE TR.STMT_ID = ? AND TR.SESSION_ID = ? ";

	private Connection conn = null;

	private PreparedStatement pStmt = null;

	/**
	 * Constructor
	 * 
	 * @param con
	 *            connection
	 */
	public WAQTTableRefDataManager(Connection con) {
		// A prepare failure is only traced, not thrown, which leaves pStmt null; selectTableRefs
		// then returns null instead of running.
		conn = con;
		try {
			pStmt = conn.prepareStatement(SELECT_COL_REFS_BY_STMT_ID);
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, CLASS_NAME, "WAQTTableRefDataManager constructor",
						"Internal Error: database error while preparing statement " + e.getMessage());
			}

		}
	}

	/**
	 * Select table references by statement ID and session ID
	 * 
	 * @param stmtID
	 *            statement ID
	 * @param sessionID
	 *            session ID
	 * @return the table references
	 * 
	 * @throws ConnectionFailException
	 *             failed to connect to the database
	 * @throws OSCSQLException
	 *             OSC SQL exception
	 * @throws SQLException
	 *             SQL exception
	 */
	public WIATableRefData[] selectTableRefs(int stmtID, int sessionID) throws ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "selectTableRefs(Connection,int,int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select table references and other corresponding objects with statement ID " + stmtID + " and session ID " + sessionID);
		}

		// Callers must handle a null result: it means the statement was never prepared or cleanup
		// has already run.
		if (pStmt == null) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Statement was not previously prepared");
			}
			return null;
		}

		// These maps make each table, table reference, column and predicate appear once per call
		// even though the query repeats their data on every column reference row; later rows reuse
		// the object from the first row with that ID.
		HashMap<Integer, WIATableData> tableMap = new HashMap<Integer, WIATableData>();
		HashMap<Integer, WIATableRefData> tabRefMap = new HashMap<Integer, WIATableRefData>();
		HashMap<Integer, WIAColumnData> columnMap = new HashMap<Integer, WIAColumnData>();
		HashMap<Integer, WIAPredicateData> predMap = new HashMap<Integer, WIAPredicateData>();
		HashMap<Integer, WIAColumnRefData> preTabRefcolRefMap = new HashMap<Integer, WIAColumnRefData>();

		boolean success = false;
		ResultSet rs = null;

		try {
			// Declared outside the loop but reassigned on every row, so a value never leaks from
			// one row into the next.
			WIATableData tableData = null;
			WIATableRefData tabRefData = null;
			WIAColumnData columnData = null;
			WIAColumnRefData colRefData = null;
			WIAPredicateData predData = null;
			String colRefType = null;
			String predicateType = null;
			int predicateID = -1;
			
			// Reusing the shared statement means calls on one instance must not overlap, since
			// binding here replaces the parameters of any running call.
			pStmt.setInt(1, stmtID);
			pStmt.setInt(2, sessionID);
			rs = pStmt.executeQuery();

			while (rs.next()) {
				int tabRefID = rs.getInt("ID");
				int qBlockNo = rs.getInt("QBLOCKNO");
				int tabRefNo = rs.getInt("TABNO");
				int tableID = rs.getInt("TABLE_ID");
				String tableCreator = rs.getString("CREATOR");
				String tableName = rs.getString("NAME");
				int priority = rs.getInt("PRIORITY");
				predicateType = rs.getString("TYPE");
				double filterFactor = rs.getDouble("FILTER_FACTOR");
				// With JDBC, getInt returns 0 for SQL NULL, so a row without a predicate reads a
				// predicate ID of 0 here.
				predicateID = rs.getInt("PREDICATE_ID");
				int columnID = rs.getInt("COLUMN_ID");
				colRefType = rs.getString("COLREFTYPE");
				
				int columnNo = rs.getInt("COL_NO");
				String colName = rs.getString("COL_NAME");
				int colLength = rs.getInt("LENGTH");
				String colType = rs.getString("COLTYPE");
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
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get result set: ID: " + tabRefID + ", QBLOCKNO: " + qBlockNo + ", TABNO: " + tabRefNo + ", TABLE_ID: " + tableID + ", CREATOR: " + tableCreator + ", NAME: " + tableName
									+ ", PRIORITY: " + priority + ", TYPE: " + predicateType + ", FILTER_FACTOR: " + filterFactor + ", PREDICATE_ID: " + predicateID + ", COLUMN_ID: " + columnID
									+ ", COL_NO: " + columnNo + ", COL_NAME: " + colName + ", LENGTH: " + colLength + ", NULLABLE: " + nullable + ", IS_VARY_LENGTH: " + isVaryLength + ", CARD: "
									+ colCardinality + ", WEIGHT_EQUAL: " + equalWeight + ", WEIGHT_RANGE: " + rangeWeight + ", WEIGHT_IN: " + inWeight + ", WEIGHT_GBOBDIS: " + gbObDistWeight
									+ ", WEIGHT_JOIN: " + joinWeight
									
									+ ", BASIC_EQUAL_WRC: " + basicEqualWRC
									+ ", BASIC_RANGE_WRC: " + basicRangeWRC
									+ ", BASIC_IN_WRC: " + basicInWRC
									+ ", BASIC_JOIN_WRC: " + basicJoinWRC
									+ ", BASIC_GBOBDIST_WRC: " + basicGbObDistWRC);
				}

				// A table ID of 0 or less, including a null read as 0, gives no table object; the
				// table reference and column on this row then get a null table.
				if (tableID > 0) {
					tableData = tableMap.get(new Integer(tableID));
					if (tableData == null) {
						tableData = (WIATableData) WIAObjectFactory.generate(WIATableData.class.getName());
						tableData.clear();
						tableData.setID(tableID);
						tableData.setSessionID(sessionID);
						tableData.setCreator(tableCreator);
						tableData.setName(tableName);
						tableData.setPriority(priority);
						tableMap.put(new Integer(tableID), tableData);
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table generated with ID " + tableData.getID() + ": " + tableData.getCreator() + "." + tableData.getName());
						}
					}
				} else {
					tableData = null;
				}

				// Only the first row of a table reference sets its block number, reference number
				// and table; later rows with the same ID just add column references to it.
				tabRefData = tabRefMap.get(new Integer(tabRefID));
				if (tabRefData == null) {
					tabRefData = (WIATableRefData) WIAObjectFactory.generate(WIATableRefData.class.getName());
					tabRefData.clear();
					tabRefData.setID(tabRefID);
					tabRefData.setSessionID(sessionID);
					tabRefData.setQBlockNo(qBlockNo);
					tabRefData.setTabRefNo(tabRefNo);
					tabRefData.setStmtID(stmtID);
					// When no table object was made, the stored table ID is -1 rather than the
					// value read from the row.
					tabRefData.setTableData(tableData);
					if (tableData != null) {
						tabRefData.setTableID(tableID);
					} else {
						tabRefData.setTableID(-1);
					}
					tabRefMap.put(new Integer(tabRefID), tabRefData);

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"a new table reference generated with ID " + tabRefData.getID() + " and table reference no." + tabRefData.getTabRefNo() + " in query block no." + tabRefData.getQBlockNo()
										+ " Table id " + tabRefData.getTableID());
					}
				}

				// Columns are keyed by column ID alone, so a column read by several table
				// references is one shared object, tied to the table of the first row that created
				// it.
				if (columnID > 0) {
					columnData = (WIAColumnData) columnMap.get(new Integer(columnID));
					if (columnData == null) {
						columnData = (WIAColumnData) WIAObjectFactory.generate(WIAColumnData.class.getName());
						columnData.clear();
						columnData.setID(columnID);
						columnData.setSessionID(sessionID);
						columnData.setTableData(tableData);
						columnData.setTableID(tableID);
						columnData.setColumnNo(columnNo);
						columnData.setName(colName);
						columnData.setLength(colLength);
						// The type code from COLTYPE is turned into a ColumnType here; the string
						// form is not kept.
						ColumnType columnType = ColumnType.getType(colType);
						columnData.setColumnType(columnType);
						// Only "Y", in any case, sets the flag; any other value clears it.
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
									"a new column generated with ID " + columnData.getID() + " and column no." + columnData.getColumnNo() + " in table ID " + columnData.getTableID());
						}
					}
				} else {
					columnData = null;
				}

				// A non-null predicate TYPE is the test for whether the outer join found a
				// predicate; the predicate ID alone is not checked.
				if (predicateType != null) {
					predData = (WIAPredicateData) predMap.get(new Integer(predicateID));
					if (predData == null) {
						predData = (WIAPredicateData) WIAObjectFactory.generate(WIAPredicateData.class.getName());
						predData.clear();
						predData.setID(predicateID);
						predData.setSessionID(sessionID);
						predData.setStmtID(stmtID);
						predData.setQBlockNo(qBlockNo);
						// The predicate takes the query block number of the table reference on the
						// first row that names it.
						predData.setType(WIAPredicateType.valueOf(predicateType));
						predData.setFilterFactor(filterFactor);
						predMap.put(new Integer(predicateID), predData);

						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new predicate generated with ID " + predData.getID() + " and type " + predData.getType().toString());

						}
					}
				} else {
					predData = null;
				}

				// Column references are not deduplicated: every row creates a new one, so two rows
				// for the same column and predicate give two objects.
				colRefData = (WIAColumnRefData) WIAObjectFactory.generate(WIAColumnRefData.class.getName());
				colRefData.clear();
				colRefData.setSessionID(sessionID);
				colRefData.setTableRefData(tabRefData);
				colRefData.setTableRefID(tabRefID);
				colRefData.setColumnData(columnData);
				if (columnData != null) {
					colRefData.setColumnID(columnID);
				} else {
					colRefData.setColumnID(-1);
				}
				colRefData.setPredicateData(predData);
				// Set even when no predicate exists, in which case it carries the 0 read for a
				// null PREDICATE_ID.
				colRefData.setPredicateID(predicateID);
				
				// The predicate type picks the reference type: STAGE1, STAGE1_NOT_IN and
				// LOCAL_IN_NONCORR_SUBQ each map to their own kind, and every other predicate type
				// becomes a plain PREDICATE reference.
				if (predicateType != null) {
					if (WIAPredicateType.STAGE1.equals(WIAPredicateType.valueOf(predicateType))) {
						colRefData.setType(ColumnRefType.STAGE1_PREDICATE);
					} else if (WIAPredicateType.STAGE1_NOT_IN.equals(WIAPredicateType.valueOf(predicateType))) {
						colRefData.setType( ColumnRefType.STAGE1_NOT_IN) ;
					} else if (WIAPredicateType.LOCAL_IN_NONCORR_SUBQ.equals(WIAPredicateType.valueOf(predicateType))) {
						colRefData.setType(ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ) ;
					} else {
						colRefData.setType( ColumnRefType.PREDICATE);
					}
					
					// Links both ways, so a predicate shared by several columns collects all their
					// references; for example rows (table ref 5, column 7, predicate 3) and (table
					// ref 5, column 8, predicate 3) give one predicate holding two column
					// references.
					predData.addColumnRefData(colRefData);
				}
				else{
					
					// Without a predicate, the COLREFTYPE value decides: SELECT stays SELECT and
					// any other value is treated as a group by, order by or distinct reference.
					if(ColumnRefType.SELECT.equals(ColumnRefType.valueOf(colRefType))){
						colRefData.setType( ColumnRefType.SELECT);
					}
					else{
						colRefData.setType( ColumnRefType.GB_OB_DISTINCT);
					}
				}
				// Every column reference hangs off its table reference, which is the only way to
				// reach it from the returned array.
				tabRefData.addColRefData(colRefData);
				
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"new column reference generated with table reference ID " +
							 colRefData.getTableRefID() + " and column ID " + colRefData.getColumnID() + " and predicate ID " + colRefData.getPredicateID()
							  + " Reftype " + colRefData.getType());
				}
			}
			// Closed as soon as reading ends; the finally block closes it again for the paths
			// where an exception skipped this line.
			rs.close();

			// Order follows HashMap iteration over the table reference IDs, not the query row
			// order. A query with no rows yields an array of length zero, not null.
			WIATableRefData[] tabRefs = new WIATableRefData[tabRefMap.values().size()];
			tabRefs = (WIATableRefData[]) tabRefMap.values().toArray(tabRefs);

			// Set only after the whole graph and array are built, so any exception thrown earlier
			// leaves it false and triggers the release below.
			success = true;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + tabRefs.length + " table references and corresponding objects with statment ID " + stmtID + " and session ID " + sessionID);
			}

			return tabRefs;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "Internal Error: database error while closing the result set " + e.getMessage());
					}
				}
			}
			// Releases everything built so far, then lets the original exception propagate. Each
			// shared object is dropped once through the map that owns it.
			if (!success) {
				WIATableRefData trData;
				WIAColumnRefData[] crDatas;
				// Column references are reached through their table references because no map
				// holds them; they are cleared and dropped before their table reference.
				for (Iterator itr = tabRefMap.values().iterator(); itr.hasNext();) {
					trData = (WIATableRefData) itr.next();
					crDatas = trData.getColRefDatas();
					for (int i = 0; i < crDatas.length; i++) {
						crDatas[i].clear();
						WIAObjectFactory.drop(crDatas[i]);
					}
					trData.clear();
					WIAObjectFactory.drop(trData);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column references and table references cleared");
				}
				WIAPredicateData predData;
				for (Iterator itr = predMap.values().iterator(); itr.hasNext();) {
					predData = (WIAPredicateData) itr.next();
					predData.clear();
					WIAObjectFactory.drop(predData);
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "predicates cleared");
				}
				WIAColumnData colData;
				for (Iterator itr = columnMap.values().iterator(); itr.hasNext();) {
					colData = (WIAColumnData) itr.next();
					colData.clear();
					WIAObjectFactory.drop(colData);
				}
				columnMap = null;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "columns cleared");
				}
				WIATableData tableData;
				for (Iterator itr = tableMap.values().iterator(); itr.hasNext();) {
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

	}

	/**
	 * Close statement
	 * 
	 */
	public void cleanup() {
		// Closes only the statement, not the connection. Calling it again does nothing because
		// pStmt is already null.
		if (pStmt != null) {
			try {
				pStmt.close();
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, CLASS_NAME, "cleanup", "Internal Error: database error while closing the prepared statement " + e.getMessage());
				}
			} finally {
				// Nulled even if close fails, so a later selectTableRefs returns null instead of
				// using a closed statement.
				pStmt = null;
			}
		}
	}

}
