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
}
