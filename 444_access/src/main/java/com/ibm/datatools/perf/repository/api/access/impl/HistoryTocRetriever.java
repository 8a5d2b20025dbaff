/*
 * Retrieves the timestamps at which inflight data exists in the repository for one managed
 * database, optionally limited to a time definition. The time definition, database id and config
 * cache are fixed at construction and read on every call. getHistoryTocs chooses a path from the
 * database's monitoring type in the config cache. Snapshot-based monitoring queries the schema's
 * HISTORYTOC table with SQL built by getSQLStatement. Any other type delegates to
 * HistoryTOCUtilities in inflight mode. Both paths open their own repository connection and close
 * it before returning or throwing.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestamp;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCUtilities;
import com.ibm.db2pm.rsapi.access.Timeframe;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class HistoryTocRetriever {

	/**
	 * Alias given to the computed column in the generated SELECT and used again to read it from
	 * the result set, so both uses must match.
	 */
	private static final String HT_TIMESTAMP_ALIAS = "TIMESTAMP_VAL";

	private static final PerformancePrinter PERF_PRINT = new PerformancePrinter(
			2, HistoryTocRetriever.class);

	private TimeDefinition time;

	private int managedDatabaseId;

	private static final RsApiTracer tracer = RsApiTracer.getTracer(HistoryTocRetriever.class);	
	
	private RSConfigCache rsConfigObjectCache;
	
	public HistoryTocRetriever(TimeDefinition time, int managedDatabaseId, RSConfigCache configCache) {
		
		this.time = time;
		this.managedDatabaseId = managedDatabaseId;
		this.rsConfigObjectCache = configCache;
		
	}

	/**
	 * Connects to the Repository server to the History TOC tables to retrieve
	 * the data timestamps for inflight data.
	 */
	public DataTimestampList getHistoryTocs() throws RSAccessException
	{
		// An interval of 1 means no point reduction: each grouped timestamp from the history TOC
		// is returned as it is.
		return this.getHistoryTocs(1);
	}

	public DataTimestampList getHistoryTocs(int timestampInterval) throws RSAccessException {

		InflightMonitoringType type = this.rsConfigObjectCache.getDatabaseMonitoringType(this.managedDatabaseId);

		// Every type other than SNAPSHOT_API_BASED takes the SQL-mode path, which ignores
		// timestampInterval.
		if (type.equals(InflightMonitoringType.SNAPSHOT_API_BASED))
		{
			return this.getHistoryTocsForSnapshotMode(timestampInterval);
		}
		else
		{
			return this.getHistoryTocsForSqlMode();

		}

	}

	private DataTimestampList getHistoryTocsForSqlMode() throws RSAccessException
	{
		Timeframe timeFrame = MetricCalculationUtils.convertTimeDefinitionToTimeframe(this.time);
		TimeZone timeZone = this.rsConfigObjectCache.getTimeZone(this.managedDatabaseId);
		String schemaName = this.rsConfigObjectCache.getSchemaName(this.managedDatabaseId);
		Connection connection = RsAccessUtils.getConnection();

		PERF_PRINT.setEndPoint("getAvailableDataTimestamps"); //$NON-NLS-1$
		DataTimestampList dataTimestampList;
		try
		{
			dataTimestampList = HistoryTOCUtilities.getAvailableDataTimestamps(
				connection,
				timeFrame,
				schemaName,
				timeZone,
				HistoryTOCUtilities.HistoryTOCMode.INFLIGHT);
		}
		catch (Exception e)
		{
			throw new RSAccessException(e, Activator.bundleId,
									RSApiMessageId.RSACC_CANNOT_LOAD_HISTORY_TABLE_OF_CONTENTS);
		}
		finally
		{
			// Closed in finally so the connection is released even when the utility fails; any
			// exception from it is wrapped as a history-TOC load failure.
			JDBCUtilities.closeSQLObjectSafely(connection);
		}
		return dataTimestampList;

	}

	private DataTimestampList getHistoryTocsForSnapshotMode(int timestampInterval) throws RSAccessException
	{

		PreparedStatement ps = null;

		ResultSet rs = null;

		Connection c = null;
		// Appending the current milliseconds gives this call its own key, so its start and end
		// measurement points pair up.
		String perfPoint = "getHistoryTocs" + System.currentTimeMillis(); //$NON-NLS-1$
		// only for performance measurements
		PERF_PRINT.setStartPoint(perfPoint);

		ArrayList<DataTimestamp> timestamps = new ArrayList<DataTimestamp>();

		TimeZone tz = this.rsConfigObjectCache.getTimeZone(this.managedDatabaseId);
		// Passing a calendar in the database time zone makes getTimestamp read the stored values
		// in that zone instead of the JVM default.
		Calendar tzCal = new GregorianCalendar(tz);
		try
		{
			c = RsAccessUtils.getConnection();

			String statement;
			// Without a time definition the statement has no WHERE clause and no parameters, so
			// the whole history TOC is read.
			if (this.time == null)
			{
				statement = this.getSQLStatement(false, timestampInterval);
				ps = c.prepareStatement(statement);
			}
			else
			{
				statement = this.getSQLStatement(true, timestampInterval);
				ps = c.prepareStatement(statement);

				Timestamp tsFrom = new Timestamp(this.time.getStartTime().getTimeInMillis());
				Timestamp tsTo = new Timestamp(this.time.getEndTime().getTimeInMillis());
				String tsFromStr = MetricCalculationUtils.getSQLTimestamp(tsFrom, tz);
				String tsToStr = MetricCalculationUtils.getSQLTimestamp(tsTo, tz);
				// Both bounds are bound as strings formatted in the database time zone and fill
				// the two placeholders in order; the WHERE clause includes both ends.
				ps.setString(1, tsFromStr);
				ps.setString(2, tsToStr);
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "time interval from:  " + tsFromStr + " to: " + tsToStr); //$NON-NLS-1$ //$NON-NLS-2$
			}

			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "statement:  " + statement); //$NON-NLS-1$

			rs = ps.executeQuery();

			while (rs.next())
			{
				// Each result row is one group, so the list holds one timestamp per group in the
				// order the database returns them.
				Timestamp ts = rs.getTimestamp(HT_TIMESTAMP_ALIAS, tzCal);

				DataTimestamp dts = new DataTimestamp(
					RsApiUtils.createCalendarFromTimestamp(ts, tz));
				timestamps.add(dts);
			}
		}
		catch (SQLException e)
		{
			throw new RSAccessException(e, Activator.bundleId,
				RSApiMessageId.RSACC_CANNOT_LOAD_HISTORY_TABLE_OF_CONTENTS);
		}
		finally
		{
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(ps);
			JDBCUtilities.closeSQLObjectSafely(c);
			PERF_PRINT.setEndPoint(perfPoint);
		}

		// A query with no rows yields an empty list, not null.
		return new DataTimestampList(timestamps.toArray(new DataTimestamp[0]));
		
	}

	private String getSQLStatement(boolean withTimeDefinition, int timestampInterval) throws RSAccessException
	{

		String schema = this.rsConfigObjectCache.getSchemaName(this.managedDatabaseId);

		StringBuffer sb = new StringBuffer();
		/*
		 * depending on timestampInterval point reduction needed or not
		 */
		String selectColumn;
		String groupColumn;
		// For interval 1, rows are grouped by their time difference from 1900-01-01 in the
		// database time zone, and the latest HT_TIMESTAMP of each group is reported.
		if (timestampInterval == 1)
		{
			selectColumn = "MAX(HT_TIMESTAMP)"; //$NON-NLS-1$
			Calendar startDate = new GregorianCalendar(1900, Calendar.JANUARY, 1, 0, 0, 0);
			startDate.setTimeZone(this.rsConfigObjectCache.getTimeZone(this.managedDatabaseId));
			groupColumn = MetricCalculationUtils.getTimeDifferenceColumn(
				"HT_TIMESTAMP", //$NON-NLS-1$
				startDate,
				startDate.getTimeZone());
		}
		else
		{
			// Any other interval needs a time definition, because its start time anchors the
			// grouping. Each group's timestamp is computed as that start plus the group value in
			// minutes; for example, a start of 10:00 and a group value of 15 give 10:15.
			groupColumn = MetricCalculationUtils.getGroupColumnForTimeSeriesPointReduction(
				"HT_TIMESTAMP", //$NON-NLS-1$
				timestampInterval,
				this.time.getStartTime(),
				this.time.getStartTime().getTimeZone());
			Timestamp ts = new Timestamp(this.time.getStartTime().getTimeInMillis());
			String convertedFromTimestamp = MetricCalculationUtils.getSQLTimestamp(
				ts,
				this.time.getStartTime().getTimeZone());
			selectColumn = String.format(
				"TIMESTAMP('%s') + (%s) MINUTES", convertedFromTimestamp, groupColumn);//$NON-NLS-1$
		}

		sb.append("SELECT "); //$NON-NLS-1$
		sb.append(selectColumn);
		// The table is qualified by the schema configured for this managed database.
		sb.append(" AS " + HT_TIMESTAMP_ALIAS + " FROM " + schema + ".HISTORYTOC "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (withTimeDefinition)
		{
			// The start bound is bound to the first placeholder and the end bound to the second,
			// in that order.
			sb.append("WHERE HT_TIMESTAMP >= ? AND HT_TIMESTAMP <= ? "); //$NON-NLS-1$
		}

		// The group expression is the one used in the select column, so every selected value is
		// either an aggregate or a function of the grouping.
		sb.append("GROUP BY "); //$NON-NLS-1$
		sb.append(groupColumn);

		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, sb.toString());

		return sb.toString();
	}

}
