/*
 * Stores column-sequence rows and looks up their IDs through static SQL executors obtained from
 * SQLExecutorFactory for the row's session. Both methods follow the same steps. They decode the
 * hex key-column string into bytes, bind it with the other fields by position, run one query, and
 * read the ID column of the result. They then write that ID back into the WIAColSequenceData
 * object and return it. Each call gets its own executor and releases it, together with the result
 * set, before returning or throwing.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAColSequenceDataManager {
	/**
	 * Used as the class label in every trace entry, info and exit call below.
	 */
	private static final String CLASS_NAME = WIAColSequenceDataManager.class.getName();

	/**
	 * add a new column sequence
	 * @param conn
	 * @param colSeq
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAColSequenceData colSeq)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIAColumnSequenceData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new column sequence " + " in session with ID " + colSeq.getSessionID());
		}
		// The types line up by position with paras below: session ID, creator, table name, weight,
		// key column bytes, key column order, so both arrays must change together.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE,
				ParaType.VARCHAR, ParaType.VARCHAR };
		String strKeyColNos = colSeq.getKeyColumnNos();
		// Each pair of hex digits becomes one byte. For example, "0A1F" yields {10, 31} and "FF"
		// yields -1 after byteValue. An odd trailing digit is dropped by the integer division, and
		// a non-hex pair throws NumberFormatException.
		byte[] keyColNoBytes = new byte[strKeyColNos.length() / 2];
		for (int i = 0; i < keyColNoBytes.length; i++) {
			keyColNoBytes[i] = Integer
					.valueOf(strKeyColNos.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		Object[] paras = { new Integer(colSeq.getSessionID()), colSeq.getTableCreator(), colSeq.getTableName(),
				new Double(colSeq.getWeight()), keyColNoBytes, colSeq.getKeyColumnOrder() };

		// Stays -1 when the query returns no row.
		int colSeqID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), colSeq.getSessionID());
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(10, paraTypes, paras);
		// If several rows come back, the ID of the last one wins.
		while (rs.next()) {
			colSeqID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new column sequence inserted successfully with ID " + colSeqID);
			}
		}
		// The result set and executor are released whether or not an exception is thrown above.
		} finally {
			// The nested try lets the executor be released even when closing the result set
			// throws.
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		// The ID is written back even when it is -1, overwriting any ID the object held.
		colSeq.setID(colSeqID);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new column sequence ID " + colSeqID
					+ " in session with ID " + colSeq.getSessionID());
		}
		return colSeqID;
	}
	/**
	 * select column sequence ID by tableCreator, tableName, keyColumnNos + keyColumnOrder
	 * @param conn
	 * @param colSeq
	 * @return if not found, return -1
	 * @throws SQLException
	 */
	public int selectByTableAndColumns(Connection conn, WIAColSequenceData colSeq)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "selectByTableAndColumns(Connection,WIAColumnSequenceData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select a column sequence by table " + colSeq.getTableCreator() + "."
							+ colSeq.getTableName() + " and column Nos" + " in session with ID "
							+ colSeq.getSessionID());
		}
		// Five parameters match the insert list minus the weight, so the lookup key is session,
		// creator, table name, key column bytes and key column order.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR };
		String strKeyColNos = colSeq.getKeyColumnNos();
		// Same hex-pair decoding as in insert, so the bytes compared here match those stored
		// there.
		byte[] keyColNoBytes = new byte[strKeyColNos.length() / 2];
		for (int i = 0; i < keyColNoBytes.length; i++) {
			keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		Object[] paras = { new Integer(colSeq.getSessionID()), colSeq.getTableCreator(), colSeq.getTableName(),
				keyColNoBytes, colSeq.getKeyColumnOrder() };
		// Remains -1 when no row matches, which is the documented not-found result.
		int colSeqID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), colSeq.getSessionID());
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(16, paraTypes,
				paras);
		while (rs.next()) {
			colSeqID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"column sequence selected successfully with ID " + colSeqID);
			}
		}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		// A miss also stores -1 in colSeq, so callers can test either the return value or getID().
		colSeq.setID(colSeqID);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns column sequence ID " + colSeqID + " for table "
					+ colSeq.getTableCreator() + "." + colSeq.getTableName() + " in session with ID "
					+ colSeq.getSessionID());
		}
		return colSeqID;
	}
}
