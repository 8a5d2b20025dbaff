/*
 * Supplies a tree viewer with the database instances of a ZSeriesDatabase input as its top-level
 * elements. Instances report no children and so show as leaves. Other elements are expanded
 * through the shared containment service with only schemas kept, and parents are found through the
 * same service.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class DatabaseInstancePickerContentProvider implements ITreeContentProvider {

	/**
	 * Looked up once when the class loads and shared by every provider; getChildren and getParent
	 * both depend on it.
	 */
	private static ContainmentService containmentService =
		DataToolsPlugin.getDefault().getContainmentService();

	/** 
	 *  Creates new DatabaseInstancePickerContentProvider 
	 */
	public DatabaseInstancePickerContentProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();

		// The cast assumes the viewer passes only EObjects; any other parent throws
		// ClassCastException.
		Collection c =
			containmentService.getContainedDisplayableElements(
				(EObject) parentElement);

		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			// Only schemas are kept, so a parent with no schemas yields an empty array.
			if (o instanceof Schema)
				children.add(o);
		}
		return children.toArray();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		return containmentService.getContainer((EObject) element);

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Instances are leaves; any other element, a schema included, is reported as expandable
		// even if getChildren returns nothing for it.
		return !(element instanceof ZSeriesDatabaseInstance);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input must be a ZSeriesDatabase or the cast fails; its instances become the tree's
		// roots.
		return ((ZSeriesDatabase) inputElement).getDatabaseInstances().toArray();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// do nothing
	}

}
