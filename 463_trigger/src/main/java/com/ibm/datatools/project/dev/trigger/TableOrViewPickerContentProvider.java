/*
 * Tree content for a table or view picker whose roots are the input database's schemas;
 * getChildren returns an empty array for every parent, so the tree lists only that top level.
 */
package com.ibm.datatools.project.dev.trigger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;

class TableOrViewPickerContentProvider extends ObjectPickerContentProvider {
	protected Database db = null;
	
	public TableOrViewPickerContentProvider(Database db) {
		this.db = db;
	}
	
	public Object[] getChildren(Object parentElement) {
		final List children = new ArrayList();
		return children.toArray();
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	/**
	 * Base tables are leaves; schemas and all other elements report children.
	 */
	public boolean hasChildren(Object element) {
		return !(element instanceof BaseTable);
	}

	public Object[] getElements(Object inputElement)
	{
		return ((Database)inputElement).getSchemas().toArray();
	}
}
