package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A lightweight summary of one comparison session. The full result is read only by getResult.
 */
public interface ComparisonResultEntry {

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
	 * Return the elapsed time of this entry
	 * 
	 * @return the elapsed time of this entry
	 */
	public String getElapsedTime();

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
	 * Return the warning count
	 * 
	 * @return the warning count
	 */
	public int getWarningCount();

	/**
	 * Return the error count
	 * 
	 * @return the error count
	 */
	public int getErrorCount();

	/**
	 * Return the list of session message
	 * 
	 * @return the list of session message
	 */
	public ArrayList<SessionMessage> getSessionMessages();

	/**
	 * Return the source connection name
	 * 
	 * @return the source connection name
	 */
	public String getSourceConnectionName();

	/**
	 * Return the target connection name
	 * 
	 * @return the target connection name
	 */
	public String getTargetConnectionName();

	/**
	 * Return the source workload name
	 * 
	 * @return the source workload name
	 */
	public String getSourceWorkloadName();

	/**
	 * Return the target workload name
	 * 
	 * @return the target workload name
	 */
	public String getTargetWorkloadName();

	/**
	 * Get the description of this comparison entry
	 * 
	 * @return the description of this comparison entry
	 */
	public String getDescription();

	/**
	 * Returns the session id
	 * 
	 * @return the session id
	 */
	public int getSessionID();

	/**
	 * Use this method will read the whole {@link ComparisonResult} object into memory, it should not be used by default unless it is necessary
	 * @param dsoeConnection
	 * @return the comparison result
	 * @throws DSOEException 
	 */
	public ComparisonResult getResult(Connection dsoeConnection) throws DSOEException;
	/**
	 * 
	 * Updates the comparison result entry description in the database
	 * 
	 * @param dsoeConnection
	 *            the connection to database
	 * @param description
	 *            the new description
	 * @throws DSOEException 
	 */
	public void updateDescription(Connection dsoeConnection, String description) throws DSOEException;

	/**
	 * Returns the URL for the target connection
	 * 
	 * @return the target connection URL
	 */
	public String getTargetConnectionURL();

	/**
	 * Returns the URL for the source connection
	 * 
	 * @return the source connection URL
	 */
	public String getSourceConnectionURL();
	
	/**
	 * Tells whether this entry's comparison has an empty result.
	 */
	public boolean isEmtryResult();
}
