package com.ibm.datatools.perf.repository.api.access.definitions.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.hostconnection.rsapi.IMetricProcessingHook;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionTransferObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lists the predefined metrics that are defined within the repository database's
 * mt_simple_metrics table.
 */
public class PredefinedMetricDefinitionList
{
	//DB2PM.MT_SIMPLE_METRICS
	private static final String METRIC_ID					= "METRIC_ID";
	private static final String FORMULA						= "FORMULA";
	private static final String FORMULA_POSITION			= "FORMULA_POSITION";
	private static final String TIME_AGGR_FUNC				= "TIME_AGGR_FUNC";
	private static final String DB_HIERARCHY_AGGR_FUNC		= "DB_HIERARCHY_AGGR_FUNC";
	private static final String DB_PARTITION_AGGR_FUNC		= "DB_PARTITION_AGGR_FUNC";
	private static final String AGGR_TIME_RESTRICTION		= "AGGR_TIME_RESTRICTION";
	private static final String AGGR_GROUPING_KEY			= "AGGR_GROUPING_KEY";
	private static final String AGGR_RESULT_TYPE			= "AGGR_RESULT_TYPE";
	private static final String PROCESSING_HOOK				= "PROCESSING_HOOK";

	/* may be missing in older repository databases */
	private static final String MONITORING_TYPE				= "MONITORING_TYPE";
	private static final String DATA_TYPE					= "DATA_TYPE";

	private static final RsApiTracer TRACER = RsApiTracer.getTracer(PredefinedMetricDefinitionList.class); 

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5724-Y94\n Copyright Example Corp. 2010 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.";

	/** caches the metrics found in the performance warehouse */
	private static Map<String, IMetricDefinition> metricDefinitions;

	/** determines if the predefined metrics have been loaded yet from the repository database */
	private static boolean predefinedMetricsInitialized = false;

	/**
	 * Initializes the meta data cache with predefined metric definitions stored
	 * within the performance warehouse.
	 * 
	 * @param c The connection to the repository database.
	 * @throws SQLException Thrown if an SQL exception occurs.
	 */
	public static synchronized void initialize(Connection c) throws SQLException
	{
		//don't load metadata twice
		if (!predefinedMetricsInitialized)
		{
			// A fresh map is assigned here, so readers never see it half-filled with an old
			// connection's data mixed in. Through getMetricIds, which is not synchronized, they can
			// still observe partial contents while the loop runs.
			metricDefinitions = new HashMap<String, IMetricDefinition>();

			//one metric definition can comprise multiple metric definitions, depending 
			//on the monitoring type it is used with. we collect them per metric id and merge them later.
			Map<String, MetricDefinitionTransferObject> metricDefinitionTOMap = new HashMap<String, MetricDefinitionTransferObject>();
			// SELECT * is used so the optional MONITORING_TYPE column can be read when it exists
			// without failing on older schemas that lack it.
			String statement = new String("SELECT * FROM DB2PM.MT_SIMPLE_METRICS");
			PreparedStatement ps = null;
			ResultSet rs = null;

			try
			{
				ps = c.prepareStatement(statement);
				rs = ps.executeQuery();

				while (rs.next())
				{
					// valueOf throws NullPointerException for a NULL column and
					// IllegalArgumentException for an unknown name. Neither is a SQLException, so
					// either one aborts the load with the flag still false.
					MetricAggregationFunction timeAggFunction = MetricAggregationFunction.valueOf(rs.getString(TIME_AGGR_FUNC));
					MetricAggregationFunction dbHierarchyAggFunction = MetricAggregationFunction.valueOf(rs.getString(DB_HIERARCHY_AGGR_FUNC));
					MetricAggregationFunction partAggFunction = MetricAggregationFunction.valueOf(rs.getString(DB_PARTITION_AGGR_FUNC));
					MetricAggregationTimeRestriction timeRestriction = MetricAggregationTimeRestriction.valueOf(rs.getString(AGGR_TIME_RESTRICTION));
					MetricAggregationGroupingKey groupingKey = MetricAggregationGroupingKey.valueOf(rs.getString(AGGR_GROUPING_KEY));
					MetricAggregationResultType resultType = MetricAggregationResultType.valueOf(rs.getString(AGGR_RESULT_TYPE));
					MetricAggregationDefinition aggregation = new MetricAggregationDefinition(
																				timeAggFunction, dbHierarchyAggFunction, partAggFunction,
																				timeRestriction, groupingKey, resultType
																			);

					String metricId = rs.getString(METRIC_ID);
					String formula = rs.getString(FORMULA);
					MetricAggregationFormulaPosition formulaPosition = MetricAggregationFormulaPosition.valueOf(rs.getString(FORMULA_POSITION));
					String procHookName = rs.getString(PROCESSING_HOOK);
					IMetricProcessingHook processingHook = null;
					if (procHookName != null)
					{
						try
						{
							// Each row with a hook gets its own new instance. The class needs a
							// public no-arg constructor.
							processingHook = (IMetricProcessingHook) Class.forName(procHookName).newInstance();
						}
						catch (Exception e)
						{
							throw new IllegalArgumentException(	"Unable to load processing hook class '" + procHookName + 
																"' for re-defined metric definition " + metricId, e);
						}
					}
					//if the column cannot be read, the monitoring type defaults to snapshot
					String monitoringType;
					// A missing MONITORING_TYPE column raises a SQLException and falls back to
					// snapshot. A present but NULL column yields null, which is handled below as
					// applying to both types.
					try { monitoringType = rs.getString(MONITORING_TYPE); }
					catch (SQLException e) { 
						monitoringType = InflightMonitoringType.SNAPSHOT_API_BASED.toString();
					}
					
					// Several rows with the same METRIC_ID are merged into one transfer object,
					// one entry per monitoring type.
					MetricDefinitionTransferObject to = metricDefinitionTOMap.get(metricId);
					if (to == null)
					{
						to = new MetricDefinitionTransferObject(true);
						metricDefinitionTOMap.put(metricId, to);
					}
					//metric isn't monitoring type specific, so we add it for snapshot and SQL based monitoring
					if (monitoringType == null) 
					{
						// For example, a row with a NULL monitoring type registers the same
						// definition under both SNAPSHOT_API_BASED and SQL_BASED.
						to.addMetricDefinitionInformation(InflightMonitoringType.SNAPSHOT_API_BASED, metricId, formula, aggregation, formulaPosition, processingHook);
						to.addMetricDefinitionInformation(InflightMonitoringType.SQL_BASED, metricId, formula, aggregation, formulaPosition, processingHook);
					}
					else 
					{
						InflightMonitoringType monType = InflightMonitoringType.valueOf(monitoringType);
						to.addMetricDefinitionInformation(monType, metricId, formula, aggregation, formulaPosition, processingHook);
					}
				}
				//create metric definitions from master list 
				Iterator<MetricDefinitionTransferObject> it = metricDefinitionTOMap.values().iterator();
				while(it.hasNext()) { 
					final MetricDefinitionTransferObject to = it.next();
					final IMetricDefinition def = MetricDefinitionFactory.createMetricDefinition(to);					
					metricDefinitions.put(to.getMetricId(), def);
				}
			}
			catch (SQLException e)
			{
				// Only SQLException resets the map to null. Other runtime exceptions leave a
				// partly filled map behind while the flag stays false.
				metricDefinitions = null;
				throw e;
			}
			finally
			{
				JDBCUtilities.closeSQLObjectSafely(ps);
				// ps is closed before rs here. Closing a statement also closes its result set
				// under JDBC, so the second close acts on an already closed object.
				JDBCUtilities.closeSQLObjectSafely(rs);
			}

			// The flag is set only after a complete load, so any exception means the next
			// initialize() starts over.
			predefinedMetricsInitialized = true;
		}
	}

	/**
	 * Cleans up the MetricDefinition cache.
	 */
	public static synchronized void cleanCachedPredefinedMetricDefinitions()
	{
		TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "Cleaning up cached predefined metric definitions.");

		if (metricDefinitions != null)
		{
			metricDefinitions.clear();
			metricDefinitions = null;
		}

		// After this resets the flag, getPredefinedMetricDefinition throws IllegalStateException
		// and getMetricIds throws NullPointerException until initialize() runs again.
		predefinedMetricsInitialized = false;
	}

	/**
	 * Returns the MetricDefinition for the specified predefined metric. 
	 * This MetricDefinition defines how the metric can be used. The caller must ensure that the {@link PredefinedMetricDefinitionList} is 
	 * initialized prior to calling this method.
	 * 
	 * @param metricId The predefined metric's id.
	 * @return The predefined metric's MetricDefinition.
	 */
	public static synchronized IMetricDefinition getPredefinedMetricDefinition(String metricId)
	{
		if (metricDefinitions == null)
		{
			throw new IllegalStateException("Pre-defined metric definitions are not loaded yet.");
		}

		// Lookup is by exact, case-sensitive metric id.
		IMetricDefinition def = metricDefinitions.get(metricId);
		if (def == null)
		{
			throw new IllegalArgumentException("There is no pre-defined MetricDefinition with the name " + metricId);
		}

		return def;
	}

	/**
	 * Returns the metric names of all supported metrics. The caller must ensure that the {@link PredefinedMetricDefinitionList} is
	 * initialized prior to calling this method.
	 * 
	 * @return All predefined metric IDs. 
	 */
	public static Collection<String> getMetricIds() { return metricDefinitions.keySet(); }

	/**
	 * Helper class to store metric definition data.
	 */
	protected static class MetricDefinitionInformation
	{
		public String metricId;
		public String formula;
		public MetricAggregationDefinition aggregation;
		MetricAggregationFormulaPosition formulaPosition;
		IMetricProcessingHook processingHook;

		public MetricDefinitionInformation(	String metricId, String formula, MetricAggregationDefinition aggregation, 
											MetricAggregationFormulaPosition formulaPosition, IMetricProcessingHook processingHook)
		{
			this.metricId = metricId;
			this.formula = formula;
			this.aggregation = aggregation;
			this.formulaPosition = formulaPosition;
			this.processingHook = processingHook;
		}
	}

	/**
	 * Returns if the predefined metric definitions are loaded into the cache.
	 * 
	 * @return True, if the predefined metric definitions are loaded into the cache.
	 */
	public static synchronized boolean arePredefinedMetricsInitialized() { return predefinedMetricsInitialized; }
}
