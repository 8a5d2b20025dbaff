/*
 * Supplies a tabbed property section for CICS VSAM tables that places one CICSDSName element on a
 * flat form composite and asks for any spare vertical space.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CICSVSAMtableV95Details extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new CICSDSName(composite, page.getWidgetFactory(), null));		
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
