/*
 * Builds a script of SQL UPDATE statements that copy per-column statistics of one table into
 * SYSIBM.SYSCOLUMNS, shaped for the version given in convertToVersion. genStr picks a catalog
 * query by currentVersion, runs it on con and turns each returned row into one UPDATE keyed by
 * table creator, table name, column name and COLNO. HIGH2KEY and LOW2KEY are written as hex
 * literals, and STATS_FORMAT is set only for target version 8. Any failure is logged and rethrown
 * as a ServiceWorkoadException.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

class GenSysColumnsStr {

	/**
	 * Target version of the generated script; it decides whether keys are cut and whether
	 * STATS_FORMAT is set.
	 */
	int convertToVersion;

	Table table;

	/**
	 * Version of the connected source; below 5 nothing is generated, and 8 selects the V8 query
	 * and copies STATS_FORMAT.
	 */
	int currentVersion;

	Connection con;

	private String className = getClass().getName();

	GenSysColumnsStr(int convertToVersion, int currentVersion, Table table, Connection con) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	String genStr() throws ServiceWorkoadException {
		String methodName = "genStr";
		SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator() + "."
				+ table.getTableName());

		// The converted name goes into the query and the WHERE literal, while the raw name is used
		// for tracing, messages and the length check below.
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// Versions below 5 get an empty script without any query being run.
		if (currentVersion < 5)
			return "";

		String outStr = "";
		String query = "";
		String high2KeyStr = "";
		String low2KeyStr = "";
		// Only version 8 reads STATS_FORMAT from the row later, so only it uses the V8 query;
		// every other version from 5 up uses the V7 query.
		if (currentVersion == 8)
			query = SWQueryStr.getSysColumnsV8Str(table.getTableCreator(), tableName);
		else
			query = SWQueryStr.getSysColumnsV7Str(table.getTableCreator(), tableName);

		ResultSet rs = null;
		try {
			rs = SWRoutine.executeQuery(con, query);

			// One row per column; an empty result gives an empty string.
			while (rs.next()) {
				// generate UPDATE for SYSCOLUMNS
				outStr += "UPDATE SYSIBM.SYSCOLUMNS SET   \r\n";

				outStr += "      COLCARDF =  " + rs.getDouble("COLCARDF") + ", \r\n";

				rs.getString("COLTYPE");

				String high2keyValue, low2keyValue;
				// These untruncated literals are used when no cutting applies.
				high2KeyStr = "      HIGH2KEY = X'" + rs.getString("HIGH2KEYHEX") + "', ";
				low2KeyStr = "       LOW2KEY = X'" + rs.getString("LOW2KEYHEX") + "', ";

				// when converting to V6 or V7 and current version is V8, keys are cut to 16 hex chars
				if ((convertToVersion == 7 || convertToVersion == 6) && currentVersion == 8) {
					// Example: a 20-char hex value keeps its first 16 chars; a value of 16 chars
					// or fewer is kept whole.
					high2keyValue = rs.getString("HIGH2KEYHEX").length() > 16 ? rs.getString(
							"HIGH2KEYHEX").substring(0, 16) : rs.getString("HIGH2KEYHEX");
					low2keyValue = rs.getString("LOW2KEYHEX").length() > 16 ? rs.getString(
							"LOW2KEYHEX").substring(0, 16) : rs.getString("LOW2KEYHEX");

					outStr += SWRoutine.formatCharStr("      HIGH2KEY = X'" + high2keyValue + "', ");
					outStr += SWRoutine.formatCharStr("       LOW2KEY = X'" + low2keyValue + "', ");
				} else {
					outStr += SWRoutine.formatCharStr(high2KeyStr);
					outStr += SWRoutine.formatCharStr(low2KeyStr);
				}

				// From a version 8 source the stored value is copied; from any other source a
				// single blank is written.
				if (convertToVersion == 8) {
					if (currentVersion == 8)
						outStr += "  STATS_FORMAT ='" + rs.getString("STATS_FORMAT") + "', \r\n";
					else
						outStr += "  STATS_FORMAT =' ', \r\n";
				}

				// STATSTIME is the last SET item, so it has no trailing comma.
				outStr += "   STATSTIME = '"
						+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "'\r\n";

				// Example: creator of 8 chars plus name of 30 is 38, over 36, so the WHERE clause
				// is split into two formatCharStr pieces.
				if ((table.getTableCreator().length() + table.getTableName().length()) <= 36)
					outStr += " WHERE TBCREATOR ='" + table.getTableCreator() + "' AND TBNAME ='"
							+ tableName + "'\r\n";
				else {
					outStr += SWRoutine.formatCharStr(" WHERE TBCREATOR ='"
							+ table.getTableCreator() + "' ");
					outStr += SWRoutine.formatCharStr(" AND TBNAME='" + tableName + "'");
				}
				// NAME and COLNO narrow the UPDATE to one column row, and the semicolon ends the
				// statement.
				outStr += SWRoutine.formatCharStr("   AND NAME= '" + rs.getString("NAME") + "' ");

				outStr += "   AND  COLNO = " + rs.getInt("COLNO") + ";\r\n";

			}
			// The finally block closes rs again and ignores a SQLException from that call.
			rs.close();

		} catch (Throwable e) {
			String[] tokens = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine.exceptionLogTrace(e, className, methodName,
					"Failed to GenSysColumnsStr for the table " + tokens[0]
							+ " because:" + e.getMessage());
			// Every Throwable, runtime errors included, is wrapped with the table as the message
			// token.
			throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException ignore) {
				}
			}
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;
	}
}
