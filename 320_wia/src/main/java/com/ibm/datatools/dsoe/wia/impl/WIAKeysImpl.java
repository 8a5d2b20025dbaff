/*
 * Holds index keys in the base collection's list order and iterates them through
 * WIAKeyIteratorImpl; only classes of this package can create it, and disposeObj disposes an
 * element only when it is a WIAKeyImpl.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;

/**
 * The keys of an index, in key order.
 */
public class WIAKeysImpl extends AbstractCollectionImpl implements WIAKeys {
	WIAKeysImpl() {
		super();
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof WIAKeyImpl)
			((WIAKeyImpl) obj).dispose();
	}

	public int size() {
		return super.size();
	}

	public WIAKeyIterator iterator() {
		return new WIAKeyIteratorImpl(super.iter());
	}

	public boolean add(WIAKey key) {
		return super.add(key);
	}

	protected void dispose() {
		super.dispose();
	}
}
