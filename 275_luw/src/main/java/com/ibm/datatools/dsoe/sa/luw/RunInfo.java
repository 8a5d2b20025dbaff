package com.ibm.datatools.dsoe.sa.luw;

/**
 * Settings of a statistics analysis run: the auto statistics information and which checks are
 * enabled.
 * 
 *
 */
public interface RunInfo {

	/**
	 * Gets the auto statistics information as string.
	 * 
	 * @return the auto statistics information.
	 */
	public String getAutoStats();

	/**
	 * Return true if the volatile table check is enabled.<br>
	 * Return false if it is disabled.
	 * 
	 * @return true if the volatile table check is enabled.<br>
	 *         false if it is disabled.
	 */
	public boolean isVolatileTableCheckEnabled();

	/**
	 * Return true if the xml statistics check is enabled.<br>
	 * Return false otherwise.
	 * 
	 * @return true if the xml statistics check is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isXMLCheckEnabled();

	/**
	 * Return true if the new column group check is enabled.<br>
	 * return false otherwise.
	 * 
	 * @return true if the new column group check is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isNewColumnGroupCheckEnabled();

	/**
	 * Return true if check for inconsistent column and column group statistics is enabled.<br>
	 * return false otherwise.
	 * 
	 * @return true if check for inconsistent column and column group statistics is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isInconsistentCheckEnabled();

	/**
	 * Return true if sampled detailed index statistics check is enabled.<br>
	 * return false otherwise.
	 * 
	 * @return true if sampled detailed index statistics check is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isSampledDetailedIndexCheckEnabled();

	/**
	 * Return true if statistics views check is enabled.<br>
	 * return false otherwise.
	 * 
	 * @return true if statistics views check is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isStatsViewCheckEnabled();

	/**
	 * Return true if Old statistics check is enabled.<br>
	 * return false otherwise.
	 * 
	 * @return true if Old statistics check is enabled.<br>
	 *         false otherwise.
	 */
	public boolean isObsoleteStatsCheckEnabled();

}
