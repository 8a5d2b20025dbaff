/*
 * Adapts a java.util.Iterator of conflicts to WSAConflictIterator, passing hasNext and next
 * straight through.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAConflict;
import com.ibm.datatools.dsoe.wsa.WSAConflictIterator;

import java.util.Iterator;

public class WSAConflictIteratorImpl implements WSAConflictIterator {
	private final Iterator<? extends WSAConflict> it;

	public WSAConflictIteratorImpl(Iterator<? extends WSAConflict> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSAConflict next() {
		return it.next();
	}
}
