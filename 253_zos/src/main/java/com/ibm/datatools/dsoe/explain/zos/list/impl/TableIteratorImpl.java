/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of nextCommon to Table.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;

public class TableIteratorImpl extends ExplainElementIterator implements
		TableIterator {

	/**
	 * Package-private; TablesImpl in this package creates it.
	 */
	TableIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Table next() {
		return (Table) super.nextCommon();
	}
}
