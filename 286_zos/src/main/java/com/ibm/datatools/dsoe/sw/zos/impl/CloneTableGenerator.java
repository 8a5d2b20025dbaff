/*
 * Produces the ALTER TABLE ... ADD CLONE DDL for a clone table and stores it on the CloneTable.
 * The version and new-function-mode settings given to the constructor choose the path. The catalog
 * query is built only when the current version is at least 9. The ADD CLONE text is written only
 * when the target version is at least 9 in new function mode; otherwise the conversion fails. The
 * connection belongs to the caller and stays open.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class CloneTableGenerator
{
	private String className = getClass().getName();

	private int currentVersion;

	private int convertToVersion;

	private boolean convertToNFMode;

	private Connection con;

	public CloneTableGenerator(Connection con, int currentVersion, int convertToVersion, boolean convertToNFMode)
	{
		this.currentVersion = currentVersion;
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
		this.con = con;
	}

	/**
	 * generate the ddl
	 * 
	 * @param table
	 * @throws ServiceWorkoadException
	 */
	void generateDDLString(CloneTable table) throws ServiceWorkoadException
	{
		String methodName = "generateDDLString(CloneTable table)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName, "CloneTable:" + table.getCreator() + "." + table.getName());
		String outStr = "";
		String query = "";
		ResultSet rs = null;
		try
		{
			if (currentVersion >= 9)
			{
				query = SWQueryStr.getCloneTableV9Str(table.getCreator(), table.getName());
			}
			rs = SWRoutine.executeQuery(con, query);

			// Each returned row rebuilds outStr and overwrites the table's DDL, so the last row
			// wins; with no rows the DDL is never set.
			while (rs.next())
			{
				// this is base on user specified version
				if (convertToVersion >= 9 && convertToNFMode)
				{
					// The drop and its commit carry a ** prefix. The ADD CLONE, which names the
					// row's base table and this clone table, and its COMMIT do not.
					outStr = SWRoutine.formatCharStr("**ALTER TABLE \"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME") + "\" DROP CLONE;");
					outStr += "**COMMIT;\r\n";
					outStr += SWRoutine.formatCharStr("ALTER TABLE \"" + rs.getString("CREATOR") + "\".\"" + rs.getString("NAME") + "\" ADD CLONE \"" + table.getCreator() + "\".\"" + table.getName() + "\";");
					outStr += "COMMIT;\r\n";

				}
				else
				{
					// INFO: Unable to convert  from version 9(NFM)to version 9(NFM:false) for the CloneTable: SCHEMA_NAME.TABLE_NAME
					String[] tokens = new String[4];
					tokens[0] = "9(NFM)";
					tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")";
					tokens[2] = "Clone table";
					tokens[3] = table.getCreator() + "." + table.getName();
					if (SWRoutine.isTraceEnabled())
					{
						SWRoutine.errorLogTrace(className, methodName, "Failed to convert from version" + tokens[0] + "to version" + tokens[1] + "for the " + tokens[2] + ":" + tokens[3]);
					}
					// The catch below catches this exception and rethrows it wrapped under message
					// 26000003, with the clone table name as its only token.
					throw new ServiceWorkoadException(null, new OSCMessage("26999999", tokens));
				}
				table.setDdlStr(outStr);
			}

		}
		catch (Throwable ex)
		{
			String[] tokens = new String[1];
			tokens[0] = table.getCreator() + "." + table.getName();
			if (SWRoutine.isTraceEnabled())
			{
				SWRoutine.exceptionLogTrace(ex, className, methodName, "Failed to generate the DDL for clone table" + tokens[0]);
			}
			throw new ServiceWorkoadException(ex, new OSCMessage("26000003", tokens));
		}
		finally
		{
			// Closes the result set and the statement it came from. Close errors are ignored, so
			// they cannot replace the outcome of the try block.
			if (rs != null)
			{
				try
				{
					Statement stmt = rs.getStatement();
					rs.close();
					if (stmt != null)
						stmt.close();
				}
				catch (SQLException e)
				{
				}
			}
		}

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName);

	}

}
