package com.ibm.datatools.deployment.manager.core.model;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This interface is used to capture deployment details at a profile level.
 * 
 * 
 */
public interface IProfileDeploymentResult extends EObject {
	
	

	/**
	 * this attribute represents a snapshot of the profile being processed, as
	 * it existed at the time of processing.
	 */
	public IServerProfile getProfileSnapshot();

	/**
	 * this attribute represents a snapshot of the profile being processed, as
	 * it existed at the time of processing.
	 */
	public void setProfileSnapshot(IServerProfile value);

	/**
	 * Status, output and artifact results are feature ids 0, 1 and 2. The profile snapshot, a
	 * containment reference, is id 3 even though its accessors come first.
	 */
	int getStatus();

	void setStatus(int value);

	/**
	 * this attribute captures a detailed output from running the group against
	 * the target profile
	 */
	String getOutput();

	/**
	 * this attribute captures a detailed output from running the group against
	 * the target profile
	 */
	void setOutput(String value);

	/**
	 * This attribute is used to capture details about the artifact at result
	 * level
	 */
	public EList<IArtifactDeploymentResult> getArtifactResults();


}
