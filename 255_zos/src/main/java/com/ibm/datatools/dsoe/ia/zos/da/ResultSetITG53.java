/*
 * Scans the session's table list in stored order and stops on each table whose volatile column is
 * "N". next sets the current table that getString reads, and other columns go to the superclass.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;

/**
 * The tables of the session that are not volatile (VOLATILE 'N'): CREATOR and NAME, one row each.
 */
public class ResultSetITG53 extends IAResultSet
{
	private IADBTables tables;
	private int tableLoc;
	private IADBTable table;

	ResultSetITG53()
	{
	}

	void initialize(int sessionID)
	{
		super.initialize(sessionID);
		tables = db.getTables();
		// -1 so the first pre-increment in next points at element 0.
		tableLoc = -1;
	}

	public void dispose()
	{
		tables = null;
		tableLoc = 0;
		table = null;
		super.dispose();
	}

	public boolean next() throws SQLException
	{
		while (++tableLoc < tables.size())
		{
			table = tables.getRealElement(tableLoc);
			if ("N".equals(table.getVolatileCol()))
				return true;
		}
		return false;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("CREATOR".equals(columnName))
			return table.getCreator();
		else if ("NAME".equals(columnName))
			return table.getName();
		return super.getString(columnName);
	}
}
