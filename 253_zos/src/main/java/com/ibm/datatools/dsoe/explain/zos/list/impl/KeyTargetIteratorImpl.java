/*
 * Typed iterator over KeyTarget elements: next() advances the inherited cursor via nextCommon,
 * casts the element, and gives null after the last one.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;

/*
 * An iterator for a list of KeyTarget.
 */
public class KeyTargetIteratorImpl extends ExplainElementIterator implements KeyTargetIterator {

	KeyTargetIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public KeyTarget next() {
		return (KeyTarget) super.nextCommon();
	}

}
