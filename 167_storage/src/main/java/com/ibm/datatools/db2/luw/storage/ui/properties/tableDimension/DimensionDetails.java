/*
 * Builds the dimension details section by initializing the base section with the page's widget
 * factory, creating a flat form composite on the parent, and registering a Dimensions element in
 * it with no attached control.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DimensionDetails extends AbstractDMDetailsSection
{
	public DimensionDetails()
	{
	}

	public void createControls(Composite parent_p,
			TabbedPropertySheetPage tabbedPage_p)
	{
		super.createControls(parent_p, tabbedPage_p.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent_p);

		// Add the dimensions to the details section
		addGUIElement(new Dimensions(composite, tabbedPage_p.getWidgetFactory(), null));
	}
}
