package com.ibm.datatools.dsoe.ui.project.model;

/**
 * A group node is an implementation of INode. It represents a node with project node or statement
 * node as its parent and query nodes as its subnodes. It corresponds to group node in Project
 * Explorer.
 * 
 * 
 */
public interface IWorkloadGroup extends IGroup, IPreferenceProvider {

	/**
	 * Add a new workload under current model.
	 * 
	 * @param oqwPath
	 * @return the newly added node.
	 */
	public IWorkload addWorkload(String oqwPath);

	/**
	 * Removed a workload from current model.
	 * 
	 * @param oqwPath
	 * @return true if the workload has been successfully removed from current object.
	 */
	public boolean removeWorkload(String oqwPath);

	/**
	 * Looks up a workload by the same oqwPath that was used to add or remove it.
	 */
	public IWorkload getWorkload(String oqwPath);

}
