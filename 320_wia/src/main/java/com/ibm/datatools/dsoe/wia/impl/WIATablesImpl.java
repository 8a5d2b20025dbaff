/*
 * Holds an analysis's tables in the base collection and iterates them through an anonymous wrapper
 * of its list iterator; disposeObj calls dispose on each WIATableImpl, which in turn disposes that
 * table's index groups.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.WIATableIterator;
import com.ibm.datatools.dsoe.wia.WIATables;

import java.util.ListIterator;

/**
 * The tables of an analyzed workload.
 */
public class WIATablesImpl extends AbstractCollectionImpl implements WIATables {
	public boolean add(WIATable table) {
		return super.add(table);
	}

	public WIATableIterator iterator() {
		final ListIterator itr = super.iter();
		return new WIATableIterator() {
			public boolean hasNext() {
				return itr.hasNext();
			}

			public WIATable next() {
				return (WIATable) itr.next();
			}
		};
	}

	public int size() {
		return super.size();
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof WIATableImpl)
			((WIATableImpl) obj).dispose();
	}

	protected void dispose() {
		super.dispose();
	}
}
