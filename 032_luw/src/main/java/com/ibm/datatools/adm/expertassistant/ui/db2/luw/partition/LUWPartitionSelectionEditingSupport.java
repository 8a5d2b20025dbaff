/*
 * Lets the user toggle a partition's check box cell in place. The value read comes from the
 * widget's model check, and the value written adds or removes the partition in the widget's model
 * list, after which the table is refreshed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * The check box of a partition: checking it puts the partition into the widget's list (at its
 * place in the displayed order), clearing it takes it out.
 */
public class LUWPartitionSelectionEditingSupport extends EditingSupport {

	private final LUWPartitionCompositeWidget widget;
	private final int column;
	/**
	 * The constructor does not set this; setCellEditor must be called before editing, otherwise
	 * getCellEditor returns null.
	 */
	private CellEditor cellEditor;

	public LUWPartitionSelectionEditingSupport(LUWPartitionCompositeWidget widget, int column) {
		super(widget.getTableViewer());
		this.widget = widget;
		this.column = column;
	}

	public void setCellEditor(CellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}

	protected boolean canEdit(Object element) {
		// A column index other than 0 passed at construction makes every cell of that column
		// read-only.
		return column == 0 && element instanceof LUWDatabasePartition;
	}

	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	protected Object getValue(Object element) {
		return column == 0 ? Boolean.valueOf(widget.isPartitionSetInModel((LUWDatabasePartition) element)) : null;
	}

	protected void setValue(Object element, Object value) {
		if (column != 0) {
			return;
		}
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		if (Boolean.TRUE.equals(value)) {
			// The widget's insert index keeps the model list in the table's displayed order;
			// LUWPartitionListChanges ignores a partition already present by number.
			LUWPartitionListChanges.add(widget.getPartitionsListInModel(), partition, widget.getIndexToInsertPartitionInModel(partition));
		} else {
			LUWPartitionListChanges.remove(widget.getPartitionsListInModel(), partition);
		}
		// Filters are re-run and the table refreshed after the model change so the check images
		// match the new list, then the combo box is brought in line.
		widget.resetAllFiltersAndRefresh();
		widget.updateComboBox();
		getViewer().update(element, null);
	}
}
