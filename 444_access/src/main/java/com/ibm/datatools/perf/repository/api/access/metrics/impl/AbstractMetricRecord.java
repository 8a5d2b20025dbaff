package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Basic implementation of the {@link IMetricRecord}.
 */
public abstract class AbstractMetricRecord implements IMetricRecord
{
	private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
"5724-Y94\n " + //$NON-NLS-1$
"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
"Example Vendor."; //$NON-NLS-1$

	
	/**
	 * A definition is stored in this map or in the non-key map depending on isKeyMetric for the
	 * record's monitoring type.
	 */
	private Map<IMetricDefinition,IMetric> keyMetricMap = new HashMap<IMetricDefinition,IMetric>();
	private Map<IMetricDefinition,IMetric> nonKeyMetricMap = new HashMap<IMetricDefinition,IMetric>();
	private Integer databaseId = null;
	private IPartition partition = null;
	private int sequenceNumber;
	private InflightMonitoringType monitoringType = null;
	/**
	 * Stays null when the three-argument constructor is used.
	 */
	private AggregationLevel aggregationLevel = null; 

	/**
	 * Constructor
	 * 
	 * @param databaseId Id of the database
	 * @param partition a partition id or null if no partition information exists
	 * @param sequenceNumber sequence number
	 */
	public AbstractMetricRecord(Integer databaseId, IPartition partition, int sequenceNumber) {
		this(databaseId, partition, sequenceNumber, null);
	}

	/**
	 * Constructor
	 * 
	 * @param databaseId Id of the database
	 * @param partition a partition id or null if no partition information exists
	 * @param sequenceNumber sequence number 
	 * @param aggregationLevel the aggregation level will have this node in the summary metric tree 
	 */
	public AbstractMetricRecord(Integer databaseId, IPartition partition, int sequenceNumber, AggregationLevel aggregationLevel) {
		this.databaseId = databaseId;
		this.partition = partition;
		this.sequenceNumber = sequenceNumber;
		this.aggregationLevel = aggregationLevel;
	}

	/**
	 * {@inheritDoc}
	 */
	public AggregationLevel getAggregationLevel() {
		return this.aggregationLevel;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final IMetric getKeyMetric(IMetricDefinition def)
	{
		return (IMetric) keyMetricMap.get(def);
	}

	/**
	 * {@inheritDoc}
	 */
	public final Iterator<IMetricDefinition> getKeyMetricDefinitionIterator()
	{
		return keyMetricMap.keySet().iterator();
	}

	/**
	 * {@inheritDoc}
	 */
	public final Map<IMetricDefinition, IMetric> getKeyMetricMap()
	{
		// Returns the live map, so changes made by callers alter this record directly.
		return keyMetricMap;
	}

	/**
	 * {@inheritDoc}
	 */	
	public IMetric[] getKeyMetrics() {
		IMetric[] keyMetrics = new IMetric[keyMetricMap.size()];
		return keyMetricMap.values().toArray(keyMetrics);
	}

	/**
	 * {@inheritDoc}
	 */
	public final IMetric getMetric(IMetricDefinition def)
	{
		// Non-key metrics are looked up first, so if the same definition were in both maps the
		// non-key value would win.
		IMetric m = (IMetric) nonKeyMetricMap.get(def);
		if (null == m)
		{
			m = (IMetric) keyMetricMap.get(def);
		}
		return m;
	}

	/**
	 * {@inheritDoc}
	 */
	public final Iterator<IMetricDefinition> getMetricDefinitionIterator()
	{
		// The set removes a definition that appears in both maps, so each definition is returned
		// only once.
		Set<IMetricDefinition> allMDefs = new HashSet<IMetricDefinition>();

		allMDefs.addAll(nonKeyMetricMap.keySet());
		allMDefs.addAll(keyMetricMap.keySet());

		return allMDefs.iterator();
	}

	/**
	 * {@inheritDoc}
	 */
	public IMetricDefinition[] getMetricDefinitions()
	{
		// Holds both non-key and key definitions, each definition only once.
		Set<IMetricDefinition> allMDefs = new HashSet<IMetricDefinition>();
		allMDefs.addAll(nonKeyMetricMap.keySet());
		allMDefs.addAll(keyMetricMap.keySet());
		IMetricDefinition[] metricDefs = new IMetricDefinition[allMDefs.size()];
		return allMDefs.toArray(metricDefs);
	}

	/**
	 * {@inheritDoc}
	 */
	public IMetric[] getMetrics()
	{
		// Because this is a set, equal metric values from different definitions count once, and
		// the result can be shorter than the number of definitions.
		Set<IMetric> allMDefs = new HashSet<IMetric>();

		allMDefs.addAll(nonKeyMetricMap.values());
		allMDefs.addAll(keyMetricMap.values());

		IMetric[] allMetrics = new IMetric[allMDefs.size()];
		return allMDefs.toArray(allMetrics);
	}

	/**
	 * {@inheritDoc}
	 */
	public final Iterator<IMetricDefinition> getNonKeyMetricDefinitionIterator()
	{
		return nonKeyMetricMap.keySet().iterator();
	}

	/**
	 * {@inheritDoc}
	 */
	public IMetric[] getNonKeyMetrics()
	{
		IMetric[] metrics = new IMetric[nonKeyMetricMap.size()];
		return nonKeyMetricMap.values().toArray(metrics);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IMetricDefinition[] getKeyMetricDefinitions() {
		IMetricDefinition[] keyMetricDefs = new IMetricDefinition[keyMetricMap.size()];
		return keyMetricMap.keySet().toArray(keyMetricDefs);
	}

	/**
	 * {@inheritDoc}
	 */
	public IMetricDefinition[] getNonKeyMetricDefinitions() {
		IMetricDefinition[] metricDefs = new IMetricDefinition[nonKeyMetricMap.size()];
		return nonKeyMetricMap.keySet().toArray(metricDefs);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IPartition getPartition() {
		return partition;
	}

	/**
	 * {@inheritDoc}
	 */
	public Integer getDatabaseId() {
		return databaseId;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getSortOrderSequenceNumber() {
		return sequenceNumber;
	}

	/** 
	 * Add the specified metric to the record. The specified metric is associated with its metric definition.
	 * This implementation of <code>addMetric</code> set the <code>InflightMonitoringType</code> always 
	 * to <code>InflightMonitoringType.SNAPSHOT_API_BASED</code>.
	 * <p>
	 * {@link IMetricRecord} has key/non-key metric definitions. In opposite to other metrics,
	 * key metrics allow to identify multiple records of the same aggregation level for the same 
	 * or multiple databases or partitions.
	 * </p>
	 * 
	 * @param def metric definition
	 * @param metric associated value
	 * @throws IllegalArgumentException if the <code>InflightMonitoringType</code> of the metric
	 * 		is different to a previous added metric (see {@link #addMetric(IMetricDefinition, IMetric, InflightMonitoringType)}).
	 * 
	 * @see #addMetric(IMetricDefinition, IMetric, InflightMonitoringType)
	 */
	public void addMetric(IMetricDefinition def, IMetric metric) {
		// default set to SNAPSHOT API
		addMetric(def, metric, InflightMonitoringType.SNAPSHOT_API_BASED);
	}

	/** 
	 * Add the specified metric to the record. The specified metric is associated with its metric definition.
	 * This implementation of <code>addMetric</code> set the <code>InflightMonitoringType</code> according to the 
	 * type specified in <code>def</code>.
	 * <p>
	 * {@link IMetricRecord} has key/non-key metric definitions. In opposite to other metrics,
	 * key metrics allow to identify multiple records of the same aggregation level for the same 
	 * or multiple databases or partitions.
	 * </p>
	 * 
	 * @param def metric definition with monitoring type
	 * @param metric associated value
	 * @throws IllegalArgumentException if the <code>InflightMonitoringType</code> of the metric
	 * 		is different to a previous added metric (see {@link #addMetric(IMetricDefinition, IMetric, InflightMonitoringType)}).
	 */
	public void addMetric(IMetricDefinitionForMonitoringType def, IMetric metric) {
		IMetricDefinition metricDef = def.getMonitoringTypeIndependentMetricDefinition();
		InflightMonitoringType monType = def.getMonitoringType();		

		addMetric(metricDef, metric, monType);
	}
		
	/** 
	 * Add the specified metric to the record. The specified metric is associated with its metric definition.
	 * <p>
	 * {@link IMetricRecord} has key/non-key metric definitions. In opposite to other metrics,
	 * key metrics allow to identify multiple records of the same aggregation level for the same 
	 * or multiple databases or partitions.
	 * </p>
	 * 
	 * @param metricDef metric definition 
	 * @param metric associated value
	 * @param monType <code>InflightMonitoringType</code> for DB2 metric
	 * @throws IllegalArgumentException if the <code>InflightMonitoringType</code> of the metric
	 * 		is different to a previous added metric.
	 */	
	public void addMetric(IMetricDefinition metricDef, IMetric metric, InflightMonitoringType monType) {
		
		// The first metric added fixes the monitoring type for the whole record; every later
		// metric must use the same type, checked by reference.
		if (null != monitoringType)
		{
			if (!(monitoringType == monType))
			{
				throw new IllegalArgumentException("Unable to add metric " + metricDef.toString()  //$NON-NLS-1$
						+ " with MonitoringType " + monType //$NON-NLS-1$
						+ " to a MetricRecord holding metrics of MonitoringType " + monitoringType); //$NON-NLS-1$
			}
		} else{
			// A null monType on the first add leaves the type unset, so the next add can still fix
			// it.
			monitoringType = monType;
		}

		if (metricDef.isKeyMetric(monType))
		{
			// A later put with the same definition replaces the earlier metric.
			keyMetricMap.put(metricDef, metric);
		}
		else
		{
			nonKeyMetricMap.put(metricDef, metric);
		}
	}
	
	/**
	 * Provides a formatted description of the KEY metrics 
	 */
	protected String keyMetricsToString(IMetricRecord node, boolean printTimeInformation) {
		return metricsToString(node, true, printTimeInformation);
	}

	/**
	 * Provides a formatted description of the NON KEY metrics 
	 */
	protected String nonKeyMetricsToString(IMetricRecord node, boolean printTimeInformation) {
		return metricsToString(node, false, printTimeInformation);
	}

	private String metricsToString(IMetricRecord node, boolean keyMetrics, boolean printTimeInformation) {
		StringBuffer ret = new StringBuffer();
		// take the monitoring type of the record
		InflightMonitoringType monType = ((AbstractMetricRecord) node).getMonitoringType();

		Iterator<IMetricDefinition> keyDefIterator;
		if (keyMetrics) {
			ret.append("Keys    : [ "); //$NON-NLS-1$
			keyDefIterator = node.getKeyMetricDefinitionIterator();
		} else {
			ret.append("Metrics : [ "); //$NON-NLS-1$
			keyDefIterator = node.getNonKeyMetricDefinitionIterator();
		}

		boolean first = true;
		while (keyDefIterator.hasNext()) {
			IMetricDefinition def = keyDefIterator.next();
			if (!first) ret.append(" , ");  //$NON-NLS-1$

			// metric form: "<Aggregation function with T,H,P >_<optional AT>_<metricID>=<value>"
			MetricAggregationFunction aggregationFunction = def.getAggregationDefinition(monType).getTimeAggregationFunction();
			ret.append(aggregationFunction.getShortName());

			aggregationFunction =  def.getAggregationDefinition(monType).getDatabaseHierarchyAggregationFunction();
			ret.append(aggregationFunction.getShortName());

			aggregationFunction =  def.getAggregationDefinition(monType).getDBPartitionAggregationFunction();
			ret.append(aggregationFunction.getShortName());

			MetricAggregationTimeRestriction aggregationTimeRestr = def.getAggregationDefinition(monType).getAggregationTimeRestriction();
			// The default TIMEFRAME restriction is left out to keep the common case short.
			if (!aggregationTimeRestr.equals(MetricAggregationTimeRestriction.TIMEFRAME)) {
				ret.append('_').append(aggregationTimeRestr);
			}

			ret.append('_').append(def.getMetricId());
			ret.append('=');

			IMetric metric = node.getMetric(def);

			// long values of single metrics are truncated to 200 characters
			String metricString = new String();
			if (printTimeInformation) {
				metricString = metric.toStringWithTimeInformation();
			} else {
				metricString = metric.toString();
			}

			// Only single metrics are cut; series are always printed in full. A 250 character
			// value prints its first 200 characters followed by "...(len:250) ".
			if ((!metric.isSeries()) && (metricString.length() > 200)) {
				metricString = metricString.substring(0,200) + "...(len:" + metricString.length() + ") "; //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret.append(metricString);

			first = false;
		}
		ret.append(" ]"); //$NON-NLS-1$
		return ret.toString();
	}

	/**
	 * Linear scan with equals; it consumes the iterator passed in.
	 */
	private boolean containsMetricDefinition(IMetricDefinition def, Iterator it) {
		while (it.hasNext()){
			IMetricDefinition curMetricDef = (IMetricDefinition)it.next();
			if (def.equals(curMetricDef)) {
				return true;
			}
		}
		return false;
	}

	protected boolean containsMetricDefinition(IMetricDefinition def) {
		if(containsMetricDefinition(def, getKeyMetricDefinitionIterator())) {
			return true;
		} else if (containsMetricDefinition(def, getNonKeyMetricDefinitionIterator())) {
			return true;
		} else {
			return false;
		}
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public void setPartition(IPartition partition) {
		this.partition = partition;
	}

	public InflightMonitoringType getMonitoringType() {
		return monitoringType;
	}
}
