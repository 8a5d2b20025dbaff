/*
 * Reads and writes candidate index rows for one advisor session through static SQL executors
 * obtained from SQLExecutorFactory. Each public method opens its own executor, runs one or two
 * numbered statements, and releases that executor in a finally block. The insert and select
 * methods turn a WIAIndexData into a typed parameter array, read the ID column from the result,
 * and write that ID back onto the object that was passed in. The two bulk select methods build new
 * data objects through WIAObjectFactory and hand them back to it if anything throws before the
 * array is returned.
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
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Holds no instance fields, so calls on one instance do not affect each other; the executor
 * classes used are WIAAPAStaticSQLExecutorImpl, WIACIGStaticSQLExecutorImpl or
 * WIACICStaticSQLExecutorImpl, chosen per method.
 */
public class WIAIndexDataManager {
	/**
	 * Used as the class tag in every trace call below.
	 */
	private static final String CLASS_NAME = WIAIndexDataManager.class.getName();
	
	/**
	 * Runs query 6 of the APA executor with all of the index's fields and returns the ID column of
	 * the result. If several rows come back, the last one wins; if none do, both the return value
	 * and the index's ID become -1. An exception from the query propagates and leaves the index's
	 * ID unchanged.
	 */
	public int insert(Connection conn, WIAIndexData index) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		String METHOD_NAME = "insert(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new index " + index.getCreator() + "."
					+ index.getName() + " with table ID " + index.getTableID() + " in session with ID " + index.getSessionID());

		// The 22 types pair by position with the 22 values in paras, so adding or moving a column
		// means changing both arrays in step.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.CHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.CHAR, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.CHAR, ParaType.CHAR };
		// Each boolean becomes a one-character Y or N flag for its CHAR parameter.
		String trimmed = index.isTrimmed() ? "Y" : "N";
		String cluster = index.isCluster() ? "Y" : "N";
		String queryRecommend = index.isRecommendByQueryGain() ? "Y" : "N";
		String indexRecommend = index.isRecommendByIndexGain() ? "Y" : "N";

		// key column numbers are held as hex text, two digits per byte
		String strKeyColNos = index.getKeyColumnNos();
		// Integer division halves the length, so "0A1F" gives two bytes, 10 and 31. An odd
		// trailing digit is dropped, an empty string gives an empty array, and a non-hex pair
		// throws NumberFormatException. "FF" parses to 255, which byteValue wraps to -1.
		byte[] keyColNoBytes = new byte[strKeyColNos.length() / 2];
		for (int i = 0; i < keyColNoBytes.length; i++)
			keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i * 2, i * 2 + 2), 16).byteValue();

		Object[] paras = { new Integer(index.getSessionID()), new Integer(index.getTableID()), new Double(index.getWeight()),
				index.getCandidateIndexType().toString(), index.getCreator(), index.getName(), keyColNoBytes,
				new Integer(index.getRefCount()), trimmed, new Integer(index.getNumberOfKeys()), index.getUniqueRule().toString(),
				cluster, new Integer(index.getNumberOfLeafs()), new Integer(index.getNumberOfLevels()), index.getIndexType().toString(),
				new Integer(index.getPageSize()), new Double(index.getFirstKeyCard()), new Double(index.getFullKeyCard()),
				new Integer(index.getIndexSize()), index.getKeyColumnOrder(), queryRecommend, indexRecommend };

		// Stays -1 when the result set has no rows.
		int indexID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName(),
				index.getSessionID());
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(6, paraTypes, paras);
			while (rs.next()) {
				indexID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new index inserted successfully with ID " + indexID);
			}
		} finally {
			// The result set and executor are closed on every path, including when the query or
			// rs.next throws.
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		// Reached only after the executor is released; an exception skips this, so the object
		// keeps whatever ID it had.
		index.setID(indexID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new index ID " + indexID + " for index " + index.getCreator() + "."
					+ index.getName() + " with table ID " + index.getTableID() + " in session with ID " + index.getSessionID());
		}
		return indexID;
	}

	/**
	 * Runs update 41 of the CIG executor with the session ID and the type's string form, and
	 * returns the row count the executor reports.
	 */
	public int deleteByCandidateIndexType(Connection conn, int sessionID, CandidateIndexType type) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "delete(Connection,int,CandidateIndexType)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to delete all candidate indexes in session ID " + sessionID
					+ " with type " + type.toString());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.CHAR };
		Object[] paras = { new Integer(sessionID), type.toString() };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(), sessionID);
		int rows;
		try {
			// If executeUpdate throws, the finally still releases the executor and the exception
			// propagates without a trace exit.
			rows = sqlExec.executeUpdate(41, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " rows are deleted in session ID " + sessionID + " with type "
					+ type.toString());

		return rows;
	}
	
	/**
	 * The session ID goes only to the factory; update 49 is bound with just the index ID.
	 */
	public int deleteByID(Connection conn, int indexID, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		String METHOD_NAME = "deleteByID(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to delete index by ID " + indexID);

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(indexID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		int rows;
		try {
			rows = sqlExec.executeUpdate(49, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rows + " row deleted with ID " + indexID);

		return rows;
	}
	
	/**
	 * Works in two steps on one executor. Query 32 with the existing index's ID yields a new ID,
	 * then update 33 stores the new key columns and order under that ID. The new ID is set on
	 * reorderIndex and returned only when both steps succeed; otherwise the method returns -1 and
	 * reorderIndex keeps its old ID.
	 */
	public int insertByExistingIndex(Connection conn, WIAIndexData reorderIndex) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "insertByExistingIndex(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new index by existing index with ID " + reorderIndex.getID());

		// Captured up front because reorderIndex.setID overwrites it on success, and the failure
		// trace needs the original.
		int existingIndexID = reorderIndex.getID();
		ParaType[] paraTypes1 = { ParaType.INTEGER };
		Object[] paras1 = { new Integer(existingIndexID) };

		int indexID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), reorderIndex.getSessionID());
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(32, paraTypes1, paras1);
			while (rs.next()) {
				indexID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new index inserted successfully with ID " + indexID);
			}
			// Closed and set to null before the second statement so the finally block does not
			// close it a second time.
			rs.close();
			rs = null;

			// A non-positive ID, including the -1 default when no row came back, skips the update
			// and falls through to the -1 return.
			if (indexID > 0) {
				ParaType[] paraTypes2 = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
				// key column numbers are held as hex text, two digits per byte
				String strKeyColNos = reorderIndex.getKeyColumnNos();
				// Same hex decoding as in insert; for example "0203" gives the bytes 2 and 3.
				byte[] keyColNoBytes = new byte[strKeyColNos.length() / 2];
				for (int i = 0; i < keyColNoBytes.length; i++) {
					keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i * 2, i * 2 + 2), 16).byteValue();
				}
				Object[] paras2 = { new Integer(indexID), keyColNoBytes, reorderIndex.getKeyColumnOrder() };

				int updateRow = sqlExec.executeUpdate(33, paraTypes2, paras2);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, updateRow + " row updated for index ID " + indexID);

				// With a zero update count, reorderIndex keeps its old ID and control falls
				// through to return -1.
				if (updateRow > 0) {
					reorderIndex.setID(indexID);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new index ID " + indexID + " inserted by existing index with ID "
								+ existingIndexID + " and new key columns " + reorderIndex.getKeyColumnNos());

					// Returning from inside the try still runs the finally block, which releases
					// the executor.
					return indexID;
				}
			}
		} finally {
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns -1 to indicate failed to insert new index with existing index ID "
					+ existingIndexID + " and new key columns " + reorderIndex.getKeyColumnNos());

		return -1;
	}
	
	/**
	 * Runs update 46 of the CIC executor with the index ID and the type's string form; the session
	 * ID serves only to obtain the executor.
	 */
	public int updateCandidateIndexType(Connection conn, int indexID, CandidateIndexType type, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "updateCandidateIndexType(Connection,int,CandidateIndexType)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update index with ID " + indexID + " to type " + type.toString());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.CHAR };
		Object[] paras = { new Integer(indexID), type.toString() };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		int row;
		try {
			row = sqlExec.executeUpdate(46, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, row + " row updated to type " + type.toString() + " with ID " + indexID);

		return row;
	}
	
	/**
	 * Runs update 44 of the CIC executor bound with the session ID alone, and returns the reported
	 * row count.
	 */
	public int resetDeletedIndexType(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "resetDeletedIndexType(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to reset index type for deleted indexes in session ID " + sessionID);

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(sessionID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		int row;
		try {
			row = sqlExec.executeUpdate(44, paraTypes, paras);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, row + " deleted indexes type are reset to N in session ID " + sessionID);

		return row;
	}
	
	/**
	 * Looks up the index by session, creator and name with query 27 of the APA executor. The last
	 * row's ID wins, and the value is -1 when nothing matches.
	 */
	public int selectByFullName(Connection conn, WIAIndexData index) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "selectByFullName(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select an index with full name " + index.getCreator() + "."
					+ index.getName() + " in session with ID " + index.getSessionID());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] paras = { new Integer(index.getSessionID()), index.getCreator(), index.getName() };

		int indexID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName(),
				index.getSessionID());
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(27, paraTypes, paras);
			while (rs.next()) {
				indexID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index selected with ID " + indexID);
			}
		} finally {
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		// Written even when it is -1, so any earlier ID on the index is overwritten and the caller
		// can test it afterwards.
		index.setID(indexID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns existing index ID " + indexID + " for index with full name "
					+ index.getCreator() + "." + index.getName() + " in session with ID " + index.getSessionID());
		}
		return indexID;
	}
	
	/**
	 * Matches on session, table, decoded key bytes and key column order with query 22 of the CIG
	 * executor, using the same last-row-wins and -1 conventions as selectByFullName.
	 */
	public int selectByTableAndKeys(Connection conn, WIAIndexData index) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		String METHOD_NAME = "selectByTableAndKeys(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select an index with table ID " + index.getTableID()
					+ " in session with ID " + index.getSessionID());

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };

		// key column numbers are held as hex text, two digits per byte
		String strKeyColNos = index.getKeyColumnNos();
		// Same two-hex-digits-per-byte decoding as in insert, so the bytes compared match the
		// bytes stored.
		byte[] keyColNoBytes = new byte[strKeyColNos.length() / 2];
		for (int i = 0; i < keyColNoBytes.length; i++) {
			keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i * 2, i * 2 + 2), 16).byteValue();
		}

		Object[] paras = { new Integer(index.getSessionID()), new Integer(index.getTableID()), keyColNoBytes, index.getKeyColumnOrder() };

		int indexID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(),
				index.getSessionID());
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(22, paraTypes, paras);
			while (rs.next()) {
				indexID = rs.getInt("ID");
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index selected with ID " + indexID);
			}
		} finally {
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		index.setID(indexID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns existing index ID " + indexID + " for index with table ID "
					+ index.getTableID() + " in session with ID " + index.getSessionID());
		}
		return indexID;
	}
	
	/**
	 * Builds one WIAIndexData per row of query 24 with only the ID, table ID, key column text and
	 * unique rule filled in. The key text is kept as returned, not decoded. An empty result gives
	 * an empty array, and the session ID is used only to obtain the executor.
	 */
	public WIAIndexData[] selectBasicIndexesByTableID(Connection conn, int tableID, int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectBasicIndexesByTableID(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select basic indexes with table ID " + tableID);

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(tableID) };
		LinkedList indexList = new LinkedList();
		// Set only just before the return, so the finally block can tell a normal return from an
		// exception.
		boolean success = false;
		StaticSQLExecutor sqlExec = SQLExecutorFactory
				.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(), sessionID);
		try {

			ResultSet rs = sqlExec.executeQuery(24, paraTypes, paras);
			while (rs.next()) {
				int indexID = rs.getInt("ID");
				String keyColNos = rs.getString("KEY_COL_NOS");
				String uniqueRule = rs.getString("VI_UNIQUE_RULE");

				WIAIndexData index = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());
				index.setID(indexID);
				index.setTableID(tableID);
				index.setKeyColumnNos(keyColNos);
				// If valueOf throws on the stored text, the finally block drops the indexes
				// already built.
				index.setUniqueRule(WIAIndexUniqueRule.valueOf(uniqueRule));

				indexList.add(index);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index selected with ID " + indexID);
			}
			rs.close();

			// The array is sized from the list, so toArray fills it directly in row order.
			WIAIndexData[] basicIndexes = new WIAIndexData[indexList.size()];
			basicIndexes = (WIAIndexData[]) indexList.toArray(basicIndexes);

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + basicIndexes.length + " basic indexes in table ID " + tableID);
			}
			success = true;
			return basicIndexes;
		} finally {
			if (sqlExec != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
			// The finally block hands every index built here back to WIAObjectFactory.drop only
			// when an exception is thrown, after the executor is released; on a normal return the
			// caller receives the built indexes.
			if (!success) {
				ListIterator itr = indexList.listIterator();
				while (itr.hasNext()) {
					WIAIndexData index = (WIAIndexData) itr.next();
					WIAObjectFactory.drop(index);
				}
			}
		}
	}
	
	/**
	 * Returns the distinct candidate index IDs for a statement, in order of first appearance,
	 * using REPLACE_BY_IDX_ID in place of INDEXES_ID when it is positive. For the rows (5,0),
	 * (7,5) and (8,0), the chosen IDs are 5, 5 and 8, and the result is {5, 8}.
	 */
	public int[] selectCandidateIndexIDsByStmtID(Connection conn, int stmtID, int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectCandidateIndexIDsByStmtID(Connection,WIAIndexData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select candidate index IDs with statement ID " + stmtID);

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(stmtID) };

		// make sure no duplicates are returned
		LinkedList indexList = new LinkedList();
		StaticSQLExecutor sqlExec = SQLExecutorFactory
				.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(30, paraTypes, paras);
			while (rs.next()) {
				int indexID = rs.getInt("INDEXES_ID");
				int replaceIndexID = rs.getInt("REPLACE_BY_IDX_ID");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get INDEXES_ID: " + indexID + " and REPLACE_BY_INDEXES_ID: "
							+ replaceIndexID);

				int candidateIndexID;
				// getInt returns 0 for SQL NULL, so a null replacement column takes the else
				// branch and the row's own ID is used.
				if (replaceIndexID > 0) {
					candidateIndexID = replaceIndexID;
				} else {
					candidateIndexID = indexID;
				}

				// contains matches by Integer.equals, so a freshly boxed value still finds an
				// equal one; each check scans the list from the start.
				if (!indexList.contains(new Integer(candidateIndexID))) {
					indexList.add(new Integer(candidateIndexID));
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get a new candidate index ID " + candidateIndexID);

				}
			}
		} finally {
			// The result set and executor are released on every path, including when the query
			// throws.
			if (rs != null)
				rs.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		// Unboxes the stored Integers into an int array that keeps the list order.
		int[] indexIDs = new int[indexList.size()];
		for (int i = 0; i < indexIDs.length; i++)
			indexIDs[i] = (Integer) indexList.get(i);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexIDs.length + " candidate index IDs for statement ID "
					+ stmtID);
		return indexIDs;
	}
	
	/**
	 * Builds a linked set of objects from query 29. There is one WIAIndexData per distinct
	 * INDEX_ID, each holding one WIATabRefIndexData per result row, and each of those points to a
	 * new WIATableRefData for that row. The returned array is ordered by key column text length,
	 * shortest first. On any exception, every object reachable from indexMap is cleared and
	 * dropped.
	 */
	public WIAIndexData[] selectWinnerCandidateIndexesByTableID(Connection conn, int tableID, int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "selectWinnerCandidateIndexesByTableID(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select winner candidate indexes and corresponding objects for CIC with table ID " + tableID + " and session ID "
							+ sessionID);

		// indexMap lets later rows with the same INDEX_ID reuse one object, while indexIDList
		// holds the same IDs in length order, because HashMap iteration order is not defined.
		HashMap indexMap = new HashMap();
		LinkedList indexIDList = new LinkedList();
		boolean success = false;
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(tableID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		try {
			ResultSet rs = sqlExec.executeQuery(29, paraTypes, paras);
			while (rs.next()) {
				int tabRefID = rs.getInt("TABREF_ID");
				int stmtID = rs.getInt("STMT_ID");
				int qblockNo = rs.getInt("QBLOCKNO");
				int tabNo = rs.getInt("TABNO");
				int indexID = rs.getInt("INDEX_ID");
				String keyColNos = rs.getString("KEY_COL_NOS");
				String keyColOrder = rs.getString("KEY_COL_ORDER");
				int tabrefIdxID = rs.getInt("TABREF_IDX_ID");
				int nLocalEqual = rs.getInt("NO_LOCAL_EQUAL");
				int nJoin = rs.getInt("NO_JOIN");
				int rangeLoc = rs.getInt("LOC_RANGE");
				int inLoc = rs.getInt("LOC_IN");
				int nScreening = rs.getInt("NO_SCREENING");
				int nSortAvoid = rs.getInt("NO_SORT_AVOID");
				String recommendType = rs.getString("TYPE");

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get result set: TABREF_ID: " + tabRefID + ", STMT_ID: " + stmtID
							+ ", QBLOCKNO: " + qblockNo + ", TABNO: " + tabNo + ", INDEX_ID: " + indexID + ", KEY_COL_NOS: " + keyColNos
							+ ", KEY_COL_ORDER: " + keyColOrder + ", TABREF_IDX_ID: " + tabrefIdxID + ", NO_LOCAL_EQUAL: " + nLocalEqual
							+ ", NO_JOIN: " + nJoin + ", LOC_RANGE: " + rangeLoc + ", NO_SORT_AVOID: " + nSortAvoid + ", TYPE: "
							+ recommendType);
				}

				// A repeated INDEX_ID reuses the object built for its first row, so KEY_COL_NOS
				// and KEY_COL_ORDER from later rows are not applied.
				WIAIndexData indexData = (WIAIndexData) indexMap.get(new Integer(indexID));
				if (indexData == null) {
					// keep indexIDList ordered by key columns length
					boolean stop = false;
					int i = 0;
					// Advances i until the first index whose key text is at least as long as the
					// new one. With stored lengths 2, 4 and 6 and a new length of 4, i stops at 1
					// and the list becomes 2, 4 (new), 4, 6, so among equal lengths the later
					// index comes first.
					for (ListIterator idItr = indexIDList.listIterator(); idItr.hasNext() && !stop;) {
						int idxID = ((Integer) idItr.next()).intValue();
						WIAIndexData tempIndexData = (WIAIndexData) indexMap.get(new Integer(idxID));
						int keyLen = tempIndexData.getKeyColumnNos().length();
						if (keyLen >= keyColNos.length())
							stop = true;
						else
							i++;
					}
					// If no stop occurred, i equals the list size and the ID is appended at the
					// end.
					indexIDList.add(i, new Integer(indexID));

					indexData = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());
					indexData.setID(indexID);
					indexData.setSessionID(sessionID);
					indexData.setKeyColumnNos(keyColNos);
					indexData.setKeyColumnOrder(keyColOrder);
					indexMap.put(new Integer(indexID), indexData);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new winner candidate index is generated with ID "
								+ indexData.getID() + " and key columns: " + indexData.getKeyColumnNos());
				}

				// A new table reference object is made for every row, even when the same TABREF_ID
				// appears again.
				WIATableRefData tabRefData = (WIATableRefData) WIAObjectFactory.generate(WIATableRefData.class.getName());
				tabRefData.setID(tabRefID);
				tabRefData.setSessionID(sessionID);
				tabRefData.setStmtID(stmtID);
				tabRefData.setQBlockNo(qblockNo);
				tabRefData.setTabRefNo(tabNo);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new table reference generated with ID " + tabRefData.getID()
							+ " statement ID " + tabRefData.getStmtID());

				WIATabRefIndexData tabrefIdxData = (WIATabRefIndexData) WIAObjectFactory
						.generate(WIATabRefIndexData.class.getName());
				tabrefIdxData.setID(tabrefIdxID);
				// Only a positive TABREF_IDX_ID fills in the column counts and recommend type.
				// Otherwise the object keeps just its ID and the links set below, and getInt has
				// already turned any NULL columns into 0.
				if (tabrefIdxID > 0) {
					tabrefIdxData.setNumberOfLocalEqualCols(nLocalEqual);
					tabrefIdxData.setNumberOfJoinCols(nJoin);
					tabrefIdxData.setNumberOfSortAvoidCols(nSortAvoid);
					tabrefIdxData.setRangeColLoc(rangeLoc);
					tabrefIdxData.setInColLoc(inLoc);
					tabrefIdxData.setNumberOfScreeningCols(nScreening);
					tabrefIdxData.setRecommendIndexType(RecommendIndexType.valueOf(recommendType));

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a new tabref_idx generated with ID " + tabrefIdxData.getID()
								+ " and type " + tabrefIdxData.getRecommendIndexType().toString());

				} else if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "an empty tabref_idx with ID -1 is generated for winner index ID "
							+ indexID + " on table reference ID " + tabRefID);
				}
				// These links are set in both branches, so cleanup can reach the table reference
				// through every tabref index.
				tabrefIdxData.setSessionID(sessionID);
				tabrefIdxData.setIndexID(indexID);
				tabrefIdxData.setIndexData(indexData);
				tabrefIdxData.setTableRefID(tabRefID);
				tabrefIdxData.setTableRefData(tabRefData);

				// Attaching here is what lets the finally cleanup reach this row's objects by
				// walking indexMap.
				indexData.addTabRefIdxData(tabrefIdxData);
			}
			rs.close();

			// collect the indexes in key columns length order
			LinkedList winnerIdxList = new LinkedList();
			// Walks indexIDList rather than indexMap so the result follows key length order.
			for (ListIterator idItr = indexIDList.listIterator(); idItr.hasNext();) {
				Integer id = (Integer) idItr.next();
				winnerIdxList.add(indexMap.get(id));
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add winner index ID " + id.intValue());
			}
			WIAIndexData[] indexes = new WIAIndexData[winnerIdxList.size()];
			indexes = (WIAIndexData[]) winnerIdxList.toArray(indexes);

			// Set before the exit trace and the return, so only an exception leaves it false.
			success = true;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexes.length
						+ " winner candidate indexes and corresponding objects by table ID " + tableID + " and session ID " + sessionID);
			}
			return indexes;
		} finally {
			if (sqlExec != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}

			// For each index, its table references and tabref indexes are cleared and dropped
			// first, then the index itself, so nothing built in this call is handed back while
			// still linked to a kept object.
			if (!success) {
				for (Iterator itr = indexMap.values().iterator(); itr.hasNext();) {
					WIAIndexData idxData = (WIAIndexData) itr.next();
					WIATabRefIndexData[] triDatas = idxData.getTabRefIdxDatas();
					for (int i = 0; i < triDatas.length; i++) {
						WIATableRefData trData = triDatas[i].getTableRefData();
						trData.clear();
						WIAObjectFactory.drop(trData);
						triDatas[i].clear();
						WIAObjectFactory.drop(triDatas[i]);
					}
					idxData.clear();
					WIAObjectFactory.drop(idxData);
				}
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "all objects cleared");
			}
		}
	}
}
