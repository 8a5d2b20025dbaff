package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.IATableIterator;

import java.util.ListIterator;

/**
 * This iterator class is an implementation of the IATableIterator 
 * interface, used to iterate through IATable objects of a collection.  
 */
public class WIATableIteratorImpl extends AbstractIteratorImpl implements IATableIterator {

	
	/**
	 * wraps the given list iterator
	 */
	protected WIATableIteratorImpl(ListIterator itr) {
		// Protected, so only this package and subclasses can create it.
		super(itr);
	}
	
	public IATable next()
	{
		return (IATable)super.nextObj();
	}
	public boolean hasNext()
	{
		return super.hasNext();
	}
}
