package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Debug reports: the rows of a query written to the log.
 */
public class ReportUtils
{
	private static final String className = ReportUtils.class.getName();

	/**
	 * Runs the query and writes its column names and rows (values separated by |) to the log; a
	 * failing query is logged, not thrown. Returns the number of rows written.
	 */
	public static int printResutlSet(Connection conn, String sql)
	{
		Statement stmt = null;
		int rows = 0;
		try
		{
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			String report = format(rs);
			rows = report.split("\n", -1).length - 2;
			SPLogger.infoLog(className, "printResutlSet", sql + "\n" + report);
		}
		catch (SQLException e)
		{
			SPLogger.exceptionLog(className, "printResutlSet", e);
		}
		finally
		{
			if (stmt != null)
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					// nothing more to do
				}
		}
		return rows;
	}

	/** the column names then one line a row, values separated by | (a line break after each) */
	public static String format(ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		int n = md.getColumnCount();
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= n; i++)
			sb.append(i > 1 ? "|" : "").append(md.getColumnName(i));
		sb.append('\n');
		while (rs.next())
		{
			for (int i = 1; i <= n; i++)
				sb.append(i > 1 ? "|" : "").append(rs.getString(i));
			sb.append('\n');
		}
		return sb.toString();
	}
}
