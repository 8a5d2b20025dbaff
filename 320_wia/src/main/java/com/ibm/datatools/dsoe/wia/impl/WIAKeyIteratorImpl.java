package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;

import java.util.ListIterator;

/**
 * This is the default implementation of the WIAKeyIterator interface.
 * 
 */
public class WIAKeyIteratorImpl extends AbstractIteratorImpl implements
		WIAKeyIterator {

	/**
	 * The constructor is protected, so key iterators can only be created from this package or a
	 * subclass.
	 */
	protected WIAKeyIteratorImpl(ListIterator itr) {
		super(itr);
	}

	/**
	 * <p>
	 * Get the next index key
	 * </p>
	 */
	public WIAKey next() {
		return (WIAKey) super.nextObj();
	}

	/**
	 * <p>
	 * Test if there is a next key
	 * </p>
	 * 
	 * @return true - if there is the next key, otherwise false
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

}
