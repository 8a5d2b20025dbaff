/*
 * Builds a relationship details section on a new flat form composite in the tabbed property page.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RelationshipDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// The only element added is a parent/child key list, passed null as the control above it.
		ParentChildKeyList kcs = new ParentChildKeyList(composite, aTabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(kcs);
	}
}
