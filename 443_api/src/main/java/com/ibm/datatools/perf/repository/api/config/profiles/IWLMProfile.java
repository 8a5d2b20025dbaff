package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Represents a WLM monitoring profile.
 * 
 */
public interface IWLMProfile extends IBaseMonitoringProfile {
	/**
	 * Sets evmon tablespace.
	 * 
	 * @param evmonTablespace
	 *            - evmon tablespace
	 */
	public void setEvmonTablespace(final String evmonTablespace);

	/**
	 * Get evmon tablespace.
	 * 
	 * @return Evmon tablespace
	 */
	public String getEvmonTablespace();

	/**
	 * Set evmon pctdeactivate.
	 * 
	 * @param pctDeactivate
	 */
	public void setEvmonPctDeactivate(final Integer pctDeactivate);

	/**
	 * Get evmon pctdeactivate.
	 * 
	 * @return Evmon pctdeactivate
	 */
	public Integer getEvmonPctDeactivate();

	/**
	 * Set WLM statistics snapshot sampling downshift factor.
	 * 
	 * @param factor
	 *            - WLM statistics snapshot sampling downshift factor
	 */
	public void setWLMStatisticsSnapshotSamplingDownshiftFactor(final int factor);

	/**
	 * Get WLM statistics snapshot sampling downshift factor.
	 * 
	 * @return WLM statistics snapshot sampling downshift factor
	 */
	public int getWLMStatisticsSnapshotSamplingDownshiftFactor();

	/**
	 * Get WLM statistics snapshot sampling interval in minutes.
	 * 
	 * @return WLM statistics snapshot sampling interval in minutes
	 */
	public int getWLMStatisticsSnapshotSamplingIntervalInMinutes();

	/**
	 * Set WLM definitions snapshot sampling downshift factor.
	 * 
	 * @param factor
	 *            - WLM definitions snapshot sampling downshift factor
	 */
	public void setWLMDefinitionsSnapshotSamplingDownshiftFactor(final int factor);

	/**
	 * Get WLM definitions snapshot sampling downshift factor.
	 * 
	 * @return WLM definitions snapshot sampling downshift factor
	 */
	public int getWLMDefinitionsSnapshotSamplingDownshiftFactor();

	/**
	 * Get WLM definitions snapshot sampling interval in minutes.
	 * 
	 * @return WLM definitions snapshot sampling interval in minutes
	 */
	public int getWLMDefinitionsSnapshotSamplingIntervalInMinutes();
}
