/*
 * Stores, looks up and compares SQL statement texts in a statement text table through a
 * StaticSQLExecutor, which runs numbered statements with typed host-variable arrays. For the
 * check-monitor and check-snapshot paths, it offers a first-chunk candidate lookup, a filter that
 * runs over batches of up to ten candidate ids, a full-text CLOB comparison and an insert that
 * returns the new text id. Each of these picks a short or long statement variant at a byte length
 * of 3500. addQueryText and getQueryTextId insert or find a text keyed by UTF-8 byte length,
 * qualifier and hash key. getConsolidatedQueryText explains a query when needed and reads its node
 * XML, which parseXML turns into a parameterized text and a colon-separated literal list;
 * consolidateLiterals then merges such lists per query instance.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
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

/**
 * All state is local to each static method, and the only field is the trace class name. Callers
 * supply the executor and keep ownership of it, except in getSQLTextFromCatalog, which creates and
 * releases its own. Every public method except getQueryTextId is synchronized on the class.
 */
public class SQLTextManager {

	/**
	 * Fixed class name passed to every entry, exit and exception trace call in this class.
	 */
	private static String className = "com.ibm.db2zos.osc.dc.wcc.util.SQLTextManager";

	// compare the first 4k
	public static synchronized List getQueryTextIdsForCheckMonitor(int stmtRuntimeInfoId,
			String qualifier, StaticSQLExecutor executor, int length)
			throws DataAccessException {
		// Returns the ids of stored texts that match the runtime entry stmtRuntimeInfoId under the
		// given qualifier, as Integers in result order. The list is empty when the statement
		// returns no rows.
		String methodName = "getQueryTextIdsForCheckMonitor(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List queryTextIds = new ArrayList();
		// The host variables are the runtime id, the qualifier and the length, typed INTEGER,
		// VARCHAR, INTEGER in that order.
		ParaType SQL86564[] = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] f0 = new Object[] { new Integer(stmtRuntimeInfoId), qualifier,
				new Integer(length) };

		try {
			ResultSet rs = null;
			// A length of at most 3500 selects statement 1163, and anything longer selects 1116.
			// The same 3500 boundary chooses the short or long variant in the add, update and
			// lookup methods below.
			if (length <= 3500)
				rs = executor.executeQuery(1163, SQL86564, f0);
			else
				rs = executor.executeQuery(1116, SQL86564, f0);
			while (rs.next()) {
				queryTextIds.add(new Integer(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException sqle) {
			// JDBC errors and OSCSQLException both map to message 14010102, and a connection
			// failure maps to 14010101. Most methods in this class repeat this mapping.
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;

	}

	/**
	 * Rebuilds one statement's text from catalog rows for a collection, package and section,
	 * writing it into the caller's buffer. Each row's hex text is decoded and appended in the
	 * order the rows are returned.
	 */
	public static synchronized void getSQLTextFromCatalog(Connection con,
			String collection, String packageName, int section, StringBuffer text)
			throws DataAccessException {
		String methodName = "getSQLTextFromCatalog(String collection, String packageName, int section, StringBuffer text)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get sql text from catalog"
							+ ", COLLECTION/PACKAGE/SECTION: " + collection
							+ "/" + packageName + "/" + section);

		// The caller's buffer is emptied first, so afterwards it holds only this statement's text
		// and nothing left over from an earlier use.
		if (text.length() > 0)
			text.delete(0, text.length());

		StaticSQLExecutor executor = null;
		try {
			// This method creates its own executor instead of receiving one, so the finally block
			// must release it on every path.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType SQL1126[] = { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.INTEGER };
			Object[] f0 = new Object[] { collection, packageName,
					new Integer(section) };
			ResultSet rs = executor.executeQuery(1126, SQL1126, f0);

			// The ascii flag and the byte length are set from the first row only, and every later
			// row is decoded with them.
			boolean ascii = false;
			String firstChar = null;
			String hexText = null;
			boolean isFirst = true;
			int length = 0;
			while (rs.next()) {
				if (isFirst) {
					isFirst = false;
					// The first row is read from HEXTEXTSHORT and later rows from HEXTEXT. LENGTH
					// is parsed as a hexadecimal string, so "1F4" gives 500 bytes.
					hexText = (String) rs.getString("HEXTEXTSHORT");
					length = Integer.parseInt(rs.getString("LENGTH"), 16);
					// a text starting with a letter in EBCDIC is EBCDIC, otherwise ASCII
					firstChar = HexToEbcdic.convertChar(hexText.substring(0, 2));
					// A null conversion, or a first character outside A-Z and a-z, selects ASCII
					// decoding. For example, a first hex pair that converts to 'S' keeps EBCDIC
					// decoding.
					if ((firstChar == null)
							|| (((firstChar.charAt(0) < 'A') || (firstChar
									.charAt(0) > 'Z')) && ((firstChar.charAt(0) < 'a') || (firstChar
									.charAt(0) > 'z')))) {
						ascii = true;
					} else {
						ascii = false;
					}
				} else {
					hexText = (String) rs.getString("HEXTEXT");
				}
				// Each row's hex is cut to twice the byte length, because there are two hex digits
				// per byte. With a length of 500, a row longer than 1000 digits is truncated to
				// 1000.
				if (hexText.length() > (length * 2))
					hexText = hexText.substring(0, (int) (length * 2));
				// Both converters append to text, so the decoded rows are concatenated in result
				// order.
				if (ascii)
					HexToAscii.convert(hexText, text);
				else
					HexToEbcdic.convert(hexText, text);
			}

			rs.close();
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, className, methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve text from catalog because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve text from catalog because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			// The release is in finally, so the executor is returned even when a
			// DataAccessException is being thrown.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		} // end of finally

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"starts to get sql text from catalog, text: "
							+ text.toString());

		return;
	}

	/**
	 * Reports whether the stored text of statementTextId equals the text of the runtime entry,
	 * reading both as CLOBs and trimming them. The runtime text is read only up to the stored
	 * text's character count, so only that many leading characters take part in the comparison.
	 */
	public static synchronized boolean compareQueryTextForCheckMonitor(
			int statementTextId, int stmtRuntimeInfoId,
			StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "compareQueryTextForCheckMonitor(int statementTextId, int stmtRuntimeInfoId, int length, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entrie query text from the 16k");

		boolean exists = false;
		String existingQueryText = null;
		String newQueryText = null;

		ParaType SQL1008[] = { ParaType.INTEGER };
		Object[] f0 = new Object[] { new Integer(statementTextId) };

		ParaType SQL1120[] = { ParaType.INTEGER };
		Object[] f1 = new Object[] { new Integer(stmtRuntimeInfoId) };

		try {
			ResultSet rs_existing = executor.executeQuery(1008, SQL1008, f0);
			// A row for statementTextId must exist, because the result of next() is not checked
			// before getClob.
			rs_existing.next();
			Clob existingQueryClob = (Clob) rs_existing
					.getClob("STMT_TEXT_LONG");
			// lengthC, the stored CLOB's character count, also limits how much of the runtime CLOB
			// is read below.
			int lengthC = (int) existingQueryClob.length();
			existingQueryText = existingQueryClob.getSubString(1, lengthC)
					.trim();
			rs_existing.close();

			ResultSet rs_staging = executor.executeQuery(1120, SQL1120, f1);
			rs_staging.next();
			Clob newQueryClob = (Clob) rs_staging.getClob(1);
			newQueryText = newQueryClob.getSubString(1, lengthC).trim();
			rs_staging.close();

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder().append(
								"fail to compare the entir text of original query: ")
								.append(stmtRuntimeInfoId).append(
										" because of JDBC error.").toString());
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder().append(
								"fail to compare the entir text of original query: ")
								.append(stmtRuntimeInfoId).append(
										" because of JDBC error.").toString());
			throw dae;
		}

		// A compareTo result of 0 means the two trimmed strings are equal, so differences only in
		// leading or trailing whitespace don't count.
		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	/**
	 * Copies the runtime entry stmtRuntimeInfoId into the text table using a statement chosen by
	 * length. It returns the id from the last row of that statement's result, or 0 when there are
	 * no rows. A non-null qualifier is then written for that id with statement 2073.
	 */
	public static synchronized int addQueryTextForCheckMonitor(
			int stmtRuntimeInfoId, String qualifier,
			StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "addQueryTextForCheckMonitor(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to insert new query text.");

		int statement_text_id = 0;

		try {
			ParaType SQL1064[] = { ParaType.INTEGER };
			Object[] f0 = new Object[] { new Integer(stmtRuntimeInfoId) };
			ResultSet rs = null;
			// Same 3500 threshold: statement 1164 handles short texts and 1121 handles longer
			// ones.
			if (length <= 3500)
				rs = executor.executeQuery(1164, SQL1064, f0);
			else
				rs = executor.executeQuery(1121, SQL1064, f0);

			// When several rows come back, only the id from the last row is kept.
			while (rs.next()) {
				statement_text_id = rs.getInt(1);
			}
			rs.close();

			// A null qualifier skips the update. When no row was returned, the update is sent with
			// id 0.
			if (qualifier != null) {
				ParaType SQL2073[] = new ParaType[] { ParaType.VARCHAR,
						ParaType.INTEGER };
				Object[] f11 = new Object[] { qualifier,
						new Integer(statement_text_id) };
				executor.executeUpdate(2073, SQL2073, f11);
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to insert new query text.");

		return statement_text_id;
	}

	// compare the text in chunks of 4k, up to 10 candidate ids per query
	public static synchronized List getQueryTextIdsForCheckMonitor(
			int stmtRuntimeInfoId, List statementTextIds, int stmtNo,
			StaticSQLExecutor executor) throws DataAccessException {
		// Filters statementTextIds by running statement stmtNo on batches of candidate ids, and
		// returns every id that the runs yield, in batch order. Host variable 0 holds the runtime
		// id, and slots 1 to 10 hold up to ten candidate ids.
		String methodName = "getQueryTextIDsForCheckMonitor(int stmtRuntimeInfoId, List statementTextIds, int stmtNo, StaticSQLExecutor executor) ";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		List queryTextIds = new ArrayList();
		Iterator iterator = statementTextIds.iterator();
		int queryTextIdCount = 0;

		// All eleven host variables are integers: one runtime id plus ten candidate slots.
		ParaType hvType[] = new ParaType[11];
		Arrays.fill(hvType, ParaType.INTEGER);

		Object[] hvData = new Object[11];
		hvData[0] = new Integer(stmtRuntimeInfoId);
		// Unused candidate slots are sent as 0.
		Arrays.fill(hvData, 1, 11, new Integer(0));

		try {
			// Each pass takes one id while fewer than ten are held. The pass that finds ten held
			// runs the query, resets the count and the slots, and takes no id, so the next pass
			// starts a new batch. With 23 ids the batches are 10, 10 and 3; with exactly 10 ids,
			// the single batch runs after the loop.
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
					while (rs.next())
						queryTextIds.add(new Integer(rs.getInt(1)));
					rs.close();
					// Resetting the slots to 0 stops the ids of the previous batch from being sent
					// again with a shorter final batch.
					Arrays.fill(hvData, 1, 11, new Integer(0));
				}
			}

			// Runs the last, possibly partial batch. An empty input list never queries and returns
			// an empty list.
			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next())
					queryTextIds.add(new Integer(rs.getInt(1)));
				rs.close();
			}

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the " + (stmtNo - 1116) * 4 + "k to "
								+ (stmtNo - 1115) * 4
								+ "k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the " + (stmtNo - 1116) * 4 + "k to "
								+ (stmtNo - 1115) * 4
								+ "k of original query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		return queryTextIds;

	}

	/**
	 * Snapshot counterpart of addQueryTextForCheckMonitor. It uses statement 1166 for texts up to
	 * 3500 and 1141 above that, keeps the last returned id (0 if none), and writes a non-null
	 * qualifier with the same statement 2073.
	 */
	public static synchronized int addQueryTextForCheckSnapshot(
			int stmtRuntimeInfoId, String qualifier,
			StaticSQLExecutor executor, int length) throws DataAccessException {

		String methodName = "addQueryTextForCheckSnapshot(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to insert new query text.");

		int statement_text_id = 0;

		try {
			ParaType SQL1141[] = { ParaType.INTEGER };
			Object[] f0 = new Object[] { new Integer(stmtRuntimeInfoId) };
			ResultSet rs = null;
			if (length <= 3500)
				rs = executor.executeQuery(1166, SQL1141, f0);
			else
				rs = executor.executeQuery(1141, SQL1141, f0);

			while (rs.next()) {
				statement_text_id = rs.getInt(1);
			}
			rs.close();

			if (qualifier != null) {
				ParaType SQL2073[] = new ParaType[] { ParaType.VARCHAR,
						ParaType.INTEGER };
				Object[] f11 = new Object[] { qualifier,
						new Integer(statement_text_id) };
				executor.executeUpdate(2073, SQL2073, f11);
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert original query text into text table because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to insert new query text.");

		return statement_text_id;
	}

	/**
	 * Snapshot counterpart of the monitor comparison. Statement 1008 supplies the stored CLOB,
	 * read here by column position, and statement 1140 supplies the runtime text, which is cut to
	 * the stored length. Both are trimmed before the comparison.
	 */
	public static synchronized boolean compareQueryTextForCheckSnapshot(
			int statementTextId, int stmtRuntimeInfoId,
			StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "compareQueryTextForCheckSnapshot(int statementTextId, int stmtRuntimeInfoId, int length, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entrie query text from the 16k");

		boolean exists = false;
		String existingQueryText = null;
		String newQueryText = null;

		ParaType SQL1008[] = { ParaType.INTEGER };
		Object[] f0 = new Object[] { new Integer(statementTextId) };

		ParaType SQL1140[] = { ParaType.INTEGER };
		Object[] f1 = new Object[] { new Integer(stmtRuntimeInfoId) };

		try {
			ResultSet rs_existing = executor.executeQuery(1008, SQL1008, f0);
			// Assumes statement 1008 returns a row, because next() is not checked.
			rs_existing.next();
			Clob existingClob = (Clob) rs_existing.getClob(1);
			int lengthC = (int) existingClob.length();
			existingQueryText = existingClob.getSubString(1, lengthC).trim();
			rs_existing.close();

			ResultSet rs_staging = executor.executeQuery(1140, SQL1140, f1);
			rs_staging.next();
			Clob newClob = (Clob) rs_staging.getClob(1);
			newQueryText = newClob.getSubString(1, lengthC).trim();
			rs_staging.close();

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder().append(
								"fail to compare the entir text of original query: ")
								.append(stmtRuntimeInfoId).append(
										" because of JDBC error.").toString());
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						new StringBuilder().append(
								"fail to compare the entir text of original query: ")
								.append(stmtRuntimeInfoId).append(
										" because of JDBC error.").toString());
			throw dae;
		}

		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entrie query text from the 16k.");

		return exists;
	}

	// compare the text in chunks of 4k, up to 10 candidate ids per query
	public static synchronized List getQueryTextIDsForCheckSnapshot(
			int stmtRuntimeInfoId, List statementTextIds, int stmtNo,
			StaticSQLExecutor executor) throws DataAccessException {
		// Same batching as the monitor filter. The runtime id goes in slot 0, up to ten candidate
		// ids in slots 1 to 10, and 0 in unused slots. Statement stmtNo runs once per full batch
		// and once more for a partial remainder.
		String methodName = "getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId, List statementTextIds, int stmtNo, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		List queryTextIds = new ArrayList();
		Iterator iterator = statementTextIds.iterator();
		int queryTextIdCount = 0;

		ParaType hvType[] = new ParaType[11];
		Arrays.fill(hvType, ParaType.INTEGER);

		Object[] hvData = new Object[11];
		hvData[0] = new Integer(stmtRuntimeInfoId);
		Arrays.fill(hvData, 1, 11, new Integer(0));

		try {
			// No id is skipped: the pass that runs a full batch calls hasNext again without
			// consuming an element.
			while (iterator.hasNext()) {
				if (queryTextIdCount == 0) {
					hvData[1] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[1 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;
					ResultSet rs = executor
							.executeQuery(stmtNo, hvType, hvData);
					while (rs.next())
						queryTextIds.add(new Integer(rs.getInt(1)));
					rs.close();
					Arrays.fill(hvData, 1, 11, new Integer(0));
				}
			}

			// With an empty candidate list no query runs and the returned list is empty.
			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next())
					queryTextIds.add(new Integer(rs.getInt(1)));
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare the "
										+ "query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare the "
										+ "query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the statement runtime table.");

		return queryTextIds;

	}

	// compare the first 4k
	public static synchronized List getQueryTextIDsForCheckSnapshot(
			int stmtRuntimeInfoId, String qualifier,
			StaticSQLExecutor executor, int length) throws DataAccessException {
		// Snapshot counterpart of the first-chunk lookup. The host variables are the runtime id,
		// the qualifier and the length; the length picks statement 1165 at or below 3500, or 1136
		// above. Ids come back as Integers in result order.
		String methodName = "getQueryTextIDsForCheckSnapshot(int stmtRuntimeInfoId, String qualifier, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List queryTextIds = new ArrayList();
		ParaType SQL1136[] = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] f0 = new Object[] { new Integer(stmtRuntimeInfoId), qualifier,
				new Integer(length) };

		try {
			ResultSet rs = null;
			if (length <= 3500)
				rs = executor.executeQuery(1165, SQL1136, f0);
			else
				rs = executor.executeQuery(1136, SQL1136, f0);
			while (rs.next()) {
				queryTextIds.add(new Integer(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of original query text because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");

		return queryTextIds;
	}

	/**
	 * Replaces the text of stmtTextId with changedQuery and stores its byte length. The length
	 * decides which of the two text host variables of statement 2103 carries the text; the other
	 * one is passed as null.
	 */
	public static synchronized void updateQueryText(final int stmtTextId,
			final String changedQuery, final StaticSQLExecutor executor)
			throws DataAccessException {
		String methodName = "updateQueryText(int stmtTextId)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  update the text id: " + stmtTextId + " to "
							+ changedQuery);
		int byteLength = 0;

		try {
			// Length is measured in UTF-8 bytes, not characters: 3000 characters, of which 300
			// take two bytes each, come to 3300 bytes.
			byte[] byteArray = changedQuery.getBytes("UTF-8");
			byteLength = byteArray.length;
		} catch (UnsupportedEncodingException uee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(uee, className, methodName,
						"fail to get the byte length because not support UTF-8");
			// If UTF-8 were unavailable, the character count would be used as the length. The Java
			// platform requires UTF-8 support, so this branch is not expected to run.
			byteLength = changedQuery.length();
		}

		try {
			// short text goes to the first host variable, long text to the second
			if (byteLength <= 3500) {
				// Short case: the text goes in the first host variable and null in the second,
				// followed by the byte length and the id. A text of exactly 3500 bytes still comes
				// here, while 3501 bytes goes to the else branch.
				ParaType SQL2103[] = { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.INTEGER, ParaType.INTEGER };

				Object[] hvData = new Object[] { changedQuery, null,
						new Integer(byteLength), new Integer(stmtTextId) };

				executor.executeUpdate(2103, SQL2103, hvData);
			} else {
				ParaType SQL2103[] = { ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.INTEGER, ParaType.INTEGER };

				// Long case: the order is swapped, so the text binds to the second host variable
				// and null to the first.
				Object[] hvData = new Object[] { null, changedQuery,
						new Integer(byteLength), new Integer(stmtTextId) };

				executor.executeUpdate(2103, SQL2103, hvData);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to update the query text because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  update the text id: " + stmtTextId + " to "
							+ changedQuery);

	}

	/**
	 * Stores text with its qualifier and hash key through statement 1162 or 1023, chosen at 3500
	 * bytes. It returns the id read from that statement's result, or 0 when the result has no
	 * rows. The byte length comes from the UTF-8 hex form of the text.
	 */
	public static synchronized int addQueryText(final String text,
			final String qualifier, Integer hashKey,
			final StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "addQueryText(String text, String qualifier, Integer hashKey, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  add query text " + text);

		int queryTextId = 0;

		StringBuffer hex = null;
		char[] charArray = null;
		int lengthInByte = 0;
		try {
			// Both buffers come from pools and are handed back in finally, on success and on
			// failure alike.
			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();

			BufferedReader br = new BufferedReader(new StringReader(text));
			// One read copies the text into the pooled array. strLength is the number of
			// characters read, which is at most the array's size, so a longer text is measured
			// only up to that size.
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength, hex);
			// There are two hex digits per byte, so 7000 hex digits give 3500 bytes, the largest
			// length that still uses the short statement.
			lengthInByte = hex.length() / 2;
			// A null or zero hash key is replaced by String.hashCode of the text. getQueryTextId
			// applies the same rule, so both paths compute the same key for the same text.
			if (hashKey == null || hashKey.intValue() == 0)
				hashKey = new Integer(text.hashCode());

			if (lengthInByte <= 3500) {
				// insert the exact text length
				ParaType SQL1162[] = { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.INTEGER };

				Object[] hvData = new Object[] { text, new Integer(lengthInByte),
						qualifier, hashKey };

				// The statement is run through executeQuery and its result supplies STMT_TEXT_ID.
				// If it yields several rows, the last one wins.
				ResultSet rs = executor.executeQuery(1162, SQL1162, hvData);
				while (rs.next()) {
					queryTextId = rs.getInt("STMT_TEXT_ID");
				}
				rs.close();
			} else {
				ParaType SQL1023[] = { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.INTEGER };

				Object[] hvData = new Object[] { text, new Integer(lengthInByte),
						qualifier, hashKey };
				ResultSet rs = executor.executeQuery(1023, SQL1023, hvData);
				while (rs.next()) {
					// The long variant reads the id by column position rather than by column name.
					queryTextId = rs.getInt(1);
				}
				rs.close();
			}
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert query text into text table because of IOExcepiton");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert query text into text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to insert query text into text table because of JDBC error.");
			throw dae;
		} finally {
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  add query text " + text);

		return queryTextId;
	}

	/**
	 * Looks up a short stored text by byte length, qualifier, exact text and hash key with
	 * statement 1161. It returns the last matching id, or 0 when nothing matches. A null hash key
	 * is sent as 0.
	 */
	private static int getShortQueryTextId(final String qualifier,
			final int length, final String text, Integer hashKey,
			final StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "getShortQueryTextId()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id.");

		int query_text_id = 0;

		ParaType SQL1161[] = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] {
				new Integer(length),
				qualifier,
				text,
				hashKey == null ? new Integer(0) : hashKey };

		try {
			ResultSet rs = executor.executeQuery(1161, SQL1161, hvData);
			while (rs.next()) {
				query_text_id = rs.getInt("STMT_TEXT_ID");
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text id.");

		return query_text_id;
	}

	/**
	 * Finds the id of a stored text equal to text under qualifier and hash key, and returns 0 when
	 * there is none. Texts of at most 3500 UTF-8 bytes are matched exactly. Longer ones are
	 * matched by length plus the padded hex text in one to four chunks, or, beyond four chunks, by
	 * a character-by-character comparison with the stored CLOBs.
	 */
	public static int getQueryTextId(final String text,
			final String qualifier, Integer hashKey,
			final StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "getQueryTextId(String text, String qualifier, Integer hashKey)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  retrieve the query text id for " + text);

		int queryTextId = 0;
		int lengthInByte = 0;
		StringBuffer hex = null;
		char[] charArray = null;
		// Default chunk size in bytes. It changes to 255 only under the database check below.
		int compareUnit = 4096;

		try {
			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();

			BufferedReader br = new BufferedReader(new StringReader(text));
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength, hex);
			// Byte length of the UTF-8 form, at two hex digits per byte.
			lengthInByte = hex.length() / 2;

			// if hashKey is null, generate it
			if (hashKey == null || hashKey.intValue() == 0)
				hashKey = new Integer(text.hashCode());

			// A hash key of 0 is replaced here as well; addQueryText replaces both null and 0
			// with text.hashCode(), so both paths must agree for a lookup to find an inserted row.
			if (lengthInByte <= 3500) {
				// Short texts go straight to an exact-text lookup, with no hex padding or
				// chunking.
				queryTextId = getShortQueryTextId(qualifier, lengthInByte, text,
						hashKey, executor);
			} else {
				// need to determinte using 255 or 4k bytes as compare unit
				if (WCCConst.isRealDB2V8(executor.getConnection())) {
					if (ConnectionFactory.getDbMode(executor.getConnection()) <= 4)
						compareUnit = 255;
				}

				// pad the hex text with blanks up to the next compare unit
				if (lengthInByte < (4 * compareUnit)) {
					// Appends compareUnit - (lengthInByte % compareUnit) blank bytes as hex 20.
					// With a unit of 4096 and a length of 5000, that is 3192 blanks, giving 8192
					// bytes, exactly two units. A length that is already a multiple of the unit
					// still gets a full unit of blanks.
					for (int i = 0; i < compareUnit
							- (lengthInByte % compareUnit); ++i)
						hex.append("20");
				}
				ResultSet rs = null;
				// Each branch sends as many chunks as the length needs, each 2 * compareUnit hex
				// digits long. For example, 5000 bytes with a unit of 4096 takes the second branch
				// and sends digits 0 to 8191 and 8192 to 16383. With a 255-byte unit, any text
				// reaching here is over 3500 bytes and therefore over 4 * 255, so it always takes
				// the final full comparison.
				if (lengthInByte <= compareUnit) {
					ParaType SQL1019[] = { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.INTEGER };

					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							qualifier,
							hex.substring(0, 2 * compareUnit), hashKey };

					rs = executor.executeQuery(1019, SQL1019, hvData);
				} else if (lengthInByte <= (2 * compareUnit)) {
					ParaType SQL1193[] = { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.INTEGER };

					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							qualifier,
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hashKey };

					rs = executor.executeQuery(1193, SQL1193, hvData);
				} else if (lengthInByte <= (3 * compareUnit)) {
					ParaType SQL1194[] = { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.INTEGER };

					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							qualifier,
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hex.substring(4 * compareUnit, 6 * compareUnit),
							hashKey };

					rs = executor.executeQuery(1194, SQL1194, hvData);
				} else if (lengthInByte <= (4 * compareUnit)) {
					ParaType SQL1195[] = { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.INTEGER };

					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							qualifier,
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hex.substring(4 * compareUnit, 6 * compareUnit),
							hex.substring(6 * compareUnit, 8 * compareUnit),
							hashKey };

					rs = executor.executeQuery(1195, SQL1195, hvData);
				} else {
					// use length field and text field to compare the exact
					// text
					queryTextId = compareQueryText(charArray, hashKey.intValue(),
							lengthInByte, qualifier, executor);
				}
				// rs stays null after the full-comparison branch, so only the chunk statements set
				// the id here, and only from their first row.
				if (rs != null) {
					if (rs.next()) {
						queryTextId = rs.getInt(1);
					}
					rs.close();
				}
			}
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because of IOException.");
			throw dae;
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because can't get the db2 mode.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			DataAccessException dae = new DataAccessException(cfe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because connection failure.");
			}
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because of SQL error.");
			throw dae;
		} finally {
			// Both pooled buffers are returned even on failure. By this point compareQueryText has
			// already finished reading charArray.
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  retrieve the query text id for " + text);

		return queryTextId;
	}

	/**
	 * Runs statement stmtNo over batches of up to ten candidate ids, passing the text as an
	 * eleventh host variable, and returns every id returned across all batches, in order.
	 */
	private static synchronized List getQueryTextIDs(List candidateTextIds,
			final String text, final int stmtNo,
			final StaticSQLExecutor executor) throws DataAccessException {
		String methodName = "getQueryTextIDsforConsolidatedQuery(PreparedStatement prepStmt, List candidate_text_ids, String text)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the query text id for consolidated query by compare the 4k substring.");

		List queryTextIds = new ArrayList();
		Iterator iterator = candidateTextIds.iterator();
		int queryTextIdCount = 0;

		ParaType hvType[] = new ParaType[11];
		// Slots 0 to 9 are integer ids, and slot 10, which holds the text, is the only VARCHAR.
		// This layout differs from the check filters, where the ids start at slot 1.
		hvType[0] = hvType[1] = hvType[2] = hvType[3] = hvType[4] = hvType[5] = hvType[6] = hvType[7] = hvType[8] = hvType[9] = ParaType.INTEGER;
		hvType[10] = ParaType.VARCHAR;

		Object[] hvData = new Object[11];
		hvData[10] = text;
		for (int i = 0; i < 10; ++i) {
			hvData[i] = new Integer(0);
		}

		try {
			while (iterator.hasNext()) {
				// Same batching rule as the other filters: the pass that sees ten held ids runs
				// the query and takes no id, so 12 ids produce batches of 10 and 2.
				if (queryTextIdCount == 0) {
					hvData[0] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;
					ResultSet rs = executor
							.executeQuery(stmtNo, hvType, hvData);
					while (rs.next())
						queryTextIds.add(new Integer(rs.getInt(1)));
					rs.close();
					// The id slots are reset to 0 so that a shorter following batch does not
					// resend ids from the previous one.
					for (int i = 0; i < 10; ++i) {
						hvData[i] = new Integer(0);
					}
				}
			}

			if (queryTextIdCount != 0) {
				ResultSet rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next())
					queryTextIds.add(new Integer(rs.getInt(1)));
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare query text for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to compare query text for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the query text id for consolidated query by compare the 4k substring.");

		return queryTextIds;

	}

	// compare CLOB with a char array
	private static synchronized int compareQueryText(char[] charArray,
			int haskey, int strLength, String qualifier,
			final StaticSQLExecutor executor) throws DataAccessException {
		// Compares the pooled char array against every stored text with the same byte length,
		// qualifier and hash key, in result order. It returns the id of the first stored text
		// whose characters all match the leading characters of the array, or 0 when none does.
		String methodName = "compareQueryText(char[] charArray, int strLength, StaticSQLExecutor executor)";

		// exists is reset to true for each row and cleared at the first differing character.
		boolean exists = false;
		int stmt_text_id = 0;
		int i = 0;

		ParaType SQL1196[] = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(strLength), qualifier,
				new Integer(haskey) };

		// The pooled array is taken on the first row, reused for every later row, and returned in
		// finally only if it was taken.
		char[] existCharArray = null;

		try {
			ResultSet rs = executor.executeQuery(1196, SQL1196, hvData);
			while (rs.next()) {
				Clob wholeClob = (Clob) rs.getClob("STMT_TEXT_LONG");

				BufferedReader br = new BufferedReader(wholeClob
						.getCharacterStream());

				if (existCharArray == null)
					existCharArray = CharArrayFactory.create();
				// A single read fills the array from the stored CLOB. existLength is the number of
				// characters read, and that count, not strLength, bounds the comparison below.
				int existLength = br.read(existCharArray);
				br.close();
				exists = true;
				for (i = 0; i < existLength; ++i)
					if (charArray[i] != existCharArray[i]) {
						exists = false;
						break;
					}
				if (exists) {
					// The id is read before breaking out, so the first matching row in result
					// order wins, and later rows are not examined.
					stmt_text_id = rs.getInt("STMT_TEXT_ID");
					break;
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retriev query text from text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to retriev query text from text table because of JDBC error.");
			throw dae;
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retriev query text from text table because of IO Excepiton");
			throw dae;
		} finally {
			if (existCharArray != null)
				CharArrayFactory.drop(existCharArray);
		}

		return stmt_text_id;
	}

	// compare the CLOB of the given text id with a char array
	private static synchronized boolean compareQueryText(final int statementTextId,
			char[] charArray, int strLength, int compareUnit,
			final StaticSQLExecutor executor) throws DataAccessException {
		// Reports whether the stored text of statementTextId matches charArray in its first
		// strLength characters. The stored CLOB is read into a pooled array in one read.
		String methodName = "compareQueryText(int statementTextId, String text)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entire consolidated text.");

		boolean exists = false;
		int i = 0;

		ParaType SQL1008[] = { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(statementTextId) };

		char[] existCharArray = null;

		try {
			ResultSet rs = executor.executeQuery(1008, SQL1008, hvData);
			// Assumes statement 1008 returns a row for statementTextId, because next() is not
			// checked.
			rs.next();
			Clob wholeClob = (Clob) rs.getClob("STMT_TEXT_LONG");

			BufferedReader br = new BufferedReader(wholeClob
					.getCharacterStream());

			existCharArray = CharArrayFactory.create();
			br.read(existCharArray);
			br.close();
			// The result set is closed only after the CLOB stream has been read and closed, since
			// the stream is read through the current row.
			rs.close();
			exists = true;
			// Exactly strLength characters are compared, so a stored text whose first strLength
			// characters match counts as equal.
			for (i = 0; i < strLength; ++i)
				if (charArray[i] != existCharArray[i]) {
					exists = false;
					break;
				}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retriev query text from text table because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to retriev query text from text table because of JDBC error.");
			throw dae;
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retriev query text from text table because of IO Excepiton");
			throw dae;
		} finally {
			if (existCharArray != null)
				CharArrayFactory.drop(existCharArray);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entire consolidated text.");
		return exists;
	}

	/**
	 * Returns a three-slot array: slot 0 holds the statement text, slot 1 the literal list, and
	 * slot 2 an Integer hash. Slots 1 and 2 stay null when consolidation doesn't apply. The query
	 * is explained first when no explain time is recorded; then its node XML is read and passed to
	 * parseXML.
	 */
	public static synchronized Object[] getConsolidatedQueryText(int queryNo,
			String schema, String text, int sourceType, String dynamicRules,
			String path, String sqlid, StaticSQLExecutor executor)
			throws OSCSQLException, ConnectionFailException, DataAccessException {
		String methodName = "getConsolidatedQueryText(int queryNo, String schema, String text, int sourceType, String dynamicRules, String path, String sqlid, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve xml from query table for query: "
							+ queryNo + " schema: " + schema + " text: " + text
							+ " source type: " + sourceType
							+ " dynamic rules: " + dynamicRules + " path: "
							+ path + " sqlid: " + sqlid);

		Object[] consolidatedQuery = new Object[3];

		consolidatedQuery[0] = text;

		try {
			// explain the query if needed to get its xml document from the
			// query table
			String currentSQLID = null;
			// When SQLID switching is disabled, the current user's name replaces the caller's
			// sqlid for the explain. The same name is later used to find and copy the access plan.
			if (!DSOEConstants.ENABLE_SWTICH_SQLID) {
				currentSQLID = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(
						executor.getConnection()).getName();
				sqlid = currentSQLID;
			}

			StringBuffer xml = new StringBuffer();
			ParaType SQL1178TYPE[] = new ParaType[] { ParaType.INTEGER };
			Object queryValue[] = new Object[] { new Integer(queryNo) };
			Clob clobObject = null;

			// Statement 1178 is checked for an EXPLAIN_TIME for queryNo, and only the first row is
			// read. A null time, whether from no row or from a null column, triggers an explain.
			ResultSet QTs = executor.executeQuery(1178, SQL1178TYPE,
					queryValue);
			Timestamp bt = null;
			if (QTs.next()) {
				bt = QTs.getTimestamp("EXPLAIN_TIME");
			}
			QTs.close();

			if (bt == null) {
				boolean explainSPEnabled = false;
				String alias = WCCConst
						.getDBAlias(executor.getConnection());
				// The explain stored procedure is used only when this connection alias has
				// properties whose EXPLAIN_SP_ENABLED equals "Y". A missing alias or missing key
				// keeps the direct explain.
				if (WCCConst.connectionProperties.get(alias) != null) {
					HashMap conProperties = (HashMap) WCCConst.connectionProperties
							.get(alias);
					if (conProperties.get("EXPLAIN_SP_ENABLED") != null
							&& conProperties
									.get("EXPLAIN_SP_ENABLED").equals(
											"Y")) {
						explainSPEnabled = true;
					}
				}
				try {
					if (explainSPEnabled == false) {
						Explainer.explainSQL(executor.getConnection(),
								schema, queryNo, SQLCleaner
										.cleanForExplain(text), dynamicRules,
								path, sqlid, sourceType);
					} else {
						// Collection id for the stored-procedure explain: the fixed DB2OSCA, or
						// the current user when SQLID switching is disabled.
						String collid = "DB2OSCA";
						if (!DSOEConstants.ENABLE_SWTICH_SQLID)
							collid = currentSQLID;
						// Carriage returns, line feeds and tabs each become a blank before the
						// cleaned text is passed to the stored procedure.
						Explainer
								.explainByStoredProcedure(
										executor.getConnection(), collid,
										queryNo, schema, 'Y',
										SQLCleaner.cleanForExplain(text)
												.replaceAll("[\r\n\t]", " "));
					}
				} catch (OSCSQLException sqle) {

					sqle.getSqlCode();
					// cleanedSQL stays empty if statement 1043 returns no row. When several rows
					// come back, only the last row's clean-up is kept.
					String cleanedSQL = "";
					// for packages and plans, retry with the text cleaned by
					// the capture information
					if (sourceType == SourceType.PACKAGE.toInt().intValue()
							|| sourceType == SourceType.PLAN.toInt()
									.intValue()) {

						// Only package and plan sources are retried. Their row from statement 1043
						// supplies the plan, collection, package, version and section number, with
						// nulls turned into empty strings, for a second clean-up of the text.
						ParaType SQL1043[] = { ParaType.INTEGER };
						Object[] hvData = new Object[] { new Integer(queryNo) };
						ResultSet rs = executor.executeQuery(1043, SQL1043,
								hvData);
						while (rs.next()) {
							String planname = rs.getString("PLANNAME");
							if (planname == null) {
								planname = "";
							}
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
							cleanedSQL = SQLCleaner.cleanForExplain(text, 0,
									sectnoi, name, "", planname, collid,
									version, executor.getConnection());
						}
						rs.close();
						if (explainSPEnabled == false) {
							Explainer.explainSQL(executor.getConnection(),
									schema, queryNo, cleanedSQL, dynamicRules,
									path, sqlid, sourceType);
						} else {
							String collid = "DB2OSCA";
							if (!DSOEConstants.ENABLE_SWTICH_SQLID)
								collid = currentSQLID;
							Explainer.explainByStoredProcedure(executor
									.getConnection(), collid, queryNo, schema,
									'Y', cleanedSQL.replaceAll("[\r\n\t]", " "));
						}

					} else {
						// Other source types rethrow, and the outer catch wraps the failure as a
						// DataAccessException with message 14010102.
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className,
									methodName, "fail to explain this SQL");
						throw sqle;
					}
				}
			}

			// After the explain, the newest explain time for queryNo under the current user is
			// looked up. If one exists, the plan is copied using a list of queryNo, queryNo and
			// that time.
			if (!DSOEConstants.ENABLE_SWTICH_SQLID) {
				Timestamp explainTs = AccessPlanManager
						.getMaxExplainTime(executor.getConnection(),
								queryNo, null, currentSQLID);
				if (explainTs != null) {
					ArrayList triples = new ArrayList();
					triples.add(queryNo);
					triples.add(queryNo);
					triples.add(explainTs);
					AccessPlanManager.copyAccessPlan(
							executor.getConnection(), currentSQLID,
							triples);
				}
			}
			// check if we need to consolidate literal
			int queryInfo[] = getQueryType(queryNo, SQL1178TYPE, queryValue,
					executor);
			// queryInfo[0] is 0 when no node is flagged with a literal or parameter marker. In
			// that case the original text is returned, with slots 1 and 2 null.
			if (queryInfo[0] == 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst
							.traceOnly(
									className,
									methodName,
									"the statement already contains parameter markers, or there is neither literal nor parameter marker");
				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;
				return consolidatedQuery;
			}
			// The combined hash from getQueryType goes into slot 2 whenever consolidation
			// proceeds.
			consolidatedQuery[2] = new Integer(queryInfo[1]);
			String queryTypeStr = null;
			ResultSet rs = null;
			StringBuffer otherXML = new StringBuffer();
			// With two nodes, statements 1066 and 1067 supply the select part and the other part,
			// which are parsed in select and non-select mode. With three or more nodes neither
			// branch runs: slot 0 keeps the original text, slot 1 stays null, and slot 2 holds the
			// hash.
			if (queryInfo[0] == 2) {
				String[] selectClause = new String[2];
				String[] otherClause = new String[2];
				rs = executor.executeQuery(1066, SQL1178TYPE, queryValue);
				while (rs.next()) {
					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1,
							(int) clobObject.length());
					xml.append(lobStr);
				}
				rs.close();
				selectClause = parseXML(xml.toString(), true);
				rs = executor.executeQuery(1067, SQL1178TYPE, queryValue);
				while (rs.next()) {
					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1,
							(int) clobObject.length());
					otherXML.append(lobStr);
				}
				rs.close();
				otherClause = parseXML(otherXML.toString(), false);
				// "FINAL TABLE" is 11 characters long, so adding 12 places the insertion point one
				// character past its end. If the phrase is absent, lastIndexOf gives -1 and the
				// insertion point becomes 11.
				int insertPoint = selectClause[0].lastIndexOf("FINAL TABLE") + 12;
				StringBuffer complete = new StringBuffer();
				complete
						.append(
								selectClause[0].subSequence(0, insertPoint))
						.append("(").append(otherClause[0]).append(")").append(
								selectClause[0].subSequence(insertPoint,
										selectClause[0].length()));
				consolidatedQuery[0] = complete.toString();
				// The literal list puts the other part's literals before the select part's
				// literals, matching the order in which the two parts are concatenated here.
				consolidatedQuery[1] = new StringBuilder().append(
						otherClause[1]).append(selectClause[1]).toString();
			} else if (queryInfo[0] == 1) {
				// With one node, statement 1018 supplies it. If its TYPE is not SELECT,
				// queryInfo[0] drops to 0 and the XML is parsed in non-select mode, but slots 0
				// and 1 are still filled.
				String[] selectClause = new String[2];
				rs = executor.executeQuery(1018, SQL1178TYPE, queryValue);
				while (rs.next()) {
					queryTypeStr = rs.getString("TYPE").trim();
					if (queryTypeStr.compareTo("SELECT") != 0)
						queryInfo[0] = 0;
					clobObject = (Clob) rs.getObject("NODE_DATA");
					String lobStr = clobObject.getSubString(1,
							(int) clobObject.length());

					xml.append(lobStr);
				}
				rs.close();
				if (queryInfo[0] == 1) {
					selectClause = parseXML(xml.toString(), true);
				} else
					selectClause = parseXML(xml.toString(), false);
				consolidatedQuery[0] = selectClause[0];
				consolidatedQuery[1] = selectClause[1];
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to retrieve xml from query table for query: "
									+ queryNo);

		return consolidatedQuery;
	}

	/**
	 * Returns the node count and a combined hash for queryNo, both read from statement 1065. The
	 * count is replaced by 0 unless at least one row has HAS_PRED equal to L or P.
	 */
	private static int[] getQueryType(final int queryNo, ParaType[] hvType,
			Object[] hvData, StaticSQLExecutor executor)
			throws DataAccessException {
		String methodName = "getQueryType(int queryNo, ParaType[] hvType, Object[] hvData)";

		if (WCCConst.isTraceEnabled())
			WCCConst
					.entryTraceOnly(
							className,
							methodName,
							"starts to find the query type from query table for query "
									+ queryNo);

		int[] queryInfo = new int[2];
		queryInfo[0] = 0;
		queryInfo[1] = 0;
		int queryTypeCount = 0;
		boolean needTransform = false;
		try {
			ResultSet rs = executor.executeQuery(1065, hvType, hvData);
			while (rs.next()) {
				queryTypeCount++;
				String hasPred = rs.getString("HAS_PRED");
				if ("L".equals(hasPred) || "P".equals(hasPred)) {
					needTransform = true;
				}

				// Hashes are folded in row order as h * 11 + HASHKEY, using int arithmetic that
				// wraps on overflow. For example, keys 3 then 5 give 3 * 11 + 5 = 38.
				queryInfo[1] = queryInfo[1] * 11 + rs.getInt("HASHKEY");
			}
			rs.close();
			queryInfo[0] = queryTypeCount;
			if (!needTransform) {
				queryInfo[0] = 0;
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query type from query table for query "
								+ queryNo + " because of JDBC error.");
			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query type from query table for query "
								+ queryNo + " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst
					.exitTraceOnly(
							className,
							methodName,
							"succeeds to find the query type from query table for query "
									+ queryNo);

		return queryInfo;

	}

	/**
	 * Removes the opening parentheses that directly follow a leading DISTINCT in a FUNCTION
	 * element, together with the closing parentheses just before that element's closing tag, and
	 * copies everything else unchanged. Null or empty input gives an empty string.
	 */
	private static String processDistinct(String xml) {
		// remove the parentheses following a DISTINCT inside FUNCTION
		if (xml == null || xml.length() == 0)
			return "";
		int start = 0;
		int len = xml.length();
		StringBuffer sb = new StringBuffer(len);
		int copy = 0;
		int pos = 0;

		// copy marks how much of the input has already gone into sb, and start is the scan
		// position. Text from copy onward is appended at the end.
		while (start < len) {
			pos = xml.indexOf("<FUNCTION>", start);
			if (pos == -1)
				break;

			// see <FUNCTION> is followed by DISTINCT or not
			start = pos + "<FUNCTION>".length();
			while (start < len && xml.charAt(start) == ' ')
				++start;
			if (start >= len)
				break;

			// A FUNCTION element that doesn't start with DISTINCT is passed over with nothing
			// copied, so copy stays where it was.
			if (!xml.startsWith("DISTINCT", start))
				continue;
			start += "DISTINCT".length();
			while (start < len && xml.charAt(start) == ' ')
				++start;

			// copy to the beginning of DISTINCT
			sb.append(xml.substring(copy, start));
			// flag records whether any '(' was skipped. Several in a row, as in DISTINCT ((, are
			// all dropped by moving copy past them.
			boolean flag = false;
			while (start < len && xml.charAt(start) == '(') {
				flag = true;
				++start;
			}

			// remove the following ')' until the corresponding closing
			// "</FUNCTION>"
			copy = start;
			// With no '(' nothing was dropped and there is nothing to balance, so scanning resumes
			// at the next FUNCTION.
			if (!flag)
				continue;
			// num counts open FUNCTION tags and starts at 1 for the current one. Each opening tag
			// adds one and each closing tag subtracts one, so 0 marks the matching close.
			int num = 1;
			while (start < len) {
				// Searching for FUNCTION> without the bracket finds both opening and closing tags,
				// and the characters just before the match tell which kind it is.
				pos = xml.indexOf("FUNCTION>", start);
				if (pos == -1)
					break;

				if (pos > 0 && xml.charAt(pos - 1) == '<')
					++num;
				if (pos > 1 && xml.charAt(pos - 1) == '/' && xml.charAt(pos - 2) == '<')
					--num;
				if (num == 0) {
					// pos - 3 is the character just before the closing tag's '<'. Blanks are
					// stepped back over, then every ')' directly before them. For
					// "<FUNCTION>DISTINCT ((a)) </FUNCTION>", the result is "<FUNCTION>DISTINCT a
					// </FUNCTION>".
					start = pos - 3;
					while (start >= 0 && xml.charAt(start) == ' ')
						--start;
					int temp = start;
					while (start >= 0 && xml.charAt(start) == ')')
						--start;
					// The kept part is appended, and copy moved past the last ')', only when at
					// least one ')' was found. Otherwise that text is copied unchanged later.
					if (start < temp) {
						// copy to the first ')'
						sb.append(xml.substring(copy, start + 1));
						copy = temp + 1;
					}
					start = pos + "FUNCTION>".length();
					break;
				}
				start = pos + "FUNCTION>".length();
			}
		}

		// Appends the rest of the input after the last removed piece.
		sb.append(xml.substring(copy, len));

		return sb.toString();
	}

	/**
	 * Turns node XML into a two-element array of statement text and literal list. Tags become
	 * blanks, escaped characters are restored and runs of blanks collapse to one. The text is then
	 * cut to the part inside the outermost parentheses in select mode, or between the first and
	 * last blank otherwise. The literal list joins each LIT value, each followed by ':'.
	 */
	public static synchronized String[] parseXML(String xml, boolean selectClause) {
		String methodName = "parseXML(String xml)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to parse xml from query table.");

		String[] consolidatedQuery = new String[2];
		StringBuffer literal = new StringBuffer();

		if (xml != null) {
			// remove &quot; entities
			xml = xml.replace("&quot;", "");
		}

		// try to process special DISTINCT inside FUNCTION
		try {
			// A failure while removing the DISTINCT parentheses is traced and ignored, and xml
			// stays as it was. A null xml becomes an empty string here.
			xml = processDistinct(xml);
		} catch (Throwable t) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(t, className, methodName,
						"Failed to clean the special DISTINCT.");
		}

		// begin to process whole xml
		int cteExist = xml.indexOf("<CTE-DEF>WITH");
		// For common table expressions, the first <CTE-DEF>WITH becomes <CTE-DEF>(WITH, each later
		// one becomes <CTE-DEF>, and a ')' is appended to the whole XML. The definitions therefore
		// form one parenthesized, comma-separated list.
		if (cteExist != -1) {
			String xmlCTE = null;
			xmlCTE = xml.replaceFirst("<CTE-DEF>WITH", "<CTE-DEF>(WITH").replaceAll(
					"<CTE-DEF>WITH", "<CTE-DEF>,")
					+ ")";
			// Splitting on each TAB-REF tag with TYPE='C' removes those tags. In each later piece,
			// the text up to the first '.' is removed; a piece without a '.' gets index 0 and is
			// kept whole.
			String[] ctes = xmlCTE.split("<TAB-REF[^>]+[^<]TYPE='C'>");
			xmlCTE = ctes[0];

			// drop the qualifier of the common table references
			int qualifierIdx = 0;
			for (int i = 1; i < ctes.length; i++) {
				qualifierIdx = ctes[i].indexOf('.') + 1;
				xmlCTE += ctes[i].substring(qualifierIdx);

			}

			xml = xmlCTE;
		}
		// Tags become blanks, &lt;, &gt; and &apos; are restored, and runs of blanks collapse to
		// one, so <LIT>x</LIT> becomes " x ".
		String text = xml.replaceAll("<[^<]+[^>]>", " ").replaceAll("&lt;", "<").replaceAll(
				"&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
		int begin;
		int end;
		// In select mode the text runs from after the first '(' to before the last ')', so "X
		// (SELECT a) " yields "SELECT a". Otherwise it runs from after the first blank through the
		// last blank.
		if (selectClause) {
			begin = text.indexOf("(") + 1;
			end = text.lastIndexOf(")");
		} else {
			begin = text.indexOf(" ") + 1;
			end = text.lastIndexOf(" ") + 1;
		}
		consolidatedQuery[0] = text.substring(begin, end);

		// collect the literal values replaced by parameter markers
		String[] literals = xml.split("[>][?][<]");
		// Every piece except the last comes before a '>?<', so it ends inside the tag that carries
		// the literal. The value is taken between the last "<LIT VALUE='" (12 characters) and the
		// last quote.
		for (int i = 0; i < literals.length - 1; ++i) {
			begin = literals[i].lastIndexOf("<LIT VALUE='") + 12;
			end = literals[i].lastIndexOf("'");
			// When begin equals end the value is empty, and " :" is appended so there is still one
			// entry per marker. Otherwise the value, with &apos; restored, is followed by ':', so
			// values 5 and 7 give "5:7:".
			if (begin == end)
				literal.append(" :");
			else
				literal.append(literals[i].substring(begin, end)
						.replaceAll("&apos;", "'")).append(":");
		}

		consolidatedQuery[1] = literal.toString();

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to parse xml from query table.");

		return consolidatedQuery;
	}

	/**
	 * Merges literals, a colon-separated list, with the list already stored for queryInstanceId.
	 * Positions whose values agree keep the stored value, and positions that differ become '?'.
	 * The result is written back with statement 2020, and nothing is written when statement 1024
	 * returns no stored list.
	 */
	public static synchronized void consolidateLiterals(int queryInstanceId,
			String literals, final StaticSQLExecutor executor)
			throws DataAccessException {
		String methodName = "consolidateLiteralinQueryInstance(int queryInstanceId, String literals, StaticSQLExecutor executor)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to consolidate literal values for query instance: "
							+ queryInstanceId);

		String existingLiterals = null;
		StringBuffer consolidatedLiterals = new StringBuffer();
		// split drops trailing empty strings, so "a:b:" yields two entries, and length is that
		// count.
		String[] newLiteralsArray = literals.split(":");
		int length = newLiteralsArray.length;
		String[] existingLiteralsArray = null;
		String[] consolidatedLiteralsArray = new String[length];

		ParaType SQL1024[] = { ParaType.INTEGER, ParaType.VARCHAR };
		Object[] hvdataExsiting = new Object[] { new Integer(queryInstanceId),
				literals.replaceAll("''", "'") };
		try {
			ResultSet rs = executor.executeQuery(1024, SQL1024, hvdataExsiting);
			while (rs.next()) {
				// When several rows come back, only the last stored list is used.
				existingLiterals = rs.getString(1);
			}
			rs.close();

			if (existingLiterals != null) {
				existingLiteralsArray = existingLiterals.split(":");
				// literals that differ are replaced by '?'
				if (existingLiteralsArray.length == length) {
					// For example, stored 1:2:3: merged with new 1:5:3 gives 1:?:3:, since each
					// entry is followed by ':'.
					for (int i = 0; i < length; ++i) {
						if (existingLiteralsArray[i].compareTo(newLiteralsArray[i]
								.replaceAll("''", "'")) == 0)
							consolidatedLiteralsArray[i] = existingLiteralsArray[i];
						else
							consolidatedLiteralsArray[i] = "?";
						consolidatedLiterals
								.append(consolidatedLiteralsArray[i]).append(":");
					}
				}

				ParaType SQL2020[] = { ParaType.VARCHAR, ParaType.INTEGER };
				Object[] hvDataConsolidate = new Object[] {
						consolidatedLiterals.toString(), new Integer(queryInstanceId) };
				executor.executeUpdate(2020, SQL2020, hvDataConsolidate);
			}

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to consolidate literals for cached statement: "
								+ queryInstanceId + " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to consolidate literals for cached statement: "
								+ queryInstanceId + " because of JDBC error.");
			throw dae;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to consolidate literal values for query instance: "
							+ queryInstanceId);

		return;
	}
}
