// Stands in for the data tools TableDataEditorSelectionProvider (sqltools.data.ui): the table data
// editor's selection (the rows selected in its table), given to the editor's site.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;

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
		return editor.getTableViewer().getSelection();
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		editor.getTableViewer().removeSelectionChangedListener(listener);
	}

	public void setSelection(ISelection selection) {
		editor.getTableViewer().setSelection(selection);
	}
}
