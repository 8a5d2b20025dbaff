package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.E2EMetricRecordType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Iterator;
import java.util.Locale;

public class E2EMetricRecord extends AbstractMetricRecord implements IE2EMetricRecord {
	private static final String COPYRIGHT = 
"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
"5724-Y94\n " + //$NON-NLS-1$
"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
"Example Vendor."; //$NON-NLS-1$

	private static final String LEFT_PARENTHESIS = "<"; //$NON-NLS-1$
	private static final String RIGHT_PARENTHESIS = ">"; //$NON-NLS-1$
	private static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
	private static final String SLASH = "/"; //$NON-NLS-1$
	private static final String SPACE = " "; //$NON-NLS-1$
	
	private E2EMetricRecordType recordType = null;
	private IWorkloadDefinition workloadDefinition = null;
	private TimeDefinition dataTimeDefinition = null;
	
	/**
	 * Constructor.
	 * 
	 * @param databaseId database ID
	 * @param partition information regarding a partition
	 * @param sequenceNumber sequence number
	 * @param aggregationLevel aggregation level
	 * @param metricRecordType end to end metric record type
	 * @param workload workload
	 * @param dataTimeDefinition time frame of the data
	 */
	public E2EMetricRecord(Integer databaseId, IPartition partition, int sequenceNumber, 
			AggregationLevel aggregationLevel, E2EMetricRecordType metricRecordType, IWorkloadDefinition workload, TimeDefinition dataTimeDefinition) {
		super(databaseId, partition, sequenceNumber, aggregationLevel);
		recordType = metricRecordType;
		workloadDefinition = workload;
		this.dataTimeDefinition = dataTimeDefinition;
	}

	/**
	 * Returns the type of the end to end metric node.
	 * @return Returns the type of the node.
	 */
	public E2EMetricRecordType getRecordType() {
		return recordType;
	}
	
	/**
	 * Returns the workload definition to which this metric record belongs to
	 * @return Returns the workload definition, or null if none was set.
	 */
	public IWorkloadDefinition getWorkloadDefinition() {
		return workloadDefinition;
	}
	
	@Override
	public int hashCode() {
		// Only the workload hash modulo 10 and the level index are used, so many unequal records
		// share a hash. Equal records print the same text, so they produce the same hash only when
		// their workload and level also match.
		return (workloadDefinition == null ? 0 : workloadDefinition.hashCode() % 10)
				+ (getAggregationLevel() == null ? 0 : getAggregationLevel().getLevelIndex());
	}

	@Override
	public boolean equals(Object other) {
		boolean result = false;
		if (other instanceof E2EMetricRecord) {
			// Equality compares the full printed text, including metrics and partition, so records
			// that print the same are equal even if their data differs in ways toString does not
			// show.
			result = this.toString().equals(other.toString());
		}
		return result;
	}

	/**
	 * Provides a formatted description of the metric record.
	 */
	public String toString() {
		return toStringWithLead(new String(), false);
	}
	
	public String toStringWithTimeInformation() {
		return toStringWithLead(new String(), true);
	}

	/**
	 * Provides a formatted description of the metric record.
	 * 
	 * @param leadString This string is placed in front of every output node.
	 * @param printTimeInformation whether the metrics are printed with their time information
	 * @return Returns the String representation
	 */
	public String toStringWithLead(String leadString, boolean printTimeInformation) {
		StringBuffer sb = new StringBuffer();
		
		sb.append(leadString);
		sb.append(NEW_LINE);
		
		// recordType must not be null here, because getIndentingString calls equals on it.
		sb.append(getIndentingString(recordType)); 
		sb.append("Record type: "); //$NON-NLS-1$
		sb.append(LEFT_PARENTHESIS).append(getRecordType()).append(RIGHT_PARENTHESIS);
	
		if (getPartition() != null) {
			sb.append(SPACE).append(SLASH).append(SPACE);
			sb.append("Partition: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getPartition()).append(RIGHT_PARENTHESIS);
		}

		if (getDatabaseId() != null) {
			sb.append(SPACE).append(SLASH).append(SPACE);
			sb.append("Database ID: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getDatabaseId()).append(RIGHT_PARENTHESIS);
		}
		
		sb.append(SPACE).append(SLASH).append(SPACE);		
		sb.append("Sequence number: "); //$NON-NLS-1$
		sb.append(LEFT_PARENTHESIS).append(getSortOrderSequenceNumber()).append(RIGHT_PARENTHESIS);
		
		if (getWorkloadDefinition() != null) {
			sb.append(SPACE).append(SLASH).append(SPACE);		
			sb.append("Workload definition name: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getWorkloadDefinition().getName(Locale.getDefault())).append(RIGHT_PARENTHESIS);
			sb.append(" Workload definition id: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getWorkloadDefinition().getID()).append(RIGHT_PARENTHESIS);			
		}
		
		if (getAggregationLevel() != null) {
			sb.append(SPACE).append(SLASH).append(SPACE);
			sb.append("Aggregation level: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getAggregationLevel()).append(RIGHT_PARENTHESIS);
		}
		
		if (getDataTimeDefinition() != null) {
			sb.append(SPACE).append(SLASH).append(SPACE);
			sb.append("Data time frame: "); //$NON-NLS-1$
			sb.append(LEFT_PARENTHESIS).append(getDataTimeDefinition()).append(RIGHT_PARENTHESIS);
		}
		
		sb.append(NEW_LINE);
		sb.append(getIndentingString(recordType)); 		
		sb.append(leadString);
		sb.append(" -- ").append(nonKeyMetricsToString(this, printTimeInformation)); //$NON-NLS-1$
		
		sb.append(NEW_LINE);
		return sb.toString();
	}
	
	/**
	 * Indentation grows by three spaces for each tree depth: root 0, database 3, group 6, cluster
	 * 9, cluster metric nodes 12. Unknown types get the root indentation.
	 */
	private String getIndentingString(E2EMetricRecordType type) {
		String rootNodeIndenting = ""; //$NON-NLS-1$
		String databaseNodeIndenting = "   "; //$NON-NLS-1$
		String wcgNodeIndenting = "      "; //$NON-NLS-1$
		String wcNodeIndenting = "         "; //$NON-NLS-1$
		String wcTopNodeIndenting = "            "; //$NON-NLS-1$
		
		if (type.equals(E2EMetricRecordType.E2EROOT)) {
			return rootNodeIndenting;
		} else if (type.equals(E2EMetricRecordType.E2EDATABASE)) {
			return databaseNodeIndenting;
		} else if (type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUP)) {
			return wcgNodeIndenting;
		} else if (type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPCLIENTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPPARTITIONMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPSTMTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPCLIENTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPPARTITIONMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTER)){
			return wcNodeIndenting;
		} else if (type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERCLIENTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERPARTITIONMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERSTMTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERTOPCLIENTMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERTOPPARTITIONMETRICS) ||
				type.equals(E2EMetricRecordType.E2EWORKLOADCLUSTERTOPSTMTMETRICS)) {
			return wcTopNodeIndenting;
		}
		return rootNodeIndenting;
	}

	/**
	 * Sets the type of the end to end metric node.
	 * @param metricRecordType Sets the type of this node.
	 */
	public void setRecordType(E2EMetricRecordType metricRecordType) {
		recordType = metricRecordType;
	}
	
	/**
	 * Overrides the base format by printing only metric ids and values, without aggregation
	 * function names.
	 */
	protected String nonKeyMetricsToString(IMetricRecord node, boolean printTimeInformation) {
		StringBuffer ret = new StringBuffer();

		Iterator<IMetricDefinition> keyDefIterator;
		keyDefIterator = node.getNonKeyMetricDefinitionIterator();
	
		ret.append("Metrics : [ "); //$NON-NLS-1$

		boolean first = true;
		while (keyDefIterator.hasNext()) {
			IMetricDefinition def = keyDefIterator.next();
			if (!first) ret.append(" , ");  //$NON-NLS-1$

			ret.append(def.getMetricId());
			ret.append('=');
			
			if (printTimeInformation) {
				// A definition with no metric would throw NullPointerException here; definitions
				// from the non-key iterator always have an entry in the non-key map.
				ret.append(node.getMetric(def).toStringWithTimeInformation());
			} else {
				ret.append(node.getMetric(def).toString());
			}
			first = false;
		}

		ret.append(" ]"); //$NON-NLS-1$
		return ret.toString();
	}
	
	/**
	 * Return the <code>TimeDefinition</code> for this record 
	 * 
	 * @return <code>TimeDefinition</code>
	 */
	public TimeDefinition getDataTimeDefinition() {
		return dataTimeDefinition;
	}
}
