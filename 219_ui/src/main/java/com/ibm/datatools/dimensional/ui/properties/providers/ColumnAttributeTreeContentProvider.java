package com.ibm.datatools.dimensional.ui.properties.providers;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the dialogs that choose a level's key or caption: the tables given as input, each with
 * its columns under it.
 */
public class ColumnAttributeTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return inputElement instanceof List ? ((List) inputElement).toArray() : new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		return parentElement instanceof Table ? ((Table) parentElement).getColumns().toArray() : new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof Column ? ((Column) element).getTable() : null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof Table && !((Table) element).getColumns().isEmpty();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
