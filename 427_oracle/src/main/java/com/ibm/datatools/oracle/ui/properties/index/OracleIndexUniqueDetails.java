/*
 * Property section holding a flat form composite with one OracleIndexUnique element on it,
 * registered through addGUIElement.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OracleIndexUniqueDetails extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage p) {
		super.createControls(parent, p.getWidgetFactory());
		Composite composite =
			getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new OracleIndexUnique(composite, factory, null));
	}
	
	public boolean shouldUseExtraSpace() {
		return false;
	}
}
