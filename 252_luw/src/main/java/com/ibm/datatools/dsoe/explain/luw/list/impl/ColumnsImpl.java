/*
 * Wraps a ColumnImpl array as a Columns collection: size comes from the base class, and each
 * iterator call starts a new cursor.
 */
package com.ibm.datatools.dsoe.explain.luw.list.impl;

import com.ibm.datatools.dsoe.explain.luw.impl.ColumnImpl;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;

public class ColumnsImpl extends ExplainElements implements
		Columns {
	
	public ColumnsImpl(ColumnImpl[] elements){
		super(elements);
	}

	@Override
	public ColumnIterator iterator() {
		return new ColumnIteratorImpl(elements);
	}

}
