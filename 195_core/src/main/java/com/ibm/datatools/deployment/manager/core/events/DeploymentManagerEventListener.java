/*
 * Callback contract through which each registered listener receives an action code and the
 * affected deployment groups.
 */
package com.ibm.datatools.deployment.manager.core.events;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

import java.util.List;

public interface DeploymentManagerEventListener {
	
	
	public void handleGroupEvent(int action, List<IDeploymentGroup> deployGroups);
	

}
