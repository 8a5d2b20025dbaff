/*
 * Builds the general tab for a remote table or schema: it sets up the inherited section, creates a
 * flat form composite and adds one server name element to it.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.remotetable;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralRemoteObjectDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = this.getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new ServerName(composite, factory, null));		
	}
}
