/*
 * Adds a single generalization sets table to an entity's property section, on a flat form
 * composite made by the page's widget factory.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The generalization sets of an entity, in their order, which the table's buttons change.
 */
public class GeneralizationSets extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new GeneralizationSetsTable(composite, page.getWidgetFactory(), null));
	}

	/**
	 * Returning true lets the section take the page's extra space, so the table can grow.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
