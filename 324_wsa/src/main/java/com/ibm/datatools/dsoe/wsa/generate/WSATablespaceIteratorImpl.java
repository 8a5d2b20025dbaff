/*
 * Adapts a java.util.Iterator of table spaces to WSATablespaceIterator, passing hasNext and next
 * straight through unchanged.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSATablespace;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;

import java.util.Iterator;

public class WSATablespaceIteratorImpl implements WSATablespaceIterator {
	private final Iterator<? extends WSATablespace> it;

	public WSATablespaceIteratorImpl(Iterator<? extends WSATablespace> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSATablespace next() {
		return it.next();
	}
}
