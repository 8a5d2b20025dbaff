/*
 * Property section that puts a single UDTPage element in a flat form composite and registers it
 * with the base section.
 */
package com.ibm.datatools.modeler.properties.UDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class UDTDetails extends AbstractDMDetailsSection
{

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
	    UDTPage page = new UDTPage(composite, tabbedPropertySheetPage.getWidgetFactory());
	    addGUIElement( page );	
	}
	
	public boolean shouldUseExtraSpace() 
	{
		// Asks the tabbed sheet to give this section the remaining vertical space.
		return true;	
	}
}
