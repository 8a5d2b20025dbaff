// Stands in for the data tools TableDataLabelProvider (sqltools.data.ui): a row's value in a column,
// as the column's data accessor labels it.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TableDataLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof IRowData)) {
			return ""; //$NON-NLS-1$
		}
		IRowData row = (IRowData) element;
		ITableData table = row.getTable();
		Object value = row.getValue(columnIndex);
		IColumnDataAccessor accessor = table.getColumnDataAccessor(columnIndex);
		if (accessor != null) {
			return accessor.getLabel(value, table.getColumnType(columnIndex));
		}
		return value == null ? Messages.getString("TableDataEditor.NullValue") : value.toString(); //$NON-NLS-1$
	}
}
