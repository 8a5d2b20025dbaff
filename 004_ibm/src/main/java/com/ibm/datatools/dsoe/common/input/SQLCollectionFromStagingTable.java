/*
 * Turns rows from up to two staging-table result sets into SQL objects, and reads them in batches
 * only when iteration asks for more. The constructor stores the result sets, their executors and
 * platform flags taken from the connection. The iterator's hasNext pulls batches from the first
 * result set until the shared sqlList grows, then may drain the second.
 * getStatementsFromStagingTable merges rows that belong to one statement and passes each finished
 * element to createAnSQL. createAnSQL builds the attribute map, may decode hex text, and appends
 * the statement only if its text starts with a captured keyword. currentElementLastFetchFromDB
 * carries an unfinished element from one batch to the next.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.ParsePlist;
import com.ibm.datatools.dsoe.common.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.xml.sax.SAXException;

/**
 * @see SQLCollection
 *
 */
public class SQLCollectionFromStagingTable implements SQLCollection {
	final static String className = SQLCollectionFromStagingTable.class.getName();
	ArrayList<String> compEnvValues = null;
	/**
	 * Grows batch by batch and is only ever appended to; both iterators and size() read it, so it
	 * holds everything loaded so far.
	 */
	private List<SQL> sqlList = null;// list for capture staging table statements
	private ResultSet rsForStagingTable = null;
	private SQLExecutor sqlExecutor = null;
	// second staging table result set and its executor
	private ResultSet rsForStagingTable2 = null;
	private SQLExecutor sqlExecutor2 = null;
	private Connection conn;
	private ConnectionInfo coninfo;
	/**
	 * True while the first result set may still give rows; it is cleared by a null constructor
	 * argument, by a batch read that returns false, and by close().
	 */
	private boolean hasMoreRows = false;
	private boolean rs2HasMoreRows = false;
	private boolean isLUW = false;
	private boolean isZOS = false;
	private boolean isV10NFMAbove = false;
	private boolean isV11NFMAbove = false;
	private boolean isV8CM = false;
	/**
	 * Reset at the start of every batch read, so it reports only on the most recent batch.
	 */
	private boolean isPartialResult = false;

	// cached encoding per package
	private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();

	/**
	 * Set only when a batch stops at its twentieth valid statement. The next batch uses it as its
	 * starting prevSQL. It is not reset after use; only clearCurrentElementlastFetchFromDB clears
	 * it.
	 */
	private StagingTableStatementElement currentElementLastFetchFromDB = null;// the element fetched from the db in the last batch but not yet added to the SQLCollection

	// capture the following list of statement types.
	String[] stmtType4Capture = { "SELECT", "UPDATE", "INSERT", "INSERT INTO", "MERGE", "DELETE", "WITH", "VALUES", "DECLARE", "SET", "TRUNCATE", "REFRESH", "CALL" };

	/**
	 * Creates a collection over the staging table result sets
	 * 
	 * @param rs
	 *            staging table ResultSet
	 * @param sqlExecutor
	 *            for staging table
	 * @param rs2
	 *            the second staging table result set
	 * @param sqlExecutor2
	 * @param conn
	 *            the database connection you'd like to set
	 */
	public SQLCollectionFromStagingTable(ResultSet rs, SQLExecutor sqlExecutor, ResultSet rs2, SQLExecutor sqlExecutor2, Connection conn) {

		// A null result set starts with its flag false, so iterator() and hasNext never read from
		// it.
		if (rs != null) {
			this.rsForStagingTable = rs;
			this.hasMoreRows = true;
		} else {
			hasMoreRows = false;
		}
		if (Tracer.isEnabled())
			Tracer.trace(1, className, "SQLCollectionFromStagingTable( ResultSet, SQLExecutor, ResultSet, SQLExecutor, Connection )", "Staging table result set 1 has more rows? "
					+ (hasMoreRows ? "true" : "false"));
		if (sqlExecutor != null)
			this.sqlExecutor = sqlExecutor;
		if (rs2 != null) {
			this.rsForStagingTable2 = rs2;
			this.rs2HasMoreRows = true;
		} else {
			rs2HasMoreRows = false;
		}
		if (Tracer.isEnabled())
			Tracer.trace(1, className, "SQLCollectionFromStagingTable( ResultSet, SQLExecutor, ResultSet, SQLExecutor, Connection )", "Staging table result set 2 has more rows? "
					+ (rs2HasMoreRows ? "true" : "false"));
		if (sqlExecutor2 != null)
			this.sqlExecutor2 = sqlExecutor2;
		// With a null connection, every platform flag stays false, so the catalog hex-decoding
		// branch in createAnSQL is never taken.
		if (conn != null) {
			this.conn = conn;
			this.coninfo = ConnectionFactory.getConnectionInfo(conn);
			isLUW = ConnectionFactory.isDB2LUW(coninfo);
			isZOS = ConnectionFactory.isDBZOS(coninfo);
			// If one version check throws, the flags it set before failing keep their values and
			// the later ones stay false.
			try {
				isV10NFMAbove = ConnectionFactory.isV10NFMAbove(conn);
				isV11NFMAbove = ConnectionFactory.isV11NFMAbove(conn);
				isV8CM = ConnectionFactory.isV8CM(conn);
			} catch (OSCSQLException e) {
				if (Tracer.isEnabled())
					Tracer.exception(1, className, "SQLCollectionFromStagingTable( ResultSet, SQLExecutor, ResultSet, SQLExecutor, Connection )", e);
			}

		}

		// Created after the flags so that an empty list exists even when both result sets are
		// null.
		this.sqlList = new ArrayList<SQL>();
	}

	/**
	 * get the entity iterator
	 * 
	 * @return SQLIterator
	 */
	public SQLIterator iterator() {

		String methodName = "SQLIterator iterator()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");

		SQLIterator sqlItr = null;
		// When neither result set has rows, the statements already loaded are iterated directly;
		// otherwise the lazy iterator loads batches on demand.
		if (!hasMoreRows && !rs2HasMoreRows) {
			// new ResultSet is empty
			if (sqlList != null)
				sqlItr = new SQLItr(sqlList.iterator());
			else
				sqlItr = null;
		}

		else if (hasMoreRows || rs2HasMoreRows)
			sqlItr = new StagingTableRSItr();
		else if (!hasMoreRows && !rs2HasMoreRows)
			sqlItr = null;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection. sqlItr is " + ((sqlItr != null) ? "not " : "null."));
		return sqlItr;
	}

	/**
	 * Counts only the statements loaded so far, not the rows still unread in either result set;
	 * hasNext uses it to see whether a batch added anything.
	 */
	public int size() {
		int size = 0;
		if (sqlList != null)
			size = sqlList.size();
		if (Tracer.isEnabled())
			Tracer.trace(1, className, "size()", "sqlist size is " + size);
		return size;
	}

	/**
	 * Closes this <code>SQLCollection</code> and releases any system resources associated with it.
	 */
	public void close() {
		String methodName = "void close()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");

		try {
			// The first close has its own handler, so a failure there still lets the executor
			// release and the second result set's cleanup run.
			try {
				if (rsForStagingTable != null) {
					rsForStagingTable.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					InputConst.entryLogTrace(className, methodName, "Failed to do cleanup.");
			}
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
			sqlExecutor = null;
			rsForStagingTable = null;
			hasMoreRows = false;

			if (rsForStagingTable2 != null) {
				rsForStagingTable2.close();
			}
			if (sqlExecutor2 != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor2);
			}
			sqlExecutor2 = null;
			rsForStagingTable2 = null;
			rs2HasMoreRows = false;
		} catch (SQLException e) {
			e.printStackTrace();
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.entryLogTrace(className, methodName, "Failed to do cleanup.");
		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");

	}

	/**
	 * this is the returned SQLIterator object of iterator() method
	 * 
	 */
	class StagingTableRSItr implements SQLIterator {
		/**
		 * Position of the element last returned; it starts at -1, so the first next() reads
		 * element 0.
		 */
		private int index;
		/**
		 * List size after the latest batch from the first result set; hasNext compares against it
		 * to decide whether to drop the pending element.
		 */
		private int rs1Size = 0;

		/**
		 * Constructs a ResultSet SQLItr
		 * 
		 */
		StagingTableRSItr() {
			index = -1;

		}

		/**
		 * Returns <code>true</code> if the iteration has more elements. (In other words, returns <code>true</code> if <code>next</code> would return an element rather than throwing an
		 * exception.)
		 * 
		 * @return <code>true</code> if the iterator has more elements.
		 */
		public boolean hasNext() {
			// test sqlist first, then rs1, and then rs2

			boolean hasNextStmt = false;

			// If an element is already loaded past index, no database read happens.
			if ((index + 1) < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			if (!hasNextStmt) {
				// read statements from rs1 until no more rows are left or at least 1 new sql is added to sqlList
				int currentSize = size();
				int newSize = currentSize;

				// A batch can add nothing when all of its rows are merged continuation rows or
				// fail the keyword check, so reading repeats until the list grows or the first
				// result set runs out.
				while (hasMoreRows && (currentSize == newSize)) {

					hasMoreRows = getStatementsFromStagingTable(rsForStagingTable, false);

					newSize = size();
					this.rs1Size = newSize;

				}

				// Runs when the first result set is done and the latest call added nothing beyond
				// the last first-set batch. It stops the second result set's read from starting
				// with an element left over from the first.
				if (!hasMoreRows && (this.rs1Size > 0) && (newSize == this.rs1Size)) {
					// drop the element left over from the last batch of rs1 before reading rs2
					clearCurrentElementlastFetchFromDB();
				}

				// then read the second result set
				if (!hasMoreRows && (newSize - currentSize) < 20)
					while (rs2HasMoreRows) {
						// Entered only when the first set is exhausted and fewer than 20
						// statements were added in this call. For example, a final first-set batch
						// adding 7 gives 7 < 20, and the whole second set is then read in this one
						// call.
						rs2HasMoreRows = getStatementsFromStagingTable(rsForStagingTable2, true);
						newSize = size();
					}

			}
			if ((index + 1) < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			return hasNextStmt;
		}

		/**
		 * Returns the next element in the iteration. Calling this method repeatedly until the {@link #hasNext()} method returns false will return each element in the underlying collection exactly
		 * once.
		 * 
		 * @return the next element in the iteration.
		 */
		public SQL next() {
			// Does not load anything itself; it relies on a preceding hasNext() having filled
			// sqlList up to this index.
			index++;
			return sqlList.get(index);
		}

	}

	/**
	 * Forgets the pending element so that the next batch read starts a fresh statement.
	 */
	private void clearCurrentElementlastFetchFromDB() {
		if (currentElementLastFetchFromDB != null) {
			currentElementLastFetchFromDB = null;
		}
	}

	/**
	 * This method is for to get statements from staging table result set
	 * 
	 * @param rs
	 *            : one of the 2 result sets used: the primary staging table result set or the second one
	 * @param isStaticSqlFromDB2Catalog
	 *            : if it is from rs or rs2
	 * @return true (if having more rows: 20 SQLs in the last pass)/false(else)
	 */
	private boolean getStatementsFromStagingTable(ResultSet rs, boolean isStaticSqlFromDB2Catalog) {
		String methodName = "getStatementsFromStagingTable()";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the SQL objects from the result set from staging table.");

		StagingTableStatementElement currentSQL = null;
		StagingTableStatementElement prevSQL = null;
		boolean isSQLValid = false;

		// Continues the statement that ended the previous batch, so its continuation rows can
		// still be merged and it is emitted once.
		if (currentElementLastFetchFromDB != null) {
			prevSQL = currentElementLastFetchFromDB;
		}

		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		int sqlLen = -1;

		// Later set true on a text-token read failure or any SQLException during the fetch.
		isPartialResult = false;
		try {

			// One statement can span several rows. An element is only finished when a row with a
			// different key arrives or the loop ends.
			while (rs != null && rs.next()) // the rs is closed when the result is exhausted
			{

				HashMap<String, Object> sqlAttr = new HashMap<String, Object>();

				// process each statement from the FETCH.
				String vendor = rs.getString("VENDOR");
				String serverId = rs.getString("SERVER_ID");
				Timestamp tsStart = rs.getTimestamp("INTERVAL_START");
				Timestamp tsEnd = rs.getTimestamp("INTERVAL_END");
				long workloadId = rs.getLong("WORKLOAD_ID");
				String planname = rs.getString("PLANNAME");
				String collid = rs.getString("COLLID");
				String program = rs.getString("PROGRAM");

				// get contoken in the radix of 16
				String contoken = null;
				// If reading fails, contoken stays null, and such a row never matches a previous
				// element in the merge test below.
				try {
					// The stream is read to its end. A null stream gives an empty contoken.
					InputStream contokenStream = rs.getBinaryStream("CONTOKEN");
					byte[] contokenData = null;
					if (contokenStream != null) {
						contokenData = contokenStream.readAllBytes();
					}
					contoken = (contokenData == null ? "" : StringUtils.convertByteArrayToHexString(contokenData));
				} catch (IOException e) {
					if (Tracer.isEnabled())
						Tracer.trace(1, className, methodName, "Failed to convert binary data to hex string");
				}

				String version = rs.getString("VERSION");
				int sectno = rs.getInt("SECTNO");
				int stmtno = rs.getInt("STMTNO");
				short seqno = rs.getShort("SEQNO");
				String schema = rs.getString("SCHEMA");
				String stmtType = rs.getString("STMTTYPE");
				String call_type = rs.getString("CALL_TYPE");
				long sqlCalls = rs.getLong("SQL_CALLS");
				double elapsedTime = rs.getDouble("ELAPSED_TIME");
				double cpuTime = rs.getDouble("CPU_TIME");
				int getPages = (int) rs.getLong("ACCUM_LOGICAL_IO");
				Timestamp bindTS = null;
				try {
					// combine BINDTS with the microseconds from BINDMS
					bindTS = rs.getTimestamp("BINDTS");
					String tsString = bindTS.toString().substring(0, 20);
					String microSec = rs.getString("BINDMS");
					// Example: BINDMS "4321" becomes "00" + "4321" = "004321" and is appended to
					// the 20-character "yyyy-mm-dd hh:mm:ss." prefix. A BINDMS longer than six
					// characters or a null BINDTS throws, and the catch keeps whatever bindTS
					// already held.
					microSec = ("000000".substring(0, 6 - microSec.length()) + microSec); // pad to six digits
					tsString = tsString + microSec;
					bindTS = Timestamp.valueOf(tsString);
				} catch (Throwable e) {
					// keep whatever bind timestamp could be read
				}

				int queryno = rs.getInt("QUERYNO");
				String bindOwner = rs.getString("BIND_OWNER");
				String bindExplainOption = rs.getString("BIND_EXPLAIN_OPTION");

				String stmtToken = null;
				// If reading the token as a String throws, it is read again as binary and
				// hex-encoded.
				try {
					stmtToken = rs.getString("TEXT_TOKEN");
				} catch (SQLException e) {
					if (Tracer.isEnabled())
						Tracer.trace(1, className, methodName, "Failed to fetch statement text token as String.  Will try fetch using binary.");
					// fall back to fetching the statement token as binary
					try {
						InputStream textTokenStream = rs.getBinaryStream("TEXT_TOKEN");
						byte[] textTokenData = textTokenStream.readAllBytes();
						stmtToken = (textTokenData == null ? "" : StringUtils.convertByteArrayToHexString(textTokenData));
					} catch (IOException e1) {
						if (Tracer.isEnabled())
							Tracer.trace(1, className, methodName, "Failed to fetch text token as binary data");
						isPartialResult = true;
						// Leaves the row loop; the code after the loop still finishes prevSQL and
						// the method returns false, ending reads from this result set.
						break;
					}
				}

				String stmtMetadata = "";
				// Any failure while reading the metadata LOB gives empty metadata, so createAnSQL
				// then skips plist parsing.
				try {
					Clob clobObject = (Clob) rs.getObject("METADATA");

					if (clobObject != null) {

						String lobStr = clobObject.getSubString(1, (int) clobObject.length());
						stmtMetadata = lobStr;
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName, "Statement metadata: " + lobStr);
					} else
						stmtMetadata = "";
				} catch (Exception e) {
					if (InputConst.isTraceEnabled())
						InputConst.traceOnly(className, methodName, "Staging table Filter: Some exception occurs when get the statement from the STMT_TEXT LOB object.");
					stmtMetadata = "";
				}

				String stmtText = "";
				String expansionReason = "";
				String hexSqltext = "";
				char encoding = 'N';

				/*
				 * For static SQLs from DB2 catalog on zOS <V10 NFM are handled differently
				 */

				if (!(isStaticSqlFromDB2Catalog && !isLUW)) {

					// Runs for the first result set, and for the second only on LUW. Second-set
					// rows elsewhere take SQL_TEXT as a plain string on z/OS V10 NFM and above;
					// otherwise the text stays empty and createAnSQL decodes the hex text.
					try {
						Clob clobObject = (Clob) rs.getObject("SQL_TEXT");
						String lobStr = clobObject.getSubString(1, (int) clobObject.length());
						stmtText = lobStr;
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName, "Statement text: " + lobStr);
					} catch (Exception e) {
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName, "Staging table Filter: Some exception occurs when get the statement from the STMT_TEXT LOB object.");
						stmtText = "";
					}
				} else if (isZOS && isV10NFMAbove)
					stmtText = rs.getString("SQL_TEXT");

				// Read only for second-set rows on z/OS at V11 NFM or above; in every other case
				// expansionReason stays empty.
				if (isZOS && isV11NFMAbove && isStaticSqlFromDB2Catalog) {
					expansionReason = rs.getString("EXPANSION_REASON").toString();
				}

				// First row of this call with nothing pending, so it only opens a new element and
				// nothing is emitted yet.
				if (prevSQL == null) {

					hexSqltext = rs.getString("HEXSQLTEXT");
					try {
						// HEXSQLLEN is hexadecimal, so "001A" gives 26. A null or non-hex value
						// throws NumberFormatException and gives -1.
						sqlLen = Integer.parseInt(rs.getString("HEXSQLLEN"), 16);
						if (InputConst.isTraceEnabled())
							InputConst.traceOnly(className, methodName, "The length of the stmt:" + sqlLen);
					} catch (NumberFormatException e) {
						sqlLen = -1;
					}

					currentSQL = new StagingTableStatementElement(vendor, serverId, tsStart, tsEnd, workloadId, planname, collid, program, contoken, version, sectno, stmtno, seqno, schema,
							stmtType, call_type, sqlCalls, elapsedTime, cpuTime, getPages, stmtToken, stmtMetadata, stmtText, hexSqltext, sqlLen, bindTS, queryno, bindOwner,
							bindExplainOption, expansionReason);
					currentSQL.setEncoding(encoding);
					currentSQL.setHexSqltext(hexSqltext);
					prevSQL = currentSQL;
				} else {

					// further rows of the same statement only extend its hex text
					if (stmtType.equalsIgnoreCase("S") && prevSQL.getServer_id().equalsIgnoreCase(serverId) && prevSQL.getVendor().equalsIgnoreCase(vendor)
							&& prevSQL.getWorkload_id() == workloadId && (prevSQL.getInterval_start() != null ? prevSQL.getInterval_start().toString() : "").equalsIgnoreCase((tsStart != null) ? tsStart.toString() : "")
							&& (prevSQL.getInterval_end() != null ? prevSQL.getInterval_end().toString() : "").equalsIgnoreCase((tsEnd != null) ? tsEnd.toString() : "") && contoken != null && prevSQL.getContoken() != null
							&& prevSQL.getContoken().equals(contoken) && prevSQL.getStmtno() == stmtno && prevSQL.getSectno() == sectno) {

						// Only rows with STMTTYPE "S" and the same server, vendor, workload,
						// interval, contoken, statement and section numbers merge. prevSQL keeps
						// its first row's seqno, so a row with a different seqno appends its hex
						// text, and a row repeating that seqno is skipped.
						if (seqno != prevSQL.getSeqno()) {
							prevSQL.appendHexSqltext(hexSqltext);
							continue;
						}
						else
							continue;
					} else {
						// A differing key means prevSQL is complete. It is converted and possibly
						// added to sqlList before the current row opens the next element.
						isSQLValid = createAnSQL(prevSQL, isStaticSqlFromDB2Catalog);

						hexSqltext = rs.getString("HEXSQLTEXT");
						try {
							sqlLen = Integer.parseInt(rs.getString("HEXSQLLEN"), 16);
							if (InputConst.isTraceEnabled())
								InputConst.traceOnly(className, methodName, "The length of the HEX SQLTEXT: " + sqlLen);
						} catch (NumberFormatException e) {
							sqlLen = -1;
						}

						currentSQL = new StagingTableStatementElement(vendor, serverId, tsStart, tsEnd, workloadId, planname, collid, program, contoken, version, sectno, stmtno, seqno,
								schema, stmtType, call_type, sqlCalls, elapsedTime, cpuTime, getPages, stmtToken, stmtMetadata, stmtText, hexSqltext, sqlLen, bindTS, queryno, bindOwner,
								bindExplainOption, expansionReason);
						currentSQL.setEncoding(encoding);

						currentSQL.setHexSqltext(hexSqltext);
						prevSQL = currentSQL;

						// Only statements that createAnSQL actually added count toward the batch
						// limit.
						if (isSQLValid) {
							numberOfStmts++;
							// only get 20 statements maximum in a batch; the pending element is kept for the next batch
							if (numberOfStmts >= 20) {
								// The element just opened from this row is not emitted yet; it is
								// saved so the next batch continues it.
								currentElementLastFetchFromDB = prevSQL;
								break;
							}

						}
					}
				}

			}
		} catch (SQLException sqlEx) {
			// Rows read before the error are kept. The code after this handler still emits
			// prevSQL, and the method returns false.
			isPartialResult = true;
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements from catalog tables. Stop and return " + numberOfStmts
						+ " statements being collected so far. \nThe following are the table attributes:");
				sqlEx.printStackTrace();
				try {
					ResultSetMetaData md = rs.getMetaData();
					int count = md.getColumnCount();
					for (int x = 1; x <= count; x++)
						InputConst.traceOnly(className, methodName, "colname=" + md.getColumnName(x) + "; coltype=" + md.getColumnTypeName(x));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Closes both result sets and releases both executors, so neither is read again and
			// both more-rows flags become false.
			this.close();
		}
		// Exactly 20 means the loop stopped at the limit with a pending element, so more may
		// follow. Any other count means the rows ran out or reading stopped.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else {
			if (prevSQL != null) {

				// Emits the element still open when the rows ended. When the batch stopped at 20
				// this is skipped, because that element was saved instead.
				isSQLValid = createAnSQL(prevSQL, isStaticSqlFromDB2Catalog);

				if (!isSQLValid) {
					if (Tracer.isEnabled())
						Tracer.trace(0, className, methodName, "Last statement text is not added to sql list because it is not a tuneable query");

				}
			}
			hasMoreRow = false;
		}

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the result set.");

		return hasMoreRow;
	}

	/**
	 * Returns true only if the statement was appended to sqlList; a metadata parse failure or a
	 * failed keyword check returns false.
	 */
	private boolean createAnSQL(StagingTableStatementElement currentElement, boolean isStaticSqlFromDB2Catalog) {

		HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
		boolean isSQLValid = false;
		// Each value is stored under several key names, so attribute consumers expecting any of
		// those names find it.
		sqlAttr.put("VENDOR", currentElement.getVendor());
		sqlAttr.put("SERVER_ID", currentElement.getServer_id());
		sqlAttr.put("INTERVAL_START", currentElement.getInterval_start());
		sqlAttr.put("INTERVAL_END", currentElement.getInterval_end());
		sqlAttr.put("WORKLOAD_ID", currentElement.getWorkload_id());
		sqlAttr.put("PLANNAME", currentElement.getPlanname());
		sqlAttr.put("PLNAME", currentElement.getPlanname());
		sqlAttr.put("COLLID", currentElement.getCollid());
		sqlAttr.put("PROGRAM", currentElement.getProgram());
		sqlAttr.put("PKGNAME", currentElement.getProgram());
		sqlAttr.put("PROGRAM_NAME", currentElement.getProgram());
		sqlAttr.put("CONTOKEN", currentElement.getContoken());
		sqlAttr.put("VERSION", currentElement.getVersion());
		sqlAttr.put("PKGVERSION", currentElement.getVersion());
		sqlAttr.put("SECTNO", currentElement.getSectno());
		sqlAttr.put("SECTNOI", currentElement.getSectno());
		sqlAttr.put("STMTNO", currentElement.getStmtno());
		sqlAttr.put("STMTNOI", currentElement.getStmtno());
		sqlAttr.put("SEQNO", currentElement.getSeqno());
		sqlAttr.put("SCHEMA", currentElement.getSchema());
		sqlAttr.put("QUALIFIER", currentElement.getSchema());
		sqlAttr.put("PKGSCHEMA", currentElement.getSchema());
		sqlAttr.put("PRIMAUTH", currentElement.getSchema());
		sqlAttr.put("CURSQLID", currentElement.getSchema());
		sqlAttr.put("OWNER", currentElement.getSchema());
		sqlAttr.put("STMTTYPE", currentElement.getStmttype());
		sqlAttr.put("CALL_TYPE", currentElement.getCall_type());
		sqlAttr.put("SQL_TYPE", currentElement.getCall_type());
		sqlAttr.put("SQL_CALLS", currentElement.getSql_calls());
		sqlAttr.put("NUM_EXECUTIONS", currentElement.getSql_calls());
		sqlAttr.put("STAT_EXEC", currentElement.getSql_calls());
		sqlAttr.put("ELAPSED_TIME", currentElement.getElapsed_time());
		sqlAttr.put("STMT_EXEC_TIME", currentElement.getElapsed_time());
		sqlAttr.put("STAT_ELAP", currentElement.getElapsed_time());
		sqlAttr.put("ELAPSED_TIME", currentElement.getElapsed_time());
		sqlAttr.put("STMT_EXEC_TIME", currentElement.getElapsed_time());
		sqlAttr.put("STAT_ELAP", currentElement.getElapsed_time());
		sqlAttr.put("CPU_TIME", currentElement.getCpu_time());
		sqlAttr.put("TOTAL_CPU_TIME", currentElement.getCpu_time());
		sqlAttr.put("STAT_CPU", currentElement.getCpu_time());
		sqlAttr.put("ACCUM_LOGICAL_IO", currentElement.getAccum_logical_io());
		sqlAttr.put("STAT_GPAG", currentElement.getAccum_logical_io());
		sqlAttr.put("TEXT_TOKEN", currentElement.getText_token());
		sqlAttr.put("STMT_TOKEN", currentElement.getText_token());
		sqlAttr.put("STMT_TEXT", currentElement.getSql_text());
		sqlAttr.put("TEXTLENGTH", currentElement.getHexSqlLen());
		sqlAttr.put("HEXSTMT", currentElement.getHexSqltext());
		sqlAttr.put("BIND_TIME", currentElement.getBindTS());
		sqlAttr.put("BINDTIME", currentElement.getBindTS());
		sqlAttr.put("QUERYNO", currentElement.getQueryno());
		sqlAttr.put("BIND_OWNER", currentElement.getBindOwner());
		sqlAttr.put("BIND_EXPLAIN_OPTION", currentElement.getBindExplainOption());
		sqlAttr.put("EXPANSION_REASON", currentElement.getExpansionReason());

		ParsePlist mdPlist;
		// Plist properties with non-empty values are copied into the map and overwrite fixed keys
		// that have the same name.
		if (currentElement.getMetadata() == null || currentElement.getMetadata().length() <= 0) {
			// no metadata to add
		} else {
			mdPlist = new ParsePlist();
			try {
				mdPlist.initialize(currentElement.getMetadata());
			} catch (IOException e) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "createAnSQL()", "metadata=" + currentElement.getMetadata());
					Tracer.exception(1, className, "createAnSQL()", e);
				}
				// don't proceed if things went wrong.
				return false;
			} catch (SAXException e) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "createAnSQL()", "metadata=" + currentElement.getMetadata());
					Tracer.exception(1, className, "createAnSQL()", e);
				}
				// don't proceed if things went wrong.
				return false;
			} catch (Throwable t) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "createAnSQL()", "metadata=" + currentElement.getMetadata());
					Tracer.exception(1, className, "createAnSQL()", t);
				}
				// IO and SAX errors always reject the statement. Other errors are ignored only
				// when both RUN_IN_WEB_SERVER and isOTS are true; then whatever the plist holds is
				// still merged.
				if (!DSOEConstants.RUN_IN_WEB_SERVER || !DSOEConstants.isOTS)// other errors are only ignored when running as OTS in the web server
					return false;
				else if (Tracer.isEnabled())
					Tracer.trace(1, className, "createAnSQL()", "Ignore error when parsing staging table metadata column data.");
			}

			Properties compEnv = mdPlist.getCompileEnv();
			Properties runtimeMetrics = mdPlist.getRuntimeMetrics();

			if (compEnv != null) {
				Enumeration keys = compEnv.keys();
				String key = "";
				String value = null;
				while (keys.hasMoreElements()) {
					key = (String) keys.nextElement();
					value = compEnv.getProperty(key);
					if (value != null && !value.equals(""))
						sqlAttr.put(key, value);
				}
			}

			if (runtimeMetrics != null) {
				Enumeration keys = runtimeMetrics.keys();
				String key = "";
				String value = null;
				while (keys.hasMoreElements()) {
					key = (String) keys.nextElement();
					value = runtimeMetrics.getProperty(key);
					if (value != null && !value.equals(""))
						sqlAttr.put(key, value);
				}
			}
		}

		// The SQL object takes the staging text. For catalog statements on z/OS below V10 NFM that
		// text may be empty here and is replaced by decoded text below.
		SQL createdSQL = SQLManager.create(currentElement.getSql_text(), sqlAttr);

		// This branch only runs for second-set statements on z/OS below V10 NFM, where no text was
		// read from SQL_TEXT.
		if (isZOS && !isV10NFMAbove && isStaticSqlFromDB2Catalog) {
			/*
			 * Static statements from the catalog are decoded from their hex text. VE decoding is used on V8 CM and for packages whose
			 * encoding is not Unicode; otherwise the bytes are decoded as UTF-8.
			 */
			boolean useVETransformMethod = false;
			if (isV8CM)
				useVETransformMethod = true;
			else {
				char es = 'N';

				PackageEncoding pe = new PackageEncoding(currentElement.getCollid(), currentElement.getProgram(), currentElement.getVersion());
				// The encoding is looked up once per collection, program and version triple (again
				// after a failed lookup), then reused for later statements of the same package.
				if (this.encodings.containsKey(pe))
					es = this.encodings.get(pe).charAt(0);
				else {
					// With no cached entry, the package's encoding is looked up through the
					// connection; only a result other than 'N' is cached.
					es = PackageStmtDecodingUtils.getEncodingOfPackage(conn, currentElement.getCollid(), currentElement.getProgram(), currentElement.getVersion());
					if (es != 'N')
						this.encodings.put(pe, String.valueOf(es));
				}

				// Only 'U' selects UTF-8 decoding. Any other result, including 'N', uses the VE
				// decoder.
				if (es == 'U')
					useVETransformMethod = false;
				else
					useVETransformMethod = true;

			}

			// This is the HEXSQLLEN value parsed earlier. If it is -1 or 0, no hex text is taken
			// and the text from the staging row stays in place.
			int textLength = (Integer) createdSQL.getAttr("TEXTLENGTH");
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, "createAnSQL()", "\ntextLength=" + textLength);

			String temp = "";
			try {
				// With textLength 26, the 52 hex digits from offset 16 are taken, because each
				// byte is two digits.
				if (currentElement != null && textLength > 0 && currentElement.getHexSqltext() != null && currentElement.getHexSqltext().length() > 0)
					temp = currentElement.getHexSqltext().substring(16, 16 + 2 * textLength); // two hex digits per byte
			} catch (IndexOutOfBoundsException e) {
				// fall back to the length stored in the hex text itself
				try {
					// If the stored length overruns the hex string, four hex digits at offsets 8
					// to 11 give the length instead, and the text starts at offset 12. For
					// example, "001A" there gives 26 bytes and 52 digits.
					textLength = Integer.valueOf(currentElement.getHexSqltext().substring(8, 12), 16);
					temp = currentElement.getHexSqltext().substring(12, 12 + 2 * textLength);
				} catch (IndexOutOfBoundsException e1) {
					temp = "";
					textLength = 0;
				}
				// Stores the length that was actually used, or 0 when both reads failed.
				createdSQL.setAttr("TEXTLENGTH", textLength);
			}
			String decodedString = "";

			// An empty slice skips decoding, and the SQL keeps its original text.
			if (!temp.equals("")) {

				if (useVETransformMethod)
				{
					decodedString = PackageStmtDecodingUtils.decodeTheHexStringAsVE(temp);
				} else {
					byte[] byteArray = XMLUtil.hexStringToBytes(temp);

					try {
						decodedString = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
						if (Tracer.isEnabled())
							Tracer.exception(1, className, "createAnSQL()", e);
					}
				}
			}
			// Only a non-empty decoding replaces the text.
			if (decodedString != null && decodedString.length() > 0)
				createdSQL.setText(decodedString);

		}

		// The keyword test is done on upper-cased, trimmed text, so leading blanks and lower case
		// do not matter.
		String upperCaseSql = (createdSQL != null && createdSQL.getText() != null) ? createdSQL.getText().toUpperCase().trim() : "";
		if (Tracer.isEnabled())
			Tracer.trace(1, className, "createAnSQL()", "SQL statement in uppercase with leading and trailing blanks trimmed : " + upperCaseSql);
		boolean validSQL = false;
		if (!upperCaseSql.equals("")) {
			// Prefixes are tried in array order, and the first match decides. "INSERT INTO" is
			// matched by "INSERT" first, and any text starting with "SET", such as "SETX", takes
			// the SET rule.
			for (int i = 0; i < stmtType4Capture.length; i++) {
				if (upperCaseSql.startsWith(stmtType4Capture[i])) {
					// DECLARE is kept only if "CURSOR" occurs anywhere in the text. For example,
					// "DECLARE C1 CURSOR FOR SELECT ..." is added, while a DECLARE without that
					// word returns false.
					if (upperCaseSql.startsWith("DECLARE")) {
						if (upperCaseSql.contains("CURSOR")) {
							sqlList.add(createdSQL);
							isSQLValid = true;
						} else
							isSQLValid = validSQL;
						break;
					} else if (upperCaseSql.startsWith("REFRESH")) {
						if (upperCaseSql.contains("TABLE")) {
							sqlList.add(createdSQL);
							isSQLValid = true;
						} else
							isSQLValid = validSQL;
						break;

					} else if (upperCaseSql.startsWith("SET")) {
						if (upperCaseSql.contains("INTEGRITY")) {
							sqlList.add(createdSQL);
							isSQLValid = true;
						} else
							isSQLValid = validSQL;
						break;
					} else {
						// Every other captured keyword is accepted as is. REFRESH needs "TABLE"
						// and SET needs "INTEGRITY" somewhere in the text; for example, "SET
						// CURRENT SCHEMA = X" is dropped.
						sqlList.add(createdSQL);
						isSQLValid = true;
						break;
					}
				}
			}
		}

		// False also covers empty text and text matching no keyword; such statements are not
		// counted in the batch total.
		return isSQLValid;
	}

	/**
	 * True only when the most recent batch read ended early through a token read failure or an
	 * SQLException.
	 */
	public boolean isPartialResult() {

		return this.isPartialResult;
	}
}
