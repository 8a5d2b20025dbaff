package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAKey;
import com.ibm.datatools.dsoe.ia.zos.IAKeyIterator;

import java.util.ListIterator;

/**
 * This is the default implementation of the IAKeyIterator interface.
 * 
 */
public class WIAKeyIteratorImpl extends AbstractIteratorImpl implements
		IAKeyIterator {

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
	public IAKey next() {
		return (IAKey) super.nextObj();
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
