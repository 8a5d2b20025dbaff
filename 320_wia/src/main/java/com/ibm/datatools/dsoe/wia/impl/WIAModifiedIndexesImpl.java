package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAModifiedIndexes;

/**
 * This is the default implementation of the WIAModifiedIndexes interface.
 * 
 */
public class WIAModifiedIndexesImpl extends AbstractCollectionImpl implements
WIAModifiedIndexes {

	/**
	 * Constructor for the modified index list
	 */
	WIAModifiedIndexesImpl() {
		super();
	}

	/**
	 * Disposes an element only when it is a WIAModifiedIndexImpl; nulls and other types are left
	 * alone.
	 */
	protected void disposeObj(Object obj) {
		if (obj != null)
			if (obj instanceof WIAModifiedIndexImpl)
				((WIAModifiedIndexImpl) obj).dispose();
	}

	/**
	 * <p>
	 * Return the number of modified indexes in the list
	 * </p>
	 * 
	 * @return int
	 */
	public int size() {
		return super.size();
	}

	/**
	 * <p>
	 * Get the backed iterator of modified indexes
	 * </p>
	 * 
	 * @return WIAModifiedIndexIteratorImpl
	 */
	public WIAModifiedIndexIteratorImpl iterator() {
		return new WIAModifiedIndexIteratorImpl(super.iter());
	}

	/**
	 * <p>
	 * Add a modified index into collection
	 * </p>
	 * 
	 * @return true if added, false otherwise
	 */
	public boolean add(WIAModifiedIndexImpl index) {
		// Only WIAModifiedIndexImpl is accepted, which keeps the cast in the iterator's next()
		// valid.
		return super.add(index);
	}
}
