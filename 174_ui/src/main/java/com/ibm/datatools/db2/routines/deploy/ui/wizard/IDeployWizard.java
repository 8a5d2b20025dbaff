package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * 
 * Interface for IDeployWizard 
 *
 */
public interface IDeployWizard {

	/**
	 * Set selected Deploy Objects (models)
	 * @param deployObjectsList
	 */
	public void setSelectedDeployObjects(Collection deployObjectsList);
	
	/**
	 * Get Target Project
	 * @return
	 */
	public IProject getProject();
	
	/**
	 * Set connection info
	 * @param conInfo
	 * @return
	 */
	public boolean setConInfo(ConnectionInfo conInfo);
	
	/**
	 * Get connection info
	 * @return
	 */
	public ConnectionInfo getSourceConnectionInfo();
	
	/**
	 * Get current Schema
	 * @param key
	 * @return
	 */
	public String getCurrentSchema(String key);
	
	/**
	 * Returns true if this Deploy is for UserDefinedFunctions. Returns false otherwise 
	 * @return
	 */
	public boolean isUserDefinedFunctions();
	
	/**
	 * Returns true if this Deploy is for Jars ( User Defined Types are related Jars ). 
	 * Returns false otherwise
	 */
	public boolean isJars();
	
	/**
	 * Is Deploy to like server
	 * @return isLikeServer
	 */
	public boolean isDeployToLikeServer();
}
