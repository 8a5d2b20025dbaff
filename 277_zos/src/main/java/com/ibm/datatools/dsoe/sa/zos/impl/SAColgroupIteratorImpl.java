/*
 * Adapts a Java iterator over any SAColgroup subtype to SAColgroupIterator by forwarding hasNext
 * and next.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAColgroup;
import com.ibm.datatools.dsoe.sa.zos.SAColgroupIterator;

import java.util.Iterator;

public class SAColgroupIteratorImpl implements SAColgroupIterator {

	private final Iterator<? extends SAColgroup> it;

	SAColgroupIteratorImpl(Iterator<? extends SAColgroup> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public SAColgroup next() {
		return it.next();
	}
}
