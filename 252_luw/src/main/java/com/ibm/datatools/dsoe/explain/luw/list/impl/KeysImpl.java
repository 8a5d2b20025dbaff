/*
 * Wraps a KeyImpl array as Keys; each iterator call starts a separate cursor over the same array.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.KeyImpl;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

public class KeysImpl extends ExplainElements implements Keys {
	
	public KeysImpl(KeyImpl[] elements){
		super(elements);
	}

	public KeyIterator iterator() {
		return new KeyIteratorImpl(elements);
	}

}
