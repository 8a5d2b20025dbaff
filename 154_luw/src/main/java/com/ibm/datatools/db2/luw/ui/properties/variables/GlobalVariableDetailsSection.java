package com.ibm.datatools.db2.luw.ui.properties.variables;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Properties section of a global variable: its default value, constant flag and data type with
 * the precision and scale that depend on it.
 */
public class GlobalVariableDetailsSection extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new LUWGlobalVariableDetails(composite, page.getWidgetFactory(), null));
	}
}
