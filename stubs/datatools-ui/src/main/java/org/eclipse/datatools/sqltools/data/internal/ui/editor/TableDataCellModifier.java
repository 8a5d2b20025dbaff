// Stands in for the data tools TableDataCellModifier (sqltools.data.ui): a row's cell of a table data editor read as
// text and set from text through the column's data accessor (the column named by the viewer's column property);
// a changed value marks the editor dirty.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import java.util.Arrays;

import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Item;

public class TableDataCellModifier implements ICellModifier {
	protected final ITableDataEditor editor;
	protected final TableViewer tableViewer;

	public TableDataCellModifier(ITableDataEditor editor, TableViewer tableViewer) {
		this.editor = editor;
		this.tableViewer = tableViewer;
	}

	protected int columnOf(String property) {
		Object[] properties = tableViewer.getColumnProperties();
		return properties == null ? -1 : Arrays.asList(properties).indexOf(property);
	}

	public boolean canModify(Object element, String property) {
		if (editor.isReadonly() || !(element instanceof IRowData) || columnOf(property) < 0) {
			return false;
		}
		IColumnDataAccessor accessor = editor.getTableData().getColumnDataAccessor(columnOf(property));
		return accessor == null || accessor.supportsInlineEdit();
	}

	public Object getValue(Object element, String property) {
		int column = columnOf(property);
		Object value = ((IRowData) element).getValue(column);
		IColumnDataAccessor accessor = editor.getTableData().getColumnDataAccessor(column);
		if (accessor != null) {
			return accessor.getLabel(value, editor.getTableData().getColumnType(column));
		}
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		IRowData row = (IRowData) (element instanceof Item ? ((Item) element).getData() : element);
		int column = columnOf(property);
		if (row == null || column < 0) {
			return;
		}
		ITableData table = row.getTable();
		IColumnDataAccessor accessor = table.getColumnDataAccessor(column);
		Object newValue = accessor != null ? accessor.deserialize((String) value, table.getColumnType(column)) : value;
		Object old = row.getValue(column);
		if (newValue == null ? old != null : !newValue.equals(old)) {
			row.updateValue(column, newValue);
			tableViewer.update(row, null);
			editor.setDirty(true);
		}
	}
}
