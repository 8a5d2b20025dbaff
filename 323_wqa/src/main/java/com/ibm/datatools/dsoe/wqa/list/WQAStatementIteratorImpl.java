/*
 * Wraps a standard iterator over the given list and casts each element to WQAStatement, so an
 * element of another type throws ClassCastException. Calling next past the end throws as the
 * wrapped iterator does.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAStatement;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates the live list of a WQAStatementsImpl.
 */
public class WQAStatementIteratorImpl implements WQAStatementIterator
{
	private Iterator iterator;

	public WQAStatementIteratorImpl(List wqaStatements)
	{
		iterator = wqaStatements.iterator();
	}

	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	public WQAStatement next()
	{
		return (WQAStatement) iterator.next();
	}
}
