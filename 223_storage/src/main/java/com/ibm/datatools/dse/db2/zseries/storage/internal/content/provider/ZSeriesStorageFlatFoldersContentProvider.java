/*
 * Supplies a JFace tree viewer with flat storage folders. A Database input yields five folder
 * objects, each built around that database. Folders report their parent and whether they have
 * children by asking FlatFolder. getElements reuses getChildren, so the viewer's root is the same
 * five folders. Elements other than a Database or FlatFolder give null or false, and the viewer
 * lifecycle calls keep no state.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.provider;

import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.AuxiliaryTables;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.DatabaseInstances;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.StorageGroups;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.Tablespaces;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders.VCATs;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ZSeriesStorageFlatFoldersContentProvider implements
		ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof Database) {
			// A new array is built on every call, in a fixed order: storage groups, database
			// instances, tablespaces, VCATs, auxiliary tables.
			return new Object[] { new StorageGroups(parentElement),
					new DatabaseInstances(parentElement),
					new Tablespaces(parentElement), new VCATs(parentElement),
					new AuxiliaryTables(parentElement) };
		}
		// Every element other than a Database gets null from this provider, folders included.
		return null;
	}

	public Object getParent(Object element) {
		if (element instanceof FlatFolder) {
			FlatFolder ffolder = (FlatFolder) element;
			return ffolder.getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {

		if (element instanceof FlatFolder) {
			FlatFolder ffolder = (FlatFolder) element;
			if (ffolder.hasChildren())
				return true;

		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// Only a Database input gives the viewer root elements; any other input gives null.
		return getChildren(inputElement);
	}

	public void dispose() {
		// No specific action when disposing.
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// No specific action when input is changed.
	}

	/**
	 * Returns the copyright string.
	 * 
	 * @return The copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 \u00a9 Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

}
