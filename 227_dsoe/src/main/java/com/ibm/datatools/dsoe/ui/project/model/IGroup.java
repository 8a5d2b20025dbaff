package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;

/**
 * A group is an implementation of INode. It represents a group node with a project as its parent.
 * It corresponds to group node in Project Explorer.
 * 
 * 
 */
public interface IGroup extends INode {

	/**
	 * Get the parent object.
	 * 
	 * @return the parent object.
	 */
	public IProjectModel getParent();

	/**
	 * Get the Node Handler, the Node Handler is required to read and write files to disk.
	 * 
	 * @return the INodeHandler of this object.
	 */
	public INodeHandler getProjectHandler();

}
