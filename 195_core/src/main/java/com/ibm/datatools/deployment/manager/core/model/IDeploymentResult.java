package com.ibm.datatools.deployment.manager.core.model;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IDeploymentResult extends EObject {
	
	
	/**
	 *  capture the name of group being snapshotted.  
	 */
	public String getGroupName();
	
	
	/**
	 *  capture the name of group being snapshotted.  
	 */
	public void setGroupName(String name);
	
	
	public Date getTimestamp();
	
	public void setTimestamp(Date date);
	
	public String getOutput();
	
	public void setOutput(String output);
	
	/**
	 * This attribute is used to capture snapshot of a profile at a deployment
	 * level
	 */
	public EList<IProfileDeploymentResult> getProfileResults();

	/**
	 * Profile results are unsettable: after unset, isSetProfileResults returns false, which
	 * separates a list never set from one that is merely empty.
	 */
	public void unsetProfileResults();

	public boolean isSetProfileResults();
	
	int getStatus();

	void setStatus(int value);


	/**
	 * This attribute is used to capture snapshots of the artifacts at a
	 * deployment level
	 */
	public EList<IDeployArtifact> getArtifactSnapshots();

}
