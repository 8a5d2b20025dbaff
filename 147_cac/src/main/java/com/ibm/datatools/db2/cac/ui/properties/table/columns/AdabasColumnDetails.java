/*
 * Property section that fills its area with a single Adabas column grid. The grid is placed on a
 * flat form composite with no control above it, and the section asks the tabbed property page for
 * extra vertical space.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AdabasColumnDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// creates a composite 
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		addGUIElement(new AdabasColumnTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));

	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
