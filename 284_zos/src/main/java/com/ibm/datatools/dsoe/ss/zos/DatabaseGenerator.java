/*
 * Builds the DB2 for z/OS DDL script for one database by reading its catalog row and appending
 * DROP, CREATE and COMMIT statements to a string that is stored back on the Database object. The
 * catalog query is picked by the DB2 version given to the constructor. While the row is read, the
 * database's storage group and bufferpool are recorded into the caller's list and set, so
 * generators sharing them gather every name the script needs. Any failure while querying or
 * reading is wrapped in a DDLGenException.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

class DatabaseGenerator extends DB2DDLGenerator {

	private Database database;

	private int currentVersion;

	private Connection con;

	private boolean edited;

	/**
	 * Holds Stogroup objects owned by the caller; addStogroup appends to it only when no entry has
	 * an equal name.
	 */
	private List listOfStogroups;

	/**
	 * Holds trimmed bufferpool names; being a Set, a name seen twice is stored once.
	 */
	private Set listOfBufferpools;

	private String className = this.getClass().getName();

	DatabaseGenerator(int currentVersion, java.sql.Connection con, boolean edited,
			List listOfStogroups, Set listOfBufferpools) {
		this.currentVersion = currentVersion;
		this.con = con;
		this.edited = edited;
		this.listOfStogroups = listOfStogroups;
		this.listOfBufferpools = listOfBufferpools;
	}

	void generateDDLString(DB2DataObject dataobject) throws DDLGenException {
		database = (Database) dataobject;
		final String methodName = "generateDDLString";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName, "Database name is:"
					+ this.database.getDbName());
		}
		ResultSet rs = null;
		String bpoolStr;
		String stgroupStr;
		String roShareStr;
		String indexbpStr;
		String typeStr;
		String queryStr = "";
		String outStr = "";

		// Version 9, versions 6 to 8 and version 5 each get their own catalog query; for any other
		// version queryStr stays empty and is passed as is to executeQuery.
		if (currentVersion == 9) {
			queryStr = SSQueryStr.getSysDatabaseV9Str(database.getDbName());
		} else if (currentVersion == 8 || currentVersion == 7
				|| currentVersion == 6) {
			queryStr = SSQueryStr.getSysDatabaseV8Str(database.getDbName());
		} else if (currentVersion == 5) {
			queryStr = SSQueryStr.getSysDatabaseV5Str(database.getDbName());
		}

		try {
			rs = SSRoutine.executeQuery(con, queryStr);
			// Only the first row is used; if there is none, outStr stays empty and an empty DDL
			// string is stored.
			if (rs.next()) {
				bpoolStr = rs.getString("BPOOL");
				stgroupStr = rs.getString("STGROUP");
				// The catalog storage group is recorded before the edited override below, so the
				// list keeps the real name even when the DDL says SYSDEFLT.
				addStogroup(stgroupStr.trim());
				indexbpStr = "";
				roShareStr = rs.getString("ROSHARE");
				database.setRoShare(roShareStr);
				typeStr = rs.getString("TYPE");
				if (currentVersion == 8 || currentVersion == 7
						|| currentVersion == 6) {
					// INDEXBP is read only for versions 6 to 8, the same versions that emit the
					// INDEXBP clause below.
					indexbpStr = rs.getString("INDEXBP");
				}

				if (edited) {
					stgroupStr = "SYSDEFLT";
				}

				addBufferpoolName(bpoolStr.trim());

				// if database name is a V9 implicit DB name, change to actual
				// value.
				if (SSRoutine.isV9IMPDB(database.getDbName())) {
					// The renamed value replaces the name on the Database object itself, so later
					// users see the changed name too.
					String ChangedDbName = SSRoutine
							.changeIMPDbName(database.getDbName());
					database.setDbName(ChangedDbName);
				}

				// Now we start to generate the DDL String for the database.
				outStr += "**DROP DATABASE " + database.getDbName() + ";\r\n";
				// SQLCHECK accepts 0 or -204, the DB2 code for an undefined name, so the drop may
				// fail on a database that does not exist yet.
				outStr += "**RETCODE=SQLCHECK(0,-204);\r\n";
				outStr += "**COMMIT;\r\n";
				outStr += "CREATE DATABASE " + database.getDbName() + " \r\n";
				outStr += "       BUFFERPOOL " + bpoolStr + " " + "\r\n";

				if (currentVersion == 8 || currentVersion == 7
						|| currentVersion == 6) {
					outStr += "       INDEXBP " + indexbpStr + " " + "\r\n";
				}

				if (roShareStr.trim().length() > 0) {
					// The raw value is compared: O gives OWNER, R gives READ, and any other
					// non-blank value adds no clause.
					if (roShareStr.compareTo("O") == 0) {
						outStr += "       ROSHARE  OWNER\r\n";
					} else if (roShareStr.compareTo("R") == 0) {
						outStr += "       ROSHARE READ\r\n";
					}
				}

				if (typeStr.compareTo("W") == 0) {
					outStr += " AS WORKFILE ";
				} else if (typeStr.compareTo("T") == 0) {
					outStr += " AS TEMP ";
				}

				if (rs.getString("GROUP_MEMBER").trim().length() > 0) {
					outStr += " FOR " + rs.getString("GROUP_MEMBER") + "\r\n";
				}

				outStr += "       STOGROUP " + stgroupStr + " ";

				// A CCSID clause ends the statement with its semicolon; otherwise a bare semicolon
				// ends it after STOGROUP, e.g. E with SYSDEFLT gives STOGROUP SYSDEFLT then CCSID
				// EBCDIC;.
				if (rs.getString("ENCODING_SCHEME").compareTo("A") == 0) {
					outStr += "\r\n       CCSID ASCII;\r\n";
				} else if (rs.getString("ENCODING_SCHEME").compareTo("E") == 0) {
					outStr += "\r\n       CCSID EBCDIC;\r\n";
				} else if (rs.getString("ENCODING_SCHEME").compareTo("U") == 0) {
					outStr += "\r\n       CCSID UNICODE;\r\n";
				} else {
					outStr += ";\r\n";
				}

				outStr += "COMMIT;\r\n\r\n";
			}
			rs.close();
			database.setDbDDLStr(outStr);

		} catch (Throwable ex) {
			// The database name is the one token of message 06000013 and also goes into the log
			// text.
			final String[] tokens = { database.getDbName() };
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(ex, className, methodName,
						"Failed to generateDDLString for the database"
								+ tokens[0] + " because:" + ex.getMessage());
			}
			throw new DDLGenException(ex, new OSCMessage("06000013", tokens));
		} finally {
			if (rs != null) {
				// The result set may already be closed by the normal path; any error from this
				// second close is ignored.
				try {
					rs.close();
				} catch (Exception closeEx) {
					// the result set is being released; nothing more to do
				}
			}
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Adds the trimmed bufferpool name to the set of bufferpools; null or
	 * blank names are ignored.
	 * 
	 * @param bpName
	 */
	@SuppressWarnings("unchecked")
	private void addBufferpoolName(String bpName) {
		final String methodName = "addBufferpoolName";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName, "bpName is:" + bpName);
		}
		if (bpName == null || bpName.trim().length() == 0)
			return;

		listOfBufferpools.add(bpName.trim());

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Adds a storage group to the list unless one with the same name is
	 * already there.
	 * 
	 * @param stgroupStr
	 */
	@SuppressWarnings("unchecked")
	private void addStogroup(String stgroupStr) {
		final String methodName = "addStogroup";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		boolean found = false;
		Stogroup stogroup;
		// Linear scan with an exact, case-sensitive name match; the loop stops at the first hit.
		for (int i = 0; i < this.listOfStogroups.size(); i++) {
			stogroup = (Stogroup) listOfStogroups.get(i);
			if (stogroup.getStogroupName().compareTo(stgroupStr) == 0) {
				found = true;
				break;
			}
		}

		if (!found) {
			listOfStogroups.add(new Stogroup(stgroupStr));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

}
