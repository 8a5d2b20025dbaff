/*
 * Typed iterator over PageRange elements: next() steps the inherited cursor with nextCommon, casts
 * the element, and returns null after the last element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.PageRange;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.PageRangeIterator;

/** 
 * Iterator to an array of page range data.
 * 
 */
public class PageRangeIteratorImpl extends ExplainElementIterator implements PageRangeIterator {

	PageRangeIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public PageRange next() {
		return (PageRange) super.nextCommon();
	}

}
