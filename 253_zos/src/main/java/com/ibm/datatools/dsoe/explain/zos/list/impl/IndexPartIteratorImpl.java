/*
 * Typed iterator over IndexPart elements: next() advances the shared cursor through nextCommon,
 * casts the element, and yields null after the last one.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.IndexPart;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.IndexPartIterator;

/** 
 * Iterator for an array of IndexPart
 *
 */
public class IndexPartIteratorImpl extends ExplainElementIterator implements IndexPartIterator {

	IndexPartIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public IndexPart next() {
		return (IndexPart) super.nextCommon();
	}
}
