/*
 * Builds a property section holding one JarID text element inside a flat form composite.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Routine Options properties tab "Jar ID" field.
 * 
 */
public class JavaDB2RoutineOptions1  extends AbstractDMDetailsSection
{
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		// The base class is set up with the page's widget factory before the composite is created
		// from getWidgetFactory(). The null last argument gives JarID no preceding control.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new JarID(composite,factory,null));

	}
	
}
