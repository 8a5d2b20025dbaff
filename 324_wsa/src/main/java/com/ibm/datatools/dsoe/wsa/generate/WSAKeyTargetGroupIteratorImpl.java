/*
 * Adapts a java.util.Iterator of key target groups to WSAKeyTargetGroupIterator; hasNext and next
 * pass straight through, so order is the wrapped iterator's.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;

import java.util.Iterator;

public class WSAKeyTargetGroupIteratorImpl implements WSAKeyTargetGroupIterator {
	private final Iterator<? extends WSAKeyTargetGroup> it;

	public WSAKeyTargetGroupIteratorImpl(Iterator<? extends WSAKeyTargetGroup> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public WSAKeyTargetGroup next() {
		return it.next();
	}
}
