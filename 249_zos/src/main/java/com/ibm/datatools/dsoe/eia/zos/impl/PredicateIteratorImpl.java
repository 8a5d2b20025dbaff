package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.Predicate;
import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;

/**
 *
 * 
 * @see {@link Predicate}
 */
public class PredicateIteratorImpl extends EIAElementIterator implements PredicateIterator {
	/**
	 * The elements are expected to be Predicate instances, since next casts each one.
	 */
	PredicateIteratorImpl(EIAElement[] elements) {
		super(elements);
	}

	/**
	 * Returns the next Predicate instance in the iteration.
	 */
	public Predicate next() {
		// Throws ClassCastException if an element is not a Predicate.
		return (Predicate) (super.nextCommon());
	}

}
