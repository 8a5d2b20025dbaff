/*
 * Builds the general section of a federated procedure: a schema field at the top, with the server
 * field attached beneath it.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The schema of a federated procedure and the federated server it runs on.
 */
public class FSPGeneralDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new FSPFieldGeneralSchema(composite, factory, null));
		// Index 0 is the schema field added just before, so the server field lines up under it.
		addGUIElement(new FSPFieldGeneralServer(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
	}
}
