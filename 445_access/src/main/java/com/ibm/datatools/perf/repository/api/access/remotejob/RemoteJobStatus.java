package com.ibm.datatools.perf.repository.api.access.remotejob;

/**
 * Possible states that a remote job can be in. When a Remote Job is added to the 
 * RepositoryService RemoteJobQueue, it initially has the state STARTED. The remote job
 * then starts when the status becomes RUNNING. It will end in the state
 * FINISHED (if the job executed successfully), INVALIDCLASS (if the job
 * is not supported by the RepositoryService), INVALIDDB (if the job cannot
 * be executed against the target system) or ERROR (if the job failed on the target system).
 */
public enum RemoteJobStatus {
	/**
	 * job has been added to the queue
	 */
	STARTED,
	/**
	 * job is in the queue, but not up for execution yet
	 */
	WAITING,
	/**
	 * job currently running on the target system
	 */
	RUNNING,
	/**
	 * job finished executing and the client issued a "get last job log request" 
	 * to retrieve the result
	 */
	FINISHED,
	/**
	 * job class not support by the RepositoryService, 
	 * i.e. the job class does not implement the IRemoteJob interface.
	 */
	INVALIDCLASS,
	/**
	 * job could not be executed against the target database
	 */
	INVALIDDB, // could not execute job
	/**
	 * job failed during executing on the target system
	 */
	ERROR
}
