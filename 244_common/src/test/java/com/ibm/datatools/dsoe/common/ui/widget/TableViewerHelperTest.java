/*
 * Builds a table viewer from a two-column view model on a throwaway shell and checks that clicking
 * the Cost column sorts the rows by its numeric cell objects, ascending first and then descending.
 * The shell is disposed in finally, so a failed assertion does not leave it open.
 */
package com.ibm.datatools.dsoe.common.ui.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** A table built from its view model sorts by the clicked column, by the column's objects, up then down. */
class TableViewerHelperTest {

	@Test
	void sortsRowsByTheClickedColumnsObjects() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		try {
			TableViewModel model = new TableViewModel(new String[] { "NAME", "COST" }, new String[] { "Name", "Cost" },
					null, new int[] { 100, 80 }, null, new AbstractTableLabelObjProvider() {
						// Hands back each row's raw cell object, so the sort compares the Double
						// costs as numbers rather than as label text.
						public Object getColumnObject(Object element, int columnIndex) {
							return ((Object[]) element)[columnIndex];
						}
					});
			model.setContentProvider(ArrayContentProvider.getInstance());
			TableViewer viewer = TableViewerHelper.createTableViewer(shell, model);
			// Each row is an Object[] of name and cost, in the column order the provider's index
			// cast expects.
			viewer.setInput(List.of(new Object[] { "Q1", 120.5 }, new Object[] { "Q2", 9.25 }, new Object[] { "Q3", 33.0 }));
			Table table = viewer.getTable();
			assertEquals(2, table.getColumnCount());
			assertEquals("Cost", table.getColumn(1).getText());

			// First click sorts ascending: 9.25 (Q2), 33.0 (Q3), 120.5 (Q1); comparing the texts
			// would put "120.5" first.
			table.getColumn(1).notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of("Q2", "Q3", "Q1"), names(table));
			// A second click on the same column reverses the order.
			table.getColumn(1).notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of("Q1", "Q3", "Q2"), names(table));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Reads the first column's text of the three rows in their current display order.
	 */
	private static List<String> names(Table table) {
		return List.of(table.getItem(0).getText(0), table.getItem(1).getText(0), table.getItem(2).getText(0));
	}
}
