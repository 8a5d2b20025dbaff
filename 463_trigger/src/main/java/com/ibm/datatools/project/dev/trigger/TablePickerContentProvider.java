/*
 * Tree content for the table picker that CreateUtilities builds. The input database's schemas form
 * the roots. Expanding a node lists the elements reported by the inherited containment service
 * that are schemas or base tables, and getParent walks back up through the same service. Base
 * tables are the only leaves.
 */
package com.ibm.datatools.project.dev.trigger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;

class TablePickerContentProvider extends ObjectPickerContentProvider {
	protected Database db = null;
	
	public TablePickerContentProvider(Database db) {
		this.db = db;
	}
	
	public Object[] getChildren(Object parentElement) {
		final List children = new ArrayList();
		Collection c = containmentService.getContainedDisplayableElements(
		    (EObject) parentElement);
		for (Iterator i = c.iterator(); i.hasNext();) {
			Object o = i.next();
			// Views and all other contained objects are filtered out, so a schema expands only to
			// nested schemas and base tables.
			if (o instanceof Schema || o instanceof BaseTable) {
				children.add(o);
			}
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	public boolean hasChildren(Object element) {
		return !(element instanceof BaseTable);
	}

	public Object[] getElements(Object inputElement)
	{
		return ((Database)inputElement).getSchemas().toArray();
	}
}
