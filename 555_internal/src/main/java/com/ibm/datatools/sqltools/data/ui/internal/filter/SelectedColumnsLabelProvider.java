package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The selected columns of the filter dialog: name, sort type and sort order, as each element gives them.
 */
public class SelectedColumnsLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		return ((SelectedColumnsViewerElement) element).getColumnText(columnIndex);
	}
}
