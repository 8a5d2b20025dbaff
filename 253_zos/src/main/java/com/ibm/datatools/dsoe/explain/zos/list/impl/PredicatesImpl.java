/*
 * Holds PredicateImpl objects in the inherited elements field and exposes them through
 * PredicateIteratorImpl, which casts each one back to Predicate.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;

public class PredicatesImpl extends ExplainElements implements Predicates {

	public PredicatesImpl(PredicateImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public PredicateIterator iterator() {
		return new PredicateIteratorImpl(this.elements);
	}
}
