package com.ibm.datatools.deployment.provider.routines.model;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

/**
 * A routine of a deployment group: the routine's name and language, the project holding it and
 * the times it was last deployed to the server and changed locally.
 *
 * @model abstract="true"
 */
public interface IRoutineArtifact extends IDeployArtifact {

	String getName();

	void setName(String value);

	String getLanguage();

	void setLanguage(String value);

	String getProjectName();

	void setProjectName(String value);

	String getServerDeployTimestamp();

	void setServerDeployTimestamp(String value);

	String getLocalDeployTimestamp();

	void setLocalDeployTimestamp(String value);

} // IRoutineArtifact
