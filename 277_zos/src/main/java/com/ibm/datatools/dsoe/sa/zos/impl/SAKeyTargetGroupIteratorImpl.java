/*
 * Adapts a Java iterator over any SAKeyTargetGroup subtype to SAKeyTargetGroupIterator by
 * forwarding hasNext and next.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroup;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroupIterator;

import java.util.Iterator;

public class SAKeyTargetGroupIteratorImpl implements SAKeyTargetGroupIterator {

	private final Iterator<? extends SAKeyTargetGroup> it;

	SAKeyTargetGroupIteratorImpl(Iterator<? extends SAKeyTargetGroup> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public SAKeyTargetGroup next() {
		return it.next();
	}
}
