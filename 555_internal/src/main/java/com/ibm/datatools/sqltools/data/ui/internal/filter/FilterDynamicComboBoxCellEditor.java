/*
 * Combo box cell editor for the filter criteria grid. When its items are refreshed, it asks the
 * owning FilterCriteriaGridViewer to rebuild the cell editor for the selected row instead of
 * building the items itself.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.views.DynamicComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

public class FilterDynamicComboBoxCellEditor extends DynamicComboBoxCellEditor {
	TableViewer tableViewer = null;
	/**
	 * Default constructor
	 * @param parent
	 * @param items  LabelValuePair[]
	 * @param viewerObj 
	 */
	public FilterDynamicComboBoxCellEditor(Composite parent,
						LabelValuePair[] items, Object viewerObj) {
		super(parent, items, viewerObj);
		// The viewer object must be a TableViewer, or this cast throws ClassCastException.
		tableViewer = (TableViewer) viewerObj;
	}
	
	protected void refreshComboItems() {
		int row = -1;
		if (tableViewer != null && tableViewer instanceof FilterCriteriaGridViewer) {
			FilterCriteriaGridViewer fcgv = (FilterCriteriaGridViewer)tableViewer;
			// A selection index of -1 means no row is selected, so nothing is refreshed.
			row = fcgv.getTable().getSelectionIndex();
			if (row >= 0) {
				fcgv.refreshCellEditor(row);
			}
		}
	}

}
