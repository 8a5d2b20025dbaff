package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.memory.CharArrayFactory;
import com.ibm.datatools.dsoe.wcc.memory.StringBufferFactory;
import com.ibm.datatools.dsoe.wcc.util.UnicodeFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that look up and insert query texts in the statement text table. Lookups match on
 * UTF-8 byte length and a hash key, and texts over 2000 bytes are matched chunk by chunk or by
 * comparing the whole text.
 */
public class SQLTextManager {

	private static String className = SQLTextManager.class.getName();

	private static int utf8CharCount(char[] chars, int byteLength) {
		int bytes = 0;
		int i = 0;
		while (i < chars.length && bytes < byteLength) {
			char c = chars[i++];
			bytes += c < 0x80 ? 1 : c < 0x800 ? 2
					: (Character.isHighSurrogate(c) || Character.isLowSurrogate(c)) ? 2 : 3;
		}
		return i;
	}

	/**
	 * Get query TextId of query text from the statement_text table.
	 * 
	 * @param conn
	 * @param text
	 * @param hashKey
	 * @return the query text id, or 0 if none is found
	 * @throws DataAccessException
	 */
	public static int getQueryTextId(Connection conn, String text, int hashKey)
			throws DataAccessException {
		String methodName = "getQueryTextId(String text, String qualifier, Integer hashKey)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder(
					"starts to  retrieve the query text id for ").append(text)
					.toString());
		}

		// to run the sql
		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);

		// the retrieved query text id
		int queryTextId = 0;

		// length of the query text in utf 8 bytes
		int lengthInByte = 0;
		StringBuffer hex = null;
		char[] charArray = null;

		try {

			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();
			BufferedReader br = new BufferedReader(new StringReader(text));
			// One read fills at most charArray.length chars, so only that much of the text goes
			// into the hex and length computation. An empty text makes read return -1.
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength, hex);

			// if the hashKey is not set, get the default hashKey
			if (hashKey == 0) {
				hashKey = text.hashCode();
			}

			// hex holds two hex digits per UTF-8 byte, so halving gives the byte length. For
			// example "é" becomes "C3A9", four digits and two bytes. This byte length, not the
			// char count, picks the lookup path below.
			lengthInByte = hex.length() / 2;

			// if the query text is at most 2000 bytes
			if (lengthInByte <= 2000) {
				queryTextId = getShortQueryTextId(lengthInByte, text, hashKey,
						executor);
			}
			// if query text is more than 2000 bytes
			else {
				int compareUnit = 4096;
				// With the 255-byte unit, four units are only 1020 bytes. Every text on this path
				// is over 2000 bytes, so it skips the padding and the chunk queries and goes
				// straight to the full comparison in compareQueryText.
				if (WCCConst.isRealDB2V8(executor.getConnection())
						&& ConnectionFactory.getDbMode(executor.getConnection()) <= 4)
					compareUnit = 255;
				// pad the hex string with blanks up to the next compare unit
				if (lengthInByte < 4 * compareUnit) {
					for (int i = 0; i < compareUnit - lengthInByte % compareUnit; i++) {
						hex.append("20");
					}
				}

				List queryTextIds = new ArrayList();

				// if query text is up to four compare units in byte
				if (lengthInByte <= compareUnit) {
					System.out.println("less than 4096");
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
							ParaType.VARCHAR, ParaType.INTEGER };
					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							hex.substring(0, 2 * compareUnit), hashKey };
					executor.setSQLStatement(WCCLUWSQLs.getSQL(1019));
					ResultSet rs = executor.executeQueryPreparedStmt(hvType,
							hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
				} else if (lengthInByte <= 2 * compareUnit) {
					System.out.println("less than 8192");
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.INTEGER };
					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hashKey };
					executor.setSQLStatement(WCCLUWSQLs.getSQL(1024));
					ResultSet rs = executor.executeQueryPreparedStmt(hvType,
							hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
				} else if (lengthInByte <= 3 * compareUnit) {
					System.out.println("less than 12288");
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.INTEGER };
					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hex.substring(4 * compareUnit, 6 * compareUnit),
							hashKey };
					executor.setSQLStatement(WCCLUWSQLs.getSQL(1025));
					ResultSet rs = executor.executeQueryPreparedStmt(hvType,
							hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
				} else if (lengthInByte <= 4 * compareUnit) {
					System.out.println("less than 16384");
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.VARCHAR, ParaType.VARCHAR,
							ParaType.INTEGER };
					Object[] hvData = new Object[] {
							new Integer(lengthInByte),
							hex.substring(0, 2 * compareUnit),
							hex.substring(2 * compareUnit, 4 * compareUnit),
							hex.substring(4 * compareUnit, 6 * compareUnit),
							hex.substring(6 * compareUnit, 8 * compareUnit),
							hashKey };
					executor.setSQLStatement(WCCLUWSQLs.getSQL(1026));
					ResultSet rs = executor.executeQueryPreparedStmt(hvType,
							hvData);
					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();
				}
				// if bigger than four compare units
				else {
					// Past four units no chunk statement is used; the whole text is compared, and
					// 0 comes back when nothing matches. queryTextIds stays empty on this path, so
					// the check below keeps this result.
					System.out.println("bigger than 16k");
					queryTextId = compareQueryText(charArray, hashKey,
							lengthInByte, executor);
				}

				// When several ids match, only the first row returned is used; with no rows the id
				// stays 0.
				if (queryTextIds.size() > 0)
					queryTextId = ((Integer) queryTextIds.get(0)).intValue();
			}

		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because of IOException.");
			}

			throw dae;
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because can't get the db2 mode.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			DataAccessException dae = new DataAccessException(cfe,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because of database connection failure.");
			}

			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to get query text id because of sql exception.");
			}

			throw dae;
		} finally {
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder(
					"succeeds to  retrieve the query text id for ")
					.append(text).toString());
		}

		return queryTextId;
	}

	/**
	 * Compare the entire query text against the stored texts with the same
	 * length and hash key.
	 * 
	 * Note: This is an expensive routine. It is used when a query text is
	 * longer than four compare units.
	 * 
	 * @param charArray
	 * @param haskey
	 * @param strLength
	 * @param executor
	 * @return text ID (stmt_text_id) or 0 if no match is found.
	 * @throws DataAccessException
	 */
	protected static synchronized int compareQueryText(char[] charArray,
			int haskey, int strLength, DynamicSQLExecutor executor)
			throws DataAccessException {
		String methodName = "compareQueryText(char[] charArray, int strLength, StaticSQLExecutor executor)";

		// Runs statement 1027 for the rows with the given length and hash key and compares each
		// stored CLOB text with charArray. It returns the id of the first row whose characters
		// covering the first strLength UTF-8 bytes all match. Being static synchronized, it holds
		// the class lock, so it never runs alongside the other synchronized methods here.
		boolean exists = false;
		int stmt_text_id = 0;

		ParaType[] hv_types = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER };
		Object[] hv_data = new Object[] { new Integer(strLength), haskey };
		char[] existCharArray = null;

		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1027));
			ResultSet rs = executor.executeQueryPreparedStmt(hv_types, hv_data);

			while (rs.next()) {
				Clob wholeClob = rs.getClob("STMT_TEXT_LONG");
				System.out.println(new StringBuilder("wholeClob ").append(
						wholeClob).toString());

				BufferedReader br = new BufferedReader(wholeClob
						.getCharacterStream());
				existCharArray = CharArrayFactory.create();
				br.read(existCharArray);
				br.close();

				exists = true;

				// strLength is a UTF-8 byte length; only the characters making up those bytes are
				// compared, and characters after them in either array do not affect the result.
				for (int i = 0, n = utf8CharCount(charArray, strLength); i < n; i++) {
					if (charArray[i] != existCharArray[i]) {
						exists = false;
						break;
					}
				}
				// The first matching row wins; later rows are not read.
				if (exists) {
					System.out.print("staement exists");
					stmt_text_id = rs.getInt("STMT_TEXT_ID");
					break;
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of JDBC error.");
			}

			throw dae;
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of IO Excepiton");
			}

			throw dae;
		} finally {
			if (existCharArray != null)
				CharArrayFactory.drop(existCharArray);
		}

		return stmt_text_id;
	}

	/**
	 * Compare the entire query text with the stored text of the given
	 * statement text id.
	 * 
	 * Note: This is an expensive routine.
	 * 
	 * @param statementTextId
	 * @param charArray
	 * @param strLength
	 * @param executor
	 * @return true if the first strLength characters match, or false.
	 * @throws DataAccessException
	 */
	protected static synchronized boolean compareQueryText(
			int statementTextId, char[] charArray, int strLength,
			DynamicSQLExecutor executor) throws DataAccessException {
		String methodName = "compareQueryText(int statementTextId, String text)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entire consolidated text.");
		}

		boolean exists = false;

		ParaType[] hv_types = new ParaType[] { ParaType.INTEGER };
		Object[] hv_data = new Object[] { new Integer(statementTextId) };
		ResultSet rs = null;
		char[] existCharArray = null;

		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1023));
			rs = executor.executeQueryPreparedStmt(hv_types, hv_data);
			// When the id has no row, getClob after the failed next() raises SQLException. The
			// caller then gets DataAccessException, not false.
			rs.next();
			Clob wholeClob = rs.getClob("STMT_TEXT_LONG");
			BufferedReader br = new BufferedReader(wholeClob
					.getCharacterStream());
			existCharArray = CharArrayFactory.create();
			br.read(existCharArray);
			br.close();
			rs.close();

			// Preliminary
			exists = true;

			// Only the first strLength characters are compared; strLength must not exceed either
			// array's size.
			for (int i = 0; i < strLength; i++) {
				if (charArray[i] != existCharArray[i]) {
					exists = false;
					break;
				}
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of JDBC error.");
			}

			throw dae;
		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to retriev query text from text table because of IO Excepiton");
			}

			throw dae;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
				}
			}
			if (existCharArray != null)
				CharArrayFactory.drop(existCharArray);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entire consolidated text.");
		}

		return exists;
	}

	/**
	 * Run the given statement for the candidate text ids, ten ids at a time,
	 * and collect the matching query text ids.
	 * 
	 * @param candidateTextIds
	 * @param text
	 * @param stmtNo
	 * @param executor
	 * @return the matching query text ids
	 * @throws DataAccessException
	 */
	protected static synchronized List getQueryTextIDs(List candidateTextIds,
			String text, int stmtNo, DynamicSQLExecutor executor)
			throws DataAccessException {
		String methodName = "getQueryTextIDsforConsolidatedQuery(PreparedStatement prepStmt, List candidate_text_ids, String text)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the query text id for consolidated query by compare the 4k substring.");
		}

		// result list of matching query text IDs
		List queryTextIds = new ArrayList();

		// counter to count the number of candidate text id used in this query
		// circle
		int queryTextIdCount = 0;

		// iterator for the list of candidate text ID
		Iterator iterator = candidateTextIds.iterator();

		// Ten INTEGER id slots come first and the text last; statement stmtNo must declare its
		// parameters in this order. Unused slots carry 0.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.VARCHAR };

		Object[] hvData = new Object[11];
		hvData[10] = text;

		for (int i = 0; i < 10; i++) {
			hvData[i] = new Integer(0);
		}

		// Fills up to ten ids per batch. 23 candidates give batches of 10, 10 and 3, the last
		// padded with seven zeros. Exactly 10 candidates give one batch, run after the loop. An
		// empty list runs no query and returns an empty list.
		try {
			// while there are more candidate ids
			while (iterator.hasNext()) {
				// if it's the first one
				if (queryTextIdCount == 0) {
					hvData[0] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					// Reached only when a batch holds ten ids and another id is waiting. This pass
					// consumes no id, so that id is taken on the next pass and none is skipped.
					queryTextIdCount = 0;

					executor.setSQLStatement(WCCLUWSQLs.getSQL(stmtNo));
					ResultSet rs = executor.executeQueryPreparedStmt(hvType,
							hvData);

					while (rs.next()) {
						queryTextIds.add(new Integer(rs.getInt(1)));
					}
					rs.close();

					// empty the parameter array used in the sql
					for (int i = 0; i < 10; i++) {
						// Zeroing keeps a shorter final batch from resending ids of the previous
						// batch.
						hvData[i] = new Integer(0);
					}
				}
			}

			// Sends the batch left over when the iterator ran out, whether partial or full.
			if (queryTextIdCount != 0) {
				executor.setSQLStatement(WCCLUWSQLs.getSQL(stmtNo));
				ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);

				while (rs.next()) {
					queryTextIds.add(new Integer(rs.getInt(1)));
				}

				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query text because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			// the database connection is not valid, and throws this exception.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare query text because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst
					.exitTraceOnly(className, methodName,
							"succeeds to retrieve the query text id for consolidated query by compare the 4k substring.");
		}

		return queryTextIds;
	}

	/*
	 * Retrieve the ids of the query texts with the given length, text and hash
	 * key. If no hash key is given, the hash code of the text is used.
	 */
	protected static synchronized List getQueryTextIDs(int length, String text,
			Integer hashKey, DynamicSQLExecutor executor)
			throws DataAccessException {
		String methodName = "getQueryTextIDs(String qualifier, int length, String text, Integer hashKey)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id.");
		}

		// query text IDs for queries with same length and same text
		List query_text_ids = new ArrayList();
		// Only a null hash key is replaced by text.hashCode(); 0 is sent as is, unlike in
		// getQueryTextId. The values go as length, text, hash key, the order statement 1019 takes.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(length), text,
				(hashKey == null ? (text.hashCode()) : hashKey) };

		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1019));
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next()) {
				query_text_ids.add(new Integer(rs.getInt(1)));
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text id.");
		}

		return query_text_ids;
	}

	protected static int getShortQueryTextId(int length, String text,
			Integer hashKey, DynamicSQLExecutor executor)
			throws DataAccessException {
		// Looks up a text of at most 2000 bytes with statement 1018 by byte length, text and hash
		// key, and returns its STMT_TEXT_ID, or 0 when no row matches. If several rows match, the
		// last one read wins. A null hash key falls back to text.hashCode().
		String methodName = "getShortQueryTextId()";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id.");
		}

		// query text ID for the query with same length and same text
		int query_text_id = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(length), text,
				(hashKey == null ? (text.hashCode()) : hashKey) };

		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1018));
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next()) {
				query_text_id = rs.getInt("STMT_TEXT_ID");
			}
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"fail to compare the first 4k of query text for consolidating literals because of JDBC error.");
			}

			throw dae;
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text id.");
		}

		return query_text_id;
	}

	/**
	 * Add the query text into stmt_text table.
	 * 
	 * @param conn
	 * @param text
	 * @param hashkey
	 * @return the id of the inserted query text
	 * @throws DataAccessException
	 */
	public static synchronized int addQueryText(Connection conn, String text,
			int hashkey) throws DataAccessException {
		String methodName = "addQueryText(Connection conn, String text, int hashkey)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					new StringBuilder("Start to add query text ")
							.append(text).toString());
		}

		// the query text id for the query text inserted into stmt_text table
		int queryTextId = 0;

		// query text string in hex format
		StringBuffer hex = null;

		// query text in char array
		char[] charArray = null;

		int lengthInByte = 0;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);

		try {
			// gets the character array
			charArray = CharArrayFactory.create();
			hex = StringBufferFactory.create();
			BufferedReader br = new BufferedReader(new StringReader(text));
			int strLength = br.read(charArray);
			br.close();

			UnicodeFormatter.getHexStringInUTF8(charArray, strLength, hex);

			lengthInByte = hex.length() / 2;

			ParaType[] hvType = null;
			Object[] hvData = null;

			// Same default as getQueryTextId, so a text stored here with key 0 is found there with
			// key 0.
			if (hashkey == 0) {
				hashkey = text.hashCode();
			}
			// inserts the query text into the table, using the short text
			// insertion for texts of at most 2000 bytes and the long text
			// insertion otherwise
			if (lengthInByte <= 2000) {
				// Both branches bind the same three values in the same order; only the statement
				// differs.
				hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.INTEGER };
				hvData = new Object[] { text, new Integer(lengthInByte),
						hashkey };
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1002));
			} else {
				hvType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER,
						ParaType.INTEGER };
				hvData = new Object[] { text, new Integer(lengthInByte),
						hashkey };
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1003));
			}

			// The id of the inserted text is read from the returned rows. The last row wins, and 0
			// stays when none come back.
			ResultSet rs2 = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			while (rs2.next()) {
				queryTextId = rs2.getInt(1);
			}

			rs2.close();

		} catch (IOException ioe) {
			DataAccessException dae = new DataAccessException(ioe,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(dae, className, methodName,
								"Failed to insert query text into text table because of IOExcepiton");
			}

			throw dae;
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"Failed to insert query text into text table because of JDBC error.");
			}

			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"There is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));

			if (WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionTraceOnly(
								dae,
								className,
								methodName,
								"Failed to insert query text into text table because of JDBC error.");
			}

			throw dae;
		} finally {
			CharArrayFactory.drop(charArray);
			StringBufferFactory.drop(hex);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder("Succeeded to add query text ").append(
							text).toString());
		}

		return queryTextId;
	}
}
