/*
 * Holds PlanImpl objects in the inherited elements field and exposes them through
 * PlanIteratorImpl, which casts each one back to Plan.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.PlanImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;

public class PlansImpl extends ExplainElements implements Plans {

	public PlansImpl(PlanImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public PlanIterator iterator() {
		return new PlanIteratorImpl(this.elements);
	}
}
