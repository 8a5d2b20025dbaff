/*
 * Holds shared constants for the advisor: server version numbers, eight-digit message codes,
 * configuration key names, quality levels and conflict-check keys. It also keeps mutable static
 * state. getServerTime queries the server's CURRENT TIMESTAMP and caches it for
 * getCurrentTimeStamp, while getServerTimeStamp runs the same query without caching.
 * isTraceEnabled lets callers such as DataComparator skip their trace calls when Tracer is off.
 */
package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.security.AccessController;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class is used to store all constants using in SQLAdvisor.
 * 
 */
public class SAConst {	
	// version
	public static final int VER_UNKNOWN = -1;

	public static final int VER8 = 8;

	public static final int VER9 = 9;

	public static final int VER10 = 10;

	// exception
	public static final String INVALID_INITIALIZATION_PARAMETER = "07010101";

	/**
	 * Message codes are strings, so their leading zero is kept; an int literal starting with 0
	 * would be read as octal.
	 */
	public static final String INVALID_CONFIGURATION_FILE = "07010102";

	public static final String ADD_INFO_FAILURE = "07010201";

	public static final String INVALID_EXPLAIN_INFO = "07010301";

	public static final String INVALID_SA_XML_CONTENT = "07010401";

	public static final String INVALID_FILE_PATH = "07010501";

	public static final String INVALID_FILE_NAME = "07010502";
	
	/**
	 * Only subclasses and classes in this package can call the protected constructor; every other
	 * caller uses the static members directly.
	 */
	protected SAConst () {
		
	}

	public static String INVALID_SA_INFO_STATUS = "07040101";
	
	// config constants
	public static final String ENABLE_VOLATILE = "ENABLE_VOLATILE";
	
	public static final String ENABLE_XML = "ENABLE_XML";
	
	public static final String ENABLE_DRF = "ENABLE_DRF";

	public static final String ENABLE_PERIOD_TOLERANCE = "ENABLE_PERIOD_TOLERANCE";
	
	public static final String ENABLE_REOPT = "ENABLE_REOPT";
	
	public static final String TOLERANCE_DAYS = "TOLERANCE_DAYS";
	
	public static final String LITERAL_BLANK = "LITERAL.BLANK";
	
	public static final String AGGRESSIVE_COLLECT = "AGGRESSIVE_COLLECT";
	
	public static final String SAMPLING_THRESHOLD = "SAMPLING.THRESHOLD";
	public static final String SAMPLING_RATE = "SAMPLING.RATE";
	
	public static final String FREQUENCY_VALUE_COUNT = "FREQUENCY.VALUE.COUNT";
	
	public static final String RUNSTATS_REPORT = "RUNSTATS.REPORT";
	/**
	 * These constant names drop the RUNSTATS prefix that their key strings carry, so SHRLEVEL
	 * holds RUNSTATS.SHRLEVEL and UPDATE holds RUNSTATS.UPDATE.
	 */
	public static final String SHRLEVEL = "RUNSTATS.SHRLEVEL";
	public static final String UPDATE = "RUNSTATS.UPDATE";
	public static final String HISTORY = "RUNSTATS.HISTORY";
	public static final String FORCEROLLUP = "RUNSTATS.FORCEROLLUP";
	public static final String REPORT_TYPE = "REPORT.TYPE";
	
	public static final String STATISTICS_OBSOLETE = "STATISTICS.OBSOLETE";
	public static final String OBSOLETE_DAYS = "OBSOLETE.DAYS";
	public static final String COLLECT_HISTOGRAM_FOR_LIKE_OP = "COLLECT_HISTOGRAM_FOR_LIKE_OP";
	public static final String COLLECT_HISTOGRAM_FOR_RANGE_OP = "COLLECT_HISTOGRAM_FOR_RANGE_OP";
	
	public static final String QUANTILE_COUNT = "QUANTILE.COUNT";
	public static final String SORT_NUMBER = "SORT.NUMBER";
	public static final String SORT_DEVT = "SORT.DEVT";
	
	public static final String CHECK_POINT_SKEW = "CHECK_POINT_SKEW";
	
	public static final String CHECK_RANGE_SKEW = "CHECK_RANGE_SKEW";
	
	public static final String CHECK_CORRELATION = "CHECK_CORRELATION";	
	
	//basic conflict
	public static final String CONFLICT_TABCARD_LESS_THAN_COLCARD = "CONFLICT.TABCARD_LESS_THAN_COLCARD";
	
	/**
	 * Each conflict key is CONFLICT. followed by the constant's name without its CONFLICT_ prefix,
	 * so a key string can be traced back to its constant.
	 */
	public static final String CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = "CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD";
	
	public static final String CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = "CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD";
	
	public static final String CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = "CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD";
	
	public static final String CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD";
	
	public static final String CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = "CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD";
	
	public static final String CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD";
	
	public static final String CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD = "CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD";
	
	public static final String CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = "CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE";
	
	//frequency
	public static final String CONFLICT_FREQUENCY_OUT_OF_RANGE = "CONFLICT.FREQUENCY_OUT_OF_RANGE";
	
	public static final String CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = "CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD";
	
	public static final String CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = "CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD";
	
	public static final String CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = "CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD";

	public static final String CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES = "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES";
	
	public static final String CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
	
	public static final String CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES";
	
	public static final String CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
	
	public static final String CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD";
	
	public static final String CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD";
	
	public static final String CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD";
	
	public static final String CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD";
	
	public static final String CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = "CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE";

	//quantile/histogram
	public static final String CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = "CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE";
	
	public static final String CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = "CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER";
	
	public static final String CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = "CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE";
	
	public static final String CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = "CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE";
	
	//DRF
	public static final String CONFLICT_INCONSISTENT_DRF = "CONFLICT.INCONSISTENT_DRF";
	
	public static final String CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = "CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX";
	
	public static final String CONFLICT_DRF_LESS_THAN_NPAGES = "CONFLICT.DRF_LESS_THAN_NPAGES";
	
	public static final String CONFLICT_DRF_GREATER_THAN_TABCARD = "CONFLICT.DRF_GREATER_THAN_TABCARD";
	

	
	public static final String AGGRESSIVE_FREQ_AND_HIS_COLLECTING = "AGGRESSIVE_FREQ_AND_HIS_COLLECTING";

	public static final String QUALITY_LEVEL = "QUALITY_LEVEL";
	
	/**
	 * Quality levels are the digit strings 1 to 3 in rising order, with 4 for custom; since they
	 * are strings, callers must compare them as strings or parse them first.
	 */
	public static final String QUALITY_LEVEL_LOW = "1";
	public static final String QUALITY_LEVEL_MEDIUM = "2";
	public static final String QUALITY_LEVEL_HIGH = "3";
	public static final String QUALITY_LEVEL_CUSTOM = "4";
	
	public static final String ENABLE_CONFLICT = "ENABLE_CONFLICT";
	
	public static final String ENABLE_SAMPLING = "ENABLE_SAMPLING";
	
	public static final String DEFAULT_VALUES_PREFIX = "DEFAULT.";
	
	// end of config constants
	
	public static Timestamp currentTimeStamp = null;

	/**
	 * check if trace enabled
	 * 
	 * @return true if trace is enabled
	 */
	public static boolean isTraceEnabled() {
		// Tracer's state is read on each call, so tracing switched on or off at runtime takes
		// effect at the next check.
		return Tracer.isEnabled();
	}

	/**
	 * check if log enabled
	 * 
	 * @return always false
	 */
	public static boolean isLogEnabled() {
		// Fixed at false, so any logging branch guarded by this check never runs.
		return false;
	}

	/**
	 * get the server time and remember it as the current timestamp.
	 * 
	 * @param conn
	 *            connection to the server
	 * @return server time in milliseconds
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws DSOEException
	 */
	public static long getServerTime(Connection conn) throws SQLException, ConnectionFailException, DSOEException {

		Timestamp currentTime;

		// A new executor is built on each call from the caller's connection; this method does not
		// close that connection.
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		
		// SYSIBM.SYSDUMMY1 is DB2's one-row table, so the query returns a single row holding the
		// server's clock rather than the client's.
		dExecutor.setSQLStatement("SELECT CURRENT TIMESTAMP AS TIMESTAMP FROM SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();

		rs.next();

		currentTime = rs.getTimestamp(1);

		rs.close();

		// getTime gives milliseconds since the epoch; for example, a timestamp one second after
		// midnight UTC on the epoch day yields 1000.
		long currentServerTime = currentTime.getTime();

		// This is the only assignment of currentTimeStamp in this class, so getCurrentTimeStamp
		// returns null until getServerTime has run.
		currentTimeStamp = currentTime;

		return currentServerTime;
	}

	/**
	 * get the server time.
	 * 
	 * @param conn
	 *            connection to the server
	 * @return server timestamp
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws DSOEException
	 */
	public static Timestamp getServerTimeStamp(Connection conn) throws SQLException, ConnectionFailException,
			DSOEException {

		Timestamp currentTime;

		// Runs the same query as getServerTime, but the result is returned without touching
		// currentTimeStamp, so the cached value stays as it was.
		DynamicSQLExecutor dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		
		dExecutor.setSQLStatement("SELECT CURRENT TIMESTAMP AS TIMESTAMP FROM SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();

		rs.next();

		currentTime = rs.getTimestamp(1);

		rs.close();

		return currentTime;
	}



	/**
	 * Returns the value cached by the last getServerTime call without contacting the server.
	 */
	public static Timestamp getCurrentTimeStamp() {
		return currentTimeStamp;
	}
	
	/**
	 * Public and mutable, starting at 0; getSampleVersion returns whatever value was last
	 * assigned.
	 */
	public static int sampleVersion = 0; 
	
	public static int getSampleVersion() {
		return sampleVersion;
	}
	
	/**
	 * A single space followed by the platform line separator, such as a space and \n on Linux. The
	 * property is read inside doPrivileged, so the read uses this class's own permissions rather
	 * than its callers' when a security manager is active.
	 */
	public static final String LINE_SEPARATOR = new StringBuilder(
				" ").append((String) AccessController.doPrivileged(
					(java.security.PrivilegedAction<String>) () -> System.getProperty(
								  "line.separator"))).toString();
	
	/**
	 * Matches the component number 7 that DataComparator passes to Tracer.entry and Tracer.exit.
	 */
	public static final int COMPONENT_ID = 7;
		
}
