/*
 * Builds the physical model's dimensional details tab. It passes the page's widget factory to the
 * base class, creates a flat form composite inside the parent, places one
 * PhysicalDMDimensionalSection in it, and then hands the section to the base class through
 * addGUIElement.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Implementation for PDM Details view tab
 */
public class PhysicalDMDimensionalDetails extends AbstractDMDetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// The section sets a one-column grid layout on whatever composite it receives, so it is
		// given this new composite instead of the tab's parent.
		Composite parentComposite = getWidgetFactory()
				.createFlatFormComposite(parent);
		PhysicalDMDimensionalSection baseDMSection;
		baseDMSection = new PhysicalDMDimensionalSection(parentComposite,
				tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(baseDMSection);

	}

}
