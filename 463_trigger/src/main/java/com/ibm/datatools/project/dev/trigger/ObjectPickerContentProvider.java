package com.ibm.datatools.project.dev.trigger;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base of the object pickers' content providers: the tree of a database's objects, walked through the
 * containment service; each picker keeps the kinds it shows.
 */
abstract class ObjectPickerContentProvider implements ITreeContentProvider {

	protected static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
