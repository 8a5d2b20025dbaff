package com.ibm.datatools.dsoe.wqa.list;

/**
 * OSC-QA-Workload Query Advisor Component
 * 
 * The exceptions met while analyzing the statements of a WQA session
 */
public interface WQAExceptions
{

	public int size();

	// always returns an iterator, whether size is 0 or not
	public WQAExceptionIterator iterator();

}
