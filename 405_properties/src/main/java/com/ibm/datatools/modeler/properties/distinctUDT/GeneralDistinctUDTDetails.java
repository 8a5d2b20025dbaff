/*
 * Builds the general tab for a distinct user-defined type: a flat form composite holding one
 * DistinctUDTType element with no control above it, which lays out all of its own rows.
 */
package com.ibm.datatools.modeler.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralDistinctUDTDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Add the data type element
		addGUIElement(new DistinctUDTType(composite, page.getWidgetFactory(), null));
	}
}
