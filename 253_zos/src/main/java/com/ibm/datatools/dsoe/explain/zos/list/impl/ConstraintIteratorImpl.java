/*
 * Typed iterator over Constraint elements: next() moves the inherited cursor forward through
 * nextCommon, casts the element, and returns null past the end.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;

/** 
 * Iterator for an array of Constraints
 * 
 */
public class ConstraintIteratorImpl extends ExplainElementIterator implements ConstraintIterator {
	ConstraintIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Constraint next() {
		return (Constraint) super.nextCommon();
	}
}
