package com.ibm.datatools.deployment.manager.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * This interface is used to capture deployment details at a artifact level.
 * 
 * 
 */
public interface IArtifactDeploymentResult extends EObject, Comparable<IArtifactDeploymentResult> {
	
	/**
	 * this attribute captures a simple summary of status
	 */
	String getResult();

	/**
	 * this attribute captures a simple summary of status
	 */
	void setResult(String value);

	/**
	 * this attribute captures detailed output from running the artifact
	 */
	String getDeployOutput();

	/**
	 * this attribute captures detailed output from running the artifact
	 */
	void setDeployOutput(String value);

	/**
	 * this attribute captures a reference to the artifact being captured (Note
	 * this will NOT contain any snapshot,use snapshot attr for that)
	 */
	IDeployArtifact getArtifact();

	/**
	 * this attribute captures a reference to the artifact being captured (Note
	 * this will NOT contain any snapshot,use snapshot attr for that)
	 */
	void setArtifact(IDeployArtifact value);

	/**
	 * Status is feature id 3, after result, deploy output and artifact. Artifact is a plain
	 * reference, not containment, so this result does not own the artifact.
	 */
	int getStatus();

	void setStatus(int value);
	

}
