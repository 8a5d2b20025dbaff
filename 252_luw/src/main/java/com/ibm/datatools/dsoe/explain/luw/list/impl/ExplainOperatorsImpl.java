/*
 * Holds operators through ExplainElements; TableAccessMethodImpl.getIndexOperators builds one from
 * its index scan operators, and each iterator call returns a new ExplainOperatorIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainOperatorImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;

public class ExplainOperatorsImpl extends ExplainElements implements ExplainOperators {

	public ExplainOperatorsImpl(ExplainOperatorImpl[] elements) {
		super(elements);
	}

	public ExplainOperatorIterator iterator() {
		return new ExplainOperatorIteratorImpl(elements);
	}
}
