/*
 * Builds a script of UPDATE statements for SYSIBM.SYSKEYTARGETS that copies STATSTIME, CARDF,
 * HIGH2KEY, LOW2KEY and STATS_FORMAT from rows read for the indexes of one table. The script is
 * only built when the target is version 9 in NF mode; otherwise genStr returns an empty string.
 * Query and read failures are logged and rethrown as TableStatGenException with message 06000004,
 * and closeQuietly releases the result set and its statement on both paths.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class GenSysKeyTargetsStr {
	private int convertToVersion;

	private boolean convertToNFMode;

	private int currentVersion;

	private Connection con;

	private String className = getClass().getName();

	GenSysKeyTargetsStr(int convertToVersion, int currentVersion, boolean convertToNFMode,
			Connection con) {
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	String genStr(Table table) throws TableStatGenException {
		String methodName = "genStr(Table table)";

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName, table.getTableCreator() + "."
					+ table.getTableName());
		}

		// Both conditions must hold; any other version, or version 9 without NF mode, skips the
		// query and returns "".
		if (this.convertToVersion == 9 && this.convertToNFMode) {

			/*
			 * For the table in question, SYSKEYTARGETS should be updated with a row with STATSTIME, CARDF, HIGH2KEY, LOW2KEY, STATS_FORMAT, 
			 * where the index should also belongs to the table.
			 */
			String outStr = "";
			// Only the table name goes through CAndRTablename with PredicateUsed before it is
			// placed in the query; the creator is passed unchanged.
			String query = SSQueryStr.getSysKeyTargetsStr(table.getTableCreator(),
					SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed));
			ResultSet rs = null;
			try {
				rs = SSRoutine.executeQuery(con, query);
				// Each result row adds one UPDATE, so a table with no matching rows yields "".
				while (rs.next()) {

					outStr += "UPDATE SYSIBM.SYSKEYTARGETS SET    \r\n";

					outStr += "    STATSTIME = '"
							+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
							+ "',\r\n";
					outStr += "        CARDF = " + rs.getDouble("CARDF") + ", \r\n";
					// HIGH2KEY and LOW2KEY are written as hexadecimal literals X'...' taken from
					// the HIGH2KEYHEX and LOW2KEYHEX columns rather than from the raw key values.
					outStr += SSRoutine.formatCharStr("     HIGH2KEY = X'" + rs.getString("HIGH2KEYHEX")
							+ "', ");
					outStr += SSRoutine.formatCharStr("      LOW2KEY = X'" + rs.getString("LOW2KEYHEX")
							+ "', ");

					outStr += " STATS_FORMAT = '" + rs.getString("STATS_FORMAT") + "' \r\n";
					// The WHERE clause matches IXNAME, IXSCHEMA and KEYSEQ, so each UPDATE
					// addresses a single key-target row.
					outStr += SSRoutine.formatCharStr(" WHERE IXNAME = '" + rs.getString("IXNAME")
							+ "' AND IXSCHEMA= '" + rs.getString("IXSCHEMA")
							+ "' AND KEYSEQ= " + rs.getString("KEYSEQ") + ";\r\n");
				}

			} catch (Throwable e) {
				// Token order is name first, then creator, which is the order handed to the
				// message 06000004.
				String[] tokens = new String[2];
				tokens[0] = table.getTableName();
				tokens[1] = table.getTableCreator();

				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, this.className, methodName,
							"Failed to GenSysKeyTargetsStr for the table " + tokens[1] + "."
									+ tokens[0] + " because:" + e.getMessage());
				}
				// Because Throwable is caught, runtime errors are wrapped the same way as
				// SQLException; for example, a NULL STATSTIME makes toString throw.
				throw new TableStatGenException(e, new OSCMessage("06000004",
						tokens));
			} finally {
				closeQuietly(rs);
			}
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(this.className, methodName);
			}
			return outStr;
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName,
					"The user does NOT wants to convert to V9 NFM.");
		}
		return "";
	}

	/**
	 * The statement is fetched before the result set is closed, because JDBC may reject
	 * getStatement on a closed result set. Close errors are swallowed so they cannot hide the
	 * result or the original exception.
	 */
	private static void closeQuietly(ResultSet rs) {
		if (rs == null) {
			return;
		}
		try {
			Statement stmt = rs.getStatement();
			rs.close();
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException e) {
			// ignore close failures
		}
	}
}
