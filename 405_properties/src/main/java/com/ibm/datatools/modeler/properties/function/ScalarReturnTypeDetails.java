/*
 * Builds a property section that hosts a single ScalarReturnType control on a flat form composite,
 * created after the base section is set up with the page's widget factory.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ScalarReturnTypeDetails extends AbstractDMDetailsSection {
	
	/**
	 * Nothing is built here; the controls are made later in createControls.
	 */
	public ScalarReturnTypeDetails() {
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
    	Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		addGUIElement(new ScalarReturnType(composite, tabbedPropertySheetPage.getWidgetFactory(), null));
	}
	
}
