/*
 * Sorts a table viewer by one column, and each click on that column header moves it through three
 * steps: ascending, then descending, then unsorted. The sort state lives in the table's sort
 * column and direction, and mDesc mirrors it for use in comparisons. Selecting another column
 * hands sorting to that column's comparator.
 */
package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TableViewerComparator extends ViewerComparator implements Listener {
	private final TableViewerColumn mColumn;
	/**
	 * True only while the table shows this column sorted descending; subclasses can read it to
	 * reverse their order.
	 */
	protected boolean mDesc;

	public TableViewerComparator(TableViewerColumn column) {
		super();
		mColumn = column;
		mDesc = false;
		column.getColumn().addListener(SWT.Selection, this);
	}

	@Override
	public void handleEvent(Event e) {
		TableViewer viewer = (TableViewer) mColumn.getViewer();
		Table table = viewer.getTable();
		TableColumn column = mColumn.getColumn();
		// A first click, or a click after another column was sorted, starts ascending and installs
		// this comparator, which re-sorts the viewer.
		if (table.getSortColumn() != column) {
			table.setSortColumn(column);
			table.setSortDirection(SWT.UP);
			mDesc = false;
			viewer.setComparator(this);
		} else {
			if (table.getSortDirection() == SWT.UP) {
				table.setSortDirection(SWT.DOWN);
				mDesc = true;
				// The comparator is already installed, so a refresh is needed to re-sort with the
				// new direction.
				viewer.refresh();
			} else {
				table.setSortDirection(SWT.NONE);
				table.setSortColumn(null);
				// Removing the comparator returns the rows to input order and clears the header
				// indicator.
				viewer.setComparator(null);
			}
		}
	}
}
