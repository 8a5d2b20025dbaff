/*
 * Tabbed property section holding one ListFieldTable keyed by "CONTROLTBLNAME", placed on a flat
 * form composite made by the page's widget factory.
 */
package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CntrlListFields extends AbstractDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ListFieldTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null, "CONTROLTBLNAME"));
	}

	/**
	 * Returning true lets the tabbed property page give this section any extra vertical space,
	 * which the table then fills.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
