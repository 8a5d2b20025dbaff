/*
 * Constraint iterator over an element array: next takes the base class's nextCommon step and casts
 * its result to Constraint, and hasNext is inherited.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.Constraint;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;

public class ConstraintIteratorImpl extends ExplainElementIterator implements ConstraintIterator {

	ConstraintIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Constraint next() {
		return (Constraint) super.nextCommon();
	}
}
