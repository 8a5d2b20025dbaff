/*
 * Displays a CACIMSTable's DBD name read-only. The value is shown in a CLabel placed 110 pixels
 * from the left and 4 pixels below the anchor control, with a caption label to its left. update
 * copies the name into the value label and shows a null name as empty text; readOnly is not used
 * because a CLabel cannot be edited. getAttachedControl returns the value label so the next
 * element stacks beneath it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ImsDBDName extends AbstractClassicGUIElement {

    private CLabel dbdNameText = null;
	private CACIMSTable imsTable = null;
    private CLabel dbdNameLabel = null;

    public ImsDBDName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    	
    	// A CLabel rather than a Text is used for the value, so the user cannot edit it.
    	dbdNameText = factory.createCLabel(composite,""); //$NON-NLS-1$
    	FormData data = new FormData();
    	data.left = new FormAttachment(0,110);
    	data.right = new FormAttachment(100,0);
    	data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
    	dbdNameText.setLayoutData(data);
    	
		dbdNameLabel = factory.createCLabel(composite, Messages.ImsDBDName_0);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	// The caption ends 5 pixels left of the value and is vertically centred on it.
    	data.right = new FormAttachment(dbdNameText,-5);
		data.top = new FormAttachment(dbdNameText,0,SWT.CENTER);
		dbdNameLabel.setLayoutData(data);
		          
    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {

        // For any other object type the label keeps the previously shown name.
        if (obj instanceof CACIMSTable) {
            imsTable = (CACIMSTable)obj;

            if (imsTable.getDbdName() == null) {
                dbdNameText.setText(""); //$NON-NLS-1$
            } else {
                dbdNameText.setText(imsTable.getDbdName());
            } 
        }

    }

    public Control getAttachedControl() {
		
		return dbdNameText;
	}


}
