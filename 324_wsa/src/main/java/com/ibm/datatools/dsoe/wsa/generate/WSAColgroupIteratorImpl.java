/*
 * Adapts a java.util.Iterator of column groups to WSAColgroupIterator, passing hasNext and next
 * straight through.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;

import java.util.Iterator;

public class WSAColgroupIteratorImpl implements WSAColgroupIterator {
	private final Iterator<? extends WSAColgroup> it;

	public WSAColgroupIteratorImpl(Iterator<? extends WSAColgroup> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSAColgroup next() {
		return it.next();
	}
}
