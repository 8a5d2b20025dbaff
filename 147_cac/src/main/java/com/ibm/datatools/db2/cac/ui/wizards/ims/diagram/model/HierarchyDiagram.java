/*
 * Diagram model holding a root table and a list of child tables, announcing each successful add or
 * remove as a property change whose new value is the table concerned.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model;

import java.util.ArrayList;
import java.util.List;

public class HierarchyDiagram extends Table {

	private static final long serialVersionUID = 1L;
	public static final String CHILD_ADDED_PROP = "HierarchyDiagram.ChildAdded";
	public static final String CHILD_REMOVED_PROP = "HierarchyDiagram.ChildRemoved";
	
	private List tables = new ArrayList();
	private Table rootTable;
	
	public HierarchyDiagram(Table rootTable) {
		super();
		this.rootTable = rootTable;
	}
	
	public Table getRootTable() {
		return rootTable;
	}
	
	public boolean addChild(Table t) {
		// Null is ignored; ArrayList.add always succeeds, so a table can be added more than once.
		if (t != null && tables.add(t)) {
			firePropertyChange(CHILD_ADDED_PROP, null, t);
			return true;
		}
		return false;
	}

	public List getChildren() {
		// The live list is returned; changes made through it fire no property change.
		return tables;
	}

	public boolean removeChild(Table t) {
		// Removes only the first equal entry, and fires only when one was found.
		if (t != null && tables.remove(t)) {
			firePropertyChange(CHILD_REMOVED_PROP, null, t);
			return true;
		}
		return false;
	}
}
