package com.ibm.datatools.dsoe.dbconfig.ui.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * What an LUW database holds of the index advisor stored procedure DB2OE.CALLDB2ADVIS (see
 * IndexAdvisorSP): its jar, the procedure, and the version the procedure reports. A catalog
 * that cannot be read counts as holding none.
 */
public class IndexAdvisorUtil
{
	private static final String className = IndexAdvisorUtil.class.getName();

	private static final String SCHEMA = "DB2OE"; //$NON-NLS-1$

	private static final String NAME = "CALLDB2ADVIS"; //$NON-NLS-1$

	/** Whether the procedure's jar is installed (SYSCAT.JARS). */
	public static Boolean indexJarExists(ConnectionInfo coninfo)
	{
		return Boolean.valueOf(exists(coninfo, "SELECT 1 FROM SYSCAT.JARS WHERE JARSCHEMA = ? AND JARID = ?")); //$NON-NLS-1$
	}

	/** Whether the procedure is created (SYSCAT.ROUTINES). */
	public static boolean indexSPExists(ConnectionInfo coninfo)
	{
		return exists(coninfo, "SELECT 1 FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? AND ROUTINENAME = ?"); //$NON-NLS-1$
	}

	/**
	 * The highest major and minor version the installed procedure supports: it is called with
	 * null versions, which makes it answer them without doing any work. Null when it cannot be
	 * called.
	 */
	public static int[] checkIASPVersion(Connection conn)
	{
		if (conn == null)
			return null;
		CallableStatement call = null;
		try
		{
			call = conn.prepareCall("CALL " + SCHEMA + "." + NAME + "(?, ?, ?, ?, ?, ?, ?)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			call.setNull(1, Types.INTEGER);
			call.setNull(2, Types.INTEGER);
			call.registerOutParameter(1, Types.INTEGER);
			call.registerOutParameter(2, Types.INTEGER);
			call.setNull(3, Types.VARCHAR);
			call.setNull(4, Types.BLOB);
			call.setNull(5, Types.BLOB);
			call.registerOutParameter(6, Types.BLOB);
			call.registerOutParameter(7, Types.BLOB);
			call.execute();
			return new int[] { call.getInt(1), call.getInt(2) };
		}
		catch (SQLException e)
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionTraceOnly(e, className, "checkIASPVersion", e.getMessage()); //$NON-NLS-1$
			return null;
		}
		finally
		{
			close(call);
		}
	}

	private static boolean exists(ConnectionInfo coninfo, String sql)
	{
		Connection conn = coninfo == null ? null : coninfo.getSharedConnection();
		if (conn == null)
			return false;
		PreparedStatement stmt = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, SCHEMA);
			stmt.setString(2, NAME);
			ResultSet rs = stmt.executeQuery();
			return rs.next();
		}
		catch (SQLException e)
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionTraceOnly(e, className, "exists", e.getMessage()); //$NON-NLS-1$
			return false;
		}
		finally
		{
			close(stmt);
		}
	}

	private static void close(java.sql.Statement stmt)
	{
		if (stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch (SQLException e)
			{
				// nothing more to release
			}
		}
	}
}
