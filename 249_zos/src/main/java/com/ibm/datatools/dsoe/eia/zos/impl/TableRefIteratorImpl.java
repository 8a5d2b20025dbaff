package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.TableRef;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;

/**
 * 
 * @see {@link TableRef}
 */
public class TableRefIteratorImpl extends EIAElementIterator implements TableRefIterator {
	/**
	 * The elements are expected to be TableRef instances, since next casts each one.
	 */
	TableRefIteratorImpl(EIAElement[] elements) {
		super(elements);
	}

	/**
	 * Returns the next TableRef instance in the iteration.
	 */
	public TableRef next() {
		// Throws ClassCastException if an element is not a TableRef.
		return (TableRef) (super.nextCommon());
	}

}
