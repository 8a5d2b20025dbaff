/*
 * Builds a property section holding one Fenced element inside a flat form composite.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Routine Options properties tab "Fenced" field.
 * 
 */
public class JavaDB2RoutineOptions2 extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		// The base class is set up with the page's widget factory before the composite and element
		// are created. Fenced gets no preceding control.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new Fenced(composite,factory,null));
	}
	
}
