/*
 * Supplies a JFace structured viewer with the columns from a list given as the viewer input. The
 * list is cached on each input change and handed back as an array when the viewer asks for its
 * elements.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AvailableColumnsContentProvider implements IStructuredContentProvider {

	List<Column> columnsList;
	
	/**
	 * Default constructor
	 */
	public AvailableColumnsContentProvider() {

	}

	/**
	 * @see IContentProvider#dispose()
	 */
	public void dispose() {

	}

	/**
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		columnsList = (List<Column>) newInput;		
	}

	/**
	 * @see IStructuredContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {	
		// This relies on inputChanged having stored a list first, and the inputElement argument is
		// ignored.
		return columnsList.toArray();
	}

}
