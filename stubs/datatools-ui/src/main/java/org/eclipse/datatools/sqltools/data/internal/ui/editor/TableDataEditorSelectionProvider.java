// Stands in for the data tools TableDataEditorSelectionProvider (sqltools.data.ui): the table data
// editor's selection, given to the editor's site: the cell its cursor is on (a TableDataCell, for the
// actions contributed to its context menu), else the rows selected in its table.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;

public class TableDataEditorSelectionProvider implements ISelectionProvider {
	private final ITableDataEditor editor;

	public TableDataEditorSelectionProvider(ITableDataEditor editor) {
		this.editor = editor;
		if (editor.getSite() != null) {
			editor.getSite().setSelectionProvider(this);
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		editor.getTableViewer().addSelectionChangedListener(listener);
	}

	public ISelection getSelection() {
		TableDataTableCursor cursor = editor.getCursor();
		if (cursor != null && !cursor.isDisposed() && cursor.getRow() != null
				&& cursor.getRow().getData() instanceof IRowData) {
			return new StructuredSelection(new TableDataCell(editor, (IRowData) cursor.getRow().getData(), cursor.getColumn()));
		}
		return editor.getTableViewer().getSelection();
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		editor.getTableViewer().removeSelectionChangedListener(listener);
	}

	public void setSelection(ISelection selection) {
		editor.getTableViewer().setSelection(selection);
	}
}
