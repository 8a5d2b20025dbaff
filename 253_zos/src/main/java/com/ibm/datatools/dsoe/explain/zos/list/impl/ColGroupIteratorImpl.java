/*
 * Typed iterator over ColGroup elements: next() advances the shared cursor through nextCommon and
 * casts the element, returning null once the array is used up.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;

/**
 *  Iterator for an array of ColGroups. 
 */
public class ColGroupIteratorImpl extends ExplainElementIterator implements ColGroupIterator {

	ColGroupIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public ColGroup next() {
		return (ColGroup) super.nextCommon();
	}

}
