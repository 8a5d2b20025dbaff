package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

import java.math.BigDecimal;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Sorts the compared statements of a statements table by the chosen column, in the table's sort
 * direction: by the values as the table shows them, numbers as numbers (a value that is none,
 * such as N/A or "-", after the numbers), other values as text. The column layouts differ by
 * platform, version and workload pairing; the texts are read from the table's own label provider,
 * so one comparator serves each of them.
 */
public class StatementsListTableComparator extends ViewerComparator {

	private int column = -1;

	// the layout of the table the comparator was made for
	private final DatabaseType dbType;

	private final boolean isV10;

	private boolean is4SameWorkload = true;

	public StatementsListTableComparator(DatabaseType dbType, boolean isV10) {
		this.dbType = dbType;
		this.isV10 = isV10;
	}

	/** the column to sort by; until one is chosen the rows keep their order */
	public void setColumn(int column) {
		this.column = column;
	}

	public void setIs4SameWorkload(boolean is4SameWorkload) {
		this.is4SameWorkload = is4SameWorkload;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (column < 0 || !(viewer instanceof TableViewer)) {
			return 0;
		}
		TableViewer tableViewer = (TableViewer) viewer;
		if (!(tableViewer.getLabelProvider() instanceof ITableLabelProvider)) {
			return 0;
		}
		ITableLabelProvider labels = (ITableLabelProvider) tableViewer.getLabelProvider();
		int result = compareValues(labels.getColumnText(e1, column), labels.getColumnText(e2, column));
		return tableViewer.getTable().getSortDirection() == SWT.DOWN ? -result : result;
	}

	static int compareValues(String s1, String s2) {
		BigDecimal n1 = toNumber(s1);
		BigDecimal n2 = toNumber(s2);
		if (n1 != null && n2 != null) {
			return n1.compareTo(n2);
		}
		if (n1 != null || n2 != null) {
			return n1 != null ? -1 : 1;
		}
		return String.valueOf(s1).compareToIgnoreCase(String.valueOf(s2));
	}

	private static BigDecimal toNumber(String s) {
		if (s == null) {
			return null;
		}
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
