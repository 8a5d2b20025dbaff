package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;

import java.util.ListIterator;

/**
 * This is the default implementation of the WIAExistingIndexIterator interface.
 * 
 */
public class WIAExistingIndexIteratorImpl extends AbstractIteratorImpl implements
		WIAExistingIndexIterator {
	
	public WIAExistingIndexIteratorImpl(ListIterator itr) {
		super(itr);
	}

	/**
	 * <p>Test if there is a next WIAExistingIndex </p> 
	 * @return true - if there is a next WIAExistingIndex
	 * 		   false - otherwise
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

	/**
	 * <p>Get next WIAExistingIndex</p> 
	 * @return WIAExistingIndex object
	 */
	public WIAExistingIndex next() {
		// The cast relies on the backing list holding only WIAExistingIndex objects; any other
		// element fails here with a ClassCastException.
		return (WIAExistingIndex)super.nextObj();
	}

}
