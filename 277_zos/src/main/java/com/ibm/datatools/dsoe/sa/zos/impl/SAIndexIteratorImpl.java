/*
 * Adapts a Java iterator over any SAIndex subtype to SAIndexIterator by forwarding hasNext and
 * next.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAIndexIterator;

import java.util.Iterator;

public class SAIndexIteratorImpl implements SAIndexIterator {

	private final Iterator<? extends SAIndex> it;

	SAIndexIteratorImpl(Iterator<? extends SAIndex> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public SAIndex next() {
		return it.next();
	}
}
