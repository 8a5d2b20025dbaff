package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.*;

/**
 * The Diagrams of an access plan graph model, held in a list in the order they were added.
 */
public class DiagramsImpl implements Diagrams {

	private final List<Diagram> list;

	public DiagramsImpl(List<? extends Diagram> elements) {
		this.list = new ArrayList<Diagram>(elements);
	}

	public int size() {
		return list.size();
	}

	public DiagramIterator iterator() {
		final java.util.Iterator<Diagram> i = list.iterator();
		return new DiagramIterator() {
			public Diagram next() {
				return i.next();
			}

			public boolean hasNext() {
				return i.hasNext();
			}
		};
	}

	public Diagram getDiagramByID(String id) {
		for (Diagram d : list) {
			if (d.getId() != null && d.getId().equals(id)) {
				return d;
			}
		}
		return null;
	}
}
