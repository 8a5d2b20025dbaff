/*
 * Builds a SQL script that replaces the SYSIBM.SYSCOLSTATS rows of one table. It emits a DELETE
 * for the table's rows, then reads the current rows over the connection and emits one INSERT per
 * row. Two settings shape the script: the source level in currentVersion picks the query and
 * whether rows are read at all, and the target level in convertToVersion picks the column list.
 * Any failure during the read is logged and rethrown as a TableStatGenException that carries the
 * table name and creator.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysColStatsStr {
	int convertToVersion;
	Table table;
	int currentVersion;
	Connection con;

	@SuppressWarnings("rawtypes")
	private String className = getClass().getName();

	@SuppressWarnings("unchecked")
	GenSysColStatsStr(int convertToVersion, int currentVersion, Table table,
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
		String deleteStr = "DELETE FROM SYSIBM.SYSCOLSTATS \r\n";

		// A combined creator and table name of at most 36 characters keeps the WHERE clause on one
		// line; for example, 8 + 20 = 28 does. Longer pairs are split into two pieces, each passed
		// through formatCharStr.
		if ((table.getTableCreator().length() + table.getTableName().length()) <= 36) {
			deleteStr += " WHERE TBOWNER = " + "'"
					+ table.getTableCreator()
					+ "' AND TBNAME = '" + SpecialCharUtil.CAndRTablename(
							table.getTableName(), SpecialCharUtil.PredicateUsed) + "';\r\n";
		} else {
			deleteStr += SSRoutine.formatCharStr(" WHERE TBOWNER ="
					+ "'" + table.getTableCreator() + "' ");
			deleteStr += SSRoutine.formatCharStr(" AND TBNAME = "
					+ "'" + SpecialCharUtil.CAndRTablename(table.getTableName(),
							SpecialCharUtil.PredicateUsed) + "';");

		}

		// Below level 5 no rows are read, so the script is only the DELETE.
		if (currentVersion < 5)
			return deleteStr;

		StringBuffer outStr = new StringBuffer();

		// get data from SYSCOLSTATS
		ResultSet rs = null;
		String str = "";
		String tableName = SpecialCharUtil.CAndRTablename(
				table.getTableName(), SpecialCharUtil.PredicateUsed);
		// Only source level 8 uses the V8 query; every other level from 5 up uses the V7 query.
		if (currentVersion == 8)
			str = SSQueryStr.getSysColStatsV8Str(table.getTableCreator(),
					tableName);
		else
			str = SSQueryStr.getSysColStatsV7Str(table.getTableCreator(),
					tableName);
		try {
			rs = SSRoutine.executeQuery(con, str);
			while (rs.next()) {
				outStr.append("INSERT INTO SYSIBM.SYSCOLSTATS \r\n");
				outStr.append("(HIGHKEY, HIGH2KEY, LOWKEY, LOW2KEY, COLCARD, \r\n");
				// The column list must match the VALUES order built below. A target of 8 adds
				// STATS_FORMAT, and a source of 8 in the first branch does not change the list.
				if(currentVersion == 8 && convertToVersion == 8) {
					outStr.append("STATSTIME, IBMREQD, PARTITION, TBOWNER, TBNAME, NAME, COLCARDDATA, \r\n");
					outStr.append("STATS_FORMAT)\r\n");
				} else if(convertToVersion == 8) {
					outStr.append("STATSTIME, IBMREQD, PARTITION, TBOWNER, TBNAME, NAME, COLCARDDATA, \r\n");
					outStr.append("STATS_FORMAT)\r\n");
				} else
					outStr.append("STATSTIME, IBMREQD, PARTITION, TBOWNER, TBNAME, NAME, COLCARDDATA )\r\n");
				outStr.append("VALUES(\r\n");
				// The four key columns are written as hex literals from the *HEX result columns,
				// so the key bytes are carried over unchanged.
				outStr.append(SSRoutine.formatCharStr("X'" + rs.getString("HIGHKEYHEX")
				                  + "', "));
				outStr.append(SSRoutine.formatCharStr("X'" + rs.getString("HIGH2KEYHEX")
				                  + "', "));
				outStr.append(SSRoutine.formatCharStr("X'" + rs.getString("LOWKEYHEX")
				                  + "', "));
				outStr.append(SSRoutine.formatCharStr("X'" + rs.getString("LOW2KEYHEX")
				                  + "', "));
				outStr.append(rs.getInt("COLCARD") +", '");
				outStr.append(SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME")
								.toString())
						+ "', '");
				outStr.append(rs.getString("IBMREQD") + "', " + rs.getInt("PARTITION") + ", \r\n");
				// The owner and table name come from the Table object, and the column name comes
				// from the row.
				outStr.append(SSRoutine.formatCharStr("'" + table.getTableCreator() + "', "));
				outStr.append(SSRoutine.formatCharStr("'" + table.getTableName() + "', "));
				outStr.append(SSRoutine.formatCharStr("'" + rs.getString("NAME") + "', "));
				// COLCARDDATA is always written as a single blank. STATS_FORMAT is copied only
				// when both source and target are 8, is blank when only the target is 8, and is
				// left out otherwise.
				if( currentVersion == 8 && convertToVersion == 8 ) {
					outStr.append("' ', ");
					outStr.append("'" + rs.getString("STATS_FORMAT") + "' );\r\n");
				} else if(convertToVersion == 8) {
				    outStr.append("' ', ' ');\r\n");	
				} else {
					outStr.append("' ');\r\n");
				}	
				
			}
			rs.close();
		} catch (Throwable e) {
			// Closing is done here with errors swallowed, so that a close failure cannot replace
			// the original error being rethrown.
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ignore) {
				}
			}
			// Token 0 is the table name and token 1 is the creator, and the log text prints them
			// as creator.name.
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			// catch the general exception and throw TableStatGenException.
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to GenSysColStatsStr for the table "
								+ tokens[1] + "." + tokens[0] + " because:"
								+ e.getMessage());
			throw new TableStatGenException(e, new OSCMessage(
					"06000004", tokens));
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		// The DELETE comes first, so running the script replaces the rows rather than adding to
		// them. If no rows are read, the result is just the DELETE.
		return deleteStr + outStr.toString();

	}

}
