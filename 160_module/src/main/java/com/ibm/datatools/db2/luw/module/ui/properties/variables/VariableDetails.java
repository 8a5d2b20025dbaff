/*
 * Builds the module's Variables property tab. The base section is first set up with the page's
 * widget factory, then a flat form composite is created and a BaseVariableProperties placed in it
 * and registered through addGUIElement; shouldUseExtraSpace returns true.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.variables;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Variables tab of a module: its global variables' table.
 */
public class VariableDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new BaseVariableProperties(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
