package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;

import java.sql.Timestamp;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts the comparison history by a column: the start and stop columns (0 and 1) by their times,
 * the others by the values as the table shows them (numbers as numbers). A column chosen again
 * turns the order round; a new column starts ascending.
 */
public class HistoryTableComparator extends ViewerComparator {

	int columnIndex = 0;

	boolean ascending = true;

	public void setColumn(int column) {
		if (column == columnIndex) {
			ascending = !ascending;
		} else {
			columnIndex = column;
			ascending = true;
		}
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		if (columnIndex <= 1 && e1 instanceof BaseResult && e2 instanceof BaseResult) {
			BaseResult r1 = (BaseResult) e1;
			BaseResult r2 = (BaseResult) e2;
			result = compareTimes(columnIndex == 0 ? r1.getStartTime() : r1.getStopTime(),
					columnIndex == 0 ? r2.getStartTime() : r2.getStopTime());
		} else if (viewer instanceof TableViewer
				&& ((TableViewer) viewer).getLabelProvider() instanceof ITableLabelProvider) {
			ITableLabelProvider labels = (ITableLabelProvider) ((TableViewer) viewer).getLabelProvider();
			result = StatementsListTableComparator.compareValues(labels.getColumnText(e1, columnIndex),
					labels.getColumnText(e2, columnIndex));
		}
		return ascending ? result : -result;
	}

	/** a missing time (a run not stopped yet) after the others */
	private static int compareTimes(Timestamp t1, Timestamp t2) {
		if (t1 == null || t2 == null) {
			return t1 == t2 ? 0 : t1 == null ? 1 : -1;
		}
		return t1.compareTo(t2);
	}
}
