package com.ibm.datatools.perf.repository.api.access.remotejob;

/**
 * Interface to the Remote Job API. This API allows to execute remote jobs against a target system (i.e. a monitored database), and to get status and log information for the job.
 *
 * Details:
 * - The user name and password combination must allow to execute the job against the target system.
 * - For each remote job, the caller can check the exit status and get any messages written by the job during execution and handling of the result on the target system via the IRemoteJobService interface.
 */
public interface IRemoteJob {

	/**
	 * Get a unique Job ID from this object. The actual implementation depends on the IRemoteJob instance. It should be ensured that the ID is unique for each job that is submitted to the server and is taken only from this method.
	 * 
	 * @return Unique key (of maximum length 16)
	 */
	String getUniqueJobId();

	/**
	 * Get the command that this job will execute on the target system
	 * @return The command string that will be used in the stored procedure call.
	 */
	String getJobCommand();

	/**
	 * Get password that is used when authenticating with the database
	 * @return The password that was passed in the constructor
	 */
	String getPassword();

	/**
	 * Get user name that is used when authenticating with the database
	 * @return The user name that was used in the constructor
	 */
	String getUserId();
	
	/**
	 * Get managed database id that the remote job will be executed against
	 * @return The database id that was passed in the constructor
	 */
	int getManagedDatabaseId();


}
