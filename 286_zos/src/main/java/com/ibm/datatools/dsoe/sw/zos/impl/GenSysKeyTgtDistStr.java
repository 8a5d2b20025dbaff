/*
 * Builds a SQL script that replaces the SYSIBM.SYSKEYTGTDIST rows tied to one table. Each row of a
 * lookup query yields one DELETE, and each row of a statistics query yields one INSERT. Both
 * queries are read through the connection given to the constructor. Statements are produced only
 * when the target version is 9 in new-function mode; otherwise genStr returns the empty string.
 * The DELETE query runs before the INSERT query, so the script clears old rows before writing the
 * copied ones.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class generates the statements for SYSIBM.SYSKEYTGTDIST
 * 
 *
 */
class GenSysKeyTgtDistStr {

	//holds the version number to which the user wants to convert 
	private int convertToVersion;

	//whether the user wants to convert to V9 new-function mode
	private boolean convertToNFMode;

	// holds the current version number
	private int currentVersion;

	// holds the connection
	private Connection con;
	
	//holds the class name
	private String className = this.getClass().getName();

	GenSysKeyTgtDistStr(int convertToVersion, int currentVersion,
			boolean convertToNFMode, Connection con) {
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
		this.currentVersion = currentVersion;
		this.con = con;
	}

	/**
	 * Get the String of SysKeyTgtDist of the table
	 * 
	 * @param table the Table for which you are creating the statement
	 * 
	 * @return The sql statements for the SysKeyTgtDist
	 * 
	 * @throws ServiceWorkoadException
	 */
	String genStr(Table table) throws ServiceWorkoadException {
		final String methodName = "genStr(Table)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName, table.getTableCreator()+"."+table.getTableName());
		String outStr = "";
		// This is the only gate on output; currentVersion is not consulted here.
		if(convertToVersion == 9 && convertToNFMode){
			// The table name is passed through CAndRTablename for use in a predicate, but the
			// creator is passed to the queries unchanged.
			String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			try {
				// delete the SysKeyTgtDistStr according to the table creator and table name 
				String query = SWQueryStr.getDelSysKeyTgtDistStr(table.getTableCreator(), tableName);
				// Each returned row names one index by CREATOR and NAME, and becomes one DELETE on
				// IXSCHEMA and IXNAME.
				ResultSet rs = SWRoutine.executeQuery(con, query);

				while (rs.next()) {
					outStr += "DELETE FROM SYSIBM.SYSKEYTGTDIST \r\n";
					outStr +=SWRoutine.formatCharStr(" WHERE IXSCHEMA ='" + rs.getString("CREATOR")
							+ "' ");
					outStr += SWRoutine.formatCharStr(" AND IXNAME = '" + rs.getString("NAME") + "';\r\n");
				}
				rs.close();
				
				query = SWQueryStr.getSysKeyTgtDistStr(table.getTableCreator(), tableName);
				rs = SWRoutine.executeQuery(con, query);

				// Each row becomes one INSERT whose fourteen values must follow the column order
				// listed below.
				while (rs.next()) {
					outStr += "INSERT INTO SYSIBM.SYSKEYTGTDIST \r\n";
					outStr += SWRoutine.formatCharStr("(STATSTIME, IBMREQD, IXSCHEMA, IXNAME, KEYSEQ, KEYVALUE, TYPE, CARDF, " +
							"KEYGROUPKEYNO, NUMKEYS, FREQUENCYF, QUANTILENO, LOWVALUE, HIGHVALUE) ");
					
					outStr += "VALUES(\r\n";
					
					outStr += " '" + SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
							+ "',\r\n";

					outStr += " '" + rs.getString("IBMREQD") + "', \r\n";

					outStr += SWRoutine.formatCharStr(" '" + rs.getString("IXSCHEMA") + "', '"
							+ rs.getString("IXNAME") + "',");

					outStr += " " + rs.getString("KEYSEQ") + ", \r\n";

					// The key columns are read in their hex forms and emitted as X'...' literals,
					// so binary contents are written as hexadecimal string constants rather than
					// as character text.
					outStr += SWRoutine.formatCharStr(" X'" + rs.getString("KEYVALUEHEX") + "', ");

					outStr += " '" + rs.getString("TYPE") + "', \r\n";

					// Doubles print through Java's default conversion, for example 1500.0, or
					// 1.0E7 for ten million.
					outStr += " " + rs.getDouble("CARDF") + ", \r\n";

					outStr += SWRoutine.formatCharStr(" X'" + rs.getString("KEYGROUPKEYNOHEX") + "', ");

					outStr += " " + rs.getString("NUMKEYS") + ", \r\n";

					outStr += " " + rs.getDouble("FREQUENCYF") + ", \r\n";

					outStr += " " + rs.getString("QUANTILENO") + ", \r\n";

					outStr += SWRoutine.formatCharStr(" X'" + rs.getString("LOWVALUEHEX") + "', ");

					outStr += SWRoutine.formatCharStr(" X'" + rs.getString("HIGHVALUEHEX") + "' ");
					
					outStr += ");\r\n";
				}
				rs.close();
				

			} catch (Throwable e) {
				// The message token uses the unconverted creator.name, for example SCHEMA1.ORDERS.
				String tokens[] = new String[1];
				tokens[0] = table.getTableCreator() + "." + table.getTableName();
				
				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(e, className, methodName,
							"Failed to GenSysKeyTargetsStr for the table " + tokens[0] + " because:"
									+ e.getMessage());
				throw new ServiceWorkoadException(e, new OSCMessage(
						"26000004", tokens));
			}
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName);
		} else {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName, "The user does NOT wants to convert to V9 NFM.");
		}
		// The result is empty when the gate fails or when both queries return no rows.
		return outStr;
	}

}
