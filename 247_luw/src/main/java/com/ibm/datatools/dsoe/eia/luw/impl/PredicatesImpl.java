/*
 * Holds an array of predicate elements and returns a new typed iterator over that array on each
 * iterator() call.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.PredicateIterator;
import com.ibm.datatools.dsoe.eia.luw.Predicates;

public class PredicatesImpl extends EIAElements implements Predicates
{
	public PredicatesImpl(PredicateImpl[] elements)
	{
		super(elements);
	}

	public PredicateIterator iterator()
	{
		return new PredicateIteratorImpl(elements);
	}
}
