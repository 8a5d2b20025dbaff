/*
 * Holds the keys of one index in the inherited collection and iterates them through a typed key
 * iterator. It disposes each IAKeyImpl when the collection is disposed.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAKey;
import com.ibm.datatools.dsoe.ia.luw.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.luw.IAKeys;

public class IAKeysImpl extends AbstractCollectionImpl implements IAKeys {

	public IAKeysImpl() {
	}

	public int size() {
		return super.size();
	}

	public IAKeyIterator iterator() {
		return new IAKeyIteratorImpl(super.iter());
	}

	public boolean add(IAKey obj) {
		return super.add(obj);
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof IAKeyImpl)
			((IAKeyImpl) obj).dispose();
	}
}
