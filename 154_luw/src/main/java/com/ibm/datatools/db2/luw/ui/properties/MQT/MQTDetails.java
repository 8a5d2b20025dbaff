/*
 * Builds the MQT details section by stacking three property elements in one flat form composite,
 * each attached below the one added before it.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The MQT's refresh type, maintenance type and query optimization on the Details tab, each laid out beneath the
 * previous one.
 */
public class MQTDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new MQTRefreshType(composite, factory, null));
		// getGUIElementByIndex counts in order of addition, so index 0 is the refresh type added
		// just above; the first element gets null because nothing sits above it.
		addGUIElement(new MQTMaintenanceType(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new MQTOptimizeQuery(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
	}
}
