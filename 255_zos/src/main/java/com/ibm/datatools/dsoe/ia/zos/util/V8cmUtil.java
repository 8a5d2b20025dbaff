package com.ibm.datatools.dsoe.ia.zos.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;

import java.sql.Connection;

/**
 * The compatibility mode Util. E.g. V8CM
 * 
 */
public class V8cmUtil {

	private final static String className = V8cmUtil.class.getName();

	/**
	 * @param connection
	 * @return true if the database is version 8 with a mode below 5 (V8CM)
	 */

	public static boolean isV8cm(Connection connection) {

		final String methodName = "isV8cm(Connection connection)";

		boolean isV8cm = false;

		try {
			if (ConnectionFactory.getDBVersion(connection) == 8
					&& ConnectionFactory.getDbMode(connection) < 5) {
				isV8cm = true;
			} else {
				isV8cm = false;
			}
		} catch (OSCSQLException e) {
			if (DAConst.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Failed when checking DB version.");
			}
			// If the version cannot be read, the connection is treated as not V8CM.
			isV8cm = false;
		}

		return isV8cm;
	}

	/**
	 * index name shortened for V8CM.
	 * 
	 * @param indexName
	 * @return the same name if it has at most 18 characters; otherwise the
	 *         name without "_VIRT_IDX_" if that has at most 18 characters;
	 *         otherwise the last 18 characters of that name
	 */
	public static String getIndexName4V8cm(String indexName) {

		if (indexName == null) {
			return indexName;
		}

		if (indexName.length() <= 18) {
			return indexName;
		}

		// Removes every occurrence of "_VIRT_IDX_", not only the first, before the length is
		// checked again.
		indexName = indexName.replaceAll("_VIRT_IDX_", "");

		if (indexName.length() <= 18) {
			return indexName;
		}

		// Keeps the last 18 characters, e.g. a 25-character name drops its first 7.
		return indexName.substring((indexName.length() - 18));

	}

	/**
	 * @param explainInfo
	 * @return true when the explained DB version is 8 with a mode between 1
	 *         and 4, false otherwise.
	 */
	public static boolean isV8cm(ExplainInfo explainInfo) {

		if (explainInfo == null) {
			return false;
		}

		boolean isV8cm = false;

		String dbVersion = explainInfo.getDBVersion();

		// A mode of -1 from an unreadable last character is excluded by the lower bound.
		if (getDBVersion(dbVersion) == 8 && getDbMode(dbVersion) < 5 && getDbMode(dbVersion) > 0) {
			isV8cm = true;

		} else {
			isV8cm = false;
		}

		return isV8cm;
	}

	private static int getDBVersion(String dbVersion) {

		if (dbVersion == null) {
			return -1;
		}

		int retValue = -1;// -1 when no known version is found

		char[] chars = dbVersion.toCharArray();

		// Skips leading zeros and non-digits; the first non-zero digit decides the version, and
		// digits other than 1, 7, 8 and 9 are skipped too.
		for (int i = 0; i < chars.length; i++) {
			if (Character.isDigit(chars[i])) {
				if (chars[i] != '0') {
					if (chars[i] == '9') {
						retValue = 9;
						break;
					} else if (chars[i] == '8') {
						retValue = 8;
						break;
					} else if (chars[i] == '7') {
						retValue = 7;
						break;
					} else if (chars[i] == '1') {
						// A '1' that is the last character makes chars[i + 1] throw
						// ArrayIndexOutOfBoundsException; a '1' followed by a non-digit is
						// skipped.
						if (Character.isDigit(chars[i + 1])) {
							retValue = Integer
									.parseInt(new String(new char[] { chars[i], chars[i + 1] }));
							// 10|11|12|13|14|15|16
							break;
						}
					}
				}
			}
		}

		return retValue;
	}

	/**
	 * @param dbVersion
	 * @return the mode taken from the last character, -1 if it is not a digit
	 */
	private static int getDbMode(String dbVersion) {
		if (dbVersion == null) {
			return -1;
		}

		try {
			String version = dbVersion;
			// An empty string makes charAt(-1) throw StringIndexOutOfBoundsException, which is not
			// caught here.
			char mode = version.charAt(version.length() - 1);
			int modeInt = Integer.valueOf(String.valueOf(mode));
			return modeInt;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

}
