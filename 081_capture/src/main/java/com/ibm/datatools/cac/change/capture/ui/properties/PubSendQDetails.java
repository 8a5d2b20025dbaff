/*
 * Builds a property section holding a single send-queue row on a flat form composite.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubSendQDetails extends AbstractDMDetailsSection {

	public PubSendQDetails() {
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Null is passed as the attached control because no row comes before it, and the SendQueue
		// object is not kept because nothing attaches below it.
		addGUIElement(new SendQueue(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
}
