package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The Overviews of an access plan graph model, held in a list in the order they were added.
 */
public class OverviewsImpl implements Overviews {

	private final List<Overview> list;

	public OverviewsImpl(List<? extends Overview> elements) {
		this.list = new ArrayList<Overview>(elements);
	}

	public int size() {
		return list.size();
	}

	public OverviewIterator iterator() {
		final java.util.Iterator<Overview> i = list.iterator();
		return new OverviewIterator() {
			public Overview next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}

	public Overview getOverviewAt(int index) {
		return list.get(index);
	}
}
