package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACPCBNumber;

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
 * Labels showing the PCB numbers of an IMS table or index
 *
 */
public class NumberPropertyPage extends AbstractClassicGUIElement
{
	private CLabel[] nameLabel1 = null;
	private CLabel[] nameLabel2 = null;

	/**
	 * Creates the PCB number labels below the given control
	 */
	public NumberPropertyPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, final Control aLabel)
	{
		FormData formData = null;
		nameLabel1 = new CLabel[10];		
		// Ten value slots, one per PCB number entry. The loop below sizes its rows from this same
		// count.
		nameLabel2 = new CLabel[10];
		
		// There are 10 PCB numbers
		for (int i=0; i < 10; i++)
		{			
			//  PCB Number (value) control, a list of PCB Numbers
			nameLabel2[i] = widgetFactory.createCLabel(composite, "");
			formData = new FormData();
			formData.left = new FormAttachment(0,135);
			formData.right = new FormAttachment(100,0);
			if (i==0) 
			{
				formData.top = new FormAttachment(aLabel, 4, SWT.BOTTOM);
			}
			else 
			{
				// Each row after the first hangs 4 pixels below the caption of the previous row.
				formData.top = new FormAttachment(nameLabel1[i-1], 4, SWT.BOTTOM);
			}
			nameLabel2[i].setLayoutData(formData);
			
			// PCB Number (label) attached to the left of the PCB Number (value)
			nameLabel1[i] = widgetFactory.createCLabel(composite, Messages.NumberPropertyPage_0 +" "+new Integer(i+1).toString()+":");
			formData = new FormData();
			formData.left = new FormAttachment(0,0);
			formData.right = new FormAttachment(nameLabel2[i],-5);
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
		
		// Clear the prior set of labels.
		//
		refreshLabels();
		
		// Every slot is blanked first, so entries from an earlier, longer list do not remain on
		// screen.
		EList pcbNumberList = null;
		if( obj instanceof CACIMSTable )
		{
		  pcbNumberList = ( (CACIMSTable)obj).getPcbNumber();
		}
		else if( obj instanceof CACIMSIndex )
		{
		  pcbNumberList = ( (CACIMSIndex)obj).getPcbNumber();
		}		 
		
		// Refresh the list of numbers.
		if( pcbNumberList != null ) {

			CACPCBNumber pcbNumber = null;

			int i = 0;
			for (Iterator iter = pcbNumberList.iterator(); iter.hasNext();) {
				Object object = iter.next();
				if( object instanceof CACPCBNumber) {
					pcbNumber = (CACPCBNumber)object;
					// The ordinal is the start of the range and the count is its length. For
					// example, ordinal 3 with count 4 shows as 3 to 6.
					int lower = pcbNumber.getPcbOrdinal();
					int upper = pcbNumber.getPcbCount();
					// A count of 0 or 1 leaves upper at or below 1, which format treats as a
					// single value.
					if (upper>1)
						upper = upper + lower - 1;
					
					nameLabel1[i].setText(Messages.NumberPropertyPage_0+" " +new Integer(i+1).toString()+":");
				  nameLabel2[i].setText(format(lower, upper));  
				  // The slot index only advances for CACPCBNumber elements.
				  i++;
				}
			}
		}

	}


	/*
	 * When the data is refreshed, set all of the labels to blank,
* so that we can set the actual current labels size-independently.
	 */
	private void refreshLabels() {

	  // Guards against the arrays not having been allocated yet.
	  if( nameLabel1 != null ) {

		for (int i = 0; i < nameLabel1.length; i++) {
		  nameLabel1[i].setText("");
		  nameLabel2[i].setText("");
		}
	  }

	}
	
	/*
	 * Format the low and high values for the PCB Number.
	 */
	private String format(int lower, int upper) {
		
		StringBuffer buf = new StringBuffer();
		
		String space = "       ";
		// The trailing blanks pad the lower bound, so the substring can always take 7 characters.
		// For example, 12 becomes "12" followed by 5 blanks.
		String sLower = new Integer(lower).toString()+space;
		
		buf.append(sLower.substring(0,7));
		
		// The upper bound is shown only for a range. This is the same test the caller applies
		// before computing upper.
		if (upper>1) {
			buf.append("-   ").append(new Integer(upper).toString());
		}
		return buf.toString();
	}

}
