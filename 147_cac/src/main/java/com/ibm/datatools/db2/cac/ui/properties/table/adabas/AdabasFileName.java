/*
 * Shows an Adabas table's file number in a read-only labeled text field; update fills it from the
 * selected CACAdabasTable, and getAttachedControl anchors the element laid out below.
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

public class AdabasFileName extends AbstractClassicGUIElement
{

	private Text fileNameText = null;

	private CACAdabasTable adabasTable = null;

	private CLabel fileNameLabel = null;

	public AdabasFileName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachControl)
	{
		fileNameText = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$ 
		FormData data = new FormData();
		// The field starts 85 pixels from the left, reaches the right edge and sits 4 pixels below
		// the preceding control, with the label to its left.
		data.left = new FormAttachment(0, 85);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachControl, 4, SWT.BOTTOM);
		fileNameText.setLayoutData(data);

		fileNameLabel = factory.createCLabel(composite, Messages.AdabasFileName_0); 
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(fileNameText, -5);
		data.top = new FormAttachment(fileNameText, 0, SWT.CENTER);
		fileNameLabel.setLayoutData(data);
	}

	/**
	 * Non-Adabas selections leave the field untouched, and isReadOnly is ignored because the field
	 * never accepts input.
	 */
	@Override
	public void update(SQLObject obj, boolean isReadOnly)
	{
		if (obj instanceof CACAdabasTable)
		{
			adabasTable = (CACAdabasTable) obj;
            
            // Only a positive number is shown: 12 displays as "12", while 0 or a negative value
            // leaves the field empty.
            if (adabasTable.getAdabasFile() > 0)
            {
                fileNameText.setText(new Integer(adabasTable.getAdabasFile()).toString());
            }
            else
            {
                fileNameText.setText( "" );
            }
		}
	}

	public Control getAttachedControl()
	{
		return fileNameText;
	}
}
