/*
 * Property section for a tablespace's size information. The base class sets up the section first,
 * then one TableSpaceSizeInfo element goes into a new flat form composite, unattached to any other
 * control.
 */
package com.ibm.datatools.db2.luw.ui.properties.tablespace;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWTableSpaceSizeInfoDetails extends AbstractDMDetailsSection
{
	
	public LUWTableSpaceSizeInfoDetails() 
	{
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new TableSpaceSizeInfo(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
