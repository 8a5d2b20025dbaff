/*
 * Wraps a standard iterator over the given list and casts each element to WQAException, so an
 * element of another type throws ClassCastException. Calling next past the end throws as the
 * wrapped iterator does.
 */
package com.ibm.datatools.dsoe.wqa.list;

import com.ibm.datatools.dsoe.wqa.WQAException;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates the live list of a WQAExceptionsImpl.
 */
public class WQAExceptionIteratorImpl implements WQAExceptionIterator
{
	private Iterator iterator;

	public WQAExceptionIteratorImpl(List wqaExceptions)
	{
		iterator = wqaExceptions.iterator();
	}

	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	public WQAException next()
	{
		return (WQAException) iterator.next();
	}
}
