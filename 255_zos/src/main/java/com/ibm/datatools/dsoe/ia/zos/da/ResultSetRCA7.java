package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The existing indexes of the session's tables with their key columns, read from the catalog
 * (statement 207 of the given executor, by table creator and name): TID, TCREATOR, TNAME and the
 * catalog's ICREATOR, INAME, IUNIQUERULE, KCOLNO, KORDERING, by table, index and key sequence. A
 * table without indexes gives one row whose index columns are null.
 */
public class ResultSetRCA7 extends IAResultSet
{
	private static final String className = ResultSetRCA7.class.getName();
	private int sqlNo = 207;
	private int tableLoc;
	private IADBTable table;
	private ResultSet rs;
	private boolean rsRow;
	private StaticSQLExecutor sExcutor;

	ResultSetRCA7()
	{
	}

	void initialize(int sessionID)
	{
		super.initialize(sessionID);
		tableLoc = -1;
		rs = null;
	}

	public void dispose()
	{
		tableLoc = 0;
		table = null;
		closeRs();
		sExcutor = null;
		super.dispose();
	}

	private void closeRs()
	{
		if (rs != null)
		{
			try
			{
				rs.close();
			}
			catch (SQLException e)
			{
				// nothing to do: the rows are read
			}
		}
		rs = null;
	}

	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (rs != null && rs.next())
		{
			rsRow = true;
			return true;
		}
		closeRs();
		if (++tableLoc >= db.getTables().size())
			return false;
		table = db.getTables().getRealElement(tableLoc);
		try
		{
			rs = sExcutor.executeQuery(sqlNo, new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { table.getCreator(), table.getName() });
		}
		catch (Throwable e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "ERROR: Exception thrown. " + e.getMessage());
			throw new SQLException(e.getMessage());
		}
		// the table's first index row, or the table alone (left outer join)
		rsRow = rs.next();
		return true;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("TID".equals(columnName))
			return String.valueOf(table.getId());
		else if ("TCREATOR".equals(columnName))
			return table.getCreator();
		else if ("TNAME".equals(columnName))
			return table.getName();
		return read(rsRow ? rs.getString(columnName) : null);
	}

	public int getInt(String columnName) throws SQLException
	{
		if ("TID".equals(columnName))
			return table.getId();
		if (!rsRow)
		{
			read(null);
			return 0;
		}
		return rs.getInt(columnName);
	}

	void setSQLExcutor(StaticSQLExecutor excutor)
	{
		this.sExcutor = excutor;
	}
}
