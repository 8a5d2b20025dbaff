/*
 * Builds the Identity property tab section, placing one identity cache control, taken from the
 * general DB2 properties package, in a flat form composite under the parent.
 */
package com.ibm.datatools.db2.iseries.ui.properties.column;

import com.ibm.datatools.db2.internal.ui.properties.IdentityCache;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IdentityCacheDetails extends AbstractDMDetailsSection {

	/**
	 * Creates all the controls for the "Identity" tab.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite leftComposite = getWidgetFactory().createFlatFormComposite(parent);
		// This is the only element in the tab; addGUIElement registers it with the base section.
		addGUIElement(new IdentityCache(leftComposite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
