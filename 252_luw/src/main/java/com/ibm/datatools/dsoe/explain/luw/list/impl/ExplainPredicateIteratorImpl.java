/*
 * Gives ExplainPredicate objects one by one from an element array through the base cursor;
 * hasNext, which does not advance, tells whether another element remains.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;

public class ExplainPredicateIteratorImpl extends ExplainElementIterator implements ExplainPredicateIterator{

	ExplainPredicateIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}
	
	public ExplainPredicate next(){
		return (ExplainPredicate) super.nextCommon();
	}

}
