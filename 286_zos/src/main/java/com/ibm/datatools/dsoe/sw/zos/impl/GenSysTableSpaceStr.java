package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Generate the update statement for systablespace for a table
 * 
 *
 */
class GenSysTableSpaceStr {
	int convertToVersion;
	Table table;
	int currentVersion;
	Connection con;

	private String className = this.getClass().getName();

	/**
	 * This is the constructor for class GenSysTableSpaceStr
	 * 
	 * @param convertToVersion
	 *            the aim version
	 * @param currentVersion
	 *            the current version
	 * @param table
	 * @param con
	 *            Connection
	 */
	GenSysTableSpaceStr(int convertToVersion, int currentVersion, Table table,
			Connection con) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	/**
	 * Generate the update str for SysTableSpace
	 * 
	 * @return the generated update statement
	 * 
	 * @throws ServiceWorkoadException
	 */
	String genStr() throws ServiceWorkoadException {
		final String methodName = "genStr";
		SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator()
				+ "." + table.getTableName());

		if (currentVersion >= 6) {
			return genStrV6();
		} else if (currentVersion == 5) {
			return genStrV5();
		}

		SWRoutine.exitTrace(className, methodName);

		return "";
	}

	/**
	 * This method generates the string of V6 table space
	 * 
	 * @return the update string of this table space
	 * 
	 * @throws ServiceWorkoadException
	 */
	private String genStrV6() throws ServiceWorkoadException {
		final String methodName = "genStrV6()";
		SWRoutine.entryTrace(className, methodName);
		String outStr = "";
		ResultSet rs;
		String str = "";
		if (currentVersion >= 9)
			str = SWQueryStr.getSystablespaceV9Str(
					table.getTablespace().getTablespaceName(), table
							.getDatabase().getOriginalDBName());// to get the tablespace by tablespacename and dbname
		else
			str = SWQueryStr.getSystablespaceV6Str(
					table.getTablespace().getTablespaceName(), table
							.getDatabase().getOriginalDBName());// to get the tablespace by tablespacename and dbname
		try {
			rs = SWRoutine.executeQuery(con, str);
			try {
			if (rs.next()) {
				outStr = ("UPDATE SYSIBM.SYSTABLESPACE SET\r\n");
				if (convertToVersion >= 6) {
					outStr += "NACTIVEF =  " + rs.getDouble("NACTIVEF") + ", \r\n";
				} else {
					outStr += "NACTIVE =  ";
					if (rs.getDouble("NACTIVEF") == -1)
						outStr += "0" + ", \r\n";
					else
						outStr += rs.getDouble("NACTIVEF") + ", \r\n";
				}
				outStr += "STATSTIME = '"
						+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "' \r\n";
				outStr += "WHERE NAME = '"
						+ table.getTablespace().getTablespaceName()
						+ "' AND DBNAME = '" + table.getDatabase().getDbName()
						+ "';\r\n";

			}
			} finally {
				rs.close();
			}
		} catch (Throwable e) {
			String tokens[] = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine
					.exceptionLogTrace(e, className, methodName,
							"Failed to GenSysTableSpaceStr for the table "
									+ tokens[0] + " because:"
									+ e.getMessage());
			throw new ServiceWorkoadException(e, new OSCMessage(
					"26000004", tokens));
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;
	}

	/**
	 * This method generates the string of V5 table space
	 * 
	 * @return the update string of this table space
	 * 
	 * @throws ServiceWorkoadException
	 */
	private String genStrV5() throws ServiceWorkoadException {
		final String methodName = "genStrV5()";
		SWRoutine.entryTrace(className, methodName);

		String outStr = "";
		ResultSet rs;
		// to get the tablespace by tablespacename and dbname
		String str = SWQueryStr.getSystablespaceV5Str(table.getTablespace()
				.getTablespaceName(), table.getDatabase().getOriginalDBName());

		try {

			rs = SWRoutine.executeQuery(con, str);
			try {

			if (rs.next()) {
				outStr = ("UPDATE SYSIBM.SYSTABLESPACE SET\r\n");
				if (convertToVersion == 5) {
					outStr += "NACTIVE =  " + rs.getInt("NACTIVE") + ", \r\n";
				} else {
					outStr += "NACTIVEF =  ";
					if (rs.getInt("NACTIVE") == 0)
						outStr += "-1" + ", \r\n";
					else
						outStr += rs.getInt("NACTIVE") + ", \r\n";

				}
				outStr += "STATSTIME = '"
						+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "' \r\n";
				outStr +=  "WHERE NAME = '"
						+ table.getTablespace().getTablespaceName()
						+ "' AND DBNAME = '" + table.getDatabase().getDbName()
						+ "';\r\n";

			}
			} finally {
				rs.close();
			}
		} catch (Throwable e) {
			String tokens[] = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine
					.exceptionLogTrace(e, className, methodName,
							"Failed to GenSysTableSpaceStr for the table "
									+ tokens[0] + " because:"
									+ e.getMessage());
			throw new ServiceWorkoadException(e, new OSCMessage(
					"26000004", tokens));
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;
	}
}
