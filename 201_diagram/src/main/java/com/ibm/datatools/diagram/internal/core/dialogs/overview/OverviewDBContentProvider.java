/*
 * Supplies tree content for a JFace viewer over SQL model objects. The input must be a List, and
 * its elements become the roots. A schema expands to its tables, and a table expands to its
 * foreign keys (base tables only) and then its dependencies. Parents come from the shared
 * containment service.
 */
package com.ibm.datatools.diagram.internal.core.dialogs.overview;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OverviewDBContentProvider  implements ITreeContentProvider {
	
	/**
	 * Looked up once when the class loads and shared by every instance, so the plugin must already
	 * be running by then.
	 */
	private final static ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	public OverviewDBContentProvider() {
	}

	public Object[] getChildren(Object parentElement) {
		EObject parent = (EObject) parentElement;
		List children = new LinkedList();
		// isSuperTypeOf also matches subclasses of the schema and table types, not only exact
		// instances.
		if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(parent.eClass())) {
			Schema schema = (Schema) parent;
			children.addAll(schema.getTables());
		} else if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(parent.eClass())) {
			Table table = (Table) parent;
			// Only base tables contribute foreign keys, and they come before the dependencies that
			// every table adds.
			if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(parent.eClass())) {
				BaseTable baseTable = (BaseTable) parent;
				children.addAll(baseTable.getForeignKeys());
			}			
			children.addAll(table.getDependencies());			
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	/**
	 * Answers true for any schema or table without looking at its contents, so an empty schema or
	 * table still shows an expand arrow that opens to nothing.
	 */
	public boolean hasChildren(Object element) {
		EObject current = (EObject) element;
		boolean isSchema =SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(
				current.eClass());
		boolean isTable = SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(
				current.eClass());
		return (isSchema || isTable);
	}

	public Object[] getElements(Object inputElement) {
		// The input is cast to List, so any other input type throws ClassCastException.
		return ((List) inputElement).toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
