package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.List;

/**
 * A loaded comparison result. It can be saved to and loaded from a zip file, and filtered with
 * post filters.
 */
public interface ComparisonResult {

	/**
	 * Returns the workload Id
	 * 
	 * @return the workload Id
	 */
	public int getWorkloadId();

	/**
	 * Returns the name of the compared workload
	 * 
	 * @return the workload name
	 */
	public String getWorkloadName();

	/**
	 * Get the Session Id
	 * 
	 * @return the session Id
	 */
	public int getSessionId();

	/**
	 * Returns the begin timestamp of this entry
	 * 
	 * @return the begin timestamp
	 */
	public Timestamp getBeginTS();

	/**
	 * Returns the end timestamp of this entry
	 * 
	 * @return the end timestamp
	 */
	public Timestamp getEndTS();

	/**
	 * returns the user id which is running the comparison
	 * 
	 * @return the user id
	 */
	public String getUserID();

	/**
	 * Return the {@link SessionStatus}
	 * 
	 * @return the {@link SessionStatus}
	 */
	public SessionStatus getStatus();

	/**
	 * Return the comparison detail details which is a list of {@link SQLComparison}
	 * 
	 * @return the comparison detail details
	 */
	public Object getDetail();

	/**
	 * Save the result to the given absolute path of local file system and returns the file name
	 * 
	 * @param absolutePath
	 *            the absolute file path to save
	 * @return the saved file name
	 * @throws DSOEException 
	 */
	public String save(String absolutePath) throws DSOEException;

	/**
	 * load the ComparisonResult zip file from the given absolute path into the {@link ComparisonResult} object for
	 * further process
	 * 
	 * @param absoluteZipPath
	 *            the absolute path pointed to the zip file
	 * @throws DSOEException 
	 */
	public boolean load(String absoluteZipPath) throws DSOEException;

	/**
	 * Get the total number of comparison result which are removed because of the applied post filters
	 * 
	 * @return the number of removed comparison result
	 */
	public int getPostFilterCount();

	/**
	 * Return a list of post filters description applied for this result
	 * 
	 * @return the list of filter description
	 */
	public List<PostFilterDescription> getPostFilters();

	/**
	 * Transfer the result to a input stream which can be used to store to API
	 * 
	 * @return the input stream of this comparison result
	 * @throws DSOEException 
	 */
	public InputStream toStream() throws DSOEException;

	/**
	 * Reads the result's summary from a stream that toStream wrote
	 * 
	 * @param stream
	 * @throws DSOEException
	 */
	public void fromStream(InputStream stream) throws DSOEException;

	/**
	 * After release the result's contents should not be read; check isReleased first.
	 */
	public boolean isReleased();

	public void release();

	/**
	 * To check whether the returned result have expansion reasons or not
	 * @return true: has expansion reason
	 *         false : no expansion reason
	 */
	public boolean isHasExpansionReason(); 

}
