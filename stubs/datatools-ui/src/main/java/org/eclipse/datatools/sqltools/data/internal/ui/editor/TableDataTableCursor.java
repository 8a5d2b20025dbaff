// Stands in for the data tools TableDataTableCursor (sqltools.data.ui): the cell cursor of a table
// data editor's table.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;

public class TableDataTableCursor extends TableCursor {
	protected final TableViewer tableViewer;
	protected final ITableDataEditor editor;
	/** The cell editor of each column; a column without one is not edited in place. */
	protected CellEditor[] cellEditors;

	public TableDataTableCursor(TableViewer tableViewer, ITableDataEditor editor) {
		super(tableViewer.getTable(), SWT.NONE);
		this.tableViewer = tableViewer;
		this.editor = editor;
	}

	/** Edits the cursor's cell (with its text); the cursors that edit in place say how. */
	public void edit() {
	}
}
