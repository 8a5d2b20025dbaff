package com.ibm.datatools.sqlxeditor.util;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * A cell cursor over a table viewer's table: the arrow keys move it from cell to cell, and Enter (or a double
 * click) edits the cell under it with the viewer's cell editor.
 */
public class TableNavigator extends TableCursor {

	private final TableViewer fViewer;

	public TableNavigator(Table table, TableViewer viewer) {
		super(table, 0);
		fViewer = viewer;
		addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				editCurrentCell();
			}
		});
	}

	/** Starts editing the cell under the cursor. */
	public void editCurrentCell() {
		TableItem row = getRow();
		if (row != null && row.getData() != null) {
			fViewer.editElement(row.getData(), getColumn());
		}
	}

	/** Puts the cell editors' controls above the cursor, so that an edited cell is not hidden by it. */
	public void moveCellEditorsAbove(CellEditor[] cellEditors) {
		if (cellEditors == null) {
			return;
		}
		for (CellEditor editor : cellEditors) {
			Control control = editor == null ? null : editor.getControl();
			if (control != null && !control.isDisposed()) {
				control.moveAbove(this);
			}
		}
	}

	/** Shows the cursor again on the current cell after the table's rows changed. */
	public void refresh() {
		if (!isDisposed() && getRow() != null && !getRow().isDisposed()) {
			setSelection(getRow(), getColumn());
		}
	}
}
