package com.ibm.datatools.cac.repl.ui.views;

import java.text.Collator;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

/**
 * Sorts the rows of the replication views' tables and trees by the text of one column, as the
 * label provider shows it (numbers by value); choosing the sorted column again turns the order.
 */
public class GenericLabelSorter extends ViewerSorter {

	private final ITableLabelProvider labelProvider;

	private int column = -1;

	boolean ascending = true;

	public GenericLabelSorter(ITableLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/**
	 * Sorts by the column, or the other way round when it is the sorted one already; the table or
	 * tree shows the column and direction.
	 */
	public void setColumnIndex(int column, Control control) {
		if (column == this.column)
			ascending = !ascending;
		else {
			this.column = column;
			ascending = true;
		}
		int direction = ascending ? SWT.UP : SWT.DOWN;
		if (control instanceof Table && column < ((Table) control).getColumnCount()) {
			((Table) control).setSortColumn(((Table) control).getColumn(column));
			((Table) control).setSortDirection(direction);
		} else if (control instanceof Tree && column < ((Tree) control).getColumnCount()) {
			((Tree) control).setSortColumn(((Tree) control).getColumn(column));
			((Tree) control).setSortDirection(direction);
		}
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (column < 0)
			return 0;
		String t1 = labelProvider.getColumnText(e1, column);
		String t2 = labelProvider.getColumnText(e2, column);
		t1 = t1 == null ? "" : t1.trim(); //$NON-NLS-1$
		t2 = t2 == null ? "" : t2.trim(); //$NON-NLS-1$
		int result;
		try {
			result = Double.compare(Double.parseDouble(t1), Double.parseDouble(t2));
		} catch (NumberFormatException e) {
			result = Collator.getInstance().compare(t1, t2);
		}
		return ascending ? result : -result;
	}
}
