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
 * Displays the creator  of  a DB2
 */
public class Db2Creator extends AbstractClassicGUIElement 
{
	/** Label for creator  */
	private CLabel creatorLabel2 = null;
	/** DB2 table associated with the page */
	private CACDB2Table db2Table = null;
	/** Label for showing "Creator" */
	private CLabel creatorLabel1 = null;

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
	public Db2Creator(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) 
	{	
		// The value label is created first because the caption label attaches its right edge to
		// it; the 95 pixel left offset reserves room for the caption.
		creatorLabel2 = widgetFactory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData creatorFormData = new FormData();
		creatorFormData.left = new FormAttachment(0, 95);
		creatorFormData.right = new FormAttachment(100, 0);
		// A null attached control attaches the top to the composite's top edge, which is how the
		// first row of the details section is placed.
		creatorFormData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		creatorLabel2.setLayoutData(creatorFormData);
		
        creatorLabel1 = widgetFactory.createCLabel(composite, Messages.Db2Creator_0);
		FormData creatorFormData_1 = new FormData();
		creatorFormData_1.left = new FormAttachment(0, 0);
		// The caption ends 5 pixels before the value label and is centred vertically on it, so
		// both stay on one row.
		creatorFormData_1.right = new FormAttachment(creatorLabel2, -5);
		creatorFormData_1.top = new FormAttachment(creatorLabel2, 0, SWT.CENTER);
		creatorLabel1.setLayoutData(creatorFormData_1);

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
		// Other selection types are ignored and the label keeps its last text; the read-only flag
		// is unused because this value is display only.
		if (sqlObject instanceof CACDB2Table) 
		{
			db2Table = (CACDB2Table)sqlObject;
			// A null creator shows an empty label rather than leaving the previous table's text in
			// place.
			if (db2Table.getDb2Creator() == null) 
			{ 
				creatorLabel2.setText(new String());
			} 
			else 
			{
				creatorLabel2.setText(db2Table.getDb2Creator());
			}

		}
				
	}
	 /**
     * Returns the last attached control
     * @return the last attached control
     */
	public Control getAttachedControl()
	{
		// Returned so the next row in the details section can attach below this label.
		return this.creatorLabel2;
	}

}
