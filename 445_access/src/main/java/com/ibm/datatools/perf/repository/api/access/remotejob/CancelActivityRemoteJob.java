/*
 * Builds a remote job that cancels an activity on the managed database. The credentials and target
 * database are stored through the base class setters, and the command is stored as text.
 */
package com.ibm.datatools.perf.repository.api.access.remotejob;

public class CancelActivityRemoteJob extends AbstractRemoteJob {
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n"+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n"+ //$NON-NLS-1$
			"IBM Corp."; //$NON-NLS-1$

	private static final String CMD_CANCEL_ACT = "CancelActivity "; //$NON-NLS-1$
	
	public CancelActivityRemoteJob(int managedDatabaseId, long applicationId, String userId, String password) {
		
		setUserId(userId);
		setPassword(password);
		setManagedDatabaseId(managedDatabaseId);
		// For example, applicationId 42 gives the command "CancelActivity 42"; the trailing space
		// in the prefix separates the id.
		String jobCommand = new StringBuilder(CMD_CANCEL_ACT).append(applicationId).toString();
		setJobCommand(jobCommand);
	}

}
