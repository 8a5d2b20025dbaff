package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of the table not yet selected in the filter dialog, by name.
 */
public class AvailableColumnsLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		return element instanceof Column ? ((Column) element).getName() : getText(element);
	}
}
