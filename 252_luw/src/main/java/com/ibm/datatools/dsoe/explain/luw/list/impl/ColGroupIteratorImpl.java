/*
 * Walks a fixed array of explain elements and hands each one back typed as ColGroup, reusing the
 * cursor logic in the base iterator.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroupIterator;

public class ColGroupIteratorImpl extends ExplainElementIterator implements
ColGroupIterator {

	ColGroupIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}
	
	public ColGroup next() {
		return (ColGroup) super.nextCommon();
	}

}
