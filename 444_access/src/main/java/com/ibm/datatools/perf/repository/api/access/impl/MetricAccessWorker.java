/*
 * Turns metric retrieval requests into SQL against the repository, runs it, and converts each
 * result set into a MetricResultTable that is added to the supplied store. Both public entry
 * points first build statements per requested database, merging statements that can share a query,
 * then run them all over one connection. Each result set becomes either one row of single values
 * per record or one row of series per key group, depending on the statement's aggregation result
 * type. Timestamps are bound and read in a per-database data time zone, while returned calendars
 * use the managed database's own time zone.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTableRow;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricSeries;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.ColumnIdentifier;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.IColumnDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.MetricAggregationSqlBuilder;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.MetricAggregationSqlBuilderInfo;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.MetricColumnDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.MetricSqlStatement;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.CommonOSGIUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.services.misc.PerformancePrinter;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class MetricAccessWorker {
	
	/**
	 * Used as the data time zone for every database whose monitoring type is not snapshot-API
	 * based; see getDataTimeZone.
	 */
	private static final TimeZone TIME_ZONE_UTC = TimeZone.getTimeZone("UTC"); //$NON-NLS-1$

	private static final RsApiTracer tracer = RsApiTracer.getTracer(MetricAccessWorker.class);
	
	private static final PerformancePrinter PERF_PRINT = new PerformancePrinter(2, MetricAccessWorker.class);
	
	/**
	 * Supplies the per-schema time-series interval cache, the maximum number of points in a series
	 * and the number of histogram bins; retrieveTimeInterval also writes new intervals back into
	 * it.
	 */
	private HostConnectionMetricAccessDelegate metricAccess;
	
	/**
	 * Receives every MetricResultTable built here, one at a time as each statement finishes.
	 */
	private MetricResultTableStore tableStore;
	
	/**
	 * Source of each database's monitoring type, time zone, schema name and partitions, and of the
	 * database ids matching a filter; it is also handed to every SQL builder and gap handler.
	 */
	private RSConfigCache rsConfigObjectCache;
	
	/**
	 * One gap handler per database id, created on first use in fillGaps and then reused for the
	 * lifetime of this worker.
	 */
	private Map<Integer, MetricAccessGapHandler> gapHandlerMap = new HashMap<Integer, MetricAccessGapHandler>();
	
	public MetricAccessWorker(HostConnectionMetricAccessDelegate metricAccess,
			MetricResultTableStore tableStore, RSConfigCache rsConfigObjectCache) {
		this.metricAccess = metricAccess;
		this.tableStore = tableStore;
		this.rsConfigObjectCache = rsConfigObjectCache;
	}
	
	/**
	 * Statements are fully built before any of them runs, so nothing reaches the store if building
	 * throws.
	 */
	public void retrieveMetricsAndAddMetricTablesToStore(MetricRetrievalInfo retrievalInfo) throws RSAccessException {
		Set<MetricSqlStatement> statements = buildUpStatements(retrievalInfo);
		
		retrieveResultTablesAndAddToStore(statements);
	}

	/**
	 * This method retrieves only the key metrics, it doesn't aggregate anything.
	 * @param time
	 * @param filter
	 * @param metricTable
	 * @throws RSAccessException
	 */
	public void addMetricTablesWithKeysToStore(TimeDefinition time, MetricFilter filter, MetricTable metricTable) throws RSAccessException {
		Set<MetricSqlStatement> statements = buildUpKeysOnlyStatements(time, filter, metricTable);
		
		retrieveResultTablesAndAddToStore(statements);
	}

	private void retrieveResultTablesAndAddToStore(Set<MetricSqlStatement> statements) throws RSAccessException {
		Connection c = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		Iterator<MetricSqlStatement> it = statements.iterator();
		
		// The current time in milliseconds is appended so that each call gets its own performance
		// key.
		String perfPoint = "retrieveResultTablesAndAddToStore" + System.currentTimeMillis(); //$NON-NLS-1$
		PERF_PRINT.setStartPoint(perfPoint);
		try {
			// One connection serves all statements and is closed only in the outer finally, while
			// each statement's PreparedStatement and ResultSet are closed and cleared on every
			// iteration.
			c = RsAccessUtils.getConnection();
			
			while(it.hasNext()) {
				MetricSqlStatement statement = it.next();
				
				// Traces the SQL with its parameters inlined, rendering timestamps in the same
				// data time zone that setParameters uses for binding.
				CommonOSGIUtilities.traceWithPrintOut(tracer, IRsApiTracer.TraceLevel.DEBUG, 
						MetricCalculationUtils.getStatementWithParameters(statement.toString(), 
								statement.getCompleteParameterList(), getDataTimeZone(statement.getDatabaseId()), true));
				try {
					ps = c.prepareStatement(statement.toString());
					
					setParameters(ps, statement.getCompleteParameterList(), statement.getDatabaseId());
					
					rs = ps.executeQuery();
					
					MetricResultTable table = createResultTable(rs, statement, statement.getDatabaseId());
					
					tableStore.addResultMetricTable(table);
				} finally {
					JDBCUtilities.closeSQLObjectSafely(ps);
					JDBCUtilities.closeSQLObjectSafely(rs);
					ps = null;
					rs = null;
				}
			}
		} catch (SQLException e) {
			// The first SQLException ends the loop; tables added by earlier statements stay in the
			// store.
			throw new RSAccessException(e, Activator.bundleId, 
					RSApiMessageId.RSACC_UNABLE_CREATE_METRIC_RESULT);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(c);
			
			PERF_PRINT.setEndPoint(perfPoint);
		}
	}

	/**
	 * Binds parameters by position, starting at 1, in list order. Timestamps are not bound as JDBC
	 * timestamps but as strings rendered in the database's data time zone, the zone the stored
	 * data uses; every other value goes through setObject. A null list binds nothing.
	 */
	private void setParameters(PreparedStatement ps, List<Object> parameterList, Integer databaseId) throws SQLException, RSAccessException {
		if(parameterList != null) {
			TimeZone timeZone = getDataTimeZone(databaseId);
			Iterator<Object> it = parameterList.iterator();
			int i = 1;
			while(it.hasNext()) {
				Object param = it.next();
				
				if(param instanceof Timestamp) {
					String toSet = MetricCalculationUtils.getSQLTimestamp((Timestamp) param, timeZone);
					ps.setString(i, toSet);
				} else {
					ps.setObject(i, param);
				}
				
				i++;
			}
		}
	}
	
	/**
	 * Single metrics give one row per record; histogram and time series results group records into
	 * series keyed by the bin column or the MIN_TIME column. Any other result type throws
	 * IllegalArgumentException.
	 */
	private MetricResultTable createResultTable(ResultSet rs, MetricSqlStatement statement, Integer databaseId) throws RSAccessException {
		MetricAggregationResultType resultType = getAggregationResultType(statement);
		
		switch(resultType) {
		case SINGLE_METRIC : return createSingleMetricsResultTable(rs, statement, databaseId);
		case HISTOGRAM_SERIES : {
			String histBinName = statement.getColumnAlias(ColumnIdentifier.HISTOGRAM_BIN);
			return createMetricSeriesResultTable(rs, statement, histBinName, databaseId);
		}
		case TIME_SERIES : {
			String timeColName = statement.getColumnAlias(ColumnIdentifier.MIN_TIME);
			return createMetricSeriesResultTable(rs, statement, timeColName, databaseId);
		}
		default : throw new IllegalArgumentException("Aggregation for resultType " + resultType + " not implemented."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Reads records in order and collects the non-key columns into one TreeMap per metric
	 * definition, keyed by the bin-or-time metric, so that each series comes out sorted. A group
	 * is defined by the key-column values plus the partition. When either differs from the
	 * previous record, the collected series are gap-filled and emitted as one row, and collecting
	 * starts over. Only consecutive records are merged, so the same keys reappearing later start a
	 * new row. The last group is flushed after the loop.
	 */
	private MetricResultTable createMetricSeriesResultTable(ResultSet rs, MetricSqlStatement statement, String binOrTimeColumn, Integer databaseId) throws RSAccessException {
		Collection<IColumnDefinition> keyDefs = getKeyMetricColumnDefinitions(statement);
		Collection<IColumnDefinition> seriesDefs = getNonKeyMetricColumnDefinitions(statement);
		
		Map<IMetricDefinitionForMonitoringType, Object> prevKeyMetrics = new HashMap<IMetricDefinitionForMonitoringType, Object>();
		Map<IMetricDefinitionForMonitoringType, TreeMap<SingleMetric, SingleMetric>> allMetricsMap = new HashMap<IMetricDefinitionForMonitoringType, TreeMap<SingleMetric, SingleMetric>>();
		
		MetricResultTable resultTable = new MetricResultTable();
		
		IPartition partition = Partition.GLOBAL;
		IPartition prevPartition = Partition.GLOBAL;
		
		// Earliest MIN_TIME and latest MAX_TIME of the current group; both are reset whenever a
		// group is emitted.
		Long seriesMinTimeInMillis = null;
		Long seriesMaxTimeInMillis = null;
		boolean first = true;
		
		try {
			while(rs.next()) {
				Map<IMetricDefinitionForMonitoringType, Object> keyMetrics = new HashMap<IMetricDefinitionForMonitoringType, Object>();
				
				Iterator<IColumnDefinition> iter = keyDefs.iterator();
				
				boolean hasValidKeys = false;
				while(iter.hasNext()) {
					IColumnDefinition colDef = iter.next();
					
					String colName = statement.getColumnAlias(colDef.getColumnIdentifier());
					
					Object value = rs.getObject(colName);
					
					if(value != null) {
						hasValidKeys = true;
					}
					
					if(value instanceof Timestamp) {
						value = getCalendarFromResultSet(rs, colName, databaseId);
					}
					
					keyMetrics.put(colDef.getColumnIdentifier().getMetricDefinition(), value);
				}
				
				// A record whose key columns are all null stops reading altogether, not just that
				// record. With no key columns at all, this happens on the first record, so the
				// table stays empty.
				if(!hasValidKeys) {
					break;
				} else {
					partition = retrievePartition(rs, databaseId, statement);
				}
				
				// The first record has no predecessor to compare against, so no flush can happen
				// there.
				if(!first) {
					// does series metric has to be sent then?
					if(!prevKeyMetrics.equals(keyMetrics) || !prevPartition.equals(partition)) {
						fillGaps(databaseId, statement.getRequestedTimeInterval(), statement.getTimeSeriesSamplingInterval(),
								seriesDefs, allMetricsMap);
						MetricResultTableRow metricRow = createSeriesRow(seriesDefs, allMetricsMap, prevKeyMetrics, databaseId, prevPartition);
						resultTable.insertRow(metricRow);
						allMetricsMap.clear();
						seriesMaxTimeInMillis = null;
						seriesMinTimeInMillis = null;
					}
				}
				
				// Both histogram bins and time points are read through the timestamp path and
				// wrapped as Date metrics, carrying the record's MIN_TIME and MAX_TIME.
				Object binOrTimeValue = getCalendarFromResultSet(rs, binOrTimeColumn, databaseId);
				
				// MIN_TIME and MAX_TIME must be non-null here, because getCalendarFromResultSet
				// returns null for SQL NULL and getTimeInMillis is called on the result directly.
				Calendar minTime = getCalendarFromResultSet(rs, statement.getColumnAlias(ColumnIdentifier.MIN_TIME), databaseId);
				if(seriesMinTimeInMillis == null) {
					seriesMinTimeInMillis = minTime.getTimeInMillis();
				} else {
					seriesMinTimeInMillis = Math.min(seriesMinTimeInMillis, minTime.getTimeInMillis());
				}
				
				Calendar maxTime = getCalendarFromResultSet(rs, statement.getColumnAlias(ColumnIdentifier.MAX_TIME), databaseId);
				if(seriesMaxTimeInMillis == null) {
					seriesMaxTimeInMillis = maxTime.getTimeInMillis();
				} else {
					seriesMaxTimeInMillis = Math.max(seriesMaxTimeInMillis, maxTime.getTimeInMillis());
				}
				SingleMetric timeOrBin = SingleMetric.createSingleMetric(binOrTimeValue, DataType.Date, minTime, maxTime);
				
				Iterator<IColumnDefinition> it = seriesDefs.iterator();
				while(it.hasNext()) {
					IColumnDefinition colDef = it.next();
					IMetricDefinitionForMonitoringType def = colDef.getColumnIdentifier().getMetricDefinition();
					String colName = statement.getColumnAlias(colDef.getColumnIdentifier());
					
					Object value = rs.getObject(colName);
					
					if(value instanceof Timestamp) {
						value = getCalendarFromResultSet(rs, colName, databaseId);
					}
					
					SingleMetric metric;
					// The value is typed Double if the partition, hierarchy or time aggregation
					// function reports aggregatesToDouble(); otherwise the definition's own data
					// type is kept.
					if(def.getEffectiveDbPartitionAggregationFunction().aggregatesToDouble() ||
							def.getEffectiveDatabaseHierarchyAggregationFunction().aggregatesToDouble() ||
							def.getAggregationDefinition().getTimeAggregationFunction().aggregatesToDouble()) {
						metric = SingleMetric.createSingleMetric(value, DataType.Double, minTime, maxTime);
					} else {
						metric = SingleMetric.createSingleMetric(value, def.getDataType(), minTime, maxTime);
					}
					
					TreeMap<SingleMetric, SingleMetric> metricMap = allMetricsMap.get(def);
					if(metricMap == null) {
						metricMap = new TreeMap<SingleMetric, SingleMetric>();
						allMetricsMap.put(def, metricMap);
					}
					
					// A later record in the same group with an equal bin-or-time key replaces the
					// earlier value, as TreeMap.put overwrites.
					metricMap.put(timeOrBin, metric);
				}
				
				first = false;
				prevKeyMetrics = keyMetrics;
				prevPartition = partition;
			}
			
			// Flushes the final group. An empty result set leaves the map empty, so the table has
			// no rows.
			if(allMetricsMap.size() > 0) {
				fillGaps(databaseId, statement.getRequestedTimeInterval(), statement.getTimeSeriesSamplingInterval(),
						seriesDefs, allMetricsMap);
				MetricResultTableRow metricRow = createSeriesRow(seriesDefs, allMetricsMap, prevKeyMetrics, databaseId, prevPartition);
				resultTable.insertRow(metricRow);
			}
		} catch(SQLException e) {
			throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_CREATE_METRIC_RESULT);
		}

		return resultTable;
	}
	
	/**
	 * The interval and sampling arguments are used only when a database's handler is first
	 * created; later calls for the same database reuse the handler built with the first values.
	 */
	private void fillGaps(Integer databaseId, TimeDefinition requestedInterval, Integer timeSeriesSamplingInterval,
			Collection<IColumnDefinition> seriesColDefs,
			Map<IMetricDefinitionForMonitoringType, TreeMap<SingleMetric, SingleMetric>> allMetricsMap) {
		MetricAccessGapHandler gapHandler = gapHandlerMap.get(databaseId);
		if(gapHandler == null) {
			gapHandler = new MetricAccessGapHandler(databaseId, requestedInterval, timeSeriesSamplingInterval,
					rsConfigObjectCache);
			gapHandlerMap.put(databaseId, gapHandler);
		}
		
		gapHandler.fillGaps(seriesColDefs, allMetricsMap);
	}
	
	/**
	 * Returns the metric table of the first metric column in the statement, or null when there is
	 * none; retrievePartition looks for the partition key in this table.
	 */
	private MetricTable getMetricTable(MetricSqlStatement statement) {
		Iterator<IColumnDefinition> it = statement.getColumnDefinitions().iterator();
		
		while(it.hasNext()) {
			IColumnDefinition colDef = it.next();
			ColumnIdentifier columnIdentifier = colDef.getColumnIdentifier();
			if(columnIdentifier.isMetricColumn()) {
				return colDef.getColumnIdentifier().getMetricDefinition().getMetricTable();
			}
		}
		
		return null;
	}
	
	/**
	 * Binding, tracing, SQL building and timestamp reading all go through this method, so they
	 * agree on how stored timestamps are interpreted.
	 */
	private TimeZone getDataTimeZone(int managedDatabaseId) throws RSAccessException {
		// snapshot API based data is stored in the database time zone, all other data in UTC
		if(rsConfigObjectCache.getDatabaseMonitoringType(managedDatabaseId) == InflightMonitoringType.SNAPSHOT_API_BASED) {
			return rsConfigObjectCache.getTimeZone(managedDatabaseId);
		} else {
			return TIME_ZONE_UTC;
		}
	}
	
	/**
	 * The zone in which calendars are handed back to callers, regardless of how the data is
	 * stored.
	 */
	private TimeZone getManagedDatabaseTimeZone(int managedDatabaseId) throws RSAccessException {
		return rsConfigObjectCache.getTimeZone(managedDatabaseId);
	}
	
	/**
	 * Returns the statement's result type as soon as any metric column is present. It is null only
	 * when the statement has no metric column, and switching on null in createResultTable then
	 * throws NullPointerException.
	 */
	private MetricAggregationResultType getAggregationResultType(MetricSqlStatement statement) {
		MetricAggregationResultType aggregationResultType = null;
		
		Iterator<IColumnDefinition> it = statement.getColumnDefinitions().iterator();
		
		while(it.hasNext()) {
			IColumnDefinition colDef = it.next();
			ColumnIdentifier columnIdentifier = colDef.getColumnIdentifier();
			if(columnIdentifier.isMetricColumn()) {
				aggregationResultType = statement.getAggregationResultType();
				if(!columnIdentifier.getMetricDefinition().isKeyMetric()) {
					return aggregationResultType;
				}
			}
		}
		
		return aggregationResultType;
	}
	
	/**
	 * Key columns identify a group. The LinkedHashSet keeps the statement's column order, which
	 * fixes the iteration order in the row readers.
	 */
	private Collection<IColumnDefinition> getKeyMetricColumnDefinitions(MetricSqlStatement statement) {
		Collection<IColumnDefinition> keyMetricDefinitions = new LinkedHashSet<IColumnDefinition>();
		
		Iterator<IColumnDefinition> it = statement.getColumnDefinitions().iterator();
		
		while(it.hasNext()) {
			IColumnDefinition colDef = it.next();
			ColumnIdentifier columnIdentifier = colDef.getColumnIdentifier();
			if(columnIdentifier.isMetricColumn()) {
				if(columnIdentifier.getMetricDefinition().isKeyMetric()) {
					keyMetricDefinitions.add(colDef);
				}
			}
		}
		
		return keyMetricDefinitions;
	}
	
	/**
	 * Non-key metric columns, which become the series values, collected in the same
	 * order-preserving way as the key columns.
	 */
	private Collection<IColumnDefinition> getNonKeyMetricColumnDefinitions(MetricSqlStatement statement) {
		Collection<IColumnDefinition> keyMetricDefinitions = new LinkedHashSet<IColumnDefinition>();
		
		Iterator<IColumnDefinition> it = statement.getColumnDefinitions().iterator();
		
		while(it.hasNext()) {
			IColumnDefinition colDef = it.next();
			ColumnIdentifier columnIdentifier = colDef.getColumnIdentifier();
			if(columnIdentifier.isMetricColumn()) {
				if(!columnIdentifier.getMetricDefinition().isKeyMetric()) {
					keyMetricDefinitions.add(colDef);
				}
			}
		}
		
		return keyMetricDefinitions;
	}
	
	/**
	 * Builds a row holding one MetricSeries per series definition and one SingleMetric per key
	 * value. Every series definition needs a non-empty map in allMetricsMap: a missing map gives
	 * NullPointerException and an empty TreeMap makes firstKey throw. Key metrics take their start
	 * and end times from the last series processed, namely the start times of its first and last
	 * keys. With no series definitions, the row comes back without key metrics as well.
	 */
	private MetricResultTableRow createSeriesRow(Collection<IColumnDefinition> seriesColDefs, Map<IMetricDefinitionForMonitoringType, TreeMap<SingleMetric, SingleMetric>> allMetricsMap,
			Map<IMetricDefinitionForMonitoringType, Object> keyMetrics, Integer databaseId, IPartition partition) {
		MetricResultTableRow row = new MetricResultTableRow(databaseId, partition);
		
		Iterator<IColumnDefinition> cit = seriesColDefs.iterator();
		if(cit.hasNext()) {
			Calendar minTimeCal = null;
			Calendar maxTimeCal = null;
			
			while(cit.hasNext()) {
				IColumnDefinition colDef = cit.next();
				
				IMetricDefinitionForMonitoringType def = colDef.getColumnIdentifier().getMetricDefinition();
				
				TreeMap<SingleMetric, SingleMetric> seriesMap = allMetricsMap.get(def);
				
				minTimeCal = seriesMap.firstKey().getStartTime();
				maxTimeCal = seriesMap.lastKey().getStartTime();
				
				MetricSeries series = new MetricSeries(seriesMap, minTimeCal, maxTimeCal);
				
				row.put(def, series);
			}
			
			Iterator<IMetricDefinitionForMonitoringType> it = keyMetrics.keySet().iterator();
			while(it.hasNext()) {
				IMetricDefinitionForMonitoringType def = it.next();
				
				SingleMetric keyMetric = SingleMetric.createSingleMetric(keyMetrics.get(def), def.getDataType(), minTimeCal, maxTimeCal);
				
				row.put(def, keyMetric);
			}
			
			return row;
		} else {
			return row;
		}
	}
	
	/**
	 * Produces one row per record, each metric column becoming a SingleMetric. The partition is
	 * resolved first so that the row carries it. A row stays empty only when the statement has no
	 * metric columns, and such rows are not inserted.
	 */
	private MetricResultTable createSingleMetricsResultTable(ResultSet rs, MetricSqlStatement statement, Integer databaseId) throws RSAccessException {
		MetricResultTable resultTable = new MetricResultTable();
		
		try {
			while(rs.next()) {
				IPartition partition = retrievePartition(rs, databaseId, statement);
				
				MetricResultTableRow metricRow = new MetricResultTableRow(databaseId, partition);
				
				Iterator<IColumnDefinition> it = statement.getColumnDefinitions().iterator();
						
				while(it.hasNext()) {
					IColumnDefinition columnDef = it.next();
					ColumnIdentifier columnIdentifier = columnDef.getColumnIdentifier();
					if(columnIdentifier.isMetricColumn()) {
						IMetricDefinitionForMonitoringType def = columnIdentifier.getMetricDefinition();
						String colName = statement.getColumnAlias(columnIdentifier);
						Object metricResult = rs.getObject(colName);
						
						if(metricResult instanceof Timestamp) {
							metricResult = getCalendarFromResultSet(rs, colName, databaseId);
						}
						
						// The MIN_TIME and MAX_TIME columns are optional here; when a statement
						// lacks them, the metric gets a null start or end time.
						String minTimeColName = statement.getColumnAlias(ColumnIdentifier.MIN_TIME);
						String maxTimeColName = statement.getColumnAlias(ColumnIdentifier.MAX_TIME);
						Calendar startTime = null;
						Calendar endTime = null;
						if(minTimeColName != null) {
							startTime = getCalendarFromResultSet(rs, minTimeColName, databaseId);
						}
						if(maxTimeColName != null) {
							endTime = getCalendarFromResultSet(rs, maxTimeColName, databaseId);
						}
						
						SingleMetric singleMetric;
						// Time-typed metrics keep their type even if an aggregation stage yields a
						// double; for any other type, a double-yielding stage makes the value
						// Double.
						if(def.getDataType().equals(DataType.Time)) {
							singleMetric = SingleMetric.createSingleMetric(metricResult, def.getDataType(), startTime, endTime);
						} else if(!def.getEffectiveDbPartitionAggregationFunction().aggregatesToDouble() &&
							!def.getEffectiveDatabaseHierarchyAggregationFunction().aggregatesToDouble() &&
							!def.getAggregationDefinition().getTimeAggregationFunction().aggregatesToDouble()) {
							singleMetric = SingleMetric.createSingleMetric(metricResult, def.getDataType(), startTime, endTime);
						} else {
							singleMetric = SingleMetric.createSingleMetric(metricResult, DataType.Double, startTime, endTime);
						}
						
						metricRow.put(def, singleMetric);
					}
				}
				
				if(metricRow.size() > 0) {
					resultTable.insertRow(metricRow);
				}
			}
		} catch(RSAccessException e) {
			// An RSAccessException from a time zone or partition lookup is rewrapped with the
			// result-creation message id.
			throw new RSAccessException(e, Activator.bundleId, 
					RSApiMessageId.RSACC_UNABLE_CREATE_METRIC_RESULT);
		} catch (SQLException e) {
			throw new RSAccessException(e, Activator.bundleId, 
					RSApiMessageId.RSACC_UNABLE_CREATE_METRIC_RESULT);
		}
		
		return resultTable;
	}

	/**
	 * Interprets the stored wall-clock value in the data time zone to obtain an instant, then
	 * returns a calendar for that instant in the managed database's zone. Example: on a
	 * non-snapshot database a stored 10:00 is read as 10:00 UTC, and with a database zone of UTC+2
	 * the calendar shows 12:00 for the same instant. SQL NULL gives null.
	 */
	private Calendar getCalendarFromResultSet(ResultSet rs, String colName, Integer databaseId) throws SQLException, RSAccessException {
		TimeZone dataTimeZone = getDataTimeZone(databaseId);
			Calendar retrievalCal = new GregorianCalendar(dataTimeZone);
			Timestamp ts = rs.getTimestamp(colName, retrievalCal);
			if(ts == null) {
				return null;
			}
		TimeZone dbTimeZone = getManagedDatabaseTimeZone(databaseId);
			Calendar cal = new GregorianCalendar(dbTimeZone);
			cal.setTime(ts);
	
			return cal;
	}

	/**
	 * Returns Partition.GLOBAL unless the statement's metric table has a partition group key and
	 * the statement selected a column for it. The alias lookup builds a column definition from the
	 * deepest nesting level and the requested start time, which must match how the builder
	 * registered that column. A SQL NULL partition id reads as 0 through getInt. An id unknown to
	 * the cache throws IllegalArgumentException; an SQLException while reading leaves GLOBAL as
	 * the result.
	 */
	private IPartition retrievePartition(ResultSet rs, Integer databaseId,
			MetricSqlStatement statement) throws RSAccessException {
		IPartition part = Partition.GLOBAL;
		MetricTable metricTable = getMetricTable(statement);
		if(metricTable != null) {
			IMetricDefinitionForMonitoringType partitionMetricDef = metricTable.getPartitionGroupKeyMetricDefinition();
			if(partitionMetricDef != null) {
				IColumnDefinition partitionColDef = new MetricColumnDefinition(partitionMetricDef, 
						statement.getDeepestNestingLevel(),
						statement.getRequestedTimeInterval().getStartTime());
				String colName = statement.getColumnAlias(partitionColDef.getColumnIdentifier());
				if(colName != null) {
					try {
						Integer partId = rs.getInt(colName);
						part = rsConfigObjectCache.getPartition(partId, databaseId); 
						if(part == null) {
							throw new IllegalArgumentException("Partition " + partId + " for database " + databaseId + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					} catch (SQLException e) {}
				}
			}
		}
		return part;
	}

	/**
	 * For each requested database, the monitoring type selects which metric definitions to fetch.
	 * Each definition gets its own builder and statement, which addToStatements folds into an
	 * earlier statement where possible. The LinkedHashSet keeps execution order equal to build
	 * order.
	 */
	private Set<MetricSqlStatement> buildUpStatements(MetricRetrievalInfo retrievalInfo) throws RSAccessException {
		PERF_PRINT.setStartPoint("buildUpStatements"); //$NON-NLS-1$
		
		try {
			Set<MetricSqlStatement> statements = new LinkedHashSet<MetricSqlStatement>();
		
			Iterator<Integer> dbIter = getRequestedDatabasesCached(retrievalInfo.getFilter()).iterator();
		
			while(dbIter.hasNext()) {
			
				Integer databaseId = dbIter.next();
			
				InflightMonitoringType type = rsConfigObjectCache.getDatabaseMonitoringType(databaseId);
			
				Iterator<IMetricDefinitionForMonitoringType> it = retrievalInfo.getAllMetricDefinitionsToRetrieve(type).iterator();
			
				while(it.hasNext()) {
				
					IMetricDefinitionForMonitoringType def = it.next();
				
					MetricAggregationSqlBuilder sqlBuilder = getAggregationSqlBuilder(def, databaseId, retrievalInfo.getTimeDefinition(), retrievalInfo.getFilter());
								
					MetricSqlStatement statement = sqlBuilder.createSqlStatement();
				
					addToStatements(statements, statement);
				}
			}
		
			return statements;
		} finally {
			PERF_PRINT.setEndPoint("buildUpStatements"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Resolves the filter to database ids through the config cache, timing the lookup.
	 */
	private Set<Integer> getRequestedDatabasesCached(MetricFilter filter) throws RSAccessException {
		String perfId = "getRequestedDatabaseCached" + System.currentTimeMillis(); //$NON-NLS-1$
		
		PERF_PRINT.setStartPoint(perfId);
		
		try {
			return rsConfigObjectCache.getRequestedDatabases(filter);
		} finally {
			PERF_PRINT.setEndPoint(perfId);
		}
		
	}

	/**
	 * Follows the same per-database flow as buildUpStatements, but builds one key-only statement
	 * per database for the given metric table. A null table yields an empty set, so nothing is
	 * queried.
	 */
	private Set<MetricSqlStatement> buildUpKeysOnlyStatements(TimeDefinition time, MetricFilter filter, MetricTable metricTable) throws RSAccessException {
		Set<MetricSqlStatement> statementMap = new LinkedHashSet<MetricSqlStatement>();
		
		Iterator<Integer> dbIter = getRequestedDatabasesCached(filter).iterator();
		
		while(dbIter.hasNext()) {
			Integer databaseId = dbIter.next();
			
			if(metricTable != null) {
				MetricAggregationSqlBuilder sqlBuilder = getKeysOnlyAggregationSqlBuilder(databaseId, time, filter, metricTable);
								
				MetricSqlStatement statement = sqlBuilder.createSqlStatement();
				
				addToStatements(statementMap, statement);
			}
		}
		
		return statementMap;
	}
	
	/**
	 * The new statement is merged into the first existing statement that accepts it, and that
	 * existing element is changed in place; only a statement nobody accepts is appended. Example:
	 * if the second of three statements merges with the first, two statements remain to run.
	 */
	private void addToStatements(Set<MetricSqlStatement> statements, MetricSqlStatement statement) {
		boolean statementMerged = false;
		Iterator<MetricSqlStatement> it = statements.iterator();
		while(it.hasNext()) {
			MetricSqlStatement existingStatement = it.next();
			if(statement.canBeMergedWith(existingStatement)) {
				existingStatement.mergeWith(statement);
				statementMerged = true;
				break;
			}
		}
		if(!statementMerged) {
			statements.add(statement);
		}
	}

	/**
	 * Builds the SQL builder for one metric definition on one database, with its schema, filter
	 * and data time zone. Series results also need a raw bin size, which is either a computed
	 * histogram bin width or the time-series interval.
	 */
	private MetricAggregationSqlBuilder getAggregationSqlBuilder(IMetricDefinitionForMonitoringType metricDefinition,
			Integer databaseId, TimeDefinition time, MetricFilter filter) throws RSAccessException {
		String perfId =  "getAggregationSqlBuilder" + System.currentTimeMillis(); //$NON-NLS-1$
		
		PERF_PRINT.setStartPoint(perfId);
		
		try {
			String schema = rsConfigObjectCache.getSchemaName(databaseId);
			TimeZone timeZone = getDataTimeZone(databaseId);
		
			MetricAggregationSqlBuilderInfo builderInfo = new MetricAggregationSqlBuilderInfo(metricDefinition, databaseId, schema, time, timeZone);
			builderInfo.setFilter(filter);
		
			InflightMonitoringType type = rsConfigObjectCache.getDatabaseMonitoringType(databaseId);
		
			MetricAggregationResultType aggregationResultType = metricDefinition.getAggregationDefinition().getAggregationResultType();
			// series aggregations need the raw bin size (histogram bin size or time interval)
			if(aggregationResultType == MetricAggregationResultType.HISTOGRAM_SERIES) {
				builderInfo.setSeriesRawBinSize(retrieveBinSize(metricDefinition, time, schema, type, databaseId));
			} else if(aggregationResultType == MetricAggregationResultType.TIME_SERIES) {
				builderInfo.setSeriesRawBinSize(retrieveTimeInterval(time, schema));
			}
		
			return new MetricAggregationSqlBuilder(builderInfo, rsConfigObjectCache);
		} finally {
			PERF_PRINT.setEndPoint(perfId);
		}
	}
	
	/**
	 * Built from the whole metric table instead of a single definition, and given no series bin
	 * size.
	 */
	private MetricAggregationSqlBuilder getKeysOnlyAggregationSqlBuilder(Integer databaseId, TimeDefinition time, MetricFilter filter,
			MetricTable metricTable) throws RSAccessException {
		String schema = rsConfigObjectCache.getSchemaName(databaseId);
	
		TimeZone timeZone = getDataTimeZone(databaseId);
		
		MetricAggregationSqlBuilderInfo builderInfo = new MetricAggregationSqlBuilderInfo(metricTable, databaseId, schema, time, timeZone);
		builderInfo.setFilter(filter);
		
		return new MetricAggregationSqlBuilder(builderInfo, rsConfigObjectCache);
	}

	/**
	 * Returns the delegate's cached interval for the schema when there is one, whatever time range
	 * is passed now. Otherwise it spreads the requested minutes over the maximum number of points,
	 * where n points span n-1 intervals. Example: 60 minutes with 61 points gives 1; 30 minutes
	 * with 61 points falls below 1 and is raised to 1. The result is then cached per schema.
	 */
	private double retrieveTimeInterval(TimeDefinition time, String schema) throws RSAccessException {
		Double timeInterval = metricAccess.getTimeInterval(schema);
		
		if(timeInterval == null) {
			String perfPoint = "retrieveTimeInterval" + System.currentTimeMillis(); //$NON-NLS-1$
			PERF_PRINT.setStartPoint(perfPoint);
			
			// With one point or fewer, the whole range is a single interval, and the divisor n-1
			// is never zero.
			if(metricAccess.getMaximumNumberOfPointsInSeries() > 1) {
				timeInterval = time.getIntervalInMinutes() / (metricAccess.getMaximumNumberOfPointsInSeries() - 1);
			} else {
				timeInterval = time.getIntervalInMinutes();
			}

			if(timeInterval < 1) {
				timeInterval = 1D;
			}
			
			metricAccess.setTimeInterval(schema, timeInterval);
			
			PERF_PRINT.setEndPoint(perfPoint);
		}
		
		return timeInterval;
	}
	
	
	/**
	 * Measures the metric's spread with a separate query for its maximum and minimum over the
	 * requested range, then divides that spread by the configured number of bins. Example: max
	 * 100, min 20 and 10 bins give a bin size of 8. Returns 1 when either bound is missing or the
	 * spread is zero.
	 */
	private double retrieveBinSize(IMetricDefinitionForMonitoringType def, TimeDefinition time, 
			String schema, InflightMonitoringType type, Integer databaseId) throws RSAccessException {
		
		TimeZone timeZone = getDataTimeZone(databaseId);
		
		//determine max and min value of fetched range to calculate histogram bin size
		MetricAggregationDefinition maxAggDef = new MetricAggregationDefinition(
				MetricAggregationFunction.DEFAULT,
				def.getAggregationDefinition().getDatabaseHierarchyAggregationFunction(),
				MetricAggregationFunction.MAX,
				def.getAggregationDefinition().getAggregationTimeRestriction(), MetricAggregationGroupingKey.KEYS,
				MetricAggregationResultType.SINGLE_METRIC);
		
		MetricAggregationDefinition minAggDef = new MetricAggregationDefinition(
				MetricAggregationFunction.DEFAULT,
				def.getAggregationDefinition().getDatabaseHierarchyAggregationFunction(),
				MetricAggregationFunction.MIN,
				def.getAggregationDefinition().getAggregationTimeRestriction(), MetricAggregationGroupingKey.KEYS,
				MetricAggregationResultType.SINGLE_METRIC);
		
		// Both variants keep the metric id, hierarchy function and time restriction, use DEFAULT
		// for the partition function and MAX or MIN over time, and return a single metric grouped
		// by keys.
		IMetricDefinitionForMonitoringType defMax = MetricDefinitionFactory.createMetricDefinition(def.getMetricId(), maxAggDef, type);
		IMetricDefinitionForMonitoringType defMin = MetricDefinitionFactory.createMetricDefinition(def.getMetricId(), minAggDef, type);

		MetricAggregationSqlBuilderInfo subQueryMaxInfo = new MetricAggregationSqlBuilderInfo(defMax, databaseId, schema, time, timeZone);
		subQueryMaxInfo.setGrouping(false);
		MetricSqlStatement statement = new MetricAggregationSqlBuilder(subQueryMaxInfo, rsConfigObjectCache).createSqlStatement();
		
		MetricAggregationSqlBuilderInfo subQueryMinInfo = new MetricAggregationSqlBuilderInfo(defMin, databaseId, schema, time, timeZone);
		subQueryMinInfo.setGrouping(false);
		MetricSqlStatement statement2 = new MetricAggregationSqlBuilder(subQueryMinInfo, rsConfigObjectCache).createSqlStatement();

		// Merging the two sub-queries lets a single execution return both the max and the min
		// columns.
		statement.mergeWith(statement2);
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection c = null;

		Double max = null;
		Double min = null;
		
		String perfPoint =  "retrieveBinSize" + System.currentTimeMillis(); //$NON-NLS-1$
		PERF_PRINT.setStartPoint(perfPoint);
		try {
			CommonOSGIUtilities.traceWithPrintOut(tracer, IRsApiTracer.TraceLevel.DEBUG, "SUB QUERY:\n" + //$NON-NLS-1$
					MetricCalculationUtils.getStatementWithParameters(statement.toString(), 
							statement.getCompleteParameterList(), timeZone, true));
						
			c = RsAccessUtils.getConnection();
			ps = c.prepareStatement(statement.toString());
			setParameters(ps, statement.getCompleteParameterList(), databaseId);
			rs = ps.executeQuery();

			// Aliases are found through column definitions built the same way as in
			// retrievePartition, from the merged statement's deepest nesting level and requested
			// start time.
			IColumnDefinition maxColDef = new MetricColumnDefinition(defMax, statement.getDeepestNestingLevel(),
					statement.getRequestedTimeInterval().getStartTime());
			String maxColumnName = statement.getColumnAlias(maxColDef.getColumnIdentifier());
			
			IColumnDefinition minColDef = new MetricColumnDefinition(defMin, statement.getDeepestNestingLevel(),
					statement.getRequestedTimeInterval().getStartTime());
			String minColumnName = statement.getColumnAlias(minColDef.getColumnIdentifier());
			
			// Folds all returned rows into one overall max and min, skipping cells that are null
			// or not numeric.
			while (rs.next()){
				
				// max value of all fetched rows
				Object maxObj = rs.getObject(maxColumnName);
				if(maxObj instanceof Number){
					if(max == null){
						max = ((Number)maxObj).doubleValue();
					}else{
						max = Math.max(((Number)maxObj).doubleValue(), max.doubleValue());
					}
				}
				Object minObj = rs.getObject(minColumnName);
				if(minObj instanceof Number){
					if(min == null){
						min = ((Number)minObj).doubleValue();
					}else{
						min = Math.min(((Number)minObj).doubleValue(), min.doubleValue());
					}
				}
			}
		} catch (SQLException e) {
			// A SQL failure here carries the histogram bin size message and the metric id, not the
			// generic result-creation message.
			throw new RSAccessException(e, Activator.bundleId, 
					RSApiMessageId.RSACC_UNABLE_CREATE_HISTOGRAM_BIN_SIZE, def.getMetricId());
		} finally {
			JDBCUtilities.closeSQLObjectSafely(ps);
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(c);
			
			PERF_PRINT.setEndPoint(perfPoint);
		}
		
		// calculate resulting bin size
		if(max == null || min == null){
			// got null values from DB
			CommonOSGIUtilities.traceWithPrintOut(tracer, IRsApiTracer.TraceLevel.WARN, 
					"cannot calculate bin size of histogram"); //$NON-NLS-1$
			return 1d;
		}
		double binSize = ((max - min) / metricAccess.getNumberOfBinsInHistogram());
		// Equal max and min would give zero-width bins, so 1 is used instead.
		if(binSize == 0){
			binSize = 1d;
		}
		return binSize;
		
	}
	
}
