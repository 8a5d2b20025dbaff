package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Static helpers for catalog version and mode detection, z/OS text formatting and trace logging.
 * Every trace call goes to Tracer and also to the separate log file, but only while that file is
 * open.
 */
class SSRoutine {

	/**
	 * Return the catalog version which is same as SQL statement process
	 * 
	 * @param con
	 * @return current db version, -1 if unknown
	 */
	static int getCatalogVersion(Connection con) {
		String methodName = "getCatalogVersion";
		entryTrace(className, methodName);

		int retValue = -1;
		// Versions 7, 8 and 9 map to themselves. Version 10 maps to 8 or 9 depending on isV10CM8,
		// and any other value leaves -1.
		int value = ConnectionFactory.getDBVersion(con);
		if (value == 7) {
			retValue = 7;
		} else if (value == 8) {
			retValue = 8;
		} else if (value == 9) {
			retValue = 9;
		} else if (value == 10) {
			if (ConnectionFactory.isV10CM8(con)) {
				retValue = 8;
			} else {
				retValue = 9;
			}
		}
		exitTrace(className, methodName, "Version is:" + retValue);
		return retValue;
	}

	/**
	 * Get catalog mode
	 * 
	 * @param con
	 * @return true if the catalog is in new function mode
	 */
	static boolean getCatalogMode(Connection con, int currentVersion) {
		String methodName = "getCatalogMode";
		entryTrace(className, methodName);

		boolean newFunctionMode = false;

		// This replaces the shared executor on every call, so a later executeQuery reuses the
		// executor bound to this connection.
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutorConnection = con;
		if (currentVersion == 8) {

			try {
				// A mode value above 4 counts as new function mode. A version 10 connection also
				// counts as new function mode here, even when the mode is 4 or lower.
				if (ConnectionFactory.getDbMode(con) > 4) {
					newFunctionMode = true;
				} else {
					int value = ConnectionFactory.getDBVersion(con);
					if (value == 10) {
						newFunctionMode = true;
					} else {
						newFunctionMode = false;
					}
				}
			} catch (OSCSQLException e) {
				infoLogTrace(className, methodName, e.getMessage());
				newFunctionMode = false;
			}
		} else if (currentVersion == 9) {
			infoTrace(className, methodName, "-----Test if catalog is on new function mode for V9");
			// detect v9 modes
			String query = SSQueryStr.getV9ModeStr();
			sqlExecutor.setSQLStatement(query);
			ResultSet rs;
			try {
				rs = sqlExecutor.executeQuery();
				if (rs.next()) {
					String version = rs.getString("VERSION").trim();
					// Everything after the first seven characters of the trimmed VERSION value is
					// read as the mode number. A shorter or non-numeric value throws, which the
					// catch below turns into false.
					int mode = Integer.parseInt(version.substring(7));
					if (mode > 4) {
						newFunctionMode = true;
					} else {
						int value = ConnectionFactory.getDBVersion(con);
						if (value == 10) {
							newFunctionMode = true;
						} else {
							newFunctionMode = false;
						}
					}
				}
				// The result set is not closed when an exception is thrown before this line.
				rs.close();
			} catch (Throwable ex) {
				infoLogTrace(className, methodName, ex.getMessage());
				newFunctionMode = false;
			}
		}
		infoLogTrace(className, methodName, "-----catalog new function mode is V:" + currentVersion + " "
				+ newFunctionMode + "\r\n");
		exitTrace(className, methodName);
		return newFunctionMode;
	}

	/**
	 * Format char string to multi_line(length 72)
	 * 
	 */
	static String formatCharStr(String inStr) {
		String outStr = "";
		while (inStr.length() > 0) {
			// Splits the text into lines of at most 72 characters, each ending in CRLF. For
			// example, 150 characters become lines of 72, 72 and 6. An empty input returns an
			// empty string.
			int index = Math.min(inStr.length(), 72);
			outStr = outStr + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);
		}
		return outStr;
	}

	/**
	 * Format column string, break \r\n
	 * 
	 */
	static String format72ColStr(String inStr) {
		String outStr = "";
		while (inStr.length() > 0) {
			int index = inStr.indexOf("\r\n");
			if (index == -1) {
				// If no CRLF remains, one is appended so the next pass handles the tail as a final
				// line. Each existing line break stays exactly one CRLF in the output.
				inStr = inStr + "\r\n";
			} else if (index == 0) {
				inStr = inStr.substring(2);
				// An empty line is kept as a bare CRLF and is not wrapped.
				outStr = outStr + "\r\n";
			} else {
				outStr = outStr + formatCharStr(inStr.substring(0, index));
				inStr = inStr.substring(index + 2);
			}
		}
		return outStr;
	}

	/**
	 * Format column string, break \r\n
	 * 
	 */
	static String format1024ColStr(String inStr) {
		String outStr = "";
		while (inStr.length() > 0) {
			int index = inStr.indexOf("\r\n");
			if (index == -1) {
				inStr = inStr + "\r\n";
			} else if (index == 0) {
				inStr = inStr.substring(2);
				outStr = outStr + "\r\n";
			} else {
				outStr = outStr + format1024CharInLine(inStr.substring(0, index));
				inStr = inStr.substring(index + 2);
			}
		}
		return outStr;
	}

	private static String format1024CharInLine(String inStr) {
		String outStr = "";
		while (inStr.length() > 0) {
			// Same as formatCharStr, but the lines are at most 1024 characters long.
			int index = Math.min(inStr.length(), 1024);
			outStr = outStr + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);
		}
		return outStr;
	}

	/**
	 * Common method to execute the query
	 */
	static ResultSet executeQuery(Connection connection, String query) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "executeQuery";
		entryTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName);
		infoLogTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, "-----Execute the query:" + query);

		ResultSet rs;

		// The executor is reused only while the same connection is passed in; otherwise a new
		// executor is created for the given connection.
		if (sqlExecutor == null || sqlExecutorConnection != connection) {
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			sqlExecutorConnection = connection;
		}
		sqlExecutor.setSQLStatement(query);
		// The exit is traced before the query runs, so a failed query logs no exception here and
		// propagates to the caller.
		exitTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName);
		rs = sqlExecutor.executeQuery();
		return rs;

	}

	/*
	 * Modify time stamp expression to format Z/OS can take
	 */
	static String formatTimestamp(String inTS) {
		String methodName = "formatTimestamp";
		entryTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, inTS);
		String outTS = inTS;
		// The order matters. Spaces become '-' first, so the year is the text before the first
		// '-', and the fraction is the text after the last '.'. For example, "2005-3-1 4:05:06.5"
		// becomes "2005-3-1-4.05.06.500000".
		outTS = outTS.replace(' ', '-'); // change 'space' between date and time to '-'
		outTS = outTS.replace(':', '.'); // change ':' to '.'
		String yearStr = outTS.substring(0, outTS.indexOf('-')); // extract out year in string format
		outTS = outTS.substring(outTS.indexOf('-'));
		String millisecStr = outTS.substring(outTS.lastIndexOf('.') + 1); // extract out mili-sec in string format
		// The kept text ends with the '.' separator, and the padded fraction is appended after it.
		outTS = outTS.substring(0, outTS.lastIndexOf('.') + 1);
		int initYearLength = yearStr.length();
		int initMillisecStrLength = millisecStr.length();

		// S1. Fill the insufficient part of yearStr by adding '0' at the front
		for (int i = 0; i < 4 - initYearLength; i++) {
			yearStr = "0" + yearStr;
		}

		// S2. Fill the insufficient part by adding '0' at the back
		for (int i = 0; i < 6 - initMillisecStrLength; i++) {
			millisecStr = millisecStr + "0";
		}
		// S3. concatenate the yearStr and milliSec back with original date time
		outTS = yearStr + outTS + millisecStr;
		exitTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, outTS);
		return outTS;
	}

	/**
	 * Format original hex string: the first 256 chars are kept as they are, the rest is broken into pieces of up to 254 chars,
	 * each introduced by "'||X'". When only 1 or 2 chars are left over, "'," is appended instead.
	 */
	static String formatHexStr(String inStr) {
		String methodName = "formatHexStr";
		entryTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, inStr);
		String outStr = "";
		int index = Math.min(inStr.length(), 256); // break to 256 hex chars = 128 byte per line
		outStr = inStr.substring(0, index);
		inStr = inStr.substring(index);

		// For example, 600 characters give the first 256, then "'||X'" followed by 254, then
		// "'||X'" followed by 90. With 258 characters the last 2 are not copied, and only "'," is
		// appended.
		while (inStr.length() > 2) // stop once at most 2 hex chars are left
		{
			outStr = outStr + "'||X'";
			index = Math.min(inStr.length(), 254); // break to 254 hex chars = 127 byte per line
			outStr = outStr + inStr.substring(0, index);
			inStr = inStr.substring(index);
		}
		// At this point the remainder has 1 or 2 characters. Those characters are dropped from the
		// output, and only the closing "'," marks that a remainder existed.
		if (inStr.length() != 0) {
			outStr = outStr + "',";
		}
		exitTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, outStr);
		return outStr;
	}

	/**
	 * Format comment string to Z/OS platform format
	 */
	static String formatCommentedCharStr(String inStr) {
		String methodName = "formatCommentedCharStr";
		entryTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, inStr);
		String outStr = "";
		while (inStr.length() > 0) {
			// The chunk width is 71, so that with the leading '*' each line is 72 characters
			// before the CRLF.
			int index = Math.min(inStr.length(), 71);
			outStr = outStr + "*" + inStr.substring(0, index) + "\r\n";
			inStr = inStr.substring(index);
		}
		exitTrace("com.ibm.db2zos.osc.sc.ss.SSRoutine", methodName, outStr);
		return outStr;
	}

	static String getComment(String inStr, boolean hostFormat) {
		String outStr = "";
		if (hostFormat) {
			outStr = "************************************************************************\r\n";

			// Splitting is only on "\n", so any '\r' is removed by trim(). Blank lines produce no
			// output.
			java.util.StringTokenizer st = new StringTokenizer(inStr, "\n");
			while (st.hasMoreTokens()) {
				String line = st.nextToken().trim();
				while (line.length() > 0) {
					// Each box line is "**", up to 68 characters of text, padding up to column 70,
					// and then "**", giving 72 characters in all. For example, 10 characters of
					// text get 58 spaces of padding.
					int index = Math.min(line.length(), 68);
					outStr = outStr + "**" + line.substring(0, index);
					for (int i = index + 2; i < 70; i++) {
						outStr = outStr + " ";
					}
					outStr = outStr + "**\r\n";
					line = line.substring(index);
				}

			}

			outStr = outStr + "************************************************************************\r\n";
			return outStr;
		} else {
			outStr = "-------------------------------------------\r\n";
			// In the non-host form the text is written as given, with no wrapping or line
			// splitting.
			outStr = outStr + "--" + inStr + "\r\n";
			outStr = outStr + "-------------------------------------------\r\n";
			return outStr;

		}

	}

	/**
	 * The following is for logging to an independent file
	 * 
	 */

	private static String className = SSRoutine.class.getName();

	private static int SS_ID = 6;

	private static BufferedWriter ssWriter;

	private static boolean fileIsOpen = false;

	private static DynamicSQLExecutor sqlExecutor = null;

	private static Connection sqlExecutorConnection = null;

	static synchronized void initialSSLogFile(String fileName) {

		File file = new File(fileName);// Specify the file name

		try {
			// The file is overwritten, not appended. If opening fails, fileIsOpen stays false and
			// logging to the file is silently skipped.
			ssWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			fileIsOpen = true;
			StringBuffer buffer = new StringBuffer();
			buffer.append(" ************************************************************************\r\n");
			buffer.append(" **     From Query Tunner Query Environment Capture               **\r\n");
			buffer.append(" **     Log file for generating PLI8 data                              **\r\n");
			buffer.append(" ************************************************************************ \r\n");
			ssWriter.write(buffer.toString());
			ssWriter.flush();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	private static synchronized void ssWriteLog(String className, String methodName, String type, String message) {
		// Logging before initialSSLogFile or after closeSSLogFile is a no-op, so trace calls are
		// always safe to make.
		if (ssWriter == null || !fileIsOpen)
			return;

		String timestamp = new Timestamp(new Date().getTime()).toString();

		StringBuffer buffer = new StringBuffer();

		buffer.append(" [" + timestamp + "] ");
		buffer.append(" [OSC ServiceSQL] ");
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

	static synchronized void closeSSLogFile() {
		try {
			// Nothing to close if the log file was never opened.
			if (ssWriter == null)
				return;
			ssWriter.flush();
			ssWriter.close();
			fileIsOpen = false;
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	// official logging
	static void entryTrace(String className, String methodName) {
		Tracer.entry(SS_ID, className, methodName, "Entry to " + methodName);
		ssWriteLog(className, methodName, "Entry", "Entry to " + methodName);
	}

	static void entryTrace(String className, String methodName, String msg) {
		Tracer.entry(SS_ID, className, methodName, "Entry to " + methodName + " >in>> " + msg);
		ssWriteLog(className, methodName, "Entry", "Entry to " + methodName + " >in>> " + msg);
	}

	static void exitTrace(String className, String methodName) {
		Tracer.exit(SS_ID, className, methodName, "Exit to " + methodName);
		ssWriteLog(className, methodName, "Exit", "Exit to " + methodName);
	}

	static void exitTrace(String className, String methodName, String msg) {
		Tracer.exit(SS_ID, className, methodName, "Exit to " + methodName + " >out>> " + msg);
		ssWriteLog(className, methodName, "Exit", "Exit to " + methodName + " >out>> " + msg);
	}

	// exception tracer
	static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg) {
		Tracer.exception(SS_ID, className, methodName, ex);
		Tracer.trace(SS_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Exception", msg);
	}

	// info tracer
	static void infoTrace(String className, String methodName, String msg) {
		Tracer.trace(SS_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Info", msg);
	}

	static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SS_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Info", msg);
	}

	static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SS_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Warning", msg);
	}

	static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(SS_ID, className, methodName, msg);
		ssWriteLog(className, methodName, "Error", msg);
	}

	/**
	 * To verify if the DB name is a v9 impdb name or not.
	 * 
	 * @param databaseName
	 * @return
	 */
	static boolean isV9IMPDB(String databaseName) {
		if (databaseName == null || databaseName.trim().equals("")) {
			return false;
		} else if (databaseName.trim().equalsIgnoreCase("DSNDB04")) {
			return true;
		} else {
			databaseName = databaseName.trim();
			// Only names that are "DSN" plus exactly five characters qualify, and those five must
			// parse to a number between 1 and 59999. DSNDB04 is accepted as a special case, in any
			// letter case.
			if (databaseName.startsWith("DSN") && databaseName.length() == 8) {
				databaseName = databaseName.substring(3);
				try {
					if (Integer.valueOf(databaseName).intValue() > 0
							&& Integer.valueOf(databaseName).intValue() < 60000) {
						return true;
					} else {
						return false;
					}
				} catch (NumberFormatException e) {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * To verify if the trace of service SQL feature is enabled
	 * 
	 * @return
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * To verify if the service SQL log is enabled
	 * 
	 * @return always false
	 */
	public static boolean isLogEnabled() {
		return false;
	}

	/**
	 * Replace the first three letters of the name with OSC
	 * 
	 * @param ImpDbName
	 * @return
	 */
	public static String changeIMPDbName(String ImpDbName) {
		String tempName = ImpDbName;
		// The input must have at least 3 characters, or substring throws. A null input throws
		// NullPointerException.
		tempName = "OSC" + tempName.substring(3);
		return tempName;
	}
}
