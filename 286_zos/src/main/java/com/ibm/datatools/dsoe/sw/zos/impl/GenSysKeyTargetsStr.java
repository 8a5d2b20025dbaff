/*
 * Builds UPDATE statements that copy key-target statistics of a table's indexes into
 * SYSIBM.SYSKEYTARGETS. genStr does this only when the target is version 9 in new function mode;
 * otherwise it returns an empty string without querying. The table is passed on each call, so one
 * instance can serve several tables. Each catalog row becomes one UPDATE keyed on IXNAME, IXSCHEMA
 * and KEYSEQ, and trace calls are made only when tracing is enabled.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Generate the UPDATE statements for SYSIBM.SYSKEYTARGETS of a table
 * 
 */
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

	/**
	 * The table comes in per call rather than through the constructor.
	 */
	String genStr(final Table table) throws ServiceWorkoadException {
		final String methodName = "genStr(Table)";

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName, table.getTableCreator() + "."
					+ table.getTableName());

		// only generated when converting to V9 new function mode
		if (convertToVersion == 9 && convertToNFMode == true) {

			String outStr = "";
			// The query takes the creator and the converted table name.
			final String query = SWQueryStr.getSysKeyTargetsStr(table.getTableCreator(),
					SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed));
			try {
				final ResultSet rs = SWRoutine.executeQuery(con, query);
				// The inner finally closes rs whether the loop ends normally or throws; the outer
				// catch then wraps the error.
				try {

				while (rs.next()) {
					// generate UPDATE for SYSKEYTARGETS
					outStr += "UPDATE SYSIBM.SYSKEYTARGETS SET    \r\n";

					// Here STATSTIME opens the SET list, so it ends with a comma.
					outStr += "    STATSTIME = '"
							+ SWRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString())
							+ "',\r\n";

					outStr += "        CARDF = " + rs.getDouble("CARDF") + ", \r\n";

					// The hex keys are written whole, never cut to 16 chars.
					outStr += SWRoutine.formatCharStr("     HIGH2KEY = X'"
							+ rs.getString("HIGH2KEYHEX") + "', ");
					outStr += SWRoutine.formatCharStr("      LOW2KEY = X'"
							+ rs.getString("LOW2KEYHEX") + "', ");

					// STATS_FORMAT is the last SET item and has no comma.
					outStr += " STATS_FORMAT = '" + rs.getString("STATS_FORMAT") + "' \r\n";

					// KEYSEQ is read as a string but written without quotes, so it lands as a
					// numeric literal.
					outStr += SWRoutine.formatCharStr(" WHERE IXNAME = '" + rs.getString("IXNAME")
							+ "' AND IXSCHEMA= '" + rs.getString("IXSCHEMA") + "' AND KEYSEQ= "
							+ rs.getString("KEYSEQ") + ";\r\n");
				}
				} finally {
					rs.close();
				}
			} catch (final Throwable e) {
				final String[] tokens = new String[1];
				tokens[0] = table.getTableCreator() + "." + table.getTableName();

				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(e, className, methodName,
							"Failed to GenSysKeyTargetsStr for the table " + tokens[0]
									+ " because:" + e.getMessage());
				// Any Throwable is wrapped with the table as the message token.
				throw new ServiceWorkoadException(e, new OSCMessage("26000004", tokens));
			}
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName);
			return outStr;
		} else {
			// Any other target, or target 9 outside new function mode, leaves SYSKEYTARGETS
			// untouched.
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName,
						"The user does NOT wants to convert to V9 NFM.");
			return "";
		}
	}
}
