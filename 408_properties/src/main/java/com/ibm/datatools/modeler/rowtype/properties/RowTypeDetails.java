/*
 * Builds the details tab of a row type: the base section is set up with the page's widget factory
 * first, and then a flat form composite receives the RowDefinitionPage, which is registered
 * through addGUIElement.
 */
package com.ibm.datatools.modeler.rowtype.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The details tab of a row type holds its fields table.
 */
public class RowTypeDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page){
		super.createControls(parent, page.getWidgetFactory());

		Composite composite=getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new RowDefinitionPage(composite, page.getWidgetFactory()));
	}
}
