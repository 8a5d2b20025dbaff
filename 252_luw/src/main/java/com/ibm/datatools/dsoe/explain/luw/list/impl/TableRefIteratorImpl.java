/*
 * Table reference iterator over an element array: next takes the base class's nextCommon step and
 * casts its result to TableRef, and hasNext is inherited.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;

public class TableRefIteratorImpl extends ExplainElementIterator implements TableRefIterator {

	TableRefIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public TableRef next() {
		return (TableRef) super.nextCommon();
	}
}
