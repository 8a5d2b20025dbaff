/*
 * Steps through ExplainOperator elements in index order: the base class tracks the position and
 * next casts each element, returning null once none remain.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;

public class ExplainOperatorIteratorImpl extends ExplainElementIterator implements ExplainOperatorIterator {
	ExplainOperatorIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ExplainOperator next() {
		return (ExplainOperator) super.nextCommon();
	}

}
