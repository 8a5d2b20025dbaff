/*
 * Holds the tables of an analysis in the inherited collection and hands them out through
 * IATableIteratorImpl. It disposes each IATableImpl when the collection itself is disposed.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IATable;
import com.ibm.datatools.dsoe.ia.luw.IATableIterator;
import com.ibm.datatools.dsoe.ia.luw.IATables;

public class IATablesImpl extends AbstractCollectionImpl implements IATables {

	public IATablesImpl() {
	}

	public int size() {
		return super.size();
	}

	public IATableIterator iterator() {
		return new IATableIteratorImpl(super.iter());
	}

	public boolean add(IATable obj) {
		return super.add(obj);
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof IATableImpl)
			((IATableImpl) obj).dispose();
	}
}
