package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Sections which display the details for a cache option for identity columns
 */
public class IdentityCacheDetails extends AbstractDMDetailsSection {
	/**
	 * The identity cache element is placed at the top of its own composite, below the superclass
	 * controls.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// let's call our parent to create its stuff

		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// now create our stuff
		Composite labelComposite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IdentityCache(labelComposite, tabbedPropertySheetPage.getWidgetFactory(),
				null));
	}
}
