package com.ibm.datatools.oracle.ui.properties.packages;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PackageSection extends AbstractDMDetailsSection {

	/**
	 * Creates control for the section
	 * 
	 * @param parent
	 *            ClientArea composite of section
	 * @param page
	 *            Page for section
	 */

	public void createControls(Composite parent, TabbedPropertySheetPage page) {

		super.createControls(parent, page.getWidgetFactory());

		// Create the form composite for the section
		Composite comp = getWidgetFactory().createFlatFormComposite(parent);

		// The package body text is the only element in this section.
		addGUIElement(new PackageBody(comp, page.getWidgetFactory(), null));

	}

	/**
	 * Lets the section use the extra vertical space.
	 */
	public boolean shouldUseExtraSpace() {
		// Lets the body text grow vertically to fill the property sheet.
		return true;
	}

}
