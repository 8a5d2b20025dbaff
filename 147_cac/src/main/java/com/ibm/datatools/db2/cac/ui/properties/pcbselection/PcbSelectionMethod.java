package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The PcbSelectionMethod is a Label CLabel control that is related to a PCB Method Selection Type.
 * 
 *
 */
public class PcbSelectionMethod extends AbstractClassicGUIElement {

	// The CLabel for the value
	CLabel pcbSelectionMethodLabel = null;
	
		
	/**
	 * Creates the selection method label and its caption
	 */
	public PcbSelectionMethod(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory)
	{
		// The value label is placed at the top, with the caption to its left.
		FormData formData = null;
		
		// Control for the selection method
		pcbSelectionMethodLabel = widgetFactory.createCLabel(composite, "");
		formData = new FormData();
		formData.left = new FormAttachment(0,135);
		formData.right = new FormAttachment(100,0);
		// A null attachment target places the label at the top of the composite.
		formData.top = new FormAttachment(null, 4, SWT.BOTTOM);
		pcbSelectionMethodLabel.setLayoutData(formData);
		// The value is display-only and is never edited from this label.
		pcbSelectionMethodLabel.setEnabled(false);
		
		// Caption label to the left of the selection method value.
		CLabel pcbPrefixLabel = widgetFactory.createCLabel(composite, Messages.PcbSelectionMethod_0);
		formData = new FormData();
		formData.left = new FormAttachment(0,0);
		formData.right = new FormAttachment(pcbSelectionMethodLabel,-5);
		formData.top = new FormAttachment(pcbSelectionMethodLabel, 0, SWT.CENTER);
		pcbPrefixLabel.setLayoutData(formData);

	}
	
	/**
	 * Implement the abstract update method in order to get updates from the model.
	 *
	 * @param obj the associated SQLObject
	 * @param readOnly whether the object is read only
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		SelectionMethodType method = null;
		if( obj instanceof CACIMSTable )
		{
		 method = ( (CACIMSTable)obj).getSelectionMethod();
		}
		else if( obj instanceof CACIMSIndex )
		{
		 method = ( (CACIMSIndex)obj).getSelectionMethod();
		}		 
		
		// Only the four values 0 to 3 set text. Any other value leaves the previous text on the
		// label.
		switch (method.getValue())
		{
			case 0:
				pcbSelectionMethodLabel.setText(Messages.PcbSelectionMethod_1);  
				break;
			case 1:
				pcbSelectionMethodLabel.setText(Messages.PcbSelectionMethod_2);
				break;

			case 2:
				pcbSelectionMethodLabel.setText(Messages.PcbSelectionMethod_3);
				break;
			case 3:
				pcbSelectionMethodLabel.setText(Messages.PcbSelectionMethod_4);
				break;			
		}

	}

	/**
	 * @return the attached PCB Selection Method label
	 */
	public Control getAttachedControl() {
		// Sibling elements attach their first row below this label.
		return pcbSelectionMethodLabel;
	}
	

}
