/*
 * List of constraints kept by ExplainElements; the constructor takes only ConstraintImpl arrays,
 * and each iterator call builds a new ConstraintIteratorImpl over them.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ConstraintImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Constraints;

public class ConstraintsImpl extends ExplainElements implements Constraints {

	public ConstraintsImpl(ConstraintImpl[] elements) {
		super(elements);
	}

	public ConstraintIterator iterator() {
		return new ConstraintIteratorImpl(elements);
	}
}
