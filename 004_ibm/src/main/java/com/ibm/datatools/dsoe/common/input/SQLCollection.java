package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

/**
 * SQLCollection represents large number of SQLs and operations working on it
 *
 */
public interface SQLCollection {
	/**
	 * Return an iterator that can loop through the list.
	 *
	 * @return the iterator of the SQLs
	 */
	public SQLIterator iterator();

	/**
	 * Return the number of SQL in the list.
	 *
	 * @return the size of the SQL list
	 */
	public int size();
	
	/**
	 * Close the collection and release all internal resources, such as opened connection.
	 *
	 * @throws OSCSQLException
	 */
	public void close() throws OSCSQLException;
}
