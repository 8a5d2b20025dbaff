/*
 * Returns SortColumn elements one at a time from an element array; the cast result of the base
 * cursor is null once iteration ends.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;

public class SortColumnIteratorImpl extends ExplainElementIterator implements SortColumnIterator {
	
	SortColumnIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public SortColumn next() {
		return (SortColumn) super.nextCommon();
	}
}
