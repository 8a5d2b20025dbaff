package com.ibm.datatools.dsoe.ui.project.model;

/**
 * The project node is the last node in file system. It is used to read and write properties from
 * the property cache or properties file on the disk.
 * 
 * 
 */
public interface IWorkload extends INode, IPreferenceProvider {

	/**
	 * Get the parent node of current model.
	 * 
	 * @return the parent node of current model.
	 */
	public IWorkloadGroup getParent();

	/**
	 * Returns the project that owns this workload.
	 */
	public IProjectModel getProjectModel();

	public void reload();

	public boolean isActive();

	public void save();

	public String getSubsystemName();

	public String getWorkloadName();

	public void setWorkloadName(String workloadName);

	public void setSubsystemName(String subsystemName);

	/**
	 * The times of the advisors' last results kept for this workload (Timestamp.toString form, "" when
	 * none), so a workload reopened from the project shows them again in the review.
	 */
	public void setWsaTimestamp(java.sql.Timestamp ts);

	public String getWsaTimestamp();

	public void setWqaTimestamp(java.sql.Timestamp ts);

	public String getWqaTimestamp();

	public void setWiaTimestamp(java.sql.Timestamp ts);

	public String getWiaTimestamp();

	public void setWtciTimestamp(java.sql.Timestamp ts);

	public String getWtciTimestamp();

	public void setWaqtTimestamp(java.sql.Timestamp ts);

	public String getWaqtTimestamp();

	public void setWdaTimestamp(java.sql.Timestamp ts);

	public String getWdaTimestamp();

	public void setWtsaTimestamp(java.sql.Timestamp ts);

	public String getWtsaTimestamp();

	public void setWtctoTimestamp(java.sql.Timestamp ts);

	public String getWtctoTimestamp();

	public void setWtaaTimestamp(java.sql.Timestamp ts);

	public String getWtaaTimestamp();

	public void setWtctaTimestamp(java.sql.Timestamp ts);

	public String getWtctaTimestamp();
}
