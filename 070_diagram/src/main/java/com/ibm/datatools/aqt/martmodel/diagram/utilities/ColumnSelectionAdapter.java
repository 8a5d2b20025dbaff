package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Adapter for the sorting of the column name
 */
public class ColumnSelectionAdapter extends SelectionAdapter {

	private TableViewer tableViewerInProp;

	protected int mColIndex;

	/**
	 * Constructor for ColumnSelectionAdapter.
	 * @param pos index of the column to sort by
	 * @param tv2 the table viewer to sort
	 */
	public ColumnSelectionAdapter(int pos, TableViewer tv2) {
		super();
		this.tableViewerInProp = tv2;
		mColIndex = pos;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Assumes the viewer's sorter is a TableViewSorter; another sorter type causes a
		// ClassCastException.
		TableViewSorter tableViewertSorter = (TableViewSorter) tableViewerInProp.getSorter();
		// doSort receives the column index, so clicking the same header repeatedly is handled by
		// the sorter's own state.
		tableViewertSorter.doSort(tableViewerInProp.getTable(), mColIndex);
		tableViewerInProp.refresh();
	}

}
