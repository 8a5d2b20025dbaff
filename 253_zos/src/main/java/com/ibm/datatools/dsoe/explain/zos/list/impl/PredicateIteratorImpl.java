/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of the shared nextCommon to Predicate.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;

public class PredicateIteratorImpl extends ExplainElementIterator implements
		PredicateIterator {

	/**
	 * Package-private; PredicatesImpl in this package creates it.
	 */
	PredicateIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Predicate next() {
		return (Predicate) super.nextCommon();
	}
}
