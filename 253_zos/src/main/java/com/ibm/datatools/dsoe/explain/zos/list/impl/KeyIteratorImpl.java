/*
 * Typed iterator over Key elements: next() steps the inherited cursor with nextCommon and casts
 * the element, returning null past the end.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;

/** 
 * Iterator to an array of Keys
 * 
 */
public class KeyIteratorImpl extends ExplainElementIterator implements KeyIterator {
	KeyIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Key next() {
		return (Key) super.nextCommon();
	}
}
