/*
 * Shows a CACIDMSTable's VSAM data set type as a row of three radio buttons (RRDS, KSDS, ESDS)
 * with a caption label. The constructor places RRDS 120 pixels from the left, puts KSDS and ESDS
 * each 35 pixels to the right of the previous button, all directly below the anchor control, and
 * disables all three. update clears the buttons and selects the one that matches the table's enum
 * value. The buttons are never enabled in this code, so update's readOnly flag has no effect here.
 * getAttachedControl returns the RRDS button, so a following element is laid out below the row.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IdmsVsamDataSetType extends AbstractClassicGUIElement {

	
	private Group vsamGroup = null;
	private Button rrdsButton = null;
	private Button ksdsButton = null;
	private Button esdsButton = null;
	private CACIDMSTable idmsTable = null;
	
	
	public IdmsVsamDataSetType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		rrdsButton = factory.createButton(composite, Messages.IdmsVsamDataSetType_0, SWT.RADIO);
		FormData data = new FormData();
		data.left = new FormAttachment(0,120);
		// Attaching the top to a control with only an offset places the button just below that
		// control with no gap.
		data.top = new FormAttachment(attachedControl,0);
		rrdsButton.setLayoutData(data);
		// Disabled buttons make the row display-only; the user cannot change the type here.
		rrdsButton.setEnabled(false);

		CLabel label = factory.createCLabel(composite, Messages.IdmsVsamDataSetType_1);
		data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(rrdsButton,-5);
		// The caption ends 5 pixels left of the RRDS button and is vertically centred on it.
		data.top = new FormAttachment(rrdsButton,0,SWT.CENTER);
		label.setLayoutData(data);

		ksdsButton = factory.createButton(composite,Messages.IdmsVsamDataSetType_2, SWT.RADIO);
		data = new FormData();
		// Each button is positioned relative to the one before it, so the row grows left to right.
		data.left = new FormAttachment(rrdsButton,35);
		data.top = new FormAttachment(attachedControl,0);
		ksdsButton.setLayoutData(data);
		ksdsButton.setEnabled(false);

		esdsButton = factory.createButton(composite,Messages.IdmsVsamDataSetType_3, SWT.RADIO);
		data = new FormData();
		data.left = new FormAttachment(ksdsButton,35);
		data.top = new FormAttachment(attachedControl,0);
		esdsButton.setLayoutData(data);
		esdsButton.setEnabled(false);
		
		
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		
		if (obj instanceof CACIDMSTable) {
			
			idmsTable = (CACIDMSTable)obj;
			// Programmatic setSelection on an SWT radio button does not deselect its siblings, so
			// all three are cleared first; otherwise switching between tables could leave two
			// buttons selected.
			rrdsButton.setSelection(false);
			ksdsButton.setSelection(false);
			esdsButton.setSelection(false);
			
			// A null type leaves all three buttons cleared.
			VsamDataSetType vsamDataSetValue = idmsTable.getVsamDataSet();
			
			if (vsamDataSetValue != null) {
				
				// 1 = KSDS, 2 = RRDS, 3 = ESDS
				switch (vsamDataSetValue.getValue()) {
				
				      case 1 : 
				    	  ksdsButton.setSelection(true);
				    	  break;
				      case 2 : 
				    	  rrdsButton.setSelection(true);
				    	  break;
				      case 3 : 
				    	  esdsButton.setSelection(true);
				    	  break;
				      // Any value other than 1, 2 or 3 also leaves every button cleared.
				      default :
				    	  break;
				}
			}
			
		}
	}

	/**
	 * RRDS is returned because all three buttons share the same top attachment, so it marks the
	 * row for the next element.
	 */
	public Control getAttachedControl() {
		
		return rrdsButton;
	}

}
