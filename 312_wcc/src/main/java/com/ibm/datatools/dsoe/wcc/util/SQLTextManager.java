/*
 * Stores, finds and rebuilds SQL statement text through a StaticSQLExecutor that runs statements
 * chosen by number. getQueryTextId measures the text's UTF-8 byte length. Texts of up to 3500
 * bytes are matched in one lookup. Longer texts are narrowed chunk by chunk through the two
 * getQueryTextIDs overloads and then by a character comparison in compareQueryText. The monitor
 * and snapshot methods do the same for rows already staged by runtime id. getConsolidatedQueryText
 * explains a statement if needed and parses its XML with parseXML into text and a colon-separated
 * literal list, which consolidateLiterals merges with stored literals. Most entry points are
 * static synchronized, so they serialize on the class lock.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.memory.CharArrayFactory;
import com.ibm.datatools.dsoe.wcc.memory.StringBufferFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SQLTextManager {

	/**
	 * Source name passed to every trace call in this class.
	 */
	private static String className = "com.ibm.db2zos.osc.dc.wcc.util.SQLTextManager";

	/**
	 * Rebuilds statement text for one collection/package/section into the caller's buffer. Each
	 * result row holds one hex-encoded chunk, and the chunks are decoded in row order. The first
	 * row also supplies the byte length and decides whether every chunk is decoded as ASCII or
	 * EBCDIC.
	 */
	public static synchronized void getSQLTextFromCatalog(Connection con, String collection,
			String packageName, int section, StringBuffer text) throws DataAccessException {

		String methodName = "getSQLTextFromCatalog(String collection, String packageName, int section, StringBuffer text)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to get sql text from catalog, COLLECTION/PACKAGE/SECTION: "
							+ collection + "/" + packageName + "/" + section);

		// The buffer is reused by the caller, so it is emptied first and afterwards holds only
		// this call's text.
		if (text.length() > 0)
			text.delete(0, text.length());

		StaticSQLExecutor executor = null;
		try {

			// Executor created here is owned by this method and is handed back to the factory in
			// the finally block.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

			ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.INTEGER };
			Object[] hvData = new Object[] { collection, packageName, new Integer(section) };
			ResultSet rs = executor.executeQuery(1126, hvType, hvData);

			// ascii, length and isFirst are set from the first row only and then reused for every
			// later row.
			boolean ascii = false;
			String firstChar = null;
			String hexText = null;
			boolean isFirst = true;
			int length = 0;

			while (rs.next()) {

				if (isFirst) // check if the first chunk, not the first seq.
				{
					isFirst = false;
					hexText = rs.getString("HEXTEXTSHORT");
					// LENGTH is read as base 16: for example "1F4" gives 500 bytes, which allows
					// at most 1000 hex digits in a chunk.
					length = Integer.parseInt(rs.getString("LENGTH"), 16);

					// The first two hex digits are the first byte, decoded as EBCDIC. A letter
					// there selects EBCDIC for the whole text. A null or non-letter result selects
					// ASCII.
					firstChar = HexToEbcdic.convertChar(hexText.substring(0, 2));

					if (firstChar == null) {
						ascii = true;
					} else if ((firstChar.charAt(0) >= 'A' && firstChar.charAt(0) <= 'Z')
							|| (firstChar.charAt(0) >= 'a' && firstChar.charAt(0) <= 'z')) {
						ascii = false;
					} else {
						ascii = true;
					}

				} else {
					hexText = rs.getString("HEXTEXT");
				}

				// Each byte is two hex digits, so anything past length*2 digits is dropped. The
				// limit comes from the first row and is applied unchanged to later chunks.
				if (hexText.length() > length * 2) // truncate trailing blank
				{
					hexText = hexText.substring(0, length * 2);
				}

				// Both converters append to text, so the chunks join in the order the rows arrive.
				if (ascii)
					HexToAscii.convert(hexText, text);
				else
					HexToEbcdic.convert(hexText, text);
			}
			rs.close();
		} catch (StaticSQLExecutorException ssee) {

			// Executor creation failure, a missing connection and SQL errors each map to their own
			// message code. The two SQL exception kinds share one code.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, SQLTextManager.className, methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));

		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, SQLTextManager.className, methodName,
						"fail to retrieve text from catalog because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, SQLTextManager.className, methodName,
						"fail to retrieve text from catalog because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			// executor is still null when newStaticSQLExecutor itself threw, so only a created
			// executor is released. A release on every other path, including errors, keeps the
			// factory's executors from leaking.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"starts to get sql text from catalog, text: " + text.toString());
	}

	/**
	 * Finds candidate statement text ids for one staged runtime entry by qualifier and byte
	 * length. Each row's first int column becomes one Integer in the returned list. The list is
	 * empty when no row matches. The executor is supplied by the caller and is not released here.
	 */
	public static synchronized List getQueryTextIdsForCheckMonitor(int stmtRuntimeInfoId,
			String qualifier, StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "getQueryTextIdsForCheckMonitor(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List queryTextIds = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(stmtRuntimeInfoId), qualifier,
				new Integer(length) };

		try {
			ResultSet rs = null;
			// 3500 bytes is the same split used by addQueryText and getQueryTextId. Short texts go
			// through one statement and longer texts through another.
			if (length <= 3500)
				rs = executor.executeQuery(1163, hvType, hvData);
			else
				rs = executor.executeQuery(1116, hvType, hvData);

			while (rs.next()) {
				queryTextIds.add(new Integer(rs.getInt(1)));
			}

			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					SQLTextManager.className,
					methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;
	}

	/**
	 * Narrows a candidate id list against one chunk of the staged text using statement stmtNo.
	 * hvData[0] is the runtime id and hvData[1..10] carry up to ten candidate ids per execution.
	 * The ids of all matching rows are collected across the batches.
	 */
	public static synchronized List getQueryTextIdsForCheckMonitor(int stmtRuntimeInfoId,
			List statementTextIds, int stmtNo, StaticSQLExecutor executor)
			throws DataAccessException {

		String methodName = "getQueryTextIDsForCheckMonitor(int stmtRuntimeInfoId, List statementTextIds, int stmtNo, StaticSQLExecutor executor) ";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					SQLTextManager.className,
					methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		List queryTextIds = new ArrayList();

		Iterator iterator = statementTextIds.iterator();
		int queryTextIdCount = 0;
		ParaType[] hvType = new ParaType[11];
		// All eleven host variables are integers: the runtime id followed by ten candidate slots.
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[11];
		hvData[0] = new Integer(stmtRuntimeInfoId);
		// Unfilled slots hold 0, so a short batch never carries ids left over from the previous
		// batch.
		Arrays.fill(hvData, 1, 11, new Integer(0));

		try {
			// A full batch runs only when an eleventh id is waiting. That pass runs the query
			// without consuming the id, and the next pass puts it in slot 1. With 23 ids, two full
			// batches run inside the loop and the last three ids run after it. With exactly 10
			// ids, nothing runs inside the loop and the batch runs after it.
			while (iterator.hasNext()) {
				if (queryTextIdCount == 0) {
					hvData[1] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[1 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;

					ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
					// Clearing the id slots after each batch keeps stale ids out of a partly
					// filled next batch.
					Arrays.fill(hvData, 1, 11, new Integer(0));
				}
			}

			// Runs the last partial or full batch that the loop left pending. With an empty id
			// list the count stays 0, no query runs and the result is empty.
			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next()) {
					queryTextIds.add(new Integer(rs.getInt(1)));
				}
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare the " + ((stmtNo - 1116) * 4) + "k to "
								+ ((stmtNo - 1115) * 4) + "k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare the " + ((stmtNo - 1116) * 4) + "k to "
								+ ((stmtNo - 1115) * 4) + "k of original query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					SQLTextManager.className,
					methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		return queryTextIds;
	}

	/**
	 * Decides whether a stored statement text equals a staged runtime text. The stored CLOB is
	 * read in full and trimmed. The staged CLOB is read only up to the stored text's character
	 * count and then trimmed. The two results are compared for exact equality.
	 */
	public static synchronized boolean compareQueryTextForCheckMonitor(int statementTextId,
			int stmtRuntimeInfoId, StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "compareQueryTextForCheckMonitor(int statementTextId, int stmtRuntimeInfoId, int length, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to compare the entrie query text from the 16k");

		boolean exists = false;

		String existingQueryText = null;
		String newQueryText = null;

		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataExisting = new Object[] { new Integer(statementTextId) };

		ParaType[] hvTypeRuntime = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataRuntime = new Object[] { new Integer(stmtRuntimeInfoId) };

		try {
			ResultSet rs_existing = executor.executeQuery(1008, hvTypeExisting, hvDataExisting);
			rs_existing.next();
			// lengthC, the stored text's length, is also used as the read length for the staged
			// text. For example, with 5000 stored characters only the first 5000 staged characters
			// take part in the comparison.
			Clob existingQueryClob = rs_existing.getClob("STMT_TEXT_LONG");
			int lengthC = (int) existingQueryClob.length();
			existingQueryText = existingQueryClob.getSubString(1, lengthC).trim();
			rs_existing.close();

			ResultSet rs_staging = executor.executeQuery(1120, hvTypeRuntime, hvDataRuntime);
			rs_staging.next();
			newQueryText = rs_staging.getClob(1).getSubString(1, lengthC).trim();
			rs_staging.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the entir text of original query: " + stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the entir text of original query: " + stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		}

		// compareTo returning 0 means the strings are equal character for character.
		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	/**
	 * Creates a stored text from a staged runtime entry and returns the new id, or 0 if the
	 * statement returned no row. The statement is chosen by the 3500-byte split. When several rows
	 * come back, the last row's first column wins.
	 */
	public static synchronized int addQueryTextForCheckMonitor(int stmtRuntimeInfoId,
			String qualifier, StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "addQueryTextForCheckMonitor(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to insert new query text.");

		int statement_text_id = 0;
		try {
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
			Object[] hvData = new Object[] { new Integer(stmtRuntimeInfoId) };

			ResultSet rs = null;
			if (length <= 3500)
				rs = executor.executeQuery(1164, hvType, hvData);
			else
				rs = executor.executeQuery(1121, hvType, hvData);

			while (rs.next()) {
				statement_text_id = rs.getInt(1);
			}
			rs.close();

			// The update needs the id read just above, so it must come after the insert query. A
			// null qualifier skips the update.
			if (qualifier != null) {
				ParaType[] hvUpdateQualifierType = new ParaType[] { ParaType.VARCHAR,
						ParaType.INTEGER };
				Object[] hvUpdateQualifierData = new Object[] { qualifier,
						new Integer(statement_text_id) };
				executor.executeUpdate(2073, hvUpdateQualifierType, hvUpdateQualifierData);
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to insert new query text.");

		return statement_text_id;
	}

	/**
	 * Snapshot counterpart of the monitor lookup above. It binds the same runtime id, qualifier
	 * and byte length, and the 3500-byte split picks between two other statement numbers. The
	 * result is the list of matching ids, empty when nothing matches.
	 */
	public static synchronized List getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId,
			String qualifier, StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List queryTextIds = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(stmtRuntimeInfoId), qualifier,
				new Integer(length) };

		try {
			ResultSet rs = null;
			if (length <= 3500)
				rs = executor.executeQuery(1165, hvType, hvData);
			else
				rs = executor.executeQuery(1136, hvType, hvData);

			while (rs.next()) {
				queryTextIds.add(new Integer(rs.getInt(1)));
			}
			rs.close();

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					SQLTextManager.className,
					methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;
	}

	/**
	 * Snapshot counterpart of the batched monitor narrowing. Candidate ids are sent ten at a time
	 * in slots 1..10 behind the runtime id in slot 0. Unused slots are zero, and a pending partial
	 * batch runs after the loop.
	 */
	public static synchronized List getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId,
			List statementTextIds, int stmtNo, StaticSQLExecutor executor)
			throws DataAccessException {

		String methodName = "getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId, List statementTextIds, int stmtNo, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					SQLTextManager.className,
					methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		List queryTextIds = new ArrayList();

		Iterator iterator = statementTextIds.iterator();
		int queryTextIdCount = 0;
		ParaType[] hvType = new ParaType[11];
		Arrays.fill(hvType, ParaType.INTEGER);
		Object[] hvData = new Object[11];
		hvData[0] = new Integer(stmtRuntimeInfoId);
		Arrays.fill(hvData, 1, 11, new Integer(0));

		try {
			// The same batching as the monitor version: a full batch runs when an eleventh id is
			// waiting, and that id is taken on the next pass.
			while (iterator.hasNext()) {
				if (queryTextIdCount == 0) {
					hvData[1] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[1 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;

					ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
					Arrays.fill(hvData, 1, 11, new Integer(0));
				}
			}

			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next()) {
					queryTextIds.add(new Integer(rs.getInt(1)));
				}
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare the query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare the query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					SQLTextManager.className,
					methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		return queryTextIds;
	}

	/**
	 * Snapshot counterpart of compareQueryTextForCheckMonitor. It reads the stored text by column
	 * position instead of by name. The staged text is cut to the stored text's length, both are
	 * trimmed, and true means they are equal.
	 */
	public static synchronized boolean compareQueryTextForCheckSnapshot(int statementTextId,
			int stmtRuntimeInfoId, StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "compareQueryTextForCheckSnapshot(int statementTextId, int stmtRuntimeInfoId, int length, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to compare the entrie query text from the 16k");

		boolean exists = false;

		String existingQueryText = null;
		String newQueryText = null;

		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataExisting = new Object[] { new Integer(statementTextId) };

		ParaType[] hvTypeRuntime = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataRuntime = new Object[] { new Integer(stmtRuntimeInfoId) };

		try {
			ResultSet rs_existing = executor.executeQuery(1008, hvTypeExisting, hvDataExisting);
			rs_existing.next();
			Clob existingClob = rs_existing.getClob(1);
			int lengthC = (int) existingClob.length();
			existingQueryText = existingClob.getSubString(1, lengthC).trim();
			rs_existing.close();

			// The staged text is read up to lengthC, the stored text's length, just as in the
			// monitor comparison.
			ResultSet rs_staging = executor.executeQuery(1140, hvTypeRuntime, hvDataRuntime);
			rs_staging.next();
			newQueryText = rs_staging.getClob(1).getSubString(1, lengthC).trim();
			rs_staging.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the entir text of original query: " + stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the entir text of original query: " + stmtRuntimeInfoId
								+ " because of JDBC error.");
			throw dae;
		}

		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	/**
	 * Snapshot counterpart of addQueryTextForCheckMonitor. It takes the new id from the last
	 * returned row, or 0 when there is none. When a qualifier is given, it then stores the
	 * qualifier against that id with the same update statement as the monitor path.
	 */
	public static synchronized int addQueryTextForCheckSnapshot(int stmtRuntimeInfoId,
			String qualifier, StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "addQueryTextForCheckSnapshot(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";
		int statement_text_id = 0;

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to insert new query text.");

		try {
			ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
			Object[] hvData = new Object[] { new Integer(stmtRuntimeInfoId) };

			ResultSet rs = null;
			if (length <= 3500)
				rs = executor.executeQuery(1166, hvType, hvData);
			else
				rs = executor.executeQuery(1141, hvType, hvData);

			while (rs.next()) {
				statement_text_id = rs.getInt(1);
			}
			rs.close();

			if (qualifier != null) {
				ParaType[] hvUpdateQualifierType = new ParaType[] { ParaType.VARCHAR,
						ParaType.INTEGER };
				Object[] hvUpdateQualifierData = new Object[] { qualifier,
						new Integer(statement_text_id) };
				executor.executeUpdate(2073, hvUpdateQualifierType, hvUpdateQualifierData);
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to insert new query text.");

		return statement_text_id;
	}

	/**
	 * Replaces the text of an existing id. Texts of up to 3500 UTF-8 bytes go in the first VARCHAR
	 * host variable and longer ones in the second, with the other set to null. Both cases use the
	 * same update statement together with the byte length and the id.
	 */
	public static synchronized void updateQueryText(int stmtTextId, String changedQuery,
			StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "updateQueryText(int stmtTextId)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to  update the text id: " + stmtTextId + " to " + changedQuery);

		int lengthInByte = 0;
		try {
			// The length is counted in UTF-8 bytes, not characters. For example, 3000 characters
			// of which 600 take two bytes give 3600 bytes, which selects the long slot.
			byte[] byteArray = changedQuery.getBytes("UTF-8");
			lengthInByte = byteArray.length;
		} catch (UnsupportedEncodingException uee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(uee, SQLTextManager.className, methodName,
						"fail to get the byte length because not support UTF-8");
			// If UTF-8 were unavailable, the character count would stand in for the byte length.
			lengthInByte = changedQuery.length();
		}

		try {

			if (lengthInByte <= 3500) {
				ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.INTEGER, ParaType.INTEGER };
				Object[] hvData = new Object[] { changedQuery, null, lengthInByte,
						stmtTextId };
				executor.executeUpdate(2103, hvType, hvData);
			} else {

				ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.INTEGER, ParaType.INTEGER };
				Object[] hvData = new Object[] { null, changedQuery, lengthInByte,
						stmtTextId };
				executor.executeUpdate(2103, hvType, hvData);
			}

		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, SQLTextManager.className, methodName,
						"fail to update the query text because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to  update the text id: " + stmtTextId + " to " + changedQuery);

	}

	/**
	 * Inserts a new statement text and returns the generated id, taken from the last returned row
	 * or 0. The byte length is measured the same way as in getQueryTextId, so both methods agree
	 * on which side of 3500 bytes a text falls. A null hash key is stored as 0.
	 */
	public static synchronized int addQueryText(String text, String qualifier, Integer hashKey,
			StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "addQueryText(String text, String qualifier, Integer hashKey, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to  add query text " + text);

		int queryTextId = 0;
		StringBuffer hex = null;
		char[] charArray = null;
		int lengthInByte = 0;

		try {
			// Both buffers come from pools and are handed back in the finally block, on success
			// and on failure alike.
			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();

			BufferedReader br = new BufferedReader(new StringReader((String) text));
			// One read fills at most the pooled array, and strLength is the count actually read.
			// An empty text makes read return -1, and that value is passed on unchanged.
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength,
					hex);
			// Every UTF-8 byte becomes two hex digits, so half the hex length is the byte length.
			lengthInByte = hex.length() / 2;

			if (lengthInByte <= 3500) {

				ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.INTEGER };
				Object[] hvData = new Object[] { text, new Integer(lengthInByte),
						qualifier, hashKey == null ? new Integer(0) : hashKey };
				// The insert runs as a query, so the new STMT_TEXT_ID comes back as a result row.
				ResultSet rs = executor.executeQuery(1162, hvType, hvData);
				while (rs.next()) {
					queryTextId = rs.getInt("STMT_TEXT_ID");
				}
				rs.close();

			} else {
				ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.INTEGER };
				Object[] hvData = new Object[] { text, new Integer(lengthInByte),
						qualifier, hashKey == null ? new Integer(0) : hashKey };
				// The long-text insert binds the same four values as the short one and reads the
				// id by position instead of by name.
				ResultSet rs = executor.executeQuery(1023, hvType, hvData);

				while (rs.next()) {
					queryTextId = rs.getInt(1);
				}
				rs.close();
			}
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert query text into text table because of IOExcepiton");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to insert query text into text table because of JDBC error.");
			throw dae;
		} finally {

			// The buffers are dropped only after the last use of hex and charArray. Dropping them
			// earlier would return buffers to the pool while they are still in use.
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to  add query text " + text);
		return queryTextId;
	}

	/**
	 * Looks up a short text (at most 3500 bytes) in one query that binds byte length, qualifier,
	 * full text and hash key. It returns the id from the last row, or 0 when nothing matches.
	 */
	private static int getShortQueryTextId(String qualifier, int length, String text,
			Integer hashKey, StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "getShortQueryTextId()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve query text id.");

		int query_text_id = 0;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(length), qualifier, text,
				hashKey == null ? new Integer(0) : hashKey };

		try {
			ResultSet rs = executor.executeQuery(1161, hvType, hvData);

			while (rs.next()) {
				query_text_id = rs.getInt("STMT_TEXT_ID");
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to retrieve query text id.");
		return query_text_id;
	}

	/**
	 * Returns the id of an already stored text that matches text, qualifier and hash key, or 0
	 * when the text is new. This method is not synchronized, but the helpers it calls take the
	 * class lock one at a time. Texts over 3500 bytes are matched chunk by chunk. Each later
	 * lookup only narrows the ids returned by the one before it, and the first surviving id is
	 * returned once the text fits within the chunks checked so far.
	 */
	public static int getQueryTextId(String text, String qualifier, Integer hashKey,
			StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "getQueryTextId(String text, String qualifier, Integer hashKey)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to  retrieve the query text id for " + text);

		int queryTextId = 0;
		int lengthInByte = 0;

		StringBuffer hex = null;
		char[] charArray = null;

		try {
			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();

			// The text is copied into the pooled array because compareQueryText later reads those
			// characters when several candidates share the first four chunks.
			BufferedReader br = new BufferedReader(new StringReader((String) text));
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength,
					hex);
			lengthInByte = hex.length() / 2;

			if (lengthInByte <= 3500)
				queryTextId = getShortQueryTextId(qualifier, lengthInByte, text, hashKey, executor);
			else {

				// compareUnit is measured in bytes. Each chunk is 2*compareUnit hex digits.
				int compareUnit = 4096; // initially compare the first 4k.

				// The unit drops to 255 bytes only when WCCConst.isRealDB2V8 is true for the
				// connection and the connection's mode is 4 or less.
				if (WCCConst.isRealDB2V8(executor.getConnection())) {
					if (ConnectionFactory.getDbMode(executor.getConnection()) <= 4) {
						compareUnit = 255;
					}
				}

				// The hex is padded with "20" (a UTF-8 space) up to the next whole unit, so every
				// chunk substring below stays inside the buffer. With 5000 bytes and unit 4096,
				// 5000 % 4096 = 904, so 3192 bytes are added, giving 8192 bytes (16384 hex
				// digits). An exact multiple gets one extra full unit of padding. At four units or
				// more no padding is added, because only the first four units are sliced.
				if (lengthInByte < compareUnit * 4) // if less than 4 units, pad it to a multiple of the unit
				{
					for (int i = 0; i < compareUnit - (lengthInByte % compareUnit); i++) {
						hex.append("20"); // add white spaces at end
					}
				}

				List query_text_ids = new ArrayList();
				Iterator queryTextIdIterator = null;
				int statementTextId = 0;

				// The first chunk is matched together with the full byte length, qualifier and
				// hash key, which gives the starting candidate list.
				query_text_ids = getQueryTextIDs(qualifier, lengthInByte,
						hex.substring(0, 2 * compareUnit), hashKey, executor);

				// No candidate for the first chunk means the text is new, and 0 is returned at
				// once.
				if (query_text_ids.size() == 0) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
								"the query text is new.");
					return 0;
				}

				// When the whole text fits in the chunks already matched, the first surviving
				// candidate is taken as the answer without further checks.
				if (lengthInByte <= compareUnit) // if not longer than one unit, get query text id directly
				{
					queryTextIdIterator = query_text_ids.iterator();
					statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
								"query text already exists, the text id is " + statementTextId);
					return statementTextId;
				} else if (lengthInByte > compareUnit) {
					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(
								SQLTextManager.className,
								methodName,
								"retrieve the query texts with the same 4k~8k from the statement text table.");

					// The second chunk is compared only against ids that survived the first, using
					// the batched overload.
					query_text_ids = getQueryTextIDs(query_text_ids, hex.substring(
							2 * compareUnit, 4 * compareUnit), 1020, executor);

					if (query_text_ids.size() == 0) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
									"the query text is new.");
						return 0;
					}

					if (lengthInByte <= compareUnit * 2) { // get text id directly
						queryTextIdIterator = query_text_ids.iterator();
						statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
									"query text already exists, the text id is " + statementTextId);
						return statementTextId;
					} else if (lengthInByte > compareUnit * 2) {
						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(
									SQLTextManager.className,
									methodName,
									"retrieve the query texts with the same 8k~12k from the statement text table.");

						// The third chunk narrows the second round's survivors. For example, 10000
						// bytes with unit 4096 is padded to 12288 bytes and is decided at this
						// step, since 10000 <= 3*4096.
						query_text_ids = getQueryTextIDs(query_text_ids, hex.substring(
								4 * compareUnit, 6 * compareUnit), 1021, executor);

						if (query_text_ids.size() == 0) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
										"the query text is new.");
							return 0;
						}

						if (lengthInByte <= compareUnit * 3) { // get text id directly
							queryTextIdIterator = query_text_ids.iterator();
							statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
										"query text already exists, the text id is "
												+ statementTextId);
							return statementTextId;
						} else if (lengthInByte > compareUnit * 3) {
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(
										SQLTextManager.className,
										methodName,
										"retrieve the query texts with the same 12k~16k from the statement text table.");

							// Fourth chunk. With unit 255, a 3600-byte text passes four 255-byte
							// chunks (1020 bytes) and then goes on to the full comparison below.
							query_text_ids = getQueryTextIDs(query_text_ids, hex.substring(
									6 * compareUnit, 8 * compareUnit), 1022, executor);

							if (query_text_ids.size() == 0) {
								if (WCCConst.isTraceEnabled())
									WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
											"the query text is new.");
								return 0;
							}

							if (lengthInByte <= compareUnit * 4) { // get text id directly
								queryTextIdIterator = query_text_ids.iterator();
								statementTextId = ((Integer) queryTextIdIterator.next()).intValue();

								if (WCCConst.isTraceEnabled())
									WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
											"query text already exists, the text id is "
													+ statementTextId);
								return statementTextId;
							} else if (lengthInByte > compareUnit * 4) {
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(
											SQLTextManager.className,
											methodName,
											"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table ");

								// Each remaining candidate is compared character by character, and
								// the first match is returned. If none matches, control falls
								// through to return queryTextId, which is still 0.
								queryTextIdIterator = query_text_ids.iterator();
								while (queryTextIdIterator.hasNext()) {
									int query_text_id = ((Integer) queryTextIdIterator.next())
											.intValue();
									if (compareQueryText(query_text_id, charArray, strLength,
											compareUnit, executor))
										return query_text_id;
								}
							}
						}
					}
				}
			}

		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to get query text id because of IOException.");
			throw dae;
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to get query text id because can't get the db2 mode.");
			throw dae;
		} finally {
			// The pooled buffers are released after compareQueryText has finished with charArray,
			// including when a helper's DataAccessException propagates out of this method.
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to  retrieve the query text id for " + text);
		return queryTextId;
	}

	/**
	 * Returns every stored id whose first chunk matches the given hex text, for the same byte
	 * length, qualifier and hash key (0 when the hash key is null). The list is empty when nothing
	 * matches.
	 */
	private synchronized static List getQueryTextIDs(String qualifier, int length, String text,
			Integer hashKey, StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "getQueryTextIDs(String qualifier, int length, String text, Integer hashKey)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve query text id.");

		List query_text_ids = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(length), qualifier, text,
				hashKey == null ? new Integer(0) : hashKey };

		try {
			ResultSet rs = executor.executeQuery(1019, hvType, hvData);

			while (rs.next()) {
				query_text_ids.add(new Integer(rs.getInt(1)));
			}
			rs.close();

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						SQLTextManager.className,
						methodName,
						"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to retrieve query text id.");
		return query_text_ids;
	}

	/**
	 * Narrows candidate ids against one chunk of hex text using statement stmtNo. Up to ten ids go
	 * in slots 0..9 and the chunk goes in slot 10. Unused id slots hold 0.
	 */
	private synchronized static List getQueryTextIDs(List candidateTextIds, String text, int stmtNo,
			StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "getQueryTextIDsforConsolidatedQuery(PreparedStatement prepStmt, List candidate_text_ids, String text)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve the query text id for consolidated query by compare the 4k substring.");

		List queryTextIds = new ArrayList();

		Iterator iterator = candidateTextIds.iterator();
		int queryTextIdCount = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvData = new Object[11];
		// The chunk stays in slot 10 for every batch. Only the id slots are refilled.
		hvData[10] = text;

		for (int i = 0; i < 10; i++)
			hvData[i] = new Integer(0);

		try {
			// A full batch runs when an eleventh id is waiting, and that id goes into slot 0 on
			// the next pass. Any pending ids run after the loop.
			while (iterator.hasNext()) {
				if (queryTextIdCount == 0) {
					hvData[0] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;

					ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();

					for (int i = 0; i < 10; i++)
						hvData[i] = new Integer(0);
				}
			}

			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next()) {
					queryTextIds.add(new Integer(rs.getInt(1)));
				}
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare query text for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {

			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to compare query text for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to retrieve the query text id for consolidated query by compare the 4k substring.");

		return queryTextIds;
	}

	/**
	 * Reads the stored full text for statementTextId into a pooled array with one read. It reports
	 * true when the first strLength characters of the stored text equal the new text's characters.
	 * Stored characters past strLength are not examined.
	 */
	private synchronized static boolean compareQueryText(int statementTextId, char[] charArray,
			int strLength, int compareUnit, StaticSQLExecutor executor)
			throws DataAccessException {

		String methodName = "compareQueryText(int statementTextId, String text)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to compare the entire consolidated text.");

		boolean exists = false;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(statementTextId) };
		char[] existCharArray = null;

		try {
			ResultSet rs = executor.executeQuery(1008, hvType, hvData);

			rs.next();
			Clob wholeClob = rs.getClob("STMT_TEXT_LONG");
			BufferedReader br = new BufferedReader(wholeClob.getCharacterStream());

			existCharArray = CharArrayFactory.create();
			// A single read fills at most the pooled array, so the comparison relies on both
			// arrays holding at least strLength characters.
			br.read(existCharArray);
			br.close();
			rs.close();

			// exists starts true and flips on the first differing character. With strLength 0 or
			// less, the loop does not run and the result stays true.
			exists = true;
			for (int i = 0; i < strLength; i++) {
				if (charArray[i] != existCharArray[i]) {
					exists = false;
					break;
				}
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to retriev query text from text table because of JDBC error.");

			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to retriev query text from text table because of JDBC error.");

			throw dae;
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to retriev query text from text table because of IO Excepiton");
			throw dae;
		} finally {
			// The array is only returned to the pool if it was taken. A failure before create
			// leaves it null.
			if (existCharArray != null)
				CharArrayFactory.drop(existCharArray);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to compare the entire consolidated text.");
		return exists;
	}

	/**
	 * Returns {text, literals, hash}. Index 0 holds the statement with literals replaced as the
	 * parsed XML shows them. Index 1 holds the colon-separated literal values. Index 2 holds the
	 * hash from getQueryType. The statement is explained first if it has no explain time yet.
	 * Index 1 and index 2 stay null when there are no literals to consolidate.
	 */
	public static synchronized Object[] getConsolidatedQueryText(int queryNo, String schema,
			String text, int sourceType, String dynamicRules, String path, String sqlid,
			StaticSQLExecutor executor) throws OSCSQLException, ConnectionFailException,
			DataAccessException {

		String methodName = "getConsolidatedQueryText(int queryNo, String schema, String text, int sourceType, String dynamicRules, String path, String sqlid, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to retrieve xml from query table for query: " + queryNo + " schema: "
							+ schema + " text: " + text + " source type: " + sourceType
							+ " dynamic rules: " + dynamicRules + " path: " + path + " sqlid: "
							+ sqlid);

		Object[] consolidatedQuery = new Object[3];
		// Starts as the caller's text, so any query type not handled below returns it unchanged.
		consolidatedQuery[0] = text;

		try {
			// step1: explain the statement
			StringBuffer xml = new StringBuffer();
			ParaType[] hvTypeXML = new ParaType[] { ParaType.INTEGER };
			Object[] hvDataXML = new Object[] { new Integer(queryNo) };

			Clob clobObject = null;

			// A row with a non-null EXPLAIN_TIME means the statement was already explained, and
			// the explain step is skipped.
			ResultSet QTs = executor.executeQuery(1178, hvTypeXML, hvDataXML);
			Timestamp bt = null;
			if (QTs.next()) {
				bt = QTs.getTimestamp("EXPLAIN_TIME");
			}
			QTs.close();

			if (bt == null) { // not explained yet
				boolean explainSPEnabled = false;
				// The stored-procedure explain is used only when the properties registered for
				// this connection's alias hold EXPLAIN_SP_ENABLED = "Y".
				String alias = WCCConst.getDBAlias(executor.getConnection());
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
					if (conProperties.get("EXPLAIN_SP_ENABLED") != null
							&& conProperties.get("EXPLAIN_SP_ENABLED").equals("Y"))
						explainSPEnabled = true;
				}

				try {
					if (!explainSPEnabled)// not use the SP
						Explainer.explainSQL(executor.getConnection(), schema, queryNo,
								SQLCleaner.cleanForExplain(text), dynamicRules, path, sqlid,
								sourceType);
					else
						Explainer.explainByStoredProcedure(executor.getConnection(), "DB2OSCA",
								queryNo, schema, 'Y', SQLCleaner.cleanForExplain(text).replaceAll(
										"[\r\n\t]", " "));

				} catch (OSCSQLException sqle) {
					sqle.getSqlCode();
					// Only package and plan sources get a second attempt. Any other explain
					// failure is rethrown, and the outer OSCSQLException handler then wraps it in
					// a DataAccessException.
					if (sourceType != SourceType.PACKAGE.toInt().intValue()
							&& sourceType != SourceType.PLAN.toInt().intValue()) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, SQLTextManager.className, methodName,
									"fail to explain this SQL");
						throw sqle;
					} else {// package or plan: clean the text with its package info and explain again
						// cleanedSQL is rebuilt from each package row, so the last row wins. If no
						// row comes back it stays empty, and the empty text is explained.
						String cleanedSQL = "";
						ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
						Object[] hvData = new Object[] { new Integer(queryNo) };

						ResultSet rs = executor.executeQuery(1043, hvType, hvData);
						while (rs.next()) {
							String planname = rs.getString("PLANNAME");
							if (planname == null)
								planname = "";
							String collid = rs.getString("COLLID");
							if (collid == null) {
								collid = "";
							}
							String name = rs.getString("PKGNAME");
							if (name == null) {
								name = "";
							}
							String version = rs.getString("VERSION");
							if (version == null) {
								version = "";
							}
							int sectnoi = rs.getInt("SECTNOI");
							cleanedSQL = SQLCleaner.cleanForExplain(text, 0, sectnoi, name, "",
									planname, collid, version, executor.getConnection());
						}
						rs.close();
						if (!explainSPEnabled)// not use the SP
							Explainer.explainSQL(executor.getConnection(), schema, queryNo,
									cleanedSQL, dynamicRules, path, sqlid, sourceType);
						else
							Explainer.explainByStoredProcedure(executor.getConnection(), "DB2OSCA",
									queryNo, schema, 'Y', cleanedSQL.replaceAll("[\r\n\t]", " "));

					}
				}
			}

			// step2: find out whether the statement has literals to consolidate
			int queryInfo[] = getQueryType(queryNo, hvTypeXML, hvDataXML, executor);
			// queryInfo[0] is 0 when no block has a literal predicate. The original text is then
			// returned with no literals and no hash.
			if (queryInfo[0] == 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(SQLTextManager.className, methodName,
							"the statement already contains parameter markers, or there is neither literal nor parameter marker");

				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;

				return consolidatedQuery;
			}

			// The hash is recorded before the statement blocks are read, so it is returned even
			// when neither branch below applies.
			consolidatedQuery[2] = new Integer(queryInfo[1]);

			// step3: get the model from query table
			String queryTypeStr = null;
			ResultSet rs = null;
			StringBuffer otherXML = new StringBuffer();

			// Two statement blocks: the select part and the other part are read and parsed
			// separately and then spliced together.
			if (queryInfo[0] == 2)
			{
				String[] selectClause = new String[2];
				String[] otherClause = new String[2];

				// step3a: retrieve the select part
				rs = executor.executeQuery(1066, hvTypeXML, hvDataXML);
				while (rs.next()) {
					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1, (int) clobObject.length());
					xml.append(lobStr);
				}
				rs.close();

				// get all edited select clause. literals are set
				// generate "?" and consolidated literal string
				// ":"-separated
				selectClause = parseXML(xml.toString(), true);

				// step3b: retrieve the other part
				rs = executor.executeQuery(1067, hvTypeXML, hvDataXML);

				while (rs.next()) {

					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1, (int) clobObject.length());
					otherXML.append(lobStr);
				}
				rs.close();
				otherClause = parseXML(otherXML.toString(), false);

				// step3c: insert the other part after the last FINAL TABLE of the select part
				int insertPoint = selectClause[0].lastIndexOf("FINAL TABLE") + 12;
				StringBuffer complete = new StringBuffer();
				complete.append(selectClause[0].subSequence(0, insertPoint)).append("(").append(
						otherClause[0]).append(")").append(
						selectClause[0].subSequence(insertPoint, selectClause[0].length()));
				consolidatedQuery[0] = complete.toString();
				// The literal order follows the spliced text: the other part's literals come
				// first, then the select part's.
				consolidatedQuery[1] = otherClause[1] + selectClause[1];
			}

			else if (queryInfo[0] == 1) // 1: single statement block
			{
				String[] selectClause = new String[2];

				rs = executor.executeQuery(1018, hvTypeXML, hvDataXML);
				while (rs.next()) {
					queryTypeStr = rs.getString("TYPE").trim();

					// A block whose TYPE is not SELECT sets queryInfo[0] to 0. Its XML is then
					// parsed without the parenthesis trimming.
					if (queryTypeStr.compareTo("SELECT") != 0)
						queryInfo[0] = 0;

					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1, (int) clobObject.length());
					xml.append(lobStr);
				}
				rs.close();

				if (queryInfo[0] == 1)
					selectClause = parseXML(xml.toString(), true);
				else
					selectClause = parseXML(xml.toString(), false);
				consolidatedQuery[0] = selectClause[0];
				consolidatedQuery[1] = selectClause[1];
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");

			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");

			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to retrieve xml from query table for query: " + queryNo);

		return consolidatedQuery;
	}

	/**
	 * Returns {block count, hash} for a query. The count becomes 0 unless at least one row has
	 * HAS_PRED = "L". The hash folds each row's HASHKEY as hash*11 + key: keys 5 then 7 give
	 * 0*11+5 = 5, then 5*11+7 = 62. The int arithmetic wraps on overflow.
	 */
	private static int[] getQueryType(int queryNo, ParaType[] hvType, Object[] hvData,
			StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "getQueryType(int queryNo, ParaType[] hvType, Object[] hvData)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to find the query type from query table for query " + queryNo);

		int queryInfo[] = new int[2];
		queryInfo[0] = 0;
		queryInfo[1] = 0;
		int queryTypeCount = 0;
		boolean needTransform = false;

		try {

			ResultSet rs = executor.executeQuery(1065, hvType, hvData);

			while (rs.next()) {
				queryTypeCount++;

				if (rs.getString("HAS_PRED").equals("L"))
					needTransform = true;

				queryInfo[1] = queryInfo[1] * 11 + rs.getInt("HASHKEY");
			}
			rs.close();

			queryInfo[0] = queryTypeCount;
			if (!needTransform)
				queryInfo[0] = 0;

		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to get query type from query table for query " + queryNo
								+ " because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to get query type from query table for query " + queryNo
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to find the query type from query table for query " + queryNo);
		return queryInfo;
	}

	// removes the parentheses that directly follow DISTINCT inside a FUNCTION element
	private static String processDistinct(String xml) {
		// Null or empty input yields an empty string.
		if (xml == null || xml.length() == 0) {
			return "";
		}
		int start = 0;
		int len = xml.length();
		StringBuffer sb = new StringBuffer(len);
		// copy marks how much of xml is already in sb. Output so far is always sb followed by xml
		// from copy, so skipped regions are simply never copied.
		int copy = 0;
		int pos = 0;
		while (start < len) {
			pos = xml.indexOf("<FUNCTION>", start);
			if (pos == -1) {
				break;
			}
			start = pos + "<FUNCTION>".length();
			while (start < len && xml.charAt(start) == ' ') {
				start++;
			}
			// A FUNCTION element that does not start with DISTINCT is left in place. copy does not
			// advance, so its text is copied later.
			if (start >= len || !xml.startsWith("DISTINCT", start)) {
				continue;
			}
			start += "DISTINCT".length();
			while (start < len && xml.charAt(start) == ' ') {
				start++;
			}
			sb.append(xml.substring(copy, start));
			boolean flag = false;
			// Every '(' in the run right after DISTINCT is dropped, and copy resumes after them.
			// With no '(' there is nothing to match and the search moves on.
			while (start < len && xml.charAt(start) == '(') {
				start++;
				flag = true;
			}
			copy = start;
			if (!flag) {
				continue;
			}
			// num tracks FUNCTION nesting: an opening tag adds one and a closing tag subtracts
			// one. It reaches 0 at the closing tag of the DISTINCT function.
			int num = 1;
			for (; start < len; start = pos + "FUNCTION>".length()) {
				pos = xml.indexOf("FUNCTION>", start);
				if (pos == -1) {
					break;
				}
				if (pos > 0 && xml.charAt(pos - 1) == '<') {
					num++;
				}
				if (pos > 1 && xml.charAt(pos - 1) == '/' && xml.charAt(pos - 2) == '<') {
					num--;
				}
				if (num == 0) {
					// pos-3 is the character before "</FUNCTION>". Trailing spaces are skipped
					// back over, then the whole run of ')' before them is dropped. The count of
					// ')' dropped is not matched against the '(' dropped. For example,
					// "<FUNCTION>DISTINCT (C1) </FUNCTION>" becomes "<FUNCTION>DISTINCT C1
					// </FUNCTION>".
					start = pos - 3;
					while (start >= 0 && xml.charAt(start) == ' ') {
						start--;
					}
					int temp = start;
					while (start >= 0 && xml.charAt(start) == ')') {
						start--;
					}
					// Only when at least one ')' was found is the text up to it copied and copy
					// moved past the run. Otherwise the text stays to be copied later.
					if (start < temp) {
						sb.append(xml.substring(copy, start + 1));
						copy = temp + 1;
					}
					start = pos + "FUNCTION>".length();
					break;
				}
			}
		}
		sb.append(xml.substring(copy, len));
		return sb.toString();
	}

	/**
	 * Turns parsed-statement XML into {text, literals}. The text is the XML with tags removed,
	 * trimmed to the clause wanted. The literals come from the LIT VALUE attribute of each element
	 * whose content is "?", each followed by ':'.
	 */
	public synchronized static String[] parseXML(String xml, boolean selectClause) {

		String methodName = "parseXML(String xml)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to parse xml from query table.");

		String consolidatedQuery[] = new String[2];
		StringBuffer literal = new StringBuffer();
		try {
			// Any failure here leaves xml as it was, since the assignment does not happen, and
			// parsing continues.
			xml = processDistinct(xml);
		} catch (Throwable t) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(t, SQLTextManager.className, methodName,
						"Failed to clean the special DISTINCT.");
		}
		int cteExist = xml.indexOf("<CTE-DEF>WITH");
		if (cteExist != -1) {// add ( ) for cte
			String xmlCTE = null;
			// CTE definitions are joined into one parenthesized list: the first WITH becomes
			// "(WITH", later ones become "," and a ")" is added at the end.
			xmlCTE = xml.replaceFirst("<CTE-DEF>WITH", "<CTE-DEF>(WITH").replaceAll(
					"<CTE-DEF>WITH", "<CTE-DEF>,") + ")";
			// After each CTE table reference, the text up to and including the first '.' is
			// dropped, which removes the qualifier. A segment with no '.' gives indexOf -1 + 1 = 0
			// and is kept whole.
			String ctes[] = xmlCTE.split("<TAB-REF[^>]+[^<]TYPE='C'>");
			xmlCTE = ctes[0];
			int qualifierIdx = 0;
			for (int i = 1; i < ctes.length; i++) {
				qualifierIdx = ctes[i].indexOf('.') + 1;
				xmlCTE += ctes[i].substring(qualifierIdx);
			}
			xml = xmlCTE;
		}
		// Tags become spaces before &lt; and &gt; are unescaped, so a '<' in the SQL cannot be
		// taken for a tag. Runs of spaces are collapsed afterwards.
		String text = xml.replaceAll("<[^<]+[^>]>", " ").replaceAll("&lt;", "<").replaceAll("&gt;",
				">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");

		int begin;
		int end;
		// A select clause keeps what lies between the first '(' and the last ')'. Otherwise the
		// text runs from after the first space up to and including the last space.
		if (selectClause) {
			begin = text.indexOf("(") + 1;
			end = text.lastIndexOf(")");
		} else {
			begin = text.indexOf(" ") + 1;
			end = text.lastIndexOf(" ") + 1;
		}

		consolidatedQuery[0] = text.substring(begin, end);

		// get all literal values
		String literals[] = xml.split("[>][?][<]");
		for (int i = 0; i < literals.length - 1; i++) // last one is still in the XML
		{
			// 12 is the length of "<LIT VALUE='". The value runs from there to the piece's last
			// quote: "<LIT VALUE='ABC'" gives "ABC:".
			begin = literals[i].lastIndexOf("<LIT VALUE='") + 12;
			end = literals[i].lastIndexOf("'");
			// An empty value is written as a space, so a later split(":"), as in
			// consolidateLiterals, still counts the field, even at the end of the list.
			if (begin == end)
				literal.append(" :");
			else
				literal.append(literals[i].substring(begin, end).replaceAll("&apos;", "'")
						+ ":");
		}

		consolidatedQuery[1] = literal.toString();

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to parse xml from query table.");
		return consolidatedQuery;
	}

	/**
	 * Merges a new colon-separated literal list into the one stored for a query instance.
	 * Positions whose values agree keep the value, and positions that differ become "?". For
	 * example, stored "1:A" and new "1:B:" give "1:?:". When nothing is stored, nothing is
	 * updated.
	 */
	public static synchronized void consolidateLiterals(int queryInstanceId, String literals,
			StaticSQLExecutor executor) throws DataAccessException {

		String methodName = "consolidateLiteralinQueryInstance(int queryInstanceId, String literals, StaticSQLExecutor executor)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(SQLTextManager.className, methodName,
					"starts to consolidate literal values for query instance: " + queryInstanceId);

		String existingLiterals = null;
		StringBuffer consolidatedLiterals = new StringBuffer();

		String newLiteralsArray[] = null;
		String existingLiteralsArray[] = null;
		String consolidatedLiteralsArray[] = null;
		int length = 0;

		int i = 0;
		// String.split drops trailing empty strings, so "1:B:" splits into 2 fields.
		newLiteralsArray = literals.split(":");
		length = newLiteralsArray.length;
		consolidatedLiteralsArray = new String[length];

		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR };

		Object[] hvdataExsiting = new Object[] { new Integer(queryInstanceId),
				literals.replaceAll("''", "'") };

		try {
			ResultSet rs = executor.executeQuery(1024, hvTypeExisting, hvdataExsiting);

			while (rs.next()) {
				// When several rows come back, the last row's literals are used.
				existingLiterals = rs.getString(1);
			}
			rs.close();

			if (existingLiterals != null) {
				existingLiteralsArray = existingLiterals.split(":");
				// When the field counts differ, no position is merged. consolidatedLiterals stays
				// empty, and the update below writes an empty string.
				if (existingLiteralsArray.length == length) {
					for (i = 0; i < length; i++) {
						if (existingLiteralsArray[i].compareTo(newLiteralsArray[i].replaceAll(
								"''", "'")) == 0)
							consolidatedLiteralsArray[i] = existingLiteralsArray[i];
						else
							consolidatedLiteralsArray[i] = "?";

						consolidatedLiterals.append(consolidatedLiteralsArray[i] + ":");
					}
				}

				ParaType[] hvTypeConsolidate = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER };
				Object[] hvDataConsolidate = new Object[] { consolidatedLiterals.toString(),
						new Integer(queryInstanceId) };

				// The update runs whenever stored literals exist, whether or not the counts
				// matched.
				executor.executeUpdate(2020, hvTypeConsolidate, hvDataConsolidate);
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to consolidate literals for cached statement: " + queryInstanceId
								+ " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, SQLTextManager.className, methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, SQLTextManager.className, methodName,
						"fail to consolidate literals for cached statement: " + queryInstanceId
								+ " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(SQLTextManager.className, methodName,
					"succeeds to consolidate literal values for query instance: " + queryInstanceId);
	}
}
