/*
 * A property section containing a single DescriptionSection, built in a flat form composite. The
 * superclass must store the page first, since the widget factory comes from that page. The section
 * never asks for extra vertical space.
 */
package com.ibm.datatools.naming.ui.properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DescriptionSectionDetails extends AbstractSectionDetails {

	public DescriptionSectionDetails() {
	}

	/**
	 * Create the controls for the description section
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite localComposite = getWidgetFactory().createFlatFormComposite(
				parent);
		addGUIElement(new DescriptionSection(localComposite,
				tabbedPropertySheetPage));
	}

	public boolean shouldUseExtraSpace() {
		return false;
	}

}
