/*
 * Typed iterator: the constructor passes the array to ExplainElementIterator, and next casts the
 * result of the shared nextCommon to TablePart.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.TablePart;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.list.TablePartIterator;

public class TablePartIteratorImpl extends ExplainElementIterator implements
		TablePartIterator {

	/**
	 * Package-private; TablePartsImpl in this package creates it.
	 */
	TablePartIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public TablePart next() {
		return (TablePart) super.nextCommon();
	}
}
