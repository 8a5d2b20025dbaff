/*
 * Builds the function options property section: one flat form composite holds three elements,
 * package name, contains SQL and external action, added in that order.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * FunctionOptions contains function routine properties
 */
public class FunctionOptions extends AbstractDMDetailsSection {
	
    /**
     * Creates the controls of the section
     */
	public void createControls(
			Composite parent, 
			TabbedPropertySheetPage page) 
	{
		// Runs the base setup with the page's widget factory before any composite or element is
		// created here.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
			
		// The first element gets null as its attached control because nothing precedes it.
		addGUIElement(new PackageName(composite, factory, null));
		// Index 0 is the element added just above, so moving the add calls changes which control
		// each element is attached to.
		addGUIElement(new ContainsSQL(composite, factory, getGUIElementByIndex(0).getAttachedControl()));
		addGUIElement(new ExternalAction(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
	}
	
	/**
	 * Do not use extra space
	 */
	public boolean shouldUseExtraSpace() 
	{
		// Returning false keeps this section from taking extra vertical space in the tab.
		return false;
	}


}
