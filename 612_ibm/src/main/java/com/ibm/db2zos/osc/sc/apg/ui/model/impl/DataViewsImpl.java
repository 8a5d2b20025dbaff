/*
 * Keeps a document's data views in a private copy of the given list and finds them by position, id
 * or type; the id and type lookups are linear scans that return the first match.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The DataViews of an access plan graph model, held in a list in the order they were added.
 */
public class DataViewsImpl implements DataViews {

	private final List<DataView> list;

	public DataViewsImpl(List<? extends DataView> elements) {
		// Copied, so later changes to the caller's list do not reach this collection.
		this.list = new ArrayList<DataView>(elements);
	}

	public int size() {
		return list.size();
	}

	public DataViewIterator iterator() {
		final java.util.Iterator<DataView> i = list.iterator();
		return new DataViewIterator() {
			public DataView next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}

	public DataView getDataViewByType(String dataviewtype) {
		for (DataView dv : list) {
			// A view without a type never matches, so a null argument finds nothing.
			if (dv.getType() != null && dv.getType().equals(dataviewtype)) {
				return dv;
			}
		}
		return null;
	}

	public DataView getDataViewByID(String dataviewId) {
		for (DataView dv : list) {
			if (dv.getId() != null && dv.getId().equals(dataviewId)) {
				return dv;
			}
		}
		return null;
	}

	public DataView getDataViewAt(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
		return list.get(index);
	}
}
