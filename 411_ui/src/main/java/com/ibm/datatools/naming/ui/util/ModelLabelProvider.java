package com.ibm.datatools.naming.ui.util;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.naming.ui.table.IColumn;

/**
 * Labels of the naming model's tables and lists: each column of the table asks its IColumn for
 * the element's text and image; as a plain label provider (lists, trees) the first column speaks.
 */
public class ModelLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final IColumn[] columns;

	public ModelLabelProvider(IColumn[] columns) {
		this.columns = columns;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex < 0 || columnIndex >= columns.length) {
			return null;
		}
		return columns[columnIndex].getColumnImage(element);
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex < 0 || columnIndex >= columns.length) {
			return ""; //$NON-NLS-1$
		}
		return columns[columnIndex].getColumnText(element);
	}

	public Image getImage(Object element) {
		return getColumnImage(element, 0);
	}

	public String getText(Object element) {
		return getColumnText(element, 0);
	}

	public IColumn[] getColumns() {
		return columns;
	}
}
