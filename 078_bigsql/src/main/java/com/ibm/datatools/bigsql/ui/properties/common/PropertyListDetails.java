/*
 * Tabbed-properties section that places a single PropertyList in a flat composite on the page. It
 * asks for the page's extra vertical space and reports a minimum height of 50 so the table stays
 * usable.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PropertyListDetails extends AbstractDMDetailsSection  {

	public PropertyListDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		this.addGUIElement(new PropertyList(composite, page));
	}
	
	public void dispose() {
		super.dispose();
	}
	
	public boolean shouldUseExtraSpace()
	{
		return true;
	}
	
	public int getMinimumHeight() 
	{
		return 50;
	}

}
