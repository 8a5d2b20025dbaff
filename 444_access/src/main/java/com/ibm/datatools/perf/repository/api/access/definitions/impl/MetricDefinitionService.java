package com.ibm.datatools.perf.repository.api.access.definitions.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener;
import com.ibm.datatools.perf.repository.api.access.impl.RsAccessUtils;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.end2end.model.E2EMetricDefinition;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;

import java.sql.Connection;
import java.util.Collection;

/**
 * Internal implementation that manages the predefined metric definitions
 * (DB2PM.MT_SIMPLE_METRICS) and the e2e metric definitions. Both are loaded
 * from the repository database and cached.
 */
public class MetricDefinitionService implements IMetricDefinitionService, IRSConnectionServiceChangeListener {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5724-Y94\n Copyright Example Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.";
	
	private static final RsApiTracer tracer = RsApiTracer.getTracer(MetricDefinitionService.class);

	/**
	 * Loads the predefined metrics of the mt_simple_metrics table and caches them.
	 * If the metrics are already loaded (cached), nothing will happen.
	 */
	private void initializePredefinedMetrics()
	{
		//load predefined metrics, if not done yet
		if (!PredefinedMetricDefinitionList.arePredefinedMetricsInitialized())
		{
			// The initialized check is not synchronized with the load, so two threads may both get
			// here. That is harmless because initialize() is synchronized and checks the flag
			// again before loading.
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Loading predefined metrics... ");

			//initialize cache with metric definitions in the performance warehouse
			Connection c = null;
			try
			{
				// Each load opens its own connection. The finally block closes it whether or not
				// the load succeeds.
				c = RsAccessUtils.getConnection();
				PredefinedMetricDefinitionList.initialize(c);
			}
			catch (Exception e) 
			{
				// Any failure, SQL or otherwise, surfaces as an unchecked
				// IllegalArgumentException. The flag stays false, so the next call tries the load
				// again.
				throw new IllegalArgumentException("Unable to load predefined metrics.", e);
			}
			finally
			{
				JDBCUtilities.closeSQLObjectSafely(c);
			}

			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Finished loading pre-defined metrics. ");
		}
	}
	
	/**
	 * Loads the e2e metrics from the repository database and caches them.
	 * If the metrics are already loaded (cached), nothing will happen.
	 * Failures are only traced.
	 */
	private void initializeExtendedInsightMetrics()
	{
		//load e2e metrics, if not done yet
		if (!E2EMetricType.areE2EMetricsInitialized())
		{
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "initializing e2e metrics.");

			//load cache with e2e metric definitions 
			Connection c = null;
			try
			{
				c = RsAccessUtils.getConnection();
				// Unlike the predefined metrics, a failure here is only traced. Callers then run
				// on with whatever E2EMetricType holds, and the load is retried on the next call.
				E2EMetricType.initializeE2EMetricsFromDatabase(c);
			}
			catch (Exception e) 
			{
				tracer.trace(IRsApiTracer.TraceLevel.ERROR, "could not initialize e2e metrics", e);
			}
			finally
			{
				JDBCUtilities.closeSQLObjectSafely(c);
			}
		}
	}
	
	/**
	 * 
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getMetricDefinition(java.lang.String)
	 */
	public IMetricDefinition getMetricDefinition(String metricId) {
		
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		// The factory may read the predefined metrics cache, so it must only be called after
		// initializePredefinedMetrics() has returned without throwing.
		return MetricDefinitionFactory.createMetricDefinition(metricId);
	}

	/** 
	 * 
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getMetricDefinition(java.lang.String, com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition)
	 */
	public IMetricDefinition getMetricDefinition(String metricId,MetricAggregationDefinition aggregation)
	{	
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		return MetricDefinitionFactory.createMetricDefinition(metricId, aggregation);
	}

	/**
	 * 
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getUserDefinedMetricDefinition(java.lang.String, java.lang.String, com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition, boolean)
	 */
	public IMetricDefinition getUserDefinedMetricDefinition(String metricId, String formula,
															MetricAggregationDefinition aggregation, boolean applyAggregationBeforeFormula)
	{
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		return MetricDefinitionFactory.createMetricDefinition(metricId, formula, aggregation, applyAggregationBeforeFormula);
	}

	/**
	 * 
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getUserDefinedMetricDefinition(java.lang.String, java.lang.String, com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition, com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition)
	 */
	public IMetricDefinition getUserDefinedMetricDefinition(String metricId, String formula,
															MetricAggregationDefinition aggregation, MetricAggregationFormulaPosition formulaPosition)
	{
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		return MetricDefinitionFactory.createMetricDefinition(metricId, formula, aggregation, formulaPosition);
	}

	/**
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getE2EMetricDefinition(java.lang.String)
	 */
	public IE2EMetricDefinition getE2EMetricDefinition(String type) {
		//load e2e metrics, if not done yet
		initializeExtendedInsightMetrics();

		// If loading the e2e metrics failed, this lookup still runs. What it returns then depends
		// on E2EMetricDefinition.
		return E2EMetricDefinition.getDefinition(type);
	}

	/**
	 * Same as {@link #getPredefinedMetricDefinition(String, UpdateRequestType)}.
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getPredefinedMetricDefinitions(java.lang.String, com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType)
	 */
	public IMetricDefinition getPredefinedMetricDefinitions(String metricId, UpdateRequestType updateRequestType) {
		// This only delegates, so both names always give the same result.
		return getPredefinedMetricDefinition(metricId, updateRequestType);
	}

	/**
	 * The update request type is ignored.
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getPredefinedMetricDefinition(java.lang.String, com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType)
	 */
	public IMetricDefinition getPredefinedMetricDefinition(String metricId, UpdateRequestType updateRequestType)
	{	
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		// This throws IllegalArgumentException for an id that is not in MT_SIMPLE_METRICS.
		return PredefinedMetricDefinitionList.getPredefinedMetricDefinition(metricId);
	}

	/**
	 * 
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService#getPredefinedMetricDefinitionIds()
	 */
	public Collection<String> getPredefinedMetricDefinitionIds()
	{
		//make sure, we got the metadata we need
		initializePredefinedMetrics();
		// The returned collection is the live key set of the cache. A later connection change
		// clears that map, and the collection then appears empty.
		return PredefinedMetricDefinitionList.getMetricIds();
	}

	/**
	 * 
	 * @see com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener#connectionChanged(com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent)
	 */
	public void connectionChanged(IRSConnectionServiceChangeEvent changeEvent)
	{
		// The level check skips building the message string, which calls toString() on the event,
		// when debug tracing is off.
		if(tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG))
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"The connection to the OPM repository was changed. cleaning up all cached metric definitions. change event: " + changeEvent);
		//clean up metric caches.
		E2EMetricType.cleanCachedExtendedInsightMetricDefinitions();
		// After both caches are cleared, the next call to any getter reloads from the new
		// connection.
		PredefinedMetricDefinitionList.cleanCachedPredefinedMetricDefinitions();
	}
}
