/*
 * Wraps an array of table references and gives out a TableRefIteratorImpl over it on each iterator
 * call.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.eia.zos.TableRefs;

/**
 * 
 * 
 * @see {@link TableRefs}
 */
public class TableRefsImpl extends EIAElements implements TableRefs {
	public TableRefsImpl(TableRefImpl[] elements) {
		super(elements);
	}

	/**
	 * Returns a TableRefIterator instance
	 * 
	 * @return TableRefIterator
	 */
	public TableRefIterator iterator() {
		return new TableRefIteratorImpl(elements);
	}
}
