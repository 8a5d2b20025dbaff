package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.InputStream;
import java.sql.Timestamp;

/**
 * The interface for a WorkloadInfo.
 * 
 */
public interface WorkloadInfo {
	/**
	 * Gets the begin timestamp of the <code>WorkloadInfo</code> operation.
	 * 
	 * @return the begin timestamp of the <code>WorkloadInfo</code> operation.
	 */
	Timestamp getBeginTS();

	/**
	 * Gets the end timestamp of the <code>WorkloadInfo</code> operation.
	 * 
	 * @return the end timestamp of the <code>WorkloadInfo</code> operation.
	 */
	Timestamp getEndTS();

	/**
	 * Gets the status of the <code>WorkloadInfo</code> operation.
	 * 
	 * @return the status of the <code>WorkloadInfo</code> operation.
	 */
    EventStatusType getStatus();

	/**
	 * Canceled the operation of the <code>WorkloadInfo</code>.
	 */
	void cancel();

	/**
	 * Gets the detail of the <code>WorkloadInfo</code>.
	 * 
	 * @return the detail of the <code>WorkloadInfo</code>.
	 */
	Object getDetail();

	/**
	 * Writes the <code>WorkloadInfo</code> to an <code>InputStream</code>.
	 * 
	 * @return the <code>InputStream</code> of the <code>WorkloadInfo</code>.
	 * @see <code>getDetail</code>
	 * @throws DSOEException
	 */
	InputStream toStream() throws DSOEException;

	/**
	 * Reads the <code>WorkloadInfo</code> from an <code>InputStream</code>.
	 * 
	 * @param in
	 *            the <code>InputStream</code> of the <code>WorkloadInfo</code>.
	 * @see <code>getDetail</code>
	 * @throws DSOEException
	 */
	void fromStream(InputStream in) throws DSOEException;

	/**
	 * Saves the <code>WorkloadInfo</code> to the external data store (the
	 * Repository), and returns a unique ID for the info.
	 * 
	 * @throws DSOEException
	 */
	String save(String databaseName) throws DSOEException;

	/**
	 * Loads a <code>WorkloadInfo</code> from the external data store (the
	 * Repository). The loaded <code>WorkloadInfo</code> will replace the
	 * existing one if there is.
	 * 
	 * @throws DSOEException
	 */
	boolean load(String id) throws DSOEException;
}
