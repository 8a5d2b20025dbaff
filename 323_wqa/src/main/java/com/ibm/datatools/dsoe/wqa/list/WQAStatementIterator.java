/*
 * Walks a set of WQAStatement objects, with hasNext asked before each next.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAStatement;

/**
 * OSC-QA-Workload Query Advisor Component
 */
public interface WQAStatementIterator
{
	public boolean hasNext();

	public WQAStatement next();
}
