package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.List;

/**
 * <p>ComparisonWorkload represents a comparison workload, it has a workload name represents the workload and a
 * direct/indirect relation to a workload object 
 *
 *
 */
public interface ComparisonWorkload {
	
	/**
	 * get the comparison workload object ID
	 * 
	 * @return  the comparison workload object ID
	 */
	public int getID();

	/**
	 * get a recent unfinished session related to the comparison workload
	 * 
	 * @return the unfinished session
	 * @throws DSOEException if any other exception occurs
	 */
	public Session getUnFinishedSessions() throws DSOEException;

	/**
	 * create a new session associated with the comparison workload
	 * 
	 * @return the new session
	 * @throws DSOEException if any other exception occurs
	 */
	public Session createSession() throws DSOEException;

	/**
	 * get the prefilter of the comparison workload
	 * 
	 * @return the prefilter of the comparison workload
	 */
	public PreFilter getPreFilter();

	/**
	 * get all historical comparison results (result entries) for this comparison workload
	 * 
	 * @return the historical comparison results (result entries) for this comparison workload
	 * @throws DSOEException if any other exception occurs
	 */
	public List<ComparisonResultEntry> getResultEntries() throws DSOEException;
	
	/**
	 * get related Workload object
	 * 
	 * @return related workload object
	 */
	public Workload getWorkload();
	
}
