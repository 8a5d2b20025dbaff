/*
 * Stores the workload's tables in the base collection and hands them out through an iterator that
 * casts each element to IATable.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.IATableIterator;
import com.ibm.datatools.dsoe.ia.zos.IATables;

import java.util.ListIterator;

/**
 * The tables of an analyzed workload.
 */
public class WIATablesImpl extends AbstractCollectionImpl implements IATables {
	public boolean add(IATable table) {
		return super.add(table);
	}

	public IATableIterator iterator() {
		final ListIterator itr = super.iter();
		return new IATableIterator() {
			public boolean hasNext() {
				return itr.hasNext();
			}

			public IATable next() {
				return (IATable) itr.next();
			}
		};
	}

	public int size() {
		return super.size();
	}

	/**
	 * Disposes only WIATableImpl elements; any other IATable added here is left untouched.
	 */
	protected void disposeObj(Object obj) {
		if (obj instanceof WIATableImpl)
			((WIATableImpl) obj).dispose();
	}

	protected void dispose() {
		super.dispose();
	}
}
