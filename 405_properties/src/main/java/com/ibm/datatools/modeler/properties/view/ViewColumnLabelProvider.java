/*
 * Gives the cell text of each Column row in a table viewer: index 0 is the column's name, index 1
 * its fully qualified data type, and any other index the empty string; no cell has an image.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/** Labels of a view's columns in ViewColumnPage: the name, and the data type (fully qualified). */
public class ViewColumnLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final ViewColumnPage m_page;

	public ViewColumnLabelProvider(ViewColumnPage page) {
		m_page = page;
	}

	public String getColumnText(Object element, int columnIndex) {
		Column column = (Column) element;
		if (columnIndex == 0)
			return column.getName() == null ? "" : column.getName(); //$NON-NLS-1$
		// The data type is only read when one is set, so a column without a type shows an empty
		// cell instead of going to PropertyUtil.
		if (columnIndex == 1 && column.getDataType() != null)
			return PropertyUtil.getFullyQualifiedDataType(column);
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
