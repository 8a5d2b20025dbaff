/*
 * Builds the tree for a schema picker. The roots are the schemas of the Database input, and
 * expanding an element lists only those of its displayable children, taken from the shared
 * containment service, that are schemas. hasChildren makes every schema a leaf, so with a Database
 * input the user sees one level of schemas.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides tree content for a schema picker dialog.
 *
 */
class SchemaPickerContentProvider implements ITreeContentProvider {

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

	/**
	 * Public Constructor
	 */
	public SchemaPickerContentProvider() {

		// Object requires no additional constructor work
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();
		// Casts the parent to EObject, so a parent of any other type throws ClassCastException;
		// tables and other non-schema children are dropped by the filter below.
		Collection<?> c = containmentService
				.getContainedDisplayableElements((EObject) parentElement);
		for (Object o : c) {
			if ((o instanceof Schema)) {
				children.add(o);
			}
		}
		return children.toArray();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(Object element) {
		return containmentService.getContainer((EObject) element);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(Object element) {
		// Any non-schema element, including the Database, claims children even if getChildren
		// would find none.
		return !(element instanceof Schema);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		// The input must be a Database; the roots are left unsorted here because the dialog's
		// comparator orders them by name.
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
