package com.ibm.datatools.perf.repository.api.access.remotejob;

import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;

/**
 * Interface that can be used to add or remove remote jobs to/from the queue and 
 * to query their status. The actual job implementation is based on the IRemoteJob
 * interface.
 * 
 * A job can be added only once to the queue. A job is removed automatically from the job 
 * queue when one of the following conditions is true:
 * - The job finished (either ended successfully or ended with an error)
 * - The job timed out, i.e. it was left unchecked by the client application
 * - A job with the same remote job ID (see IRemoteJob class) is added to the queue
 *   (the old job will be deleted before it is added again)
 * 
 * When instructed, the remote job manager attempts to send one of the remote jobs in the queue to 
 * the server. Only one job per database can be sent to the server - if there is already
 * a job on that server, then the next job in the queue will not be sent. Otherwise,
 * the queue manager will take the next double-byte-free SQL remote job that
 * is on the queue. For any other job, the next job will be sent.
 *  
 */
public interface IRemoteJobService {
	/**
	 * Delete a remote job from the job queue
	 * 
	 * @param remoteJob
	 * @throws RSApiException
	 */
	public void deleteRemoteJob(IRemoteJob remoteJob) throws RSApiException;

	/**
	 * Delete a remote job from the job queue by remote job id
	 * @param managedDatabaseId
	 * @param remoteJobId
	 * @throws RSApiException
	 */
	public void deleteRemoveJob(int managedDatabaseId, String remoteJobId) throws RSApiException;

	/**
	 * Add a remote job to the job queue. 
	 *
	 * A job can be added only once to the queue. The remote job manager will
	 * try to send one of the remote jobs in the queue to the server. Only one job per
	 * database can be sent to the server - if there is already a job on that server, then the next job
	 * in the queue will not be sent. Otherwise, the queue manager will take the next 
	 * double-byte-free SQL remote job that is on the queue. For any other job, the 
	 * next job will be sent.
	 * 
	 * @param remoteJob
	 * @throws RSApiException
	 */
	public void addRemoteJob(IRemoteJob remoteJob) throws RSApiException;

	/**
	 * Get status for a remote job in the queue
	 * @param remoteJob
	 * @return Status of a remote job
	 * @throws RSApiException
	 */
	public RemoteJobStatus getRemoteJobStatus(IRemoteJob remoteJob) throws RSApiException;

	/**
	 * Get status for a remote job in the queue by remote job id
	 * @param managedDatabaseId
	 * @param remoteJobId
	 * @return Status of a remote job
	 * @throws RSApiException
	 */
	public RemoteJobStatus getRemoteJobStatus(int managedDatabaseId, String remoteJobId) throws RSApiException;

	/**
	 * Get log information for a remote job in the queue. The log information will be evaluated while the job executes 
	 * on the remote system and returned to the managed system after the job has finished.
	 * @param remoteJob
	 * @return log information
	 * @throws RSApiException
	 */
	public RemoteJobLog getRemoteJobLog(IRemoteJob remoteJob) throws RSApiException;

	/**
	 * Get log information for a remote job in the queue by remote job id. The log information will be evaluated while the job executes 
	 * on the remote system and returned to the managed system after the job has finished.
	 * @param managedDatabaseId
	 * @param remoteJobId
	 * @return log information
	 * @throws RSApiException
	 */
	public RemoteJobLog getRemoteJobLog(int managedDatabaseId, String remoteJobId) throws RSApiException;
}
