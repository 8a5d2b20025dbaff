package com.ibm.datatools.db2.cac.internal.ui.util;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;

/**
 * Control to choose the contents of a Table cell from a list (its value is the index of the item
 * chosen); Return applies the choice and edits the cell below, Tab and Shift+Tab the next and previous
 * cells, as in the text cells of the same tables (TableCellEditor).
 */
public class TableComboCellEditor extends ComboBoxCellEditor {

	protected Table columnTable;

	protected TableViewer tableViewer;

	protected int curCol;

	public TableComboCellEditor(Composite parent, int curCol, TableViewer tableViewer, int style) {
		super(parent, new String[0], style);
		this.curCol = curCol;
		// The parent composite must be a Table, or this cast throws.
		this.columnTable = (Table) parent;
		this.tableViewer = tableViewer;
	}

	protected Control createControl(Composite parent) {
		Control c = super.createControl(parent);
		c.addTraverseListener(e -> handleTraverse(e));
		return c;
	}

	protected void handleTraverse(TraverseEvent event) {
		int row = columnTable.getSelectionIndex();
		int col = curCol;
		if (row == -1) {
			return;
		}
		switch (event.detail) {
		case SWT.TRAVERSE_RETURN:
			fireApplyEditorValue();
			deactivate();
			row++;
			if (columnTable.getItemCount() - 1 >= row) {
				columnTable.setSelection(row);
				tableViewer.editElement(tableViewer.getElementAt(row), col);
			}
			event.doit = false;
			break;
		case SWT.TRAVERSE_TAB_PREVIOUS:
			if (col != 0) {
				col--;
			} else if (row == 0) {
				return;
			} else {
				col = columnTable.getColumnCount() - 1;
				row--;
			}
			fireApplyEditorValue();
			deactivate();
			columnTable.setSelection(row);
			tableViewer.editElement(tableViewer.getElementAt(row), col);
			event.doit = false;
			break;
		case SWT.TRAVERSE_TAB_NEXT:
			if (col != columnTable.getColumnCount() - 1) {
				col++;
			} else if (row == columnTable.getItemCount() - 1) {
				return;
			} else {
				col = 0;
				row++;
			}
			fireApplyEditorValue();
			deactivate();
			columnTable.setSelection(row);
			tableViewer.editElement(tableViewer.getElementAt(row), col);
			event.doit = false;
			break;
		default:
			break;
		}
	}
}
