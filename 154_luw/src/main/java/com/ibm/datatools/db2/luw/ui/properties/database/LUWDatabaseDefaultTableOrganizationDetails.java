/*
 * Builds the default table organization section. It creates a flat form composite under the given
 * parent and adds one LUWDatabaseDefaultTableOrganization element with no attached control, so
 * that element's label sits at the top-left.
 */
package com.ibm.datatools.db2.luw.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUWDatabaseDefaultTableOrganizationDetails extends AbstractDMDetailsSection {
	@Override
	public void createControls(Composite composite, TabbedPropertySheetPage page) {
		super.createControls(composite, page.getWidgetFactory());		 
		Composite parent = getWidgetFactory().createFlatFormComposite(composite);		
        addGUIElement(new LUWDatabaseDefaultTableOrganization(parent, page.getWidgetFactory(), null));
	}
}
