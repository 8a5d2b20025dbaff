package com.ibm.datatools.dsoe.sca.sp.util;

import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * Small queries on the stored procedure's connection.
 */
public class ConnUtil
{
	private static final String className = ConnUtil.class.getName();

	static final String CURRENT_TIMESTAMP = "SELECT CURRENT TIMESTAMP FROM SYSIBM.SYSDUMMY1";

	/** the data server's current timestamp; the local clock's when it cannot be read */
	public static Timestamp getCurrentTime(Connection conn)
	{
		if (conn != null)
		{
			Statement stmt = null;
			try
			{
				stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(CURRENT_TIMESTAMP);
				if (rs.next())
				{
					Timestamp ts = rs.getTimestamp(1);
					if (ts != null)
						return ts;
				}
			}
			catch (SQLException e)
			{
				SPLogger.infoTrace(className, "getCurrentTime", "current timestamp not read: " + e.getMessage());
			}
			finally
			{
				close(stmt);
			}
		}
		return new Timestamp(System.currentTimeMillis());
	}

	/** the number of rows of the table (a qualified name) */
	public static int getTableCount(Connection conn, String table) throws SQLException
	{
		Statement stmt = conn.createStatement();
		try
		{
			ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM " + table);
			return rs.next() ? rs.getInt(1) : 0;
		}
		finally
		{
			close(stmt);
		}
	}

	/**
	 * Whether the license value the license function gave (QT_LIC) grants the function: a value
	 * other than blank, 0, N or NO.
	 */
	public static boolean isLicenecd(String lic, Connection conn)
	{
		if (lic == null)
			return false;
		String v = lic.trim();
		return v.length() > 0 && !v.equals("0") && !v.equalsIgnoreCase("N") && !v.equalsIgnoreCase("NO");
	}

	private static void close(Statement stmt)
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
}
