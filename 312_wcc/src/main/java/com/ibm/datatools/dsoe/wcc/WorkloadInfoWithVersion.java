package com.ibm.datatools.dsoe.wcc;

/**
 * Workload information that carries a content version.
 */
public interface WorkloadInfoWithVersion extends WorkloadInfo
{

	/**
	 * Set the content version.
	 * @param version int
	 * @return void
	 */
	public void setVersion(int version);
	
	/**
	 * Returns the value last passed to setVersion.
	 */
	public int getVersion();
	
}
