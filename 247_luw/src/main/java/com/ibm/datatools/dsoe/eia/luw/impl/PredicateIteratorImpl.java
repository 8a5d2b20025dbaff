/*
 * Iterates over an array of predicate elements, delegating traversal to the shared element
 * iterator and casting each result to Predicate.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.Predicate;
import com.ibm.datatools.dsoe.eia.luw.PredicateIterator;

public class PredicateIteratorImpl extends EIAElementIterator implements PredicateIterator
{

	PredicateIteratorImpl(EIAElement[] elements)
	{
		super(elements);
	}

	public Predicate next()
	{
		return (Predicate) super.nextCommon();
	}
}
