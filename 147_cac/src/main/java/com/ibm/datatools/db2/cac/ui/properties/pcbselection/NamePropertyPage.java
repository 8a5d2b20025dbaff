package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACPCBName;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Labels showing the PCB names of an IMS table or index
 *
 */
public class NamePropertyPage extends AbstractClassicGUIElement
{
	/**
	 * Caption labels. The top of each row after the first is attached to the caption of the row
	 * above.
	 */
	private CLabel[] nameLabel1 = null;
	/**
	 * Value labels, one per PCB name slot. The fixed size of 5 caps how many names can be shown.
	 */
	private CLabel[] nameLabel2 = null;

	/**
	 * Creates the PCB name labels below the given control
	 */
	public NamePropertyPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, final Control aLabel)
	{
		FormData formData = null;
		nameLabel1 = new CLabel[5];		
		nameLabel2 = new CLabel[5];
		
		// There are 5 PCBNames
		for (int i=0; i < 5; i++)
		{			
			//  PCB Name (value) control, a list of PCB Names
			nameLabel2[i] = widgetFactory.createCLabel(composite, "");
			formData = new FormData();
			// Values start 135 pixels from the left edge, leaving room for the caption placed to
			// their left.
			formData.left = new FormAttachment(0,135);
			formData.right = new FormAttachment(100,0);
			if (i==0) 
			{
				// The first row hangs 4 pixels below the control passed in, and each later row
				// hangs 4 pixels below the previous row.
				formData.top = new FormAttachment(aLabel, 4, SWT.BOTTOM);
			}
			else 
			{
				formData.top = new FormAttachment(nameLabel1[i-1], 4, SWT.BOTTOM);
			}
			nameLabel2[i].setLayoutData(formData);
			
			// PCB Name (label) attached to the left of the PCB Name (value)
			nameLabel1[i] = widgetFactory.createCLabel(composite, Messages.NamePropertyPage_0 + " "+new Integer(i+1).toString()+":");
			formData = new FormData();
			formData.left = new FormAttachment(0,0);
			formData.right = new FormAttachment(nameLabel2[i],-5);
			// The caption is vertically centred on its value label.
			formData.top = new FormAttachment(nameLabel2[i], 0, SWT.CENTER);
			nameLabel1[i].setLayoutData(formData);
		}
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
		EList pcbNameList = null;
		if( obj instanceof CACIMSTable )
		{
		  pcbNameList = ( (CACIMSTable)obj).getPcbName();
		}
		else if( obj instanceof CACIMSIndex )
		{
		  pcbNameList = ( (CACIMSIndex)obj).getPcbName();
		}		 
		
		for (int j = 0; j < nameLabel2.length; j++) {
			nameLabel2[j].setText("");
		}
		
		// Refresh the list of names.
		if( pcbNameList != null ) {

			CACPCBName pcbName = null;

			// Labels are cleared above, so a shorter list leaves the remaining slots empty.
			int i = 0;
			for (Iterator iter = pcbNameList.iterator(); iter.hasNext();) {
				Object object = iter.next();
				if( object instanceof CACPCBName) {
					pcbName = (CACPCBName)object;
				  // Each CACPCBName fills the next slot. Other element types are skipped and use
				  // no slot.
				  nameLabel2[i++].setText(pcbName.getName());  
				  
				}
			}
		}

	}
	
}
