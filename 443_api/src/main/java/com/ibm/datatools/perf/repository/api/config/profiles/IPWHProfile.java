/*
 * Declares historical aggregation settings as setter and getter pairs for the aggregation period,
 * the aggregation interval, and the local and remote event monitor paths.
 */
package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents an profile for configuring the historical aggregation process.
 * 
 */
public interface IPWHProfile extends IBaseMonitoringProfile {
	public void setAggregationPeriod(final int value);

	public int getAggregationPeriod();

	public void setAggregationInterval(final int value);

	public int getAggregationInterval();

	public void setLocalEvmonPath(final String value);

	public String getLocalEvmonPath();
	
	/**
	 * The remote path is held apart from the local one, and nothing here links the two.
	 */
	public void setRemoteEvmonPath(final String value);
	
	public String getRemoteEvmonPath();

}
