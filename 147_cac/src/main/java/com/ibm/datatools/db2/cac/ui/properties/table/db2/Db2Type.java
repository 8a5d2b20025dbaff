package com.ibm.datatools.db2.cac.ui.properties.table.db2;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACDB2Table;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Displays the type of a DB2
 */
public class Db2Type extends AbstractClassicGUIElement 
{
	/** Label for table type */
	private CLabel tableLabel2 = null;
	/** DB2 table associated with the page */
	private CACDB2Table db2Table = null;
	/** Label for showing "Table Type" */
	private CLabel typeLabel = null;
	/**
	 * Creates the GUI
	 * 
	 * @param composite
	 *            parent composite
	 * @param widgetFactory
	 *            factory used to generate widgets
	 * @param attachedControl
	 *            previous widget
	 */
	public Db2Type(Composite composite, 
			TabbedPropertySheetWidgetFactory widgetFactory, 
			Control attachedControl) 
	{
		tableLabel2 = widgetFactory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(0, 95);
		tableFormData.right = new FormAttachment(100, 0);
		tableFormData.top = new FormAttachment(attachedControl, 4,
				SWT.BOTTOM);
		tableLabel2.setLayoutData(tableFormData);

		typeLabel = widgetFactory.createCLabel(composite,
				Messages.Db2Type_0);
		FormData tableFormData_1 = new FormData();
		tableFormData_1.left = new FormAttachment(0, 0);
		tableFormData_1.right = new FormAttachment(tableLabel2, -5);
		tableFormData_1.top = new FormAttachment(tableLabel2, 0,
				SWT.CENTER);
		typeLabel.setLayoutData(tableFormData_1);

	}
	/**
	 * This method gets called when the command stack
	 * changes and when the selection changes.
	 * 
	 * @param sqlObject
	 *            SQLObject that was selected, on either a command stack change
	 *            or selection change.
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isOwnerReadOnly) 
	{
		// The read-only flag is ignored because the type is shown as a label and cannot be edited.
		if (sqlObject instanceof CACDB2Table) 
		{
			db2Table = (CACDB2Table) sqlObject;
			if (db2Table.getDb2TableType() == null) 
			{
				tableLabel2.setText(new String());
			} else 
			{
				String tableType = db2Table.getDb2TableType().trim();
				
				// Only the first character of the trimmed type selects the label; any other letter
				// or an all-blank type clears the text.
				if (tableType.length() == 0)
					tableLabel2.setText(new String());
				else if (tableType.charAt(0) == 'T')
					tableLabel2.setText(Messages.Db2Type_1);
				else if (tableType.charAt(0) == 'V')
					tableLabel2.setText(Messages.Db2Type_2);
				else if (tableType.charAt(0) == 'A')
					tableLabel2.setText(Messages.Db2Type_3);
				else if (tableType.charAt(0) == 'M')
					tableLabel2.setText(Messages.Db2Type_4);
				else
					tableLabel2.setText(new String());
			}	
			
		}		
	}
	/**
     * Returns the last attached control
     * @return the last attached control
     */
	public Control getAttachedControl()
	{
		// Returned so a later row could attach below the type label.
		return this.tableLabel2;
	}

}
