/*
 * Builds the IMS column section of a tabbed property sheet: an IMSColumnTable with no attached
 * control is placed in a flat form composite and registered, and the section asks for extra space.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IMSColumnDetails extends AbstractDMDetailsSection {

	public void createControls(final Composite parent, 
			final TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new IMSColumnTable(composite, page.getWidgetFactory(), null));		
	}
	
	public boolean shouldUseExtraSpace() {
		return true;
	}

}
