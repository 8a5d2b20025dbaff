/*
 * Builds one UPDATE of SYSIBM.SYSCOLUMNS for each column row returned by a level-specific query on
 * one table. Each UPDATE copies COLCARDF, the second-high and second-low keys as hex, STATS_FORMAT
 * when the target is level 8, and STATSTIME. The row is matched by creator, table name, column
 * name and column number. Source levels below 5, or a query that returns no rows, give an empty
 * string; a failure is logged and rethrown as a TableStatGenException.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysColumnsStr {

	int convertToVersion;
	Table table;
	int currentVersion;
	Connection con;

	@SuppressWarnings("rawtypes")
	private String className = getClass().getName();

	@SuppressWarnings("unchecked")
	GenSysColumnsStr(int convertToVersion, int currentVersion, Table table,
			Connection con) {

		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	String genStr() throws TableStatGenException {

		String methodName = "genStr";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Table:"
					+ table.getTableCreator() + "." + table.getTableName());
		// for version 4 return empty string
		if (currentVersion < 5)
			return "";

		String outStr = "";

		// get data from SYSCOLUMNS
		ResultSet rs = null;
		String str = "";
		String high2KeyStr = "";// HIGH2KEY field in SQL
		String low2KeyStr = "";// LOW2KEY field in SQL
		// The escaped name is used both in the query and in every WHERE clause built below.
		String tableName = SpecialCharUtil.CAndRTablename(
				table.getTableName(), SpecialCharUtil.PredicateUsed);
		// Only source level 8 uses the V8 query; levels 5 to 7 and above 8 use the V7 query.
		if (currentVersion == 8)
			str = SSQueryStr.getSysColumnsV8Str(table.getTableCreator(),
					tableName);
		else
			str = SSQueryStr.getSysColumnsV7Str(table.getTableCreator(),
					tableName);
		try {
			rs = SSRoutine.executeQuery(con, str);
			while (rs.next()) {
				outStr += "UPDATE SYSIBM.SYSCOLUMNS SET   \r\n";
				outStr += "      COLCARDF =  " + rs.getDouble("COLCARDF")
						+ ", \r\n";
				rs.getString("COLTYPE");
				high2KeyStr = "      HIGH2KEY = X'" + rs.getString("HIGH2KEYHEX")
						+ "', ";
				low2KeyStr = "       LOW2KEY = X'" + rs.getString("LOW2KEYHEX")
						+ "', ";

				// Moving from level 8 down to 6 or 7 cuts each hex key to its first 16 hex digits,
				// which is 8 bytes. For example, a 40-digit value keeps only its first 16 digits,
				// while a 12-digit value is kept whole.
				if((convertToVersion == 7 || convertToVersion == 6) && currentVersion == 8){
					String high2keyValue = (rs.getString("HIGH2KEYHEX").length()>16) ? rs.getString("HIGH2KEYHEX").substring(0, 16): rs.getString("HIGH2KEYHEX");
					String low2keyValue = (rs.getString("LOW2KEYHEX").length()>16) ? rs.getString("LOW2KEYHEX").substring(0, 16): rs.getString("LOW2KEYHEX");
					outStr += SSRoutine.formatCharStr("      HIGH2KEY = X'"+high2keyValue + "', ");
					outStr += SSRoutine.formatCharStr("       LOW2KEY = X'"+low2keyValue + "', ");
				}else{
					outStr += SSRoutine.formatCharStr(high2KeyStr);
					outStr += SSRoutine.formatCharStr(low2KeyStr);
				}
				
				// STATS_FORMAT is set only for a target of 8. It is copied when the source is also
				// 8 and written as a blank otherwise.
				if(convertToVersion == 8){
						if(currentVersion ==8){
						outStr += "  STATS_FORMAT ='"+rs.getString("STATS_FORMAT") + "', \r\n";
						}
						else{
						outStr += "  STATS_FORMAT =' ', \r\n";
						}
					}
				
				// STATSTIME is the last SET item and so has no trailing comma before the WHERE.
				outStr += "   STATSTIME = '"
						+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME")
								.toString()) + "'\r\n";
				// A creator plus table name of at most 36 characters stays on one line; longer
				// pairs are split into two formatCharStr pieces.
				if ((table.getTableCreator().length() + table.getTableName()
						.length()) <= 36) {
					outStr += " WHERE TBCREATOR ='"
							+ table.getTableCreator()
							+ "' AND TBNAME ='" + tableName + "'\r\n";
				} else {
					outStr += SSRoutine.formatCharStr(" WHERE TBCREATOR ='"
									+ table.getTableCreator() + "' ");
					outStr += SSRoutine.formatCharStr(" AND TBNAME="
									+ "'" + tableName + "'");
				}
				outStr += SSRoutine.formatCharStr(
								"   AND NAME= "
								+ "'" + rs.getString("NAME")
								+ "' ");
				// Both the name and the number of the column are matched, so each UPDATE reaches
				// only one column.
				outStr += "   AND  COLNO = " + rs.getInt("COLNO") + ";\r\n";

			}
			rs.close();
		} catch (Throwable e) {
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			// catch the general exception and throw TableStatGenException.
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to GenSysColumnsStr for the table "
								+ tokens[1] + "." + tokens[0] + " because:"
								+ e.getMessage());
			throw new TableStatGenException(e, new OSCMessage(
					"06000004", tokens));
		} finally {
			// The finally block closes the result set on both the normal and the failing path, and
			// swallows close errors so the thrown TableStatGenException stays the reported
			// failure.
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable closeEx) {
				}
			}
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		return outStr;

	}

}
