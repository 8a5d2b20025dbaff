package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

/**
 * This class represents a DeploymentGroup node in the DeploymentResultsView. An instance of
 * this class does not contain any information but its parent, the 
 * {@link IDeploymentGroup}, which is used by the content provider and 
 * label provider to populate the tree. 
 *
 */
public class DeploymentResultsGroupNode 
{	
	/**
	 * The group this node stands for; the node holds no other state, so two nodes for one group
	 * carry the same data.
	 */
	protected IDeploymentGroup group;
	
	/**
	 * Constructor.
	 * 
	 * @param group
	 * 		the DeploymentGroup that this node represents
	 */
	public DeploymentResultsGroupNode(IDeploymentGroup group)
	{
		this.group = group;
	}
	
	/**
	 * Returns the IDeploymentGroup for this node
	 * 
	 * @return
	 * 		the IDeploymentGroup for this node
	 */
	public IDeploymentGroup getDeploymentGroup()
	{
		// Returns the group passed to the constructor, unchanged.
		return this.group;
	}
}
