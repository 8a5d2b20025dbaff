/*
 * Builds one UPDATE of SYSIBM.SYSINDEXES for each index row returned by a level-specific query for
 * one table. genStr dispatches on the source level: 7 and above go to genStrV7, 6 goes to
 * genStrV6, and anything lower returns an empty string. Both builders pass the table creator, the
 * escaped table name and the database's original name to their query. They copy cluster ratio, key
 * cardinalities, leaf and level counts, CLUSTERED and STATSTIME. Both share closeResultSet and
 * wrap any failure in a TableStatGenException that carries the table name and creator.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysIndexesStr {

	private int convertToVersion;
	Table table;
	private int currentVersion;
	private Connection con;
	boolean convertToNFMode;

	@SuppressWarnings("rawtypes")
	private String className = getClass().getName();

	@SuppressWarnings("unchecked")
	GenSysIndexesStr(int convertToVersion, int currentVersion, Table table,
			Connection con, boolean convertToNFMode) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
		this.convertToNFMode = convertToNFMode;
	}

	String genStr() throws TableStatGenException {
		String methodName = "genStr";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Table:"
					+ table.getTableCreator() + "." + table.getTableName());

		if (currentVersion >= 7)
			return genStrV7();
		else if (currentVersion == 6)
			return genStrV6();
		else {
			// Only this early return traces its own exit here; the two builders trace their own
			// entry and exit.
			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			// for currentVersion == 5/4 return empty string
			return "";
		}

	}

	/**
	 * Serves source level 6 only. It always writes the same set of columns, whatever the target
	 * level.
	 */
	private String genStrV6() throws TableStatGenException {

		String methodName = "genStrV6";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		String outStr = "";

		// get data from SYSINDEXES
		ResultSet rs = null;
		String str = "";
		String tableName = SpecialCharUtil.CAndRTablename(
				table.getTableName(), SpecialCharUtil.PredicateUsed);
		// The query is narrowed by the database's original name as well as the table creator and
		// escaped table name.
		str = SSQueryStr.getSysindexesV6Str(table.getTableCreator(), tableName,
				table.getDatabase().getOriginalDBName());
		try {
			rs = SSRoutine.executeQuery(con, str);
			while (rs.next()) {
				outStr += "UPDATE SYSIBM.SYSINDEXES SET    \r\n";
				outStr += "CLUSTERRATIOF = "
						+ rs.getDouble("CLUSTERRATIOF") + ", \r\n";
				outStr += "CLUSTERRATIO = "
						+ rs.getInt("CLUSTERRATIO") + ", \r\n";
				outStr += " FIRSTKEYCARDF =  "
						+ rs.getDouble("FIRSTKEYCARDF") + ", \r\n";
				outStr += "  FULLKEYCARDF =  "
						+ rs.getDouble("FULLKEYCARDF") + ", \r\n";
				outStr += "         NLEAF =  " + rs.getInt("NLEAF")
						+ ", \r\n";
				outStr += "       NLEVELS =  "
						+ rs.getInt("NLEVELS") + ", \r\n";
				outStr += "     CLUSTERED = '"
						+ rs.getString("CLUSTERED") + "', \r\n";
				outStr += "     STATSTIME = '"
						+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME")
								.toString()) + "'\r\n";
				// The WHERE clause matches on the index's own creator and name from the row, not
				// on the table's, and it is always written on one line.
				outStr += " WHERE CREATOR = '"
						+ rs.getString("CREATOR") + "' AND NAME= '"
						+ rs.getString("NAME") + "';\r\n";
			}
			rs.close();
		} catch (Throwable e) {
			// The result set is closed before rethrowing, so a failed read does not leave it open.
			closeResultSet(rs);
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			// catch the general exception and throw TableStatGenException.
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to GenSysIndexesStr for the table "
								+ tokens[1] + "." + tokens[0] + " because:"
								+ e.getMessage());
			throw new TableStatGenException(e, new OSCMessage(
					"06000004", tokens));
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		return outStr;
	}

	/**
	 * Serves source levels 7 and above. The target level decides which of the optional columns are
	 * written.
	 */
	private String genStrV7() throws TableStatGenException {

		String methodName = "genStrV7";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		String outStr = "";

		// get data from SYSINDEXES
		ResultSet rs = null;
		String str = "";
		String tableName = SpecialCharUtil.CAndRTablename(
				table.getTableName(), SpecialCharUtil.PredicateUsed);
		// Source level 9 and above use the V9 query, and levels 7 and 8 use the V7 query.
		if (currentVersion >= 9) {
			str = SSQueryStr.getSysindexesV9Str(table.getTableCreator(),
					tableName, table.getDatabase().getOriginalDBName());
		} else {
			str = SSQueryStr.getSysindexesV7Str(table.getTableCreator(),
					tableName, table.getDatabase().getOriginalDBName());
		}
		try {
			rs = SSRoutine.executeQuery(con, str);
			while (rs.next()) {
				outStr += "UPDATE SYSIBM.SYSINDEXES SET    \r\n";
				// DATAREPEATFACTORF is read only when the V9 query was used (source 9 or above)
				// and only written when the target is exactly 9. A target of 10 with a source of
				// 10 leaves it out.
				if (convertToVersion == 9 && currentVersion >= 9) {
					outStr += "DATAREPEATFACTORF = "
							+ rs.getDouble("DATAREPEATFACTORF") + ", \r\n";
				}

				outStr += "CLUSTERRATIOF = "
						+ rs.getDouble("CLUSTERRATIOF") + ", \r\n";
				outStr += "CLUSTERRATIO = "
						+ rs.getInt("CLUSTERRATIO") + ", \r\n";
				// SPACEF is written for any target of 7 or above. For a target of 6 the column is
				// not read at all.
				if (convertToVersion >= 7)
					outStr += "        SPACEF =  "
							+ rs.getDouble("SPACEF") + ", \r\n";
				outStr += " FIRSTKEYCARDF =  "
						+ rs.getDouble("FIRSTKEYCARDF") + ", \r\n";
				outStr += "  FULLKEYCARDF =  "
						+ rs.getDouble("FULLKEYCARDF") + ", \r\n";
				outStr += "         NLEAF =  " + rs.getInt("NLEAF")
						+ ", \r\n";
				outStr += "       NLEVELS =  "
						+ rs.getInt("NLEVELS") + ", \r\n";
				outStr += "     CLUSTERED = '"
						+ rs.getString("CLUSTERED") + "', \r\n";
				outStr += "     STATSTIME = '"
						+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME")
								.toString()) + "'\r\n";
				// The length check uses the index creator and name from the row. For example, 8 +
				// 18 = 26 characters keeps one line, while 20 + 20 = 40 splits the clause into two
				// formatCharStr pieces.
				if ((rs.getString("CREATOR").length() + rs.getString("NAME").length()) <= 36) {
					outStr += " WHERE CREATOR = '"
							+ rs.getString("CREATOR") + "' AND NAME= '"
							+ rs.getString("NAME") + "';\r\n";
				} else {
					outStr += SSRoutine.formatCharStr(" WHERE CREATOR ='"
							+ rs.getString("CREATOR") + "' ");
					outStr += SSRoutine.formatCharStr(" AND NAME= "
							+ "'" + rs.getString("NAME")
							+ "';");
				}
			}
			rs.close();
		} catch (Throwable e) {
			closeResultSet(rs);
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			// catch the general exception and throw TableStatGenException.
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to GenSysIndexesStr for the table "
								+ tokens[1] + "." + tokens[0] + " because:"
								+ e.getMessage());
			throw new TableStatGenException(e, new OSCMessage(
					"06000004", tokens));
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		return outStr;

	}

	/**
	 * This is null-safe, so it can be called from a catch block where the query itself failed.
	 * Close errors are ignored so that the caller's wrapping exception is the one thrown.
	 */
	private void closeResultSet(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (Exception ex) {
				// ignore
			}
		}
	}

}
