package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The AccessPlanGraphDocuments of an access plan graph model, held in a list in the order they were added.
 */
public class AccessPlanGraphDocumentsImpl implements AccessPlanGraphDocuments {

	private final List<AccessPlanGraphDocument> list;

	public AccessPlanGraphDocumentsImpl(List<? extends AccessPlanGraphDocument> elements) {
		this.list = new ArrayList<AccessPlanGraphDocument>(elements);
	}

	public int size() {
		return list.size();
	}

	public AccessPlanGraphDocumentIterator iterator() {
		final java.util.Iterator<AccessPlanGraphDocument> i = list.iterator();
		return new AccessPlanGraphDocumentIterator() {
			public AccessPlanGraphDocument next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}
}
