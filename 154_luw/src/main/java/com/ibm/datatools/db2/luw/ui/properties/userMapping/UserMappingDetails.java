package com.ibm.datatools.db2.luw.ui.properties.userMapping;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The remote authorization id and password of a user mapping: options the options table leaves to the commands
 * (UserMappingOptions' command options), so they get their own fields.
 */
public class UserMappingDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new RemoteAuthID(composite, factory, null));
		addGUIElement(new RemotePassword(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
	}
}
