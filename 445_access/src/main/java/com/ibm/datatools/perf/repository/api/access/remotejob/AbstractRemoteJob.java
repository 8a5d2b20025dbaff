/*
 * Holds the data of one remote job: command text, target database id, optional user and password,
 * and creation time. Subclass constructors fill these through the final protected setters, and the
 * getters serve IRemoteJob.
 */
package com.ibm.datatools.perf.repository.api.access.remotejob;

public abstract class AbstractRemoteJob implements IRemoteJob {
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n"+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n"+ //$NON-NLS-1$
			"IBM Corp."; //$NON-NLS-1$

	private String jobCommand;
	private int managedDatabaseId;
	private String userId = null;
	private String password = null;
	/**
	 * Taken when the object is built, so jobs with the same command and database made in different
	 * milliseconds usually get different ids.
	 */
	private long creationTime = System.currentTimeMillis();
		
	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getJobCommand() {
		return jobCommand;
	}

	@Override
	public int getManagedDatabaseId() {
		return managedDatabaseId;
	}

	@Override
	public String getUniqueJobId() {
		StringBuffer buf = new StringBuffer();
		// The command's hash in base 36 leads the id, so the command must be set before this is
		// called. A negative hash adds a leading minus sign.
		buf.append(Integer.toString(this.getJobCommand().hashCode(), 36));
		buf.append('_');
		buf.append(Integer.toHexString(this.getManagedDatabaseId()));
		buf.append('_');
		buf.append(Integer.toString(new Long(creationTime).hashCode(), 36));
		String s = buf.toString();
		// Truncation drops leading characters, so the time part is always kept whole.
		if (s.length() > 16) {
			s = s.substring(s.length() - 16);
		}
		return s;
	}
	
	@Override
	public String getUserId() {
		return userId;
	}
	
	protected final void setJobCommand(String jobCommand) {
		this.jobCommand = jobCommand;
	}

	protected final void setManagedDatabaseId(int managedDatabaseId) {
		this.managedDatabaseId = managedDatabaseId;
	}

	protected final void setPassword(String password) {
		this.password = password;
	}

	protected final void setUserId(String userId) {
		this.userId = userId;
	}
}
