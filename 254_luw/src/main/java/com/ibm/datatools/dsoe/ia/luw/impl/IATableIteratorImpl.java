/*
 * A typed iterator over a table collection's list; next casts each element to IATable, so the list
 * must hold only tables.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IATable;
import com.ibm.datatools.dsoe.ia.luw.IATableIterator;

import java.util.ListIterator;

public class IATableIteratorImpl extends AbstractIteratorImpl implements IATableIterator {

	protected IATableIteratorImpl(ListIterator itr) {
		super(itr);
	}

	public IATable next() {
		return (IATable) super.nextObj();
	}

	public boolean hasNext() {
		return super.hasNext();
	}
}
