package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the table of a table's relationships (rows of join type, role, other table, execution time and join predicate): each row is an array of the cells' texts, as its content provider
 * builds it.
 */
public class ColumnTableRelationshipsLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Object[]) {
			Object[] row = (Object[]) element;
			if (columnIndex >= 0 && columnIndex < row.length && row[columnIndex] != null) {
				return row[columnIndex].toString();
			}
			return ""; //$NON-NLS-1$
		}
		return columnIndex == 0 && element != null ? element.toString() : ""; //$NON-NLS-1$
	}
}
