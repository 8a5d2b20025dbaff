/*
 * Gives Table elements in array order through the base cursor, casting each one; past the last
 * element, next returns null.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;

public class TableIteratorImpl extends ExplainElementIterator implements TableIterator {

	TableIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Table next() {
		return (Table) super.nextCommon();
	}
}
