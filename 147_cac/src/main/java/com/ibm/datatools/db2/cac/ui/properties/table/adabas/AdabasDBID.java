/*
 * Shows an Adabas table's database ID in a read-only labeled text field in the property sheet;
 * update fills it from the selected CACAdabasTable, and getAttachedControl gives the next element
 * a control to lay itself out under.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACAdabasTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * AdabasDBID
 */
public class AdabasDBID extends AbstractClassicGUIElement
{

	private Text dbidText = null;

	private CACAdabasTable adabasTable = null;

	private CLabel dbidLabel = null;

	public AdabasDBID(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachControl)
	{
		dbidText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$ 
		FormData data = new FormData();
		// The field starts 85 pixels from the left, reaches the right edge and sits 4 pixels below
		// the preceding control; the label takes the space to its left.
		data.left = new FormAttachment(0, 85);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachControl, 4, SWT.BOTTOM);
		dbidText.setLayoutData(data);		

		dbidLabel = factory.createCLabel(composite, Messages.AdabasDBID_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(dbidText, -5);
		data.top = new FormAttachment(dbidText, 0, SWT.CENTER);
		dbidLabel.setLayoutData(data);
	}

	/**
	 * Only CACAdabasTable selections change the field, and any other object leaves the previous
	 * value. isReadOnly is not used because the field never accepts input. The ID is shown in
	 * decimal, zero included.
	 */
	@Override
	public void update(SQLObject obj, boolean isReadOnly)
	{
		if (obj instanceof CACAdabasTable)
		{
			adabasTable = (CACAdabasTable) obj;

			dbidText.setText(new Integer(adabasTable.getAdabasDBID()).toString());		
		}
	}

	public Control getAttachedControl()
	{
		return dbidText;
	}
}
