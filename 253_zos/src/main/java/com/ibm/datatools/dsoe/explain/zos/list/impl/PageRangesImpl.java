/*
 * Wraps a PageRangeImpl array; every iterator() call returns a fresh PageRangeIteratorImpl with an
 * independent cursor starting before the first element.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.PageRangeImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PageRangeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;

/** 
 * Array of PageRange.
 * 
 */
public class PageRangesImpl extends ExplainElements implements PageRanges {
	public PageRangesImpl(PageRangeImpl[] elements) {
		super(elements);
	}

	public PageRangeIterator iterator() {
		return new PageRangeIteratorImpl(elements);
	}

}
