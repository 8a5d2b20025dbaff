package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The DataTitles of an access plan graph model, held in a list in the order they were added.
 */
public class DataTitlesImpl implements DataTitles {

	private final List<DataTitle> list;

	public DataTitlesImpl(List<? extends DataTitle> elements) {
		this.list = new ArrayList<DataTitle>(elements);
	}

	public int size() {
		return list.size();
	}

	public DataTitleIterator iterator() {
		final java.util.Iterator<DataTitle> i = list.iterator();
		return new DataTitleIterator() {
			public DataTitle next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}
}
