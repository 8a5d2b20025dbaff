/*
 * Wraps a ListIterator and passes its hasNext and next calls through to it.
 */
package com.ibm.datatools.dsoe.wia.impl;

import java.util.ListIterator;

abstract class AbstractIteratorImpl
{
	private ListIterator listItr;
	protected AbstractIteratorImpl(ListIterator itr)
	{
		listItr = itr;
	}
	
	protected boolean hasNext()
	{
		return listItr.hasNext();
	}
	
	protected Object nextObj()
	{
		return listItr.next();
	}
}
