/*
 * Static helpers that decode hex package-statement text and look up a package's encoding code in
 * the catalog. They keep no state, so every lookup takes its own connection.
 * decodeTheHexStringAsVE picks ASCII or EBCDIC from the first byte. getEncodingOfPackage returns
 * 'E', 'U' or 'N' from marker bytes in the package's special statement row. The lookup and the
 * decoding are separate calls, so the caller decides how a returned code selects a decoder.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Helpers for decoding the text of package statements.
 */
public class PackageStmtDecodingUtils
{

	static final String className = "PackageStmtDecodingUtils";

	private static String queryToGetDBRMMRICandDBRMPDRM = "SELECT HEX(SUBSTR(T1.STMT, 48, 1)) AS HEXMRIC, "//
			+ "CAST(SUBSTR(T1.STMT, 48, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMMRIC, "//
			+ " HEX(SUBSTR(T1.STMT, 47, 1)) AS HEXPDRM, "//
			+ "CAST(SUBSTR(T1.STMT, 47, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMPDRM "//
			+ " FROM SYSIBM.SYSPACKSTMT T1, SYSIBM.SYSPACKAGE T2 "//
			+ " WHERE T1.LOCATION = '' AND T1.LOCATION = T2.LOCATION AND T1.CONTOKEN = T2.CONTOKEN AND "//
			+ " T1.COLLID  = ? AND "//
			+ " T1.NAME = ?  AND "//
			+ " T1.VERSION = ?  AND "//
			+ " T1.COLLID = T2.COLLID AND "//
			+ " T1.NAME = T2.NAME AND "//
			+ " T1.VERSION = T2.VERSION AND "//
			+ " T2.TYPE = ' ' AND "//
			+ " T1.SECTNO = 0 AND "//
			+ " T1.SEQNO = 0 "// special seqno
			+ " AND  "//
			+ " T1.STMTNO = 0 ";

	/**
	 * Same query with the version conditions dropped, so it binds only collection and name and
	 * matches the row of every version of the package.
	 */
	private static String queryToGetDBRMMRICandDBRMPDRM_NO_VERSION = "SELECT HEX(SUBSTR(T1.STMT, 48, 1)) AS HEXMRIC, "//
			+ "CAST(SUBSTR(T1.STMT, 48, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMMRIC, "//
			+ " HEX(SUBSTR(T1.STMT, 47, 1)) AS HEXPDRM, "//
			+ "CAST(SUBSTR(T1.STMT, 47, 1) AS CHAR(1) CCSID EBCDIC FOR SBCS DATA) AS DBRMPDRM "//
			+ " FROM SYSIBM.SYSPACKSTMT T1, SYSIBM.SYSPACKAGE T2 "//
			+ " WHERE T1.LOCATION = '' AND T1.LOCATION = T2.LOCATION AND T1.CONTOKEN = T2.CONTOKEN AND "//
			+ " T1.COLLID  = ? AND "//
			+ " T1.NAME = ?  AND "//
			+ " T1.COLLID = T2.COLLID AND "//
			+ " T1.NAME = T2.NAME AND "//
			+ " T2.TYPE = ' ' AND "//
			+ " T1.SECTNO = 0 AND "//
			+ " T1.SEQNO = 0 "// special seqno
			+ " AND  "//
			+ " T1.STMTNO = 0 ";

	public static String decodeTheHexStringAsVE(String hexTextShort)
	{
		final String methodName = "decodeTheHexStringAsVE(String text)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to decode the hex string:" + hexTextShort);

		String firstChar = null;
		// Fewer than two hex digits is not a whole byte, so empty text is returned without trying
		// either decoder.
		if (hexTextShort.length() < 2)
			return "";
		firstChar = hexTextShort.substring(0, 2);

		String decodedString = null;
		String result = HexToEbcdic.convertChar(firstChar);
		// Only the first byte is tested: a Latin letter under the EBCDIC mapping selects EBCDIC
		// for the whole string, while a null or non-letter mapping selects ASCII.
		if ((result == null) || ((!(((result.charAt(0) >= 'A') && (result.charAt(0) <= 'Z')) || ((result.charAt(0) >= 'a') && (result.charAt(0) <= 'z')))))) // ASCII
		{
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The Encoding Schema is ASCII.");

			decodedString = HexToAscii.convert(hexTextShort);
		}
		else
		{
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, "The Encoding Schema is EBCDIC.");

			decodedString = HexToEbcdic.convert(hexTextShort);
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.exitLogTrace(className, methodName, "Succeeded todecode the hex string, the sql text is:" + decodedString);
		}
		return decodedString;

	}

	/**
	 * Static form of PackageSQLTextDecoder.getEncodingOfPackage. It returns 'E' or 'U', 'U' when
	 * no row is found, and 'N' when anything is thrown.
	 */
	public static char getEncodingOfPackage(Connection conn, String collid, String packageName, String version)
	{
		final String methodName = "getEncodingOfPackage(String collid, String packageName,String version)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to find the encoding schema of package:" + collid + "." + packageName + "."
					+ (version == null ? "" : version));

		char es = 'U'; // Defaults to ASCII
		DynamicSQLExecutor tempE = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try
		{
			ParaType[] hvType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hvData = { collid, packageName, version };

			// Both parameter sets are built in advance; only the one matching the chosen query is
			// bound.
			ParaType[] hvType_NO_VERSION = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hvData_NO_VERSION = { collid, packageName };

			ResultSet rs = null;

			// A null or empty version selects the query without version conditions, so rows for
			// all versions of the package can match.
			if (version == null || version.equals(""))
			{
				tempE.setSQLStatement(queryToGetDBRMMRICandDBRMPDRM_NO_VERSION);
				rs = tempE.executeQueryPreparedStmt(hvType_NO_VERSION, hvData_NO_VERSION);
			}
			else
			{
				tempE.setSQLStatement(queryToGetDBRMMRICandDBRMPDRM);
				rs = tempE.executeQueryPreparedStmt(hvType, hvData);
			}
			String dbrmmric, dbrmpdrm, hexmric;
			while (rs.next())
			{

				// Resetting on each row means the last row alone decides the code; with no rows
				// the 'U' default stands.
				es = 'U';
				dbrmmric = rs.getString("DBRMMRIC");
				dbrmpdrm = rs.getString("DBRMPDRM");
				hexmric = rs.getString("HEXMRIC");
				// String order decides: DBRMMRIC at or below "K", or equal to "L" with DBRMPDRM
				// below "L" or equal to "N", gives 'E'; the later check for a HEXMRIC of "00" with
				// DBRMPDRM "L" overrides both to 'U'.
				if ((dbrmmric.compareTo("K") <= 0))
					es = 'E';
				else if ((dbrmmric.compareTo("L") == 0) && ((dbrmpdrm.compareTo("L") < 0) || (dbrmpdrm.compareTo("N") == 0)))
					es = 'E';

				if (hexmric.compareTo("00") == 0 && dbrmpdrm.compareTo("L") == 0)
					es = 'U';
			}
			rs.close();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			// Any throwable, including a null column reaching compareTo, becomes 'N'; the executor
			// is still released in finally.
			es = 'N';
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(tempE);

		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to" + "the encoding schema is:" + es);
		return es;
	}
}
