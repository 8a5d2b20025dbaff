/*
 * Holds TablePartImpl objects in the inherited elements field and exposes them through
 * TablePartIteratorImpl, which casts each one back to TablePart.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.TablePartImpl;
import com.ibm.datatools.dsoe.explain.zos.list.TablePartIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;

public class TablePartsImpl extends ExplainElements implements TableParts {
	public TablePartsImpl(TablePartImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call returns a new iterator over the same array.
	 */
	public TablePartIterator iterator() {
		return new TablePartIteratorImpl(this.elements);
	}
}
