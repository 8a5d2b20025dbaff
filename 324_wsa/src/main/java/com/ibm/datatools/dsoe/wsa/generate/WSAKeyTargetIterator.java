/*
 * A thin wrapper over a key-target list iterator that offers only hasNext and next, without
 * remove.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;

public class WSAKeyTargetIterator {
	private Iterator<WSAKeyTarget> it;

	public WSAKeyTargetIterator(Iterator<WSAKeyTarget> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return this.it.hasNext();
	}

	public WSAKeyTarget next() {
		return this.it.next();
	}

}
