// Stands in for the data tools TableDataCellEditor (sqltools.data.ui): the text cell of a table data editor's table;
// its value is the cell's text.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class TableDataCellEditor extends TextCellEditor {
	protected final ITableDataEditor editor;

	public TableDataCellEditor(ITableDataEditor editor, Composite parent) {
		super(parent);
		this.editor = editor;
	}
}
