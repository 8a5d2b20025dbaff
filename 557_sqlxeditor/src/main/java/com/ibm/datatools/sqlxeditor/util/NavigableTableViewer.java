/*
 * A table viewer that owns a TableNavigator for its table, passing it each new set of cell editors
 * and refreshing it after every viewer refresh.
 */
package com.ibm.datatools.sqlxeditor.util;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

public class NavigableTableViewer extends TableViewer {
	TableNavigator navigator;

	public NavigableTableViewer(Table newTable) {
		super(newTable);
		navigator = new TableNavigator(getTable(), this);
	}

	public void setCellEditors(CellEditor[] cellEditor) {
		super.setCellEditors(cellEditor);
		navigator.moveCellEditorsAbove(cellEditor);
	}

	public void refresh() {
		// Once the table is disposed, both the viewer refresh and the navigator refresh are
		// skipped.
		if (!getTable().isDisposed()) {
			super.refresh();
			navigator.refresh();
		}
	}

	public TableNavigator getNavigator() {
		return navigator;
	}
}
