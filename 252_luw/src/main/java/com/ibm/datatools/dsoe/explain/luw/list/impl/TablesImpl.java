/*
 * List of tables kept by ExplainElements; the constructor takes only TableImpl arrays, and each
 * iterator call builds a new TableIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.TableImpl;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;

public class TablesImpl extends ExplainElements implements Tables {

	public TablesImpl(TableImpl[] elements) {
		super(elements);
	}

	public TableIterator iterator() {
		return new TableIteratorImpl(elements);
	}
}
