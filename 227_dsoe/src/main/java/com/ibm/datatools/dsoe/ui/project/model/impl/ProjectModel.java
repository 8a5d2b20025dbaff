/*
 * Abstract base for project models that adds a public type, a version string and the internal flag
 * to Node. It builds connection access on the profile and connection-info getters that subclasses
 * supply. getConnection returns null for a demo project and otherwise opens a connection through
 * ConnUtil. testConnection only inspects the current profile state.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public abstract class ProjectModel extends Node implements IProjectModel 
{

	public int type;
	private String version;

	/**
	 * True for the projects kept in the internal project folder, outside the workspace.
	 */
	protected boolean internal = false;

	public boolean isInternal()
	{
		return internal;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;

	}

	public boolean isDemo()
	{
		return false;
	}
	
	
	public abstract IConnectionProfile getConnectionProfile();
	
	public abstract IConnectionProfile getConnectionProfilePrompt();
	
	public abstract ConnectionInfo getConnectionInfo();
	
	public Connection getConnection() {
		if (isDemo())
			return null;
		
		ConnectionInfo connInfo = getConnectionInfo();
		
		return ConnUtil.getConnectionWithJob(connInfo);
	}
	
	public boolean testConnection(){
		IConnectionProfile profile = getConnectionProfile();
		if(profile!=null){
			// A null profile, or one in any state other than CONNECTED_STATE, gives false; no
			// connection is attempted.
			if(profile.getConnectionState()==IConnectionProfile.CONNECTED_STATE){
				return true;
			}
		}else{
			return false;	
		}
		return false;
	}

}
