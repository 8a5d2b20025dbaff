package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandModelHelper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * Lets the checkbox in column 0 add or remove a backup image from the restore command; other
 * columns read as null and ignore edits.
 */
public class LUWBackupImageSelectionEditingSupport extends EditingSupport
{

	private CellEditor cellEditor = null;
	private final int column;
	
	private LUWBackupImageCheckBoxListWidget checkBoxListWidget = null;


	public LUWBackupImageSelectionEditingSupport(	LUWBackupImageCheckBoxListWidget partitionCompositeWidget, int column)
	{
		super(partitionCompositeWidget.getTableViewer());
		this.column = column;
		this.checkBoxListWidget = partitionCompositeWidget;
		
	}

	// overriding abstract method of editing Support
	@Override
	protected boolean canEdit(Object element)
	{
		return true;
	}

	protected CellEditor getCellEditor(Object element)
	{
		return cellEditor;
	}

	/**
	 * @param cellEditor
	 *            the cellEditor to set
	 */
	public void setCellEditor(CellEditor cellEditor)
	{
		this.cellEditor = cellEditor;
	}


	// overriding abstract method of editing Support
	/**
	 * @param element
	 *            The backupImage from which to retrieve a value
	 * @return the value for the current cell under edit
	 */
	protected Object getValue(Object element)
	{
		Object object = null;
		LUWRestoreBackupImage backupImage = (LUWRestoreBackupImage) element;
		switch (column)
		{
			case 0:
				// Returns a Boolean so a checkbox cell editor can show the current model state.
				object = checkBoxListWidget.isBackupImageSetInModel(backupImage);
				break;
		}
		return object;
	}

	// overriding abstract method of editing Support
	/**
	 * Notification from the CellEditor that the value has changed
	 * 
	 * @param element
	 *            - The backup image displayed in the row
	 * @param value
	 *            - The contents of the new cell data
	 */
	protected void setValue(Object element, Object value)
	{
		LUWRestoreBackupImage backupImage = (LUWRestoreBackupImage) element;
		switch (column)
		{
			case 0:
				{
					boolean addBackupImageToModel = (Boolean) value;
					boolean imageSetInModel = checkBoxListWidget.isBackupImageSetInModel(backupImage);
					
					// Only acts when the requested state differs from the model, so repeated
					// clicks never add a duplicate or remove an absent image.
					if((addBackupImageToModel) && (!imageSetInModel))
					{
						//we have a backup image not in the model, and set it to be included
						LUWRestoreCommandModelHelper.addBackupImageToModel((LUWRestoreCommand)this.checkBoxListWidget.getCommand(), backupImage);
					}
					else if ((!addBackupImageToModel) && (imageSetInModel)) //we are removing an image
					{
						
						LUWRestoreCommandModelHelper.removeBackupImageFromModel((LUWRestoreCommand)this.checkBoxListWidget.getCommand(), backupImage);
					}
					
					// Filters and the combo box are refreshed after every edit because the set of
					// selected images may have changed what they show.
					checkBoxListWidget.resetAllFiltersAndRefresh();
					checkBoxListWidget.updateComboBox();
					
					break;
				}
		}

		// Redraws just this row so its checkbox icon reflects the updated model.
		getViewer().update(element, null);
	}




}
