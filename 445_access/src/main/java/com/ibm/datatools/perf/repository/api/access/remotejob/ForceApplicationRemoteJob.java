/*
 * Builds a remote job that forces an application on the managed database. The command is the
 * prefix followed by the agent id, while the credentials and database id go through the base class
 * setters.
 */
package com.ibm.datatools.perf.repository.api.access.remotejob;

public class ForceApplicationRemoteJob extends AbstractRemoteJob {
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n"+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n"+ //$NON-NLS-1$
			"IBM Corp."; //$NON-NLS-1$
		
	private static final String COMMAND_PREFIX = "ForceApplication "; //$NON-NLS-1$

	public ForceApplicationRemoteJob(int managedDatabaseId, long agentId, String authorizationId, String userId, String password) {
		setUserId(userId);
		setPassword(password);
		setManagedDatabaseId(managedDatabaseId);
		// For example, agentId 7 gives the command "ForceApplication 7".
		String jobCommand = new StringBuilder(COMMAND_PREFIX).append(agentId).toString();
		setJobCommand(jobCommand);
	}

}
