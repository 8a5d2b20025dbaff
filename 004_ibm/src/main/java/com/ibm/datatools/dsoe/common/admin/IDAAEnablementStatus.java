/*
 * Reports whether a database connection can use accelerator features, reading subsystem parameters
 * through ZPARMViewer and catalog tables and stored procedures through TableManager.
 * getStatusForZparm lists the whole parameter view on every call, picks one name and maps its text
 * value to an AllZparmStatus constant. The is…Enabled and is…Set predicates reduce such a status
 * to a boolean, and isVirtualAcceleratorSupported and isAcceleratorModelingSupported chain these
 * two steps. checkEnableWithVirtualAccelerator runs the longest sequence: version gate, package
 * test, catalog tables, then the ACCEL parameter. Most failures become a status value or false
 * rather than an exception.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class IDAAEnablementStatus {

	static final String className = IDAAEnablementStatus.class.getName();

	/**
	 * True only when ACCEL reads COMMAND, AUTO or AUTO WITH FAILBACK. A missing parameter, an
	 * empty view, a read error or a null connection each give a status that is not enabled, and so
	 * false.
	 */
	public static boolean isVirtualAcceleratorSupported(Connection conn) {
		boolean isVirtualAcceleratorSupported = false;
		AllZparmStatus ACCELStatus = getStatusForZparm(conn, "ACCEL");
		boolean isACCELEnabled = isACCELEnabled(ACCELStatus);
		if (isACCELEnabled) {
			isVirtualAcceleratorSupported = true;
		}
		return isVirtualAcceleratorSupported;
	}

	/**
	 * Makes two separate parameter reads, and each one lists the view again. Modeling is reported
	 * only when ACCELMODEL is YES and QUERY_ACCELERATION is NONE, so YES with ENABLE gives false.
	 */
	public static boolean isAcceleratorModelingSupported(Connection conn) {
		boolean isAcceleratorModelingSupported = false;
		AllZparmStatus QUERY_ACCELERATIONStatus = getStatusForZparm(conn, "QUERY_ACCELERATION");
		AllZparmStatus ACCELMODELStatus = getStatusForZparm(conn, "ACCELMODEL");
		boolean isQUERY_ACCELERATIONSetToNone = isQUERY_ACCELERATIONSetToNone(QUERY_ACCELERATIONStatus);
		boolean isACCELMODELSetToYes = isACCELMODELSetToYes(ACCELMODELStatus);
		if (isACCELMODELSetToYes && isQUERY_ACCELERATIONSetToNone) {
			isAcceleratorModelingSupported = true;
		}

		return isAcceleratorModelingSupported;
	}

	/**
	 * Separates "cannot read" from "not present": an empty map counts as missing privilege or
	 * procedure, and a name absent from a non-empty map gives NotExisted. Exceptions never escape,
	 * because every Throwable is caught and turned into a status.
	 */
	public static AllZparmStatus getStatusForZparm(Connection conn, String zParmName) {
		if (conn == null)
			return AllZparmStatus.UnknownError;

		try {
			// get value by view
			ZPARMViewer viewer = new ZPARMViewer();
			HashMap<String, ZPARM> zparm_values = viewer.list(conn);
			if (zparm_values.isEmpty()) {
				if (Tracer.isEnabled())
					Tracer.trace(38, className, "getZPARMStatus1", "empty result return");
				return AllZparmStatus.NoPrivilegeOrSpMissing;
			}

			ZPARM zparmAtribute = zparm_values.get(zParmName);
			if (zparmAtribute == null) {
				if (Tracer.isEnabled())
					Tracer.trace(38, className, "getZPARMStatus1", "zparm doesn't exist");
				return AllZparmStatus.NotExisted;
			}

			String zparmValue = zparmAtribute.getValue();

			if (Tracer.isEnabled())
				Tracer.trace(38, className, "getZPARMStatus1", "zparm value:" + zparmAtribute);

			// The map lookup runs before valueOf. A name the view reports but ZPARMLIST lacks
			// makes valueOf throw IllegalArgumentException, which ends as UnknownError rather than
			// NotExisted.
			ZPARMLIST zParmElement = ZPARMLIST.valueOf(zParmName);

			switch (zParmElement) {
			case ACCEL:
				return processACCEL(zparmValue);
			case ACCELMODEL:
				return processACCELMODEL(zparmValue);
			case QUERY_ACCELERATION:
				return processQUERY_ACCELERATION(zparmValue);
			case CATALOG:
				return processCATALOG(zparmValue);
			}
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(38, className, "getZPARMStatus1", e);
			// SQL code -440 is reported the same way as an empty result, so isDSNWZPAvailable
			// treats it as unavailable; every other SQL code becomes UnknownError.
			if ("-440".equals(e.getSqlCode())) {
				return AllZparmStatus.NoPrivilegeOrSpMissing;
			} else {
				return AllZparmStatus.UnknownError;
			}
		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(38, className, "getZPARMStatus1", t);
			return AllZparmStatus.UnknownError;
		}

		// Not reached for any current ZPARMLIST constant, since each has a returning case, but
		// Java still requires a return after the switch.
		return AllZparmStatus.UnknownError;
	}

	/**
	 * Values are matched exactly and case-sensitively. Both AUTO and AUTO WITH FAILBACK map to
	 * ACCEL_AUTO, and anything unmatched, including null, gives UnknownError.
	 */
	private static AllZparmStatus processACCEL(String zparmValue) {
		if ("NO".equals(zparmValue)) {
			return AllZparmStatus.ACCEL_NO;
		} else if ("COMMAND".equals(zparmValue)) {
			return AllZparmStatus.ACCEL_COMMAND;
		} else if ("AUTO".equals(zparmValue)) {
			return AllZparmStatus.ACCEL_AUTO;
		} else if ("AUTO WITH FAILBACK".equals(zparmValue)) {
			return AllZparmStatus.ACCEL_AUTO;

		}
		return AllZparmStatus.UnknownError;
	}

	private static AllZparmStatus processACCELMODEL(String zparmValue) {
		if ("NO".equals(zparmValue)) {
			return AllZparmStatus.ACCELMODEL_NO;
		} else if ("YES".equals(zparmValue)) {
			return AllZparmStatus.ACCELMODEL_YES;
		}
		return AllZparmStatus.UnknownError;
	}

	/**
	 * Only these five exact texts map to statuses; QUERY_ACCELERATION_NO is never produced here.
	 */
	private static AllZparmStatus processQUERY_ACCELERATION(String zparmValue) {
		if ("NONE".equals(zparmValue)) {
			return AllZparmStatus.QUERY_ACCELERATION_NONE;
		} else if ("ENABLE".equals(zparmValue)) {
			return AllZparmStatus.QUERY_ACCELERATION_ENABLE;
		} else if ("ENABLE WITH FAILBACK".equals(zparmValue)) {
			return AllZparmStatus.QUERY_ACCELERATION_ENABLE_WITH_FAILBACK;
		} else if ("ELIGIBLE".equals(zparmValue)) {
			return AllZparmStatus.QUERY_ACCELERATION_ELIGIBLE;
		} else if ("ALL".equals(zparmValue)) {
			return AllZparmStatus.QUERY_ACCELERATION_ALL;
		}
		return AllZparmStatus.UnknownError;
	}

	/**
	 * Only an exactly empty value counts as CATALOG_EMPTY; null or blanks such as " " fall into
	 * CATALOG_SET_TO_SOMETHING.
	 */
	private static AllZparmStatus processCATALOG(String zparmValue) {
		if ("".equals(zparmValue)) {
			return AllZparmStatus.CATALOG_EMPTY;
		} else {
			return AllZparmStatus.CATALOG_SET_TO_SOMETHING;
		}
	}

	public static boolean isACCELEnabled(AllZparmStatus zparmStatus) {
		boolean ACCELisEnabled = false;
		if (zparmStatus == AllZparmStatus.ACCEL_AUTO || zparmStatus == AllZparmStatus.ACCEL_COMMAND) {
			ACCELisEnabled = true;
		}
		return ACCELisEnabled;
	}

	public static boolean isQUERY_ACCELERATIONSetToNone(AllZparmStatus zparmStatus) {
		boolean QUERY_ACCELERATIONisSetToNone = false;
		if (zparmStatus == AllZparmStatus.QUERY_ACCELERATION_NONE) {
			QUERY_ACCELERATIONisSetToNone = true;
		}
		return QUERY_ACCELERATIONisSetToNone;

	}

	public static boolean isACCELMODELSetToYes(AllZparmStatus zparmStatus) {
		boolean ACCELMODELisSetToYes = false;
		if (zparmStatus == AllZparmStatus.ACCELMODEL_YES) {
			ACCELMODELisSetToYes = true;
		}
		return ACCELMODELisSetToYes;

	}

	/**
	 * Both tables must exist under qualifier SYSACCEL. The second lookup is skipped when the first
	 * fails, and any exception also yields false.
	 */
	public static boolean checkCatalog(Connection conn) {
		try {
			boolean ret = TableManager.isTableExist(conn, "SYSACCELERATORS", "SYSACCEL");

			if (Tracer.isEnabled())
				Tracer.trace(38, className, "checkCatalog", "SYSACCELERATORS:" + ret);

			if (!ret)
				return false;
			ret = TableManager.isTableExist(conn, "SYSACCELERATEDTABLES", "SYSACCEL");

			if (Tracer.isEnabled())
				Tracer.trace(38, className, "checkCatalog", "SYSACCELERATEDTABLES:" + ret);
			return ret;
		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(38, className, "checkCatalog", t);
			return false;
		}
	}

	/**
	 * Looks up a single procedure under SYSPROC and turns any exception into false, the same
	 * pattern checkSP uses.
	 */
	public static boolean checkIdaaSP(Connection conn) {
		try {
			boolean ret = TableManager.isSpExist(conn, "SYSPROC", "ACCEL_ADD_TABLES");
			if (Tracer.isEnabled())
				Tracer.trace(38, className, "checkIdaaSP", String.valueOf(ret));
			return ret;
		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(38, className, "checkIdaaSP", t);
			return false;
		}
	}

	/**
	 * Like checkIdaaSP but for ADMIN_COMMAND_DB2; an exception gives false, not an error.
	 */
	public static boolean checkSP(Connection conn) {
		try {
			boolean ret = TableManager.isSpExist(conn, "SYSPROC", "ADMIN_COMMAND_DB2");
			if (Tracer.isEnabled())
				Tracer.trace(38, className, "checkSP", String.valueOf(ret));
			return ret;
		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(38, className, "checkSP", t);
			return false;
		}
	}

	/**
	 * Runs a fixed query through the static executor and reads every row, discarding the values,
	 * so that a problem with the package surfaces as an exception to the caller. The finally block
	 * releases the executor even when the query throws, but the result set is closed only on the
	 * normal path.
	 */
	public static void testPackage(Connection conn) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		StaticSQLExecutor sqlExecutor = null;
		try {
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, "com.ibm.datatools.dsoe.common.da.WTAAStaticSQLExecutorImpl");
			ResultSet rs = sqlExecutor.executeQuery(13, new ParaType[] {}, new Object[] {});

			@SuppressWarnings("unused")
			String dummy = null;
			while (rs.next()) {
				dummy = rs.getString(1);
			}
			rs.close();
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Order matters here: the version gate returns before any SQL runs, and testPackage throws
	 * rather than returning false, so callers must handle exceptions as well as the boolean.
	 */
	public static boolean checkEnableWithVirtualAccelerator(Connection conn) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		// check the version of DB2
		// virtual accelerator can't work if the version is DB2 10 CM8 & DB2 9 CM.

		if (ConnectionFactory.isV10CM8(conn) || ConnectionFactory.isV9CM(conn))
			return false;

		// check the package
		testPackage(conn); // throws SQLException --> package is bad

		// check the catalog table
		if (!checkCatalog(conn))
			return false;
		// check zparms
		if (!isVirtualAcceleratorSupported(conn))
			return false;
		return true;
	}

	/**
	 * A null connection is reported as supported; otherwise only the two version and mode
	 * combinations checked by ConnectionFactory return false.
	 */
	public static boolean isSupport(Connection conn) {
		if (conn == null)
			return true;
		if (ConnectionFactory.isV10CM8(conn) || ConnectionFactory.isV9CM(conn)) {
			return false;
		}
		return true;
	}

	/**
	 * False only for NoPrivilegeOrSpMissing. NotExisted, UnknownError and a null connection, which
	 * gives UnknownError, all leave the result true.
	 */
	public static boolean isDSNWZPAvailable(Connection conn) {
		boolean isDSNWZPAvailable = true;
		AllZparmStatus CATALOGStatus = getStatusForZparm(conn, "CATALOG");
		if (CATALOGStatus == AllZparmStatus.NoPrivilegeOrSpMissing) {
			isDSNWZPAvailable = false;
		}
		return isDSNWZPAvailable;
	}

	/**
	 * Holds both read failures and decoded values in one type, so every result of
	 * getStatusForZparm is one of these constants.
	 */
	public enum AllZparmStatus {
		NotExisted, NoPrivilegeOrSpMissing, UnknownError, ACCEL_COMMAND, ACCEL_AUTO, ACCEL_NO, ACCELMODEL_YES, ACCELMODEL_NO, QUERY_ACCELERATION_ENABLE, QUERY_ACCELERATION_ENABLE_WITH_FAILBACK, QUERY_ACCELERATION_ELIGIBLE, QUERY_ACCELERATION_ALL, QUERY_ACCELERATION_NONE, QUERY_ACCELERATION_NO, CATALOG_EMPTY, CATALOG_SET_TO_SOMETHING
	};

	/**
	 * The names getStatusForZparm can decode; the string passed in must equal one constant's name
	 * exactly.
	 */
	private enum ZPARMLIST {
		ACCEL, ACCELMODEL, QUERY_ACCELERATION, CATALOG
	};
}
