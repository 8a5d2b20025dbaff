/*
 * Displays a CACIMSTable's DBD type read-only. The type's name is shown in a CLabel placed 110
 * pixels from the left and 4 pixels below the anchor control, with a caption label to its left.
 * update shows an empty string when the table has no type; readOnly is not used because nothing
 * here is editable. getAttachedControl returns the value label so the following element is laid
 * out beneath it.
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

public class ImsDBDType extends AbstractClassicGUIElement {

    private CLabel dbdTypeText = null;
	private CACIMSTable imsTable = null;
    private CLabel dbdTypeLabel = null;

    public ImsDBDType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    	
    	// A CLabel is used for the value, so the type cannot be edited from this field.
    	dbdTypeText = factory.createCLabel(composite,""); //$NON-NLS-1$
    	FormData data = new FormData();
    	data.left = new FormAttachment(0,110);
    	data.right = new FormAttachment(100,0);
    	data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
    	dbdTypeText.setLayoutData(data);
    	
    	
		dbdTypeLabel = factory.createCLabel(composite, Messages.ImsDBDType_0);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	data.right = new FormAttachment(dbdTypeText,-5);
		data.top = new FormAttachment(dbdTypeText,0,SWT.CENTER);
		dbdTypeLabel.setLayoutData(data);
		          
    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {

        // For any other object type the label keeps its previous text.
        if (obj instanceof CACIMSTable) {
            imsTable = (CACIMSTable)obj;

            if (imsTable.getDbdType() == null) {
                dbdTypeText.setText(""); //$NON-NLS-1$
            } else {
                // The label shows the type object's name rather than an underlying numeric value.
                dbdTypeText.setText(imsTable.getDbdType().getName());
            } 
        }

    }

    public Control getAttachedControl() {
		
		return dbdTypeText;
	}


}
