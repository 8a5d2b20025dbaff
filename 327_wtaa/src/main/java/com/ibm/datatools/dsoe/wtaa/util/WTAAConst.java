/*
 * Holds constants shared by this component: its component id for tracing, partition-type codes,
 * property and column key names, SQL codes and numeric limits. The single method reads the current
 * timestamp over a given connection through WCCConst, traces a DataAccessException when tracing is
 * on, then rethrows it.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.Timestamp;

public final class WTAAConst {

	/**
	 * Private so the final, all-static class is never instantiated.
	 */
	private WTAAConst() {

	}

	/**
	 * Passed to the tracer as the source class of logged exceptions.
	 */
	private static String className = WTAAConst.class.getName();

	/**
	 * Component id handed to Tracer.exception so trace entries are attributed to this component.
	 */
	public static final int COMPONENT_ID = 39;

	//Virtual accelerator name prefix
	public static final String VIRTUAL_IDAA_NAME_PREFIX = "OQT";

	public static final String PARTITION_BY_GROWTH = "G";

	public static final String PARTITION_BY_RANGE = "R";

	public static final String PARTITION_BY_NONE = "";

	public static final String WTAA_CURRENT_QUERY_ACCELERATION = "WTAA_CURRENT_QUERY_ACCELERATION";

	public static final String WTAA_USE_VIRTUAL_ACCELERATOR = "WTAA_USE_VIRTUAL_ACCELERATOR";

	public static final String WTAA_VIRTUAL_ACCEL_NAME = "WTAA_VIRTUAL_ACCEL_NAME";

	public static final String WTAA_ACCEL_NAME_PROMPT = "WTAA_ACCEL_NAME_PROMPT";

	public static final String STAT_EXEC = "STAT_EXEC";

	public static final String STAT_CPU = "STAT_CPU";

	public static final String STAT_ELAP = "STAT_ELAP";

	public static final String AVG_STAT_CPU = "AVG_STAT_CPU";

	public static final String AVG_STAT_ELAP = "AVG_STAT_ELAP";

	public static final String PKGNAME = "NAME";

	public static final String SOURCE = "SOURCE";

	public static final String ZOS_PKGNAME = "PKGNAME";

	public static final String COLLID = "COLLID";

	public static final String QUALIFIER = "QUALIFIER";

	public static final String STMTNOI = "STMTNOI";

	public static final String CURRENT_QUERY_ACCELERATION_NONE = "NONE";

	//reason code
	public static final String REASON_CODE = "REASON_CODE";

	public static final String QI_DATA = "QI_DATA";

	public static final String SQL_ATTR_EXPLAIN_STATUS = "EXPLAIN_STATUS";

	public static final String SQL_ATTR_EXPLAIN_STATUS_NONE = "NONE";

	/**
	 * Equal to Integer.MAX_VALUE.
	 */
	public static final int MOD_NUMBER_FOR_QUERYNO = 2147483647;

	public static final int SPECIAL_REASON_CODE_1000 = 1000;

	public static final int SPECIAL_REASON_CODE_1001 = 1001;

	public static final String IDAA_ENABLE_YES = "Y";

	/**
	 * Kept as strings with the minus sign, unlike SQLCODE_444, so it is compared as text rather
	 * than as an int.
	 */
	public static final String SQLCODE_204 = "-204";

	public static final String SQLCODE_440 = "-440";

	public static final int SQLCODE_444 = -444;

	/**
	 * Equal to Integer.MIN_VALUE.
	 */
	public static final int INT_MIN_VALUE = -2147483648;

	public static Timestamp getCurrentTimestamp(Connection con) throws DSOEException {
		String methodName = "Timestamp getCurrentTimestamp(Connection con)";
		Timestamp currentTimestamp = null;

		try {
			// Delegates to WCCConst; on success its value is returned as is.
			currentTimestamp = WCCConst.getCurrentTimestamp(con);
		} catch (DataAccessException dae) {
			// Tracing is optional, but the exception is rethrown either way, so callers see the
			// same failure whether or not it was logged.
			if (WTAATraceLogger.isTraceEnabled()) {
				Tracer.exception(COMPONENT_ID, className, methodName, dae);
			}
			throw dae;
		}
		return currentTimestamp;
	}
}
