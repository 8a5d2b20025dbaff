/*
 * Turns the hex-encoded text of a package statement into readable SQL text and stores it on the
 * SQL object. decode chooses how to decode. When isV8CM is set it always uses
 * decodeTheHexStringAsVE. Otherwise it gets the package's encoding code, first from the encodings
 * map shared with the caller and then from getEncodingOfPackage, which queries the catalog over
 * conn. A 'U' code decodes the bytes as UTF-8, and any other code uses the first-byte letter test.
 * The SQL must carry a TEXTLENGTH attribute before decode is called, because it is unboxed without
 * a null check.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;

public class PackageSQLTextDecoder
{

	private static final String className = "PackageSQLDecoder";

	/**
	 * Reads the bytes at positions 47 and 48 of the statement row whose section, sequence and
	 * statement numbers are all 0, once as hex and once cast to an EBCDIC single-byte character;
	 * the three markers bind collection, package name and version in that order.
	 */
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

	private SQL sql;

	private boolean isV8CM;

	private PackageStatementElement element;

	private Connection conn;

	/**
	 * Keyed by collection, name and version, each value a one-character code string; the
	 * constructor replaces this default with the caller's map, so codes cached here are seen by
	 * every decoder given the same map.
	 */
	private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();

	public PackageSQLTextDecoder(SQL sql, boolean isV8CM, Connection conn, PackageStatementElement element,
			HashMap<PackageEncoding, String> encodings)
	{
		super();
		this.sql = sql;
		this.isV8CM = isV8CM;
		this.conn = conn;
		this.element = element;
		this.encodings = encodings;
	}

	public void decode() throws UnsupportedEncodingException
	{

		final String methodName = "decodeSQLText";

		boolean useVETransformMethod = false;

		if (isV8CM)
			useVETransformMethod = true;
		else
		{
			char es = 'N';
			PackageEncoding pe = new PackageEncoding(element.getCollid(), element.getPackageName(), element.getVersion());
			if (encodings.containsKey(pe))
			{
				es = encodings.get(pe).charAt(0);
			}
			else
			{
				// The result is not cached when the lookup failed ('N'), so a later call retries.
				es = getEncodingOfPackage(element.getCollid(), element.getPackageName(), element.getVersion());
				if (es != 'N')
					encodings.put(pe, String.valueOf(es));
			}

			// 'E' and the failure code 'N' both go to the letter-test route; only a 'U' from the
			// cache or the query selects UTF-8.
			if (es == 'U')
			{
				useVETransformMethod = false;
			}
			else
			{
				useVETransformMethod = true;
			}
		}

		int textLength = (Integer)sql.getAttr("TEXTLENGTH");

		if (InputConst.isTraceEnabled())
		{
			InputConst.traceOnly(className, methodName, "\ntextLength=" + textLength + " HEXTEXT=" + element.getHexText());
		}

		String temp = "";

		try
		{
			// Each byte is two hex digits, so this skips the first 16 digits (8 bytes) and takes
			// textLength bytes; with textLength 5 it takes digits 16 up to 26.
			temp = element.getHexText().substring(16, 16 + 2 * textLength);
		}
		catch (IndexOutOfBoundsException e)
		{
			try
			{
				// Used when the hex text is shorter than the stated length: digits 8 to 12 are
				// read as a base-16 length, so "0005" gives 5, and the text then starts at digit
				// 12, giving digits 12 up to 22.
				textLength = Integer.valueOf(element.getHexText().substring(8, 12), 16);
				temp = element.getHexText().substring(12, 12 + 2 * textLength);
			}
			catch (IndexOutOfBoundsException e1)
			{
				temp = "";
				textLength = 0;
			}
			// Only this path rewrites TEXTLENGTH, so later readers see the length actually used,
			// or 0 when neither layout fit.
			sql.setAttr("TEXTLENGTH", textLength);
		}

		String decodedString = "";
		// Empty hex text leaves the SQL text as the empty string without calling either decoder.
		if (!temp.equals(""))
		{
			if (useVETransformMethod)
			{
				decodedString = decodeTheHexStringAsVE(temp);
			}
			else
			{
				byte[] byteArray = XMLUtil.hexStringToBytes(temp);
				decodedString = new String(byteArray, "UTF-8");
			}
		}

		sql.setText(decodedString);
	}

	/**
	 * Chooses ASCII or EBCDIC from the first byte alone: if HexToEbcdic maps it to a Latin letter,
	 * the whole string is read as EBCDIC, otherwise, including a null mapping, as ASCII; input
	 * shorter than two hex digits returns the empty string.
	 */
	public String decodeTheHexStringAsVE(String hexTextShort)
	{
		final String methodName = "decodeTheHexStringAsVE(String text)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.entryLogTrace(className, methodName, "Began to decode the hex string:" + hexTextShort);
		}

		String firstChar = null;
		if (hexTextShort.length() < 2)
			return "";
		firstChar = hexTextShort.substring(0, 2);

		String decodedString = null;
		String result = HexToEbcdic.convertChar(firstChar);
		if ((result == null)
				|| ((!(((result.charAt(0) >= 'A') && (result.charAt(0) <= 'Z')) || ((result.charAt(0) >= 'a') && (result.charAt(0) <= 'z')))))) // ASCII
		{
			if (InputConst.isTraceEnabled())
			{
				InputConst.traceOnly(className, methodName, "The Encoding Schema is ASCII.");
			}
			decodedString = HexToAscii.convert(hexTextShort);
		}
		else
		{
			if (InputConst.isTraceEnabled())
			{
				InputConst.traceOnly(className, methodName, "The Encoding Schema is EBCDIC.");
			}
			decodedString = HexToEbcdic.convert(hexTextShort);
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.exitLogTrace(className, methodName, "Succeeded todecode the hex string, the sql text is:" + decodedString);
		}
		return decodedString;
	}

	/**
	 * Returns 'E' or 'U'. When no row is found, the result stays 'U'; when anything is thrown, 'N'
	 * is returned. With several rows, the last row decides.
	 */
	public char getEncodingOfPackage(String collid, String packageName, String version)
	{
		final String methodName = "getEncodingOfPackage(String collid, String packageName,String version)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.entryLogTrace(className, methodName, "Began to find the encoding schema of package:" + collid + "." + packageName + "." + version);
		}

		char es = 'U';// ASCII
		// The executor is handed back in the finally block whether the query succeeds or throws.
		DynamicSQLExecutor tempE = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try
		{
			tempE.setSQLStatement(queryToGetDBRMMRICandDBRMPDRM);

			ParaType[] hvType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hvData = { collid, packageName, version };

			ResultSet rs = tempE.executeQueryPreparedStmt(hvType, hvData);

			String dbrmmric, dbrmpdrm, hexmric;
			// es is not reset between rows here, so an 'E' set by an earlier row stays unless a
			// later row meets the 'U' rule below.
			while (rs.next())
			{

				dbrmmric = rs.getString("DBRMMRIC");
				dbrmpdrm = rs.getString("DBRMPDRM");
				hexmric = rs.getString("HEXMRIC");
				// Codes compare as strings: DBRMMRIC at or below "K" gives 'E', as does "L" when
				// DBRMPDRM is below "L" or equal to "N".
				if ((dbrmmric.compareTo("K") <= 0))
				{
					es = 'E';
				}
				else if ((dbrmmric.compareTo("L") == 0) && ((dbrmpdrm.compareTo("L") < 0) || (dbrmpdrm.compareTo("N") == 0)))
				{
					es = 'E';
				}

				// Runs after the checks above and overrides them: a HEXMRIC of "00" together with
				// DBRMPDRM "L" forces 'U'.
				if (hexmric.compareTo("00") == 0 && dbrmpdrm.compareTo("L") == 0)
				{
					es = 'U';
				}
			}
			rs.close();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			// Any throwable, including a null column reaching compareTo, yields 'N', which decode
			// neither caches nor treats as 'U'.
			es = 'N';
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(tempE);

		}
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.exitLogTrace(className, methodName, "Succeeded to" + "the encoding schema is:" + es);
		}

		return es;
	}
}
