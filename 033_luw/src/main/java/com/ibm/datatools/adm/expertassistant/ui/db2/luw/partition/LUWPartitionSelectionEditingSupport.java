package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * 
 * This class determines if a selection is capable of being edited and also reports the value and new value of a selection.
 * 
 */
public class LUWPartitionSelectionEditingSupport extends EditingSupport {
	/**
	 * Stays null until setCellEditor is called, and getCellEditor returns whatever has been set.
	 */
	private CellEditor cellEditor;

	private int column;

	private LUWPartitionCompositeWidget partitionCompositeWidget = null;
	/**
	 * Creates an instance of LUWPartitionSelectionEditingSupport.
	 * 
	 * @param partitionCompositeWidget
	 *            - The widget whose table viewer is edited.
	 * @param column
	 *            - The index of the edited column.
	 */
	public LUWPartitionSelectionEditingSupport(LUWPartitionCompositeWidget partitionCompositeWidget, int column) {
		// Binds editing to the widget's table viewer, so the widget must already have created it.
		super(partitionCompositeWidget.getTableViewer());
		this.column = column;
		this.partitionCompositeWidget = partitionCompositeWidget; 
	}

	protected boolean canEdit(Object element) {
		// Every row is editable; setValue only changes anything for column 0.
		return true;
	}

	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	/**
	 * Sets the cell editor.
	 */
	public void setCellEditor(CellEditor cellEditor) {
		this.cellEditor = cellEditor;

	}

	protected Object getValue(Object element) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		switch (column) {
		// Only column 0 (the checkbox) has a value, a Boolean for whether the partition is
		// selected.
		case 0:
			// Returns false if the partition is not in the model
			return partitionCompositeWidget.isPartitionSetInModel(partition);
		default:
			return null;
		}
	}

	/**
	 * This method adds a partition to or removes it from the model depending on whether it was checked.
	 * 
	 * @param element
	 *            - The object to test for a value to set.
	 * @param value
	 *            - The value to set
	 */
	protected void setValue(Object element, Object value) {
		LUWDatabasePartition commandObject = (LUWDatabasePartition) element;
		switch (column) {
		case 0:
			//Add the partition to the model if its checked and not in the model;
			//Remove the partition from the model if its unchecked and in the model.
			boolean addPartitionToModel = ((Boolean) value).booleanValue();
			// The membership check keeps a partition from being added twice when it is already
			// selected.
			if (addPartitionToModel && !partitionCompositeWidget.isPartitionSetInModel(commandObject))
			{
				//Add the partition to the correct index.  In this case, keep the partitions numerically ordered by adding at the 
				// correct index.
				LUWGenericCommandModelHelper.addDatabasePartitionsToModelAtIndex(partitionCompositeWidget.getCommand(), commandObject, partitionCompositeWidget.getIndexToInsertPartitionInModel(commandObject)); 
			}
			else if(!addPartitionToModel && partitionCompositeWidget.isPartitionSetInModel(commandObject))
			{
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(partitionCompositeWidget.getCommand(), commandObject); 
			}
			
			// Refreshes after every edit, whether or not the model changed.
			partitionCompositeWidget.resetAllFiltersAndRefresh();
			partitionCompositeWidget.updateComboBox(); 
		}
		// Redraws only the edited row; a null property list updates all its labels.
		getViewer().update(element, null);
	}

	
}
