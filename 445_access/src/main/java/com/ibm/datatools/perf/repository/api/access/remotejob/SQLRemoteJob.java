package com.ibm.datatools.perf.repository.api.access.remotejob;

/**
 * Executes an SQL statement on the target system. No double-Byte characters
 * are allowed in the SQL string.
 */
public class SQLRemoteJob extends AbstractRemoteJob {
	private static final String COPYRIGHT = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n"+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n"+ //$NON-NLS-1$
			"IBM Corp."; //$NON-NLS-1$

	private static final String CMD_SQL = "JDBC EXEC "; //$NON-NLS-1$
	
	/**
	 * No user id or password is set, so both getters return null for this job. The statement is
	 * appended as given; null becomes "JDBC EXEC null".
	 */
	public SQLRemoteJob(int managedDatabaseId, String sqlStatement) {
		setManagedDatabaseId(managedDatabaseId);
		String jobCommand = new StringBuilder(CMD_SQL).append(sqlStatement).toString();
		setJobCommand(jobCommand);
	}
}
