/*
 * Static helpers for the workload capture code: finding the catalog version and mode over a JDBC
 * connection, running queries through one shared DynamicSQLExecutor, cutting text into fixed-width
 * lines for host output, normalizing timestamps and hex literals, and writing traces both to
 * Tracer and to an optional UTF-8 log file. The executor and the connection it was made for are
 * static state. executeQuery replaces the executor when the connection changes, getCatalogMode
 * only creates one when none exists, and clearSqlExecutor releases it. The log file is written
 * only between initialSSLogFile and closeSSLogFile; outside that window, trace calls reach Tracer
 * alone.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.StringTokenizer;

/**
 * This class contains a set of common methods needed for SWObjects implementation.
 *
 */
class SWRoutine {

	/**
	 * Used as the traced class name by the catalog methods only; the other helpers pass a fixed
	 * class-name string instead.
	 */
	private static String className = SWRoutine.class.getName();

	/**
	 * This method will get the catalog version.
	 * 
	 */
	static int getCatalogVersion(java.sql.Connection con) {
		String methodName = "getCatalogVersion";

		entryTrace(SWRoutine.className, methodName);
		// Stays -1 for any DB version other than 7 through 10.
		int retValue = -1; // deciding the catalog version
		int value = ConnectionFactory.getDBVersion(con);

		// Traced before the mapping below, so the log shows the raw DB version rather than the
		// returned catalog version.
		exitTrace(SWRoutine.className, methodName, "Version is:" + value);
		if (value == 7) {
			retValue = 7;
		} else if (value == 8) {
			retValue = 8;
		} else if (value == 9) {
			retValue = 9;
		} else if (value == 10) {
			// A version 10 subsystem is reported as catalog 8 when isV10CM8 holds, else as catalog
			// 9, so callers treat it like the older catalog layout.
			if (ConnectionFactory.isV10CM8(con)) {
				retValue = 8;
			} else {
				retValue = 9;
			}
		}
		return retValue;
	}

	/**
	 * This method will get the catalog mode.
	 * 
	 * @param con
	 * @param currentVersion
	 * @return
	 */
	@SuppressWarnings("unused")
	static boolean getCatalogMode(java.sql.Connection con, int currentVersion) {
		String methodName = "getCatalogMode";
		entryTrace(SWRoutine.className, methodName);
		boolean newFunctionMode = false;
		// An existing executor is kept as it is, whatever connection it was created for; only
		// executeQuery swaps it on a connection change.
		if (sqlExecutor == null) {
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			sqlExecutorConnection = con;
		}
		// Only catalog versions 8 and 9 are probed; any other value returns false without running
		// a query.
		if (currentVersion == 8) {
			try {
				String sql = SWQueryStr.getSystcolumnsStr();

				sqlExecutor.setSQLStatement(sql);
				ResultSet rs = sqlExecutor.executeQuery();
				if (rs.next()) {
					// The first column is read as a length: a value above 18, for example 128,
					// means new function mode; 18 or less falls through to the version 10 check.
					int length = rs.getInt(1);
					if (length > 18) {
						newFunctionMode = true;
					} else {
						// otherwise a DB2 V10 subsystem still counts as new function mode
						int value = ConnectionFactory.getDBVersion(con);
						if (value == 10) {
							newFunctionMode = true;
						} else {
							newFunctionMode = false;
						}
					}
				}
				rs.close();
			} catch (Throwable ex) {
				infoLogTrace(className, methodName, ex.getMessage());
				newFunctionMode = false;
			}
		} else if (currentVersion == 9) {
			// The statement is set outside the try, so only failures from executing and reading
			// the result are caught below.
			String query = SWQueryStr.getV9ModeStr();
			sqlExecutor.setSQLStatement(query);
			try {
				ResultSet rs = sqlExecutor.executeQuery();
				if (rs.next()) {
					String version = rs.getString("VERSION").trim();
					// The trimmed VERSION value is parsed from index 7 on; a tail of 5 gives true
					// and a tail of 4 goes on to the version 10 check. A shorter or non-numeric
					// value throws and is caught as false.
					int mode = Integer.parseInt(version.substring(7));
					if (mode > 4) {
						newFunctionMode = true;
					} else {
						// otherwise a DB2 V10 subsystem still counts as new function mode
						int value = ConnectionFactory.getDBVersion(con);
						if (value == 10) {
							newFunctionMode = true;
						} else {
							newFunctionMode = false;
						}
					}
				}
				rs.close();
			} catch (Throwable ex) {
				infoLogTrace(className, methodName, ex.getMessage());
				newFunctionMode = false;
			}
		}
		String logContent = "-----catalog new function mode? :" + newFunctionMode + "\r\n";
		infoLogTrace(className, methodName, logContent);
		exitTrace(SWRoutine.className, methodName);
		return newFunctionMode;
	}

	/**
	 * Format the given string into maximum 72 columns in line.
	 * 
	 * @param inStr
	 * @return string
	 */
	static String formatCharStr(String inStr) {
		// Cuts the text into 72-character pieces, each ending in CRLF, and ignores any breaks
		// already in the text; 150 characters give lines of 72, 72 and 6. Empty input returns an
		// empty string.
		String outStr = "";
		int index;
		while (inStr.length() > 0) {
			index = Math.min(inStr.length(), 72);
			outStr = outStr + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);
		}

		return outStr;
	}

	/**
	 * Format the given string into maximum 72 columns in line.
	 * 
	 * @param inStr
	 * @return string
	 */
	static String format72ColStr(String inStr) {
		String outStr = "";
		int index;
		while (inStr.length() > 0) {
			// Splits on CRLF and wraps each non-empty line through formatCharStr, while an empty
			// line stays a single CRLF. When no CRLF remains, one is appended so that the last
			// line is processed and the loop ends. A bare LF is not treated as a break.
			index = inStr.indexOf("\r\n");
			if (index == -1) {
				inStr = inStr + "\r\n";
				continue;
			} else if (index == 0) {
				inStr = inStr.substring(2);
				outStr = outStr + "\r\n";

				continue;
			}

			outStr = outStr + SWRoutine.formatCharStr(inStr.substring(0, index));
			inStr = inStr.substring(index + 2);
		}

		return outStr;
	}

	/**
	 * Format the given string into maximum 1024 columns in line.
	 * 
	 * @param inStr
	 * @return string
	 */
	static String format1024ColStr(String inStr) {
		// Same line splitting as format72ColStr, but each line is cut at 1024 characters.
		String outStr = "";
		int index;
		while (inStr.length() > 0) {
			index = inStr.indexOf("\r\n");
			if (index == -1) {
				inStr = inStr + "\r\n";
				continue;
			} else if (index == 0) {
				inStr = inStr.substring(2);
				outStr = outStr + "\r\n";
				continue;
			}
			outStr = outStr + format1024CharInLine(inStr.substring(0, index));
			inStr = inStr.substring(index + 2);
		}

		return outStr;
	}

	/**
	 * Cuts one line into 1024-character pieces, each ending in CRLF.
	 */
	private static String format1024CharInLine(String inStr) {
		String outStr = "";
		int index;

		while (inStr.length() > 0) {
			index = Math.min(inStr.length(), 1024);
			outStr = outStr + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);

		}
		return outStr;
	}

	/**
	 * Shared by getCatalogMode and executeQuery; clearSqlExecutor releases it and sets it to null.
	 */
	private static DynamicSQLExecutor sqlExecutor;

	/**
	 * Compared by reference in executeQuery to decide whether the executor must be recreated.
	 */
	private static Connection sqlExecutorConnection;

	/**
	 * execute a query
	 * 
	 * @param connection :
	 *            the JDBC connection
	 * @param query
	 *            : the SQL query
	 * @return the ResultSet object
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	static synchronized ResultSet executeQuery(Connection connection, String query)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery";

		String logContent = "-----Execute the query:" + query;
		infoLogTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, logContent);
		// Synchronized, so the swap and the execute happen as one step across threads.
		if (sqlExecutor == null || sqlExecutorConnection != connection) {
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			sqlExecutorConnection = connection;
		}
		sqlExecutor.setSQLStatement(query);
		return sqlExecutor.executeQuery();
	}

	/**
	 * Format the timestamp.
	 * 
	 * @param inTS
	 * @return string
	 */
	static String formatTimestamp(String inTS) {

		String methodName = "formatTimestamp";

		entryTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, inTS);

		// Turns a JDBC-style value such as "Y-MM-DD hh:mm:ss.f" into "000Y-MM-DD-hh.mm.ss.f00000".
		// The input needs a '-' or a blank before the year ends, or the year substring fails.
		String outTS = inTS;

		// replace all blank to "-" and all ":" to "."
		outTS = outTS.replace(' ', '-');
		outTS = outTS.replace(':', '.');

		// split off the year and the fractional seconds to pad them
		String yearStr = outTS.substring(0, outTS.indexOf('-'));
		// The remainder keeps its leading '-', so the padded year is joined back on directly.
		outTS = outTS.substring(outTS.indexOf('-'));

		String millisecStr = outTS.substring(outTS.lastIndexOf('.') + 1);
		// The remainder keeps its trailing '.', and the fraction is re-added after padding.
		outTS = outTS.substring(0, outTS.lastIndexOf('.') + 1);

		int initYearLength = yearStr.length();
		int initMillisecStrLength = millisecStr.length();

		// These loops only pad: the year gets leading zeros up to 4 digits and the fraction gets
		// trailing zeros up to 6; longer parts are left unchanged.
		for (int i = 0; i < 4 - initYearLength; i++) {
			yearStr = "0" + yearStr;
		}

		for (int i = 0; i < 6 - initMillisecStrLength; i++) {
			millisecStr += "0";
		}

		outTS = yearStr + outTS + millisecStr;

		exitTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, outTS);

		return outTS;

	}

	/**
	 * Format the hex string.
	 * 
	 * @param inStr
	 * @return string
	 */
	@SuppressWarnings("unused")
	static String formatHexStr(String inStr) {
		String methodName = "formatHexStr";
		entryTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, inStr);
		String outStr = "";
		// Copies the first 256 characters, then adds each further piece of up to 254 characters
		// after "'||X'", which closes one hex literal and concatenates a new one. For example, 600
		// characters become 256, then 254, then 90.
		int index = Math.min(inStr.length(), 256);
		outStr = inStr.substring(0, index);
		inStr = inStr.substring(index);
		while (inStr.length() > 2) {
			outStr = outStr + "'||X'";
			index = Math.min(inStr.length(), 254);
			outStr = outStr + inStr.substring(0, index);
			inStr = inStr.substring(index);
		}
		if (inStr.length() != 0) {
			outStr = outStr + "',";
		}
		exitTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, outStr);
		return outStr;
	}

	/**
	 * Format the given string into maximum 72 columns in line, with '*' as comment mark at the beginning.
	 * 
	 * @param inStr
	 * @return string
	 */
	static String formatCommentedCharStr(String inStr) {
		String methodName = "formatCommentedCharStr";
		entryTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, inStr);
		String outStr = "";
		int index;
		while (inStr.length() > 0) {
			// 71 characters plus the leading '*' keep each line at 72 columns.
			index = Math.min(inStr.length(), 71);
			outStr = outStr + "*" + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);
		}
		exitTrace("com.ibm.db2zos.osc.dc.sw.SWRoutine", methodName, outStr);
		return outStr;
	}

	/**
	 * In host format, each input line is boxed between "**" marks inside borders of 72 asterisks.
	 * Each line is split into 68-character chunks and padded with 68 minus the chunk length in
	 * spaces, so a 10-character line gets 58 spaces and every row is 72 wide. Otherwise the whole
	 * text goes on one "--" line between dashed rules.
	 */
	static String getCommnet(String inStr, boolean hostFormat) {
		String outStr;

		if (hostFormat) {
			int index;
			outStr = "************************************************************************" + "\r\n";

			// StringTokenizer skips empty tokens, and trim removes a trailing CR, so blank lines,
			// including all-space lines, produce no rows.
			StringTokenizer st = new StringTokenizer(inStr, "\n");
			while (st.hasMoreTokens()) {
				String line = st.nextToken().trim();
				while (line.length() > 0) {

					index = Math.min(line.length(), 68);
					outStr = outStr + "**" + line.substring(0, index);

					for (int i = index + 2; i < 70; i++) {
						outStr = outStr + " ";

					}
					outStr = outStr + "**" + "\r\n";
					line = line.substring(index);
				}
			}
			outStr = outStr + "************************************************************************" + "\r\n";
			return outStr;
		}
		outStr = "-------------------------------------------" + "\r\n";
		outStr = outStr + "--" + inStr + "\r\n";
		outStr = outStr + "-------------------------------------------" + "\r\n";

		return outStr;
	}

	/**
	 * Component id passed to every Tracer call from this class.
	 */
	private static int SW_ID = 26;

	private static java.io.BufferedWriter ssWriter;

	/**
	 * Guards every write to ssWriter; cleared by closeSSLogFile.
	 */
	private static boolean fileIsOpen = false;

	static synchronized File initialSSLogFile(String fileName) {
		java.io.File file = new java.io.File(fileName);
		try {
			// FileOutputStream truncates any existing file. On IOException the stack trace is
			// printed and the File is still returned.
			ssWriter = new java.io.BufferedWriter(new java.io.OutputStreamWriter(
					new java.io.FileOutputStream(file), "UTF-8"));
			fileIsOpen = true;
			StringBuffer buffer = new StringBuffer();
			buffer.append(" ************************************************************************" + "\r\n");
			buffer.append(" **     From Query Tuner Workload Environment Capture                  **" + "\r\n");
			buffer.append(" **     Log file for generating PLI8 data                              **" + "\r\n");
			buffer.append(" ************************************************************************ " + "\r\n");
			buffer.append(">>>initialSWLogFile>>>" + Thread.currentThread().getName() + "\r\n");

			ssWriter.write(buffer.toString());
			ssWriter.flush();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	private static synchronized void ssWriteLog(String className, String methodName, String type, String message) {
		// Does nothing unless the log file is open. Each entry is flushed at once, so the file is
		// current even if the process stops.
		if (ssWriter != null && fileIsOpen) {
			String timestamp = new java.sql.Timestamp(new java.util.Date().getTime()).toString();
			StringBuffer buffer = new StringBuffer();
			String threadName = Thread.currentThread().getName();
			buffer.append("[" + threadName + "] ");

			buffer.append(" [" + timestamp + "] ");
			buffer.append(" [OSC ServiceWrokload] ");
			buffer.append(" [" + type + "] ");
			buffer.append(" [" + className + "] ");
			buffer.append(" [" + methodName + "] ");
			buffer.append(message + "\r\n");
			try {
				if (fileIsOpen) {
					ssWriter.write(buffer.toString());
					ssWriter.flush();
				}
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
	}

	static synchronized void closeSSLogFile() {
		try {
			// Only an open file is flushed and closed; afterwards ssWriteLog skips all writes
			// until the file is opened again.
			if (fileIsOpen) {
				ssWriter.flush();
				ssWriter.close();
				fileIsOpen = false;
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each trace helper below sends its message to Tracer and repeats it, tagged with a type, in
	 * the log file.
	 */
	static void entryTrace(String className, String methodName) {
		Tracer.entry(SW_ID, className, methodName, "Entry to " + methodName);
		ssWriteLog(className, methodName, "Entry", "Entry to " + methodName);
	}

	static void entryTrace(String className, String methodName, String msg) {
		Tracer.entry(SW_ID, className, methodName, "Entry to " + methodName + " >in>> " + msg);
		ssWriteLog(className, methodName, "Entry", "Entry to " + methodName + " >in>> " + msg);

	}

	static void exitTrace(String className, String methodName) {
		Tracer.exit(SW_ID, className, methodName, "Exit to " + methodName);
		ssWriteLog(className, methodName, "Exit", "Exit to " + methodName);

	}

	static void exitTrace(String className, String methodName, String msg) {
		Tracer.exit(SW_ID, className, methodName, "Exit to " + methodName + " >out>> " + msg);
		ssWriteLog(className, methodName, "Exit", "Exit to " + methodName + " >out>> " + msg);

	}

	/**
	 * The file gets the full stack trace, while Tracer gets the exception and msg as separate
	 * entries.
	 */
	static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg) {
		Tracer.exception(SW_ID, className, methodName, ex);
		Tracer.trace(SW_ID, className, methodName, msg);

		java.io.StringWriter sw = new java.io.StringWriter();
		ex.printStackTrace(new java.io.PrintWriter(sw));

		ssWriteLog(className, methodName, "Exception", sw.toString());
	}

	static void infoTrace(String className, String methodName, String msg) {
		Tracer.trace(SW_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Info", msg);
	}

	/**
	 * Behaves exactly like infoTrace.
	 */
	static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SW_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Info", msg);
	}

	static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SW_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Warning", msg);
	}

	static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SW_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Error", msg);
	}

	/**
	 * Check if dbname is in IMPDB range
	 * 
	 * @param databaseName
	 * @return
	 */
	static boolean isV9IMPDB(String databaseName) {
		// True for DSNDB04 in any case, or for a trimmed 8-character name starting with uppercase
		// "DSN" whose last five characters parse to 1 through 59999. "DSN00017" is true,
		// "DSN60000" and "DSN00000" are false, and "DSNABCDE" throws and is caught as false.
		if (databaseName == null || databaseName.trim().equals("")) {
			return false;
		}

		// handle the special case dbname "DSNDB04"
		if (databaseName.trim().equalsIgnoreCase("DSNDB04")) {
			return true;

		}

		databaseName = databaseName.trim();
		// only test the imp db which begins with "DSN" and has eight characters length
		if (!databaseName.startsWith("DSN") || databaseName.length() != 8) {
			return false;
		}

		// get the database number
		databaseName = databaseName.substring(3);
		try {
			if (Integer.valueOf(databaseName) <= 0 || Integer.valueOf(databaseName) >= 60000) {
				return false;
			} else {
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}

	}

	/**
	 * After release the field is null, so the next executeQuery or getCatalogMode creates a fresh
	 * executor.
	 */
	static synchronized void clearSqlExecutor() {
		if (sqlExecutor != null) {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			sqlExecutor = null;
		}
	}

	public static String changeIMPDbName(String ImpDbName) {

		// Replaces the first three characters with "OSC", so "DSN00017" becomes "OSC00017"; a null
		// name or one shorter than 3 characters throws.
		String tempName = ImpDbName;
		tempName = tempName.substring(3);
		tempName = "OSC" + tempName;

		return tempName;

	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	@SuppressWarnings("static-method")
	public static boolean isLogEnabled() {
		// Always false, whether or not the log file is open.
		return false;
	}

}
