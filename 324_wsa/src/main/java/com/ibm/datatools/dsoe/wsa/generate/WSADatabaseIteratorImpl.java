/*
 * Adapts a java.util.Iterator of databases to WSADatabaseIterator, passing hasNext and next
 * straight through.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSADatabase;
import com.ibm.datatools.dsoe.wsa.WSADatabaseIterator;

import java.util.Iterator;

public class WSADatabaseIteratorImpl implements WSADatabaseIterator {
	private final Iterator<? extends WSADatabase> it;

	public WSADatabaseIteratorImpl(Iterator<? extends WSADatabase> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSADatabase next() {
		return it.next();
	}
}
