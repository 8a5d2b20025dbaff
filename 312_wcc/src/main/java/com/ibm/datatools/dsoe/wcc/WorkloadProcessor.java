package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.util.Properties;

/**
 * Provide callback methods for workload processing
 * */
public interface WorkloadProcessor {
	/**
	 * Initialize the processor
	 * 
	 * @param properties
	 *            the initialization properties
	 * @throws DSOEException
	 */
	public void initialize(Properties properties) throws DSOEException;

	/**
	 * process the workload asynchronously. The processor should notify the notifible of the result.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param workload
	 *            the workload to process
	 * @param properties
	 *            the processing properties
	 * @param notifible
	 *            the subscriber to notify
	 * @return the workload info
	 * @throws DSOEException
	 */
	public WorkloadInfo asyncProcess(Connection connection, Workload workload, Properties properties,
			Notifiable notifible) throws DSOEException;

	/**
	 * process the workload synchronously and return the results after the process is done or exception occurred.
	 * 
	 * @param connection
	 *            the connection to use
	 * @param workload
	 *            the workload to process
	 * @param properties
	 *            the processing properties
	 * @return the workload info
	 * @throws DSOEException
	 */
	public WorkloadInfo process(Connection connection, Workload workload, Properties properties) throws DSOEException;
}
