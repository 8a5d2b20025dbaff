/*
 * Generates a script that first deletes and then re-inserts the SYSIBM.SYSKEYTGTDIST rows for the
 * indexes on one table, only when converting to version 9 in NF mode. Two queries run in turn on
 * the held connection, and every DELETE is written before any INSERT. Running the script therefore
 * replaces the existing distribution rows instead of adding to them. For example, a table with 2
 * indexes and 5 distribution rows gives 2 DELETE statements followed by 5 INSERT statements. Any
 * failure is logged and rethrown as TableStatGenException with message 06000004.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSysKeyTgtDistStr {
	private int convertToVersion;

	private boolean convertToNFMode;

	private int currentVersion;

	private Connection con;

	private String className = getClass().getName();

	GenSysKeyTgtDistStr(int convertToVersion, int currentVersion, boolean convertToNFMode,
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

		// When the target is not version 9 in NF mode, no query runs and the method falls through
		// to return "".
		if (this.convertToVersion == 9 && this.convertToNFMode) {
			/*
			 * SYSKEYTGTDIST rows of the indexes on this table are deleted and then all rows are re-inserted.
			 */
			String outStr = "";
			// The adjusted table name is computed once and shared by the DELETE lookup and the
			// INSERT lookup.
			String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			try {
				/*
				 * (1). Need DELETES to SYSIBM.SYSKEYTGTDIST
				 */

				String query = SSQueryStr.getDelSysKeyTgtDistStr(table.getTableCreator(),
						tableName);
				// Each returned index produces one DELETE keyed by its CREATOR as IXSCHEMA and
				// NAME as IXNAME, which clears all distribution rows of that index.
				ResultSet rs = SSRoutine.executeQuery(con, query);
				while (rs.next()) {
					outStr += "DELETE FROM SYSIBM.SYSKEYTGTDIST \r\n";
					outStr += SSRoutine.formatCharStr(" WHERE IXSCHEMA ='" + rs.getString("CREATOR")
							+ "' ");
					outStr += SSRoutine.formatCharStr(" AND IXNAME = '" + rs.getString("NAME")
							+ "';\r\n");
				}
				rs.close();

				/*
				 * (2). Need INSERT INTO to SYSIBM.SYSKEYTGTDIST
				 */
				query = SSQueryStr.getSysKeyTgtDistStr(table.getTableCreator(), tableName);
				// The same variable is reused for the second result set after the first is closed.
				rs = SSRoutine.executeQuery(con, query);
				// Each row yields one INSERT whose VALUES follow the 14-column list in order.
				// Character values are quoted, numbers are left unquoted, and KEYVALUE,
				// KEYGROUPKEYNO, LOWVALUE and HIGHVALUE come from their HEX columns as X'...'
				// literals.
				while (rs.next()) {
					// INSERT INTO SYSIBM.SYSKEYTGTDIST 
					outStr += "INSERT INTO SYSIBM.SYSKEYTGTDIST \r\n";
					outStr += SSRoutine
							.formatCharStr("(STATSTIME, IBMREQD, IXSCHEMA, IXNAME, KEYSEQ, KEYVALUE, TYPE, CARDF, KEYGROUPKEYNO, "
									+ "NUMKEYS, FREQUENCYF, QUANTILENO, LOWVALUE, HIGHVALUE) ");
					// VALUES(
					outStr += "VALUES(\r\n";

					//	1.	STATSTIME                     TAB.STATSTIME
					outStr += " '"
							+ SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
							+ "',\r\n";
					//	2.	IBMREQD                       TAB.IBMREQD
					outStr += " '" + rs.getString("IBMREQD") + "', \r\n";
					//	3.	IXSCHEMA                      TAB.IXSCHEMA
					//	4.	IXNAME                        TAB.IXNAME 
					outStr += SSRoutine.formatCharStr(" '" + rs.getString("IXSCHEMA") + "', "
							+ "'" + rs.getString("IXNAME") + "',");
					//	5.	KEYSEQ                        TAB.KEYSEQ
					outStr += " " + rs.getString("KEYSEQ") + ", \r\n";
					//	6.	KEYVALUE                      TAB.KEYVALUEHEX
					outStr += SSRoutine.formatCharStr(" X'" + rs.getString("KEYVALUEHEX") + "', ");
					//	7.	TYPE                          TAB.TYPE
					outStr += " '" + rs.getString("TYPE") + "', \r\n";
					//	8.	CARDF                         TAB.CARDF
					outStr += " " + rs.getDouble("CARDF") + ", \r\n";
					//	9.	KEYGROUPKEYNO                 TAB.KEYGROUPKEYNOHEX
					outStr += SSRoutine
							.formatCharStr(" X'" + rs.getString("KEYGROUPKEYNOHEX") + "', ");
					//	10.	NUMKEYS                       TAB.NUMKEYS
					outStr += " " + rs.getString("NUMKEYS") + ", \r\n";
					//	11.	FREQUENCYF                    TAB.FREQUENCYF
					outStr += " " + rs.getDouble("FREQUENCYF") + ", \r\n";
					//	12. QUANTILENO                     TAB.QUANTILENO
					outStr += " " + rs.getString("QUANTILENO") + ", \r\n";
					//	13. LOWVALUE                       TAB.LOWVALUEHEX
					outStr += SSRoutine.formatCharStr(" X'" + rs.getString("LOWVALUEHEX") + "', ");
					//	14. HIGHVALUE                      TAB.HIGHVALUEHEX
					outStr += SSRoutine.formatCharStr(" X'" + rs.getString("HIGHVALUEHEX")
							+ "' ");
					// This closes the VALUES list and ends the statement with a semicolon and
					// CRLF, the same terminator used by the DELETE statements.
					outStr += ");\r\n";
				}
				rs.close();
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
				throw new TableStatGenException(e, new OSCMessage("06000004",
						tokens));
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
		// This path is reached only when the version and mode check fails.
		return "";
	}
}
