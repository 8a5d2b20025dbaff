package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents a profile for specifying Rogue SQL data collection.
 * 
 */
public interface IInflightRogueSQLProfile extends IBaseMonitoringProfile {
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
	 * Get Inflight Rogue SQL snapshot sampling interval in minutes.
	 * 
	 * @return Inflight Rogue SQL snapshot sampling interval in minutes
	 */
	public int getSnapshotSamplingIntervalInMinutes();
	
	/**
	 * Enables/Disables the collection of detailed inflight data.
	 * 
	 * @param collectActiveSQL - Whether or not the collection of detailed
	 * inflight data should be done.
	 */
	public void setCollectActiveSQL(final boolean collectActiveSQL); 	
	
	/**
	 * Indicates that detailed inflight data is being collected.
	 * 
	 * @return collectActiveSQL - Whether or not the collection of detailed
	 * inflight data is being done.
	 */
	public boolean isCollectActiveSQL();	
	
	/**
	 * Enables/Disables the collection of summary inflight data.
	 * 
	 * @param collectSummarySQL - Whether or not the collection of summary
	 * inflight data should be done.
	 */
	public void setCollectSummarySQL(final boolean collectSummarySQL);	
	
	/**
	 * Indicates that summary data is being collected.
	 * 
	 * @return collectSummarySQL - Whether or not the collection of summary
	 * inflight data is being done.
	 */
	public boolean isCollectSummarySQL();	
}
