/*
 * Property section for an inversion entry that builds one flat form composite and places a single
 * InversionEntries element on it, passing no control to attach to and itself as the details panel.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InversionEntryDetails extends AbstractDMDetailsSection {

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Base setup runs first, before getWidgetFactory is used on the next line.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite theControl = getWidgetFactory().createFlatFormComposite(parent);
		// General Information
		addGUIElement(new InversionEntries(theControl,
				aTabbedPropertySheetPage.getWidgetFactory(), null, this));

	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
