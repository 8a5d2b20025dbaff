/*
 * Editing support for the selected-columns table. Column 1 edits the sort type through a combo of
 * the SORT_TYPE labels, column 2 edits the ORDER BY position through the sort-order combo, and
 * column 0 is read-only. Values are read from and written to SelectedColumnsViewerElement rows,
 * which apply the changes to the query, and the viewer is then updated and refreshed.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.views.ComboBoxCellEditor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;

public class SelectedColumnsEditingSupport extends EditingSupport {

	private CellEditor cellEditor = null;
	private int column;
	
	/**
	 * Default constructor
	 * 
	 * @param viewer
	 * @param column  int
	 */
	public SelectedColumnsEditingSupport(ColumnViewer viewer, int column) {
		super(viewer);
		switch(column) {
			case 1: {
			LabelValuePair[] labelValuePairs = new LabelValuePair[
					SelectedColumnsViewerElement.SORT_TYPE.length];
			for (int i = 0; i < labelValuePairs.length; i++) {
				// Each label's value is its index, so the combo yields 0 for none, 1 for ascending
				// and 2 for descending, matching the element's sort type indexes.
				labelValuePairs[i] = new LabelValuePair(
						SelectedColumnsViewerElement.SORT_TYPE[i], i);
			}
			cellEditor = new ComboBoxCellEditor((
					(TableViewer) viewer).getTable(), labelValuePairs);
			}
				break;
			case 2:
					cellEditor = new SelectedColumnSortOrderComboBoxCellEditor((TableViewer) viewer);
				break;
			default:
				cellEditor = null;
				break;
		}
		this.column = column;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(Object)
	 */
	protected boolean canEdit(Object element) {
		if (this.column == 0) {
			return false;
		}
		// Rows whose column type cannot be sorted get no editor in either sort column.
		if (!((SelectedColumnsViewerElement)element).isSortingSupportedForType()) {
			return false;
		}
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(Object)
	 */
	protected CellEditor getCellEditor(Object element) {
		return this.cellEditor;
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(Object)
	 */
	protected Object getValue(Object element) {
		switch(this.column) {
			case 1:
				return ((SelectedColumnsViewerElement)element).getSortType();
			case 2:
				return ((SelectedColumnsViewerElement)element).getSortOrder();
			default:
				return null;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(Object, Object)
	 */
	protected void setValue(Object element, Object value) {
		((SelectedColumnsViewerElement)element).modify(this.column, value);
		
		//Refresh the viewer for performed changes
		getViewer().update(element, null);
		// A full refresh follows the row update because changing one column's sort can shift the
		// positions shown for other rows.
		getViewer().refresh();
	}

}
