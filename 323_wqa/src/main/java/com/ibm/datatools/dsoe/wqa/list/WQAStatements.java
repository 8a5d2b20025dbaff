package com.ibm.datatools.dsoe.wqa.list;

/**
 * OSC-QA-Workload Query Advisor Component
 * 
 * A set of statements in a WQA session
 */

public interface WQAStatements
{

	/**
	 * Gives the number of statements in the session, and 0 when it has none.
	 */
	public int size();

	public WQAStatementIterator iterator();

}
