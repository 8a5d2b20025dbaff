/*
 * Hands back Key objects in index order by casting the results of the base cursor, which returns
 * null when no element is left.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;

public class KeyIteratorImpl extends ExplainElementIterator implements KeyIterator {

	KeyIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Key next() {
		return (Key) super.nextCommon();
	}

}
