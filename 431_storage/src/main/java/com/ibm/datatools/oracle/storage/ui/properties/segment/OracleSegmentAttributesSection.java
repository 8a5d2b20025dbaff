/*
 * Builds the property-sheet section that creates a flat form composite under the parent and fills
 * it with the logging and compress check boxes.
 */
package com.ibm.datatools.oracle.storage.ui.properties.segment;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OracleSegmentAttributesSection extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Registering the element with the base section lets the section hand it each selected
		// object.
		addGUIElement(new OracleSegmentAttributes(composite, page.getWidgetFactory(), null));
	}
}
