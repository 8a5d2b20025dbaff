/*
 * Builds at most one UPDATE of SYSIBM.SYSTABLESPACE for the tablespace that holds a given table,
 * copying the active-page count and STATSTIME read from the catalog. genStr chooses the reader
 * from currentVersion: version 6 and above reads NACTIVEF, and version 5 reads NACTIVE. Each
 * reader then writes whichever column convertToVersion calls for, mapping -1 to 0 or 0 to -1 as it
 * converts between the two. The table, connection and versions are fixed at construction, and
 * failures surface as TableStatGenException with message 06000004.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysTableSpaceStr {
	int convertToVersion;

	Table table;

	int currentVersion;

	Connection con;

	private String className = getClass().getName();

	GenSysTableSpaceStr(int convertToVersion, int currentVersion, Table table, Connection con) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	/**
	 * generate SYSTABLESPACE string in zos
	 * @return SYSTABLESPACE string in zos
	 * @throws TableStatGenException 
	 */
	String genStr() throws TableStatGenException {

		String methodName = "genStr";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName, "Table:" + table.getTableCreator()
					+ "." + table.getTableName());
		}

		// Versions below 5 match neither branch and produce "". The branch methods do their own
		// entry and exit tracing, so this method only traces its own exit on that fall-through
		// path.
		if (this.currentVersion >= 6) {
			return genStrV6();
		} else if (this.currentVersion == 5) {
			return genStrV5();
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
		return "";
	}

	private String genStrV6() throws TableStatGenException {
		String methodName = "genStrV6()";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		String outStr = "";
		String query = "";
		// Version 9 and above uses the V9 query, while versions 6 to 8 use the V6 query; both are
		// addressed by tablespace name and original database name.
		if (currentVersion >= 9) {
			query = SSQueryStr.getSystablespaceV9Str(table.getTablespace().getTablespaceName(),
					table.getDatabase().getOriginalDBName());
		} else {
			query = SSQueryStr.getSystablespaceV6Str(table.getTablespace().getTablespaceName(),
					table.getDatabase().getOriginalDBName());
		}
		try {
			ResultSet rs = SSRoutine.executeQuery(this.con, query);
			try {
			// Only the first row is used, and an empty result leaves outStr as "".
			if (rs.next()) {

				outStr = "UPDATE SYSIBM.SYSTABLESPACE SET\r\n";
				// For targets below 6, NACTIVEF is written into NACTIVE, and -1 becomes 0. For
				// example, 1234.0 is written as "1234.0", while -1.0 is written as "0".
				if (convertToVersion >= 6) {
					outStr += "NACTIVEF =  " + rs.getDouble("NACTIVEF") + ", \r\n";
				} else {
					outStr += "NACTIVE =  ";
					if (rs.getDouble("NACTIVEF") == -1) {
						outStr += "0, \r\n";
					} else {
						outStr += rs.getDouble("NACTIVEF") + ", \r\n";
					}
				}
				outStr += "STATSTIME = '"
						+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
						+ "' \r\n";
				// The lookup used getOriginalDBName, but the generated WHERE uses getDbName, so
				// the two names may differ.
				outStr += "WHERE NAME = '" + table.getTablespace().getTablespaceName()
						+ "' AND DBNAME = '" + table.getDatabase().getDbName() + "';\r\n";
			}
			} finally {
				// The result set is closed on success and on an exception.
				rs.close();
			}
		} catch (Throwable e) {
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, this.className, methodName,
						"Failed to GenSysTableSpaceStr for the table " + tokens[1] + "."
								+ tokens[0] + " because:" + e.getMessage());
			}
			// Both genStrV6 and genStrV5 wrap errors into the same message, with table name and
			// creator as tokens.
			throw new TableStatGenException(e, new OSCMessage("06000004", tokens));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
		return outStr;
	}

	private String genStrV5() throws TableStatGenException {
		String methodName = "genStrV5()";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		String outStr = "";
		String query = SSQueryStr.getSystablespaceV5Str(table.getTablespace().getTablespaceName(),
				table.getDatabase().getOriginalDBName());
		try {
			ResultSet rs = SSRoutine.executeQuery(this.con, query);
			try {
			if (rs.next()) {

				outStr = "UPDATE SYSIBM.SYSTABLESPACE SET\r\n";
				// Only a target of exactly 5 keeps NACTIVE. Any other target writes NACTIVEF and
				// maps 0 to -1, the reverse of the mapping in genStrV6; for example, an NACTIVE of
				// 0 is written as "-1".
				if (convertToVersion == 5) {
					outStr += "NACTIVE =  " + rs.getInt("NACTIVE") + ", \r\n";
				} else {
					outStr += "NACTIVEF =  ";
					if (rs.getInt("NACTIVE") == 0) {
						outStr += "-1, \r\n";
					} else {
						outStr += rs.getInt("NACTIVE") + ", \r\n";
					}
				}
				outStr += "STATSTIME = '"
						+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
						+ "' \r\n";
				outStr += "WHERE NAME = '" + table.getTablespace().getTablespaceName()
						+ "' AND DBNAME = '" + table.getDatabase().getDbName() + "';\r\n";
			}
			} finally {
				// Closing in finally releases the result set even when a read throws, before the
				// outer catch wraps the error.
				rs.close();
			}
		} catch (Throwable e) {
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, this.className, methodName,
						"Failed to GenSysTableSpaceStr for the table " + tokens[1] + "."
								+ tokens[0] + " because:" + e.getMessage());
			}
			throw new TableStatGenException(e, new OSCMessage("06000004", tokens));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
		return outStr;
	}

}
