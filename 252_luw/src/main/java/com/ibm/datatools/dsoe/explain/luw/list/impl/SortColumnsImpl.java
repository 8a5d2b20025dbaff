/*
 * List of sort columns kept by ExplainElements; the constructor takes only SortColumnImpl arrays,
 * and each iterator call builds a new SortColumnIteratorImpl over them.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.SortColumnImpl;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;

public class SortColumnsImpl extends ExplainElements implements SortColumns {

	public SortColumnsImpl(SortColumnImpl[] elements) {
		super(elements);
	}

	public SortColumnIterator iterator() {
		return new SortColumnIteratorImpl(elements);
	}
}
