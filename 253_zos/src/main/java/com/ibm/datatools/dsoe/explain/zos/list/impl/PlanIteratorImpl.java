/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of nextCommon to Plan.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;

public class PlanIteratorImpl extends ExplainElementIterator implements
		PlanIterator {

	/**
	 * Package-private; PlansImpl in this package creates it.
	 */
	PlanIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Plan next() {
		return (Plan) super.nextCommon();
	}
}
