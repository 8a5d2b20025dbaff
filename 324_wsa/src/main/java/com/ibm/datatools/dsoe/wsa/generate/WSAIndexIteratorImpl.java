/*
 * Adapts a java.util.Iterator of indexes to WSAIndexIterator, passing hasNext and next straight
 * through.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;

import java.util.Iterator;

public class WSAIndexIteratorImpl implements WSAIndexIterator {
	private final Iterator<? extends WSAIndex> it;

	public WSAIndexIteratorImpl(Iterator<? extends WSAIndex> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSAIndex next() {
		return it.next();
	}
}
