/*
 * Collection of IAKey objects on AbstractCollectionImpl, iterated through WIAKeyIteratorImpl.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAKey;
import com.ibm.datatools.dsoe.ia.zos.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKeys;

public class WIAKeysImpl extends AbstractCollectionImpl implements IAKeys{
	
	public WIAKeysImpl () {
		
	}

	public IAKeyIterator iterator() {
	   return new WIAKeyIteratorImpl(super.iter());
	}
	
	public boolean add(IAKey stmt) {
		return super.add(stmt);
	}
	
	/**
	 * Per-element disposal calls dispose only on WIAKeyImpl instances; other IAKey implementations
	 * are skipped.
	 */
	protected void disposeObj(Object obj) {
		if(obj!=null && obj instanceof WIAKeyImpl) {
			WIAKeyImpl key = (WIAKeyImpl)obj;
			key.dispose();
		}
	}
	public int size() {
		return super.size();
	}
}
