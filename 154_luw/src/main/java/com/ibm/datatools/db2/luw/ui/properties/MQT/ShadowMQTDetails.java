/*
 * Builds a property-sheet section whose only GUI element is a ShadowMQTPage, placed in a flat form
 * composite made by the tabbed page's widget factory.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ShadowMQTDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, final TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new ShadowMQTPage(composite, page.getWidgetFactory()));

	}

	/**
	 * Returning true asks the tabbed property framework to give this section extra space, so the
	 * column table can grow.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
