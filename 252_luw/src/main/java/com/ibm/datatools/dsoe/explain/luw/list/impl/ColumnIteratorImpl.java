/*
 * Hands out Column objects one at a time from an element array by casting what the base cursor
 * returns, so a null result means none are left.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;

public class ColumnIteratorImpl extends ExplainElementIterator implements
ColumnIterator {

	ColumnIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Column next() {
		return (Column) super.nextCommon();
	}

}
