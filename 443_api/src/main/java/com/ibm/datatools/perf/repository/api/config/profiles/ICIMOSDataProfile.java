package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents OS configuration profile used to configure OS data collection
 * functions.
 * 
 */
public interface ICIMOSDataProfile extends IBaseMonitoringProfile {
	/**
	 * Set OS statistics snapshot sampling downshift factor.
	 * 
	 * @param factor
	 *            - OS statistics snapshot sampling downshift factor
	 */
	public void setOSStatisticsSnapshotSamplingDownshiftFactor(final int factor);

	/**
	 * Get OS statistics snapshot sampling downshift factor.
	 * 
	 * @return OS statistics snapshot sampling downshift factor
	 */
	public int getOSStatisticsSnapshotSamplingDownshiftFactor();

	/**
	 * Get OS statistics snapshot sampling interval in minutes.
	 * 
	 * @return OS statistics snapshot sampling interval in minutes
	 */
	public int getOSStatisticsSnapshotSamplingIntervalInMinutes();

	/**
	 * Set OS information snapshot sampling downshift factor.
	 * 
	 * @param factor
	 *            - OS information snapshot sampling downshift factor
	 */
	public void setOSInformationSnapshotSamplingDownshiftFactor(final int factor);

	/**
	 * Get OS information snapshot sampling downshift factor.
	 * 
	 * @return OS information snapshot sampling downshift factor
	 */
	public int getOSInformationSnapshotSamplingDownshiftFactor();

	/**
	 * Get OS information snapshot sampling interval in minutes.
	 * 
	 * @return OS information snapshot sampling interval in minutes
	 */
	public int getOSInformationSnapshotSamplingIntervalInMinutes();
	
	/**
	 * Set the port of the CIMOM.
	 * 
	 * @param port
	 *            - port of the CIMOM
	 */
	public void setCIMOMPort(final int port);

	/**
	 * Get the port of the CIMOM.
	 * 
	 * @return CIMOM port
	 */
	public int getCIMOMPort();

	/**
	 * Set whether or not to collect process CIM information.
	 *   
	 * @param collect
	 *            - whether to collect process CIM information
	 */
	public void setCollectProcessCIMInformation(final boolean collect);

	/**
	 * Get whether or not to collect process CIM information.
	 * 
	 * @return true if CIM information is to be collected, false otherwise
	 */
	public boolean getCollectProcessCIMInformation();	
}
