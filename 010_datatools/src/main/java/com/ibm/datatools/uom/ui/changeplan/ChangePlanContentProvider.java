/*
 * Supplies tree content for a viewer. A connection profile is adapted to its Database through a
 * DBAdapterFactory, and a profile that has a database gets a single ChangePlanFolder child
 * wrapping it. getElements delegates to getChildren, so the viewer's input is handled like any
 * other parent, and getParent leads from a folder back to its connection profile.
 */
package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ChangePlanContentProvider implements ITreeContentProvider {
	
	@Override
	public Object[] getChildren(Object parent) {
		if (!(parent instanceof IConnectionProfile)) {
			return null;
		}
		
		// A new adapter factory is made on each call. A null adapter result means the profile has
		// no database model, and null is returned instead of a folder.
		Database db = (Database)new DBAdapterFactory().getAdapter(parent, Database.class);
		if (db != null) {
			return new Object[] { new ChangePlanFolder(db) };
		}

		return null;
	}

	@Override
	public void dispose() {
		// Do nothing
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Any input that is not a connection profile yields null, the same as in getChildren.
		return getChildren(inputElement);
	}

	@Override
	public Object getParent(Object element) {
		// A change plan folder's parent is the profile of its database.
		return (element instanceof ChangePlanFolder) ? ((ChangePlanFolder) element).getConnectionProfile() : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Do nothing

	}
	public static String copyright() {

		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	}

}
