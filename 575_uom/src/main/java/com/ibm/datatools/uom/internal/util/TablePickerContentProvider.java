/*
 * Gives a picker tree of schemas with their base tables. getElements returns the input Database's
 * schemas, and getChildren keeps only Schema and BaseTable objects from an element's displayable
 * contents in the inherited containmentService. getParent walks up the same containment, and only
 * tables are leaves.
 */
package com.ibm.datatools.uom.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;

class TablePickerContentProvider extends ObjectPickerContentProvider {
	protected Database db;

	public TablePickerContentProvider(Database db) {
		this.db = db;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();

		Object o;
		Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentElement);
		for (Iterator i = c.iterator(); i.hasNext(); ) {
			o = i.next();
			// skip everything except Schemas and Base Tables
			if (o instanceof Schema || o instanceof BaseTable) {
				children.add(o);
			}
		}

		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Schemas and any other non-table element report children, even when they hold no tables.
		return !(element instanceof BaseTable);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return ((Database)inputElement).getSchemas().toArray();
	}
}
