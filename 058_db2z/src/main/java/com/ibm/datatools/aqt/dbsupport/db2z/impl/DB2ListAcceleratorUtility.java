/*
 * Supplies DB2 for z/OS catalog queries to the accelerator listing logic of its base class.
 * getAccelerators first reads names from DSNAQT.ACCEL_NAMES. On a CoreException it logs at info
 * level and retries against SYSACCEL.SYSACCELERATORS. If that fails too, it logs the error and
 * returns an empty list, so callers receive no exception from it.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;

public class DB2ListAcceleratorUtility extends AbstractListAcceleratorUtility {
	/**
	 * Message pattern: when bound, each '' becomes one quote, so ''{0}'' places the accelerator
	 * name inside an SQL string literal.
	 */
	protected String SELECT_ONE_ACCEL = "SELECT ACCELERATORNAME FROM SYSACCEL.SYSACCELERATORS "
			+ "  WHERE ACCELERATORNAME = ''{0}''" + "  FETCH FIRST 1 ROW ONLY";

	protected String SELECT_ONE_ACCEL_NAME = "SELECT ACCELERATORNAME FROM DSNAQT.ACCEL_NAMES "
			+ "  WHERE ACCELERATORNAME = ''{0}''" + "  FETCH FIRST 1 ROW ONLY";

	protected final String SELECT_ACCEL_TABLE = "SELECT NAME FROM SYSIBM.SYSTABLES "
			+ "  WHERE NAME = 'SYSACCELERATORS'" + "   FETCH FIRST 1 ROW ONLY";

	private String getAcceleratorListQuery() {
		// Primary source of names, ordered by name; rows with a null name are left out.
		return "SELECT ACCELERATORNAME, ISVIRTUAL FROM \"DSNAQT\".\"ACCEL_NAMES\" " +
				"WHERE ACCELERATORNAME IS NOT NULL " +
				"ORDER BY ACCELERATORNAME";
	}

	private String getAcceleratorListQueryNr2() {
		// Mirrors the column shape of the first query, deriving ISVIRTUAL as 1 for a row with no
		// LOCATION and 0 otherwise.
		return "SELECT ACCELERATORNAME,   " +
				"CASE WHEN LOCATION IS NULL THEN 1 ELSE 0 END AS ISVIRTUAL " +
				"FROM \"SYSACCEL\".\"SYSACCELERATORS\" " +
				"WHERE ACCELERATORNAME IS NOT NULL " +
				"ORDER BY ACCELERATORNAME";
	}

	@Override
	protected String getSELECT_ACCEL_TABLE() {
		return SELECT_ACCEL_TABLE;
	}

	@Override
	protected String getSELECT_ONE_ACCEL() {
		return SELECT_ONE_ACCEL;
	}

	@Override
	protected String getSELECT_ONE_ACCEL_NAME() {
		return SELECT_ONE_ACCEL_NAME;
	}

	/**
	 *
	 * @param connection The server to query for available accelerators
	 * @param userid The userid to use for authorization
	 * @return List of accelerators
	 */
	@Override
	public ArrayList<ListAcceleratorItem> getAccelerators(Connection connection, String userid){
		try {
			return getAcceleratorsFromSqlQuery(connection, userid, getAcceleratorListQuery());
		} catch (CoreException e) {
			ErrorHandler.logInfo(AqtErrorMessages.ListAcceleratorUtility_accel_name_failed, e);
			try {
				return getAcceleratorsFromSqlQuery(connection, userid, getAcceleratorListQueryNr2());
			} catch (CoreException e1) {
				ErrorHandler.logWithStatusManager(AqtErrorMessages.ListAcceleratorUtility_sysaccelerators_failed, e1);
				return new ArrayList<>();
			}
		}
	}
}
