/*
 * Finds a license key string through one of several queries and returns it with a product type.
 * getServerUDF calls the two-argument getLicesne, which picks queries by database type and passes
 * each to the three-argument getLicesne. That method runs one query, trims the first column and
 * sets the shared type field, which getServerUDF then copies. On a -270 failure with handling on,
 * handle270Exception switches the session DECFLOAT rounding mode to the one read by a static
 * statement, retries the lookup and restores the saved mode.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ServerUDFInfoGenerator
{
	private static final String CLASS_NAME = ServerUDFInfoGenerator.class.getName();

	private static final String SQL_ERROR = "04010201";

	private static final String CHECK_LICENSE_DSOE = "SELECT DB2OE.QT_LIC() AS LIC FROM SYSIBM.SYSDUMMY1 WITH UR";

	private static final String CHECK_LICENSE_OQT = "SELECT OQT.QT_LIC() AS LIC FROM SYSIBM.SYSDUMMY1 WITH UR";

	private static final String CHECK_CURRENT_ROUNDING = "SELECT CURRENT DECFLOAT ROUNDING MODE AS ROUNDING FROM SYSIBM.SYSDUMMY1 WITH UR";

	private static final String SET_DECFLOAT_ROUNDING = " SET CURRENT DECFLOAT ROUNDING MODE=? ";

	private static final String CHECK_LICENSE_AESE = " SELECT 'QWT_V411' FROM SYSIBMADM.ENV_PROD_INFO WHERE INSTALLED_PROD = 'AESE' AND LICENSE_INSTALLED = 'Y' ";

	private static final String DECFLOAT_ROUNDING_ERROR_CODE = "-270";

	private static final String UDF_CONTENT = "QWT_V411";

	/**
	 * Set only when a key matches a known pattern; otherwise it keeps its earlier value, which is
	 * null on a new instance.
	 */
	private ProductType type;

	private String udfKey;

	/**
	 * Returns null when no query yields a key, or when a database or connection error is caught
	 * and traced; other exceptions propagate.
	 */
	public LicenseUDFInfo getServerUDF(Connection conn, boolean isHandle270)
	{
		String METHOD_NAME = "getServerUDF(Connection conn, boolean isHandle270)";
		LicenseUDFInfo clientLicInfo = null;
		try
		{
			udfKey = getLicesne(conn, true);
			if (udfKey == null)
			{
				return null;
			}

			clientLicInfo = new LicenseUDFInfo();
			clientLicInfo.setType(type);
			clientLicInfo.setUdfKey(udfKey);
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to get server license type");
		}
		catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to get server license type");
		}
		return clientLicInfo;

	}

	private String getLicesne(Connection conn, boolean isHandle270)
			throws OSCSQLException, ConnectionFailException
	{

		String METHOD_NAME = "getLicesne(Connection conn, boolean isHandle270)";

		// Only z/OS and LUW run any query; any other database type returns null.
		DatabaseType dbType = DBUtil.getDatabaseType(conn);

		String udfKeyStr = null;
		if (DatabaseType.DB2ZOS.equals(dbType))
		{
			udfKeyStr = getLicesne(conn, isHandle270, CHECK_LICENSE_DSOE);
		}
		if (DatabaseType.DB2LUW.equals(dbType))
		{

			try
			{
				// Runs with -270 handling off, and any failure here is traced and ignored.
				// Example: an LUW server without a matching AESE row gets null here, so the OQT
				// query runs, then the DSOE query if OQT also gives null.
				udfKeyStr = getLicesne(conn, false, CHECK_LICENSE_AESE);
				// for AESE the rounding issue is not handled
				if (udfKeyStr != null)
					return udfKeyStr;
			}
			catch (Throwable e)
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
							"failed to get AESE.");
			}
			udfKeyStr = getLicesne(conn, isHandle270, CHECK_LICENSE_OQT);
			if (udfKeyStr == null)
			{
				udfKeyStr = getLicesne(conn, isHandle270, CHECK_LICENSE_DSOE);
			}
		}
		return udfKeyStr;
	}

	private String getLicesne(Connection conn, boolean isHandle270,
			String getUDFQuery) throws OSCSQLException, ConnectionFailException
	{
		// Each query gets its own executor, which is released in finally even when a catch branch
		// returns.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		String lic = null;
		try
		{
			ResultSet rs = null;
			sqlExecutor.setSQLStatement(getUDFQuery);
			rs = sqlExecutor.executeQuery();
			// Only the first row is read; an empty result leaves lic null and type untouched.
			if (rs.next())
			{
				lic = rs.getString(1);
				if (lic != null)
				{
					lic = lic.trim();
					// Example: the AESE query returns 'QWT_V411', which trims unchanged and sets
					// type to QWT.
					if (lic.startsWith("QT_") || lic.startsWith("QWT_"))
					{
						type = ProductType.QWT;
					}
					else if (LicenseManager.isTrialLicense(lic))
					{
						type = ProductType.TRIAL;
					}
				}

			}
		}
		catch (SQLException sqlEx)
		{
			// This wrapped exception leaves the try statement directly, so the handler below only
			// sees failures raised by the executor.
			throw new OSCSQLException(sqlEx,
					new OSCMessage(SQL_ERROR),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		catch (OSCSQLException oscSqlEx)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(oscSqlEx, CLASS_NAME, "getLicesne",
						"failed to get license.");

			// Executor failures happen before lic is assigned, so the -440 branch returns null and
			// the caller goes on to its next query.
			if (DECFLOAT_ROUNDING_ERROR_CODE.equals(oscSqlEx.getSqlCode())
					&& isHandle270)
			{

				/**
				 * On -270: read the license rounding mode, save the current
				 * DECFLOAT rounding mode, switch to the license rounding mode,
				 * query the license again and restore the saved rounding mode.
				 */
				return handle270Exception(conn);

			}
			else if ("-440".equals(oscSqlEx.getSqlCode()))
			{
				// -440 is ignored and the license check is skipped
				return lic;
			}
			else
			{
				throw oscSqlEx;
			}
		}
		catch (ConnectionFailException conFailEx)
		{
			throw conFailEx;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return lic;
	}

	private String handle270Exception(Connection conn)
	{
		final String METHOD_NAME = "handle270Exception";

		// Outside z/OS the -270 failure simply yields null.
		if (!ConnectionFactory.isDBZOS(ConnectionFactory
				.getConnectionInfo(conn)))
		{
			return null;
		}

		String license = null;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try
		{
			String roundingChar = getLicDecfloatRounding(conn);
			String currentRounding = getCurrentDecfloatRounding(sqlExecutor);
			// If either mode is missing, the session is left untouched and null is returned.
			if (roundingChar != null && currentRounding != null)
			{
				String licRounding = translateDecfloatRounding(roundingChar);
				setDecfloatRounding(sqlExecutor, licRounding);
				// Passing false down makes a second -270 rethrow into the catch below instead of
				// re-entering this method.
				license = getLicesne(conn, false);
				// If restoring fails, license already holds the retried key and is still returned
				// unless that failure carries -805.
				setDecfloatRounding(sqlExecutor, currentRounding);
			}
		}
		catch (Throwable e)
		{
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"failed to get decfloat rounding.");
			if (e instanceof OSCSQLException)
			{
				OSCSQLException oscEx = (OSCSQLException) e;
				if ("-805".equals(oscEx.getSqlCode()))
				{
					// on -805 the rounding error code is returned as the license
					license = DECFLOAT_ROUNDING_ERROR_CODE;
				}
			}

		}
		finally
		{
			if (sqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		return license;
	}

	/**
	 * Runs static statement 6 with host variable DB2OE, then with OQT, reading ROUNDING each time.
	 * The OQT value replaces the first only when its result set is still open after next().
	 * Failures propagate after the executor is released.
	 */
	public static String getLicDecfloatRounding(Connection conn)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException
	{
		String rounding = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			ParaType[] pType = { ParaType.VARCHAR };
			Object[] hostVars = { "DB2OE" };
			sqlExecutor = PackageManager.createStaticExecutor(conn);
			ResultSet rs = sqlExecutor.executeQuery(6, pType, hostVars);
			rs.next();
			rounding = rs.getString("ROUNDING");
			rs.close();
			hostVars[0] = "OQT";
			rs = sqlExecutor.executeQuery(6, pType, hostVars);
			rs.next();

			if (!rs.isClosed())
			{
				rounding = rs.getString("ROUNDING");
			}
			rs.close();

		}
		finally
		{
			if (sqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		return rounding;
	}

	/**
	 * Uses the caller's executor and leaves it open; returns null when no row comes back.
	 */
	private static String getCurrentDecfloatRounding(
			DynamicSQLExecutor sqlExecutor) throws ConnectionFailException,
			OSCSQLException, SQLException
	{
		String currentRounding = null;

		ResultSet rs = null;
		try
		{
			sqlExecutor.setSQLStatement(CHECK_CURRENT_ROUNDING);
			rs = sqlExecutor.executeQuery();

			if (rs.next())
			{
				currentRounding = rs.getString("ROUNDING");
			}

		}
		finally
		{
			if (rs != null)
				rs.close();
		}

		return currentRounding;
	}

	/**
	 * Maps a one-letter code to a rounding mode name, e.g. E to ROUND_HALF_EVEN; null or an
	 * unlisted letter such as X yields null.
	 */
	private static String translateDecfloatRounding(String roundingChar)
	{
		if (roundingChar == null)
		{
			return null;
		}

		String rounding = null;
		if ("C".equals(roundingChar))
		{
			rounding = "ROUND_CEILING";
		}

		if ("D".equals(roundingChar))
		{
			rounding = "ROUND_DOWN";
		}

		if ("F".equals(roundingChar))
		{
			rounding = "ROUND_FLOOR";
		}

		if ("G".equals(roundingChar))
		{
			rounding = "ROUND_HALF_DOWN";
		}

		if ("E".equals(roundingChar))
		{
			rounding = "ROUND_HALF_EVEN";
		}

		if ("H".equals(roundingChar))
		{
			rounding = "ROUND_HALF_UP";
		}

		if ("U".equals(roundingChar))
		{
			rounding = "ROUND_UP";
		}

		return rounding;
	}

	/**
	 * Binds the mode name as a VARCHAR parameter, replacing the executor's current statement.
	 */
	private static void setDecfloatRounding(DynamicSQLExecutor sqlExecutor,
			String rounding) throws ConnectionFailException, OSCSQLException
	{
		ParaType[] hvType = { ParaType.VARCHAR };
		Object[] hvData = { rounding };
		sqlExecutor.setSQLStatement(SET_DECFLOAT_ROUNDING);

		sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
	}

}
