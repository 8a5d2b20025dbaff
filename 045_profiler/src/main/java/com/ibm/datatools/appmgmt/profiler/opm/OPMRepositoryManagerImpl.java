/*
 * Reads performance data from an OPM repository schema over a JDBC connection and turns it into
 * monitored-database lists, aggregation-interval summaries, lists of interval times, and an EPD
 * stream. Each public query method fills in SQL templates, replacing the %tableNum%, %schema% and
 * %whereClause% placeholders, then hands the SQL and a row callback to executeSQL. executeSQL
 * prepares the statement, lets the callback bind parameters, and feeds each result row to the
 * callback. Local times are converted to the repository's times by subtracting the timezone offset
 * when binding, and back by adding it when reading. isValidOPMRepository must run first, because
 * isOPMVersionSupported checks the version it stores.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.profiler.finder.PerformanceInfoDetails;
import com.ibm.datatools.appmgmt.profiler.opm.api.AggregationIntervalInfo;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMRepositoryManager;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OPMRepositoryManagerImpl implements OPMRepositoryManager {

	private static final boolean QueryStatementsViaHash = true;
	/**
	 * Joins connection profiles to databases. Column 1 is the instance ID and columns 3 to 5 are
	 * the database name, host and port, which GetMonitoredDatabasesCallback reads by position.
	 * This is the only query run without a schema, so it names the DB2PM schema directly.
	 */
	private static final String QueryMonitoredDB_SQL = "SELECT D.D_I_INSTANCE_ID, CP.PROFILE_ID, CP.DATABASE_NAME, CP.HOST_NAME, CP.PORT_NUMBER  "
			+ "FROM DB2PM.CONNECTION_PROFILE AS CP, DB2PM.DATABASES AS D " + "WHERE D.D_PROFILE_ID = CP.PROFILE_ID";
	/**
	 * Placeholders are replaced with String.replaceAll. The % signs have no special meaning in a
	 * regular expression, so each placeholder matches literally.
	 */
	private static final String SchemaID = "%schema%";
	private static final String TableNum = "%tableNum%";
	private static final String WhereClause = "%whereClause%";
	/**
	 * The first column is the table number as a quoted literal, so the rows of several intervals
	 * joined by UNION can still be told apart. GetAggregationIntervalCallback reads it back with
	 * getInt and maps it through getInterval. The other columns are the count of distinct
	 * statement hashes and the earliest and latest collection timestamps.
	 */
	private static final String QueryIntervalsTemplate = "select '" + TableNum
			+ "', count(distinct S" + TableNum + ".STMT_TEXT_HASH), MIN(SE" + TableNum + ".COLLECTION_TIMESTAMP), MAX(SE"
			+ TableNum + ".COLLECTION_TIMESTAMP) FROM " + SchemaID + ".E2E_STATEMENT_SRV_EXECUTIONS_" + TableNum
			+ " SE" + TableNum + ", " + SchemaID + ".E2E_STATEMENTS S" + TableNum + " WHERE SE" + TableNum
			+ ".STMT_MET_CORR_ID_HASH = S" + TableNum + ".STMT_MET_CORR_ID_HASH ";

	/**
	 * Lists each distinct collection timestamp of one interval table in ascending order.
	 * GetTimeIntervalsCallback turns each timestamp into a start time and an end time.
	 */
	private static final String QueryIntervalTimesTemplate = "select distinct SE" + TableNum
			+ ".COLLECTION_TIMESTAMP FROM " + SchemaID + ".E2E_STATEMENT_SRV_EXECUTIONS_" + TableNum + " SE" + TableNum
			+ ", " + SchemaID + ".E2E_STATEMENTS S" + TableNum + " where SE" + TableNum + ".STMT_MET_CORR_ID_HASH = S"
			+ TableNum + ".STMT_MET_CORR_ID_HASH  order BY 1 ASC";
	private static final String QueryMultipleDynamicExecutionInfoTemplate = "select S"
			+ TableNum
			+ ".STMT_TEXT, SUM(SE"
			+ TableNum
			+ ".NUMBER_OF_EXECUTIONS), SUM(SE"
			+ TableNum
			+ ".SUM_EXEC_TIME), SUM(SE"
			+ TableNum
			+ ".SUM_NUMBER_OF_ROWS_RETURNED), SUM(SE"
			+ TableNum
			+ ".SUM_TOTAL_CPU_TIME), SUM(SE"
			+ TableNum
			+ ".TOTAL_SORTS), SUM(SE"
			+ TableNum
			+ ".SUM_LOGICAL_PAGE_IO), SUM(SE"
			+ TableNum
			+ ".SUM_PHYSICAL_PAGE_IO) from "
			+ SchemaID
			+ ".E2E_STATEMENT_SRV_EXECUTIONS_"
			+ TableNum
			+ " SE"
			+ TableNum
			+ ", "
			+ SchemaID
			+ ".E2E_STATEMENTS S"
			+ TableNum
			+ " where  S"
			+ TableNum
			+ ".SECTION_TYPE = 'D' and SE" + TableNum + ".STMT_MET_CORR_ID_HASH = S" + TableNum + ".STMT_MET_CORR_ID_HASH "
			+ WhereClause + "  group by STMT_TEXT ";

	/**
	 * Sums dynamic-section ('D') metrics per statement hash. EPDDynamicSQLCallback depends on this
	 * column order: hash, executions, execution time, rows, CPU, sorts, logical page IO, physical
	 * page IO.
	 */
	private static final String QueryMultipleDynamicExecutionInfoByHashTemplate = "select S"
			+ TableNum
			+ ".STMT_TEXT_HASH, SUM(SE"
			+ TableNum
			+ ".NUMBER_OF_EXECUTIONS), SUM(SE"
			+ TableNum
			+ ".SUM_EXEC_TIME), SUM(SE"
			+ TableNum
			+ ".SUM_NUMBER_OF_ROWS_RETURNED), SUM(SE"
			+ TableNum
			+ ".SUM_TOTAL_CPU_TIME), SUM(SE"
			+ TableNum
			+ ".TOTAL_SORTS), SUM(SE"
			+ TableNum
			+ ".SUM_LOGICAL_PAGE_IO), SUM(SE"
			+ TableNum
			+ ".SUM_PHYSICAL_PAGE_IO) from "
			+ SchemaID
			+ ".E2E_STATEMENT_SRV_EXECUTIONS_"
			+ TableNum
			+ " SE"
			+ TableNum
			+ ", "
			+ SchemaID
			+ ".E2E_STATEMENTS S"
			+ TableNum
			+ " where  S"
			+ TableNum
			+ ".SECTION_TYPE = 'D' and SE" + TableNum + ".STMT_MET_CORR_ID_HASH = S" + TableNum + ".STMT_MET_CORR_ID_HASH "
			+ WhereClause + " group by STMT_TEXT_HASH ";

	/**
	 * Sums static-section ('S') metrics per package name and section number, ignoring rows with no
	 * package name. Because of the two key columns, each metric sits one position later than in
	 * the dynamic query, and EPDStaticSQLCallback reads it at that position.
	 */
	private static final String QueryMultipleStaticExecutionInfoTemplate = "select S"
			+ TableNum
			+ ".PACKAGE_NAME, S" + TableNum + ".PACKAGE_SECTION_NUMBER,  SUM(SE" + TableNum + ".NUMBER_OF_EXECUTIONS), SUM(SE"
			+ TableNum + ".SUM_EXEC_TIME), SUM(SE" + TableNum + ".SUM_NUMBER_OF_ROWS_RETURNED), SUM(SE" + TableNum
			+ ".SUM_TOTAL_CPU_TIME), SUM(SE" + TableNum + ".TOTAL_SORTS), SUM(SE" + TableNum
			+ ".SUM_LOGICAL_PAGE_IO), SUM(SE" + TableNum + ".SUM_PHYSICAL_PAGE_IO) from " + SchemaID
			+ ".E2E_STATEMENT_SRV_EXECUTIONS_" + TableNum + " SE" + TableNum + ", " + SchemaID + ".E2E_STATEMENTS S"
			+ TableNum + " where  S" + TableNum + ".SECTION_TYPE = 'S' and S" + TableNum
			+ ".PACKAGE_NAME IS NOT NULL and SE" + TableNum + ".STMT_MET_CORR_ID_HASH = S" + TableNum
			+ ".STMT_MET_CORR_ID_HASH " + WhereClause + " group by PACKAGE_NAME, PACKAGE_SECTION_NUMBER ";

	/**
	 * Maps each statement hash to its text, taking STMT_TEXT_LARGE when STMT_TEXT is null. Only
	 * statements whose correlation hash appears in the execution table are included. The
	 * where-clause placeholder sits inside the subquery, which has no WHERE of its own; this is
	 * why createEPDData puts " where " rather than " and " in front of the time predicate.
	 */
	private static final String QueryHashToStmtMap = "select S"
			+ TableNum
			+ ".STMT_TEXT_HASH, COALESCE(S"
			+ TableNum
			+ ".STMT_TEXT, S"
			+ TableNum
			+ ".STMT_TEXT_LARGE) "
			+ " from "
			+ SchemaID
			+ ".E2E_STATEMENTS S"
			+ TableNum
			+ " where  S"
			+ TableNum
			+ ".STMT_MET_CORR_ID_HASH in (select distinct SE"
			+ TableNum
			+ ".STMT_MET_CORR_ID_HASH  from "
			+ SchemaID
			+ ".E2E_STATEMENT_SRV_EXECUTIONS_"
			+ TableNum
			+ " SE"
			+ TableNum
			+ " "
			+ WhereClause
			+ " )";
	// extracts the OPM version information
	private static final String VersionQuery = "select v_value from db2pm.version where v_field like '%SERVER VERSION%'";
	/**
	 * Holds the last V_VALUE row read by isValidOPMRepository. It stays null until a version row
	 * is found.
	 */
	private String version=null;

	
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// Where clause predicate for tables, as string format, which need to be
	// set at runtime.
	private static final String TimePredicate = " SE" + TableNum + ".COLLECTION_TIMESTAMP >= ? and SE" + TableNum
			+ ".COLLECTION_TIMESTAMP <= ? ";

	/**
	 * The caller supplies this connection. The code here closes the statements and result sets it
	 * opens, but not the connection.
	 */
	private Connection connection = null;
	/**
	 * Milliseconds between the default time zone and UTC, taken at the instant the manager is
	 * built. For UTC+2 it is 7,200,000. Later changes, such as a daylight-saving switch, are not
	 * picked up.
	 */
	private long timezoneOffset = 0;

	public OPMRepositoryManagerImpl(Connection connection) {
		this.connection = connection;
		timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
	}

	/**
	 * Rows are added in the order the query returns them. The result is an empty list when no
	 * profile is joined to a database.
	 */
	public List<OPMMonitoredDatabase> getMonitoredDatabases() throws MetadataException {
		List<OPMMonitoredDatabase> databases = new ArrayList<OPMMonitoredDatabase>();
		SQLCallback callback = new GetMonitoredDatabasesCallback(databases);
		executeSQL(QueryMonitoredDB_SQL, null, callback,
				"An error occurred when fetching the list of monitored databases from the OPM schema.");

		return databases;
	}

	/**
	 * Turns a table number back into an interval: 1 gives _1Min and 4 gives _1Day. Any other
	 * number gives null.
	 */
	private static AggregationInterval getInterval(int tableID) {
		AggregationInterval interval = null;
		if (tableID == 1)
			interval = AggregationInterval._1Min;
		else if (tableID == 2)
			interval = AggregationInterval._15Min;
		else if (tableID == 3)
			interval = AggregationInterval._1Hr;
		else if (tableID == 4)
			interval = AggregationInterval._1Day;

		return interval;
	}

	/**
	 * Length of one aggregation bucket, for example 900,000 ms for _15Min. It returns 0 for null
	 * or an unlisted interval, so the time shifts that use it then have no effect.
	 */
	private static long getIntervalInMillis(AggregationInterval interval) {
		long millis = 0;

		if (AggregationInterval._1Min.equals(interval))
			millis = 60 * 1000L;
		else if (AggregationInterval._15Min.equals(interval))
			millis = 15 * 60 * 1000L;
		else if (AggregationInterval._1Hr.equals(interval))
			millis = 60 * 60 * 1000L;
		else if (AggregationInterval._1Day.equals(interval))
			millis = 24 * 60 * 60 * 1000L;

		return millis;
	}

	/**
	 * Gives the number used in the E2E_STATEMENT_SRV_EXECUTIONS_ table-name suffix. An unlisted
	 * interval gives 0, which names a table with suffix 0.
	 */
	private static int getTableNumber(AggregationInterval interval) {
		int tableNum = 0;

		if (AggregationInterval._1Min.equals(interval))
			tableNum = 1;
		else if (AggregationInterval._15Min.equals(interval))
			tableNum = 2;
		else if (AggregationInterval._1Hr.equals(interval))
			tableNum = 3;
		else if (AggregationInterval._1Day.equals(interval))
			tableNum = 4;

		return tableNum;
	}

	// checks whether the OPM version table can be read over the connection
	
	public boolean isValidOPMRepository() {

		// Any SQLException, from running the query or from closing, makes the method return false
		// instead of failing. When several rows match, the version of the last row read is kept.
		try {			
			ResultSet versionRS = null;
			Statement stmt = null;
			try {
			  stmt = connection.createStatement();
			  versionRS = stmt.executeQuery(VersionQuery);
			  while (versionRS.next() ) {	
				  String pmVersion = versionRS.getString("V_VALUE");
				  this.setVersion(pmVersion);				
			  }			
			} 	finally {
				if ( versionRS != null ) {
					versionRS.close() ;
				}
				if ( stmt != null ) {
					stmt.close();
				}
			}
	
			} catch (SQLException e) {
			return false;
		}

		// valid only if version information was found
		if (this.getVersion() != null)
			return true;
		else
			return false;
	}

	public boolean isOPMVersionSupported() 
	{
		
		Pattern p=null;
		try {
			p = Pattern.compile("[4-9]\\.[1-9]\\.[0-9]\\.[1-9]");
		} catch (Exception e) {

			}
		if (this.getVersion() != null)
		{
			Matcher m = p.matcher(this.getVersion());
			if (m.find()) {
				return true;
			} else
				return false;
		} else
			return false;
	}
	
	/**
	 * Passing 0 for both times leaves out the time predicate, so every row of the interval table
	 * is exported.
	 */
	public long createEPDData(OPMMonitoredDatabase monitoredDatabase, final AggregationInterval interval,
			OutputStream os, boolean writeDebugInfo) throws MetadataException {
		return createEPDData(monitoredDatabase, interval, os, 0, 0, writeDebugInfo);
	}

	/**
	 * Writes the metadata, then the dynamic rows, then the static rows, then the hash-to-text
	 * mapping if asked, all to one generator. The generator is closed in the finally block, even
	 * when a step throws. Only the executions from the dynamic and static callbacks are added to
	 * the returned total.
	 */
	public long createEPDData(OPMMonitoredDatabase monitoredDatabase, final AggregationInterval interval,
			OutputStream os, long startTime, long endTime, boolean writeDebugInfo) throws MetadataException {
		long totalSQLStatementExecutions = 0;

		EPDGenerator epdGenerator = new EPDGenerator(os);
		try {

			// writes the metadata to the EPD stream
			Properties props = new Properties();
			// Times in the metadata are shifted by the offset in the same way as the bound
			// parameters. A start or end of 0 leaves out its property.
			props.put("OPMExtractTime", String.valueOf(System.currentTimeMillis() - timezoneOffset));
			props.put("OPMMonitoredServerName", monitoredDatabase.getHostName());
			props.put("OPMMonitoredServerPort", String.valueOf(monitoredDatabase.getPort()));
			props.put("OPMMonitoredDBName", monitoredDatabase.getDbName());
			props.put("OPMExtractIntervalName", interval.toString());
			if (startTime > 0)
				props.put("OPMStartTime", String.valueOf(startTime - timezoneOffset));
			if (endTime > 0)
				props.put("OPMEndTime", String.valueOf(endTime - timezoneOffset));

			// The server URL is optional metadata. If the connection metadata cannot be read, the
			// property is simply left out.
			try {
				String dbURL = connection.getMetaData().getURL();
				props.put("OPMServerURL", dbURL);
			} catch (SQLException e) {
			}
			try {
				epdGenerator.writeMetadata(PerformanceInfoDetails.PerformanceDataOrigin.OPM, props);
			} catch (IOException e) {
				throw new MetadataException("An error occurred when writing metadata to the EPD stream.", e);
			}

			// Takes care of dynamic SQLs
			String sql = QueryMultipleDynamicExecutionInfoTemplate;
			sql = QueryMultipleDynamicExecutionInfoByHashTemplate;
			// The time predicate is used when either bound is nonzero. With start 0 and end set,
			// it binds a start at the epoch minus the offset.
			if ((startTime == 0) && (endTime == 0))
				sql = sql.replaceAll(WhereClause, "");
			else
				sql = sql.replaceAll(WhereClause, " and " + TimePredicate);

			// The same table number is reused for the static and debug queries, so all three read
			// from the same interval table.
			String strTableNum = String.valueOf(getTableNumber(interval));
			sql = sql.replaceAll(TableNum, strTableNum);
			EPDDynamicSQLCallback dynamicSQLCallback = new EPDDynamicSQLCallback(epdGenerator, interval, startTime,
					endTime);
			executeSQL(sql, monitoredDatabase.getOPMSchemaName(), dynamicSQLCallback,
					"An error occurred when fetching data from OPM about dynamic sql execution to generate the EPD stream.");

			// The callback counted executions while it wrote rows, so the total can only be read
			// after executeSQL returns.
			totalSQLStatementExecutions += dynamicSQLCallback.numSQLStatementExecutions;

			// other for static SQL
			sql = QueryMultipleStaticExecutionInfoTemplate;
			if ((startTime == 0) && (endTime == 0))
				sql = sql.replaceAll(WhereClause, "");
			else
				sql = sql.replaceAll(WhereClause, " and " + TimePredicate);
			sql = sql.replaceAll(TableNum, strTableNum);
			EPDStaticSQLCallback staticSQLCallback = new EPDStaticSQLCallback(epdGenerator, interval, startTime,
					endTime);
			executeSQL(sql, monitoredDatabase.getOPMSchemaName(), staticSQLCallback,
					"An error occurred when fetching data from OPM about static sql execution to generate the EPD stream.");

			totalSQLStatementExecutions += staticSQLCallback.numSQLStatementExecutions;

			// Takes care of debug stmt text
			if (writeDebugInfo) {
				// The debug query takes the same two time parameters as the metric queries, bound
				// by WriteStmtTextCallback in the same order.
				sql = QueryHashToStmtMap;
				if ((startTime == 0) && (endTime == 0))
					sql = sql.replaceAll(WhereClause, "");
				else
					sql = sql.replaceAll("%whereClause%", " where " + TimePredicate);
				sql = sql.replaceAll(TableNum, strTableNum);
				WriteStmtTextCallback stmtTextSQLCallback = new WriteStmtTextCallback(epdGenerator, interval, startTime,
						endTime);
				executeSQL(sql, monitoredDatabase.getOPMSchemaName(), stmtTextSQLCallback,
						"An error occurred when fetching debug data from OPM about mapping from stmt hash values to sql text.");

			}
		} finally {
			// An InterruptedException from close is ignored, so the method still returns its
			// total.
			if (epdGenerator != null) {
				try {
					epdGenerator.close();
				} catch (InterruptedException e) {
				}
			}
		}
		return totalSQLStatementExecutions;
	}

	/**
	 * Builds one SELECT for each value of AggregationInterval, joins them with UNION, and runs
	 * them as a single statement. No time bounds are passed, so no parameters are bound. Intervals
	 * whose count of statements is zero do not appear in the map.
	 */
	public Map<AggregationInterval, AggregationIntervalInfo> getAggregationIntervalInformation(
			OPMMonitoredDatabase monitoredDatabase) throws MetadataException {
		Map<AggregationInterval, AggregationIntervalInfo> intervalData = new HashMap<AggregationInterval, AggregationIntervalInfo>();
		SQLCallback callback = new GetAggregationIntervalCallback(intervalData, 0, 0);

		StringBuilder sql = new StringBuilder();
		for (AggregationInterval interval : AggregationInterval.values()) {
			if (sql.length() > 0)
				sql.append(" UNION ");

			String sqlForOneInterval = buildIntervalQuery(interval, 0, 0);
			sql.append(sqlForOneInterval);
		}

		executeSQL(sql.toString(), monitoredDatabase.getOPMSchemaName(), callback,
				"An error occurred when fetching information about aggregation intervals.");
		return intervalData;
	}

	/**
	 * Unlike the map version, this always returns an info object. When the interval has no
	 * statements in range, it gives a zero-count object that carries the requested start and end
	 * instead of the repository's times.
	 */
	public AggregationIntervalInfo getAggegationIntervalInformation(OPMMonitoredDatabase monitoredDatabase,
			AggregationInterval interval, long startTime, long endTime) throws MetadataException {
		Map<AggregationInterval, AggregationIntervalInfo> intervalDataMap = new HashMap<AggregationInterval, AggregationIntervalInfo>();
		SQLCallback callback = new GetAggregationIntervalCallback(intervalDataMap, startTime, endTime);

		String sql = buildIntervalQuery(interval, startTime, endTime);
		executeSQL(sql, monitoredDatabase.getOPMSchemaName(), callback,
				"An error occurred when fetching information about aggregation intervals.");

		AggregationIntervalInfo intervalInfo = intervalDataMap.get(interval);
		if (intervalInfo == null)
			intervalInfo = new AggregationIntervalInfoImpl(interval, startTime, endTime, 0);

		return intervalInfo;
	}

	/**
	 * Unlike TimePredicate, the end bound here is exclusive and is not shortened by one interval.
	 * GetAggregationIntervalCallback binds the raw end minus the offset.
	 */
	private String buildIntervalQuery(AggregationInterval interval, long startTime, long endTime) {
		String template = QueryIntervalsTemplate;
		if ((startTime != 0) || (endTime != 0))
			template += " and SE" + TableNum + ".COLLECTION_TIMESTAMP >= ?" + " and SE" + TableNum
					+ ".COLLECTION_TIMESTAMP < ? ";

		String strTableNum = String.valueOf(getTableNumber(interval));
		template = template.replaceAll(TableNum, strTableNum);

		return template;
	}

	/**
	 * Either list may be null to skip collecting that side. Times are appended to what the lists
	 * already hold, in ascending order.
	 */
	public void getTimeIntervals(OPMMonitoredDatabase monitoredDatabase, AggregationInterval interval,
			List<Long> possibleStartTimes, List<Long> possibleEndTimes) throws MetadataException {
		SQLCallback callback = new GetTimeIntervalsCallback(interval, possibleStartTimes, possibleEndTimes);
		String sql = QueryIntervalTimesTemplate;

		String strTableNum = String.valueOf(getTableNumber(interval));
		sql = sql.replaceAll(TableNum, strTableNum);
		executeSQL(sql, monitoredDatabase.getOPMSchemaName(), callback,
				"An error occurred when listing possible times within aggregation interval " + interval);
	}

	/**
	 * With a null schema, the %schema% placeholder is left as it is. Parameters are bound before
	 * the query runs, and rows reach processRow one at a time in result order. An SQLException is
	 * printed and wrapped in a MetadataException with the caller's message. A MetadataException
	 * thrown from processRow passes through unwrapped, and the finally block still closes the
	 * result set and statement. Errors while closing are ignored.
	 */
	private void executeSQL(String sql, String schema, SQLCallback callback, String sqlExceptionErrorMsg)
			throws MetadataException {
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			if (schema != null)
				sql = sql.replaceAll(SchemaID, schema);
			stmt = connection.prepareStatement(sql);
			callback.setParameters(stmt);

			rs = stmt.executeQuery();

			while (rs.next()) {
				callback.processRow(rs);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		throw new MetadataException(sqlExceptionErrorMsg, e);
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException e) {
				}

			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException e) {
				}
		}
	}

	/**
	 * Base callback with empty defaults. Queries without parameters or without row handling only
	 * override what they need. The subclasses are inner classes, so they can read timezoneOffset.
	 */
	private class SQLCallback {
		public void setParameters(java.sql.PreparedStatement ps) throws java.sql.SQLException {
			/* nothing by default */}

		public void processRow(ResultSet rs) throws MetadataException, java.sql.SQLException {
			/* nothing by default */}
	}

	/**
	 * Writes one EPD record per dynamic statement hash. It also keeps the running count of
	 * executions that createEPDData adds to its total.
	 */
	private class EPDDynamicSQLCallback extends SQLCallback {
		private long numSQLStatementExecutions = 0;
		private EPDGenerator epdGenerator = null;
		private AggregationInterval interval = null;
		private long startTime = 0;
		private long endTime = 0;

		public EPDDynamicSQLCallback(EPDGenerator epdGenerator, AggregationInterval interval, long startTime,
				long endTime) {
			super();
			this.epdGenerator = epdGenerator;
			this.interval = interval;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		public void processRow(ResultSet rs) throws MetadataException, java.sql.SQLException {
			try {
				long numExecutions = rs.getLong(2);
				// The repository gives execution time in microseconds, while EPD records use
				// nanoseconds. For example, 250 µs becomes 250,000 ns.
				long elapsedTimeInNanoseconds = (long) rs.getLong(3) * 1000L; // the
																				// information
																				// is
																				// in
																				// microseconds
																				// in
																				// OPM
																				// and
																				// we
																				// need
																				// in
																				// nanos
				long totalNumberOfRowsFetched = rs.getLong(4);
				// wasNull refers to the most recent get call, so each check must come straight
				// after its getLong. A null metric is sent as -1 so that it can be told apart from
				// a real zero. Null execution counts and times are not checked, and getLong
				// returns 0 for them.
				if (rs.wasNull())
					totalNumberOfRowsFetched = -1;
				long totalCPUTime = rs.getLong(5);
				if (rs.wasNull())
					totalCPUTime = -1;
				long totalSorts = rs.getLong(6);
				if (rs.wasNull())
					totalSorts = -1;
				long totalLogicalPageIO = rs.getLong(7);
				if (rs.wasNull())
					totalLogicalPageIO = -1;
				long totalPhysicalPageIO = rs.getLong(8);
				if (rs.wasNull())
					totalPhysicalPageIO = -1;
				long sqlHash = 0;
				String sqlText = null;
				sqlHash = rs.getLong(1);
				epdGenerator.write(sqlHash, numExecutions, elapsedTimeInNanoseconds, totalNumberOfRowsFetched,
						totalCPUTime, totalSorts, totalLogicalPageIO, totalPhysicalPageIO);
				numSQLStatementExecutions += numExecutions;
			} catch (IOException e) {
				throw new MetadataException("An error occurred when writing to the EPD stream.", e);
			}
		}

		/**
		 * Example with a 15-minute interval: the start is bound as start minus the offset, and the
		 * end as end minus the offset minus 900,000 ms. Because the end bound is inclusive, only
		 * buckets whose 15 minutes finish by the end are exported.
		 */
		public void setParameters(java.sql.PreparedStatement ps) throws java.sql.SQLException {
			if ((startTime != 0) || (endTime != 0)) {
				ps.setTimestamp(1, new Timestamp(startTime - timezoneOffset));
				ps.setTimestamp(2, new Timestamp(endTime - timezoneOffset - getIntervalInMillis(interval)));
			}
		}
	}

	/**
	 * Handles static sections the same way as EPDDynamicSQLCallback, but keys each record by
	 * package name and section number instead of hash.
	 */
	private class EPDStaticSQLCallback extends SQLCallback {
		private long numSQLStatementExecutions = 0;
		private EPDGenerator epdGenerator = null;
		private AggregationInterval interval = null;
		private long startTime = 0;
		private long endTime = 0;

		public EPDStaticSQLCallback(EPDGenerator epdGenerator, AggregationInterval interval, long startTime,
				long endTime) {
			super();
			this.epdGenerator = epdGenerator;
			this.interval = interval;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		/**
		 * Every index is one higher than in the dynamic callback because of the extra key column.
		 * A null section number reads as 0.
		 */
		public void processRow(ResultSet rs) throws MetadataException, java.sql.SQLException {
			try {
				String packageName = rs.getString(1);
				int sectionNumber = rs.getInt(2);
				long numExecutions = rs.getLong(3);
				long elapsedTimeInNanos = (long) rs.getLong(4) * 1000L; // the
																		// information
																		// is
																		// in
																		// microseconds
																		// in
																		// OPM
																		// and we
																		// need
																		// in
																		// nanos
				long totalNumberOfRowsFetched = rs.getLong(5);
				if (rs.wasNull())
					totalNumberOfRowsFetched = -1;
				long totalCPUTime = rs.getLong(6);
				if (rs.wasNull())
					totalCPUTime = -1;
				long totalSorts = rs.getLong(7);
				if (rs.wasNull())
					totalSorts = -1;
				long totalLogicalPageIO = rs.getLong(8);
				if (rs.wasNull())
					totalLogicalPageIO = -1;
				long totalPhysicalPageIO = rs.getLong(9);
				if (rs.wasNull())
					totalPhysicalPageIO = -1;

				epdGenerator.write(packageName, sectionNumber, numExecutions, elapsedTimeInNanos,
						totalNumberOfRowsFetched, totalCPUTime, totalSorts, totalLogicalPageIO, totalPhysicalPageIO);

				numSQLStatementExecutions += numExecutions;
			} catch (IOException e) {
				throw new MetadataException("An error occurred when writing to the EPD stream.", e);
			}
		}

		/**
		 * Shifts the bounds in the same way as the dynamic callback, so static and dynamic data
		 * cover the same buckets.
		 */
		public void setParameters(java.sql.PreparedStatement ps) throws java.sql.SQLException {
			if ((startTime != 0) || (endTime != 0)) {
				ps.setTimestamp(1, new Timestamp(startTime - timezoneOffset));
				ps.setTimestamp(2, new Timestamp(endTime - timezoneOffset - getIntervalInMillis(interval)));
			}
		}
	}

	/**
	 * Writes the hash-to-text pairs used for debugging. It adds nothing to the execution total.
	 */
	private class WriteStmtTextCallback extends SQLCallback {
		private EPDGenerator epdGenerator = null;
		private AggregationInterval interval = null;
		private long startTime = 0;
		private long endTime = 0;

		public WriteStmtTextCallback(EPDGenerator epdGenerator, AggregationInterval interval, long startTime,
				long endTime) {
			super();
			this.epdGenerator = epdGenerator;
			this.interval = interval;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		/**
		 * The text comes from COALESCE, so it is null only when both the normal and the large text
		 * columns are null.
		 */
		public void processRow(ResultSet rs) throws MetadataException, java.sql.SQLException {
			try {
				long stmtHash = rs.getLong(1);
				String sqlText = rs.getString(2);

				epdGenerator.write(stmtHash, sqlText);
			} catch (IOException e) {
				throw new MetadataException("An error occurred when writing debug to the EPD stream.", e);
			}
		}

		public void setParameters(java.sql.PreparedStatement ps) throws java.sql.SQLException {
			if ((startTime != 0) || (endTime != 0)) {
				ps.setTimestamp(1, new Timestamp(startTime - timezoneOffset));
				ps.setTimestamp(2, new Timestamp(endTime - timezoneOffset - getIntervalInMillis(interval)));
			}
		}
	}

	/**
	 * Builds one OPMMonitoredDatabaseImpl per row. The profile ID in column 2 is not read.
	 */
	private class GetMonitoredDatabasesCallback extends SQLCallback {
		private List<OPMMonitoredDatabase> databases = null;

		public GetMonitoredDatabasesCallback(List<OPMMonitoredDatabase> databases) {
			super();
			this.databases = databases;
		}

		public void processRow(java.sql.ResultSet rs) throws MetadataException, java.sql.SQLException {
			int instanceID = rs.getInt(1);
			String dbName = rs.getString(3);
			String hostName = rs.getString(4);
			int port = rs.getInt(5);

			OPMMonitoredDatabaseImpl db = new OPMMonitoredDatabaseImpl(hostName, port, dbName, instanceID);
			databases.add(db);
		}
	}

	/**
	 * Fills the map that the interval-information methods return, one entry per interval table
	 * found in the results.
	 */
	private class GetAggregationIntervalCallback extends SQLCallback {
		private Map<AggregationInterval, AggregationIntervalInfo> intervalData = null;
		private long startTime = 0;
		private long endTime = 0;

		public GetAggregationIntervalCallback(Map<AggregationInterval, AggregationIntervalInfo> intervalData,
				long startTime, long endTime) {
			super();
			this.intervalData = intervalData;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		/**
		 * The maximum is pushed forward by one bucket length, so it marks the end of the last
		 * bucket. For example, for _1Hr a last timestamp of 10:00 gives 11:00. A missing minimum
		 * or maximum stays 0. The entry is stored only when at least one statement was counted.
		 */
		public void processRow(java.sql.ResultSet rs) throws MetadataException, java.sql.SQLException {
			int tableID = rs.getInt(1);
			int numStatements = rs.getInt(2);

			AggregationInterval interval = getInterval(tableID);
			long minTime = 0;
			Timestamp ts = rs.getTimestamp(3);
			if (ts != null)
				minTime = ts.getTime() + timezoneOffset;

			long maxTime = 0;
			ts = rs.getTimestamp(4);
			if (ts != null)
				maxTime = ts.getTime() + getIntervalInMillis(interval) + timezoneOffset;
			if (numStatements > 0) {
				AggregationIntervalInfoImpl aggregationIntervalInfo = new AggregationIntervalInfoImpl(interval, minTime,
						maxTime, numStatements);
				intervalData.put(interval, aggregationIntervalInfo);
			}
		}

		/**
		 * Binds only the offset shift, without the bucket-length cut. This matches the exclusive
		 * end bound of buildIntervalQuery.
		 */
		public void setParameters(java.sql.PreparedStatement ps) throws java.sql.SQLException {
			if ((startTime != 0) || (endTime != 0)) {
				ps.setTimestamp(1, new Timestamp(startTime - timezoneOffset));
				ps.setTimestamp(2, new Timestamp(endTime - timezoneOffset));
			}
		}
	}

	/**
	 * Turns each bucket timestamp into a pair: the bucket start and the start plus one bucket
	 * length.
	 */
	private class GetTimeIntervalsCallback extends SQLCallback {
		private List<Long> startTimes = null;
		private List<Long> endTimes = null;
		private long intervalLength = 0;

		public GetTimeIntervalsCallback(AggregationInterval interval, List<Long> startTimes, List<Long> endTimes) {
			super();
			this.startTimes = startTimes;
			this.endTimes = endTimes;

			this.intervalLength = getIntervalInMillis(interval);
		}

		/**
		 * Rows with a null timestamp are skipped, so both lists grow by one entry together for
		 * each non-null row when both lists are given.
		 */
		public void processRow(java.sql.ResultSet rs) throws MetadataException, java.sql.SQLException {
			Timestamp ts = rs.getTimestamp(1);
			if (ts != null) {
				long time = ts.getTime() + timezoneOffset;
				if (startTimes != null)
					startTimes.add(time);
				if (endTimes != null) {
					long endTime = time + intervalLength;
					endTimes.add(endTime);
				}
			}
		}
	}
}
