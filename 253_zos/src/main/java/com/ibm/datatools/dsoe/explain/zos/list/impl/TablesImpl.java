/*
 * Holds TableImpl objects in the inherited elements field and exposes them through
 * TableIteratorImpl, which casts each one back to Table.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.TableImpl;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;

public class TablesImpl extends ExplainElements implements Tables {

	public TablesImpl(TableImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public TableIterator iterator() {
		return new TableIteratorImpl(this.elements);
	}
}
