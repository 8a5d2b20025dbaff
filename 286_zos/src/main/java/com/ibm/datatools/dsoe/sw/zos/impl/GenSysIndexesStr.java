/*
 * Builds UPDATE statements that copy index statistics for a table's indexes into
 * SYSIBM.SYSINDEXES. genStr dispatches on currentVersion: 7 and later go to genStrV7, 6 goes to
 * genStrV6, and lower versions yield an empty string. Each path queries the catalog through
 * SWQueryStr using the table's creator, its converted name and the database's original name, then
 * writes one UPDATE per index row, keyed on the index CREATOR and NAME. The V7 path also adds
 * SPACEF for targets of 7 and up and DATAREPEATFACTORF for target 9. Failures are logged and
 * rethrown as ServiceWorkoadException.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Generate the UPDATE statements for SYSIBM.SYSINDEXES of a table's indexes
 * 
 */
class GenSysIndexesStr {
	/**
	 * Target version; only genStrV7 reads it, to pick which extra columns are set.
	 */
	private int convertToVersion;

	Table table;

	private int currentVersion;

	private Connection con;
	
	boolean convertToNFMode; 

	private String className = getClass().getName();

	GenSysIndexesStr(int convertToVersion, int currentVersion, Table table, Connection con, boolean convertToNFMode) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
		this.convertToNFMode = convertToNFMode;
	}

	String genStr() throws ServiceWorkoadException {
		String methodName = "genStr";
		SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator() + "."
				+ table.getTableName());

		// Each branch returns directly, so the exit trace below runs only for versions under 6.
		if (currentVersion >= 7)
			return genStrV7();
		else if (currentVersion == 6)// V6
			return genStrV6();
		SWRoutine.exitTrace(className, methodName);
		// Versions below 6 produce no SYSINDEXES statements.
		return "";
	}

	/** Generate the UPDATE statement for the V6 SYSIBM.SYSINDEXES */
	private String genStrV6() throws ServiceWorkoadException {
		String methodName = "genStrV6";
		SWRoutine.entryTrace(className, methodName);
		String outStr = "";
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// Besides creator and table name, the query is given the database's original name.
		String query = SWQueryStr.getSysindexesV6Str(table.getTableCreator(), tableName,
				table.getDatabase().getOriginalDBName());

		ResultSet rs = null;
		try {
			rs = SWRoutine.executeQuery(con, query);

			// The V6 statement sets a fixed column list, without SPACEF or DATAREPEATFACTORF.
			while (rs.next()) {
				// generate UPDATE for SYSINDEXES
				outStr += "UPDATE SYSIBM.SYSINDEXES SET    \r\n";

				outStr += "CLUSTERRATIOF = " + rs.getDouble("CLUSTERRATIOF") + ", \r\n";

				// Both the float and the integer cluster ratio are copied from the row.
				outStr += "CLUSTERRATIO = " + rs.getInt("CLUSTERRATIO") + ", \r\n";

				outStr += " FIRSTKEYCARDF =  " + rs.getDouble("FIRSTKEYCARDF") + ", \r\n";
				outStr += "  FULLKEYCARDF =  " + rs.getDouble("FULLKEYCARDF") + ", \r\n";

				outStr += "         NLEAF =  " + rs.getInt("NLEAF") + ", \r\n";
				outStr += "       NLEVELS =  " + rs.getInt("NLEVELS") + ", \r\n";

				outStr += "     CLUSTERED = '" + rs.getString("CLUSTERED") + "', \r\n";

				outStr += "     STATSTIME = '"
						+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "'\r\n";

				// The WHERE clause uses the index's own CREATOR and NAME from the row, not the
				// table's, and is always written on one line here.
				outStr += " WHERE CREATOR = '" + rs.getString("CREATOR") + "' AND NAME= '"
						+ rs.getString("NAME") + "';\r\n";
			}
			// The finally block closes rs again and ignores anything that call throws.
			rs.close();
		} catch (Throwable e) {
			String[] tokens = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine.exceptionLogTrace(e, className, methodName,
					"Failed to GenSysIndexesStr for the table " + tokens[0]
							+ " because:" + e.getMessage());
			throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ignore) {
				}
			}
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;
	}

	/** Generate the UPDATE statement for the V7 and later SYSIBM.SYSINDEXES */
	private String genStrV7() throws ServiceWorkoadException {
		String methodName = "genStrV7";
		SWRoutine.entryTrace(className, methodName);
		String outStr = "";
		String query = "";

		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// Sources at version 9 or later use the V9 query; versions 7 and 8 use the V7 query.
		if(currentVersion>=9)
		{
			query = SWQueryStr.getSysindexesV9Str(table.getTableCreator(), tableName,
					table.getDatabase().getOriginalDBName());
		
		}
		else
		{
			query = SWQueryStr.getSysindexesV7Str(table.getTableCreator(), tableName,
					table.getDatabase().getOriginalDBName());
		}
		ResultSet rs = null;
		try {
			rs = SWRoutine.executeQuery(con, query);

			while (rs.next()) {
				// generate UPDATE for SYSINDEXES
				outStr += "UPDATE SYSIBM.SYSINDEXES SET    \r\n";
				
				//only when convertToVersion = 9, DATAREPEATFACTORF is added
				if(convertToVersion==9)
				{
					// For target 9 this is the first SET item, ahead of the cluster ratios.
					outStr += "DATAREPEATFACTORF = " + rs.getDouble("DATAREPEATFACTORF") + ", \r\n";
				}

				outStr += "CLUSTERRATIOF = " + rs.getDouble("CLUSTERRATIOF") + ", \r\n";

				outStr += "CLUSTERRATIO = " + rs.getInt("CLUSTERRATIO") + ", \r\n";

				// Always true when reached from a target of 7 or higher; lower targets skip
				// SPACEF.
				if(convertToVersion>=7)
				{
					outStr += "        SPACEF =  " + rs.getDouble("SPACEF") + ", \r\n";
				}

				outStr += " FIRSTKEYCARDF =  " + rs.getDouble("FIRSTKEYCARDF") + ", \r\n";
				outStr += "  FULLKEYCARDF =  " + rs.getDouble("FULLKEYCARDF") + ", \r\n";

				outStr += "         NLEAF =  " + rs.getInt("NLEAF") + ", \r\n";
				outStr += "       NLEVELS =  " + rs.getInt("NLEVELS") + ", \r\n";

				outStr += "     CLUSTERED = '" + rs.getString("CLUSTERED") + "', \r\n";

				// STATSTIME closes the SET list, so the WHERE clause follows without a comma.
				outStr += "     STATSTIME = '"
						+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "'\r\n";

				// Example: CREATOR of 8 chars plus NAME of 20 is 28, so one line is written; 10
				// plus 30 is 40, so two formatCharStr pieces are written, the semicolon inside the
				// second.
				if ((rs.getString("CREATOR").length() + rs.getString("NAME").length()) <= 36)
					outStr += " WHERE CREATOR = '" + rs.getString("CREATOR") + "' AND NAME= '"
							+ rs.getString("NAME") + "';\r\n";
				else {
					outStr += SWRoutine.formatCharStr(" WHERE CREATOR ='" + rs.getString("CREATOR")
							+ "' ");
					outStr += SWRoutine.formatCharStr(" AND NAME= '" + rs.getString("NAME") + "';");
				}
			}
			rs.close();
		} catch (Throwable e) {
			String[] tokens = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine.exceptionLogTrace(e, className, methodName,
					"Failed to GenSysIndexesStr for the table " + tokens[0]
							+ " because:" + e.getMessage());
			// Every Throwable is wrapped, with the table as the message token.
			throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable ignore) {
				}
			}
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;
	}
}
