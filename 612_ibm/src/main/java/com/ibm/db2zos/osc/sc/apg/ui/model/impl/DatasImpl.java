package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The Datas of an access plan graph model, held in a list in the order they were added.
 */
public class DatasImpl implements Datas {

	private final List<Data> list;

	public DatasImpl(List<? extends Data> elements) {
		this.list = new ArrayList<Data>(elements);
	}

	public int size() {
		return list.size();
	}

	public DataIterator iterator() {
		final java.util.Iterator<Data> i = list.iterator();
		return new DataIterator() {
			public Data next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}

	public Data getDataAt(int index) {
		return list.get(index);
	}
}
