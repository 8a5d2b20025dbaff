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
 * Displays the table  of  a DB2
 */
public class Db2Table extends AbstractClassicGUIElement 
{
	/** Label for DB2 table */
	private CLabel tableLabel2 = null;
	/** DB2 table  associated with the page */
	private CACDB2Table db2Table = null;
	/** Label for showing "Table" */
	private CLabel tableLabel1 = null;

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
	public Db2Table(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) 
	{
		tableLabel2 = widgetFactory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(0, 95);
		tableFormData.right = new FormAttachment(100, 0);
		tableFormData.top = new FormAttachment(attachedControl, 4,
				SWT.BOTTOM);
		tableLabel2.setLayoutData(tableFormData);

		tableLabel1 = widgetFactory.createCLabel(composite,
				Messages.Db2Table_0);
		FormData tableFormData_1 = new FormData();
		tableFormData_1.left = new FormAttachment(0, 0);
		tableFormData_1.right = new FormAttachment(tableLabel2, -5);
		tableFormData_1.top = new FormAttachment(tableLabel2, 0,
				SWT.CENTER);
		tableLabel1.setLayoutData(tableFormData_1);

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
		// Only DB2 tables update this label; other selections leave the text unchanged.
		if (sqlObject instanceof CACDB2Table) 
		{
			db2Table = (CACDB2Table) sqlObject;
			// A null table name clears the label so a previous selection's name is not shown.
			if (db2Table.getDb2TableName() == null) {
				tableLabel2.setText(new String());
			} else {
				tableLabel2.setText(db2Table.getDb2TableName());
			}
		}
		
	}
	/**
     * Returns the last attached control
     * @return the last attached control
     */
	public Control getAttachedControl()
	{
		// Used by the details section to chain the next row below this one.
		return this.tableLabel2;
	}

}
