/*
 * Builds the columns section for an external table by registering one
 * OracleExternalTableColumnTable in a flat form composite placed at the top.
 */
package com.ibm.datatools.oracle.ui.properties.externaltable;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OracleExternalTableColumnsDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Columns
		addGUIElement(new OracleExternalTableColumnTable(composite,page.getWidgetFactory(), null));
	}

	/**
	 * Asking for extra space together with a 50-pixel minimum height lets the column table stretch
	 * with the sheet without collapsing.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	public int getMinimumHeight() {
		return 50;
	}
	
}
