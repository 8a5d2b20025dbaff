/*
 * Holds a ColumnImpl array; each iterator() call returns a fresh ColumnIteratorImpl whose cursor
 * starts before the first element, independent of earlier iterators.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ColumnImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;

/**
 * Array of Columns
 */
public class ColumnsImpl extends ExplainElements implements Columns {

	public ColumnsImpl(ColumnImpl[] elements) {
		super(elements);
	}

	public ColumnIterator iterator() {
		return new ColumnIteratorImpl(elements);
	}
 
}
