/*
 * Holds the per-generation context for the access path graph. This includes the statement inputs
 * (query number, SQL text, timestamps), the detected DB2 version flags, and the helper objects,
 * each constructed with this instance so they all read the same state. It also keeps a simple
 * elapsed-time clock whose readings appear in trace output.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.xerces.parsers.DOMParser;

class DVNDAInputConst
{
	String sqlid = "";

	int queryno;

	String sql = new String("");

	int degree = -1;

	String timestamp;
	String javaTimestamp;

	String db2Version = new String("");
	String db2FullVersion = new String("");

	boolean staticSQL = false;

	// this is DOMParser instead of XMLDocumentBuilder
	DOMParser parser;

	boolean v7 = false;

	boolean v8 = false;

	boolean v9 = false;

	boolean v10 = false;

	boolean v11 = false;

	boolean v12 = false;

	boolean internal = true;

	String baseDirectory = DSOEConstants.INSTALL_PATH;

	/**
	 * @param parser
	 *            The parser to set.
	 */
	void setParser(Object parser)
	{
		// A null argument leaves the current parser unchanged, while an object that is not a
		// DOMParser throws ClassCastException.
		if (parser != null)
			this.parser = (DOMParser) parser;
	}

	/**
	 * @param b
	 *            To identify the caller.
	 */
	void setInternal(boolean b)
	{
		internal = b;
	}

	/**
	 * Create a parser to be used to get xml params.
	 */
	void createParser() throws Exception
	{
		parser = new DOMParser();
	}

	/**
	 * Set the static sql related parameter to inputConst
	 */
	void setStaticInputConst(int queryno, String sql, Timestamp timestamp)
	{
		// javaTimestamp keeps Timestamp.toString(), while timestamp holds the form from
		// DVNDADB2Access.getTimestampString that the explain queries compare against. A null sql
		// keeps the previous text, which is "" initially.
		javaTimestamp = timestamp.toString();
		this.timestamp = DVNDADB2Access.getTimestampString(timestamp);
		this.queryno = queryno;
		if (sql != null)
		{
			this.sql = sql;
		}
		DVNTrace.write("Input for GenXMLforStaticSQL:\nqueryno: " + queryno + "\nsql: " + sql
				+ "\ntimestamp: " + timestamp);
	}

	/**
	 * Set staticSQL to true.
	 */
	void setStaticSQL()
	{
		staticSQL = true;
	}

	void setBaseDirectory(String directory)
	{
		this.baseDirectory = directory;
	}

	static String getConfigPath()
	{
		return DSOEConstants.CONFIG_PATH + "/";
	}

	/**
	 * Times are in milliseconds from the system clock; prev_time is 0 until resetTotalTime runs,
	 * so a call made before it reports the whole epoch time as delta.
	 */
	private long prev_time = 0, delta = 0, total = 0;

	String getCurrentTime()
	{
		Calendar currentCalendar = new GregorianCalendar();
		long time = currentCalendar.getTime().getTime();
		// For example, after a reset at 1000 ms, a call at 1250 gives delta 250 and total 250; a
		// call at 1400 then gives delta 150 and total 400.
		delta = time - prev_time;
		total += delta;
		prev_time = time;
		String s =
				currentCalendar.getTime() + " (" + Long.toString(total) + ", "
						+ Long.toString(delta) + ")\r\n";
		return s;
	}

	void resetTotalTime()
	{
		total = 0;
		Calendar currentCalendar = new GregorianCalendar();
		prev_time = currentCalendar.getTime().getTime();
	}

	void setDBVersion() throws DVNDAException
	{
		// All flags are cleared first, so calling this again with another version leaves only one
		// flag set.
		v12 = false;
		v11 = false;
		v10 = false;
		v9 = false;
		v8 = false;
		v7 = false;

		// Reads the two characters at indexes 3 and 4 as the version number; if they read 11, v11
		// is set and db2FullVersion becomes "V11". A string shorter than five characters, or
		// non-numeric characters there, throws a runtime exception rather than DVNDAException.
		int version = Integer.valueOf(db2Version.substring(3, 5));
		switch (version)
		{
			case 7:
				v7 = true;
				db2FullVersion = "V7";
				break;
			case 8:
				v8 = true;
				db2FullVersion = "V8";
				break;
			case 9:
				v9 = true;
				db2FullVersion = "V9";
				break;
			case 10:
				v10 = true;
				db2FullVersion = "V10";
				break;
			case 11:
				v11 = true;
				db2FullVersion = "V11";
				break;
			case 12:
				v12 = true;
				db2FullVersion = "V12";
				break;
			// Any other number, such as 6 or 13, is rejected with a DVNDAException carrying the
			// full version string as its token.
			default:
				String[] errorToken = { db2Version };
				throw new DVNDAException(101019, errorToken);
		}
	}

	DVNDADB2Access dbAccess;

	DVNDACatalogCenter catalogCenter;

	DVNDADescContentMap descContentMap;

	DVNDAExplainCenter explainCenter;

	DVNDAPreds preds;

	DVNDAQuery query;

	{
		// This initializer comes after every field initializer in the text, so fields such as
		// baseDirectory already hold their defaults when the helpers receive this.
		dbAccess = new DVNDADB2Access();
		catalogCenter = new DVNDACatalogCenter(this);
		descContentMap = new DVNDADescContentMap(this);
		explainCenter = new DVNDAExplainCenter(this);
		preds = new DVNDAPreds();
		query = new DVNDAQuery(this);
	}

}
