package com.ibm.datatools.transform.ui.preferences;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a data type map table: the type maps of its DataTypeMapList input.
 */
public class DataTypeMapContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof DataTypeMapList)
			return ((DataTypeMapList) inputElement).getTypeMaps().toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
