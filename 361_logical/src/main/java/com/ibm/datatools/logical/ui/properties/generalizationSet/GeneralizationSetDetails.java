/*
 * Builds the generalization set details page as a flat form composite holding five property
 * elements stacked top to bottom: transform option, defining attribute, disjoint, complete and
 * default. Each element after the first is attached below the control of the element added just
 * before it, fetched by its index. The add order and the indices must therefore change together.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralizationSetDetails extends AbstractDMDetailsSection 
{
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new GeneralizationSetTransformOption(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
		addGUIElement(new GeneralizationSetDefiningAttribute(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new Disjoint(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(1).getAttachedControl()));
		addGUIElement(new Complete(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(2).getAttachedControl()));
		addGUIElement(new Default(composite, tabbedPropertySheetPage.getWidgetFactory(), getGUIElementByIndex(3).getAttachedControl()));
	}
}
