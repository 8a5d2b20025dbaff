/*
 * Builds a database's Details section. The base section is set up with the page's widget factory,
 * then one flat form composite is created under the parent, and a VendorAndVersion element is
 * built in it and added to the section.
 */
package com.ibm.datatools.modeler.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The product and version of a database, as its definition names them.
 */
public class DatabaseDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new VendorAndVersion(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
}
