/*
 * Wraps a ConstraintImpl array; iterator() builds a new ConstraintIteratorImpl over the same
 * array, so separate iterators keep separate positions and all start before the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ConstraintImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Constraints;

/** 
 * Array of Constraints
 * 
 */
public class ConstraintsImpl extends ExplainElements implements Constraints {

	public ConstraintsImpl(ConstraintImpl[] elements) {
		super(elements);
	}

	public ConstraintIterator iterator() {
		return new ConstraintIteratorImpl(elements);
	}


}
