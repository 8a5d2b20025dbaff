/*
 * Property section that creates a flat form composite and adds a BaseFunctionProperties element to
 * it. It asks to use extra space and needs at least 50 pixels of height.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.functions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FunctionDetails extends AbstractDMDetailsSection {

	public FunctionDetails() {
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The null attachTo means the function table is not placed below any other control.
		addGUIElement(new BaseFunctionProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public int getMinimumHeight() {
		return 50;
	}
}
