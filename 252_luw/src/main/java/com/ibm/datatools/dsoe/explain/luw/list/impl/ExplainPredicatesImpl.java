/*
 * List of explain predicates kept by ExplainElements; the constructor accepts only
 * ExplainPredicateImpl arrays, and every call to iterator wraps the inherited elements in a new
 * ExplainPredicateIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainPredicateImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;

public class ExplainPredicatesImpl extends ExplainElements implements ExplainPredicates {

	public ExplainPredicatesImpl(ExplainPredicateImpl[] elements) {
		super(elements);
	}

	public ExplainPredicateIterator iterator() {
		return new ExplainPredicateIteratorImpl(elements);
	}
}
