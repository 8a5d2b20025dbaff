package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents a profile for specifying Dynamic SQL data collection.
 * 
 */
public interface IDynamicSQLProfile extends IBaseMonitoringProfile {
	/**
	 * Sets the downshift factor used with snapshot sampling controls.
	 * 
	 * @param factor
	 *            - the downshift factor
	 */
	public void setSnapshotSamplingDownshiftFactor(final int factor);

	/**
	 * Gets the downshift factor used with snapshot sampling controls.
	 * 
	 * @return the downshift factor
	 */
	public int getSnapshotSamplingDownshiftFactor();

	/**
	 * Gets dynamic SQL snapshot sampling interval in minutes.
	 * 
	 * @return Dynamic SQL snapshot sampling interval in minutes
	 */
	public int getSnapshotSamplingIntervalInMinutes();
}
