// Stands in for the data tools TableDataTableCursorExternalEditingSupport (sqltools.data.ui): the
// cell cursor that edits the cell it is on (Enter, a double click or a typed character open a text
// field over it; Enter or leaving the field sets the row's value through the column's data
// accessor, Escape cancels) and marks the editor dirty.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Text;

public class TableDataTableCursorExternalEditingSupport extends TableDataTableCursor {
	private final ControlEditor cellEditor;

	public TableDataTableCursorExternalEditingSupport(TableViewer tableViewer, ITableDataEditor editor) {
		super(tableViewer, editor);
		cellEditor = new ControlEditor(this);
		cellEditor.grabHorizontal = true;
		cellEditor.grabVertical = true;
		cellEditors = new org.eclipse.jface.viewers.CellEditor[editor.getTableData().getColumnCount()];
		for (int i = 0; i < cellEditors.length; i++) {
			cellEditors[i] = new TableDataCellEditor(editor, tableViewer.getTable());
		}
		addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tableViewer.getTable().setSelection(getRow());
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				edit(null);
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				edit(null);
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.character >= ' ' && e.character != SWT.DEL && (e.stateMask & (SWT.CTRL | SWT.ALT)) == 0) {
					edit(String.valueOf(e.character));
				}
			}
		});
	}

	public void edit() {
		edit(null);
	}

	/** Opens a text field over the cursor's cell, holding the given text or the cell's (not in a column without a cell editor). */
	public void edit(String initialText) {
		if (editor.isReadonly() || getRow() == null) {
			return;
		}
		final IRowData row = (IRowData) getRow().getData();
		final int column = getColumn();
		if (cellEditors != null && column < cellEditors.length && cellEditors[column] == null) {
			return;
		}
		ITableData table = row.getTable();
		final IColumnDataAccessor accessor = table.getColumnDataAccessor(column);
		if (accessor != null && !accessor.supportsInlineEdit()) {
			return;
		}
		final Text text = new Text(this, SWT.NONE);
		text.setText(initialText != null ? initialText : getRow().getText(column));
		text.setSelection(text.getText().length());
		text.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR) {
					apply(text, row, column, accessor);
				} else if (e.character == SWT.ESC) {
					text.dispose();
					setFocus();
				}
			}
		});
		text.addListener(SWT.FocusOut, event -> apply(text, row, column, accessor));
		cellEditor.setEditor(text);
		text.setFocus();
	}

	private void apply(Text text, IRowData row, int column, IColumnDataAccessor accessor) {
		if (text.isDisposed()) {
			return;
		}
		String value = text.getText();
		text.dispose();
		ITableData table = row.getTable();
		Object newValue = accessor != null ? accessor.deserialize(value, table.getColumnType(column)) : value;
		Object old = row.getValue(column);
		if (newValue == null ? old != null : !newValue.equals(old)) {
			row.updateValue(column, newValue);
			tableViewer.update(row, null);
			editor.setDirty(true);
		}
		redraw();
		setFocus();
	}
}
