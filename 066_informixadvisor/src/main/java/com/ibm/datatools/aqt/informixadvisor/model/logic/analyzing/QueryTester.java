package com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing;

import com.ibm.datatools.aqt.informixadvisor.model.Query;

/**
 * Checks one query at a time and returns only a yes or no, without a reason.
 */
public interface QueryTester {

	/**
	 * Determines whether the SQL-statement of the given Query is supported by 
	 * the sample-algorithms.
	 * 
	 * @param query
	 *            the query to check
	 * @return true if the query is supported
	 */
	public boolean isSupported(Query query);
}
