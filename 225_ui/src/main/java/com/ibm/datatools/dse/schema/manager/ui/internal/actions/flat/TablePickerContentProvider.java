package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides tree content for a table picker dialog.
 *
 */
class TablePickerContentProvider implements ITreeContentProvider {

	/**
	 * The copyright information follows.
	 * 
	 * @return copyright information
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/** Model service to provide object parents and children */
	private static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();
	
	/** Saved database for which to pick a table */
	protected Database db = null;
	
	
	/**
	 * Public constructor
	 */
	public TablePickerContentProvider(Database db) {
		// The database is kept as given; null is not checked.
		this.db = db;
	}
	
	/**
	 * Returns the child elements of the given parent element. The result is
	 * never null. Only schemas and base tables are added.
	 * 
	 * @param parentElement the parent object of the returned children objects.
	 * @return Object[] the list of child objects for the given parent.
	 */
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();
		Collection<?> c = containmentService
				.getContainedDisplayableElements((EObject) parentElement);
		for (Object o : c) {
			// Only schemas and base tables are kept, so other contained elements never appear in
			// the picker. The result is never null.
			if ((o instanceof Schema) || (o instanceof BaseTable)) {
				children.add(o);
			}
		}
		return children.toArray();
	}

	/**
	 * Returns the parent of the given element, or null.
	 * 
	 * @param element the child object for which to retrieve the parent object
	 * @return Object the parent of the given child or null
	 */
	public Object getParent(Object element) {
		// The element must be an EObject, or this cast fails.
		return containmentService.getContainer((EObject) element);
	}

	/**
	 * Is true when the database object is not a BaseTable
	 * 
	 * @param element an object to test if it has children
	 * @return boolean true if the database object is not a BaseTable
	 */
	public boolean hasChildren(Object element) {
		// Base tables are leaves. Schemas, and anything else, report children even when
		// getChildren() finds none.
		return !(element instanceof BaseTable);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		// The roots are the schemas of the input element, which must be a Database.
		return ((Database) inputElement).getSchemas().toArray();
	}
	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		
	}
	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
