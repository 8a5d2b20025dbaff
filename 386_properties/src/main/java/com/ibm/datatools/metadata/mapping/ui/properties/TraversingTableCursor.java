package com.ibm.datatools.metadata.mapping.ui.properties;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

/**
 * A cell cursor over a property table: Tab and Shift+Tab move it to the next or previous cell, going on to the
 * next or previous row at the ends of a row; edit opens the cell editor of the cell it is on.
 */
public class TraversingTableCursor extends TableCursor {

	private TableViewer viewer;

	public TraversingTableCursor(Table table, int style) {
		super(table, style);
		addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				if (event.detail == SWT.TRAVERSE_TAB_NEXT || event.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
					event.doit = false;
					move(event.detail == SWT.TRAVERSE_TAB_NEXT ? 1 : -1);
				}
			}
		});
	}

	public static TraversingTableCursor createCursor(TableViewer viewer) {
		TraversingTableCursor cursor = new TraversingTableCursor(viewer.getTable(), SWT.NONE);
		cursor.viewer = viewer;
		return cursor;
	}

	/** Tab and Shift+Tab (from the cursor or a cell editor) move to the next or previous cell. */
	public void handleTraverse(TraverseEvent e) {
		if (e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
			e.doit = false;
			move(e.detail == SWT.TRAVERSE_TAB_NEXT ? 1 : -1);
		}
	}

	/** Opens the cell editor of the cell the cursor is on. */
	public void edit() {
		if (viewer != null && getRow() != null) {
			viewer.editElement(getRow().getData(), getColumn());
		}
	}

	/** Moves by one cell forward (1) or back (-1) through the rows. */
	void move(int step) {
		Table table = (Table) getParent();
		int columns = Math.max(1, table.getColumnCount());
		int rows = table.getItemCount();
		if (rows == 0 || getRow() == null) {
			return;
		}
		int index = table.indexOf(getRow()) * columns + getColumn() + step;
		if (index < 0 || index >= rows * columns) {
			return;
		}
		setSelection(index / columns, index % columns);
		notifyListeners(SWT.Selection, new Event());
	}

	protected void checkSubclass() {
		// a cursor of the property tables; the SWT cursor's behaviour is kept
	}
}
