package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The Descriptors of an access plan graph model, held in a list in the order they were added.
 */
public class DescriptorsImpl implements Descriptors {

	private final List<Descriptor> list;

	public DescriptorsImpl(List<? extends Descriptor> elements) {
		this.list = new ArrayList<Descriptor>(elements);
	}

	public int size() {
		return list.size();
	}

	public DescriptorIterator iterator() {
		final java.util.Iterator<Descriptor> i = list.iterator();
		return new DescriptorIterator() {
			public Descriptor next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}
}
