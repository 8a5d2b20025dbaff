/*
 * Adapts a java.util.Iterator of tables to WSATableIterator, passing hasNext and next straight
 * through.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;

import java.util.Iterator;

public class WSATableIteratorImpl implements WSATableIterator {
	private final Iterator<? extends WSATable> it;

	public WSATableIteratorImpl(Iterator<? extends WSATable> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSATable next() {
		return it.next();
	}
}
