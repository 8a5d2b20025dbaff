/*
 * Property section that lays out one TemporalTable inside a flat form composite built from the
 * tabbed page's widget factory, and asks for extra vertical space with a 50-pixel minimum height.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class Temporal
extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new TemporalTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
	public boolean shouldUseExtraSpace() {
		return true;
	}
	public int getMinimumHeight() {
		return 50;
	}
}
