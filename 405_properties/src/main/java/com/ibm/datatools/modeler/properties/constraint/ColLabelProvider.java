package com.ibm.datatools.modeler.properties.constraint;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

/**
 * Labels of a table of key columns: the column's name, then its complete data type.
 */
public class ColLabelProvider extends LabelProvider implements ITableLabelProvider {

	public String getColumnText(Object element, int colIndex) {
		if (!(element instanceof Column)) {
			return ""; //$NON-NLS-1$
		}
		Column col = (Column) element;
		switch (colIndex) {
		case 0:
			return col.getName() == null ? "" : col.getName(); //$NON-NLS-1$
		case 1:
			return PropertyUtil.getCompleteDataType(col);
		default:
			return ""; //$NON-NLS-1$
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
