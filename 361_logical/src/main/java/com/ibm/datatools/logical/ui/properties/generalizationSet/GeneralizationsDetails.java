/*
 * Adds a single table of a generalization set's generalizations to the property section, on a flat
 * form composite; the section takes the page's extra space, so the table can grow.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The generalizations of a generalization set, in their order, which the table's buttons change.
 */
public class GeneralizationsDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new GeneralizationTable(composite, page.getWidgetFactory(), null));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
