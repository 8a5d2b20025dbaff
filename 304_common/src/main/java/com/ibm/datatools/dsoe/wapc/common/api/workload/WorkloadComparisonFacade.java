package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.List;

/**
 * WorkloadComparisonFacade inherits the ComparisonFacel, represent the functions that how to do a
 * Workload comparison.
 *
 *
 */
public interface WorkloadComparisonFacade extends ComparisonFacade{
	/**
	 * get explain history
	 * 
	 * @param con
	 * @param workload
	 * @return
	 */
	public List<ExplainVersion> getExplainHistory(Connection con, Workload workload)
			throws DSOEException;

	/**
	 * create a new session
	 * 
	 * @param con
	 * @param workload
	 * @param versionA
	 * @param versionB
	 * @return
	 */
	public Session createSession(Connection con, Workload workload, ExplainVersion versionA,
			ExplainVersion versionB) throws DSOEException;

	/**
	 * get the unfinished session
	 * 
	 * @param con
	 * @param workload
	 * @return
	 */
	public Session getUnfinishedSession(Connection con, Workload workload) throws DSOEException;

	/**
	 * delete session, that means delete result
	 * 
	 * @param con
	 * @param sessionId
	 */
	public void deleteComparisonResult(Connection con, int sessionId) throws DSOEException;
}
