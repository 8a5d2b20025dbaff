package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The options of a federated procedure: specific name, SQL data access and external action (deterministic is shown by the modeler's deterministic section of routines).
 */
public class FSPOptionsDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		TabbedPropertySheetWidgetFactory factory = tabbedPropertySheetPage.getWidgetFactory();
		addGUIElement(new FSPFieldOptionsSpecificName(composite, factory, null));
		addGUIElement(new FSPFieldOptionsAccess(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new FSPFieldOptionsExternalAction(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
	}
}
