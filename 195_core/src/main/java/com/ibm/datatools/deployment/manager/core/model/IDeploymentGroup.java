/*
 * Model contract for a named deployment group that holds its artifacts, a list of profile strings,
 * the matching server profile objects and a continue-on-error flag.
 */
package com.ibm.datatools.deployment.manager.core.model;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IDeploymentGroup extends EObject {
	
	
	public String getName();
	
	public void setName(String name);
	
	public EList<IDeployArtifact> getArtifacts();
	
	public EList<String> getProfiles();
	
	public boolean isIsContinueOnError();

	public void setIsContinueOnError(boolean value);
	
	public List<IServerProfile> getIServerProfiles();

}
