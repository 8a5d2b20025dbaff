package com.ibm.datatools.modeler.properties.common;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of columns in the property sheet's column pickers and lists: a column by its name; in a
 * table, its name (first column) and its complete data type (second column).
 */
public class ColumnLabelProvider extends LabelProvider implements ITableLabelProvider {

	public String getText(Object element) {
		if (element instanceof SQLObject) {
			String name = ((SQLObject) element).getName();
			return name == null ? "" : name; //$NON-NLS-1$
		}
		return super.getText(element);
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			return getText(element);
		}
		if (columnIndex == 1 && element instanceof TypedElement && ((TypedElement) element).getDataType() != null) {
			return PropertyUtil.getFullyQualifiedDataType((TypedElement) element);
		}
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
