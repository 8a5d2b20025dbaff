/*
 * Adapts a Java iterator over any SATable subtype to SATableIterator by forwarding hasNext and
 * next.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SATable;
import com.ibm.datatools.dsoe.sa.zos.SATableIterator;

import java.util.Iterator;

public class SATableIteratorImpl implements SATableIterator {

	private final Iterator<? extends SATable> it;

	SATableIteratorImpl(Iterator<? extends SATable> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public SATable next() {
		return it.next();
	}
}
