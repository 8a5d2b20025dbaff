/*
 * Typed iterator over Column elements: next() steps the inherited cursor with nextCommon and casts
 * the element, giving null after the last one.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;

/** 
 * Iterator for an array of Columns
 *
 */
public class ColumnIteratorImpl extends ExplainElementIterator implements ColumnIterator {
	ColumnIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public Column next() {
		return (Column) super.nextCommon();
	}
}
