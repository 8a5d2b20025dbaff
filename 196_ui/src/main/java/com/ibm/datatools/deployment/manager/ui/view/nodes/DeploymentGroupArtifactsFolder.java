package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

/**
 * This class represents the <b>Artifacts</b> folder in the <b>Deployment Manager View</b>.
 * An instance of this class does not contain any information but its parent, the 
 * {@link IDeploymentGroup}. This instance should be used by content providers and label providers 
 * to populate the tree in the <b>Deployment Manager View</b>. 
 * 
 *
 */
public class DeploymentGroupArtifactsFolder 
{	
	protected IDeploymentGroup group;
	
	/**
	 * Constructor.
	 * 
	 * @param group
	 * 		the deployment group this folder belongs to
	 */
	public DeploymentGroupArtifactsFolder(IDeploymentGroup group)
	{
		this.group = group;
	}
	
	/**
	 * Returns the group given at construction, never another one; it may be null if the
	 * constructor was given null.
	 */
	public IDeploymentGroup getDeploymentGroup()
	{
		return this.group;
	}
}
