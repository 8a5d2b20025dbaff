package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * Interface for routine deployment wizards
 *
 */
public interface IRoutineDeployWizard extends IDeployWizard {
	
	/**
	 * Initialize the deployment wizard
	 * @param parameter
	 * @param profile
	 * @param isLikeServer
	 * @param stoD
	 */
	public void Init(List parameter, IConnectionProfile profile, boolean isLikeServer, boolean stoD);
	
	/**
	 * Add deployment success listener
	 * 
	 * @param listener
	 */
	public void addDeploySucceedListener(IDeploySucceedListener listener);
	
}
