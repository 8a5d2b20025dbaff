/*
 * Builds the DDL script text for an auxiliary table and stores it on the table through
 * setTableDDLStr. It writes a drop and a commit marked with a ** prefix, then a CREATE AUXILIARY
 * TABLE with an IN clause for the table's tablespace. A catalog query on the caller's connection
 * then finds the base table, the column and the partition that the auxiliary table stores. Any
 * failure is wrapped in a ServiceWorkoadException.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.sql.Connection;
import java.sql.ResultSet;

class AuxTableGenerator
{
	/**
	 * Comes from the caller, is used for the base table lookup, and is never closed here.
	 */
	private Connection con;

	private String className = getClass().getName();

	/**
	 * Constructor for AuxTableGenerator
	 * 
	 * 
	 */

	AuxTableGenerator(Connection con)
	{
		this.con = con;
	}

	/**
	 * generate the ddl CREATE AUXILIARY TABLE string
	 * 
	 * @param table
	 * @throws ServiceWorkoadException
	 */
	void generateDDLString(AuxTable table) throws ServiceWorkoadException
	{
		String methodName = "generateDDLString(AuxTable table)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName, table.getTableCreator() + "." + table.getTableName());
		String outStr = "";
		String query = "";

		try
		{
			outStr = "**DROP TABLE \"" + table.getTableCreator() + "\".\"" + table.getTableName() + "\";\r\n";
			outStr = outStr + "**COMMIT;\r\n";

			outStr += SWRoutine.formatCharStr("CREATE AUXILIARY TABLE " + table.getTableCreator() + "." + table.getTableName());
			// Where isV9IMPDB holds for the database, the IN clause names only the tablespace;
			// otherwise it is qualified as database.tablespace.
			if (SWRoutine.isV9IMPDB(table.getDatabase().getDbName()))
			{
				outStr += SWRoutine.formatCharStr("  IN " + table.getTablespace().getTablespaceName());
			}
			else
			{
				outStr += SWRoutine.formatCharStr("  IN " + table.getDatabase().getDbName() + "." + table.getTablespace().getTablespaceName());
			}
			query = SWQueryStr.getTableNameByAuxStr(table.getTableCreator(), table.getTableName());

			ResultSet rs = SWRoutine.executeQuery(con, query);
			// With no matching row the method returns early, and the table's DDL string is left as
			// it was.
			if (!rs.next())
			{
				rs.close();
				if (SWRoutine.isTraceEnabled())
					SWRoutine.errorLogTrace(className, methodName, "Found the aux table without the main table,  shouldn't happen\n");
				return;

			}
			String partStr = "";
			// A positive PARTITION adds a PART clause, so for partition 3 the line reads COLUMN C
			// PART 3, then CRLF and the semicolon.
			if (rs.getInt("PARTITION") > 0)
			{
				partStr = partStr + " PART " + rs.getInt("PARTITION") + "\r\n";

			}
			outStr += SWRoutine.formatCharStr("   STORES " + rs.getString("TBOWNER") + "." + rs.getString("TBNAME"));
			outStr += SWRoutine.formatCharStr("   COLUMN " + rs.getString("COLNAME") + partStr + ";");
			outStr = outStr + "COMMIT;\r\n\r\n";
			rs.close();
			table.setTableDDLStr(outStr);

		}
		catch (Throwable ex)
		{
			String[] tokens = new String[1];
			tokens[0] = table.getTableCreator() + "." + table.getTableName();
			if (SWRoutine.isTraceEnabled())
			{
				SWRoutine.exceptionLogTrace(ex, className, methodName, "Failed to generateDDLString for the AuxTable" + tokens[0] + " because:" + ex.getMessage());
			}
			throw new ServiceWorkoadException(ex, new OSCMessage("26000012", tokens));

		}

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName);

	}

}
