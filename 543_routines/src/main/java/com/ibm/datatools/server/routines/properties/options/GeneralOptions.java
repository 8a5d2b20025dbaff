/*
 * Builds the general options property section: the base setup runs first, then a flat form
 * composite with a single specific name element.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * GeneralOptions contains general routine properties
 */
public class GeneralOptions extends AbstractDMDetailsSection {
	
    /**
     * Creates the controls of the section
     */
	public void createControls(
			Composite parent, 
			TabbedPropertySheetPage page) 
	{
		super.createControls(parent, page.getWidgetFactory());
 
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Null is passed as the attached control since this is the only element in the composite.
		addGUIElement(new SpecificName(composite, factory, null));
	}
}
