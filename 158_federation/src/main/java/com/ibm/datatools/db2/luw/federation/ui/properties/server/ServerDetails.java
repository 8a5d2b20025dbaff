/*
 * Builds the server details tab: after the inherited setup it creates a flat form composite and
 * adds one ServerTypeVersion element that uses the page's widget factory.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.server;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ServerDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		
		// This is the same factory that was passed to the superclass, obtained again for the
		// element's constructor.
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
       
        // Create the ServerTypeVersion element
        ServerTypeVersion serverType = new ServerTypeVersion(composite, factory, null);
        addGUIElement(serverType);
	}

	/**
	 * Returning true lets this section use the page's leftover vertical space.
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}	
}
