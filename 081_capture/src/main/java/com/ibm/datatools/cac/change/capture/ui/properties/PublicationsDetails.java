/*
 * Builds a property section containing only the publications table, created on a flat form
 * composite and registered through addGUIElement.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PublicationsDetails extends AbstractDMDetailsSection {

	public PublicationsDetails() {		
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// A null attached control is given because the table is the only element, so nothing
		// precedes it in the layout.
		PublicationsInfo publicationsInfo = new PublicationsInfo(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(publicationsInfo);
	}
}
