/*
 * Typed iterator over KeyTargetGroup elements: next() moves the shared cursor forward through
 * nextCommon and casts the element, returning null once every element has been returned.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.KeyTargetGroup;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroupIterator;

/**
 * An iterator to an array of KeyTargetGroup.
 * 
 */
public class KeyTargetGroupIteratorImpl extends ExplainElementIterator implements KeyTargetGroupIterator {

	KeyTargetGroupIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public KeyTargetGroup next() {
		return (KeyTargetGroup) super.nextCommon();
	}

}
