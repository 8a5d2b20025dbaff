package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;
import com.ibm.datatools.dsoe.eia.zos.Predicates;

/**
 * 
 * An implementation of Predicates
 * 
 * @see {@link Predicates}
 */
public class PredicatesImpl extends EIAElements implements Predicates {
	/**
	 * Typed as PredicateImpl[] so the iterator's cast to Predicate always succeeds.
	 */
	public PredicatesImpl(PredicateImpl[] elements) {
		super(elements);
	}

	/**
	 * Returns a PredicateIterator instance
	 * 
	 * @return PredicateIterator
	 */
	public PredicateIterator iterator() {
		return new PredicateIteratorImpl(elements);
	}
}
