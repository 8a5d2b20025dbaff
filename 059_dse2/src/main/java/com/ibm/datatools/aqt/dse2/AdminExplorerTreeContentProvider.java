/*
 * Provides tree content in which every Database node has exactly one child, a new
 * AcceleratorsFlatFolder. Other elements get no children.
 */
package com.ibm.datatools.aqt.dse2;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AdminExplorerTreeContentProvider implements ITreeContentProvider {
	
	public Object[] getChildren(Object parent) {
		// A new folder instance is created on every call.
		if (parent instanceof Database
				&& accelIsEnabled((Database) parent))
			return new Object[] { new AcceleratorsFlatFolder(parent) };
		return null;
	}	
	
	private boolean accelIsEnabled(Database database) {
	    // This always returns true, so every database gets the folder; the acceleration check
	    // happens later, when the folder loads.
	    return true;
	}
	
	public Object getParent(Object element) {
		return null;
	}
	
	public boolean hasChildren(Object element) {
		// This matches getChildren, which returns a folder only for Database elements.
		if (element instanceof Database)
			return true;
		return false;
	}
	
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}
	
	public void dispose() {
		
	}
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
