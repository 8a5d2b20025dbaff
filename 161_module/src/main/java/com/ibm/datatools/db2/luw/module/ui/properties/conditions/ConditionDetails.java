/*
 * Property section that creates a flat form composite and places one BaseConditionProperties
 * element in it, with no control to attach to.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ConditionDetails extends AbstractDMDetailsSection {

	public ConditionDetails() {
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

		// The superclass must receive the widget factory first, because getWidgetFactory is used
		// on the next line.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new BaseConditionProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public int getMinimumHeight() {
		// The section asks for at least 50 pixels of height.
		return 50;
	}
}
