/*
 * Works out which product license applies to a database connection and keeps one ProductLicense
 * per Connection in a static map. checkLicense returns the cached entry, or a BASE license when
 * DSOEConstants.isOQTProduct is false, or runs the QT_LIC query and hands the trimmed string to
 * generateLicense. generateLicense first tries to read the string as an encrypted trial expiry
 * date checked against the server's CURRENT DATE, and otherwise parses it as a QT_/QWT_ license
 * string. When the query fails with SQL code -270 on z/OS, handle270Exception switches the
 * DECFLOAT rounding mode, reads the license again, then restores the mode. forceCheckLicense drops
 * a cached entry so the next check queries again.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

public class LicenseManager {
	/**
	 * SQL code matched against query failures, and also returned by handle270Exception as a marker
	 * string. generateLicense never caches a license built from that marker, so a later check
	 * queries again.
	 */
	private static final String DECFLOAT_ROUNDING_ERROR_CODE = "-270";

	/**
	 * Cache shared by every caller, keyed by the Connection object. Entries stay until
	 * forceCheckLicense removes them.
	 */
	private static HashMap<Connection, ProductLicense> licenses = new HashMap<Connection, ProductLicense>();

	// SQL constants
	private final static String CHECK_LICENSE = "SELECT DB2OE.QT_LIC() AS LIC FROM SYSIBM.SYSDUMMY1";

	private final static String CHECK_DATE = "SELECT CURRENT DATE FROM SYSIBM.SYSDUMMY1 ";

	private final static String SET_DECFLOAT_ROUNDING = " SET CURRENT DECFLOAT ROUNDING MODE=? ";
	private final static String CHECK_CURRENT_ROUNDING = "SELECT CURRENT DECFLOAT ROUNDING MODE AS ROUNDING FROM SYSIBM.SYSDUMMY1 ";

	private static final String SQL_ERROR = "04010201";

	private static final String CLASS_NAME = LicenseManager.class.getName();

	public static ProductLicense checkLicense(Connection conn) throws OSCSQLException,
			ConnectionFailException {
		String METHOD_NAME = "checkLicense";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(CLASS_NAME, METHOD_NAME, "Begin to check product license.");

		ProductLicense pl = null;
		// A cached license is returned before any tracing of the result or any database access.
		if (licenses.containsKey(conn)) {
			return licenses.get(conn);
		}
		
		if(!DSOEConstants.isOQTProduct) {
			pl = new ProductLicense();
			pl.setType(ProductType.BASE);
			licenses.put(conn, pl);
			return pl;
		}

		// A null result (for example after SQL code -440) falls through to a BASE license in
		// createLicense.
		String license = getLicesne(conn);
		pl = generateLicense(conn, license);
		return pl;
	}

	private static ProductLicense generateLicense(Connection conn, String license)
	throws OSCSQLException, ConnectionFailException {
		String METHOD_NAME = "checkLicense";
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(CLASS_NAME, METHOD_NAME, "The license content is: " + license);

		ProductLicense pl = null;

		// Strings starting with QT_V or QWT_V skip decryption, so only other non-null strings
		// reach createTrialLicense.
		boolean isTrial = isTrialLicense(license);

		// if it is a trial license
		if (isTrial) {
			// Returns null when decryption gives null or the text is not a date; only then does
			// the code fall through to createLicense.
			pl = createTrialLicense(conn, license);

			// if it fails in trial mode, treat it as full product
			if (pl != null) {
				licenses.put(conn, pl);
				return pl;
			}
		}

		// if it is the full license, return it
		pl = createLicense(license);
		// Example: when handle270Exception returns "-270" and the trial path yields null,
		// createLicense gives BASE, but that result is not cached, so the next call retries the
		// query.
		if (!DECFLOAT_ROUNDING_ERROR_CODE.equals(license)) {
			licenses.put(conn, pl);
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(CLASS_NAME, METHOD_NAME,
					"Succeeded to check the product license.");
		return pl;

	}

	private static boolean isTrialLicense(String license) {
		if (license == null)
			return false;

		if (license.startsWith("QWT_V"))
			return false;
		else if (license.startsWith("QT_V"))
			return false;
		else
			return true;

	}

	/**
	 * Returns the license read under the rounding mode stored for the license, null off z/OS or
	 * when either mode value is null, or "-270" when SQL code -805 is raised.
	 */
	private static String handle270Exception(Connection conn) {
		String METHOD_NAME = "handle270Exception";

		// only z/OS need follow step to get current rounding mode
		if (!ConnectionFactory.isDBZOS(ConnectionFactory.getConnectionInfo(conn))) {
			return null;
		}

		String license = null;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			String roundingChar = getLicDecfloatRounding(conn);
			String currentRounding = getCurrentDecfloatRounding(sqlExecutor);
			if (roundingChar != null && currentRounding != null) {
				// switch to the license's rounding mode, read the license, then restore the current mode
				String licRounding = translateDecfloatRounding(roundingChar);
				setDecfloatRounding(sqlExecutor, licRounding);
				// Passing false stops getLicesne from calling back into this method if the second
				// read also fails with -270.
				license = getLicesne(conn, false);

				// Restores the session's previous mode so later statements on this connection keep
				// their earlier rounding.
				setDecfloatRounding(sqlExecutor, currentRounding);
			}
		} catch (Throwable e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"failed to get decfloat rounding.");

			// SQL code -805 is reported as the rounding error code
			if (e instanceof OSCSQLException) {
				OSCSQLException oscEx = (OSCSQLException) e;
				if ("-805".equals(oscEx.getSqlCode())) {
					license = DECFLOAT_ROUNDING_ERROR_CODE;
				}
			}
			// If the restore step fails after a successful read, the license already read is still
			// returned; the finally block releases the executor before this return completes.
			return license;
		} finally {
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		return license;
	}

	/**
	 * Maps the single-letter code from statement 6 to the SET DECFLOAT ROUNDING MODE keyword, for
	 * example "E" to ROUND_HALF_EVEN. Any other letter yields null.
	 */
	private static String translateDecfloatRounding(String roundingChar) {
		if (roundingChar == null) {
			return null;
		}

		String rounding = null;
		if ("C".equals(roundingChar)) {
			rounding = "ROUND_CEILING";
		}
		if ("D".equals(roundingChar)) {
			rounding = "ROUND_DOWN";
		}
		if ("F".equals(roundingChar)) {
			rounding = "ROUND_FLOOR";
		}
		if ("G".equals(roundingChar)) {
			rounding = "ROUND_HALF_DOWN";
		}
		if ("E".equals(roundingChar)) {
			rounding = "ROUND_HALF_EVEN";
		}
		if ("H".equals(roundingChar)) {
			rounding = "ROUND_HALF_UP";
		}
		if ("U".equals(roundingChar)) {
			rounding = "ROUND_UP";
		}
		return rounding;
	}

	private static String getCurrentDecfloatRounding(DynamicSQLExecutor sqlExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException {
		String currentRounding = null;

		ResultSet rs = null;
		try {
			sqlExecutor.setSQLStatement(CHECK_CURRENT_ROUNDING);
			rs = sqlExecutor.executeQuery();

			// With no row the result stays null, and handle270Exception then skips the mode
			// switch.
			if (rs.next()) {
				currentRounding = rs.getString("ROUNDING");
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
		}

		return currentRounding;
	}

	private static void setDecfloatRounding(DynamicSQLExecutor sqlExecutor, String rounding)
			throws ConnectionFailException, OSCSQLException {
		// The mode name is bound as one VARCHAR parameter of the prepared SET statement.
		ParaType[] hvType = { ParaType.VARCHAR };
		Object[] hvData = { rounding };
		sqlExecutor.setSQLStatement(SET_DECFLOAT_ROUNDING);
		sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
	}

	public static String getLicDecfloatRounding(Connection conn) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String rounding = null;
		StaticSQLExecutor sqlExecutor = null;
		try {
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					PackageManagerStaticSQLExecutorImpl.class.getName());
			// statement 6 reads the license's decfloat rounding mode
			ResultSet rs = sqlExecutor.executeQuery(6, null, null);
			rs.next();
			rounding = rs.getString("ROUNDING");
			rs.close();
		} finally {
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		return rounding;
	}

	private static ProductLicense createLicense(String license) {
		ProductLicense pl = new ProductLicense();

		// Example: "QT_Vx" gives type QT and version "Vx" (text after the first three characters);
		// "QT_" alone gives QT with no version.
		if (license == null)
			pl.setType(ProductType.BASE);
		else if (license.startsWith("QT_")) {
			pl.setType(ProductType.QT);

			if (license.length() > 3)
				pl.setVersion(license.substring(3));
		} else if (license.startsWith("QWT_")) {
			pl.setType(ProductType.QWT);
			// Example: "QWT_Vx_AQT" splits into QWT, Vx and AQT, giving version "Vx" and info
			// COMPONENT.AQT when the third token equals that constant's string form.
			StringTokenizer sToken = new StringTokenizer(license, "_");
			// skip QWT
			sToken.nextToken();
			if (sToken.hasMoreTokens()) {
				pl.setVersion(sToken.nextToken());
			}
			if (sToken.hasMoreTokens()) {
				String component = sToken.nextToken();
				if (COMPONENT.AQT.toString().equals(component)) {
					pl.setInfo(COMPONENT.AQT);
				}
			}
		} else
			pl.setType(ProductType.BASE);

		return pl;
	}

	private static ProductLicense createTrialLicense(Connection conn, String license)
			throws OSCSQLException, ConnectionFailException {
		String METHOD_NAME = "createTrialLicense";
		ProductLicense pl = null;
		if (license != null) {
			DesEncryption encrypter = DesEncryption.getInstance();
			String trailLicense = encrypter.decrypt(license);
			if (trailLicense != null) {
				Date expireDate = null;
				try {
					// Date.valueOf accepts only yyyy-[m]m-[d]d text; other decrypted text throws,
					// leaves expireDate null, and the method returns null.
					expireDate = Date.valueOf(trailLicense);
				} catch (Exception e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
								"failed to decrypt license:\t" + license);
				}

				// Expiry is compared with the server's date, not the client clock.
				Date currentDate = getServerDate(conn);

				if (expireDate != null) {
					pl = new ProductLicense();
					// The comparison is strict, so an expiry equal to the server's current date
					// already counts as EXPIRED.
					if (expireDate.getTime() > currentDate.getTime()) {
						pl.setType(ProductType.TRIAL);
						pl.setInfo(expireDate);

						licenses.put(conn, pl);
					} else {
						pl.setType(ProductType.EXPIRED);
						pl.setInfo(expireDate);

						licenses.put(conn, pl);
					}
				}
			}
		}
		return pl;
	}

	public static void forceCheckLicense(Connection conn) throws OSCSQLException,
			ConnectionFailException {
		// Only the cache entry is removed; nothing is queried until checkLicense runs again.
		licenses.remove(conn);
	}

	private static String getLicesne(Connection conn, boolean isHandle270) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ResultSet rs = null;
		String license = null;

		try {
			sqlExecutor.setSQLStatement(CHECK_LICENSE);
			rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				// Only the first column of the first row is read, with surrounding spaces trimmed;
				// no row leaves the result null.
				license = rs.getString(1);
				if (license != null)
					license = license.trim();
			}
		} catch (SQLException sqlEx) {
			// Plain JDBC errors are wrapped with the SQL_ERROR message while keeping the driver's
			// error code and SQLState.
			throw new OSCSQLException(sqlEx, new OSCMessage(SQL_ERROR), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(oscSqlEx, CLASS_NAME, "getLicesne",
						"failed to get license.");

			// isHandle270 is true only for the public overload, so the fallback runs at most once
			// per lookup.
			if (DECFLOAT_ROUNDING_ERROR_CODE.equals(oscSqlEx.getSqlCode()) && isHandle270) {
				return handle270Exception(conn);
			} else if ("-440".equals(oscSqlEx.getSqlCode())) {
				// -440 is treated as the base product: no license content
				return license;
			} else {
				throw oscSqlEx;
			}
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return license;
	}

	public static String getLicesne(Connection conn) throws OSCSQLException,
			ConnectionFailException {
		return getLicesne(conn, true);
	}

	private static Date getServerDate(Connection conn) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ResultSet rs = null;
		Date currentDate = null;
		try {
			sqlExecutor.setSQLStatement(CHECK_DATE);
			rs = sqlExecutor.executeQuery();

			// With no row the date stays null.
			if (rs.next())
				currentDate = rs.getDate(1);
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage(SQL_ERROR), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return currentDate;
	}

	public static String getExpirationDate(Connection conn) throws OSCSQLException,
			ConnectionFailException {
		ProductLicense pl = checkLicense(conn);

		Date expDate = null;
		// Only TRIAL licenses carry a date here; EXPIRED and all other types return the empty
		// string.
		if (ProductType.TRIAL.equals(pl.getType()))
			expDate = (Date) pl.getInfo();

		if (expDate != null)
			return expDate.toLocaleString();
		else
			return "";
	}

}
