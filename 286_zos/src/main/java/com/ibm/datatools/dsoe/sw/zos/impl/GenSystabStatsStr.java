/*
 * Builds a SQL script that replaces a table's SYSIBM.SYSTABSTATS rows: one DELETE keyed on owner
 * and name, followed by one INSERT per row that a statistics query returns. genStr always builds
 * the DELETE first. It then picks a reader by currentVersion, either the V6 reader or the V5
 * reader, and appends that reader's INSERTs. Both readers shape each INSERT by convertToVersion
 * and add the CARDF column when the target is 6 or later. Query failures are traced and rethrown
 * as a ServiceWorkoadException with message 26000004 and the table's qualified name.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Generate the delete and insert statements for SysTabStats for a table
 * 
 *
 */
class GenSystabStatsStr {
	private int convertToVersion;
	private Table table;
	private int currentVersion;
	private Connection con;
	private String className = this.getClass().getName();

	/**
	 * This is the constructor for class GenSystabStatsStr
	 * 
	 * @param convertToVersion
	 *            the aim version
	 * @param currentVersion
	 *            the current version
	 * @param table
	 * @param con
	 *            Connection
	 */
	GenSystabStatsStr(int convertToVersion, int currentVersion, Table table,
			Connection con) {
		this.convertToVersion = convertToVersion;
		this.table = table;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	/**
	 * Generate the delete and insert str for SysTabStats
	 * 
	 * @return the generated statements
	 * 
	 * @throws ServiceWorkoadException
	 */
	String genStr() throws ServiceWorkoadException {
		final String methodName = "genStr";
		SWRoutine.entryTrace(className, methodName, "Table:" + table.getTableCreator()
				+ "." + table.getTableName());
		//delete sentence
		String delSentence = genDeleteStr();
		// For example, currentVersion 8 goes to genStrV6, 5 goes to genStrV5, and 4 falls through.
		if (currentVersion >= 6) {
			return delSentence+genStrV6();
		} else if (currentVersion == 5) {
			return delSentence+genStrV5();
		}

		SWRoutine.exitTrace(className, methodName);

		// This is reached only for versions below 5 and returns the DELETE alone.
		return delSentence;
	}
	
	
	/**
	 * to generate the delete sentence for SYSTABSTATS
	 */
	private String genDeleteStr()
	{
		final String methodName = "genDeleteStr()";
		SWRoutine.entryTrace(className, methodName);
		
		String str = "";
		str += "DELETE FROM  SYSIBM.SYSTABSTATS \r\n";
		// The escaped name goes into the predicate, while the length test below uses the raw name.
		String tabName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// short names fit on one line, longer ones are wrapped by formatCharStr
		if(table.getTableCreator().length() + table.getTableName().length() <= 36){
			// The length test sums the raw creator and name, so a creator of 8 and a name of 20
			// gives 28, and both predicates stay on one line.
			str = str + " WHERE OWNER = '" + table.getTableCreator()
			+ "' AND NAME='" + tabName + "';\r\n";
		}else{
			// In this branch the WHERE and AND parts are passed separately to formatCharStr.
			String whereStr = " WHERE OWNER = '" + table.getTableCreator()
			+ "'";
			str += SWRoutine.formatCharStr(whereStr);
			String AndStr = " AND NAME='" + tabName + "';";
			str += SWRoutine.formatCharStr(AndStr);
		}
		SWRoutine.exitTrace(className, methodName);
		return str;
	}

	/**
	 * This method generates the string of V6 SYSTABSTATS
	 * 
	 * @return the insert string of the table statistics
	 * 
	 * @throws ServiceWorkoadException
	 */
	private String genStrV6() throws ServiceWorkoadException {
		String methodName = "genStrV6()";
		SWRoutine.entryTrace(className, methodName);
		String outStr = "";
		ResultSet rs;
		String tabName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// The query uses the escaped name, but the INSERT values below write the raw creator and
		// name taken from the Table.
		String str = SWQueryStr.getSystabStatsV6Str(table.getTableCreator(),
				tabName);

		try {
			rs = SWRoutine.executeQuery(con, str);
			try {

				// Each row returned becomes one complete INSERT statement appended to outStr.
				while (rs.next()) {

					outStr += "INSERT INTO SYSIBM.SYSTABSTATS (CARD, NPAGES, PCTPAGES, NACTIVE, \r\n";
					// The column list has 12 columns, or 13 with CARDF. The CARDF value at the end
					// is appended under the same test, so the number of values always matches the
					// number of columns.
					if (convertToVersion >= 6) {
						outStr += SWRoutine
								.formatCharStr("PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME, CARDF)");
					} else {
						outStr += "PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME)\r\n";
					}

					// DBNAME comes from the Table's getDbName and not from the row, while TSNAME
					// and PARTITION come from the row. The counts are read with getInt.
					outStr += "  VALUES(" + rs.getInt("CARD") + ", "
							+ rs.getInt("NPAGES") + ", " + rs.getInt("PCTPAGES")
							+ ", " + rs.getInt("NACTIVE") + ", \r\n"
							+ rs.getInt("PCTROWCOMP") + ", '"
							+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "', '"
							+ rs.getString("IBMREQD") + "', \r\n" + "'"
							+ table.getDatabase().getDbName() + "', '"
							+ rs.getString("TSNAME") + "', " + rs.getInt("PARTITION") + ", \r\n";

					// This uses the same 36-character rule as the DELETE, so a long owner and name
					// pair is split into two formatCharStr calls.
					if(table.getTableCreator().length() + table.getTableName().length() <= 36){
						outStr += "'" + table.getTableCreator() + "', '"
						+ table.getTableName() + "'";
					}else{
						String creatorStr = "'" + table.getTableCreator() + "', ";
						String tabNameStr = "'" + table.getTableName() + "'";
						
						outStr += SWRoutine.formatCharStr(creatorStr);
						outStr += SWRoutine.formatCharStr(tabNameStr);
					}
					if (convertToVersion >= 6) {
						// CARDF is read as a double, so it prints like 250000.0, or 1.0E7 for ten
						// million.
						outStr += ", " + rs.getDouble("CARDF") + ");\r\n";
					} else {
						outStr += ");\r\n";
					}
				}
			} finally {
				rs.close();
			}
		} catch (Throwable e) {
			// The message token is the raw creator.name of the table.
			String tokens[] = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine
					.exceptionLogTrace(e, className, methodName,
							"Failed to GenSystabStatsStr for the table "
									+ tokens[0] + " because:"
									+ e.getMessage());
			throw new ServiceWorkoadException(e, new OSCMessage(
					"26000004", tokens));
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;

	}

	/**
	 * This method generates the string of V5 SYSTABSTATS
	 * 
	 * @return the insert string of the table statistics
	 * 
	 * @throws ServiceWorkoadException
	 */
	private String genStrV5() throws ServiceWorkoadException {
		final String methodName = "genStrV5()";
		SWRoutine.entryTrace(className, methodName);
		String outStr = "";
		ResultSet rs;
		String tabName = SpecialCharUtil.CAndRTablename(table.getTableName(),
				SpecialCharUtil.PredicateUsed);
		// The V5 reader differs from the V6 reader in its query and in always writing the owner
		// and name on one line.
		String str = SWQueryStr.getSystabStatsV5Str(table.getTableCreator(),
				tabName);

		try {
			rs = SWRoutine.executeQuery(con, str);
			try {

				while (rs.next()) {

					outStr += "INSERT INTO SYSIBM.SYSTABSTATS (CARD, NPAGES, PCTPAGES, NACTIVE, \r\n";
					if (convertToVersion >= 6) {
						outStr += SWRoutine
								.formatCharStr("PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME, CARDF)\r\n");
					} else {
						outStr += "PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME)\r\n";
					}

					outStr += "  VALUES(" + rs.getInt("CARD") + ", "
							+ rs.getInt("NPAGES") + ", " + rs.getInt("PCTPAGES")
							+ ", " + rs.getInt("NACTIVE") + ", \r\n"
							+ rs.getInt("PCTROWCOMP") + ", '"
							+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "', '"
							+ rs.getString("IBMREQD") + "', \r\n" + "'"
							+ table.getDatabase().getDbName() + "', '"
							+ rs.getString("TSNAME") + "', " + rs.getInt("PARTITION") + ", \r\n"
							+ "'" + table.getTableCreator() + "', '"
							+ table.getTableName() + "'\r\n";

					if (convertToVersion >= 6) {
						// In the V5 reader the CARDF slot is filled from CARD read as an int, so a
						// CARD of 1200 writes 1200.
						outStr += ", " + rs.getInt("CARD") + ");\r\n";
					} else {
						outStr += ");\r\n";
					}
				}
			} finally {
				rs.close();
			}
		} catch (Throwable e) {
			String tokens[] = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			SWRoutine
					.exceptionLogTrace(e, className, methodName,
							"Failed to GenSystabStatsStr for the table "
									+ tokens[0] + " because:"
									+ e.getMessage());
			throw new ServiceWorkoadException(e, new OSCMessage(
					"26000004", tokens));
		}
		SWRoutine.exitTrace(className, methodName);
		return outStr;

	}
}
