/*
 * Wraps an iterator of WSAKey directly, implementing no interface, and forwards both calls.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;

public class WSAKeyIterator {
	private Iterator<WSAKey> it;

	public WSAKeyIterator(Iterator<WSAKey> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return this.it.hasNext();
	}

	public WSAKey next() {
		return this.it.next();
	}
}
