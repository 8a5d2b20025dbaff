/*
 * Checks a metric retrieval request when it is built and later hands out the definitions to fetch
 * for one monitoring type. The constructor stores the time and filter and collects the requested
 * definitions into a set. In ABSOLUTE mode it turns off cumulative treatment on the requested,
 * filter-term and sort-metric definitions, and it checks that the snapshot and SQL forms of each
 * metric agree on result type. It then calls checkRequest, which rejects series metrics combined
 * with sorting or a maximum count, and filters on delta-converted metrics.
 * getAllMetricDefinitionsToRetrieve maps each stored definition to its form for one monitoring
 * type and validates it with checkMetricDefinition. Rule violations surface as
 * IllegalArgumentException.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.request.CumulativeMetricEvaluationMode;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.CommonOSGIUtilities;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionInternalAccess;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Contains the general information for one retrieval call
 * 
 */
public class MetricRetrievalInfo {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5724-F89\n" + //$NON-NLS-1$
			"5724-F90\n" + //$NON-NLS-1$
			"5655-J49\n" + //$NON-NLS-1$
			"5655-J50\n" + //$NON-NLS-1$
			"5697-H82\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 1985, 2009.\n"; //$NON-NLS-1$

	/**
	 * Used only to report, at ERROR level, requested metrics that are not defined for a monitoring
	 * type.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(MetricRetrievalInfo.class);

	/**
	 * Time information
	 */
	TimeDefinition time;
	
	/**
	 * Filter
	 */
	MetricFilter filter;
	
	/**
	 * The metrics requested
	 */
	Collection< IMetricDefinition > metrics = new HashSet< IMetricDefinition >();

	/**
	 * Constructor
	 * 
	 * @param time
	 * @param definitions
	 * @param filter
	 * @param cumulativeMetricEvaluationMode
	 * @throws RSAccessException
	 */
	public MetricRetrievalInfo( TimeDefinition time, 
								IMetricDefinition[] definitions, 
								MetricFilter filter, 
								CumulativeMetricEvaluationMode cumulativeMetricEvaluationMode ) 
	throws RSAccessException {

		// Both fields are set before the loops because checkRequest reads this.filter at the end
		// of the constructor.
		this.time = time;
		this.filter = filter;

		// Becomes true as soon as any requested definition has result type TIME_SERIES or
		// HISTOGRAM_SERIES, and is passed to checkRequest; an empty array leaves it false and the
		// metric set empty.
		boolean containsSeries = false;
		Collection< IMetricDefinition > allDefinitions = Arrays.asList( definitions );
		for ( Iterator< IMetricDefinition > it = allDefinitions.iterator(); it.hasNext(); ) {
			IMetricDefinition def = it.next();
			// Both monitoring-type forms are built here only for the consistency check; either can
			// be null when the metric has no definition for that type.
			IMetricDefinitionForMonitoringType snapshotDef = MetricDefinitionFactory.createMetricDefinitionForMonitoringType( def, InflightMonitoringType.SNAPSHOT_API_BASED );
			IMetricDefinitionForMonitoringType sqlDef = MetricDefinitionFactory.createMetricDefinitionForMonitoringType( def, InflightMonitoringType.SQL_BASED );
			// In ABSOLUTE mode the caller's definition objects are changed in place; the cast
			// requires each definition to implement IMetricDefinitionInternalAccess, otherwise a
			// ClassCastException ends construction.
			if( cumulativeMetricEvaluationMode.equals( CumulativeMetricEvaluationMode.ABSOLUTE ) ) {
				( (IMetricDefinitionInternalAccess) def ).setTreatAsCumulativeMetric( false );
			}
			// Throws IllegalArgumentException, so one inconsistent metric rejects the whole
			// request.
			checkMonitoringTypeConsistency( snapshotDef, sqlDef );
			// The series test reads the generic definition's result type, not a monitoring-type
			// form.
			if( def.getAggregationDefinition().getAggregationResultType().equals( MetricAggregationResultType.TIME_SERIES ) || 
			   def.getAggregationDefinition().getAggregationResultType().equals( MetricAggregationResultType.HISTOGRAM_SERIES ) ) {
				containsSeries = true;
			}
			// The target is a HashSet, so definitions that are equal collapse into one entry.
			metrics.add( def );
		}
		// The filter is optional; without it, neither filter-term flags nor any checkRequest
		// restriction apply.
		if( filter != null ) {
			// Filter-term definitions get the same ABSOLUTE handling as requested metrics, and
			// checkRequest runs afterwards, so it sees them with the flag already changed.
			for( Iterator< FilterTerm > termIter = filter.getGeneralFilterTermIterator(); termIter.hasNext(); ) {
				FilterTerm term = termIter.next();
				IMetricDefinition def = term.getMetricDefinition();
				if( cumulativeMetricEvaluationMode.equals( CumulativeMetricEvaluationMode.ABSOLUTE ) ) {
					( (IMetricDefinitionInternalAccess) def ).setTreatAsCumulativeMetric( false );
				}
			}
			// The sort metric may be absent, hence the null test before the cast.
			IMetricDefinition def = filter.getSortMetric();
			if( def != null && cumulativeMetricEvaluationMode.equals( CumulativeMetricEvaluationMode.ABSOLUTE ) ) {
				( (IMetricDefinitionInternalAccess) def ).setTreatAsCumulativeMetric( false );
			}
		}
		// Runs last, once every definition flag has been set and series presence is known.
		checkRequest( containsSeries );
	}

	/**
	 * Checks that both monitoring type specific definitions have the same result type
	 */
	private void checkMonitoringTypeConsistency( IMetricDefinitionForMonitoringType snapshotDef, IMetricDefinitionForMonitoringType sqlDef ) {
		// A metric defined for only one monitoring type, or for neither, is not compared and
		// passes.
		if( snapshotDef == null || sqlDef == null ) {
			return;
		}
		else if( ! snapshotDef.getAggregationDefinition().getAggregationResultType().equals( sqlDef.getAggregationDefinition().getAggregationResultType() ) ) {
			// Example: a snapshot form with TIME_SERIES and an SQL form with another result type
			// raise this exception.
			throw new IllegalArgumentException( "Result types of the metric definition are not same for the 2 monitoring types: " + snapshotDef.getAggregationDefinition().getAggregationResultType() + " != " + sqlDef.getAggregationDefinition().getAggregationResultType() );
		}
	}
	
	/**
	 * Checks additional request restrictions
	 * 
	 * @param containsSeriesDefinitions
	 */
	private void checkRequest( boolean containsSeriesDefinitions ) {
		// Without a filter there is no sort metric, maximum count or filter term to restrict.
		if( filter == null ) {
			return;
		}
		// Example: one TIME_SERIES metric plus a sort metric in the same request is rejected; the
		// caller has to issue separate requests.
		if( filter.getSortMetric() != null && containsSeriesDefinitions ) {
			throw new IllegalArgumentException( "Invalid Request: A request cannot contain a sort metric along with series metric. Please split the request into multiple requests." );	
		}
		if( filter.getMaximumCount() != null && containsSeriesDefinitions ) {
			throw new IllegalArgumentException( "Invalid Request: A request cannot contain a maximum count along with series metric. Please split the request into multiple requests." );	
		}
		// Each filter term is rejected if its metric needs delta conversion in either
		// monitoring-type form; a form that is null for a type is ignored.
		for( Iterator< FilterTerm > it = filter.getGeneralFilterTermIterator(); it.hasNext(); ) {
			FilterTerm term = it.next();
			IMetricDefinitionForMonitoringType snapshotFilterDef = MetricDefinitionFactory.createMetricDefinitionForMonitoringType( term.getMetricDefinition(), InflightMonitoringType.SNAPSHOT_API_BASED );
			IMetricDefinitionForMonitoringType sqlFilterDef = MetricDefinitionFactory.createMetricDefinitionForMonitoringType( term.getMetricDefinition(), InflightMonitoringType.SQL_BASED );
			if( ( snapshotFilterDef != null && snapshotFilterDef.needsDeltaConversion() ) ||
				( sqlFilterDef != null && sqlFilterDef.needsDeltaConversion() ) ) {
				throw new IllegalArgumentException( "Invalid Request: A request cannot contain a filter filtering a cumulative metric: " + term );
			}
		}
	}

	/**
	 * Returns all metric definitions that need to be retrieved to calculate
	 * all metrics requested for a certain database
	 * 
	 * @param type
	 * @return
	 * @throws RSAccessException
	 */
	public Collection< IMetricDefinitionForMonitoringType > getAllMetricDefinitionsToRetrieve( InflightMonitoringType type ) throws RSAccessException {
		// Collected in a HashSet, so the order of the returned definitions is unspecified.
		Collection< IMetricDefinitionForMonitoringType > allMetricDefs = new HashSet< IMetricDefinitionForMonitoringType >();
		Iterator< IMetricDefinition > it = metrics.iterator();
		// Missing metric IDs are gathered so that they are reported in one trace message.
		Set< String > missingMetrics = new HashSet< String >();
		while ( it.hasNext() ) {
			IMetricDefinition def = it.next();
			IMetricDefinitionForMonitoringType typeSpecDef = MetricDefinitionFactory.createMetricDefinitionForMonitoringType( def, type );
			// A metric without a definition for this type is skipped, not treated as an error.
			if ( typeSpecDef == null ) {
				missingMetrics.add( def.getMetricId() );
			}
			else {
				// Throws IllegalArgumentException on an invalid definition, which aborts the whole
				// call.
				checkMetricDefinition( typeSpecDef );
				allMetricDefs.add( typeSpecDef );
			}
		}
		// Missing metrics are only traced; the caller still receives the definitions that were
		// found.
		if ( missingMetrics.size() > 0 ) {
			CommonOSGIUtilities.traceWithPrintOut( tracer, 
					IRsApiTracer.TraceLevel.ERROR, 
					"The following requested metrics are not defined for monitoring type (" + type.toString() + ") of the monitored database: " + missingMetrics );
		}
		return allMetricDefs;
	}
	
	/**
	 * Perform some simple consistency checks on the metric definition itself
	 * 
	 * @param typeSpecDef
	 * @throws RSAccessException 
	 */
	private void checkMetricDefinition( IMetricDefinitionForMonitoringType typeSpecDef ) throws RSAccessException {
		// The checks below form an else-if chain, so only the first violated rule is reported for
		// a definition.
		MetricAggregationDefinition aggrDef = typeSpecDef.getAggregationDefinition();
		MetricAggregationFunction timeAggrFunc = aggrDef.getTimeAggregationFunction();
		MetricAggregationFunction dbHierAggrFunc = aggrDef.getDatabaseHierarchyAggregationFunction();
		MetricAggregationFunction partAggrFunc = aggrDef.getDBPartitionAggregationFunction();
		MetricAggregationResultType aggrResultType = aggrDef.getAggregationResultType();
		MetricAggregationGroupingKey aggrGroupingKey = aggrDef.getAggregationGroupingKey();
		MetricAggregationTimeRestriction aggrTimeRestr = aggrDef.getAggregationTimeRestriction();

		// All three aggregation functions must be set before any later rule compares them.
		if ( timeAggrFunc == null || dbHierAggrFunc == null || partAggrFunc == null ) {
			throw new IllegalArgumentException( "Aggregation functions must not be null: " + typeSpecDef.toString() );
		}
		else if ( dbHierAggrFunc == MetricAggregationFunction.USER_DEFINED && typeSpecDef.needsDeltaConversion() ) {
			throw new IllegalArgumentException( "MetricAggregationFunction.USER_DEFINED is not supported for cumulative metric nor for a cumulative metric with time restriction LATEST: " + typeSpecDef.toString() );
		}
		else if ( aggrResultType == MetricAggregationResultType.HISTOGRAM_SERIES_OF_PARTITIONS ) {
			throw new IllegalArgumentException( "MetricAggregationResultType.HISTOGRAM_SERIES_OF_PARTITIONS is not supported in metric definition " + typeSpecDef.toString() );
		}
		else if ( aggrResultType == MetricAggregationResultType.HISTOGRAM_SERIES ) {
			throw new IllegalArgumentException( "MetricAggregationResultType.HISTOGRAM_SERIES is currently not supported: " + typeSpecDef.toString() );
		}
		else if ( typeSpecDef.needsDeltaConversion() && timeAggrFunc != MetricAggregationFunction.DEFAULT) {
			throw new IllegalArgumentException( "Only DEFAULT time aggregation function allowed for cumulative metric: " + typeSpecDef.toString() );
		}
		else if ( ( aggrResultType == MetricAggregationResultType.HISTOGRAM_SERIES && aggrTimeRestr == MetricAggregationTimeRestriction.LATEST ) ||
				  ( aggrResultType == MetricAggregationResultType.TIME_SERIES && aggrTimeRestr == MetricAggregationTimeRestriction.LATEST ) ) {
			throw new IllegalArgumentException( "MetricAggregationTimeRestriction.LATEST is not supported for time and histogram series in metric: " + typeSpecDef.toString() );
		}
		else if ( aggrGroupingKey == MetricAggregationGroupingKey.NONE ) {
			if ( typeSpecDef.needsDeltaConversion() ) {
				throw new IllegalArgumentException( "MetricAggregationGroupingKey.NONE is not supported for cumulative metric: " + typeSpecDef.toString() );
			}
			else if ( aggrTimeRestr != MetricAggregationTimeRestriction.TIMEFRAME ) {
				throw new IllegalArgumentException( "Only aggregation time restriction TIMEFRAME is supported for MetricAggregationGroupingKey.NONE in metric: " + typeSpecDef.toString() );
			}
			else if ( timeAggrFunc != MetricAggregationFunction.DEFAULT 
					|| partAggrFunc != MetricAggregationFunction.DEFAULT 
					|| dbHierAggrFunc != MetricAggregationFunction.DEFAULT ) {
				throw new IllegalArgumentException( "Only aggregation function DEFAULT is permitted for MetricAggregationGroupingKey.NONE in metric: " + typeSpecDef.toString() );
			}
		}
		// This loop runs for every definition that passed the chain above and inspects each
		// contained definition.
		for ( Iterator< IMetricDefinitionForMonitoringType > it = typeSpecDef.getContainedMetricDefinitionIterator(); it.hasNext(); ) {
			IMetricDefinitionForMonitoringType def = it.next();
			// A contained metric whose table is its own dimension table is rejected in favour of
			// the fact-table metric.
			if ( def.getTableName().equals( def.getDimensionTableName() ) ) { // metric belongs to the dimension table itself
				throw new IllegalArgumentException( "Data for a metric of the dimension table requested. Please use the fact table related metric instead: " + typeSpecDef );
			}
			// Dimension keys are identified through the meta-info service by metric ID.
			if ( Activator.getMetaInfoService().isDimensionKey( def.getMetricId() ) ) { // dimensional key metric
				throw new IllegalArgumentException( "Data for for a dimension key  metric requested: " + typeSpecDef );
			}
		}
	}
	
	public MetricFilter getFilter() {
		return filter;
	}

	public TimeDefinition getTimeDefinition() {
		return time;
	}
}
