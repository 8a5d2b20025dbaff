package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

/**
 * This class is a container for information about the metrics provided via 
 * {@link com.ibm.datatools.perf.repository.api.access.metrics.aggregation.IMetricAggregationOperator#addMetric(IMetric, OperatorInfo)}.
 *
 */
public class OperatorInfo {

	private static final String COPYRIGHT = 
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-Y94\n " + //$NON-NLS-1$
	"Copyright Example Vendor 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	"Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Stays null until setBucketID is called; nothing in this class enforces that it is set.
	 */
	private String bucketID = null;
	/**
	 * Defaults to zero when setTimeInfo is never called, so a zero value cannot be told apart from
	 * an unset time.
	 */
	private long timeInfo = 0L;
	
	/**
	 * This value must be set via {@link #setBucketID(String)} and identifies the BucketBase,
	 * the metric belongs to.
	 * 
	 * @return the ID of the bucketBase, the metric, related to this OperatorInfo belong.
	 */
	public String getBucketID() {
		return bucketID;
	}
	/**
	 * The ID of the bucketBase, the metric, related to this OperatorInfo belong.
	 * 
	 * @param bucketID bucketBase
	 */
	public void setBucketID(String bucketID) {
		this.bucketID = bucketID;
	}
	
	/**
	 * This value can be set via {@link #setTimeInfo(long)} and identifies the time for
	 * this metric. Using this value, multiple metrics may be added to an aggregation based 
	 * on time.
	 * 
	 * @return a time value of the metric, related to this OperatorInfo
	 */
	public long getTimeInfo() {
		return timeInfo;
	}
	/**
	 * Set the time which is related to the metric(s), referred by this OperatorInfo.
	 * 
	 * @param timeInfo Time
	 */
	public void setTimeInfo(long timeInfo) {
		this.timeInfo = timeInfo;
	}
}
