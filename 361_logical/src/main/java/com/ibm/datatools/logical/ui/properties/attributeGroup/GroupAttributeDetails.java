/*
 * Builds a tabbed property sheet section that places one GroupAttributeTable in a flat form
 * composite and registers it as the section's GUI element.
 */
package com.ibm.datatools.logical.ui.properties.attributeGroup;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The attributes of an attribute group, as an entity's attributes section shows an entity's.
 */
public class GroupAttributeDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new GroupAttributeTable(composite, page.getWidgetFactory(), null));
	}

	/**
	 * Answering true lets the tabbed property page give this section the leftover vertical space,
	 * so the attribute table can grow with the view.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
