package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexes;

/**
 * This is the default implementation of the WIAExistingIndexes interface.
 * 
 */
public class WIAExistingIndexesImpl extends AbstractCollectionImpl
implements
WIAExistingIndexes {

	/**
	 * Constructor for Existing Index list
	 */
	WIAExistingIndexesImpl() {
		super();
	}

	/**
	 * Disposes an element only when it is a WIAExistingIndexImpl; nulls and other WIAExistingIndex
	 * implementations are left untouched.
	 */
	protected void disposeObj(Object obj) {
		if (obj != null)
			if (obj instanceof WIAExistingIndexImpl)
				((WIAExistingIndexImpl) obj).dispose();
	}

	/**
	 * <p>Return the number of WIAExistingIndex in the WIAExistingIndexes List</p> 
	 * @return number of WIAExistingIndex
	 */
	public int size() {
		return super.size();
	}

	/**
	 * <p>Get the backed iterator of WIAExistingIndex in WIAExistingIndexes </p> 
	 * @return a new WIAExistingIndexIterator of WIAExistingIndexes
	 */
	public WIAExistingIndexIterator iterator() {
		// A new iterator wrapper is created on every call.
		return new WIAExistingIndexIteratorImpl(super.iter());
	}

	/**
	 * <p>Add WIAExistingIndex to WIAExistingIndexes</p> 
	 * @return true - if successful and false - otherwise
	 */
	public boolean add(WIAExistingIndex existingIndex) {
		return super.add(existingIndex);
	}

}
