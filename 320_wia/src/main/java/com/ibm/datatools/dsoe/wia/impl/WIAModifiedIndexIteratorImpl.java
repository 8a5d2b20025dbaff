package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAModifiedIndexIterator;

import java.util.ListIterator;

/**
 * This is the default implementation of the WIAModifiedIndexIterator.
 * 
 */
public class WIAModifiedIndexIteratorImpl extends AbstractIteratorImpl
		implements WIAModifiedIndexIterator {

	public WIAModifiedIndexIteratorImpl(ListIterator itr) {
		super(itr);
	}

	/**
	 * <p>
	 * Get the next recommended index
	 * </p>
	 * 
	 * @return WIAModifiedIndex
	 */
	public WIAModifiedIndexImpl next() {
		// The cast requires every element of the wrapped list to be a WIAModifiedIndexImpl.
		return (WIAModifiedIndexImpl) super.nextObj();
	}
	
	/**
	 * <p>
	 * Test if there is the next recommended index
	 * </p>
	 * 
	 * @return true - if there is a next recommended index, false - otherwise
	 */
	public boolean hasNext() {
		return super.hasNext();
	}
}
