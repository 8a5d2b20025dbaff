/*
 * Builds the nicknames tab, placing a NicknameTable in a flat form composite made by the inherited
 * section.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.remotetable;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class NicknamesDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());		
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);       
		addGUIElement(new NicknameTable(composite, tabbedPropertySheetPage.getWidgetFactory(), null));	
	}
	/**
	 * Returning true lets this section take up the page's remaining vertical space, so the table
	 * can grow.
	 */
	@Override
	public boolean shouldUseExtraSpace() {
		return true;
	}
}
