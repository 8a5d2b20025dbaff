package com.ibm.datatools.adm.expertassistant.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the DBA watch tree: a named node under its parent entry, made by the factory that
 * the whole tree shares.
 */
public class DBAWatchEntry {

	private final DBAWatchEntryFactory factory;
	private final DBAWatchEntry parent;
	private final String name;
	private final List<DBAWatchEntry> children = new ArrayList<DBAWatchEntry>();

	public DBAWatchEntry(DBAWatchEntryFactory factory, DBAWatchEntry parent, String name) {
		this.factory = factory;
		this.parent = parent;
		this.name = name;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public String getName() {
		return name;
	}

	public DBAWatchEntry getParent() {
		return parent;
	}

	public DBAWatchEntryFactory getFactory() {
		return factory;
	}

	public List<DBAWatchEntry> getChildren() {
		return children;
	}

	public String toString() {
		return name;
	}
}
