/*
 * Supplies the parent links of a tree of databases, schemas and tables built around one table and
 * its schema; subclasses provide the children and the root elements. A shared comparator orders
 * model objects by name.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * ContentProvider for table trees Common methods for managing tables and their relationships.
 */
public abstract class TableTreeContentProvider implements ITreeContentProvider {

	private static Comparator comparator;

	protected Table m_table;

	protected Schema m_schema;

	public TableTreeContentProvider(Table theTableObject) {
		m_table = theTableObject;
		m_schema = theTableObject.getSchema();
	}

	/**
	 * Walks upward: a table's parent is its schema, a schema's parent is its database, and
	 * anything else has none.
	 */
	public Object getParent(Object element) {
		if (element instanceof Table)
			return ((Table) element).getSchema();
		else if (element instanceof Schema)
			return ((Schema) element).getDatabase();

		return null;
	}

	/**
	 * Only databases and schemas report children, so tables are always leaves.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof Database || element instanceof Schema)
			return true;

		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	protected static Comparator getComparator() {

		// Created once on first use and shared by every subclass; it compares names with
		// String.compareTo, so ordering is case-sensitive and each name must be non-null.
		if (comparator == null) {
			comparator = new Comparator() {
				public int compare(Object a, Object b) {
					return ((SQLObject) a).getName().compareTo(((SQLObject) b).getName());
				}
			};
		}

		return comparator;
	}
}
