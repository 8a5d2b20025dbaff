/*
 * Holds table references through ExplainElements, built only from TableRefImpl arrays; each
 * iterator call returns a new TableRefIteratorImpl over them.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.TableRefImpl;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;

public class TableRefsImpl extends ExplainElements implements TableRefs {

	public TableRefsImpl(TableRefImpl[] elements) {
		super(elements);
	}

	public TableRefIterator iterator() {
		return new TableRefIteratorImpl(elements);
	}
}
