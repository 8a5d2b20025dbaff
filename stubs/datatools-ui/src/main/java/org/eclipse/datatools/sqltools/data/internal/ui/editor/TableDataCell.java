// Stands in for the data tools TableDataCell (sqltools.data.ui): the cell of a table data editor the
// cursor is on (its row and column), the editor's selection for the actions of its context menu.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;

public class TableDataCell {
	private final ITableDataEditor editor;
	private final IRowData row;
	private final int column;

	public TableDataCell(ITableDataEditor editor, IRowData row, int column) {
		this.editor = editor;
		this.row = row;
		this.column = column;
	}

	public ITableDataEditor getEditor() {
		return editor;
	}

	/** the cell's value in its row */
	public Object getValue() {
		return row.getValue(column);
	}
}
