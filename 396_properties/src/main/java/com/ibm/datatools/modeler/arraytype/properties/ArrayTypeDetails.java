/*
 * Builds the property section of an array data type. The base section's controls are created
 * first, and then one ArrayType control is placed in a flat form composite and registered with
 * addGUIElement.
 */
package com.ibm.datatools.modeler.arraytype.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section of an array data type: its ArrayType element.
 */
public class ArrayTypeDetails extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new ArrayType(composite, page.getWidgetFactory(), null));
	}
}
